/*
 * Holds one message type with seven fields (two 32-bit ints, three UTF-8 strings and two nested
 * messages from Base), plus the code to parse it from bytes, write it back, compare, hash and
 * build it. Incoming bytes reach PARSER, whose parsePartialFrom runs the private stream
 * constructor; that constructor reads tag by tag into the message fields. On the way out, writeTo
 * and getSerializedSize walk the same fields in number order and skip values equal to their
 * defaults. A built QEnv has no setters, so changes go through Builder, which keeps its own copies
 * of the fields and copies them into a new QEnv in buildPartial. The outer static block builds the
 * file descriptor and the field accessor table when the class loads, and descriptor lookups and
 * reflective access in both classes read that state.
 */
package com.renvozo.openad.data.bean.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Outer holder that is never instantiated; it carries the nested message, its builder, the read
 * interface and the static descriptor state they share.
 */
public final class QEnvOuterClass {

    private QEnvOuterClass() {}

    /**
     * Casts to the lite overload, which always succeeds because ExtensionRegistry is a subclass;
     * the lite overload has an empty body, so neither overload changes the registry.
     */
    public static void registerAllExtensions(
        ExtensionRegistry registry) {
      registerAllExtensions(
          (ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(
        ExtensionRegistryLite registry) {
    }

    /**
     * Message value whose fields are only assigned by its constructors and Builder.buildPartial.
     * After that, the only writes are the String/ByteString swaps in the string getters and the
     * memoized size, hash and initialization caches.
     */
    public  static final class QEnv extends
        GeneratedMessageV3 implements
        QEnvOrBuilder {

        /**
         * Field 1 is read and written as a varint-encoded int32; zero is the default and is left
         * out of the encoding.
         */
        private int timestamp_;

        /**
         * Holds either a String or a ByteString for field 2, and the getters swap one form for the
         * other and cache it. volatile makes the swapped reference visible to other threads
         * reading the same message.
         */
        private volatile Object adId_;

        /**
         * Field 3, encoded like timestamp_, with zero omitted on write.
         */
        private int videoPos_;

        /**
         * Null means field 4 is absent. getDevice substitutes the default instance, while
         * hasDevice, writeTo, getSerializedSize, equals and hashCode all treat null as not
         * present.
         */
        private Base.Device device_;

        /**
         * Field 5, with the same null-means-absent rule as device_.
         */
        private Base.App app_;

        /**
         * Field 6, stored in the same String-or-ByteString form as adId_.
         */
        private volatile Object resultCode_;

        /**
         * Field 7, stored in the same String-or-ByteString form as adId_.
         */
        private volatile Object adNetworkId_;

        /**
         * Tri-state cache: -1 means not computed, 1 means initialized, 0 means not. Only
         * isInitialized writes it, and only ever the value 1.
         */
        private byte memoizedIsInitialized = -1;

        // Use QEnv.newBuilder() to construct.
        private QEnv(GeneratedMessageV3.Builder<?> builder) {
          // The superclass constructor takes the builder's unknown fields; buildPartial then
          // assigns the field values directly.
          super(builder);
        }

        /**
         * Builds the all-default state used for DEFAULT_INSTANCE and as the starting point of the
         * parsing constructor; device_ and app_ stay null, meaning absent.
         */
        private QEnv() {
          timestamp_ = 0;
          adId_ = "";
          videoPos_ = 0;
          resultCode_ = "";
          adNetworkId_ = "";
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
          // Returns the set filled in by the parsing constructor or taken over from a builder.
          // Field numbers this message does not know survive a parse-then-write round trip through
          // it.
          return this.unknownFields;
        }

        /**
         * Called only by PARSER. It starts from defaults and consumes tags until end of input. If
         * a field repeats on the wire, a scalar or string keeps its last value and a message keeps
         * the merge of all occurrences.
         */
        private QEnv(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          this();
          // A null registry is rejected before any bytes are read.
          if (extensionRegistry == null) {
            throw new NullPointerException();
          }
          UnknownFieldSet.Builder unknownFields =
              UnknownFieldSet.newBuilder();
          try {
            boolean done = false;
            while (!done) {
              // Each tag packs field number and wire type as number * 8 + type; readTag returns 0
              // at end of input, which ends the loop.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tags with unlisted numbers are stored in unknownFields; a false return stops the
                // loop at that point.
                default: {
                  if (!parseUnknownFieldProto3(
                      input, unknownFields, extensionRegistry, tag)) {
                    done = true;
                  }
                  break;
                }
                // 8 = field 1 with wire type 0 (varint): 1 * 8 + 0.
                case 8: {

                  timestamp_ = input.readInt32();
                  break;
                }
                // 18 = field 2 with wire type 2 (length-delimited): 2 * 8 + 2. Invalid UTF-8 makes
                // readStringRequireUtf8 throw, which ends the parse with an error.
                case 18: {
                  String s = input.readStringRequireUtf8();

                  adId_ = s;
                  break;
                }
                // 24 = field 3 with wire type 0: 3 * 8 + 0.
                case 24: {

                  videoPos_ = input.readInt32();
                  break;
                }
                // 34 = field 4, length-delimited. If a Device was already read, the new occurrence
                // is parsed on its own and then merged onto a builder of the earlier one, so two
                // partial Device records combine instead of the second replacing the first.
                case 34: {
                  Base.Device.Builder subBuilder = null;
                  if (device_ != null) {
                    subBuilder = device_.toBuilder();
                  }
                  device_ = input.readMessage(Base.Device.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(device_);
                    device_ = subBuilder.buildPartial();
                  }

                  break;
                }
                // 42 = field 5, length-delimited, with the same merge-on-repeat handling as
                // device.
                case 42: {
                  Base.App.Builder subBuilder = null;
                  if (app_ != null) {
                    subBuilder = app_.toBuilder();
                  }
                  app_ = input.readMessage(Base.App.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(app_);
                    app_ = subBuilder.buildPartial();
                  }

                  break;
                }
                // 50 = field 6, a length-delimited UTF-8 string.
                case 50: {
                  String s = input.readStringRequireUtf8();

                  resultCode_ = s;
                  break;
                }
                // 58 = field 7, a length-delimited UTF-8 string.
                case 58: {
                  String s = input.readStringRequireUtf8();

                  adNetworkId_ = s;
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so callers such as Builder.mergeFrom can still
            // use what was read before the error.
            throw e.setUnfinishedMessage(this);
          } catch (IOException e) {
            // Any other I/O failure is wrapped, so this constructor only throws
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(
                e).setUnfinishedMessage(this);
          } finally {
            // Runs on success and on failure, so even an unfinished message carries the unknown
            // fields gathered up to that point.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
          }
        }

        /**
         * Returns the descriptor set in the outer static block; Builder reports the same object.
         */
        public static final Descriptors.Descriptor
            getDescriptor() {
          return QEnvOuterClass.internal_static_bidding_QEnv_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
          // The reflection table is bound to QEnv and Builder on first use; its name stems must
          // match the accessor methods on both classes.
          return QEnvOuterClass.internal_static_bidding_QEnv_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                  QEnv.class, Builder.class);
        }

        /**
         * Wire number of field 1, also mixed into hashCode ahead of the field's value.
         */
        public static final int TIMESTAMP_FIELD_NUMBER = 1;

        public int getTimestamp() {
          return timestamp_;
        }

        public static final int AD_ID_FIELD_NUMBER = 2;

        /**
         * When the field holds a ByteString (from the builder's bytes setter, or cached by
         * getAdIdBytes), this decodes it once and caches the String, so later calls skip the UTF-8
         * decode.
         */
        public String getAdId() {
          Object ref = adId_;
          if (ref instanceof String) {
            return (String) ref;
          } else {
            ByteString bs =
                (ByteString) ref;
            String s = bs.toStringUtf8();
            adId_ = s;
            return s;
          }
        }

        /**
         * Encodes a held String to UTF-8 once and caches the bytes. writeTo and getSerializedSize
         * call this, so a serialized message holds bytes afterwards and the next getAdId decodes
         * again. For example, "ab" becomes the two bytes 61 62.
         */
        public ByteString
            getAdIdBytes() {
          Object ref = adId_;
          if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8((String) ref);
            adId_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

        public static final int VIDEO_POS_FIELD_NUMBER = 3;

        public int getVideoPos() {
          return videoPos_;
        }

        public static final int DEVICE_FIELD_NUMBER = 4;

        /**
         * Presence comes only from the null check. A Device set to its default instance still
         * counts as present and is written as a zero-length field 4.
         */
        public boolean hasDevice() {
          return device_ != null;
        }

        /**
         * Never returns null, so callers can read sub-fields without a presence check; use
         * hasDevice to tell absent from empty.
         */
        public Base.Device getDevice() {
          return device_ == null ? Base.Device.getDefaultInstance() : device_;
        }

        /**
         * Returns the same object as getDevice, since a built message has no live nested builder.
         */
        public Base.DeviceOrBuilder getDeviceOrBuilder() {
          return getDevice();
        }

        public static final int APP_FIELD_NUMBER = 5;

        /**
         * Presence for field 5 follows the same null rule as hasDevice.
         */
        public boolean hasApp() {
          return app_ != null;
        }

        public Base.App getApp() {
          return app_ == null ? Base.App.getDefaultInstance() : app_;
        }

        public Base.AppOrBuilder getAppOrBuilder() {
          return getApp();
        }

        public static final int RESULT_CODE_FIELD_NUMBER = 6;

        /**
         * Uses the same decode-and-cache scheme as getAdId, here for field 6.
         */
        public String getResultCode() {
          Object ref = resultCode_;
          if (ref instanceof String) {
            return (String) ref;
          } else {
            ByteString bs =
                (ByteString) ref;
            String s = bs.toStringUtf8();
            resultCode_ = s;
            return s;
          }
        }

        /**
         * Uses the same encode-and-cache scheme as getAdIdBytes; serialization calls this for
         * field 6.
         */
        public ByteString
            getResultCodeBytes() {
          Object ref = resultCode_;
          if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8((String) ref);
            resultCode_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

        public static final int AD_NETWORK_ID_FIELD_NUMBER = 7;

        /**
         * Uses the same decode-and-cache scheme as getAdId, here for field 7.
         */
        public String getAdNetworkId() {
          Object ref = adNetworkId_;
          if (ref instanceof String) {
            return (String) ref;
          } else {
            ByteString bs =
                (ByteString) ref;
            String s = bs.toStringUtf8();
            adNetworkId_ = s;
            return s;
          }
        }

        /**
         * Uses the same encode-and-cache scheme as getAdIdBytes; serialization calls this for
         * field 7.
         */
        public ByteString
            getAdNetworkIdBytes() {
          Object ref = adNetworkId_;
          if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8((String) ref);
            adNetworkId_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

        private static final long serialVersionUID = 0L;

        /**
         * The message has no required fields and nothing ever stores 0 in the cache, so this
         * always returns true; the byte only saves the repeat check.
         */
        @Override
        public final boolean isInitialized() {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return true;
          if (isInitialized == 0) return false;

          memoizedIsInitialized = 1;
          return true;
        }

        /**
         * Writes the fields in number order and skips zero ints, empty strings and null messages,
         * then appends the unknown fields unchanged. For example, a timestamp of 5 with everything
         * else at its default writes just the two bytes 08 05.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                            throws IOException {
          if (timestamp_ != 0) {
            output.writeInt32(1, timestamp_);
          }
          // Checks emptiness through the bytes form, which also leaves the encoded bytes cached so
          // writeString does not encode the text again.
          if (!getAdIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, adId_);
          }
          if (videoPos_ != 0) {
            output.writeInt32(3, videoPos_);
          }
          if (device_ != null) {
            output.writeMessage(4, getDevice());
          }
          if (app_ != null) {
            output.writeMessage(5, getApp());
          }
          if (!getResultCodeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, resultCode_);
          }
          if (!getAdNetworkIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 7, adNetworkId_);
          }
          unknownFields.writeTo(output);
        }

        /**
         * Must count exactly what writeTo writes, since callers size buffers from it. The result
         * is cached in memoizedSize, where -1 means not yet computed; the fields cannot change
         * after construction, so the cache stays valid. For a lone timestamp of 5 the result is 1
         * tag byte + 1 value byte = 2.
         */
        @Override
        public int getSerializedSize() {
          int size = memoizedSize;
          if (size != -1) return size;

          size = 0;
          if (timestamp_ != 0) {
            size += CodedOutputStream
              .computeInt32Size(1, timestamp_);
          }
          if (!getAdIdBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, adId_);
          }
          if (videoPos_ != 0) {
            size += CodedOutputStream
              .computeInt32Size(3, videoPos_);
          }
          if (device_ != null) {
            size += CodedOutputStream
              .computeMessageSize(4, getDevice());
          }
          if (app_ != null) {
            size += CodedOutputStream
              .computeMessageSize(5, getApp());
          }
          if (!getResultCodeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, resultCode_);
          }
          if (!getAdNetworkIdBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(7, adNetworkId_);
          }
          size += unknownFields.getSerializedSize();
          memoizedSize = size;
          return size;
        }

        /**
         * Compares field by field through the getters, so a String-held and a ByteString-held
         * value with the same text are equal. Message fields must agree on presence before their
         * contents are compared, so an absent device and a present default Device differ. Objects
         * that are not QEnv go to the superclass comparison.
         */
        @Override
        public boolean equals(final Object obj) {
          if (obj == this) {
           return true;
          }
          if (!(obj instanceof QEnv)) {
            return super.equals(obj);
          }
          QEnv other = (QEnv) obj;

          boolean result = true;
          result = result && (getTimestamp()
              == other.getTimestamp());
          result = result && getAdId()
              .equals(other.getAdId());
          result = result && (getVideoPos()
              == other.getVideoPos());
          result = result && (hasDevice() == other.hasDevice());
          if (hasDevice()) {
            result = result && getDevice()
                .equals(other.getDevice());
          }
          result = result && (hasApp() == other.hasApp());
          if (hasApp()) {
            result = result && getApp()
                .equals(other.getApp());
          }
          result = result && getResultCode()
              .equals(other.getResultCode());
          result = result && getAdNetworkId()
              .equals(other.getAdNetworkId());
          result = result && unknownFields.equals(other.unknownFields);
          return result;
        }

        /**
         * Mixes the descriptor, then each field's number and value, using fixed multipliers;
         * device and app contribute only when present, matching equals. The result is cached with
         * 0 meaning not computed, so a hash that happens to come out as 0 is recomputed on each
         * call. Start: 41, then 19 * 41 = 779 plus the descriptor's hash.
         */
        @Override
        public int hashCode() {
          if (memoizedHashCode != 0) {
            return memoizedHashCode;
          }
          int hash = 41;
          hash = (19 * hash) + getDescriptor().hashCode();
          hash = (37 * hash) + TIMESTAMP_FIELD_NUMBER;
          hash = (53 * hash) + getTimestamp();
          hash = (37 * hash) + AD_ID_FIELD_NUMBER;
          hash = (53 * hash) + getAdId().hashCode();
          hash = (37 * hash) + VIDEO_POS_FIELD_NUMBER;
          hash = (53 * hash) + getVideoPos();
          if (hasDevice()) {
            hash = (37 * hash) + DEVICE_FIELD_NUMBER;
            hash = (53 * hash) + getDevice().hashCode();
          }
          if (hasApp()) {
            hash = (37 * hash) + APP_FIELD_NUMBER;
            hash = (53 * hash) + getApp().hashCode();
          }
          hash = (37 * hash) + RESULT_CODE_FIELD_NUMBER;
          hash = (53 * hash) + getResultCode().hashCode();
          hash = (37 * hash) + AD_NETWORK_ID_FIELD_NUMBER;
          hash = (53 * hash) + getAdNetworkId().hashCode();
          hash = (29 * hash) + unknownFields.hashCode();
          memoizedHashCode = hash;
          return hash;
        }

        /**
         * Every parseFrom overload hands its input to PARSER, and the overloads without a registry
         * parse with an empty one. The InputStream and CodedInputStream forms go through
         * parseWithIOException, so plain I/O errors surface as IOException rather than wrapped.
         */
        public static QEnv parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
        }

        public static QEnv parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
        }

        public static QEnv parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
        }

        public static QEnv parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
        }

        public static QEnv parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
        }

        public static QEnv parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
        }

