/*
 * Models a protobuf-lite message carrying an int version_ as field 1 and a ByteString keyValue_ as
 * field 2, the same layout as VersionedKeyValueAlt. The lite runtime calls dynamicMethod to get
 * new instances, builders, the registered default, a parser created once on demand and the list of
 * field names it binds. Code builds messages through parseFrom or newBuilder and edits them with
 * the static clearVersion and setKeyValue.
 */
package torrevo;

import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;

public final  class VersionedKeyValueB extends
    com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite<
        VersionedKeyValueB, VersionedKeyValueB.VersionedKeyValueBBuilder> implements
    MessageLiteOrBuilder {
  /**
   * Private so only this class and the runtime create instances; keyValue_ is set to empty and
   * version_ left at 0.
   */
  private VersionedKeyValueB() {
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
  public static void clearVersion(VersionedKeyValueB message) {
    // A cleared message has version 0, the same value a new or default instance already holds.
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
      VersionedKeyValueB message,
      com.google.crypto.tink.shaded.protobuf.ByteString value) {
    // Replaces keyValue_ on the given message; calling it on DEFAULT_INSTANCE would alter what
    // getDefaultInstance returns to every caller.
    message.keyValue_ = value;
  }

  public static VersionedKeyValueB parseFrom(
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry,
      com.google.crypto.tink.shaded.protobuf.ByteString data)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    // The default instance tells the runtime which type to build; invalid bytes raise
    // InvalidProtocolBufferException.
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static VersionedKeyValueB getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static VersionedKeyValueB.VersionedKeyValueBBuilder newBuilder() {
    return (VersionedKeyValueB.VersionedKeyValueBBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  // Answers the lite runtime's per-message requests.
  @Override
  public final Object dynamicMethod(
      com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        // Nothing to store, since the GET case reports initialized unconditionally.
        return null;
      }
      case BUILD_MESSAGE_INFO: {
          // These strings bind to the fields by name, so they change together with any rename.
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
        return new VersionedKeyValueB();
      }
      case NEW_BUILDER: {
        return new VersionedKeyValueB.VersionedKeyValueBBuilder();
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<VersionedKeyValueB> parser = PARSER;
        // Fast path: once PARSER is published, later calls skip the lock.
        if (parser == null) {
          synchronized (VersionedKeyValueB.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<
                      VersionedKeyValueB>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    throw new UnsupportedOperationException();
  }


  /**
   * Created and registered in the static block below, during class initialization and so before
   * any static method here can run.
   */
  private static final VersionedKeyValueB DEFAULT_INSTANCE;
  static {
    VersionedKeyValueB defaultInstance = new VersionedKeyValueB();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(
      VersionedKeyValueB.class, defaultInstance);
  }

  public static final class VersionedKeyValueBBuilder extends
      com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder<
        VersionedKeyValueB, VersionedKeyValueB.VersionedKeyValueBBuilder> implements
      MessageLiteOrBuilder {
    private VersionedKeyValueBBuilder() {
      // Seeds the builder with the shared default instance.
      super(VersionedKeyValueB.getDefaultInstance());
    }


  }

  private static volatile Parser<VersionedKeyValueB> PARSER;
}
