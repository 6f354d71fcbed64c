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
import com.google.protobuf.w;
import com.google.protobuf.y;

/**
 * Holds the Geo message type nested in SdkSettingRequest.Device. Its descriptor and accessor table
 * are static and shared by every Geo and Geo.Builder.
 */
public final class SdkSettingRequestOuterClass {
    private static final y.a_2
            internal_static_bidding_SdkSettingRequest_Device_Geo_descriptor;
    private static final be.g
            internal_static_bidding_SdkSettingRequest_Device_Geo_fieldAccessorTable;

    public interface SdkSettingRequestOrBuilder extends
            cc {

        boolean hasApp();

        SdkSettingRequest.App getApp();

        SdkSettingRequest.AppOrBuilder getAppOrBuilder();

        boolean hasDevice();

        SdkSettingRequest.Device getDevice();

        SdkSettingRequest.DeviceOrBuilder getDeviceOrBuilder();

        boolean hasUser();

        SdkSettingRequest.User getUser();

        SdkSettingRequest.UserOrBuilder getUserOrBuilder();

        String getRequestId();

        s getRequestIdBytes();

        String getSVersion();

        s getSVersionBytes();

        boolean hasAuth();

        SdkSettingRequest.Auth getAuth();

        SdkSettingRequest.AuthOrBuilder getAuthOrBuilder();
    }

