package com.renvozo.openad.data.bean.pb;
import com.google.protobuf.as;
import com.google.protobuf.be;
import com.google.protobuf.bl;
import com.google.protobuf.by;
import com.google.protobuf.cc;
import com.google.protobuf.cn;
import com.google.protobuf.dc;
import com.google.protobuf.s;
import com.google.protobuf.v;
import com.google.protobuf.y;

/**
 * Outer holder for the SdkSettingRequest message, its nested message types and their descriptors.
 */
public final class SdkSettingRequestOuterClass {
    /**
     * Descriptor of the nested Device message. Device.Builder reports it from
     * getDescriptorForType.
     */
    private static final y.a_2 internal_static_bidding_SdkSettingRequest_Device_descriptor;

    /**
     * Read view shared by the message and its builder. The has* methods tell an unset sub-message
     * apart from one that is present but holds only defaults. Each text field is paired with a
     * ...Bytes accessor over the same value.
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
         * Parses without any initialization check. The parsing constructor does the reading, so
         * callers wanting validation must check the result themselves.
         */
        private static final cn<SdkSettingRequest> PARSER = new com.google.protobuf.c<SdkSettingRequest>() {
            @Override
            public SdkSettingRequest parsePartialFrom(v input, as extensionRegistry) {
                return new SdkSettingRequest(input, extensionRegistry);
            }
        };

        /**
         * Device description carried in the request. Scalars at 0, false or empty text count as
         * unset, and Builder.mergeFrom skips them.
         */
        public static final class Device extends be implements DeviceOrBuilder {
            private static final cn<Device> PARSER = new com.google.protobuf.c<Device>() {
                @Override
                public Device parsePartialFrom(v input, as extensionRegistry) {
                    return new Device(input, extensionRegistry);
                }
            };
            /**
             * Enum-typed fields (deviceType_, orientation_, osType_, connectType_) hold the raw
             * number, so a number with no matching constant is kept as is.
             */
            private int deviceType_;
            /**
             * buildPartial hands over the builder's raw object, so each text field may hold either
             * a String or the value type of its ...Bytes accessor.
             */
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
            private volatile Object ip_;
            private int connectType_;
            private volatile Object ssid_;
            private volatile Object timezone_;
            private boolean jailbreak_;
            private int powerOnTime_;
            private int sysCompilingTime_;
            private volatile Object appList_;
            /**
             * Null means the sub-message was never set.
             */
            private Carrier carrier_;
            private Geo geo_;

            /**
             * Read view of the Carrier sub-message. Its type is exposed both as a constant
             * (getType) and as the raw number (getTypeValue).
             */
            public interface CarrierOrBuilder extends cc {
                String getName();

                s getNameBytes();

                CarrierType getType();

                int getTypeValue();
            }

            /**
             * Read view of the Geo sub-message. Latitude and longitude are text, and accuracy is
             * an int.
             */
            public interface GeoOrBuilder extends cc {
                int getAccuracy();

                String getLatitude();

                s getLatitudeBytes();

                String getLongitude();

                s getLongitudeBytes();

                GeoType getType();

                int getTypeValue();
            }

            /**
             * Mutable builder for Device. Every setter calls onChanged and returns this, so calls
             * chain. Fields start at 0, false, empty text or null.
             */
            public static final class Builder extends be.a_2<Builder> implements DeviceOrBuilder {
                /**
                 * Once one of these nested builders exists, buildPartial ignores carrier_/geo_ and
                 * takes the nested builder's result instead.
                 */
                private dc<Carrier, Carrier.Builder, CarrierOrBuilder> carrierBuilder_;
                private dc<Geo, Geo.Builder, GeoOrBuilder> geoBuilder_;
                private boolean jailbreak_;
                private int powerOnTime_;
                private int screenHeight_;
                private int screenWidth_;
                private int sysCompilingTime_;
                private int deviceType_ = 0;
                /**
                 * Text fields are typed Object so they can hold either the String passed to a
                 * setter or the value passed to its ...Bytes setter. Getters convert between the
                 * two forms and store the result in place.
                 */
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

