/*
 * Models a protobuf-lite message with an int version_ as field 1 and a ByteString keyValue_ as
 * field 2 on Tink's shaded runtime. dynamicMethod answers the runtime's requests for instances,
 * builders, the registered default, a lazily built parser and the field names to bind. Messages
 * are obtained from parseFrom or newBuilder, read through getVersion and getKeyValue, and changed
 * with the static clearVersion and setKeyValue, which act on whichever message is passed.
 */
package torrevo;

import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;

public final  class VersionedKeyValueAlt extends
    com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite<
        VersionedKeyValueAlt, VersionedKeyValueAlt.VersionedKeyValueAltBuilder> implements
    MessageLiteOrBuilder {
  private VersionedKeyValueAlt() {
    // ByteString.EMPTY keeps keyValue_ non-null from construction, including on DEFAULT_INSTANCE.
    keyValue_ = com.google.crypto.tink.shaded.protobuf.ByteString.EMPTY;
  }
  public static final int VERSION_FIELD_NUMBER = 1;
  private int version_;
  /**
   * @return The version.
   */
  public final int getVersion() {
    return version_;
  }
  public static void clearVersion(VersionedKeyValueAlt message) {
    // Like setKeyValue, this writes the passed message directly; the shared default instance must
    // not be given.
    message.version_ = 0;
  }

  public static final int KEY_VALUE_FIELD_NUMBER = 2;
  private com.google.crypto.tink.shaded.protobuf.ByteString keyValue_;
  /**
   * @return The keyValue.
   */
  public final com.google.crypto.tink.shaded.protobuf.ByteString getKeyValue() {
    return keyValue_;
  }
  /**
   * @param value The keyValue to set.
   */
  public static void setKeyValue(
      VersionedKeyValueAlt message,
      com.google.crypto.tink.shaded.protobuf.ByteString value) {
    // The reference is kept as given, so a null here would make getKeyValue return null.
    message.keyValue_ = value;
  }

  public static VersionedKeyValueAlt parseFrom(
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry,
      com.google.crypto.tink.shaded.protobuf.ByteString data)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    // Argument order differs from the runtime call: data and registry are swapped when forwarded.
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static VersionedKeyValueAlt getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static VersionedKeyValueAlt.VersionedKeyValueAltBuilder newBuilder() {
    return (VersionedKeyValueAlt.VersionedKeyValueAltBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  // Answers the lite runtime's per-message requests.
  @Override
  public final Object dynamicMethod(
      com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case GET_MEMOIZED_IS_INITIALIZED: {
        // Always 1: no field is required, so initialization checks pass without inspecting fields.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      case BUILD_MESSAGE_INFO: {
          // Order and spelling must match the declared fields, because the runtime resolves them
          // by name.
          Object[] objects = new Object[] {
            "version_",
            "keyValue_"
          };
          String info =
              "";
          return newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case NEW_MUTABLE_INSTANCE: {
        return new VersionedKeyValueAlt();
      }
      case NEW_BUILDER: {
        return new VersionedKeyValueAlt.VersionedKeyValueAltBuilder();
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<VersionedKeyValueAlt> parser = PARSER;
        if (parser == null) {
          // Locking on the class object serializes only the first parser creation; later calls
          // return from the unlocked volatile read.
          synchronized (VersionedKeyValueAlt.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<
                      VersionedKeyValueAlt>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    // Any request the switch does not handle ends here.
    throw new UnsupportedOperationException();
  }


  private static final VersionedKeyValueAlt DEFAULT_INSTANCE;
  static {
    VersionedKeyValueAlt defaultInstance = new VersionedKeyValueAlt();
    DEFAULT_INSTANCE = defaultInstance;
    // Registers the default so the runtime can find it by class.
    com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(
      VersionedKeyValueAlt.class, defaultInstance);
  }

  public static final class VersionedKeyValueAltBuilder extends
      com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder<
        VersionedKeyValueAlt, VersionedKeyValueAlt.VersionedKeyValueAltBuilder> implements
      MessageLiteOrBuilder {
    private VersionedKeyValueAltBuilder() {
      super(VersionedKeyValueAlt.getDefaultInstance());
    }


  }

  private static volatile Parser<VersionedKeyValueAlt> PARSER;
}
