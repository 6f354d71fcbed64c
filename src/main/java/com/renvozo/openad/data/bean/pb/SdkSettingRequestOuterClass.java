package com.renvozo.openad.data.bean.pb;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class SdkSettingRequestOuterClass {

    public interface SdkSettingRequestOrBuilder extends
        MessageOrBuilder {

        SdkSettingRequest.App getApp();

        SdkSettingRequest.AppOrBuilder getAppOrBuilder();

        SdkSettingRequest.Auth getAuth();

        SdkSettingRequest.AuthOrBuilder getAuthOrBuilder();

        SdkSettingRequest.Device getDevice();

        SdkSettingRequest.DeviceOrBuilder getDeviceOrBuilder();

        String getRequestId();

        ByteString getRequestIdBytes();

        String getSVersion();

        ByteString getSVersionBytes();

        SdkSettingRequest.User getUser();

        SdkSettingRequest.UserOrBuilder getUserOrBuilder();

        boolean hasApp();

        boolean hasAuth();

        boolean hasDevice();

        boolean hasUser();
    }

    public static final class SdkSettingRequest extends
        GeneratedMessageV3 implements SdkSettingRequestOrBuilder {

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
        public void writeTo(CodedOutputStream output)
                            throws IOException {
          // Fields are written in ascending field-number order, 1 through 6, with unknown fields last.
          // getSerializedSize uses the same conditions, so any change here must be made there too or
          // the computed size will not match the bytes written.
          if (!getRequestIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, requestId_);
          }
          // A message field is written only when its backing reference is non-null. An unset
          // sub-message adds no bytes.
          if (auth_ != null) {
            output.writeMessage(2, getAuth());
          }
          if (device_ != null) {
            output.writeMessage(3, getDevice());
          }
          if (app_ != null) {
            output.writeMessage(4, getApp());
          }
          if (user_ != null) {
            output.writeMessage(5, getUser());
          }
          if (!getSVersionBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, sVersion_);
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
          if (!getRequestIdBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, requestId_);
          }
          if (auth_ != null) {
            size += CodedOutputStream
              .computeMessageSize(2, getAuth());
          }
          if (device_ != null) {
            size += CodedOutputStream
              .computeMessageSize(3, getDevice());
          }
          if (app_ != null) {
            size += CodedOutputStream
              .computeMessageSize(4, getApp());
          }
          if (user_ != null) {
            size += CodedOutputStream
              .computeMessageSize(5, getUser());
          }
          if (!getSVersionBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, sVersion_);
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
                ByteBuffer data) throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
        }

        public static SdkSettingRequest parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SdkSettingRequest parseFrom(
                ByteString data) throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
        }

        public static SdkSettingRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SdkSettingRequest parseFrom(
                byte[] data) throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
        }

        public static SdkSettingRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SdkSettingRequest parseFrom(InputStream input)
                throws IOException {
          return GeneratedMessageV3
                  .parseWithIOException(PARSER, input);
        }

        public static SdkSettingRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
          return GeneratedMessageV3
                  .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * The delimited form reads a length prefix before the message, so several messages can be read
         * one after another from one stream.
         */
        public static SdkSettingRequest parseDelimitedFrom(InputStream input)
                throws IOException {
          return GeneratedMessageV3
                  .parseDelimitedWithIOException(PARSER, input);
        }

        public static SdkSettingRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
          return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static SdkSettingRequest parseFrom(
                CodedInputStream input)
                throws IOException {
          return GeneratedMessageV3
                  .parseWithIOException(PARSER, input);
        }

        public static SdkSettingRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
          return GeneratedMessageV3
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
                GeneratedMessageV3.BuilderParent parent) {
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

        public static Parser<SdkSettingRequest>
            parser() {
          return PARSER;
        }

        @Override
        public Parser<SdkSettingRequest> getParserForType() {
          return PARSER;
        }

        @Override
        public SdkSettingRequest getDefaultInstanceForType() {
          return DEFAULT_INSTANCE;
        }

        private static final Parser<SdkSettingRequest>
            PARSER = new AbstractParser<SdkSettingRequest>() {
          @Override
          public SdkSettingRequest parsePartialFrom(
                  CodedInputStream input,
                  ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            // Parsing goes through the constructor that takes the input and the extension registry.
            return new SdkSettingRequest(input, extensionRegistry);
          }
        };

        public interface UserOrBuilder extends MessageOrBuilder {

            User.Age getAge();

            int getAgeValue();

            User.Gender getGender();

            int getGenderValue();

            String getKeywords(int index);

            ByteString getKeywordsBytes(int index);

            int getKeywordsCount();

            List<String> getKeywordsList();
        }

        public interface AppOrBuilder extends MessageOrBuilder {

            String getChannel();

            ByteString getChannelBytes();

            String getId();

            ByteString getIdBytes();

            String getName();

            ByteString getNameBytes();

            String getPackageName();

            ByteString getPackageNameBytes();

            String getSdkVersion();

            ByteString getSdkVersionBytes();

            String getVersion();

            ByteString getVersionBytes();
        }

        public interface AuthOrBuilder extends MessageOrBuilder {

            String getId();

            ByteString
            getIdBytes();

            String getToken();

            ByteString
            getTokenBytes();

            /**
             * <pre>
             * 时间戳
             * </pre>
             */
            int getTimestamp();
        }

        /**
         * Protobuf type {@code bidding.SdkSettingRequest}
         *
         * <pre>
         * 拉取配置请求信息
         * </pre>
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements SdkSettingRequestOrBuilder {

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_bidding_SdkSettingRequest_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_bidding_SdkSettingRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(SdkSettingRequest.class,
                        Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUseFieldBuilders = SdkSettingRequest.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                // Every field is reset. Each field builder is dropped rather than cleared, so
                // nested builders handed out before are detached.
                requestId_ = "";
                if (authBuilder_ == null) {
                    auth_ = null;
                } else {
                    auth_ = null;
                    authBuilder_ = null;
                }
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
                if (userBuilder_ == null) {
                    user_ = null;
                } else {
                    user_ = null;
                    userBuilder_ = null;
                }
                sVersion_ = "";
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_bidding_SdkSettingRequest_descriptor;
            }

            @Override
            public SdkSettingRequest getDefaultInstanceForType() {
                return SdkSettingRequest.getDefaultInstance();
            }

            @Override
            public SdkSettingRequest build() {
                SdkSettingRequest result = buildPartial();
                // Only build() enforces initialization; buildPartial() may return a message that
                // build() would reject.
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public SdkSettingRequest buildPartial() {
                SdkSettingRequest result = new SdkSettingRequest(this);
                result.requestId_ = requestId_;
                // When a field builder exists the plain field is null, so the value must come from
                // the builder.
                if (authBuilder_ == null) {
                    result.auth_ = auth_;
                } else {
                    result.auth_ = authBuilder_.build();
                }
                if (deviceBuilder_ == null) {
                    result.device_ = device_;
                } else {
                    result.device_ = deviceBuilder_.build();
                }
                if (appBuilder_ == null) {
                    result.app_ = app_;
                } else {
                    result.app_ = appBuilder_.build();
                }
                if (userBuilder_ == null) {
                    result.user_ = user_;
                } else {
                    result.user_ = userBuilder_.build();
                }
                result.sVersion_ = sVersion_;
                // onBuilt() runs only after every field has been copied into result.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                // Checked first so a message of this type never takes the slower generic path.
                if (other instanceof SdkSettingRequest) {
                    // A message of this type takes the typed merge. Any other message goes through
                    // the generic merge in the superclass.
                    return mergeFrom((SdkSettingRequest) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(SdkSettingRequest other) {
                // Merging the default instance changes nothing, so it returns early.
                if (other == SdkSettingRequest.getDefaultInstance()) return this;
                // An empty string counts as unset, so an empty requestId in other never overwrites
                // a value here.
                if (!other.getRequestId().isEmpty()) {
                    requestId_ = other.requestId_;
                    onChanged();
                }
                // Sub-messages are merged field by field, not replaced, and only when present in
                // other.
                if (other.hasAuth()) {
                    mergeAuth(other.getAuth());
                }
                if (other.hasDevice()) {
                    mergeDevice(other.getDevice());
                }
                if (other.hasApp()) {
                    mergeApp(other.getApp());
                }
                if (other.hasUser()) {
                    mergeUser(other.getUser());
                }
                // Same rule as requestId: an empty sVersion in other leaves the current value
                // alone.
                if (!other.getSVersion().isEmpty()) {
                    sVersion_ = other.sVersion_;
                    onChanged();
                }
                // Fields this class does not know are carried over from other, not dropped.
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                try {
                    SdkSettingRequest parsedMessage = null;
                    try {
                        // Parsing goes through PARSER into a fresh message, which is then merged,
                        // so fields already set on this builder stay unless the input carries a
                        // value for them.
                        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        // On failure the partially read message is taken from the exception before
                        // rethrowing, so the finally block still merges whatever was read.
                        parsedMessage = (SdkSettingRequest) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    } finally {
                        // merge whatever was parsed, even when parsing failed part way
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                } catch (Throwable undeclared) {
                    // Passes any failure on exactly as thrown, checked or not, without wrapping
                    // it.
                    throw rethrow$(undeclared);
                }
            }

            private Object requestId_ = "";

            /**
             * <pre>
             * 请求id
             * </pre>
             */
            @Override
            public String getRequestId() {
                // requestId_ holds either a String or a ByteString. The first String read converts the s
                // and stores the String, so later reads skip the conversion.
                Object ref = requestId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    requestId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * 请求id
             * </pre>
             */
            @Override
            public ByteString
            getRequestIdBytes() {
                // The reverse of getRequestId: the String is converted and the s stored. The field
                // therefore holds whichever form was last asked for.
                Object ref = requestId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    requestId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             * 请求id
             * </pre>
             */
            public Builder setRequestId(
                    String value) {
                // Null is rejected. Use clearRequestId to reset the field.
                if (value == null) {
                    throw new NullPointerException();
                }

                requestId_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 请求id
             * </pre>
             */
            public Builder clearRequestId() {

                // Resets to the default instance's value, the same empty value clear() sets.
                requestId_ = SdkSettingRequest.getDefaultInstance().getRequestId();
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 请求id
             * </pre>
             */
            public Builder setRequestIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // The bytes are checked as UTF-8 before they are stored, so getRequestId can later
                // turn them back into a String.
                SdkSettingRequest.checkByteStringIsUtf8(value);

                requestId_ = value;
                onChanged();
                return this;
            }

            private Auth auth_ = null;

            private SingleFieldBuilderV3<
                    Auth, Auth.Builder, AuthOrBuilder> authBuilder_;

            /**
             * <pre>
             * 鉴权
             * </pre>
             */
            @Override
            public boolean hasAuth() {
                // True as soon as a field builder exists, even if nothing was set on it. Calling
                // getAuthBuilder() alone makes auth present, and buildPartial then takes its value
                // from that builder.
                return authBuilder_ != null || auth_ != null;
            }

            /**
             * <pre>
             * 鉴权
             * </pre>
             */
            @Override
            public Auth getAuth() {
                // Never returns null: an unset field reads as the default instance.
                if (authBuilder_ == null) {
                    return auth_ == null ? Auth.getDefaultInstance() : auth_;
                } else {
                    return authBuilder_.getMessage();
                }
            }

            /**
             * <pre>
             * 鉴权
             * </pre>
             */
            public Builder setAuth(Auth value) {
                if (authBuilder_ == null) {
                    // Null is rejected only on this path. When a field builder exists, the value
                    // goes to it and no check is made here.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    auth_ = value;
                    onChanged();
                } else {
                    authBuilder_.setMessage(value);
                }

                return this;
            }

            /**
             * <pre>
             * 鉴权
             * </pre>
             */
            public Builder setAuth(
                    Auth.Builder builderForValue) {
                if (authBuilder_ == null) {
                    // The message is built at call time, so later edits to builderForValue are not
                    // seen here.
                    auth_ = builderForValue.build();
                    onChanged();
                } else {
                    authBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * <pre>
             * 鉴权
             * </pre>
             */
            public Builder mergeAuth(Auth value) {
                // With no current value the argument is stored as is. Otherwise both are merged
                // into a new message, so the stored instance is not changed in place.
                if (authBuilder_ == null) {
                    if (auth_ != null) {
                        auth_ =
                                Auth.newBuilder(auth_).mergeFrom(value).buildPartial();
                    } else {
                        auth_ = value;
                    }
                    onChanged();
                } else {
                    authBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * <pre>
             * 鉴权
             * </pre>
             */
            public Builder clearAuth() {
                if (authBuilder_ == null) {
                    auth_ = null;
                    onChanged();
                } else {
                    // Dropping the field builder, rather than clearing it, detaches any
                    // Auth.Builder handed out earlier. Later edits to that builder no longer reach
                    // this one.
                    auth_ = null;
                    authBuilder_ = null;
                }

                return this;
            }

            /**
             * <pre>
             * 鉴权
             * </pre>
             */
            public Auth.Builder getAuthBuilder() {

                onChanged();
                // Marks the builder changed before handing out the nested builder, because edits
                // made through it bypass this class's setters.
                return getAuthFieldBuilder().getBuilder();
            }

            /**
             * <pre>
             * 鉴权
             * </pre>
             */
            @Override
            public AuthOrBuilder getAuthOrBuilder() {
                if (authBuilder_ != null) {
                    return authBuilder_.getMessageOrBuilder();
                } else {
                    return auth_ == null ?
                            Auth.getDefaultInstance() : auth_;
                }
            }

            /**
             * <pre>
             * 鉴权
             * </pre>
             */
            private SingleFieldBuilderV3<
                    Auth, Auth.Builder, AuthOrBuilder>
            getAuthFieldBuilder() {
                // Once created, the field builder is the only holder of the auth value. It is
                // seeded from getAuth(), so an unset field starts as the default instance. auth_
                // is nulled so the two can never disagree.
                if (authBuilder_ == null) {
                    authBuilder_ = new SingleFieldBuilderV3<
                            Auth, Auth.Builder, AuthOrBuilder>(
                            getAuth(),
                            getParentForChildren(),
                            isClean());
                    auth_ = null;
                }
                return authBuilder_;
            }

            private Device device_ = null;

            private SingleFieldBuilderV3<
                    Device, Device.Builder, DeviceOrBuilder> deviceBuilder_;

            /**
             * <pre>
             * 设备信息
             * </pre>
             */
            @Override
            public boolean hasDevice() {
                // As with auth, true once a field builder exists, even if nothing was set on it.
                return deviceBuilder_ != null || device_ != null;
            }

            /**
             * <pre>
             * 设备信息
             * </pre>
             */
            @Override
            public Device getDevice() {
                if (deviceBuilder_ == null) {
                    return device_ == null ? Device.getDefaultInstance() : device_;
                } else {
                    return deviceBuilder_.getMessage();
                }
            }

            /**
             * <pre>
             * 设备信息
             * </pre>
             */
            public Builder setDevice(Device value) {
                if (deviceBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    device_ = value;
                    onChanged();
                } else {
                    deviceBuilder_.setMessage(value);
                }

                return this;
            }

            /**
             * <pre>
             * 设备信息
             * </pre>
             */
            public Builder setDevice(
                    Device.Builder builderForValue) {
                if (deviceBuilder_ == null) {
                    device_ = builderForValue.build();
                    onChanged();
                } else {
                    deviceBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * <pre>
             * 设备信息
             * </pre>
             */
            public Builder mergeDevice(Device value) {
                // With no current value the argument is stored as is; otherwise both are merged
                // into a new message.
                if (deviceBuilder_ == null) {
                    if (device_ != null) {
                        device_ =
                                Device.newBuilder(device_).mergeFrom(value).buildPartial();
                    } else {
                        device_ = value;
                    }
                    onChanged();
                } else {
                    deviceBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * <pre>
             * 设备信息
             * </pre>
             */
            public Builder clearDevice() {
                if (deviceBuilder_ == null) {
                    device_ = null;
                    onChanged();
                } else {
                    // Dropping the field builder detaches any Device.Builder handed out earlier.
                    device_ = null;
                    deviceBuilder_ = null;
                }

                return this;
            }

            /**
             * <pre>
             * 设备信息
             * </pre>
             */
            public Device.Builder getDeviceBuilder() {

                // Marks the builder changed first, since edits through the returned builder bypass
                // the setters.
                onChanged();
                return getDeviceFieldBuilder().getBuilder();
            }

            /**
             * <pre>
             * 设备信息
             * </pre>
             */
            @Override
            public DeviceOrBuilder getDeviceOrBuilder() {
                if (deviceBuilder_ != null) {
                    return deviceBuilder_.getMessageOrBuilder();
                } else {
                    return device_ == null ?
                            Device.getDefaultInstance() : device_;
                }
            }

            /**
             * <pre>
             * 设备信息
             * </pre>
             */
            private SingleFieldBuilderV3<
                    Device, Device.Builder, DeviceOrBuilder>
            getDeviceFieldBuilder() {
                // Same ownership rule as auth: after this runs, deviceBuilder_ holds the value and
                // device_ stays null.
                if (deviceBuilder_ == null) {
                    deviceBuilder_ = new SingleFieldBuilderV3<
                            Device, Device.Builder, DeviceOrBuilder>(
                            getDevice(),
                            getParentForChildren(),
                            isClean());
                    device_ = null;
                }
                return deviceBuilder_;
            }

            private App app_ = null;

            private SingleFieldBuilderV3<
                    App, App.Builder, AppOrBuilder> appBuilder_;

            /**
             * <pre>
             * app信息
             * </pre>
             */
            @Override
            public boolean hasApp() {
                // As with auth, true once a field builder exists, even if nothing was set on it.
                return appBuilder_ != null || app_ != null;
            }

            /**
             * <pre>
             * app信息
             * </pre>
             */
            @Override
            public App getApp() {
                if (appBuilder_ == null) {
                    return app_ == null ? App.getDefaultInstance() : app_;
                } else {
                    return appBuilder_.getMessage();
                }
            }

            /**
             * <pre>
             * app信息
             * </pre>
             */
            public Builder setApp(App value) {
                if (appBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    app_ = value;
                    onChanged();
                } else {
                    appBuilder_.setMessage(value);
                }

                return this;
            }

            /**
             * <pre>
             * app信息
             * </pre>
             */
            public Builder setApp(
                    App.Builder builderForValue) {
                if (appBuilder_ == null) {
                    app_ = builderForValue.build();
                    onChanged();
                } else {
                    appBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * <pre>
             * app信息
             * </pre>
             */
            public Builder mergeApp(App value) {
                // With no current value the argument is stored as is; otherwise both are merged
                // into a new message.
                if (appBuilder_ == null) {
                    if (app_ != null) {
                        app_ =
                                App.newBuilder(app_).mergeFrom(value).buildPartial();
                    } else {
                        app_ = value;
                    }
                    onChanged();
                } else {
                    appBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * <pre>
             * app信息
             * </pre>
             */
            public Builder clearApp() {
                if (appBuilder_ == null) {
                    app_ = null;
                    onChanged();
                } else {
                    // Dropping the field builder detaches any App.Builder handed out earlier.
                    app_ = null;
                    appBuilder_ = null;
                }

                return this;
            }

            /**
             * <pre>
             * app信息
             * </pre>
             */
            public App.Builder getAppBuilder() {

                // Marks the builder changed first, since edits through the returned builder bypass
                // the setters.
                onChanged();
                return getAppFieldBuilder().getBuilder();
            }

            /**
             * <pre>
             * app信息
             * </pre>
             */
            @Override
            public AppOrBuilder getAppOrBuilder() {
                if (appBuilder_ != null) {
                    return appBuilder_.getMessageOrBuilder();
                } else {
                    return app_ == null ?
                            App.getDefaultInstance() : app_;
                }
            }

            /**
             * <pre>
             * app信息
             * </pre>
             */
            private SingleFieldBuilderV3<
                    App, App.Builder, AppOrBuilder>
            getAppFieldBuilder() {
                // Same ownership rule as auth: after this runs, appBuilder_ holds the value and
                // app_ stays null.
                if (appBuilder_ == null) {
                    appBuilder_ = new SingleFieldBuilderV3<
                            App, App.Builder, AppOrBuilder>(
                            getApp(),
                            getParentForChildren(),
                            isClean());
                    app_ = null;
                }
                return appBuilder_;
            }

            private User user_ = null;

            private SingleFieldBuilderV3<
                    User, User.Builder, UserOrBuilder> userBuilder_;

            /**
             * <pre>
             * 用户数据
             * </pre>
             */
            @Override
            public boolean hasUser() {
                // As with auth, true once a field builder exists, even if nothing was set on it.
                return userBuilder_ != null || user_ != null;
            }

            /**
             * <pre>
             * 用户数据
             * </pre>
             */
            @Override
            public User getUser() {
                if (userBuilder_ == null) {
                    return user_ == null ? User.getDefaultInstance() : user_;
                } else {
                    return userBuilder_.getMessage();
                }
            }

            /**
             * <pre>
             * 用户数据
             * </pre>
             */
            public Builder setUser(User value) {
                if (userBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    user_ = value;
                    onChanged();
                } else {
                    userBuilder_.setMessage(value);
                }

                return this;
            }

            /**
             * <pre>
             * 用户数据
             * </pre>
             */
            public Builder setUser(
                    User.Builder builderForValue) {
                if (userBuilder_ == null) {
                    user_ = builderForValue.build();
                    onChanged();
                } else {
                    userBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * <pre>
             * 用户数据
             * </pre>
             */
            public Builder mergeUser(User value) {
                // With no current value the argument is stored as is; otherwise both are merged
                // into a new message.
                if (userBuilder_ == null) {
                    if (user_ != null) {
                        user_ =
                                User.newBuilder(user_).mergeFrom(value).buildPartial();
                    } else {
                        user_ = value;
                    }
                    onChanged();
                } else {
                    userBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * <pre>
             * 用户数据
             * </pre>
             */
            public Builder clearUser() {
                if (userBuilder_ == null) {
                    user_ = null;
                    onChanged();
                } else {
                    // Dropping the field builder detaches any User.Builder handed out earlier.
                    user_ = null;
                    userBuilder_ = null;
                }

                return this;
            }

            /**
             * <pre>
             * 用户数据
             * </pre>
             */
            public User.Builder getUserBuilder() {

                // Marks the builder changed first, since edits through the returned builder bypass
                // the setters.
                onChanged();
                return getUserFieldBuilder().getBuilder();
            }

            /**
             * <pre>
             * 用户数据
             * </pre>
             */
            @Override
            public UserOrBuilder getUserOrBuilder() {
                if (userBuilder_ != null) {
                    return userBuilder_.getMessageOrBuilder();
                } else {
                    return user_ == null ?
                            User.getDefaultInstance() : user_;
                }
            }

            /**
             * <pre>
             * 用户数据
             * </pre>
             */
            private SingleFieldBuilderV3<
                    User, User.Builder, UserOrBuilder>
            getUserFieldBuilder() {
                // Same ownership rule as auth: after this runs, userBuilder_ holds the value and
                // user_ stays null.
                if (userBuilder_ == null) {
                    userBuilder_ = new SingleFieldBuilderV3<
                            User, User.Builder, UserOrBuilder>(
                            getUser(),
                            getParentForChildren(),
                            isClean());
                    user_ = null;
                }
                return userBuilder_;
            }

            private Object sVersion_ = "";

            @Override
            public String getSVersion() {
                // Same two-form caching as requestId_: the String read stores the converted String
                // in place of the s.
                Object ref = sVersion_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    sVersion_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
            getSVersionBytes() {
                Object ref = sVersion_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    sVersion_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setSVersion(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                sVersion_ = value;
                onChanged();
                return this;
            }

            public Builder clearSVersion() {

                // Resets to the default instance's value, matching what clear() sets.
                sVersion_ = SdkSettingRequest.getDefaultInstance().getSVersion();
                onChanged();
                return this;
            }

            public Builder setSVersionBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Same UTF-8 check as setRequestIdBytes, so getSVersion can convert the stored
                // bytes.
                SdkSettingRequest.checkByteStringIsUtf8(value);

                sVersion_ = value;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFieldsProto3(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            // rethrows a checked exception without declaring it
            private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        /**
         * Proto3 message with gender (field 1), age (field 2) and repeated keywords (field 3).
         * Gender and age are kept as raw ints, so numbers unknown to this build survive a parse
         * and re-serialize.
         */
        public static final class User extends GeneratedMessageV3 implements UserOrBuilder {

            public static final int AGE_FIELD_NUMBER = 2;

            public static final int GENDER_FIELD_NUMBER = 1;

            public static final int KEYWORDS_FIELD_NUMBER = 3;

            private static final long serialVersionUID = 0L;

            private static final User DEFAULT_INSTANCE = new User();

            private static final Parser<User> PARSER = new AbstractParser<User>() {
                public User parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                    return new User(input, extensionRegistry);
                }
            };

            /**
             * No bits are ever set here. Builder.buildPartial always stores 0.
             */
            private int bitField0_;

            private byte memoizedIsInitialized = -1;

            private int gender_;

            private int age_;

            private LazyStringList keywords_;

            private User(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
            }

            /**
             * Field defaults: gender and age start at 0, which is GeUnknow and AgUnknow.
             */
            private User() {
                this.gender_ = 0;
                this.age_ = 0;
                this.keywords_ = LazyStringArrayList.EMPTY;
            }

            public final UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            /**
             * Parsing constructor used by PARSER. A null extension registry is rejected with
             * NullPointerException before any input is read.
             */
            private User(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                this();
                try {
                    if (extensionRegistry == null) {
                        throw new NullPointerException();
                    }
                    boolean done = false;
                    UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                    // Bit value 4 records that keywords_ has been replaced by a list owned by this
                    // parse. Strings are only added after that replacement, never to the initial
                    // shared value.
                    int mutable_bitField0_ = 0;
                    while (!done) {
                        try {
                            try {
                                int tag = input.readTag();
                                // Field numbers start at 1, so tag 0 can never be a field and ends
                                // the loop.
                                if (tag == 0) {
                                    done = true;
                                } else if (tag == 8) {
                                    // Assigned without checking Gender, so a number such as 7 is
                                    // kept as-is and later reads as UNRECOGNIZED.
                                    this.gender_ = input.readEnum();
                                } else if (tag == 16) {
                                    this.age_ = input.readEnum();
                                } else if (tag == 26) {
                                    String s = input.readStringRequireUtf8();
                                    if ((mutable_bitField0_ & 4) != 4) {
                                        this.keywords_ = new LazyStringArrayList();
                                        mutable_bitField0_ |= 4;
                                    }
                                    this.keywords_.add(s);
                                } else if (!parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                            } catch (InvalidProtocolBufferException e) {
                                throw e.setUnfinishedMessage(this);
                            } catch (IOException e2) {
                                throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                            }
                        } catch (Throwable th) {
                            // On any failure the list and unknown fields are finalized the same
                            // way as on success. The half-filled object is then in a consistent
                            // state before the exception propagates.
                            if ((mutable_bitField0_ & 4) == 4) {
                                this.keywords_ = this.keywords_.getUnmodifiableView();
                            }
                            this.unknownFields = unknownFields.build();
                            makeExtensionsImmutable();
                            throw th;
                        }
                    }
                    if ((mutable_bitField0_ & 4) == 4) {
                        this.keywords_ = this.keywords_.getUnmodifiableView();
                    }
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_bidding_SdkSettingRequest_User_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_bidding_SdkSettingRequest_User_fieldAccessorTable.ensureFieldAccessorsInitialized(User.class, Builder.class);
            }

            public int getGenderValue() {
                return this.gender_;
            }

            /**
             * Numbers outside the enum map to UNRECOGNIZED. Calling getNumber() on that throws, so
             * callers that need the raw number must use getGenderValue().
             */
            public Gender getGender() {
                Gender result = Gender.valueOf(this.gender_);
                return result == null ? Gender.UNRECOGNIZED : result;
            }

            public int getAgeValue() {
                return this.age_;
            }

            public Age getAge() {
                Age result = Age.valueOf(this.age_);
                return result == null ? Age.UNRECOGNIZED : result;
            }

            public ProtocolStringList getKeywordsList() {
                return this.keywords_;
            }

            public int getKeywordsCount() {
                return this.keywords_.size();
            }

            public String getKeywords(int index) {
                return this.keywords_.get(index);
            }

            public ByteString getKeywordsBytes(int index) {
                return this.keywords_.getByteString(index);
            }

            /**
             * User has no required fields, so the answer is always true once computed. The 0
             * branch can never be taken.
             */
            public final boolean isInitialized() {
                byte isInitialized = this.memoizedIsInitialized;
                if (isInitialized == 1) {
                    return true;
                }
                if (isInitialized == 0) {
                    return false;
                }
                this.memoizedIsInitialized = 1;
                return true;
            }

            /**
             * Proto3 rule: gender and age equal to 0 are not written, so an unset field and an
             * explicit 0 produce the same bytes. Keywords are written in list order, one tag per
             * element.
             */
            public void writeTo(CodedOutputStream output) throws IOException {
                if (this.gender_ != Gender.GeUnknow.getNumber()) {
                    output.writeEnum(1, this.gender_);
                }
                if (this.age_ != Age.AgUnknow.getNumber()) {
                    output.writeEnum(2, this.age_);
                }
                for (int i = 0; i < this.keywords_.size(); i++) {
                    GeneratedMessageV3.writeString(output, 3, this.keywords_.getRaw(i));
                }
                this.unknownFields.writeTo(output);
            }

            /**
             * memoizedSize of -1 means not computed. The cached value is never invalidated, which
             * relies on the message being immutable after construction.
             */
            public int getSerializedSize() {
                int size = this.memoizedSize;
                if (size != -1) {
                    return size;
                }
                int serializedSize;
                if (this.gender_ != Gender.GeUnknow.getNumber()) {
                    serializedSize = 0 + CodedOutputStream.computeEnumSize(1, this.gender_);
                } else {
                    serializedSize = 0;
                }
                if (this.age_ != Age.AgUnknow.getNumber()) {
                    serializedSize += CodedOutputStream.computeEnumSize(2, this.age_);
                }
                int dataSize = 0;
                for (int i = 0; i < this.keywords_.size(); i++) {
                    dataSize += computeStringSizeNoTag(this.keywords_.getRaw(i));
                }
                int size3 = serializedSize + dataSize;
                // Every keyword tag (26) fits in one byte, hence one extra byte per element. For
                // keywords "ab" and "c": (1+2) + (1+1) = 5 data bytes, plus 2 tag bytes = 7.
                int i2 = size3 + (getKeywordsList().size() * 1);
                size = i2 + this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }

            public boolean equals(Object obj) {
                boolean z = true;
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof User)) {
                    return super.equals(obj);
                }
                User other = (User) obj;
                if (!((((this.gender_ == other.gender_) && (this.age_ == other.age_)) && getKeywordsList().equals(other.getKeywordsList())) && this.unknownFields.equals(other.unknownFields))) {
                    z = false;
                }
                return z;
            }

            /**
             * A hash of 0 marks not cached. A message whose hash really is 0 gets recomputed on
             * every call. Each field mixes in 37 * field number, then 53 * value.
             */
            public int hashCode() {
                if (this.memoizedHashCode != 0) {
                    return this.memoizedHashCode;
                }
                int hash = ((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + this.gender_) * 37) + 2) * 53) + this.age_;
                // Keywords are mixed in only when non-empty, which keeps the hash of a message
                // with no keywords independent of the list object.
                if (getKeywordsCount() > 0) {
                    hash = (((hash * 37) + 3) * 53) + getKeywordsList().hashCode();
                }
                hash = (hash * 29) + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }

            /**
             * Every parseFrom overload delegates to PARSER. The InputStream and v variants go
             * through be so IOExceptions are surfaced as declared.
             */
            public static User parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static User parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static User parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static User parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static User parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static User parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static User parseFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static User parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static User parseDelimitedFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
            }

            public static User parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }

            public static User parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static User parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public Builder newBuilderForType() {
                return newBuilder();
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static Builder newBuilder(User prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            /**
             * The default instance has nothing to copy, so it skips mergeFrom and gets a fresh
             * Builder.
             */
            public Builder toBuilder() {
                return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
            }

            protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                return new Builder(parent);
            }

            public static User getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Parser<User> parser() {
                return PARSER;
            }

            public Parser<User> getParserForType() {
                return PARSER;
            }

            public User getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Builder bit 4 in bitField0_ means keywords_ is a private copy this builder may
             * modify. Any list without it is treated as shared and copied before the first write.
             */
            public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements UserOrBuilder {

                private int bitField0_;

                private com.google.protobuf.LazyStringList keywords_ = com.google.protobuf.LazyStringArrayList.EMPTY;

                private int age_ = 0;

                private int gender_ = 0;

                public static final Descriptors.Descriptor getDescriptor() {
                    return internal_static_bidding_SdkSettingRequest_User_descriptor;
                }

                protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    return internal_static_bidding_SdkSettingRequest_User_fieldAccessorTable.ensureFieldAccessorsInitialized(User.class, Builder.class);
                }

                private Builder() {
                    this.gender_ = 0;
                    this.age_ = 0;
                    this.keywords_ = LazyStringArrayList.EMPTY;
                    maybeForceBuilderInitialization();
                }

                private Builder(GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    this.gender_ = 0;
                    this.age_ = 0;
                    this.keywords_ = LazyStringArrayList.EMPTY;
                    maybeForceBuilderInitialization();
                }

                private void maybeForceBuilderInitialization() {
                    if (User.alwaysUseFieldBuilders) {
                    }
                }

                public Builder clear() {
                    super.clear();
                    this.gender_ = 0;
                    this.age_ = 0;
                    this.keywords_ = LazyStringArrayList.EMPTY;
                    // -5 is ~4, so this clears only the keywords ownership bit (…11111011).
                    this.bitField0_ &= -5;
                    return this;
                }

                public Descriptors.Descriptor getDescriptorForType() {
                    return internal_static_bidding_SdkSettingRequest_User_descriptor;
                }

                public User getDefaultInstanceForType() {
                    return User.getDefaultInstance();
                }

                public User build() {
                    User result = buildPartial();
                    if (result.isInitialized()) {
                        return result;
                    }
                    throw newUninitializedMessageException(result);
                }

                /**
                 * Ownership of the keywords list passes to the result, and the bit is cleared. A
                 * later add on this builder then copies first, so the built message never sees
                 * further changes.
                 */
                public User buildPartial() {
                    User result = new User(this);
                    int from_bitField0_ = this.bitField0_;
                    result.gender_ = this.gender_;
                    result.age_ = this.age_;
                    if ((this.bitField0_ & 4) == 4) {
                        this.keywords_ = this.keywords_.getUnmodifiableView();
                        this.bitField0_ &= -5;
                    }
                    result.keywords_ = this.keywords_;
                    result.bitField0_ = 0;
                    onBuilt();
                    return result;
                }

                public Builder clone() {
                    return super.clone();
                }

                public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                    return super.setField(field, value);
                }

                public Builder clearField(Descriptors.FieldDescriptor field) {
                    return super.clearField(field);
                }

                public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                    return super.clearOneof(oneof);
                }

                public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                    return super.setRepeatedField(field, index, value);
                }

                public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                    return super.addRepeatedField(field, value);
                }

                public Builder mergeFrom(Message other) {
                    if (other instanceof User) {
                        return mergeFrom((User) other);
                    }
                    super.mergeFrom(other);
                    return this;
                }

                /**
                 * Scalars are merged only when non-zero, so merging a message with gender 0 never
                 * resets a gender already set here.
                 */
                public Builder mergeFrom(User other) {
                    if (other != User.getDefaultInstance()) {
                        if (other.gender_ != 0) {
                            setGenderValue(other.getGenderValue());
                        }
                        if (other.age_ != 0) {
                            setAgeValue(other.getAgeValue());
                        }
                        if (!other.keywords_.isEmpty()) {
                            // An empty local list simply adopts the other message's list without
                            // copying. Clearing bit 4 forces a copy before the next local write.
                            if (this.keywords_.isEmpty()) {
                                this.keywords_ = other.keywords_;
                                this.bitField0_ &= -5;
                            } else {
                                ensureKeywordsIsMutable();
                                this.keywords_.addAll(other.keywords_);
                            }
                            onChanged();
                        }
                        mergeUnknownFields(other.unknownFields);
                        onChanged();
                    }
                    return this;
                }

                public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                    try {
                        User parsedMessage = null;
                        User result;
                        try {
                            try {
                                result = User.PARSER.parsePartialFrom(input, extensionRegistry);
                            } catch (InvalidProtocolBufferException e) {
                                parsedMessage = (User) e.getUnfinishedMessage();
                                throw e.unwrapIOException();
                            }
                        } catch (Throwable th) {
                            // Keep whatever was read before the failure.
                            if (parsedMessage != null) {
                                mergeFrom(parsedMessage);
                            }
                            throw th;
                        }
                        // result is only read when parsePartialFrom returned normally; on failure
                        // the catch path above has already rethrown.
                        if (result != null) {
                            mergeFrom(result);
                        }
                        return this;
                    } catch (Throwable undeclared$) {
                        throw rethrow$(undeclared$);
                    }
                }

                public int getGenderValue() {
                    return this.gender_;
                }

                /**
                 * Accepts any int, including numbers not in Gender. getGender() then reports
                 * UNRECOGNIZED.
                 */
                public Builder setGenderValue(int value) {
                    this.gender_ = value;
                    onChanged();
                    return this;
                }

                public Gender getGender() {
                    Gender result = Gender.valueOf(this.gender_);
                    return result == null ? Gender.UNRECOGNIZED : result;
                }

                /**
                 * Null is rejected. Passing UNRECOGNIZED throws IllegalArgumentException from
                 * getNumber().
                 */
                public Builder setGender(Gender value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.gender_ = value.getNumber();
                    onChanged();
                    return this;
                }

                public Builder clearGender() {
                    this.gender_ = 0;
                    onChanged();
                    return this;
                }

                public int getAgeValue() {
                    return this.age_;
                }

                public Builder setAgeValue(int value) {
                    this.age_ = value;
                    onChanged();
                    return this;
                }

                public Age getAge() {
                    Age result = Age.valueOf(this.age_);
                    return result == null ? Age.UNRECOGNIZED : result;
                }

                public Builder setAge(Age value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.age_ = value.getNumber();
                    onChanged();
                    return this;
                }

                public Builder clearAge() {
                    this.age_ = 0;
                    onChanged();
                    return this;
                }

                /**
                 * Copies the current list the first time it is modified after creation, clear,
                 * adoption or build. That copy is what keeps lists shared with messages unchanged.
                 */
                private void ensureKeywordsIsMutable() {
                    if ((this.bitField0_ & 4) != 4) {
                        this.keywords_ = new LazyStringArrayList(this.keywords_);
                        this.bitField0_ |= 4;
                    }
                }

                public ProtocolStringList getKeywordsList() {
                    return this.keywords_.getUnmodifiableView();
                }

                public int getKeywordsCount() {
                    return this.keywords_.size();
                }

                public String getKeywords(int index) {
                    return this.keywords_.get(index);
                }

                public ByteString getKeywordsBytes(int index) {
                    return this.keywords_.getByteString(index);
                }

                public Builder setKeywords(int index, String value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureKeywordsIsMutable();
                    this.keywords_.set(index, value);
                    onChanged();
                    return this;
                }

                public Builder addKeywords(String value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureKeywordsIsMutable();
                    this.keywords_.add(value);
                    onChanged();
                    return this;
                }

                public Builder addAllKeywords(Iterable<String> values) {
                    ensureKeywordsIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.keywords_);
                    onChanged();
                    return this;
                }

                public Builder clearKeywords() {
                    // Resets to the initial shared value and drops ownership, so the old list is
                    // not modified afterwards.
                    this.keywords_ = LazyStringArrayList.EMPTY;
                    this.bitField0_ &= -5;
                    onChanged();
                    return this;
                }

                /**
                 * Bytes that are not valid UTF-8 are rejected before the list is touched, so a
                 * failed call leaves the builder unchanged.
                 */
                public Builder addKeywordsBytes(ByteString value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    User.checkByteStringIsUtf8(value);
                    ensureKeywordsIsMutable();
                    this.keywords_.add(value);
                    onChanged();
                    return this;
                }

                public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                    return super.setUnknownFieldsProto3(unknownFields);
                }

                public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }

                /**
                 * No required fields, so build() never throws for an uninitialized message.
                 */
                public final boolean isInitialized() {
                    return true;
                }

                // Rethrows any throwable, checked ones included, without declaring it.
                private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            }

            /**
             * Wire numbers 0..5. UNRECOGNIZED (-1) stands for any other number read from input and
             * has no number of its own.
             */
            public enum Age implements ProtocolMessageEnum {
                AgUnknow(0),
                Age_0(1),
                Age_18(2),
                Age_25(3),
                Age_35(4),
                Age_45(5),
                UNRECOGNIZED(-1);

                public static final int AgUnknow_VALUE = 0;
                public static final int Age_0_VALUE = 1;
                public static final int Age_18_VALUE = 2;
                public static final int Age_25_VALUE = 3;
                public static final int Age_35_VALUE = 4;
                public static final int Age_45_VALUE = 5;
                private static final Internal.EnumLiteMap<Age> internalValueMap = new Internal.EnumLiteMap<Age>() {
                    public Age findValueByNumber(int number) {
                        return Age.forNumber(number);
                    }
                };
                /**
                 * values() clones the array on every call, so it is cached once for valueOf(y.e).
                 */
                private static final Age[] VALUES = values();
                private final int value;

                public final int getNumber() {
                    if (this != UNRECOGNIZED) {
                        return this.value;
                    }
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                }

                @Deprecated
                public static Age valueOf(int value) {
                    return forNumber(value);
                }

                /**
                 * Returns null for any number outside 0..5. Callers in User map that null to
                 * UNRECOGNIZED.
                 */
                public static Age forNumber(int value) {
                    switch (value) {
                        case 0:
                            return AgUnknow;
                        case 1:
                            return Age_0;
                        case 2:
                            return Age_18;
                        case 3:
                            return Age_25;
                        case 4:
                            return Age_35;
                        case 5:
                            return Age_45;
                        default:
                            return null;
                    }
                }

                public static Internal.EnumLiteMap<Age> internalGetValueMap() {
                    return internalValueMap;
                }

                public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                    return getDescriptor().getValues().get(ordinal());
                }

                public final Descriptors.EnumDescriptor getDescriptorForType() {
                    return getDescriptor();
                }

                public static final Descriptors.EnumDescriptor getDescriptor() {
                    // Age is taken at index 1 and Gender at index 0 of the same list. Reordering
                    // the enums in the schema requires changing both indexes.
                    return User.getDescriptor().getEnumTypes().get(1);
                }

                public static Age valueOf(Descriptors.EnumValueDescriptor desc) {
                    if (desc.getType() == getDescriptor()) {
                        // -1 maps to UNRECOGNIZED. Any other value indexes VALUES directly, so
                        // constant declaration order must match the schema order.
                        if (desc.getIndex() == -1) {
                            return UNRECOGNIZED;
                        }
                        return VALUES[desc.getIndex()];
                    }
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                }

                private Age(int value) {
                    this.value = value;
                }
            }

            /**
             * Wire numbers 0..2, with UNRECOGNIZED covering any other number read from input.
             */
            public enum Gender implements ProtocolMessageEnum {
                GeUnknow(0),
                Male(1),
                Female(2),
                UNRECOGNIZED(-1);

                public static final int Female_VALUE = 2;
                public static final int GeUnknow_VALUE = 0;
                public static final int Male_VALUE = 1;
                private static final Internal.EnumLiteMap<Gender> internalValueMap = new Internal.EnumLiteMap<Gender>() {
                    public Gender findValueByNumber(int number) {
                        return Gender.forNumber(number);
                    }
                };
                private static final Gender[] VALUES = values();
                private final int value;

                public final int getNumber() {
                    if (this != UNRECOGNIZED) {
                        return this.value;
                    }
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                }

                @Deprecated
                public static Gender valueOf(int value) {
                    return forNumber(value);
                }

                /**
                 * Returns null for any number outside 0..2.
                 */
                public static Gender forNumber(int value) {
                    switch (value) {
                        case 0:
                            return GeUnknow;
                        case 1:
                            return Male;
                        case 2:
                            return Female;
                        default:
                            return null;
                    }
                }

                public static Internal.EnumLiteMap<Gender> internalGetValueMap() {
                    return internalValueMap;
                }

                public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                    return getDescriptor().getValues().get(ordinal());
                }

                public final Descriptors.EnumDescriptor getDescriptorForType() {
                    return getDescriptor();
                }

                public static final Descriptors.EnumDescriptor getDescriptor() {
                    return User.getDescriptor().getEnumTypes().get(0);
                }

                public static Gender valueOf(Descriptors.EnumValueDescriptor desc) {
                    if (desc.getType() == getDescriptor()) {
                        if (desc.getIndex() == -1) {
                            return UNRECOGNIZED;
                        }
                        return VALUES[desc.getIndex()];
                    }
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                }

                private Gender(int value) {
                    this.value = value;
                }
            }

            // Rethrows any throwable, checked ones included, without declaring it.
            private static <T extends Throwable> RuntimeException rethrow$(Throwable th) throws T {
                throw (T) th;
            }

            @java.lang.Override
            @SuppressWarnings({"unused"})
            protected java.lang.Object newInstance(
                UnusedPrivateParameter unused) {
              return new User();
            }
        }

        public static final class App extends
            GeneratedMessageV3 implements
            AppOrBuilder {

            private static final long serialVersionUID = 0L;

            private static final App DEFAULT_INSTANCE = new App();

            /**
             * Parsing goes through the parsing constructor. parsePartialFrom does no required-field
             * check, which App would pass anyway.
             */
            private static final Parser<App> PARSER = new AbstractParser<App>() {
              @Override
              public App parsePartialFrom(
                  CodedInputStream input,
                  ExtensionRegistryLite extensionRegistry) {
                return new App(input, extensionRegistry);
              }
            };

            private App(GeneratedMessageV3.Builder<?> builder) {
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
            public final UnknownFieldSet
            getUnknownFields() {
              return this.unknownFields;
            }

            private App(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                {
              this();
              try {
                // A null registry is rejected before any input is read. The outer catch rethrows the
                // NullPointerException unchanged.
                if (extensionRegistry == null) {
                  throw new NullPointerException();
                }
                UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
                try {
                  boolean done = false;
                  // Each pass reads one tag and stores the value for that field. A later value for the
                  // same field replaces an earlier one. For example, field 3 gives (3 << 3) | 2 = 26, so
                  // case 26 fills packageName_.
                  while (!done) {
                    // Tags are (field number << 3) | 2 for length-delimited strings.
                    int tag = input.readTag();
                    switch (tag) {
                      // Tag 0 means no more tags can be read, so the loop ends with every field read so
                      // far kept.
                      case 0:
                        done = true;
                        break;
                      case 10: {
                        String s = input.readStringRequireUtf8();

                        id_ = s;
                        break;
                      }
                      case 18: {
                        String s = input.readStringRequireUtf8();

                        name_ = s;
                        break;
                      }
                      case 26: {
                        String s = input.readStringRequireUtf8();

                        packageName_ = s;
                        break;
                      }
                      case 34: {
                        String s = input.readStringRequireUtf8();

                        version_ = s;
                        break;
                      }
                      case 42: {
                        String s = input.readStringRequireUtf8();

                        channel_ = s;
                        break;
                      }
                      case 50: {
                        String s = input.readStringRequireUtf8();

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
                } catch (InvalidProtocolBufferException e) {
                  throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                  throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                } finally {
                  this.unknownFields = unknownFields.build();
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
            public static final Descriptors.Descriptor
            getDescriptor() {
              return SdkSettingRequestOuterClass.internal_static_bidding_SdkSettingRequest_App_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
              return SdkSettingRequestOuterClass.internal_static_bidding_SdkSettingRequest_App_fieldAccessorTable
                  .ensureFieldAccessorsInitialized(
                      App.class, Builder.class);
            }

            public static final int ID_FIELD_NUMBER = 1;

            /**
             * This holds either a String or a ByteString value for the same text. Each getter below swaps in the
             * form it returns, so repeated calls of one getter convert only once. volatile makes the
             * swap visible across threads. Either form yields equal results from getId and getIdBytes.
             */
            private volatile Object id_;

            public String getId() {
              Object ref = id_;
              if (ref instanceof String) {
                return (String) ref;
              } else {
                ByteString bs =
                    (ByteString) ref;
                String s = bs.toStringUtf8();
                id_ = s;
                return s;
              }
            }

            public ByteString
            getIdBytes() {
              Object ref = id_;
              if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8(
                        (String) ref);
                id_ = b;
                return b;
              } else {
                return (ByteString) ref;
              }
            }

            public static final int NAME_FIELD_NUMBER = 2;

            private volatile Object name_;

            public String getName() {
              Object ref = name_;
              if (ref instanceof String) {
                return (String) ref;
              } else {
                ByteString bs =
                    (ByteString) ref;
                String s = bs.toStringUtf8();
                name_ = s;
                return s;
              }
            }

            public ByteString
            getNameBytes() {
              Object ref = name_;
              if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8(
                        (String) ref);
                name_ = b;
                return b;
              } else {
                return (ByteString) ref;
              }
            }

            public static final int PACKAGE_NAME_FIELD_NUMBER = 3;

            private volatile Object packageName_;

            public String getPackageName() {
              Object ref = packageName_;
              if (ref instanceof String) {
                return (String) ref;
              } else {
                ByteString bs =
                    (ByteString) ref;
                String s = bs.toStringUtf8();
                packageName_ = s;
                return s;
              }
            }

            public ByteString
            getPackageNameBytes() {
              Object ref = packageName_;
              if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8(
                        (String) ref);
                packageName_ = b;
                return b;
              } else {
                return (ByteString) ref;
              }
            }

            public static final int VERSION_FIELD_NUMBER = 4;

            private volatile Object version_;

            public String getVersion() {
              Object ref = version_;
              if (ref instanceof String) {
                return (String) ref;
              } else {
                ByteString bs =
                    (ByteString) ref;
                String s = bs.toStringUtf8();
                version_ = s;
                return s;
              }
            }

            public ByteString
            getVersionBytes() {
              Object ref = version_;
              if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8(
                        (String) ref);
                version_ = b;
                return b;
              } else {
                return (ByteString) ref;
              }
            }

            public static final int CHANNEL_FIELD_NUMBER = 5;

            private volatile Object channel_;

            public String getChannel() {
              Object ref = channel_;
              if (ref instanceof String) {
                return (String) ref;
              } else {
                ByteString bs =
                    (ByteString) ref;
                String s = bs.toStringUtf8();
                channel_ = s;
                return s;
              }
            }

            public ByteString
            getChannelBytes() {
              Object ref = channel_;
              if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8(
                        (String) ref);
                channel_ = b;
                return b;
              } else {
                return (ByteString) ref;
              }
            }

            public static final int SDK_VERSION_FIELD_NUMBER = 6;

            private volatile Object sdkVersion_;

            public String getSdkVersion() {
              Object ref = sdkVersion_;
              if (ref instanceof String) {
                return (String) ref;
              } else {
                ByteString bs =
                    (ByteString) ref;
                String s = bs.toStringUtf8();
                sdkVersion_ = s;
                return s;
              }
            }

            public ByteString
            getSdkVersionBytes() {
              Object ref = sdkVersion_;
              if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8(
                        (String) ref);
                sdkVersion_ = b;
                return b;
              } else {
                return (ByteString) ref;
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
            public void writeTo(CodedOutputStream output)
                throws IOException {
              // Each field is written only when c() on its byte form is false. getSerializedSize uses
              // the same test, in the same field order, so the size it reports matches what is written
              // here. Calling getIdBytes first also leaves id_ in byte form before writeString reads it.
              if (!getIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, id_);
              }
              if (!getNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, name_);
              }
              if (!getPackageNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, packageName_);
              }
              if (!getVersionBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, version_);
              }
              if (!getChannelBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, channel_);
              }
              if (!getSdkVersionBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 6, sdkVersion_);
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
              if (!getIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, id_);
              }
              if (!getNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, name_);
              }
              if (!getPackageNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, packageName_);
              }
              if (!getVersionBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, version_);
              }
              if (!getChannelBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(5, channel_);
              }
              if (!getSdkVersionBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(6, sdkVersion_);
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
 throws InvalidProtocolBufferException {
              return PARSER.parseFrom(data);
            }

            public static App parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
 throws InvalidProtocolBufferException {
              return PARSER.parseFrom(data, extensionRegistry);
            }

            public static App parseFrom(
                ByteString data)
 throws InvalidProtocolBufferException {
              return PARSER.parseFrom(data);
            }

            public static App parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
 throws InvalidProtocolBufferException {
              return PARSER.parseFrom(data, extensionRegistry);
            }

            public static App parseFrom(
                byte[] data)
 throws InvalidProtocolBufferException {
              return PARSER.parseFrom(data);
            }

            public static App parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
 throws InvalidProtocolBufferException {
              return PARSER.parseFrom(data, extensionRegistry);
            }

            public static App parseFrom(
                InputStream input)
                throws IOException {
              return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static App parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
              return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            /**
             * Reads a size prefix first, then exactly one App of that length, so several messages can
             * follow each other in one stream.
             */
            public static App parseDelimitedFrom(InputStream input)
                throws IOException {
              return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
            }

            public static App parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
              return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }

            public static App parseFrom(
                CodedInputStream input)
                throws IOException {
              return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static App parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
              return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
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
                GeneratedMessageV3.BuilderParent parent) {
              Builder builder = new Builder(parent);
              return builder;
            }

            public static App getDefaultInstance() {
              return DEFAULT_INSTANCE;
            }

            public static Parser<App> parser() {
              return PARSER;
            }

            @Override
            public Parser<App> getParserForType() {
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

            /**
             * Mutable counterpart of App. Its fields are plain rather than volatile, and each
             * starts as "".
             */
            public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements AppOrBuilder {

                private Object id_ = "";

                private Object name_ = "";

                private Object packageName_ = "";

                private Object version_ = "";

                private Object channel_ = "";

                private Object sdkVersion_ = "";

                public static final Descriptors.Descriptor getDescriptor() {
                    return SdkSettingRequestOuterClass.internal_static_bidding_SdkSettingRequest_App_descriptor;
                }

                protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    return SdkSettingRequestOuterClass.internal_static_bidding_SdkSettingRequest_App_fieldAccessorTable.ensureFieldAccessorsInitialized(App.class, App.Builder.class);
                }

                private Builder() {
                    this.maybeForceBuilderInitialization();
                }

                private Builder(GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    this.maybeForceBuilderInitialization();
                }

                private void maybeForceBuilderInitialization() {
                    boolean alwaysUseFieldBuilders = App.alwaysUseFieldBuilders;
                }

                /**
                 * Resets all six fields to "" after the base clear. A field added to App must also
                 * be reset here, or its value survives clear.
                 */
                public App.Builder clear() {
                    super.clear();
                    this.id_ = "";
                    this.name_ = "";
                    this.packageName_ = "";
                    this.version_ = "";
                    this.channel_ = "";
                    this.sdkVersion_ = "";
                    return this;
                }

                public Descriptors.Descriptor getDescriptorForType() {
                    return SdkSettingRequestOuterClass.internal_static_bidding_SdkSettingRequest_App_descriptor;
                }

                public App getDefaultInstanceForType() {
                    return App.getDefaultInstance();
                }

                /**
                 * Differs from buildPartial only in failing when the new App reports it is not
                 * initialized.
                 */
                public App build() {
                    App result = this.buildPartial();
                    if(!result.isInitialized()) {
                        throw newUninitializedMessageException(result);
                    } else {
                        return result;
                    }
                }

                /**
                 * Copies each field reference as it stands, String or ByteString, with no conversion. No
                 * initialization check is made here. onBuilt runs only after all six copies.
                 */
                public App buildPartial() {
                    App result = new App(this);
                    result.id_ = this.id_;
                    result.name_ = this.name_;
                    result.packageName_ = this.packageName_;
                    result.version_ = this.version_;
                    result.channel_ = this.channel_;
                    result.sdkVersion_ = this.sdkVersion_;
                    this.onBuilt();
                    return result;
                }

                public App.Builder clone() {
                    return super.clone();
                }

                public App.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                    return super.setField(field, value);
                }

                public App.Builder clearField(Descriptors.FieldDescriptor field) {
                    return super.clearField(field);
                }

                public App.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                    return super.clearOneof(oneof);
                }

                public App.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                    return super.setRepeatedField(field, index, value);
                }

                public App.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                    return super.addRepeatedField(field, value);
                }

                /**
                 * App values take the typed merge with its empty-string rule. Any other message
                 * goes through the base merge.
                 */
                public App.Builder mergeFrom(Message other) {
                    if(other instanceof App) {
                        return this.mergeFrom((App)other);
                    } else {
                        super.mergeFrom(other);
                        return this;
                    }
                }

                public App.Builder mergeFrom(App other) {
                    // Merging the default instance changes nothing, so the method returns before
                    // reading any field.
                    if(other == App.getDefaultInstance()) {
                        return this;
                    } else {
                        // An empty string in other counts as not set and never overwrites, so a
                        // merge can never clear a field. Name "a" here merged with "" from other
                        // stays "a". The raw field is copied, so whichever form other holds,
                        // String or ByteString, is kept without conversion.
                        if(!other.getId().isEmpty()) {
                            this.id_ = other.id_;
                            this.onChanged();
                        }

                        if(!other.getName().isEmpty()) {
                            this.name_ = other.name_;
                            this.onChanged();
                        }

                        if(!other.getPackageName().isEmpty()) {
                            this.packageName_ = other.packageName_;
                            this.onChanged();
                        }

                        if(!other.getVersion().isEmpty()) {
                            this.version_ = other.version_;
                            this.onChanged();
                        }

                        if(!other.getChannel().isEmpty()) {
                            this.channel_ = other.channel_;
                            this.onChanged();
                        }

                        if(!other.getSdkVersion().isEmpty()) {
                            this.sdkVersion_ = other.sdkVersion_;
                            this.onChanged();
                        }

                        // Unknown fields from other are kept. onChanged runs here even when no
                        // known field was copied.
                        this.mergeUnknownFields(other.unknownFields);
                        this.onChanged();
                        return this;
                    }
                }

                public App.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                    try {
                        App parsedMessage = null;
                        App result;
                        try {
                            try {
                                if(false) {
                                    throw (InvalidProtocolBufferException)null;
                                }
                                result = App.PARSER.parsePartialFrom(input, extensionRegistry);
                            } catch (InvalidProtocolBufferException e) {
                                // Keep whatever was parsed before the error, then rethrow its cause
                                parsedMessage = (App)e.getUnfinishedMessage();
                                throw e.unwrapIOException();
                            }
                        } catch (Throwable t) {
                            // Anything parsed before the failure is merged into this builder
                            // before the throwable leaves. A failed parse can therefore still
                            // leave this builder partly changed.
                            if(parsedMessage != null) {
                                this.mergeFrom(parsedMessage);
                            }
                            throw t;
                        }
                        // Only a successful parse gets here. The result goes through the typed
                        // merge, so its empty strings leave this builder's values untouched.
                        if(result != null) {
                            this.mergeFrom(result);
                        }
                        return this;
                    } catch (Throwable undeclared) {
                        // Checked throwables pass through as they are. The generic cast in
                        // rethrow$ lets them leave a method that declares none.
                        throw rethrow$(undeclared);
                    }
                }

                public String getId() {
                    // id_ holds either a String or a ByteString value. When it holds a ByteString value, the first
                    // getId converts it and caches the String in its place. A later getIdBytes
                    // converts back and replaces it again, so alternating the two calls converts
                    // every time.
                    Object ref = this.id_;
                    if(!(ref instanceof String)) {
                        ByteString bs = (ByteString)ref;
                        String s = bs.toStringUtf8();
                        this.id_ = s;
                        return s;
                    } else {
                        return (String)ref;
                    }
                }

                public ByteString getIdBytes() {
                    Object ref = this.id_;
                    if(ref instanceof String) {
                        ByteString b = ByteString.copyFromUtf8((String)ref);
                        this.id_ = b;
                        return b;
                    } else {
                        return (ByteString)ref;
                    }
                }

                /**
                 * Null is rejected before the field or the change notification is touched.
                 */
                public App.Builder setId(String value) {
                    if(value == null) {
                        throw new NullPointerException();
                    } else {
                        this.id_ = value;
                        this.onChanged();
                        return this;
                    }
                }

                /**
                 * Takes the value from App's default instance rather than from a literal, so a
                 * cleared field matches what the default reports.
                 */
                public App.Builder clearId() {
                    this.id_ = App.getDefaultInstance().getId();
                    this.onChanged();
                    return this;
                }

                /**
                 * The value is stored only after App.checkByteStringIsUtf8 returns. If that call
                 * throws, id_ is left as it was and no change is signalled.
                 */
                public App.Builder setIdBytes(ByteString value) {
                    if(value == null) {
                        throw new NullPointerException();
                    } else {
                        App.checkByteStringIsUtf8(value);
                        this.id_ = value;
                        this.onChanged();
                        return this;
                    }
                }

                /**
                 * Same String and s caching as getId. Every later getter and bytes getter in this
                 * builder repeats it for its own field.
                 */
                public String getName() {
                    Object ref = this.name_;
                    if(!(ref instanceof String)) {
                        ByteString bs = (ByteString)ref;
                        String s = bs.toStringUtf8();
                        this.name_ = s;
                        return s;
                    } else {
                        return (String)ref;
                    }
                }

                public ByteString getNameBytes() {
                    Object ref = this.name_;
                    if(ref instanceof String) {
                        ByteString b = ByteString.copyFromUtf8((String)ref);
                        this.name_ = b;
                        return b;
                    } else {
                        return (ByteString)ref;
                    }
                }

                public App.Builder setName(String value) {
                    if(value == null) {
                        throw new NullPointerException();
                    } else {
                        this.name_ = value;
                        this.onChanged();
                        return this;
                    }
                }

                public App.Builder clearName() {
                    this.name_ = App.getDefaultInstance().getName();
                    this.onChanged();
                    return this;
                }

                public App.Builder setNameBytes(ByteString value) {
                    if(value == null) {
                        throw new NullPointerException();
                    } else {
                        App.checkByteStringIsUtf8(value);
                        this.name_ = value;
                        this.onChanged();
                        return this;
                    }
                }

                public String getPackageName() {
                    Object ref = this.packageName_;
                    if(!(ref instanceof String)) {
                        ByteString bs = (ByteString)ref;
                        String s = bs.toStringUtf8();
                        this.packageName_ = s;
                        return s;
                    } else {
                        return (String)ref;
                    }
                }

                public ByteString getPackageNameBytes() {
                    Object ref = this.packageName_;
                    if(ref instanceof String) {
                        ByteString b = ByteString.copyFromUtf8((String)ref);
                        this.packageName_ = b;
                        return b;
                    } else {
                        return (ByteString)ref;
                    }
                }

                public App.Builder setPackageName(String value) {
                    if(value == null) {
                        throw new NullPointerException();
                    } else {
                        this.packageName_ = value;
                        this.onChanged();
                        return this;
                    }
                }

                public App.Builder clearPackageName() {
                    this.packageName_ = App.getDefaultInstance().getPackageName();
                    this.onChanged();
                    return this;
                }

                public App.Builder setPackageNameBytes(ByteString value) {
                    if(value == null) {
                        throw new NullPointerException();
                    } else {
                        App.checkByteStringIsUtf8(value);
                        this.packageName_ = value;
                        this.onChanged();
                        return this;
                    }
                }

                public String getVersion() {
                    Object ref = this.version_;
                    if(!(ref instanceof String)) {
                        ByteString bs = (ByteString)ref;
                        String s = bs.toStringUtf8();
                        this.version_ = s;
                        return s;
                    } else {
                        return (String)ref;
                    }
                }

                public ByteString getVersionBytes() {
                    Object ref = this.version_;
                    if(ref instanceof String) {
                        ByteString b = ByteString.copyFromUtf8((String)ref);
                        this.version_ = b;
                        return b;
                    } else {
                        return (ByteString)ref;
                    }
                }

                public App.Builder setVersion(String value) {
                    if(value == null) {
                        throw new NullPointerException();
                    } else {
                        this.version_ = value;
                        this.onChanged();
                        return this;
                    }
                }

                public App.Builder clearVersion() {
                    this.version_ = App.getDefaultInstance().getVersion();
                    this.onChanged();
                    return this;
                }

                public App.Builder setVersionBytes(ByteString value) {
                    if(value == null) {
                        throw new NullPointerException();
                    } else {
                        App.checkByteStringIsUtf8(value);
                        this.version_ = value;
                        this.onChanged();
                        return this;
                    }
                }

                public String getChannel() {
                    Object ref = this.channel_;
                    if(!(ref instanceof String)) {
                        ByteString bs = (ByteString)ref;
                        String s = bs.toStringUtf8();
                        this.channel_ = s;
                        return s;
                    } else {
                        return (String)ref;
                    }
                }

                public ByteString getChannelBytes() {
                    Object ref = this.channel_;
                    if(ref instanceof String) {
                        ByteString b = ByteString.copyFromUtf8((String)ref);
                        this.channel_ = b;
                        return b;
                    } else {
                        return (ByteString)ref;
                    }
                }

                public App.Builder setChannel(String value) {
                    if(value == null) {
                        throw new NullPointerException();
                    } else {
                        this.channel_ = value;
                        this.onChanged();
                        return this;
                    }
                }

                public App.Builder clearChannel() {
                    this.channel_ = App.getDefaultInstance().getChannel();
                    this.onChanged();
                    return this;
                }

                public App.Builder setChannelBytes(ByteString value) {
                    if(value == null) {
                        throw new NullPointerException();
                    } else {
                        App.checkByteStringIsUtf8(value);
                        this.channel_ = value;
                        this.onChanged();
                        return this;
                    }
                }

                public String getSdkVersion() {
                    Object ref = this.sdkVersion_;
                    if(!(ref instanceof String)) {
                        ByteString bs = (ByteString)ref;
                        String s = bs.toStringUtf8();
                        this.sdkVersion_ = s;
                        return s;
                    } else {
                        return (String)ref;
                    }
                }

                public ByteString getSdkVersionBytes() {
                    Object ref = this.sdkVersion_;
                    if(ref instanceof String) {
                        ByteString b = ByteString.copyFromUtf8((String)ref);
                        this.sdkVersion_ = b;
                        return b;
                    } else {
                        return (ByteString)ref;
                    }
                }

                public App.Builder setSdkVersion(String value) {
                    if(value == null) {
                        throw new NullPointerException();
                    } else {
                        this.sdkVersion_ = value;
                        this.onChanged();
                        return this;
                    }
                }

                public App.Builder clearSdkVersion() {
                    this.sdkVersion_ = App.getDefaultInstance().getSdkVersion();
                    this.onChanged();
                    return this;
                }

                public App.Builder setSdkVersionBytes(ByteString value) {
                    if(value == null) {
                        throw new NullPointerException();
                    } else {
                        App.checkByteStringIsUtf8(value);
                        this.sdkVersion_ = value;
                        this.onChanged();
                        return this;
                    }
                }

                public final App.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                    return super.setUnknownFieldsProto3(unknownFields);
                }

                public final App.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }

                /**
                 * The builder has no required fields to check, so it reports itself initialized
                 * unconditionally.
                 */
                public final boolean isInitialized() {
                    return true;
                }

                // Rethrows any throwable without declaring it
                private static <T extends Throwable> RuntimeException rethrow$(Throwable x) throws T {
                    throw (T) x;
                }
            }

            @java.lang.Override
            @SuppressWarnings({"unused"})
            protected java.lang.Object newInstance(
                UnusedPrivateParameter unused) {
              return new App();
            }
        }

        public static final class Device extends GeneratedMessageV3 implements DeviceOrBuilder {

            /**
             * These field numbers identify each field in serialized data. Changing or reusing one
             * breaks reading data written with the old numbering. They run from 1 to 30 in
             * declaration order.
             */
            public static final int DEVICE_TYPE_FIELD_NUMBER = 1;

            public static final int BRAND_FIELD_NUMBER = 2;

            public static final int MODEL_FIELD_NUMBER = 3;

            public static final int ROM_VERSION_FIELD_NUMBER = 4;

            public static final int MAC_FIELD_NUMBER = 5;

            public static final int IDFA_FIELD_NUMBER = 6;

            public static final int IDFV_FIELD_NUMBER = 7;

            public static final int IMEI_FIELD_NUMBER = 8;

            public static final int ANDROID_ID_FIELD_NUMBER = 9;

            public static final int OPENUDID_FIELD_NUMBER = 10;

            public static final int SCREEN_WIDTH_FIELD_NUMBER = 11;

            public static final int SCREEN_HEIGHT_FIELD_NUMBER = 12;

            public static final int ORIENTATION_FIELD_NUMBER = 13;

            public static final int OS_TYPE_FIELD_NUMBER = 14;

            public static final int OS_VERSION_FIELD_NUMBER = 15;

            public static final int PHONE_NAME_FIELD_NUMBER = 16;

            public static final int LANGUAGE_FIELD_NUMBER = 17;

            public static final int USER_AGENT_FIELD_NUMBER = 18;

            public static final int ICCID_FIELD_NUMBER = 19;

            public static final int IMSI_FIELD_NUMBER = 20;

            public static final int GEO_FIELD_NUMBER = 21;

            public static final int IP_FIELD_NUMBER = 22;

            public static final int CARRIER_FIELD_NUMBER = 23;

            public static final int CONNECT_TYPE_FIELD_NUMBER = 24;

            public static final int SSID_FIELD_NUMBER = 25;

            public static final int TIMEZONE_FIELD_NUMBER = 26;

            public static final int JAILBREAK_FIELD_NUMBER = 27;

            public static final int POWER_ON_TIME_FIELD_NUMBER = 28;

            public static final int SYS_COMPILING_TIME_FIELD_NUMBER = 29;

            public static final int APP_LIST_FIELD_NUMBER = 30;

            private static final long serialVersionUID = 0L;

            /**
             * Built with the no-argument constructor, so the defaults it reports are "" for
             * strings, 0 for ints, false for jailbreak, and null for geo and carrier.
             */
            private static final Device DEFAULT_INSTANCE = new Device();

            private static final Parser<Device> PARSER = new AbstractParser<Device>() {
                public Device parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                    return new Device(input, extensionRegistry);
                }
            };

            private byte memoizedIsInitialized = -1;

            private int deviceType_;

            private volatile Object brand_;

            private volatile Object model_;

            private volatile Object romVersion_;

            private volatile Object mac_;

            private volatile Object idfa_;

            private volatile Object idfv_;

            private volatile Object imei_;

            private volatile Object androidId_;

            private volatile Object openudid_;

            private int screenWidth_;

            private int screenHeight_;

            private int orientation_;

            private int osType_;

            private volatile Object osVersion_;

            private volatile Object phoneName_;

            private volatile Object language_;

            private volatile Object userAgent_;

            private volatile Object iccid_;

            private volatile Object imsi_;

            /**
             * geo_ and carrier_ are the only message-typed fields in Device, and neither
             * constructor gives them an object.
             */
            private SdkSettingRequest.Device.Geo geo_;

            private volatile Object ip_;

            private SdkSettingRequest.Device.Carrier carrier_;

            private int connectType_;

            private volatile Object ssid_;

            private volatile Object timezone_;

            private boolean jailbreak_;

            private int powerOnTime_;

            private int sysCompilingTime_;

            private volatile Object appList_;

            /**
             * Assigns no field itself, so the string fields start null rather than the "" set by
             * the no-argument constructor.
             */
            private Device(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
            }

            /**
             * Explicit defaults: "" for every string, 0 for every int, and false for jailbreak.
             * geo_ and carrier_ are not assigned and stay null.
             */
            private Device() {
                this.deviceType_ = 0;
                this.brand_ = "";
                this.model_ = "";
                this.romVersion_ = "";
                this.mac_ = "";
                this.idfa_ = "";
                this.idfv_ = "";
                this.imei_ = "";
                this.androidId_ = "";
                this.openudid_ = "";
                this.screenWidth_ = 0;
                this.screenHeight_ = 0;
                this.orientation_ = 0;
                this.osType_ = 0;
                this.osVersion_ = "";
                this.phoneName_ = "";
                this.language_ = "";
                this.userAgent_ = "";
                this.iccid_ = "";
                this.imsi_ = "";
                this.ip_ = "";
                this.connectType_ = 0;
                this.ssid_ = "";
                this.timezone_ = "";
                this.jailbreak_ = false;
                this.powerOnTime_ = 0;
                this.sysCompilingTime_ = 0;
                this.appList_ = "";
            }

            public final UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            /**
             * Read-only view of the Carrier submessage. The type is available both as a
             * CarrierType constant and as its raw number.
             */
            public interface CarrierOrBuilder extends MessageOrBuilder {

                String getName();

                ByteString getNameBytes();

                CarrierType getType();

                int getTypeValue();
            }

            /**
             * Read-only view of the Geo submessage. Latitude and longitude are strings, not
             * numbers.
             */
            public interface GeoOrBuilder extends MessageOrBuilder {

                int getAccuracy();

                String getLatitude();

                ByteString getLatitudeBytes();

                String getLongitude();

                ByteString getLongitudeBytes();

                GeoType getType();

                int getTypeValue();
            }

            // Reads fields by wire tag until the end of input or an unparseable unknown field.
            private Device(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
                // Start from the constructor defaults. Any field absent from the input keeps its
                // default value.
                this();
                Carrier.Builder carrierBuilder;
                Geo.Builder geoBuilder;
                try {
                    // A null registry fails at once, before any input is read.
                    if (extensionRegistryLite == null) {
                        throw new NullPointerException();
                    }
                    UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
                    boolean done = false;
                    while (!done) {
                        try {
                            try {
                                // Each tag is the field number shifted left three bits, or-ed with
                                // the wire type. For example, 8 is field 1 as a varint, 170 is
                                // field 21 length-delimited, and 242 is field 30 length-delimited.
                                // Fields may arrive in any order, and a scalar or string field
                                // seen twice keeps the last value.
                                int tag = codedInputStream.readTag();
                                switch (tag) {
                                    // Tag 0 ends the loop normally.
                                    case 0:
                                        done = true;
                                        continue;
                                    case 8:
                                        this.deviceType_ = codedInputStream.readEnum();
                                        continue;
                                    case 18:
                                        this.brand_ = codedInputStream.readStringRequireUtf8();
                                        continue;
                                    case 26:
                                        this.model_ = codedInputStream.readStringRequireUtf8();
                                        continue;
                                    case 34:
                                        this.romVersion_ = codedInputStream.readStringRequireUtf8();
                                        continue;
                                    case 42:
                                        this.mac_ = codedInputStream.readStringRequireUtf8();
                                        continue;
                                    case 50:
                                        this.idfa_ = codedInputStream.readStringRequireUtf8();
                                        continue;
                                    case 58:
                                        this.idfv_ = codedInputStream.readStringRequireUtf8();
                                        continue;
                                    case 66:
                                        this.imei_ = codedInputStream.readStringRequireUtf8();
                                        continue;
                                    case 74:
                                        this.androidId_ = codedInputStream.readStringRequireUtf8();
                                        continue;
                                    case 82:
                                        this.openudid_ = codedInputStream.readStringRequireUtf8();
                                        continue;
                                    case 88:
                                        this.screenWidth_ = codedInputStream.readInt32();
                                        continue;
                                    case 96:
                                        this.screenHeight_ = codedInputStream.readInt32();
                                        continue;
                                    case 104:
                                        this.orientation_ = codedInputStream.readEnum();
                                        continue;
                                    case 112:
                                        this.osType_ = codedInputStream.readEnum();
                                        continue;
                                    case 122:
                                        this.osVersion_ = codedInputStream.readStringRequireUtf8();
                                        continue;
                                    case 130:
                                        this.phoneName_ = codedInputStream.readStringRequireUtf8();
                                        continue;
                                    case 138:
                                        this.language_ = codedInputStream.readStringRequireUtf8();
                                        continue;
                                    case 146:
                                        this.userAgent_ = codedInputStream.readStringRequireUtf8();
                                        continue;
                                    case 154:
                                        this.iccid_ = codedInputStream.readStringRequireUtf8();
                                        continue;
                                    case 162:
                                        this.imsi_ = codedInputStream.readStringRequireUtf8();
                                        continue;
                                    case 170:
                                        // A second occurrence of field 21 is merged into the Geo
                                        // already read, not swapped in. The earlier value becomes
                                        // a builder, the new value is merged on top of it, and the
                                        // combined result is stored.
                                        if (this.geo_ != null) {
                                            geoBuilder = this.geo_.toBuilder();
                                        } else {
                                            geoBuilder = null;
                                        }
                                        this.geo_ = codedInputStream.readMessage(Geo.parser(), extensionRegistryLite);
                                        if (geoBuilder != null) {
                                            geoBuilder.mergeFrom(this.geo_);
                                            this.geo_ = geoBuilder.buildPartial();
                                        }
                                        continue;
                                    case 178:
                                        this.ip_ = codedInputStream.readStringRequireUtf8();
                                        continue;
                                    case 186:
                                        // Field 23 follows the same merge rule as Geo, so a
                                        // repeated Carrier combines with the earlier one.
                                        if (this.carrier_ != null) {
                                            carrierBuilder = this.carrier_.toBuilder();
                                        } else {
                                            carrierBuilder = null;
                                        }
                                        this.carrier_ = codedInputStream.readMessage(Carrier.parser(), extensionRegistryLite);
                                        if (carrierBuilder != null) {
                                            carrierBuilder.mergeFrom(this.carrier_);
                                            this.carrier_ = carrierBuilder.buildPartial();
                                        }
                                        continue;
                                    case 192:
                                        this.connectType_ = codedInputStream.readEnum();
                                        continue;
                                    case 202:
                                        this.ssid_ = codedInputStream.readStringRequireUtf8();
                                        continue;
                                    case 210:
                                        this.timezone_ = codedInputStream.readStringRequireUtf8();
                                        continue;
                                    // Tag 216 is field 27 as a varint, read as a boolean.
                                    case 216:
                                        this.jailbreak_ = codedInputStream.readBool();
                                        continue;
                                    case 224:
                                        this.powerOnTime_ = codedInputStream.readInt32();
                                        continue;
                                    case 232:
                                        this.sysCompilingTime_ = codedInputStream.readInt32();
                                        continue;
                                    case 242:
                                        this.appList_ = codedInputStream.readStringRequireUtf8();
                                        continue;
                                    default:
                                        // Tags not listed above go into unknownFieldsBuilder
                                        // instead of being dropped. A false return stops the loop,
                                        // just as tag 0 does.
                                        if (!parseUnknownFieldProto3(codedInputStream, unknownFieldsBuilder, extensionRegistryLite, tag)) {
                                            done = true;
                                        }
                                        continue;
                                }
                            } catch (InvalidProtocolBufferException e) {
                                // The partially parsed message is handed along with the failure.
                                throw e.setUnfinishedMessage(this);
                            } catch (IOException ioException) {
                                // Any other I/O failure is wrapped in bl, so both kinds leave this
                                // loop the same way.
                                throw new InvalidProtocolBufferException(ioException).setUnfinishedMessage(this);
                            }
                        } catch (Throwable t) {
                            // Even on failure, the unknown fields gathered so far are stored and
                            // extensions are frozen. This keeps the partial message passed with
                            // the exception in the same state a normal end would leave it.
                            this.unknownFields = unknownFieldsBuilder.build();
                            makeExtensionsImmutable();
                            throw t;
                        }
                    }
                    // Normal end: the same two steps as the failure path, in the same order.
                    this.unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                } catch (Throwable t) {
                    // Every failure, checked or not, leaves the constructor through rethrow$.
                    throw rethrow$(t);
                }
            }

            /**
             * Static, so the same descriptor object is returned for every Device.
             */
            public static final Descriptors.Descriptor getDescriptor() {
                return SdkSettingRequestOuterClass.internal_static_bidding_SdkSettingRequest_Device_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                // The shared table is keyed to Device and its Builder on every call.
                return SdkSettingRequestOuterClass.internal_static_bidding_SdkSettingRequest_Device_fieldAccessorTable.ensureFieldAccessorsInitialized(Device.class, Builder.class);
            }

            @Override
            public int getDeviceTypeValue() {
                return this.deviceType_;
            }

            /**
             * An unknown number maps to UNRECOGNIZED rather than null. getDeviceTypeValue still
             * returns the number itself, so it is not lost.
             */
            @Override
            public DeviceType getDeviceType() {
                DeviceType result = DeviceType.valueOf(this.deviceType_);
                return result == null ? DeviceType.UNRECOGNIZED : result;
            }

            /**
             * The first call on an s converts it to a String and caches that in brand_, so later
             * calls skip the conversion. Every string getter below follows the same pattern.
             */
            @Override
            public String getBrand() {
                Object ref = this.brand_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String str = ((ByteString) ref).toStringUtf8();
                this.brand_ = str;
                return str;
            }

            /**
             * This is the reverse of getBrand: a String is converted once and the ByteString form is
             * cached. Only one form is held at a time, so alternating getBrand and getBrandBytes
             * converts again on each switch.
             */
            @Override
            public ByteString getBrandBytes() {
                Object ref = this.brand_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String) ref);
                    this.brand_ = bytes;
                    return bytes;
                }
                return (ByteString) ref;
            }

            @Override
            public String getModel() {
                Object ref = this.model_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String str = ((ByteString) ref).toStringUtf8();
                this.model_ = str;
                return str;
            }

            @Override
            public ByteString getModelBytes() {
                Object ref = this.model_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String) ref);
                    this.model_ = bytes;
                    return bytes;
                }
                return (ByteString) ref;
            }

            @Override
            public String getRomVersion() {
                Object ref = this.romVersion_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String str = ((ByteString) ref).toStringUtf8();
                this.romVersion_ = str;
                return str;
            }

            @Override
            public ByteString getRomVersionBytes() {
                Object ref = this.romVersion_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String) ref);
                    this.romVersion_ = bytes;
                    return bytes;
                }
                return (ByteString) ref;
            }

            @Override
            public String getMac() {
                Object ref = this.mac_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String str = ((ByteString) ref).toStringUtf8();
                this.mac_ = str;
                return str;
            }

            @Override
            public ByteString getMacBytes() {
                Object ref = this.mac_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String) ref);
                    this.mac_ = bytes;
                    return bytes;
                }
                return (ByteString) ref;
            }

            @Override
            public String getIdfa() {
                Object ref = this.idfa_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String str = ((ByteString) ref).toStringUtf8();
                this.idfa_ = str;
                return str;
            }

            @Override
            public ByteString getIdfaBytes() {
                Object ref = this.idfa_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String) ref);
                    this.idfa_ = bytes;
                    return bytes;
                }
                return (ByteString) ref;
            }

            @Override
            public String getIdfv() {
                Object ref = this.idfv_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String str = ((ByteString) ref).toStringUtf8();
                this.idfv_ = str;
                return str;
            }

            @Override
            public ByteString getIdfvBytes() {
                Object ref = this.idfv_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String) ref);
                    this.idfv_ = bytes;
                    return bytes;
                }
                return (ByteString) ref;
            }

            @Override
            public String getImei() {
                Object ref = this.imei_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String str = ((ByteString) ref).toStringUtf8();
                this.imei_ = str;
                return str;
            }

            @Override
            public ByteString getImeiBytes() {
                Object ref = this.imei_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String) ref);
                    this.imei_ = bytes;
                    return bytes;
                }
                return (ByteString) ref;
            }

            @Override
            public String getAndroidId() {
                Object ref = this.androidId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String str = ((ByteString) ref).toStringUtf8();
                this.androidId_ = str;
                return str;
            }

            @Override
            public ByteString getAndroidIdBytes() {
                Object ref = this.androidId_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String) ref);
                    this.androidId_ = bytes;
                    return bytes;
                }
                return (ByteString) ref;
            }

            @Override
            public String getOpenudid() {
                Object ref = this.openudid_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String str = ((ByteString) ref).toStringUtf8();
                this.openudid_ = str;
                return str;
            }

            @Override
            public ByteString getOpenudidBytes() {
                Object ref = this.openudid_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String) ref);
                    this.openudid_ = bytes;
                    return bytes;
                }
                return (ByteString) ref;
            }

            /**
             * Zero when the field was not in the input.
             */
            @Override
            public int getScreenWidth() {
                return this.screenWidth_;
            }

            @Override
            public int getScreenHeight() {
                return this.screenHeight_;
            }

            @Override
            public int getOrientationValue() {
                return this.orientation_;
            }

            /**
             * Same mapping as getDeviceType: a number with no Orientation constant yields
             * UNRECOGNIZED.
             */
            @Override
            public Orientation getOrientation() {
                Orientation result = Orientation.valueOf(this.orientation_);
                return result == null ? Orientation.UNRECOGNIZED : result;
            }

            @Override
            public int getOsTypeValue() {
                return this.osType_;
            }

            /**
             * Same mapping as getDeviceType: a number with no OsType constant yields UNRECOGNIZED.
             */
            @Override
            public OsType getOsType() {
                OsType result = OsType.valueOf(this.osType_);
                return result == null ? OsType.UNRECOGNIZED : result;
            }

            @Override
            public String getOsVersion() {
                Object ref = this.osVersion_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String str = ((ByteString) ref).toStringUtf8();
                this.osVersion_ = str;
                return str;
            }

            @Override
            public ByteString getOsVersionBytes() {
                Object ref = this.osVersion_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String) ref);
                    this.osVersion_ = bytes;
                    return bytes;
                }
                return (ByteString) ref;
            }

            @Override
            public String getPhoneName() {
                Object ref = this.phoneName_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String str = ((ByteString) ref).toStringUtf8();
                this.phoneName_ = str;
                return str;
            }

            @Override
            public ByteString getPhoneNameBytes() {
                Object ref = this.phoneName_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String) ref);
                    this.phoneName_ = bytes;
                    return bytes;
                }
                return (ByteString) ref;
            }

            @Override
            public String getLanguage() {
                Object ref = this.language_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String str = ((ByteString) ref).toStringUtf8();
                this.language_ = str;
                return str;
            }

            @Override
            public ByteString getLanguageBytes() {
                Object ref = this.language_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String) ref);
                    this.language_ = bytes;
                    return bytes;
                }
                return (ByteString) ref;
            }

            @Override
            public String getUserAgent() {
                Object ref = this.userAgent_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String str = ((ByteString) ref).toStringUtf8();
                this.userAgent_ = str;
                return str;
            }

            @Override
            public ByteString getUserAgentBytes() {
                Object ref = this.userAgent_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String) ref);
                    this.userAgent_ = bytes;
                    return bytes;
                }
                return (ByteString) ref;
            }

            @Override
            public String getIccid() {
                Object ref = this.iccid_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String str = ((ByteString) ref).toStringUtf8();
                this.iccid_ = str;
                return str;
            }

            @Override
            public ByteString getIccidBytes() {
                Object ref = this.iccid_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String) ref);
                    this.iccid_ = bytes;
                    return bytes;
                }
                return (ByteString) ref;
            }

            @Override
            public String getImsi() {
                Object ref = this.imsi_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String str = ((ByteString) ref).toStringUtf8();
                this.imsi_ = str;
                return str;
            }

            @Override
            public ByteString getImsiBytes() {
                Object ref = this.imsi_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String) ref);
                    this.imsi_ = bytes;
                    return bytes;
                }
                return (ByteString) ref;
            }

            /**
             * A null geo_ means field 21 never appeared. This is the only way to tell an absent
             * Geo from one that holds default values.
             */
            @Override
            public boolean hasGeo() {
                return this.geo_ != null;
            }

            /**
             * Never returns null. An unset Geo reads as the default instance, so callers that must
             * know whether it was sent use hasGeo.
             */
            @Override
            public Geo getGeo() {
                Geo geo = this.geo_;
                return geo == null ? Geo.getDefaultInstance() : geo;
            }

            /**
             * Returns the same object as getGeo, including the default instance when unset.
             */
            @Override
            public GeoOrBuilder getGeoOrBuilder() {
                return getGeo();
            }

            @Override
            public String getIp() {
                Object ref = this.ip_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String str = ((ByteString) ref).toStringUtf8();
                this.ip_ = str;
                return str;
            }

            @Override
            public ByteString getIpBytes() {
                Object ref = this.ip_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String) ref);
                    this.ip_ = bytes;
                    return bytes;
                }
                return (ByteString) ref;
            }

            /**
             * A null carrier_ means field 23 never appeared.
             */
            @Override
            public boolean hasCarrier() {
                return this.carrier_ != null;
            }

            /**
             * Never returns null. An unset Carrier reads as the default instance, so callers use
             * hasCarrier to detect absence.
             */
            @Override
            public Carrier getCarrier() {
                Carrier carrier = this.carrier_;
                return carrier == null ? Carrier.getDefaultInstance() : carrier;
            }

            @Override
            public CarrierOrBuilder getCarrierOrBuilder() {
                return getCarrier();
            }

            @Override
            public int getConnectTypeValue() {
                return this.connectType_;
            }

            /**
             * Same mapping as getDeviceType: a number with no ConnType constant yields
             * UNRECOGNIZED.
             */
            @Override
            public ConnType getConnectType() {
                ConnType result = ConnType.valueOf(this.connectType_);
                return result == null ? ConnType.UNRECOGNIZED : result;
            }

            @Override
            public String getSsid() {
                Object ref = this.ssid_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String str = ((ByteString) ref).toStringUtf8();
                this.ssid_ = str;
                return str;
            }

            @Override
            public ByteString getSsidBytes() {
                Object ref = this.ssid_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String) ref);
                    this.ssid_ = bytes;
                    return bytes;
                }
                return (ByteString) ref;
            }

            @Override
            public String getTimezone() {
                Object ref = this.timezone_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String str = ((ByteString) ref).toStringUtf8();
                this.timezone_ = str;
                return str;
            }

            @Override
            public ByteString getTimezoneBytes() {
                Object ref = this.timezone_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String) ref);
                    this.timezone_ = bytes;
                    return bytes;
                }
                return (ByteString) ref;
            }

            /**
             * False when field 27 was not in the input, so absent and false cannot be told apart.
             */
            @Override
            public boolean getJailbreak() {
                return this.jailbreak_;
            }

            /**
             * Zero when field 28 was not in the input.
             */
            @Override
            public int getPowerOnTime() {
                return this.powerOnTime_;
            }

            @Override
            public int getSysCompilingTime() {
                return this.sysCompilingTime_;
            }

            /**
             * Held as one string, not a repeated field, and cached the same way as the other
             * string fields.
             */
            @Override
            public String getAppList() {
                Object ref = this.appList_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String str = ((ByteString) ref).toStringUtf8();
                this.appList_ = str;
                return str;
            }

            @Override
            public ByteString getAppListBytes() {
                Object ref = this.appList_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String) ref);
                    this.appList_ = bytes;
                    return bytes;
                }
                return (ByteString) ref;
            }

            /**
             * The result is cached: -1 means not yet computed, 1 means true and 0 means false.
             * This method checks no fields, so the first call stores 1 and every call returns
             * true.
             */
            @Override
            public final boolean isInitialized() {
                byte isInitialized = this.memoizedIsInitialized;
                if (isInitialized == 1) {
                    return true;
                }
                if (isInitialized == 0) {
                    return false;
                }
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }

            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                // Fields are written in ascending field number, and geo (21) and carrier (23) sit
                // between the string fields in that order. A new field should go in at its
                // number's place, here and in getSerializedSize.
                if (deviceType_ != DeviceType.DTUnknow.getNumber()) {
                    output.writeEnum(1, deviceType_);
                }
                // A string field is written only when the test on its bytes form fails. The same
                // test is repeated for each field in getSerializedSize.
                if (!getBrandBytes().isEmpty()) {
                    GeneratedMessageV3.writeString(output, 2, brand_);
                }
                if (!getModelBytes().isEmpty()) {
                    GeneratedMessageV3.writeString(output, 3, model_);
                }
                if (!getRomVersionBytes().isEmpty()) {
                    GeneratedMessageV3.writeString(output, 4, romVersion_);
                }
                if (!getMacBytes().isEmpty()) {
                    GeneratedMessageV3.writeString(output, 5, mac_);
                }
                if (!getIdfaBytes().isEmpty()) {
                    GeneratedMessageV3.writeString(output, 6, idfa_);
                }
                if (!getIdfvBytes().isEmpty()) {
                    GeneratedMessageV3.writeString(output, 7, idfv_);
                }
                if (!getImeiBytes().isEmpty()) {
                    GeneratedMessageV3.writeString(output, 8, imei_);
                }
                if (!getAndroidIdBytes().isEmpty()) {
                    GeneratedMessageV3.writeString(output, 9, androidId_);
                }
                if (!getOpenudidBytes().isEmpty()) {
                    GeneratedMessageV3.writeString(output, 10, openudid_);
                }
                // A zero width or height is never written, so a reader gets zero for both an unset
                // value and a real zero.
                if (screenWidth_ != 0) {
                    output.writeInt32(11, screenWidth_);
                }
                if (screenHeight_ != 0) {
                    output.writeInt32(12, screenHeight_);
                }
                if (orientation_ != Orientation.OrUnknow.getNumber()) {
                    output.writeEnum(13, orientation_);
                }
                if (osType_ != OsType.OTUnknow.getNumber()) {
                    output.writeEnum(14, osType_);
                }
                if (!getOsVersionBytes().isEmpty()) {
                    GeneratedMessageV3.writeString(output, 15, osVersion_);
                }
                if (!getPhoneNameBytes().isEmpty()) {
                    GeneratedMessageV3.writeString(output, 16, phoneName_);
                }
                if (!getLanguageBytes().isEmpty()) {
                    GeneratedMessageV3.writeString(output, 17, language_);
                }
                if (!getUserAgentBytes().isEmpty()) {
                    GeneratedMessageV3.writeString(output, 18, userAgent_);
                }
                if (!getIccidBytes().isEmpty()) {
                    GeneratedMessageV3.writeString(output, 19, iccid_);
                }
                if (!getImsiBytes().isEmpty()) {
                    GeneratedMessageV3.writeString(output, 20, imsi_);
                }
                // Geo and carrier are written only when a value is set. A null reference means the
                // field is absent, not empty.
                if (geo_ != null) {
                    output.writeMessage(21, getGeo());
                }
                if (!getIpBytes().isEmpty()) {
                    GeneratedMessageV3.writeString(output, 22, ip_);
                }
                if (carrier_ != null) {
                    output.writeMessage(23, getCarrier());
                }
                if (connectType_ != ConnType.CoUnknow.getNumber()) {
                    output.writeEnum(24, connectType_);
                }
                if (!getSsidBytes().isEmpty()) {
                    GeneratedMessageV3.writeString(output, 25, ssid_);
                }
                if (!getTimezoneBytes().isEmpty()) {
                    GeneratedMessageV3.writeString(output, 26, timezone_);
                }
                // jailbreak goes out only when true, so false and absent cannot be told apart on
                // the wire.
                if (jailbreak_) {
                    output.writeBool(27, jailbreak_);
                }
                if (powerOnTime_ != 0) {
                    output.writeInt32(28, powerOnTime_);
                }
                if (sysCompilingTime_ != 0) {
                    output.writeInt32(29, sysCompilingTime_);
                }
                if (!getAppListBytes().isEmpty()) {
                    GeneratedMessageV3.writeString(output, 30, appList_);
                }
                // Unknown fields are written after every known field, and getSerializedSize adds
                // their size last as well, so the two methods stay in step.
                unknownFields.writeTo(output);
            }

            @Override
            public int getSerializedSize() {
                int size = memoizedSize;
                // A memoizedSize of -1 means the size has not been worked out yet. Any other value
                // is returned as is, so a change to a field after the first call would not show up
                // here.
                if (size != -1) {
                    return size;
                }
                size = 0;
                // Every test here must match the test for the same field in writeTo. If one side
                // skips a field the other counts, the bytes written and the size reported will
                // differ. The calls come in fixed pairs: g in writeTo goes with m here, c with i,
                // a for a message with c, and a for a boolean with b.
                if (deviceType_ != DeviceType.DTUnknow.getNumber()) {
                    size += CodedOutputStream.computeEnumSize(1, deviceType_);
                }
                if (!getBrandBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(2, brand_);
                }
                if (!getModelBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(3, model_);
                }
                if (!getRomVersionBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(4, romVersion_);
                }
                if (!getMacBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(5, mac_);
                }
                if (!getIdfaBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(6, idfa_);
                }
                if (!getIdfvBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(7, idfv_);
                }
                if (!getImeiBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(8, imei_);
                }
                if (!getAndroidIdBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(9, androidId_);
                }
                if (!getOpenudidBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(10, openudid_);
                }
                if (screenWidth_ != 0) {
                    size += CodedOutputStream.computeInt32Size(11, screenWidth_);
                }
                if (screenHeight_ != 0) {
                    size += CodedOutputStream.computeInt32Size(12, screenHeight_);
                }
                if (orientation_ != Orientation.OrUnknow.getNumber()) {
                    size += CodedOutputStream.computeEnumSize(13, orientation_);
                }
                if (osType_ != OsType.OTUnknow.getNumber()) {
                    size += CodedOutputStream.computeEnumSize(14, osType_);
                }
                if (!getOsVersionBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(15, osVersion_);
                }
                if (!getPhoneNameBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(16, phoneName_);
                }
                if (!getLanguageBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(17, language_);
                }
                if (!getUserAgentBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(18, userAgent_);
                }
                if (!getIccidBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(19, iccid_);
                }
                if (!getImsiBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(20, imsi_);
                }
                if (geo_ != null) {
                    size += CodedOutputStream.computeMessageSize(21, getGeo());
                }
                if (!getIpBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(22, ip_);
                }
                if (carrier_ != null) {
                    size += CodedOutputStream.computeMessageSize(23, getCarrier());
                }
                if (connectType_ != ConnType.CoUnknow.getNumber()) {
                    size += CodedOutputStream.computeEnumSize(24, connectType_);
                }
                if (!getSsidBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(25, ssid_);
                }
                if (!getTimezoneBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(26, timezone_);
                }
                if (jailbreak_) {
                    size += CodedOutputStream.computeBoolSize(27, jailbreak_);
                }
                if (powerOnTime_ != 0) {
                    size += CodedOutputStream.computeInt32Size(28, powerOnTime_);
                }
                if (sysCompilingTime_ != 0) {
                    size += CodedOutputStream.computeInt32Size(29, sysCompilingTime_);
                }
                if (!getAppListBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(30, appList_);
                }
                size += unknownFields.getSerializedSize();
                memoizedSize = size;
                return size;
            }

            @Override
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                // A non-Device argument is passed to the superclass equals rather than answered
                // false here.
                if (!(obj instanceof Device)) {
                    return super.equals(obj);
                }
                Device other = (Device) obj;

                boolean result = deviceType_ == other.deviceType_;
                // String fields are stored as Object, so they are compared through their getters
                // as String values rather than as the stored objects.
                result = result && getBrand().equals(other.getBrand());
                result = result && getModel().equals(other.getModel());
                result = result && getRomVersion().equals(other.getRomVersion());
                result = result && getMac().equals(other.getMac());
                result = result && getIdfa().equals(other.getIdfa());
                result = result && getIdfv().equals(other.getIdfv());
                result = result && getImei().equals(other.getImei());
                result = result && getAndroidId().equals(other.getAndroidId());
                result = result && getOpenudid().equals(other.getOpenudid());
                result = result && getScreenWidth() == other.getScreenWidth();
                result = result && getScreenHeight() == other.getScreenHeight();
                result = result && orientation_ == other.orientation_;
                result = result && osType_ == other.osType_;
                result = result && getOsVersion().equals(other.getOsVersion());
                result = result && getPhoneName().equals(other.getPhoneName());
                result = result && getLanguage().equals(other.getLanguage());
                result = result && getUserAgent().equals(other.getUserAgent());
                result = result && getIccid().equals(other.getIccid());
                result = result && getImsi().equals(other.getImsi());
                // Presence is compared first, and contents only when this side has a geo. Two
                // devices with no geo are equal on this field.
                result = result && hasGeo() == other.hasGeo();
                if (hasGeo()) {
                    result = result && getGeo().equals(other.getGeo());
                }
                result = result && getIp().equals(other.getIp());
                result = result && hasCarrier() == other.hasCarrier();
                if (hasCarrier()) {
                    result = result && getCarrier().equals(other.getCarrier());
                }
                result = result && connectType_ == other.connectType_;
                result = result && getSsid().equals(other.getSsid());
                result = result && getTimezone().equals(other.getTimezone());
                result = result && getJailbreak() == other.getJailbreak();
                result = result && getPowerOnTime() == other.getPowerOnTime();
                result = result && getSysCompilingTime() == other.getSysCompilingTime();
                result = result && getAppList().equals(other.getAppList());
                // Unknown fields count toward equality, so two devices with the same known fields
                // can still differ.
                result = result && unknownFields.equals(other.unknownFields);
                return result;
            }

            @Override
            public int hashCode() {
                // A memoizedHashCode of 0 means the hash has not been computed. A message whose
                // hash really comes out as 0 is recomputed on every call, but the result is still
                // correct.
                if (memoizedHashCode != 0) {
                    return memoizedHashCode;
                }
                // Each field mixes in its field number and then its value. For example, with
                // deviceType_ at 0 the two steps still give hash = 53 * (37 * h + 1), so a field
                // left at its default still changes the result.
                int hash = 41;
                hash = (19 * hash) + getDescriptor().hashCode();
                hash = (37 * hash) + 1;
                hash = (53 * hash) + deviceType_;
                hash = (37 * hash) + 2;
                hash = (53 * hash) + getBrand().hashCode();
                hash = (37 * hash) + 3;
                hash = (53 * hash) + getModel().hashCode();
                hash = (37 * hash) + 4;
                hash = (53 * hash) + getRomVersion().hashCode();
                hash = (37 * hash) + 5;
                hash = (53 * hash) + getMac().hashCode();
                hash = (37 * hash) + 6;
                hash = (53 * hash) + getIdfa().hashCode();
                hash = (37 * hash) + 7;
                hash = (53 * hash) + getIdfv().hashCode();
                hash = (37 * hash) + 8;
                hash = (53 * hash) + getImei().hashCode();
                hash = (37 * hash) + 9;
                hash = (53 * hash) + getAndroidId().hashCode();
                hash = (37 * hash) + 10;
                hash = (53 * hash) + getOpenudid().hashCode();
                hash = (37 * hash) + 11;
                hash = (53 * hash) + getScreenWidth();
                hash = (37 * hash) + 12;
                hash = (53 * hash) + getScreenHeight();
                hash = (37 * hash) + 13;
                hash = (53 * hash) + orientation_;
                hash = (37 * hash) + 14;
                hash = (53 * hash) + osType_;
                hash = (37 * hash) + 15;
                hash = (53 * hash) + getOsVersion().hashCode();
                hash = (37 * hash) + 16;
                hash = (53 * hash) + getPhoneName().hashCode();
                hash = (37 * hash) + 17;
                hash = (53 * hash) + getLanguage().hashCode();
                hash = (37 * hash) + 18;
                hash = (53 * hash) + getUserAgent().hashCode();
                hash = (37 * hash) + 19;
                hash = (53 * hash) + getIccid().hashCode();
                hash = (37 * hash) + 20;
                hash = (53 * hash) + getImsi().hashCode();
                // Geo and carrier are mixed in only when present, the same rule equals uses. This
                // keeps equal messages at equal hashes.
                if (hasGeo()) {
                    hash = (37 * hash) + 21;
                    hash = (53 * hash) + getGeo().hashCode();
                }
                hash = (37 * hash) + 22;
                hash = (53 * hash) + getIp().hashCode();
                if (hasCarrier()) {
                    hash = (37 * hash) + 23;
                    hash = (53 * hash) + getCarrier().hashCode();
                }
                hash = (37 * hash) + 24;
                hash = (53 * hash) + connectType_;
                hash = (37 * hash) + 25;
                hash = (53 * hash) + getSsid().hashCode();
                hash = (37 * hash) + 26;
                hash = (53 * hash) + getTimezone().hashCode();
                hash = (37 * hash) + 27;
                hash = (53 * hash) + Internal.hashBoolean(getJailbreak());
                hash = (37 * hash) + 28;
                hash = (53 * hash) + getPowerOnTime();
                hash = (37 * hash) + 29;
                hash = (53 * hash) + getSysCompilingTime();
                hash = (37 * hash) + 30;
                hash = (53 * hash) + getAppList().hashCode();
                hash = (29 * hash) + unknownFields.hashCode();
                memoizedHashCode = hash;
                return hash;
            }

            public static Device parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                // The ByteBuffer, s and byte[] forms call the parser directly. The stream and v
                // forms below go through be helpers and declare IOException.
                return PARSER.parseFrom(data);
            }

            public static Device parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static Device parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static Device parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static Device parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static Device parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static Device parseFrom(InputStream stream) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, stream);
            }

            public static Device parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, stream, extensionRegistry);
            }

            public static Device parseDelimitedFrom(InputStream stream) throws IOException {
                // Delimited parsing reads a length prefix first, so several devices can be read
                // one after another from the same stream.
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, stream);
            }

            public static Device parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, stream, extensionRegistry);
            }

            public static Device parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static Device parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            @Override
            public Builder newBuilderForType() {
                // Instance form of newBuilder, so code that only has a message can still get a
                // builder of the same type.
                return newBuilder();
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static Builder newBuilder(Device device) {
                // Starts from the defaults and then merges the given device, so the argument
                // itself is never changed.
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(device);
            }

            @Override
            public Builder toBuilder() {
                // The default instance has nothing to copy, so it gets a fresh Builder instead of
                // a merge.
                return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
            }

            @Override
            protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                // A builder made with a parent reports its changes to that parent. This is used
                // when the device is edited inside an enclosing request builder.
                return new Builder(parent);
            }

            public static Device getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Parser<Device> parser() {
                return PARSER;
            }

            @Override
            public Parser<Device> getParserForType() {
                return PARSER;
            }

            @Override
            public Device getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            // Rethrows any throwable, checked ones included, without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                throw (T) thrown;
            }

            /**
             * Builder fields start at the same defaults the message treats as unset: 0 for enum
             * and numeric fields, an empty string for text, and null for geo and carrier.
             */
            public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements DeviceOrBuilder {

                private SingleFieldBuilderV3<Carrier, Carrier.Builder, CarrierOrBuilder> carrierBuilder_;

                private SingleFieldBuilderV3<Geo, Geo.Builder, GeoOrBuilder> geoBuilder_;

                private boolean jailbreak_;

                private int powerOnTime_;

                private int screenHeight_;

                private int screenWidth_;

                private int sysCompilingTime_;

                private int deviceType_ = 0;

                private Object brand_ = "";

                private Object model_ = "";

                private Object romVersion_ = "";

                private Object mac_ = "";

                private Object idfa_ = "";

                private Object idfv_ = "";

                private Object imei_ = "";

                private Object androidId_ = "";

                private Object openudid_ = "";

                private int orientation_ = 0;

                private int osType_ = 0;

                private Object osVersion_ = "";

                private Object phoneName_ = "";

                private Object language_ = "";

                private Object userAgent_ = "";

                private Object iccid_ = "";

                private Object imsi_ = "";

                private Geo geo_ = null;

                private Object ip_ = "";

                private Carrier carrier_ = null;

                private int connectType_ = 0;

                private Object ssid_ = "";

                private Object timezone_ = "";

                private Object appList_ = "";

                /**
                 * The builder reports the same descriptor as the Device message it builds.
                 */
                public static final Descriptors.Descriptor getDescriptor() {
                    return SdkSettingRequestOuterClass.internal_static_bidding_SdkSettingRequest_Device_descriptor;
                }

                @Override
                protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    return SdkSettingRequestOuterClass.internal_static_bidding_SdkSettingRequest_Device_fieldAccessorTable.ensureFieldAccessorsInitialized(Device.class,
                            Builder.class);
                }

                private Builder() {
                    maybeForceBuilderInitialization();
                }

                private Builder(GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    maybeForceBuilderInitialization();
                }

                private void maybeForceBuilderInitialization() {
                    boolean forceFieldBuilders = Device.alwaysUseFieldBuilders;
                }

                @Override
                public Builder clear() {
                    // The superclass clear runs first, then each field is set back to the value
                    // given in its declaration above. A new field needs a reset line here as well
                    // as a default.
                    super.clear();
                    deviceType_ = 0;
                    brand_ = "";
                    model_ = "";
                    romVersion_ = "";
                    mac_ = "";
                    idfa_ = "";
                    idfv_ = "";
                    imei_ = "";
                    androidId_ = "";
                    openudid_ = "";
                    screenWidth_ = 0;
                    screenHeight_ = 0;
                    orientation_ = 0;
                    osType_ = 0;
                    osVersion_ = "";
                    phoneName_ = "";
                    language_ = "";
                    userAgent_ = "";
                    iccid_ = "";
                    imsi_ = "";
                    // Both branches drop the geo value. When a nested builder exists it is also
                    // discarded, so the next edit of geo starts empty instead of carrying on with
                    // the old builder's state.
                    if (geoBuilder_ == null) {
                        geo_ = null;
                    } else {
                        geo_ = null;
                        geoBuilder_ = null;
                    }
                    ip_ = "";
                    // Carrier follows the same rule as geo: the value is dropped and any nested
                    // builder is thrown away with it.
                    if (carrierBuilder_ == null) {
                        carrier_ = null;
                    } else {
                        carrier_ = null;
                        carrierBuilder_ = null;
                    }
                    connectType_ = 0;
                    ssid_ = "";
                    timezone_ = "";
                    jailbreak_ = false;
                    powerOnTime_ = 0;
                    sysCompilingTime_ = 0;
                    appList_ = "";
                    return this;
                }

                @Override
                public Descriptors.Descriptor getDescriptorForType() {
                    return SdkSettingRequestOuterClass.internal_static_bidding_SdkSettingRequest_Device_descriptor;
                }

                @Override
                public Device getDefaultInstanceForType() {
                    return Device.getDefaultInstance();
                }

                /**
                 * Unlike buildPartial, refuses to return a message that fails isInitialized and
                 * throws instead.
                 */
                @Override
                public Device build() {
                    Device device = buildPartial();
                    if (!device.isInitialized()) {
                        throw newUninitializedMessageException(device);
                    }
                    return device;
                }

                /**
                 * Copies every field without validation. Text objects are passed over unconverted,
                 * so the message keeps whichever form the builder last stored.
                 */
                @Override
                public Device buildPartial() {
                    Device device = new Device(this);
                    device.deviceType_ = deviceType_;
                    device.brand_ = brand_;
                    device.model_ = model_;
                    device.romVersion_ = romVersion_;
                    device.mac_ = mac_;
                    device.idfa_ = idfa_;
                    device.idfv_ = idfv_;
                    device.imei_ = imei_;
                    device.androidId_ = androidId_;
                    device.openudid_ = openudid_;
                    device.screenWidth_ = screenWidth_;
                    device.screenHeight_ = screenHeight_;
                    device.orientation_ = orientation_;
                    device.osType_ = osType_;
                    device.osVersion_ = osVersion_;
                    device.phoneName_ = phoneName_;
                    device.language_ = language_;
                    device.userAgent_ = userAgent_;
                    device.iccid_ = iccid_;
                    device.imsi_ = imsi_;
                    // A nested geo builder, when present, wins over geo_. The same rule applies to
                    // carrier below.
                    SingleFieldBuilderV3<Geo, Geo.Builder, GeoOrBuilder> geoBuilder_ = this.geoBuilder_;
                    if (geoBuilder_ == null) {
                        device.geo_ = geo_;
                    } else {
                        device.geo_ = geoBuilder_.build();
                    }
                    device.ip_ = ip_;
                    SingleFieldBuilderV3<Carrier, Carrier.Builder, CarrierOrBuilder> carrierBuilder_ = this.carrierBuilder_;
                    if (carrierBuilder_ == null) {
                        device.carrier_ = carrier_;
                    } else {
                        device.carrier_ = carrierBuilder_.build();
                    }
                    device.connectType_ = connectType_;
                    device.ssid_ = ssid_;
                    device.timezone_ = timezone_;
                    device.jailbreak_ = jailbreak_;
                    device.powerOnTime_ = powerOnTime_;
                    device.sysCompilingTime_ = sysCompilingTime_;
                    device.appList_ = appList_;
                    onBuilt();
                    return device;
                }

                /**
                 * This override and the next few only narrow the return type to Builder, so
                 * chained calls stay typed.
                 */
                @Override
                public Builder clone() {
                    return super.clone();
                }

                @Override
                public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                    return super.setField(field, value);
                }

                @Override
                public Builder clearField(Descriptors.FieldDescriptor field) {
                    return super.clearField(field);
                }

                @Override
                public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                    return super.clearOneof(oneof);
                }

                @Override
                public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                    return super.setRepeatedField(field, index, value);
                }

                @Override
                public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                    return super.addRepeatedField(field, value);
                }

                /**
                 * A Device takes the field-by-field path below. Any other message goes through the
                 * superclass merge.
                 */
                @Override
                public Builder mergeFrom(Message message) {
                    if (message instanceof Device) {
                        return mergeFrom((Device) message);
                    }
                    super.mergeFrom(message);
                    return this;
                }

                /**
                 * A source field overwrites this builder only when it differs from its default
                 * (nonzero, non-empty or true). A merge can therefore never reset a field here to
                 * 0, empty or false; use the clear* methods for that.
                 */
                public Builder mergeFrom(Device device) {
                    // Merging the default instance would change nothing, so the checks and the
                    // change notification are skipped.
                    if (device == Device.getDefaultInstance()) {
                        return this;
                    }
                    // Compares the raw number rather than the constant from getDeviceType, so a
                    // number with no DeviceType constant is still carried over. Orientation, os
                    // type and connect type below follow the same rule.
                    if (device.deviceType_ != 0) {
                        setDeviceTypeValue(device.getDeviceTypeValue());
                    }
                    // Emptiness is tested through the getter, but the raw object is copied, so the
                    // builder takes over the source's stored form as is.
                    if (!device.getBrand().isEmpty()) {
                        brand_ = device.brand_;
                        onChanged();
                    }
                    if (!device.getModel().isEmpty()) {
                        model_ = device.model_;
                        onChanged();
                    }
                    if (!device.getRomVersion().isEmpty()) {
                        romVersion_ = device.romVersion_;
                        onChanged();
                    }
                    if (!device.getMac().isEmpty()) {
                        mac_ = device.mac_;
                        onChanged();
                    }
                    if (!device.getIdfa().isEmpty()) {
                        idfa_ = device.idfa_;
                        onChanged();
                    }
                    if (!device.getIdfv().isEmpty()) {
                        idfv_ = device.idfv_;
                        onChanged();
                    }
                    if (!device.getImei().isEmpty()) {
                        imei_ = device.imei_;
                        onChanged();
                    }
                    if (!device.getAndroidId().isEmpty()) {
                        androidId_ = device.androidId_;
                        onChanged();
                    }
                    if (!device.getOpenudid().isEmpty()) {
                        openudid_ = device.openudid_;
                        onChanged();
                    }
                    if (device.getScreenWidth() != 0) {
                        setScreenWidth(device.getScreenWidth());
                    }
                    if (device.getScreenHeight() != 0) {
                        setScreenHeight(device.getScreenHeight());
                    }
                    if (device.orientation_ != 0) {
                        setOrientationValue(device.getOrientationValue());
                    }
                    if (device.osType_ != 0) {
                        setOsTypeValue(device.getOsTypeValue());
                    }
                    if (!device.getOsVersion().isEmpty()) {
                        osVersion_ = device.osVersion_;
                        onChanged();
                    }
                    if (!device.getPhoneName().isEmpty()) {
                        phoneName_ = device.phoneName_;
                        onChanged();
                    }
                    if (!device.getLanguage().isEmpty()) {
                        language_ = device.language_;
                        onChanged();
                    }
                    if (!device.getUserAgent().isEmpty()) {
                        userAgent_ = device.userAgent_;
                        onChanged();
                    }
                    if (!device.getIccid().isEmpty()) {
                        iccid_ = device.iccid_;
                        onChanged();
                    }
                    if (!device.getImsi().isEmpty()) {
                        imsi_ = device.imsi_;
                        onChanged();
                    }
                    // A geo is merged in only when the source has one set. An unset source geo
                    // leaves this builder's geo untouched.
                    if (device.hasGeo()) {
                        mergeGeo(device.getGeo());
                    }
                    if (!device.getIp().isEmpty()) {
                        ip_ = device.ip_;
                        onChanged();
                    }
                    if (device.hasCarrier()) {
                        mergeCarrier(device.getCarrier());
                    }
                    if (device.connectType_ != 0) {
                        setConnectTypeValue(device.getConnectTypeValue());
                    }
                    if (!device.getSsid().isEmpty()) {
                        ssid_ = device.ssid_;
                        onChanged();
                    }
                    if (!device.getTimezone().isEmpty()) {
                        timezone_ = device.timezone_;
                        onChanged();
                    }
                    // Only true is carried over. A false source can never turn a true jailbreak
                    // back off.
                    if (device.getJailbreak()) {
                        setJailbreak(device.getJailbreak());
                    }
                    if (device.getPowerOnTime() != 0) {
                        setPowerOnTime(device.getPowerOnTime());
                    }
                    if (device.getSysCompilingTime() != 0) {
                        setSysCompilingTime(device.getSysCompilingTime());
                    }
                    if (!device.getAppList().isEmpty()) {
                        appList_ = device.appList_;
                        onChanged();
                    }
                    // Unknown fields from the source are kept as well, so round-tripping through a
                    // builder does not drop them.
                    mergeUnknownFields(device.unknownFields);
                    onChanged();
                    return this;
                }

                /**
                 * Parses one Device and merges it into this builder. On a parse failure, the
                 * partly read message is merged before the error propagates, so the builder can be
                 * left holding some of the input.
                 */
                @Override
                public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                    try {
                        Device device = null;
                        Device device1;
                        try {
                            try {
                                if (false) {
                                    throw (InvalidProtocolBufferException) null;
                                }
                                device1 = Device.PARSER.parsePartialFrom(input, extensionRegistry);
                            } catch (InvalidProtocolBufferException invalid) {
                                // keep whatever was parsed before the failure
                                device = (Device) invalid.getUnfinishedMessage();
                                throw invalid.unwrapIOException();
                            }
                        } catch (Throwable e) {
                            // This merge must stay ahead of the rethrow; otherwise the partly read
                            // data would be lost.
                            if (device != null) {
                                mergeFrom(device);
                            }
                            throw e;
                        }
                        if (device1 != null) {
                            mergeFrom(device1);
                        }
                        return this;
                    } catch (Throwable undeclared) {
                        throw rethrow$(undeclared);
                    }
                }

                @Override
                public int getDeviceTypeValue() {
                    return deviceType_;
                }

                /**
                 * Accepts any int without checking it against DeviceType. For a number with no
                 * constant, getDeviceType later reports UNRECOGNIZED.
                 */
                public Builder setDeviceTypeValue(int deviceType_) {
                    this.deviceType_ = deviceType_;
                    onChanged();
                    return this;
                }

                @Override
                public DeviceType getDeviceType() {
                    // A null from valueOf means the number has no constant. Mapping it to
                    // UNRECOGNIZED means this getter never returns null.
                    DeviceType type = DeviceType.valueOf(deviceType_);
                    return type == null ? DeviceType.UNRECOGNIZED : type;
                }

                /**
                 * Null is rejected. clearDeviceType is the way back to 0.
                 */
                public Builder setDeviceType(DeviceType type) {
                    if (type == null) {
                        throw new NullPointerException();
                    }
                    deviceType_ = type.getNumber();
                    onChanged();
                    return this;
                }

                /**
                 * Resets to 0, which mergeFrom and buildPartial consumers treat as unset.
                 */
                public Builder clearDeviceType() {
                    deviceType_ = 0;
                    onChanged();
                    return this;
                }

                /**
                 * A stored ...Bytes value is converted to String on the first read and the String
                 * replaces it. getBrandBytes caches the opposite way, so alternating calls convert
                 * every time. For example, getBrand, then getBrandBytes, then getBrand performs
                 * three conversions. Every text field below uses the same scheme.
                 */
                @Override
                public String getBrand() {
                    Object brand_ = this.brand_;
                    if (!(brand_ instanceof String)) {
                        String stringValue = ((ByteString) brand_).toStringUtf8();
                        this.brand_ = stringValue;
                        return stringValue;
                    }
                    return (String) brand_;
                }

                @Override
                public ByteString getBrandBytes() {
                    Object brand_ = this.brand_;
                    if (brand_ instanceof String) {
                        ByteString stringValue = ByteString.copyFromUtf8((String) brand_);
                        this.brand_ = stringValue;
                        return stringValue;
                    }
                    return (ByteString) brand_;
                }

                /**
                 * Null is rejected up front. An empty string is stored as given, and a message
                 * built with it counts as unset when merged.
                 */
                public Builder setBrand(String brand_) {
                    if (brand_ == null) {
                        throw new NullPointerException();
                    }
                    this.brand_ = brand_;
                    onChanged();
                    return this;
                }

                /**
                 * Takes the value from the default instance rather than from a literal.
                 */
                public Builder clearBrand() {
                    brand_ = Device.getDefaultInstance().getBrand();
                    onChanged();
                    return this;
                }

                /**
                 * The bytes are checked as UTF-8 before they are stored, so a later getBrand
                 * conversion only ever sees valid UTF-8. Null is rejected first, before the check
                 * can run.
                 */
                public Builder setBrandBytes(ByteString brand_) {
                    if (brand_ == null) {
                        throw new NullPointerException();
                    }
                    Device.checkByteStringIsUtf8(brand_);
                    this.brand_ = brand_;
                    onChanged();
                    return this;
                }

                @Override
                public String getModel() {
                    Object model_ = this.model_;
                    if (!(model_ instanceof String)) {
                        String stringValue = ((ByteString) model_).toStringUtf8();
                        this.model_ = stringValue;
                        return stringValue;
                    }
                    return (String) model_;
                }

                @Override
                public ByteString getModelBytes() {
                    Object model_ = this.model_;
                    if (model_ instanceof String) {
                        ByteString stringValue = ByteString.copyFromUtf8((String) model_);
                        this.model_ = stringValue;
                        return stringValue;
                    }
                    return (ByteString) model_;
                }

                public Builder setModel(String model_) {
                    if (model_ == null) {
                        throw new NullPointerException();
                    }
                    this.model_ = model_;
                    onChanged();
                    return this;
                }

                public Builder clearModel() {
                    model_ = Device.getDefaultInstance().getModel();
                    onChanged();
                    return this;
                }

                /**
                 * Same UTF-8 check as setBrandBytes. A value that fails it is never stored, and
                 * the previous model is kept.
                 */
                public Builder setModelBytes(ByteString model_) {
                    if (model_ == null) {
                        throw new NullPointerException();
                    }
                    Device.checkByteStringIsUtf8(model_);
                    this.model_ = model_;
                    onChanged();
                    return this;
                }

                @Override
                public String getRomVersion() {
                    Object romVersion_ = this.romVersion_;
                    if (!(romVersion_ instanceof String)) {
                        String stringValue = ((ByteString) romVersion_).toStringUtf8();
                        this.romVersion_ = stringValue;
                        return stringValue;
                    }
                    return (String) romVersion_;
                }

                @Override
                public ByteString getRomVersionBytes() {
                    Object romVersion_ = this.romVersion_;
                    if (romVersion_ instanceof String) {
                        ByteString stringValue = ByteString.copyFromUtf8((String) romVersion_);
                        this.romVersion_ = stringValue;
                        return stringValue;
                    }
                    return (ByteString) romVersion_;
                }

                public Builder setRomVersion(String romVersion_) {
                    if (romVersion_ == null) {
                        throw new NullPointerException();
                    }
                    this.romVersion_ = romVersion_;
                    onChanged();
                    return this;
                }

                public Builder clearRomVersion() {
                    romVersion_ = Device.getDefaultInstance().getRomVersion();
                    onChanged();
                    return this;
                }

                public Builder setRomVersionBytes(ByteString romVersion_) {
                    if (romVersion_ == null) {
                        throw new NullPointerException();
                    }
                    Device.checkByteStringIsUtf8(romVersion_);
                    this.romVersion_ = romVersion_;
                    onChanged();
                    return this;
                }

                @Override
                public String getMac() {
                    Object mac_ = this.mac_;
                    if (!(mac_ instanceof String)) {
                        String stringValue = ((ByteString) mac_).toStringUtf8();
                        this.mac_ = stringValue;
                        return stringValue;
                    }
                    return (String) mac_;
                }

                @Override
                public ByteString getMacBytes() {
                    Object mac_ = this.mac_;
                    if (mac_ instanceof String) {
                        ByteString stringValue = ByteString.copyFromUtf8((String) mac_);
                        this.mac_ = stringValue;
                        return stringValue;
                    }
                    return (ByteString) mac_;
                }

                public Builder setMac(String mac_) {
                    if (mac_ == null) {
                        throw new NullPointerException();
                    }
                    this.mac_ = mac_;
                    onChanged();
                    return this;
                }

                public Builder clearMac() {
                    mac_ = Device.getDefaultInstance().getMac();
                    onChanged();
                    return this;
                }

                public Builder setMacBytes(ByteString mac_) {
                    if (mac_ == null) {
                        throw new NullPointerException();
                    }
                    Device.checkByteStringIsUtf8(mac_);
                    this.mac_ = mac_;
                    onChanged();
                    return this;
                }

                @Override
                public String getIdfa() {
                    Object idfa_ = this.idfa_;
                    if (!(idfa_ instanceof String)) {
                        String stringValue = ((ByteString) idfa_).toStringUtf8();
                        this.idfa_ = stringValue;
                        return stringValue;
                    }
                    return (String) idfa_;
                }

                @Override
                public ByteString getIdfaBytes() {
                    Object idfa_ = this.idfa_;
                    if (idfa_ instanceof String) {
                        ByteString stringValue = ByteString.copyFromUtf8((String) idfa_);
                        this.idfa_ = stringValue;
                        return stringValue;
                    }
                    return (ByteString) idfa_;
                }

                public Builder setIdfa(String idfa_) {
                    if (idfa_ == null) {
                        throw new NullPointerException();
                    }
                    this.idfa_ = idfa_;
                    onChanged();
                    return this;
                }

                /**
                 * Clearing also discards a ...Bytes form stored earlier, since the default
                 * instance's value replaces the raw object.
                 */
                public Builder clearIdfa() {
                    idfa_ = Device.getDefaultInstance().getIdfa();
                    onChanged();
                    return this;
                }

                public Builder setIdfaBytes(ByteString idfa_) {
                    if (idfa_ == null) {
                        throw new NullPointerException();
                    }
                    Device.checkByteStringIsUtf8(idfa_);
                    this.idfa_ = idfa_;
                    onChanged();
                    return this;
                }

                @Override
                public String getIdfv() {
                    Object idfv_ = this.idfv_;
                    if (!(idfv_ instanceof String)) {
                        String stringValue = ((ByteString) idfv_).toStringUtf8();
                        this.idfv_ = stringValue;
                        return stringValue;
                    }
                    return (String) idfv_;
                }

                @Override
                public ByteString getIdfvBytes() {
                    Object idfv_ = this.idfv_;
                    if (idfv_ instanceof String) {
                        ByteString stringValue = ByteString.copyFromUtf8((String) idfv_);
                        this.idfv_ = stringValue;
                        return stringValue;
                    }
                    return (ByteString) idfv_;
                }

                public Builder setIdfv(String idfv_) {
                    if (idfv_ == null) {
                        throw new NullPointerException();
                    }
                    this.idfv_ = idfv_;
                    onChanged();
                    return this;
                }

                public Builder clearIdfv() {
                    idfv_ = Device.getDefaultInstance().getIdfv();
                    onChanged();
                    return this;
                }

                public Builder setIdfvBytes(ByteString idfv_) {
                    if (idfv_ == null) {
                        throw new NullPointerException();
                    }
                    Device.checkByteStringIsUtf8(idfv_);
                    this.idfv_ = idfv_;
                    onChanged();
                    return this;
                }

                @Override
                public String getImei() {
                    Object imei_ = this.imei_;
                    if (!(imei_ instanceof String)) {
                        String stringValue = ((ByteString) imei_).toStringUtf8();
                        this.imei_ = stringValue;
                        return stringValue;
                    }
                    return (String) imei_;
                }

                @Override
                public ByteString getImeiBytes() {
                    Object imei_ = this.imei_;
                    if (imei_ instanceof String) {
                        ByteString stringValue = ByteString.copyFromUtf8((String) imei_);
                        this.imei_ = stringValue;
                        return stringValue;
                    }
                    return (ByteString) imei_;
                }

                public Builder setImei(String imei_) {
                    if (imei_ == null) {
                        throw new NullPointerException();
                    }
                    this.imei_ = imei_;
                    onChanged();
                    return this;
                }

                public Builder clearImei() {
                    imei_ = Device.getDefaultInstance().getImei();
                    onChanged();
                    return this;
                }

                public Builder setImeiBytes(ByteString imei_) {
                    if (imei_ == null) {
                        throw new NullPointerException();
                    }
                    Device.checkByteStringIsUtf8(imei_);
                    this.imei_ = imei_;
                    onChanged();
                    return this;
                }

                @Override
                public String getAndroidId() {
                    Object androidId_ = this.androidId_;
                    if (!(androidId_ instanceof String)) {
                        String stringValue = ((ByteString) androidId_).toStringUtf8();
                        this.androidId_ = stringValue;
                        return stringValue;
                    }
                    return (String) androidId_;
                }

                @Override
                public ByteString getAndroidIdBytes() {
                    Object androidId_ = this.androidId_;
                    if (androidId_ instanceof String) {
                        ByteString stringValue = ByteString.copyFromUtf8((String) androidId_);
                        this.androidId_ = stringValue;
                        return stringValue;
                    }
                    return (ByteString) androidId_;
                }

                public Builder setAndroidId(String androidId_) {
                    if (androidId_ == null) {
                        throw new NullPointerException();
                    }
                    this.androidId_ = androidId_;
                    onChanged();
                    return this;
                }

                /**
                 * Resets androidId only. Other device identifiers such as imei, idfa and openudid
                 * keep their values and need their own clear calls.
                 */
                public Builder clearAndroidId() {
                    androidId_ = Device.getDefaultInstance().getAndroidId();
                    onChanged();
                    return this;
                }

                public Builder setAndroidIdBytes(ByteString androidId_) {
                    // Null is rejected here because a stored null is neither a String nor the byte
                    // form. The matching String getter would otherwise fail later on its
                    // cast-and-convert path.
                    if (androidId_ == null) {
                        throw new NullPointerException();
                    }
                    // Bytes are checked as UTF-8 before being stored, so the String getter only
                    // ever decodes bytes that passed this check.
                    Device.checkByteStringIsUtf8(androidId_);
                    this.androidId_ = androidId_;
                    onChanged();
                    return this;
                }

                // String fields are held either as String or as byte string; each getter converts and caches.
                @Override
                public String getOpenudid() {
                    Object openudid_ = this.openudid_;
                    if (!(openudid_ instanceof String)) {
                        String str = ((ByteString) openudid_).toStringUtf8();
                        // The converted form replaces the stored one, so repeated reads skip
                        // conversion. There is no onChanged() here because the value itself does
                        // not change. Alternating getOpenudid() and getOpenudidBytes() converts on
                        // every call, since each replaces the other's form.
                        this.openudid_ = str;
                        return str;
                    }
                    return (String) openudid_;
                }

                @Override
                public ByteString getOpenudidBytes() {
                    Object openudid_ = this.openudid_;
                    if (openudid_ instanceof String) {
                        ByteString bytes = ByteString.copyFromUtf8((String) openudid_);
                        this.openudid_ = bytes;
                        return bytes;
                    }
                    return (ByteString) openudid_;
                }

                public Builder setOpenudid(String openudid_) {
                    if (openudid_ == null) {
                        throw new NullPointerException();
                    }
                    this.openudid_ = openudid_;
                    onChanged();
                    return this;
                }

                public Builder clearOpenudid() {
                    // Resets to the default Device's value rather than a literal, so a cleared
                    // field reads the same as one never set.
                    openudid_ = Device.getDefaultInstance().getOpenudid();
                    onChanged();
                    return this;
                }

                public Builder setOpenudidBytes(ByteString openudid_) {
                    if (openudid_ == null) {
                        throw new NullPointerException();
                    }
                    Device.checkByteStringIsUtf8(openudid_);
                    this.openudid_ = openudid_;
                    onChanged();
                    return this;
                }

                @Override
                public int getScreenWidth() {
                    return screenWidth_;
                }

                /**
                 * Any int is stored as given, including zero and negatives. No range is enforced
                 * here.
                 */
                public Builder setScreenWidth(int screenWidth_) {
                    this.screenWidth_ = screenWidth_;
                    onChanged();
                    return this;
                }

                public Builder clearScreenWidth() {
                    screenWidth_ = 0;
                    onChanged();
                    return this;
                }

                @Override
                public int getScreenHeight() {
                    return screenHeight_;
                }

                public Builder setScreenHeight(int screenHeight_) {
                    this.screenHeight_ = screenHeight_;
                    onChanged();
                    return this;
                }

                public Builder clearScreenHeight() {
                    screenHeight_ = 0;
                    onChanged();
                    return this;
                }

                @Override
                public int getOrientationValue() {
                    return orientation_;
                }

                /**
                 * Any number is accepted, including one with no Orientation constant. For such a
                 * number getOrientation() reports UNRECOGNIZED, while getOrientationValue() still
                 * returns the number as set.
                 */
                public Builder setOrientationValue(int orientation_) {
                    this.orientation_ = orientation_;
                    onChanged();
                    return this;
                }

                @Override
                public Orientation getOrientation() {
                    // valueOf yields null for a number without a constant. That is mapped to
                    // UNRECOGNIZED, so this getter never returns null.
                    Orientation orientation = Orientation.valueOf(orientation_);
                    return orientation == null ? Orientation.UNRECOGNIZED : orientation;
                }

                public Builder setOrientation(Orientation orientation) {
                    if (orientation == null) {
                        throw new NullPointerException();
                    }
                    // Only the number is kept. setOrientation and setOrientationValue write the
                    // same field, and the later call wins.
                    orientation_ = orientation.getNumber();
                    onChanged();
                    return this;
                }

                public Builder clearOrientation() {
                    // 0 is also the initial value, so a cleared field matches a fresh builder.
                    orientation_ = 0;
                    onChanged();
                    return this;
                }

                @Override
                public int getOsTypeValue() {
                    return osType_;
                }

                /**
                 * Same rules as orientation: unknown numbers are kept as given and read back as
                 * UNRECOGNIZED from getOsType().
                 */
                public Builder setOsTypeValue(int osType_) {
                    this.osType_ = osType_;
                    onChanged();
                    return this;
                }

                @Override
                public OsType getOsType() {
                    OsType type = OsType.valueOf(osType_);
                    return type == null ? OsType.UNRECOGNIZED : type;
                }

                public Builder setOsType(OsType type) {
                    if (type == null) {
                        throw new NullPointerException();
                    }
                    osType_ = type.getNumber();
                    onChanged();
                    return this;
                }

                public Builder clearOsType() {
                    osType_ = 0;
                    onChanged();
                    return this;
                }

                @Override
                public String getOsVersion() {
                    Object osVersion_ = this.osVersion_;
                    if (!(osVersion_ instanceof String)) {
                        String str = ((ByteString) osVersion_).toStringUtf8();
                        this.osVersion_ = str;
                        return str;
                    }
                    return (String) osVersion_;
                }

                @Override
                public ByteString getOsVersionBytes() {
                    Object osVersion_ = this.osVersion_;
                    if (osVersion_ instanceof String) {
                        ByteString bytes = ByteString.copyFromUtf8((String) osVersion_);
                        this.osVersion_ = bytes;
                        return bytes;
                    }
                    return (ByteString) osVersion_;
                }

                public Builder setOsVersion(String osVersion_) {
                    if (osVersion_ == null) {
                        throw new NullPointerException();
                    }
                    this.osVersion_ = osVersion_;
                    onChanged();
                    return this;
                }

                public Builder clearOsVersion() {
                    osVersion_ = Device.getDefaultInstance().getOsVersion();
                    onChanged();
                    return this;
                }

                public Builder setOsVersionBytes(ByteString osVersion_) {
                    if (osVersion_ == null) {
                        throw new NullPointerException();
                    }
                    Device.checkByteStringIsUtf8(osVersion_);
                    this.osVersion_ = osVersion_;
                    onChanged();
                    return this;
                }

                @Override
                public String getPhoneName() {
                    Object phoneName_ = this.phoneName_;
                    if (!(phoneName_ instanceof String)) {
                        String str = ((ByteString) phoneName_).toStringUtf8();
                        this.phoneName_ = str;
                        return str;
                    }
                    return (String) phoneName_;
                }

                @Override
                public ByteString getPhoneNameBytes() {
                    Object phoneName_ = this.phoneName_;
                    if (phoneName_ instanceof String) {
                        ByteString bytes = ByteString.copyFromUtf8((String) phoneName_);
                        this.phoneName_ = bytes;
                        return bytes;
                    }
                    return (ByteString) phoneName_;
                }

                public Builder setPhoneName(String phoneName_) {
                    if (phoneName_ == null) {
                        throw new NullPointerException();
                    }
                    this.phoneName_ = phoneName_;
                    onChanged();
                    return this;
                }

                public Builder clearPhoneName() {
                    phoneName_ = Device.getDefaultInstance().getPhoneName();
                    onChanged();
                    return this;
                }

                public Builder setPhoneNameBytes(ByteString phoneName_) {
                    if (phoneName_ == null) {
                        throw new NullPointerException();
                    }
                    Device.checkByteStringIsUtf8(phoneName_);
                    this.phoneName_ = phoneName_;
                    onChanged();
                    return this;
                }

                @Override
                public String getLanguage() {
                    Object language_ = this.language_;
                    if (!(language_ instanceof String)) {
                        String str = ((ByteString) language_).toStringUtf8();
                        this.language_ = str;
                        return str;
                    }
                    return (String) language_;
                }

                @Override
                public ByteString getLanguageBytes() {
                    Object language_ = this.language_;
                    if (language_ instanceof String) {
                        ByteString bytes = ByteString.copyFromUtf8((String) language_);
                        this.language_ = bytes;
                        return bytes;
                    }
                    return (ByteString) language_;
                }

                public Builder setLanguage(String language_) {
                    if (language_ == null) {
                        throw new NullPointerException();
                    }
                    this.language_ = language_;
                    onChanged();
                    return this;
                }

                public Builder clearLanguage() {
                    language_ = Device.getDefaultInstance().getLanguage();
                    onChanged();
                    return this;
                }

                public Builder setLanguageBytes(ByteString language_) {
                    if (language_ == null) {
                        throw new NullPointerException();
                    }
                    Device.checkByteStringIsUtf8(language_);
                    this.language_ = language_;
                    onChanged();
                    return this;
                }

                @Override
                public String getUserAgent() {
                    Object userAgent_ = this.userAgent_;
                    if (!(userAgent_ instanceof String)) {
                        String str = ((ByteString) userAgent_).toStringUtf8();
                        this.userAgent_ = str;
                        return str;
                    }
                    return (String) userAgent_;
                }

                @Override
                public ByteString getUserAgentBytes() {
                    Object userAgent_ = this.userAgent_;
                    if (userAgent_ instanceof String) {
                        ByteString bytes = ByteString.copyFromUtf8((String) userAgent_);
                        this.userAgent_ = bytes;
                        return bytes;
                    }
                    return (ByteString) userAgent_;
                }

                public Builder setUserAgent(String userAgent_) {
                    if (userAgent_ == null) {
                        throw new NullPointerException();
                    }
                    this.userAgent_ = userAgent_;
                    onChanged();
                    return this;
                }

                public Builder clearUserAgent() {
                    userAgent_ = Device.getDefaultInstance().getUserAgent();
                    onChanged();
                    return this;
                }

                public Builder setUserAgentBytes(ByteString userAgent_) {
                    if (userAgent_ == null) {
                        throw new NullPointerException();
                    }
                    Device.checkByteStringIsUtf8(userAgent_);
                    this.userAgent_ = userAgent_;
                    onChanged();
                    return this;
                }

                @Override
                public String getIccid() {
                    Object iccid_ = this.iccid_;
                    if (!(iccid_ instanceof String)) {
                        String str = ((ByteString) iccid_).toStringUtf8();
                        this.iccid_ = str;
                        return str;
                    }
                    return (String) iccid_;
                }

                @Override
                public ByteString getIccidBytes() {
                    Object iccid_ = this.iccid_;
                    if (iccid_ instanceof String) {
                        ByteString bytes = ByteString.copyFromUtf8((String) iccid_);
                        this.iccid_ = bytes;
                        return bytes;
                    }
                    return (ByteString) iccid_;
                }

                public Builder setIccid(String iccid_) {
                    if (iccid_ == null) {
                        throw new NullPointerException();
                    }
                    this.iccid_ = iccid_;
                    onChanged();
                    return this;
                }

                public Builder clearIccid() {
                    iccid_ = Device.getDefaultInstance().getIccid();
                    onChanged();
                    return this;
                }

                public Builder setIccidBytes(ByteString iccid_) {
                    if (iccid_ == null) {
                        throw new NullPointerException();
                    }
                    Device.checkByteStringIsUtf8(iccid_);
                    this.iccid_ = iccid_;
                    onChanged();
                    return this;
                }

                @Override
                public String getImsi() {
                    Object imsi_ = this.imsi_;
                    if (!(imsi_ instanceof String)) {
                        String str = ((ByteString) imsi_).toStringUtf8();
                        this.imsi_ = str;
                        return str;
                    }
                    return (String) imsi_;
                }

                @Override
                public ByteString getImsiBytes() {
                    Object imsi_ = this.imsi_;
                    if (imsi_ instanceof String) {
                        ByteString bytes = ByteString.copyFromUtf8((String) imsi_);
                        this.imsi_ = bytes;
                        return bytes;
                    }
                    return (ByteString) imsi_;
                }

                public Builder setImsi(String imsi_) {
                    if (imsi_ == null) {
                        throw new NullPointerException();
                    }
                    this.imsi_ = imsi_;
                    onChanged();
                    return this;
                }

                public Builder clearImsi() {
                    imsi_ = Device.getDefaultInstance().getImsi();
                    onChanged();
                    return this;
                }

                public Builder setImsiBytes(ByteString imsi_) {
                    if (imsi_ == null) {
                        throw new NullPointerException();
                    }
                    Device.checkByteStringIsUtf8(imsi_);
                    this.imsi_ = imsi_;
                    onChanged();
                    return this;
                }

                @Override
                public boolean hasGeo() {
                    // True as soon as a nested builder exists, even if nothing was set through it.
                    // Calling getGeoBuilder() alone makes hasGeo() return true.
                    return geoBuilder_ != null || geo_ != null;
                }

                @Override
                public Geo getGeo() {
                    SingleFieldBuilderV3<Geo, Geo.Builder, GeoOrBuilder> geoBuilder_ = this.geoBuilder_;
                    if (geoBuilder_ == null) {
                        Geo geo_ = this.geo_;
                        // An unset geo reads as the default instance, never as null. Use hasGeo()
                        // to tell unset apart from defaults.
                        return geo_ == null ? Geo.getDefaultInstance() : geo_;
                    }
                    return geoBuilder_.getMessage();
                }

                public Builder setGeo(Geo geo_) {
                    SingleFieldBuilderV3<Geo, Geo.Builder, GeoOrBuilder> geoBuilder_ = this.geoBuilder_;
                    // The null check runs only on this path. With a nested builder present, the
                    // argument is passed on without being checked here.
                    if (geoBuilder_ == null) {
                        if (geo_ == null) {
                            throw new NullPointerException();
                        }
                        this.geo_ = geo_;
                        onChanged();
                    } else {
                        geoBuilder_.setMessage(geo_);
                    }
                    return this;
                }

                public Builder setGeo(Geo.Builder builder) {
                    SingleFieldBuilderV3<Geo, Geo.Builder, GeoOrBuilder> geoBuilder_ = this.geoBuilder_;
                    if (geoBuilder_ == null) {
                        // A null builder fails here with NullPointerException from the build()
                        // call.
                        geo_ = builder.build();
                        onChanged();
                    } else {
                        geoBuilder_.setMessage(builder.build());
                    }
                    return this;
                }

                public Builder mergeGeo(Geo geo_) {
                    SingleFieldBuilderV3<Geo, Geo.Builder, GeoOrBuilder> geoBuilder_ = this.geoBuilder_;
                    if (geoBuilder_ == null) {
                        Geo existingGeo = this.geo_;
                        if (existingGeo != null) {
                            // With a value already present, the two are merged through a fresh
                            // builder: fields set in the argument override, the rest keep their
                            // current values.
                            this.geo_ = Geo.newBuilder(existingGeo).mergeFrom(geo_).buildPartial();
                        } else {
                            // With nothing set yet, the argument is taken as is rather than merged
                            // into defaults.
                            this.geo_ = geo_;
                        }
                        onChanged();
                    } else {
                        geoBuilder_.mergeFrom(geo_);
                    }
                    return this;
                }

                public Builder clearGeo() {
                    if (geoBuilder_ == null) {
                        geo_ = null;
                        onChanged();
                    } else {
                        // Both references are dropped. The next getGeoBuilder() starts over from
                        // the default instance.
                        geo_ = null;
                        geoBuilder_ = null;
                    }
                    return this;
                }

                public Geo.Builder getGeoBuilder() {
                    // onChanged() runs before the builder is handed out, since the caller may then
                    // change geo through it without going through a setter.
                    onChanged();
                    return getGeoFieldBuilder().getBuilder();
                }

                @Override
                public GeoOrBuilder getGeoOrBuilder() {
                    SingleFieldBuilderV3<Geo, Geo.Builder, GeoOrBuilder> geoBuilder_ = this.geoBuilder_;
                    // Prefers the nested builder's view when one exists, in the same order as
                    // getGeo().
                    if (geoBuilder_ != null) {
                        return geoBuilder_.getMessageOrBuilder();
                    }
                    Geo geo_ = this.geo_;
                    return geo_ == null ? Geo.getDefaultInstance() : geo_;
                }

                // Creates the nested field builder on first use and hands the current value over to it.
                private SingleFieldBuilderV3<Geo, Geo.Builder, GeoOrBuilder> getGeoFieldBuilder() {
                    if (geoBuilder_ == null) {
                        // getGeo() must run before geo_ is cleared. It still reads geo_ while
                        // geoBuilder_ is null, so the current value (or the default if unset)
                        // becomes the nested builder's starting point.
                        geoBuilder_ = new SingleFieldBuilderV3<>(getGeo(), getParentForChildren(), isClean());
                        // From here on the nested builder is the only holder of the value. Keeping
                        // geo_ as well would leave two references that could disagree.
                        geo_ = null;
                    }
                    return geoBuilder_;
                }

                @Override
                public String getIp() {
                    Object ip_ = this.ip_;
                    if (!(ip_ instanceof String)) {
                        String str = ((ByteString) ip_).toStringUtf8();
                        this.ip_ = str;
                        return str;
                    }
                    return (String) ip_;
                }

                @Override
                public ByteString getIpBytes() {
                    Object ip_ = this.ip_;
                    if (ip_ instanceof String) {
                        ByteString bytes = ByteString.copyFromUtf8((String) ip_);
                        this.ip_ = bytes;
                        return bytes;
                    }
                    return (ByteString) ip_;
                }

                public Builder setIp(String ip_) {
                    if (ip_ == null) {
                        throw new NullPointerException();
                    }
                    this.ip_ = ip_;
                    onChanged();
                    return this;
                }

                public Builder clearIp() {
                    ip_ = Device.getDefaultInstance().getIp();
                    onChanged();
                    return this;
                }

                public Builder setIpBytes(ByteString ip_) {
                    if (ip_ == null) {
                        throw new NullPointerException();
                    }
                    Device.checkByteStringIsUtf8(ip_);
                    this.ip_ = ip_;
                    onChanged();
                    return this;
                }

                @Override
                public boolean hasCarrier() {
                    // Carrier follows the same rules as geo. It is present once either the value
                    // or a nested builder exists, and it reads as the default instance when unset.
                    return carrierBuilder_ != null || carrier_ != null;
                }

                @Override
                public Carrier getCarrier() {
                    SingleFieldBuilderV3<Carrier, Carrier.Builder, CarrierOrBuilder> carrierBuilder_ = this.carrierBuilder_;
                    if (carrierBuilder_ == null) {
                        Carrier carrier_ = this.carrier_;
                        return carrier_ == null ? Carrier.getDefaultInstance() : carrier_;
                    }
                    return carrierBuilder_.getMessage();
                }

                public Builder setCarrier(Carrier carrier_) {
                    SingleFieldBuilderV3<Carrier, Carrier.Builder, CarrierOrBuilder> carrierBuilder_ = this.carrierBuilder_;
                    if (carrierBuilder_ == null) {
                        if (carrier_ == null) {
                            throw new NullPointerException();
                        }
                        this.carrier_ = carrier_;
                        onChanged();
                    } else {
                        // As with geo, the null check applies only when no nested builder exists.
                        carrierBuilder_.setMessage(carrier_);
                    }
                    return this;
                }

                public Builder setCarrier(Carrier.Builder builder) {
                    SingleFieldBuilderV3<Carrier, Carrier.Builder, CarrierOrBuilder> carrierBuilder_ = this.carrierBuilder_;
                    if (carrierBuilder_ == null) {
                        carrier_ = builder.build();
                        onChanged();
                    } else {
                        carrierBuilder_.setMessage(builder.build());
                    }
                    return this;
                }

                public Builder mergeCarrier(Carrier carrier_) {
                    SingleFieldBuilderV3<Carrier, Carrier.Builder, CarrierOrBuilder> carrierBuilder_ = this.carrierBuilder_;
                    if (carrierBuilder_ == null) {
                        Carrier existingCarrier = this.carrier_;
                        if (existingCarrier != null) {
                            // Merge works as for geo: set fields from the argument override, unset
                            // ones keep the current values.
                            this.carrier_ = Carrier.newBuilder(existingCarrier).mergeFrom(carrier_).buildPartial();
                        } else {
                            this.carrier_ = carrier_;
                        }
                        onChanged();
                    } else {
                        carrierBuilder_.mergeFrom(carrier_);
                    }
                    return this;
                }

                public Builder clearCarrier() {
                    if (carrierBuilder_ == null) {
                        carrier_ = null;
                        onChanged();
                    } else {
                        carrier_ = null;
                        // Dropping both references means a later getCarrierBuilder() starts from
                        // the default instance.
                        carrierBuilder_ = null;
                    }
                    return this;
                }

                public Carrier.Builder getCarrierBuilder() {
                    // Marked changed before returning, since edits through the returned builder
                    // bypass the setters.
                    onChanged();
                    return getCarrierFieldBuilder().getBuilder();
                }

                @Override
                public CarrierOrBuilder getCarrierOrBuilder() {
                    SingleFieldBuilderV3<Carrier, Carrier.Builder, CarrierOrBuilder> carrierBuilder_ = this.carrierBuilder_;
                    if (carrierBuilder_ != null) {
                        return carrierBuilder_.getMessageOrBuilder();
                    }
                    Carrier carrier_ = this.carrier_;
                    return carrier_ == null ? Carrier.getDefaultInstance() : carrier_;
                }

                private SingleFieldBuilderV3<Carrier, Carrier.Builder, CarrierOrBuilder> getCarrierFieldBuilder() {
                    if (carrierBuilder_ == null) {
                        // Same order as for geo: read the current carrier before nulling carrier_,
                        // or the nested builder would start from the default instead of the set
                        // value.
                        carrierBuilder_ = new SingleFieldBuilderV3<>(getCarrier(), getParentForChildren(), isClean());
                        carrier_ = null;
                    }
                    return carrierBuilder_;
                }

                @Override
                public int getConnectTypeValue() {
                    return connectType_;
                }

                /**
                 * Any number is accepted. One with no ConnType constant reads back as UNRECOGNIZED
                 * from getConnectType() but unchanged from getConnectTypeValue().
                 */
                public Builder setConnectTypeValue(int connectType_) {
                    this.connectType_ = connectType_;
                    onChanged();
                    return this;
                }

                @Override
                public ConnType getConnectType() {
                    // A null from valueOf means the stored number has no ConnType constant. It is
                    // reported as UNRECOGNIZED, never as null.
                    ConnType type = ConnType.valueOf(connectType_);
                    return type == null ? ConnType.UNRECOGNIZED : type;
                }

                public Builder setConnectType(ConnType type) {
                    if (type == null) {
                        throw new NullPointerException();
                    }
                    // Only the number is stored, so this and setConnectTypeValue overwrite each
                    // other.
                    connectType_ = type.getNumber();
                    onChanged();
                    return this;
                }

                public Builder clearConnectType() {
                    connectType_ = 0;
                    onChanged();
                    return this;
                }

                @Override
                public String getSsid() {
                    Object ssid_ = this.ssid_;
                    if (!(ssid_ instanceof String)) {
                        String str = ((ByteString) ssid_).toStringUtf8();
                        // Cached like the other string fields, and without onChanged(), because
                        // only the stored form changes.
                        this.ssid_ = str;
                        return str;
                    }
                    return (String) ssid_;
                }

                @Override
                public ByteString
                getSsidBytes() {
                    // The converted form replaces the stored one, so repeated calls return the
                    // same object without converting again.
                    Object ref = ssid_;
                    if (ref instanceof String) {
                        ByteString b =
                                ByteString.copyFromUtf8(
                                        (String) ref);
                        ssid_ = b;
                        return b;
                    } else {
                        return (ByteString) ref;
                    }
                }

                /**
                 * Null is rejected so that ssid_ always holds a String or a ByteString, which the getter
                 * casts depend on.
                 */
                public Builder setSsid(
                        String value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    ssid_ = value;
                    onChanged();
                    return this;
                }

                public Builder clearSsid() {

                    ssid_ = Device.getDefaultInstance().getSsid();
                    onChanged();
                    return this;
                }

                public Builder setSsidBytes(
                        ByteString value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    // Bytes that are not valid UTF-8 are rejected before ssid_ changes.
                    Device.checkByteStringIsUtf8(value);

                    ssid_ = value;
                    onChanged();
                    return this;
                }

                @Override
                public String getTimezone() {
                    // The decoded String replaces the stored bytes, so later reads skip decoding.
                    Object ref = timezone_;
                    if (!(ref instanceof String)) {
                        ByteString bs =
                                (ByteString) ref;
                        String s = bs.toStringUtf8();
                        timezone_ = s;
                        return s;
                    } else {
                        return (String) ref;
                    }
                }

                @Override
                public ByteString
                getTimezoneBytes() {
                    Object ref = timezone_;
                    if (ref instanceof String) {
                        ByteString b =
                                ByteString.copyFromUtf8(
                                        (String) ref);
                        timezone_ = b;
                        return b;
                    } else {
                        return (ByteString) ref;
                    }
                }

                public Builder setTimezone(
                        String value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    timezone_ = value;
                    onChanged();
                    return this;
                }

                public Builder clearTimezone() {

                    timezone_ = Device.getDefaultInstance().getTimezone();
                    onChanged();
                    return this;
                }

                public Builder setTimezoneBytes(
                        ByteString value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    Device.checkByteStringIsUtf8(value);

                    timezone_ = value;
                    onChanged();
                    return this;
                }

                @Override
                public boolean getJailbreak() {
                    return jailbreak_;
                }

                public Builder setJailbreak(boolean value) {

                    jailbreak_ = value;
                    onChanged();
                    return this;
                }

                public Builder clearJailbreak() {

                    jailbreak_ = false;
                    onChanged();
                    return this;
                }

                @Override
                public int getPowerOnTime() {
                    return powerOnTime_;
                }

                /**
                 * Any int is stored unchecked, including negative values; clearPowerOnTime resets
                 * it to 0.
                 */
                public Builder setPowerOnTime(int value) {

                    powerOnTime_ = value;
                    onChanged();
                    return this;
                }

                public Builder clearPowerOnTime() {

                    powerOnTime_ = 0;
                    onChanged();
                    return this;
                }

                @Override
                public int getSysCompilingTime() {
                    return sysCompilingTime_;
                }

                public Builder setSysCompilingTime(int value) {

                    sysCompilingTime_ = value;
                    onChanged();
                    return this;
                }

                public Builder clearSysCompilingTime() {

                    sysCompilingTime_ = 0;
                    onChanged();
                    return this;
                }

                @Override
                public String getAppList() {
                    Object ref = appList_;
                    if (!(ref instanceof String)) {
                        ByteString bs =
                                (ByteString) ref;
                        String s = bs.toStringUtf8();
                        appList_ = s;
                        return s;
                    } else {
                        return (String) ref;
                    }
                }

                @Override
                public ByteString
                getAppListBytes() {
                    Object ref = appList_;
                    if (ref instanceof String) {
                        ByteString b =
                                ByteString.copyFromUtf8(
                                        (String) ref);
                        appList_ = b;
                        return b;
                    } else {
                        return (ByteString) ref;
                    }
                }

                public Builder setAppList(
                        String value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    appList_ = value;
                    onChanged();
                    return this;
                }

                public Builder clearAppList() {

                    appList_ = Device.getDefaultInstance().getAppList();
                    onChanged();
                    return this;
                }

                public Builder setAppListBytes(
                        ByteString value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    Device.checkByteStringIsUtf8(value);

                    appList_ = value;
                    onChanged();
                    return this;
                }

                @Override
                public final Builder setUnknownFields(
                        final UnknownFieldSet unknownFields) {
                    // Unknown fields go through the proto3 variant of the setter.
                    return super.setUnknownFieldsProto3(unknownFields);
                }

                @Override
                public final Builder mergeUnknownFields(
                        final UnknownFieldSet unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }

                /**
                 * The Device builder has no required fields, so it always reports itself complete.
                 */
                @Override
                public final boolean
                isInitialized() {
                    return true;
                }

                // Throws a checked exception without declaring it.
                private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                    // The cast to T is unchecked and erased, so the throwable leaves unchanged
                    // whatever its type. The RuntimeException return type only lets callers write
                    // "throw rethrow$(e)", so the compiler treats the call as the end of that
                    // path.
                    throw (T) thrown;
                }
            }

            public static final class Carrier extends
                    GeneratedMessageV3 implements
                    // @@protoc_insertion_point(message_implements:bidding.SdkSettingRequest.Device.Carrier)
                    CarrierOrBuilder {

                /**
                 * These numbers feed hashCode and match the wire tags 10 and 16 read by the
                 * parsing constructor.
                 */
                public static final int NAME_FIELD_NUMBER = 1;

                public static final int TYPE_FIELD_NUMBER = 2;

                private static final long serialVersionUID = 0L;

                // @@protoc_insertion_point(class_scope:bidding.SdkSettingRequest.Device.Carrier)
                private static final Carrier DEFAULT_INSTANCE;

                private static final Parser<Carrier>
                        PARSER = new AbstractParser<Carrier>() {
                    @Override
                    public Carrier parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry) {
                        return new Carrier(input, extensionRegistry);
                    }
                };

                static {
                    // The default instance is created once, when the class loads. toBuilder,
                    // newBuilder and mergeFrom compare against this exact object by reference.
                    DEFAULT_INSTANCE = new Carrier();
                }

                private byte memoizedIsInitialized = -1;

                private volatile Object name_;

                private int type_;

                // Use Carrier.newBuilder() to construct.
                private Carrier(GeneratedMessageV3.Builder<?> builder) {
                    super(builder);
                }

                private Carrier() {
                    name_ = "";
                    type_ = 0;
                }

                @Override
                public final UnknownFieldSet
                getUnknownFields() {
                    return unknownFields;
                }

                private Carrier(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry) {
                    // Calling this() first sets the defaults, so any field missing from the input
                    // reads as "" or 0.
                    this();
                    // A null registry is rejected before any input is read.
                    if (extensionRegistry == null) {
                        throw new NullPointerException();
                    }
                    UnknownFieldSet.Builder unknownFields =
                            UnknownFieldSet.newBuilder();
                    try {
                        boolean done = false;
                        while (!done) {
                            // Each tag is (field number << 3) | wire type. The name field is field
                            // 1 and length-delimited (type 2), so 1*8+2 = 10. The type field is
                            // field 2 and a varint (type 0), so 2*8+0 = 16. A tag of 0 means the
                            // input has ended.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Any tag other than 0, 10 or 16 lands here. That includes
                                    // fields 1 and 2 arriving with an unexpected wire type. Such
                                    // fields are kept in unknownFields, so writeTo writes them
                                    // back out. A false return ends the loop.
                                    if (!parseUnknownFieldProto3(
                                            input, unknownFields, extensionRegistry, tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 10: {
                                    String s = input.readStringRequireUtf8();

                                    // A repeated occurrence of field 1 overwrites the earlier one,
                                    // so the last value in the input wins.
                                    name_ = s;
                                    break;
                                }
                                case 16: {
                                    int rawValue = input.readEnum();

                                    // The raw number is stored without checking it against
                                    // CarrierType. Values with no constant therefore survive
                                    // parsing and re-serialization, and getType reports them as
                                    // UNRECOGNIZED.
                                    type_ = rawValue;
                                    break;
                                }
                            }
                        }
                    } catch (Throwable e) {
                        // Every failure is passed through rethrow$ so that checked exceptions can
                        // leave this constructor, which declares no throws clause.
                        if (e instanceof InvalidProtocolBufferException) {
                            throw rethrow$(((InvalidProtocolBufferException) e).setUnfinishedMessage(this));
                        }
                        if (e instanceof IOException) {
                            throw rethrow$(new InvalidProtocolBufferException((IOException) e).setUnfinishedMessage(this));
                        }
                        throw rethrow$(e);
                    } finally {
                        // This runs on both success and failure, so unknownFields is always
                        // assigned before the constructor exits, even while an exception is
                        // propagating.
                        this.unknownFields = unknownFields.build();
                        makeExtensionsImmutable();
                    }
                }

                public static final Descriptors.Descriptor
                getDescriptor() {
                    return SdkSettingRequestOuterClass.internal_static_bidding_SdkSettingRequest_Device_Carrier_descriptor;
                }

                public static Carrier getDefaultInstance() {
                    return DEFAULT_INSTANCE;
                }

                public static Parser<Carrier> parser() {
                    return PARSER;
                }

                @Override
                protected GeneratedMessageV3.FieldAccessorTable
                internalGetFieldAccessorTable() {
                    // The table is bound to the Carrier and Builder classes on every call; the
                    // builder's method passes the same pair.
                    return SdkSettingRequestOuterClass.internal_static_bidding_SdkSettingRequest_Device_Carrier_fieldAccessorTable
                            .ensureFieldAccessorsInitialized(
                                    Carrier.class, Builder.class);
                }

                /**
                 * <pre>
                 * 运营商名称
                 * </pre>
                 *
                 * <code>string name = 1;</code>
                 */
                public String getName() {
                    // name_ holds either a String or a ByteString. A read in the other form converts the
                    // value and stores the result. The field is volatile so that other threads see
                    // the swap.
                    Object ref = name_;
                    if (ref instanceof String) {
                        return (String) ref;
                    } else {
                        ByteString bs =
                                (ByteString) ref;
                        String s = bs.toStringUtf8();
                        name_ = s;
                        return s;
                    }
                }

                /**
                 * <pre>
                 * 运营商名称
                 * </pre>
                 *
                 * <code>string name = 1;</code>
                 */
                public ByteString
                getNameBytes() {
                    Object ref = name_;
                    if (ref instanceof String) {
                        ByteString b =
                                ByteString.copyFromUtf8(
                                        (String) ref);
                        name_ = b;
                        return b;
                    } else {
                        return (ByteString) ref;
                    }
                }

                /**
                 * <pre>
                 * 运营商类型
                 * </pre>
                 *
                 * <code>CarrierType type = 2;</code>
                 */
                public int getTypeValue() {
                    return type_;
                }

                /**
                 * <pre>
                 * 运营商类型
                 * </pre>
                 *
                 * <code>CarrierType type = 2;</code>
                 */
                public CarrierType getType() {
                    // A number with no matching constant makes valueOf return null. Mapping that
                    // to UNRECOGNIZED means this method never returns null; getTypeValue still
                    // gives the actual number.
                    CarrierType result = CarrierType.valueOf(type_);
                    return result == null ? CarrierType.UNRECOGNIZED : result;
                }

                @Override
                public final boolean
                isInitialized() {
                    // The answer is cached in memoizedIsInitialized (-1 unknown, 1 yes). Carrier
                    // has no required fields, so the first call stores 1 and returns true.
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
                public void writeTo(CodedOutputStream output)
                        throws IOException {
                    if (!getNameBytes().isEmpty()) {
                        // getNameBytes has already run here, so name_ holds the same form it
                        // returned.
                        GeneratedMessageV3.writeString(output, 1, name_);
                    }
                    // getSerializedSize skips fields under exactly the same two conditions. If the
                    // two methods ever diverge, the reported size will not match the bytes
                    // written.
                    if (type_ != CarrierType.CaUnknow.getNumber()) {
                        output.writeEnum(
                                2, type_);
                    }
                    unknownFields.writeTo(output);
                }

                @Override
                public int getSerializedSize() {
                    // -1 means the size is not yet computed. Nothing in this class changes the
                    // fields after buildPartial returns, so the cached size stays valid.
                    int size = memoizedSize;
                    if (size != -1) {
                        return size;
                    }

                    size = 0;
                    if (!getNameBytes().isEmpty()) {
                        size += GeneratedMessageV3.computeStringSize(1, name_);
                    }
                    if (type_ != CarrierType.CaUnknow.getNumber()) {
                        size += CodedOutputStream.computeEnumSize(
                                2, type_);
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
                    // Objects that are not a Carrier are left to the superclass comparison instead
                    // of returning false here.
                    if (!(obj instanceof Carrier)) {
                        return super.equals(obj);
                    }
                    Carrier other = (Carrier) obj;

                    boolean result = true;
                    // getName() is compared rather than name_. A message holding the decoded text
                    // therefore equals one that still holds the byte form.
                    result = result && getName()
                            .equals(other.getName());
                    // The raw number is compared. Two different unrecognized type values are
                    // unequal, even though getType returns UNRECOGNIZED for both.
                    result = result && type_ == other.type_;
                    result = result && unknownFields.equals(other.unknownFields);
                    return result;
                }

                @Override
                public int hashCode() {
                    // 0 also means "not computed". A message whose hash comes out as exactly 0 is
                    // recomputed on every call, with the same result.
                    if (memoizedHashCode != 0) {
                        return memoizedHashCode;
                    }
                    int hash = 41;
                    // Each field mixes in its field number before its value, so equal values in
                    // different fields affect the hash differently. The inputs (name text, raw
                    // type number, unknown fields) are exactly what equals compares, which keeps
                    // hashCode consistent with equals.
                    hash = (19 * hash) + getDescriptor().hashCode();
                    hash = (37 * hash) + NAME_FIELD_NUMBER;
                    hash = (53 * hash) + getName().hashCode();
                    hash = (37 * hash) + TYPE_FIELD_NUMBER;
                    hash = (53 * hash) + type_;
                    hash = (29 * hash) + unknownFields.hashCode();
                    memoizedHashCode = hash;
                    return hash;
                }

                /**
                 * The overloads that read in-memory data declare no IOException. Only the
                 * InputStream and v overloads do.
                 */
                public static Carrier parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                    return PARSER.parseFrom(data);
                }

                public static Carrier parseFrom(
                        ByteBuffer data,
                        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return PARSER.parseFrom(data, extensionRegistry);
                }

                public static Carrier parseFrom(ByteString data) throws InvalidProtocolBufferException {
                    return PARSER.parseFrom(data);
                }

                public static Carrier parseFrom(
                        ByteString data,
                        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return PARSER.parseFrom(data, extensionRegistry);
                }

                public static Carrier parseFrom(byte[] data) throws InvalidProtocolBufferException {
                    return PARSER.parseFrom(data);
                }

                public static Carrier parseFrom(
                        byte[] data,
                        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return PARSER.parseFrom(data, extensionRegistry);
                }

                public static Carrier parseFrom(InputStream input)
                        throws IOException {
                    return GeneratedMessageV3
                            .parseWithIOException(PARSER, input);
                }

                public static Carrier parseFrom(
                        InputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    return GeneratedMessageV3
                            .parseWithIOException(PARSER, input, extensionRegistry);
                }

                /**
                 * Delimited parsing first reads a varint length prefix, so several messages can be
                 * read one after another from one stream.
                 */
                public static Carrier parseDelimitedFrom(InputStream input)
                        throws IOException {
                    return GeneratedMessageV3
                            .parseDelimitedWithIOException(PARSER, input);
                }

                public static Carrier parseDelimitedFrom(
                        InputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    return GeneratedMessageV3
                            .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
                }

                public static Carrier parseFrom(
                        CodedInputStream input)
                        throws IOException {
                    return GeneratedMessageV3
                            .parseWithIOException(PARSER, input);
                }

                public static Carrier parseFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    return GeneratedMessageV3
                            .parseWithIOException(PARSER, input, extensionRegistry);
                }

                @Override
                public Builder newBuilderForType() {
                    return newBuilder();
                }

                public static Builder newBuilder() {
                    return DEFAULT_INSTANCE.toBuilder();
                }

                public static Builder newBuilder(Carrier prototype) {
                    // This starts from an empty builder and merges the prototype. Its non-default
                    // fields and its unknown fields are carried over, which is all of its content.
                    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
                }

                @Override
                public Builder toBuilder() {
                    // A builder for the default instance needs no merge, because every field
                    // already has its default.
                    return this == DEFAULT_INSTANCE
                            ? new Builder() : new Builder().mergeFrom(this);
                }

                @Override
                protected Builder newBuilderForType(
                        GeneratedMessageV3.BuilderParent parent) {
                    Builder builder = new Builder(parent);
                    return builder;
                }

                @Override
                public Parser<Carrier>
                getParserForType() {
                    return PARSER;
                }

                @Override
                public Carrier getDefaultInstanceForType() {
                    return DEFAULT_INSTANCE;
                }

                // Throws a checked exception without declaring it.
                private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                    throw (T) thrown;
                }

                /**
                 * Protobuf type {@code bidding.SdkSettingRequest.Device.Carrier}
                 */
                public static final class Builder extends
                        GeneratedMessageV3.Builder<Builder> implements
                        // @@protoc_insertion_point(builder_implements:bidding.SdkSettingRequest.Device.Carrier)
                        CarrierOrBuilder {

                    private Object name_ = "";

                    private int type_ = 0;

                    // Construct using Carrier.newBuilder()
                    private Builder() {
                        maybeForceBuilderInitialization();
                    }

                    private Builder(
                            GeneratedMessageV3.BuilderParent parent) {
                        super(parent);
                        maybeForceBuilderInitialization();
                    }

                    public static final Descriptors.Descriptor
                    getDescriptor() {
                        return SdkSettingRequestOuterClass.internal_static_bidding_SdkSettingRequest_Device_Carrier_descriptor;
                    }

                    @Override
                    protected GeneratedMessageV3.FieldAccessorTable
                    internalGetFieldAccessorTable() {
                        return SdkSettingRequestOuterClass.internal_static_bidding_SdkSettingRequest_Device_Carrier_fieldAccessorTable
                                .ensureFieldAccessorsInitialized(
                                        Carrier.class, Builder.class);
                    }

                    private void maybeForceBuilderInitialization() {
                        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                        }
                    }

                    @Override
                    public Builder clear() {
                        // This resets to the same defaults that the private no-argument Carrier
                        // constructor sets.
                        super.clear();
                        name_ = "";

                        type_ = 0;

                        return this;
                    }

                    @Override
                    public Descriptors.Descriptor
                    getDescriptorForType() {
                        return SdkSettingRequestOuterClass.internal_static_bidding_SdkSettingRequest_Device_Carrier_descriptor;
                    }

                    @Override
                    public Carrier getDefaultInstanceForType() {
                        return Carrier.getDefaultInstance();
                    }

                    @Override
                    public Carrier build() {
                        // Carrier's isInitialized always returns true, so build never throws here.
                        Carrier result = buildPartial();
                        if (!result.isInitialized()) {
                            throw newUninitializedMessageException(result);
                        }
                        return result;
                    }

                    @Override
                    public Carrier buildPartial() {
                        // Fields are copied as they are, so name_ may still be in either form. The
                        // builder stays usable after this call.
                        Carrier result = new Carrier(this);
                        result.name_ = name_;
                        result.type_ = type_;
                        onBuilt();
                        return result;
                    }

                    @Override
                    public Builder clone() {
                        return super.clone();
                    }

                    @Override
                    public Builder setField(
                            Descriptors.FieldDescriptor field,
                            Object value) {
                        return super.setField(field, value);
                    }

                    @Override
                    public Builder clearField(
                            Descriptors.FieldDescriptor field) {
                        return super.clearField(field);
                    }

                    @Override
                    public Builder clearOneof(
                            Descriptors.OneofDescriptor oneof) {
                        return super.clearOneof(oneof);
                    }

                    @Override
                    public Builder setRepeatedField(
                            Descriptors.FieldDescriptor field,
                            int index,
                            Object value) {
                        return super.setRepeatedField(field, index, value);
                    }

                    @Override
                    public Builder addRepeatedField(
                            Descriptors.FieldDescriptor field,
                            Object value) {
                        return super.addRepeatedField(field, value);
                    }

                    @Override
                    public Builder mergeFrom(Message other) {
                        // A Carrier is merged field by field; any other message type goes through
                        // the superclass merge.
                        if (other instanceof Carrier) {
                            return mergeFrom((Carrier) other);
                        } else {
                            super.mergeFrom(other);
                            return this;
                        }
                    }

                    public Builder mergeFrom(Carrier other) {
                        // Merging the default instance would change nothing, so this returns early
                        // without calling onChanged.
                        if (other == Carrier.getDefaultInstance()) {
                            return this;
                        }
                        if (!other.getName()
                                .isEmpty()) {
                            // name_ is copied in whichever form other currently holds, which
                            // avoids a conversion.
                            name_ = other.name_;
                            onChanged();
                        }
                        // Only fields that differ from the default overwrite this builder. Merging
                        // therefore never resets name to "" or type to 0; use clearName or
                        // clearType for that.
                        if (other.type_ != 0) {
                            setTypeValue(other.getTypeValue());
                        }
                        this.mergeUnknownFields(other.unknownFields);
                        onChanged();
                        return this;
                    }

                    @Override
                    public final boolean
                    isInitialized() {
                        return true;
                    }

                    @Override
                    public Builder mergeFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry) {
                        Carrier parsedMessage = null;
                        try {
                            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                        } catch (Throwable e) {
                            if (e instanceof InvalidProtocolBufferException) {
                                parsedMessage = (Carrier) ((InvalidProtocolBufferException) e).getUnfinishedMessage();
                                throw rethrow$(((InvalidProtocolBufferException) e).unwrapIOException());
                            }
                            throw rethrow$(e);
                        } finally {
                            // The finally block merges whatever parsedMessage holds, including the
                            // Carrier taken from the exception. Fields read before a failure are
                            // kept in this builder even though the exception is rethrown.
                            if (parsedMessage != null) {
                                mergeFrom(parsedMessage);
                            }
                        }
                        return this;
                    }

                    /**
                     * <pre>
                     * 运营商名称
                     * </pre>
                     *
                     * <code>string name = 1;</code>
                     */
                    public String getName() {
                        Object ref = name_;
                        if (!(ref instanceof String)) {
                            ByteString bs =
                                    (ByteString) ref;
                            String s = bs.toStringUtf8();
                            name_ = s;
                            return s;
                        } else {
                            return (String) ref;
                        }
                    }

                    /**
                     * <pre>
                     * 运营商名称
                     * </pre>
                     *
                     * <code>string name = 1;</code>
                     */
                    public ByteString
                    getNameBytes() {
                        Object ref = name_;
                        if (ref instanceof String) {
                            ByteString b =
                                    ByteString.copyFromUtf8(
                                            (String) ref);
                            name_ = b;
                            return b;
                        } else {
                            return (ByteString) ref;
                        }
                    }

                    /**
                     * <pre>
                     * 运营商名称
                     * </pre>
                     *
                     * <code>string name = 1;</code>
                     */
                    public Builder setName(
                            String value) {
                        // Null is rejected so that name_ always holds a String or a ByteString. The casts
                        // in getName and getNameBytes depend on that.
                        if (value == null) {
                            throw new NullPointerException();
                        }

                        name_ = value;
                        onChanged();
                        return this;
                    }

                    /**
                     * <pre>
                     * 运营商名称
                     * </pre>
                     *
                     * <code>string name = 1;</code>
                     */
                    public Builder clearName() {

                        // This resets to the default instance's value rather than a literal, so
                        // the builder's default stays in step with the message's.
                        name_ = getDefaultInstance().getName();
                        onChanged();
                        return this;
                    }

                    /**
                     * <pre>
                     * 运营商名称
                     * </pre>
                     *
                     * <code>string name = 1;</code>
                     */
                    public Builder setNameBytes(
                            ByteString value) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        // Bytes that are not valid UTF-8 are rejected here, before name_ changes,
                        // so a later getName can decode them.
                        checkByteStringIsUtf8(value);

                        name_ = value;
                        onChanged();
                        return this;
                    }

                    /**
                     * <pre>
                     * 运营商类型
                     * </pre>
                     *
                     * <code>CarrierType type = 2;</code>
                     */
                    public int getTypeValue() {
                        return type_;
                    }

                    /**
                     * <pre>
                     * 运营商类型
                     * </pre>
                     *
                     * <code>CarrierType type = 2;</code>
                     */
                    public Builder setTypeValue(int value) {
                        // Any int is accepted, including numbers with no CarrierType constant. For
                        // those, getType returns UNRECOGNIZED while getTypeValue returns the
                        // number.
                        type_ = value;
                        onChanged();
                        return this;
                    }

                    /**
                     * <pre>
                     * 运营商类型
                     * </pre>
                     *
                     * <code>CarrierType type = 2;</code>
                     */
                    public CarrierType getType() {
                        CarrierType result = CarrierType.valueOf(type_);
                        return result == null ? CarrierType.UNRECOGNIZED : result;
                    }

                    /**
                     * <pre>
                     * 运营商类型
                     * </pre>
                     *
                     * <code>CarrierType type = 2;</code>
                     */
                    public Builder setType(
                            CarrierType value) {
                        if (value == null) {
                            throw new NullPointerException();
                        }

                        // The enum's number is stored, so getTypeValue and getType stay consistent
                        // with setTypeValue.
                        type_ = value.getNumber();
                        onChanged();
                        return this;
                    }

                    /**
                     * <pre>
                     * 运营商类型
                     * </pre>
                     *
                     * <code>CarrierType type = 2;</code>
                     */
                    public Builder clearType() {

                        // 0 is the same value the constructor and clear() use for type_.
                        type_ = 0;
                        onChanged();
                        return this;
                    }

                    @Override
                    public final Builder setUnknownFields(
                            final UnknownFieldSet unknownFields) {
                        return super.setUnknownFieldsProto3(unknownFields);
                    }

                    @Override
                    public final Builder mergeUnknownFields(
                            final UnknownFieldSet unknownFields) {
                        return super.mergeUnknownFields(unknownFields);
                    }

                    // Throws a checked exception without declaring it.
                    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                        throw (T) thrown;
                    }
                }

                @java.lang.Override
                @SuppressWarnings({"unused"})
                protected java.lang.Object newInstance(
                    UnusedPrivateParameter unused) {
                  return new Carrier();
                }
            }

            public static final class Geo extends
                    GeneratedMessageV3 implements
                    GeoOrBuilder {

                public static final int TYPE_FIELD_NUMBER = 1;

                public static final int LATITUDE_FIELD_NUMBER = 2;

                public static final int LONGITUDE_FIELD_NUMBER = 3;

                public static final int ACCURACY_FIELD_NUMBER = 4;

                private static final long serialVersionUID = 0L;

                private static final SdkSettingRequest.Device.Geo DEFAULT_INSTANCE = new SdkSettingRequest.Device.Geo();

                /**
                 * The parser hands every input to the private parsing constructor. A failure
                 * surfaces as a bl carrying whatever was read up to that point.
                 */
                private static final Parser<Geo> PARSER = new AbstractParser<Geo>() {
                    @Override
                    public Geo parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry) {
                        return new Geo(input, extensionRegistry);
                    }
                };

                private int type_;

                /**
                 * Holds either a String or a ByteString. The getters swap it to whichever form was last
                 * asked for, and volatile lets another thread see the swapped reference.
                 */
                private volatile java.lang.Object latitude_;

                private volatile java.lang.Object longitude_;

                private int accuracy_;

                private byte memoizedIsInitialized = -1;

                private Geo(
                        GeneratedMessageV3.Builder<?> builder) {
                    super(builder);
                }

                /**
                 * Sets the field defaults. The parsing constructor calls this first, so any field
                 * absent from the input keeps these values.
                 */
                private Geo() {
                    type_ = 0;
                    latitude_ = "";
                    longitude_ = "";
                    accuracy_ = 0;
                }

                @Override
                public final UnknownFieldSet
                getUnknownFields() {
                    return unknownFields;
                }

                /**
                 * Reads fields until tag 0 ends the input. A repeated field number overwrites the
                 * earlier value, so the last occurrence wins.
                 */
                private Geo(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry) {
                    this();
                    try {
                        // A null registry is rejected up front, before any bytes are read.
                        if (extensionRegistry == null) {
                            throw new NullPointerException();
                        }
                        UnknownFieldSet.Builder unknownFields =
                                UnknownFieldSet.newBuilder();
                        try {
                            boolean done = false;
                            while (!done) {
                                int tag = input.readTag();
                                // Each tag is (field number << 3) | wire type. Field 1 as a varint
                                // is 1<<3|0 = 8, field 2 length-delimited is 2<<3|2 = 18, field 3
                                // is 3<<3|2 = 26, and field 4 as a varint is 4<<3|0 = 32.
                                switch (tag) {
                                    case 0:
                                        done = true;
                                        break;
                                    case 8: {
                                        int rawValue = input.readEnum();

                                        // The raw enum number is kept even when GeoType has no
                                        // constant for it. getType maps such numbers to
                                        // UNRECOGNIZED, and the number still round-trips through
                                        // writeTo.
                                        type_ = rawValue;
                                        break;
                                    }
                                    case 18: {
                                        java.lang.String s = input.readStringRequireUtf8();

                                        latitude_ = s;
                                        break;
                                    }
                                    case 26: {
                                        java.lang.String s = input.readStringRequireUtf8();

                                        longitude_ = s;
                                        break;
                                    }
                                    case 32: {

                                        accuracy_ = input.readInt32();
                                        break;
                                    }
                                    default: {
                                        // Tags this message does not define are kept in
                                        // unknownFields instead of being dropped. When this call
                                        // returns false, the loop stops.
                                        if (!parseUnknownFieldProto3(
                                                input, unknownFields, extensionRegistry, tag)) {
                                            done = true;
                                        }
                                        break;
                                    }
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly filled message is attached to the exception, so a caller
                            // can still reach the fields read before the failure.
                            throw e.setUnfinishedMessage(this);
                        } catch (java.io.IOException e) {
                            // Any other I/O failure is wrapped in bl with the same partial message
                            // attached, so callers handle a single exception type.
                            throw new InvalidProtocolBufferException(
                                    e).setUnfinishedMessage(this);
                        } finally {
                            // This runs on success and on failure alike. The partial message
                            // carried by an exception therefore still has its unknown fields set
                            // and is made immutable.
                            this.unknownFields = unknownFields.build();
                            makeExtensionsImmutable();
                        }
                    } catch (Throwable thrown) {
                        // The constructor declares no checked exceptions, so rethrow$ lets the
                        // checked bl escape unchanged.
                        throw rethrow$(thrown);
                    }
                }

                public static final Descriptors.Descriptor
                getDescriptor() {
                    return SdkSettingRequestOuterClass.internal_static_bidding_SdkSettingRequest_Device_Geo_descriptor;
                }

                @Override
                protected GeneratedMessageV3.FieldAccessorTable
                internalGetFieldAccessorTable() {
                    return SdkSettingRequestOuterClass.internal_static_bidding_SdkSettingRequest_Device_Geo_fieldAccessorTable.ensureFieldAccessorsInitialized(Geo.class, SdkSettingRequest.Device.Geo.Builder.class);
                }

                @Override
                public int getTypeValue() {
                    return type_;
                }

                /**
                 * Unlike getTypeValue, this returns UNRECOGNIZED for any number GeoType cannot
                 * map, and it never returns null.
                 */
                @Override
                public GeoType getType() {
                    @SuppressWarnings("deprecation")
                    SdkSettingRequest.Device.GeoType result = SdkSettingRequest.Device.GeoType.valueOf(type_);
                    return result == null ? SdkSettingRequest.Device.GeoType.UNRECOGNIZED : result;
                }

                /**
                 * If the field holds an s, it is turned into a String once and stored back, so
                 * later calls return the cached String.
                 */
                @Override
                public String getLatitude() {
                    java.lang.Object ref = latitude_;
                    if (ref instanceof java.lang.String) {
                        return (java.lang.String) ref;
                    } else {
                        ByteString bs =
                                (ByteString) ref;
                        java.lang.String s = bs.toStringUtf8();
                        latitude_ = s;
                        return s;
                    }
                }

                /**
                 * This is the mirror of getLatitude. A stored String is converted to an s once and
                 * cached, so writeTo and getSerializedSize do not repeat the conversion.
                 */
                @Override
                public ByteString
                getLatitudeBytes() {
                    java.lang.Object ref = latitude_;
                    if (ref instanceof java.lang.String) {
                        ByteString b =
                                ByteString.copyFromUtf8(
                                        (java.lang.String) ref);
                        latitude_ = b;
                        return b;
                    } else {
                        return (ByteString) ref;
                    }
                }

                @Override
                public String getLongitude() {
                    java.lang.Object ref = longitude_;
                    if (ref instanceof java.lang.String) {
                        return (java.lang.String) ref;
                    } else {
                        ByteString bs =
                                (ByteString) ref;
                        java.lang.String s = bs.toStringUtf8();
                        longitude_ = s;
                        return s;
                    }
                }

                @Override
                public ByteString
                getLongitudeBytes() {
                    java.lang.Object ref = longitude_;
                    if (ref instanceof java.lang.String) {
                        ByteString b =
                                ByteString.copyFromUtf8(
                                        (java.lang.String) ref);
                        longitude_ = b;
                        return b;
                    } else {
                        return (ByteString) ref;
                    }
                }

                @Override
                public int getAccuracy() {
                    return accuracy_;
                }

                /**
                 * Geo has no field that must be set, so the check always ends with true and caches
                 * 1. The 0 branch is never reached from the code shown here.
                 */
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

                /**
                 * Fields equal to their defaults are not written, so a default Geo serializes to
                 * its unknown fields alone. The conditions here must match getSerializedSize
                 * exactly, or the size reported before writing will be wrong.
                 */
                @Override
                public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
                    if (type_ != GeoType.GeUnknow.getNumber()) {
                        output.writeEnum(1, type_);
                    }
                    // The emptiness test goes through getLatitudeBytes. As a side effect,
                    // latitude_ is left in its s form, ready for the write that follows.
                    if (!getLatitudeBytes().isEmpty()) {
                        GeneratedMessageV3.writeString(output, 2, latitude_);
                    }
                    if (!getLongitudeBytes().isEmpty()) {
                        GeneratedMessageV3.writeString(output, 3, longitude_);
                    }
                    if (accuracy_ != 0) {
                        output.writeInt32(4, accuracy_);
                    }
                    unknownFields.writeTo(output);
                }

                /**
                 * The result is cached in memoizedSize, with -1 meaning not yet computed. This is
                 * only valid because a built Geo never changes.
                 */
                @Override
                public int getSerializedSize() {
                    int size = memoizedSize;
                    if (size != -1) {
                        return size;
                    }

                    size = 0;
                    if (type_ != GeoType.GeUnknow.getNumber()) {
                        size += CodedOutputStream
                                .computeEnumSize(1, type_);
                    }
                    if (!getLatitudeBytes().isEmpty()) {
                        size += GeneratedMessageV3.computeStringSize(2, latitude_);
                    }
                    if (!getLongitudeBytes().isEmpty()) {
                        size += GeneratedMessageV3.computeStringSize(3, longitude_);
                    }
                    if (accuracy_ != 0) {
                        size += CodedOutputStream
                                .computeInt32Size(4, accuracy_);
                    }
                    size += unknownFields.getSerializedSize();
                    memoizedSize = size;
                    return size;
                }

                /**
                 * A non-Geo argument is passed to the superclass comparison rather than being
                 * rejected here.
                 */
                @Override
                public boolean equals(
                        final java.lang.Object obj) {
                    if (obj == this) {
                        return true;
                    }
                    if (!(obj instanceof SdkSettingRequest.Device.Geo)) {
                        return super.equals(obj);
                    }
                    SdkSettingRequest.Device.Geo other = (SdkSettingRequest.Device.Geo) obj;

                    boolean result = true;
                    // The raw numbers are compared instead of getType(). Two different
                    // unrecognized numbers, which would both map to UNRECOGNIZED, therefore stay
                    // unequal.
                    result = result && type_ == other.type_;
                    result = result && getLatitude()
                            .equals(other.getLatitude());
                    result = result && getLongitude()
                            .equals(other.getLongitude());
                    result = result && (getAccuracy()
                            == other.getAccuracy());
                    result = result && unknownFields.equals(other.unknownFields);
                    return result;
                }

                /**
                 * A stored 0 means not yet computed. A hash that really comes out as 0 is simply
                 * recomputed on each call.
                 */
                @Override
                public int hashCode() {
                    if (memoizedHashCode != 0) {
                        return memoizedHashCode;
                    }
                    int hash = 41;
                    // Each field number is mixed in before its value, so equal values in different
                    // fields still change the hash differently. The descriptor hash keeps other
                    // message types with the same values apart.
                    hash = (19 * hash) + getDescriptor().hashCode();
                    hash = (37 * hash) + TYPE_FIELD_NUMBER;
                    hash = (53 * hash) + type_;
                    hash = (37 * hash) + LATITUDE_FIELD_NUMBER;
                    hash = (53 * hash) + getLatitude().hashCode();
                    hash = (37 * hash) + LONGITUDE_FIELD_NUMBER;
                    hash = (53 * hash) + getLongitude().hashCode();
                    hash = (37 * hash) + ACCURACY_FIELD_NUMBER;
                    hash = (53 * hash) + getAccuracy();
                    hash = (29 * hash) + unknownFields.hashCode();
                    memoizedHashCode = hash;
                    return hash;
                }

                public static SdkSettingRequest.Device.Geo parseFrom(
                        java.nio.ByteBuffer data) throws InvalidProtocolBufferException {
                    return PARSER.parseFrom(data);
                }

                public static SdkSettingRequest.Device.Geo parseFrom(
                        java.nio.ByteBuffer data,
                        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return PARSER.parseFrom(data, extensionRegistry);
                }

                public static SdkSettingRequest.Device.Geo parseFrom(
                        ByteString data) throws InvalidProtocolBufferException {
                    return PARSER.parseFrom(data);
                }

                public static SdkSettingRequest.Device.Geo parseFrom(
                        ByteString data,
                        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return PARSER.parseFrom(data, extensionRegistry);
                }

                public static SdkSettingRequest.Device.Geo parseFrom(
                        byte[] data) throws InvalidProtocolBufferException {
                    return PARSER.parseFrom(data);
                }

                public static SdkSettingRequest.Device.Geo parseFrom(
                        byte[] data,
                        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return PARSER.parseFrom(data, extensionRegistry);
                }

                public static SdkSettingRequest.Device.Geo parseFrom(java.io.InputStream input)
                        throws java.io.IOException {
                    return GeneratedMessageV3.parseWithIOException(PARSER, input);
                }

                public static SdkSettingRequest.Device.Geo parseFrom(
                        java.io.InputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws java.io.IOException {
                    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
                }

                public static SdkSettingRequest.Device.Geo parseDelimitedFrom(java.io.InputStream input)
                        throws java.io.IOException {
                    return GeneratedMessageV3
                            .parseDelimitedWithIOException(PARSER, input);
                }

                public static SdkSettingRequest.Device.Geo parseDelimitedFrom(
                        java.io.InputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws java.io.IOException {
                    return GeneratedMessageV3
                            .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
                }

                public static SdkSettingRequest.Device.Geo parseFrom(
                        CodedInputStream input)
                        throws java.io.IOException {
                    return GeneratedMessageV3.parseWithIOException(PARSER, input);
                }

                public static SdkSettingRequest.Device.Geo parseFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws java.io.IOException {
                    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
                }

                @Override
                public SdkSettingRequest.Device.Geo.Builder newBuilderForType() {
                    return newBuilder();
                }

                public static SdkSettingRequest.Device.Geo.Builder newBuilder() {
                    // Every new builder starts from the default instance, so it begins with all
                    // fields at their defaults.
                    return DEFAULT_INSTANCE.toBuilder();
                }

                public static SdkSettingRequest.Device.Geo.Builder newBuilder(SdkSettingRequest.Device.Geo prototype) {
                    // The prototype is merged over the defaults, so only its non-default fields
                    // and its unknown fields are copied.
                    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
                }

                @Override
                public SdkSettingRequest.Device.Geo.Builder toBuilder() {
                    // The default instance holds nothing worth merging, so an empty builder is
                    // returned directly.
                    return this == DEFAULT_INSTANCE
                            ? new SdkSettingRequest.Device.Geo.Builder() : new SdkSettingRequest.Device.Geo.Builder().mergeFrom(this);
                }

                @Override
                protected SdkSettingRequest.Device.Geo.Builder newBuilderForType(
                        GeneratedMessageV3.BuilderParent parent) {
                    SdkSettingRequest.Device.Geo.Builder builder = new SdkSettingRequest.Device.Geo.Builder(parent);
                    return builder;
                }

                public static SdkSettingRequest.Device.Geo getDefaultInstance() {
                    return DEFAULT_INSTANCE;
                }

                public static Parser<Geo> parser() {
                    return PARSER;
                }

                @Override
                public Parser<Geo> getParserForType() {
                    return PARSER;
                }

                @Override
                public SdkSettingRequest.Device.Geo getDefaultInstanceForType() {
                    return DEFAULT_INSTANCE;
                }

                // Rethrows any throwable, checked ones included, without declaring it.
                @SuppressWarnings("unchecked")
                private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                    throw (T) thrown;
                }

                /**
                 * This is the mutable counterpart of Geo. Its fields start at the same defaults as
                 * Geo's no-argument constructor, and clear() returns them to those defaults.
                 */
                public static final class Builder extends
                        GeneratedMessageV3.Builder<Builder> implements
                        GeoOrBuilder {

                    private int accuracy_;

                    private int type_ = 0;

                    /**
                     * Like the message field, this holds either a String or a ByteString, depending on
                     * which setter or getter touched it last.
                     */
                    private java.lang.Object latitude_ = "";

                    private java.lang.Object longitude_ = "";

                    public static final Descriptors.Descriptor
                    getDescriptor() {
                        return SdkSettingRequestOuterClass.internal_static_bidding_SdkSettingRequest_Device_Geo_descriptor;
                    }

                    @Override
                    protected GeneratedMessageV3.FieldAccessorTable
                    internalGetFieldAccessorTable() {
                        return SdkSettingRequestOuterClass.internal_static_bidding_SdkSettingRequest_Device_Geo_fieldAccessorTable.ensureFieldAccessorsInitialized(Geo.class, Builder.class);
                    }

                    private Builder() {
                        maybeForceBuilderInitialization();
                    }

                    private Builder(
                            GeneratedMessageV3.BuilderParent parent) {
                        super(parent);
                        maybeForceBuilderInitialization();
                    }

                    private void maybeForceBuilderInitialization() {
                        boolean alwaysUseFieldBuilders = Geo.alwaysUseFieldBuilders;
                    }

                    @Override
                    public Builder clear() {
                        super.clear();
                        type_ = 0;

                        latitude_ = "";

                        longitude_ = "";

                        accuracy_ = 0;

                        return this;
                    }

                    @Override
                    public Descriptors.Descriptor
                    getDescriptorForType() {
                        return SdkSettingRequestOuterClass.internal_static_bidding_SdkSettingRequest_Device_Geo_descriptor;
                    }

                    @Override
                    public SdkSettingRequest.Device.Geo getDefaultInstanceForType() {
                        return SdkSettingRequest.Device.Geo.getDefaultInstance();
                    }

                    /**
                     * Geo.isInitialized always returns true, so build never throws here and gives
                     * the same result as buildPartial.
                     */
                    @Override
                    public SdkSettingRequest.Device.Geo build() {
                        SdkSettingRequest.Device.Geo result = buildPartial();
                        if (!result.isInitialized()) {
                            throw newUninitializedMessageException(result);
                        }
                        return result;
                    }

                    /**
                     * The fields are copied directly, so a String-or-s field keeps the form it had
                     * in the builder. Later changes to the builder do not reach the returned
                     * message, because each setter replaces the whole field value.
                     */
                    @Override
                    public SdkSettingRequest.Device.Geo buildPartial() {
                        SdkSettingRequest.Device.Geo result = new SdkSettingRequest.Device.Geo(this);
                        result.type_ = type_;
                        result.latitude_ = latitude_;
                        result.longitude_ = longitude_;
                        result.accuracy_ = accuracy_;
                        onBuilt();
                        return result;
                    }

                    @Override
                    public Builder clone() {
                        return super.clone();
                    }

                    @Override
                    public Builder setField(
                            Descriptors.FieldDescriptor field,
                            java.lang.Object value) {
                        return super.setField(field, value);
                    }

                    @Override
                    public Builder clearField(
                            Descriptors.FieldDescriptor field) {
                        return super.clearField(field);
                    }

                    @Override
                    public Builder clearOneof(
                            Descriptors.OneofDescriptor oneof) {
                        return super.clearOneof(oneof);
                    }

                    @Override
                    public Builder setRepeatedField(
                            Descriptors.FieldDescriptor field,
                            int index, java.lang.Object value) {
                        return super.setRepeatedField(field, index, value);
                    }

                    @Override
                    public Builder addRepeatedField(
                            Descriptors.FieldDescriptor field,
                            java.lang.Object value) {
                        return super.addRepeatedField(field, value);
                    }

                    /**
                     * Only another Geo gets the field-by-field merge below. Any other message goes
                     * through the superclass's generic merge.
                     */
                    @Override
                    public Builder mergeFrom(Message other) {
                        if (other instanceof SdkSettingRequest.Device.Geo) {
                            return mergeFrom((SdkSettingRequest.Device.Geo) other);
                        } else {
                            super.mergeFrom(other);
                            return this;
                        }
                    }

                    public Builder mergeFrom(SdkSettingRequest.Device.Geo other) {
                        // Merging the default instance changes nothing, so the method returns
                        // early.
                        if (other == SdkSettingRequest.Device.Geo.getDefaultInstance()) {
                            return this;
                        }
                        // Fields follow proto3 merge rules: a non-default value in other
                        // overwrites this builder, while zero or empty values leave the current
                        // value alone. For example, merging a Geo with accuracy 0 keeps this
                        // builder's accuracy.
                        if (other.type_ != 0) {
                            setTypeValue(other.getTypeValue());
                        }
                        if (!other.getLatitude().isEmpty()) {
                            // The raw field is copied as is, so no String or ByteString conversion happens
                            // during the merge.
                            latitude_ = other.latitude_;
                            onChanged();
                        }
                        if (!other.getLongitude().isEmpty()) {
                            longitude_ = other.longitude_;
                            onChanged();
                        }
                        if (other.getAccuracy() != 0) {
                            setAccuracy(other.getAccuracy());
                        }
                        // Unknown fields are combined with this builder's own rather than
                        // replacing them.
                        mergeUnknownFields(other.unknownFields);
                        onChanged();
                        return this;
                    }

                    /**
                     * Whatever was read is merged in the finally block, including the partial
                     * message recovered from a failed parse. The exception still propagates
                     * afterwards, so fields read before the failure stay in this builder.
                     */
                    @Override
                    public Builder mergeFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry) {
                        try {
                            SdkSettingRequest.Device.Geo parsedMessage = null;
                            try {
                                parsedMessage = Geo.PARSER.parsePartialFrom(input, extensionRegistry);
                            } catch (InvalidProtocolBufferException e) {
                                parsedMessage = (SdkSettingRequest.Device.Geo) e.getUnfinishedMessage();
                                throw e.unwrapIOException();
                            } finally {
                                if (parsedMessage != null) {
                                    mergeFrom(parsedMessage);
                                }
                            }
                            return this;
                        } catch (Throwable thrown) {
                            throw rethrow$(thrown);
                        }
                    }

                    @Override
                    public int getTypeValue() {
                        return type_;
                    }

                    /**
                     * Any int is accepted, including numbers that GeoType has no constant for.
                     * Such a value reads back as UNRECOGNIZED from getType.
                     */
                    public Builder setTypeValue(int value) {
                        type_ = value;
                        onChanged();
                        return this;
                    }

                    @Override
                    public GeoType getType() {
                        @SuppressWarnings("deprecation")
                        SdkSettingRequest.Device.GeoType result = SdkSettingRequest.Device.GeoType.valueOf(type_);
                        return result == null ? SdkSettingRequest.Device.GeoType.UNRECOGNIZED : result;
                    }

                    /**
                     * Null is rejected. To store a raw number that GeoType does not define, use
                     * setTypeValue instead.
                     */
                    public Builder setType(GeoType value) {
                        if (value == null) {
                            throw new NullPointerException();
                        }

                        type_ = value.getNumber();
                        onChanged();
                        return this;
                    }

                    public Builder clearType() {

                        type_ = 0;
                        onChanged();
                        return this;
                    }

                    @Override
                    public String getLatitude() {
                        java.lang.Object ref = latitude_;
                        if (!(ref instanceof java.lang.String)) {
                            ByteString bs =
                                    (ByteString) ref;
                            java.lang.String s = bs.toStringUtf8();
                            latitude_ = s;
                            return s;
                        } else {
                            return (java.lang.String) ref;
                        }
                    }

                    @Override
                    public ByteString
                    getLatitudeBytes() {
                        java.lang.Object ref = latitude_;
                        if (ref instanceof String) {
                            ByteString b =
                                    ByteString.copyFromUtf8(
                                            (java.lang.String) ref);
                            latitude_ = b;
                            return b;
                        } else {
                            return (ByteString) ref;
                        }
                    }

                    /**
                     * Null is rejected so the field always holds a String or a ByteString. An empty string
                     * is allowed and is treated as the default when writing.
                     */
                    public Builder setLatitude(
                            java.lang.String value) {
                        if (value == null) {
                            throw new NullPointerException();
                        }

                        latitude_ = value;
                        onChanged();
                        return this;
                    }

                    public Builder clearLatitude() {

                        // This takes the default instance's value, so a cleared latitude compares
                        // equal to one that was never set.
                        latitude_ = Geo.getDefaultInstance().getLatitude();
                        onChanged();
                        return this;
                    }

                    /**
                     * The bytes are checked with checkByteStringIsUtf8 before they are stored, so
                     * a later getLatitude can turn them back into a String.
                     */
                    public Builder setLatitudeBytes(
                            ByteString value) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        Geo.checkByteStringIsUtf8(value);

                        latitude_ = value;
                        onChanged();
                        return this;
                    }

                    @Override
                    public String getLongitude() {
                        java.lang.Object ref = longitude_;
                        if (!(ref instanceof java.lang.String)) {
                            ByteString bs =
                                    (ByteString) ref;
                            java.lang.String s = bs.toStringUtf8();
                            longitude_ = s;
                            return s;
                        } else {
                            return (java.lang.String) ref;
                        }
                    }

                    @Override
                    public ByteString
                    getLongitudeBytes() {
                        java.lang.Object ref = longitude_;
                        if (ref instanceof String) {
                            ByteString b =
                                    ByteString.copyFromUtf8(
                                            (java.lang.String) ref);
                            longitude_ = b;
                            return b;
                        } else {
                            return (ByteString) ref;
                        }
                    }

                    public Builder setLongitude(
                            java.lang.String value) {
                        if (value == null) {
                            throw new NullPointerException();
                        }

                        longitude_ = value;
                        onChanged();
                        return this;
                    }

                    public Builder clearLongitude() {

                        longitude_ = Geo.getDefaultInstance().getLongitude();
                        onChanged();
                        return this;
                    }

                    public Builder setLongitudeBytes(
                            ByteString value) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        Geo.checkByteStringIsUtf8(value);

                        longitude_ = value;
                        onChanged();
                        return this;
                    }

                    @Override
                    public int getAccuracy() {
                        return accuracy_;
                    }

                    /**
                     * Any int is accepted. Only 0 is treated as unset by writeTo and by mergeFrom.
                     */
                    public Builder setAccuracy(int value) {

                        accuracy_ = value;
                        onChanged();
                        return this;
                    }

                    public Builder clearAccuracy() {

                        accuracy_ = 0;
                        onChanged();
                        return this;
                    }

                    @Override
                    public final Builder setUnknownFields(
                            final UnknownFieldSet unknownFields) {
                        // This replaces the builder's unknown fields through the proto3 variant of
                        // the superclass setter.
                        return super.setUnknownFieldsProto3(unknownFields);
                    }

                    @Override
                    public final Builder mergeUnknownFields(
                            final UnknownFieldSet unknownFields) {
                        return super.mergeUnknownFields(unknownFields);
                    }

                    /**
                     * Geo has no field that must be set, so a builder is always ready for build().
                     */
                    @Override
                    public final boolean isInitialized() {
                        return true;
                    }

                    // Rethrows any throwable, checked ones included, without declaring it.
                    @SuppressWarnings("unchecked")
                    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                        throw (T) thrown;
                    }
                }

                @java.lang.Override
                @SuppressWarnings({"unused"})
                protected java.lang.Object newInstance(
                    UnusedPrivateParameter unused) {
                  return new Geo();
                }
            }

            /**
             * Carrier enum. Its wire numbers are not contiguous (0 to 3, then 99), so a number
             * cannot be used as an index into the constants.
             */
            public enum CarrierType implements ProtocolMessageEnum {

                CaUnknow(0),
                CMCC(1),
                CUCC(2),
                CTCC(3),
                /**
                 * Number 99 is a catch-all that sits apart from the low numbers. New carriers can
                 * take 4 to 98 without moving it.
                 */
                CaOther(99),
                /**
                 * Stands for a wire number this enum does not declare. It has no number of its
                 * own, and forNumber never returns it.
                 */
                UNRECOGNIZED(-1);

                /**
                 * These int constants repeat each constant's number as compile-time values, so
                 * they can serve as switch case labels where the enum's value field cannot.
                 */
                public static final int CaUnknow_VALUE = 0;
                public static final int CMCC_VALUE = 1;
                public static final int CUCC_VALUE = 2;
                public static final int CTCC_VALUE = 3;
                public static final int CaOther_VALUE = 99;

                /**
                 * Throws for UNRECOGNIZED, because the number it came from is not kept. Callers
                 * holding raw numbers should read the matching ...Value getter instead.
                 */
                @Override
                public final int getNumber() {
                    if (this == UNRECOGNIZED) {
                        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                    }
                    return value;
                }

                /**
                 * @deprecated Use {@link #forNumber(int)} instead.
                 */
                @Deprecated
                public static CarrierType valueOf(int value) {
                    return forNumber(value);
                }

                /**
                 * Maps a wire number to its constant. Any undeclared number, including -1, gives
                 * null rather than UNRECOGNIZED, so callers must check for null.
                 */
                public static CarrierType forNumber(int value) {
                    switch (value) {
                        case 0:
                            return CaUnknow;
                        case 1:
                            return CMCC;
                        case 2:
                            return CUCC;
                        case 3:
                            return CTCC;
                        case 99:
                            return CaOther;
                        default:
                            return null;
                    }
                }

                public static Internal.EnumLiteMap<CarrierType>
                internalGetValueMap() {
                    return internalValueMap;
                }

                /**
                 * Shared number lookup handed to the protobuf runtime. It delegates to forNumber,
                 * so it also yields null for unknown numbers.
                 */
                private static final Internal.EnumLiteMap<CarrierType>
                        internalValueMap =
                        new Internal.EnumLiteMap<CarrierType>() {
                            @Override
                            public CarrierType findValueByNumber(int number) {
                                return CarrierType.forNumber(number);
                            }
                        };

                @Override
                public final Descriptors.EnumValueDescriptor
                getValueDescriptor() {
                    // Indexes the descriptor's value list by ordinal(). This only works while the
                    // declared constants keep the same order as the values in the schema.
                    return getDescriptor().getValues().get(ordinal());
                }

                @Override
                public final Descriptors.EnumDescriptor
                getDescriptorForType() {
                    return getDescriptor();
                }

                public static final Descriptors.EnumDescriptor
                getDescriptor() {
                    // Index 5 selects this enum from Device's descriptor. The other enums here use
                    // 4 down to 0, in the reverse of their order in this file.
                    return Device.getDescriptor().getEnumTypes().get(5);
                }

                /**
                 * Cached once, because each values() call returns a fresh array.
                 */
                private static final CarrierType[] VALUES = values();

                /**
                 * Turns a value descriptor back into a constant. It rejects a descriptor that
                 * belongs to another enum type.
                 */
                public static CarrierType valueOf(
                        Descriptors.EnumValueDescriptor desc) {
                    if (desc.getType() != getDescriptor()) {
                        throw new IllegalArgumentException(
                                "EnumValueDescriptor is not for this type.");
                    }
                    // -1 is mapped to UNRECOGNIZED before the array lookup, since it would
                    // otherwise index out of bounds.
                    if (desc.getIndex() == -1) {
                        return UNRECOGNIZED;
                    }
                    // Any other value is used directly as an index into VALUES, so it must lie
                    // within the declared constants.
                    return VALUES[desc.getIndex()];
                }

                private final int value;

                private CarrierType(int value) {
                    this.value = value;
                }
            }

            /**
             * Location source enum. Its numbers 0 to 2 match its ordinals, but lookups still go
             * through forNumber.
             */
            public enum GeoType implements ProtocolMessageEnum {

                GeUnknow(0),
                GPS(1),
                NETWORK(2),
                UNRECOGNIZED(-1);

                public static final int GeUnknow_VALUE = 0;
                public static final int GPS_VALUE = 1;
                public static final int NETWORK_VALUE = 2;

                @Override
                public final int getNumber() {
                    if (this == UNRECOGNIZED) {
                        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                    }
                    return value;
                }

                /**
                 * @deprecated Use {@link #forNumber(int)} instead.
                 */
                @Deprecated
                public static GeoType valueOf(int value) {
                    return forNumber(value);
                }

                public static GeoType forNumber(int value) {
                    switch (value) {
                        case 0:
                            return GeUnknow;
                        case 1:
                            return GPS;
                        case 2:
                            return NETWORK;
                        default:
                            return null;
                    }
                }

                public static Internal.EnumLiteMap<GeoType>
                internalGetValueMap() {
                    return internalValueMap;
                }

                private static final Internal.EnumLiteMap<GeoType>
                        internalValueMap =
                        new Internal.EnumLiteMap<GeoType>() {
                            @Override
                            public GeoType findValueByNumber(int number) {
                                return GeoType.forNumber(number);
                            }
                        };

                @Override
                public final Descriptors.EnumValueDescriptor
                getValueDescriptor() {
                    return getDescriptor().getValues().get(ordinal());
                }

                @Override
                public final Descriptors.EnumDescriptor
                getDescriptorForType() {
                    return getDescriptor();
                }

                public static final Descriptors.EnumDescriptor
                getDescriptor() {
                    // Index 4 selects this enum from Device's descriptor.
                    return Device.getDescriptor().getEnumTypes().get(4);
                }

                private static final GeoType[] VALUES = values();

                public static GeoType valueOf(
                        Descriptors.EnumValueDescriptor desc) {
                    if (desc.getType() != getDescriptor()) {
                        throw new IllegalArgumentException(
                                "EnumValueDescriptor is not for this type.");
                    }
                    if (desc.getIndex() == -1) {
                        return UNRECOGNIZED;
                    }
                    return VALUES[desc.getIndex()];
                }

                private final int value;

                private GeoType(int value) {
                    this.value = value;
                }
            }

            /**
             * Connection type enum. Wifi takes number 1, so the cellular generations start at 2
             * (N_2G = 2 through N_5G = 5).
             */
            public enum ConnType implements ProtocolMessageEnum {

                CoUnknow(0),
                Wifi(1),
                N_2G(2),
                N_3G(3),
                N_4G(4),
                N_5G(5),
                UNRECOGNIZED(-1);

                public static final int CoUnknow_VALUE = 0;
                public static final int Wifi_VALUE = 1;
                public static final int N_2G_VALUE = 2;
                public static final int N_3G_VALUE = 3;
                public static final int N_4G_VALUE = 4;
                public static final int N_5G_VALUE = 5;

                @Override
                public final int getNumber() {
                    if (this == UNRECOGNIZED) {
                        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                    }
                    return value;
                }

                /**
                 * @deprecated Use {@link #forNumber(int)} instead.
                 */
                @Deprecated
                public static ConnType valueOf(int value) {
                    return forNumber(value);
                }

                public static ConnType forNumber(int value) {
                    switch (value) {
                        case 0:
                            return CoUnknow;
                        case 1:
                            return Wifi;
                        case 2:
                            return N_2G;
                        case 3:
                            return N_3G;
                        case 4:
                            return N_4G;
                        case 5:
                            return N_5G;
                        default:
                            return null;
                    }
                }

                public static Internal.EnumLiteMap<ConnType>
                internalGetValueMap() {
                    return internalValueMap;
                }

                private static final Internal.EnumLiteMap<ConnType>
                        internalValueMap =
                        new Internal.EnumLiteMap<ConnType>() {
                            @Override
                            public ConnType findValueByNumber(int number) {
                                return ConnType.forNumber(number);
                            }
                        };

                @Override
                public final Descriptors.EnumValueDescriptor
                getValueDescriptor() {
                    return getDescriptor().getValues().get(ordinal());
                }

                @Override
                public final Descriptors.EnumDescriptor
                getDescriptorForType() {
                    return getDescriptor();
                }

                public static final Descriptors.EnumDescriptor
                getDescriptor() {
                    // Index 3 selects this enum from Device's descriptor.
                    return Device.getDescriptor().getEnumTypes().get(3);
                }

                private static final ConnType[] VALUES = values();

                public static ConnType valueOf(
                        Descriptors.EnumValueDescriptor desc) {
                    if (desc.getType() != getDescriptor()) {
                        throw new IllegalArgumentException(
                                "EnumValueDescriptor is not for this type.");
                    }
                    if (desc.getIndex() == -1) {
                        return UNRECOGNIZED;
                    }
                    return VALUES[desc.getIndex()];
                }

                private final int value;

                private ConnType(int value) {
                    this.value = value;
                }
            }

            /**
             * Screen orientation enum. 0 stands for an unknown orientation.
             */
            public enum Orientation implements ProtocolMessageEnum {

                OrUnknow(0),
                Portrait(1),
                Landscape(2),
                UNRECOGNIZED(-1);

                public static final int OrUnknow_VALUE = 0;
                public static final int Portrait_VALUE = 1;
                public static final int Landscape_VALUE = 2;

                @Override
                public final int getNumber() {
                    if (this == UNRECOGNIZED) {
                        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                    }
                    return value;
                }

                /**
                 * @deprecated Use {@link #forNumber(int)} instead.
                 */
                @Deprecated
                public static Orientation valueOf(int value) {
                    return forNumber(value);
                }

                public static Orientation forNumber(int value) {
                    switch (value) {
                        case 0:
                            return OrUnknow;
                        case 1:
                            return Portrait;
                        case 2:
                            return Landscape;
                        default:
                            return null;
                    }
                }

                public static Internal.EnumLiteMap<Orientation>
                internalGetValueMap() {
                    return internalValueMap;
                }

                private static final Internal.EnumLiteMap<Orientation>
                        internalValueMap =
                        new Internal.EnumLiteMap<Orientation>() {
                            @Override
                            public Orientation findValueByNumber(int number) {
                                return Orientation.forNumber(number);
                            }
                        };

                @Override
                public final Descriptors.EnumValueDescriptor
                getValueDescriptor() {
                    return getDescriptor().getValues().get(ordinal());
                }

                @Override
                public final Descriptors.EnumDescriptor
                getDescriptorForType() {
                    return getDescriptor();
                }

                public static final Descriptors.EnumDescriptor
                getDescriptor() {
                    // Index 2 selects this enum from Device's descriptor.
                    return Device.getDescriptor().getEnumTypes().get(2);
                }

                private static final Orientation[] VALUES = values();

                public static Orientation valueOf(
                        Descriptors.EnumValueDescriptor desc) {
                    if (desc.getType() != getDescriptor()) {
                        throw new IllegalArgumentException(
                                "EnumValueDescriptor is not for this type.");
                    }
                    if (desc.getIndex() == -1) {
                        return UNRECOGNIZED;
                    }
                    return VALUES[desc.getIndex()];
                }

                private final int value;

                private Orientation(int value) {
                    this.value = value;
                }
            }

            /**
             * Operating system enum. As with the carrier enum, 99 is a catch-all outside the
             * contiguous range 0 to 3.
             */
            public enum OsType implements ProtocolMessageEnum {

                OTUnknow(0),
                Android(1),
                iOS(2),
                Windows(3),
                OTOther(99),
                UNRECOGNIZED(-1);

                public static final int OTUnknow_VALUE = 0;
                public static final int Android_VALUE = 1;
                public static final int iOS_VALUE = 2;
                public static final int Windows_VALUE = 3;
                public static final int OTOther_VALUE = 99;

                @Override
                public final int getNumber() {
                    if (this == UNRECOGNIZED) {
                        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                    }
                    return value;
                }

                /**
                 * @deprecated Use {@link #forNumber(int)} instead.
                 */
                @Deprecated
                public static OsType valueOf(int value) {
                    return forNumber(value);
                }

                public static OsType forNumber(int value) {
                    switch (value) {
                        case 0:
                            return OTUnknow;
                        case 1:
                            return Android;
                        case 2:
                            return iOS;
                        case 3:
                            return Windows;
                        case 99:
                            return OTOther;
                        default:
                            return null;
                    }
                }

                public static Internal.EnumLiteMap<OsType>
                internalGetValueMap() {
                    return internalValueMap;
                }

                private static final Internal.EnumLiteMap<OsType>
                        internalValueMap =
                        new Internal.EnumLiteMap<OsType>() {
                            @Override
                            public OsType findValueByNumber(int number) {
                                return OsType.forNumber(number);
                            }
                        };

                @Override
                public final Descriptors.EnumValueDescriptor
                getValueDescriptor() {
                    return getDescriptor().getValues().get(ordinal());
                }

                @Override
                public final Descriptors.EnumDescriptor
                getDescriptorForType() {
                    return getDescriptor();
                }

                public static final Descriptors.EnumDescriptor
                getDescriptor() {
                    // Index 1 selects this enum from Device's descriptor.
                    return Device.getDescriptor().getEnumTypes().get(1);
                }

                private static final OsType[] VALUES = values();

                public static OsType valueOf(
                        Descriptors.EnumValueDescriptor desc) {
                    if (desc.getType() != getDescriptor()) {
                        throw new IllegalArgumentException(
                                "EnumValueDescriptor is not for this type.");
                    }
                    if (desc.getIndex() == -1) {
                        return UNRECOGNIZED;
                    }
                    return VALUES[desc.getIndex()];
                }

                private final int value;

                private OsType(int value) {
                    this.value = value;
                }
            }

            /**
             * Device type enum. Its numbers are 0 to 3 plus 99, laid out the same way as the OS
             * and carrier enums.
             */
            public enum DeviceType implements ProtocolMessageEnum {

                DTUnknow(0),
                Phone(1),
                Tablet(2),
                TV(3),
                DTOther(99),
                UNRECOGNIZED(-1);

                public static final int DTUnknow_VALUE = 0;
                public static final int Phone_VALUE = 1;
                public static final int Tablet_VALUE = 2;
                public static final int TV_VALUE = 3;
                public static final int DTOther_VALUE = 99;

                @Override
                public final int getNumber() {
                    if (this == UNRECOGNIZED) {
                        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                    }
                    return value;
                }

                /**
                 * @deprecated Use {@link #forNumber(int)} instead.
                 */
                @Deprecated
                public static DeviceType valueOf(int value) {
                    return forNumber(value);
                }

                public static DeviceType forNumber(int value) {
                    switch (value) {
                        case 0:
                            return DTUnknow;
                        case 1:
                            return Phone;
                        case 2:
                            return Tablet;
                        case 3:
                            return TV;
                        case 99:
                            return DTOther;
                        default:
                            return null;
                    }
                }

                public static Internal.EnumLiteMap<DeviceType>
                internalGetValueMap() {
                    return internalValueMap;
                }

                private static final Internal.EnumLiteMap<DeviceType>
                        internalValueMap =
                        new Internal.EnumLiteMap<DeviceType>() {
                            @Override
                            public DeviceType findValueByNumber(int number) {
                                return DeviceType.forNumber(number);
                            }
                        };

                @Override
                public final Descriptors.EnumValueDescriptor
                getValueDescriptor() {
                    return getDescriptor().getValues().get(ordinal());
                }

                @Override
                public final Descriptors.EnumDescriptor
                getDescriptorForType() {
                    return getDescriptor();
                }

                public static final Descriptors.EnumDescriptor
                getDescriptor() {
                    // Index 0 selects this enum from Device's descriptor.
                    return Device.getDescriptor().getEnumTypes().get(0);
                }

                private static final DeviceType[] VALUES = values();

                public static DeviceType valueOf(
                        Descriptors.EnumValueDescriptor desc) {
                    if (desc.getType() != getDescriptor()) {
                        throw new IllegalArgumentException(
                                "EnumValueDescriptor is not for this type.");
                    }
                    if (desc.getIndex() == -1) {
                        return UNRECOGNIZED;
                    }
                    return VALUES[desc.getIndex()];
                }

                private final int value;

                private DeviceType(int value) {
                    this.value = value;
                }
            }

            @java.lang.Override
            @SuppressWarnings({"unused"})
            protected java.lang.Object newInstance(
                UnusedPrivateParameter unused) {
              return new Device();
            }
        }

        /**
         * Read-only view of Device. Each string field has a String getter and a second getter of
         * type s. Enum fields have both a typed getter and a ...Value getter that returns the raw
         * number.
         */
        public interface DeviceOrBuilder extends
                MessageOrBuilder {

            String getAndroidId();

            ByteString
            getAndroidIdBytes();

            String getAppList();

            ByteString
            getAppListBytes();

            String getBrand();

            ByteString
            getBrandBytes();

            boolean hasCarrier();

            Device.Carrier getCarrier();

            Device.CarrierOrBuilder getCarrierOrBuilder();

            /**
             * Returns the number as stored, including numbers ConnType does not declare. Use this
             * when an unknown number must be kept or logged.
             */
            int getConnectTypeValue();

            Device.ConnType getConnectType();

            int getDeviceTypeValue();

            Device.DeviceType getDeviceType();

            /**
             * Only carrier and geo are message fields on Device, so they are the only ones with a
             * presence check.
             */
            boolean hasGeo();

            Device.Geo getGeo();

            Device.GeoOrBuilder getGeoOrBuilder();

            String getIccid();

            ByteString
            getIccidBytes();

            String getIdfa();

            ByteString
            getIdfaBytes();

            String getIdfv();

            ByteString
            getIdfvBytes();

            String getImei();

            ByteString
            getImeiBytes();

            String getImsi();

            ByteString
            getImsiBytes();

            String getIp();

            ByteString
            getIpBytes();

            boolean getJailbreak();

            String getLanguage();

            ByteString
            getLanguageBytes();

            String getMac();

            ByteString
            getMacBytes();

            String getModel();

            ByteString
            getModelBytes();

            String getOpenudid();

            ByteString
            getOpenudidBytes();

            /**
             * Raw orientation number, which can fall outside the declared constants.
             */
            int getOrientationValue();

            Device.Orientation getOrientation();

            /**
             * Here the typed getter comes before its ...Value pair, which reverses the order used
             * for the other enum fields. The two still describe the same field.
             */
            Device.OsType getOsType();

            int getOsTypeValue();

            String getOsVersion();

            ByteString
            getOsVersionBytes();

            String getPhoneName();

            ByteString
            getPhoneNameBytes();

            int getPowerOnTime();

            String getRomVersion();

            ByteString
            getRomVersionBytes();

            int getScreenHeight();

            int getScreenWidth();

            String getSsid();

            ByteString
            getSsidBytes();

            int getSysCompilingTime();

            String getTimezone();

            ByteString
            getTimezoneBytes();

            String getUserAgent();

            ByteString
            getUserAgentBytes();
        }

        public static final class Auth extends
            GeneratedMessageV3 implements
            AuthOrBuilder {

            private static final long serialVersionUID = 0L;

            // Use Auth.newBuilder() to construct.
            private Auth(GeneratedMessageV3.Builder<?> builder) {
              super(builder);
            }

            private Auth() {
              id_ = "";
              timestamp_ = 0;
              token_ = "";
            }

            @Override
            public final UnknownFieldSet
            getUnknownFields() {
              return this.unknownFields;
            }

            private Auth(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) {
              // Starts from the defaults, so a field absent from the input stays empty or 0.
              this();
              try {
                // A null registry is rejected before any input is read.
                if (extensionRegistry == null) {
                  throw new NullPointerException();
                }
                UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
                try {
                  // Lets the catch of bl below compile.
                  if (false) {
                    throw (InvalidProtocolBufferException) null;
                  }
                  boolean done = false;
                  while (!done) {
                    // Each tag is the field number times 8 plus the wire type, so 10 is field 1
                    // length-delimited, 16 is field 2 varint and 26 is field 3 length-delimited; a tag of
                    // 0 ends the loop.
                    int tag = input.readTag();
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
                        id_ = input.readStringRequireUtf8();
                        break;
                      }
                      case 16: {

                        timestamp_ = input.readInt32();
                        break;
                      }
                      case 26: {
                        token_ = input.readStringRequireUtf8();
                        break;
                      }
                    }
                  }
                } catch (InvalidProtocolBufferException e) {
                  throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                  throw new InvalidProtocolBufferException(
                      e).setUnfinishedMessage(this);
                } finally {
                  // Runs on failure too, so the object handed to the exception is frozen and still carries
                  // the unknown fields read so far.
                  this.unknownFields = unknownFields.build();
                  makeExtensionsImmutable();
                }
              } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
              }
            }

            public static final Descriptors.Descriptor
                getDescriptor() {
              return SdkSettingRequestOuterClass.internal_static_bidding_SdkSettingRequest_Auth_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable
                internalGetFieldAccessorTable() {
              return SdkSettingRequestOuterClass.internal_static_bidding_SdkSettingRequest_Auth_fieldAccessorTable
                  .ensureFieldAccessorsInitialized(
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
                ByteString bs =
                    (ByteString) ref;
                String s = bs.toStringUtf8();
                id_ = s;
                return s;
              }
            }

            public ByteString
                getIdBytes() {
              Object ref = id_;
              if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8(
                        (String) ref);
                id_ = b;
                return b;
              } else {
                return (ByteString) ref;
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
                ByteString bs =
                    (ByteString) ref;
                String s = bs.toStringUtf8();
                token_ = s;
                return s;
              }
            }

            public ByteString
                getTokenBytes() {
              Object ref = token_;
              if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8(
                        (String) ref);
                token_ = b;
                return b;
              } else {
                return (ByteString) ref;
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

            public void writeTo(CodedOutputStream output)
                                throws IOException {
              // getIdBytes also stores the encoded form in id_, so writeString below finds it already
              // converted. These conditions must match getSerializedSize, or the size reported there will
              // not match the bytes written.
              if (!getIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, id_);
              }
              // A timestamp of 0 is never written, so a sent 0 and an unset field read back the same.
              if (timestamp_ != 0) {
                output.writeInt32(2, timestamp_);
              }
              if (!getTokenBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, token_);
              }
              unknownFields.writeTo(output);
            }

            public int getSerializedSize() {
              // -1 marks the size as not yet computed. Caching it relies on the message having no setters.
              int size = memoizedSize;
              if (size != -1) return size;

              size = 0;
              if (!getIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, id_);
              }
              if (timestamp_ != 0) {
                size += CodedOutputStream
                  .computeInt32Size(2, timestamp_);
              }
              if (!getTokenBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, token_);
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
                ByteBuffer data) throws InvalidProtocolBufferException {
              return PARSER.parseFrom(data);
            }

            public static SdkSettingRequest.Auth parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
              return PARSER.parseFrom(data, extensionRegistry);
            }

            public static SdkSettingRequest.Auth parseFrom(
                ByteString data) throws InvalidProtocolBufferException {
              return PARSER.parseFrom(data);
            }

            public static SdkSettingRequest.Auth parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
              return PARSER.parseFrom(data, extensionRegistry);
            }

            public static SdkSettingRequest.Auth parseFrom(byte[] data) throws InvalidProtocolBufferException {
              return PARSER.parseFrom(data);
            }

            public static SdkSettingRequest.Auth parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
              return PARSER.parseFrom(data, extensionRegistry);
            }

            public static SdkSettingRequest.Auth parseFrom(InputStream input)
                throws IOException {
              return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static SdkSettingRequest.Auth parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
              return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static SdkSettingRequest.Auth parseDelimitedFrom(InputStream input)
                throws IOException {
              return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
            }

            public static SdkSettingRequest.Auth parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
              return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }

            public static SdkSettingRequest.Auth parseFrom(
                CodedInputStream input)
                throws IOException {
              return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static SdkSettingRequest.Auth parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
              return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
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
                GeneratedMessageV3.BuilderParent parent) {
              Builder builder = new Builder(parent);
              return builder;
            }

            // Throws a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
              throw (T) thrown;
            }

            public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                SdkSettingRequest.AuthOrBuilder {

                public static final Descriptors.Descriptor
                    getDescriptor() {
                  return SdkSettingRequestOuterClass.internal_static_bidding_SdkSettingRequest_Auth_descriptor;
                }

                @Override
                protected GeneratedMessageV3.FieldAccessorTable
                    internalGetFieldAccessorTable() {
                  return SdkSettingRequestOuterClass.internal_static_bidding_SdkSettingRequest_Auth_fieldAccessorTable
                      .ensureFieldAccessorsInitialized(
                          SdkSettingRequest.Auth.class, SdkSettingRequest.Auth.Builder.class);
                }

                private Builder() {
                  maybeForceBuilderInitialization();
                }

                private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                  super(parent);
                  maybeForceBuilderInitialization();
                }

                private void maybeForceBuilderInitialization() {
                  if (GeneratedMessageV3.alwaysUseFieldBuilders) {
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

                public Descriptors.Descriptor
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
                public Builder clone() {
                  return super.clone();
                }

                public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                  return super.setField(field, value);
                }

                public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                  return super.clearField(field);
                }

                public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                  return super.clearOneof(oneof);
                }

                public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                  return super.setRepeatedField(field, index, value);
                }

                public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                  return super.addRepeatedField(field, value);
                }

                public Builder mergeFrom(Message other) {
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
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                  try {
                    SdkSettingRequest.Auth parsedMessage = null;
                    try {
                      // Lets the catch of bl below compile.
                      if (false) {
                        throw (InvalidProtocolBufferException) null;
                      }
                      // If parsing fails, the finally block below still merges any partial message taken
                      // from the exception before it propagates, so the builder keeps the fields read up to
                      // the failure.
                      parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                      parsedMessage = (SdkSettingRequest.Auth) e.getUnfinishedMessage();
                      throw e.unwrapIOException();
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
                    ByteString bs =
                        (ByteString) ref;
                    String s = bs.toStringUtf8();
                    id_ = s;
                    return s;
                  } else {
                    return (String) ref;
                  }
                }

                public ByteString
                    getIdBytes() {
                  Object ref = id_;
                  if (ref instanceof String) {
                    ByteString b =
                        ByteString.copyFromUtf8(
                            (String) ref);
                    id_ = b;
                    return b;
                  } else {
                    return (ByteString) ref;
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
                    ByteString value) {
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
                    ByteString bs =
                        (ByteString) ref;
                    String s = bs.toStringUtf8();
                    token_ = s;
                    return s;
                  } else {
                    return (String) ref;
                  }
                }

                public ByteString
                    getTokenBytes() {
                  Object ref = token_;
                  if (ref instanceof String) {
                    ByteString b =
                        ByteString.copyFromUtf8(
                            (String) ref);
                    token_ = b;
                    return b;
                  } else {
                    return (ByteString) ref;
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
                    ByteString value) {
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
                    final UnknownFieldSet unknownFields) {
                  return super.setUnknownFieldsProto3(unknownFields);
                }

                public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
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
            private static final Parser<Auth>
                PARSER = new AbstractParser<Auth>() {
              @Override
              public SdkSettingRequest.Auth parsePartialFrom(
                  CodedInputStream input,
                  ExtensionRegistryLite extensionRegistry) {
                return new SdkSettingRequest.Auth(input, extensionRegistry);
              }
            };

            public static Parser<Auth> parser() {
              return PARSER;
            }

            @Override
            public Parser<Auth> getParserForType() {
              return PARSER;
            }

            public SdkSettingRequest.Auth getDefaultInstanceForType() {
              return DEFAULT_INSTANCE;
            }

            @java.lang.Override
            @SuppressWarnings({"unused"})
            protected java.lang.Object newInstance(
                UnusedPrivateParameter unused) {
              return new Auth();
            }
        }

        private static final long serialVersionUID = 0L;

        // Use SdkSettingRequest.newBuilder() to construct.
        private SdkSettingRequest(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
          super(builder);
        }

        private SdkSettingRequest() {
          requestId_ = "";
          sVersion_ = "";
        }

        @java.lang.Override
        @SuppressWarnings({"unused"})
        protected java.lang.Object newInstance(
            UnusedPrivateParameter unused) {
          return new SdkSettingRequest();
        }

        @java.lang.Override
        public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
          return this.unknownFields;
        }

        private SdkSettingRequest(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          this();
          if (extensionRegistry == null) {
            throw new java.lang.NullPointerException();
          }
          com.google.protobuf.UnknownFieldSet.Builder unknownFields =
              com.google.protobuf.UnknownFieldSet.newBuilder();
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 10: {
                  java.lang.String s = input.readStringRequireUtf8();

                  requestId_ = s;
                  break;
                }
                case 18: {
                  com.renvozo.openad.data.bean.pb.SdkSettingRequestOuterClass.SdkSettingRequest.Auth.Builder subBuilder = null;
                  if (auth_ != null) {
                    subBuilder = auth_.toBuilder();
                  }
                  auth_ = input.readMessage(com.renvozo.openad.data.bean.pb.SdkSettingRequestOuterClass.SdkSettingRequest.Auth.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(auth_);
                    auth_ = subBuilder.buildPartial();
                  }

                  break;
                }
                case 26: {
                  com.renvozo.openad.data.bean.pb.SdkSettingRequestOuterClass.SdkSettingRequest.Device.Builder subBuilder = null;
                  if (device_ != null) {
                    subBuilder = device_.toBuilder();
                  }
                  device_ = input.readMessage(com.renvozo.openad.data.bean.pb.SdkSettingRequestOuterClass.SdkSettingRequest.Device.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(device_);
                    device_ = subBuilder.buildPartial();
                  }

                  break;
                }
                case 34: {
                  com.renvozo.openad.data.bean.pb.SdkSettingRequestOuterClass.SdkSettingRequest.App.Builder subBuilder = null;
                  if (app_ != null) {
                    subBuilder = app_.toBuilder();
                  }
                  app_ = input.readMessage(com.renvozo.openad.data.bean.pb.SdkSettingRequestOuterClass.SdkSettingRequest.App.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(app_);
                    app_ = subBuilder.buildPartial();
                  }

                  break;
                }
                case 42: {
                  com.renvozo.openad.data.bean.pb.SdkSettingRequestOuterClass.SdkSettingRequest.User.Builder subBuilder = null;
                  if (user_ != null) {
                    subBuilder = user_.toBuilder();
                  }
                  user_ = input.readMessage(com.renvozo.openad.data.bean.pb.SdkSettingRequestOuterClass.SdkSettingRequest.User.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(user_);
                    user_ = subBuilder.buildPartial();
                  }

                  break;
                }
                case 50: {
                  java.lang.String s = input.readStringRequireUtf8();

                  sVersion_ = s;
                  break;
                }
                default: {
                  if (!parseUnknownField(
                      input, unknownFields, extensionRegistry, tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
          } catch (java.io.IOException e) {
            throw new com.google.protobuf.InvalidProtocolBufferException(
                e).setUnfinishedMessage(this);
          } finally {
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
          }
        }

        public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
          return com.renvozo.openad.data.bean.pb.SdkSettingRequestOuterClass.internal_static_bidding_SdkSettingRequest_descriptor;
        }

        @java.lang.Override
        protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
          return com.renvozo.openad.data.bean.pb.SdkSettingRequestOuterClass.internal_static_bidding_SdkSettingRequest_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                  com.renvozo.openad.data.bean.pb.SdkSettingRequestOuterClass.SdkSettingRequest.class, com.renvozo.openad.data.bean.pb.SdkSettingRequestOuterClass.SdkSettingRequest.Builder.class);
        }

        public static final int REQUEST_ID_FIELD_NUMBER = 1;

        /**
         * <code>string request_id = 1;</code>
         * @return The requestId.
         */
        @java.lang.Override
        public java.lang.String getRequestId() {
          java.lang.Object ref = requestId_;
          if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
          } else {
            com.google.protobuf.ByteString bs = 
                (com.google.protobuf.ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            requestId_ = s;
            return s;
          }
        }

        /**
         * <code>string request_id = 1;</code>
         * @return The bytes for requestId.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
            getRequestIdBytes() {
          java.lang.Object ref = requestId_;
          if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            requestId_ = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }

        public static final int AUTH_FIELD_NUMBER = 2;

        /**
         * <code>.bidding.SdkSettingRequest.Auth auth = 2;</code>
         * @return Whether the auth field is set.
         */
        @java.lang.Override
        public boolean hasAuth() {
          return auth_ != null;
        }

        /**
         * <code>.bidding.SdkSettingRequest.Auth auth = 2;</code>
         * @return The auth.
         */
        @java.lang.Override
        public com.renvozo.openad.data.bean.pb.SdkSettingRequestOuterClass.SdkSettingRequest.Auth getAuth() {
          return auth_ == null ? com.renvozo.openad.data.bean.pb.SdkSettingRequestOuterClass.SdkSettingRequest.Auth.getDefaultInstance() : auth_;
        }

        /**
         * <code>.bidding.SdkSettingRequest.Auth auth = 2;</code>
         */
        @java.lang.Override
        public com.renvozo.openad.data.bean.pb.SdkSettingRequestOuterClass.SdkSettingRequest.AuthOrBuilder getAuthOrBuilder() {
          return getAuth();
        }

        public static final int DEVICE_FIELD_NUMBER = 3;

        /**
         * <code>.bidding.SdkSettingRequest.Device device = 3;</code>
         * @return Whether the device field is set.
         */
        @java.lang.Override
        public boolean hasDevice() {
          return device_ != null;
        }

        /**
         * <code>.bidding.SdkSettingRequest.Device device = 3;</code>
         * @return The device.
         */
        @java.lang.Override
        public com.renvozo.openad.data.bean.pb.SdkSettingRequestOuterClass.SdkSettingRequest.Device getDevice() {
          return device_ == null ? com.renvozo.openad.data.bean.pb.SdkSettingRequestOuterClass.SdkSettingRequest.Device.getDefaultInstance() : device_;
        }

        /**
         * <code>.bidding.SdkSettingRequest.Device device = 3;</code>
         */
        @java.lang.Override
        public com.renvozo.openad.data.bean.pb.SdkSettingRequestOuterClass.SdkSettingRequest.DeviceOrBuilder getDeviceOrBuilder() {
          return getDevice();
        }

        public static final int APP_FIELD_NUMBER = 4;

        /**
         * <code>.bidding.SdkSettingRequest.App app = 4;</code>
         * @return Whether the app field is set.
         */
        @java.lang.Override
        public boolean hasApp() {
          return app_ != null;
        }

        /**
         * <code>.bidding.SdkSettingRequest.App app = 4;</code>
         * @return The app.
         */
        @java.lang.Override
        public com.renvozo.openad.data.bean.pb.SdkSettingRequestOuterClass.SdkSettingRequest.App getApp() {
          return app_ == null ? com.renvozo.openad.data.bean.pb.SdkSettingRequestOuterClass.SdkSettingRequest.App.getDefaultInstance() : app_;
        }

        /**
         * <code>.bidding.SdkSettingRequest.App app = 4;</code>
         */
        @java.lang.Override
        public com.renvozo.openad.data.bean.pb.SdkSettingRequestOuterClass.SdkSettingRequest.AppOrBuilder getAppOrBuilder() {
          return getApp();
        }

        public static final int USER_FIELD_NUMBER = 5;

        /**
         * <code>.bidding.SdkSettingRequest.User user = 5;</code>
         * @return Whether the user field is set.
         */
        @java.lang.Override
        public boolean hasUser() {
          return user_ != null;
        }

        /**
         * <code>.bidding.SdkSettingRequest.User user = 5;</code>
         * @return The user.
         */
        @java.lang.Override
        public com.renvozo.openad.data.bean.pb.SdkSettingRequestOuterClass.SdkSettingRequest.User getUser() {
          return user_ == null ? com.renvozo.openad.data.bean.pb.SdkSettingRequestOuterClass.SdkSettingRequest.User.getDefaultInstance() : user_;
        }

        /**
         * <code>.bidding.SdkSettingRequest.User user = 5;</code>
         */
        @java.lang.Override
        public com.renvozo.openad.data.bean.pb.SdkSettingRequestOuterClass.SdkSettingRequest.UserOrBuilder getUserOrBuilder() {
          return getUser();
        }

        public static final int S_VERSION_FIELD_NUMBER = 6;

        /**
         * <code>string s_version = 6;</code>
         * @return The sVersion.
         */
        @java.lang.Override
        public java.lang.String getSVersion() {
          java.lang.Object ref = sVersion_;
          if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
          } else {
            com.google.protobuf.ByteString bs = 
                (com.google.protobuf.ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            sVersion_ = s;
            return s;
          }
        }

        /**
         * <code>string s_version = 6;</code>
         * @return The bytes for sVersion.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
            getSVersionBytes() {
          java.lang.Object ref = sVersion_;
          if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            sVersion_ = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
    }

    /**
     * Shared by the message and its Builder; getDescriptor and getDescriptorForType both return
     * this same object.
     */
    private static final Descriptors.Descriptor                           internal_static_bidding_SdkSettingRequest_descriptor;

    private static final GeneratedMessageV3.FieldAccessorTable internal_static_bidding_SdkSettingRequest_fieldAccessorTable;

    private static final Descriptors.Descriptor internal_static_bidding_SdkSettingRequest_User_descriptor;

    private static final GeneratedMessageV3.FieldAccessorTable internal_static_bidding_SdkSettingRequest_User_fieldAccessorTable;

    private static final Descriptors.Descriptor
      internal_static_bidding_SdkSettingRequest_App_descriptor;

    private static final GeneratedMessageV3.FieldAccessorTable 
        internal_static_bidding_SdkSettingRequest_App_fieldAccessorTable;

    private static final Descriptors.Descriptor internal_static_bidding_SdkSettingRequest_Device_descriptor;

    private static final GeneratedMessageV3.FieldAccessorTable internal_static_bidding_SdkSettingRequest_Device_fieldAccessorTable;

    /**
     * Shared by Carrier and its Builder. Both getDescriptor methods and both
     * internalGetFieldAccessorTable methods read these, so the message and its builder always use
     * one descriptor and one table.
     */
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_bidding_SdkSettingRequest_Device_Carrier_fieldAccessorTable;

    private static final Descriptors.Descriptor
            internal_static_bidding_SdkSettingRequest_Device_Carrier_descriptor;

    private static final Descriptors.Descriptor
            internal_static_bidding_SdkSettingRequest_Device_Geo_descriptor;

    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_bidding_SdkSettingRequest_Device_Geo_fieldAccessorTable;

    private static final Descriptors.Descriptor internal_static_bidding_SdkSettingRequest_Auth_descriptor;

    private static final GeneratedMessageV3.FieldAccessorTable
        internal_static_bidding_SdkSettingRequest_Auth_fieldAccessorTable;

    private SdkSettingRequestOuterClass() {}

    public static void registerAllExtensions(
        com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
        com.google.protobuf.ExtensionRegistry registry) {
      registerAllExtensions(
          (com.google.protobuf.ExtensionRegistryLite) registry);
    }

    public static com.google.protobuf.Descriptors.FileDescriptor
        getDescriptor() {
      return descriptor;
    }

    private static  com.google.protobuf.Descriptors.FileDescriptor
        descriptor;

    static {
      java.lang.String[] descriptorData = {
        "\n\031sdk_setting_request.proto\022\007bidding\"\244\020\n" +
        "\021SdkSettingRequest\022\022\n\nrequest_id\030\001 \001(\t\022-" +
        "\n\004auth\030\002 \001(\0132\037.bidding.SdkSettingRequest" +
        ".Auth\0221\n\006device\030\003 \001(\0132!.bidding.SdkSetti" +
        "ngRequest.Device\022+\n\003app\030\004 \001(\0132\036.bidding." +
        "SdkSettingRequest.App\022-\n\004user\030\005 \001(\0132\037.bi" +
        "dding.SdkSettingRequest.User\022\021\n\ts_versio" +
        "n\030\006 \001(\t\032\200\002\n\004User\0226\n\006gender\030\001 \001(\0162&.biddi" +
        "ng.SdkSettingRequest.User.Gender\0220\n\003age\030" +
        "\002 \001(\0162#.bidding.SdkSettingRequest.User.A" +
        "ge\022\020\n\010keywords\030\003 \003(\t\",\n\006Gender\022\014\n\010GeUnkn" +
        "ow\020\000\022\010\n\004Male\020\001\022\n\n\006Female\020\002\"N\n\003Age\022\014\n\010AgU" +
        "nknow\020\000\022\t\n\005Age_0\020\001\022\n\n\006Age_18\020\002\022\n\n\006Age_25" +
        "\020\003\022\n\n\006Age_35\020\004\022\n\n\006Age_45\020\005\032l\n\003App\022\n\n\002id\030" +
        "\001 \001(\t\022\014\n\004name\030\002 \001(\t\022\024\n\014package_name\030\003 \001(" +
        "\t\022\017\n\007version\030\004 \001(\t\022\017\n\007channel\030\005 \001(\t\022\023\n\013s" +
        "dk_version\030\006 \001(\t\032\202\013\n\006Device\022A\n\013device_ty" +
        "pe\030\001 \001(\0162,.bidding.SdkSettingRequest.Dev" +
        "ice.DeviceType\022\r\n\005brand\030\002 \001(\t\022\r\n\005model\030\003" +
        " \001(\t\022\023\n\013rom_version\030\004 \001(\t\022\013\n\003mac\030\005 \001(\t\022\014" +
        "\n\004idfa\030\006 \001(\t\022\014\n\004idfv\030\007 \001(\t\022\014\n\004imei\030\010 \001(\t" +
        "\022\022\n\nandroid_id\030\t \001(\t\022\020\n\010openudid\030\n \001(\t\022\024" +
        "\n\014screen_width\030\013 \001(\005\022\025\n\rscreen_height\030\014 " +
        "\001(\005\022B\n\013orientation\030\r \001(\0162-.bidding.SdkSe" +
        "ttingRequest.Device.Orientation\0229\n\007os_ty" +
        "pe\030\016 \001(\0162(.bidding.SdkSettingRequest.Dev" +
        "ice.OsType\022\022\n\nos_version\030\017 \001(\t\022\022\n\nphone_" +
        "name\030\020 \001(\t\022\020\n\010language\030\021 \001(\t\022\022\n\nuser_age" +
        "nt\030\022 \001(\t\022\r\n\005iccid\030\023 \001(\t\022\014\n\004imsi\030\024 \001(\t\0222\n" +
        "\003geo\030\025 \001(\0132%.bidding.SdkSettingRequest.D" +
        "evice.Geo\022\n\n\002ip\030\026 \001(\t\022:\n\007carrier\030\027 \001(\0132)" +
        ".bidding.SdkSettingRequest.Device.Carrie" +
        "r\022@\n\014connect_type\030\030 \001(\0162*.bidding.SdkSet" +
        "tingRequest.Device.ConnType\022\014\n\004ssid\030\031 \001(" +
        "\t\022\020\n\010timezone\030\032 \001(\t\022\021\n\tjailbreak\030\033 \001(\010\022\025" +
        "\n\rpower_on_time\030\034 \001(\005\022\032\n\022sys_compiling_t" +
        "ime\030\035 \001(\005\022\020\n\010app_list\030\036 \001(\t\032T\n\007Carrier\022\014" +
        "\n\004name\030\001 \001(\t\022;\n\004type\030\002 \001(\0162-.bidding.Sdk" +
        "SettingRequest.Device.CarrierType\032u\n\003Geo" +
        "\0227\n\004type\030\001 \001(\0162).bidding.SdkSettingReque" +
        "st.Device.GeoType\022\020\n\010latitude\030\002 \001(\t\022\021\n\tl" +
        "ongitude\030\003 \001(\t\022\020\n\010accuracy\030\004 \001(\005\"F\n\nDevi" +
        "ceType\022\014\n\010DTUnknow\020\000\022\t\n\005Phone\020\001\022\n\n\006Table" +
        "t\020\002\022\006\n\002TV\020\003\022\013\n\007DTOther\020c\"F\n\006OsType\022\014\n\010OT" +
        "Unknow\020\000\022\013\n\007Android\020\001\022\007\n\003iOS\020\002\022\013\n\007Window" +
        "s\020\003\022\013\n\007OTOther\020c\"8\n\013Orientation\022\014\n\010OrUnk" +
        "now\020\000\022\014\n\010Portrait\020\001\022\r\n\tLandscape\020\002\"J\n\010Co" +
        "nnType\022\014\n\010CoUnknow\020\000\022\010\n\004Wifi\020\001\022\010\n\004N_2G\020\002" +
        "\022\010\n\004N_3G\020\003\022\010\n\004N_4G\020\004\022\010\n\004N_5G\020\005\"-\n\007GeoTyp" +
        "e\022\014\n\010GeUnknow\020\000\022\007\n\003GPS\020\001\022\013\n\007NETWORK\020\002\"F\n" +
        "\013CarrierType\022\014\n\010CaUnknow\020\000\022\010\n\004CMCC\020\001\022\010\n\004" +
        "CUCC\020\002\022\010\n\004CTCC\020\003\022\013\n\007CaOther\020c\0324\n\004Auth\022\n\n" +
        "\002id\030\001 \001(\t\022\021\n\ttimestamp\030\002 \001(\005\022\r\n\005token\030\003 " +
        "\001(\tB>\n\037com.renvozo.openad.data.bean.pbB\033" +
        "SdkSettingRequestOuterClassb\006proto3"
      };
      descriptor = com.google.protobuf.Descriptors.FileDescriptor
        .internalBuildGeneratedFileFrom(descriptorData,
          new com.google.protobuf.Descriptors.FileDescriptor[] {
          });
      internal_static_bidding_SdkSettingRequest_descriptor =
        getDescriptor().getMessageTypes().get(0);
      internal_static_bidding_SdkSettingRequest_fieldAccessorTable = new
        com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
          internal_static_bidding_SdkSettingRequest_descriptor,
          new java.lang.String[] { "RequestId", "Auth", "Device", "App", "User", "SVersion", });
      internal_static_bidding_SdkSettingRequest_User_descriptor =
        internal_static_bidding_SdkSettingRequest_descriptor.getNestedTypes().get(0);
      internal_static_bidding_SdkSettingRequest_User_fieldAccessorTable = new
        com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
          internal_static_bidding_SdkSettingRequest_User_descriptor,
          new java.lang.String[] { "Gender", "Age", "Keywords", });
      internal_static_bidding_SdkSettingRequest_App_descriptor =
        internal_static_bidding_SdkSettingRequest_descriptor.getNestedTypes().get(1);
      internal_static_bidding_SdkSettingRequest_App_fieldAccessorTable = new
        com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
          internal_static_bidding_SdkSettingRequest_App_descriptor,
          new java.lang.String[] { "Id", "Name", "PackageName", "Version", "Channel", "SdkVersion", });
      internal_static_bidding_SdkSettingRequest_Device_descriptor =
        internal_static_bidding_SdkSettingRequest_descriptor.getNestedTypes().get(2);
      internal_static_bidding_SdkSettingRequest_Device_fieldAccessorTable = new
        com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
          internal_static_bidding_SdkSettingRequest_Device_descriptor,
          new java.lang.String[] { "DeviceType", "Brand", "Model", "RomVersion", "Mac", "Idfa", "Idfv", "Imei", "AndroidId", "Openudid", "ScreenWidth", "ScreenHeight", "Orientation", "OsType", "OsVersion", "PhoneName", "Language", "UserAgent", "Iccid", "Imsi", "Geo", "Ip", "Carrier", "ConnectType", "Ssid", "Timezone", "Jailbreak", "PowerOnTime", "SysCompilingTime", "AppList", });
      internal_static_bidding_SdkSettingRequest_Device_Carrier_descriptor =
        internal_static_bidding_SdkSettingRequest_Device_descriptor.getNestedTypes().get(0);
      internal_static_bidding_SdkSettingRequest_Device_Carrier_fieldAccessorTable = new
        com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
          internal_static_bidding_SdkSettingRequest_Device_Carrier_descriptor,
          new java.lang.String[] { "Name", "Type", });
      internal_static_bidding_SdkSettingRequest_Device_Geo_descriptor =
        internal_static_bidding_SdkSettingRequest_Device_descriptor.getNestedTypes().get(1);
      internal_static_bidding_SdkSettingRequest_Device_Geo_fieldAccessorTable = new
        com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
          internal_static_bidding_SdkSettingRequest_Device_Geo_descriptor,
          new java.lang.String[] { "Type", "Latitude", "Longitude", "Accuracy", });
      internal_static_bidding_SdkSettingRequest_Auth_descriptor =
        internal_static_bidding_SdkSettingRequest_descriptor.getNestedTypes().get(3);
      internal_static_bidding_SdkSettingRequest_Auth_fieldAccessorTable = new
        com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
          internal_static_bidding_SdkSettingRequest_Auth_descriptor,
          new java.lang.String[] { "Id", "Timestamp", "Token", });
    }
}
