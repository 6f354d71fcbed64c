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

public final class Base {
    public static final class App extends
            be
            implements AppOrBuilder {
        private static final cn<App> PARSER = new com.google.protobuf.c<App>() {
            @Override
            public App parsePartialFrom(
                    v input,
                    as extensionRegistry)
                    throws bl {
                return new App(input, extensionRegistry);
            }
        };

        private volatile Object id_;

        private volatile Object name_;

        private volatile Object packageName_;

        private volatile Object version_;

        private volatile Object channel_;

        private volatile Object sdkVersion_;

        public static final class Builder extends
                be.a_2<Builder>
                implements AppOrBuilder {
            /**
             * Builder fields start at "", the same values as the default instance. clear()
             * restores exactly these.
             */
            private Object id_ = "";

            private Object name_ = "";

            private Object packageName_ = "";

            private Object version_ = "";

            private Object channel_ = "";

            private Object sdkVersion_ = "";

            @Override
            public by.a_2 clone() {
                // Delegates to clone_2, which returns the Builder type.
                return clone_2();
            }

            public static final y.a_2
            getDescriptor() {
                return Base.internal_static_shared_App_descriptor;
            }

            @Override
            protected be.g internalGetFieldAccessorTable() {
                return Base.internal_static_shared_App_fieldAccessorTable
                        .a(App.class, Builder.class);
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
                // App has no nested message fields, so there are no field builders to create.
                if (App.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                // The superclass clears first, then each field is reset. This leaves the builder
                // equal to a new Builder.
                super.clear();
                id_ = "";

                name_ = "";

                packageName_ = "";

                version_ = "";

                channel_ = "";

                sdkVersion_ = "";

                return this;
            }

            @Override
            public y.a_2
            getDescriptorForType() {
                return Base.internal_static_shared_App_descriptor;
            }

            @Override
            public App getDefaultInstanceForType() {
                return App.getDefaultInstance();
            }

            @Override
            public App build() {
                // buildPartial skips the initialization check, while build throws if the result is
                // not initialized.
                App result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public App buildPartial() {
                // Copies field references as they are, String or s, without converting. onBuilt
                // runs only after every field is set.
                App result = new App(this);
                result.id_ = id_;
                result.name_ = name_;
                result.packageName_ = packageName_;
                result.version_ = version_;
                result.channel_ = channel_;
                result.sdkVersion_ = sdkVersion_;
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
             * Another App takes the typed path below. Any other message type is handed to the
             * superclass merge.
             */
            @Override
            public Builder mergeFrom(by other) {
                if (other instanceof App) {
                    return mergeFrom((App) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(App other) {
                // The default instance has nothing to merge, so it is skipped. This is an identity
                // test: an equal but separate empty App goes on and still merges its unknown
                // fields.
                if (other == App.getDefaultInstance()) {
                    return this;
                }
                // Only non-empty strings overwrite this builder, so merging can never reset a
                // field to "". The raw field is copied in whatever form other holds it.
                if (!other.getId().isEmpty()) {
                    id_ = other.id_;
                    onChanged();
                }
                if (!other.getName().isEmpty()) {
                    name_ = other.name_;
                    onChanged();
                }
                if (!other.getPackageName().isEmpty()) {
                    packageName_ = other.packageName_;
                    onChanged();
                }
                if (!other.getVersion().isEmpty()) {
                    version_ = other.version_;
                    onChanged();
                }
                if (!other.getChannel().isEmpty()) {
                    channel_ = other.channel_;
                    onChanged();
                }
                if (!other.getSdkVersion().isEmpty()) {
                    sdkVersion_ = other.sdkVersion_;
                    onChanged();
                }
                // Unknown fields are merged after the known ones. onChanged runs even if nothing
                // was copied.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * On a parse failure, the finally block merges whatever was parsed before the
             * exception propagates. The builder can therefore hold partial data after a throw.
             */
            @Override
            public Builder mergeFrom(
                    v input,
                    as extensionRegistry) {
                try {
                    App parsedMessage = null;
                    try {
                        parsedMessage = App.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (bl e) {
                        parsedMessage = (App) e.a();
                        throw e.b();
                    } finally {
                        // Keep whatever was parsed before a failure.
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                } catch (Throwable thrown) {
                    // rethrow$ passes any Throwable on unchanged, including the checked bl, even
                    // though this signature declares none.
                    throw rethrow$(thrown);
                }
            }

            /**
             * Converts the s form to a String once and stores it back, so repeated calls do not
             * decode again.
             */
            public String getId() {
                Object ref = id_;
                if (!(ref instanceof String)) {
                    s bs = (s) ref;
                    String s = bs.g();
                    id_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Converts a String to the s form and caches it. The field keeps flipping form as the
             * two getters alternate.
             */
            public s
            getIdBytes() {
                Object ref = id_;
                if (ref instanceof String) {
                    s b =
                            s.a((String) ref);
                    id_ = b;
                    return b;
                } else {
                    return (s) ref;
                }
            }

            /**
             * Null is rejected with NullPointerException. An empty string is accepted and counts
             * as unset when merging.
             */
            public Builder setId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                id_ = value;
                onChanged();
                return this;
            }

            public Builder clearId() {

                // Resets to the default instance's value, the same "" that clear() assigns.
                id_ = getDefaultInstance().getId();
                onChanged();
                return this;
            }

            public Builder setIdBytes(
                    s value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Byte input is checked with checkByteStringIsUtf8 before it is stored, so a later
                // getId can decode it.
                checkByteStringIsUtf8(value);

                id_ = value;
                onChanged();
                return this;
            }

            public String getName() {
                Object ref = name_;
                if (!(ref instanceof String)) {
                    s bs = (s) ref;
                    String s = bs.g();
                    name_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public s
            getNameBytes() {
                Object ref = name_;
                if (ref instanceof String) {
                    s b =
                            s.a((String) ref);
                    name_ = b;
                    return b;
                } else {
                    return (s) ref;
                }
            }

            public Builder setName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                name_ = value;
                onChanged();
                return this;
            }

            public Builder clearName() {

                name_ = getDefaultInstance().getName();
                onChanged();
                return this;
            }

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

            public String getPackageName() {
                Object ref = packageName_;
                if (!(ref instanceof String)) {
                    s bs = (s) ref;
                    String s = bs.g();
                    packageName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public s
            getPackageNameBytes() {
                Object ref = packageName_;
                if (ref instanceof String) {
                    s b =
                            s.a((String) ref);
                    packageName_ = b;
                    return b;
                } else {
                    return (s) ref;
                }
            }

            public Builder setPackageName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                packageName_ = value;
                onChanged();
                return this;
            }

            public Builder clearPackageName() {

                packageName_ = getDefaultInstance().getPackageName();
                onChanged();
                return this;
            }

            public Builder setPackageNameBytes(
                    s value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                packageName_ = value;
                onChanged();
                return this;
            }

            public String getVersion() {
                Object ref = version_;
                if (!(ref instanceof String)) {
                    s bs = (s) ref;
                    String s = bs.g();
                    version_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public s
            getVersionBytes() {
                Object ref = version_;
                if (ref instanceof String) {
                    s b =
                            s.a((String) ref);
                    version_ = b;
                    return b;
                } else {
                    return (s) ref;
                }
            }

            public Builder setVersion(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                version_ = value;
                onChanged();
                return this;
            }

            public Builder clearVersion() {

                version_ = getDefaultInstance().getVersion();
                onChanged();
                return this;
            }

            public Builder setVersionBytes(
                    s value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                version_ = value;
                onChanged();
                return this;
            }

            public String getChannel() {
                Object ref = channel_;
                if (!(ref instanceof String)) {
                    s bs = (s) ref;
                    String s = bs.g();
                    channel_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public s
            getChannelBytes() {
                Object ref = channel_;
                if (ref instanceof String) {
                    s b =
                            s.a((String) ref);
                    channel_ = b;
                    return b;
                } else {
                    return (s) ref;
                }
            }

            public Builder setChannel(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                channel_ = value;
                onChanged();
                return this;
            }

            public Builder clearChannel() {

                channel_ = getDefaultInstance().getChannel();
                onChanged();
                return this;
            }

            public Builder setChannelBytes(
                    s value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                channel_ = value;
                onChanged();
                return this;
            }

            public String getSdkVersion() {
                Object ref = sdkVersion_;
                if (!(ref instanceof String)) {
                    s bs = (s) ref;
                    String s = bs.g();
                    sdkVersion_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public s
            getSdkVersionBytes() {
                Object ref = sdkVersion_;
                if (ref instanceof String) {
                    s b =
                            s.a((String) ref);
                    sdkVersion_ = b;
                    return b;
                } else {
                    return (s) ref;
                }
            }

            public Builder setSdkVersion(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                sdkVersion_ = value;
                onChanged();
                return this;
            }

            public Builder clearSdkVersion() {

                sdkVersion_ = getDefaultInstance().getSdkVersion();
                onChanged();
                return this;
            }

            public Builder setSdkVersionBytes(
                    s value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                sdkVersion_ = value;
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(
                    final ec unknownFields) {
                // Uses the Proto3 variant of setting unknown fields, matching
                // parseUnknownFieldProto3 in the parser.
                return super.setUnknownFieldsProto3(unknownFields);
            }

            public final Builder mergeUnknownFields(
                    final ec unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final boolean isInitialized() {
                // App has no required fields, so a builder is always initialized and build's check
                // cannot fail on its account.
                return true;
            }

            // Rethrows a checked exception without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                // T is inferred as RuntimeException at the call site, and the cast is erased at
                // run time, so the original throwable is thrown as is. The return type only lets
                // callers write "throw rethrow$(...)". This method never returns.
                throw (T) thrown;
            }

        }

    }

    /**
     * Read view shared by App and its Builder. Every string field is offered both as a String and
     * in its s form.
     */
    public interface AppOrBuilder extends
            cc {

        String getId();

        s
        getIdBytes();

        String getName();

        s
        getNameBytes();

        String getPackageName();

        s
        getPackageNameBytes();

        String getVersion();

        s
        getVersionBytes();

        String getChannel();

        s
        getChannelBytes();

        String getSdkVersion();

        s
        getSdkVersionBytes();
    }

    public static final class Location extends
            be
            implements LocationOrBuilder {

        private byte memoizedIsInitialized = -1;

        /**
         * Used by builders. Field values are assigned by the caller after construction.
         */
        private Location(be.a_2<?> builder) {
            super(builder);
        }

        /**
         * Sets the empty defaults used both by DEFAULT_INSTANCE and before stream parsing.
         */
        private Location() {
            ip_ = "";
            country_ = "";
            countryId_ = "";
            province_ = "";
            provinceId_ = "";
            city_ = "";
            cityId_ = "";
        }

        @Override
        public final ec getUnknownFields() {
            return unknownFields;
        }

        private Location(
                v input,
                as extensionRegistry)
                throws bl {
            // this() runs first, so every field starts as "" and any field missing from the input
            // keeps that empty value. A null registry is rejected before anything is read.
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            ec.a_2 unknownFields =
                    ec.a();
            try {
                boolean done = false;
                while (!done) {
                    // Tag 0 means the input is exhausted. Any other tag is the field number times
                    // 8 plus the wire type, so 10 = 1*8+2 is field 1 (ip) as a length-delimited
                    // string, and 58 = 7*8+2 is field 7 (cityId).
                    int tag = input.a();
                    // The default label sits before the cases, but Java picks a case by value, not
                    // by position, so default runs only for tags not listed below.
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Tags that match no known field are kept in unknownFields, not
                            // dropped. If the helper returns false, parsing stops as if the input
                            // had ended.
                            if (!parseUnknownFieldProto3(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            String s = input.m();

                            ip_ = s;
                            break;
                        }
                        case 18: {
                            String s = input.m();

                            country_ = s;
                            break;
                        }
                        case 26: {
                            String s = input.m();

                            countryId_ = s;
                            break;
                        }
                        case 34: {
                            String s = input.m();

                            province_ = s;
                            break;
                        }
                        case 42: {
                            String s = input.m();

                            provinceId_ = s;
                            break;
                        }
                        case 50: {
                            String s = input.m();

                            city_ = s;
                            break;
                        }
                        case 58: {
                            String s = input.m();

                            cityId_ = s;
                            break;
                        }
                    }
                }
            } catch (bl e) {
                // Rethrown with this half-filled object passed along, so a caller can still reach
                // the fields read before the failure.
                throw e.a(this);
            } catch (java.io.IOException e) {
                // Plain I/O failures are wrapped in bl so callers only need to handle one parse
                // exception type.
                throw new bl(
                        e).a(this);
            } finally {
                // This runs on success and on failure, so the unknown fields read so far are
                // installed even when an exception leaves this constructor.
                this.unknownFields = unknownFields.a();
                makeExtensionsImmutable();
            }
        }

        /**
         * Each constant is the number in that field's tag: tag = number * 8 + 2. For example,
         * CITY_ID 7 gives tag 58.
         */
        public static final int IP_FIELD_NUMBER = 1;
        /**
         * Each string field holds either a String or an s, and the two getters swap it to
         * whichever form was asked for last. volatile makes the swapped reference visible to other
         * threads. A race between two readers only repeats the conversion.
         */
        private volatile Object ip_;

        public static final int COUNTRY_FIELD_NUMBER = 2;
        private volatile Object country_;

        public static final int COUNTRY_ID_FIELD_NUMBER = 3;
        private volatile Object countryId_;

        public static final int PROVINCE_FIELD_NUMBER = 4;
        private volatile Object province_;

        public static final int PROVINCE_ID_FIELD_NUMBER = 5;
        private volatile Object provinceId_;

        public static final int CITY_FIELD_NUMBER = 6;
        private volatile Object city_;

        public static final int CITY_ID_FIELD_NUMBER = 7;
        private volatile Object cityId_;

        public static final y.a_2
        getDescriptor() {
            return Base.internal_static_shared_Location_descriptor;
        }

        @Override
        protected be.g internalGetFieldAccessorTable() {
            return Base.internal_static_shared_Location_fieldAccessorTable
                    .a(Location.class, Base.Location.Builder.class);
        }

        /**
         * Returns the String form, converting from s at most once. The result is stored back so
         * later calls take the fast path.
         */
        public String getIp() {
            Object ref = ip_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                s bs =
                        (s) ref;
                String s = bs.g();
                ip_ = s;
                return s;
            }
        }

        /**
         * Reverse of getIp. After this call the field holds the s form, so the next getIp converts
         * again.
         */
        public s
        getIpBytes() {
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

        public String getCountry() {
            Object ref = country_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                s bs =
                        (s) ref;
                String s = bs.g();
                country_ = s;
                return s;
            }
        }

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

        public String getCountryId() {
            Object ref = countryId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                s bs =
                        (s) ref;
                String s = bs.g();
                countryId_ = s;
                return s;
            }
        }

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

        public String getProvince() {
            Object ref = province_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                s bs =
                        (s) ref;
                String s = bs.g();
                province_ = s;
                return s;
            }
        }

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

        public String getProvinceId() {
            Object ref = provinceId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                s bs =
                        (s) ref;
                String s = bs.g();
                provinceId_ = s;
                return s;
            }
        }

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

        public String getCity() {
            Object ref = city_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                s bs =
                        (s) ref;
                String s = bs.g();
                city_ = s;
                return s;
            }
        }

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

        public String getCityId() {
            Object ref = cityId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                s bs =
                        (s) ref;
                String s = bs.g();
                cityId_ = s;
                return s;
            }
        }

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

        public final boolean isInitialized() {
            // -1 means not yet computed and 1 means initialized. The result is cached so the check
            // runs only once per instance.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            // Location has no required fields, so the first check always ends in true.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(w output)
                throws IOException {
            // Fields are written in ascending field number, 1 to 7, with unknown fields last. Each
            // guard calls a getBytes method, which leaves that field in its s form.
            if (!getIpBytes().c()) {
                be.writeString(output, 1, ip_);
            }
            if (!getCountryBytes().c()) {
                be.writeString(output, 2, country_);
            }
            if (!getCountryIdBytes().c()) {
                be.writeString(output, 3, countryId_);
            }
            if (!getProvinceBytes().c()) {
                be.writeString(output, 4, province_);
            }
            if (!getProvinceIdBytes().c()) {
                be.writeString(output, 5, provinceId_);
            }
            if (!getCityBytes().c()) {
                be.writeString(output, 6, city_);
            }
            if (!getCityIdBytes().c()) {
                be.writeString(output, 7, cityId_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize of -1 means the size has not been computed yet. After the first call
            // the cached value is returned unchanged.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            // The guards and field numbers here must match writeTo exactly. Otherwise the computed
            // size disagrees with the bytes actually written.
            size = 0;
            if (!getIpBytes().c()) {
                size += be.computeStringSize(1, ip_);
            }
            if (!getCountryBytes().c()) {
                size += be.computeStringSize(2, country_);
            }
            if (!getCountryIdBytes().c()) {
                size += be.computeStringSize(3, countryId_);
            }
            if (!getProvinceBytes().c()) {
                size += be.computeStringSize(4, province_);
            }
            if (!getProvinceIdBytes().c()) {
                size += be.computeStringSize(5, provinceId_);
            }
            if (!getCityBytes().c()) {
                size += be.computeStringSize(6, city_);
            }
            if (!getCityIdBytes().c()) {
                size += be.computeStringSize(7, cityId_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Shared instance with every field set to "". Builders compare against it by identity.
         */
        private static final Location DEFAULT_INSTANCE = new Location();

        /**
         * Every parse goes through the stream constructor above. A failure still reports the
         * fields read so far.
         */
        private static final cn<Location> PARSER = new com.google.protobuf.c<Location>() {
            @Override
            public Location parsePartialFrom(
                    v input,
                    as extensionRegistry)
                    throws bl {
                return new Location(input, extensionRegistry);
            }
        };

        private static final long serialVersionUID = 0L;
    }

    /**
     * Read view of Location. Every string field is offered both as a String and in its s form.
     */
    public interface LocationOrBuilder extends cc {

        String getIp();

        s
        getIpBytes();

        String getCountry();

        s
        getCountryBytes();

        String getCountryId();

        s
        getCountryIdBytes();

        String getProvince();

        s
        getProvinceBytes();

        String getProvinceId();

        s
        getProvinceIdBytes();

        String getCity();

        s
        getCityBytes();

        String getCityId();

        s
        getCityIdBytes();
    }

      private static final y.a_2
      internal_static_shared_App_descriptor;
      private static final
      be.g internal_static_shared_App_fieldAccessorTable;
      private static final y.a_2
      internal_static_shared_Location_descriptor;
      private static final
      be.g internal_static_shared_Location_fieldAccessorTable;

}
