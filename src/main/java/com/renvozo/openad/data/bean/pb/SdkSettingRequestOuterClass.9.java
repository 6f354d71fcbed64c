package com.renvozo.openad.data.bean.pb;
import com.google.protobuf.be;
import com.google.protobuf.cc;
import com.google.protobuf.dc;
import com.google.protobuf.s;

/**
 * Holds only nested types. The request message, its parts and their builders all live inside this
 * class.
 */
public final class SdkSettingRequestOuterClass {
    /**
     * Read-only view shared by a request and its builder, so reading code need not know which one
     * it holds. Each has* method tells an unset nested part apart from one holding only default
     * values. Each string field is offered both as a String and in byte form.
     */
    public interface SdkSettingRequestOrBuilder extends cc {

        boolean hasUser();

        SdkSettingRequest.User getUser();

        SdkSettingRequest.UserOrBuilder getUserOrBuilder();

        boolean hasApp();

        SdkSettingRequest.App getApp();

        SdkSettingRequest.AppOrBuilder getAppOrBuilder();

        boolean hasDevice();

        SdkSettingRequest.Device getDevice();

        SdkSettingRequest.DeviceOrBuilder getDeviceOrBuilder();

        boolean hasAuth();

        SdkSettingRequest.Auth getAuth();

        SdkSettingRequest.AuthOrBuilder getAuthOrBuilder();

        String getRequestId();

        s getRequestIdBytes();

        String getSVersion();

        s getSVersionBytes();
    }

    /**
     * Request made of four nested parts (user, app, device, auth) plus a request id and a version
     * string.
     */
    public static final class SdkSettingRequest extends be implements SdkSettingRequestOrBuilder {

        /**
         * Device part of the request: identifiers, screen size, OS, network details and two nested
         * messages, carrier and geo.
         */
        public static final class Device extends be implements DeviceOrBuilder {
            /**
             * Object-typed so a string field can hold either a String or its byte form. Volatile
             * makes a replaced reference visible to other threads.
             */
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
            private Carrier carrier_;
            private Geo geo_;

            /**
             * Each enum-typed field is readable twice: getTypeValue returns the stored number,
             * getType the matching constant.
             */
            public interface GeoOrBuilder extends cc {

                String getLatitude();

                s getLatitudeBytes();

                String getLongitude();

                s getLongitudeBytes();

                int getAccuracy();

                int getTypeValue();

                GeoType getType();
            }

            public interface CarrierOrBuilder extends cc {

                String getName();

                s getNameBytes();

                int getTypeValue();

                CarrierType getType();
            }

            /**
             * Builder for Device. Every setter and clear method stores first and then calls
             * onChanged(). String fields start as "" and enum numbers as 0. The nested carrier and
             * geo start as null, which the has* methods read as not set.
             */
            public static final class Builder extends be.a_2<Builder> implements DeviceOrBuilder {
                /**
                 * Created only when a nested builder is first asked for. From then on the value
                 * lives there and the matching carrier_ or geo_ field stays null.
                 */
                private dc<Carrier, Carrier.Builder, CarrierOrBuilder> carrierBuilder_;
                private dc<Geo, Geo.Builder, GeoOrBuilder> geoBuilder_;
                private int screenHeight_;
                private int screenWidth_;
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

