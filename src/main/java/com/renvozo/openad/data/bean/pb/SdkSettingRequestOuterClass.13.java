package com.renvozo.openad.data.bean.pb;
import com.google.protobuf.as;
import com.google.protobuf.be;
import com.google.protobuf.bl;
import com.google.protobuf.by;
import com.google.protobuf.cc;
import com.google.protobuf.cn;
import com.google.protobuf.ec;
import com.google.protobuf.s;
import com.google.protobuf.v;
import com.google.protobuf.w;
import com.google.protobuf.y;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SdkSettingRequestOuterClass {
  private static final y.a_2 internal_static_bidding_SdkSettingRequest_Auth_descriptor;
  private static final be.g
      internal_static_bidding_SdkSettingRequest_Auth_fieldAccessorTable;

  public interface SdkSettingRequestOrBuilder extends
      cc {

    String getSVersion();

    s
        getSVersionBytes();

    String getRequestId();

    s
        getRequestIdBytes();

    boolean hasAuth();
    SdkSettingRequest.Auth getAuth();
    SdkSettingRequest.AuthOrBuilder getAuthOrBuilder();

    boolean hasUser();
    SdkSettingRequest.User getUser();
    SdkSettingRequest.UserOrBuilder getUserOrBuilder();

    boolean hasDevice();
    SdkSettingRequest.Device getDevice();
    SdkSettingRequest.DeviceOrBuilder getDeviceOrBuilder();

    boolean hasApp();
    SdkSettingRequest.App getApp();
    SdkSettingRequest.AppOrBuilder getAppOrBuilder();
  }

  public  static final class SdkSettingRequest extends
      be implements
      SdkSettingRequestOrBuilder {
  private static final cn<SdkSettingRequest>
      PARSER = new com.google.protobuf.c<SdkSettingRequest>() {
    @Override
    public SdkSettingRequest parsePartialFrom(
        v input,
        as extensionRegistry) {
      return new SdkSettingRequest(input, extensionRegistry);
    }
  };
  private byte memoizedIsInitialized = -1;

  public static final class Auth extends
      be implements
      AuthOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use Auth.newBuilder() to construct.
    private Auth(be.a_2<?> builder) {
      super(builder);
    }
    private Auth() {
      id_ = "";
      timestamp_ = 0;
      token_ = "";
    }

    @Override
    public final ec
    getUnknownFields() {
      return this.unknownFields;
    }

    private Auth(
        v input,
        as extensionRegistry) {
      // Starts from the defaults, so a field absent from the input stays empty or 0.
      this();
      try {
        // A null registry is rejected before any input is read.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        ec.a_2 unknownFields =
            ec.a();
        try {
          // Lets the catch of bl below compile.
          if (false) {
            throw (bl) null;
          }
          boolean done = false;
          while (!done) {
            // Each tag is the field number times 8 plus the wire type, so 10 is field 1
            // length-delimited, 16 is field 2 varint and 26 is field 3 length-delimited; a tag of
            // 0 ends the loop.
            int tag = input.a();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tags this message does not know are kept in unknownFields, so they survive being
              // written out again; a false return stops the loop.
              default: {
                if (!parseUnknownFieldProto3(
                    input, unknownFields, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                id_ = input.m();
                break;
              }
              case 16: {

                timestamp_ = input.q();
                break;
              }
              case 26: {
                token_ = input.m();
                break;
              }
            }
          }
        } catch (bl e) {
          throw e.a(this);
        } catch (IOException e) {
          throw new bl(
              e).a(this);
        } finally {
          // Runs on failure too, so the object handed to the exception is frozen and still carries
          // the unknown fields read so far.
          this.unknownFields = unknownFields.a();
          makeExtensionsImmutable();
        }
      } catch (Throwable undeclared$) {
        throw rethrow$(undeclared$);
      }
    }
    public static final y.a_2
        getDescriptor() {
      return SdkSettingRequestOuterClass.internal_static_bidding_SdkSettingRequest_Auth_descriptor;
    }

    @Override
    protected be.g
        internalGetFieldAccessorTable() {
      return SdkSettingRequestOuterClass.internal_static_bidding_SdkSettingRequest_Auth_fieldAccessorTable
          .a(
              SdkSettingRequest.Auth.class, SdkSettingRequest.Auth.Builder.class);
    }

    public static final int ID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or its encoded form, and each getter swaps in the form it just
     * produced. Repeated calls of one getter convert only once, but alternating getId and
     * getIdBytes converts every time. volatile makes a reference swapped by one thread visible to
     * others.
     */
    private volatile Object id_;
    public String getId() {
      Object ref = id_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        s bs =
            (s) ref;
        String s = bs.g();
        id_ = s;
        return s;
      }
    }
    public s
        getIdBytes() {
      Object ref = id_;
      if (ref instanceof String) {
        s b =
            s.a(
                (String) ref);
        id_ = b;
        return b;
      } else {
        return (s) ref;
      }
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    private int timestamp_;
    public int getTimestamp() {
      return timestamp_;
    }

    public static final int TOKEN_FIELD_NUMBER = 3;
    private volatile Object token_;
    public String getToken() {
      Object ref = token_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        s bs =
            (s) ref;
        String s = bs.g();
        token_ = s;
        return s;
      }
    }
    public s
        getTokenBytes() {
      Object ref = token_;
      if (ref instanceof String) {
        s b =
            s.a(
                (String) ref);
        token_ = b;
        return b;
      } else {
        return (s) ref;
      }
    }

    private byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet checked. No field is required, so the memo always becomes 1 and this always
     * returns true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(w output)
                        throws IOException {
      // getIdBytes also stores the encoded form in id_, so writeString below finds it already
      // converted. These conditions must match getSerializedSize, or the size reported there will
      // not match the bytes written.
      if (!getIdBytes().c()) {
        be.writeString(output, 1, id_);
      }
      // A timestamp of 0 is never written, so a sent 0 and an unset field read back the same.
      if (timestamp_ != 0) {
        output.c(2, timestamp_);
      }
      if (!getTokenBytes().c()) {
        be.writeString(output, 3, token_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      // -1 marks the size as not yet computed. Caching it relies on the message having no setters.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!getIdBytes().c()) {
        size += be.computeStringSize(1, id_);
      }
      if (timestamp_ != 0) {
        size += w
          .i(2, timestamp_);
      }
      if (!getTokenBytes().c()) {
        size += be.computeStringSize(3, token_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // Anything that is not an Auth is left to the superclass comparison.
      if (!(obj instanceof SdkSettingRequest.Auth)) {
        return super.equals(obj);
      }
      SdkSettingRequest.Auth other = (SdkSettingRequest.Auth) obj;

      // Must compare the same fields that hashCode mixes in, so equal messages hash alike.
      boolean result = true;
      result = result && getId()
          .equals(other.getId());
      result = result && (getTimestamp()
          == other.getTimestamp());
      result = result && getToken()
          .equals(other.getToken());
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    @Override
    public int hashCode() {
      // 0 marks the hash as not cached, so a hash that really is 0 is recomputed on every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Each field number is mixed in before its value, so the same value in a different field
      // gives a different hash.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + ID_FIELD_NUMBER;
      hash = (53 * hash) + getId().hashCode();
      hash = (37 * hash) + TIMESTAMP_FIELD_NUMBER;
      hash = (53 * hash) + getTimestamp();
      hash = (37 * hash) + TOKEN_FIELD_NUMBER;
      hash = (53 * hash) + getToken().hashCode();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static SdkSettingRequest.Auth parseFrom(
        ByteBuffer data) {
      return PARSER.parseFrom(data);
    }
    public static SdkSettingRequest.Auth parseFrom(
        ByteBuffer data,
        as extensionRegistry) {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SdkSettingRequest.Auth parseFrom(
        s data) {
      return PARSER.parseFrom(data);
    }
    public static SdkSettingRequest.Auth parseFrom(
        s data,
        as extensionRegistry) {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SdkSettingRequest.Auth parseFrom(byte[] data) {
      return PARSER.parseFrom(data);
    }
    public static SdkSettingRequest.Auth parseFrom(
        byte[] data,
        as extensionRegistry) {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SdkSettingRequest.Auth parseFrom(InputStream input)
        throws IOException {
      return be.parseWithIOException(PARSER, input);
    }
    public static SdkSettingRequest.Auth parseFrom(
        InputStream input,
        as extensionRegistry)
        throws IOException {
      return be.parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static SdkSettingRequest.Auth parseDelimitedFrom(InputStream input)
        throws IOException {
      return be.parseDelimitedWithIOException(PARSER, input);
    }
    public static SdkSettingRequest.Auth parseDelimitedFrom(
        InputStream input,
        as extensionRegistry)
        throws IOException {
      return be.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static SdkSettingRequest.Auth parseFrom(
        v input)
        throws IOException {
      return be.parseWithIOException(PARSER, input);
    }
    public static SdkSettingRequest.Auth parseFrom(
        v input,
        as extensionRegistry)
        throws IOException {
      return be.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(SdkSettingRequest.Auth prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      // The default instance has nothing to copy, so a fresh Builder is returned without a merge.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        be.b parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
    }

    public static final class Builder extends
        be.a_2<Builder> implements
        SdkSettingRequest.AuthOrBuilder {
      public static final y.a_2
          getDescriptor() {
        return SdkSettingRequestOuterClass.internal_static_bidding_SdkSettingRequest_Auth_descriptor;
      }

      @Override
      protected be.g
          internalGetFieldAccessorTable() {
        return SdkSettingRequestOuterClass.internal_static_bidding_SdkSettingRequest_Auth_fieldAccessorTable
            .a(
                SdkSettingRequest.Auth.class, SdkSettingRequest.Auth.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          be.b parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (be.alwaysUseFieldBuilders) {
        }
      }
      /**
       * Resets all three fields to the values the no-arg Auth constructor uses.
       */
      public Builder clear() {
        super.clear();
        id_ = "";

        timestamp_ = 0;

        token_ = "";

        return this;
      }

      public y.a_2
          getDescriptorForType() {
        return SdkSettingRequestOuterClass.internal_static_bidding_SdkSettingRequest_Auth_descriptor;
      }

      public SdkSettingRequest.Auth getDefaultInstanceForType() {
        return SdkSettingRequest.Auth.getDefaultInstance();
      }

      public SdkSettingRequest.Auth build() {
        // Never throws for Auth, since isInitialized always returns true.
        SdkSettingRequest.Auth result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public SdkSettingRequest.Auth buildPartial() {
        // Copies id_ and token_ in whichever form the builder holds them, String or encoded.
        SdkSettingRequest.Auth result = new SdkSettingRequest.Auth(this);
        result.id_ = id_;
        result.timestamp_ = timestamp_;
        result.token_ = token_;
        onBuilt();
        return result;
      }

      @Override
      public by.a_2 clone() {
        return clone_2();
      }
      @Override
      public Builder clone_2() {
        return super.clone_2();
      }
      public Builder setField(
          y.f field,
          Object value) {
        return (Builder) super.setField(field, value);
      }
      public Builder clearField(
          y.f field) {
        return (Builder) super.clearField(field);
      }
      public Builder clearOneof(
          y.j oneof) {
        return (Builder) super.clearOneof(oneof);
      }
      public Builder setRepeatedField(
          y.f field,
          int index, Object value) {
        return (Builder) super.setRepeatedField(field, index, value);
      }
      public Builder addRepeatedField(
          y.f field,
          Object value) {
        return (Builder) super.addRepeatedField(field, value);
      }
      public Builder mergeFrom(by other) {
        if (other instanceof SdkSettingRequest.Auth) {
          return mergeFrom((SdkSettingRequest.Auth)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(SdkSettingRequest.Auth other) {
        // Merging the shared default instance would change nothing, so it returns early.
        if (other == SdkSettingRequest.Auth.getDefaultInstance()) return this;
        // Only non-empty or non-zero values overwrite, so a merge can never reset a field to its
        // default; the clear methods do that.
        if (!other.getId().isEmpty()) {
          // The raw field is copied, so a value already in encoded form is not converted again.
          id_ = other.id_;
          onChanged();
        }
        if (other.getTimestamp() != 0) {
          setTimestamp(other.getTimestamp());
        }
        if (!other.getToken().isEmpty()) {
          token_ = other.token_;
          onChanged();
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          v input,
          as extensionRegistry) {
        try {
          SdkSettingRequest.Auth parsedMessage = null;
          try {
            // Lets the catch of bl below compile.
            if (false) {
              throw (bl) null;
            }
            // If parsing fails, the finally block below still merges any partial message taken
            // from the exception before it propagates, so the builder keeps the fields read up to
            // the failure.
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (bl e) {
            parsedMessage = (SdkSettingRequest.Auth) e.a();
            throw e.b();
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        } catch (Throwable undeclared$) {
          throw rethrow$(undeclared$);
        }
      }

      private Object id_ = "";
      public String getId() {
        Object ref = id_;
        if (!(ref instanceof String)) {
          s bs =
              (s) ref;
          String s = bs.g();
          id_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public s
          getIdBytes() {
        Object ref = id_;
        if (ref instanceof String) {
          s b =
              s.a(
                  (String) ref);
          id_ = b;
          return b;
        } else {
          return (s) ref;
        }
      }
      public Builder setId(
          String value) {
        // Null is refused; clearId returns the field to its empty default.
        if (value == null) {
    throw new NullPointerException();
  }

        id_ = value;
        onChanged();
        return this;
      }
      public Builder clearId() {

        // Takes the empty value from the default instance, so clearing always matches what a fresh
        // Auth holds.
        id_ = getDefaultInstance().getId();
        onChanged();
        return this;
      }
      public Builder setIdBytes(
          s value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 are refused here, so id_ only ever holds text a String can
  // represent.
  checkByteStringIsUtf8(value);

        id_ = value;
        onChanged();
        return this;
      }

      private int timestamp_ ;
      public int getTimestamp() {
        return timestamp_;
      }
      public Builder setTimestamp(int value) {

        timestamp_ = value;
        onChanged();
        return this;
      }
      public Builder clearTimestamp() {

        timestamp_ = 0;
        onChanged();
        return this;
      }

      private Object token_ = "";
      public String getToken() {
        Object ref = token_;
        if (!(ref instanceof String)) {
          s bs =
              (s) ref;
          String s = bs.g();
          token_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public s
          getTokenBytes() {
        Object ref = token_;
        if (ref instanceof String) {
          s b =
              s.a(
                  (String) ref);
          token_ = b;
          return b;
        } else {
          return (s) ref;
        }
      }
      public Builder setToken(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }

        token_ = value;
        onChanged();
        return this;
      }
      public Builder clearToken() {

        token_ = getDefaultInstance().getToken();
        onChanged();
        return this;
      }
      public Builder setTokenBytes(
          s value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Same UTF-8 check as setIdBytes, applied to the token.
  checkByteStringIsUtf8(value);

        token_ = value;
        onChanged();
        return this;
      }
      public final Builder setUnknownFields(
          final ec unknownFields) {
        return super.setUnknownFieldsProto3(unknownFields);
      }

      public final Builder mergeUnknownFields(
          final ec unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

      // Throws a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }

    private static final SdkSettingRequest.Auth DEFAULT_INSTANCE;
    static {
      // Built before PARSER below is assigned, so the no-arg constructor must never touch PARSER.
      DEFAULT_INSTANCE = new SdkSettingRequest.Auth();
    }

    public static SdkSettingRequest.Auth getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Every parseFrom and mergeFrom path ends here, building the message with the reading
     * constructor.
     */
    private static final cn<Auth>
        PARSER = new com.google.protobuf.c<Auth>() {
      @Override
      public SdkSettingRequest.Auth parsePartialFrom(
          v input,
          as extensionRegistry) {
        return new SdkSettingRequest.Auth(input, extensionRegistry);
      }
    };

    public static cn<Auth> parser() {
      return PARSER;
    }

    @Override
    public cn<Auth> getParserForType() {
      return PARSER;
    }

    public SdkSettingRequest.Auth getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  public interface AuthOrBuilder extends
      cc {

    String getId();
    s
        getIdBytes();

    int getTimestamp();

    String getToken();
    s
        getTokenBytes();
  }
  }

}
