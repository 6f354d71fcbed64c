package com.renvozo.openad.data.bean.pb;

import com.google.protobuf.as;
import com.google.protobuf.be;
import com.google.protobuf.bk;
import com.google.protobuf.bl;
import com.google.protobuf.bp;
import com.google.protobuf.bq;
import com.google.protobuf.by;
import com.google.protobuf.cc;
import com.google.protobuf.cn;
import com.google.protobuf.cq;
import com.google.protobuf.cr;
import com.google.protobuf.ec;
import com.google.protobuf.s;
import com.google.protobuf.v;
import com.google.protobuf.w;
import com.google.protobuf.y;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Holds the descriptor and field accessor table shared by the nested User message and its Builder;
 * both look them up here, not per instance.
 */
public final class SdkSettingRequestOuterClass {
    private static final y.a_2 internal_static_bidding_SdkSettingRequest_User_descriptor;
    private static final be.g internal_static_bidding_SdkSettingRequest_User_fieldAccessorTable;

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

        boolean hasApp();

        boolean hasAuth();

        boolean hasDevice();

        boolean hasUser();
    }

    /**
     * Top-level request message. App, Auth, Device and User are sub-messages with has* checks,
     * while requestId and sVersion are strings.
     */
    public static final class SdkSettingRequest extends be implements SdkSettingRequestOrBuilder {
        private static final cn<SdkSettingRequest> PARSER = new com.google.protobuf.c<SdkSettingRequest>() {
            public SdkSettingRequest parsePartialFrom(v input, as extensionRegistry) {
                return new SdkSettingRequest(input, extensionRegistry);
            }
        };
        /**
         * -1 means not yet computed, 1 means initialized and 0 means not.
         */
        private byte memoizedIsInitialized = -1;

        public interface UserOrBuilder extends cc {
            User.Age getAge();

            int getAgeValue();

            User.Gender getGender();

            int getGenderValue();

            String getKeywords(int index);

            s getKeywordsBytes(int index);

            int getKeywordsCount();

            List<String> getKeywordsList();
        }

        /**
         * Proto3 message with gender (field 1), age (field 2) and repeated keywords (field 3).
         * Gender and age are kept as raw ints, so numbers unknown to this build survive a parse
         * and re-serialize.
         */
        public static final class User extends be implements UserOrBuilder {
            public static final int AGE_FIELD_NUMBER = 2;
            public static final int GENDER_FIELD_NUMBER = 1;
            public static final int KEYWORDS_FIELD_NUMBER = 3;
            private static final long serialVersionUID = 0L;
            private static final User DEFAULT_INSTANCE = new User();
            private static final cn<User> PARSER = new com.google.protobuf.c<User>() {
                public User parsePartialFrom(v input, as extensionRegistry) {
                    return new User(input, extensionRegistry);
                }
            };
            /**
             * No bits are ever set here. Builder.buildPartial always stores 0.
             */
            private int bitField0_;
            private byte memoizedIsInitialized = -1;
            private int gender_;
            private int age_;
            private bq keywords_;

            private User(be.a_2<?> builder) {
                super(builder);
            }

            /**
             * Field defaults: gender and age start at 0, which is GeUnknow and AgUnknow.
             */
            private User() {
                this.gender_ = 0;
                this.age_ = 0;
                this.keywords_ = bp.b;
            }

            public final ec getUnknownFields() {
                return this.unknownFields;
            }

            /**
             * Parsing constructor used by PARSER. A null extension registry is rejected with
             * NullPointerException before any input is read.
             */
            private User(v input, as extensionRegistry) {
                this();
                try {
                    if (extensionRegistry == null) {
                        throw new NullPointerException();
                    }
                    boolean done = false;
                    ec.a_2 unknownFields = ec.a();
                    // Bit value 4 records that keywords_ has been replaced by a list owned by this
                    // parse. Strings are only added after that replacement, never to the initial
                    // shared value.
                    int mutable_bitField0_ = 0;
                    while (!done) {
                        try {
                            try {
                                int tag = input.a();
                                // Field numbers start at 1, so tag 0 can never be a field and ends
                                // the loop.
                                if (tag == 0) {
                                    done = true;
                                } else if (tag == 8) {
                                    // Assigned without checking Gender, so a number such as 7 is
                                    // kept as-is and later reads as UNRECOGNIZED.
                                    this.gender_ = input.r();
                                } else if (tag == 16) {
                                    this.age_ = input.r();
                                } else if (tag == 26) {
                                    String s = input.m();
                                    if ((mutable_bitField0_ & 4) != 4) {
                                        this.keywords_ = new bp();
                                        mutable_bitField0_ |= 4;
                                    }
                                    this.keywords_.add(s);
                                } else if (!parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                            } catch (bl e) {
                                throw e.a(this);
                            } catch (IOException e2) {
                                throw new bl(e2).a(this);
                            }
                        } catch (Throwable th) {
                            // On any failure the list and unknown fields are finalized the same
                            // way as on success. The half-filled object is then in a consistent
                            // state before the exception propagates.
                            if ((mutable_bitField0_ & 4) == 4) {
                                this.keywords_ = this.keywords_.h();
                            }
                            this.unknownFields = unknownFields.a();
                            makeExtensionsImmutable();
                            throw th;
                        }
                    }
                    if ((mutable_bitField0_ & 4) == 4) {
                        this.keywords_ = this.keywords_.h();
                    }
                    this.unknownFields = unknownFields.a();
                    makeExtensionsImmutable();
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            public static final y.a_2 getDescriptor() {
                return internal_static_bidding_SdkSettingRequest_User_descriptor;
            }

            protected be.g internalGetFieldAccessorTable() {
                return internal_static_bidding_SdkSettingRequest_User_fieldAccessorTable.a(User.class, Builder.class);
            }

            public int getGenderValue() {
                return this.gender_;
            }

            /**
             * Numbers outside the enum map to UNRECOGNIZED. Calling getNumber() on that throws, so
             * callers that need the raw number must use getGenderValue().
             */
            public Gender getGender() {
                Gender result = Gender.valueOf(this.gender_);
                return result == null ? Gender.UNRECOGNIZED : result;
            }

            public int getAgeValue() {
                return this.age_;
            }

            public Age getAge() {
                Age result = Age.valueOf(this.age_);
                return result == null ? Age.UNRECOGNIZED : result;
            }

            public cr getKeywordsList() {
                return this.keywords_;
            }

            public int getKeywordsCount() {
                return this.keywords_.size();
            }

            public String getKeywords(int index) {
                return this.keywords_.get(index);
            }

            public s getKeywordsBytes(int index) {
                return this.keywords_.f(index);
            }

            /**
             * User has no required fields, so the answer is always true once computed. The 0
             * branch can never be taken.
             */
            public final boolean isInitialized() {
                byte isInitialized = this.memoizedIsInitialized;
                if (isInitialized == 1) {
                    return true;
                }
                if (isInitialized == 0) {
                    return false;
                }
                this.memoizedIsInitialized = 1;
                return true;
            }

            /**
             * Proto3 rule: gender and age equal to 0 are not written, so an unset field and an
             * explicit 0 produce the same bytes. Keywords are written in list order, one tag per
             * element.
             */
            public void writeTo(w output) throws IOException {
                if (this.gender_ != Gender.GeUnknow.getNumber()) {
                    output.g(1, this.gender_);
                }
                if (this.age_ != Age.AgUnknow.getNumber()) {
                    output.g(2, this.age_);
                }
                for (int i = 0; i < this.keywords_.size(); i++) {
                    be.writeString(output, 3, this.keywords_.d(i));
                }
                this.unknownFields.writeTo(output);
            }

            /**
             * memoizedSize of -1 means not computed. The cached value is never invalidated, which
             * relies on the message being immutable after construction.
             */
            public int getSerializedSize() {
                int size = this.memoizedSize;
                if (size != -1) {
                    return size;
                }
                int serializedSize;
                if (this.gender_ != Gender.GeUnknow.getNumber()) {
                    serializedSize = 0 + w.m(1, this.gender_);
                } else {
                    serializedSize = 0;
                }
                if (this.age_ != Age.AgUnknow.getNumber()) {
                    serializedSize += w.m(2, this.age_);
                }
                int dataSize = 0;
                for (int i = 0; i < this.keywords_.size(); i++) {
                    dataSize += computeStringSizeNoTag(this.keywords_.d(i));
                }
                int size3 = serializedSize + dataSize;
                // Every keyword tag (26) fits in one byte, hence one extra byte per element. For
                // keywords "ab" and "c": (1+2) + (1+1) = 5 data bytes, plus 2 tag bytes = 7.
                int i2 = size3 + (getKeywordsList().size() * 1);
                size = i2 + this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }

            public boolean equals(Object obj) {
                boolean z = true;
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof User)) {
                    return super.equals(obj);
                }
                User other = (User) obj;
                if (!((((this.gender_ == other.gender_) && (this.age_ == other.age_)) && getKeywordsList().equals(other.getKeywordsList())) && this.unknownFields.equals(other.unknownFields))) {
                    z = false;
                }
                return z;
            }

            /**
             * A hash of 0 marks not cached. A message whose hash really is 0 gets recomputed on
             * every call. Each field mixes in 37 * field number, then 53 * value.
             */
            public int hashCode() {
                if (this.memoizedHashCode != 0) {
                    return this.memoizedHashCode;
                }
                int hash = ((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + this.gender_) * 37) + 2) * 53) + this.age_;
                // Keywords are mixed in only when non-empty, which keeps the hash of a message
                // with no keywords independent of the list object.
                if (getKeywordsCount() > 0) {
                    hash = (((hash * 37) + 3) * 53) + getKeywordsList().hashCode();
                }
                hash = (hash * 29) + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }

            /**
             * Every parseFrom overload delegates to PARSER. The InputStream and v variants go
             * through be so IOExceptions are surfaced as declared.
             */
            public static User parseFrom(ByteBuffer data) {
                return PARSER.parseFrom(data);
            }

            public static User parseFrom(ByteBuffer data, as extensionRegistry) {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static User parseFrom(s data) {
                return PARSER.parseFrom(data);
            }

            public static User parseFrom(s data, as extensionRegistry) {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static User parseFrom(byte[] data) {
                return PARSER.parseFrom(data);
            }

            public static User parseFrom(byte[] data, as extensionRegistry) {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static User parseFrom(InputStream input) throws IOException {
                return be.parseWithIOException(PARSER, input);
            }

            public static User parseFrom(InputStream input, as extensionRegistry) throws IOException {
                return be.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static User parseDelimitedFrom(InputStream input) throws IOException {
                return be.parseDelimitedWithIOException(PARSER, input);
            }

            public static User parseDelimitedFrom(InputStream input, as extensionRegistry) throws IOException {
                return be.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }

            public static User parseFrom(v input) throws IOException {
                return be.parseWithIOException(PARSER, input);
            }

            public static User parseFrom(v input, as extensionRegistry) throws IOException {
                return be.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public Builder newBuilderForType() {
                return newBuilder();
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static Builder newBuilder(User prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            /**
             * The default instance has nothing to copy, so it skips mergeFrom and gets a fresh
             * Builder.
             */
            public Builder toBuilder() {
                return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
            }

            protected Builder newBuilderForType(be.b parent) {
                return new Builder(parent);
            }

            public static User getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static cn<User> parser() {
                return PARSER;
            }

            public cn<User> getParserForType() {
                return PARSER;
            }

            public User getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Builder bit 4 in bitField0_ means keywords_ is a private copy this builder may
             * modify. Any list without it is treated as shared and copied before the first write.
             */
            public static final class Builder extends be.a_2<Builder> implements UserOrBuilder {
                private int bitField0_;
                private bq keywords_;
                private int age_;
                private int gender_;

                public by.a_2 clone() {
                    return clone_2();
                }

                public static final y.a_2 getDescriptor() {
                    return internal_static_bidding_SdkSettingRequest_User_descriptor;
                }

                protected be.g internalGetFieldAccessorTable() {
                    return internal_static_bidding_SdkSettingRequest_User_fieldAccessorTable.a(User.class, Builder.class);
                }

                private Builder() {
                    this.gender_ = 0;
                    this.age_ = 0;
                    this.keywords_ = bp.b;
                    maybeForceBuilderInitialization();
                }

                private Builder(be.b parent) {
                    super(parent);
                    this.gender_ = 0;
                    this.age_ = 0;
                    this.keywords_ = bp.b;
                    maybeForceBuilderInitialization();
                }

                private void maybeForceBuilderInitialization() {
                    if (User.alwaysUseFieldBuilders) {
                    }
                }

                public Builder clear() {
                    super.clear();
                    this.gender_ = 0;
                    this.age_ = 0;
                    this.keywords_ = bp.b;
                    // -5 is ~4, so this clears only the keywords ownership bit (…11111011).
                    this.bitField0_ &= -5;
                    return this;
                }

                public y.a_2 getDescriptorForType() {
                    return internal_static_bidding_SdkSettingRequest_User_descriptor;
                }

                public User getDefaultInstanceForType() {
                    return User.getDefaultInstance();
                }

                public User build() {
                    User result = buildPartial();
                    if (result.isInitialized()) {
                        return result;
                    }
                    throw newUninitializedMessageException(result);
                }

                /**
                 * Ownership of the keywords list passes to the result, and the bit is cleared. A
                 * later add on this builder then copies first, so the built message never sees
                 * further changes.
                 */
                public User buildPartial() {
                    User result = new User(this);
                    int from_bitField0_ = this.bitField0_;
                    result.gender_ = this.gender_;
                    result.age_ = this.age_;
                    if ((this.bitField0_ & 4) == 4) {
                        this.keywords_ = this.keywords_.h();
                        this.bitField0_ &= -5;
                    }
                    result.keywords_ = this.keywords_;
                    result.bitField0_ = 0;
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

                public Builder mergeFrom(by other) {
                    if (other instanceof User) {
                        return mergeFrom((User) other);
                    }
                    super.mergeFrom(other);
                    return this;
                }

                /**
                 * Scalars are merged only when non-zero, so merging a message with gender 0 never
                 * resets a gender already set here.
                 */
                public Builder mergeFrom(User other) {
                    if (other != User.getDefaultInstance()) {
                        if (other.gender_ != 0) {
                            setGenderValue(other.getGenderValue());
                        }
                        if (other.age_ != 0) {
                            setAgeValue(other.getAgeValue());
                        }
                        if (!other.keywords_.isEmpty()) {
                            // An empty local list simply adopts the other message's list without
                            // copying. Clearing bit 4 forces a copy before the next local write.
                            if (this.keywords_.isEmpty()) {
                                this.keywords_ = other.keywords_;
                                this.bitField0_ &= -5;
                            } else {
                                ensureKeywordsIsMutable();
                                this.keywords_.addAll(other.keywords_);
                            }
                            onChanged();
                        }
                        mergeUnknownFields(other.unknownFields);
                        onChanged();
                    }
                    return this;
                }

                public Builder mergeFrom(v input, as extensionRegistry) {
                    try {
                        User parsedMessage = null;
                        User result;
                        try {
                            try {
                                result = User.PARSER.parsePartialFrom(input, extensionRegistry);
                            } catch (bl e) {
                                parsedMessage = (User) e.a();
                                throw e.b();
                            }
                        } catch (Throwable th) {
                            // Keep whatever was read before the failure.
                            if (parsedMessage != null) {
                                mergeFrom(parsedMessage);
                            }
                            throw th;
                        }
                        // result is only read when parsePartialFrom returned normally; on failure
                        // the catch path above has already rethrown.
                        if (result != null) {
                            mergeFrom(result);
                        }
                        return this;
                    } catch (Throwable undeclared$) {
                        throw rethrow$(undeclared$);
                    }
                }

                public int getGenderValue() {
                    return this.gender_;
                }

                /**
                 * Accepts any int, including numbers not in Gender. getGender() then reports
                 * UNRECOGNIZED.
                 */
                public Builder setGenderValue(int value) {
                    this.gender_ = value;
                    onChanged();
                    return this;
                }

                public Gender getGender() {
                    Gender result = Gender.valueOf(this.gender_);
                    return result == null ? Gender.UNRECOGNIZED : result;
                }

                /**
                 * Null is rejected. Passing UNRECOGNIZED throws IllegalArgumentException from
                 * getNumber().
                 */
                public Builder setGender(Gender value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.gender_ = value.getNumber();
                    onChanged();
                    return this;
                }

                public Builder clearGender() {
                    this.gender_ = 0;
                    onChanged();
                    return this;
                }

                public int getAgeValue() {
                    return this.age_;
                }

                public Builder setAgeValue(int value) {
                    this.age_ = value;
                    onChanged();
                    return this;
                }

                public Age getAge() {
                    Age result = Age.valueOf(this.age_);
                    return result == null ? Age.UNRECOGNIZED : result;
                }

                public Builder setAge(Age value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.age_ = value.getNumber();
                    onChanged();
                    return this;
                }

                public Builder clearAge() {
                    this.age_ = 0;
                    onChanged();
                    return this;
                }

                /**
                 * Copies the current list the first time it is modified after creation, clear,
                 * adoption or build. That copy is what keeps lists shared with messages unchanged.
                 */
                private void ensureKeywordsIsMutable() {
                    if ((this.bitField0_ & 4) != 4) {
                        this.keywords_ = new bp(this.keywords_);
                        this.bitField0_ |= 4;
                    }
                }

                public cr getKeywordsList() {
                    return this.keywords_.h();
                }

                public int getKeywordsCount() {
                    return this.keywords_.size();
                }

                public String getKeywords(int index) {
                    return this.keywords_.get(index);
                }

                public s getKeywordsBytes(int index) {
                    return this.keywords_.f(index);
                }

                public Builder setKeywords(int index, String value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureKeywordsIsMutable();
                    this.keywords_.set(index, value);
                    onChanged();
                    return this;
                }

                public Builder addKeywords(String value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureKeywordsIsMutable();
                    this.keywords_.add(value);
                    onChanged();
                    return this;
                }

                public Builder addAllKeywords(Iterable<String> values) {
                    ensureKeywordsIsMutable();
                    com.google.protobuf.b.a_2.addAll(values, this.keywords_);
                    onChanged();
                    return this;
                }

                public Builder clearKeywords() {
                    // Resets to the initial shared value and drops ownership, so the old list is
                    // not modified afterwards.
                    this.keywords_ = bp.b;
                    this.bitField0_ &= -5;
                    onChanged();
                    return this;
                }

                /**
                 * Bytes that are not valid UTF-8 are rejected before the list is touched, so a
                 * failed call leaves the builder unchanged.
                 */
                public Builder addKeywordsBytes(s value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    User.checkByteStringIsUtf8(value);
                    ensureKeywordsIsMutable();
                    this.keywords_.a(value);
                    onChanged();
                    return this;
                }

                public final Builder setUnknownFields(ec unknownFields) {
                    return super.setUnknownFieldsProto3(unknownFields);
                }

                public final Builder mergeUnknownFields(ec unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }

                /**
                 * No required fields, so build() never throws for an uninitialized message.
                 */
                public final boolean isInitialized() {
                    return true;
                }

                // Rethrows any throwable, checked ones included, without declaring it.
                private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            }

            /**
             * Wire numbers 0..5. UNRECOGNIZED (-1) stands for any other number read from input and
             * has no number of its own.
             */
            public enum Age implements cq {
                AgUnknow(0),
                Age_0(1),
                Age_18(2),
                Age_25(3),
                Age_35(4),
                Age_45(5),
                UNRECOGNIZED(-1);

                public static final int AgUnknow_VALUE = 0;
                public static final int Age_0_VALUE = 1;
                public static final int Age_18_VALUE = 2;
                public static final int Age_25_VALUE = 3;
                public static final int Age_35_VALUE = 4;
                public static final int Age_45_VALUE = 5;
                private static final bk.d<Age> internalValueMap = new bk.d<Age>() {
                    public Age findValueByNumber(int number) {
                        return Age.forNumber(number);
                    }
                };
                /**
                 * values() clones the array on every call, so it is cached once for valueOf(y.e).
                 */
                private static final Age[] VALUES = values();
                private final int value;

                public final int getNumber() {
                    if (this != UNRECOGNIZED) {
                        return this.value;
                    }
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                }

                @Deprecated
                public static Age valueOf(int value) {
                    return forNumber(value);
                }

                /**
                 * Returns null for any number outside 0..5. Callers in User map that null to
                 * UNRECOGNIZED.
                 */
                public static Age forNumber(int value) {
                    switch (value) {
                        case 0:
                            return AgUnknow;
                        case 1:
                            return Age_0;
                        case 2:
                            return Age_18;
                        case 3:
                            return Age_25;
                        case 4:
                            return Age_35;
                        case 5:
                            return Age_45;
                        default:
                            return null;
                    }
                }

                public static bk.d<Age> internalGetValueMap() {
                    return internalValueMap;
                }

                public final y.e getValueDescriptor() {
                    return (y.e) getDescriptor().h().get(ordinal());
                }

                public final y.d getDescriptorForType() {
                    return getDescriptor();
                }

                public static final y.d getDescriptor() {
                    // Age is taken at index 1 and Gender at index 0 of the same list. Reordering
                    // the enums in the schema requires changing both indexes.
                    return (y.d) User.getDescriptor().l().get(1);
                }

                public static Age valueOf(y.e desc) {
                    if (desc.f() == getDescriptor()) {
                        // -1 maps to UNRECOGNIZED. Any other value indexes VALUES directly, so
                        // constant declaration order must match the schema order.
                        if (desc.a() == -1) {
                            return UNRECOGNIZED;
                        }
                        return VALUES[desc.a()];
                    }
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                }

                private Age(int value) {
                    this.value = value;
                }
            }

            /**
             * Wire numbers 0..2, with UNRECOGNIZED covering any other number read from input.
             */
            public enum Gender implements cq {
                GeUnknow(0),
                Male(1),
                Female(2),
                UNRECOGNIZED(-1);

                public static final int Female_VALUE = 2;
                public static final int GeUnknow_VALUE = 0;
                public static final int Male_VALUE = 1;
                private static final bk.d<Gender> internalValueMap = new bk.d<Gender>() {
                    public Gender findValueByNumber(int number) {
                        return Gender.forNumber(number);
                    }
                };
                private static final Gender[] VALUES = values();
                private final int value;

                public final int getNumber() {
                    if (this != UNRECOGNIZED) {
                        return this.value;
                    }
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                }

                @Deprecated
                public static Gender valueOf(int value) {
                    return forNumber(value);
                }

                /**
                 * Returns null for any number outside 0..2.
                 */
                public static Gender forNumber(int value) {
                    switch (value) {
                        case 0:
                            return GeUnknow;
                        case 1:
                            return Male;
                        case 2:
                            return Female;
                        default:
                            return null;
                    }
                }

                public static bk.d<Gender> internalGetValueMap() {
                    return internalValueMap;
                }

                public final y.e getValueDescriptor() {
                    return (y.e) getDescriptor().h().get(ordinal());
                }

                public final y.d getDescriptorForType() {
                    return getDescriptor();
                }

                public static final y.d getDescriptor() {
                    return (y.d) User.getDescriptor().l().get(0);
                }

                public static Gender valueOf(y.e desc) {
                    if (desc.f() == getDescriptor()) {
                        if (desc.a() == -1) {
                            return UNRECOGNIZED;
                        }
                        return VALUES[desc.a()];
                    }
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                }

                private Gender(int value) {
                    this.value = value;
                }
            }

            // Rethrows any throwable, checked ones included, without declaring it.
            private static <T extends Throwable> RuntimeException rethrow$(Throwable th) throws T {
                throw (T) th;
            }
        }
    }
}
