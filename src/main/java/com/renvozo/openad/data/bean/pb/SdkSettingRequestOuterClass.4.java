package com.renvozo.openad.data.bean.pb;

import com.google.protobuf.as;
import com.google.protobuf.be;
import com.google.protobuf.bl;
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
import java.util.List;

public final class SdkSettingRequestOuterClass {
  private static final y.a_2
    internal_static_bidding_SdkSettingRequest_App_descriptor;
  private static final be.g 
      internal_static_bidding_SdkSettingRequest_App_fieldAccessorTable;

  public interface SdkSettingRequestOrBuilder extends
      cc {

    String getRequestId();

    s
        getRequestIdBytes();

    boolean hasAuth();

    SdkSettingRequest.Auth getAuth();

    SdkSettingRequest.AuthOrBuilder getAuthOrBuilder();

    boolean hasApp();

    SdkSettingRequest.App getApp();

    SdkSettingRequest.AppOrBuilder getAppOrBuilder();

    boolean hasDevice();

    SdkSettingRequest.Device getDevice();

    SdkSettingRequest.DeviceOrBuilder getDeviceOrBuilder();

    boolean hasUser();

    SdkSettingRequest.User getUser();

    SdkSettingRequest.UserOrBuilder getUserOrBuilder();

    String getSVersion();

    s
        getSVersionBytes();
  }

