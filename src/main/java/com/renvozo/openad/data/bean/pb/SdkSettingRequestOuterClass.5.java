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
import com.google.protobuf.y;

public final class SdkSettingRequestOuterClass {
    private static final y.a_2 internal_static_bidding_SdkSettingRequest_App_descriptor;
    private static final be.g internal_static_bidding_SdkSettingRequest_App_fieldAccessorTable;

    /**
     * Only the four message fields have has-methods. For requestId and sVersion, an unset value
     * cannot be told apart from an empty one through this interface.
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

    public static final class SdkSettingRequest extends be implements SdkSettingRequestOrBuilder {
        /**
         * Each call builds a fresh SdkSettingRequest straight from the stream. Any initialization
         * check is left to the caller.
         */
        private static final cn<SdkSettingRequest> PARSER = new com.google.protobuf.c<SdkSettingRequest>() {
            public SdkSettingRequest parsePartialFrom(v input, as extensionRegistry) {
                return new SdkSettingRequest(input, extensionRegistry);
            }
        };

        public static final class App extends be implements AppOrBuilder {
            private static final cn<App> PARSER = new com.google.protobuf.c<App>() {
                public App parsePartialFrom(v input, as extensionRegistry) {
                    return new App(input, extensionRegistry);
                }
            };
            /**
             * Each field holds either a String or an s value. Being volatile, a replacement
             * written by one thread is visible to other threads that read the field.
             */
            private volatile Object id_;
            private volatile Object name_;
            private volatile Object packageName_;
            private volatile Object version_;
            private volatile Object channel_;
            private volatile Object sdkVersion_;

            /**
             * Mutable counterpart of App. Its fields are plain rather than volatile, and each
             * starts as "".
             */
            public static final class Builder extends be.a_2<Builder> implements AppOrBuilder {
                private Object id_ = "";
                private Object name_ = "";
                private Object packageName_ = "";
                private Object version_ = "";
                private Object channel_ = "";
                private Object sdkVersion_ = "";

                public by.a_2 clone() {
                    return this.clone_2();
                }

                public static final y.a_2 getDescriptor() {
                    return SdkSettingRequestOuterClass.internal_static_bidding_SdkSettingRequest_App_descriptor;
                }

                protected be.g internalGetFieldAccessorTable() {
                    return SdkSettingRequestOuterClass.internal_static_bidding_SdkSettingRequest_App_fieldAccessorTable.a(App.class, App.Builder.class);
                }

                private Builder() {
                    this.maybeForceBuilderInitialization();
                }

