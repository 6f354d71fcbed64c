package com.renvozo.openad.data.bean.pb;
import com.google.protobuf.as;
import com.google.protobuf.be;
import com.google.protobuf.bl;
import com.google.protobuf.cc;
import com.google.protobuf.ec;
import com.google.protobuf.s;
import com.google.protobuf.v;
import com.google.protobuf.y;

import java.io.IOException;

/**
 * Outer holder for the settings request message types. The Device descriptor and its accessor
 * table are static and shared by every Device instance.
 */
public final class SdkSettingRequestOuterClass {
    private static final y.a_2 internal_static_bidding_SdkSettingRequest_Device_descriptor;
    private static final be.g internal_static_bidding_SdkSettingRequest_Device_fieldAccessorTable;

    /**
     * Read-only view of the request message. Each has method tells whether the App, Auth, Device
     * or User submessage was set, which the matching getter alone does not show.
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
     * Starts at -1, meaning the initialization check has not run yet.
     */
    public static final class SdkSettingRequest extends be implements SdkSettingRequestOrBuilder {
        private byte memoizedIsInitialized = -1;

        /**
         * Device message. Each string field is held as an Object so it can carry either a String
         * or an s, whichever form was produced last. The fields are volatile so a swapped
         * reference is visible to other threads.
         */
        public static final class Device extends be implements DeviceOrBuilder {
            private volatile Object androidId_;
            private volatile Object appList_;
            private volatile Object brand_;
            private Carrier carrier_;
            private int connectType_;
            private int deviceType_;
            private Geo geo_;
            private volatile Object iccid_;
            private volatile Object idfa_;
            private volatile Object idfv_;
            private volatile Object imei_;
            private volatile Object imsi_;
            private volatile Object ip_;
            private boolean jailbreak_;
            private volatile Object language_;
            private volatile Object mac_;
            private volatile Object model_;
            private volatile Object openudid_;
            private int orientation_;
            private int osType_;
            private volatile Object osVersion_;
            private volatile Object phoneName_;
            private int powerOnTime_;
            private volatile Object romVersion_;
            private int screenHeight_;
            private int screenWidth_;
            private volatile Object ssid_;
            private int sysCompilingTime_;
            private volatile Object timezone_;
            private volatile Object userAgent_;
            private byte memoizedIsInitialized = -1;

            /**
             * Read-only view of the Carrier submessage. The type is available both as a
             * CarrierType constant and as its raw number.
             */
            public interface CarrierOrBuilder extends cc {
                String getName();

                s getNameBytes();

                CarrierType getType();

                int getTypeValue();
            }

