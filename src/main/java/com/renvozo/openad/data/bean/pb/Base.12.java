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

public final class Base {
  /**
   * <pre>
   *时间戳
   * </pre>
   *
   * Protobuf type {@code shared.StockTimestamp}
   */
  public  static final class StockTimestamp extends
      be implements
      // @@protoc_insertion_point(message_implements:shared.StockTimestamp)
      StockTimestampOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use StockTimestamp.newBuilder() to construct.
    private StockTimestamp(be.a_2<?> builder) {
      super(builder);
    }
    private StockTimestamp() {
      // Every field starts at zero, the proto3 default that writeTo leaves out.
      expirationTime_ = 0;
      serverTime_ = 0;
      deviceTime_ = 0;
    }

    @Override
    public final ec
    getUnknownFields() {
      return this.unknownFields;
    }
    private StockTimestamp(
        v input,
        as extensionRegistry) {
      this();
      try {
        // A null registry is rejected up front even though this message reads no extensions.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        ec.a_2 unknownFields =
            ec.a();
        try {
          boolean done = false;
          while (!done) {
            int tag = input.a();
            // Each tag is (field number << 3) | wire type, so 8, 16 and 24 are fields 1, 2 and 3
            // as varints (wire type 0), for example 16 = (2 << 3) | 0. A tag of 0 marks the end of
            // input.
            switch (tag) {
              case 0:
                done = true;
                break;
              // Java matches cases by value, so placing default before the field cases does not
              // change which branch runs. Tags with no case go here, and parsing stops when this
              // call returns false.
              default: {
                if (!parseUnknownFieldProto3(
                    input, unknownFields, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
              case 8: {

                // If a field number appears more than once, each read overwrites the last, so the
                // final occurrence wins.
                expirationTime_ = input.q();
                break;
              }
              case 16: {

                serverTime_ = input.q();
                break;
              }
              case 24: {

                deviceTime_ = input.q();
                break;
              }
            }
          }
        } catch (bl e) {
          throw e.a(this);
        } catch (java.io.IOException e) {
          throw new bl(
              e).a(this);
        } finally {
          // This runs on success and failure alike, so unknown fields gathered before an error are
          // kept and the instance is finished before any exception leaves.
          this.unknownFields = unknownFields.a();
          makeExtensionsImmutable();
        }
      } catch (Throwable undeclared$) {
        // This lets checked exceptions propagate without a throws clause. The rethrow helper never
        // returns normally.
        throw rethrow$(undeclared$);
      }
    }
    public static final y.a_2
        getDescriptor() {
      return Base.internal_static_shared_StockTimestamp_descriptor;
    }

    @Override
    protected be.g
        internalGetFieldAccessorTable() {
      return Base.internal_static_shared_StockTimestamp_fieldAccessorTable
          .a(
              StockTimestamp.class, Builder.class);
    }

    public static final int EXPIRATION_TIME_FIELD_NUMBER = 1;
    private int expirationTime_;
    /**
     * <pre>
     *过期时间
     * </pre>
     *
     * <code>int32 expiration_time = 1;</code>
     */
    public int getExpirationTime() {
      return expirationTime_;
    }

    public static final int SERVER_TIME_FIELD_NUMBER = 2;
    private int serverTime_;
    /**
     * <pre>
     *服务器时间
     * </pre>
     *
     * <code>int32 server_time = 2;</code>
     */
    public int getServerTime() {
      return serverTime_;
    }

    public static final int DEVICE_TIME_FIELD_NUMBER = 3;
    private int deviceTime_;
    /**
     * <pre>
     *设备时间
     * </pre>
     *
     * <code>int32 device_time = 3;</code>
     */
    public int getDeviceTime() {
      return deviceTime_;
    }

    /**
     * -1 means not yet computed, 1 means true and 0 means false. With no required fields it always
     * settles on 1.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(w output)
                        throws java.io.IOException {
      // Zero is the proto3 default and is not written, so a field left out of the input reads back
      // as 0. Zero and unset cannot be told apart.
      if (expirationTime_ != 0) {
        output.c(1, expirationTime_);
      }
      if (serverTime_ != 0) {
        output.c(2, serverTime_);
      }
      if (deviceTime_ != 0) {
        output.c(3, deviceTime_);
      }
      // Unknown fields are written after the known ones, so a round trip keeps data this class
      // does not model.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // -1 means the size has not been computed yet. The cache stays valid because buildPartial
      // assigns fields only to the instance it has just created.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // This must skip exactly the same zero fields as writeTo, or the computed size will not
      // match the bytes written.
      if (expirationTime_ != 0) {
        size += w
          .i(1, expirationTime_);
      }
      if (serverTime_ != 0) {
        size += w
          .i(2, serverTime_);
      }
      if (deviceTime_ != 0) {
        size += w
          .i(3, deviceTime_);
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
      if (!(obj instanceof StockTimestamp)) {
        // Other types fall back to the superclass comparison rather than returning false.
        return super.equals(obj);
      }
      StockTimestamp other = (StockTimestamp) obj;

      boolean result = true;
      result = result && (getExpirationTime()
          == other.getExpirationTime());
      result = result && (getServerTime()
          == other.getServerTime());
      result = result && (getDeviceTime()
          == other.getDeviceTime());
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    @Override
    public int hashCode() {
      // 0 doubles as "not computed", so a hash that comes out as 0 is recomputed on every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      // Mixing in the descriptor and field numbers keeps the same value in different fields from
      // hashing alike. Every input here is also compared in equals, so equal messages hash equal.
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + EXPIRATION_TIME_FIELD_NUMBER;
      hash = (53 * hash) + getExpirationTime();
      hash = (37 * hash) + SERVER_TIME_FIELD_NUMBER;
      hash = (53 * hash) + getServerTime();
      hash = (37 * hash) + DEVICE_TIME_FIELD_NUMBER;
      hash = (53 * hash) + getDeviceTime();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static StockTimestamp parseFrom(
            java.nio.ByteBuffer data) {
      return PARSER.parseFrom(data);
    }
    public static StockTimestamp parseFrom(
            java.nio.ByteBuffer data,
            as extensionRegistry) {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static StockTimestamp parseFrom(
            s data) {
      return PARSER.parseFrom(data);
    }
    public static StockTimestamp parseFrom(
            s data,
            as extensionRegistry) {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static StockTimestamp parseFrom(byte[] data) {
      return PARSER.parseFrom(data);
    }
    public static StockTimestamp parseFrom(
        byte[] data,
        as extensionRegistry) {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static StockTimestamp parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return be.parseWithIOException(PARSER, input);
    }
    public static StockTimestamp parseFrom(
        java.io.InputStream input,
        as extensionRegistry)
        throws java.io.IOException {
      return be.parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static StockTimestamp parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return be.parseDelimitedWithIOException(PARSER, input);
    }
    public static StockTimestamp parseDelimitedFrom(
        java.io.InputStream input,
        as extensionRegistry)
        throws java.io.IOException {
      return be.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static StockTimestamp parseFrom(v input)
        throws java.io.IOException {
      return be.parseWithIOException(PARSER, input);
    }
    public static StockTimestamp parseFrom(
        v input,
        as extensionRegistry)
        throws java.io.IOException {
      return be.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Builders always start from the all-zero default instance.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(StockTimestamp prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance has nothing to copy, so a plain new builder gives the same result
      // without the merge.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        be.b parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
    }

    /**
     * <pre>
     *时间戳
     * </pre>
     *
     * Protobuf type {@code shared.StockTimestamp}
     */
    public static final class Builder extends
        be.a_2<
          Builder> implements
        // @@protoc_insertion_point(builder_implements:shared.StockTimestamp)
        StockTimestampOrBuilder {
      public static final y.a_2
          getDescriptor() {
        return Base.internal_static_shared_StockTimestamp_descriptor;
      }

      @Override
      protected be.g
          internalGetFieldAccessorTable() {
        return Base.internal_static_shared_StockTimestamp_fieldAccessorTable
            .a(
                StockTimestamp.class, Builder.class);
      }

      // Construct using Base.StockTimestamp.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          be.b parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.be
                .alwaysUseFieldBuilders) {
        }
      }
      @Override
      public Builder clear() {
        // This resets to the same zero values that the private no-argument constructor sets.
        super.clear();
        expirationTime_ = 0;

        serverTime_ = 0;

        deviceTime_ = 0;

        return this;
      }

      @Override
      public y.a_2
          getDescriptorForType() {
        return Base.internal_static_shared_StockTimestamp_descriptor;
      }

      @Override
      public StockTimestamp getDefaultInstanceForType() {
        return StockTimestamp.getDefaultInstance();
      }

      @Override
      public StockTimestamp build() {
        StockTimestamp result = buildPartial();
        // The built message's isInitialized only ever returns true, so this branch does not throw.
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public StockTimestamp buildPartial() {
        // Each call creates a fresh instance, so building twice yields two independent messages.
        StockTimestamp result = new StockTimestamp(this);
        result.expirationTime_ = expirationTime_;
        result.serverTime_ = serverTime_;
        result.deviceTime_ = deviceTime_;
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
      @Override
      public Builder setField(
          y.f field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          y.f field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          y.j oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          y.f field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          y.f field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(by other) {
        if (other instanceof StockTimestamp) {
          return mergeFrom((StockTimestamp)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(StockTimestamp other) {
        // This is an identity check only. Another all-zero instance still runs the checks below,
        // and they copy no field values.
        if (other == StockTimestamp.getDefaultInstance()) return this;
        // Only non-zero values are copied, so merging never resets a field to 0. The clear methods
        // do that.
        if (other.getExpirationTime() != 0) {
          setExpirationTime(other.getExpirationTime());
        }
        if (other.getServerTime() != 0) {
          setServerTime(other.getServerTime());
        }
        if (other.getDeviceTime() != 0) {
          setDeviceTime(other.getDeviceTime());
        }
        // Unknown fields from the other message are merged in, not substituted.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(
          v input,
          as extensionRegistry) {
        try {
          StockTimestamp parsedMessage = null;
          try {
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (bl e) {
            // This keeps what was parsed before the error so the finally block merges it. The
            // builder therefore holds partial data when the exception reaches the caller.
            parsedMessage = (StockTimestamp) e.a();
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

      private int expirationTime_ ;
      /**
       * <pre>
       *过期时间
       * </pre>
       *
       * <code>int32 expiration_time = 1;</code>
       */
      public int getExpirationTime() {
        return expirationTime_;
      }
      /**
       * <pre>
       *过期时间
       * </pre>
       *
       * <code>int32 expiration_time = 1;</code>
       */
      public Builder setExpirationTime(int value) {
        
        expirationTime_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *过期时间
       * </pre>
       *
       * <code>int32 expiration_time = 1;</code>
       */
      public Builder clearExpirationTime() {
        
        expirationTime_ = 0;
        onChanged();
        return this;
      }

      private int serverTime_ ;
      /**
       * <pre>
       *服务器时间
       * </pre>
       *
       * <code>int32 server_time = 2;</code>
       */
      public int getServerTime() {
        return serverTime_;
      }
      /**
       * <pre>
       *服务器时间
       * </pre>
       *
       * <code>int32 server_time = 2;</code>
       */
      public Builder setServerTime(int value) {
        
        serverTime_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *服务器时间
       * </pre>
       *
       * <code>int32 server_time = 2;</code>
       */
      public Builder clearServerTime() {
        
        serverTime_ = 0;
        onChanged();
        return this;
      }

      private int deviceTime_ ;
      /**
       * <pre>
       *设备时间
       * </pre>
       *
       * <code>int32 device_time = 3;</code>
       */
      public int getDeviceTime() {
        return deviceTime_;
      }
      /**
       * <pre>
       *设备时间
       * </pre>
       *
       * <code>int32 device_time = 3;</code>
       */
      public Builder setDeviceTime(int value) {
        
        deviceTime_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *设备时间
       * </pre>
       *
       * <code>int32 device_time = 3;</code>
       */
      public Builder clearDeviceTime() {
        
        deviceTime_ = 0;
        onChanged();
        return this;
      }
      @Override
      public final Builder setUnknownFields(
          final ec unknownFields) {
        return super.setUnknownFieldsProto3(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final ec unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

      // Rethrows a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
      }

      // @@protoc_insertion_point(builder_scope:shared.StockTimestamp)
    }

    // @@protoc_insertion_point(class_scope:shared.StockTimestamp)
    private static final StockTimestamp DEFAULT_INSTANCE;
    static {
      // This all-zero instance is the starting point for new builders and the identity that
      // mergeFrom checks for.
      DEFAULT_INSTANCE = new StockTimestamp();
    }

    public static StockTimestamp getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final cn<StockTimestamp>
        PARSER = new com.google.protobuf.c<StockTimestamp>() {
      @Override
      public StockTimestamp parsePartialFrom(
          v input,
          as extensionRegistry) {
          // Each parse builds a new instance through the parsing constructor, so every parseFrom
          // overload shares its tag handling.
          return new StockTimestamp(input, extensionRegistry);
      }
    };

    public static com.google.protobuf.cn<StockTimestamp> parser() {
      return PARSER;
    }

    @Override
    public com.google.protobuf.cn<StockTimestamp> getParserForType() {
      return PARSER;
    }

    @Override
    public StockTimestamp getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  public interface StockTimestampOrBuilder extends
          cc {

    /**
     * <pre>
     *过期时间
     * </pre>
     *
     * <code>int32 expiration_time = 1;</code>
     */
    int getExpirationTime();

    /**
     * <pre>
     *服务器时间
     * </pre>
     *
     * <code>int32 server_time = 2;</code>
     */
    int getServerTime();

    /**
     * <pre>
     *设备时间
     * </pre>
     *
     * <code>int32 device_time = 3;</code>
     */
    int getDeviceTime();
  }
  private static final y.a_2
      internal_static_shared_StockTimestamp_descriptor;
  private static final
      be.g internal_static_shared_StockTimestamp_fieldAccessorTable;
  }