                private Builder(be.b parent) {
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

                public y.a_2 getDescriptorForType() {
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
                 * Copies each field reference as it stands, String or s, with no conversion. No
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

                public App.Builder clone_2() {
                    return super.clone_2();
                }

                public App.Builder setField(y.f field, Object value) {
                    return super.setField(field, value);
                }

                public App.Builder clearField(y.f field) {
                    return super.clearField(field);
                }

                public App.Builder clearOneof(y.j oneof) {
                    return super.clearOneof(oneof);
                }

                public App.Builder setRepeatedField(y.f field, int index, Object value) {
                    return super.setRepeatedField(field, index, value);
                }

                public App.Builder addRepeatedField(y.f field, Object value) {
                    return super.addRepeatedField(field, value);
                }

                /**
                 * App values take the typed merge with its empty-string rule. Any other message
                 * goes through the base merge.
                 */
                public App.Builder mergeFrom(by other) {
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
                        // String or s, is kept without conversion.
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

                public App.Builder mergeFrom(v input, as extensionRegistry) {
                    try {
                        App parsedMessage = null;
                        App result;
                        try {
                            try {
                                if(false) {
                                    throw (bl)null;
                                }
                                result = (App)App.PARSER.parsePartialFrom(input, extensionRegistry);
                            } catch (bl e) {
                                // Keep whatever was parsed before the error, then rethrow its cause
                                parsedMessage = (App)e.a();
                                throw e.b();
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
                    // id_ holds either a String or an s value. When it holds an s value, the first
                    // getId converts it and caches the String in its place. A later getIdBytes
                    // converts back and replaces it again, so alternating the two calls converts
                    // every time.
                    Object ref = this.id_;
                    if(!(ref instanceof String)) {
                        s bs = (s)ref;
                        String s = bs.g();
                        this.id_ = s;
                        return s;
                    } else {
                        return (String)ref;
                    }
                }

                public s getIdBytes() {
                    Object ref = this.id_;
                    if(ref instanceof String) {
                        s b = s.a((String)ref);
                        this.id_ = b;
                        return b;
                    } else {
                        return (s)ref;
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
                public App.Builder setIdBytes(s value) {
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
                        s bs = (s)ref;
                        String s = bs.g();
                        this.name_ = s;
                        return s;
                    } else {
                        return (String)ref;
                    }
                }

                public s getNameBytes() {
                    Object ref = this.name_;
                    if(ref instanceof String) {
                        s b = s.a((String)ref);
                        this.name_ = b;
                        return b;
                    } else {
                        return (s)ref;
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

                public App.Builder setNameBytes(s value) {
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
                        s bs = (s)ref;
                        String s = bs.g();
                        this.packageName_ = s;
                        return s;
                    } else {
                        return (String)ref;
                    }
                }

                public s getPackageNameBytes() {
                    Object ref = this.packageName_;
                    if(ref instanceof String) {
                        s b = s.a((String)ref);
                        this.packageName_ = b;
                        return b;
                    } else {
                        return (s)ref;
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

                public App.Builder setPackageNameBytes(s value) {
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
                        s bs = (s)ref;
                        String s = bs.g();
                        this.version_ = s;
                        return s;
                    } else {
                        return (String)ref;
                    }
                }

                public s getVersionBytes() {
                    Object ref = this.version_;
                    if(ref instanceof String) {
                        s b = s.a((String)ref);
                        this.version_ = b;
                        return b;
                    } else {
                        return (s)ref;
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

                public App.Builder setVersionBytes(s value) {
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
                        s bs = (s)ref;
                        String s = bs.g();
                        this.channel_ = s;
                        return s;
                    } else {
                        return (String)ref;
                    }
                }

                public s getChannelBytes() {
                    Object ref = this.channel_;
                    if(ref instanceof String) {
                        s b = s.a((String)ref);
                        this.channel_ = b;
                        return b;
                    } else {
                        return (s)ref;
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

                public App.Builder setChannelBytes(s value) {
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
                        s bs = (s)ref;
                        String s = bs.g();
                        this.sdkVersion_ = s;
                        return s;
                    } else {
                        return (String)ref;
                    }
                }

                public s getSdkVersionBytes() {
                    Object ref = this.sdkVersion_;
                    if(ref instanceof String) {
                        s b = s.a((String)ref);
                        this.sdkVersion_ = b;
                        return b;
                    } else {
                        return (s)ref;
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

                public App.Builder setSdkVersionBytes(s value) {
                    if(value == null) {
                        throw new NullPointerException();
                    } else {
                        App.checkByteStringIsUtf8(value);
                        this.sdkVersion_ = value;
                        this.onChanged();
                        return this;
                    }
                }

                public final App.Builder setUnknownFields(ec unknownFields) {
                    return super.setUnknownFieldsProto3(unknownFields);
                }

                public final App.Builder mergeUnknownFields(ec unknownFields) {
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
        }

        public interface AppOrBuilder extends cc {
            String getId();

            s getIdBytes();

            String getName();

            s getNameBytes();

            String getPackageName();

            s getPackageNameBytes();

            String getVersion();

            s getVersionBytes();

            String getChannel();

            s getChannelBytes();

            String getSdkVersion();

            s getSdkVersionBytes();
        }

        public static final class Device extends be implements DeviceOrBuilder {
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
            private static final cn<Device> PARSER = new com.google.protobuf.c<Device>() {
                public Device parsePartialFrom(v input, as extensionRegistry) {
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
            private Device(be.a_2<?> builder) {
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

            public final ec getUnknownFields() {
                return this.unknownFields;
            }
        }
    }
}
