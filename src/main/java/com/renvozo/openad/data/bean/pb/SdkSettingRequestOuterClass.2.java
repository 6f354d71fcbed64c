package com.renvozo.openad.data.bean.pb;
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
import com.google.protobuf.y;
import java.util.List;

public final class SdkSettingRequestOuterClass {
    /**
     * Shared by the message and its Builder; getDescriptor and getDescriptorForType both return
     * this same object.
     */
    private static final y.a_2                           internal_static_bidding_SdkSettingRequest_descriptor;
    private static final be.g internal_static_bidding_SdkSettingRequest_fieldAccessorTable;

    /**
     * Implemented by both the message and its Builder, so reading code can accept either.
     */
    public interface SdkSettingRequestOrBuilder extends cc {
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

    /**
     * Protobuf type {@code bidding.SdkSettingRequest}
     *
     * <pre>
     * 拉取配置请求信息
     * </pre>
     */
    public static final class SdkSettingRequest extends be implements SdkSettingRequestOrBuilder {

        /**
         * Builds a whole message from a stream through the stream constructor.
         * Builder.mergeFrom(v, as) uses it and then merges the result.
         */
        private static final cn<SdkSettingRequest> PARSER = new com.google.protobuf.c<SdkSettingRequest>() {
            @Override
            public SdkSettingRequest parsePartialFrom(v input, as extensionRegistry) {
                return new SdkSettingRequest(input, extensionRegistry);
            }
        };
        /**
         * Held as Object so it can carry either a String or an s. volatile makes a value written
         * by one thread visible whole to others.
         */
        private volatile Object requestId_;
        private volatile Object sVersion_;
        /**
         * Null means the sub-message is unset. buildPartial copies the builder's field here as is,
         * including null.
         */
        private User user_;
        private App app_;
        private Device device_;
        private Auth auth_;

        public interface UserOrBuilder extends cc {
            User.Age getAge();

            int getAgeValue();

            User.Gender getGender();

            int getGenderValue();

            String getKeywords(int index);

            s getKeywordsBytes(int index);

            int getKeywordsCount();

            List<String> getKeywordsList();
        }

        public interface AppOrBuilder extends cc {
            String getChannel();

            s getChannelBytes();

            String getId();

            s getIdBytes();

            String getName();

            s getNameBytes();

            String getPackageName();

            s getPackageNameBytes();

            String getSdkVersion();

            s getSdkVersionBytes();

            String getVersion();

            s getVersionBytes();
        }

        public interface AuthOrBuilder extends cc {

            String getId();

            s
            getIdBytes();

            String getToken();

            s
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
        public static final class Builder extends be.a_2<Builder> implements SdkSettingRequestOrBuilder {

            @Override
            public by.a_2 clone() {
                return clone_2();
            }

            public static final y.a_2 getDescriptor() {
                return internal_static_bidding_SdkSettingRequest_descriptor;
            }

