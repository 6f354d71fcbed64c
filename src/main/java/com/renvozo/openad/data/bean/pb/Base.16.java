package com.renvozo.openad.data.bean.pb;

import com.google.protobuf.as;
import com.google.protobuf.be;
import com.google.protobuf.bk;
import com.google.protobuf.bl;
import com.google.protobuf.by;
import com.google.protobuf.c;
import com.google.protobuf.cc;
import com.google.protobuf.cn;
import com.google.protobuf.cq;
import com.google.protobuf.ec;
import com.google.protobuf.s;
import com.google.protobuf.v;
import com.google.protobuf.y;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holds the shared.Location message with its builder, the ActionType enum, and the descriptor data
 * both rely on.
 */
public final class Base {

    /**
     * Descriptor used by both Location and its Builder. The builder's getDescriptor and
     * getDescriptorForType both return it.
     */
    private static final y.a_2
            internal_static_shared_Location_descriptor;
    /**
     * Table backing reflective field access. internalGetFieldAccessorTable passes it both the
     * message and the builder class.
     */
    private static final be.g
            internal_static_shared_Location_fieldAccessorTable;

    /**
     * Read-only view shared by Location and Location.Builder, so code can read a message or an
     * unfinished builder through one type. Every getter has a String form and an s form.
     */
    public interface LocationOrBuilder extends
        // @@protoc_insertion_point(interface_extends:shared.Location)
        cc {

      /**
       * <code>string ip = 1;</code>
       */
      String getIp();
      /**
       * <code>string ip = 1;</code>
       */
      s
          getIpBytes();

      /**
       * <code>string country = 2;</code>
       */
      String getCountry();
      /**
       * <code>string country = 2;</code>
       */
      s
          getCountryBytes();

      /**
       * <code>string countryId = 3;</code>
       */
      String getCountryId();
      /**
       * <code>string countryId = 3;</code>
       */
      s
          getCountryIdBytes();

      /**
       * <code>string province = 4;</code>
       */
      String getProvince();
      /**
       * <code>string province = 4;</code>
       */
      s
          getProvinceBytes();

      /**
       * <code>string provinceId = 5;</code>
       */
      String getProvinceId();
      /**
       * <code>string provinceId = 5;</code>
       */
      s
          getProvinceIdBytes();

      /**
       * <code>string city = 6;</code>
       */
      String getCity();
      /**
       * <code>string city = 6;</code>
       */
      s
          getCityBytes();

      /**
       * <code>string cityId = 7;</code>
       */
      String getCityId();
      /**
       * <code>string cityId = 7;</code>
       */
      s
          getCityIdBytes();
    }

