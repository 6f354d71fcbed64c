package com.renvozo.openad.data.bean.pb;
import com.google.protobuf.be;
import com.google.protobuf.bk;
import com.google.protobuf.cc;
import com.google.protobuf.cq;
import com.google.protobuf.s;
import com.google.protobuf.y;

/**
 * Holds the protobuf message types for the SDK setting request, along with their nested enums and
 * read-only views.
 */
public final class SdkSettingRequestOuterClass {

    /**
     * Read-only view shared by the message and its builder. Only the four message-typed fields
     * have a has- method. The two string fields have no presence check, so an unset one cannot be
     * told apart from one that was set to its default.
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

        /**
         * Presence checks for the nested messages. Check these before reading if an unset field
         * must be treated differently from one set to its default instance.
         */
        boolean hasApp();

        boolean hasAuth();

        boolean hasDevice();

        boolean hasUser();

    }

    /**
     * Top-level request message. It groups app, auth, device and user sub-messages with a request
     * id and a version string.
     */
    public static final class SdkSettingRequest extends be implements SdkSettingRequestOrBuilder {

        /**
         * Device sub-message. Its six nested enums each look up their own descriptor by a fixed
         * index into Device's descriptor, so those indices must stay in step with the schema.
         */
        public static final class Device extends be implements DeviceOrBuilder {

            /**
             * Carrier enum. Its wire numbers are not contiguous (0 to 3, then 99), so a number
             * cannot be used as an index into the constants.
             */
            public enum CarrierType implements cq {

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

                public static bk.d<CarrierType>
                internalGetValueMap() {
                    return internalValueMap;
                }

                /**
                 * Shared number lookup handed to the protobuf runtime. It delegates to forNumber,
                 * so it also yields null for unknown numbers.
                 */
                private static final bk.d<CarrierType>
                        internalValueMap =
                        new bk.d<CarrierType>() {
                            @Override
                            public CarrierType findValueByNumber(int number) {
                                return CarrierType.forNumber(number);
                            }
                        };

                @Override
                public final y.e
                getValueDescriptor() {
                    // Indexes the descriptor's value list by ordinal(). This only works while the
                    // declared constants keep the same order as the values in the schema.
                    return getDescriptor().h().get(ordinal());
                }

                @Override
                public final y.d
                getDescriptorForType() {
                    return getDescriptor();
                }

                public static final y.d
                getDescriptor() {
                    // Index 5 selects this enum from Device's descriptor. The other enums here use
                    // 4 down to 0, in the reverse of their order in this file.
                    return Device.getDescriptor().l().get(5);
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
                        y.e desc) {
                    if (desc.f() != getDescriptor()) {
                        throw new IllegalArgumentException(
                                "EnumValueDescriptor is not for this type.");
                    }
                    // -1 is mapped to UNRECOGNIZED before the array lookup, since it would
                    // otherwise index out of bounds.
                    if (desc.a() == -1) {
                        return UNRECOGNIZED;
                    }
                    // Any other value is used directly as an index into VALUES, so it must lie
                    // within the declared constants.
                    return VALUES[desc.a()];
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
            public enum GeoType implements cq {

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

                public static bk.d<GeoType>
                internalGetValueMap() {
                    return internalValueMap;
                }

                private static final bk.d<GeoType>
                        internalValueMap =
                        new bk.d<GeoType>() {
                            @Override
                            public GeoType findValueByNumber(int number) {
                                return GeoType.forNumber(number);
                            }
                        };

                @Override
                public final y.e
                getValueDescriptor() {
                    return getDescriptor().h().get(ordinal());
                }

                @Override
                public final y.d
                getDescriptorForType() {
                    return getDescriptor();
                }

                public static final y.d
                getDescriptor() {
                    // Index 4 selects this enum from Device's descriptor.
                    return Device.getDescriptor().l().get(4);
                }

                private static final GeoType[] VALUES = values();

                public static GeoType valueOf(
                        y.e desc) {
                    if (desc.f() != getDescriptor()) {
                        throw new IllegalArgumentException(
                                "EnumValueDescriptor is not for this type.");
                    }
                    if (desc.a() == -1) {
                        return UNRECOGNIZED;
                    }
                    return VALUES[desc.a()];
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
            public enum ConnType implements cq {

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

                public static bk.d<ConnType>
                internalGetValueMap() {
                    return internalValueMap;
                }

                private static final bk.d<ConnType>
                        internalValueMap =
                        new bk.d<ConnType>() {
                            @Override
                            public ConnType findValueByNumber(int number) {
                                return ConnType.forNumber(number);
                            }
                        };

                @Override
                public final y.e
                getValueDescriptor() {
                    return getDescriptor().h().get(ordinal());
                }

                @Override
                public final y.d
                getDescriptorForType() {
                    return getDescriptor();
                }

                public static final y.d
                getDescriptor() {
                    // Index 3 selects this enum from Device's descriptor.
                    return Device.getDescriptor().l().get(3);
                }

                private static final ConnType[] VALUES = values();

                public static ConnType valueOf(
                        y.e desc) {
                    if (desc.f() != getDescriptor()) {
                        throw new IllegalArgumentException(
                                "EnumValueDescriptor is not for this type.");
                    }
                    if (desc.a() == -1) {
                        return UNRECOGNIZED;
                    }
                    return VALUES[desc.a()];
                }

                private final int value;

                private ConnType(int value) {
                    this.value = value;
                }
            }

            /**
             * Screen orientation enum. 0 stands for an unknown orientation.
             */
            public enum Orientation implements cq {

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

                public static bk.d<Orientation>
                internalGetValueMap() {
                    return internalValueMap;
                }

                private static final bk.d<Orientation>
                        internalValueMap =
                        new bk.d<Orientation>() {
                            @Override
                            public Orientation findValueByNumber(int number) {
                                return Orientation.forNumber(number);
                            }
                        };

                @Override
                public final y.e
                getValueDescriptor() {
                    return getDescriptor().h().get(ordinal());
                }

                @Override
                public final y.d
                getDescriptorForType() {
                    return getDescriptor();
                }

                public static final y.d
                getDescriptor() {
                    // Index 2 selects this enum from Device's descriptor.
                    return Device.getDescriptor().l().get(2);
                }

                private static final Orientation[] VALUES = values();

                public static Orientation valueOf(
                        y.e desc) {
                    if (desc.f() != getDescriptor()) {
                        throw new IllegalArgumentException(
                                "EnumValueDescriptor is not for this type.");
                    }
                    if (desc.a() == -1) {
                        return UNRECOGNIZED;
                    }
                    return VALUES[desc.a()];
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
            public enum OsType implements cq {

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

                public static bk.d<OsType>
                internalGetValueMap() {
                    return internalValueMap;
                }

                private static final bk.d<OsType>
                        internalValueMap =
                        new bk.d<OsType>() {
                            @Override
                            public OsType findValueByNumber(int number) {
                                return OsType.forNumber(number);
                            }
                        };

                @Override
                public final y.e
                getValueDescriptor() {
                    return getDescriptor().h().get(ordinal());
                }

                @Override
                public final y.d
                getDescriptorForType() {
                    return getDescriptor();
                }

                public static final y.d
                getDescriptor() {
                    // Index 1 selects this enum from Device's descriptor.
                    return Device.getDescriptor().l().get(1);
                }

                private static final OsType[] VALUES = values();

                public static OsType valueOf(
                        y.e desc) {
                    if (desc.f() != getDescriptor()) {
                        throw new IllegalArgumentException(
                                "EnumValueDescriptor is not for this type.");
                    }
                    if (desc.a() == -1) {
                        return UNRECOGNIZED;
                    }
                    return VALUES[desc.a()];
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
            public enum DeviceType implements cq {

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

                public static bk.d<DeviceType>
                internalGetValueMap() {
                    return internalValueMap;
                }

                private static final bk.d<DeviceType>
                        internalValueMap =
                        new bk.d<DeviceType>() {
                            @Override
                            public DeviceType findValueByNumber(int number) {
                                return DeviceType.forNumber(number);
                            }
                        };

                @Override
                public final y.e
                getValueDescriptor() {
                    return getDescriptor().h().get(ordinal());
                }

                @Override
                public final y.d
                getDescriptorForType() {
                    return getDescriptor();
                }

                public static final y.d
                getDescriptor() {
                    // Index 0 selects this enum from Device's descriptor.
                    return Device.getDescriptor().l().get(0);
                }

                private static final DeviceType[] VALUES = values();

                public static DeviceType valueOf(
                        y.e desc) {
                    if (desc.f() != getDescriptor()) {
                        throw new IllegalArgumentException(
                                "EnumValueDescriptor is not for this type.");
                    }
                    if (desc.a() == -1) {
                        return UNRECOGNIZED;
                    }
                    return VALUES[desc.a()];
                }

                private final int value;

                private DeviceType(int value) {
                    this.value = value;
                }
            }

        }

        /**
         * Read-only view of Device. Each string field has a String getter and a second getter of
         * type s. Enum fields have both a typed getter and a ...Value getter that returns the raw
         * number.
         */
        public interface DeviceOrBuilder extends
                cc {

            String getAndroidId();

            s
            getAndroidIdBytes();

            String getAppList();

            s
            getAppListBytes();

            String getBrand();

            s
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

            s
            getIccidBytes();

            String getIdfa();

            s
            getIdfaBytes();

            String getIdfv();

            s
            getIdfvBytes();

            String getImei();

            s
            getImeiBytes();

            String getImsi();

            s
            getImsiBytes();

            String getIp();

            s
            getIpBytes();

            boolean getJailbreak();

            String getLanguage();

            s
            getLanguageBytes();

            String getMac();

            s
            getMacBytes();

            String getModel();

            s
            getModelBytes();

            String getOpenudid();

            s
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

            s
            getOsVersionBytes();

            String getPhoneName();

            s
            getPhoneNameBytes();

            int getPowerOnTime();

            String getRomVersion();

            s
            getRomVersionBytes();

            int getScreenHeight();

            int getScreenWidth();

            String getSsid();

            s
            getSsidBytes();

            int getSysCompilingTime();

            String getTimezone();

            s
            getTimezoneBytes();

            String getUserAgent();

            s
            getUserAgentBytes();
        }
    }
}
