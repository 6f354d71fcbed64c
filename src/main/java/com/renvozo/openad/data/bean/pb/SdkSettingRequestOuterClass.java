package com.renvozo.openad.data.bean.pb;
import com.google.protobuf.as;
import com.google.protobuf.be;
import com.google.protobuf.cc;
import com.google.protobuf.cn;
import com.google.protobuf.s;
import com.google.protobuf.v;
import com.google.protobuf.w;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SdkSettingRequestOuterClass {
  public interface SdkSettingRequestOrBuilder extends
      cc {
    SdkSettingRequest.App getApp();

    SdkSettingRequest.AppOrBuilder getAppOrBuilder();

    SdkSettingRequest.Auth getAuth();

    SdkSettingRequest.AuthOrBuilder getAuthOrBuilder();

    SdkSettingRequest.Device getDevice();

    SdkSettingRequest.DeviceOrBuilder getDeviceOrBuilder();

    String getRequestId();

    s getRequestIdBytes();

    String getSVersion();

    s getSVersionBytes();

    SdkSettingRequest.User getUser();

    SdkSettingRequest.UserOrBuilder getUserOrBuilder();

    boolean hasApp();

    boolean hasAuth();

    boolean hasDevice();

    boolean hasUser();
  }
  public static final class SdkSettingRequest extends
      be implements SdkSettingRequestOrBuilder {
    private byte memoizedIsInitialized = -1;

    private volatile Object requestId_;

    private Auth auth_;

    private Device device_;

    private App app_;

    private User user_;

    private volatile Object sVersion_;

    private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
      throw (T)t;
    }

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // No required fields are checked, so the first call caches 1 and every later call returns
      // true from the cache.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(w output)
                        throws IOException {
      // Fields are written in ascending field-number order, 1 through 6, with unknown fields last.
      // getSerializedSize uses the same conditions, so any change here must be made there too or
      // the computed size will not match the bytes written.
      if (!getRequestIdBytes().c()) {
        be.writeString(output, 1, requestId_);
      }
      // A message field is written only when its backing reference is non-null. An unset
      // sub-message adds no bytes.
      if (auth_ != null) {
        output.a(2, getAuth());
      }
      if (device_ != null) {
        output.a(3, getDevice());
      }
      if (app_ != null) {
        output.a(4, getApp());
      }
      if (user_ != null) {
        output.a(5, getUser());
      }
      if (!getSVersionBytes().c()) {
        be.writeString(output, 6, sVersion_);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // -1 means the size has not been computed yet. After the first call the value is cached, so
      // the message must not change afterwards.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!getRequestIdBytes().c()) {
        size += be.computeStringSize(1, requestId_);
      }
      if (auth_ != null) {
        size += w
          .c(2, getAuth());
      }
      if (device_ != null) {
        size += w
          .c(3, getDevice());
      }
      if (app_ != null) {
        size += w
          .c(4, getApp());
      }
      if (user_ != null) {
        size += w
          .c(5, getUser());
      }
      if (!getSVersionBytes().c()) {
        size += be.computeStringSize(6, sVersion_);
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
      if (!(obj instanceof SdkSettingRequest)) {
        // Objects of another type are left to the superclass comparison.
        return super.equals(obj);
      }
      SdkSettingRequest other = (SdkSettingRequest) obj;

      // For each sub-message, presence must match first and contents are compared only when both
      // sides have it. The string fields and unknown fields are always compared.
      boolean result = true;
      result = result && getRequestId()
          .equals(other.getRequestId());
      result = result && (hasAuth() == other.hasAuth());
      if (hasAuth()) {
        result = result && getAuth()
            .equals(other.getAuth());
      }
      result = result && (hasDevice() == other.hasDevice());
      if (hasDevice()) {
        result = result && getDevice()
            .equals(other.getDevice());
      }
      result = result && (hasApp() == other.hasApp());
      if (hasApp()) {
        result = result && getApp()
            .equals(other.getApp());
      }
      result = result && (hasUser() == other.hasUser());
      if (hasUser()) {
        result = result && getUser()
            .equals(other.getUser());
      }
      result = result && getSVersion()
          .equals(other.getSVersion());
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    @Override
    public int hashCode() {
      // 0 means no hash is cached yet. A hash that really comes out as 0 is recomputed on every
      // call, which gives the same result.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Each field mixes in its number (times 37) before its value (times 53), so equal values in
      // different fields hash differently. Absent sub-messages add nothing, while both string
      // fields always contribute.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getRequestId().hashCode();
      if (hasAuth()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getAuth().hashCode();
      }
      if (hasDevice()) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getDevice().hashCode();
      }
      if (hasApp()) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + getApp().hashCode();
      }
      if (hasUser()) {
        hash = (37 * hash) + 5;
        hash = (53 * hash) + getUser().hashCode();
      }
      hash = (37 * hash) + 6;
      hash = (53 * hash) + getSVersion().hashCode();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static SdkSettingRequest parseFrom(
            ByteBuffer data) {
      return PARSER.parseFrom(data);
    }

    public static SdkSettingRequest parseFrom(
            ByteBuffer data,
            as extensionRegistry) {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SdkSettingRequest parseFrom(
            s data) {
      return PARSER.parseFrom(data);
    }

    public static SdkSettingRequest parseFrom(
            s data,
            as extensionRegistry) {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SdkSettingRequest parseFrom(
            byte[] data) {
      return PARSER.parseFrom(data);
    }

    public static SdkSettingRequest parseFrom(
            byte[] data,
            as extensionRegistry) {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SdkSettingRequest parseFrom(InputStream input)
            throws IOException {
      return be
              .parseWithIOException(PARSER, input);
    }

    public static SdkSettingRequest parseFrom(
            InputStream input,
            as extensionRegistry)
            throws IOException {
      return be
              .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * The delimited form reads a length prefix before the message, so several messages can be read
     * one after another from one stream.
     */
    public static SdkSettingRequest parseDelimitedFrom(InputStream input)
            throws IOException {
      return be
              .parseDelimitedWithIOException(PARSER, input);
    }

    public static SdkSettingRequest parseDelimitedFrom(
            InputStream input,
            as extensionRegistry)
            throws IOException {
      return be.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static SdkSettingRequest parseFrom(
            v input)
            throws IOException {
      return be
              .parseWithIOException(PARSER, input);
    }

    public static SdkSettingRequest parseFrom(
            v input,
            as extensionRegistry)
            throws IOException {
      return be
              .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(SdkSettingRequest prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance has nothing to copy, so it gets an empty Builder without a merge.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            be.b parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    public static SdkSettingRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final SdkSettingRequest DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SdkSettingRequest();
    }

    public static cn<SdkSettingRequest>
        parser() {
      return PARSER;
    }

    @Override
    public cn<SdkSettingRequest> getParserForType() {
      return PARSER;
    }

    @Override
    public SdkSettingRequest getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    private static final cn<SdkSettingRequest>
        PARSER = new com.google.protobuf.c<SdkSettingRequest>() {
      @Override
      public SdkSettingRequest parsePartialFrom(
              v input,
              as extensionRegistry) {
        // Parsing goes through the constructor that takes the input and the extension registry.
        return new SdkSettingRequest(input, extensionRegistry);
      }
    };

  }


}
