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
    private static final y.a_2 internal_static_shared_CreativeUrls_descriptor;
    private static final be.g internal_static_shared_CreativeUrls_fieldAccessorTable;

    /**
     * Read view shared by the message and its Builder. Every string field has both a String
     * accessor and an s accessor.
     */
    public interface CreativeUrlsOrBuilder extends cc {

        String getLandingUrl();

        s getLandingUrlBytes();

        String getDeeplinkUrl();

        s getDeeplinkUrlBytes();

        String getDownloadUrl();

        s getDownloadUrlBytes();

        String getVideoUrl();

        s getVideoUrlBytes();

        int getVideoLength();

        String getDownloadPackageName();

        s getDownloadPackageNameBytes();
    }

    /**
     * Message with fields numbered 1 to 6: four URL strings, a video length and a download package
     * name. Instances come from Builder or from PARSER.
     */
    public static final class CreativeUrls extends
            be implements
            CreativeUrlsOrBuilder {
        private static final CreativeUrls DEFAULT_INSTANCE = new CreativeUrls();
        /**
         * Each parse builds a new message through the CreativeUrls constructor that reads from
         * input.
         */
        private static final cn<CreativeUrls> PARSER = new com.google.protobuf.c<CreativeUrls>() {
            @Override
            public CreativeUrls parsePartialFrom(
                    v input,
                    as extensionRegistry) {
                return new CreativeUrls(input, extensionRegistry);
            }
        };
        /**
         * Each string field holds either a String or an s, and getters swap it to the form they
         * were asked for. volatile makes the swapped reference visible to other threads. The
         * getters accept either form, so a caller that sees the old form just converts again.
         */
        private volatile Object landingUrl_;
        private volatile Object deeplinkUrl_;
        private volatile Object downloadUrl_;
        private volatile Object videoUrl_;
        private int videoLength_;
        private volatile Object downloadPackageName_;
        private byte memoizedIsInitialized = -1;

        public static Builder newBuilder(
                CreativeUrls prototype) {
            // Starts from an empty builder and copies in the non-default fields of prototype.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static CreativeUrls getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static cn<CreativeUrls> parser() {
            return PARSER;
        }

        @Override
        public cn<CreativeUrls> getParserForType() {
            return PARSER;
        }

        @Override
        public final boolean isInitialized() {
            // Cached result. This type has no required fields to check, so the first call stores
            // 1.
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

        @Override
        public void writeTo(w output)
                throws IOException {
            // Fields equal to their default are not written, so an empty string or a video length
            // of 0 reads back the same as an absent field. Fields are written in number order 1 to
            // 6, with unknown fields last.
            if (!getLandingUrlBytes().c()) {
                be.writeString(output, 1, landingUrl_);
            }
            if (!getDeeplinkUrlBytes().c()) {
                be.writeString(output, 2, deeplinkUrl_);
            }
            if (!getDownloadUrlBytes().c()) {
                be.writeString(output, 3, downloadUrl_);
            }
            if (!getVideoUrlBytes().c()) {
                be.writeString(output, 4, videoUrl_);
            }
            // Any int is written, including negatives; only 0 is skipped.
            if (videoLength_ != 0) {
                output.c(5, videoLength_);
            }
            if (!getDownloadPackageNameBytes().c()) {
                be.writeString(output, 6, downloadPackageName_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // A memoizedSize of -1 means not yet computed. The size is cached after the first
            // call, which holds only while the fields keep the values buildPartial gave them.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            // The skip conditions and field numbers here must match writeTo exactly. Otherwise the
            // computed size would not equal the number of bytes written.
            size = 0;
            if (!getLandingUrlBytes().c()) {
                size += be.computeStringSize(1, landingUrl_);
            }
            if (!getDeeplinkUrlBytes().c()) {
                size += be.computeStringSize(2, deeplinkUrl_);
            }
            if (!getDownloadUrlBytes().c()) {
                size += be.computeStringSize(3, downloadUrl_);
            }
            if (!getVideoUrlBytes().c()) {
                size += be.computeStringSize(4, videoUrl_);
            }
            if (videoLength_ != 0) {
                size += w
                        .i(5, videoLength_);
            }
            if (!getDownloadPackageNameBytes().c()) {
                size += be.computeStringSize(6, downloadPackageName_);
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
            if (!(obj instanceof CreativeUrls)) {
                // Anything that is not a CreativeUrls falls back to the superclass comparison.
                return super.equals(obj);
            }
            CreativeUrls other = (CreativeUrls) obj;

            boolean result = true;
            // Compares through the String getters, so the result is the same whichever form each
            // field currently holds.
            result = result && getLandingUrl()
                    .equals(other.getLandingUrl());
            result = result && getDeeplinkUrl()
                    .equals(other.getDeeplinkUrl());
            result = result && getDownloadUrl()
                    .equals(other.getDownloadUrl());
            result = result && getVideoUrl()
                    .equals(other.getVideoUrl());
            result = result && (getVideoLength()
                    == other.getVideoLength());
            result = result && getDownloadPackageName()
                    .equals(other.getDownloadPackageName());
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public int hashCode() {
            // 0 doubles as "not yet computed", so a hash that happens to come out as 0 is
            // recomputed on every call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Each field folds in its field number before its value, so equal values in different
            // fields move the hash differently. Each step is hash = 53 * (37 * hash + number) +
            // valueHash. For example, hash 1, field 5 and video length 10 give 53 * 42 + 10 =
            // 2236.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getLandingUrl().hashCode();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getDeeplinkUrl().hashCode();
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getDownloadUrl().hashCode();
            hash = (37 * hash) + 4;
            hash = (53 * hash) + getVideoUrl().hashCode();
            hash = (37 * hash) + 5;
            hash = (53 * hash) + getVideoLength();
            hash = (37 * hash) + 6;
            hash = (53 * hash) + getDownloadPackageName().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static CreativeUrls parseFrom(
                ByteBuffer data) {
            return PARSER.parseFrom(data);
        }

        public static CreativeUrls parseFrom(
                ByteBuffer data,
                as extensionRegistry) {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CreativeUrls parseFrom(
                s data) {
            return PARSER.parseFrom(data);
        }

        public static CreativeUrls parseFrom(
                s data,
                as extensionRegistry) {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CreativeUrls parseFrom(byte[] data) {
            return PARSER.parseFrom(data);
        }

        public static CreativeUrls parseFrom(
                byte[] data,
                as extensionRegistry) {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Stream parsing can throw IOException, unlike the in-memory overloads above.
         */
        public static CreativeUrls parseFrom(InputStream input)
                throws IOException {
            return be.parseWithIOException(PARSER, input);
        }

        public static CreativeUrls parseFrom(
                InputStream input,
                as extensionRegistry)
                throws IOException {
            return be.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads one message preceded by its length as a varint, so several messages can share one
         * stream.
         */
        public static CreativeUrls parseDelimitedFrom(InputStream input)
                throws IOException {
            return be.parseDelimitedWithIOException(PARSER, input);
        }

        public static CreativeUrls parseDelimitedFrom(
                InputStream input,
                as extensionRegistry)
                throws IOException {
            return be.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static CreativeUrls parseFrom(
                v input)
                throws IOException {
            return be.parseWithIOException(PARSER, input);
        }

        public static CreativeUrls parseFrom(
                v input,
                as extensionRegistry)
                throws IOException {
            return be.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public Builder toBuilder() {
            // A builder for the default instance starts empty directly, because merging
            // all-default fields would change nothing.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                be.b parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        @Override
        public CreativeUrls getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }

        @Override
        public s getVideoUrlBytes() {
            // Converts a String once and stores the result back, so later calls return it without
            // converting.
            Object ref = videoUrl_;
            if (ref instanceof String) {
                s b =
                        s.a(
                                (String) ref);
                videoUrl_ = b;
                return b;
            } else {
                return (s) ref;
            }
        }

        @Override
        public int getVideoLength() {
            return videoLength_;
        }

        @Override
        public String getDownloadPackageName() {
            // Stores the converted String back, so the next call skips the conversion.
            Object ref = downloadPackageName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                s bs =
                        (s) ref;
                String s = bs.g();
                downloadPackageName_ = s;
                return s;
            }
        }

        @Override
        public s getDownloadPackageNameBytes() {
            Object ref = downloadPackageName_;
            if (ref instanceof String) {
                s b =
                        s.a(
                                (String) ref);
                downloadPackageName_ = b;
                return b;
            } else {
                return (s) ref;
            }
        }

        /**
         * Mutable builder for CreativeUrls. Every setter calls onChanged and returns this for
         * chaining.
         */
        public static final class Builder extends
                be.a_2<
                        Builder> implements
                CreativeUrlsOrBuilder {
            /**
             * Empty strings and 0 are the field defaults; a field left at its default is not
             * serialized.
             */
            private Object landingUrl_ = "";

            private Object deeplinkUrl_ = "";

            private Object downloadUrl_ = "";

            private Object videoUrl_ = "";

            private int videoLength_;

            private Object downloadPackageName_ = "";

            public static final y.a_2
            getDescriptor() {
                return Base.internal_static_shared_CreativeUrls_descriptor;
            }

            @Override
            protected be.g
            internalGetFieldAccessorTable() {
                return Base.internal_static_shared_CreativeUrls_fieldAccessorTable
                        .a(
                                CreativeUrls.class, Builder.class);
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
                if (CreativeUrls.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                // These values must match the field initializers above, so a cleared builder
                // equals a new one.
                super.clear();
                landingUrl_ = "";

                deeplinkUrl_ = "";

                downloadUrl_ = "";

                videoUrl_ = "";

                videoLength_ = 0;

                downloadPackageName_ = "";

                return this;
            }

            @Override
            public y.a_2
            getDescriptorForType() {
                return Base.internal_static_shared_CreativeUrls_descriptor;
            }

            @Override
            public CreativeUrls getDefaultInstanceForType() {
                return CreativeUrls.getDefaultInstance();
            }

            @Override
            public CreativeUrls build() {
                // Unlike buildPartial, build checks isInitialized. This builder's isInitialized
                // always returns true.
                CreativeUrls result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public CreativeUrls buildPartial() {
                // The builder's field objects are handed over by reference, in whatever form each
                // currently holds.
                CreativeUrls result = new CreativeUrls(this);
                result.landingUrl_ = landingUrl_;
                result.deeplinkUrl_ = deeplinkUrl_;
                result.downloadUrl_ = downloadUrl_;
                result.videoUrl_ = videoUrl_;
                result.videoLength_ = videoLength_;
                result.downloadPackageName_ = downloadPackageName_;
                onBuilt();
                return result;
            }

            @Override
            public by.a_2 clone() {
                return clone_2();
            }

            /**
             * Narrows the return type to Builder; clone delegates here.
             */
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
             * Another CreativeUrls goes through the typed merge below; any other message falls
             * back to the superclass merge.
             */
            @Override
            public Builder mergeFrom(by other) {
                if (other instanceof CreativeUrls) {
                    return mergeFrom((CreativeUrls) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Only fields that differ from their defaults in other are copied. An empty string or
             * a zero video length in other never overwrites a value already set here, so merging
             * can never clear a field. Unknown fields are always merged.
             */
            public Builder mergeFrom(CreativeUrls other) {
                // The default instance holds only defaults, so merging it would change nothing.
                // Returning early also skips onChanged.
                if (other == CreativeUrls.getDefaultInstance()) {
                    return this;
                }
                if (!other.getLandingUrl().isEmpty()) {
                    // The field object is taken over in whichever form other holds it, without
                    // converting it here.
                    landingUrl_ = other.landingUrl_;
                    onChanged();
                }
                if (!other.getDeeplinkUrl().isEmpty()) {
                    deeplinkUrl_ = other.deeplinkUrl_;
                    onChanged();
                }
                if (!other.getDownloadUrl().isEmpty()) {
                    downloadUrl_ = other.downloadUrl_;
                    onChanged();
                }
                if (!other.getVideoUrl().isEmpty()) {
                    videoUrl_ = other.videoUrl_;
                    onChanged();
                }
                if (other.getVideoLength() != 0) {
                    setVideoLength(other.getVideoLength());
                }
                if (!other.getDownloadPackageName().isEmpty()) {
                    downloadPackageName_ = other.downloadPackageName_;
                    onChanged();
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
             * Parses a complete message first and merges it afterwards. Fields already set in this
             * builder survive unless the input carries a non-default value for them.
             */
            @Override
            public Builder mergeFrom(
                    v input,
                    as extensionRegistry) {
                try {
                    CreativeUrls parsedMessage = null;
                    try {
                        parsedMessage = CreativeUrls.PARSER
                                .parsePartialFrom(input, extensionRegistry);
                    } catch (bl e) {
                        // Keep whatever was parsed before the failure.
                        parsedMessage = (CreativeUrls) e.a();
                        throw e.b();
                    } finally {
                        // Runs on success and on failure alike. A failure that yields no partial
                        // message merges nothing.
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                } catch (Throwable undeclared) {
                    throw rethrow$(undeclared);
                }
            }

            @Override
            public String getLandingUrl() {
                Object ref = landingUrl_;
                if (!(ref instanceof String)) {
                    s bs =
                            (s) ref;
                    String s = bs.g();
                    landingUrl_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public s getLandingUrlBytes() {
                Object ref = landingUrl_;
                if (ref instanceof String) {
                    s b = s
                            .a(
                                    (String) ref);
                    landingUrl_ = b;
                    return b;
                } else {
                    return (s) ref;
                }
            }

            public Builder setLandingUrl(
                    String value) {
                // Null is rejected. An empty string is accepted and equals the default, so it will
                // not be serialized.
                if (value == null) {
                    throw new NullPointerException();
                }

                landingUrl_ = value;
                onChanged();
                return this;
            }

            public Builder clearLandingUrl() {

                // Resets to the default instance's value rather than to a literal.
                landingUrl_ = getDefaultInstance().getLandingUrl();
                onChanged();
                return this;
            }

            public Builder setLandingUrlBytes(
                    s value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Bytes that are not valid UTF-8 are rejected before they reach the field, so this
                // setter only ever stores valid UTF-8.
                checkByteStringIsUtf8(value);

                landingUrl_ = value;
                onChanged();
                return this;
            }

            @Override
            public String getDeeplinkUrl() {
                Object ref = deeplinkUrl_;
                if (!(ref instanceof String)) {
                    s bs =
                            (s) ref;
                    String s = bs.g();
                    deeplinkUrl_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public s getDeeplinkUrlBytes() {
                Object ref = deeplinkUrl_;
                if (ref instanceof String) {
                    s b = s
                            .a(
                                    (String) ref);
                    deeplinkUrl_ = b;
                    return b;
                } else {
                    return (s) ref;
                }
            }

            public Builder setDeeplinkUrl(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                deeplinkUrl_ = value;
                onChanged();
                return this;
            }

            public Builder clearDeeplinkUrl() {

                deeplinkUrl_ = getDefaultInstance().getDeeplinkUrl();
                onChanged();
                return this;
            }

            public Builder setDeeplinkUrlBytes(
                    s value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                deeplinkUrl_ = value;
                onChanged();
                return this;
            }

            @Override
            public String getDownloadUrl() {
                Object ref = downloadUrl_;
                if (!(ref instanceof String)) {
                    s bs =
                            (s) ref;
                    String s = bs.g();
                    downloadUrl_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public s getDownloadUrlBytes() {
                Object ref = downloadUrl_;
                if (ref instanceof String) {
                    s b = s
                            .a(
                                    (String) ref);
                    downloadUrl_ = b;
                    return b;
                } else {
                    return (s) ref;
                }
            }

            public Builder setDownloadUrl(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                downloadUrl_ = value;
                onChanged();
                return this;
            }

            public Builder clearDownloadUrl() {

                downloadUrl_ = getDefaultInstance().getDownloadUrl();
                onChanged();
                return this;
            }

            public Builder setDownloadUrlBytes(
                    s value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                downloadUrl_ = value;
                onChanged();
                return this;
            }

            @Override
            public String getVideoUrl() {
                Object ref = videoUrl_;
                if (!(ref instanceof String)) {
                    s bs =
                            (s) ref;
                    String s = bs.g();
                    videoUrl_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public s getVideoUrlBytes() {
                Object ref = videoUrl_;
                if (ref instanceof String) {
                    s b = s
                            .a(
                                    (String) ref);
                    videoUrl_ = b;
                    return b;
                } else {
                    return (s) ref;
                }
            }

            public Builder setVideoUrl(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                videoUrl_ = value;
                onChanged();
                return this;
            }

            public Builder clearVideoUrl() {

                videoUrl_ = getDefaultInstance().getVideoUrl();
                onChanged();
                return this;
            }

            public Builder setVideoUrlBytes(
                    s value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                videoUrl_ = value;
                onChanged();
                return this;
            }

            @Override
            public int getVideoLength() {
                return videoLength_;
            }

            /**
             * No range check: any int is stored, including negatives, and 0 has the same effect as
             * clearing.
             */
            public Builder setVideoLength(int value) {

                videoLength_ = value;
                onChanged();
                return this;
            }

            public Builder clearVideoLength() {

                videoLength_ = 0;
                onChanged();
                return this;
            }

            @Override
            public String getDownloadPackageName() {
                Object ref = downloadPackageName_;
                if (!(ref instanceof String)) {
                    s bs =
                            (s) ref;
                    String s = bs.g();
                    downloadPackageName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public s getDownloadPackageNameBytes() {
                Object ref = downloadPackageName_;
                if (ref instanceof String) {
                    s b = s
                            .a(
                                    (String) ref);
                    downloadPackageName_ = b;
                    return b;
                } else {
                    return (s) ref;
                }
            }

            public Builder setDownloadPackageName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                downloadPackageName_ = value;
                onChanged();
                return this;
            }

            public Builder clearDownloadPackageName() {

                downloadPackageName_ = getDefaultInstance().getDownloadPackageName();
                onChanged();
                return this;
            }

            public Builder setDownloadPackageNameBytes(
                    s value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                downloadPackageName_ = value;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    final ec unknownFields) {
                // Uses the superclass's proto3 variant for unknown fields.
                return super.setUnknownFieldsProto3(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final ec unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                throw (T) thrown;
            }

        }

    }

}