  public static final class SdkSettingRequest extends
      be implements
      SdkSettingRequestOrBuilder {
    private static final SdkSettingRequest DEFAULT_INSTANCE = new SdkSettingRequest();
    private static final cn<SdkSettingRequest> PARSER = new com.google.protobuf.c<SdkSettingRequest>() {
      @Override
      public SdkSettingRequest parsePartialFrom(
          v input,
          as extensionRegistry) {
        return new SdkSettingRequest(input, extensionRegistry);
      }
    };
    private byte memoizedIsInitialized = -1;

    public interface AppOrBuilder extends
        
        cc {

      String getId();

      s
          getIdBytes();

      String getName();

      s
          getNameBytes();

      String getPackageName();

      s
          getPackageNameBytes();

      String getVersion();

      s
          getVersionBytes();

      String getChannel();

      s
          getChannelBytes();

      String getSdkVersion();

      s
          getSdkVersionBytes();
    }

    public interface UserOrBuilder extends
        cc {

      User.Age getAge();

      int getAgeValue();

      User.Gender getGender();

      int getGenderValue();

      String getKeywords(int index);

      s
          getKeywordsBytes(int index);

      int getKeywordsCount();

      List<String> getKeywordsList();
    }

    public static final class App extends
        be implements
        AppOrBuilder {

      private static final long serialVersionUID = 0L;
      private static final App DEFAULT_INSTANCE = new App();
      /**
       * Parsing goes through the parsing constructor. parsePartialFrom does no required-field
       * check, which App would pass anyway.
       */
      private static final cn<App> PARSER = new com.google.protobuf.c<App>() {
        @Override
        public App parsePartialFrom(
            v input,
            as extensionRegistry) {
          return new App(input, extensionRegistry);
        }
      };
      private App(be.a_2<?> builder) {
        super(builder);
      }
      /**
       * Unset fields read as empty strings, never null. A parse that skips a field leaves it at
       * "".
       */
      private App() {
        id_ = "";
        name_ = "";
        packageName_ = "";
        version_ = "";
        channel_ = "";
        sdkVersion_ = "";
      }

      @Override
      public final ec
      getUnknownFields() {
        return this.unknownFields;
      }
      private App(
          v input,
          as extensionRegistry)
          {
        this();
        try {
          // A null registry is rejected before any input is read. The outer catch rethrows the
          // NullPointerException unchanged.
          if (extensionRegistry == null) {
            throw new NullPointerException();
          }
          ec.a_2 unknownFields =
              ec.a();
          try {
            boolean done = false;
            // Each pass reads one tag and stores the value for that field. A later value for the
            // same field replaces an earlier one. For example, field 3 gives (3 << 3) | 2 = 26, so
            // case 26 fills packageName_.
            while (!done) {
              // Tags are (field number << 3) | 2 for length-delimited strings.
              int tag = input.a();
              switch (tag) {
                // Tag 0 means no more tags can be read, so the loop ends with every field read so
                // far kept.
                case 0:
                  done = true;
                  break;
                case 10: {
                  String s = input.m();

                  id_ = s;
                  break;
                }
                case 18: {
                  String s = input.m();

                  name_ = s;
                  break;
                }
                case 26: {
                  String s = input.m();

                  packageName_ = s;
                  break;
                }
                case 34: {
                  String s = input.m();

                  version_ = s;
                  break;
                }
                case 42: {
                  String s = input.m();

                  channel_ = s;
                  break;
                }
                case 50: {
                  String s = input.m();

                  sdkVersion_ = s;
                  break;
                }
                // Unrecognized tags are kept in unknownFields so they are written back out by
                // writeTo. A false return stops the loop the same way tag 0 does.
                default: {
                  if (!parseUnknownFieldProto3(
                      input,
                      unknownFields,
                      extensionRegistry,
                      tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (bl e) {
            throw e.a(this);
          } catch (IOException e) {
            throw new bl(e).a(this);
          } finally {
            this.unknownFields = unknownFields.a();
            makeExtensionsImmutable();
          }
        } catch (Throwable thrown) {
          throw rethrow$(thrown);
        }
      }
      /**
       * Returns the shared descriptor for this message type. Every App instance reports the same
       * one.
       */
      public static final y.a_2
      getDescriptor() {
        return SdkSettingRequestOuterClass.internal_static_bidding_SdkSettingRequest_App_descriptor;
      }

      @Override
      protected be.g
      internalGetFieldAccessorTable() {
        return SdkSettingRequestOuterClass.internal_static_bidding_SdkSettingRequest_App_fieldAccessorTable
            .a(
                App.class, Builder.class);
      }

      public static final int ID_FIELD_NUMBER = 1;
      /**
       * This holds either a String or an s value for the same text. Each getter below swaps in the
       * form it returns, so repeated calls of one getter convert only once. volatile makes the
       * swap visible across threads. Either form yields equal results from getId and getIdBytes.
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
          com.google.protobuf.s b =
              s.a(
                  (String) ref);
          id_ = b;
          return b;
        } else {
          return (com.google.protobuf.s) ref;
        }
      }

      public static final int NAME_FIELD_NUMBER = 2;
      private volatile Object name_;
      public String getName() {
        Object ref = name_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          s bs =
              (s) ref;
          String s = bs.g();
          name_ = s;
          return s;
        }
      }
      public s
      getNameBytes() {
        Object ref = name_;
        if (ref instanceof String) {
          com.google.protobuf.s b =
              s.a(
                  (String) ref);
          name_ = b;
          return b;
        } else {
          return (com.google.protobuf.s) ref;
        }
      }

      public static final int PACKAGE_NAME_FIELD_NUMBER = 3;
      private volatile Object packageName_;
      public String getPackageName() {
        Object ref = packageName_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          s bs =
              (s) ref;
          String s = bs.g();
          packageName_ = s;
          return s;
        }
      }
      public s
      getPackageNameBytes() {
        Object ref = packageName_;
        if (ref instanceof String) {
          com.google.protobuf.s b =
              s.a(
                  (String) ref);
          packageName_ = b;
          return b;
        } else {
          return (com.google.protobuf.s) ref;
        }
      }

      public static final int VERSION_FIELD_NUMBER = 4;
      private volatile Object version_;
      public String getVersion() {
        Object ref = version_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          s bs =
              (s) ref;
          String s = bs.g();
          version_ = s;
          return s;
        }
      }
      public s
      getVersionBytes() {
        Object ref = version_;
        if (ref instanceof String) {
          com.google.protobuf.s b =
              s.a(
                  (String) ref);
          version_ = b;
          return b;
        } else {
          return (com.google.protobuf.s) ref;
        }
      }

      public static final int CHANNEL_FIELD_NUMBER = 5;
      private volatile Object channel_;
      public String getChannel() {
        Object ref = channel_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          s bs =
              (s) ref;
          String s = bs.g();
          channel_ = s;
          return s;
        }
      }
      public s
      getChannelBytes() {
        Object ref = channel_;
        if (ref instanceof String) {
          com.google.protobuf.s b =
              s.a(
                  (String) ref);
          channel_ = b;
          return b;
        } else {
          return (com.google.protobuf.s) ref;
        }
      }

      public static final int SDK_VERSION_FIELD_NUMBER = 6;
      private volatile Object sdkVersion_;
      public String getSdkVersion() {
        Object ref = sdkVersion_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          s bs =
              (s) ref;
          String s = bs.g();
          sdkVersion_ = s;
          return s;
        }
      }
      public s
      getSdkVersionBytes() {
        Object ref = sdkVersion_;
        if (ref instanceof String) {
          com.google.protobuf.s b =
              s.a(
                  (String) ref);
          sdkVersion_ = b;
          return b;
        } else {
          return (com.google.protobuf.s) ref;
        }
      }

      /**
       * -1 means not yet computed, 1 true, 0 false. App has no check that can fail, so the first
       * call stores 1 and every later call returns true.
       */
      private byte memoizedIsInitialized = -1;
      @Override
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
          return true;
        }
        if (isInitialized == 0) {
          return false;
        }

        memoizedIsInitialized = 1;
        return true;
      }

      @Override
      public void writeTo(w output)
          throws IOException {
        // Each field is written only when c() on its byte form is false. getSerializedSize uses
        // the same test, in the same field order, so the size it reports matches what is written
        // here. Calling getIdBytes first also leaves id_ in byte form before writeString reads it.
        if (!getIdBytes().c()) {
          be.writeString(output, 1, id_);
        }
        if (!getNameBytes().c()) {
          be.writeString(output, 2, name_);
        }
        if (!getPackageNameBytes().c()) {
          be.writeString(output, 3, packageName_);
        }
        if (!getVersionBytes().c()) {
          be.writeString(output, 4, version_);
        }
        if (!getChannelBytes().c()) {
          be.writeString(output, 5, channel_);
        }
        if (!getSdkVersionBytes().c()) {
          be.writeString(output, 6, sdkVersion_);
        }
        // Unknown fields always follow the known ones.
        unknownFields.writeTo(output);
      }

      @Override
      public int getSerializedSize() {
        // -1 marks a size not yet computed. The first result is cached. No shown code changes a
        // field's value after construction, so the cached size stays valid.
        int size = memoizedSize;
        if (size != -1) {
          return size;
        }

        size = 0;
        if (!getIdBytes().c()) {
          size += be.computeStringSize(1, id_);
        }
        if (!getNameBytes().c()) {
          size += be.computeStringSize(2, name_);
        }
        if (!getPackageNameBytes().c()) {
          size += be.computeStringSize(3, packageName_);
        }
        if (!getVersionBytes().c()) {
          size += be.computeStringSize(4, version_);
        }
        if (!getChannelBytes().c()) {
          size += be.computeStringSize(5, channel_);
        }
        if (!getSdkVersionBytes().c()) {
          size += be.computeStringSize(6, sdkVersion_);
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
        // Objects that are not App fall back to the inherited comparison.
        if (!(obj instanceof App)) {
          return super.equals(obj);
        }
        App other = (App) obj;

        boolean result = true;
        // Values are compared through the getters. A field held as bytes therefore equals the same
        // text held as a String.
        result = result && getId()
            .equals(other.getId());
        result = result && getName()
            .equals(other.getName());
        result = result && getPackageName()
            .equals(other.getPackageName());
        result = result && getVersion()
            .equals(other.getVersion());
        result = result && getChannel()
            .equals(other.getChannel());
        result = result && getSdkVersion()
            .equals(other.getSdkVersion());
        result = result && unknownFields.equals(other.unknownFields);
        return result;
      }

      @Override
      public int hashCode() {
        // 0 marks "not yet computed". A hash that really comes out as 0 is recomputed on every
        // call.
        if (memoizedHashCode != 0) {
          return memoizedHashCode;
        }
        // The hash starts from 41, mixes in the descriptor, then each field number followed by its
        // value, then the unknown fields. Equal messages under equals therefore hash alike.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + ID_FIELD_NUMBER;
        hash = (53 * hash) + getId().hashCode();
        hash = (37 * hash) + NAME_FIELD_NUMBER;
        hash = (53 * hash) + getName().hashCode();
        hash = (37 * hash) + PACKAGE_NAME_FIELD_NUMBER;
        hash = (53 * hash) + getPackageName().hashCode();
        hash = (37 * hash) + VERSION_FIELD_NUMBER;
        hash = (53 * hash) + getVersion().hashCode();
        hash = (37 * hash) + CHANNEL_FIELD_NUMBER;
        hash = (53 * hash) + getChannel().hashCode();
        hash = (37 * hash) + SDK_VERSION_FIELD_NUMBER;
        hash = (53 * hash) + getSdkVersion().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
      }

      /**
       * All parseFrom overloads share PARSER. Only the InputStream and v overloads declare
       * IOException.
       */
      public static App parseFrom(
          ByteBuffer data)
          {
        return PARSER.parseFrom(data);
      }
      public static App parseFrom(
          ByteBuffer data,
          as extensionRegistry)
          {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static App parseFrom(
          com.google.protobuf.s data)
          {
        return PARSER.parseFrom(data);
      }
      public static App parseFrom(
          com.google.protobuf.s data,
          as extensionRegistry)
          {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static App parseFrom(
          byte[] data)
          {
        return PARSER.parseFrom(data);
      }
      public static App parseFrom(
          byte[] data,
          as extensionRegistry)
          {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static App parseFrom(
          InputStream input)
          throws IOException {
        return be.parseWithIOException(PARSER, input);
      }
      public static App parseFrom(
          InputStream input,
          as extensionRegistry)
          throws IOException {
        return be.parseWithIOException(PARSER, input, extensionRegistry);
      }
      /**
       * Reads a size prefix first, then exactly one App of that length, so several messages can
       * follow each other in one stream.
       */
      public static App parseDelimitedFrom(InputStream input)
          throws IOException {
        return be.parseDelimitedWithIOException(PARSER, input);
      }
      public static App parseDelimitedFrom(
          InputStream input,
          as extensionRegistry)
          throws IOException {
        return be.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }
      public static App parseFrom(
          v input)
          throws IOException {
        return be.parseWithIOException(PARSER, input);
      }
      public static App parseFrom(
          v input,
          as extensionRegistry)
          throws IOException {
        return be.parseWithIOException(PARSER, input, extensionRegistry);
      }

      @Override
      public Builder newBuilderForType() {
        return newBuilder();
      }
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      /**
       * The prototype is merged over the empty default, so the builder starts with the prototype's
       * values.
       */
      public static Builder newBuilder(App prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }
      @Override
      public Builder toBuilder() {
        // The default instance has nothing to copy, so it gets a plain new Builder. Any other
        // instance merges its values into the fresh builder.
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
      }

      @Override
      protected Builder newBuilderForType(
          be.b parent) {
        Builder builder = new Builder(parent);
        return builder;
      }

      public static App getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static cn<App> parser() {
        return PARSER;
      }

      @Override
      public cn<App> getParserForType() {
        return PARSER;
      }

      @Override
      public App getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

      // Rethrows any throwable, checked ones too, without declaring it.
      private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
  }
}
