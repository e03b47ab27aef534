/*
 * Models a protobuf-lite message with two int fields, version_ and keySize_, on Tink's shaded
 * runtime. The runtime drives the class through dynamicMethod, which supplies fresh instances,
 * builders, the shared default instance, a lazily built parser and the list of field names it
 * binds to. Callers obtain messages via parseFrom or newBuilder and change keySize_ through the
 * static setKeySize.
 */
package torrevo;

import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;

public final  class VersionedKeySize extends
    com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite<
        VersionedKeySize, VersionedKeySize.VersionedKeySizeBuilder> implements
    MessageLiteOrBuilder {
  private VersionedKeySize() {
  }
  public static final int VERSION_FIELD_NUMBER = 1;
  private int version_;

  public static final int KEY_SIZE_FIELD_NUMBER = 2;
  private int keySize_;
  /**
   * @return The keySize.
   */
  public final int getKeySize() {
    return keySize_;
  }
  /**
   * @param value The keySize to set.
   */
  public static void setKeySize(VersionedKeySize message, int value) {
    
    // Mutates the message passed in; passing the shared default from getDefaultInstance would
    // change the value every user of the default sees.
    message.keySize_ = value;
  }

  public static VersionedKeySize parseFrom(
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry,
      com.google.crypto.tink.shaded.protobuf.ByteString data)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    // The registry is taken first but forwarded last; malformed data raises
    // InvalidProtocolBufferException.
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static VersionedKeySize getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static VersionedKeySize.VersionedKeySizeBuilder newBuilder() {
    // createBuilder dispatches to the NEW_BUILDER case below, which is why this cast holds.
    return (VersionedKeySize.VersionedKeySizeBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  // Answers the lite runtime's per-message requests.
  @Override
  public final Object dynamicMethod(
      com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case GET_MEMOIZED_IS_INITIALIZED: {
        // A constant 1 reports every instance as initialized, so no field is required.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      case BUILD_MESSAGE_INFO: {
          // The runtime binds fields by these names, so renaming version_ or keySize_ requires
          // changing these strings too.
          Object[] objects = new Object[] {
            "version_",
            "keySize_"
          };
          String info =
              "";
          return newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case NEW_MUTABLE_INSTANCE: {
        return new VersionedKeySize();
      }
      case NEW_BUILDER: {
        return new VersionedKeySize.VersionedKeySizeBuilder();
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<VersionedKeySize> parser = PARSER;
        if (parser == null) {
          // Rechecks PARSER under the class lock so that concurrent first calls still create a
          // single parser.
          synchronized (VersionedKeySize.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<
                      VersionedKeySize>(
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


  private static final VersionedKeySize DEFAULT_INSTANCE;
  static {
    VersionedKeySize defaultInstance = new VersionedKeySize();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(
      VersionedKeySize.class, defaultInstance);
  }

  public static final class VersionedKeySizeBuilder extends
      com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder<
        VersionedKeySize, VersionedKeySize.VersionedKeySizeBuilder> implements
      MessageLiteOrBuilder {
    private VersionedKeySizeBuilder() {
      super(VersionedKeySize.getDefaultInstance());
    }


  }

  private static volatile Parser<VersionedKeySize> PARSER;
}
