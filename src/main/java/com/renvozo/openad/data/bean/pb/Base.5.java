package com.renvozo.openad.data.bean.pb;
import com.google.protobuf.as;
import com.google.protobuf.be;
import com.google.protobuf.bl;
import com.google.protobuf.cc;
import com.google.protobuf.ec;
import com.google.protobuf.s;
import com.google.protobuf.v;
import com.google.protobuf.w;
import com.google.protobuf.y;

import java.io.IOException;

/**
 * Outer holder for the shared.* message types and their static descriptors. It is not meant to be
 * instantiated.
 */
public final class Base {
  /**
   * Descriptor and accessor table for shared.Device, shared by all instances. getDescriptor and
   * internalGetFieldAccessorTable read them.
   */
  private static final y.a_2 internal_static_shared_Device_descriptor;
  private static final be.g internal_static_shared_Device_fieldAccessorTable;

  /**
   * Read access to shared.Geo. The three coordinates are strings, not numbers, so their format is
   * whatever the sender put in.
   */
  public interface GeoOrBuilder extends
      // @@protoc_insertion_point(interface_extends:shared.Geo)
      cc {

    /**
     * <pre>
     *纬度
     * </pre>
     *
     * <code>string latitude = 1;</code>
     * @return The latitude.
     */
    String getLatitude();
    /**
     * <pre>
     *纬度
     * </pre>
     *
     * <code>string latitude = 1;</code>
     * @return The bytes for latitude.
     */
    s
        getLatitudeBytes();

    /**
     * <pre>
     *经度
     * </pre>
     *
     * <code>string longitude = 2;</code>
     * @return The longitude.
     */
    String getLongitude();
    /**
     * <pre>
     *经度
     * </pre>
     *
     * <code>string longitude = 2;</code>
     * @return The bytes for longitude.
     */
    s
        getLongitudeBytes();

    /**
     * <pre>
     *位置精确度
     * </pre>
     *
     * <code>string accuracy = 3;</code>
     * @return The accuracy.
     */
    String getAccuracy();
    /**
     * <pre>
     *位置精确度
     * </pre>
     *
     * <code>string accuracy = 3;</code>
     * @return The bytes for accuracy.
     */
    s
        getAccuracyBytes();
  }
  /**
   * Protobuf type {@code shared.Device}
   */
  public static final class Device extends
      be implements
      // @@protoc_insertion_point(message_implements:shared.Device)
      DeviceOrBuilder {

    /**
     * Builds a Device by reading tags until a tag of 0 or a stop from the unknown-field handler.
     * Each tag is (field number << 3) | wire type: 10 = 1<<3|2 is field 1 as a length-delimited
     * string, 64 = 8<<3|0 is field 8 as a varint. A field that repeats in the input overwrites the
     * earlier value, except the two message fields, which merge.
     */
    private Device(
        v input,
        as extensionRegistry) {
      this();
      try {
        // A null registry fails here, before any input is consumed.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        ec.a_2 unknownFields =
            ec.a();
        try {
          boolean done = false;
          while (!done) {
            // A tag of 0 is never a valid field key, so it ends the loop.
            int tag = input.a();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Tags not listed below, including known field numbers sent with an unexpected
                // wire type, are kept in unknownFields so that writeTo sends them back out. A
                // false result stops parsing without an error.
                if (!parseUnknownFieldProto3(
                    input, unknownFields, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                String s = input.m();

                brand_ = s;
                break;
              }
              case 18: {
                String s = input.m();

                model_ = s;
                break;
              }
              case 26: {
                String s = input.m();

                mac_ = s;
                break;
              }
              case 34: {
                String s = input.m();

                idfa_ = s;
                break;
              }
              case 42: {
                String s = input.m();

                idfv_ = s;
                break;
              }
              case 50: {
                String s = input.m();

                imei_ = s;
                break;
              }
              case 58: {
                String s = input.m();

                androidId_ = s;
                break;
              }
              case 64: {

                screenWidth_ = input.q();
                break;
              }
              case 72: {

                screenHeight_ = input.q();
                break;
              }
              // Enum fields are stored as their raw number, without checking it against the known
              // members. A number added by a newer sender is kept and written back unchanged.
              case 80: {
                int rawValue = input.r();

                orientation_ = rawValue;
                break;
              }
              case 88: {
                int rawValue = input.r();

                osType_ = rawValue;
                break;
              }
              case 98: {
                String s = input.m();

                osVersion_ = s;
                break;
              }
              case 106: {
                String s = input.m();

                language_ = s;
                break;
              }
              case 114: {
                String s = input.m();

                userAgent_ = s;
                break;
              }
              case 122: {
                String s = input.m();

                iccid_ = s;
                // Tag 202 = 25<<3|2, the geo message. It uses the same merge rule as carrier for
                // repeated occurrences.
                break;
              }
              case 130: {
                String s = input.m();

                imsi_ = s;
                break;
              }
              case 138: {
                String s = input.m();

                ssid_ = s;
                break;
              }
              case 146: {
                String s = input.m();

                localIp_ = s;
                break;
              }
              case 154: {
                Carrier.Builder subBuilder = null;
                if (carrier_ != null) {
                  subBuilder = carrier_.toBuilder();
                }
                // The parsed message replaces carrier_ first. When an earlier copy existed, it is
                // then merged into a builder made from that copy and rebuilt without an
                // initialization check.
                carrier_ = input.a(Carrier.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(carrier_);
                  carrier_ = subBuilder.buildPartial();
                }

                break;
              }
              case 160: {
                int rawValue = input.r();

                network_ = rawValue;
                break;
              }
              case 170: {
                String s = input.m();

                timezone_ = s;
                break;
              }
              // Tag 176 = 22<<3|0, jailbreak as a varint.
              case 176: {

                jailbreak_ = input.k();
                break;
              }
              case 184: {

                powerOnTime_ = input.q();
                break;
              }
              case 192: {

                sysCompilingTime_ = input.q();
                break;
              }
              case 202: {
                Geo.Builder subBuilder = null;
                if (geo_ != null) {
                  subBuilder = geo_.toBuilder();
                }
                geo_ = input.a(Geo.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(geo_);
                  geo_ = subBuilder.buildPartial();
                }

                break;
              }
            }
          }
        } catch (bl e) {
          throw e.a(this);
        } catch (IOException e) {
          throw new bl(
              e).a(this);
        } finally {
          this.unknownFields = unknownFields.a();
          makeExtensionsImmutable();
        }
      } catch (Throwable undeclared$) {
        throw rethrow$(undeclared$);
      }
    }
    /**
     * Returns the descriptor held in Base. It is shared by every Device instance.
     */
    public static final y.a_2
        getDescriptor() {
      return Base.internal_static_shared_Device_descriptor;
    }

    @Override
    protected be.g
        internalGetFieldAccessorTable() {
      // Binds the shared field accessor table to Device and its Builder. Reflection-based field
      // access on Device goes through this table.
      return Base.internal_static_shared_Device_fieldAccessorTable
          .a(
              Device.class, Builder.class);
    }

    private volatile Object brand_;
    /**
     * <pre>
     *品牌
     * </pre>
     *
     * <code>string brand = 1;</code>
     * @return The brand.
     */
    @Override
    public String getBrand() {
      // brand_ holds either a String or an s value. The first String read converts it and stores
      // the String back, so later reads skip the conversion. The field is volatile so other
      // threads see whichever form was stored last.
      Object ref = brand_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        s bs =
            (s) ref;
        String s = bs.g();
        brand_ = s;
        return s;
      }
    }
    /**
     * <pre>
     *品牌
     * </pre>
     *
     * <code>string brand = 1;</code>
     * @return The bytes for brand.
     */
    @Override
    public s
        getBrandBytes() {
      // The reverse of getBrand: a String is converted once and the s form is cached in brand_.
      // Alternating calls to the two getters therefore convert again each time.
      Object ref = brand_;
      if (ref instanceof String) {
        s b =
            s.a((String) ref);
        brand_ = b;
        return b;
      } else {
        return (s) ref;
      }
    }

