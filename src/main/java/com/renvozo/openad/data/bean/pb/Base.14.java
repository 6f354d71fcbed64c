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

public final class Base {

  public interface AppOrBuilder extends
          cc {

    java.lang.String getId();
    s
    getIdBytes();

    java.lang.String getName();
    s
    getNameBytes();

    java.lang.String getPackageName();
    s
    getPackageNameBytes();

    java.lang.String getVersion();
    s
    getVersionBytes();

    java.lang.String getChannel();
    s
    getChannelBytes();

    java.lang.String getSdkVersion();
    s
    getSdkVersionBytes();
  }

  /**
   * Message holding the application's id, name, package name, version, channel and SDK version.
   */
  public static final class App extends
          be implements
          AppOrBuilder {

    private App(be.a_2<?> builder) {
      super(builder);
    }

    private App() {
      id_ = "";
      name_ = "";
      packageName_ = "";
      version_ = "";
      channel_ = "";
      sdkVersion_ = "";
    }

    @Override
    public final ec
    getUnknownFields() {
      return this.unknownFields;
    }

    // Reads tagged string fields 1..6 until the end tag; unrecognised fields are kept as unknown fields.
    private App(
            v input,
            as extensionRegistry)
            throws bl {
      // Running the no-arg constructor first leaves every field absent from the input as an empty
      // string.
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
          int tag = input.a();
          // Each tag is (field number << 3) | 2, the length-delimited wire type used for strings.
          // Field 1 gives 10, field 2 gives 18, and so on up to field 6, which gives 50. If a
          // field appears twice, the last value read wins.
          switch (tag) {
            // A tag of 0 ends the loop, since no valid field uses field number 0.
            case 0:
              done = true;
              break;
            // Although it is listed first, default still only takes tags that no case matches. A
            // false return from parseUnknownFieldProto3 also stops reading.
            default: {
              if (!parseUnknownFieldProto3(
                      input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              java.lang.String s = input.m();

              id_ = s;
              break;
            }
            case 18: {
              java.lang.String s = input.m();

              name_ = s;
              break;
            }
            case 26: {
              java.lang.String s = input.m();

              packageName_ = s;
              break;
            }
            case 34: {
              java.lang.String s = input.m();

              version_ = s;
              break;
            }
            case 42: {
              java.lang.String s = input.m();

              channel_ = s;
              break;
            }
            case 50: {
              java.lang.String s = input.m();

              sdkVersion_ = s;
              break;
            }
          }
        }
      } catch (bl e) {
        throw e.a(this);
      } catch (java.io.IOException e) {
        throw new bl(
                e).a(this);
      } finally {
        // This block also runs when parsing fails, so the message passed along with the exception
        // already has its unknown fields assigned.
        this.unknownFields = unknownFields.a();
        makeExtensionsImmutable();
      }
    }

    public static final y.a_2
    getDescriptor() {
      return Base.internal_static_shared_App_descriptor;
    }

    @Override
    protected be.g
    internalGetFieldAccessorTable() {
      return Base.internal_static_shared_App_fieldAccessorTable
              .a(
                      App.class, Builder.class);
    }

    public static final int ID_FIELD_NUMBER = 1;
    /**
     * This field holds either a String or an s. Each getter stores back the form it returns, so
     * the form held is whichever getter ran last. Because it is volatile, other threads see the
     * swapped reference.
     */
    private volatile java.lang.Object id_;

    @Override
    public java.lang.String getId() {
      // After the first call converts the value, later calls return the stored String without
      // converting again.
      java.lang.Object ref = id_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        s bs =
                (s) ref;
        java.lang.String s = bs.g();
        id_ = s;
        return s;
      }
    }

    @Override
    public s
    getIdBytes() {
      // Calling this leaves id_ in byte form, which writeTo and getSerializedSize rely on when
      // they pass id_ on.
      java.lang.Object ref = id_;
      if (ref instanceof java.lang.String) {
        s b =
                s.a(
                        (java.lang.String) ref);
        id_ = b;
        return b;
      } else {
        return (s) ref;
      }
    }

    public static final int NAME_FIELD_NUMBER = 2;
    private volatile java.lang.Object name_;

