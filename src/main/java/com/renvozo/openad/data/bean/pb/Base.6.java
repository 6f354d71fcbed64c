package com.renvozo.openad.data.bean.pb;
import com.google.protobuf.as;
import com.google.protobuf.be;
import com.google.protobuf.bk;
import com.google.protobuf.bl;
import com.google.protobuf.by;
import com.google.protobuf.cc;
import com.google.protobuf.cn;
import com.google.protobuf.dc;
import com.google.protobuf.s;
import com.google.protobuf.v;
import com.google.protobuf.y;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Base {
  private static final y.a_2 internal_static_shared_Device_descriptor;
  private static final be.g internal_static_shared_Device_fieldAccessorTable;

  public interface GeoOrBuilder extends cc {
    String getAccuracy();

    s getAccuracyBytes();

    String getLatitude();

    s getLatitudeBytes();

    String getLongitude();

    s getLongitudeBytes();
  }

  /**
   * Instances come from PARSER, from a Builder or from the shared DEFAULT_INSTANCE, which
   * toBuilder and mergeFrom recognise by identity.
   */
  public static final class Device extends
      be implements
      DeviceOrBuilder {
    private static final Device DEFAULT_INSTANCE = new Device();
    /**
     * Every parse entry point below goes through this parser, which builds the message with the
     * Device(input, extensionRegistry) constructor.
     */
    private static final cn<Device> PARSER = new com.google.protobuf.c<Device>() {
      @Override
      public Device parsePartialFrom(
          v input,
          as extensionRegistry)
          throws bl {
        return new Device(input, extensionRegistry);
      }
    };
    /**
     * These hold either a String or an s and are reassigned after construction, for example by
     * buildPartial. Volatile makes a new reference visible to other threads.
     */
    private volatile Object brand_;
    private volatile Object model_;
    private volatile Object mac_;
    private volatile Object idfa_;
    private volatile Object idfv_;
    private volatile Object imei_;
    private volatile Object androidId_;
    private int screenWidth_;
    private int screenHeight_;
    private int orientation_;
    private int osType_;
    private volatile Object osVersion_;
    private volatile Object language_;
    private volatile Object userAgent_;
    private volatile Object iccid_;
    private volatile Object imsi_;
    private volatile Object ssid_;
    private volatile Object localIp_;
    private int network_;
    private volatile Object timezone_;
    private boolean jailbreak_;
    private int powerOnTime_;
    private int sysCompilingTime_;
    private Geo geo_;
    private Carrier carrier_;

    public interface CarrierOrBuilder extends
        cc {

      String getName();

      s
          getNameBytes();

      int getTypeValue();

      CarrierType getType();
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof Device)) {
        return super.equals(obj);
      }
      Device other = (Device) obj;

      boolean result = true;
      result = result && getBrand().equals(other.getBrand());
      result = result && getModel().equals(other.getModel());
      result = result && getMac().equals(other.getMac());
      result = result && getIdfa().equals(other.getIdfa());
      result = result && getIdfv().equals(other.getIdfv());
      result = result && getImei().equals(other.getImei());
      result = result && getAndroidId().equals(other.getAndroidId());
      result = result && getScreenWidth() == other.getScreenWidth();
      result = result && getScreenHeight() == other.getScreenHeight();
      // Orientation and osType compare the raw ints rather than enum getters, so two values the
      // enums do not recognise still count as different. Network below does the same.
      result = result && orientation_ == other.orientation_;
      result = result && osType_ == other.osType_;
      result = result && getOsVersion().equals(other.getOsVersion());
      result = result && getLanguage().equals(other.getLanguage());
      result = result && getUserAgent().equals(other.getUserAgent());
      result = result && getIccid().equals(other.getIccid());
      result = result && getImsi().equals(other.getImsi());
      result = result && getSsid().equals(other.getSsid());
      result = result && getLocalIp().equals(other.getLocalIp());
      result = result && (hasCarrier() == other.hasCarrier());
      if (hasCarrier()) {
        result = result && getCarrier().equals(other.getCarrier());
      }
      result = result && network_ == other.network_;
      result = result && getTimezone().equals(other.getTimezone());
      result = result && getJailbreak() == other.getJailbreak();
      result = result && getPowerOnTime() == other.getPowerOnTime();
      result = result && getSysCompilingTime() == other.getSysCompilingTime();
      result = result && (hasGeo() == other.hasGeo());
      if (hasGeo()) {
        result = result && getGeo().equals(other.getGeo());
      }
      // Unknown fields take part in equality, so two messages with the same known fields but
      // different unknown fields are not equal.
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    @Override
    public int hashCode() {
      // Zero means not yet computed, so a message whose hash really works out to 0 is recomputed
      // on every call, with the same result.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      // Each field mixes in its field number, then its value. After this step hash is 779 + D (19
      // * 41 = 779), and brand turns it into 53 * (37 * (779 + D) + 1) + the brand hash. Int
      // overflow wraps silently.
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getBrand().hashCode();
      hash = (37 * hash) + 2;
      hash = (53 * hash) + getModel().hashCode();
      hash = (37 * hash) + 3;
      hash = (53 * hash) + getMac().hashCode();
      hash = (37 * hash) + 4;
      hash = (53 * hash) + getIdfa().hashCode();
      hash = (37 * hash) + 5;
      hash = (53 * hash) + getIdfv().hashCode();
      hash = (37 * hash) + 6;
      hash = (53 * hash) + getImei().hashCode();
      hash = (37 * hash) + 7;
      hash = (53 * hash) + getAndroidId().hashCode();
      hash = (37 * hash) + 8;
      hash = (53 * hash) + getScreenWidth();
      hash = (37 * hash) + 9;
      hash = (53 * hash) + getScreenHeight();
      hash = (37 * hash) + 10;
      hash = (53 * hash) + orientation_;
      hash = (37 * hash) + 11;
      hash = (53 * hash) + osType_;
      hash = (37 * hash) + 12;
      hash = (53 * hash) + getOsVersion().hashCode();
      hash = (37 * hash) + 13;
      hash = (53 * hash) + getLanguage().hashCode();
      hash = (37 * hash) + 14;
      hash = (53 * hash) + getUserAgent().hashCode();
      hash = (37 * hash) + 15;
      hash = (53 * hash) + getIccid().hashCode();
      hash = (37 * hash) + 16;
      hash = (53 * hash) + getImsi().hashCode();
      hash = (37 * hash) + 17;
      hash = (53 * hash) + getSsid().hashCode();
      hash = (37 * hash) + 18;
      hash = (53 * hash) + getLocalIp().hashCode();
      // Carrier and geo only contribute when present. This matches equals, which compares presence
      // first and contents only when both are present.
      if (hasCarrier()) {
        hash = (37 * hash) + 19;
        hash = (53 * hash) + getCarrier().hashCode();
      }
      hash = (37 * hash) + 20;
      hash = (53 * hash) + network_;
      hash = (37 * hash) + 21;
      hash = (53 * hash) + getTimezone().hashCode();
      hash = (37 * hash) + 22;
      hash = (53 * hash) + bk.a(getJailbreak());
      hash = (37 * hash) + 23;
      hash = (53 * hash) + getPowerOnTime();
      hash = (37 * hash) + 24;
      hash = (53 * hash) + getSysCompilingTime();
      if (hasGeo()) {
        hash = (37 * hash) + 25;
        hash = (53 * hash) + getGeo().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static Device parseFrom(
        ByteBuffer data)
        throws bl {
      return PARSER.parseFrom(data);
    }
    public static Device parseFrom(
        ByteBuffer data,
        as extensionRegistry)
        throws bl {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Device parseFrom(
        s data)
        throws bl {
      return PARSER.parseFrom(data);
    }
    public static Device parseFrom(
        s data,
        as extensionRegistry)
        throws bl {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Device parseFrom(byte[] data)
        throws bl {
      return PARSER.parseFrom(data);
    }
    public static Device parseFrom(
        byte[] data,
        as extensionRegistry)
        throws bl {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The stream and v variants go through parseWithIOException and declare IOException. The byte
     * array, ByteBuffer and s variants declare only bl.
     */
    public static Device parseFrom(InputStream input)
        throws IOException {
      return be
          .parseWithIOException(PARSER, input);
    }
    public static Device parseFrom(
        InputStream input,
        as extensionRegistry)
        throws IOException {
      return be
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Expects a length prefix before the message, so several messages can be read one after
     * another from one stream.
     */
    public static Device parseDelimitedFrom(InputStream input)
        throws IOException {
      return be
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static Device parseDelimitedFrom(
        InputStream input,
        as extensionRegistry)
        throws IOException {
      return be
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static Device parseFrom(
        v input)
        throws IOException {
      return be
          .parseWithIOException(PARSER, input);
    }
    public static Device parseFrom(
        v input,
        as extensionRegistry)
        throws IOException {
      return be
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Device prototype) {
      // newBuilder() gives a blank Builder, so the result holds the defaults plus whatever
      // mergeFrom takes from prototype. Empty, zero and false fields of prototype stay at their
      // defaults.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance holds only default values, so a fresh Builder is equivalent and skips
      // the merge.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        be.b parent) {
      return new Builder(parent);
    }

    public static Device getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static cn<Device> parser() {
      return PARSER;
    }

    @Override
    public cn<Device> getParserForType() {
      return PARSER;
    }

    @Override
    public Device getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so any Throwable passes through unchanged and callers
      // need not declare it; the method never returns, and its return type only lets callers write
      // "throw rethrow$(...)".
      throw (T) thrown;
    }

    /**
     * Mutable counterpart of Device. buildPartial copies its fields into a new Device, and the
     * builder stays usable afterwards.
     */
    public static final class Builder extends
        be.a_2<Builder> implements
        DeviceOrBuilder {
      private dc<Carrier, Carrier.Builder, CarrierOrBuilder> carrierBuilder_;
      private dc<Geo, Geo.Builder, GeoOrBuilder> geoBuilder_;
      private boolean jailbreak_;
      private int powerOnTime_;
      private int screenHeight_;
      private int screenWidth_;
      private int sysCompilingTime_;
      private Object brand_ = "";
      private Object model_ = "";
      private Object mac_ = "";
      private Object idfa_ = "";
      private Object idfv_ = "";
      private Object imei_ = "";
      private Object androidId_ = "";
      private int orientation_ = 0;
      private int osType_ = 0;
      private Object osVersion_ = "";
      private Object language_ = "";
      private Object userAgent_ = "";
      private Object iccid_ = "";
      private Object imsi_ = "";
      private Object ssid_ = "";
      private Object localIp_ = "";
      private Carrier carrier_ = null;
      private int network_ = 0;
      private Object timezone_ = "";
      private Geo geo_ = null;

      @Override
      public by.a_2 clone() {
        return clone_2();
      }

      public static final y.a_2
          getDescriptor() {
        return Base.internal_static_shared_Device_descriptor;
      }

      @Override
      protected be.g
          internalGetFieldAccessorTable() {
        return Base.internal_static_shared_Device_fieldAccessorTable
            .a(
                Device.class, Builder.class);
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
        if (Device.alwaysUseFieldBuilders) {
        }
      }
      @Override
      public Builder clear() {
        super.clear();
        brand_ = "";
        model_ = "";
        mac_ = "";
        idfa_ = "";
        idfv_ = "";
        imei_ = "";
        androidId_ = "";
        screenWidth_ = 0;
        screenHeight_ = 0;
        orientation_ = 0;
        osType_ = 0;
        osVersion_ = "";
        language_ = "";
        userAgent_ = "";
        iccid_ = "";
        imsi_ = "";
        ssid_ = "";
        localIp_ = "";
        // Dropping carrierBuilder_ as well as carrier_ makes buildPartial take the carrier_ path
        // and see null. Both branches end in the same state.
        if (carrierBuilder_ == null) {
          carrier_ = null;
        } else {
          carrier_ = null;
          carrierBuilder_ = null;
        }
        network_ = 0;
        timezone_ = "";
        jailbreak_ = false;
        powerOnTime_ = 0;
        sysCompilingTime_ = 0;
        if (geoBuilder_ == null) {
          geo_ = null;
        } else {
          geo_ = null;
          geoBuilder_ = null;
        }
        return this;
      }

      @Override
      public y.a_2
          getDescriptorForType() {
        return Base.internal_static_shared_Device_descriptor;
      }

      @Override
      public Device getDefaultInstanceForType() {
        return Device.getDefaultInstance();
      }

      @Override
      public Device build() {
        Device result = buildPartial();
        // buildPartial never checks initialization, so build is the only path that throws instead
        // of returning an incomplete message.
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public Device buildPartial() {
        Device result = new Device(this);
        // String fields are passed by reference in whatever form the builder holds, String or s.
        // The Device and the builder then share the same object.
        result.brand_ = brand_;
        result.model_ = model_;
        result.mac_ = mac_;
        result.idfa_ = idfa_;
        result.idfv_ = idfv_;
        result.imei_ = imei_;
        result.androidId_ = androidId_;
        result.screenWidth_ = screenWidth_;
        result.screenHeight_ = screenHeight_;
        result.orientation_ = orientation_;
        result.osType_ = osType_;
        result.osVersion_ = osVersion_;
        result.language_ = language_;
        result.userAgent_ = userAgent_;
        result.iccid_ = iccid_;
        result.imsi_ = imsi_;
        result.ssid_ = ssid_;
        result.localIp_ = localIp_;
        // A carrierBuilder_ takes precedence over carrier_. carrier_ is read only when no builder
        // exists; geo below follows the same rule.
        if (carrierBuilder_ == null) {
          result.carrier_ = carrier_;
        } else {
          result.carrier_ = carrierBuilder_.d();
        }
        result.network_ = network_;
        result.timezone_ = timezone_;
        result.jailbreak_ = jailbreak_;
        result.powerOnTime_ = powerOnTime_;
        result.sysCompilingTime_ = sysCompilingTime_;
        if (geoBuilder_ == null) {
          result.geo_ = geo_;
        } else {
          result.geo_ = geoBuilder_.d();
        }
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
      /**
       * A Device takes the typed merge below. Messages of any other type fall back to the
       * superclass merge.
       */
      @Override
      public Builder mergeFrom(by other) {
        if (other instanceof Device) {
          return mergeFrom((Device) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(Device other) {
        // This is an identity check, not equality. Merging the shared default instance returns at
        // once, without onChanged and without touching unknown fields.
        if (other == Device.getDefaultInstance()) return this;
        // Only non-empty strings, non-zero numbers and true booleans overwrite. Merging can
        // therefore never reset a field back to its default; the clear methods do that.
        if (!other.getBrand().isEmpty()) {
          // The raw field is copied rather than the getter result, so whichever form, String or s,
          // the other message holds is shared as it is.
          brand_ = other.brand_;
          onChanged();
        }
        if (!other.getModel().isEmpty()) {
          model_ = other.model_;
          onChanged();
        }
        if (!other.getMac().isEmpty()) {
          mac_ = other.mac_;
          onChanged();
        }
        if (!other.getIdfa().isEmpty()) {
          idfa_ = other.idfa_;
          onChanged();
        }
        if (!other.getIdfv().isEmpty()) {
          idfv_ = other.idfv_;
          onChanged();
        }
        if (!other.getImei().isEmpty()) {
          imei_ = other.imei_;
          onChanged();
        }
        if (!other.getAndroidId().isEmpty()) {
          androidId_ = other.androidId_;
          onChanged();
        }
        if (other.getScreenWidth() != 0) {
          setScreenWidth(other.getScreenWidth());
        }
        if (other.getScreenHeight() != 0) {
          setScreenHeight(other.getScreenHeight());
        }
        if (other.orientation_ != 0) {
          setOrientationValue(other.getOrientationValue());
        }
        if (other.osType_ != 0) {
          setOsTypeValue(other.getOsTypeValue());
        }
        if (!other.getOsVersion().isEmpty()) {
          osVersion_ = other.osVersion_;
          onChanged();
        }
        if (!other.getLanguage().isEmpty()) {
          language_ = other.language_;
          onChanged();
        }
        if (!other.getUserAgent().isEmpty()) {
          userAgent_ = other.userAgent_;
          onChanged();
        }
        if (!other.getIccid().isEmpty()) {
          iccid_ = other.iccid_;
          onChanged();
        }
        if (!other.getImsi().isEmpty()) {
          imsi_ = other.imsi_;
          onChanged();
        }
        if (!other.getSsid().isEmpty()) {
          ssid_ = other.ssid_;
          onChanged();
        }
        if (!other.getLocalIp().isEmpty()) {
          localIp_ = other.localIp_;
          onChanged();
        }
        if (other.hasCarrier()) {
          mergeCarrier(other.getCarrier());
        }
        if (other.network_ != 0) {
          setNetworkValue(other.getNetworkValue());
        }
        if (!other.getTimezone().isEmpty()) {
          timezone_ = other.timezone_;
          onChanged();
        }
        // A false jailbreak is never copied, so a merge cannot turn true back to false.
        if (other.getJailbreak()) {
          setJailbreak(other.getJailbreak());
        }
        if (other.getPowerOnTime() != 0) {
          setPowerOnTime(other.getPowerOnTime());
        }
        if (other.getSysCompilingTime() != 0) {
          setSysCompilingTime(other.getSysCompilingTime());
        }
        if (other.hasGeo()) {
          mergeGeo(other.getGeo());
        }
        // Unknown fields are merged after the known ones, and onChanged runs once more even when
        // no field was copied.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public Builder mergeFrom(
          v input,
          as extensionRegistry) {
        Device parsedMessage = null;
        try {
          parsedMessage = Device.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (bl e) {
          parsedMessage = (Device) e.a();
          // parsedMessage is set from e.a() before e.b() is rethrown, so the finally block still
          // merges that message into this builder even though the method then exits with e.b().
          throw rethrow$(e.b());
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public String getBrand() {
        Object ref = brand_;
        // The field holds either a String or an s. Once converted, the String replaces it so later
        // calls skip the conversion, until getBrandBytes swaps it back.
        if (!(ref instanceof String)) {
          s bytes = (s) ref;
          String str = bytes.g();
          brand_ = str;
          return str;
        } else {
          return (String) ref;
        }
      }

      @Override
      public s
          getBrandBytes() {
        Object ref = brand_;
        // This mirrors getBrand: the converted s is stored, so repeated byte access reuses it
        // until getBrand converts again.
        if (ref instanceof String) {
          s b =
              s.a(
                  (String) ref);
          brand_ = b;
          return b;
        } else {
          return (s) ref;
        }
      }

      public Builder setBrand(
          String value) {
        // Null is rejected. An empty string is accepted and is then skipped by mergeFrom, the same
        // as an unset field.
        if (value == null) {
          throw new NullPointerException();
        }

        brand_ = value;
        onChanged();
        return this;
      }

      public Builder clearBrand() {

        // Reads the default from the default instance rather than a literal, so clearing always
        // matches the default.
        brand_ = Device.getDefaultInstance().getBrand();
        onChanged();
        return this;
      }

      public Builder setBrandBytes(
          s value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // The check runs before the assignment, so if it throws, brand_ keeps its previous value.
        Device.checkByteStringIsUtf8(value);

        brand_ = value;
        onChanged();
        return this;
      }

      @Override
      public String getModel() {
        Object ref = model_;
        if (!(ref instanceof String)) {
          s bytes = (s) ref;
          String str = bytes.g();
          model_ = str;
          return str;
        } else {
          return (String) ref;
        }
      }

      @Override
      public s
          getModelBytes() {
        Object ref = model_;
        if (ref instanceof String) {
          s b =
              s.a(
                  (String) ref);
          model_ = b;
          return b;
        } else {
          return (s) ref;
        }
      }

      public Builder setModel(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        model_ = value;
        onChanged();
        return this;
      }

      public Builder clearModel() {

        model_ = Device.getDefaultInstance().getModel();
        onChanged();
        return this;
      }

      public Builder setModelBytes(
          s value) {
        if (value == null) {
          throw new NullPointerException();
        }
        Device.checkByteStringIsUtf8(value);

        model_ = value;
        onChanged();
        return this;
      }

      @Override
      public String getMac() {
        Object ref = mac_;
        if (!(ref instanceof String)) {
          s bytes = (s) ref;
          String str = bytes.g();
          mac_ = str;
          return str;
        } else {
          return (String) ref;
        }
      }

      @Override
      public s
          getMacBytes() {
        Object ref = mac_;
        if (ref instanceof String) {
          s b =
              s.a(
                  (String) ref);
          mac_ = b;
          return b;
        } else {
          return (s) ref;
        }
      }

      public Builder setMac(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        mac_ = value;
        onChanged();
        return this;
      }

      public Builder clearMac() {

        mac_ = Device.getDefaultInstance().getMac();
        onChanged();
        return this;
      }

      public Builder setMacBytes(
          s value) {
        if (value == null) {
          throw new NullPointerException();
        }
        Device.checkByteStringIsUtf8(value);

        mac_ = value;
        onChanged();
        return this;
      }

      @Override
      public String getIdfa() {
        Object ref = idfa_;
        if (!(ref instanceof String)) {
          s bytes = (s) ref;
          String str = bytes.g();
          idfa_ = str;
          return str;
        } else {
          return (String) ref;
        }
      }

      @Override
      public s
          getIdfaBytes() {
        Object ref = idfa_;
        if (ref instanceof String) {
          s b =
              s.a(
                  (String) ref);
          idfa_ = b;
          return b;
        } else {
          return (s) ref;
        }
      }
    }
  }
}