            @Override
            protected be.g internalGetFieldAccessorTable() {
                return internal_static_bidding_SdkSettingRequest_fieldAccessorTable.a(SdkSettingRequest.class,
                        Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(be.b parent) {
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
            public y.a_2 getDescriptorForType() {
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
                    result.auth_ = authBuilder_.d();
                }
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
                if (userBuilder_ == null) {
                    result.user_ = user_;
                } else {
                    result.user_ = userBuilder_.d();
                }
                result.sVersion_ = sVersion_;
                // onBuilt() runs only after every field has been copied into result.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone_2() {
                return super.clone_2();
            }

            @Override
            public Builder setField(y.f field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(y.f field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(y.j oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(y.f field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(y.f field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(by other) {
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
                    v input,
                    as extensionRegistry) {
                try {
                    SdkSettingRequest parsedMessage = null;
                    try {
                        // Parsing goes through PARSER into a fresh message, which is then merged,
                        // so fields already set on this builder stay unless the input carries a
                        // value for them.
                        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (bl e) {
                        // On failure the partially read message is taken from the exception before
                        // rethrowing, so the finally block still merges whatever was read.
                        parsedMessage = (SdkSettingRequest) e.a();
                        throw e.b();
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
                // requestId_ holds either a String or an s. The first String read converts the s
                // and stores the String, so later reads skip the conversion.
                Object ref = requestId_;
                if (!(ref instanceof String)) {
                    s bs = (s) ref;
                    String s = bs.g();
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
            public s
            getRequestIdBytes() {
                // The reverse of getRequestId: the String is converted and the s stored. The field
                // therefore holds whichever form was last asked for.
                Object ref = requestId_;
                if (ref instanceof String) {
                    s b =
                            s.a((String) ref);
                    requestId_ = b;
                    return b;
                } else {
                    return (s) ref;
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
                    s value) {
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
            private dc<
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
                    return authBuilder_.c();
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
                    authBuilder_.a(value);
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
                    authBuilder_.a(builderForValue.build());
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
                    authBuilder_.b(value);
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
                return getAuthFieldBuilder().e();
            }

            /**
             * <pre>
             * 鉴权
             * </pre>
             */
            @Override
            public AuthOrBuilder getAuthOrBuilder() {
                if (authBuilder_ != null) {
                    return authBuilder_.f();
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
            private dc<
                    Auth, Auth.Builder, AuthOrBuilder>
            getAuthFieldBuilder() {
                // Once created, the field builder is the only holder of the auth value. It is
                // seeded from getAuth(), so an unset field starts as the default instance. auth_
                // is nulled so the two can never disagree.
                if (authBuilder_ == null) {
                    authBuilder_ = new dc<
                            Auth, Auth.Builder, AuthOrBuilder>(
                            getAuth(),
                            getParentForChildren(),
                            isClean());
                    auth_ = null;
                }
                return authBuilder_;
            }

            private Device device_ = null;
            private dc<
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
                    return deviceBuilder_.c();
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
                    deviceBuilder_.a(value);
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
                    deviceBuilder_.a(builderForValue.build());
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
                    deviceBuilder_.b(value);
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
                return getDeviceFieldBuilder().e();
            }

            /**
             * <pre>
             * 设备信息
             * </pre>
             */
            @Override
            public DeviceOrBuilder getDeviceOrBuilder() {
                if (deviceBuilder_ != null) {
                    return deviceBuilder_.f();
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
            private dc<
                    Device, Device.Builder, DeviceOrBuilder>
            getDeviceFieldBuilder() {
                // Same ownership rule as auth: after this runs, deviceBuilder_ holds the value and
                // device_ stays null.
                if (deviceBuilder_ == null) {
                    deviceBuilder_ = new dc<
                            Device, Device.Builder, DeviceOrBuilder>(
                            getDevice(),
                            getParentForChildren(),
                            isClean());
                    device_ = null;
                }
                return deviceBuilder_;
            }

            private App app_ = null;
            private dc<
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
                    return appBuilder_.c();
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
                    appBuilder_.a(value);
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
                    appBuilder_.a(builderForValue.build());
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
                    appBuilder_.b(value);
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
                return getAppFieldBuilder().e();
            }

            /**
             * <pre>
             * app信息
             * </pre>
             */
            @Override
            public AppOrBuilder getAppOrBuilder() {
                if (appBuilder_ != null) {
                    return appBuilder_.f();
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
            private dc<
                    App, App.Builder, AppOrBuilder>
            getAppFieldBuilder() {
                // Same ownership rule as auth: after this runs, appBuilder_ holds the value and
                // app_ stays null.
                if (appBuilder_ == null) {
                    appBuilder_ = new dc<
                            App, App.Builder, AppOrBuilder>(
                            getApp(),
                            getParentForChildren(),
                            isClean());
                    app_ = null;
                }
                return appBuilder_;
            }

            private User user_ = null;
            private dc<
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
                    return userBuilder_.c();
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
                    userBuilder_.a(value);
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
                    userBuilder_.a(builderForValue.build());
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
                    userBuilder_.b(value);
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
                return getUserFieldBuilder().e();
            }

            /**
             * <pre>
             * 用户数据
             * </pre>
             */
            @Override
            public UserOrBuilder getUserOrBuilder() {
                if (userBuilder_ != null) {
                    return userBuilder_.f();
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
            private dc<
                    User, User.Builder, UserOrBuilder>
            getUserFieldBuilder() {
                // Same ownership rule as auth: after this runs, userBuilder_ holds the value and
                // user_ stays null.
                if (userBuilder_ == null) {
                    userBuilder_ = new dc<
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
                    s bs = (s) ref;
                    String s = bs.g();
                    sVersion_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public s
            getSVersionBytes() {
                Object ref = sVersion_;
                if (ref instanceof String) {
                    s b =
                            s.a((String) ref);
                    sVersion_ = b;
                    return b;
                } else {
                    return (s) ref;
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
                    s value) {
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
                    final ec unknownFields) {
                return super.setUnknownFieldsProto3(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final ec unknownFields) {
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

    }
}
