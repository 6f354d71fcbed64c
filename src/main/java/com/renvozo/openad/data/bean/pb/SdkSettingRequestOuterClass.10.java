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

public final class SdkSettingRequestOuterClass {
    /**
     * Shared by Carrier and its Builder. Both getDescriptor methods and both
     * internalGetFieldAccessorTable methods read these, so the message and its builder always use
     * one descriptor and one table.
     */
    private static final be.g
            internal_static_bidding_SdkSettingRequest_Device_Carrier_fieldAccessorTable;
    private static final y.a_2
            internal_static_bidding_SdkSettingRequest_Device_Carrier_descriptor;

    /**
     * This is the read view shared by the message and its builder. The has methods report whether
     * each sub-message was set.
     */
    public interface SdkSettingRequestOrBuilder extends
            cc {

        String getSVersion();

        s
        getSVersionBytes();

        String getRequestId();

        s
        getRequestIdBytes();

        boolean hasAuth();

        SdkSettingRequest.Auth getAuth();

        SdkSettingRequest.AuthOrBuilder getAuthOrBuilder();

        boolean hasApp();

        SdkSettingRequest.App getApp();

        SdkSettingRequest.AppOrBuilder getAppOrBuilder();

        boolean hasDevice();

        SdkSettingRequest.Device getDevice();

        SdkSettingRequest.DeviceOrBuilder getDeviceOrBuilder();

        boolean hasUser();

        SdkSettingRequest.User getUser();

        SdkSettingRequest.UserOrBuilder getUserOrBuilder();
    }