                @Override
                public y.a_2 getDescriptorForType() {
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
                    dc<Geo, Geo.Builder, GeoOrBuilder> geoBuilder_ = this.geoBuilder_;
                    if (geoBuilder_ == null) {
                        device.geo_ = geo_;
                    } else {
                        device.geo_ = geoBuilder_.d();
                    }
                    device.ip_ = ip_;
                    dc<Carrier, Carrier.Builder, CarrierOrBuilder> carrierBuilder_ = this.carrierBuilder_;
                    if (carrierBuilder_ == null) {
                        device.carrier_ = carrier_;
                    } else {
                        device.carrier_ = carrierBuilder_.d();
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

                /**
                 * A Device takes the field-by-field path below. Any other message goes through the
                 * superclass merge.
                 */
                @Override
                public Builder mergeFrom(by message) {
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
                public Builder mergeFrom(v input, as extensionRegistry) {
                    try {
                        Device device = null;
                        Device device1;
                        try {
                            try {
                                if (false) {
                                    throw (bl) null;
                                }
                                device1 = (Device) Device.PARSER.parsePartialFrom(input, extensionRegistry);
                            } catch (bl invalid) {
                                // keep whatever was parsed before the failure
                                device = (Device) invalid.a();
                                throw invalid.b();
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
                        String stringValue = ((s) brand_).g();
                        this.brand_ = stringValue;
                        return stringValue;
                    }
                    return (String) brand_;
                }

                @Override
                public s getBrandBytes() {
                    Object brand_ = this.brand_;
                    if (brand_ instanceof String) {
                        s stringValue = s.a((String) brand_);
                        this.brand_ = stringValue;
                        return stringValue;
                    }
                    return (s) brand_;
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
                public Builder setBrandBytes(s brand_) {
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
                        String stringValue = ((s) model_).g();
                        this.model_ = stringValue;
                        return stringValue;
                    }
                    return (String) model_;
                }

                @Override
                public s getModelBytes() {
                    Object model_ = this.model_;
                    if (model_ instanceof String) {
                        s stringValue = s.a((String) model_);
                        this.model_ = stringValue;
                        return stringValue;
                    }
                    return (s) model_;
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
                public Builder setModelBytes(s model_) {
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
                        String stringValue = ((s) romVersion_).g();
                        this.romVersion_ = stringValue;
                        return stringValue;
                    }
                    return (String) romVersion_;
                }

                @Override
                public s getRomVersionBytes() {
                    Object romVersion_ = this.romVersion_;
                    if (romVersion_ instanceof String) {
                        s stringValue = s.a((String) romVersion_);
                        this.romVersion_ = stringValue;
                        return stringValue;
                    }
                    return (s) romVersion_;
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

                public Builder setRomVersionBytes(s romVersion_) {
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
                        String stringValue = ((s) mac_).g();
                        this.mac_ = stringValue;
                        return stringValue;
                    }
                    return (String) mac_;
                }

                @Override
                public s getMacBytes() {
                    Object mac_ = this.mac_;
                    if (mac_ instanceof String) {
                        s stringValue = s.a((String) mac_);
                        this.mac_ = stringValue;
                        return stringValue;
                    }
                    return (s) mac_;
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

                public Builder setMacBytes(s mac_) {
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
                        String stringValue = ((s) idfa_).g();
                        this.idfa_ = stringValue;
                        return stringValue;
                    }
                    return (String) idfa_;
                }

                @Override
                public s getIdfaBytes() {
                    Object idfa_ = this.idfa_;
                    if (idfa_ instanceof String) {
                        s stringValue = s.a((String) idfa_);
                        this.idfa_ = stringValue;
                        return stringValue;
                    }
                    return (s) idfa_;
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

                public Builder setIdfaBytes(s idfa_) {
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
                        String stringValue = ((s) idfv_).g();
                        this.idfv_ = stringValue;
                        return stringValue;
                    }
                    return (String) idfv_;
                }

                @Override
                public s getIdfvBytes() {
                    Object idfv_ = this.idfv_;
                    if (idfv_ instanceof String) {
                        s stringValue = s.a((String) idfv_);
                        this.idfv_ = stringValue;
                        return stringValue;
                    }
                    return (s) idfv_;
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

                public Builder setIdfvBytes(s idfv_) {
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
                        String stringValue = ((s) imei_).g();
                        this.imei_ = stringValue;
                        return stringValue;
                    }
                    return (String) imei_;
                }

                @Override
                public s getImeiBytes() {
                    Object imei_ = this.imei_;
                    if (imei_ instanceof String) {
                        s stringValue = s.a((String) imei_);
                        this.imei_ = stringValue;
                        return stringValue;
                    }
                    return (s) imei_;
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

                public Builder setImeiBytes(s imei_) {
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
                        String stringValue = ((s) androidId_).g();
                        this.androidId_ = stringValue;
                        return stringValue;
                    }
                    return (String) androidId_;
                }

                @Override
                public s getAndroidIdBytes() {
                    Object androidId_ = this.androidId_;
                    if (androidId_ instanceof String) {
                        s stringValue = s.a((String) androidId_);
                        this.androidId_ = stringValue;
                        return stringValue;
                    }
                    return (s) androidId_;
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
            }
        }
    }
}
