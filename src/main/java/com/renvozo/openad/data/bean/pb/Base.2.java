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

/**
 * Holder for the descriptors and field accessor tables shared by ConfuseAdId and CreativeUrls and
 * their builders.
 */
public final class Base {
    private static final y.a_2 internal_static_shared_ConfuseAdId_descriptor;
    private static final be.g internal_static_shared_ConfuseAdId_fieldAccessorTable;
    private static final y.a_2 internal_static_shared_CreativeUrls_descriptor;
    private static final be.g internal_static_shared_CreativeUrls_fieldAccessorTable;

    public interface ConfuseAdIdOrBuilder extends cc {
        String getAdid();

        s getAdidBytes();

        String getIdeaId();

        s getIdeaIdBytes();
    }

    /**
     * Message with two string fields, numbered 1 and 2, each defaulting to "". It is not changed
     * after building, since size and hash are cached.
     */
    public static final class ConfuseAdId extends be implements ConfuseAdIdOrBuilder {
        public static final int ADID_FIELD_NUMBER = 1;
        public static final int IDEA_ID_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0;
        private static final ConfuseAdId DEFAULT_INSTANCE = new ConfuseAdId();
        /**
         * Each parse runs the parsing constructor and yields a new message.
         */
        private static final cn<ConfuseAdId> PARSER = new com.google.protobuf.c<ConfuseAdId>() {
            @Override
            public ConfuseAdId parsePartialFrom(v input, as extensionRegistry) {
                return new ConfuseAdId(input, extensionRegistry);
            }
        };
        /**
         * volatile, so a form stored back by one getter call is seen whole by other threads.
         */
        private volatile Object adid_;
        private volatile Object ideaId_;
        private byte memoizedIsInitialized = -1;

        /**
         * Fields stay null here; buildPartial assigns them right after this constructor.
         */
        private ConfuseAdId(be.a_2<?> builder) {
            super(builder);
        }

        private ConfuseAdId() {
            this.adid_ = "";
            this.ideaId_ = "";
        }

