package com.renvozo.openad.data.bean.pb;
import com.google.protobuf.as;
import com.google.protobuf.be;
import com.google.protobuf.bk;
import com.google.protobuf.by;
import com.google.protobuf.cc;
import com.google.protobuf.cn;
import com.google.protobuf.dc;
import com.google.protobuf.s;
import com.google.protobuf.v;
import com.google.protobuf.w;
import com.google.protobuf.y;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SdkSettingRequestOuterClass {
    private static final y.a_2 internal_static_bidding_SdkSettingRequest_Device_descriptor;
    private static final be.g internal_static_bidding_SdkSettingRequest_Device_fieldAccessorTable;

    /**
     * Read-side view shared by the request message and its builder. App, auth, device and user
     * have has methods because they are messages. requestId and sVersion are strings, so they have
     * only a String getter and a bytes getter.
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
         * The shared default instance; toBuilder checks for it by identity.
         */
        private static final SdkSettingRequest DEFAULT_INSTANCE = new SdkSettingRequest();
        private static final cn<SdkSettingRequest> PARSER = new com.google.protobuf.c<SdkSettingRequest>() {
            @Override
            public SdkSettingRequest parsePartialFrom(
                    v input,
                    as extensionRegistry) {
                // Every parse overload below ends up in this constructor, which reads the whole
                // message from the input.
                return new SdkSettingRequest(input, extensionRegistry);
            }
        };

        public static final class Device extends be implements DeviceOrBuilder {
            /**
             * Shared empty Device. newBuilder starts from it, and toBuilder gives it a fresh
             * Builder rather than a copy.
             */
            private static final Device DEFAULT_INSTANCE = new Device();
            private static final cn<Device> PARSER = new com.google.protobuf.c<Device>() {
                @Override
                public Device parsePartialFrom(
                        v input,
                        as extensionRegistry) {
                    return new Device(input, extensionRegistry);
                }
            };
            private int deviceType_;
            /**
             * The string-valued fields are held as Object and marked volatile, so a value replaced
             * on one thread is seen by readers on others.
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
            private Carrier carrier_;
            private Geo geo_;

            /**
             * Read-side view of Carrier. getTypeValue gives the raw number for the type, which can
             * still be read when it has no matching CarrierType constant.
             */
            public interface CarrierOrBuilder extends cc {
                String getName();

                s getNameBytes();

                CarrierType getType();

                int getTypeValue();
            }

            /**
             * Read-side view of Geo. Latitude and longitude are carried as strings, each with a
             * bytes form, while accuracy is an int.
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

            @Override
            public void writeTo(w output) throws IOException {
                // Fields are written in ascending field number, and geo (21) and carrier (23) sit
                // between the string fields in that order. A new field should go in at its
                // number's place, here and in getSerializedSize.
                if (deviceType_ != DeviceType.DTUnknow.getNumber()) {
                    output.g(1, deviceType_);
                }
                // A string field is written only when the test on its bytes form fails. The same
                // test is repeated for each field in getSerializedSize.
                if (!getBrandBytes().c()) {
                    be.writeString(output, 2, brand_);
                }
                if (!getModelBytes().c()) {
                    be.writeString(output, 3, model_);
                }
                if (!getRomVersionBytes().c()) {
                    be.writeString(output, 4, romVersion_);
                }
                if (!getMacBytes().c()) {
                    be.writeString(output, 5, mac_);
                }
                if (!getIdfaBytes().c()) {
                    be.writeString(output, 6, idfa_);
                }
                if (!getIdfvBytes().c()) {
                    be.writeString(output, 7, idfv_);
                }
                if (!getImeiBytes().c()) {
                    be.writeString(output, 8, imei_);
                }
                if (!getAndroidIdBytes().c()) {
                    be.writeString(output, 9, androidId_);
                }
                if (!getOpenudidBytes().c()) {
                    be.writeString(output, 10, openudid_);
                }
                // A zero width or height is never written, so a reader gets zero for both an unset
                // value and a real zero.
                if (screenWidth_ != 0) {
                    output.c(11, screenWidth_);
                }
                if (screenHeight_ != 0) {
                    output.c(12, screenHeight_);
                }
                if (orientation_ != Orientation.OrUnknow.getNumber()) {
                    output.g(13, orientation_);
                }
                if (osType_ != OsType.OTUnknow.getNumber()) {
                    output.g(14, osType_);
                }
                if (!getOsVersionBytes().c()) {
                    be.writeString(output, 15, osVersion_);
                }
                if (!getPhoneNameBytes().c()) {
                    be.writeString(output, 16, phoneName_);
                }
                if (!getLanguageBytes().c()) {
                    be.writeString(output, 17, language_);
                }
                if (!getUserAgentBytes().c()) {
                    be.writeString(output, 18, userAgent_);
                }
                if (!getIccidBytes().c()) {
                    be.writeString(output, 19, iccid_);
                }
                if (!getImsiBytes().c()) {
                    be.writeString(output, 20, imsi_);
                }
                // Geo and carrier are written only when a value is set. A null reference means the
                // field is absent, not empty.
                if (geo_ != null) {
                    output.a(21, getGeo());
                }
                if (!getIpBytes().c()) {
                    be.writeString(output, 22, ip_);
                }
                if (carrier_ != null) {
                    output.a(23, getCarrier());
                }
                if (connectType_ != ConnType.CoUnknow.getNumber()) {
                    output.g(24, connectType_);
                }
                if (!getSsidBytes().c()) {
                    be.writeString(output, 25, ssid_);
                }
                if (!getTimezoneBytes().c()) {
                    be.writeString(output, 26, timezone_);
                }
                // jailbreak goes out only when true, so false and absent cannot be told apart on
                // the wire.
                if (jailbreak_) {
                    output.a(27, jailbreak_);
                }
                if (powerOnTime_ != 0) {
                    output.c(28, powerOnTime_);
                }
                if (sysCompilingTime_ != 0) {
                    output.c(29, sysCompilingTime_);
                }
                if (!getAppListBytes().c()) {
                    be.writeString(output, 30, appList_);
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
                    size += w.m(1, deviceType_);
                }
                if (!getBrandBytes().c()) {
                    size += be.computeStringSize(2, brand_);
                }
                if (!getModelBytes().c()) {
                    size += be.computeStringSize(3, model_);
                }
                if (!getRomVersionBytes().c()) {
                    size += be.computeStringSize(4, romVersion_);
                }
                if (!getMacBytes().c()) {
                    size += be.computeStringSize(5, mac_);
                }
                if (!getIdfaBytes().c()) {
                    size += be.computeStringSize(6, idfa_);
                }
                if (!getIdfvBytes().c()) {
                    size += be.computeStringSize(7, idfv_);
                }
                if (!getImeiBytes().c()) {
                    size += be.computeStringSize(8, imei_);
                }
                if (!getAndroidIdBytes().c()) {
                    size += be.computeStringSize(9, androidId_);
                }
                if (!getOpenudidBytes().c()) {
                    size += be.computeStringSize(10, openudid_);
                }
                if (screenWidth_ != 0) {
                    size += w.i(11, screenWidth_);
                }
                if (screenHeight_ != 0) {
                    size += w.i(12, screenHeight_);
                }
                if (orientation_ != Orientation.OrUnknow.getNumber()) {
                    size += w.m(13, orientation_);
                }
                if (osType_ != OsType.OTUnknow.getNumber()) {
                    size += w.m(14, osType_);
                }
                if (!getOsVersionBytes().c()) {
                    size += be.computeStringSize(15, osVersion_);
                }
                if (!getPhoneNameBytes().c()) {
                    size += be.computeStringSize(16, phoneName_);
                }
                if (!getLanguageBytes().c()) {
                    size += be.computeStringSize(17, language_);
                }
                if (!getUserAgentBytes().c()) {
                    size += be.computeStringSize(18, userAgent_);
                }
                if (!getIccidBytes().c()) {
                    size += be.computeStringSize(19, iccid_);
                }
                if (!getImsiBytes().c()) {
                    size += be.computeStringSize(20, imsi_);
                }
                if (geo_ != null) {
                    size += w.c(21, getGeo());
                }
                if (!getIpBytes().c()) {
                    size += be.computeStringSize(22, ip_);
                }
                if (carrier_ != null) {
                    size += w.c(23, getCarrier());
                }
                if (connectType_ != ConnType.CoUnknow.getNumber()) {
                    size += w.m(24, connectType_);
                }
                if (!getSsidBytes().c()) {
                    size += be.computeStringSize(25, ssid_);
                }
                if (!getTimezoneBytes().c()) {
                    size += be.computeStringSize(26, timezone_);
                }
                if (jailbreak_) {
                    size += w.b(27, jailbreak_);
                }
                if (powerOnTime_ != 0) {
                    size += w.i(28, powerOnTime_);
                }
                if (sysCompilingTime_ != 0) {
                    size += w.i(29, sysCompilingTime_);
                }
                if (!getAppListBytes().c()) {
                    size += be.computeStringSize(30, appList_);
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
                hash = (53 * hash) + bk.a(getJailbreak());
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

            public static Device parseFrom(ByteBuffer data) {
                // The ByteBuffer, s and byte[] forms call the parser directly. The stream and v
                // forms below go through be helpers and declare IOException.
                return PARSER.parseFrom(data);
            }

            public static Device parseFrom(ByteBuffer data, as extensionRegistry) {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static Device parseFrom(s data) {
                return PARSER.parseFrom(data);
            }

            public static Device parseFrom(s data, as extensionRegistry) {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static Device parseFrom(byte[] data) {
                return PARSER.parseFrom(data);
            }

            public static Device parseFrom(byte[] data, as extensionRegistry) {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static Device parseFrom(InputStream stream) throws IOException {
                return be.parseWithIOException(PARSER, stream);
            }

            public static Device parseFrom(InputStream stream, as extensionRegistry) throws IOException {
                return be.parseWithIOException(PARSER, stream, extensionRegistry);
            }

            public static Device parseDelimitedFrom(InputStream stream) throws IOException {
                // Delimited parsing reads a length prefix first, so several devices can be read
                // one after another from the same stream.
                return be.parseDelimitedWithIOException(PARSER, stream);
            }

            public static Device parseDelimitedFrom(InputStream stream, as extensionRegistry) throws IOException {
                return be.parseDelimitedWithIOException(PARSER, stream, extensionRegistry);
            }

            public static Device parseFrom(v input) throws IOException {
                return be.parseWithIOException(PARSER, input);
            }

            public static Device parseFrom(v input, as extensionRegistry) throws IOException {
                return be.parseWithIOException(PARSER, input, extensionRegistry);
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
            protected Builder newBuilderForType(be.b parent) {
                // A builder made with a parent reports its changes to that parent. This is used
                // when the device is edited inside an enclosing request builder.
                return new Builder(parent);
            }

            public static Device getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static cn<Device> parser() {
                return PARSER;
            }

            @Override
            public cn<Device> getParserForType() {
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
            public static final class Builder extends be.a_2<Builder> implements DeviceOrBuilder {
                private dc<Carrier, Carrier.Builder, CarrierOrBuilder> carrierBuilder_;
                private dc<Geo, Geo.Builder, GeoOrBuilder> geoBuilder_;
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

                @Override
                public by.a_2 clone() {
                    return clone_2();
                }

                /**
                 * The builder reports the same descriptor as the Device message it builds.
                 */
                public static final y.a_2 getDescriptor() {
                    return SdkSettingRequestOuterClass.internal_static_bidding_SdkSettingRequest_Device_descriptor;
                }

                @Override
                protected be.g internalGetFieldAccessorTable() {
                    return SdkSettingRequestOuterClass.internal_static_bidding_SdkSettingRequest_Device_fieldAccessorTable.a(Device.class,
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
            }
        }
    }
}