            /**
             * Read-only view of the Geo submessage. Latitude and longitude are strings, not
             * numbers.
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

            // Reads fields by wire tag until the end of input or an unparseable unknown field.
            private Device(v codedInputStream, as extensionRegistryLite) {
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
                    ec.a_2 unknownFieldsBuilder = ec.a();
                    boolean done = false;
                    while (!done) {
                        try {
                            try {
                                // Each tag is the field number shifted left three bits, or-ed with
                                // the wire type. For example, 8 is field 1 as a varint, 170 is
                                // field 21 length-delimited, and 242 is field 30 length-delimited.
                                // Fields may arrive in any order, and a scalar or string field
                                // seen twice keeps the last value.
                                int tag = codedInputStream.a();
                                switch (tag) {
                                    // Tag 0 ends the loop normally.
                                    case 0:
                                        done = true;
                                        continue;
                                    case 8:
                                        this.deviceType_ = codedInputStream.r();
                                        continue;
                                    case 18:
                                        this.brand_ = codedInputStream.m();
                                        continue;
                                    case 26:
                                        this.model_ = codedInputStream.m();
                                        continue;
                                    case 34:
                                        this.romVersion_ = codedInputStream.m();
                                        continue;
                                    case 42:
                                        this.mac_ = codedInputStream.m();
                                        continue;
                                    case 50:
                                        this.idfa_ = codedInputStream.m();
                                        continue;
                                    case 58:
                                        this.idfv_ = codedInputStream.m();
                                        continue;
                                    case 66:
                                        this.imei_ = codedInputStream.m();
                                        continue;
                                    case 74:
                                        this.androidId_ = codedInputStream.m();
                                        continue;
                                    case 82:
                                        this.openudid_ = codedInputStream.m();
                                        continue;
                                    case 88:
                                        this.screenWidth_ = codedInputStream.q();
                                        continue;
                                    case 96:
                                        this.screenHeight_ = codedInputStream.q();
                                        continue;
                                    case 104:
                                        this.orientation_ = codedInputStream.r();
                                        continue;
                                    case 112:
                                        this.osType_ = codedInputStream.r();
                                        continue;
                                    case 122:
                                        this.osVersion_ = codedInputStream.m();
                                        continue;
                                    case 130:
                                        this.phoneName_ = codedInputStream.m();
                                        continue;
                                    case 138:
                                        this.language_ = codedInputStream.m();
                                        continue;
                                    case 146:
                                        this.userAgent_ = codedInputStream.m();
                                        continue;
                                    case 154:
                                        this.iccid_ = codedInputStream.m();
                                        continue;
                                    case 162:
                                        this.imsi_ = codedInputStream.m();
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
                                        this.geo_ = codedInputStream.a(Geo.parser(), extensionRegistryLite);
                                        if (geoBuilder != null) {
                                            geoBuilder.mergeFrom(this.geo_);
                                            this.geo_ = geoBuilder.buildPartial();
                                        }
                                        continue;
                                    case 178:
                                        this.ip_ = codedInputStream.m();
                                        continue;
                                    case 186:
                                        // Field 23 follows the same merge rule as Geo, so a
                                        // repeated Carrier combines with the earlier one.
                                        if (this.carrier_ != null) {
                                            carrierBuilder = this.carrier_.toBuilder();
                                        } else {
                                            carrierBuilder = null;
                                        }
                                        this.carrier_ = codedInputStream.a(Carrier.parser(), extensionRegistryLite);
                                        if (carrierBuilder != null) {
                                            carrierBuilder.mergeFrom(this.carrier_);
                                            this.carrier_ = carrierBuilder.buildPartial();
                                        }
                                        continue;
                                    case 192:
                                        this.connectType_ = codedInputStream.r();
                                        continue;
                                    case 202:
                                        this.ssid_ = codedInputStream.m();
                                        continue;
                                    case 210:
                                        this.timezone_ = codedInputStream.m();
                                        continue;
                                    // Tag 216 is field 27 as a varint, read as a boolean.
                                    case 216:
                                        this.jailbreak_ = codedInputStream.k();
                                        continue;
                                    case 224:
                                        this.powerOnTime_ = codedInputStream.q();
                                        continue;
                                    case 232:
                                        this.sysCompilingTime_ = codedInputStream.q();
                                        continue;
                                    case 242:
                                        this.appList_ = codedInputStream.m();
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
                            } catch (bl e) {
                                // The partially parsed message is handed along with the failure.
                                throw e.a(this);
                            } catch (IOException ioException) {
                                // Any other I/O failure is wrapped in bl, so both kinds leave this
                                // loop the same way.
                                throw new bl(ioException).a(this);
                            }
                        } catch (Throwable t) {
                            // Even on failure, the unknown fields gathered so far are stored and
                            // extensions are frozen. This keeps the partial message passed with
                            // the exception in the same state a normal end would leave it.
                            this.unknownFields = unknownFieldsBuilder.a();
                            makeExtensionsImmutable();
                            throw t;
                        }
                    }
                    // Normal end: the same two steps as the failure path, in the same order.
                    this.unknownFields = unknownFieldsBuilder.a();
                    makeExtensionsImmutable();
                } catch (Throwable t) {
                    // Every failure, checked or not, leaves the constructor through rethrow$.
                    throw rethrow$(t);
                }
            }

            /**
             * Static, so the same descriptor object is returned for every Device.
             */
            public static final y.a_2 getDescriptor() {
                return SdkSettingRequestOuterClass.internal_static_bidding_SdkSettingRequest_Device_descriptor;
            }