    private volatile Object model_;
    /**
     * <pre>
     **设备型号
     * </pre>
     *
     * <code>string model = 2;</code>
     * @return The model.
     */
    @Override
    public String getModel() {
      Object ref = model_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        s bs =
            (s) ref;
        String s = bs.g();
        model_ = s;
        return s;
      }
    }
    /**
     * <pre>
     **设备型号
     * </pre>
     *
     * <code>string model = 2;</code>
     * @return The bytes for model.
     */
    @Override
    public s
        getModelBytes() {
      Object ref = model_;
      if (ref instanceof String) {
        s b =
            s.a((String) ref);
        model_ = b;
        return b;
      } else {
        return (s) ref;
      }
    }

    private volatile Object mac_;
    /**
     * <pre>
     *MAC地址
     * </pre>
     *
     * <code>string mac = 3;</code>
     * @return The mac.
     */
    @Override
    public String getMac() {
      Object ref = mac_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        s bs =
            (s) ref;
        String s = bs.g();
        mac_ = s;
        return s;
      }
    }
    /**
     * <pre>
     *MAC地址
     * </pre>
     *
     * <code>string mac = 3;</code>
     * @return The bytes for mac.
     */
    @Override
    public s
        getMacBytes() {
      Object ref = mac_;
      if (ref instanceof String) {
        s b =
            s.a((String) ref);
        mac_ = b;
        return b;
      } else {
        return (s) ref;
      }
    }

    private volatile Object idfa_;
    /**
     * <pre>
     *广告标识符
     * </pre>
     *
     * <code>string idfa = 4;</code>
     * @return The idfa.
     */
    @Override
    public String getIdfa() {
      Object ref = idfa_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        s bs =
            (s) ref;
        String s = bs.g();
        idfa_ = s;
        return s;
      }
    }
    /**
     * <pre>
     *广告标识符
     * </pre>
     *
     * <code>string idfa = 4;</code>
     * @return The bytes for idfa.
     */
    @Override
    public s
        getIdfaBytes() {
      Object ref = idfa_;
      if (ref instanceof String) {
        s b =
            s.a((String) ref);
        idfa_ = b;
        return b;
      } else {
        return (s) ref;
      }
    }

    private volatile Object idfv_;
    /**
     * <pre>
     *设备唯一标识符
     * </pre>
     *
     * <code>string idfv = 5;</code>
     * @return The idfv.
     */
    @Override
    public String getIdfv() {
      Object ref = idfv_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        s bs =
            (s) ref;
        String s = bs.g();
        idfv_ = s;
        return s;
      }
    }
    /**
     * <pre>
     *设备唯一标识符
     * </pre>
     *
     * <code>string idfv = 5;</code>
     * @return The bytes for idfv.
     */
    @Override
    public s
        getIdfvBytes() {
      Object ref = idfv_;
      if (ref instanceof String) {
        s b =
            s.a((String) ref);
        idfv_ = b;
        return b;
      } else {
        return (s) ref;
      }
    }

    private volatile Object imei_;
    /**
     * <pre>
     *手机识别码
     * </pre>
     *
     * <code>string imei = 6;</code>
     * @return The imei.
     */
    @Override
    public String getImei() {
      Object ref = imei_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        s bs =
            (s) ref;
        String s = bs.g();
        imei_ = s;
        return s;
      }
    }
    /**
     * <pre>
     *手机识别码
     * </pre>
     *
     * <code>string imei = 6;</code>
     * @return The bytes for imei.
     */
    @Override
    public s
        getImeiBytes() {
      Object ref = imei_;
      if (ref instanceof String) {
        s b =
            s.a((String) ref);
        imei_ = b;
        return b;
      } else {
        return (s) ref;
      }
    }

    private volatile Object androidId_;
    /**
     * <pre>
     *手机Android ID
     * </pre>
     *
     * <code>string androidId = 7;</code>
     * @return The androidId.
     */
    @Override
    public String getAndroidId() {
      Object ref = androidId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        s bs =
            (s) ref;
        String s = bs.g();
        androidId_ = s;
        return s;
      }
    }
    /**
     * <pre>
     *手机Android ID
     * </pre>
     *
     * <code>string androidId = 7;</code>
     * @return The bytes for androidId.
     */
    @Override
    public s
        getAndroidIdBytes() {
      Object ref = androidId_;
      if (ref instanceof String) {
        s b =
            s.a((String) ref);
        androidId_ = b;
        return b;
      } else {
        return (s) ref;
      }
    }

    private int screenWidth_;
    /**
     * <pre>
     *屏幕宽
     * </pre>
     *
     * <code>int32 screen_width = 8;</code>
     * @return The screenWidth.
     */
    @Override
    public int getScreenWidth() {
      return screenWidth_;
    }

    private int screenHeight_;
    /**
     * <pre>
     *屏幕高
     * </pre>
     *
     * <code>int32 screen_height = 9;</code>
     * @return The screenHeight.
     */
    @Override
    public int getScreenHeight() {
      return screenHeight_;
    }

    private int orientation_;
    /**
     * <pre>
     *屏幕方向
     * </pre>
     *
     * <code>.shared.Orientation orientation = 10;</code>
     * @return The enum numeric value on the wire for orientation.
     */
    @Override public int getOrientationValue() {
      return orientation_;
    }
    /**
     * <pre>
     *屏幕方向
     * </pre>
     *
     * <code>.shared.Orientation orientation = 10;</code>
     * @return The orientation.
     */
    @Override public Orientation getOrientation() {
      // valueOf returns null for a number with no matching member. That case is reported as
      // UNRECOGNIZED, while getOrientationValue still gives the raw number.
      @SuppressWarnings("deprecation")
      Orientation result = Orientation.valueOf(orientation_);
      return result == null ? Orientation.UNRECOGNIZED : result;
    }

    private int osType_;
    /**
     * <pre>
     *操作系统类型
     * </pre>
     *
     * <code>.shared.OsType os_type = 11;</code>
     * @return The enum numeric value on the wire for osType.
     */
    @Override public int getOsTypeValue() {
      return osType_;
    }
    /**
     * <pre>
     *操作系统类型
     * </pre>
     *
     * <code>.shared.OsType os_type = 11;</code>
     * @return The osType.
     */
    @Override public OsType getOsType() {
      @SuppressWarnings("deprecation")
      OsType result = OsType.valueOf(osType_);
      return result == null ? OsType.UNRECOGNIZED : result;
    }

    private volatile Object osVersion_;
    /**
     * <pre>
     *操作系统版本
     * </pre>
     *
     * <code>string os_version = 12;</code>
     * @return The osVersion.
     */
    @Override
    public String getOsVersion() {
      Object ref = osVersion_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        s bs =
            (s) ref;
        String s = bs.g();
        osVersion_ = s;
        return s;
      }
    }
    /**
     * <pre>
     *操作系统版本
     * </pre>
     *
     * <code>string os_version = 12;</code>
     * @return The bytes for osVersion.
     */
    @Override
    public s
        getOsVersionBytes() {
      Object ref = osVersion_;
      if (ref instanceof String) {
        s b =
            s.a((String) ref);
        osVersion_ = b;
        return b;
      } else {
        return (s) ref;
      }
    }

    private volatile Object language_;
    /**
     * <pre>
     *语言环境
     * </pre>
     *
     * <code>string language = 13;</code>
     * @return The language.
     */
    @Override
    public String getLanguage() {
      Object ref = language_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        s bs =
            (s) ref;
        String s = bs.g();
        language_ = s;
        return s;
      }
    }
    /**
     * <pre>
     *语言环境
     * </pre>
     *
     * <code>string language = 13;</code>
     * @return The bytes for language.
     */
    @Override
    public s
        getLanguageBytes() {
      Object ref = language_;
      if (ref instanceof String) {
        s b =
            s.a((String) ref);
        language_ = b;
        return b;
      } else {
        return (s) ref;
      }
    }

    private volatile Object userAgent_;
    /**
     * <pre>
     *浏览器USER_AGENT
     * </pre>
     *
     * <code>string user_agent = 14;</code>
     * @return The userAgent.
     */
    @Override
    public String getUserAgent() {
      Object ref = userAgent_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        s bs =
            (s) ref;
        String s = bs.g();
        userAgent_ = s;
        return s;
      }
    }
    /**
     * <pre>
     *浏览器USER_AGENT
     * </pre>
     *
     * <code>string user_agent = 14;</code>
     * @return The bytes for userAgent.
     */
    @Override
    public s
        getUserAgentBytes() {
      Object ref = userAgent_;
      if (ref instanceof String) {
        s b =
            s.a((String) ref);
        userAgent_ = b;
        return b;
      } else {
        return (s) ref;
      }
    }

    private volatile Object iccid_;
    /**
     * <pre>
     *ICCID
     * </pre>
     *
     * <code>string iccid = 15;</code>
     * @return The iccid.
     */
    @Override
    public String getIccid() {
      Object ref = iccid_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        s bs =
            (s) ref;
        String s = bs.g();
        iccid_ = s;
        return s;
      }
    }
    /**
     * <pre>
     *ICCID
     * </pre>
     *
     * <code>string iccid = 15;</code>
     * @return The bytes for iccid.
     */
    @Override
    public s
        getIccidBytes() {
      Object ref = iccid_;
      if (ref instanceof String) {
        s b =
            s.a((String) ref);
        iccid_ = b;
        return b;
      } else {
        return (s) ref;
      }
    }

    private volatile Object imsi_;
    /**
     * <pre>
     *IMSI
     * </pre>
     *
     * <code>string imsi = 16;</code>
     * @return The imsi.
     */
    @Override
    public String getImsi() {
      Object ref = imsi_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        s bs =
            (s) ref;
        String s = bs.g();
        imsi_ = s;
        return s;
      }
    }
    /**
     * <pre>
     *IMSI
     * </pre>
     *
     * <code>string imsi = 16;</code>
     * @return The bytes for imsi.
     */
    @Override
    public s
        getImsiBytes() {
      Object ref = imsi_;
      if (ref instanceof String) {
        s b =
            s.a((String) ref);
        imsi_ = b;
        return b;
      } else {
        return (s) ref;
      }
    }

    private volatile Object ssid_;
    /**
     * <pre>
     *无线局域网 SSID
     * </pre>
     *
     * <code>string ssid = 17;</code>
     * @return The ssid.
     */
    @Override
    public String getSsid() {
      Object ref = ssid_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        s bs =
            (s) ref;
        String s = bs.g();
        ssid_ = s;
        return s;
      }
    }
    /**
     * <pre>
     *无线局域网 SSID
     * </pre>
     *
     * <code>string ssid = 17;</code>
     * @return The bytes for ssid.
     */
    @Override
    public s
        getSsidBytes() {
      Object ref = ssid_;
      if (ref instanceof String) {
        s b =
            s.a((String) ref);
        ssid_ = b;
        return b;
      } else {
        return (s) ref;
      }
    }

    private volatile Object localIp_;
    /**
     * <pre>
     *本地IP
     * </pre>
     *
     * <code>string local_ip = 18;</code>
     * @return The localIp.
     */
    @Override
    public String getLocalIp() {
      Object ref = localIp_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        s bs =
            (s) ref;
        String s = bs.g();
        localIp_ = s;
        return s;
      }
    }
    /**
     * <pre>
     *本地IP
     * </pre>
     *
     * <code>string local_ip = 18;</code>
     * @return The bytes for localIp.
     */
    @Override
    public s
        getLocalIpBytes() {
      Object ref = localIp_;
      if (ref instanceof String) {
        s b =
            s.a((String) ref);
        localIp_ = b;
        return b;
      } else {
        return (s) ref;
      }
    }

    private Carrier carrier_;
    /**
     * <pre>
     *运营商信息
     * </pre>
     *
     * <code>.shared.Carrier carrier = 19;</code>
     * @return Whether the carrier field is set.
     */
    @Override
    public boolean hasCarrier() {
      // Presence of carrier depends only on whether a message was parsed or set. A carrier that is
      // present but empty still counts as present and is still written.
      return carrier_ != null;
    }
    /**
     * <pre>
     *运营商信息
     * </pre>
     *
     * <code>.shared.Carrier carrier = 19;</code>
     * @return The carrier.
     */
    @Override
    public Carrier getCarrier() {
      // Never returns null. When carrier was not set, the shared default instance is returned, so
      // use hasCarrier to tell "absent" from "present but empty".
      return carrier_ == null ? Carrier.getDefaultInstance() : carrier_;
    }
    /**
     * <pre>
     *运营商信息
     * </pre>
     *
     * <code>.shared.Carrier carrier = 19;</code>
     */
    @Override
    public CarrierOrBuilder getCarrierOrBuilder() {
      // Returns the same object as getCarrier, including the default instance when unset.
      return getCarrier();
    }

    private int network_;
    /**
     * <pre>
     *网络环境
     * </pre>
     *
     * <code>.shared.ConnType network = 20;</code>
     * @return The enum numeric value on the wire for network.
     */
    @Override public int getNetworkValue() {
      return network_;
    }
    /**
     * <pre>
     *网络环境
     * </pre>
     *
     * <code>.shared.ConnType network = 20;</code>
     * @return The network.
     */
    @Override public ConnType getNetwork() {
      @SuppressWarnings("deprecation")
      ConnType result = ConnType.valueOf(network_);
      // Unknown network numbers map to UNRECOGNIZED here, but they are still written out unchanged
      // because writeTo uses network_ directly.
      return result == null ? ConnType.UNRECOGNIZED : result;
    }

    private volatile Object timezone_;
    /**
     * <pre>
     *时区
     * </pre>
     *
     * <code>string timezone = 21;</code>
     * @return The timezone.
     */
    @Override
    public String getTimezone() {
      Object ref = timezone_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        s bs =
            (s) ref;
        String s = bs.g();
        timezone_ = s;
        return s;
      }
    }
    /**
     * <pre>
     *时区
     * </pre>
     *
     * <code>string timezone = 21;</code>
     * @return The bytes for timezone.
     */
    @Override
    public s
        getTimezoneBytes() {
      Object ref = timezone_;
      if (ref instanceof String) {
        s b =
            s.a((String) ref);
        timezone_ = b;
        return b;
      } else {
        return (s) ref;
      }
    }

    private boolean jailbreak_;
    /**
     * <pre>
     *是否越狱
     * </pre>
     *
     * <code>bool jailbreak = 22;</code>
     * @return The jailbreak.
     */
    @Override
    public boolean getJailbreak() {
      return jailbreak_;
    }

    /**
     * Stored and sent as int32. A value above 2147483647 cannot be represented and must be reduced
     * by the sender.
     */
    private int powerOnTime_;
    /**
     * <pre>
     *开机时间
     * </pre>
     *
     * <code>int32 power_on_time = 23;</code>
     * @return The powerOnTime.
     */
    @Override
    public int getPowerOnTime() {
      return powerOnTime_;
    }

    private int sysCompilingTime_;
    /**
     * <pre>
     *系统编译时间
     * </pre>
     *
     * <code>int32 sys_compiling_time = 24;</code>
     * @return The sysCompilingTime.
     */
    @Override
    public int getSysCompilingTime() {
      return sysCompilingTime_;
    }

    private Geo geo_;
    /**
     * <pre>
     *地理位置
     * </pre>
     *
     * <code>.shared.Geo geo = 25;</code>
     * @return Whether the geo field is set.
     */
    @Override
    public boolean hasGeo() {
      return geo_ != null;
    }
    /**
     * <pre>
     *地理位置
     * </pre>
     *
     * <code>.shared.Geo geo = 25;</code>
     * @return The geo.
     */
    @Override
    public Geo getGeo() {
      // Never returns null. When geo is absent the default instance is returned, and only hasGeo
      // distinguishes the two cases.
      return geo_ == null ? Geo.getDefaultInstance() : geo_;
    }
    /**
     * <pre>
     *地理位置
     * </pre>
     *
     * <code>.shared.Geo geo = 25;</code>
     */
    @Override
    public GeoOrBuilder getGeoOrBuilder() {
      return getGeo();
    }

    /**
     * -1 means not yet computed, 1 means initialized, 0 means not initialized. This message has no
     * required fields, so the first call always stores and returns 1.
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
                        throws IOException {
      // Each string is written only when the check on its byte form passes. Calling the Bytes
      // getter here also switches the stored field to that form, which a later String getter
      // switches back.
      if (!getBrandBytes().c()) {
        be.writeString(output, 1, brand_);
      }
      if (!getModelBytes().c()) {
        be.writeString(output, 2, model_);
      }
      if (!getMacBytes().c()) {
        be.writeString(output, 3, mac_);
      }
      if (!getIdfaBytes().c()) {
        be.writeString(output, 4, idfa_);
      }
      if (!getIdfvBytes().c()) {
        be.writeString(output, 5, idfv_);
      }
      if (!getImeiBytes().c()) {
        be.writeString(output, 6, imei_);
      }
      if (!getAndroidIdBytes().c()) {
        be.writeString(output, 7, androidId_);
      }
      if (screenWidth_ != 0) {
        output.c(8, screenWidth_);
      }
      if (screenHeight_ != 0) {
        output.c(9, screenHeight_);
      }
      // Skipped when the value equals the default member's number, so a default enum is never put
      // on the wire. getSerializedSize uses the same test.
      if (orientation_ != Orientation.OrUnknow.getNumber()) {
        output.g(10, orientation_);
      }
      // Default OS type is omitted, mirroring the orientation rule. A receiver that does not see
      // field 11 reads the default member.
      if (osType_ != OsType.OTUnknow.getNumber()) {
        output.g(11, osType_);
      }
      if (!getOsVersionBytes().c()) {
        be.writeString(output, 12, osVersion_);
      }
      if (!getLanguageBytes().c()) {
        be.writeString(output, 13, language_);
      }
      if (!getUserAgentBytes().c()) {
        be.writeString(output, 14, userAgent_);
      }
      if (!getIccidBytes().c()) {
        be.writeString(output, 15, iccid_);
      }
      if (!getImsiBytes().c()) {
        be.writeString(output, 16, imsi_);
      }
      if (!getSsidBytes().c()) {
        be.writeString(output, 17, ssid_);
      }
      if (!getLocalIpBytes().c()) {
        be.writeString(output, 18, localIp_);
      }
      // The nested message is written whenever it is present, even when all of its own fields are
      // defaults.
      if (carrier_ != null) {
        output.a(19, getCarrier());
      }
      if (network_ != ConnType.CoUnknow.getNumber()) {
        output.g(20, network_);
      }
      if (!getTimezoneBytes().c()) {
        be.writeString(output, 21, timezone_);
      }
      // Only true is written. false is the proto3 default and is left off the wire.
      if (jailbreak_ != false) {
        output.a(22, jailbreak_);
      }
      if (powerOnTime_ != 0) {
        output.c(23, powerOnTime_);
      }
      if (sysCompilingTime_ != 0) {
        output.c(24, sysCompilingTime_);
      }
      if (geo_ != null) {
        output.a(25, getGeo());
      }
      // Unknown fields go last, after all known fields in field-number order, matching the order
      // they are counted in getSerializedSize.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // A value of -1 means the size has not been computed yet. Nothing shown resets the cached
      // value, so it assumes the field values do not change after construction.
      int size = memoizedSize;
      if (size != -1) return size;

      // Every condition below must match the one guarding the same field in writeTo. Otherwise the
      // computed size disagrees with the bytes actually written.
      size = 0;
      if (!getBrandBytes().c()) {
        size += be.computeStringSize(1, brand_);
      }
      if (!getModelBytes().c()) {
        size += be.computeStringSize(2, model_);
      }
      if (!getMacBytes().c()) {
        size += be.computeStringSize(3, mac_);
      }
      if (!getIdfaBytes().c()) {
        size += be.computeStringSize(4, idfa_);
      }
      if (!getIdfvBytes().c()) {
        size += be.computeStringSize(5, idfv_);
      }
      if (!getImeiBytes().c()) {
        size += be.computeStringSize(6, imei_);
      }
      if (!getAndroidIdBytes().c()) {
        size += be.computeStringSize(7, androidId_);
      }
      // int32 is written as a plain varint, so a negative width takes ten bytes rather than five
      // or fewer.
      if (screenWidth_ != 0) {
        size += w
          .i(8, screenWidth_);
      }
      if (screenHeight_ != 0) {
        size += w
          .i(9, screenHeight_);
      }
      if (orientation_ != Orientation.OrUnknow.getNumber()) {
        size += w
          .m(10, orientation_);
      }
      if (osType_ != OsType.OTUnknow.getNumber()) {
        size += w
          .m(11, osType_);
      }
      if (!getOsVersionBytes().c()) {
        size += be.computeStringSize(12, osVersion_);
      }
      if (!getLanguageBytes().c()) {
        size += be.computeStringSize(13, language_);
      }
      if (!getUserAgentBytes().c()) {
        size += be.computeStringSize(14, userAgent_);
      }
      if (!getIccidBytes().c()) {
        size += be.computeStringSize(15, iccid_);
      }
      if (!getImsiBytes().c()) {
        size += be.computeStringSize(16, imsi_);
      }
      if (!getSsidBytes().c()) {
        size += be.computeStringSize(17, ssid_);
      }
      if (!getLocalIpBytes().c()) {
        size += be.computeStringSize(18, localIp_);
      }
      if (carrier_ != null) {
        size += w
          .c(19, getCarrier());
      }
      if (network_ != ConnType.CoUnknow.getNumber()) {
        size += w
          .m(20, network_);
      }
      if (!getTimezoneBytes().c()) {
        size += be.computeStringSize(21, timezone_);
      }
      if (jailbreak_ != false) {
        size += w
          .b(22, jailbreak_);
      }
      if (powerOnTime_ != 0) {
        size += w
          .i(23, powerOnTime_);
      }
      if (sysCompilingTime_ != 0) {
        size += w
          .i(24, sysCompilingTime_);
      }
      if (geo_ != null) {
        size += w
          .c(25, getGeo());
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Read access to shared.Carrier: an operator name string and a type stored as an enum number.
     * getTypeValue keeps numbers that getType cannot map to a member.
     */
    public interface CarrierOrBuilder extends
        // @@protoc_insertion_point(interface_extends:shared.Carrier)
        cc {

      /**
       * <pre>
       *运营商名称
       * </pre>
       *
       * <code>string name = 1;</code>
       * @return The name.
       */
      String getName();
      /**
       * <pre>
       *运营商名称
       * </pre>
       *
       * <code>string name = 1;</code>
       * @return The bytes for name.
       */
      s
          getNameBytes();

      /**
       * <pre>
       *运营商类型
       * </pre>
       *
       * <code>.shared.CarrierType type = 2;</code>
       * @return The enum numeric value on the wire for type.
       */
      int getTypeValue();
      /**
       * <pre>
       *运营商类型
       * </pre>
       *
       * <code>.shared.CarrierType type = 2;</code>
       * @return The type.
       */
      CarrierType getType();
    }

  }

}