        @Override
        public final ec getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Parsing constructor used by PARSER. It starts from the empty defaults, so a field absent
         * from the input stays "".
         */
        private ConfuseAdId(v input, as extensionRegistry) {
            this();
            try {
                if (extensionRegistry != null) {
                    ec.a_2 unknownFieldsBuilder = ec.a();
                    boolean done = false;
                    while (!done) {
                        try {
                            try {
                                int tag = input.a();
                                // A tag of 0 ends the loop, which marks the end of input.
                                if (tag != 0) {
                                    // A tag is (field number << 3) | wire type. 10 = (1 << 3) | 2
                                    // is field 1 and 18 = (2 << 3) | 2 is field 2, both
                                    // length-delimited. A field seen twice keeps its last value.
                                    if (tag == 10) {
                                        this.adid_ = input.m();
                                    } else if (tag == 18) {
                                        this.ideaId_ = input.m();
                                    } else if (!parseUnknownFieldProto3(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                        done = true;
                                    }
                                } else {
                                    done = true;
                                }
                            } catch (bl e) {
                                throw e.a(this);
                            } catch (IOException e) {
                                throw new bl(e).a(this);
                            }
                        } catch (Throwable th) {
                            // The failure path also stores the unknown fields before rethrowing.
                            // That way the message attached to the exception holds everything read
                            // up to the failure.
                            this.unknownFields = unknownFieldsBuilder.a();
                            makeExtensionsImmutable();
                            throw th;
                        }
                    }
                    this.unknownFields = unknownFieldsBuilder.a();
                    makeExtensionsImmutable();
                    return;
                }
                // A null registry fails with NullPointerException before any input is read.
                throw new NullPointerException();
            } catch (Throwable undeclared) {
                throw rethrow$(undeclared);
            }
        }

        public static final y.a_2 getDescriptor() {
            return Base.internal_static_shared_ConfuseAdId_descriptor;
        }

        @Override
        protected be.g internalGetFieldAccessorTable() {
            return Base.internal_static_shared_ConfuseAdId_fieldAccessorTable.a(ConfuseAdId.class, Builder.class);
        }

        @Override
        public String getAdid() {
            // The field holds either a String or an s value. Each getter converts to the form
            // asked for and stores it back, so later calls of the same kind skip the conversion.
            Object obj = this.adid_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String str = ((s) obj).g();
            this.adid_ = str;
            return str;
        }

        @Override
        public s getAdidBytes() {
            Object obj = this.adid_;
            if (!(obj instanceof String)) {
                return (s) obj;
            }
            s bytes = s.a((String) obj);
            this.adid_ = bytes;
            return bytes;
        }

        @Override
        public String getIdeaId() {
            Object obj = this.ideaId_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String str = ((s) obj).g();
            this.ideaId_ = str;
            return str;
        }

        @Override
        public s getIdeaIdBytes() {
            Object obj = this.ideaId_;
            if (!(obj instanceof String)) {
                return (s) obj;
            }
            s bytes = s.a((String) obj);
            this.ideaId_ = bytes;
            return bytes;
        }

        @Override
        public final boolean isInitialized() {
            byte memoized = this.memoizedIsInitialized;
            if (memoized == 1) {
                return true;
            }
            if (memoized == 0) {
                return false;
            }
            // No field is required and nothing here sets 0, so the check always ends up true.
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(w output) throws IOException {
            // The byte form is fetched first, which also caches it in adid_ before writeString
            // reads that field.
            if (!getAdidBytes().c()) {
                be.writeString(output, 1, this.adid_);
            }
            if (!getIdeaIdBytes().c()) {
                be.writeString(output, 2, this.ideaId_);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // -1 means not yet computed. The cached size is only right while the fields do not
            // change after building.
            int memoized = this.memoizedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            if (!getAdidBytes().c()) {
                size = 0 + be.computeStringSize(1, this.adid_);
            }
            if (!getIdeaIdBytes().c()) {
                size += be.computeStringSize(2, this.ideaId_);
            }
            int serializedSize = size + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ConfuseAdId)) {
                return super.equals(obj);
            }
            ConfuseAdId confuseAdId = (ConfuseAdId) obj;
            // Unknown fields take part, so two messages with equal known fields but different
            // unknown fields are not equal.
            if ((getAdid().equals(confuseAdId.getAdid()) && getIdeaId().equals(confuseAdId.getIdeaId())) && this.unknownFields.equals(confuseAdId.unknownFields)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int memoized = this.memoizedHashCode;
            // 0 means not yet computed. A hash that really comes out as 0 is recomputed on every
            // call.
            if (memoized != 0) {
                return memoized;
            }
            // Mixes the descriptor and then each field as 37 * h + field number followed by 53 * h
            // + value hash, finishing with 29 * h + unknown fields. Two messages that are equal by
            // equals() give the same hash.
            int hashCode = ((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getAdid().hashCode()) * 37) + 2) * 53) + getIdeaId().hashCode()) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode;
            return hashCode;
        }

        public static ConfuseAdId parseFrom(ByteBuffer byteBuffer) throws bl {
            return PARSER.parseFrom(byteBuffer);
        }

        public static ConfuseAdId parseFrom(ByteBuffer byteBuffer, as extensionRegistry) throws bl {
            return PARSER.parseFrom(byteBuffer, extensionRegistry);
        }

        public static ConfuseAdId parseFrom(s data) throws bl {
            return PARSER.parseFrom(data);
        }