            @Override
            protected be.g internalGetFieldAccessorTable() {
                // The shared table is keyed to Device and its Builder on every call.
                return SdkSettingRequestOuterClass.internal_static_bidding_SdkSettingRequest_Device_fieldAccessorTable.a(Device.class, Builder.class);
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
                String str = ((s) ref).g();
                this.brand_ = str;
                return str;
            }

            /**
             * This is the reverse of getBrand: a String is converted once and the s form is
             * cached. Only one form is held at a time, so alternating getBrand and getBrandBytes
             * converts again on each switch.
             */
            @Override
            public s getBrandBytes() {
                Object ref = this.brand_;
                if (ref instanceof String) {
                    s bytes = s.a((String) ref);
                    this.brand_ = bytes;
                    return bytes;
                }
                return (s) ref;
            }

            @Override
            public String getModel() {
                Object ref = this.model_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String str = ((s) ref).g();
                this.model_ = str;
                return str;
            }

            @Override
            public s getModelBytes() {
                Object ref = this.model_;
                if (ref instanceof String) {
                    s bytes = s.a((String) ref);
                    this.model_ = bytes;
                    return bytes;
                }
                return (s) ref;
            }

            @Override
            public String getRomVersion() {
                Object ref = this.romVersion_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String str = ((s) ref).g();
                this.romVersion_ = str;
                return str;
            }

            @Override
            public s getRomVersionBytes() {
                Object ref = this.romVersion_;
                if (ref instanceof String) {
                    s bytes = s.a((String) ref);
                    this.romVersion_ = bytes;
                    return bytes;
                }
                return (s) ref;
            }

            @Override
            public String getMac() {
                Object ref = this.mac_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String str = ((s) ref).g();
                this.mac_ = str;
                return str;
            }

            @Override
            public s getMacBytes() {
                Object ref = this.mac_;
                if (ref instanceof String) {
                    s bytes = s.a((String) ref);
                    this.mac_ = bytes;
                    return bytes;
                }
                return (s) ref;
            }

            @Override
            public String getIdfa() {
                Object ref = this.idfa_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String str = ((s) ref).g();
                this.idfa_ = str;
                return str;
            }

            @Override
            public s getIdfaBytes() {
                Object ref = this.idfa_;
                if (ref instanceof String) {
                    s bytes = s.a((String) ref);
                    this.idfa_ = bytes;
                    return bytes;
                }
                return (s) ref;
            }

            @Override
            public String getIdfv() {
                Object ref = this.idfv_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String str = ((s) ref).g();
                this.idfv_ = str;
                return str;
            }

            @Override
            public s getIdfvBytes() {
                Object ref = this.idfv_;
                if (ref instanceof String) {
                    s bytes = s.a((String) ref);
                    this.idfv_ = bytes;
                    return bytes;
                }
                return (s) ref;
            }

            @Override
            public String getImei() {
                Object ref = this.imei_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String str = ((s) ref).g();
                this.imei_ = str;
                return str;
            }

            @Override
            public s getImeiBytes() {
                Object ref = this.imei_;
                if (ref instanceof String) {
                    s bytes = s.a((String) ref);
                    this.imei_ = bytes;
                    return bytes;
                }
                return (s) ref;
            }

            @Override
            public String getAndroidId() {
                Object ref = this.androidId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String str = ((s) ref).g();
                this.androidId_ = str;
                return str;
            }

            @Override
            public s getAndroidIdBytes() {
                Object ref = this.androidId_;
                if (ref instanceof String) {
                    s bytes = s.a((String) ref);
                    this.androidId_ = bytes;
                    return bytes;
                }
                return (s) ref;
            }

            @Override
            public String getOpenudid() {
                Object ref = this.openudid_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String str = ((s) ref).g();
                this.openudid_ = str;
                return str;
            }

