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

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Base {
    /**
     * Each string field has a String accessor and a bytes accessor that read the same stored
     * value.
     */
    public interface GeoOrBuilder extends cc {
        String getAccuracy();

        s getAccuracyBytes();

        String getLatitude();

        s getLatitudeBytes();

        String getLongitude();

        s getLongitudeBytes();
    }

    private static final y.a_2 internal_static_shared_Geo_descriptor;
    private static final be.g internal_static_shared_Geo_fieldAccessorTable;

    /**
     * Field numbers run from 1 to 25 with no gaps. They are part of the wire format and must not
     * be renumbered.
     */
    public static final class Device extends be implements DeviceOrBuilder {
        public static final int ANDROID_ID_FIELD_NUMBER = 7;
        public static final int BRAND_FIELD_NUMBER = 1;
        public static final int CARRIER_FIELD_NUMBER = 19;
        public static final int GEO_FIELD_NUMBER = 25;
        public static final int ICCID_FIELD_NUMBER = 15;
        public static final int IDFA_FIELD_NUMBER = 4;
        public static final int IDFV_FIELD_NUMBER = 5;
        public static final int IMEI_FIELD_NUMBER = 6;
        public static final int IMSI_FIELD_NUMBER = 16;
        public static final int JAILBREAK_FIELD_NUMBER = 22;
        public static final int LANGUAGE_FIELD_NUMBER = 13;
        public static final int LOCAL_IP_FIELD_NUMBER = 18;
        public static final int MAC_FIELD_NUMBER = 3;
        public static final int MODEL_FIELD_NUMBER = 2;
        public static final int NETWORK_FIELD_NUMBER = 20;
        public static final int ORIENTATION_FIELD_NUMBER = 10;
        public static final int OS_TYPE_FIELD_NUMBER = 11;
        public static final int OS_VERSION_FIELD_NUMBER = 12;
        public static final int POWER_ON_TIME_FIELD_NUMBER = 23;
        public static final int SCREEN_HEIGHT_FIELD_NUMBER = 9;
        public static final int SCREEN_WIDTH_FIELD_NUMBER = 8;
        public static final int SSID_FIELD_NUMBER = 17;
        public static final int SYS_COMPILING_TIME_FIELD_NUMBER = 24;
        public static final int TIMEZONE_FIELD_NUMBER = 21;
        public static final int USER_AGENT_FIELD_NUMBER = 14;
        private static final long serialVersionUID = 0;
        private static final Device DEFAULT_INSTANCE = new Device();
        /**
         * Parsing goes through the private stream constructor; callers get instances only from
         * here or from a builder.
         */
        private static final cn<Device> PARSER = new com.google.protobuf.c<Device>() {
            public Device parsePartialFrom(v v1, as as) {
                return new Device(v1, as);
            }
        };
        private volatile Object androidId_;
        private volatile Object brand_;
        private Carrier carrier_;
        private Geo geo_;
        private volatile Object iccid_;
        private volatile Object idfa_;
        private volatile Object idfv_;
        private volatile Object imei_;
        private volatile Object imsi_;
        private boolean jailbreak_;
        private volatile Object language_;
        private volatile Object localIp_;
        private volatile Object mac_;
        private byte memoizedIsInitialized = -1;
        private volatile Object model_;
        private int network_;
        private int orientation_;
        private int osType_;
        private volatile Object osVersion_;
        private int powerOnTime_;
        private int screenHeight_;
        private int screenWidth_;
        private volatile Object ssid_;
        private int sysCompilingTime_;
        private volatile Object timezone_;
        private volatile Object userAgent_;

        private Device(be.a_2<?> builder) {
            super(builder);
        }

        /**
         * Strings start empty and numbers at 0 or false. Carrier and Geo are left null, which
         * stands for an absent sub-message.
         */
        private Device() {
            this.brand_ = "";
            this.model_ = "";
            this.mac_ = "";
            this.idfa_ = "";
            this.idfv_ = "";
            this.imei_ = "";
            this.androidId_ = "";
            this.screenWidth_ = 0;
            this.screenHeight_ = 0;
            this.orientation_ = 0;
            this.osType_ = 0;
            this.osVersion_ = "";
            this.language_ = "";
            this.userAgent_ = "";
            this.iccid_ = "";
            this.imsi_ = "";
            this.ssid_ = "";
            this.localIp_ = "";
            this.network_ = 0;
            this.timezone_ = "";
            this.jailbreak_ = false;
            this.powerOnTime_ = 0;
            this.sysCompilingTime_ = 0;
        }

        public final ec getUnknownFields() {
            return this.unknownFields;
        }
    }

    public static final class Geo extends be implements GeoOrBuilder {
        public static final int ACCURACY_FIELD_NUMBER = 3;
        public static final int LATITUDE_FIELD_NUMBER = 1;
        public static final int LONGITUDE_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0;
        private static final Geo DEFAULT_INSTANCE = new Geo();
        private static final cn<Geo> PARSER = new com.google.protobuf.c<Geo>() {
            public Geo parsePartialFrom(v v1, as as) {
                return new Geo(v1, as);
            }
        };
        private volatile Object accuracy_;
        private volatile Object latitude_;
        private volatile Object longitude_;
        private byte memoizedIsInitialized = -1;

        private Geo(be.a_2<?> builder) {
            super(builder);
        }

        /**
         * All three fields start as empty strings, which is also what the parsing constructor
         * starts from before reading.
         */
        private Geo() {
            this.latitude_ = "";
            this.longitude_ = "";
            this.accuracy_ = "";
        }

        public final ec getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reads tag by tag until a tag of 0 or an unknown field the skipper refuses. Each known
         * tag packs field number and wire type as (number << 3) | 2, length-delimited: field 1
         * gives 10, field 2 gives 18, field 3 gives 26. A repeated tag overwrites the earlier
         * value, so the last occurrence wins.
         */
        private Geo(v input, as extensionRegistry) {
            this();
            try {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                ec.a_2 unknownFields = ec.a();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.a();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    this.latitude_ = input.m();
                                    break;
                                case 18:
                                    this.longitude_ = input.m();
                                    break;
                                case 26:
                                    this.accuracy_ = input.m();
                                    break;
                                default:
                                    if (!parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (bl e) {
                            throw e.a(this);
                        } catch (IOException e2) {
                            throw new bl(e2).a(this);
                        }
                    } catch (Throwable th) {
                        this.unknownFields = unknownFields.a();
                        makeExtensionsImmutable();
                        throw th;
                    }
                }
                this.unknownFields = unknownFields.a();
                makeExtensionsImmutable();
            } catch (Throwable undeclared) {
                // rethrows checked parse errors without declaring them
                throw rethrow$(undeclared);
            }
        }

        public static final y.a_2 getDescriptor() {
            return Base.internal_static_shared_Geo_descriptor;
        }

        protected be.g internalGetFieldAccessorTable() {
            return Base.internal_static_shared_Geo_fieldAccessorTable.a(Geo.class, Builder.class);
        }

        /**
         * The field may hold either a String or an s value. Each getter converts on first use and
         * stores the converted form, so repeat calls of the same getter skip the work. Alternating
         * between the two getters converts back and forth each time.
         */
        public String getLatitude() {
            Object ref = this.latitude_;
            if (ref instanceof String) {
                return (String) ref;
            }
            s bs = (s) ref;
            String s = bs.g();
            this.latitude_ = s;
            return s;
        }

        public s getLatitudeBytes() {
            Object ref = this.latitude_;
            if (ref instanceof String) {
                s b = s.a((String) ref);
                this.latitude_ = b;
                return b;
            }
            return (s) ref;
        }

        public String getLongitude() {
            Object ref = this.longitude_;
            if (ref instanceof String) {
                return (String) ref;
            }
            s bs = (s) ref;
            String s = bs.g();
            this.longitude_ = s;
            return s;
        }

        public s getLongitudeBytes() {
            Object ref = this.longitude_;
            if (ref instanceof String) {
                s b = s.a((String) ref);
                this.longitude_ = b;
                return b;
            }
            return (s) ref;
        }

        public String getAccuracy() {
            Object ref = this.accuracy_;
            if (ref instanceof String) {
                return (String) ref;
            }
            s bs = (s) ref;
            String s = bs.g();
            this.accuracy_ = s;
            return s;
        }

        public s getAccuracyBytes() {
            Object ref = this.accuracy_;
            if (ref instanceof String) {
                s b = s.a((String) ref);
                this.accuracy_ = b;
                return b;
            }
            return (s) ref;
        }

        /**
         * The message has no required fields, so the first check stores 1 and every check returns
         * true. The 0 branch is never reached by this code.
         */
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

        /**
         * Fields go out in field-number order, then unknown fields. A field is written only when
         * its bytes-form test fails; getSerializedSize uses the same test per field, and the two
         * must stay in step or the size will not match the bytes written. Calling the bytes getter
         * first stores that form in the field, so writeString receives it.
         */
        public void writeTo(w output) throws IOException {
            if (!getLatitudeBytes().c()) {
                be.writeString(output, 1, this.latitude_);
            }
            if (!getLongitudeBytes().c()) {
                be.writeString(output, 2, this.longitude_);
            }
            if (!getAccuracyBytes().c()) {
                be.writeString(output, 3, this.accuracy_);
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * memoizedSize of -1 means not yet computed. The cached total includes unknown fields and
         * is never reset, which holds because the message has no setters.
         */
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!getLatitudeBytes().c()) {
                size = 0 + be.computeStringSize(1, this.latitude_);
            }
            if (!getLongitudeBytes().c()) {
                size += be.computeStringSize(2, this.longitude_);
            }
            if (!getAccuracyBytes().c()) {
                size += be.computeStringSize(3, this.accuracy_);
            }
            this.memoizedSize = size + this.unknownFields.getSerializedSize();
            return this.memoizedSize;
        }

        /**
         * Compares by text through the String getters, so a field stored as a String in one
         * message and as bytes in the other still counts as equal. Unknown fields must match too.
         */
        public boolean equals(Object obj) {
            boolean fieldsEqual = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Geo)) {
                return super.equals(obj);
            }
            Geo other = (Geo) obj;
            boolean result = getLatitude().equals(other.getLatitude());
            result = result && getLongitude().equals(other.getLongitude());
            if (!(result && getAccuracy().equals(other.getAccuracy()))) {
                fieldsEqual = false;
            }
            if (!fieldsEqual || !this.unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        /**
         * A cached value of 0 counts as not computed, so a hash that comes out as exactly 0 is
         * recomputed on every call. Each field adds its field number and then its text's hash, and
         * unknown fields come last. The same String getters are used as in equals, so equal
         * messages hash alike.
         */
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = ((((((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getLatitude().hashCode()) * 37) + 2) * 53) + getLongitude().hashCode()) * 37) + 3) * 53) + getAccuracy().hashCode()) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static Geo parseFrom(ByteBuffer data) {
            return PARSER.parseFrom(data);
        }

        public static Geo parseFrom(ByteBuffer data, as extensionRegistry) {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Geo parseFrom(s data) {
            return PARSER.parseFrom(data);
        }

        public static Geo parseFrom(s data, as extensionRegistry) {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Geo parseFrom(byte[] data) {
            return PARSER.parseFrom(data);
        }

        public static Geo parseFrom(byte[] data, as extensionRegistry) {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Geo parseFrom(InputStream input) throws IOException {
            return be.parseWithIOException(PARSER, input);
        }

        public static Geo parseFrom(InputStream input, as extensionRegistry) throws IOException {
            return be.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Geo parseDelimitedFrom(InputStream input) throws IOException {
            return be.parseDelimitedWithIOException(PARSER, input);
        }

        public static Geo parseDelimitedFrom(InputStream input, as extensionRegistry) throws IOException {
            return be.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Geo parseFrom(v input) throws IOException {
            return be.parseWithIOException(PARSER, input);
        }

        public static Geo parseFrom(v input, as extensionRegistry) throws IOException {
            return be.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Starts from empty and merges the prototype, so only its non-empty fields and unknown
         * fields carry over.
         */
        public static Builder newBuilder(Geo prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * The default instance skips the merge and gets a plain new builder; merging it would copy
         * nothing anyway.
         */
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(be.b parent) {
            return new Builder(parent);
        }

        public static Geo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static cn<Geo> parser() {
            return PARSER;
        }

        public cn<Geo> getParserForType() {
            return PARSER;
        }

        public Geo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The unchecked cast lets a checked exception leave a method that declares none. The
         * RuntimeException return type only lets callers write "throw rethrow$(...)" so the
         * compiler sees the path end; the method never returns.
         */
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public static final class Builder extends be.a_2<Builder> implements GeoOrBuilder {
            private Object latitude_ = "";
            private Object longitude_ = "";
            private Object accuracy_ = "";

            public by.a_2 clone() {
                return clone_2();
            }

            public static final y.a_2 getDescriptor() {
                return Base.internal_static_shared_Geo_descriptor;
            }

            protected be.g internalGetFieldAccessorTable() {
                return Base.internal_static_shared_Geo_fieldAccessorTable.a(Geo.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(be.b parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUse = Geo.alwaysUseFieldBuilders;
            }

            public Builder clear() {
                super.clear();
                this.latitude_ = "";
                this.longitude_ = "";
                this.accuracy_ = "";
                return this;
            }

            public y.a_2 getDescriptorForType() {
                return Base.internal_static_shared_Geo_descriptor;
            }

            public Geo getDefaultInstanceForType() {
                return Geo.getDefaultInstance();
            }

            /**
             * Because isInitialized always returns true for Geo, build never throws here.
             */
            public Geo build() {
                Geo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the field references as they are, in either form, so the builder and the
             * message may share one value. A later conversion in either one replaces only its own
             * field.
             */
            public Geo buildPartial() {
                Geo result = new Geo(this);
                result.latitude_ = this.latitude_;
                result.longitude_ = this.longitude_;
                result.accuracy_ = this.accuracy_;
                onBuilt();
                return result;
            }

            public Builder clone_2() {
                return super.clone_2();
            }

            public Builder setField(y.f field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(y.f field) {
                return super.clearField(field);
            }

            public Builder clearOneof(y.j oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(y.f field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(y.f field, Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * Another Geo takes the field-by-field merge below; any other message goes to the
             * generic merge.
             */
            public Builder mergeFrom(by other) {
                if (other instanceof Geo) {
                    return mergeFrom((Geo) other);
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Only non-empty strings are copied, so an empty field in the source never clears a
             * value already set in the builder. Unknown fields are merged, not replaced.
             */
            public Builder mergeFrom(Geo other) {
                // The default instance has every field empty and no unknown fields, so merging it
                // could change nothing.
                if (other == Geo.getDefaultInstance()) {
                    return this;
                }
                if (!other.getLatitude().isEmpty()) {
                    this.latitude_ = other.latitude_;
                    onChanged();
                }
                if (!other.getLongitude().isEmpty()) {
                    this.longitude_ = other.longitude_;
                    onChanged();
                }
                if (!other.getAccuracy().isEmpty()) {
                    this.accuracy_ = other.accuracy_;
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * If parsing fails partway, the part that was read is merged into this builder before
             * the error is rethrown, so the builder can end up partly updated.
             */
            public Builder mergeFrom(v input, as extensionRegistry) {
                try {
                    Geo parsedMessage = null;
                    Geo result;
                    try {
                        try {
                            result = Geo.PARSER.parsePartialFrom(input, extensionRegistry);
                        } catch (bl e) {
                            parsedMessage = (Geo) e.a();
                            throw e.b();
                        }
                    } catch (Throwable th) {
                        // keep whatever was parsed before the failure
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                        throw th;
                    }
                    if (result != null) {
                        mergeFrom(result);
                    }
                    return this;
                } catch (Throwable undeclared) {
                    throw rethrow$(undeclared);
                }
            }

            public String getLatitude() {
                Object ref = this.latitude_;
                if (!(ref instanceof String)) {
                    String s = ((s) ref).g();
                    this.latitude_ = s;
                    return s;
                }
                return (String) ref;
            }

            public s getLatitudeBytes() {
                Object ref = this.latitude_;
                if (ref instanceof String) {
                    s b = s.a((String) ref);
                    this.latitude_ = b;
                    return b;
                }
                return (s) ref;
            }

            /**
             * Null is rejected; to reset the value, use clearLatitude, which stores the default
             * empty string.
             */
            public Builder setLatitude(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.latitude_ = value;
                onChanged();
                return this;
            }

            public Builder clearLatitude() {
                // The default instance's latitude is the empty string set by the no-argument
                // constructor.
                this.latitude_ = Geo.getDefaultInstance().getLatitude();
                onChanged();
                return this;
            }

            /**
             * Unlike setLatitude, the bytes must pass the UTF-8 check before being stored. A
             * String needs no check.
             */
            public Builder setLatitudeBytes(s value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                Geo.checkByteStringIsUtf8(value);
                this.latitude_ = value;
                onChanged();
                return this;
            }

            public String getLongitude() {
                Object ref = this.longitude_;
                if (!(ref instanceof String)) {
                    String s = ((s) ref).g();
                    this.longitude_ = s;
                    return s;
                }
                return (String) ref;
            }

            public s getLongitudeBytes() {
                Object ref = this.longitude_;
                if (ref instanceof String) {
                    s b = s.a((String) ref);
                    this.longitude_ = b;
                    return b;
                }
                return (s) ref;
            }

            public Builder setLongitude(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.longitude_ = value;
                onChanged();
                return this;
            }

            public Builder clearLongitude() {
                this.longitude_ = Geo.getDefaultInstance().getLongitude();
                onChanged();
                return this;
            }

            public Builder setLongitudeBytes(s value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                Geo.checkByteStringIsUtf8(value);
                this.longitude_ = value;
                onChanged();
                return this;
            }

            public String getAccuracy() {
                Object ref = this.accuracy_;
                if (!(ref instanceof String)) {
                    String s = ((s) ref).g();
                    this.accuracy_ = s;
                    return s;
                }
                return (String) ref;
            }

            public s getAccuracyBytes() {
                Object ref = this.accuracy_;
                if (ref instanceof String) {
                    s b = s.a((String) ref);
                    this.accuracy_ = b;
                    return b;
                }
                return (s) ref;
            }

            public Builder setAccuracy(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.accuracy_ = value;
                onChanged();
                return this;
            }

            public Builder clearAccuracy() {
                this.accuracy_ = Geo.getDefaultInstance().getAccuracy();
                onChanged();
                return this;
            }

            public Builder setAccuracyBytes(s value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                Geo.checkByteStringIsUtf8(value);
                this.accuracy_ = value;
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(ec unknownFields) {
                return super.setUnknownFieldsProto3(unknownFields);
            }

            public final Builder mergeUnknownFields(ec unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            public final boolean isInitialized() {
                return true;
            }

            private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