                public Builder setAndroidIdBytes(s androidId_) {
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
                        String str = ((s) openudid_).g();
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
                public s getOpenudidBytes() {
                    Object openudid_ = this.openudid_;
                    if (openudid_ instanceof String) {
                        s bytes = s.a((String) openudid_);
                        this.openudid_ = bytes;
                        return bytes;
                    }
                    return (s) openudid_;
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

                public Builder setOpenudidBytes(s openudid_) {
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
                        String str = ((s) osVersion_).g();
                        this.osVersion_ = str;
                        return str;
                    }
                    return (String) osVersion_;
                }

                @Override
                public s getOsVersionBytes() {
                    Object osVersion_ = this.osVersion_;
                    if (osVersion_ instanceof String) {
                        s bytes = s.a((String) osVersion_);
                        this.osVersion_ = bytes;
                        return bytes;
                    }
                    return (s) osVersion_;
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

                public Builder setOsVersionBytes(s osVersion_) {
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
                        String str = ((s) phoneName_).g();
                        this.phoneName_ = str;
                        return str;
                    }
                    return (String) phoneName_;
                }

                @Override
                public s getPhoneNameBytes() {
                    Object phoneName_ = this.phoneName_;
                    if (phoneName_ instanceof String) {
                        s bytes = s.a((String) phoneName_);
                        this.phoneName_ = bytes;
                        return bytes;
                    }
                    return (s) phoneName_;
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

                public Builder setPhoneNameBytes(s phoneName_) {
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
                        String str = ((s) language_).g();
                        this.language_ = str;
                        return str;
                    }
                    return (String) language_;
                }

                @Override
                public s getLanguageBytes() {
                    Object language_ = this.language_;
                    if (language_ instanceof String) {
                        s bytes = s.a((String) language_);
                        this.language_ = bytes;
                        return bytes;
                    }
                    return (s) language_;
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

                public Builder setLanguageBytes(s language_) {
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
                        String str = ((s) userAgent_).g();
                        this.userAgent_ = str;
                        return str;
                    }
                    return (String) userAgent_;
                }

                @Override
                public s getUserAgentBytes() {
                    Object userAgent_ = this.userAgent_;
                    if (userAgent_ instanceof String) {
                        s bytes = s.a((String) userAgent_);
                        this.userAgent_ = bytes;
                        return bytes;
                    }
                    return (s) userAgent_;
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

                public Builder setUserAgentBytes(s userAgent_) {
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
                        String str = ((s) iccid_).g();
                        this.iccid_ = str;
                        return str;
                    }
                    return (String) iccid_;
                }

                @Override
                public s getIccidBytes() {
                    Object iccid_ = this.iccid_;
                    if (iccid_ instanceof String) {
                        s bytes = s.a((String) iccid_);
                        this.iccid_ = bytes;
                        return bytes;
                    }
                    return (s) iccid_;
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

                public Builder setIccidBytes(s iccid_) {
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
                        String str = ((s) imsi_).g();
                        this.imsi_ = str;
                        return str;
                    }
                    return (String) imsi_;
                }

                @Override
                public s getImsiBytes() {
                    Object imsi_ = this.imsi_;
                    if (imsi_ instanceof String) {
                        s bytes = s.a((String) imsi_);
                        this.imsi_ = bytes;
                        return bytes;
                    }
                    return (s) imsi_;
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

                public Builder setImsiBytes(s imsi_) {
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
                    dc<Geo, Geo.Builder, GeoOrBuilder> geoBuilder_ = this.geoBuilder_;
                    if (geoBuilder_ == null) {
                        Geo geo_ = this.geo_;
                        // An unset geo reads as the default instance, never as null. Use hasGeo()
                        // to tell unset apart from defaults.
                        return geo_ == null ? Geo.getDefaultInstance() : geo_;
                    }
                    return geoBuilder_.c();
                }

                public Builder setGeo(Geo geo_) {
                    dc<Geo, Geo.Builder, GeoOrBuilder> geoBuilder_ = this.geoBuilder_;
                    // The null check runs only on this path. With a nested builder present, the
                    // argument is passed on without being checked here.
                    if (geoBuilder_ == null) {
                        if (geo_ == null) {
                            throw new NullPointerException();
                        }
                        this.geo_ = geo_;
                        onChanged();
                    } else {
                        geoBuilder_.a(geo_);
                    }
                    return this;
                }

                public Builder setGeo(Geo.Builder builder) {
                    dc<Geo, Geo.Builder, GeoOrBuilder> geoBuilder_ = this.geoBuilder_;
                    if (geoBuilder_ == null) {
                        // A null builder fails here with NullPointerException from the build()
                        // call.
                        geo_ = builder.build();
                        onChanged();
                    } else {
                        geoBuilder_.a(builder.build());
                    }
                    return this;
                }

                public Builder mergeGeo(Geo geo_) {
                    dc<Geo, Geo.Builder, GeoOrBuilder> geoBuilder_ = this.geoBuilder_;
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
                        geoBuilder_.b(geo_);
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
                    return (Geo.Builder) getGeoFieldBuilder().e();
                }

                @Override
                public GeoOrBuilder getGeoOrBuilder() {
                    dc<Geo, Geo.Builder, GeoOrBuilder> geoBuilder_ = this.geoBuilder_;
                    // Prefers the nested builder's view when one exists, in the same order as
                    // getGeo().
                    if (geoBuilder_ != null) {
                        return geoBuilder_.f();
                    }
                    Geo geo_ = this.geo_;
                    return geo_ == null ? Geo.getDefaultInstance() : geo_;
                }

                // Creates the nested field builder on first use and hands the current value over to it.
                private dc<Geo, Geo.Builder, GeoOrBuilder> getGeoFieldBuilder() {
                    if (geoBuilder_ == null) {
                        // getGeo() must run before geo_ is cleared. It still reads geo_ while
                        // geoBuilder_ is null, so the current value (or the default if unset)
                        // becomes the nested builder's starting point.
                        geoBuilder_ = new dc<>(getGeo(), getParentForChildren(), isClean());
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
                        String str = ((s) ip_).g();
                        this.ip_ = str;
                        return str;
                    }
                    return (String) ip_;
                }

                @Override
                public s getIpBytes() {
                    Object ip_ = this.ip_;
                    if (ip_ instanceof String) {
                        s bytes = s.a((String) ip_);
                        this.ip_ = bytes;
                        return bytes;
                    }
                    return (s) ip_;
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

                public Builder setIpBytes(s ip_) {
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
                    dc<Carrier, Carrier.Builder, CarrierOrBuilder> carrierBuilder_ = this.carrierBuilder_;
                    if (carrierBuilder_ == null) {
                        Carrier carrier_ = this.carrier_;
                        return carrier_ == null ? Carrier.getDefaultInstance() : carrier_;
                    }
                    return carrierBuilder_.c();
                }

                public Builder setCarrier(Carrier carrier_) {
                    dc<Carrier, Carrier.Builder, CarrierOrBuilder> carrierBuilder_ = this.carrierBuilder_;
                    if (carrierBuilder_ == null) {
                        if (carrier_ == null) {
                            throw new NullPointerException();
                        }
                        this.carrier_ = carrier_;
                        onChanged();
                    } else {
                        // As with geo, the null check applies only when no nested builder exists.
                        carrierBuilder_.a(carrier_);
                    }
                    return this;
                }

                public Builder setCarrier(Carrier.Builder builder) {
                    dc<Carrier, Carrier.Builder, CarrierOrBuilder> carrierBuilder_ = this.carrierBuilder_;
                    if (carrierBuilder_ == null) {
                        carrier_ = builder.build();
                        onChanged();
                    } else {
                        carrierBuilder_.a(builder.build());
                    }
                    return this;
                }

                public Builder mergeCarrier(Carrier carrier_) {
                    dc<Carrier, Carrier.Builder, CarrierOrBuilder> carrierBuilder_ = this.carrierBuilder_;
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
                        carrierBuilder_.b(carrier_);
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
                    return (Carrier.Builder) getCarrierFieldBuilder().e();
                }

                @Override
                public CarrierOrBuilder getCarrierOrBuilder() {
                    dc<Carrier, Carrier.Builder, CarrierOrBuilder> carrierBuilder_ = this.carrierBuilder_;
                    if (carrierBuilder_ != null) {
                        return carrierBuilder_.f();
                    }
                    Carrier carrier_ = this.carrier_;
                    return carrier_ == null ? Carrier.getDefaultInstance() : carrier_;
                }

                private dc<Carrier, Carrier.Builder, CarrierOrBuilder> getCarrierFieldBuilder() {
                    if (carrierBuilder_ == null) {
                        // Same order as for geo: read the current carrier before nulling carrier_,
                        // or the nested builder would start from the default instead of the set
                        // value.
                        carrierBuilder_ = new dc<>(getCarrier(), getParentForChildren(), isClean());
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
                        String str = ((s) ssid_).g();
                        // Cached like the other string fields, and without onChanged(), because
                        // only the stored form changes.
                        this.ssid_ = str;
                        return str;
                    }
                    return (String) ssid_;
                }
            }
        }
    }
}