            @Override
            public s getOpenudidBytes() {
                Object ref = this.openudid_;
                if (ref instanceof String) {
                    s bytes = s.a((String) ref);
                    this.openudid_ = bytes;
                    return bytes;
                }
                return (s) ref;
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
                String str = ((s) ref).g();
                this.osVersion_ = str;
                return str;
            }

            @Override
            public s getOsVersionBytes() {
                Object ref = this.osVersion_;
                if (ref instanceof String) {
                    s bytes = s.a((String) ref);
                    this.osVersion_ = bytes;
                    return bytes;
                }
                return (s) ref;
            }

            @Override
            public String getPhoneName() {
                Object ref = this.phoneName_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String str = ((s) ref).g();
                this.phoneName_ = str;
                return str;
            }

            @Override
            public s getPhoneNameBytes() {
                Object ref = this.phoneName_;
                if (ref instanceof String) {
                    s bytes = s.a((String) ref);
                    this.phoneName_ = bytes;
                    return bytes;
                }
                return (s) ref;
            }

            @Override
            public String getLanguage() {
                Object ref = this.language_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String str = ((s) ref).g();
                this.language_ = str;
                return str;
            }

            @Override
            public s getLanguageBytes() {
                Object ref = this.language_;
                if (ref instanceof String) {
                    s bytes = s.a((String) ref);
                    this.language_ = bytes;
                    return bytes;
                }
                return (s) ref;
            }

            @Override
            public String getUserAgent() {
                Object ref = this.userAgent_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String str = ((s) ref).g();
                this.userAgent_ = str;
                return str;
            }

            @Override
            public s getUserAgentBytes() {
                Object ref = this.userAgent_;
                if (ref instanceof String) {
                    s bytes = s.a((String) ref);
                    this.userAgent_ = bytes;
                    return bytes;
                }
                return (s) ref;
            }

            @Override
            public String getIccid() {
                Object ref = this.iccid_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String str = ((s) ref).g();
                this.iccid_ = str;
                return str;
            }

            @Override
            public s getIccidBytes() {
                Object ref = this.iccid_;
                if (ref instanceof String) {
                    s bytes = s.a((String) ref);
                    this.iccid_ = bytes;
                    return bytes;
                }
                return (s) ref;
            }

            @Override
            public String getImsi() {
                Object ref = this.imsi_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String str = ((s) ref).g();
                this.imsi_ = str;
                return str;
            }

            @Override
            public s getImsiBytes() {
                Object ref = this.imsi_;
                if (ref instanceof String) {
                    s bytes = s.a((String) ref);
                    this.imsi_ = bytes;
                    return bytes;
                }
                return (s) ref;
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
                String str = ((s) ref).g();
                this.ip_ = str;
                return str;
            }

            @Override
            public s getIpBytes() {
                Object ref = this.ip_;
                if (ref instanceof String) {
                    s bytes = s.a((String) ref);
                    this.ip_ = bytes;
                    return bytes;
                }
                return (s) ref;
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
                String str = ((s) ref).g();
                this.ssid_ = str;
                return str;
            }

            @Override
            public s getSsidBytes() {
                Object ref = this.ssid_;
                if (ref instanceof String) {
                    s bytes = s.a((String) ref);
                    this.ssid_ = bytes;
                    return bytes;
                }
                return (s) ref;
            }

            @Override
            public String getTimezone() {
                Object ref = this.timezone_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String str = ((s) ref).g();
                this.timezone_ = str;
                return str;
            }

            @Override
            public s getTimezoneBytes() {
                Object ref = this.timezone_;
                if (ref instanceof String) {
                    s bytes = s.a((String) ref);
                    this.timezone_ = bytes;
                    return bytes;
                }
                return (s) ref;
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
                String str = ((s) ref).g();
                this.appList_ = str;
                return str;
            }

            @Override
            public s getAppListBytes() {
                Object ref = this.appList_;
                if (ref instanceof String) {
                    s bytes = s.a((String) ref);
                    this.appList_ = bytes;
                    return bytes;
                }
                return (s) ref;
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
        }
    }

}
