package com.renvozo.openad.data.bean.pb;

import com.google.protobuf.as;
import com.google.protobuf.be;
import com.google.protobuf.bl;
import com.google.protobuf.cc;
import com.google.protobuf.cn;
import com.google.protobuf.ec;
import com.google.protobuf.s;
import com.google.protobuf.v;
import com.google.protobuf.w;
import com.google.protobuf.y;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Holds the AdData message along with its descriptor and field accessor table.
 */
public final class Base {
    private static final y.a_2 internal_static_shared_AdData_descriptor;
    private static final be.g internal_static_shared_AdData_fieldAccessorTable;

    /**
     * Every string field is exposed both as a String and as an s. Both getters read the same
     * stored value.
     */
    public interface AdDataOrBuilder extends cc {
        String getAdAlogId();

        s getAdAlogIdBytes();

        String getAdEntityType();

        s getAdEntityTypeBytes();

        String getAdIdeaId();

        s getAdIdeaIdBytes();

        String getAdJoinId();

        s getAdJoinIdBytes();

        int getAdCost();

        String getAdId();

        s getAdIdBytes();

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
        public static final int AD_ALOG_ID_FIELD_NUMBER = 13;
        public static final int AD_COST_FIELD_NUMBER = 9;
        public static final int AD_ENTITY_TYPE_FIELD_NUMBER = 11;
        public static final int AD_IDEA_ID_FIELD_NUMBER = 5;
        public static final int AD_ID_FIELD_NUMBER = 4;
        public static final int AD_JOIN_ID_FIELD_NUMBER = 2;
        public static final int AD_LOAD_TYPE_FIELD_NUMBER = 8;
        public static final int AD_NETWORK_ID_FIELD_NUMBER = 1;
        public static final int AD_OWNER_ID_FIELD_NUMBER = 6;
        public static final int AD_POSITION_ID_FIELD_NUMBER = 12;
        public static final int AD_SCORE_FIELD_NUMBER = 7;
        public static final int AD_STYLE_ID_FIELD_NUMBER = 3;
        public static final int AD_TYPE_FIELD_NUMBER = 10;
        public static final int CHARGE_TYPE_FIELD_NUMBER = 15;
        public static final int SALE_TYPE_FIELD_NUMBER = 14;
        private static final long serialVersionUID = 0;
        private static final AdData DEFAULT_INSTANCE;
        /**
         * Field numbers must stay in step with the tag constants in the parsing switch and with
         * the numbers passed in writeTo, getSerializedSize and hashCode.
         */
        private static final cn<AdData> PARSER;
        private volatile Object adAlogId_;
        private int adCost_;
        private volatile Object adEntityType_;
        private volatile Object adIdeaId_;
        private volatile Object adId_;
        private volatile Object adJoinId_;
        private volatile Object adLoadType_;
        private volatile Object adNetworkId_;
        private volatile Object adOwnerId_;
        private volatile Object adPositionId_;
        private float adScore_;
        private volatile Object adStyleId_;
        private volatile Object adType_;
        private volatile Object chargeType_;
        private byte memoizedIsInitialized;
        private volatile Object saleType_;

        static {
            DEFAULT_INSTANCE = new AdData();
            // DEFAULT_INSTANCE comes from the no-arg constructor. Parsing goes through the stream
            // constructor below.
            PARSER = new com.google.protobuf.c<AdData>() {
                public AdData parsePartialFrom(v input, as extensionRegistry) {
                    return new AdData(input, extensionRegistry);
                }
            };
        }

