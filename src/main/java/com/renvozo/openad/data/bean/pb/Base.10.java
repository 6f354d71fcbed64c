package com.renvozo.openad.data.bean.pb;
import com.google.protobuf.as;
import com.google.protobuf.be;
import com.google.protobuf.bl;
import com.google.protobuf.by;
import com.google.protobuf.cc;
import com.google.protobuf.cn;
import com.google.protobuf.s;
import com.google.protobuf.v;
import com.google.protobuf.y;

import java.io.IOException;
import java.io.InputStream;

public final class Base {
    /**
     * The descriptor and the field accessor table are static, so every builder shares them through
     * getDescriptor and internalGetFieldAccessorTable.
     */
    private static final y.a_2 internal_static_shared_AdData_descriptor;
    private static final be.g internal_static_shared_AdData_fieldAccessorTable;

    /**
     * Both AdData and its Builder implement this interface, so code that only reads fields can
     * accept either. Each string field has a String getter and an s getter.
     */
    public interface AdDataOrBuilder extends cc {
        String getAdAlogId();

        s getAdAlogIdBytes();

        int getAdCost();

        String getAdEntityType();

        s getAdEntityTypeBytes();

        String getAdId();

        s getAdIdBytes();

        String getAdIdeaId();

        s getAdIdeaIdBytes();

        String getAdJoinId();

        s getAdJoinIdBytes();

        String getAdLoadType();

        s getAdLoadTypeBytes();

        String getAdNetworkId();

        s getAdNetworkIdBytes();

        String getAdOwnerId();

        s getAdOwnerIdBytes();

        String getAdPositionId();

        s getAdPositionIdBytes();

        float getAdScore();

        String getAdStyleId();

        s getAdStyleIdBytes();

        String getAdType();

        s getAdTypeBytes();

        String getChargeType();

        s getChargeTypeBytes();

        String getSaleType();

        s getSaleTypeBytes();
    }

    public static final class AdData extends be implements AdDataOrBuilder {
        /**
         * This is the shared empty message. toBuilder and mergeFrom compare against it by
         * identity, not by content.
         */
        private static final AdData DEFAULT_INSTANCE = new AdData();
        /**
         * Every static parse method routes through this one parser, and each parse produces a new
         * message.
         */
        private static final cn<AdData> PARSER = new com.google.protobuf.c<AdData>() {
            @Override
            public AdData parsePartialFrom(v input, as extensionRegistry) {
                return new AdData(input, extensionRegistry);
            }
        };
        /**
         * These fields are volatile, so a write to them by one thread is visible to other threads.
         */
        private volatile Object adAlogId_;
        private int adCost_;
        private volatile Object adEntityType_;
        private volatile Object adId_;
        private volatile Object adIdeaId_;
        private volatile Object adJoinId_;
        private volatile Object adLoadType_;
        private volatile Object adNetworkId_;
        private volatile Object adOwnerId_;
        private volatile Object adPositionId_;
        private float adScore_;
        private volatile Object adStyleId_;
        private volatile Object adType_;
        private volatile Object chargeType_;
        private volatile Object saleType_;

        public static AdData parseFrom(InputStream input) throws IOException {
            return be.parseWithIOException(PARSER, input);
        }