        public static ConfuseAdId parseFrom(s data, as extensionRegistry) throws bl {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ConfuseAdId parseFrom(byte[] data) throws bl {
            return PARSER.parseFrom(data);
        }

        public static ConfuseAdId parseFrom(byte[] data, as extensionRegistry) throws bl {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ConfuseAdId parseFrom(InputStream inputStream) throws IOException {
            return be.parseWithIOException(PARSER, inputStream);
        }

        public static ConfuseAdId parseFrom(InputStream inputStream, as extensionRegistry) throws IOException {
            return be.parseWithIOException(PARSER, inputStream, extensionRegistry);
        }

        public static ConfuseAdId parseDelimitedFrom(InputStream inputStream) throws IOException {
            return be.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static ConfuseAdId parseDelimitedFrom(InputStream inputStream, as extensionRegistry) throws IOException {
            return be.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistry);
        }

        public static ConfuseAdId parseFrom(v input) throws IOException {
            return be.parseWithIOException(PARSER, input);
        }

        public static ConfuseAdId parseFrom(v input, as extensionRegistry) throws IOException {
            return be.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ConfuseAdId confuseAdId) {
            // Merging into a fresh builder copies only the non-empty fields and the unknown fields
            // of the argument.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(confuseAdId);
        }

        @Override
        public Builder toBuilder() {
            // The default instance gets a fresh builder directly, since merging the default is a
            // no-op anyway.
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(be.b parent) {
            return new Builder(parent);
        }

        public static ConfuseAdId getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static cn<ConfuseAdId> parser() {
            return PARSER;
        }

        @Override
        public cn<ConfuseAdId> getParserForType() {
            return PARSER;
        }

        @Override
        public ConfuseAdId getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public static final class Builder extends be.a_2<Builder> implements ConfuseAdIdOrBuilder {
            private Object adid_;
            private Object ideaId_;

            @Override
            public by.a_2 clone() {
                return clone_2();
            }

            public static final y.a_2 getDescriptor() {
                return Base.internal_static_shared_ConfuseAdId_descriptor;
            }

            @Override
            protected be.g internalGetFieldAccessorTable() {
                return Base.internal_static_shared_ConfuseAdId_fieldAccessorTable.a(ConfuseAdId.class, Builder.class);
            }

            private Builder() {
                this.adid_ = "";
                this.ideaId_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(be.b parent) {
                super(parent);
                this.adid_ = "";
                this.ideaId_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (be.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                this.adid_ = "";
                this.ideaId_ = "";
                return this;
            }

            @Override
            public y.a_2 getDescriptorForType() {
                return Base.internal_static_shared_ConfuseAdId_descriptor;
            }

            @Override
            public ConfuseAdId getDefaultInstanceForType() {
                return ConfuseAdId.getDefaultInstance();
            }

            @Override
            public ConfuseAdId build() {
                ConfuseAdId buildPartial = buildPartial();
                // isInitialized is always true for this type, so build never throws here.
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException(buildPartial);
            }

            @Override
            public ConfuseAdId buildPartial() {
                // Field objects are shared with the builder in whichever form they hold, String or
                // s.
                ConfuseAdId confuseAdId = new ConfuseAdId(this);
                confuseAdId.adid_ = this.adid_;
                confuseAdId.ideaId_ = this.ideaId_;
                onBuilt();
                return confuseAdId;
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
                if (other instanceof ConfuseAdId) {
                    return mergeFrom((ConfuseAdId) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(ConfuseAdId confuseAdId) {
                if (confuseAdId == ConfuseAdId.getDefaultInstance()) {
                    return this;
                }
                // Only non-empty strings overwrite, so merging can never clear a field back to "".
                // The raw object is copied as it is, so neither form has to be converted.
                if (!confuseAdId.getAdid().isEmpty()) {
                    this.adid_ = confuseAdId.adid_;
                    onChanged();
                }
                if (!confuseAdId.getIdeaId().isEmpty()) {
                    this.ideaId_ = confuseAdId.ideaId_;
                    onChanged();
                }
                mergeUnknownFields(confuseAdId.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(v input, as extensionRegistry) {
                try {
                    ConfuseAdId partial = null;
                    ConfuseAdId parsed;
                    try {
                        try {
                            parsed = (ConfuseAdId) ConfuseAdId.PARSER.parsePartialFrom(input, extensionRegistry);
                        } catch (bl e) {
                            // When parsing fails, the message carried by the exception is merged
                            // before the rethrow. Fields read before the error therefore stay in
                            // this builder.
                            partial = (ConfuseAdId) e.a();
                            throw e.b();
                        }
                    } catch (Throwable th) {
                        if (partial != null) {
                            mergeFrom(partial);
                        }
                        throw th;
                    }
                    if (parsed != null) {
                        mergeFrom(parsed);
                    }
                    return this;
                } catch (Throwable undeclared) {
                    throw rethrow$(undeclared);
                }
            }

            @Override
            public String getAdid() {
                Object obj = this.adid_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String str = ((s) obj).g();
                this.adid_ = str;
                return str;
            }

            @Override
            public s getAdidBytes() {
                Object obj = this.adid_;
                if (!(obj instanceof String)) {
                    return (s) obj;
                }
                s bytes = s.a((String) obj);
                this.adid_ = bytes;
                return bytes;
            }

            public Builder setAdid(String str) {
                // Null is rejected; use clearAdid to reset the field to "".
                if (str != null) {
                    this.adid_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearAdid() {
                // Resets to the default instance's value, which is "".
                this.adid_ = ConfuseAdId.getDefaultInstance().getAdid();
                onChanged();
                return this;
            }

            public Builder setAdidBytes(s bytes) {
                if (bytes != null) {
                    // Byte input is checked with checkByteStringIsUtf8 before storing, so getAdid
                    // can later turn it into a String.
                    ConfuseAdId.checkByteStringIsUtf8(bytes);
                    this.adid_ = bytes;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public String getIdeaId() {
                Object obj = this.ideaId_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String str = ((s) obj).g();
                this.ideaId_ = str;
                return str;
            }

            @Override
            public s getIdeaIdBytes() {
                Object obj = this.ideaId_;
                if (!(obj instanceof String)) {
                    return (s) obj;
                }
                s bytes = s.a((String) obj);
                this.ideaId_ = bytes;
                return bytes;
            }

            public Builder setIdeaId(String str) {
                if (str != null) {
                    this.ideaId_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearIdeaId() {
                this.ideaId_ = ConfuseAdId.getDefaultInstance().getIdeaId();
                onChanged();
                return this;
            }

            public Builder setIdeaIdBytes(s bytes) {
                if (bytes != null) {
                    ConfuseAdId.checkByteStringIsUtf8(bytes);
                    this.ideaId_ = bytes;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public final Builder setUnknownFields(ec fields) {
                return super.setUnknownFieldsProto3(fields);
            }

            @Override
            public final Builder mergeUnknownFields(ec fields) {
                return super.mergeUnknownFields(fields);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    public interface CreativeUrlsOrBuilder extends cc {
        String getDeeplinkUrl();

        s getDeeplinkUrlBytes();

        String getDownloadPackageName();

        s getDownloadPackageNameBytes();

        String getDownloadUrl();

        s getDownloadUrlBytes();

        String getLandingUrl();

        s getLandingUrlBytes();

        int getVideoLength();

        String getVideoUrl();

        s getVideoUrlBytes();
    }

    /**
     * Message with five string fields and one int field, video length, as field 5. Strings default
     * to "" and the int to 0.
     */
    public static final class CreativeUrls extends be implements CreativeUrlsOrBuilder {
        /**
         * Field numbers are the wire identity and match the tags parsed below; their order here
         * does not follow the numbers. Changing any of them breaks reading of data already
         * written.
         */
        public static final int DEEPLINK_URL_FIELD_NUMBER = 2;
        public static final int DOWNLOAD_PACKAGE_NAME_FIELD_NUMBER = 6;
        public static final int DOWNLOAD_URL_FIELD_NUMBER = 3;
        public static final int LANDING_URL_FIELD_NUMBER = 1;
        public static final int VIDEO_LENGTH_FIELD_NUMBER = 5;
        public static final int VIDEO_URL_FIELD_NUMBER = 4;
        private static final long serialVersionUID = 0;
        private static final CreativeUrls DEFAULT_INSTANCE = new CreativeUrls();
        private static final cn<CreativeUrls> PARSER = new com.google.protobuf.c<CreativeUrls>() {
            @Override
            public CreativeUrls parsePartialFrom(v input, as extensionRegistry) {
                return new CreativeUrls(input, extensionRegistry);
            }
        };
        private volatile Object deeplinkUrl_;
        private volatile Object downloadPackageName_;
        private volatile Object downloadUrl_;
        private volatile Object landingUrl_;
        private byte memoizedIsInitialized = -1;
        private int videoLength_;
        private volatile Object videoUrl_;

        private CreativeUrls(be.a_2<?> builder) {
            super(builder);
        }

        private CreativeUrls() {
            this.landingUrl_ = "";
            this.deeplinkUrl_ = "";
            this.downloadUrl_ = "";
            this.videoUrl_ = "";
            this.videoLength_ = 0;
            this.downloadPackageName_ = "";
        }

        @Override
        public final ec getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Parsing constructor used by PARSER. It starts from the defaults, so absent strings stay
         * "" and an absent video length stays 0.
         */
        private CreativeUrls(v input, as extensionRegistry) {
            this();
            try {
                if (extensionRegistry != null) {
                    ec.a_2 unknownFieldsBuilder = ec.a();
                    boolean done = false;
                    while (!done) {
                        try {
                            try {
                                int tag = input.a();
                                if (tag != 0) {
                                    // 10, 18, 26, 34 and 50 are fields 1, 2, 3, 4 and 6 with wire
                                    // type 2. 40 = (5 << 3) | 0 is field 5 with wire type 0, read
                                    // into an int. A repeated field keeps its last value.
                                    if (tag == 10) {
                                        this.landingUrl_ = input.m();
                                    } else if (tag == 18) {
                                        this.deeplinkUrl_ = input.m();
                                    } else if (tag == 26) {
                                        this.downloadUrl_ = input.m();
                                    } else if (tag == 34) {
                                        this.videoUrl_ = input.m();
                                    } else if (tag == 40) {
                                        this.videoLength_ = input.q();
                                    } else if (tag == 50) {
                                        this.downloadPackageName_ = input.m();
                                    } else if (!parseUnknownFieldProto3(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                        done = true;
                                    }
                                } else {
                                    done = true;
                                }
                            } catch (bl e) {
                                throw e.a(this);
                            } catch (IOException e) {
                                throw new bl(e).a(this);
                            }
                        } catch (Throwable th) {
                            this.unknownFields = unknownFieldsBuilder.a();
                            makeExtensionsImmutable();
                            throw th;
                        }
                    }
                    this.unknownFields = unknownFieldsBuilder.a();
                    makeExtensionsImmutable();
                    return;
                }
                throw new NullPointerException();
            } catch (Throwable undeclared) {
                throw rethrow$(undeclared);
            }
        }

        public static final y.a_2 getDescriptor() {
            return Base.internal_static_shared_CreativeUrls_descriptor;
        }

        @Override
        protected be.g internalGetFieldAccessorTable() {
            return Base.internal_static_shared_CreativeUrls_fieldAccessorTable.a(CreativeUrls.class, Builder.class);
        }

        @Override
        public String getLandingUrl() {
            Object obj = this.landingUrl_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String str = ((s) obj).g();
            this.landingUrl_ = str;
            return str;
        }

        @Override
        public s getLandingUrlBytes() {
            Object obj = this.landingUrl_;
            if (!(obj instanceof String)) {
                return (s) obj;
            }
            s bytes = s.a((String) obj);
            this.landingUrl_ = bytes;
            return bytes;
        }

        @Override
        public String getDeeplinkUrl() {
            Object obj = this.deeplinkUrl_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String str = ((s) obj).g();
            this.deeplinkUrl_ = str;
            return str;
        }

        @Override
        public s getDeeplinkUrlBytes() {
            Object obj = this.deeplinkUrl_;
            if (!(obj instanceof String)) {
                return (s) obj;
            }
            s bytes = s.a((String) obj);
            this.deeplinkUrl_ = bytes;
            return bytes;
        }

        @Override
        public String getDownloadUrl() {
            Object obj = this.downloadUrl_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String str = ((s) obj).g();
            this.downloadUrl_ = str;
            return str;
        }

        @Override
        public s getDownloadUrlBytes() {
            Object obj = this.downloadUrl_;
            if (!(obj instanceof String)) {
                return (s) obj;
            }
            s bytes = s.a((String) obj);
            this.downloadUrl_ = bytes;
            return bytes;
        }

        @Override
        public String getVideoUrl() {
            Object obj = this.videoUrl_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String str = ((s) obj).g();
            this.videoUrl_ = str;
            return str;
        }
    }
}