    public static final class SdkSettingRequest extends
            be implements
            SdkSettingRequestOrBuilder {
        /**
         * Each parse builds a fresh SdkSettingRequest through its parsing constructor, so a parsed
         * message never shares state with another.
         */
        private static final cn<SdkSettingRequest> PARSER = new com.google.protobuf.c<SdkSettingRequest>() {
            @Override
            public SdkSettingRequest parsePartialFrom(
                    v input,
                    as extensionRegistry) {
                return new SdkSettingRequest(input, extensionRegistry);
            }
        };
        /**
         * Initialization check cache: -1 means not yet computed, 1 means initialized, 0 means not.
         */
        private byte memoizedIsInitialized = -1;

        public static final class Device extends
                be implements
                DeviceOrBuilder {
            private static final cn<Device> PARSER = new com.google.protobuf.c<Device>() {
                @Override
                public Device parsePartialFrom(
                        v input,
                        as extensionRegistry) {
                    return new Device(input, extensionRegistry);
                }
            };
            private byte memoizedIsInitialized = -1;

            public interface GeoOrBuilder extends cc {

                int getAccuracy();

                String getLatitude();

                s getLatitudeBytes();

                String getLongitude();

                s getLongitudeBytes();

                int getTypeValue();

                GeoType getType();
            }

            public static final class Geo extends
                    be implements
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
                private static final cn<Geo> PARSER = new com.google.protobuf.c<Geo>() {
                    @Override
                    public Geo parsePartialFrom(
                            v input,
                            as extensionRegistry) {
                        return new Geo(input, extensionRegistry);
                    }
                };
                private int type_;
                /**
                 * Holds either a String or an s. The getters swap it to whichever form was last
                 * asked for, and volatile lets another thread see the swapped reference.
                 */
                private volatile java.lang.Object latitude_;
                private volatile java.lang.Object longitude_;
                private int accuracy_;
                private byte memoizedIsInitialized = -1;

                private Geo(
                        be.a_2<?> builder) {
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
                public final ec
                getUnknownFields() {
                    return unknownFields;
                }

                /**
                 * Reads fields until tag 0 ends the input. A repeated field number overwrites the
                 * earlier value, so the last occurrence wins.
                 */
                private Geo(
                        v input,
                        as extensionRegistry) {
                    this();
                    try {
                        // A null registry is rejected up front, before any bytes are read.
                        if (extensionRegistry == null) {
                            throw new NullPointerException();
                        }
                        ec.a_2 unknownFields =
                                ec.a();
                        try {
                            boolean done = false;
                            while (!done) {
                                int tag = input.a();
                                // Each tag is (field number << 3) | wire type. Field 1 as a varint
                                // is 1<<3|0 = 8, field 2 length-delimited is 2<<3|2 = 18, field 3
                                // is 3<<3|2 = 26, and field 4 as a varint is 4<<3|0 = 32.
                                switch (tag) {
                                    case 0:
                                        done = true;
                                        break;
                                    case 8: {
                                        int rawValue = input.r();

                                        // The raw enum number is kept even when GeoType has no
                                        // constant for it. getType maps such numbers to
                                        // UNRECOGNIZED, and the number still round-trips through
                                        // writeTo.
                                        type_ = rawValue;
                                        break;
                                    }
                                    case 18: {
                                        java.lang.String s = input.m();

                                        latitude_ = s;
                                        break;
                                    }
                                    case 26: {
                                        java.lang.String s = input.m();

                                        longitude_ = s;
                                        break;
                                    }
                                    case 32: {

                                        accuracy_ = input.q();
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
                        } catch (bl e) {
                            // The partly filled message is attached to the exception, so a caller
                            // can still reach the fields read before the failure.
                            throw e.a(this);
                        } catch (java.io.IOException e) {
                            // Any other I/O failure is wrapped in bl with the same partial message
                            // attached, so callers handle a single exception type.
                            throw new bl(
                                    e).a(this);
                        } finally {
                            // This runs on success and on failure alike. The partial message
                            // carried by an exception therefore still has its unknown fields set
                            // and is made immutable.
                            this.unknownFields = unknownFields.a();
                            makeExtensionsImmutable();
                        }
                    } catch (Throwable thrown) {
                        // The constructor declares no checked exceptions, so rethrow$ lets the
                        // checked bl escape unchanged.
                        throw rethrow$(thrown);
                    }
                }

                public static final y.a_2
                getDescriptor() {
                    return SdkSettingRequestOuterClass.internal_static_bidding_SdkSettingRequest_Device_Geo_descriptor;
                }

                @Override
                protected be.g
                internalGetFieldAccessorTable() {
                    return SdkSettingRequestOuterClass.internal_static_bidding_SdkSettingRequest_Device_Geo_fieldAccessorTable.a(Geo.class, SdkSettingRequest.Device.Geo.Builder.class);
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
                        s bs =
                                (s) ref;
                        java.lang.String s = bs.g();
                        latitude_ = s;
                        return s;
                    }
                }

                /**
                 * This is the mirror of getLatitude. A stored String is converted to an s once and
                 * cached, so writeTo and getSerializedSize do not repeat the conversion.
                 */
                @Override
                public s
                getLatitudeBytes() {
                    java.lang.Object ref = latitude_;
                    if (ref instanceof java.lang.String) {
                        s b =
                                s.a(
                                        (java.lang.String) ref);
                        latitude_ = b;
                        return b;
                    } else {
                        return (s) ref;
                    }
                }

                @Override
                public String getLongitude() {
                    java.lang.Object ref = longitude_;
                    if (ref instanceof java.lang.String) {
                        return (java.lang.String) ref;
                    } else {
                        s bs =
                                (s) ref;
                        java.lang.String s = bs.g();
                        longitude_ = s;
                        return s;
                    }
                }

                @Override
                public s
                getLongitudeBytes() {
                    java.lang.Object ref = longitude_;
                    if (ref instanceof java.lang.String) {
                        s b =
                                s.a(
                                        (java.lang.String) ref);
                        longitude_ = b;
                        return b;
                    } else {
                        return (s) ref;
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
                public void writeTo(w output)
                        throws java.io.IOException {
                    if (type_ != GeoType.GeUnknow.getNumber()) {
                        output.g(1, type_);
                    }
                    // The emptiness test goes through getLatitudeBytes. As a side effect,
                    // latitude_ is left in its s form, ready for the write that follows.
                    if (!getLatitudeBytes().c()) {
                        be.writeString(output, 2, latitude_);
                    }
                    if (!getLongitudeBytes().c()) {
                        be.writeString(output, 3, longitude_);
                    }
                    if (accuracy_ != 0) {
                        output.c(4, accuracy_);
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
                        size += w
                                .m(1, type_);
                    }
                    if (!getLatitudeBytes().c()) {
                        size += be.computeStringSize(2, latitude_);
                    }
                    if (!getLongitudeBytes().c()) {
                        size += be.computeStringSize(3, longitude_);
                    }
                    if (accuracy_ != 0) {
                        size += w
                                .i(4, accuracy_);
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
                        java.nio.ByteBuffer data) {
                    return PARSER.parseFrom(data);
                }

                public static SdkSettingRequest.Device.Geo parseFrom(
                        java.nio.ByteBuffer data,
                        as extensionRegistry) {
                    return PARSER.parseFrom(data, extensionRegistry);
                }

                public static SdkSettingRequest.Device.Geo parseFrom(
                        s data) {
                    return PARSER.parseFrom(data);
                }

                public static SdkSettingRequest.Device.Geo parseFrom(
                        s data,
                        as extensionRegistry) {
                    return PARSER.parseFrom(data, extensionRegistry);
                }

                public static SdkSettingRequest.Device.Geo parseFrom(
                        byte[] data) {
                    return PARSER.parseFrom(data);
                }

                public static SdkSettingRequest.Device.Geo parseFrom(
                        byte[] data,
                        as extensionRegistry) {
                    return PARSER.parseFrom(data, extensionRegistry);
                }

                public static SdkSettingRequest.Device.Geo parseFrom(java.io.InputStream input)
                        throws java.io.IOException {
                    return be.parseWithIOException(PARSER, input);
                }

                public static SdkSettingRequest.Device.Geo parseFrom(
                        java.io.InputStream input,
                        as extensionRegistry)
                        throws java.io.IOException {
                    return be.parseWithIOException(PARSER, input, extensionRegistry);
                }

                public static SdkSettingRequest.Device.Geo parseDelimitedFrom(java.io.InputStream input)
                        throws java.io.IOException {
                    return be
                            .parseDelimitedWithIOException(PARSER, input);
                }

                public static SdkSettingRequest.Device.Geo parseDelimitedFrom(
                        java.io.InputStream input,
                        as extensionRegistry)
                        throws java.io.IOException {
                    return be
                            .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
                }

                public static SdkSettingRequest.Device.Geo parseFrom(
                        v input)
                        throws java.io.IOException {
                    return be.parseWithIOException(PARSER, input);
                }

                public static SdkSettingRequest.Device.Geo parseFrom(
                        v input,
                        as extensionRegistry)
                        throws java.io.IOException {
                    return be.parseWithIOException(PARSER, input, extensionRegistry);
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
                        be.b parent) {
                    SdkSettingRequest.Device.Geo.Builder builder = new SdkSettingRequest.Device.Geo.Builder(parent);
                    return builder;
                }

                public static SdkSettingRequest.Device.Geo getDefaultInstance() {
                    return DEFAULT_INSTANCE;
                }

                public static cn<Geo> parser() {
                    return PARSER;
                }

                @Override
                public cn<Geo> getParserForType() {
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
                        be.a_2<Builder> implements
                        GeoOrBuilder {
                    private int accuracy_;
                    private int type_ = 0;
                    /**
                     * Like the message field, this holds either a String or an s, depending on
                     * which setter or getter touched it last.
                     */
                    private java.lang.Object latitude_ = "";
                    private java.lang.Object longitude_ = "";

                    @Override
                    public by.a_2 clone() {
                        return clone_2();
                    }

                    public static final y.a_2
                    getDescriptor() {
                        return SdkSettingRequestOuterClass.internal_static_bidding_SdkSettingRequest_Device_Geo_descriptor;
                    }

                    @Override
                    protected be.g
                    internalGetFieldAccessorTable() {
                        return SdkSettingRequestOuterClass.internal_static_bidding_SdkSettingRequest_Device_Geo_fieldAccessorTable.a(Geo.class, Builder.class);
                    }

                    private Builder() {
                        maybeForceBuilderInitialization();
                    }

                    private Builder(
                            be.b parent) {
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
                    public y.a_2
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
                    public Builder clone_2() {
                        return super.clone_2();
                    }

                    @Override
                    public Builder setField(
                            y.f field,
                            java.lang.Object value) {
                        return super.setField(field, value);
                    }

                    @Override
                    public Builder clearField(
                            y.f field) {
                        return super.clearField(field);
                    }

                    @Override
                    public Builder clearOneof(
                            y.j oneof) {
                        return super.clearOneof(oneof);
                    }

                    @Override
                    public Builder setRepeatedField(
                            y.f field,
                            int index, java.lang.Object value) {
                        return super.setRepeatedField(field, index, value);
                    }

                    @Override
                    public Builder addRepeatedField(
                            y.f field,
                            java.lang.Object value) {
                        return super.addRepeatedField(field, value);
                    }

                    /**
                     * Only another Geo gets the field-by-field merge below. Any other message goes
                     * through the superclass's generic merge.
                     */
                    @Override
                    public Builder mergeFrom(by other) {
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
                            // The raw field is copied as is, so no String or s conversion happens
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
                            v input,
                            as extensionRegistry) {
                        try {
                            SdkSettingRequest.Device.Geo parsedMessage = null;
                            try {
                                parsedMessage = Geo.PARSER.parsePartialFrom(input, extensionRegistry);
                            } catch (bl e) {
                                parsedMessage = (SdkSettingRequest.Device.Geo) e.a();
                                throw e.b();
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
                            s bs =
                                    (s) ref;
                            java.lang.String s = bs.g();
                            latitude_ = s;
                            return s;
                        } else {
                            return (java.lang.String) ref;
                        }
                    }

                    @Override
                    public s
                    getLatitudeBytes() {
                        java.lang.Object ref = latitude_;
                        if (ref instanceof String) {
                            s b =
                                    s.a(
                                            (java.lang.String) ref);
                            latitude_ = b;
                            return b;
                        } else {
                            return (s) ref;
                        }
                    }

                    /**
                     * Null is rejected so the field always holds a String or an s. An empty string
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
                            s value) {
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
                            s bs =
                                    (s) ref;
                            java.lang.String s = bs.g();
                            longitude_ = s;
                            return s;
                        } else {
                            return (java.lang.String) ref;
                        }
                    }

                    @Override
                    public s
                    getLongitudeBytes() {
                        java.lang.Object ref = longitude_;
                        if (ref instanceof String) {
                            s b =
                                    s.a(
                                            (java.lang.String) ref);
                            longitude_ = b;
                            return b;
                        } else {
                            return (s) ref;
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
                            s value) {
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
                            final ec unknownFields) {
                        // This replaces the builder's unknown fields through the proto3 variant of
                        // the superclass setter.
                        return super.setUnknownFieldsProto3(unknownFields);
                    }

                    @Override
                    public final Builder mergeUnknownFields(
                            final ec unknownFields) {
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
            }
        }
    }
}
