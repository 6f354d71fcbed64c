package com.renvozo.openad.data.bean.pb;
import com.google.protobuf.as;
import com.google.protobuf.be;
import com.google.protobuf.bk;
import com.google.protobuf.bl;
import com.google.protobuf.by;
import com.google.protobuf.cc;
import com.google.protobuf.cn;
import com.google.protobuf.cq;
import com.google.protobuf.dc;
import com.google.protobuf.ec;
import com.google.protobuf.s;
import com.google.protobuf.v;
import com.google.protobuf.w;
import com.google.protobuf.y;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class Base {
    private static final y.a_2 internal_static_shared_Device_Carrier_descriptor;
    private static final be.g internal_static_shared_Device_Carrier_fieldAccessorTable;

    public interface GeoOrBuilder extends cc {

        String getAccuracy();


        s getAccuracyBytes();


        String getLatitude();


        s getLatitudeBytes();


        String getLongitude();


        s getLongitudeBytes();
    }

    /**
     * Protobuf {@code shared.Device}
     *
     * <pre>
     * 设备信息
     * </pre>
     */
    public static final class Device extends be implements DeviceOrBuilder {
        private static final cn<Device>
                PARSER = new com.google.protobuf.c<Device>() {
            @Override
            public Device parsePartialFrom(
                    v input,
                    as extensionRegistry)
                    throws bl {
                return new Device(input, extensionRegistry);
            }
        };

        /**
         * -1 means not yet computed.
         */
        private byte memoizedIsInitialized = -1;

        private Geo geo_;

        public static final class Builder extends
                be.a_2<Builder> implements
                DeviceOrBuilder {
            /**
             * The Geo value lives in exactly one place: in geo_ while geoBuilder_ is null, and
             * inside geoBuilder_ once it exists. getGeoFieldBuilder moves it across.
             */
            private Geo geo_ = null;
            private dc<Geo, Geo.Builder, GeoOrBuilder> geoBuilder_;

            /**
             * An unset field reads as Geo.getDefaultInstance(), never null.
             */
            @Override
            public Geo getGeo() {
                if (geoBuilder_ == null) {
                    return geo_ == null ? Geo.getDefaultInstance() : geo_;
                } else {
                    return geoBuilder_.c();
                }
            }


            /**
             * Null is rejected only while no nested builder exists. Otherwise value goes straight
             * to geoBuilder_.
             */
            public Builder setGeo(Geo value) {
                if (geoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    geo_ = value;
                    onChanged();
                } else {
                    geoBuilder_.a(value);
                }
                return this;
            }


            /**
             * builderForValue is built at call time and the result is stored. A null argument
             * fails with NullPointerException at the build() call.
             */
            public Builder setGeo(
                    Geo.Builder builderForValue) {
                if (geoBuilder_ == null) {
                    geo_ = builderForValue.build();
                    onChanged();
                } else {
                    geoBuilder_.a(builderForValue.build());
                }
                return this;
            }


            /**
             * When a value already exists, the two are combined into a new Geo through
             * buildPartial, so a result that is not fully initialized is still accepted. When no
             * value exists, value is stored as given.
             */
            public Builder mergeGeo(Geo value) {
                if (geoBuilder_ == null) {
                    if (geo_ != null) {
                        geo_ =
                                Geo.newBuilder(geo_).mergeFrom(value).buildPartial();
                    } else {
                        geo_ = value;
                    }
                    onChanged();
                } else {
                    geoBuilder_.b(value);
                }
                return this;
            }


            /**
             * Once a nested builder exists it is dropped entirely, so a builder handed out earlier
             * by getGeoBuilder no longer feeds this field.
             */
            public Builder clearGeo() {
                if (geoBuilder_ == null) {
                    geo_ = null;
                    onChanged();
                } else {
                    geo_ = null;
                    geoBuilder_ = null;
                }
                return this;
            }


            /**
             * Forces the switch to the nested-builder state. From then on getGeo reads through
             * geoBuilder_.
             */
            public Geo.Builder getGeoBuilder() {

                onChanged();
                return getGeoFieldBuilder().e();
            }


            /**
             * Reads through geoBuilder_ when it exists. Otherwise it returns the stored value or
             * the default instance.
             */
            @Override
            public GeoOrBuilder getGeoOrBuilder() {
                if (geoBuilder_ != null) {
                    return geoBuilder_.f();
                } else {
                    return geo_ == null ?
                            Geo.getDefaultInstance() : geo_;
                }
            }

            // Creates the nested field builder on first use and hands the current value over to it.
            private dc<Geo, Geo.Builder, GeoOrBuilder>
            getGeoFieldBuilder() {
                if (geoBuilder_ == null) {
                    geoBuilder_ = new dc<>(
                            getGeo(),
                            getParentForChildren(),
                            isClean());
                    // Cleared so the value is not held in two places at once.
                    geo_ = null;
                }
                return geoBuilder_;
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

            /**
             * No field is required, so this always returns true.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * The cast to T is erased at run time, so this throws any Throwable, checked or not,
             * without declaring it.
             */
            private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        /**
         * Protobuf type {@code shared.Device.Carrier}
         *
         * <pre>
         * 电话运营商
         * </pre>
         */
        public static final class Carrier extends
                be implements CarrierOrBuilder {
            private static final long serialVersionUID = 0L;

            private Carrier(be.a_2<?> builder) {
                super(builder);
            }

            private Carrier() {
                name_ =

                        "";
                type_ = 0;
            }

            @Override
            public final ec
            getUnknownFields() {
                return this.unknownFields;
            }

            /**
             * Reads tags until tag 0 or until an unknown field reports that reading should stop.
             * Fields start from the private constructor's defaults, so absent fields stay "" and
             * 0. A null registry is rejected before any input is read.
             */
            private Carrier(v input, as extensionRegistry) throws bl {
                this();
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }

                ec.a_2 unknownFields =
                        ec.a();
                try {
                    boolean done = false;
                    while (!done) {
                        // Under the protobuf wire format, tag 0 marks the end of input.
                        int tag = input.a();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Any other tag is kept in unknownFields, so writeTo emits it again
                            // after the known fields.
                            default: {
                                if (!parseUnknownFieldProto3(
                                        input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the
                            // length-delimited name.
                            case 10: {
                                java.lang.String s = input.m();

                                name_ = s;
                                break;
                            }
                            // Tag 16 is field 2 with wire type 0 (2 << 3 | 0). The raw number is
                            // stored even when no CarrierType constant matches it.
                            case 16: {
                                int rawValue = input.r();

                                type_ = rawValue;
                                break;
                            }
                        }
                    }
                } catch (bl e) {
                    // This instance is passed to the exception before it is rethrown.
                    throw e.a(this);
                } catch (IOException e) {
                    // Any other I/O failure is wrapped in bl, so this constructor only ever throws
                    // bl.
                    throw new bl(e).a(this);
                } finally {
                    // This runs on success and on failure, so the unknown fields read so far are
                    // always attached to this instance.
                    this.unknownFields = unknownFields.a();
                    makeExtensionsImmutable();
                }
            }

            public static final y.a_2
            getDescriptor() {
                return Base.internal_static_shared_Device_Carrier_descriptor;
            }

            @Override
            protected be.g
            internalGetFieldAccessorTable() {
                return Base.internal_static_shared_Device_Carrier_fieldAccessorTable
                        .a(
                                Carrier.class, Carrier.Builder.class);
            }

            public static final int NAME_FIELD_NUMBER = 1;
            /**
             * Holds either a String or an s value. Each accessor converts to the form it returns
             * and caches that form here. Volatile makes the cached swap visible across threads,
             * and both forms stand for the same text.
             */
            private volatile java.lang.Object name_;


            /**
             * Converts the stored s form once and keeps the String, so later calls skip the
             * conversion.
             */
            @Override
            public String getName() {
                java.lang.Object ref = name_;
                if (ref instanceof String) {
                    return (String) ref;
                } else {
                    s bs =
                            (s) ref;
                    java.lang.String s = bs.g();
                    name_ = s;
                    return s;
                }
            }


            /**
             * Caches the conversion in the other direction, so repeated calls reuse one s value.
             */
            @Override
            public s
            getNameBytes() {
                java.lang.Object ref = name_;
                if (ref instanceof java.lang.String) {
                    s b =
                            s.a(
                                    (java.lang.String) ref);
                    name_ = b;
                    return b;
                } else {
                    return (s) ref;
                }
            }

            public static final int TYPE_FIELD_NUMBER = 2;
            private int type_;


            /**
             * Returns the raw stored number, including numbers with no CarrierType constant.
             */
            @Override
            public int getTypeValue() {
                return type_;
            }


            /**
             * Numbers that CarrierType.valueOf does not map come back as UNRECOGNIZED, never null.
             * getTypeValue still gives the raw number.
             */
            @Override
            public CarrierType getType() {
                @SuppressWarnings("deprecation")
                CarrierType result = CarrierType.valueOf(type_);
                return result == null ? CarrierType.UNRECOGNIZED : result;
            }

            /**
             * -1 means not yet computed and 1 means initialized.
             */
            private byte memoizedIsInitialized = -1;

            @Override
            public final boolean isInitialized() {
                byte isInitialized = memoizedIsInitialized;
                if (isInitialized == 1) return true;
                if (isInitialized == 0) return false;

                // No field is required, so the answer is always true and is cached on the first
                // call.
                memoizedIsInitialized = 1;
                return true;
            }

            /**
             * Fields equal to their defaults are skipped, following proto3 rules, and unknown
             * fields are written last. getSerializedSize must skip exactly the same fields, or the
             * computed size will not match the bytes written.
             */
            @Override
            public void writeTo(w output)
                    throws IOException {
                if (!getNameBytes().c()) {
                    be.writeString(output, 1, name_);
                }
                if (type_ != CarrierType.CaUnknow.getNumber()) {
                    output.g(2, type_);
                }
                unknownFields.writeTo(output);
            }

            /**
             * A memoizedSize of -1 means not yet computed. Caching the result is sound only
             * because a built message is not changed afterwards.
             */
            @Override
            public int getSerializedSize() {
                int size = memoizedSize;
                if (size != -1) return size;

                size = 0;
                if (!getNameBytes().c()) {
                    size += be.computeStringSize(1, name_);
                }
                if (type_ != CarrierType.CaUnknow.getNumber()) {
                    size += w
                            .m(2, type_);
                }
                size += unknownFields.getSerializedSize();
                memoizedSize = size;
                return size;
            }

            /**
             * Arguments that are not a Carrier fall back to super.equals. Names are compared
             * through getName, so an instance holding the String form equals one holding the s
             * form of the same text.
             */
            @Override
            public boolean equals(final java.lang.Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof Carrier)) {
                    return super.equals(obj);
                }
                Carrier other = (Carrier) obj;

                boolean result = true;
                result = result && getName()
                        .equals(other.getName());
                result = result && type_ == other.type_;
                result = result && unknownFields.equals(other.unknownFields);
                return result;
            }

            /**
             * The hash is cached in memoizedHashCode, with 0 meaning not yet computed, so a hash
             * that works out to 0 is recomputed on every call. Each field is mixed in after its
             * field number, so equal values in different fields still hash apart. For example, the
             * first step gives 19 * 41 = 779 plus the descriptor's hash.
             */
            @Override
            public int hashCode() {
                if (memoizedHashCode != 0) {
                    return memoizedHashCode;
                }
                int hash = 41;
                hash = (19 * hash) + getDescriptor().hashCode();
                hash = (37 * hash) + NAME_FIELD_NUMBER;
                hash = (53 * hash) + getName().hashCode();
                hash = (37 * hash) + TYPE_FIELD_NUMBER;
                hash = (53 * hash) + type_;
                hash = (29 * hash) + unknownFields.hashCode();
                memoizedHashCode = hash;
                return hash;
            }

            public static Carrier parseFrom(
                    ByteBuffer data)
                    throws bl {
                return PARSER.parseFrom(data);
            }

            public static Carrier parseFrom(
                    ByteBuffer data,
                    as extensionRegistry)
                    throws bl {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static Carrier parseFrom(
                    s data)
                    throws bl {
                return PARSER.parseFrom(data);
            }

            public static Carrier parseFrom(
                    s data,
                    as extensionRegistry)
                    throws bl {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static Carrier parseFrom(byte[] data)
                    throws bl {
                return PARSER.parseFrom(data);
            }

            public static Carrier parseFrom(
                    byte[] data,
                    as extensionRegistry)
                    throws bl {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static Carrier parseFrom(InputStream input)
                    throws IOException {
                return be.parseWithIOException(PARSER, input);
            }

            public static Carrier parseFrom(
                    InputStream input,
                    as extensionRegistry)
                    throws IOException {
                return be.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static Carrier parseDelimitedFrom(InputStream input)
                    throws IOException {
                return be.parseDelimitedWithIOException(PARSER, input);
            }

            public static Carrier parseDelimitedFrom(
                    InputStream input,
                    as extensionRegistry)
                    throws IOException {
                return be.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }

            public static Carrier parseFrom(v input)
                    throws IOException {
                return be.parseWithIOException(PARSER, input);
            }

            public static Carrier parseFrom(
                    v input,
                    as extensionRegistry)
                    throws IOException {
                return be.parseWithIOException(PARSER, input, extensionRegistry);
            }

            @Override
            public Builder newBuilderForType() {
                return newBuilder();
            }

            /**
             * DEFAULT_INSTANCE.toBuilder() takes the plain new Builder() branch, so the builder
             * starts from "" and 0.
             */
            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            /**
             * Copies the prototype's non-default fields into a fresh builder, following the rules
             * of mergeFrom(Carrier).
             */
            public static Builder newBuilder(
                    Carrier prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            /**
             * The merge is skipped for the default instance because it has nothing to copy.
             */
            @Override
            public Builder toBuilder() {
                return this == DEFAULT_INSTANCE
                        ? new Builder() : new Builder().mergeFrom(this);
            }

            @Override
            protected Builder newBuilderForType(
                    be.b parent) {
                Builder builder = new Builder(parent);
                return builder;
            }

            private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                throw (T) thrown;
            }

            /**
             * Protobuf type {@code shared.Device.Carrier}
             *
             * <pre>
             * 电话运营商
             * </pre>
             */
            public static final class Builder extends
                    be.a_2<Builder> implements
                    CarrierOrBuilder {
                public static final y.a_2
                getDescriptor() {
                    return Base.internal_static_shared_Device_Carrier_descriptor;
                }

                @Override
                protected be.g
                internalGetFieldAccessorTable() {
                    return Base.internal_static_shared_Device_Carrier_fieldAccessorTable
                            .a(
                                    Carrier.class, Carrier.Builder.class);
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
                    if (Carrier.alwaysUseFieldBuilders) {
                    }
                }

                /**
                 * Resets to the same values the private Carrier() constructor sets.
                 */
                @Override
                public Builder clear() {
                    super.clear();
                    name_ = "";

                    type_ = 0;

                    return this;
                }

                @Override
                public y.a_2
                getDescriptorForType() {
                    return Base.internal_static_shared_Device_Carrier_descriptor;
                }

                @Override
                public Carrier getDefaultInstanceForType() {
                    return Carrier.getDefaultInstance();
                }

                /**
                 * Carrier.isInitialized always returns true, so build never throws here and
                 * returns what buildPartial returns.
                 */
                @Override
                public Carrier build() {
                    Carrier result = buildPartial();
                    if (!result.isInitialized()) {
                        throw newUninitializedMessageException(result);
                    }
                    return result;
                }

                /**
                 * Copies name_ in whichever form it currently holds, String or s.
                 */
                @Override
                public Carrier buildPartial() {
                    Carrier result = new Carrier(this);
                    result.name_ = name_;
                    result.type_ = type_;
                    onBuilt();
                    return result;
                }

                @Override
                public by.a_2 clone() {
                    return clone_2();
                }

                @Override
                public Builder clone_2() {
                    return super.clone_2();
                }

                @Override
                public Builder setField(
                        y.f field,
                        Object value) {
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
                        int index,
                        Object value) {
                    return super.setRepeatedField(field, index, value);
                }

                @Override
                public Builder addRepeatedField(
                        y.f field,
                        Object value) {
                    return super.addRepeatedField(field, value);
                }

                /**
                 * Carrier arguments take the typed path below. Anything else goes through the
                 * superclass merge.
                 */
                @Override
                public Builder mergeFrom(by other) {
                    if (other instanceof Carrier) {
                        return mergeFrom((Carrier) other);
                    } else {
                        super.mergeFrom(other);
                        return this;
                    }
                }

                /**
                 * Follows proto3 merge rules: only fields that differ from their defaults
                 * overwrite, so an empty name or a type of 0 in other leaves this builder's value
                 * unchanged. Merging the default instance returns at once without calling
                 * onChanged. Unknown fields are merged, not replaced.
                 */
                public Builder mergeFrom(Carrier other) {
                    if (other == Carrier.getDefaultInstance()) return this;
                    if (!other.getName().isEmpty()) {
                        // Takes other's stored form as it is, with no conversion between String
                        // and s.
                        name_ = other.name_;
                        onChanged();
                    }
                    if (other.type_ != 0) {
                        setTypeValue(other.getTypeValue());
                    }
                    this.mergeUnknownFields(other.unknownFields);
                    onChanged();
                    return this;
                }

                @Override
                public final boolean isInitialized() {
                    return true;
                }

                /**
                 * Whatever Carrier the parse yields, including one taken from the exception, is
                 * merged in the finally block before any exception leaves. Fields read before a
                 * failure therefore stay in this builder.
                 */
                @Override
                public Builder mergeFrom(
                        v input,
                        as extensionRegistry)
                        throws IOException {
                    Carrier parsedMessage = null;
                    try {
                        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (bl e) {
                        parsedMessage = (Carrier) e.a();
                        throw e.b();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                }

                private java.lang.Object name_ = "";


                @Override
                public String getName() {
                    java.lang.Object ref = name_;
                    if (!(ref instanceof java.lang.String)) {
                        s bs =
                                (s) ref;
                        java.lang.String s = bs.g();
                        name_ = s;
                        return s;
                    } else {
                        return (java.lang.String) ref;
                    }
                }


                @Override
                public s
                getNameBytes() {
                    java.lang.Object ref = name_;
                    if (ref instanceof String) {
                        s b =
                                s.a(
                                        (java.lang.String) ref);
                        name_ = b;
                        return b;
                    } else {
                        return (s) ref;
                    }
                }


                /**
                 * Null is rejected. The String is stored as given and converted only when the s
                 * form is asked for.
                 */
                public Builder setName(
                        String value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    name_ = value;
                    onChanged();
                    return this;
                }


                /**
                 * Resets to the default instance's name, which the private constructor sets to "".
                 */
                public Builder clearName() {

                    name_ = getDefaultInstance().getName();
                    onChanged();
                    return this;
                }


                /**
                 * A value that fails checkByteStringIsUtf8 is rejected before name_ changes.
                 */
                public Builder setNameBytes(
                        s value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    checkByteStringIsUtf8(value);

                    name_ = value;
                    onChanged();
                    return this;
                }

                private int type_ = 0;


                @Override
                public int getTypeValue() {
                    return type_;
                }


                /**
                 * Accepts any int with no range check. A number with no CarrierType constant is
                 * kept and later reads back as UNRECOGNIZED through getType.
                 */
                public Builder setTypeValue(int value) {
                    type_ = value;
                    onChanged();
                    return this;
                }


                @Override
                public CarrierType getType() {
                    @SuppressWarnings("deprecation")
                    CarrierType result = CarrierType.valueOf(type_);
                    return result == null ? CarrierType.UNRECOGNIZED : result;
                }


                public Builder setType(CarrierType value) {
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
                public final Builder setUnknownFields(
                        final ec unknownFields) {
                    return super.setUnknownFieldsProto3(unknownFields);
                }

                @Override
                public final Builder mergeUnknownFields(
                        final ec unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }

                private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                    throw (T) thrown;
                }

                // @@protoc_insertion_point(builder_scope:shared.Device.Carrier)
            }

            /**
             * This is the shared default built by the private constructor. toBuilder and mergeFrom
             * compare against it by identity, not by equals.
             */
            private static final Carrier DEFAULT_INSTANCE;

            static {
                DEFAULT_INSTANCE = new Carrier();
            }

            public static Carrier getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private static final cn<Carrier>
                    PARSER = new com.google.protobuf.c<Carrier>() {
                @Override
                public Carrier parsePartialFrom(
                        v input,
                        as extensionRegistry)
                        throws bl {
                    return new Carrier(input, extensionRegistry);
                }
            };

            public static cn<Carrier> parser() {
                return PARSER;
            }

            @Override
            public cn<Carrier> getParserForType() {
                return PARSER;
            }

            @Override
            public Carrier getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }
        }

        public interface CarrierOrBuilder extends
                cc {

            String getName();


            s getNameBytes();


            CarrierType getType();


            int getTypeValue();
        }

        /**
         * <pre>
         * 网络连接类型
         * </pre>
         * <p>
         * Protobuf enum {@code shared.Device.ConnType}
         */
        public enum ConnType
                implements
                cq {
            /**
             * <code>CoUnknow = 0;</code>
             */
            CoUnknow(0),
            /**
             * <code>Wifi = 1;</code>
             */
            Wifi(1),
            /**
             * <code>N_2G = 2;</code>
             */
            N_2G(2),
            /**
             * <code>N_3G = 3;</code>
             */
            N_3G(3),
            /**
             * <code>N_4G = 4;</code>
             */
            N_4G(4),
            /**
             * <code>N_5G = 5;</code>
             */
            N_5G(5),
            /**
             * <code>CoOther = 99;</code>
             */
            CoOther(99),
            /**
             * Stands for wire numbers that have no constant here. It has no number of its own.
             */
            UNRECOGNIZED(-1),
            ;

            /**
             * <code>CoUnknow = 0;</code>
             */
            public static final int CoUnknow_VALUE = 0;
            /**
             * <code>Wifi = 1;</code>
             */
            public static final int Wifi_VALUE = 1;
            /**
             * <code>N_2G = 2;</code>
             */
            public static final int N_2G_VALUE = 2;
            /**
             * <code>N_3G = 3;</code>
             */
            public static final int N_3G_VALUE = 3;
            /**
             * <code>N_4G = 4;</code>
             */
            public static final int N_4G_VALUE = 4;
            /**
             * <code>N_5G = 5;</code>
             */
            public static final int N_5G_VALUE = 5;
            /**
             * <code>CoOther = 99;</code>
             */
            public static final int CoOther_VALUE = 99;

            /**
             * Throws for UNRECOGNIZED, so callers must rule that constant out before asking for a
             * number.
             */
            @Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static ConnType valueOf(int value) {
                return forNumber(value);
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             */
            public static ConnType forNumber(int value) {
                // Returns null, not UNRECOGNIZED, for numbers with no constant, for example 6 or
                // 100. Of the mapped numbers, only 99 lies outside 0 to 5.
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
                    case 99:
                        return CoOther;
                    default:
                        return null;
                }
            }

            public static bk.d<ConnType>
            internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Delegates to forNumber, so it also returns null for unmapped numbers.
             */
            private static final bk.d<ConnType> internalValueMap =
                    new bk.d<ConnType>() {
                        @Override
                        public ConnType findValueByNumber(int number) {
                            return ConnType.forNumber(number);
                        }
                    };

            /**
             * The lookup uses ordinal(), so reordering the constants changes which entry is
             * returned.
             */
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

            /**
             * Index 3 is fixed, so it must follow any reordering of what
             * Device.getDescriptor().l() returns.
             */
            public static final y.d
            getDescriptor() {
                return Device.getDescriptor().l().get(3);
            }

            /**
             * values() returns a new array on every call, so the array is built once and kept.
             */
            private static final ConnType[] VALUES = values();

            /**
             * A descriptor that belongs to another enum type is rejected. -1 maps to UNRECOGNIZED,
             * and any other value indexes VALUES in declaration order.
             */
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

            // @@protoc_insertion_point(enum_scope:shared.Device.ConnType)
        }
    }

}
