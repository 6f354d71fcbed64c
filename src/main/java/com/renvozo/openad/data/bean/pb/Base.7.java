package com.renvozo.openad.data.bean.pb;

import com.google.protobuf.be;
import com.google.protobuf.cc;
import com.google.protobuf.dc;
import com.google.protobuf.s;

/**
 * Outer holder for the generated message types of this file; it has no state of its own, and
 * Device is nested inside it.
 */
public final class Base {

    /**
     * Immutable device description message; values are filled through Device.Builder, whose
     * setters reject null for text and enum fields.
     */
    public static final class Device extends
            be implements
            DeviceOrBuilder {

        /**
         * Text fields are typed Object because each holds either a String or an s value, the same
         * two forms the builder's getters switch between.
         */
        private volatile Object idfa_;
        private volatile Object idfv_;
        private volatile Object imei_;
        private volatile Object androidId_;
        /**
         * Numeric and boolean fields have no separate "set" flag, so a value of 0 or false cannot
         * be told apart from one that was never set.
         */
        private int screenWidth_;
        private int screenHeight_;
        private int orientation_;
        private int osType_;
        private volatile Object osVersion_;
        private volatile Object language_;
        private volatile Object userAgent_;
        private volatile Object iccid_;
        private volatile Object imsi_;
        private volatile Object ssid_;
        private volatile Object localIp_;
        /**
         * Nested messages use null for "not set", unlike scalar fields; hasCarrier() and hasGeo()
         * in the builder depend on that null.
         */
        private Carrier carrier_;
        private int network_;
        private Geo geo_;
        private volatile Object timezone_;
        private boolean jailbreak_;
        private int powerOnTime_;
        private int sysCompilingTime_;

        /**
         * Read-only view shared by a built Carrier and its builder, so getCarrierOrBuilder() can
         * return either without building a message.
         */
        public interface CarrierOrBuilder extends cc {
            String getName();

            /**
             * Byte-form counterpart of getName(), following the same String and s pairing as the
             * Device text fields.
             */
            s getNameBytes();

            CarrierType getType();

            /**
             * Raw wire number behind getType(); unlike getType(), it keeps numbers that
             * CarrierType has no constant for.
             */
            int getTypeValue();
        }

        /**
         * Mutable builder for Device. Every mutator assigns first and then calls onChanged(), and
         * returns this for chaining; new setters should keep that order.
         */
        public static final class Builder extends
                be.a_2<Builder> implements
                DeviceOrBuilder {

            /**
             * A nested field builder, once created, takes over from carrier_ and geo_: after
             * getCarrierFieldBuilder() runs, carrier_ is null and the value lives only in
             * carrierBuilder_.
             */
            private dc<Carrier, Carrier.Builder, CarrierOrBuilder> carrierBuilder_;
            private dc<Geo, Geo.Builder, GeoOrBuilder> geoBuilder_;
            /**
             * Text fields start as String values and may switch to s form after a ...Bytes getter
             * or setter; both getters convert on demand, so either form is valid at any time.
             */
            private Object idfa_ = "";
            private Object idfv_ = "";
            private Object imei_ = "";
            private Object androidId_ = "";
            private int screenWidth_;
            private int screenHeight_;
            /**
             * Enum fields store the raw number, not the constant, so values with no matching
             * constant still survive a round trip through this builder.
             */
            private int orientation_ = 0;
            private int osType_ = 0;
            private Object osVersion_ = "";
            private Object language_ = "";
            private Object userAgent_ = "";
            private Object iccid_ = "";
            private Object imsi_ = "";
            private Object ssid_ = "";
            private Object localIp_ = "";
            /**
             * null here, with carrierBuilder_ also null, is the only state in which hasCarrier()
             * reports false.
             */
            private Carrier carrier_ = null;
            private int network_ = 0;
            private Geo geo_ = null;
            private Object timezone_ = "";
            private boolean jailbreak_;
            private int powerOnTime_;
            private int sysCompilingTime_;

            /**
             * @param value The idfa to set.
             * @return This builder for chaining.
             */
            public Builder setIdfa(
                    String value) {
                // The null check runs before the assignment, so a rejected call leaves the old
                // idfa value and sends no change notification.
                if (value == null) {
                    throw new NullPointerException();
                }

                idfa_ = value;
                onChanged();
                return this;
            }

            /**
             * @return This builder for chaining.
             */
            public Builder clearIdfa() {

                // Resets to the default instance's value rather than a literal, so the cleared
                // value always equals what a fresh Device reports.
                idfa_ = getDefaultInstance().getIdfa();
                onChanged();
                return this;
            }

            /**
             * @param value The bytes for idfa to set.
             * @return This builder for chaining.
             */
            public Builder setIdfaBytes(
                    com.google.protobuf.s value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // This check runs before the assignment; if it throws, idfa_ keeps its earlier
                // value and onChanged() is not reached.
                checkByteStringIsUtf8(value);

                // The s value is stored as given and only turned into a String when getIdfa() is
                // first called.
                idfa_ = value;
                onChanged();
                return this;
            }

            /**
             * @return The idfv.
             */
            public String getIdfv() {
                // If the field holds s form, it is converted once and the String is written back,
                // so later calls take the plain branch.
                Object ref = idfv_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.s bs =
                            (com.google.protobuf.s) ref;
                    String s = bs.g();
                    idfv_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * @return The bytes for idfv.
             */
            public com.google.protobuf.s
            getIdfvBytes() {
                // Inverse of getIdfv(): a String is converted to s form and cached in the field,
                // so alternating calls to the two getters convert each time.
                Object ref = idfv_;
                if (ref instanceof String) {
                    com.google.protobuf.s b =
                            com.google.protobuf.s.a(
                                    (String) ref);
                    idfv_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.s) ref;
                }
            }

            /**
             * @param value The idfv to set.
             * @return This builder for chaining.
             */
            public Builder setIdfv(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                idfv_ = value;
                onChanged();
                return this;
            }

            /**
             * @return This builder for chaining.
             */
            public Builder clearIdfv() {

                // As with clearIdfa(), the value comes from the default instance, not a literal.
                idfv_ = getDefaultInstance().getIdfv();
                onChanged();
                return this;
            }

            /**
             * @param value The bytes for idfv to set.
             * @return This builder for chaining.
             */
            public Builder setIdfvBytes(
                    com.google.protobuf.s value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Checked before the store, so a failing check leaves idfv_ unchanged.
                checkByteStringIsUtf8(value);

                idfv_ = value;
                onChanged();
                return this;
            }

            /**
             * @return The imei.
             */
            public String getImei() {
                Object ref = imei_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.s bs =
                            (com.google.protobuf.s) ref;
                    String s = bs.g();
                    imei_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * @return The bytes for imei.
             */
            public com.google.protobuf.s
            getImeiBytes() {
                Object ref = imei_;
                if (ref instanceof String) {
                    com.google.protobuf.s b =
                            com.google.protobuf.s.a(
                                    (String) ref);
                    imei_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.s) ref;
                }
            }

            /**
             * @param value The imei to set.
             * @return This builder for chaining.
             */
            public Builder setImei(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                imei_ = value;
                onChanged();
                return this;
            }

            /**
             * @return This builder for chaining.
             */
            public Builder clearImei() {

                imei_ = getDefaultInstance().getImei();
                onChanged();
                return this;
            }

            /**
             * @param value The bytes for imei to set.
             * @return This builder for chaining.
             */
            public Builder setImeiBytes(
                    com.google.protobuf.s value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                imei_ = value;
                onChanged();
                return this;
            }

            /**
             * @return The androidId.
             */
            public String getAndroidId() {
                Object ref = androidId_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.s bs =
                            (com.google.protobuf.s) ref;
                    String s = bs.g();
                    androidId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * @return The bytes for androidId.
             */
            public com.google.protobuf.s
            getAndroidIdBytes() {
                Object ref = androidId_;
                if (ref instanceof String) {
                    com.google.protobuf.s b =
                            com.google.protobuf.s.a(
                                    (String) ref);
                    androidId_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.s) ref;
                }
            }

            /**
             * @param value The androidId to set.
             * @return This builder for chaining.
             */
            public Builder setAndroidId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                androidId_ = value;
                onChanged();
                return this;
            }

            /**
             * @return This builder for chaining.
             */
            public Builder clearAndroidId() {

                androidId_ = getDefaultInstance().getAndroidId();
                onChanged();
                return this;
            }

            /**
             * @param value The bytes for androidId to set.
             * @return This builder for chaining.
             */
            public Builder setAndroidIdBytes(
                    com.google.protobuf.s value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                androidId_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 物理屏宽度
             * </pre>
             *
             * @return The screenWidth.
             */
            public int getScreenWidth() {
                // Returned as stored; the builder puts no range check on width, so zero or
                // negative values pass through.
                return screenWidth_;
            }

            /**
             * <pre>
             * 物理屏宽度
             * </pre>
             *
             * @param value The screenWidth to set.
             * @return This builder for chaining.
             */
            public Builder setScreenWidth(int value) {

                // Any int is accepted, including zero and negative numbers.
                screenWidth_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 物理屏宽度
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearScreenWidth() {

                // 0 is the same value a new builder starts with, so after clearing the field reads
                // as unset.
                screenWidth_ = 0;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 物理屏高度
             * </pre>
             *
             * @return The screenHeight.
             */
            public int getScreenHeight() {
                return screenHeight_;
            }

            /**
             * <pre>
             * 物理屏高度
             * </pre>
             *
             * @param value The screenHeight to set.
             * @return This builder for chaining.
             */
            public Builder setScreenHeight(int value) {

                screenHeight_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 物理屏高度
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearScreenHeight() {

                screenHeight_ = 0;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 横竖屏
             * </pre>
             *
             * @return The enum numeric value on the wire for orientation.
             */
            public int getOrientationValue() {
                // Raw number, which may have no Orientation constant if it was set through
                // setOrientationValue().
                return orientation_;
            }

            /**
             * <pre>
             * 横竖屏
             * </pre>
             *
             * @param value The enum numeric value on the wire for orientation to set.
             * @return This builder for chaining.
             */
            public Builder setOrientationValue(int value) {

                // No check against the Orientation constants; an unknown number is kept and
                // getOrientation() then returns UNRECOGNIZED.
                orientation_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 横竖屏
             * </pre>
             *
             * @return The orientation.
             */
            public Orientation
            getOrientation() {
                // valueOf gives null for a number with no constant; that null is mapped to
                // UNRECOGNIZED so this getter never returns null.
                @SuppressWarnings("deprecation")
                Orientation result = Orientation.valueOf(orientation_);
                return result == null ? Orientation.UNRECOGNIZED : result;
            }

            /**
             * <pre>
             * 横竖屏
             * </pre>
             *
             * @param value The orientation to set.
             * @return This builder for chaining.
             */
            public Builder setOrientation(Orientation value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                // Only the wire number is stored; the enum constant is rebuilt on each
                // getOrientation() call.
                orientation_ = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 横竖屏
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearOrientation() {

                // 0 matches the builder's initial value for orientation_, so clearing and never
                // setting look the same.
                orientation_ = 0;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 手机系统
             * </pre>
             *
             * @return The enum numeric value on the wire for osType.
             */
            public int getOsTypeValue() {
                return osType_;
            }

            /**
             * <pre>
             * 手机系统
             * </pre>
             *
             * @param value The enum numeric value on the wire for osType to set.
             * @return This builder for chaining.
             */
            public Builder setOsTypeValue(int value) {

                // Unchecked like setOrientationValue(); an unknown number makes getOsType() return
                // UNRECOGNIZED.
                osType_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 手机系统
             * </pre>
             *
             * @return The osType.
             */
            public OsType getOsType() {
                // The null from valueOf for unknown numbers is turned into UNRECOGNIZED, so
                // callers never receive null.
                @SuppressWarnings("deprecation")
                OsType result = OsType.valueOf(osType_);
                return result == null ? OsType.UNRECOGNIZED : result;
            }

            /**
             * <pre>
             * 手机系统
             * </pre>
             *
             * @param value The osType to set.
             * @return This builder for chaining.
             */
            public Builder setOsType(OsType value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                osType_ = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 手机系统
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearOsType() {

                // Resets to the same 0 a new builder starts with.
                osType_ = 0;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 系统版本号，e.g. "5.1.6"
             * </pre>
             *
             * @return The osVersion.
             */
            public String getOsVersion() {
                // Same lazy conversion as getIdfv(): the decoded String replaces the stored s
                // value.
                Object ref = osVersion_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.s bs =
                            (com.google.protobuf.s) ref;
                    String s = bs.g();
                    osVersion_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * 系统版本号，e.g. "5.1.6"
             * </pre>
             *
             * @return The bytes for osVersion.
             */
            public com.google.protobuf.s
            getOsVersionBytes() {
                Object ref = osVersion_;
                if (ref instanceof String) {
                    com.google.protobuf.s b =
                            com.google.protobuf.s.a(
                                    (String) ref);
                    osVersion_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.s) ref;
                }
            }

            /**
             * <pre>
             * 系统版本号，e.g. "5.1.6"
             * </pre>
             *
             * @param value The osVersion to set.
             * @return This builder for chaining.
             */
            public Builder setOsVersion(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                osVersion_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 系统版本号，e.g. "5.1.6"
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearOsVersion() {

                osVersion_ = getDefaultInstance().getOsVersion();
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 系统版本号，e.g. "5.1.6"
             * </pre>
             *
             * @param value The bytes for osVersion to set.
             * @return This builder for chaining.
             */
            public Builder setOsVersionBytes(
                    com.google.protobuf.s value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Validation comes before the store, so a failing value never reaches osVersion_.
                checkByteStringIsUtf8(value);

                osVersion_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 语言
             * </pre>
             *
             * @return The language.
             */
            public String getLanguage() {
                Object ref = language_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.s bs =
                            (com.google.protobuf.s) ref;
                    String s = bs.g();
                    language_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * 语言
             * </pre>
             *
             * @return The bytes for language.
             */
            public com.google.protobuf.s
            getLanguageBytes() {
                Object ref = language_;
                if (ref instanceof String) {
                    com.google.protobuf.s b =
                            com.google.protobuf.s.a(
                                    (String) ref);
                    language_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.s) ref;
                }
            }

            /**
             * <pre>
             * 语言
             * </pre>
             *
             * @param value The language to set.
             * @return This builder for chaining.
             */
            public Builder setLanguage(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                language_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 语言
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearLanguage() {

                language_ = getDefaultInstance().getLanguage();
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 语言
             * </pre>
             *
             * @param value The bytes for language to set.
             * @return This builder for chaining.
             */
            public Builder setLanguageBytes(
                    com.google.protobuf.s value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                language_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * UA
             * </pre>
             *
             * @return The userAgent.
             */
            public String getUserAgent() {
                Object ref = userAgent_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.s bs =
                            (com.google.protobuf.s) ref;
                    String s = bs.g();
                    userAgent_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * UA
             * </pre>
             *
             * @return The bytes for userAgent.
             */
            public com.google.protobuf.s
            getUserAgentBytes() {
                Object ref = userAgent_;
                if (ref instanceof String) {
                    com.google.protobuf.s b =
                            com.google.protobuf.s.a(
                                    (String) ref);
                    userAgent_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.s) ref;
                }
            }

            /**
             * <pre>
             * UA
             * </pre>
             *
             * @param value The userAgent to set.
             * @return This builder for chaining.
             */
            public Builder setUserAgent(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                userAgent_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * UA
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearUserAgent() {

                userAgent_ = getDefaultInstance().getUserAgent();
                onChanged();
                return this;
            }

            /**
             * <pre>
             * UA
             * </pre>
             *
             * @param value The bytes for userAgent to set.
             * @return This builder for chaining.
             */
            public Builder setUserAgentBytes(
                    com.google.protobuf.s value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                userAgent_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 移动ID卡的国际编号，
             * </pre>
             *
             * @return The iccid.
             */
            public String getIccid() {
                Object ref = iccid_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.s bs =
                            (com.google.protobuf.s) ref;
                    String s = bs.g();
                    iccid_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * 移动ID卡的国际编号，
             * </pre>
             *
             * @return The bytes for iccid.
             */
            public com.google.protobuf.s
            getIccidBytes() {
                Object ref = iccid_;
                if (ref instanceof String) {
                    com.google.protobuf.s b =
                            com.google.protobuf.s.a(
                                    (String) ref);
                    iccid_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.s) ref;
                }
            }

            /**
             * <pre>
             * 移动ID卡的国际编号，
             * </pre>
             *
             * @param value The iccid to set.
             * @return This builder for chaining.
             */
            public Builder setIccid(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                iccid_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 移动ID卡的国际编号，
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearIccid() {

                iccid_ = getDefaultInstance().getIccid();
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 移动ID卡的国际编号，
             * </pre>
             *
             * @param value The bytes for iccid to set.
             * @return This builder for chaining.
             */
            public Builder setIccidBytes(
                    com.google.protobuf.s value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                iccid_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 移动ID卡的国际编号，
             * </pre>
             *
             * @return The imsi.
             */
            public String getImsi() {
                Object ref = imsi_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.s bs =
                            (com.google.protobuf.s) ref;
                    String s = bs.g();
                    imsi_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * 移动ID卡的国际编号，
             * </pre>
             *
             * @return The bytes for imsi.
             */
            public com.google.protobuf.s
            getImsiBytes() {
                Object ref = imsi_;
                if (ref instanceof String) {
                    com.google.protobuf.s b =
                            com.google.protobuf.s.a(
                                    (String) ref);
                    imsi_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.s) ref;
                }
            }

            /**
             * <pre>
             * 移动ID卡的国际编号，
             * </pre>
             *
             * @param value The imsi to set.
             * @return This builder for chaining.
             */
            public Builder setImsi(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                imsi_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 移动ID卡的国际编号，
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearImsi() {

                imsi_ = getDefaultInstance().getImsi();
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 移动ID卡的国际编号，
             * </pre>
             *
             * @param value The bytes for imsi to set.
             * @return This builder for chaining.
             */
            public Builder setImsiBytes(
                    com.google.protobuf.s value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                imsi_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 设备当前连接的 Wi-Fi 的 name
             * </pre>
             *
             * @return The ssid.
             */
            public String getSsid() {
                Object ref = ssid_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.s bs =
                            (com.google.protobuf.s) ref;
                    String s = bs.g();
                    ssid_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * 设备当前连接的 Wi-Fi 的 name
             * </pre>
             *
             * @return The bytes for ssid.
             */
            public com.google.protobuf.s
            getSsidBytes() {
                Object ref = ssid_;
                if (ref instanceof String) {
                    com.google.protobuf.s b =
                            com.google.protobuf.s.a(
                                    (String) ref);
                    ssid_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.s) ref;
                }
            }

            /**
             * <pre>
             * 设备当前连接的 Wi-Fi 的 name
             * </pre>
             *
             * @param value The ssid to set.
             * @return This builder for chaining.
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

            /**
             * <pre>
             * 设备当前连接的 Wi-Fi 的 name
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearSsid() {

                ssid_ = getDefaultInstance().getSsid();
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 设备当前连接的 Wi-Fi 的 name
             * </pre>
             *
             * @param value The bytes for ssid to set.
             * @return This builder for chaining.
             */
            public Builder setSsidBytes(
                    com.google.protobuf.s value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                ssid_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 当前 IP 地址
             * </pre>
             *
             * @return The localIp.
             */
            public String getLocalIp() {
                Object ref = localIp_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.s bs =
                            (com.google.protobuf.s) ref;
                    String s = bs.g();
                    localIp_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * 当前 IP 地址
             * </pre>
             *
             * @return The bytes for localIp.
             */
            public com.google.protobuf.s
            getLocalIpBytes() {
                Object ref = localIp_;
                if (ref instanceof String) {
                    com.google.protobuf.s b =
                            com.google.protobuf.s.a(
                                    (String) ref);
                    localIp_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.s) ref;
                }
            }

            /**
             * <pre>
             * 当前 IP 地址
             * </pre>
             *
             * @param value The localIp to set.
             * @return This builder for chaining.
             */
            public Builder setLocalIp(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                localIp_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 当前 IP 地址
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearLocalIp() {

                localIp_ = getDefaultInstance().getLocalIp();
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 当前 IP 地址
             * </pre>
             *
             * @param value The bytes for localIp to set.
             * @return This builder for chaining.
             */
            public Builder setLocalIpBytes(
                    com.google.protobuf.s value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                localIp_ = value;
                onChanged();
                return this;
            }

            /**
             * @return Whether the carrier field is set.
             */
            public boolean hasCarrier() {
                // True as soon as a nested builder exists, even if nothing was set through it;
                // calling getCarrierBuilder() alone makes this return true.
                return carrierBuilder_ != null || carrier_ != null;
            }

            /**
             * @return The carrier.
             */
            public Carrier getCarrier() {
                // Without a nested builder, an unset carrier reads as the default instance, never
                // null; use hasCarrier() to tell the two apart.
                if (carrierBuilder_ == null) {
                    return carrier_ == null ? Carrier.getDefaultInstance() : carrier_;
                } else {
                    // Once the nested builder exists, carrier_ is null, so the value has to come
                    // from carrierBuilder_.
                    return carrierBuilder_.c();
                }
            }

            public Builder setCarrier(Carrier value) {
                // The null check applies only in this branch; when a nested builder exists the
                // value is handed to it as is.
                if (carrierBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    // Stored by reference, replacing any earlier carrier rather than merging with
                    // it.
                    carrier_ = value;
                    onChanged();
                } else {
                    // The value goes to the nested builder, because carrier_ stays null while that
                    // builder exists.
                    carrierBuilder_.a(value);
                }

                return this;
            }

            public Builder setCarrier(
                    Carrier.Builder builderForValue) {
                if (carrierBuilder_ == null) {
                    // The passed builder is built at once; later changes to it do not reach this
                    // Device builder.
                    carrier_ = builderForValue.build();
                    onChanged();
                } else {
                    carrierBuilder_.a(builderForValue.build());
                }

                return this;
            }

            public Builder mergeCarrier(Carrier value) {
                // Merging only combines with an existing value; with nothing set, the value is
                // simply taken over.
                if (carrierBuilder_ == null) {
                    if (carrier_ != null) {
                        // Builds a new Carrier from the old one with value merged on top, so the
                        // Carrier stored before is not changed.
                        carrier_ =
                                Carrier.newBuilder(carrier_).mergeFrom(value).buildPartial();
                    } else {
                        // With no earlier carrier there is nothing to merge, so the argument
                        // becomes the field value, null included.
                        carrier_ = value;
                    }
                    onChanged();
                } else {
                    // With a nested builder present, merging is left to it, because carrier_ is
                    // null in that state.
                    carrierBuilder_.b(value);
                }

                return this;
            }

            public Builder clearCarrier() {
                // Both branches end with carrier_ null and no nested builder, which is the state
                // where hasCarrier() returns false.
                if (carrierBuilder_ == null) {
                    carrier_ = null;
                    onChanged();
                } else {
                    carrier_ = null;
                    // Dropping the nested builder also drops any changes made through
                    // getCarrierBuilder(); earlier references to that builder no longer affect
                    // this Device builder.
                    carrierBuilder_ = null;
                }

                return this;
            }

            public Carrier.Builder getCarrierBuilder() {

                // Notifies before the nested builder is created or returned, because edits through
                // that builder happen after this method returns.
                onChanged();
                // Forces the switch to nested-builder mode, so after this call carrier_ is null
                // and hasCarrier() is true.
                return getCarrierFieldBuilder().e();
            }

            public CarrierOrBuilder getCarrierOrBuilder() {
                // Prefers the nested builder when present, since it then holds the current value
                // and carrier_ is null.
                if (carrierBuilder_ != null) {
                    return carrierBuilder_.f();
                } else {
                    // Falls back to the default instance so callers never get null, matching
                    // getCarrier().
                    return carrier_ == null ?
                            Carrier.getDefaultInstance() : carrier_;
                }
            }

            /**
             * Lazily creates the nested builder for carrier, moving the current value into it.
             */
            private dc<
                    Carrier, Carrier.Builder, CarrierOrBuilder>
            getCarrierFieldBuilder() {
                // Created at most once; later calls return the same nested builder until
                // clearCarrier() drops it.
                if (carrierBuilder_ == null) {
                    // Seeded with getCarrier(), so an unset field starts from the default instance
                    // and a set one starts from its current value.
                    carrierBuilder_ = new dc<Carrier, Carrier.Builder, CarrierOrBuilder>(
                            getCarrier(),
                            getParentForChildren(),
                            isClean());
                    // Cleared after the handover so carrier_ and carrierBuilder_ never both hold a
                    // value; every other carrier method relies on this.
                    carrier_ = null;
                }
                return carrierBuilder_;
            }

            /**
             * <pre>
             * 手机网络
             * </pre>
             *
             * @return The enum numeric value on the wire for network.
             */
            public int getNetworkValue() {
                return network_;
            }

            /**
             * <pre>
             * 手机网络
             * </pre>
             *
             * @param value The enum numeric value on the wire for network to set.
             * @return This builder for chaining.
             */
            public Builder setNetworkValue(int value) {

                // Raw number stored unchecked; getNetwork() returns UNRECOGNIZED for a number with
                // no ConnType constant.
                network_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 手机网络
             * </pre>
             *
             * @return The network.
             */
            public ConnType getNetwork() {
                // A null from valueOf for unknown numbers becomes UNRECOGNIZED; getNetworkValue()
                // still gives the raw number.
                @SuppressWarnings("deprecation")
                ConnType result = ConnType.valueOf(network_);
                return result == null ? ConnType.UNRECOGNIZED : result;
            }

            /**
             * <pre>
             * 手机网络
             * </pre>
             *
             * @param value The network to set.
             * @return This builder for chaining.
             */
            public Builder setNetwork(ConnType value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                network_ = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 手机网络
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearNetwork() {

                // Resets to the builder's starting value of 0.
                network_ = 0;
                onChanged();
                return this;
            }

            /**
             * @return The timezone.
             */
            public String getTimezone() {
                // Same caching as the other text getters: the converted String is written back
                // into timezone_.
                Object ref = timezone_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.s bs =
                            (com.google.protobuf.s) ref;
                    String s = bs.g();
                    timezone_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * @return The bytes for timezone.
             */
            public com.google.protobuf.s
            getTimezoneBytes() {
                Object ref = timezone_;
                if (ref instanceof String) {
                    com.google.protobuf.s b =
                            com.google.protobuf.s.a(
                                    (String) ref);
                    timezone_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.s) ref;
                }
            }

            /**
             * @param value The timezone to set.
             * @return This builder for chaining.
             */
            public Builder setTimezone(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                timezone_ = value;
                onChanged();
                return this;
            }

            /**
             * @return This builder for chaining.
             */
            public Builder clearTimezone() {

                // Reset from the default instance, as for the other text fields.
                timezone_ = getDefaultInstance().getTimezone();
                onChanged();
                return this;
            }

            /**
             * @param value The bytes for timezone to set.
             * @return This builder for chaining.
             */
            public Builder setTimezoneBytes(
                    com.google.protobuf.s value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Checked before assignment, so timezone_ stays unchanged if the check throws.
                checkByteStringIsUtf8(value);

                timezone_ = value;
                onChanged();
                return this;
            }

            /**
             * @return The jailbreak.
             */
            public boolean getJailbreak() {
                return jailbreak_;
            }

            /**
             * @param value The jailbreak to set.
             * @return This builder for chaining.
             */
            public Builder setJailbreak(boolean value) {

                // Plain flag with no unset state; false means either cleared or never set.
                jailbreak_ = value;
                onChanged();
                return this;
            }

            /**
             * @return This builder for chaining.
             */
            public Builder clearJailbreak() {

                jailbreak_ = false;
                onChanged();
                return this;
            }

            /**
             * @return The powerOnTime.
             */
            public int getPowerOnTime() {
                return powerOnTime_;
            }

            /**
             * @param value The powerOnTime to set.
             * @return This builder for chaining.
             */
            public Builder setPowerOnTime(int value) {

                // Accepted without range check; the unit is not fixed by this builder.
                powerOnTime_ = value;
                onChanged();
                return this;
            }

            /**
             * @return This builder for chaining.
             */
            public Builder clearPowerOnTime() {

                // 0 is also the starting value, so clearing cannot be told apart from never
                // setting.
                powerOnTime_ = 0;
                onChanged();
                return this;
            }

            /**
             * @return The sysCompilingTime.
             */
            public int getSysCompilingTime() {
                return sysCompilingTime_;
            }

            /**
             * @param value The sysCompilingTime to set.
             * @return This builder for chaining.
             */
            public Builder setSysCompilingTime(int value) {

                // Any int is accepted without a range check, like powerOnTime.
                sysCompilingTime_ = value;
                onChanged();
                return this;
            }

            /**
             * @return This builder for chaining.
             */
            public Builder clearSysCompilingTime() {

                sysCompilingTime_ = 0;
                onChanged();
                return this;
            }

            /**
             * @return Whether the geo field is set.
             */
            public boolean hasGeo() {
                // Same rule as hasCarrier(): an existing nested geo builder counts as set,
                // whatever its contents.
                return geoBuilder_ != null || geo_ != null;
            }

        }

    }

}
