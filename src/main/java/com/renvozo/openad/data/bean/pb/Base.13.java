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
 * Holder for the generated messages of the shared protobuf package. User and App are nested here,
 * each with its own builder and parser.
 */
public final class Base {

    private static final y.a_2
            internal_static_shared_User_descriptor;
    private static final be.g
            internal_static_shared_User_fieldAccessorTable;

    /**
     * Read access shared by User and its Builder. Each enum field has both a raw int getter and a
     * typed getter.
     */
    public interface UserOrBuilder extends
            cc {
        int getGenderValue();

        User.Gender getGender();

        int getAgeValue();

        User.Age getAge();

        List<String>
        getKeywordsList();
        int getKeywordsCount();
        String getKeywords(int index);
        s
        getKeywordsBytes(int index);
    }

    /**
     * <pre>
     *    用户
     * </pre>
     *
     * Protobuf type {@code shared.User}
     */
    public static final class User extends
            be implements
            UserOrBuilder {
        private static final long serialVersionUID = 0L;

        private int bitField0_;

        private User(
                be.a_2<?> builder) {
            super(builder);
        }

        private User() {
            gender_ = 0;
            age_ = 0;
            keywords_ = bp.b;
        }

        @Override
        public final ec getUnknownFields() {
            return this.unknownFields;
        }

        private User(
                v input,
                as extensionRegistry) {
            // Starts from the defaults, so fields absent from the input keep 0 and the
            // constructor's list.
            this();
            try {
                // A null registry is rejected before any input is read.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                int mutable_bitField0_ = 0;
                ec.a_2 unknownFields =
                        ec.a();
                try {
                    boolean done = false;
                    while (!done) {
                        // Each tag is (field number << 3) | wire type. 8 is field 1 as a varint,
                        // 16 is field 2 as a varint, and 26 is field 3 length-delimited (3 << 3 |
                        // 2). 0 marks the end of the input.
                        int tag = input.a();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                int rawValue = input.r();

                                // The raw number is stored without checking it against Gender. A
                                // value such as 7 is kept, written back out by writeTo, and
                                // reported by getGender as UNRECOGNIZED.
                                gender_ = rawValue;
                                break;
                            }
                            case 16: {
                                int rawValue = input.r();

                                age_ = rawValue;
                                break;
                            }
                            case 26: {
                                String s = input.m();
                                // Bit 0x4 is set on the first keyword only. Input with no field 3
                                // keeps the list the no-arg constructor put in place and allocates
                                // nothing.
                                if ((mutable_bitField0_ & 0x00000004) != 0x00000004) {
                                    keywords_ = new bp();
                                    mutable_bitField0_ |= 0x00000004;
                                }
                                keywords_.add(s);
                                break;
                            }
                            default: {
                                // Unknown tags are collected into unknownFields so they are
                                // written back out. A false return ends the loop the same way tag
                                // 0 does.
                                if (!parseUnknownFieldProto3(
                                        input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (bl e) {
                    // This message, holding whatever was read so far, is passed along with the
                    // failure. That is why the finally block below must leave it finished.
                    throw e.a(this);
                } catch (IOException e) {
                    throw new bl(
                            e).a(this);
                } finally {
                    // This block runs even when parsing fails. The same final step is then applied
                    // to keywords_ and unknownFields, whether the message is returned or carried
                    // by an exception.
                    if ((mutable_bitField0_ & 0x00000004) == 0x00000004) {
                        keywords_ = keywords_.h();
                    }
                    this.unknownFields = unknownFields.a();
                    makeExtensionsImmutable();
                }
            } catch (Throwable undeclared$) {
                // rethrow$ passes the caught throwable on unchanged without needing a throws
                // clause for it.
                throw rethrow$(undeclared$);
            }
        }

        public static final y.a_2
        getDescriptor() {
            return internal_static_shared_User_descriptor;
        }

        @Override
        protected be.g
        internalGetFieldAccessorTable() {
            return internal_static_shared_User_fieldAccessorTable
                    .a(User.class,
                            Builder.class);
        }

        public static final int GENDER_FIELD_NUMBER = 1;
        private int gender_;
        /**
         * <pre>
         *   性别, 可选
         * </pre>
         *
         * <code>.shared.User.Gender gender = 1;</code>
         * @return The enum numeric value on the wire for gender.
         */
        @Override
        public int getGenderValue() {
            return gender_;
        }
        /**
         * <pre>
         *   性别, 可选
         * </pre>
         *
         * <code>.shared.User.Gender gender = 1;</code>
         * @return The gender.
         */
        @Override
        public Gender getGender() {
            @SuppressWarnings("deprecation")
            Gender result = Gender.valueOf(gender_);
            // When this reports UNRECOGNIZED, getGenderValue still returns the stored number.
            return result == null ? Gender.UNRECOGNIZED : result;
        }

        public static final int AGE_FIELD_NUMBER = 2;
        private int age_;
        /**
         * <pre>
         *    年龄, 可选
         * </pre>
         *
         * <code>.shared.User.Age age = 2;</code>
         * @return The enum numeric value on the wire for age.
         */
        @Override
        public int getAgeValue() {
            return age_;
        }
        /**
         * <pre>
         *    年龄, 可选
         * </pre>
         *
         * <code>.shared.User.Age age = 2;</code>
         * @return The age.
         */
        @Override
        public Age getAge() {
            @SuppressWarnings("deprecation")
            Age result = Age.valueOf(age_);
            return result == null ? Age.UNRECOGNIZED : result;
        }

        public static final int KEYWORDS_FIELD_NUMBER = 3;
        private bq keywords_;
        /**
         * <code>repeated string keywords = 3;</code>
         * @return A list containing the keywords.
         */
        public cr
        getKeywordsList() {
            return keywords_;
        }
        /**
         * <code>repeated string keywords = 3;</code>
         * @return The count of keywords.
         */
        public int getKeywordsCount() {
            return keywords_.size();
        }
        /**
         * <code>repeated string keywords = 3;</code>
         * @param index The index of the element to return.
         * @return The keywords at the given index.
         */
        public String getKeywords(int index) {
            return keywords_.get(index);
        }
        /**
         * <code>repeated string keywords = 3;</code>
         * @param index The index of the value to return.
         * @return The bytes of the keywords at the given index.
         */
        public s
        getKeywordsBytes(int index) {
            return keywords_.f(index);
        }

        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // User has no required fields, so the check always succeeds. The byte caches the
            // result: -1 means unchecked and 1 means passed.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(w output)
                throws IOException {
            // Proto3 omits fields equal to 0. The comparison is on the raw int, so an unrecognized
            // number is still written. This skip rule must match getSerializedSize.
            if (gender_ != Gender.GeUnknow.getNumber()) {
                output.g(1, gender_);
            }
            if (age_ != Age.AgUnknow.getNumber()) {
                output.g(2, age_);
            }
            for (int i = 0; i < keywords_.size(); i++) {
                be.writeString(output, 3, keywords_.d(i));
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // -1 means not yet computed. Caching holds because a built message's fields are not
            // changed after construction.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // Same skip rule as writeTo. If one changes without the other, the reported size will
            // not match the bytes written.
            if (gender_ != Gender.GeUnknow.getNumber()) {
                size += w
                        .m(1, gender_);
            }
            if (age_ != Age.AgUnknow.getNumber()) {
                size += w
                        .m(2, age_);
            }
            {
                int dataSize = 0;
                for (int i = 0; i < keywords_.size(); i++) {
                    // Each string costs a length varint plus its UTF-8 bytes. Example: keywords
                    // "ab" and "c" give (1 + 2) + (1 + 1) = 5 data bytes.
                    dataSize += computeStringSizeNoTag(keywords_.d(i));
                }
                size += dataSize;
                // Tag 26 fits in one byte, so each element adds exactly one byte. For the example
                // above the field totals 5 + 2 = 7 bytes.
                size += 1 * getKeywordsList().size();
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof User)) {
                // Objects that are not a User are handed to the superclass comparison instead of
                // returning false here.
                return super.equals(obj);
            }
            User other = (User) obj;

            boolean result = true;
            // Raw ints are compared, so two messages holding different unrecognized numbers are
            // unequal even though both report UNRECOGNIZED.
            result = result && gender_ == other.gender_;
            result = result && age_ == other.age_;
            result = result && getKeywordsList()
                    .equals(other.getKeywordsList());
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public int hashCode() {
            // 0 means not yet computed. A hash that comes out as exactly 0 is recomputed on every
            // call, but gives the same value.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 779;
            hash = (37 * hash) + getDescriptor()
                    .hashCode();
            hash = (37 * hash) + GENDER_FIELD_NUMBER;
            hash = (53 * hash) + gender_;
            hash = (37 * hash) + AGE_FIELD_NUMBER;
            hash = (53 * hash) + age_;
            // Keywords are mixed in only when non-empty. Two messages with empty lists, which
            // equals treats as equal, therefore hash alike.
            if (getKeywordsCount() > 0) {
                hash = (37 * hash) + KEYWORDS_FIELD_NUMBER;
                hash = (53 * hash) + getKeywordsList().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static User parseFrom(
                ByteBuffer data)
                throws bl {
            return PARSER.parseFrom(data);
        }
        public static User parseFrom(
                ByteBuffer data,
                as extensionRegistry)
                throws bl {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static User parseFrom(
                s data)
                throws bl {
            return PARSER.parseFrom(data);
        }
        public static User parseFrom(
                s data,
                as extensionRegistry)
                throws bl {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static User parseFrom(byte[] data)
                throws bl {
            return PARSER.parseFrom(data);
        }
        public static User parseFrom(
                byte[] data,
                as extensionRegistry)
                throws bl {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static User parseFrom(InputStream input)
                throws IOException {
            return be
                    .parseWithIOException(PARSER, input);
        }
        public static User parseFrom(
                InputStream input,
                as extensionRegistry)
                throws IOException {
            return be
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static User parseDelimitedFrom(InputStream input)
                throws IOException {
            return be
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static User parseDelimitedFrom(
                InputStream input,
                as extensionRegistry)
                throws IOException {
            return be.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static User parseFrom(v input)
                throws IOException {
            return be
                    .parseWithIOException(PARSER, input);
        }
        public static User parseFrom(
                v input,
                as extensionRegistry)
                throws IOException {
            return be
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static Builder newBuilder() {
            // Builders start from the default instance, with gender and age at 0 and no keywords.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(User prototype) {
            // Fields of the prototype that are 0 or empty are skipped by mergeFrom.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            // The default instance has nothing to copy, so a fresh builder is returned without a
            // merge.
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
         * <pre>
         *    用户
         * </pre>
         *
         * Protobuf type {@code shared.User}
         */
        public static final class Builder extends
                be.a_2<Builder> implements
                UserOrBuilder {

            /**
             * Bit 0x4 records whether keywords_ is owned by this builder and may be edited in
             * place.
             */
            private int bitField0_;

            @Override
            public by.a_2 clone() {
                return clone_2();
            }

            public static final y.a_2
            getDescriptor() {
                return internal_static_shared_User_descriptor;
            }

            @Override
            protected be.g
            internalGetFieldAccessorTable() {
                return internal_static_shared_User_fieldAccessorTable
                        .a(User.class,
                                Builder.class);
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
                // User has no message fields, so no field builders are created.
                boolean alwaysUseFieldBuilders = User.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                gender_ = 0;

                age_ = 0;

                keywords_ = bp.b;
                // Same keyword reset as clearKeywords.
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            @Override
            public y.a_2
            getDescriptorForType() {
                return internal_static_shared_User_descriptor;
            }

            @Override
            public User getDefaultInstanceForType() {
                return User.getDefaultInstance();
            }

            @Override
            public User build() {
                User result = buildPartial();
                // This cannot throw for User, since isInitialized always returns true.
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public User buildPartial() {
                User result = new User(this);
                int from_bitField0_ = bitField0_;
                result.gender_ = gender_;
                result.age_ = age_;
                // Bit 0x4 means this builder owns its list. Clearing it when the list is handed to
                // the message makes the builder's next edit go through ensureKeywordsIsMutable and
                // copy first. The built message's list is therefore never edited through the
                // builder.
                if ((bitField0_ & 0x00000004) == 0x00000004) {
                    keywords_ = keywords_.h();
                    bitField0_ = (bitField0_ & ~0x00000004);
                }
                result.keywords_ = keywords_;
                // A built message carries no builder ownership bits.
                result.bitField0_ = 0;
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
            @Override
            public Builder mergeFrom(by other) {
                // A User goes through the typed merge below; any other message type takes the
                // superclass path.
                if (other instanceof User) {
                    return mergeFrom((User) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(User other) {
                // Identity check: merging the default instance changes nothing, so it returns at
                // once.
                if (other == User.getDefaultInstance()) return this;
                // A 0 in other means the field is unset. Merging therefore never resets this
                // builder's gender or age back to 0.
                if (other.gender_ != 0) {
                    setGenderValue(other.getGenderValue());
                }
                if (other.age_ != 0) {
                    setAgeValue(other.getAgeValue());
                }
                if (!other.keywords_.isEmpty()) {
                    // When this builder has no keywords, other's list is adopted by reference and
                    // the ownership bit is cleared. Any copy is deferred until the next edit.
                    if (keywords_.isEmpty()) {
                        keywords_ = other.keywords_;
                        bitField0_ = (bitField0_ & ~0x00000004);
                    } else {
                        // Otherwise other's keywords are appended after the existing ones, and
                        // duplicates are kept.
                        ensureKeywordsIsMutable();
                        keywords_.addAll(other.keywords_);
                    }
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    v input,
                    as extensionRegistry) {
                try {
                    User parsedMessage = null;
                    try {
                        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (bl e) {
                        // On failure the message read so far is recovered from the caught
                        // exception. The finally block then still merges the fields read before
                        // the error, and the exception propagates.
                        parsedMessage = (User) e.a();
                        throw e.b();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            private int gender_ = 0;
            /**
             * <pre>
             *   性别, 可选
             * </pre>
             *
             * <code>.shared.User.Gender gender = 1;</code>
             * @return The enum numeric value on the wire for gender.
             */
            @Override
            public int getGenderValue() {
                return gender_;
            }
            /**
             * <pre>
             *   性别, 可选
             * </pre>
             *
             * <code>.shared.User.Gender gender = 1;</code>
             * @param value The enum numeric value on the wire for gender to set.
             * @return This builder for chaining.
             */
            public Builder setGenderValue(int value) {
                // Any int is accepted, including numbers Gender does not define; getGender then
                // reports UNRECOGNIZED.
                gender_ = value;
                onChanged();
                return this;
            }
            /**
             * <pre>
             *   性别, 可选
             * </pre>
             *
             * <code>.shared.User.Gender gender = 1;</code>
             * @return The gender.
             */
            @Override
            public Gender getGender() {
                @SuppressWarnings("deprecation")
                Gender result = Gender.valueOf(gender_);
                return result == null ? Gender.UNRECOGNIZED : result;
            }
            /**
             * <pre>
             *   性别, 可选
             * </pre>
             *
             * <code>.shared.User.Gender gender = 1;</code>
             * @param value The gender to set.
             * @return This builder for chaining.
             */
            public Builder setGender(Gender value) {
                // Null is rejected here. setGender(UNRECOGNIZED) also throws, from getNumber,
                // because UNRECOGNIZED has no wire number.
                if (value == null) {
                    throw new NullPointerException();
                }

                gender_ = value.getNumber();
                onChanged();
                return this;
            }
            /**
             * <pre>
             *   性别, 可选
             * </pre>
             *
             * <code>.shared.User.Gender gender = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearGender() {

                gender_ = 0;
                onChanged();
                return this;
            }

            private int age_ = 0;
            /**
             * <pre>
             *    年龄, 可选
             * </pre>
             *
             * <code>.shared.User.Age age = 2;</code>
             * @return The enum numeric value on the wire for age.
             */
            @Override public int getAgeValue() {
                return age_;
            }
            /**
             * <pre>
             *    年龄, 可选
             * </pre>
             *
             * <code>.shared.User.Age age = 2;</code>
             * @param value The enum numeric value on the wire for age to set.
             * @return This builder for chaining.
             */
            public Builder setAgeValue(int value) {
                // Any int is accepted, including numbers Age does not define; getAge then reports
                // UNRECOGNIZED.
                age_ = value;
                onChanged();
                return this;
            }
            /**
             * <pre>
             *    年龄, 可选
             * </pre>
             *
             * <code>.shared.User.Age age = 2;</code>
             * @return The age.
             */
            @Override
            public Age getAge() {
                @SuppressWarnings("deprecation")
                Age result = Age.valueOf(age_);
                return result == null ? Age.UNRECOGNIZED : result;
            }
            /**
             * <pre>
             *    年龄, 可选
             * </pre>
             *
             * <code>.shared.User.Age age = 2;</code>
             * @param value The age to set.
             * @return This builder for chaining.
             */
            public Builder setAge(Age value) {
                // Null is rejected here. setAge(UNRECOGNIZED) throws from getNumber.
                if (value == null) {
                    throw new NullPointerException();
                }

                age_ = value.getNumber();
                onChanged();
                return this;
            }
            /**
             * <pre>
             *    年龄, 可选
             * </pre>
             *
             * <code>.shared.User.Age age = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearAge() {

                age_ = 0;
                onChanged();
                return this;
            }

            private bq keywords_ = bp.b;
            private void ensureKeywordsIsMutable() {
                // Copy-on-write: the list is copied only when this builder does not own it yet.
                // This protects lists shared with a built message, or adopted from another message
                // in mergeFrom.
                if ((bitField0_ & 0x00000004) != 0x00000004) {
                    keywords_ = new bp(keywords_);
                    bitField0_ |= 0x00000004;
                }

            }
            /**
             * <code>repeated string keywords = 3;</code>
             * @return A list containing the keywords.
             */
            public cr
            getKeywordsList() {
                return keywords_.h();
            }
            /**
             * <code>repeated string keywords = 3;</code>
             * @return The count of keywords.
             */
            public int getKeywordsCount() {
                return keywords_.size();
            }
            /**
             * <code>repeated string keywords = 3;</code>
             * @param index The index of the element to return.
             * @return The keywords at the given index.
             */
            public String getKeywords(int index) {
                return keywords_.get(index);
            }
            /**
             * <code>repeated string keywords = 3;</code>
             * @param index The index of the value to return.
             * @return The bytes of the keywords at the given index.
             */
            public s
            getKeywordsBytes(int index) {
                return keywords_.f(index);
            }
            /**
             * <code>repeated string keywords = 3;</code>
             * @param index The index to set the value at.
             * @param value The keywords to set.
             * @return This builder for chaining.
             */
            public Builder setKeywords(
                    int index, String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureKeywordsIsMutable();
                keywords_.set(index, value);
                onChanged();
                return this;
            }
            /**
             * <code>repeated string keywords = 3;</code>
             * @param value The keywords to add.
             * @return This builder for chaining.
             */
            public Builder addKeywords(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureKeywordsIsMutable();
                keywords_.add(value);
                onChanged();
                return this;
            }
            /**
             * <code>repeated string keywords = 3;</code>
             * @param values The keywords to add.
             * @return This builder for chaining.
             */
            public Builder addAllKeywords(
                    Iterable<String> values) {
                ensureKeywordsIsMutable();
                com.google.protobuf.b.a_2.addAll(
                        values, keywords_);
                onChanged();
                return this;
            }
            /**
             * <code>repeated string keywords = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearKeywords() {
                // Restores the constructor's list and clears the ownership bit, so the next add
                // starts from a fresh copy.
                keywords_ = bp.b;
                bitField0_ = (bitField0_ & ~0x00000004);
                onChanged();
                return this;
            }
            /**
             * <code>repeated string keywords = 3;</code>
             * @param value The bytes of the keywords to add.
             * @return This builder for chaining.
             */
            public Builder addKeywordsBytes(
                    s value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // The check runs before ensureKeywordsIsMutable, so bytes that are not valid UTF-8
                // are rejected without touching the list.
                checkByteStringIsUtf8(value);
                ensureKeywordsIsMutable();
                keywords_.a(value);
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

            // Rethrows any throwable without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                throw (T) thrown;
            }

            // @@protoc_insertion_point(builder_scope:shared.User)
        }

        // @@protoc_insertion_point(class_scope:shared.User)
        private static final User DEFAULT_INSTANCE;
        static {
            // Built with the no-arg constructor, so every field holds its default. newBuilder and
            // toBuilder start from this instance.
            DEFAULT_INSTANCE = new User();
        }

        public static User getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final cn<User>
                PARSER = new com.google.protobuf.c<User>() {
            @Override
            public User parsePartialFrom(
                    v input,
                    as extensionRegistry) {
                // Every parse builds a new message through the parsing constructor; nothing is
                // reused between calls.
                return new User(input, extensionRegistry);
            }
        };

        public static cn<User> parser() {
            return PARSER;
        }

        @Override
        public cn<User> getParserForType() {
            return PARSER;
        }

        @Override
        public User getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * <pre>
         *   性别
         * </pre>
         *
         * Protobuf enum {@code shared.User.Gender}
         */
        public enum Gender
                implements cq {
            /**
             * <code>GeUnknow = 0;</code>
             */
            GeUnknow(0),
            /**
             * <code>Male = 1;</code>
             */
            Male(1),
            /**
             * <code>Female = 2;</code>
             */
            Female(2),
            UNRECOGNIZED(-1),
            ;

            /**
             * <code>GeUnknow = 0;</code>
             */
            public static final int GeUnknow_VALUE = 0;
            /**
             * <code>Male = 1;</code>
             */
            public static final int Male_VALUE = 1;
            /**
             * <code>Female = 2;</code>
             */
            public static final int Female_VALUE = 2;


            public final int getNumber() {
                // UNRECOGNIZED stands for numbers this enum does not define. Its -1 is never sent
                // on the wire, so asking for its number throws.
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
            public static Gender valueOf(int value) {
                return forNumber(value);
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             */
            public static Gender forNumber(int value) {
                switch (value) {
                    case 0: return GeUnknow;
                    case 1: return Male;
                    case 2: return Female;
                    // Unknown numbers give null. The getters in this file turn that null into
                    // UNRECOGNIZED.
                    default: return null;
                }
            }

            public static bk.d<Gender>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static final bk.d<
                    Gender> internalValueMap =
                    new bk.d<Gender>() {
                        @Override
                        public Gender findValueByNumber(int number) {
                            return Gender.forNumber(number);
                        }
                    };

            public final y.e
            getValueDescriptor() {
                // ordinal() is used as the index into the descriptor's value list. The constants
                // must therefore stay declared in the descriptor's order.
                return (y.e) getDescriptor().h().get(ordinal());
            }
            public final y.d
            getDescriptorForType() {
                return getDescriptor();
            }
            public static final y.d
            getDescriptor() {
                // Gender is read from position 0 of User's nested enums and Age from position 1.
                // Reordering them in the descriptor would swap the two.
                return (y.d) User.getDescriptor().l().get(0);
            }

            private static final Gender[] VALUES = values();

            public static Gender valueOf(
                    y.e desc) {
                // Identity check: a value descriptor belonging to another enum type is rejected.
                if (desc.f() != getDescriptor()) {
                    throw new IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");
                }
                // -1 maps to UNRECOGNIZED. Any other value is used as an index into VALUES, which
                // is in declaration order.
                if (desc.a() == -1) {
                    return UNRECOGNIZED;
                }
                return VALUES[desc.a()];
            }

            private final int value;

            private Gender(int value) {
                this.value = value;
            }

            // @@protoc_insertion_point(enum_scope:shared.User.Gender)
        }

        /**
         * <code>Age</code>
         */
        public enum Age
                implements cq {
            /**
             * <pre>
             * 年龄未知
             * </pre>
             *
             * <code>AgUnknow = 0;</code>
             */
            AgUnknow(0),
            /**
             * <code>Age_0 = 1;</code>
             */
            Age_0(1),
            /**
             * <code>Age_18 = 2;</code>
             */
            Age_18(2),
            /**
             * <code>Age_25 = 3;</code>
             */
            Age_25(3),
            /**
             * <code>Age_35 = 4;</code>
             */
            Age_35(4),
            /**
             * <code>age_45 = 5;</code>
             */
            age_45(5),
            UNRECOGNIZED(-1),
            ;

            /**
             * <pre>
             * 年龄未知
             * </pre>
             *
             * <code>AgUnknow = 0;</code>
             */
            public static final int AgUnknow_VALUE = 0;
            /**
             * <code>Age_0 = 1;</code>
             */
            public static final int Age_0_VALUE = 1;
            /**
             * <code>Age_18 = 2;</code>
             */
            public static final int Age_18_VALUE = 2;
            /**
             * <code>Age_25 = 3;</code>
             */
            public static final int Age_25_VALUE = 3;
            /**
             * <code>Age_35 = 4;</code>
             */
            public static final int Age_35_VALUE = 4;
            /**
             * <code>age_45 = 5;</code>
             */
            public static final int age_45_VALUE = 5;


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
            public static Age valueOf(int value) {
                return forNumber(value);
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             */
            public static Age forNumber(int value) {
                // The wire number is the position in this list, not the number in the constant's
                // name. For example, Age_18 is sent as 2 and age_45 as 5.
                switch (value) {
                    case 0: return AgUnknow;
                    case 1: return Age_0;
                    case 2: return Age_18;
                    case 3: return Age_25;
                    case 4: return Age_35;
                    case 5: return age_45;
                    default: return null;
                }
            }

            public static bk.d<Age>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static final bk.d<
                    Age> internalValueMap =
                    new bk.d<Age>() {
                        @Override
                        public Age findValueByNumber(int number) {
                            return Age.forNumber(number);
                        }
                    };

            public final y.e
            getValueDescriptor() {
                return (y.e) getDescriptor().h().get(ordinal());
            }
            public final y.d
            getDescriptorForType() {
                return getDescriptor();
            }
            public static final y.d
            getDescriptor() {
                // Age is position 1 of User's nested enums; Gender holds position 0.
                return (y.d) User.getDescriptor().l().get(1);
            }
            private static final Age[] VALUES = values();

            public static Age valueOf(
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
            private Age(int value) {
                this.value = value;
            }

            // @@protoc_insertion_point(enum_scope:shared.User.Age)
        }

    }

    /**
     * Read access shared by App and its builder. Every string field also has a bytes form.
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

    /**
     * Message with six string fields, numbered 1 to 6 by the constants below.
     */
    public static final class App extends
            be implements AppOrBuilder {

        private static final long serialVersionUID = 0L;

        public static final int ID_FIELD_NUMBER = 1;
        private volatile Object id_;

        public static final int NAME_FIELD_NUMBER = 2;

        public static final int PACKAGE_NAME_FIELD_NUMBER = 3;

        public static final int VERSION_FIELD_NUMBER = 4;

        public static final int CHANNEL_FIELD_NUMBER = 5;

        public static final int SDK_VERSION_FIELD_NUMBER = 6;

        private byte memoizedIsInitialized = -1;

        /**
         * Created when the class initializes, before any parse or builder call can use it.
         */
        private static final App DEFAULT_INSTANCE = new App();

        private static final cn<App>
                PARSER = new com.google.protobuf.c<App>() {
            @Override
            public App parsePartialFrom(
                    v input,
                    as extensionRegistry) {
                // Each parse builds a new App through its parsing constructor.
                return new App(input, extensionRegistry);
            }
        };
    }

}