        private AdData(be.a_2<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        /**
         * Every field starts at the value that writeTo leaves out ("" or zero), so a field absent
         * from the input reads back as this default.
         */
        private AdData() {
            this.memoizedIsInitialized = (byte) -1;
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
        }

        public final ec getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Parses one message from the stream. The no-arg constructor runs first so every field
         * missing from the input keeps its default.
         */
        private AdData(v input, as extensionRegistry) {
            this();
            try {
                // A null registry is rejected before any input is read.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                ec.a_2 unknownFieldsBuilder = ec.a();
                boolean done = false;
                try {
                    while (!done) {
                        // Each tag is the field number shifted left by three with the wire type in
                        // the low three bits. Strings use type 2 (field 1 gives 10, field 15 gives
                        // 122), adScore uses type 5 (7*8+5 = 61) and adCost uses type 0 (9*8 =
                        // 72). A tag of 0 ends the loop.
                        int tag = input.a();
                        // A field that repeats in the input is simply overwritten, so the last
                        // occurrence wins.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.adNetworkId_ = input.m();
                                break;
                            case 18:
                                this.adJoinId_ = input.m();
                                break;
                            case 26:
                                this.adStyleId_ = input.m();
                                break;
                            case 34:
                                this.adId_ = input.m();
                                break;
                            case 42:
                                this.adIdeaId_ = input.m();
                                break;
                            case 50:
                                this.adOwnerId_ = input.m();
                                break;
                            case 61:
                                this.adScore_ = input.e();
                                break;
                            case 66:
                                this.adLoadType_ = input.m();
                                break;
                            case 72:
                                this.adCost_ = input.h();
                                break;
                            case 82:
                                this.adType_ = input.m();
                                break;
                            case 90:
                                this.adEntityType_ = input.m();
                                break;
                            case 98:
                                this.adPositionId_ = input.m();
                                break;
                            case 106:
                                this.adAlogId_ = input.m();
                                break;
                            case 114:
                                this.saleType_ = input.m();
                                break;
                            case 122:
                                this.chargeType_ = input.m();
                                break;
                            default:
                                // Unrecognized tags are kept in unknownFieldsBuilder so they are
                                // written back out by writeTo. A false return stops the loop and
                                // keeps whatever was read up to that point.
                                if (parseUnknownFieldProto3(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                    break;
                                }
                                done = true;
                                break;
                        }
                    }
                } catch (bl e) {
                    throw e.a(this);
                } catch (IOException e) {
                    throw new bl(e).a(this);
                } finally {
                    this.unknownFields = unknownFieldsBuilder.a();
                    makeExtensionsImmutable();
                }
            } catch (Throwable thrown) {
                throw rethrow$(thrown);
            }
        }

        public static final y.a_2 getDescriptor() {
            return internal_static_shared_AdData_descriptor;
        }

        protected be.g internalGetFieldAccessorTable() {
            return internal_static_shared_AdData_fieldAccessorTable.a(AdData.class, Builder.class);
        }

        public String getAdNetworkId() {
            Object ref = this.adNetworkId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((s) ref).g();
            this.adNetworkId_ = s;
            return s;
        }

        public s getAdNetworkIdBytes() {
            Object ref = this.adNetworkId_;
            if (!(ref instanceof String)) {
                return (s) ref;
            }
            s b = s.a((String) ref);
            this.adNetworkId_ = b;
            return b;
        }

        public String getAdJoinId() {
            Object ref = this.adJoinId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((s) ref).g();
            this.adJoinId_ = s;
            return s;
        }

        public s getAdJoinIdBytes() {
            Object ref = this.adJoinId_;
            if (!(ref instanceof String)) {
                return (s) ref;
            }
            s b = s.a((String) ref);
            this.adJoinId_ = b;
            return b;
        }

        public String getAdStyleId() {
            Object ref = this.adStyleId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((s) ref).g();
            this.adStyleId_ = s;
            return s;
        }

        public s getAdStyleIdBytes() {
            Object ref = this.adStyleId_;
            if (!(ref instanceof String)) {
                return (s) ref;
            }
            s b = s.a((String) ref);
            this.adStyleId_ = b;
            return b;
        }

        public String getAdId() {
            Object ref = this.adId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((s) ref).g();
            this.adId_ = s;
            return s;
        }

        public s getAdIdBytes() {
            Object ref = this.adId_;
            if (!(ref instanceof String)) {
                return (s) ref;
            }
            s b = s.a((String) ref);
            this.adId_ = b;
            return b;
        }

        public String getAdIdeaId() {
            Object ref = this.adIdeaId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((s) ref).g();
            this.adIdeaId_ = s;
            return s;
        }

        public s getAdIdeaIdBytes() {
            Object ref = this.adIdeaId_;
            if (!(ref instanceof String)) {
                return (s) ref;
            }
            s b = s.a((String) ref);
            this.adIdeaId_ = b;
            return b;
        }

        public String getAdOwnerId() {
            Object ref = this.adOwnerId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((s) ref).g();
            this.adOwnerId_ = s;
            return s;
        }

        public s getAdOwnerIdBytes() {
            Object ref = this.adOwnerId_;
            if (!(ref instanceof String)) {
                return (s) ref;
            }
            s b = s.a((String) ref);
            this.adOwnerId_ = b;
            return b;
        }

        public float getAdScore() {
            return this.adScore_;
        }

        public String getAdLoadType() {
            Object ref = this.adLoadType_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((s) ref).g();
            this.adLoadType_ = s;
            return s;
        }

        public s getAdLoadTypeBytes() {
            Object ref = this.adLoadType_;
            if (!(ref instanceof String)) {
                return (s) ref;
            }
            s b = s.a((String) ref);
            this.adLoadType_ = b;
            return b;
        }

        public int getAdCost() {
            return this.adCost_;
        }

        public String getAdType() {
            Object ref = this.adType_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((s) ref).g();
            this.adType_ = s;
            return s;
        }

        public s getAdTypeBytes() {
            Object ref = this.adType_;
            if (!(ref instanceof String)) {
                return (s) ref;
            }
            s b = s.a((String) ref);
            this.adType_ = b;
            return b;
        }

        public String getAdEntityType() {
            Object ref = this.adEntityType_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((s) ref).g();
            this.adEntityType_ = s;
            return s;
        }

        public s getAdEntityTypeBytes() {
            Object ref = this.adEntityType_;
            if (!(ref instanceof String)) {
                return (s) ref;
            }
            s b = s.a((String) ref);
            this.adEntityType_ = b;
            return b;
        }

        public String getAdPositionId() {
            Object ref = this.adPositionId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((s) ref).g();
            this.adPositionId_ = s;
            return s;
        }

        public s getAdPositionIdBytes() {
            Object ref = this.adPositionId_;
            if (!(ref instanceof String)) {
                return (s) ref;
            }
            s b = s.a((String) ref);
            this.adPositionId_ = b;
            return b;
        }

        public String getAdAlogId() {
            Object ref = this.adAlogId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((s) ref).g();
            this.adAlogId_ = s;
            return s;
        }

        public s getAdAlogIdBytes() {
            Object ref = this.adAlogId_;
            if (!(ref instanceof String)) {
                return (s) ref;
            }
            s b = s.a((String) ref);
            this.adAlogId_ = b;
            return b;
        }

        public String getSaleType() {
            Object ref = this.saleType_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((s) ref).g();
            this.saleType_ = s;
            return s;
        }

        public s getSaleTypeBytes() {
            Object ref = this.saleType_;
            if (!(ref instanceof String)) {
                return (s) ref;
            }
            s b = s.a((String) ref);
            this.saleType_ = b;
            return b;
        }

        public String getChargeType() {
            Object ref = this.chargeType_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((s) ref).g();
            this.chargeType_ = s;
            return s;
        }

        public s getChargeTypeBytes() {
            Object ref = this.chargeType_;
            if (!(ref instanceof String)) {
                return (s) ref;
            }
            s b = s.a((String) ref);
            this.chargeType_ = b;
            return b;
        }

        /**
         * memoizedIsInitialized is -1 before the first check. This class only ever moves it to 1,
         * so the method always returns true; the 0 branch is never reached from the shown
         * assignments.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == (byte) 1) {
                return true;
            }
            if (isInitialized == (byte) 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        /**
         * Fields are written in field-number order and only when they differ from their default.
         * getSerializedSize must test the same conditions, or its size will not match the bytes
         * written here. Calling a bytes getter here also leaves that field stored in bytes form.
         */
        public void writeTo(w output) throws IOException {
            if (!getAdNetworkIdBytes().c()) {
                be.writeString(output, 1, this.adNetworkId_);
            }
            if (!getAdJoinIdBytes().c()) {
                be.writeString(output, 2, this.adJoinId_);
            }
            if (!getAdStyleIdBytes().c()) {
                be.writeString(output, 3, this.adStyleId_);
            }
            if (!getAdIdBytes().c()) {
                be.writeString(output, 4, this.adId_);
            }
            if (!getAdIdeaIdBytes().c()) {
                be.writeString(output, 5, this.adIdeaId_);
            }
            if (!getAdOwnerIdBytes().c()) {
                be.writeString(output, 6, this.adOwnerId_);
            }
            // -0.0f == 0.0f is true, so a negative zero is not written and parses back as 0.0f.
            // equals compares float bits and would then treat the two as different.
            if (this.adScore_ != 0.0f) {
                output.a(7, this.adScore_);
            }
            if (!getAdLoadTypeBytes().c()) {
                be.writeString(output, 8, this.adLoadType_);
            }
            if (this.adCost_ != 0) {
                output.b(9, this.adCost_);
            }
            if (!getAdTypeBytes().c()) {
                be.writeString(output, 10, this.adType_);
            }
            if (!getAdEntityTypeBytes().c()) {
                be.writeString(output, 11, this.adEntityType_);
            }
            if (!getAdPositionIdBytes().c()) {
                be.writeString(output, 12, this.adPositionId_);
            }
            if (!getAdAlogIdBytes().c()) {
                be.writeString(output, 13, this.adAlogId_);
            }
            if (!getSaleTypeBytes().c()) {
                be.writeString(output, 14, this.saleType_);
            }
            if (!getChargeTypeBytes().c()) {
                be.writeString(output, 15, this.chargeType_);
            }
            // Unknown fields from parsing are written last, after every known field.
            this.unknownFields.writeTo(output);
        }

        /**
         * memoizedSize is -1 until the first call; after that the cached total is returned without
         * recomputing.
         */
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!getAdNetworkIdBytes().c()) {
                size = 0 + be.computeStringSize(1, this.adNetworkId_);
            }
            if (!getAdJoinIdBytes().c()) {
                size += be.computeStringSize(2, this.adJoinId_);
            }
            if (!getAdStyleIdBytes().c()) {
                size += be.computeStringSize(3, this.adStyleId_);
            }
            if (!getAdIdBytes().c()) {
                size += be.computeStringSize(4, this.adId_);
            }
            if (!getAdIdeaIdBytes().c()) {
                size += be.computeStringSize(5, this.adIdeaId_);
            }
            if (!getAdOwnerIdBytes().c()) {
                size += be.computeStringSize(6, this.adOwnerId_);
            }
            if (this.adScore_ != 0.0f) {
                size += w.b(7, this.adScore_);
            }
            if (!getAdLoadTypeBytes().c()) {
                size += be.computeStringSize(8, this.adLoadType_);
            }
            if (this.adCost_ != 0) {
                size += w.h(9, this.adCost_);
            }
            if (!getAdTypeBytes().c()) {
                size += be.computeStringSize(10, this.adType_);
            }
            if (!getAdEntityTypeBytes().c()) {
                size += be.computeStringSize(11, this.adEntityType_);
            }
            if (!getAdPositionIdBytes().c()) {
                size += be.computeStringSize(12, this.adPositionId_);
            }
            if (!getAdAlogIdBytes().c()) {
                size += be.computeStringSize(13, this.adAlogId_);
            }
            if (!getSaleTypeBytes().c()) {
                size += be.computeStringSize(14, this.saleType_);
            }
            if (!getChargeTypeBytes().c()) {
                size += be.computeStringSize(15, this.chargeType_);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        /**
         * Any object that is not an AdData is passed to super.equals. Strings are compared through
         * their getters, so the stored form (String or bytes) does not affect the result.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AdData)) {
                return super.equals(obj);
            }
            AdData other = (AdData) obj;
            // Float.floatToIntBits makes NaN equal to NaN and keeps 0.0f and -0.0f distinct,
            // unlike ==.
            return (((((((((((((((getAdNetworkId().equals(other.getAdNetworkId())) && getAdJoinId().equals(other.getAdJoinId())) && getAdStyleId().equals(other.getAdStyleId())) && getAdId().equals(other.getAdId())) && getAdIdeaId().equals(other.getAdIdeaId())) && getAdOwnerId().equals(other.getAdOwnerId())) && Float.floatToIntBits(getAdScore()) == Float.floatToIntBits(other.getAdScore())) && getAdLoadType().equals(other.getAdLoadType())) && getAdCost() == other.getAdCost()) && getAdType().equals(other.getAdType())) && getAdEntityType().equals(other.getAdEntityType())) && getAdPositionId().equals(other.getAdPositionId())) && getAdAlogId().equals(other.getAdAlogId())) && getSaleType().equals(other.getSaleType())) && getChargeType().equals(other.getChargeType())) && this.unknownFields.equals(other.unknownFields);
        }

        /**
         * A memoizedHashCode of 0 means the hash has not been computed yet, so a hash that really
         * comes out as 0 is recomputed on every call.
         */
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            // Starts from 779 plus the descriptor hash. Each field mixes in its field number times
            // 37, then its value times 53. The unknown fields are folded in last with a factor of
            // 29. Field numbers, not declaration order, mark each slot.
            int hash = ((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getAdNetworkId().hashCode()) * 37) + 2) * 53) + getAdJoinId().hashCode()) * 37) + 3) * 53) + getAdStyleId().hashCode()) * 37) + 4) * 53) + getAdId().hashCode()) * 37) + 5) * 53) + getAdIdeaId().hashCode()) * 37) + 6) * 53) + getAdOwnerId().hashCode()) * 37) + 7) * 53) + Float.floatToIntBits(getAdScore())) * 37) + 8) * 53) + getAdLoadType().hashCode()) * 37) + 9) * 53) + getAdCost()) * 37) + 10) * 53) + getAdType().hashCode()) * 37) + 11) * 53) + getAdEntityType().hashCode()) * 37) + 12) * 53) + getAdPositionId().hashCode()) * 37) + 13) * 53) + getAdAlogId().hashCode()) * 37) + 14) * 53) + getSaleType().hashCode()) * 37) + 15) * 53) + getChargeType().hashCode()) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        /**
         * All parseFrom overloads hand the input to PARSER, which builds the message through the
         * stream constructor.
         */
        public static AdData parseFrom(ByteBuffer data) {
            return PARSER.parseFrom(data);
        }

        public static AdData parseFrom(ByteBuffer data, as extensionRegistry) {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AdData parseFrom(s data) {
            return PARSER.parseFrom(data);
        }

        public static AdData parseFrom(s data, as extensionRegistry) {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AdData parseFrom(byte[] data) {
            return PARSER.parseFrom(data);
        }

        public static AdData parseFrom(byte[] data, as extensionRegistry) {
            return PARSER.parseFrom(data, extensionRegistry);
        }
    }

}
