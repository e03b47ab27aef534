/*
 * Models a protobuf-lite message holding an int version_ and a ByteString keyValue_, with
 * keyValue_ given field number 3. The runtime works the class through dynamicMethod, which yields
 * new instances, builders, the registered default and one lazily made parser, and names the two
 * fields it binds to. Callers create messages with parseFrom or newBuilder, then use the static
 * clearVersion and setKeyValue, which mutate the message they are passed.
 */
package torrevo;

import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;

public final  class VersionedKeyValue extends
    com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite<
        VersionedKeyValue, VersionedKeyValue.VersionedKeyValueBuilder> implements
    MessageLiteOrBuilder {
  private VersionedKeyValue() {
    // Starts keyValue_ at ByteString.EMPTY so getKeyValue returns an empty value rather than null
    // on a fresh or default message.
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
  public static void clearVersion(VersionedKeyValue message) {
    // Zero is also the Java default for int, so a cleared version reads the same as a never-set
    // one.
    message.version_ = 0;
  }

  /**
   * Number 3, whereas VersionedKeyValueAlt and VersionedKeyValueB use 2 for keyValue_.
   */
  public static final int KEY_VALUE_FIELD_NUMBER = 3;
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
      VersionedKeyValue message,
      com.google.crypto.tink.shaded.protobuf.ByteString value) {
    // Stores the given reference as is; a message shared as the default instance must not be
    // passed here.
    message.keyValue_ = value;
  }

  public static VersionedKeyValue parseFrom(
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry,
      com.google.crypto.tink.shaded.protobuf.ByteString data)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static VersionedKeyValue getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static VersionedKeyValue.VersionedKeyValueBuilder newBuilder() {
    // The cast holds because createBuilder goes through the NEW_BUILDER case, which returns a
    // VersionedKeyValueBuilder.
    return (VersionedKeyValue.VersionedKeyValueBuilder) DEFAULT_INSTANCE.createBuilder();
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
        return null;
      }
      case BUILD_MESSAGE_INFO: {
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
        // Uses the private constructor, so the new instance also starts with an empty keyValue_.
        return new VersionedKeyValue();
      }
      case NEW_BUILDER: {
        return new VersionedKeyValue.VersionedKeyValueBuilder();
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<VersionedKeyValue> parser = PARSER;
        if (parser == null) {
          synchronized (VersionedKeyValue.class) {
            parser = PARSER;
            // Second check under the lock: another thread may have published a parser while this
            // one waited.
            if (parser == null) {
              parser =
                  new com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<
                      VersionedKeyValue>(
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


  private static final VersionedKeyValue DEFAULT_INSTANCE;
  static {
    VersionedKeyValue defaultInstance = new VersionedKeyValue();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(
      VersionedKeyValue.class, defaultInstance);
  }

  public static final class VersionedKeyValueBuilder extends
      com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder<
        VersionedKeyValue, VersionedKeyValue.VersionedKeyValueBuilder> implements
      MessageLiteOrBuilder {
    private VersionedKeyValueBuilder() {
      // Builder state begins from the shared default instance rather than a fresh message.
      super(VersionedKeyValue.getDefaultInstance());
    }


  }

  private static volatile Parser<VersionedKeyValue> PARSER;
}
