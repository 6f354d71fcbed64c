package com.renvozo.openad.data.bean.pb;

import com.google.protobuf.aq;
import com.google.protobuf.as;
import com.google.protobuf.be;
import com.google.protobuf.bl;
import com.google.protobuf.by;
import com.google.protobuf.cc;
import com.google.protobuf.cn;
import com.google.protobuf.dc;
import com.google.protobuf.ec;
import com.google.protobuf.s;
import com.google.protobuf.v;
import com.google.protobuf.w;
import com.google.protobuf.y;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class QEnvOuterClass {
  private QEnvOuterClass() {}
  public static void registerAllExtensions(
      aq registry) {
    registerAllExtensions(
        (as) registry);
  }
  public static void registerAllExtensions(
      as registry) {
  }
  public  static final class QEnv extends
      be implements
      QEnvOrBuilder {
    private int timestamp_;
    private volatile Object adId_;
    private int videoPos_;
    private Base.Device device_;
    private Base.App app_;
    private volatile Object resultCode_;
    private volatile Object adNetworkId_;
    private byte memoizedIsInitialized = -1;
    // Use QEnv.newBuilder() to construct.
    private QEnv(be.a_2<?> builder) {
      super(builder);
    }
    private QEnv() {
      timestamp_ = 0;
      adId_ = "";
      videoPos_ = 0;
      resultCode_ = "";
      adNetworkId_ = "";
    }

    @Override
    public final ec
    getUnknownFields() {
      return this.unknownFields;
    }
    private QEnv(
        v input,
        as extensionRegistry)
        throws bl {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      ec.a_2 unknownFields =
          ec.a();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.a();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownFieldProto3(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {

              timestamp_ = input.q();
              break;
            }
            case 18: {
              String s = input.m();

              adId_ = s;
              break;
            }
            case 24: {

              videoPos_ = input.q();
              break;
            }
            case 34: {
              Base.Device.Builder subBuilder = null;
              if (device_ != null) {
                subBuilder = device_.toBuilder();
              }
              device_ = input.a(Base.Device.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(device_);
                device_ = subBuilder.buildPartial();
              }

              break;
            }
            case 42: {
              Base.App.Builder subBuilder = null;
              if (app_ != null) {
                subBuilder = app_.toBuilder();
              }
              app_ = input.a(Base.App.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(app_);
                app_ = subBuilder.buildPartial();
              }

              break;
            }
            case 50: {
              String s = input.m();

              resultCode_ = s;
              break;
            }
            case 58: {
              String s = input.m();

              adNetworkId_ = s;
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
        this.unknownFields = unknownFields.a();
        makeExtensionsImmutable();
      }
    }
    public static final y.a_2
        getDescriptor() {
      return QEnvOuterClass.internal_static_bidding_QEnv_descriptor;
    }

    @Override
    protected be.g
        internalGetFieldAccessorTable() {
      return QEnvOuterClass.internal_static_bidding_QEnv_fieldAccessorTable
          .a(
              QEnv.class, Builder.class);
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 1;
    public int getTimestamp() {
      return timestamp_;
    }

    public static final int AD_ID_FIELD_NUMBER = 2;
    public String getAdId() {
      Object ref = adId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        s bs =
            (s) ref;
        String s = bs.g();
        adId_ = s;
        return s;
      }
    }
    public s
        getAdIdBytes() {
      Object ref = adId_;
      if (ref instanceof String) {
        s b =
            s.a((String) ref);
        adId_ = b;
        return b;
      } else {
        return (s) ref;
      }
    }

    public static final int VIDEO_POS_FIELD_NUMBER = 3;
    public int getVideoPos() {
      return videoPos_;
    }

    public static final int DEVICE_FIELD_NUMBER = 4;
    public boolean hasDevice() {
      return device_ != null;
    }
    public Base.Device getDevice() {
      return device_ == null ? Base.Device.getDefaultInstance() : device_;
    }
    public Base.DeviceOrBuilder getDeviceOrBuilder() {
      return getDevice();
    }

    public static final int APP_FIELD_NUMBER = 5;
    public boolean hasApp() {
      return app_ != null;
    }
    public Base.App getApp() {
      return app_ == null ? Base.App.getDefaultInstance() : app_;
    }
    public Base.AppOrBuilder getAppOrBuilder() {
      return getApp();
    }

    public static final int RESULT_CODE_FIELD_NUMBER = 6;
    public String getResultCode() {
      Object ref = resultCode_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        s bs =
            (s) ref;
        String s = bs.g();
        resultCode_ = s;
        return s;
      }
    }
    public s
        getResultCodeBytes() {
      Object ref = resultCode_;
      if (ref instanceof String) {
        s b =
            s.a((String) ref);
        resultCode_ = b;
        return b;
      } else {
        return (s) ref;
      }
    }

    public static final int AD_NETWORK_ID_FIELD_NUMBER = 7;
    public String getAdNetworkId() {
      Object ref = adNetworkId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        s bs =
            (s) ref;
        String s = bs.g();
        adNetworkId_ = s;
        return s;
      }
    }
    public s
        getAdNetworkIdBytes() {
      Object ref = adNetworkId_;
      if (ref instanceof String) {
        s b =
            s.a((String) ref);
        adNetworkId_ = b;
        return b;
      } else {
        return (s) ref;
      }
    }

    private static final long serialVersionUID = 0L;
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
                        throws IOException {
      if (timestamp_ != 0) {
        output.c(1, timestamp_);
      }
      if (!getAdIdBytes().c()) {
        be.writeString(output, 2, adId_);
      }
      if (videoPos_ != 0) {
        output.c(3, videoPos_);
      }
      if (device_ != null) {
        output.a(4, getDevice());
      }
      if (app_ != null) {
        output.a(5, getApp());
      }
      if (!getResultCodeBytes().c()) {
        be.writeString(output, 6, resultCode_);
      }
      if (!getAdNetworkIdBytes().c()) {
        be.writeString(output, 7, adNetworkId_);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (timestamp_ != 0) {
        size += w
          .i(1, timestamp_);
      }
      if (!getAdIdBytes().c()) {
        size += be.computeStringSize(2, adId_);
      }
      if (videoPos_ != 0) {
        size += w
          .i(3, videoPos_);
      }
      if (device_ != null) {
        size += w
          .c(4, getDevice());
      }
      if (app_ != null) {
        size += w
          .c(5, getApp());
      }
      if (!getResultCodeBytes().c()) {
        size += be.computeStringSize(6, resultCode_);
      }
      if (!getAdNetworkIdBytes().c()) {
        size += be.computeStringSize(7, adNetworkId_);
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
      if (!(obj instanceof QEnv)) {
        return super.equals(obj);
      }
      QEnv other = (QEnv) obj;

      boolean result = true;
      result = result && (getTimestamp()
          == other.getTimestamp());
      result = result && getAdId()
          .equals(other.getAdId());
      result = result && (getVideoPos()
          == other.getVideoPos());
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
      result = result && getResultCode()
          .equals(other.getResultCode());
      result = result && getAdNetworkId()
          .equals(other.getAdNetworkId());
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + TIMESTAMP_FIELD_NUMBER;
      hash = (53 * hash) + getTimestamp();
      hash = (37 * hash) + AD_ID_FIELD_NUMBER;
      hash = (53 * hash) + getAdId().hashCode();
      hash = (37 * hash) + VIDEO_POS_FIELD_NUMBER;
      hash = (53 * hash) + getVideoPos();
      if (hasDevice()) {
        hash = (37 * hash) + DEVICE_FIELD_NUMBER;
        hash = (53 * hash) + getDevice().hashCode();
      }
      if (hasApp()) {
        hash = (37 * hash) + APP_FIELD_NUMBER;
        hash = (53 * hash) + getApp().hashCode();
      }
      hash = (37 * hash) + RESULT_CODE_FIELD_NUMBER;
      hash = (53 * hash) + getResultCode().hashCode();
      hash = (37 * hash) + AD_NETWORK_ID_FIELD_NUMBER;
      hash = (53 * hash) + getAdNetworkId().hashCode();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static QEnv parseFrom(
        ByteBuffer data)
        throws bl {
      return PARSER.parseFrom(data);
    }
    public static QEnv parseFrom(
        ByteBuffer data,
        as extensionRegistry)
        throws bl {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static QEnv parseFrom(
        s data)
        throws bl {
      return PARSER.parseFrom(data);
    }
    public static QEnv parseFrom(
        s data,
        as extensionRegistry)
        throws bl {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static QEnv parseFrom(byte[] data)
        throws bl {
      return PARSER.parseFrom(data);
    }
    public static QEnv parseFrom(
        byte[] data,
        as extensionRegistry)
        throws bl {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static QEnv parseFrom(InputStream input)
        throws IOException {
      return be.parseWithIOException(PARSER, input);
    }
    public static QEnv parseFrom(
        InputStream input,
        as extensionRegistry)
        throws IOException {
      return be.parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static QEnv parseDelimitedFrom(InputStream input)
        throws IOException {
      return be.parseDelimitedWithIOException(PARSER, input);
    }
    public static QEnv parseDelimitedFrom(
        InputStream input,
        as extensionRegistry)
        throws IOException {
      return be.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static QEnv parseFrom(
        v input)
        throws IOException {
      return be.parseWithIOException(PARSER, input);
    }
    public static QEnv parseFrom(
        v input,
        as extensionRegistry)
        throws IOException {
      return be.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(QEnv prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        be.b parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        be.a_2<
          Builder> implements
        QEnvOrBuilder {
      public static final y.a_2
          getDescriptor() {
        return QEnvOuterClass.internal_static_bidding_QEnv_descriptor;
      }

      @Override
      protected be.g
          internalGetFieldAccessorTable() {
        return QEnvOuterClass.internal_static_bidding_QEnv_fieldAccessorTable
            .a(
                QEnv.class, Builder.class);
      }

      // Construct using com.renvozo.openad.data.bean.pb.QEnvOuterClass.QEnv.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          be.b parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (QEnv.alwaysUseFieldBuilders) {
        }
      }
      @Override
      public Builder clear() {
        super.clear();
        timestamp_ = 0;

        adId_ = "";

        videoPos_ = 0;

        if (deviceBuilder_ == null) {
          device_ = null;
        } else {
          device_ = null;
          deviceBuilder_ = null;
        }
        if (appBuilder_ == null) {
          app_ = null;
        } else {
          app_ = null;
          appBuilder_ = null;
        }
        resultCode_ = "";

        adNetworkId_ = "";

        return this;
      }

      @Override
      public y.a_2
          getDescriptorForType() {
        return QEnvOuterClass.internal_static_bidding_QEnv_descriptor;
      }

      @Override
      public QEnv getDefaultInstanceForType() {
        return QEnv.getDefaultInstance();
      }

      @Override
      public QEnv build() {
        QEnv result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public QEnv buildPartial() {
        QEnv result = new QEnv(this);
        result.timestamp_ = timestamp_;
        result.adId_ = adId_;
        result.videoPos_ = videoPos_;
        if (deviceBuilder_ == null) {
          result.device_ = device_;
        } else {
          result.device_ = deviceBuilder_.d();
        }
        if (appBuilder_ == null) {
          result.app_ = app_;
        } else {
          result.app_ = appBuilder_.d();
        }
        result.resultCode_ = resultCode_;
        result.adNetworkId_ = adNetworkId_;
        onBuilt();
        return result;
      }

      @Override
      public by.a_2 clone() {
        return clone_2();
      }
      @Override
      public Builder clone_2() {
        return (Builder) super.clone_2();
      }
      @Override
      public Builder setField(
          y.f field,
          Object value) {
        return (Builder) super.setField(field, value);
      }
      @Override
      public Builder clearField(
          y.f field) {
        return (Builder) super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          y.j oneof) {
        return (Builder) super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          y.f field,
          int index, Object value) {
        return (Builder) super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          y.f field,
          Object value) {
        return (Builder) super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(by other) {
        if (other instanceof QEnv) {
          return mergeFrom((QEnv)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(QEnv other) {
        if (other == QEnv.getDefaultInstance())
         return this;
        if (other.getTimestamp() != 0) {
          setTimestamp(other.getTimestamp());
        }
        if (!other.getAdId().isEmpty()) {
          adId_ = other.adId_;
          onChanged();
        }
        if (other.getVideoPos() != 0) {
          setVideoPos(other.getVideoPos());
        }
        if (other.hasDevice()) {
          mergeDevice(other.getDevice());
        }
        if (other.hasApp()) {
          mergeApp(other.getApp());
        }
        if (!other.getResultCode().isEmpty()) {
          resultCode_ = other.resultCode_;
          onChanged();
        }
        if (!other.getAdNetworkId().isEmpty()) {
          adNetworkId_ = other.adNetworkId_;
          onChanged();
        }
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
          as extensionRegistry)
          throws IOException {
        QEnv parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (bl e) {
          parsedMessage = (QEnv) e.a();
          throw e.b();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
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

      private Object adId_ = "";
      public String getAdId() {
        Object ref = adId_;
        if (!(ref instanceof String)) {
          s bs =
              (s) ref;
          String s = bs.g();
          adId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public s
          getAdIdBytes() {
        Object ref = adId_;
        if (ref instanceof String) {
          s b =
              s.a((String) ref);
          adId_ = b;
          return b;
        } else {
          return (s) ref;
        }
      }
      public Builder setAdId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        adId_ = value;
        onChanged();
        return this;
      }
      public Builder clearAdId() {
        
        adId_ = getDefaultInstance().getAdId();
        onChanged();
        return this;
      }
      public Builder setAdIdBytes(
          s value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        adId_ = value;
        onChanged();
        return this;
      }

      private int videoPos_ ;
      public int getVideoPos() {
        return videoPos_;
      }
      public Builder setVideoPos(int value) {
        
        videoPos_ = value;
        onChanged();
        return this;
      }
      public Builder clearVideoPos() {
        
        videoPos_ = 0;
        onChanged();
        return this;
      }

      private Base.Device device_;
      private dc<
          Base.Device, Base.Device.Builder, Base.DeviceOrBuilder> deviceBuilder_;
      public boolean hasDevice() {
        return deviceBuilder_ != null || device_ != null;
      }
      public Base.Device getDevice() {
        if (deviceBuilder_ == null) {
          return device_ == null ? Base.Device.getDefaultInstance() : device_;
        } else {
          return deviceBuilder_.c();
        }
      }
      public Builder setDevice(Base.Device value) {
        if (deviceBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          device_ = value;
          onChanged();
        } else {
          deviceBuilder_.a(value);
        }

        return this;
      }
      public Builder setDevice(
          Base.Device.Builder builderForValue) {
        if (deviceBuilder_ == null) {
          device_ = builderForValue.build();
          onChanged();
        } else {
          deviceBuilder_.a(builderForValue.build());
        }

        return this;
      }
      public Builder mergeDevice(Base.Device value) {
        if (deviceBuilder_ == null) {
          if (device_ != null) {
            device_ =
              Base.Device.newBuilder(device_).mergeFrom(value).buildPartial();
          } else {
            device_ = value;
          }
          onChanged();
        } else {
          deviceBuilder_.b(value);
        }

        return this;
      }
      public Builder clearDevice() {
        if (deviceBuilder_ == null) {
          device_ = null;
          onChanged();
        } else {
          device_ = null;
          deviceBuilder_ = null;
        }

        return this;
      }
      public Base.Device.Builder getDeviceBuilder() {
        
        onChanged();
        return getDeviceFieldBuilder().e();
      }
      public Base.DeviceOrBuilder getDeviceOrBuilder() {
        if (deviceBuilder_ != null) {
          return deviceBuilder_.f();
        } else {
          return device_ == null ?
              Base.Device.getDefaultInstance() : device_;
        }
      }
      private dc<
          Base.Device, Base.Device.Builder, Base.DeviceOrBuilder>
          getDeviceFieldBuilder() {
        if (deviceBuilder_ == null) {
          deviceBuilder_ = new dc<
              Base.Device, Base.Device.Builder, Base.DeviceOrBuilder>(
                  getDevice(),
                  getParentForChildren(),
                  isClean());
          device_ = null;
        }
        return deviceBuilder_;
      }

      private Base.App app_;
      private dc<
          Base.App, Base.App.Builder, Base.AppOrBuilder> appBuilder_;
      public boolean hasApp() {
        return appBuilder_ != null || app_ != null;
      }
      public Base.App getApp() {
        if (appBuilder_ == null) {
          return app_ == null ? Base.App.getDefaultInstance() : app_;
        } else {
          return appBuilder_.c();
        }
      }
      public Builder setApp(Base.App value) {
        if (appBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          app_ = value;
          onChanged();
        } else {
          appBuilder_.a(value);
        }

        return this;
      }
      public Builder setApp(
          Base.App.Builder builderForValue) {
        if (appBuilder_ == null) {
          app_ = builderForValue.build();
          onChanged();
        } else {
          appBuilder_.a(builderForValue.build());
        }

        return this;
      }
      public Builder mergeApp(Base.App value) {
        if (appBuilder_ == null) {
          if (app_ != null) {
            app_ =
              Base.App.newBuilder(app_).mergeFrom(value).buildPartial();
          } else {
            app_ = value;
          }
          onChanged();
        } else {
          appBuilder_.b(value);
        }

        return this;
      }
      public Builder clearApp() {
        if (appBuilder_ == null) {
          app_ = null;
          onChanged();
        } else {
          app_ = null;
          appBuilder_ = null;
        }

        return this;
      }
      public Base.App.Builder getAppBuilder() {
        
        onChanged();
        return getAppFieldBuilder().e();
      }
      public Base.AppOrBuilder getAppOrBuilder() {
        if (appBuilder_ != null) {
          return appBuilder_.f();
        } else {
          return app_ == null ?
              Base.App.getDefaultInstance() : app_;
        }
      }
      private dc<
          Base.App, Base.App.Builder, Base.AppOrBuilder>
          getAppFieldBuilder() {
        if (appBuilder_ == null) {
          appBuilder_ = new dc<
              Base.App, Base.App.Builder, Base.AppOrBuilder>(
                  getApp(),
                  getParentForChildren(),
                  isClean());
          app_ = null;
        }
        return appBuilder_;
      }

      private Object resultCode_ = "";
      public String getResultCode() {
        Object ref = resultCode_;
        if (!(ref instanceof String)) {
          s bs =
              (s) ref;
          String s = bs.g();
          resultCode_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public s
          getResultCodeBytes() {
        Object ref = resultCode_;
        if (ref instanceof String) {
          s b =
              s.a((String) ref);
          resultCode_ = b;
          return b;
        } else {
          return (s) ref;
        }
      }
      public Builder setResultCode(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        resultCode_ = value;
        onChanged();
        return this;
      }
      public Builder clearResultCode() {
        
        resultCode_ = getDefaultInstance().getResultCode();
        onChanged();
        return this;
      }
      public Builder setResultCodeBytes(
          s value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        resultCode_ = value;
        onChanged();
        return this;
      }

      private Object adNetworkId_ = "";
      public String getAdNetworkId() {
        Object ref = adNetworkId_;
        if (!(ref instanceof String)) {
          s bs =
              (s) ref;
          String s = bs.g();
          adNetworkId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public s
          getAdNetworkIdBytes() {
        Object ref = adNetworkId_;
        if (ref instanceof String) {
          s b =
              s.a((String) ref);
          adNetworkId_ = b;
          return b;
        } else {
          return (s) ref;
        }
      }
      public Builder setAdNetworkId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        adNetworkId_ = value;
        onChanged();
        return this;
      }
      public Builder clearAdNetworkId() {
        
        adNetworkId_ = getDefaultInstance().getAdNetworkId();
        onChanged();
        return this;
      }
      public Builder setAdNetworkIdBytes(
          s value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        adNetworkId_ = value;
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

    }

    private static final QEnv DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new QEnv();
    }

    public static QEnv getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final cn<QEnv>
        PARSER = new com.google.protobuf.c<QEnv>() {
      @Override
      public QEnv parsePartialFrom(
          v input,
          as extensionRegistry)
          throws bl {
        return new QEnv(input, extensionRegistry);
      }
    };

    public static cn<QEnv> parser() {
      return PARSER;
    }

    @Override
    public cn<QEnv> getParserForType() {
      return PARSER;
    }

    @Override
    public QEnv getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  private static final y.a_2
    internal_static_bidding_QEnv_descriptor;
  private static final
    be.g internal_static_bidding_QEnv_fieldAccessorTable;

  public static y.g
      getDescriptor() {
    return descriptor;
  }
  private static  y.g
      descriptor;
  static {
    String[] descriptorData = {
      ""
    };
    y.g.a_2 assigner =
        new y.g.a_2() {
          public aq assignDescriptors(
              y.g root) {
            descriptor = root;
            return null;
          }
        };
    y.g
      .a(descriptorData,
        new y.g[] {
          Base.getDescriptor(),
        }, assigner);
    internal_static_bidding_QEnv_descriptor =
      getDescriptor().g().get(0);
    internal_static_bidding_QEnv_fieldAccessorTable = new
      be.g(
        internal_static_bidding_QEnv_descriptor,
        new String[] { "Timestamp", "", "VideoPos", "Device", "App", "ResultCode", "AdNetworkId", });
    Base.getDescriptor();
  }

}