    /**
     * Protobuf type {@code bidding.SdkSettingRequest}
     */
    public static final class SdkSettingRequest extends
            be implements
            // @@protoc_insertion_point(message_implements:bidding.SdkSettingRequest)
            SdkSettingRequestOrBuilder {
        /**
         * Every parse goes through the private parsing constructor, so parsed messages start from
         * the same defaults as the default instance.
         */
        private static final cn<SdkSettingRequest>
                PARSER = new com.google.protobuf.c<SdkSettingRequest>() {
            @Override
            public SdkSettingRequest parsePartialFrom(
                    v input,
                    as extensionRegistry) {
                return new SdkSettingRequest(input, extensionRegistry);
            }
        };

        /**
         * -1 means not yet checked; the cached result is reused afterwards.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Protobuf type {@code bidding.SdkSettingRequest.Device}
         */
        public static final class Device extends
                be implements
                // @@protoc_insertion_point(message_implements:bidding.SdkSettingRequest.Device)
                DeviceOrBuilder {
            private static final cn<Device>
                    PARSER = new com.google.protobuf.c<Device>() {
                @Override
                public Device parsePartialFrom(
                        v input,
                        as extensionRegistry) {
                    return new Device(input, extensionRegistry);
                }
            };

            private byte memoizedIsInitialized = -1;
            /**
             * Each of these holds either a String or an s until it is read. Getters replace the
             * stored object with the converted form, which is why these fields are volatile.
             */
            private volatile Object ssid_;
            private volatile Object timezone_;
            private boolean jailbreak_;
            private int powerOnTime_;
            private int sysCompilingTime_;
            private volatile Object appList_;

            /**
             * Protobuf type {@code bidding.SdkSettingRequest.Device}
             */
            public static final class Builder extends
                    be.a_2<Builder> implements
                    // @@protoc_insertion_point(builder_implements:bidding.SdkSettingRequest.Device)
                    DeviceOrBuilder {
                /**
                 * Primitive fields start at false or 0, the same values their clear methods
                 * restore.
                 */
                private boolean jailbreak_;
                private int powerOnTime_;
                private int sysCompilingTime_;
                private Object ssid_ = "";
                private Object timezone_ = "";
                private Object appList_ = "";

                @Override
                public s
                getSsidBytes() {
                    // The converted form replaces the stored one, so repeated calls return the
                    // same object without converting again.
                    Object ref = ssid_;
                    if (ref instanceof String) {
                        s b =
                                s.a(
                                        (String) ref);
                        ssid_ = b;
                        return b;
                    } else {
                        return (s) ref;
                    }
                }

                /**
                 * Null is rejected so that ssid_ always holds a String or an s, which the getter
                 * casts depend on.
                 */
                public Builder setSsid(
                        String value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    ssid_ = value;
                    onChanged();
                    return this;
                }

                public Builder clearSsid() {

                    ssid_ = Device.getDefaultInstance().getSsid();
                    onChanged();
                    return this;
                }

                public Builder setSsidBytes(
                        s value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    // Bytes that are not valid UTF-8 are rejected before ssid_ changes.
                    Device.checkByteStringIsUtf8(value);

                    ssid_ = value;
                    onChanged();
                    return this;
                }

                @Override
                public String getTimezone() {
                    // The decoded String replaces the stored bytes, so later reads skip decoding.
                    Object ref = timezone_;
                    if (!(ref instanceof String)) {
                        s bs =
                                (s) ref;
                        String s = bs.g();
                        timezone_ = s;
                        return s;
                    } else {
                        return (String) ref;
                    }
                }

                @Override
                public s
                getTimezoneBytes() {
                    Object ref = timezone_;
                    if (ref instanceof String) {
                        s b =
                                s.a(
                                        (String) ref);
                        timezone_ = b;
                        return b;
                    } else {
                        return (s) ref;
                    }
                }

                public Builder setTimezone(
                        String value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    timezone_ = value;
                    onChanged();
                    return this;
                }

                public Builder clearTimezone() {

                    timezone_ = Device.getDefaultInstance().getTimezone();
                    onChanged();
                    return this;
                }

                public Builder setTimezoneBytes(
                        s value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    Device.checkByteStringIsUtf8(value);

                    timezone_ = value;
                    onChanged();
                    return this;
                }

                @Override
                public boolean getJailbreak() {
                    return jailbreak_;
                }

                public Builder setJailbreak(boolean value) {

                    jailbreak_ = value;
                    onChanged();
                    return this;
                }

                public Builder clearJailbreak() {

                    jailbreak_ = false;
                    onChanged();
                    return this;
                }

                @Override
                public int getPowerOnTime() {
                    return powerOnTime_;
                }

                /**
                 * Any int is stored unchecked, including negative values; clearPowerOnTime resets
                 * it to 0.
                 */
                public Builder setPowerOnTime(int value) {

                    powerOnTime_ = value;
                    onChanged();
                    return this;
                }

                public Builder clearPowerOnTime() {

                    powerOnTime_ = 0;
                    onChanged();
                    return this;
                }

                @Override
                public int getSysCompilingTime() {
                    return sysCompilingTime_;
                }

                public Builder setSysCompilingTime(int value) {

                    sysCompilingTime_ = value;
                    onChanged();
                    return this;
                }

                public Builder clearSysCompilingTime() {

                    sysCompilingTime_ = 0;
                    onChanged();
                    return this;
                }

                @Override
                public String getAppList() {
                    Object ref = appList_;
                    if (!(ref instanceof String)) {
                        s bs =
                                (s) ref;
                        String s = bs.g();
                        appList_ = s;
                        return s;
                    } else {
                        return (String) ref;
                    }
                }

                @Override
                public s
                getAppListBytes() {
                    Object ref = appList_;
                    if (ref instanceof String) {
                        s b =
                                s.a(
                                        (String) ref);
                        appList_ = b;
                        return b;
                    } else {
                        return (s) ref;
                    }
                }

                public Builder setAppList(
                        String value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    appList_ = value;
                    onChanged();
                    return this;
                }

                public Builder clearAppList() {

                    appList_ = Device.getDefaultInstance().getAppList();
                    onChanged();
                    return this;
                }

                public Builder setAppListBytes(
                        s value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    Device.checkByteStringIsUtf8(value);

                    appList_ = value;
                    onChanged();
                    return this;
                }

                @Override
                public final Builder setUnknownFields(
                        final ec unknownFields) {
                    // Unknown fields go through the proto3 variant of the setter.
                    return super.setUnknownFieldsProto3(unknownFields);
                }

                @Override
                public final Builder mergeUnknownFields(
                        final ec unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }

                /**
                 * The Device builder has no required fields, so it always reports itself complete.
                 */
                @Override
                public final boolean
                isInitialized() {
                    return true;
                }

                // Throws a checked exception without declaring it.
                private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                    // The cast to T is unchecked and erased, so the throwable leaves unchanged
                    // whatever its type. The RuntimeException return type only lets callers write
                    // "throw rethrow$(e)", so the compiler treats the call as the end of that
                    // path.
                    throw (T) thrown;
                }
            }

            public static final class Carrier extends
                    be implements
                    // @@protoc_insertion_point(message_implements:bidding.SdkSettingRequest.Device.Carrier)
                    CarrierOrBuilder {
                /**
                 * These numbers feed hashCode and match the wire tags 10 and 16 read by the
                 * parsing constructor.
                 */
                public static final int NAME_FIELD_NUMBER = 1;
                public static final int TYPE_FIELD_NUMBER = 2;
                private static final long serialVersionUID = 0L;
                // @@protoc_insertion_point(class_scope:bidding.SdkSettingRequest.Device.Carrier)
                private static final Carrier DEFAULT_INSTANCE;
                private static final cn<Carrier>
                        PARSER = new com.google.protobuf.c<Carrier>() {
                    @Override
                    public Carrier parsePartialFrom(
                            v input,
                            as extensionRegistry) {
                        return new Carrier(input, extensionRegistry);
                    }
                };

                static {
                    // The default instance is created once, when the class loads. toBuilder,
                    // newBuilder and mergeFrom compare against this exact object by reference.
                    DEFAULT_INSTANCE = new Carrier();
                }

                private byte memoizedIsInitialized = -1;
                private volatile Object name_;
                private int type_;

                // Use Carrier.newBuilder() to construct.
                private Carrier(be.a_2<?> builder) {
                    super(builder);
                }

                private Carrier() {
                    name_ = "";
                    type_ = 0;
                }

                @Override
                public final ec
                getUnknownFields() {
                    return unknownFields;
                }

                private Carrier(
                        v input,
                        as extensionRegistry) {
                    // Calling this() first sets the defaults, so any field missing from the input
                    // reads as "" or 0.
                    this();
                    // A null registry is rejected before any input is read.
                    if (extensionRegistry == null) {
                        throw new NullPointerException();
                    }
                    ec.a_2 unknownFields =
                            ec.a();
                    try {
                        boolean done = false;
                        while (!done) {
                            // Each tag is (field number << 3) | wire type. The name field is field
                            // 1 and length-delimited (type 2), so 1*8+2 = 10. The type field is
                            // field 2 and a varint (type 0), so 2*8+0 = 16. A tag of 0 means the
                            // input has ended.
                            int tag = input.a();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Any tag other than 0, 10 or 16 lands here. That includes
                                    // fields 1 and 2 arriving with an unexpected wire type. Such
                                    // fields are kept in unknownFields, so writeTo writes them
                                    // back out. A false return ends the loop.
                                    if (!parseUnknownFieldProto3(
                                            input, unknownFields, extensionRegistry, tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 10: {
                                    String s = input.m();

                                    // A repeated occurrence of field 1 overwrites the earlier one,
                                    // so the last value in the input wins.
                                    name_ = s;
                                    break;
                                }
                                case 16: {
                                    int rawValue = input.r();

                                    // The raw number is stored without checking it against
                                    // CarrierType. Values with no constant therefore survive
                                    // parsing and re-serialization, and getType reports them as
                                    // UNRECOGNIZED.
                                    type_ = rawValue;
                                    break;
                                }
                            }
                        }
                    } catch (Throwable e) {
                        // Every failure is passed through rethrow$ so that checked exceptions can
                        // leave this constructor, which declares no throws clause.
                        if (e instanceof bl) {
                            throw rethrow$(((bl) e).a(this));
                        }
                        if (e instanceof IOException) {
                            throw rethrow$(new bl((IOException) e).a(this));
                        }
                        throw rethrow$(e);
                    } finally {
                        // This runs on both success and failure, so unknownFields is always
                        // assigned before the constructor exits, even while an exception is
                        // propagating.
                        this.unknownFields = unknownFields.a();
                        makeExtensionsImmutable();
                    }
                }

                public static final y.a_2
                getDescriptor() {
                    return SdkSettingRequestOuterClass.internal_static_bidding_SdkSettingRequest_Device_Carrier_descriptor;
                }

                public static Carrier getDefaultInstance() {
                    return DEFAULT_INSTANCE;
                }

                public static cn<Carrier> parser() {
                    return PARSER;
                }

                @Override
                protected be.g
                internalGetFieldAccessorTable() {
                    // The table is bound to the Carrier and Builder classes on every call; the
                    // builder's method passes the same pair.
                    return SdkSettingRequestOuterClass.internal_static_bidding_SdkSettingRequest_Device_Carrier_fieldAccessorTable
                            .a(
                                    Carrier.class, Builder.class);
                }

                /**
                 * <pre>
                 * 运营商名称
                 * </pre>
                 *
                 * <code>string name = 1;</code>
                 */
                public String getName() {
                    // name_ holds either a String or an s. A read in the other form converts the
                    // value and stores the result. The field is volatile so that other threads see
                    // the swap.
                    Object ref = name_;
                    if (ref instanceof String) {
                        return (String) ref;
                    } else {
                        s bs =
                                (s) ref;
                        String s = bs.g();
                        name_ = s;
                        return s;
                    }
                }

                /**
                 * <pre>
                 * 运营商名称
                 * </pre>
                 *
                 * <code>string name = 1;</code>
                 */
                public s
                getNameBytes() {
                    Object ref = name_;
                    if (ref instanceof String) {
                        s b =
                                s.a(
                                        (String) ref);
                        name_ = b;
                        return b;
                    } else {
                        return (s) ref;
                    }
                }

                /**
                 * <pre>
                 * 运营商类型
                 * </pre>
                 *
                 * <code>CarrierType type = 2;</code>
                 */
                public int getTypeValue() {
                    return type_;
                }

                /**
                 * <pre>
                 * 运营商类型
                 * </pre>
                 *
                 * <code>CarrierType type = 2;</code>
                 */
                public CarrierType getType() {
                    // A number with no matching constant makes valueOf return null. Mapping that
                    // to UNRECOGNIZED means this method never returns null; getTypeValue still
                    // gives the actual number.
                    CarrierType result = CarrierType.valueOf(type_);
                    return result == null ? CarrierType.UNRECOGNIZED : result;
                }

                @Override
                public final boolean
                isInitialized() {
                    // The answer is cached in memoizedIsInitialized (-1 unknown, 1 yes). Carrier
                    // has no required fields, so the first call stores 1 and returns true.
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
                    if (!getNameBytes().c()) {
                        // getNameBytes has already run here, so name_ holds the same form it
                        // returned.
                        be.writeString(output, 1, name_);
                    }
                    // getSerializedSize skips fields under exactly the same two conditions. If the
                    // two methods ever diverge, the reported size will not match the bytes
                    // written.
                    if (type_ != CarrierType.CaUnknow.getNumber()) {
                        output.g(
                                2, type_);
                    }
                    unknownFields.writeTo(output);
                }

                @Override
                public int getSerializedSize() {
                    // -1 means the size is not yet computed. Nothing in this class changes the
                    // fields after buildPartial returns, so the cached size stays valid.
                    int size = memoizedSize;
                    if (size != -1) {
                        return size;
                    }

                    size = 0;
                    if (!getNameBytes().c()) {
                        size += be.computeStringSize(1, name_);
                    }
                    if (type_ != CarrierType.CaUnknow.getNumber()) {
                        size += w.m(
                                2, type_);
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
                    // Objects that are not a Carrier are left to the superclass comparison instead
                    // of returning false here.
                    if (!(obj instanceof Carrier)) {
                        return super.equals(obj);
                    }
                    Carrier other = (Carrier) obj;

                    boolean result = true;
                    // getName() is compared rather than name_. A message holding the decoded text
                    // therefore equals one that still holds the byte form.
                    result = result && getName()
                            .equals(other.getName());
                    // The raw number is compared. Two different unrecognized type values are
                    // unequal, even though getType returns UNRECOGNIZED for both.
                    result = result && type_ == other.type_;
                    result = result && unknownFields.equals(other.unknownFields);
                    return result;
                }

                @Override
                public int hashCode() {
                    // 0 also means "not computed". A message whose hash comes out as exactly 0 is
                    // recomputed on every call, with the same result.
                    if (memoizedHashCode != 0) {
                        return memoizedHashCode;
                    }
                    int hash = 41;
                    // Each field mixes in its field number before its value, so equal values in
                    // different fields affect the hash differently. The inputs (name text, raw
                    // type number, unknown fields) are exactly what equals compares, which keeps
                    // hashCode consistent with equals.
                    hash = (19 * hash) + getDescriptor().hashCode();
                    hash = (37 * hash) + NAME_FIELD_NUMBER;
                    hash = (53 * hash) + getName().hashCode();
                    hash = (37 * hash) + TYPE_FIELD_NUMBER;
                    hash = (53 * hash) + type_;
                    hash = (29 * hash) + unknownFields.hashCode();
                    memoizedHashCode = hash;
                    return hash;
                }

                /**
                 * The overloads that read in-memory data declare no IOException. Only the
                 * InputStream and v overloads do.
                 */
                public static Carrier parseFrom(ByteBuffer data) {
                    return PARSER.parseFrom(data);
                }

                public static Carrier parseFrom(
                        ByteBuffer data,
                        as extensionRegistry) {
                    return PARSER.parseFrom(data, extensionRegistry);
                }

                public static Carrier parseFrom(s data) {
                    return PARSER.parseFrom(data);
                }

                public static Carrier parseFrom(
                        s data,
                        as extensionRegistry) {
                    return PARSER.parseFrom(data, extensionRegistry);
                }

                public static Carrier parseFrom(byte[] data) {
                    return PARSER.parseFrom(data);
                }

                public static Carrier parseFrom(
                        byte[] data,
                        as extensionRegistry) {
                    return PARSER.parseFrom(data, extensionRegistry);
                }

                public static Carrier parseFrom(InputStream input)
                        throws IOException {
                    return be
                            .parseWithIOException(PARSER, input);
                }

                public static Carrier parseFrom(
                        InputStream input,
                        as extensionRegistry)
                        throws IOException {
                    return be
                            .parseWithIOException(PARSER, input, extensionRegistry);
                }

                /**
                 * Delimited parsing first reads a varint length prefix, so several messages can be
                 * read one after another from one stream.
                 */
                public static Carrier parseDelimitedFrom(InputStream input)
                        throws IOException {
                    return be
                            .parseDelimitedWithIOException(PARSER, input);
                }

                public static Carrier parseDelimitedFrom(
                        InputStream input,
                        as extensionRegistry)
                        throws IOException {
                    return be
                            .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
                }

                public static Carrier parseFrom(
                        v input)
                        throws IOException {
                    return be
                            .parseWithIOException(PARSER, input);
                }

                public static Carrier parseFrom(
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
                    return DEFAULT_INSTANCE.toBuilder();
                }

                public static Builder newBuilder(Carrier prototype) {
                    // This starts from an empty builder and merges the prototype. Its non-default
                    // fields and its unknown fields are carried over, which is all of its content.
                    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
                }

                @Override
                public Builder toBuilder() {
                    // A builder for the default instance needs no merge, because every field
                    // already has its default.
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
                public cn<Carrier>
                getParserForType() {
                    return PARSER;
                }

                @Override
                public Carrier getDefaultInstanceForType() {
                    return DEFAULT_INSTANCE;
                }

                // Throws a checked exception without declaring it.
                private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                    throw (T) thrown;
                }

                /**
                 * Protobuf type {@code bidding.SdkSettingRequest.Device.Carrier}
                 */
                public static final class Builder extends
                        be.a_2<Builder> implements
                        // @@protoc_insertion_point(builder_implements:bidding.SdkSettingRequest.Device.Carrier)
                        CarrierOrBuilder {
                    private Object name_ = "";
                    private int type_ = 0;

                    @Override
                    public by.a_2 clone() {
                        return clone_2();
                    }

                    // Construct using Carrier.newBuilder()
                    private Builder() {
                        maybeForceBuilderInitialization();
                    }

                    private Builder(
                            be.b parent) {
                        super(parent);
                        maybeForceBuilderInitialization();
                    }

                    public static final y.a_2
                    getDescriptor() {
                        return SdkSettingRequestOuterClass.internal_static_bidding_SdkSettingRequest_Device_Carrier_descriptor;
                    }

                    @Override
                    protected be.g
                    internalGetFieldAccessorTable() {
                        return SdkSettingRequestOuterClass.internal_static_bidding_SdkSettingRequest_Device_Carrier_fieldAccessorTable
                                .a(
                                        Carrier.class, Builder.class);
                    }

                    private void maybeForceBuilderInitialization() {
                        if (be.alwaysUseFieldBuilders) {
                        }
                    }

                    @Override
                    public Builder clear() {
                        // This resets to the same defaults that the private no-argument Carrier
                        // constructor sets.
                        super.clear();
                        name_ = "";

                        type_ = 0;

                        return this;
                    }

                    @Override
                    public y.a_2
                    getDescriptorForType() {
                        return SdkSettingRequestOuterClass.internal_static_bidding_SdkSettingRequest_Device_Carrier_descriptor;
                    }

                    @Override
                    public Carrier getDefaultInstanceForType() {
                        return Carrier.getDefaultInstance();
                    }

                    @Override
                    public Carrier build() {
                        // Carrier's isInitialized always returns true, so build never throws here.
                        Carrier result = buildPartial();
                        if (!result.isInitialized()) {
                            throw newUninitializedMessageException(result);
                        }
                        return result;
                    }

                    @Override
                    public Carrier buildPartial() {
                        // Fields are copied as they are, so name_ may still be in either form. The
                        // builder stays usable after this call.
                        Carrier result = new Carrier(this);
                        result.name_ = name_;
                        result.type_ = type_;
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

                    @Override
                    public Builder mergeFrom(by other) {
                        // A Carrier is merged field by field; any other message type goes through
                        // the superclass merge.
                        if (other instanceof Carrier) {
                            return mergeFrom((Carrier) other);
                        } else {
                            super.mergeFrom(other);
                            return this;
                        }
                    }

                    public Builder mergeFrom(Carrier other) {
                        // Merging the default instance would change nothing, so this returns early
                        // without calling onChanged.
                        if (other == Carrier.getDefaultInstance()) {
                            return this;
                        }
                        if (!other.getName()
                                .isEmpty()) {
                            // name_ is copied in whichever form other currently holds, which
                            // avoids a conversion.
                            name_ = other.name_;
                            onChanged();
                        }
                        // Only fields that differ from the default overwrite this builder. Merging
                        // therefore never resets name to "" or type to 0; use clearName or
                        // clearType for that.
                        if (other.type_ != 0) {
                            setTypeValue(other.getTypeValue());
                        }
                        this.mergeUnknownFields(other.unknownFields);
                        onChanged();
                        return this;
                    }

                    @Override
                    public final boolean
                    isInitialized() {
                        return true;
                    }

                    @Override
                    public Builder mergeFrom(
                            v input,
                            as extensionRegistry) {
                        Carrier parsedMessage = null;
                        try {
                            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                        } catch (Throwable e) {
                            if (e instanceof bl) {
                                parsedMessage = (Carrier) ((bl) e).a();
                                throw rethrow$(((bl) e).b());
                            }
                            throw rethrow$(e);
                        } finally {
                            // The finally block merges whatever parsedMessage holds, including the
                            // Carrier taken from the exception. Fields read before a failure are
                            // kept in this builder even though the exception is rethrown.
                            if (parsedMessage != null) {
                                mergeFrom(parsedMessage);
                            }
                        }
                        return this;
                    }

                    /**
                     * <pre>
                     * 运营商名称
                     * </pre>
                     *
                     * <code>string name = 1;</code>
                     */
                    public String getName() {
                        Object ref = name_;
                        if (!(ref instanceof String)) {
                            s bs =
                                    (s) ref;
                            String s = bs.g();
                            name_ = s;
                            return s;
                        } else {
                            return (String) ref;
                        }
                    }

                    /**
                     * <pre>
                     * 运营商名称
                     * </pre>
                     *
                     * <code>string name = 1;</code>
                     */
                    public s
                    getNameBytes() {
                        Object ref = name_;
                        if (ref instanceof String) {
                            s b =
                                    s.a(
                                            (String) ref);
                            name_ = b;
                            return b;
                        } else {
                            return (s) ref;
                        }
                    }

                    /**
                     * <pre>
                     * 运营商名称
                     * </pre>
                     *
                     * <code>string name = 1;</code>
                     */
                    public Builder setName(
                            String value) {
                        // Null is rejected so that name_ always holds a String or an s. The casts
                        // in getName and getNameBytes depend on that.
                        if (value == null) {
                            throw new NullPointerException();
                        }

                        name_ = value;
                        onChanged();
                        return this;
                    }

                    /**
                     * <pre>
                     * 运营商名称
                     * </pre>
                     *
                     * <code>string name = 1;</code>
                     */
                    public Builder clearName() {

                        // This resets to the default instance's value rather than a literal, so
                        // the builder's default stays in step with the message's.
                        name_ = getDefaultInstance().getName();
                        onChanged();
                        return this;
                    }

                    /**
                     * <pre>
                     * 运营商名称
                     * </pre>
                     *
                     * <code>string name = 1;</code>
                     */
                    public Builder setNameBytes(
                            s value) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        // Bytes that are not valid UTF-8 are rejected here, before name_ changes,
                        // so a later getName can decode them.
                        checkByteStringIsUtf8(value);

                        name_ = value;
                        onChanged();
                        return this;
                    }

                    /**
                     * <pre>
                     * 运营商类型
                     * </pre>
                     *
                     * <code>CarrierType type = 2;</code>
                     */
                    public int getTypeValue() {
                        return type_;
                    }

                    /**
                     * <pre>
                     * 运营商类型
                     * </pre>
                     *
                     * <code>CarrierType type = 2;</code>
                     */
                    public Builder setTypeValue(int value) {
                        // Any int is accepted, including numbers with no CarrierType constant. For
                        // those, getType returns UNRECOGNIZED while getTypeValue returns the
                        // number.
                        type_ = value;
                        onChanged();
                        return this;
                    }

                    /**
                     * <pre>
                     * 运营商类型
                     * </pre>
                     *
                     * <code>CarrierType type = 2;</code>
                     */
                    public CarrierType getType() {
                        CarrierType result = CarrierType.valueOf(type_);
                        return result == null ? CarrierType.UNRECOGNIZED : result;
                    }

                    /**
                     * <pre>
                     * 运营商类型
                     * </pre>
                     *
                     * <code>CarrierType type = 2;</code>
                     */
                    public Builder setType(
                            CarrierType value) {
                        if (value == null) {
                            throw new NullPointerException();
                        }

                        // The enum's number is stored, so getTypeValue and getType stay consistent
                        // with setTypeValue.
                        type_ = value.getNumber();
                        onChanged();
                        return this;
                    }

                    /**
                     * <pre>
                     * 运营商类型
                     * </pre>
                     *
                     * <code>CarrierType type = 2;</code>
                     */
                    public Builder clearType() {

                        // 0 is the same value the constructor and clear() use for type_.
                        type_ = 0;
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

                    // Throws a checked exception without declaring it.
                    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                        throw (T) thrown;
                    }
                }

            }

            /**
             * Protobuf type {@code bidding.SdkSettingRequest.Device.Carrier}
             */
            public interface CarrierOrBuilder extends
                    // @@protoc_insertion_point(interface_extends:bidding.SdkSettingRequest.Device.Carrier)
                    cc {

                /**
                 * <pre>
                 * 运营商名称
                 * </pre>
                 *
                 * <code>string name = 1;</code>
                 */
                String getName();

                /**
                 * <pre>
                 * 运营商名称
                 * </pre>
                 *
                 * <code>string name = 1;</code>
                 */
                s
                getNameBytes();

                /**
                 * <pre>
                 * 运营商类型
                 * </pre>
                 *
                 * <code>CarrierType type = 2;</code>
                 */
                int getTypeValue();

                /**
                 * <pre>
                 * 运营商类型
                 * </pre>
                 *
                 * <code>CarrierType type = 2;</code>
                 */
                CarrierType getType();
            }
        }
    }
}
