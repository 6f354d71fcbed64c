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

    private static final y.a_2 internal_static_shared_CurrTimestamp_descriptor;
    private static final be.g internal_static_shared_CurrTimestamp_fieldAccessorTable;

    public static final class AdData extends be implements AdDataOrBuilder {
        private volatile Object adEntityType_;
        /**
         * Builder that keeps each string field in whichever of its two forms was last set or read.
         */
        public static final class Builder extends be.a_2<Builder> implements AdDataOrBuilder {
            private Object adEntityType_ = "";
            private Object adPositionId_ = "";
            private Object adAlogId_ = "";
            private Object saleType_ = "";
            private Object chargeType_ = "";

            public Builder setAdEntityType(String value) {
                // Null is refused. Each string field in this builder starts at "".
                if (value == null) {
                    throw new NullPointerException();
                }
                this.adEntityType_ = value;
                onChanged();
                return this;
            }

            public Builder clearAdEntityType() {
                // Resets to whatever the default instance reports, so the default value has a
                // single source.
                this.adEntityType_ = AdData.getDefaultInstance().getAdEntityType();
                this.onChanged();
                return this;
            }

            public Builder setAdEntityTypeBytes(s value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    // Bytes that are not valid UTF-8 throw here, before the field is touched, so
                    // the previous value stays.
                    AdData.checkByteStringIsUtf8(value);
                    this.adEntityType_ = value;
                    this.onChanged();
                    return this;
                }
            }

            /**
             * The field holds either a String or an s value. Reading it as a String replaces the
             * stored value with the String form, so the next call returns it without converting
             * again.
             */
            public String getAdPositionId() {
                Object ref = this.adPositionId_;
                if (!(ref instanceof String)) {
                    s bs = (s) ref;
                    String s = bs.g();
                    this.adPositionId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * This is the reverse of getAdPositionId: after this call the field holds the s form
             * until a String getter runs again.
             */
            public s getAdPositionIdBytes() {
                Object ref = this.adPositionId_;
                if (ref instanceof String) {
                    s b = s.a((String) ref);
                    this.adPositionId_ = b;
                    return b;
                } else {
                    return (s) ref;
                }
            }

            public Builder setAdPositionId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.adPositionId_ = value;
                onChanged();
                return this;
            }

            public Builder clearAdPositionId() {
                this.adPositionId_ = AdData.getDefaultInstance().getAdPositionId();
                this.onChanged();
                return this;
            }

            public Builder setAdPositionIdBytes(s value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AdData.checkByteStringIsUtf8(value);
                    this.adPositionId_ = value;
                    this.onChanged();
                    return this;
                }
            }
            /**
             * Same caching as getAdPositionId: the stored value switches to the String form.
             */
            public String getAdAlogId() {
                Object ref = this.adAlogId_;
                if (!(ref instanceof String)) {
                    s bs = (s) ref;
                    String s = bs.g();
                    this.adAlogId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public s getAdAlogIdBytes() {
                Object ref = this.adAlogId_;
                if (ref instanceof String) {
                    s b = s.a((String) ref);
                    this.adAlogId_ = b;
                    return b;
                } else {
                    return (s) ref;
                }
            }

            public Builder setAdAlogId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.adAlogId_ = value;
                onChanged();
                return this;
            }

            public Builder clearAdAlogId() {
                this.adAlogId_ = AdData.getDefaultInstance().getAdAlogId();
                this.onChanged();
                return this;
            }

            public Builder setAdAlogIdBytes(s value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AdData.checkByteStringIsUtf8(value);
                    this.adAlogId_ = value;
                    this.onChanged();
                    return this;
                }
            }
            /**
             * Same caching as getAdPositionId.
             */
            public String getSaleType() {
                Object ref = this.saleType_;
                if (!(ref instanceof String)) {
                    s bs = (s) ref;
                    String s = bs.g();
                    this.saleType_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public s getSaleTypeBytes() {
                Object ref = this.saleType_;
                if (ref instanceof String) {
                    s b = s.a((String) ref);
                    this.saleType_ = b;
                    return b;
                } else {
                    return (s) ref;
                }
            }

            public Builder setSaleType(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.saleType_ = value;
                onChanged();
                return this;
            }

            public Builder clearSaleType() {
                this.saleType_ = AdData.getDefaultInstance().getSaleType();
                this.onChanged();
                return this;
            }

            public Builder setSaleTypeBytes(s value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AdData.checkByteStringIsUtf8(value);
                    this.saleType_ = value;
                    this.onChanged();
                    return this;
                }
            }
            /**
             * Same caching as getAdPositionId.
             */
            public String getChargeType() {
                Object ref = this.chargeType_;
                if (!(ref instanceof String)) {
                    s bs = (s) ref;
                    String s = bs.g();
                    this.chargeType_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public s getChargeTypeBytes() {
                Object ref = this.chargeType_;
                if (ref instanceof String) {
                    s b = s.a((String) ref);
                    this.chargeType_ = b;
                    return b;
                } else {
                    return (s) ref;
                }
            }

            public Builder setChargeType(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.chargeType_ = value;
                onChanged();
                return this;
            }

            public Builder clearChargeType() {
                this.chargeType_ = AdData.getDefaultInstance().getChargeType();
                this.onChanged();
                return this;
            }

            public Builder setChargeTypeBytes(s value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AdData.checkByteStringIsUtf8(value);
                    this.chargeType_ = value;
                    this.onChanged();
                    return this;
                }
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

            // Rethrows any throwable, checked ones included, without declaring it.
            private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        private volatile Object adPositionId_;
        private volatile Object adAlogId_;
        private volatile Object saleType_;
        private volatile Object chargeType_;

    }

    public interface AdDataOrBuilder extends cc {
        String getAdId();

        s getAdIdBytes();

        String getAdType();

        s getAdTypeBytes();

        String getAdIdeaId();

        s getAdIdeaIdBytes();

        String getAdOwnerId();

        s getAdOwnerIdBytes();

        String getAdJoinId();

        s getAdJoinIdBytes();

        String getAdStyleId();

        s getAdStyleIdBytes();

        String getAdNetworkId();

        s getAdNetworkIdBytes();

        String getAdEntityType();

        s getAdEntityTypeBytes();

        float getAdScore();

        int getAdCost();

        String getAdLoadType();

        s getAdLoadTypeBytes();

        String getAdPositionId();

        s getAdPositionIdBytes();

        String getAdAlogId();

        s getAdAlogIdBytes();

        String getSaleType();

        s getSaleTypeBytes();

        String getChargeType();

        s getChargeTypeBytes();
    }
    /**
     * Message with two int times, server as field 1 and device as field 2. It is immutable once
     * built.
     */
    public static final class CurrTimestamp extends be
            implements CurrTimestampOrBuilder {
        private static final long serialVersionUID = 0L;
        /**
         * These numbers must match the tags in the parsing constructor (8 and 16) and the numbers
         * used in writeTo and getSerializedSize.
         */
        public static final int SERVER_TIME_FIELD_NUMBER = 1;
        private int serverTime_;
        public static final int DEVICE_TIME_FIELD_NUMBER = 2;
        private int deviceTime_;
        private byte memoizedIsInitialized;
        private static final CurrTimestamp DEFAULT_INSTANCE;
        private static final cn<CurrTimestamp> PARSER;

        /**
         * Starts with the initialization state unknown (-1), and isInitialized fills it in on
         * first use.
         */
        private CurrTimestamp(be.a_2<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private CurrTimestamp() {
            this.memoizedIsInitialized = -1;
            this.serverTime_ = 0;
            this.deviceTime_ = 0;
        }

        public final ec getUnknownFields() {
            return this.unknownFields;
        }
        private CurrTimestamp(v input, as extensionRegistry) {
            this();
            try {
                // A null registry is refused before any input is read.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                ec.a_2 unknownFields = ec.a();
                boolean done = false;

                try {
                    while (!done) {
                        int tag = input.a();
                        // Tag 8 is field 1 with wire type 0, since (1 << 3) | 0 = 8, and 16 is
                        // field 2 the same way, since (2 << 3) | 0 = 16. A change of field number
                        // has to change the tag here as well.
                        switch (tag) {
                            // A tag of 0 ends the loop. No valid field has number 0.
                            case 0:
                                done = true;
                                break;
                            case 8:
                                this.serverTime_ = input.q();
                                break;
                            case 16:
                                this.deviceTime_ = input.q();
                                break;
                            default:
                                // Any other tag is kept among the unknown fields, so it is written
                                // back out by writeTo. A false result stops reading.
                                if (!this.parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    }
                } catch (bl e) {
                    throw e.a(this);
                } catch (IOException e) {
                    throw (new bl(e)).a(this);
                } finally {
                    // This runs on failure as well, so the message passed into the thrown error
                    // already carries the unknown fields read up to that point.
                    this.unknownFields = unknownFields.a();
                    this.makeExtensionsImmutable();
                }
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        public static final y.a_2 getDescriptor() {
            return internal_static_shared_CurrTimestamp_descriptor;
        }

        protected be.g internalGetFieldAccessorTable() {
            return internal_static_shared_CurrTimestamp_fieldAccessorTable.a(CurrTimestamp.class, CurrTimestamp.Builder.class);
        }

        public int getServerTime() {
            return this.serverTime_;
        }

        public int getDeviceTime() {
            return this.deviceTime_;
        }

        public final boolean isInitialized() {
            // -1 means unknown. The first call stores 1, so later calls return at once.
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(w output) throws IOException {
            // Zero is never written, as proto3 treats it as the default. A time set to 0 therefore
            // reads back the same as one never set.
            if (this.serverTime_ != 0) {
                output.c(1, this.serverTime_);
            }

            if (this.deviceTime_ != 0) {
                output.c(2, this.deviceTime_);
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            // -1 means not yet computed. The message does not change after it is built, so the
            // first result is reused on every later call.
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                // These conditions must stay in step with writeTo, or the cached size will
                // disagree with the bytes actually written.
                if (this.serverTime_ != 0) {
                    size += w.i(1, this.serverTime_);
                }

                if (this.deviceTime_ != 0) {
                    size += w.i(2, this.deviceTime_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof CurrTimestamp)) {
                return super.equals(obj);
            } else {
                CurrTimestamp other = (CurrTimestamp)obj;
                // Unknown fields take part, so two timestamps with equal times but different
                // unrecognized data are not equal.
                return this.getServerTime() == other.getServerTime()
                        && this.getDeviceTime() == other.getDeviceTime()
                        && this.unknownFields.equals(other.unknownFields);
            }
        }

        public int hashCode() {
            // 0 doubles as "not computed", so a hash that really comes out as 0 is recomputed on
            // every call.
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 41;
            // Each field mixes in its number and then its value, so the order matters. With server
            // 5 and device 0, the values 1, 5, 2, 0 are mixed in that order, and swapping the two
            // times gives a different hash.
            hash = hash * 19 + getDescriptor().hashCode();
            hash = hash * 37 + 1;
            hash = hash * 53 + this.getServerTime();
            hash = hash * 37 + 2;
            hash = hash * 53 + this.getDeviceTime();
            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static CurrTimestamp parseFrom(ByteBuffer data) {
            return PARSER.parseFrom(data);
        }

        public static CurrTimestamp parseFrom(ByteBuffer data, as extensionRegistry) {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CurrTimestamp parseFrom(s data) {
            return (CurrTimestamp)PARSER.parseFrom(data);
        }

        public static CurrTimestamp parseFrom(s data, as extensionRegistry) {
            return (CurrTimestamp)PARSER.parseFrom(data, extensionRegistry);
        }

        public static CurrTimestamp parseFrom(byte[] data) {
            return (CurrTimestamp)PARSER.parseFrom(data);
        }

        public static CurrTimestamp parseFrom(byte[] data, as extensionRegistry) {
            return (CurrTimestamp)PARSER.parseFrom(data, extensionRegistry);
        }

        public static CurrTimestamp parseFrom(InputStream input) throws IOException {
            return (CurrTimestamp)be.parseWithIOException(PARSER, input);
        }

        public static CurrTimestamp parseFrom(InputStream input, as extensionRegistry) throws IOException {
            return (CurrTimestamp)be.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads one length-prefixed message, so several messages can be read in turn from the same
         * stream.
         */
        public static CurrTimestamp parseDelimitedFrom(InputStream input) throws IOException {
            return (CurrTimestamp)be.parseDelimitedWithIOException(PARSER, input);
        }

        public static CurrTimestamp parseDelimitedFrom(InputStream input, as extensionRegistry) throws IOException {
            return (CurrTimestamp)be.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static CurrTimestamp parseFrom(v input) throws IOException {
            return (CurrTimestamp)be.parseWithIOException(PARSER, input);
        }

        public static CurrTimestamp parseFrom(v input, as extensionRegistry) throws IOException {
            return (CurrTimestamp)be.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public CurrTimestamp.Builder newBuilderForType() {
            return newBuilder();
        }

        public static CurrTimestamp.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static CurrTimestamp.Builder newBuilder(CurrTimestamp prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public CurrTimestamp.Builder toBuilder() {
            // The default instance has nothing to copy, so a plain new builder is enough.
            return this == DEFAULT_INSTANCE ? new CurrTimestamp.Builder() : (new CurrTimestamp.Builder()).mergeFrom(this);
        }

        protected CurrTimestamp.Builder newBuilderForType(be.b parent) {
            CurrTimestamp.Builder builder = new CurrTimestamp.Builder(parent);
            return builder;
        }

        public static CurrTimestamp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static cn<CurrTimestamp> parser() {
            return PARSER;
        }

        public cn<CurrTimestamp> getParserForType() {
            return PARSER;
        }

        public CurrTimestamp getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        // Rethrows any throwable, checked ones included, without declaring it.
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }

        static {
            // DEFAULT_INSTANCE comes from the no-arg constructor, so both times are 0. The parser
            // builds a fresh message on each call through the parsing constructor.
            DEFAULT_INSTANCE = new CurrTimestamp();
            PARSER = new com.google.protobuf.c<CurrTimestamp>() {
                public CurrTimestamp parsePartialFrom(v input, as extensionRegistry) {
                    return new CurrTimestamp(input, extensionRegistry);
                }
            };
        }

        /**
         * Mutable builder for CurrTimestamp. Every setter calls onChanged and returns this so
         * calls can be chained.
         */
        public static final class Builder extends be.a_2<CurrTimestamp.Builder> implements CurrTimestampOrBuilder {
            private int serverTime_;
            private int deviceTime_;

            public by.a_2 clone() {
                return clone_2();
            }

            public static final y.a_2 getDescriptor() {
                return internal_static_shared_CurrTimestamp_descriptor;
            }

            protected be.g internalGetFieldAccessorTable() {
                return internal_static_shared_CurrTimestamp_fieldAccessorTable.a(CurrTimestamp.class, CurrTimestamp.Builder.class);
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(be.b parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (be.alwaysUseFieldBuilders) {
                }

            }

            /**
             * Resets both times to 0, the same values a fresh builder and the default instance
             * hold.
             */
            public CurrTimestamp.Builder clear() {
                super.clear();
                this.serverTime_ = 0;
                this.deviceTime_ = 0;
                return this;
            }

            public y.a_2 getDescriptorForType() {
                return internal_static_shared_CurrTimestamp_descriptor;
            }

            public CurrTimestamp getDefaultInstanceForType() {
                return CurrTimestamp.getDefaultInstance();
            }

            /**
             * Throws only when the built message reports itself as not initialized.
             */
            public CurrTimestamp build() {
                CurrTimestamp result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public CurrTimestamp buildPartial() {
                // The int values are copied into a new message, so later changes to this builder
                // do not reach it.
                CurrTimestamp result = new CurrTimestamp(this);
                result.serverTime_ = this.serverTime_;
                result.deviceTime_ = this.deviceTime_;
                this.onBuilt();
                return result;
            }

            public CurrTimestamp.Builder clone_2() {
                return (Builder)super.clone_2();
            }

            public CurrTimestamp.Builder setField(y.f field, Object value) {
                return (Builder)super.setField(field, value);
            }

            public CurrTimestamp.Builder clearField(y.f field) {
                return (Builder)super.clearField(field);
            }

            public CurrTimestamp.Builder clearOneof(y.j oneof) {
                return (Builder)super.clearOneof(oneof);
            }

            public CurrTimestamp.Builder setRepeatedField(y.f field, int index, Object value) {
                return (Builder)super.setRepeatedField(field, index, value);
            }

            public CurrTimestamp.Builder addRepeatedField(y.f field, Object value) {
                return (Builder)super.addRepeatedField(field, value);
            }

            /**
             * A CurrTimestamp argument takes the field-by-field merge below. Any other message
             * goes through the generic merge.
             */
            public CurrTimestamp.Builder mergeFrom(by other) {
                if (other instanceof CurrTimestamp) {
                    return this.mergeFrom((CurrTimestamp)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public CurrTimestamp.Builder mergeFrom(CurrTimestamp other) {
                // The default instance holds only zeros, so merging it would change nothing.
                if (other == CurrTimestamp.getDefaultInstance()) {
                    return this;
                } else {
                    // Only non-zero values are copied, matching writeTo. Merging can therefore
                    // never reset a time back to 0.
                    if (other.getServerTime() != 0) {
                        this.setServerTime(other.getServerTime());
                    }

                    if (other.getDeviceTime() != 0) {
                        this.setDeviceTime(other.getDeviceTime());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public CurrTimestamp.Builder mergeFrom(v input, as extensionRegistry) {
                try {
                    CurrTimestamp parsedMessage = null;

                    try {
                        parsedMessage = (CurrTimestamp)CurrTimestamp.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (bl e) {
                        // Whatever message the error yields is merged in the finally block before
                        // the exception leaves. Fields read before a failure stay in this builder
                        // even though the call throws.
                        parsedMessage = (CurrTimestamp)e.a();
                        throw e.b();
                    } finally {
                        if (parsedMessage != null) {
                            this.mergeFrom(parsedMessage);
                        }

                    }

                    return this;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            public int getServerTime() {
                return this.serverTime_;
            }

            /**
             * Any int is accepted, 0 included, but a 0 is left out when the message is written.
             */
            public CurrTimestamp.Builder setServerTime(int value) {
                this.serverTime_ = value;
                this.onChanged();
                return this;
            }

            public CurrTimestamp.Builder clearServerTime() {
                this.serverTime_ = 0;
                this.onChanged();
                return this;
            }

            public int getDeviceTime() {
                return this.deviceTime_;
            }

            public CurrTimestamp.Builder setDeviceTime(int value) {
                this.deviceTime_ = value;
                this.onChanged();
                return this;
            }

            public CurrTimestamp.Builder clearDeviceTime() {
                this.deviceTime_ = 0;
                this.onChanged();
                return this;
            }

            public final CurrTimestamp.Builder setUnknownFields(ec unknownFields) {
                return (Builder)super.setUnknownFieldsProto3(unknownFields);
            }

            public final CurrTimestamp.Builder mergeUnknownFields(ec unknownFields) {
                return (Builder)super.mergeUnknownFields(unknownFields);
            }

            public final boolean isInitialized() {
                return true;
            }

            // Rethrows any throwable, checked ones included, without declaring it.
            private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
    public interface CurrTimestampOrBuilder extends cc {
        int getServerTime();
        int getDeviceTime();
    }
}
