/*
 * Models a protobuf-lite message with int fields keySize_ and version_, numbered 1 and 2, the
 * reverse of VersionedKeySize. The lite runtime reaches it through dynamicMethod for instances,
 * builders, the registered default and a lazily created parser. Messages come from parseFrom or
 * newBuilder; keySize_ is read with getKeySize and forced to 64 by the static resetKeySize.
 */
package torrevo;

import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;

public final  class VersionedKeySizeAlt extends
    com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite<
        VersionedKeySizeAlt, VersionedKeySizeAlt.VersionedKeySizeAltBuilder> implements
    MessageLiteOrBuilder {
  /**
   * Both int fields start at 0, so getKeySize returns 0 until resetKeySize runs or a parse sets
   * it.
   */
  private VersionedKeySizeAlt() {
  }
  public static final int KEY_SIZE_FIELD_NUMBER = 1;
  private int keySize_;
  /**
   * @return The keySize.
   */
  public final int getKeySize() {
    return keySize_;
  }
  // Sets the key size to the fixed value of 64.
  public static void resetKeySize(VersionedKeySizeAlt message) {
    
    // Ignores the previous value, so repeated calls leave 64; the shared default from
    // getDefaultInstance must not be passed, since it would change for all users.
    message.keySize_ = 64;
  }

  public static final int VERSION_FIELD_NUMBER = 2;
  private int version_;

  public static VersionedKeySizeAlt parseFrom(
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry,
      com.google.crypto.tink.shaded.protobuf.ByteString data)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    // Delegates to the runtime with the default instance as the prototype; bad bytes raise
    // InvalidProtocolBufferException.
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static VersionedKeySizeAlt getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static VersionedKeySizeAlt.VersionedKeySizeAltBuilder newBuilder() {
    return (VersionedKeySizeAlt.VersionedKeySizeAltBuilder) DEFAULT_INSTANCE.createBuilder();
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
        // Nothing is memoized because the GET case above always answers 1.
        return null;
      }
      case BUILD_MESSAGE_INFO: {
          // Names here must match the declared field names, since the runtime looks them up
          // reflectively.
          Object[] objects = new Object[] {
            "keySize_",
            "version_"
          };
          String info =
              "";
          return newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case NEW_MUTABLE_INSTANCE: {
        return new VersionedKeySizeAlt();
      }
      case NEW_BUILDER: {
        return new VersionedKeySizeAlt.VersionedKeySizeAltBuilder();
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<VersionedKeySizeAlt> parser = PARSER;
        // First unlocked check; the volatile value is copied into a local so PARSER is read once
        // on the fast path.
        if (parser == null) {
          synchronized (VersionedKeySizeAlt.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<
                      VersionedKeySizeAlt>(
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


  private static final VersionedKeySizeAlt DEFAULT_INSTANCE;
  static {
    VersionedKeySizeAlt defaultInstance = new VersionedKeySizeAlt();
    DEFAULT_INSTANCE = defaultInstance;
    // Registration makes the default instance discoverable by class for the runtime's parsing and
    // building.
    com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(
      VersionedKeySizeAlt.class, defaultInstance);
  }

  public static final class VersionedKeySizeAltBuilder extends
      com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder<
        VersionedKeySizeAlt, VersionedKeySizeAlt.VersionedKeySizeAltBuilder> implements
      MessageLiteOrBuilder {
    private VersionedKeySizeAltBuilder() {
      super(VersionedKeySizeAlt.getDefaultInstance());
    }


  }

  private static volatile Parser<VersionedKeySizeAlt> PARSER;
}