        public static QEnv parseFrom(InputStream input)
            throws IOException {
          return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static QEnv parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * The delimited forms first read a varint byte count and then parse only that many bytes,
         * so messages written back to back can be read one at a time; at end of stream they return
         * null instead of a message.
         */
        public static QEnv parseDelimitedFrom(InputStream input)
            throws IOException {
          return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static QEnv parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static QEnv parseFrom(
            CodedInputStream input)
            throws IOException {
          return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static QEnv parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }

        /**
         * Every new builder starts empty through the default instance's toBuilder.
         */
        public static Builder newBuilder() {
          return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Starts a fresh builder and merges in the prototype's non-default fields, per mergeFrom's
         * proto3 rules.
         */
        public static Builder newBuilder(QEnv prototype) {
          return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * For the default instance the merge is skipped, because it would copy nothing.
         */
        @Override
        public Builder toBuilder() {
          return this == DEFAULT_INSTANCE
              ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Used when this message is nested in another builder; the parent receives change
         * notifications from the new builder.
         */
        @Override
        protected Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
          Builder builder = new Builder(parent);
          return builder;
        }

        /**
         * Mutable counterpart holding its own copy of each field. A nested message lives either as
         * a plain value (device_ or app_) or, once its nested builder has been requested, inside a
         * SingleFieldBuilderV3, and each accessor checks which of the two slots is active.
         */
        public static final class Builder extends
            GeneratedMessageV3.Builder<
              Builder> implements
            QEnvOrBuilder {

            public static final Descriptors.Descriptor
                getDescriptor() {
              return QEnvOuterClass.internal_static_bidding_QEnv_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable
                internalGetFieldAccessorTable() {
              return QEnvOuterClass.internal_static_bidding_QEnv_fieldAccessorTable
                  .ensureFieldAccessorsInitialized(
                      QEnv.class, Builder.class);
            }

            // Construct using com.renvozo.openad.data.bean.pb.QEnvOuterClass.QEnv.newBuilder()
            private Builder() {
              maybeForceBuilderInitialization();
            }

            private Builder(
                GeneratedMessageV3.BuilderParent parent) {
              super(parent);
              maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
              if (QEnv.alwaysUseFieldBuilders) {
              }
            }

            /**
             * Returns every field to its default and drops any nested field builders, so a later
             * getDeviceBuilder starts again from the default Device.
             */
            @Override
            public Builder clear() {
              super.clear();
              timestamp_ = 0;

              adId_ = "";

              videoPos_ = 0;

              if (deviceBuilder_ == null) {
                device_ = null;
              } else {
                device_ = null;
                deviceBuilder_ = null;
              }
              if (appBuilder_ == null) {
                app_ = null;
              } else {
                app_ = null;
                appBuilder_ = null;
              }
              resultCode_ = "";

              adNetworkId_ = "";

              return this;
            }

            @Override
            public Descriptors.Descriptor
                getDescriptorForType() {
              return QEnvOuterClass.internal_static_bidding_QEnv_descriptor;
            }

            @Override
            public QEnv getDefaultInstanceForType() {
              return QEnv.getDefaultInstance();
            }

            /**
             * isInitialized always holds for this message, so build never throws here and gives
             * the same result as buildPartial.
             */
            @Override
            public QEnv build() {
              QEnv result = buildPartial();
              if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
              }
              return result;
            }

            /**
             * Copies each field into a new message; the string fields share the same immutable
             * String or ByteString object. A live nested builder is built at this moment, so later
             * edits through it do not reach the returned message. onBuilt then lets the base class
             * track the handed-out result.
             */
            @Override
            public QEnv buildPartial() {
              QEnv result = new QEnv(this);
              result.timestamp_ = timestamp_;
              result.adId_ = adId_;
              result.videoPos_ = videoPos_;
              if (deviceBuilder_ == null) {
                result.device_ = device_;
              } else {
                result.device_ = deviceBuilder_.build();
              }
              if (appBuilder_ == null) {
                result.app_ = app_;
              } else {
                result.app_ = appBuilder_.build();
              }
              result.resultCode_ = resultCode_;
              result.adNetworkId_ = adNetworkId_;
              onBuilt();
              return result;
            }

            @Override
            public Builder clone() {
              return super.clone();
            }

            /**
             * This and the following reflective overrides only narrow the return type to Builder;
             * their behavior is the base class's.
             */
            @Override
            public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
              return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                Descriptors.FieldDescriptor field) {
              return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
              return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
              return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
              return super.addRepeatedField(field, value);
            }

            /**
             * QEnv takes the typed fast path; any other Message is merged by the superclass
             * through its descriptor.
             */
            @Override
            public Builder mergeFrom(Message other) {
              if (other instanceof QEnv) {
                return mergeFrom((QEnv)other);
              } else {
                super.mergeFrom(other);
                return this;
              }
            }

            /**
             * Proto3 merge: nonzero ints and nonempty strings from other overwrite, present
             * messages merge into existing ones, and unknown fields are added. Merging the default
             * instance returns at once. Example: this has timestamp 7 and adId "x", other has
             * timestamp 0 and adId "y"; the result has timestamp 7 and adId "y".
             */
            public Builder mergeFrom(QEnv other) {
              if (other == QEnv.getDefaultInstance())
               return this;
              if (other.getTimestamp() != 0) {
                setTimestamp(other.getTimestamp());
              }
              if (!other.getAdId().isEmpty()) {
                adId_ = other.adId_;
                onChanged();
              }
              if (other.getVideoPos() != 0) {
                setVideoPos(other.getVideoPos());
              }
              // Merges rather than replaces, so Device sub-fields already set here survive unless
              // other sets them too.
              if (other.hasDevice()) {
                mergeDevice(other.getDevice());
              }
              if (other.hasApp()) {
                mergeApp(other.getApp());
              }
              if (!other.getResultCode().isEmpty()) {
                resultCode_ = other.resultCode_;
                onChanged();
              }
              if (!other.getAdNetworkId().isEmpty()) {
                adNetworkId_ = other.adNetworkId_;
                onChanged();
              }
              this.mergeUnknownFields(other.unknownFields);
              onChanged();
              return this;
            }

            /**
             * No required fields are checked here, so the builder always reports it is ready to
             * build.
             */
            @Override
            public final boolean isInitialized() {
              return true;
            }

            /**
             * Parses a whole QEnv from the stream, then merges it in. On a parse error the finally
             * block still merges the partial message before the exception leaves, so the builder
             * keeps the fields read before the failure. unwrapIOException rethrows a wrapped I/O
             * failure in its original form.
             */
            @Override
            public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
              QEnv parsedMessage = null;
              try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
              } catch (InvalidProtocolBufferException e) {
                parsedMessage = (QEnv) e.getUnfinishedMessage();
                throw e.unwrapIOException();
              } finally {
                if (parsedMessage != null) {
                  mergeFrom(parsedMessage);
                }
              }
              return this;
            }

            private int timestamp_ ;

            public int getTimestamp() {
              return timestamp_;
            }

            /**
             * No range check is applied; negative values are stored and, as int32 varints, take
             * ten bytes on the wire.
             */
            public Builder setTimestamp(int value) {

              timestamp_ = value;
              onChanged();
              return this;
            }

            /**
             * Resets to 0, which writeTo then leaves out.
             */
            public Builder clearTimestamp() {

              timestamp_ = 0;
              onChanged();
              return this;
            }

            /**
             * Uses the same String-or-ByteString representation as the message field, starting as
             * the empty string.
             */
            private Object adId_ = "";

            public String getAdId() {
              Object ref = adId_;
              if (!(ref instanceof String)) {
                ByteString bs =
                    (ByteString) ref;
                String s = bs.toStringUtf8();
                adId_ = s;
                return s;
              } else {
                return (String) ref;
              }
            }

            public ByteString
                getAdIdBytes() {
              Object ref = adId_;
              if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8((String) ref);
                adId_ = b;
                return b;
              } else {
                return (ByteString) ref;
              }
            }

            /**
             * Null is rejected here rather than at build time; the text is kept as is and encoded
             * only when bytes are asked for.
             */
            public Builder setAdId(
                String value) {
              if (value == null) {
            throw new NullPointerException();
            }

              adId_ = value;
              onChanged();
              return this;
            }

            /**
             * Resets to the default instance's value, the empty string, which is omitted on write.
             */
            public Builder clearAdId() {

              adId_ = getDefaultInstance().getAdId();
              onChanged();
              return this;
            }

            /**
             * Bytes that are not valid UTF-8 are rejected here (checkByteStringIsUtf8 throws
             * IllegalArgumentException), so every stored ByteString decodes later without error.
             */
            public Builder setAdIdBytes(
                ByteString value) {
              if (value == null) {
            throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

              adId_ = value;
              onChanged();
              return this;
            }

            private int videoPos_ ;

            public int getVideoPos() {
              return videoPos_;
            }

            /**
             * Like setTimestamp, this stores any int without a check.
             */
            public Builder setVideoPos(int value) {

              videoPos_ = value;
              onChanged();
              return this;
            }

            public Builder clearVideoPos() {

              videoPos_ = 0;
              onChanged();
              return this;
            }

            /**
             * Plain-value slot for field 4, used only while deviceBuilder_ is null. Once
             * getDeviceFieldBuilder creates the nested builder, the value moves there and this
             * slot is set to null.
             */
            private Base.Device device_;

            private SingleFieldBuilderV3<
                Base.Device, Base.Device.Builder, Base.DeviceOrBuilder> deviceBuilder_;

            /**
             * The field is present when either slot is set, so a call to getDeviceBuilder alone
             * marks it present even if nothing is changed through it.
             */
            public boolean hasDevice() {
              return deviceBuilder_ != null || device_ != null;
            }

            /**
             * Reads from whichever slot is active and falls back to the default instance, so it
             * never returns null.
             */
            public Base.Device getDevice() {
              if (deviceBuilder_ == null) {
                return device_ == null ? Base.Device.getDefaultInstance() : device_;
              } else {
                return deviceBuilder_.getMessage();
              }
            }

            /**
             * Without a nested builder, null is rejected here; with one, the value replaces the
             * nested builder's content.
             */
            public Builder setDevice(Base.Device value) {
              if (deviceBuilder_ == null) {
                if (value == null) {
                  throw new NullPointerException();
                }
                device_ = value;
                onChanged();
              } else {
                deviceBuilder_.setMessage(value);
              }

              return this;
            }

            /**
             * The given builder is built immediately, so later changes to it do not show up here.
             */
            public Builder setDevice(
                Base.Device.Builder builderForValue) {
              if (deviceBuilder_ == null) {
                device_ = builderForValue.build();
                onChanged();
              } else {
                deviceBuilder_.setMessage(builderForValue.build());
              }

              return this;
            }

            /**
             * Merges into the current Device when one is set and otherwise adopts value as is.
             * Fields set in value override, and fields set only in the current Device are kept.
             */
            public Builder mergeDevice(Base.Device value) {
              if (deviceBuilder_ == null) {
                if (device_ != null) {
                  device_ =
                    Base.Device.newBuilder(device_).mergeFrom(value).buildPartial();
                } else {
                  device_ = value;
                }
                onChanged();
              } else {
                deviceBuilder_.mergeFrom(value);
              }

              return this;
            }

            /**
             * Empties both slots, so hasDevice becomes false and a later getDeviceBuilder starts
             * from the default Device.
             */
            public Builder clearDevice() {
              if (deviceBuilder_ == null) {
                device_ = null;
                onChanged();
              } else {
                device_ = null;
                deviceBuilder_ = null;
              }

              return this;
            }

            /**
             * Switches the field to nested-builder mode; edits made through the returned builder
             * appear in getDevice and in the next build.
             */
            public Base.Device.Builder getDeviceBuilder() {

              onChanged();
              return getDeviceFieldBuilder().getBuilder();
            }

            /**
             * Returns the nested builder's live view when one exists, otherwise the stored or
             * default message.
             */
            public Base.DeviceOrBuilder getDeviceOrBuilder() {
              if (deviceBuilder_ != null) {
                return deviceBuilder_.getMessageOrBuilder();
              } else {
                return device_ == null ?
                    Base.Device.getDefaultInstance() : device_;
              }
            }

            /**
             * Created on first call and seeded with the current value, or the default instance
             * when the field is absent. It is wired to this builder as parent so nested edits mark
             * it changed, and device_ is then nulled so only one slot holds the field.
             */
            private SingleFieldBuilderV3<
                Base.Device, Base.Device.Builder, Base.DeviceOrBuilder>
                getDeviceFieldBuilder() {
              if (deviceBuilder_ == null) {
                deviceBuilder_ = new SingleFieldBuilderV3<
                    Base.Device, Base.Device.Builder, Base.DeviceOrBuilder>(
                        getDevice(),
                        getParentForChildren(),
                        isClean());
                device_ = null;
              }
              return deviceBuilder_;
            }

            /**
             * Field 5 uses the same two-slot scheme as device_ and deviceBuilder_, with each App
             * accessor below mirroring its Device counterpart.
             */
            private Base.App app_;

            private SingleFieldBuilderV3<
                Base.App, Base.App.Builder, Base.AppOrBuilder> appBuilder_;

            /**
             * The field is present when either slot is set, so a call to getAppBuilder alone marks
             * it present.
             */
            public boolean hasApp() {
              return appBuilder_ != null || app_ != null;
            }

            public Base.App getApp() {
              if (appBuilder_ == null) {
                return app_ == null ? Base.App.getDefaultInstance() : app_;
              } else {
                return appBuilder_.getMessage();
              }
            }

            public Builder setApp(Base.App value) {
              if (appBuilder_ == null) {
                if (value == null) {
                  throw new NullPointerException();
                }
                app_ = value;
                onChanged();
              } else {
                appBuilder_.setMessage(value);
              }

              return this;
            }

            public Builder setApp(
                Base.App.Builder builderForValue) {
              if (appBuilder_ == null) {
                app_ = builderForValue.build();
                onChanged();
              } else {
                appBuilder_.setMessage(builderForValue.build());
              }

              return this;
            }

            /**
             * Merges into the current App when one is set and otherwise adopts value unchanged.
             */
            public Builder mergeApp(Base.App value) {
              if (appBuilder_ == null) {
                if (app_ != null) {
                  app_ =
                    Base.App.newBuilder(app_).mergeFrom(value).buildPartial();
                } else {
                  app_ = value;
                }
                onChanged();
              } else {
                appBuilder_.mergeFrom(value);
              }

              return this;
            }

            public Builder clearApp() {
              if (appBuilder_ == null) {
                app_ = null;
                onChanged();
              } else {
                app_ = null;
                appBuilder_ = null;
              }

              return this;
            }

            public Base.App.Builder getAppBuilder() {

              onChanged();
              return getAppFieldBuilder().getBuilder();
            }

            public Base.AppOrBuilder getAppOrBuilder() {
              if (appBuilder_ != null) {
                return appBuilder_.getMessageOrBuilder();
              } else {
                return app_ == null ?
                    Base.App.getDefaultInstance() : app_;
              }
            }

            /**
             * Creates the nested builder on first use and seeds it with the current or default
             * App; clearing app_ afterwards keeps a single active slot.
             */
            private SingleFieldBuilderV3<
                Base.App, Base.App.Builder, Base.AppOrBuilder>
                getAppFieldBuilder() {
              if (appBuilder_ == null) {
                appBuilder_ = new SingleFieldBuilderV3<
                    Base.App, Base.App.Builder, Base.AppOrBuilder>(
                        getApp(),
                        getParentForChildren(),
                        isClean());
                app_ = null;
              }
              return appBuilder_;
            }

            /**
             * Field 6 uses the same String-or-ByteString handling as adId_, with matching null and
             * UTF-8 checks in its setters.
             */
            private Object resultCode_ = "";

            public String getResultCode() {
              Object ref = resultCode_;
              if (!(ref instanceof String)) {
                ByteString bs =
                    (ByteString) ref;
                String s = bs.toStringUtf8();
                resultCode_ = s;
                return s;
              } else {
                return (String) ref;
              }
            }

            public ByteString
                getResultCodeBytes() {
              Object ref = resultCode_;
              if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8((String) ref);
                resultCode_ = b;
                return b;
              } else {
                return (ByteString) ref;
              }
            }

            public Builder setResultCode(
                String value) {
              if (value == null) {
            throw new NullPointerException();
            }

              resultCode_ = value;
              onChanged();
              return this;
            }

            public Builder clearResultCode() {

              resultCode_ = getDefaultInstance().getResultCode();
              onChanged();
              return this;
            }

            /**
             * Applies the same UTF-8 validation as setAdIdBytes before storing.
             */
            public Builder setResultCodeBytes(
                ByteString value) {
              if (value == null) {
            throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

              resultCode_ = value;
              onChanged();
              return this;
            }

            /**
             * Field 7 uses the same String-or-ByteString handling as adId_.
             */
            private Object adNetworkId_ = "";

            public String getAdNetworkId() {
              Object ref = adNetworkId_;
              if (!(ref instanceof String)) {
                ByteString bs =
                    (ByteString) ref;
                String s = bs.toStringUtf8();
                adNetworkId_ = s;
                return s;
              } else {
                return (String) ref;
              }
            }

            public ByteString
                getAdNetworkIdBytes() {
              Object ref = adNetworkId_;
              if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8((String) ref);
                adNetworkId_ = b;
                return b;
              } else {
                return (ByteString) ref;
              }
            }

            public Builder setAdNetworkId(
                String value) {
              if (value == null) {
            throw new NullPointerException();
            }

              adNetworkId_ = value;
              onChanged();
              return this;
            }

            public Builder clearAdNetworkId() {

              adNetworkId_ = getDefaultInstance().getAdNetworkId();
              onChanged();
              return this;
            }

            /**
             * Applies the same UTF-8 validation as setAdIdBytes before storing.
             */
            public Builder setAdNetworkIdBytes(
                ByteString value) {
              if (value == null) {
            throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

              adNetworkId_ = value;
              onChanged();
              return this;
            }

            @Override
            public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
              return super.setUnknownFieldsProto3(unknownFields);
            }

            /**
             * Adds to the existing unknown fields rather than replacing them; mergeFrom(QEnv)
             * relies on this to keep both sides' unknown data.
             */
            @Override
            public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
              return super.mergeUnknownFields(unknownFields);
            }
        }

        /**
         * Shared all-default message. getDefaultInstance returns it, toBuilder and mergeFrom
         * compare against it by identity, and every new builder starts from it.
         */
        private static final QEnv DEFAULT_INSTANCE;

        static {
          DEFAULT_INSTANCE = new QEnv();
        }

        public static QEnv getDefaultInstance() {
          return DEFAULT_INSTANCE;
        }

        /**
         * Single shared parser: parsePartialFrom runs the stream constructor, and the base
         * parser's other methods add input handling and the initialization check around it.
         */
        private static final Parser<QEnv>
            PARSER = new AbstractParser<QEnv>() {
          @Override
          public QEnv parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
            return new QEnv(input, extensionRegistry);
          }
        };

        public static Parser<QEnv> parser() {
          return PARSER;
        }

        @Override
        public Parser<QEnv> getParserForType() {
          return PARSER;
        }

        @Override
        public QEnv getDefaultInstanceForType() {
          return DEFAULT_INSTANCE;
        }

        /**
         * The base class calls this to obtain a new all-default message.
         */
        @java.lang.Override
        @SuppressWarnings({"unused"})
        protected java.lang.Object newInstance(
            UnusedPrivateParameter unused) {
          return new QEnv();
        }
    }

    /**
     * Set once by the static block; QEnv and Builder both return it as their descriptor.
     */
    private static final Descriptors.Descriptor
      internal_static_bidding_QEnv_descriptor;

    /**
     * Links the seven fields, in number order, to the accessor name stems used for reflective get
     * and set.
     */
    private static final
      GeneratedMessageV3.FieldAccessorTable internal_static_bidding_QEnv_fieldAccessorTable;

    public static Descriptors.FileDescriptor
        getDescriptor() {
      return descriptor;
    }

    /**
     * Not final, because it is assigned inside the assigner callback during the static block.
     */
    private static  Descriptors.FileDescriptor
        descriptor;

    static {
      // Serialized form of this file's descriptor, split across string pieces and parsed by
      // internalBuildGeneratedFileFrom.
      String[] descriptorData = {
      "\n\nqenv.proto\022\007bidding\032\nbase.proto\"\241\001\n\004QE" +
      "nv\022\021\n\ttimestamp\030\001 \001(\005\022\r\n\005ad_id\030\002 \001(\t\022\021\n\t" +
      "video_pos\030\003 \001(\005\022\036\n\006device\030\004 \001(\0132\016.shared" +
      ".Device\022\030\n\003app\030\005 \001(\0132\013.shared.App\022\023\n\013res" +
      "ult_code\030\006 \001(\t\022\025\n\rad_network_id\030\007 \001(\tB1\n" +
      "\037com.renvozo.openad.data.bean.pbB\016QEnvOu" +
      "terClassb\006proto3"
        };
      // Receives the built file descriptor and stores it; returning null means there is no
      // extension registry to fill.
      Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
          new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(
                Descriptors.FileDescriptor root) {
              descriptor = root;
              return null;
            }
          };
      // Builds the descriptor with Base's descriptor as its one dependency, so the device and app
      // field types resolve to Base's Device and App messages.
      Descriptors.FileDescriptor
        .internalBuildGeneratedFileFrom(descriptorData,
          new Descriptors.FileDescriptor[] {
            Base.getDescriptor(),
          }, assigner);
      // QEnv is taken as the first message type in the file; every descriptor lookup in the nested
      // classes reads this field.
      internal_static_bidding_QEnv_descriptor =
        getDescriptor().getMessageTypes().get(0);
      // The name order must follow the descriptor's field order; each stem forms accessor names
      // such as getTimestamp and setTimestamp.
      internal_static_bidding_QEnv_fieldAccessorTable = new
        GeneratedMessageV3.FieldAccessorTable(
          internal_static_bidding_QEnv_descriptor,
          new String[] { "Timestamp", "AdId", "VideoPos", "Device", "App", "ResultCode", "AdNetworkId", });
      // Repeats the dependency lookup, so Base's static setup has certainly run once this block
      // finishes.
      Base.getDescriptor();
    }

    /**
     * Read-only view shared by QEnv and its Builder, so code that only reads the seven fields can
     * take either one.
     */
    public interface QEnvOrBuilder extends
        // @@protoc_insertion_point(interface_extends:bidding.QEnv)
        com.google.protobuf.MessageOrBuilder {

        /**
         * <code>int32 timestamp = 1;</code>
         * @return The timestamp.
         */
        int getTimestamp();

        /**
         * <code>string ad_id = 2;</code>
         * @return The adId.
         */
        java.lang.String getAdId();

        /**
         * <code>string ad_id = 2;</code>
         * @return The bytes for adId.
         */
        com.google.protobuf.ByteString
            getAdIdBytes();

        /**
         * <code>int32 video_pos = 3;</code>
         * @return The videoPos.
         */
        int getVideoPos();

        /**
         * <code>.shared.Device device = 4;</code>
         * @return Whether the device field is set.
         */
        boolean hasDevice();

        /**
         * <code>.shared.Device device = 4;</code>
         * @return The device.
         */
        com.renvozo.openad.data.bean.pb.Base.Device getDevice();

        /**
         * <code>.shared.Device device = 4;</code>
         */
        com.renvozo.openad.data.bean.pb.Base.DeviceOrBuilder getDeviceOrBuilder();

        /**
         * <code>.shared.App app = 5;</code>
         * @return Whether the app field is set.
         */
        boolean hasApp();

        /**
         * <code>.shared.App app = 5;</code>
         * @return The app.
         */
        com.renvozo.openad.data.bean.pb.Base.App getApp();

        /**
         * <code>.shared.App app = 5;</code>
         */
        com.renvozo.openad.data.bean.pb.Base.AppOrBuilder getAppOrBuilder();

        /**
         * <code>string result_code = 6;</code>
         * @return The resultCode.
         */
        java.lang.String getResultCode();

        /**
         * <code>string result_code = 6;</code>
         * @return The bytes for resultCode.
         */
        com.google.protobuf.ByteString
            getResultCodeBytes();

        /**
         * <code>string ad_network_id = 7;</code>
         * @return The adNetworkId.
         */
        java.lang.String getAdNetworkId();

        /**
         * <code>string ad_network_id = 7;</code>
         * @return The bytes for adNetworkId.
         */
        com.google.protobuf.ByteString
            getAdNetworkIdBytes();
    }
}