    @Override
    public java.lang.String getName() {
      java.lang.Object ref = name_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        s bs =
                (s) ref;
        java.lang.String s = bs.g();
        name_ = s;
        return s;
      }
    }

    @Override
    public s
    getNameBytes() {
      java.lang.Object ref = name_;
      if (ref instanceof java.lang.String) {
        s b =
                s.a(
                        (java.lang.String) ref);
        name_ = b;
        return b;
      } else {
        return (s) ref;
      }
    }

    public static final int PACKAGE_NAME_FIELD_NUMBER = 3;
    private volatile java.lang.Object packageName_;

    @Override
    public java.lang.String getPackageName() {
      java.lang.Object ref = packageName_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        s bs =
                (s) ref;
        java.lang.String s = bs.g();
        packageName_ = s;
        return s;
      }
    }

    @Override
    public s
    getPackageNameBytes() {
      java.lang.Object ref = packageName_;
      if (ref instanceof java.lang.String) {
        s b =
                s.a(
                        (java.lang.String) ref);
        packageName_ = b;
        return b;
      } else {
        return (s) ref;
      }
    }

    public static final int VERSION_FIELD_NUMBER = 4;
    private volatile java.lang.Object version_;

    @Override
    public java.lang.String getVersion() {
      java.lang.Object ref = version_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        s bs =
                (s) ref;
        java.lang.String s = bs.g();
        version_ = s;
        return s;
      }
    }

    @Override
    public s
    getVersionBytes() {
      java.lang.Object ref = version_;
      if (ref instanceof java.lang.String) {
        s b =
                s.a(
                        (java.lang.String) ref);
        version_ = b;
        return b;
      } else {
        return (s) ref;
      }
    }

    public static final int CHANNEL_FIELD_NUMBER = 5;
    private volatile java.lang.Object channel_;

    @Override
    public java.lang.String getChannel() {
      java.lang.Object ref = channel_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        s bs =
                (s) ref;
        java.lang.String s = bs.g();
        channel_ = s;
        return s;
      }
    }

    @Override
    public s
    getChannelBytes() {
      java.lang.Object ref = channel_;
      if (ref instanceof java.lang.String) {
        s b =
                s.a(
                        (java.lang.String) ref);
        channel_ = b;
        return b;
      } else {
        return (s) ref;
      }
    }

    public static final int SDK_VERSION_FIELD_NUMBER = 6;
    private volatile java.lang.Object sdkVersion_;

    @Override
    public java.lang.String getSdkVersion() {
      java.lang.Object ref = sdkVersion_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        s bs =
                (s) ref;
        java.lang.String s = bs.g();
        sdkVersion_ = s;
        return s;
      }
    }

    @Override
    public s
    getSdkVersionBytes() {
      java.lang.Object ref = sdkVersion_;
      if (ref instanceof java.lang.String) {
        s b =
                s.a(
                        (java.lang.String) ref);
        sdkVersion_ = b;
        return b;
      } else {
        return (s) ref;
      }
    }

    /**
     * Here -1 means the check has not run yet. No field is checked, so this always ends up storing
     * 1 and returning true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(w output)
            throws java.io.IOException {
      // The fields are written in field-number order, followed by the unknown fields. The skip
      // test here must match the one in getSerializedSize, or the computed size will differ from
      // the bytes actually written.
      if (!getIdBytes().c()) {
        be.writeString(output, 1, id_);
      }
      if (!getNameBytes().c()) {
        be.writeString(output, 2, name_);
      }
      if (!getPackageNameBytes().c()) {
        be.writeString(output, 3, packageName_);
      }
      if (!getVersionBytes().c()) {
        be.writeString(output, 4, version_);
      }
      if (!getChannelBytes().c()) {
        be.writeString(output, 5, channel_);
      }
      if (!getSdkVersionBytes().c()) {
        be.writeString(output, 6, sdkVersion_);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // A stored value other than -1 is returned as is. Each new total is stored for later calls.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!getIdBytes().c()) {
        size += be.computeStringSize(1, id_);
      }
      if (!getNameBytes().c()) {
        size += be.computeStringSize(2, name_);
      }
      if (!getPackageNameBytes().c()) {
        size += be.computeStringSize(3, packageName_);
      }
      if (!getVersionBytes().c()) {
        size += be.computeStringSize(4, version_);
      }
      if (!getChannelBytes().c()) {
        size += be.computeStringSize(5, channel_);
      }
      if (!getSdkVersionBytes().c()) {
        size += be.computeStringSize(6, sdkVersion_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final java.lang.Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof App)) {
        // A non-App object is handed to the superclass instead of being compared field by field.
        return super.equals(obj);
      }
      App other = (App) obj;

      // The comparison uses String forms, so two messages holding different forms of the same
      // field can still compare equal. As a side effect, the getters may switch which form each
      // field holds.
      if (!getId()
              .equals(other.getId())) return false;
      if (!getName()
              .equals(other.getName())) return false;
      if (!getPackageName()
              .equals(other.getPackageName())) return false;
      if (!getVersion()
              .equals(other.getVersion())) return false;
      if (!getChannel()
              .equals(other.getChannel())) return false;
      if (!getSdkVersion()
              .equals(other.getSdkVersion())) return false;
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // A value of 0 counts as not yet computed. A hash that works out to exactly 0 is therefore
      // recomputed on every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // The first step gives 19 * 41 = 779 plus the descriptor's hash. Each field number is mixed
      // in with 37 before its value is mixed in with 53, so swapping the values of two fields
      // changes the result.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + ID_FIELD_NUMBER;
      hash = (53 * hash) + getId().hashCode();
      hash = (37 * hash) + NAME_FIELD_NUMBER;
      hash = (53 * hash) + getName().hashCode();
      hash = (37 * hash) + PACKAGE_NAME_FIELD_NUMBER;
      hash = (53 * hash) + getPackageName().hashCode();
      hash = (37 * hash) + VERSION_FIELD_NUMBER;
      hash = (53 * hash) + getVersion().hashCode();
      hash = (37 * hash) + CHANNEL_FIELD_NUMBER;
      hash = (53 * hash) + getChannel().hashCode();
      hash = (37 * hash) + SDK_VERSION_FIELD_NUMBER;
      hash = (53 * hash) + getSdkVersion().hashCode();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static App parseFrom(
            java.nio.ByteBuffer data)
            throws bl {
      return PARSER.parseFrom(data);
    }
    public static App parseFrom(
            java.nio.ByteBuffer data,
            as extensionRegistry)
            throws bl {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static App parseFrom(
            s data)
            throws bl {
      return PARSER.parseFrom(data);
    }
    public static App parseFrom(
            s data,
            as extensionRegistry)
            throws bl {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static App parseFrom(byte[] data)
            throws bl {
      return PARSER.parseFrom(data);
    }
    public static App parseFrom(
            byte[] data,
            as extensionRegistry)
            throws bl {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static App parseFrom(java.io.InputStream input)
            throws java.io.IOException {
      return be.parseWithIOException(PARSER, input);
    }
    public static App parseFrom(
            java.io.InputStream input,
            as extensionRegistry)
            throws java.io.IOException {
      return be.parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static App parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
      return be.parseDelimitedWithIOException(PARSER, input);
    }
    public static App parseDelimitedFrom(
            java.io.InputStream input,
            as extensionRegistry)
            throws java.io.IOException {
      return be.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static App parseFrom(
            v input)
            throws java.io.IOException {
      return be.parseWithIOException(PARSER, input);
    }
    public static App parseFrom(
            v input,
            as extensionRegistry)
            throws java.io.IOException {
      return be.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(App prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance gets a fresh Builder, which skips merging fields that are all empty
      // anyway.
      return this == DEFAULT_INSTANCE
              ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            be.b parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    private static final App DEFAULT_INSTANCE;
    static {
      // Built with the no-arg constructor, so every string field is empty. Both newBuilder methods
      // start from this instance.
      DEFAULT_INSTANCE = new App();
    }

    public static App getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final cn<App>
            PARSER = new com.google.protobuf.c<App>() {
      @Override
      public App parsePartialFrom(
              v input,
              as extensionRegistry)
              throws bl {
        // Every parse path goes through this constructor, including the streaming and delimited
        // variants.
        return new App(input, extensionRegistry);
      }
    };

    public static cn<App> parser() {
      return PARSER;
    }

    @Override
    public cn<App> getParserForType() {
      return PARSER;
    }

    @Override
    public App getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  private static final y.a_2
          internal_static_shared_App_descriptor;
  private static final
  be.g
          internal_static_shared_App_fieldAccessorTable;

}