        public static AdData parseFrom(InputStream input, as extensionRegistry) throws IOException {
            return be.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * The stream must carry a length prefix before each message, so several messages can be
         * read back to back from one stream.
         */
        public static AdData parseDelimitedFrom(InputStream input) throws IOException {
            return be.parseDelimitedWithIOException(PARSER, input);
        }

        public static AdData parseDelimitedFrom(InputStream input, as extensionRegistry) throws IOException {
            return be.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static AdData parseFrom(v input) throws IOException {
            return be.parseWithIOException(PARSER, input);
        }

        public static AdData parseFrom(v input, as extensionRegistry) throws IOException {
            return be.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(AdData prototype) {
            // The prototype's non-default fields are merged into a fresh builder, following the
            // rules in mergeFrom(AdData).
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // A builder made from the default instance starts empty instead of merging. Merging
            // the default would return straight away anyway.
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(be.b parent) {
            return new Builder(parent);
        }

        public static AdData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static cn<AdData> parser() {
            return PARSER;
        }

        @Override
        public cn<AdData> getParserForType() {
            return PARSER;
        }

        @Override
        public AdData getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        // Rethrows any throwable without the caller having to declare it.
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            // The cast to T is unchecked and erased, so the throwable is thrown exactly as it came
            // in. The RuntimeException return type only lets callers write "throw rethrow$(...)"
            // so the compiler sees the branch end.
            throw (T) thrown;
        }

        /**
         * The builder's fields are plain rather than volatile, so a builder shared across threads
         * gets no visibility guarantee.
         */
        public static final class Builder extends be.a_2<Builder> implements AdDataOrBuilder {
            private Object adAlogId_;
            private int adCost_;
            private Object adEntityType_;
            private Object adId_;
            private Object adIdeaId_;
            private Object adJoinId_;
            private Object adLoadType_;
            private Object adNetworkId_;
            private Object adOwnerId_;
            private Object adPositionId_;
            private float adScore_;
            private Object adStyleId_;
            private Object adType_;
            private Object chargeType_;
            private Object saleType_;

            @Override
            public by.a_2 clone() {
                return clone_2();
            }

            public static final y.a_2 getDescriptor() {
                return Base.internal_static_shared_AdData_descriptor;
            }

            @Override
            protected be.g internalGetFieldAccessorTable() {
                return Base.internal_static_shared_AdData_fieldAccessorTable.a(AdData.class, Builder.class);
            }

            /**
             * Every string field starts as "" so no getter ever meets null. adScore_ and adCost_
             * keep Java's zero defaults.
             */
            private Builder() {
                this.adNetworkId_ = "";
                this.adJoinId_ = "";
                this.adStyleId_ = "";
                this.adId_ = "";
                this.adIdeaId_ = "";
                this.adOwnerId_ = "";
                this.adLoadType_ = "";
                this.adType_ = "";
                this.adEntityType_ = "";
                this.adPositionId_ = "";
                this.adAlogId_ = "";
                this.saleType_ = "";
                this.chargeType_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(be.b parent) {
                super(parent);
                this.adNetworkId_ = "";
                this.adJoinId_ = "";
                this.adStyleId_ = "";
                this.adId_ = "";
                this.adIdeaId_ = "";
                this.adOwnerId_ = "";
                this.adLoadType_ = "";
                this.adType_ = "";
                this.adEntityType_ = "";
                this.adPositionId_ = "";
                this.adAlogId_ = "";
                this.saleType_ = "";
                this.chargeType_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (be.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                // clear also resets the two numeric fields, which the constructors leave at Java's
                // defaults.
                super.clear();
                this.adNetworkId_ = "";
                this.adJoinId_ = "";
                this.adStyleId_ = "";
                this.adId_ = "";
                this.adIdeaId_ = "";
                this.adOwnerId_ = "";
                this.adScore_ = 0.0f;
                this.adLoadType_ = "";
                this.adCost_ = 0;
                this.adType_ = "";
                this.adEntityType_ = "";
                this.adPositionId_ = "";
                this.adAlogId_ = "";
                this.saleType_ = "";
                this.chargeType_ = "";
                return this;
            }

            @Override
            public y.a_2 getDescriptorForType() {
                return Base.internal_static_shared_AdData_descriptor;
            }

            @Override
            public AdData getDefaultInstanceForType() {
                return AdData.getDefaultInstance();
            }

            @Override
            public AdData build() {
                AdData result = buildPartial();
                // build rejects a result that is not initialized. buildPartial below skips that
                // check.
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public AdData buildPartial() {
                // The result receives the builder's stored objects as they are, each in whichever
                // form, String or s, it holds at this moment.
                AdData result = new AdData(this);
                result.adNetworkId_ = this.adNetworkId_;
                result.adJoinId_ = this.adJoinId_;
                result.adStyleId_ = this.adStyleId_;
                result.adId_ = this.adId_;
                result.adIdeaId_ = this.adIdeaId_;
                result.adOwnerId_ = this.adOwnerId_;
                result.adScore_ = this.adScore_;
                result.adLoadType_ = this.adLoadType_;
                result.adCost_ = this.adCost_;
                result.adType_ = this.adType_;
                result.adEntityType_ = this.adEntityType_;
                result.adPositionId_ = this.adPositionId_;
                result.adAlogId_ = this.adAlogId_;
                result.saleType_ = this.saleType_;
                result.chargeType_ = this.chargeType_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone_2() {
                return super.clone_2();
            }

            @Override
            public Builder setField(y.f field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(y.f field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(y.j oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(y.f field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(y.f field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(by other) {
                // AdData takes the typed merge path. Any other message goes through the
                // superclass's generic merge.
                if (other instanceof AdData) {
                    return mergeFrom((AdData) other);
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * A field in other that holds its default (empty string, 0 or 0.0f) is skipped, so
             * merging never clears a value already in this builder. Example: if this builder has
             * adId "a" and other has adId "", adId stays "a". If other has "b", adId becomes "b".
             */
            public Builder mergeFrom(AdData other) {
                // Merging the default instance returns at once, so neither its unknown fields nor
                // onChanged are touched.
                if (other == AdData.getDefaultInstance()) {
                    return this;
                }
                if (!other.getAdNetworkId().isEmpty()) {
                    // The stored object is copied as it stands, String or s, without converting
                    // it.
                    this.adNetworkId_ = other.adNetworkId_;
                    onChanged();
                }
                if (!other.getAdJoinId().isEmpty()) {
                    this.adJoinId_ = other.adJoinId_;
                    onChanged();
                }
                if (!other.getAdStyleId().isEmpty()) {
                    this.adStyleId_ = other.adStyleId_;
                    onChanged();
                }
                if (!other.getAdId().isEmpty()) {
                    this.adId_ = other.adId_;
                    onChanged();
                }
                if (!other.getAdIdeaId().isEmpty()) {
                    this.adIdeaId_ = other.adIdeaId_;
                    onChanged();
                }
                if (!other.getAdOwnerId().isEmpty()) {
                    this.adOwnerId_ = other.adOwnerId_;
                    onChanged();
                }
                // Java's != treats -0.0f as equal to 0.0f, so a negative-zero score is not merged.
                // NaN compares unequal to everything, so a NaN score is merged.
                if (other.getAdScore() != 0.0f) {
                    setAdScore(other.getAdScore());
                }
                if (!other.getAdLoadType().isEmpty()) {
                    this.adLoadType_ = other.adLoadType_;
                    onChanged();
                }
                if (other.getAdCost() != 0) {
                    setAdCost(other.getAdCost());
                }
                if (!other.getAdType().isEmpty()) {
                    this.adType_ = other.adType_;
                    onChanged();
                }
                if (!other.getAdEntityType().isEmpty()) {
                    this.adEntityType_ = other.adEntityType_;
                    onChanged();
                }
                if (!other.getAdPositionId().isEmpty()) {
                    this.adPositionId_ = other.adPositionId_;
                    onChanged();
                }
                if (!other.getAdAlogId().isEmpty()) {
                    this.adAlogId_ = other.adAlogId_;
                    onChanged();
                }
                if (!other.getSaleType().isEmpty()) {
                    this.saleType_ = other.saleType_;
                    onChanged();
                }
                if (!other.getChargeType().isEmpty()) {
                    this.chargeType_ = other.chargeType_;
                    onChanged();
                }
                // Unknown fields of other are merged even when every known field was skipped.
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(v input, as extensionRegistry) {
                try {
                    AdData parsedMessage = null;
                    AdData parsedMessage2;
                    try {
                        try {
                            parsedMessage2 = (AdData) AdData.PARSER.parsePartialFrom(input, extensionRegistry);
                        } catch (bl e) {
                            // keep the partly parsed message so it is still merged
                            parsedMessage = (AdData) e.a();
                            throw e.b();
                        }
                    } catch (Throwable th) {
                        // Fields parsed before the failure are merged into this builder before the
                        // throwable is passed on. A failed parse therefore still leaves those
                        // fields set on the builder.
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                        throw th;
                    }
                    // A null parse result is skipped rather than merged.
                    if (parsedMessage2 != null) {
                        mergeFrom(parsedMessage2);
                    }
                    return this;
                } catch (Throwable undeclared) {
                    // Checked and unchecked throwables both leave through here unwrapped, even
                    // though this override declares no checked exception.
                    throw rethrow$(undeclared);
                }
            }

            @Override
            public String getAdNetworkId() {
                // A string field holds either a String or an s. The first call that converts one
                // form stores the result in place, so repeated calls for the same form do no more
                // conversion. Alternating between the String and bytes getters converts on every
                // call.
                Object ref = this.adNetworkId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((s) ref).g();
                this.adNetworkId_ = s;
                return s;
            }

            @Override
            public s getAdNetworkIdBytes() {
                // This is the mirror of getAdNetworkId: the converted s replaces the stored
                // String.
                Object ref = this.adNetworkId_;
                if (!(ref instanceof String)) {
                    return (s) ref;
                }
                s b = s.a((String) ref);
                this.adNetworkId_ = b;
                return b;
            }

            public Builder setAdNetworkId(String value) {
                // A null value throws NullPointerException before anything changes, so the builder
                // keeps its old value.
                if (value != null) {
                    this.adNetworkId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearAdNetworkId() {
                // The field resets to the default instance's value, so it stays in step with
                // whatever the message treats as empty.
                this.adNetworkId_ = AdData.getDefaultInstance().getAdNetworkId();
                onChanged();
                return this;
            }

            public Builder setAdNetworkIdBytes(s value) {
                if (value != null) {
                    // Bytes that fail the UTF-8 check are rejected before being stored. The String
                    // getter therefore never receives invalid text through this setter.
                    AdData.checkByteStringIsUtf8(value);
                    this.adNetworkId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public String getAdJoinId() {
                Object ref = this.adJoinId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((s) ref).g();
                this.adJoinId_ = s;
                return s;
            }

            @Override
            public s getAdJoinIdBytes() {
                Object ref = this.adJoinId_;
                if (!(ref instanceof String)) {
                    return (s) ref;
                }
                s b = s.a((String) ref);
                this.adJoinId_ = b;
                return b;
            }

            public Builder setAdJoinId(String value) {
                if (value != null) {
                    this.adJoinId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearAdJoinId() {
                this.adJoinId_ = AdData.getDefaultInstance().getAdJoinId();
                onChanged();
                return this;
            }

            public Builder setAdJoinIdBytes(s value) {
                if (value != null) {
                    AdData.checkByteStringIsUtf8(value);
                    this.adJoinId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public String getAdStyleId() {
                Object ref = this.adStyleId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((s) ref).g();
                this.adStyleId_ = s;
                return s;
            }

            @Override
            public s getAdStyleIdBytes() {
                Object ref = this.adStyleId_;
                if (!(ref instanceof String)) {
                    return (s) ref;
                }
                s b = s.a((String) ref);
                this.adStyleId_ = b;
                return b;
            }

            public Builder setAdStyleId(String value) {
                if (value != null) {
                    this.adStyleId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearAdStyleId() {
                this.adStyleId_ = AdData.getDefaultInstance().getAdStyleId();
                onChanged();
                return this;
            }

            public Builder setAdStyleIdBytes(s value) {
                if (value != null) {
                    AdData.checkByteStringIsUtf8(value);
                    this.adStyleId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public String getAdId() {
                Object ref = this.adId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((s) ref).g();
                this.adId_ = s;
                return s;
            }

            @Override
            public s getAdIdBytes() {
                Object ref = this.adId_;
                if (!(ref instanceof String)) {
                    return (s) ref;
                }
                s b = s.a((String) ref);
                this.adId_ = b;
                return b;
            }

            public Builder setAdId(String value) {
                if (value != null) {
                    this.adId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearAdId() {
                this.adId_ = AdData.getDefaultInstance().getAdId();
                onChanged();
                return this;
            }

            public Builder setAdIdBytes(s value) {
                if (value != null) {
                    AdData.checkByteStringIsUtf8(value);
                    this.adId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public String getAdIdeaId() {
                Object ref = this.adIdeaId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((s) ref).g();
                this.adIdeaId_ = s;
                return s;
            }

            @Override
            public s getAdIdeaIdBytes() {
                Object ref = this.adIdeaId_;
                if (!(ref instanceof String)) {
                    return (s) ref;
                }
                s b = s.a((String) ref);
                this.adIdeaId_ = b;
                return b;
            }

            public Builder setAdIdeaId(String value) {
                if (value != null) {
                    this.adIdeaId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearAdIdeaId() {
                this.adIdeaId_ = AdData.getDefaultInstance().getAdIdeaId();
                onChanged();
                return this;
            }

            public Builder setAdIdeaIdBytes(s value) {
                if (value != null) {
                    AdData.checkByteStringIsUtf8(value);
                    this.adIdeaId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public String getAdOwnerId() {
                Object ref = this.adOwnerId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((s) ref).g();
                this.adOwnerId_ = s;
                return s;
            }

            @Override
            public s getAdOwnerIdBytes() {
                Object ref = this.adOwnerId_;
                if (!(ref instanceof String)) {
                    return (s) ref;
                }
                s b = s.a((String) ref);
                this.adOwnerId_ = b;
                return b;
            }

            public Builder setAdOwnerId(String value) {
                if (value != null) {
                    this.adOwnerId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearAdOwnerId() {
                this.adOwnerId_ = AdData.getDefaultInstance().getAdOwnerId();
                onChanged();
                return this;
            }

            public Builder setAdOwnerIdBytes(s value) {
                if (value != null) {
                    AdData.checkByteStringIsUtf8(value);
                    this.adOwnerId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public float getAdScore() {
                return this.adScore_;
            }

            /**
             * Any float is stored, including NaN and negatives; there is no range check.
             */
            public Builder setAdScore(float value) {
                this.adScore_ = value;
                onChanged();
                return this;
            }

            public Builder clearAdScore() {
                this.adScore_ = 0.0f;
                onChanged();
                return this;
            }

            @Override
            public String getAdLoadType() {
                Object ref = this.adLoadType_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((s) ref).g();
                this.adLoadType_ = s;
                return s;
            }

            @Override
            public s getAdLoadTypeBytes() {
                Object ref = this.adLoadType_;
                if (!(ref instanceof String)) {
                    return (s) ref;
                }
                s b = s.a((String) ref);
                this.adLoadType_ = b;
                return b;
            }

            public Builder setAdLoadType(String value) {
                if (value != null) {
                    this.adLoadType_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearAdLoadType() {
                this.adLoadType_ = AdData.getDefaultInstance().getAdLoadType();
                onChanged();
                return this;
            }

            public Builder setAdLoadTypeBytes(s value) {
                if (value != null) {
                    AdData.checkByteStringIsUtf8(value);
                    this.adLoadType_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public int getAdCost() {
                return this.adCost_;
            }

            /**
             * Any int is stored, including negatives; there is no range check.
             */
            public Builder setAdCost(int value) {
                this.adCost_ = value;
                onChanged();
                return this;
            }

            public Builder clearAdCost() {
                this.adCost_ = 0;
                onChanged();
                return this;
            }

            @Override
            public String getAdType() {
                Object ref = this.adType_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((s) ref).g();
                this.adType_ = s;
                return s;
            }

            @Override
            public s getAdTypeBytes() {
                Object ref = this.adType_;
                if (!(ref instanceof String)) {
                    return (s) ref;
                }
                s b = s.a((String) ref);
                this.adType_ = b;
                return b;
            }

            public Builder setAdType(String value) {
                if (value != null) {
                    this.adType_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearAdType() {
                this.adType_ = AdData.getDefaultInstance().getAdType();
                onChanged();
                return this;
            }

            public Builder setAdTypeBytes(s value) {
                if (value != null) {
                    AdData.checkByteStringIsUtf8(value);
                    this.adType_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public String getAdEntityType() {
                Object ref = this.adEntityType_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((s) ref).g();
                this.adEntityType_ = s;
                return s;
            }

            @Override
            public s getAdEntityTypeBytes() {
                Object ref = this.adEntityType_;
                if (!(ref instanceof String)) {
                    return (s) ref;
                }
                s b = s.a((String) ref);
                this.adEntityType_ = b;
                return b;
            }
        }
    }
}