    /**
     * Protobuf type {@code shared.Location}
     */
    public  static final class Location extends
            be implements
            // @@protoc_insertion_point(message_implements:shared.Location)
            LocationOrBuilder {

        /**
         * Each field holds either a String or an s value, and the getters may replace one form
         * with the other after construction. volatile makes that swap visible to other threads
         * reading the same message.
         */
        private volatile Object ip_;
        private volatile Object country_;
        private volatile Object countryId_;
        private volatile Object province_;
        private volatile Object provinceId_;
        private volatile Object city_;
        private volatile Object cityId_;

        /**
         * Fields are compared by their decoded String values, not by stored form. A message
         * holding bytes therefore equals one holding the same text as a String. Objects that are
         * not a Location fall back to super.equals.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Location)) {
                return super.equals(obj);
            }
            Location other = (Location) obj;

            if (!getIp()
                    .equals(other.getIp())) return false;
            if (!getCountry()
                    .equals(other.getCountry())) return false;
            if (!getCountryId()
                    .equals(other.getCountryId())) return false;
            if (!getProvince()
                    .equals(other.getProvince())) return false;
            if (!getProvinceId()
                    .equals(other.getProvinceId())) return false;
            if (!getCity()
                    .equals(other.getCity())) return false;
            if (!getCityId()
                    .equals(other.getCityId())) return false;
            // Two messages with equal known fields but different unknown fields are not equal.
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        /**
         * The value is cached in memoizedHashCode. 0 means "not yet computed", so a message whose
         * hash really is 0 recomputes it on every call, with the same result. Each field adds its
         * field number and then its value, which keeps the hash consistent with equals.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            // With an empty ip, "".hashCode() is 0, so these two steps turn h into (37*h + 1)*53 =
            // 1961*h + 53. int overflow wraps silently, which is fine for a hash.
            hash = (53 * hash) + getIp().hashCode();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getCountry().hashCode();
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getCountryId().hashCode();
            hash = (37 * hash) + 4;
            hash = (53 * hash) + getProvince().hashCode();
            hash = (37 * hash) + 5;
            hash = (53 * hash) + getProvinceId().hashCode();
            hash = (37 * hash) + 6;
            hash = (53 * hash) + getCity().hashCode();
            hash = (37 * hash) + 7;
            hash = (53 * hash) + getCityId().hashCode();
            // Unknown fields take part in the hash just as they take part in equals.
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * The byte-array and buffer overloads call PARSER directly. The InputStream and v
         * overloads declare IOException for read failures.
         */
        public static Location parseFrom(
                ByteBuffer data) {
            return PARSER.parseFrom(data);
        }
        public static Location parseFrom(
                ByteBuffer data,
                as extensionRegistry) {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static Location parseFrom(
                s data) {
            return PARSER.parseFrom(data);
        }
        public static Location parseFrom(
                s data,
                as extensionRegistry) {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static Location parseFrom(byte[] data) {
            return PARSER.parseFrom(data);
        }
        public static Location parseFrom(
                byte[] data,
                as extensionRegistry) {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static Location parseFrom(InputStream input)
                throws IOException {
            return be
                    .parseWithIOException(PARSER, input);
        }
        public static Location parseFrom(
                InputStream input,
                as extensionRegistry)
                throws IOException {
            return be
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Reads one length-prefixed message, so several messages can follow one another on the
         * same stream.
         */
        public static Location parseDelimitedFrom(InputStream input)
                throws IOException {
            return be
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static Location parseDelimitedFrom(
                InputStream input,
                as extensionRegistry)
                throws IOException {
            return be
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static Location parseFrom(
                v input)
                throws IOException {
            return be
                    .parseWithIOException(PARSER, input);
        }
        public static Location parseFrom(
                v input,
                as extensionRegistry)
                throws IOException {
            return be
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Starts from the default instance, which always yields a bare Builder.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * The result holds prototype's non-empty fields and its unknown fields. Empty strings in
         * prototype leave the builder's "" defaults in place.
         */
        public static Builder newBuilder(Location prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            // The default instance is empty, so a bare Builder is returned and no merge is run.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                be.b parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code shared.Location}
         */
        public static final class Builder extends
                be.a_2<
                        Builder> implements
                // @@protoc_insertion_point(builder_implements:shared.Location)
                LocationOrBuilder {
            public static final y.a_2
            getDescriptor() {
                return internal_static_shared_Location_descriptor;
            }

            @Override
            protected be.g
            internalGetFieldAccessorTable() {
                return internal_static_shared_Location_fieldAccessorTable
                        .a(Location.class, Builder.class);
            }

            // Construct using Base.Location.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    be.b parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            /**
             * The branch body is empty: Location has only string fields, so there are no nested
             * field builders to create.
             */
            private void maybeForceBuilderInitialization() {
                if (be
                        .alwaysUseFieldBuilders) {
                }
            }
            /**
             * super.clear() runs first. Then every field is reset to "", the proto3 default, so a
             * cleared builder equals newBuilder().
             */
            @Override
            public Builder clear() {
                super.clear();
                ip_ = "";

                country_ = "";

                countryId_ = "";

                province_ = "";

                provinceId_ = "";

                city_ = "";

                cityId_ = "";

                return this;
            }

            @Override
            public y.a_2
            getDescriptorForType() {
                return Base.internal_static_shared_Location_descriptor;
            }

            @Override
            public Location getDefaultInstanceForType() {
                return Location.getDefaultInstance();
            }

            /**
             * isInitialized always returns true for this type, so build never throws and returns
             * the same result as buildPartial.
             */
            @Override
            public Location build() {
                Location result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies field references, not contents, so the message keeps whichever form each
             * field currently has. isInitialized is not checked here.
             */
            @Override
            public Location buildPartial() {
                Location result = new Location(this);
                result.ip_ = ip_;
                result.country_ = country_;
                result.countryId_ = countryId_;
                result.province_ = province_;
                result.provinceId_ = provinceId_;
                result.city_ = city_;
                result.cityId_ = cityId_;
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
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }
            @Override
            public Builder addRepeatedField(
                    y.f field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }
            /**
             * A Location takes the typed merge above. Any other message type goes through the
             * generic merge in the superclass.
             */
            @Override
            public Builder mergeFrom(by other) {
                if (other instanceof Location) {
                    return mergeFrom((Location)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Proto3 merge: a field in other overwrites this builder only when it is non-empty, so
             * merging can never clear a field. Example: this has city "A", other has ip "B" and
             * city "". The result has ip "B" and city "A". The raw stored object is copied,
             * whichever of the two forms it is in.
             */
            public Builder mergeFrom(Location other) {
                // Identity check against the shared default. Its fields are all empty, so merging
                // it would change nothing.
                if (other == Location.getDefaultInstance()) return this;
                if (!other.getIp().isEmpty()) {
                    ip_ = other.ip_;
                    onChanged();
                }
                if (!other.getCountry().isEmpty()) {
                    country_ = other.country_;
                    onChanged();
                }
                if (!other.getCountryId().isEmpty()) {
                    countryId_ = other.countryId_;
                    onChanged();
                }
                if (!other.getProvince().isEmpty()) {
                    province_ = other.province_;
                    onChanged();
                }
                if (!other.getProvinceId().isEmpty()) {
                    provinceId_ = other.provinceId_;
                    onChanged();
                }
                if (!other.getCity().isEmpty()) {
                    city_ = other.city_;
                    onChanged();
                }
                if (!other.getCityId().isEmpty()) {
                    cityId_ = other.cityId_;
                    onChanged();
                }
                // Unknown fields are merged unconditionally, and onChanged fires even when no
                // field was copied.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Location has no required fields, so every instance counts as initialized.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a whole message from the stream and merges it in. The finally block runs
             * before any exception leaves the method, so fields read before a failure are still
             * merged into this builder even though the call throws.
             */
            @Override
            public Builder mergeFrom(
                    v input,
                    as extensionRegistry) {
                Location parsedMessage = null;
                try {
                    parsedMessage =
                            PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (Throwable e) {
                    if (e instanceof bl) {
                        // keep what was parsed before the failure and report the underlying I/O error
                        parsedMessage = (Location) ((bl) e).a();
                        e = ((bl) e).b();
                    }
                    // rethrow$ throws e unchanged, including checked exceptions, although this
                    // method declares none. Callers should expect failures from the stream here.
                    throw rethrow$(e);
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Starts as "" so that a fresh builder matches the default instance.
             */
            private Object ip_ = "";
            /**
             * <code>string ip = 1;</code>
             */
            public String getIp() {
                // Converts a stored s value to a String once and writes the String back into ip_,
                // so later calls return it directly.
                Object ref = ip_;
                if (!(ref instanceof String)) {
                    s bs =
                            (s) ref;
                    String s = bs.g();
                    ip_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string ip = 1;</code>
             */
            public s
            getIpBytes() {
                // The reverse of getIp: a String is converted to an s value and cached in ip_.
                // Alternating the two getters keeps switching the stored form; the value stays the
                // same.
                Object ref = ip_;
                if (ref instanceof String) {
                    s b =
                            s.a((String) ref);
                    ip_ = b;
                    return b;
                } else {
                    return (s) ref;
                }
            }
            /**
             * <code>string ip = 1;</code>
             */
            public Builder setIp(
                    String value) {
                // null is rejected with NullPointerException. An empty string is accepted and is
                // indistinguishable from a cleared field.
                if (value == null) {
                    throw new NullPointerException();
                }

                ip_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string ip = 1;</code>
             */
            public Builder clearIp() {

                // The default instance's value is "", so this is the same as setIp("").
                ip_ = Location.getDefaultInstance().getIp();
                onChanged();
                return this;
            }
            /**
             * <code>string ip = 1;</code>
             */
            public Builder setIpBytes(
                    s value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // The bytes are passed to checkByteStringIsUtf8 before being stored, so only
                // values that pass it can reach ip_.
                checkByteStringIsUtf8(value);

                ip_ = value;
                onChanged();
                return this;
            }

            /**
             * Same String-or-s storage and caching rules as ip_. The same holds for countryId_,
             * province_, provinceId_, city_ and cityId_ below.
             */
            private Object country_ = "";
            /**
             * <code>string country = 2;</code>
             */
            public String getCountry() {
                Object ref = country_;
                if (!(ref instanceof String)) {
                    s bs =
                            (s) ref;
                    String s = bs.g();
                    country_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string country = 2;</code>
             */
            public s
            getCountryBytes() {
                Object ref = country_;
                if (ref instanceof String) {
                    s b =
                            s.a((String) ref);
                    country_ = b;
                    return b;
                } else {
                    return (s) ref;
                }
            }
            /**
             * <code>string country = 2;</code>
             */
            public Builder setCountry(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                country_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string country = 2;</code>
             */
            public Builder clearCountry() {

                country_ = Location.getDefaultInstance().getCountry();
                onChanged();
                return this;
            }
            /**
             * <code>string country = 2;</code>
             */
            public Builder setCountryBytes(
                    s value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // As with setIpBytes, the value goes through checkByteStringIsUtf8 before it is
                // stored.
                checkByteStringIsUtf8(value);

                country_ = value;
                onChanged();
                return this;
            }

            private Object countryId_ = "";
            /**
             * <code>string countryId = 3;</code>
             */
            public String getCountryId() {
                Object ref = countryId_;
                if (!(ref instanceof String)) {
                    s bs =
                            (s) ref;
                    String s = bs.g();
                    countryId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string countryId = 3;</code>
             */
            public s
            getCountryIdBytes() {
                Object ref = countryId_;
                if (ref instanceof String) {
                    s b =
                            s.a((String) ref);
                    countryId_ = b;
                    return b;
                } else {
                    return (s) ref;
                }
            }
            /**
             * <code>string countryId = 3;</code>
             */
            public Builder setCountryId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                countryId_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string countryId = 3;</code>
             */
            public Builder clearCountryId() {

                countryId_ = Location.getDefaultInstance().getCountryId();
                onChanged();
                return this;
            }
            /**
             * <code>string countryId = 3;</code>
             */
            public Builder setCountryIdBytes(
                    s value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                countryId_ = value;
                onChanged();
                return this;
            }

            private Object province_ = "";
            /**
             * <code>string province = 4;</code>
             */
            public String getProvince() {
                Object ref = province_;
                if (!(ref instanceof String)) {
                    s bs =
                            (s) ref;
                    String s = bs.g();
                    province_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string province = 4;</code>
             */
            public s
            getProvinceBytes() {
                Object ref = province_;
                if (ref instanceof String) {
                    s b =
                            s.a((String) ref);
                    province_ = b;
                    return b;
                } else {
                    return (s) ref;
                }
            }
            /**
             * <code>string province = 4;</code>
             */
            public Builder setProvince(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                province_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string province = 4;</code>
             */
            public Builder clearProvince() {

                province_ = Location.getDefaultInstance().getProvince();
                onChanged();
                return this;
            }
            /**
             * <code>string province = 4;</code>
             */
            public Builder setProvinceBytes(
                    s value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                province_ = value;
                onChanged();
                return this;
            }

            private Object provinceId_ = "";
            /**
             * <code>string provinceId = 5;</code>
             */
            public String getProvinceId() {
                Object ref = provinceId_;
                if (!(ref instanceof String)) {
                    s bs =
                            (s) ref;
                    String s = bs.g();
                    provinceId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string provinceId = 5;</code>
             */
            public s
            getProvinceIdBytes() {
                Object ref = provinceId_;
                if (ref instanceof String) {
                    s b =
                            s.a((String) ref);
                    provinceId_ = b;
                    return b;
                } else {
                    return (s) ref;
                }
            }
            /**
             * <code>string provinceId = 5;</code>
             */
            public Builder setProvinceId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                provinceId_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string provinceId = 5;</code>
             */
            public Builder clearProvinceId() {

                provinceId_ = Location.getDefaultInstance().getProvinceId();
                onChanged();
                return this;
            }
            /**
             * <code>string provinceId = 5;</code>
             */
            public Builder setProvinceIdBytes(
                    s value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                provinceId_ = value;
                onChanged();
                return this;
            }

            private Object city_ = "";
            /**
             * <code>string city = 6;</code>
             */
            public String getCity() {
                Object ref = city_;
                if (!(ref instanceof String)) {
                    s bs =
                            (s) ref;
                    String s = bs.g();
                    city_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string city = 6;</code>
             */
            public s
            getCityBytes() {
                Object ref = city_;
                if (ref instanceof String) {
                    s b =
                            s.a((String) ref);
                    city_ = b;
                    return b;
                } else {
                    return (s) ref;
                }
            }
            /**
             * <code>string city = 6;</code>
             */
            public Builder setCity(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                city_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string city = 6;</code>
             */
            public Builder clearCity() {

                city_ = Location.getDefaultInstance().getCity();
                onChanged();
                return this;
            }
            /**
             * <code>string city = 6;</code>
             */
            public Builder setCityBytes(
                    s value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                city_ = value;
                onChanged();
                return this;
            }

            private Object cityId_ = "";
            /**
             * <code>string cityId = 7;</code>
             */
            public String getCityId() {
                Object ref = cityId_;
                if (!(ref instanceof String)) {
                    s bs =
                            (s) ref;
                    String s = bs.g();
                    cityId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string cityId = 7;</code>
             */
            public s
            getCityIdBytes() {
                Object ref = cityId_;
                if (ref instanceof String) {
                    s b =
                            s.a((String) ref);
                    cityId_ = b;
                    return b;
                } else {
                    return (s) ref;
                }
            }
            /**
             * <code>string cityId = 7;</code>
             */
            public Builder setCityId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                cityId_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string cityId = 7;</code>
             */
            public Builder clearCityId() {

                cityId_ = Location.getDefaultInstance().getCityId();
                onChanged();
                return this;
            }
            /**
             * <code>string cityId = 7;</code>
             */
            public Builder setCityIdBytes(
                    s value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                cityId_ = value;
                onChanged();
                return this;
            }
            @Override
            public final Builder setUnknownFields(
                    final ec unknownFields) {
                // Unknown fields are replaced through the base class's proto3 variant.
                return super.setUnknownFieldsProto3(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final ec unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            // Throws any exception, checked or not, without declaring it.
            private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                // Callers write throw rethrow$(e). The return type lets the compiler treat that as
                // the end of control flow, while the real throw happens inside this method.
                throw (T) thrown;
            }

            // @@protoc_insertion_point(builder_scope:shared.Location)
        }

        // @@protoc_insertion_point(class_scope:shared.Location)
        private static final Location DEFAULT_INSTANCE;
        static {
            // All fields are "". mergeFrom and toBuilder compare against this object by identity,
            // so it must stay a single shared instance.
            DEFAULT_INSTANCE = new Location();
        }

        public static Location getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Every parseFrom and parseDelimitedFrom overload ends up in this parser. parsePartialFrom
         * builds the message straight from the input through the stream constructor.
         */
        private static final cn<Location>
                PARSER = new c<Location>() {
            @Override
            public Location parsePartialFrom(
                    v input,
                    as extensionRegistry) {
                return new Location(input, extensionRegistry);
            }
        };

        public static cn<Location> parser() {
            return PARSER;
        }

        @Override
        public cn<Location> getParserForType() {
            return PARSER;
        }

        @Override
        public Location getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        // Throws any exception, checked or not, without declaring it.
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }

    }

    /**
     * ActionType 表示某次广告操作
     */
    public  enum ActionType
            implements cq {
        /**
         * <code>ATUnknow = 0;</code>
         */
        ATUnknow(0),
        /**
         * <code>Load = 1;</code>
         */
        Load(1),
        /**
         *广告展示事件
         * </pre>
         *
         * <code>Impression = 2;</code>
         */
        Impression(2),
        /**
         *同步点击上报的动作
         * </pre>
         *
         * <code>SyncClick = 3;</code>
         */
        SyncClick(3),
        /**
         *广告点击事件
         * </pre>
         *
         * <code>Click = 4;</code>
         */
        Click(4),
        /**
         * <code>View = 5;</code>
         */
        View(5),
        /**
         *deeplink打开
         * </pre>
         *
         * <code>DeepLinkOpen = 6;</code>
         */
        DeepLinkOpen(6),
        /**
         *下载开始
         * </pre>
         *
         * <code>DownloadBegin = 7;</code>
         */
        DownloadBegin(7),
        /**
         *下载暂停
         * </pre>
         *
         * <code>DownloadPause = 8;</code>
         */
        DownloadPause(8),
        /**
         *下载继续
         * </pre>
         *
         * <code>DownloadContinue = 9;</code>
         */
        DownloadContinue(9),
        /**
         *下载完成
         * </pre>
         *
         * <code>DownloadFinish = 10;</code>
         */
        DownloadFinish(10),
        /**
         *下载失败
         * </pre>
         *
         * <code>DownloadFail = 11;</code>
         */
        DownloadFail(11),
        /**
         * <code>VideoBegin = 12;</code>
         */
        VideoBegin(12),
        /**
         * <code>VideoPause = 13;</code>
         */
        VideoPause(13),
        /**
         * <code>VideoContinue = 14;</code>
         */
        VideoContinue(14),
        /**
         * <code>VideoFinish = 15;</code>
         */
        VideoFinish(15),
        /**
         * <code>SdkSetting = 16;</code>
         */
        SdkSetting(16),
        /**
         *安装开始
         * </pre>
         *
         * <code>InstallBegin = 17;</code>
         */
        InstallBegin(17),
        /**
         *安装完成
         * </pre>
         *
         * <code>InstallFinish = 18;</code>
         */
        InstallFinish(18),
        /**
         *表示广告填充
         * </pre>
         *
         * <code>Fill = 19;</code>
         */
        Fill(19),
        /**
         *请求调起第三方SDK
         * </pre>
         *
         * <code>Load3rdSDK = 20;</code>
         */
        Load3rdSDK(20),
        /**
         * Stands for values that have no known number. getNumber refuses it, and valueOf(desc)
         * returns it when desc.a() is -1.
         */
        UNRECOGNIZED(-1);

        /**
         * <code>ATUnknow = 0;</code>
         */
        public static final int ATUnknow_VALUE = 0;
        /**
         * <code>Load = 1;</code>
         */
        public static final int Load_VALUE = 1;
        /**
         *广告展示事件
         * </pre>
         *
         * <code>Impression = 2;</code>
         */
        public static final int Impression_VALUE = 2;
        /**
         *同步点击上报的动作
         * </pre>
         *
         * <code>SyncClick = 3;</code>
         */
        public static final int SyncClick_VALUE = 3;
        /**
         *广告点击事件
         * </pre>
         *
         * <code>Click = 4;</code>
         */
        public static final int Click_VALUE = 4;
        /**
         * <code>View = 5;</code>
         */
        public static final int View_VALUE = 5;
        /**
         *deeplink打开
         * </pre>
         *
         * <code>DeepLinkOpen = 6;</code>
         */
        public static final int DeepLinkOpen_VALUE = 6;
        /**
         *下载开始
         * </pre>
         *
         * <code>DownloadBegin = 7;</code>
         */
        public static final int DownloadBegin_VALUE = 7;
        /**
         *下载暂停
         * </pre>
         *
         * <code>DownloadPause = 8;</code>
         */
        public static final int DownloadPause_VALUE = 8;
        /**
         *下载继续
         * </pre>
         *
         * <code>DownloadContinue = 9;</code>
         */
        public static final int DownloadContinue_VALUE = 9;
        /**
         *下载完成
         * </pre>
         *
         * <code>DownloadFinish = 10;</code>
         */
        public static final int DownloadFinish_VALUE = 10;
        /**
         *下载失败
         * </pre>
         *
         * <code>DownloadFail = 11;</code>
         */
        public static final int DownloadFail_VALUE = 11;
        /**
         * <code>VideoBegin = 12;</code>
         */
        public static final int VideoBegin_VALUE = 12;
        /**
         * <code>VideoPause = 13;</code>
         */
        public static final int VideoPause_VALUE = 13;
        /**
         * <code>VideoContinue = 14;</code>
         */
        public static final int VideoContinue_VALUE = 14;
        /**
         * <code>VideoFinish = 15;</code>
         */
        public static final int VideoFinish_VALUE = 15;
        /**
         * <code>SdkSetting = 16;</code>
         */
        public static final int SdkSetting_VALUE = 16;
        /**
         *安装开始
         * </pre>
         *
         * <code>InstallBegin = 17;</code>
         */
        public static final int InstallBegin_VALUE = 17;
        /**
         *安装完成
         * </pre>
         *
         * <code>InstallFinish = 18;</code>
         */
        public static final int InstallFinish_VALUE = 18;
        /**
         *表示广告填充
         * </pre>
         *
         * <code>Fill = 19;</code>
         */
        public static final int Fill_VALUE = 19;
        /**
         *请求调起第三方SDK
         * </pre>
         *
         * <code>Load3rdSDK = 20;</code>
         */
        public static final int Load3rdSDK_VALUE = 20;

        /**
         * Throws for UNRECOGNIZED because -1 is only a marker and must not be written out as a
         * real number.
         */
        @Override
        public final int getNumber() {
            if (this ==
                    UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static ActionType valueOf(int value) {
            // Same as forNumber, including the null result for unknown numbers.
            return forNumber(value);
        }

        /**
         * Returns null, not UNRECOGNIZED, for any number outside 0..20. For example, forNumber(21)
         * is null, so callers must check.
         */
        public static ActionType forNumber(int value) {
            switch (value) {
                case 0: return ATUnknow;
                case 1: return Load;
                case 2: return Impression;
                case 3: return SyncClick;
                case 4: return Click;
                case 5: return View;
                case 6: return DeepLinkOpen;
                case 7: return DownloadBegin;
                case 8: return DownloadPause;
                case 9: return DownloadContinue;
                case 10: return DownloadFinish;
                case 11: return DownloadFail;
                case 12: return VideoBegin;
                case 13: return VideoPause;
                case 14: return VideoContinue;
                case 15: return VideoFinish;
                case 16: return SdkSetting;
                case 17: return InstallBegin;
                case 18: return InstallFinish;
                case 19: return Fill;
                case 20: return Load3rdSDK;
                default: return null;
            }
        }

        public static bk.d<ActionType>
        internalGetValueMap() {
            return internalValueMap;
        }
        /**
         * Lookup object handed to code that maps wire numbers to constants. It delegates to
         * forNumber, so unknown numbers give null here as well.
         */
        private static final bk.d<
                ActionType> internalValueMap =
                new bk.d<ActionType>() {
                    @Override
                    public ActionType findValueByNumber(int number) {
                        return ActionType.forNumber(number);
                    }
                };

        /**
         * Uses ordinal() as an index into the descriptor's list of values. Reordering the
         * constants above would break the match between constants and descriptors.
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
        public static final y.d
        getDescriptor() {
            // Index 0 is fixed. If the order of the file's descriptor list changes, this index
            // must change with it.
            return Base.getDescriptor().h().get(0);
        }

        /**
         * Cached once because values() returns a new array on every call.
         */
        private static final ActionType[] VALUES = values();

        /**
         * Rejects descriptors from another enum type first, then uses desc.a() as an index into
         * VALUES, which is in declaration order.
         */
        public static ActionType valueOf(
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

        /**
         * The wire number. It is -1 only for UNRECOGNIZED, which getNumber refuses to return.
         */
        private final int value;

        private ActionType(int value) {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:shared.ActionType)
    }

}
