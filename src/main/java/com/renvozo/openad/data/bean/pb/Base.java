package com.renvozo.openad.data.bean.pb;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class Base {

    private static Descriptors.FileDescriptor descriptor;

    private static final Descriptors.Descriptor internal_static_shared_Location_descriptor;

    private static final GeneratedMessageV3.FieldAccessorTable internal_static_shared_Location_fieldAccessorTable;

    private static final Descriptors.Descriptor internal_static_shared_App_descriptor;

    private static final GeneratedMessageV3.FieldAccessorTable internal_static_shared_App_fieldAccessorTable;

    private static final Descriptors.Descriptor internal_static_shared_User_descriptor;

    private static final GeneratedMessageV3.FieldAccessorTable internal_static_shared_User_fieldAccessorTable;

    private static final Descriptors.Descriptor internal_static_shared_StockTimestamp_descriptor;

    private static final GeneratedMessageV3.FieldAccessorTable internal_static_shared_StockTimestamp_fieldAccessorTable;

    private static final Descriptors.Descriptor internal_static_shared_CurrTimestamp_descriptor;

    private static final GeneratedMessageV3.FieldAccessorTable internal_static_shared_CurrTimestamp_fieldAccessorTable;

    private static final Descriptors.Descriptor internal_static_shared_AdData_descriptor;

    private static final GeneratedMessageV3.FieldAccessorTable internal_static_shared_AdData_fieldAccessorTable;

    private static final Descriptors.Descriptor internal_static_shared_AntiCheat_descriptor;

    private static final GeneratedMessageV3.FieldAccessorTable internal_static_shared_AntiCheat_fieldAccessorTable;

    private static final Descriptors.Descriptor internal_static_shared_Device_descriptor;

    private static final GeneratedMessageV3.FieldAccessorTable internal_static_shared_Device_fieldAccessorTable;

    private static final Descriptors.Descriptor internal_static_shared_Device_Carrier_descriptor;

    private static final GeneratedMessageV3.FieldAccessorTable internal_static_shared_Device_Carrier_fieldAccessorTable;

    private static final Descriptors.Descriptor internal_static_shared_Geo_descriptor;

    private static final GeneratedMessageV3.FieldAccessorTable internal_static_shared_Geo_fieldAccessorTable;

    private static final Descriptors.Descriptor internal_static_shared_CreativeUrls_descriptor;

    private static final GeneratedMessageV3.FieldAccessorTable internal_static_shared_CreativeUrls_fieldAccessorTable;

    private static final Descriptors.Descriptor internal_static_shared_ConfuseAdId_descriptor;

    private static final GeneratedMessageV3.FieldAccessorTable internal_static_shared_ConfuseAdId_fieldAccessorTable;

    // Builds the file descriptor, then the per-message descriptors and their field accessor tables.
    static {
        String[] descriptorData = {
      "\n\nbase.proto\022\006shared\"~\n\010Location\022\n\n\002ip\030\001" +
      " \001(\t\022\017\n\007country\030\002 \001(\t\022\021\n\tcountryId\030\003 \001(\t" +
      "\022\020\n\010province\030\004 \001(\t\022\022\n\nprovinceId\030\005 \001(\t\022\014" +
      "\n\004city\030\006 \001(\t\022\016\n\006cityId\030\007 \001(\t\"l\n\003App\022\n\n\002i" +
      "d\030\001 \001(\t\022\014\n\004name\030\002 \001(\t\022\024\n\014package_name\030\003 " +
      "\001(\t\022\017\n\007version\030\004 \001(\t\022\017\n\007channel\030\005 \001(\t\022\023\n" +
      "\013sdk_version\030\006 \001(\t\"\332\001\n\004User\022#\n\006gender\030\001 " +
      "\001(\0162\023.shared.User.Gender\022\035\n\003age\030\002 \001(\0162\020." +
      "shared.User.Age\022\020\n\010keywords\030\003 \003(\t\",\n\006Gen" +
      "der\022\014\n\010GeUnknow\020\000\022\010\n\004Male\020\001\022\n\n\006Female\020\002\"" +
      "N\n\003Age\022\014\n\010AgUnknow\020\000\022\t\n\005Age_0\020\001\022\n\n\006Age_1" +
      "8\020\002\022\n\n\006Age_25\020\003\022\n\n\006Age_35\020\004\022\n\n\006age_45\020\005\"" +
      "S\n\016StockTimestamp\022\027\n\017expiration_time\030\001 \001" +
      "(\005\022\023\n\013server_time\030\002 \001(\005\022\023\n\013device_time\030\003" +
      " \001(\005\"9\n\rCurrTimestamp\022\023\n\013server_time\030\001 \001" +
      "(\005\022\023\n\013device_time\030\002 \001(\005\"\266\002\n\006AdData\022\025\n\rad" +
      "_network_id\030\001 \001(\t\022\022\n\nad_join_id\030\002 \001(\t\022\023\n" +
      "\013ad_style_id\030\003 \001(\t\022\r\n\005ad_id\030\004 \001(\t\022\022\n\nad_" +
      "idea_id\030\005 \001(\t\022\023\n\013ad_owner_id\030\006 \001(\t\022\020\n\010ad" +
      "_score\030\007 \001(\002\022\024\n\014ad_load_type\030\010 \001(\t\022\017\n\007ad" +
      "_cost\030\t \001(\r\022\017\n\007ad_type\030\n \001(\t\022\026\n\016ad_entit" +
      "y_type\030\013 \001(\t\022\026\n\016ad_position_id\030\014 \001(\t\022\022\n\n" +
      "ad_alog_id\030\r \001(\t\022\021\n\tsale_type\030\016 \001(\t\022\023\n\013c" +
      "harge_type\030\017 \001(\t\".\n\tAntiCheat\022\r\n\005token\030\001" +
      " \001(\t\022\022\n\nerror_code\030\002 \001(\005\"\230\007\n\006Device\022\r\n\005b" +
      "rand\030\001 \001(\t\022\r\n\005model\030\002 \001(\t\022\013\n\003mac\030\003 \001(\t\022\014" +
      "\n\004idfa\030\004 \001(\t\022\014\n\004idfv\030\005 \001(\t\022\014\n\004imei\030\006 \001(\t" +
      "\022\021\n\tandroidId\030\007 \001(\t\022\024\n\014screen_width\030\010 \001(" +
      "\005\022\025\n\rscreen_height\030\t \001(\005\022/\n\013orientation\030" +
      "\n \001(\0162\032.shared.Device.Orientation\022&\n\007os_" +
      "type\030\013 \001(\0162\025.shared.Device.OsType\022\022\n\nos_" +
      "version\030\014 \001(\t\022\020\n\010language\030\r \001(\t\022\022\n\nuser_" +
      "agent\030\016 \001(\t\022\r\n\005iccid\030\017 \001(\t\022\014\n\004imsi\030\020 \001(\t" +
      "\022\014\n\004ssid\030\021 \001(\t\022\020\n\010local_ip\030\022 \001(\t\022\'\n\007carr" +
      "ier\030\023 \001(\0132\026.shared.Device.Carrier\022(\n\007net" +
      "work\030\024 \001(\0162\027.shared.Device.ConnType\022\020\n\010t" +
      "imezone\030\025 \001(\t\022\021\n\tjailbreak\030\026 \001(\010\022\025\n\rpowe" +
      "r_on_time\030\027 \001(\005\022\032\n\022sys_compiling_time\030\030 " +
      "\001(\005\022\030\n\003geo\030\031 \001(\0132\013.shared.Geo\032A\n\007Carrier" +
      "\022\014\n\004name\030\001 \001(\t\022(\n\004type\030\002 \001(\0162\032.shared.De" +
      "vice.CarrierType\"8\n\013Orientation\022\014\n\010OrUnk" +
      "now\020\000\022\014\n\010Portrait\020\001\022\r\n\tLandscape\020\002\"F\n\006Os" +
      "Type\022\014\n\010OTUnknow\020\000\022\013\n\007Android\020\001\022\007\n\003iOS\020\002" +
      "\022\013\n\007Windows\020\003\022\013\n\007OTOther\020c\"F\n\013CarrierTyp" +
      "e\022\014\n\010CaUnknow\020\000\022\010\n\004CMCC\020\001\022\010\n\004CUCC\020\002\022\010\n\004C" +
      "TCC\020\003\022\013\n\007CaOther\020c\"W\n\010ConnType\022\014\n\010CoUnkn" +
      "ow\020\000\022\010\n\004Wifi\020\001\022\010\n\004N_2G\020\002\022\010\n\004N_3G\020\003\022\010\n\004N_" +
      "4G\020\004\022\010\n\004N_5G\020\005\022\013\n\007CoOther\020c\"<\n\003Geo\022\020\n\010la" +
      "titude\030\001 \001(\t\022\021\n\tlongitude\030\002 \001(\t\022\020\n\010accur" +
      "acy\030\003 \001(\t\"\227\001\n\014CreativeUrls\022\023\n\013landing_ur" +
      "l\030\001 \001(\t\022\024\n\014deeplink_url\030\002 \001(\t\022\024\n\014downloa" +
      "d_url\030\003 \001(\t\022\021\n\tvideo_url\030\004 \001(\t\022\024\n\014video_" +
      "length\030\005 \001(\005\022\035\n\025download_package_name\030\006 " +
      "\001(\t\",\n\013ConfuseAdId\022\014\n\004adid\030\001 \001(\t\022\017\n\007idea" +
      "_id\030\002 \001(\t*\337\002\n\nActionType\022\014\n\010ATUnknow\020\000\022\010" +
      "\n\004Load\020\001\022\016\n\nImpression\020\002\022\r\n\tSyncClick\020\003\022" +
      "\t\n\005Click\020\004\022\010\n\004View\020\005\022\020\n\014DeepLinkOpen\020\006\022\021" +
      "\n\rDownloadBegin\020\007\022\021\n\rDownloadPause\020\010\022\024\n\020" +
      "DownloadContinue\020\t\022\022\n\016DownloadFinish\020\n\022\020" +
      "\n\014DownloadFail\020\013\022\016\n\nVideoBegin\020\014\022\016\n\nVide" +
      "oPause\020\r\022\021\n\rVideoContinue\020\016\022\017\n\013VideoFini" +
      "sh\020\017\022\016\n\nSdkSetting\020\020\022\020\n\014InstallBegin\020\021\022\021" +
      "\n\rInstallFinish\020\022\022\010\n\004Fill\020\023\022\016\n\nLoad3rdSD" +
      "K\020\024B\'\n\037com.renvozo.openad.data.bean.pbB\004" +
      "Baseb\006proto3"
        };
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
                Base.descriptor = fileDescriptor;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        internal_static_shared_Location_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_shared_Location_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_shared_Location_descriptor,
                new String[]{"Ip", "Country", "CountryId", "Province", "ProvinceId", "City", "CityId"});
        internal_static_shared_App_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_shared_App_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_shared_App_descriptor,
                new String[]{"Id", "Name", "PackageName", "Version", "Channel", "SdkVersion"});
        internal_static_shared_User_descriptor = getDescriptor().getMessageTypes().get(2);
        internal_static_shared_User_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_shared_User_descriptor,
                new String[]{"Gender", "Age", "Keywords"});
        internal_static_shared_StockTimestamp_descriptor = getDescriptor().getMessageTypes().get(3);
        internal_static_shared_StockTimestamp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_shared_StockTimestamp_descriptor,
                new String[]{"ExpirationTime", "ServerTime", "DeviceTime"});
        internal_static_shared_CurrTimestamp_descriptor = getDescriptor().getMessageTypes().get(4);
        internal_static_shared_CurrTimestamp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_shared_CurrTimestamp_descriptor,
                new String[]{"ServerTime", "DeviceTime"});
        internal_static_shared_AdData_descriptor = getDescriptor().getMessageTypes().get(5);
        internal_static_shared_AdData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_shared_AdData_descriptor,
                new String[]{"AdNetworkId", "AdJoinId", "AdStyleId", "AdId", "AdIdeaId", "AdOwnerId", "AdScore",
                "AdLoadType", "AdCost", "AdType", "AdEntityType", "AdPositionId", "AdAlogId", "SaleType", "ChargeType"});
        internal_static_shared_AntiCheat_descriptor = getDescriptor().getMessageTypes().get(6);
        internal_static_shared_AntiCheat_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_shared_AntiCheat_descriptor,
                new String[]{"Token", "ErrorCode"});
        internal_static_shared_Device_descriptor = getDescriptor().getMessageTypes().get(7);
        internal_static_shared_Device_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_shared_Device_descriptor,
                new String[]{"Brand", "Model", "Mac", "Idfa", "Idfv", "Imei", "AndroidId", "ScreenWidth",
                "ScreenHeight", "Orientation", "OsType", "OsVersion", "Language", "UserAgent", "Iccid", "Imsi", "Ssid",
                "LocalIp", "Carrier", "Network", "Timezone", "Jailbreak", "PowerOnTime", "SysCompilingTime", "Geo"});
        internal_static_shared_Device_Carrier_descriptor = internal_static_shared_Device_descriptor.getNestedTypes().get(0);
        internal_static_shared_Device_Carrier_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_shared_Device_Carrier_descriptor,
                new String[]{"Name", "Type"});
        internal_static_shared_Geo_descriptor = getDescriptor().getMessageTypes().get(8);
        internal_static_shared_Geo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_shared_Geo_descriptor,
                new String[]{"Latitude", "Longitude", "Accuracy"});
        internal_static_shared_CreativeUrls_descriptor = getDescriptor().getMessageTypes().get(9);
        internal_static_shared_CreativeUrls_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_shared_CreativeUrls_descriptor,
                new String[]{"LandingUrl", "DeeplinkUrl", "DownloadUrl", "VideoUrl", "VideoLength",
                "DownloadPackageName"});
        internal_static_shared_ConfuseAdId_descriptor = getDescriptor().getMessageTypes().get(10);
        internal_static_shared_ConfuseAdId_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_shared_ConfuseAdId_descriptor,
                new String[]{"Adid", "IdeaId"});
    }

    private Base() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public interface ConfuseAdIdOrBuilder extends MessageOrBuilder {

        String getAdid();

        ByteString getAdidBytes();

        String getIdeaId();

        ByteString getIdeaIdBytes();
    }

    /**
     * Message with two string fields, numbered 1 and 2, each defaulting to "". It is not changed
     * after building, since size and hash are cached.
     */
    public static final class ConfuseAdId extends GeneratedMessageV3 implements ConfuseAdIdOrBuilder {

        public static final int ADID_FIELD_NUMBER = 1;

        public static final int IDEA_ID_FIELD_NUMBER = 2;

        private static final long serialVersionUID = 0;

        private static final ConfuseAdId DEFAULT_INSTANCE = new ConfuseAdId();

        /**
         * Each parse runs the parsing constructor and yields a new message.
         */
        private static final Parser<ConfuseAdId> PARSER = new AbstractParser<ConfuseAdId>() {
            @Override
            public ConfuseAdId parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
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
        private ConfuseAdId(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private ConfuseAdId() {
            this.adid_ = "";
            this.ideaId_ = "";
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Parsing constructor used by PARSER. It starts from the empty defaults, so a field absent
         * from the input stays "".
         */
        private ConfuseAdId(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this();
            try {
                if (extensionRegistry != null) {
                    UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
                    boolean done = false;
                    while (!done) {
                        try {
                            try {
                                int tag = input.readTag();
                                // A tag of 0 ends the loop, which marks the end of input.
                                if (tag != 0) {
                                    // A tag is (field number << 3) | wire type. 10 = (1 << 3) | 2
                                    // is field 1 and 18 = (2 << 3) | 2 is field 2, both
                                    // length-delimited. A field seen twice keeps its last value.
                                    if (tag == 10) {
                                        this.adid_ = input.readStringRequireUtf8();
                                    } else if (tag == 18) {
                                        this.ideaId_ = input.readStringRequireUtf8();
                                    } else if (!parseUnknownFieldProto3(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                        done = true;
                                    }
                                } else {
                                    done = true;
                                }
                            } catch (InvalidProtocolBufferException e) {
                                throw e.setUnfinishedMessage(this);
                            } catch (IOException e) {
                                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                            }
                        } catch (Throwable th) {
                            // The failure path also stores the unknown fields before rethrowing.
                            // That way the message attached to the exception holds everything read
                            // up to the failure.
                            this.unknownFields = unknownFieldsBuilder.build();
                            makeExtensionsImmutable();
                            throw th;
                        }
                    }
                    this.unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                    return;
                }
                // A null registry fails with NullPointerException before any input is read.
                throw new NullPointerException();
            } catch (Throwable undeclared) {
                throw rethrow$(undeclared);
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Base.internal_static_shared_ConfuseAdId_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Base.internal_static_shared_ConfuseAdId_fieldAccessorTable.ensureFieldAccessorsInitialized(ConfuseAdId.class, Builder.class);
        }

        @Override
        public String getAdid() {
            // The field holds either a String or a ByteString value. Each getter converts to the form
            // asked for and stores it back, so later calls of the same kind skip the conversion.
            Object obj = this.adid_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String str = ((ByteString) obj).toStringUtf8();
            this.adid_ = str;
            return str;
        }

        @Override
        public ByteString getAdidBytes() {
            Object obj = this.adid_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            this.adid_ = bytes;
            return bytes;
        }

        @Override
        public String getIdeaId() {
            Object obj = this.ideaId_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String str = ((ByteString) obj).toStringUtf8();
            this.ideaId_ = str;
            return str;
        }

        @Override
        public ByteString getIdeaIdBytes() {
            Object obj = this.ideaId_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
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
        public void writeTo(CodedOutputStream output) throws IOException {
            // The byte form is fetched first, which also caches it in adid_ before writeString
            // reads that field.
            if (!getAdidBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.adid_);
            }
            if (!getIdeaIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.ideaId_);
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
            if (!getAdidBytes().isEmpty()) {
                size = 0 + GeneratedMessageV3.computeStringSize(1, this.adid_);
            }
            if (!getIdeaIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, this.ideaId_);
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

        public static ConfuseAdId parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static ConfuseAdId parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistry);
        }

        public static ConfuseAdId parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ConfuseAdId parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ConfuseAdId parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ConfuseAdId parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ConfuseAdId parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static ConfuseAdId parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistry);
        }

        public static ConfuseAdId parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static ConfuseAdId parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistry);
        }

        public static ConfuseAdId parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ConfuseAdId parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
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
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static ConfuseAdId getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ConfuseAdId> parser() {
            return PARSER;
        }

        @Override
        public Parser<ConfuseAdId> getParserForType() {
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

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ConfuseAdIdOrBuilder {

            private java.lang.Object adid_ = "";

            private java.lang.Object ideaId_ = "";

            public static final Descriptors.Descriptor getDescriptor() {
                return Base.internal_static_shared_ConfuseAdId_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Base.internal_static_shared_ConfuseAdId_fieldAccessorTable.ensureFieldAccessorsInitialized(ConfuseAdId.class, Builder.class);
            }

            private Builder() {
                this.adid_ = "";
                this.ideaId_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.adid_ = "";
                this.ideaId_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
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
            public Descriptors.Descriptor getDescriptorForType() {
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
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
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
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                try {
                    ConfuseAdId partial = null;
                    ConfuseAdId parsed;
                    try {
                        try {
                            parsed = ConfuseAdId.PARSER.parsePartialFrom(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException e) {
                            // When parsing fails, the message carried by the exception is merged
                            // before the rethrow. Fields read before the error therefore stay in
                            // this builder.
                            partial = (ConfuseAdId) e.getUnfinishedMessage();
                            throw e.unwrapIOException();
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
                String str = ((ByteString) obj).toStringUtf8();
                this.adid_ = str;
                return str;
            }

            @Override
            public ByteString getAdidBytes() {
                Object obj = this.adid_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString bytes = ByteString.copyFromUtf8((String) obj);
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

            public Builder setAdidBytes(ByteString bytes) {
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
                String str = ((ByteString) obj).toStringUtf8();
                this.ideaId_ = str;
                return str;
            }

            @Override
            public ByteString getIdeaIdBytes() {
                Object obj = this.ideaId_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString bytes = ByteString.copyFromUtf8((String) obj);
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

            public Builder setIdeaIdBytes(ByteString bytes) {
                if (bytes != null) {
                    ConfuseAdId.checkByteStringIsUtf8(bytes);
                    this.ideaId_ = bytes;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet fields) {
                return super.setUnknownFieldsProto3(fields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet fields) {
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

        @java.lang.Override
        @SuppressWarnings({"unused"})
        protected java.lang.Object newInstance(
            UnusedPrivateParameter unused) {
          return new ConfuseAdId();
        }
    }

    public interface CreativeUrlsOrBuilder extends MessageOrBuilder {

        String getDeeplinkUrl();

        ByteString getDeeplinkUrlBytes();

        String getDownloadPackageName();

        ByteString getDownloadPackageNameBytes();

        String getDownloadUrl();

        ByteString getDownloadUrlBytes();

        String getLandingUrl();

        ByteString getLandingUrlBytes();

        int getVideoLength();

        String getVideoUrl();

        ByteString getVideoUrlBytes();
    }

    /**
     * Message with five string fields and one int field, video length, as field 5. Strings default
     * to "" and the int to 0.
     */
    public static final class CreativeUrls extends GeneratedMessageV3 implements CreativeUrlsOrBuilder {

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

        private static final Parser<CreativeUrls> PARSER = new AbstractParser<CreativeUrls>() {
            @Override
            public CreativeUrls parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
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

        private CreativeUrls(GeneratedMessageV3.Builder<?> builder) {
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
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Parsing constructor used by PARSER. It starts from the defaults, so absent strings stay
         * "" and an absent video length stays 0.
         */
        private CreativeUrls(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this();
            try {
                if (extensionRegistry != null) {
                    UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
                    boolean done = false;
                    while (!done) {
                        try {
                            try {
                                int tag = input.readTag();
                                if (tag != 0) {
                                    // 10, 18, 26, 34 and 50 are fields 1, 2, 3, 4 and 6 with wire
                                    // type 2. 40 = (5 << 3) | 0 is field 5 with wire type 0, read
                                    // into an int. A repeated field keeps its last value.
                                    if (tag == 10) {
                                        this.landingUrl_ = input.readStringRequireUtf8();
                                    } else if (tag == 18) {
                                        this.deeplinkUrl_ = input.readStringRequireUtf8();
                                    } else if (tag == 26) {
                                        this.downloadUrl_ = input.readStringRequireUtf8();
                                    } else if (tag == 34) {
                                        this.videoUrl_ = input.readStringRequireUtf8();
                                    } else if (tag == 40) {
                                        this.videoLength_ = input.readInt32();
                                    } else if (tag == 50) {
                                        this.downloadPackageName_ = input.readStringRequireUtf8();
                                    } else if (!parseUnknownFieldProto3(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                        done = true;
                                    }
                                } else {
                                    done = true;
                                }
                            } catch (InvalidProtocolBufferException e) {
                                throw e.setUnfinishedMessage(this);
                            } catch (IOException e) {
                                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                            }
                        } catch (Throwable th) {
                            this.unknownFields = unknownFieldsBuilder.build();
                            makeExtensionsImmutable();
                            throw th;
                        }
                    }
                    this.unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                    return;
                }
                throw new NullPointerException();
            } catch (Throwable undeclared) {
                throw rethrow$(undeclared);
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Base.internal_static_shared_CreativeUrls_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Base.internal_static_shared_CreativeUrls_fieldAccessorTable.ensureFieldAccessorsInitialized(CreativeUrls.class, Builder.class);
        }

        @Override
        public String getLandingUrl() {
            Object obj = this.landingUrl_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String str = ((ByteString) obj).toStringUtf8();
            this.landingUrl_ = str;
            return str;
        }

        @Override
        public ByteString getLandingUrlBytes() {
            Object obj = this.landingUrl_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            this.landingUrl_ = bytes;
            return bytes;
        }

        @Override
        public String getDeeplinkUrl() {
            Object obj = this.deeplinkUrl_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String str = ((ByteString) obj).toStringUtf8();
            this.deeplinkUrl_ = str;
            return str;
        }

        @Override
        public ByteString getDeeplinkUrlBytes() {
            Object obj = this.deeplinkUrl_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            this.deeplinkUrl_ = bytes;
            return bytes;
        }

        @Override
        public String getDownloadUrl() {
            Object obj = this.downloadUrl_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String str = ((ByteString) obj).toStringUtf8();
            this.downloadUrl_ = str;
            return str;
        }

        @Override
        public ByteString getDownloadUrlBytes() {
            Object obj = this.downloadUrl_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            this.downloadUrl_ = bytes;
            return bytes;
        }

        @Override
        public String getVideoUrl() {
            Object obj = this.videoUrl_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String str = ((ByteString) obj).toStringUtf8();
            this.videoUrl_ = str;
            return str;
        }

        public static Builder newBuilder(
                CreativeUrls prototype) {
            // Starts from an empty builder and copies in the non-default fields of prototype.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static CreativeUrls getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<CreativeUrls> parser() {
            return PARSER;
        }

        @Override
        public Parser<CreativeUrls> getParserForType() {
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
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fields equal to their default are not written, so an empty string or a video length
            // of 0 reads back the same as an absent field. Fields are written in number order 1 to
            // 6, with unknown fields last.
            if (!getLandingUrlBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, landingUrl_);
            }
            if (!getDeeplinkUrlBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, deeplinkUrl_);
            }
            if (!getDownloadUrlBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, downloadUrl_);
            }
            if (!getVideoUrlBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, videoUrl_);
            }
            // Any int is written, including negatives; only 0 is skipped.
            if (videoLength_ != 0) {
                output.writeInt32(5, videoLength_);
            }
            if (!getDownloadPackageNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 6, downloadPackageName_);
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
            if (!getLandingUrlBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, landingUrl_);
            }
            if (!getDeeplinkUrlBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, deeplinkUrl_);
            }
            if (!getDownloadUrlBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, downloadUrl_);
            }
            if (!getVideoUrlBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, videoUrl_);
            }
            if (videoLength_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(5, videoLength_);
            }
            if (!getDownloadPackageNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(6, downloadPackageName_);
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
                ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CreativeUrls parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CreativeUrls parseFrom(
                ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CreativeUrls parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CreativeUrls parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CreativeUrls parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Stream parsing can throw IOException, unlike the in-memory overloads above.
         */
        public static CreativeUrls parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CreativeUrls parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads one message preceded by its length as a varint, so several messages can share one
         * stream.
         */
        public static CreativeUrls parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static CreativeUrls parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static CreativeUrls parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CreativeUrls parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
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
                GeneratedMessageV3.BuilderParent parent) {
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
        public ByteString getVideoUrlBytes() {
            // Converts a String once and stores the result back, so later calls return it without
            // converting.
            Object ref = videoUrl_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                videoUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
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
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                downloadPackageName_ = s;
                return s;
            }
        }

        @Override
        public ByteString getDownloadPackageNameBytes() {
            Object ref = downloadPackageName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                downloadPackageName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Mutable builder for CreativeUrls. Every setter calls onChanged and returns this for
         * chaining.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<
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

            public static final Descriptors.Descriptor
            getDescriptor() {
                return Base.internal_static_shared_CreativeUrls_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return Base.internal_static_shared_CreativeUrls_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                CreativeUrls.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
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
            public Descriptors.Descriptor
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

            /**
             * Narrows the return type to Builder; clone delegates here.
             */
            @Override
            public Builder clone() {
                return super.clone();
            }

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
                    int index,
                    Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * Another CreativeUrls goes through the typed merge below; any other message falls
             * back to the superclass merge.
             */
            @Override
            public Builder mergeFrom(Message other) {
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
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                try {
                    CreativeUrls parsedMessage = null;
                    try {
                        parsedMessage = CreativeUrls.PARSER
                                .parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        // Keep whatever was parsed before the failure.
                        parsedMessage = (CreativeUrls) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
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
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    landingUrl_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getLandingUrlBytes() {
                Object ref = landingUrl_;
                if (ref instanceof String) {
                    ByteString b = ByteString
                            .copyFromUtf8(
                                    (String) ref);
                    landingUrl_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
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
                    ByteString value) {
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
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    deeplinkUrl_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getDeeplinkUrlBytes() {
                Object ref = deeplinkUrl_;
                if (ref instanceof String) {
                    ByteString b = ByteString
                            .copyFromUtf8(
                                    (String) ref);
                    deeplinkUrl_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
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
                    ByteString value) {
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
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    downloadUrl_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getDownloadUrlBytes() {
                Object ref = downloadUrl_;
                if (ref instanceof String) {
                    ByteString b = ByteString
                            .copyFromUtf8(
                                    (String) ref);
                    downloadUrl_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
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
                    ByteString value) {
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
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    videoUrl_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getVideoUrlBytes() {
                Object ref = videoUrl_;
                if (ref instanceof String) {
                    ByteString b = ByteString
                            .copyFromUtf8(
                                    (String) ref);
                    videoUrl_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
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
                    ByteString value) {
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
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    downloadPackageName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getDownloadPackageNameBytes() {
                Object ref = downloadPackageName_;
                if (ref instanceof String) {
                    ByteString b = ByteString
                            .copyFromUtf8(
                                    (String) ref);
                    downloadPackageName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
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
                    ByteString value) {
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
                    final UnknownFieldSet unknownFields) {
                // Uses the superclass's proto3 variant for unknown fields.
                return super.setUnknownFieldsProto3(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        @java.lang.Override
        @SuppressWarnings({"unused"})
        protected java.lang.Object newInstance(
            UnusedPrivateParameter unused) {
          return new CreativeUrls();
        }
    }

    /**
     * Each string field has a String accessor and a bytes accessor that read the same stored
     * value.
     */
    public interface GeoOrBuilder extends MessageOrBuilder {

        String getAccuracy();

        ByteString getAccuracyBytes();

        String getLatitude();

        ByteString getLatitudeBytes();

        String getLongitude();

        ByteString getLongitudeBytes();
    }

    /**
     * Field numbers run from 1 to 25 with no gaps. They are part of the wire format and must not
     * be renumbered.
     */
    public static final class Device extends GeneratedMessageV3 implements DeviceOrBuilder {

        public static final int ANDROID_ID_FIELD_NUMBER = 7;

        public static final int BRAND_FIELD_NUMBER = 1;

        public static final int CARRIER_FIELD_NUMBER = 19;

        public static final int GEO_FIELD_NUMBER = 25;

        public static final int ICCID_FIELD_NUMBER = 15;

        public static final int IDFA_FIELD_NUMBER = 4;

        public static final int IDFV_FIELD_NUMBER = 5;

        public static final int IMEI_FIELD_NUMBER = 6;

        public static final int IMSI_FIELD_NUMBER = 16;

        public static final int JAILBREAK_FIELD_NUMBER = 22;

        public static final int LANGUAGE_FIELD_NUMBER = 13;

        public static final int LOCAL_IP_FIELD_NUMBER = 18;

        public static final int MAC_FIELD_NUMBER = 3;

        public static final int MODEL_FIELD_NUMBER = 2;

        public static final int NETWORK_FIELD_NUMBER = 20;

        public static final int ORIENTATION_FIELD_NUMBER = 10;

        public static final int OS_TYPE_FIELD_NUMBER = 11;

        public static final int OS_VERSION_FIELD_NUMBER = 12;

        public static final int POWER_ON_TIME_FIELD_NUMBER = 23;

        public static final int SCREEN_HEIGHT_FIELD_NUMBER = 9;

        public static final int SCREEN_WIDTH_FIELD_NUMBER = 8;

        public static final int SSID_FIELD_NUMBER = 17;

        public static final int SYS_COMPILING_TIME_FIELD_NUMBER = 24;

        public static final int TIMEZONE_FIELD_NUMBER = 21;

        public static final int USER_AGENT_FIELD_NUMBER = 14;

        private static final long serialVersionUID = 0;

        private static final Device DEFAULT_INSTANCE = new Device();

        /**
         * Parsing goes through the private stream constructor; callers get instances only from
         * here or from a builder.
         */
        private static final Parser<Device> PARSER = new AbstractParser<Device>() {
            public Device parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return new Device(input, extensionRegistry);
            }
        };

        private volatile Object androidId_;

        private volatile Object brand_;

        private Carrier carrier_;

        private Geo geo_;

        private volatile Object iccid_;

        private volatile Object idfa_;

        private volatile Object idfv_;

        private volatile Object imei_;

        private volatile Object imsi_;

        private boolean jailbreak_;

        private volatile Object language_;

        private volatile Object localIp_;

        private volatile Object mac_;

        private byte memoizedIsInitialized = -1;

        private volatile Object model_;

        private int network_;

        private int orientation_;

        private int osType_;

        private volatile Object osVersion_;

        private int powerOnTime_;

        private int screenHeight_;

        private int screenWidth_;

        private volatile Object ssid_;

        private int sysCompilingTime_;

        private volatile Object timezone_;

        private volatile Object userAgent_;

        private Device(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Strings start empty and numbers at 0 or false. Carrier and Geo are left null, which
         * stands for an absent sub-message.
         */
        private Device() {
            this.brand_ = "";
            this.model_ = "";
            this.mac_ = "";
            this.idfa_ = "";
            this.idfv_ = "";
            this.imei_ = "";
            this.androidId_ = "";
            this.screenWidth_ = 0;
            this.screenHeight_ = 0;
            this.orientation_ = 0;
            this.osType_ = 0;
            this.osVersion_ = "";
            this.language_ = "";
            this.userAgent_ = "";
            this.iccid_ = "";
            this.imsi_ = "";
            this.ssid_ = "";
            this.localIp_ = "";
            this.network_ = 0;
            this.timezone_ = "";
            this.jailbreak_ = false;
            this.powerOnTime_ = 0;
            this.sysCompilingTime_ = 0;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Builds a Device by reading tags until a tag of 0 or a stop from the unknown-field handler.
         * Each tag is (field number << 3) | wire type: 10 = 1<<3|2 is field 1 as a length-delimited
         * string, 64 = 8<<3|0 is field 8 as a varint. A field that repeats in the input overwrites the
         * earlier value, except the two message fields, which merge.
         */
        private Device(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) {
          this();
          try {
            // A null registry fails here, before any input is consumed.
            if (extensionRegistry == null) {
              throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
            try {
              boolean done = false;
              while (!done) {
                // A tag of 0 is never a valid field key, so it ends the loop.
                int tag = input.readTag();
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
                    String s = input.readStringRequireUtf8();

                    brand_ = s;
                    break;
                  }
                  case 18: {
                    String s = input.readStringRequireUtf8();

                    model_ = s;
                    break;
                  }
                  case 26: {
                    String s = input.readStringRequireUtf8();

                    mac_ = s;
                    break;
                  }
                  case 34: {
                    String s = input.readStringRequireUtf8();

                    idfa_ = s;
                    break;
                  }
                  case 42: {
                    String s = input.readStringRequireUtf8();

                    idfv_ = s;
                    break;
                  }
                  case 50: {
                    String s = input.readStringRequireUtf8();

                    imei_ = s;
                    break;
                  }
                  case 58: {
                    String s = input.readStringRequireUtf8();

                    androidId_ = s;
                    break;
                  }
                  case 64: {

                    screenWidth_ = input.readInt32();
                    break;
                  }
                  case 72: {

                    screenHeight_ = input.readInt32();
                    break;
                  }
                  // Enum fields are stored as their raw number, without checking it against the known
                  // members. A number added by a newer sender is kept and written back unchanged.
                  case 80: {
                    int rawValue = input.readEnum();

                    orientation_ = rawValue;
                    break;
                  }
                  case 88: {
                    int rawValue = input.readEnum();

                    osType_ = rawValue;
                    break;
                  }
                  case 98: {
                    String s = input.readStringRequireUtf8();

                    osVersion_ = s;
                    break;
                  }
                  case 106: {
                    String s = input.readStringRequireUtf8();

                    language_ = s;
                    break;
                  }
                  case 114: {
                    String s = input.readStringRequireUtf8();

                    userAgent_ = s;
                    break;
                  }
                  case 122: {
                    String s = input.readStringRequireUtf8();

                    iccid_ = s;
                    // Tag 202 = 25<<3|2, the geo message. It uses the same merge rule as carrier for
                    // repeated occurrences.
                    break;
                  }
                  case 130: {
                    String s = input.readStringRequireUtf8();

                    imsi_ = s;
                    break;
                  }
                  case 138: {
                    String s = input.readStringRequireUtf8();

                    ssid_ = s;
                    break;
                  }
                  case 146: {
                    String s = input.readStringRequireUtf8();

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
                    carrier_ = input.readMessage(Carrier.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(carrier_);
                      carrier_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  case 160: {
                    int rawValue = input.readEnum();

                    network_ = rawValue;
                    break;
                  }
                  case 170: {
                    String s = input.readStringRequireUtf8();

                    timezone_ = s;
                    break;
                  }
                  // Tag 176 = 22<<3|0, jailbreak as a varint.
                  case 176: {

                    jailbreak_ = input.readBool();
                    break;
                  }
                  case 184: {

                    powerOnTime_ = input.readInt32();
                    break;
                  }
                  case 192: {

                    sysCompilingTime_ = input.readInt32();
                    break;
                  }
                  case 202: {
                    Geo.Builder subBuilder = null;
                    if (geo_ != null) {
                      subBuilder = geo_.toBuilder();
                    }
                    geo_ = input.readMessage(Geo.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(geo_);
                      geo_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                }
              }
            } catch (InvalidProtocolBufferException e) {
              throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
              throw new InvalidProtocolBufferException(
                  e).setUnfinishedMessage(this);
            } finally {
              this.unknownFields = unknownFields.build();
              makeExtensionsImmutable();
            }
          } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
          }
        }

        /**
         * Returns the descriptor held in Base. It is shared by every Device instance.
         */
        public static final Descriptors.Descriptor
            getDescriptor() {
          return Base.internal_static_shared_Device_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
          // Binds the shared field accessor table to Device and its Builder. Reflection-based field
          // access on Device goes through this table.
          return Base.internal_static_shared_Device_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                  Device.class, Builder.class);
        }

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
          // brand_ holds either a String or a ByteString value. The first String read converts it and stores
          // the String back, so later reads skip the conversion. The field is volatile so other
          // threads see whichever form was stored last.
          Object ref = brand_;
          if (ref instanceof String) {
            return (String) ref;
          } else {
            ByteString bs =
                (ByteString) ref;
            String s = bs.toStringUtf8();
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
        public ByteString
            getBrandBytes() {
          // The reverse of getBrand: a String is converted once and the ByteString form is cached in brand_.
          // Alternating calls to the two getters therefore convert again each time.
          Object ref = brand_;
          if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8((String) ref);
            brand_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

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
            ByteString bs =
                (ByteString) ref;
            String s = bs.toStringUtf8();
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
        public ByteString
            getModelBytes() {
          Object ref = model_;
          if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8((String) ref);
            model_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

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
            ByteString bs =
                (ByteString) ref;
            String s = bs.toStringUtf8();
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
        public ByteString
            getMacBytes() {
          Object ref = mac_;
          if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8((String) ref);
            mac_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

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
            ByteString bs =
                (ByteString) ref;
            String s = bs.toStringUtf8();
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
        public ByteString
            getIdfaBytes() {
          Object ref = idfa_;
          if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8((String) ref);
            idfa_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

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
            ByteString bs =
                (ByteString) ref;
            String s = bs.toStringUtf8();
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
        public ByteString
            getIdfvBytes() {
          Object ref = idfv_;
          if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8((String) ref);
            idfv_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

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
            ByteString bs =
                (ByteString) ref;
            String s = bs.toStringUtf8();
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
        public ByteString
            getImeiBytes() {
          Object ref = imei_;
          if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8((String) ref);
            imei_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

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
            ByteString bs =
                (ByteString) ref;
            String s = bs.toStringUtf8();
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
        public ByteString
            getAndroidIdBytes() {
          Object ref = androidId_;
          if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8((String) ref);
            androidId_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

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
            ByteString bs =
                (ByteString) ref;
            String s = bs.toStringUtf8();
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
        public ByteString
            getOsVersionBytes() {
          Object ref = osVersion_;
          if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8((String) ref);
            osVersion_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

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
            ByteString bs =
                (ByteString) ref;
            String s = bs.toStringUtf8();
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
        public ByteString
            getLanguageBytes() {
          Object ref = language_;
          if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8((String) ref);
            language_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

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
            ByteString bs =
                (ByteString) ref;
            String s = bs.toStringUtf8();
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
        public ByteString
            getUserAgentBytes() {
          Object ref = userAgent_;
          if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8((String) ref);
            userAgent_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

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
            ByteString bs =
                (ByteString) ref;
            String s = bs.toStringUtf8();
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
        public ByteString
            getIccidBytes() {
          Object ref = iccid_;
          if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8((String) ref);
            iccid_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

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
            ByteString bs =
                (ByteString) ref;
            String s = bs.toStringUtf8();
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
        public ByteString
            getImsiBytes() {
          Object ref = imsi_;
          if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8((String) ref);
            imsi_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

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
            ByteString bs =
                (ByteString) ref;
            String s = bs.toStringUtf8();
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
        public ByteString
            getSsidBytes() {
          Object ref = ssid_;
          if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8((String) ref);
            ssid_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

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
            ByteString bs =
                (ByteString) ref;
            String s = bs.toStringUtf8();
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
        public ByteString
            getLocalIpBytes() {
          Object ref = localIp_;
          if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8((String) ref);
            localIp_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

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
            ByteString bs =
                (ByteString) ref;
            String s = bs.toStringUtf8();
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
        public ByteString
            getTimezoneBytes() {
          Object ref = timezone_;
          if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8((String) ref);
            timezone_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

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

        @Override
        public final boolean isInitialized() {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return true;
          if (isInitialized == 0) return false;

          memoizedIsInitialized = 1;
          return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                            throws IOException {
          // Each string is written only when the check on its byte form passes. Calling the Bytes
          // getter here also switches the stored field to that form, which a later String getter
          // switches back.
          if (!getBrandBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, brand_);
          }
          if (!getModelBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, model_);
          }
          if (!getMacBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, mac_);
          }
          if (!getIdfaBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, idfa_);
          }
          if (!getIdfvBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, idfv_);
          }
          if (!getImeiBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, imei_);
          }
          if (!getAndroidIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 7, androidId_);
          }
          if (screenWidth_ != 0) {
            output.writeInt32(8, screenWidth_);
          }
          if (screenHeight_ != 0) {
            output.writeInt32(9, screenHeight_);
          }
          // Skipped when the value equals the default member's number, so a default enum is never put
          // on the wire. getSerializedSize uses the same test.
          if (orientation_ != Orientation.OrUnknow.getNumber()) {
            output.writeEnum(10, orientation_);
          }
          // Default OS type is omitted, mirroring the orientation rule. A receiver that does not see
          // field 11 reads the default member.
          if (osType_ != OsType.OTUnknow.getNumber()) {
            output.writeEnum(11, osType_);
          }
          if (!getOsVersionBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 12, osVersion_);
          }
          if (!getLanguageBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 13, language_);
          }
          if (!getUserAgentBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 14, userAgent_);
          }
          if (!getIccidBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 15, iccid_);
          }
          if (!getImsiBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 16, imsi_);
          }
          if (!getSsidBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 17, ssid_);
          }
          if (!getLocalIpBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 18, localIp_);
          }
          // The nested message is written whenever it is present, even when all of its own fields are
          // defaults.
          if (carrier_ != null) {
            output.writeMessage(19, getCarrier());
          }
          if (network_ != ConnType.CoUnknow.getNumber()) {
            output.writeEnum(20, network_);
          }
          if (!getTimezoneBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 21, timezone_);
          }
          // Only true is written. false is the proto3 default and is left off the wire.
          if (jailbreak_ != false) {
            output.writeBool(22, jailbreak_);
          }
          if (powerOnTime_ != 0) {
            output.writeInt32(23, powerOnTime_);
          }
          if (sysCompilingTime_ != 0) {
            output.writeInt32(24, sysCompilingTime_);
          }
          if (geo_ != null) {
            output.writeMessage(25, getGeo());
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
          if (!getBrandBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, brand_);
          }
          if (!getModelBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, model_);
          }
          if (!getMacBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, mac_);
          }
          if (!getIdfaBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(4, idfa_);
          }
          if (!getIdfvBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, idfv_);
          }
          if (!getImeiBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, imei_);
          }
          if (!getAndroidIdBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(7, androidId_);
          }
          // int32 is written as a plain varint, so a negative width takes ten bytes rather than five
          // or fewer.
          if (screenWidth_ != 0) {
            size += CodedOutputStream
              .computeInt32Size(8, screenWidth_);
          }
          if (screenHeight_ != 0) {
            size += CodedOutputStream
              .computeInt32Size(9, screenHeight_);
          }
          if (orientation_ != Orientation.OrUnknow.getNumber()) {
            size += CodedOutputStream
              .computeEnumSize(10, orientation_);
          }
          if (osType_ != OsType.OTUnknow.getNumber()) {
            size += CodedOutputStream
              .computeEnumSize(11, osType_);
          }
          if (!getOsVersionBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(12, osVersion_);
          }
          if (!getLanguageBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(13, language_);
          }
          if (!getUserAgentBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(14, userAgent_);
          }
          if (!getIccidBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(15, iccid_);
          }
          if (!getImsiBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(16, imsi_);
          }
          if (!getSsidBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(17, ssid_);
          }
          if (!getLocalIpBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(18, localIp_);
          }
          if (carrier_ != null) {
            size += CodedOutputStream
              .computeMessageSize(19, getCarrier());
          }
          if (network_ != ConnType.CoUnknow.getNumber()) {
            size += CodedOutputStream
              .computeEnumSize(20, network_);
          }
          if (!getTimezoneBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(21, timezone_);
          }
          if (jailbreak_ != false) {
            size += CodedOutputStream
              .computeBoolSize(22, jailbreak_);
          }
          if (powerOnTime_ != 0) {
            size += CodedOutputStream
              .computeInt32Size(23, powerOnTime_);
          }
          if (sysCompilingTime_ != 0) {
            size += CodedOutputStream
              .computeInt32Size(24, sysCompilingTime_);
          }
          if (geo_ != null) {
            size += CodedOutputStream
              .computeMessageSize(25, getGeo());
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
            MessageOrBuilder {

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
            ByteString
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
          hash = (53 * hash) + Internal.hashBoolean(getJailbreak());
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
            throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
        }

        public static Device parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Device parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
        }

        public static Device parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Device parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
        }

        public static Device parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * The stream and v variants go through parseWithIOException and declare IOException. The byte
         * array, ByteBuffer and ByteString variants declare only InvalidProtocolBufferException.
         */
        public static Device parseFrom(InputStream input)
            throws IOException {
          return GeneratedMessageV3
              .parseWithIOException(PARSER, input);
        }

        public static Device parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          return GeneratedMessageV3
              .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Expects a length prefix before the message, so several messages can be read one after
         * another from one stream.
         */
        public static Device parseDelimitedFrom(InputStream input)
            throws IOException {
          return GeneratedMessageV3
              .parseDelimitedWithIOException(PARSER, input);
        }

        public static Device parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          return GeneratedMessageV3
              .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Device parseFrom(
            CodedInputStream input)
            throws IOException {
          return GeneratedMessageV3
              .parseWithIOException(PARSER, input);
        }

        public static Device parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          return GeneratedMessageV3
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
            GeneratedMessageV3.BuilderParent parent) {
          return new Builder(parent);
        }

        public static Device getDefaultInstance() {
          return DEFAULT_INSTANCE;
        }

        public static Parser<Device> parser() {
          return PARSER;
        }

        @Override
        public Parser<Device> getParserForType() {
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
            GeneratedMessageV3.Builder<Builder> implements
            DeviceOrBuilder {

            private SingleFieldBuilderV3<Carrier, Carrier.Builder, CarrierOrBuilder> carrierBuilder_;

            private SingleFieldBuilderV3<Geo, Geo.Builder, GeoOrBuilder> geoBuilder_;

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

            public static final Descriptors.Descriptor
                getDescriptor() {
              return Base.internal_static_shared_Device_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable
                internalGetFieldAccessorTable() {
              return Base.internal_static_shared_Device_fieldAccessorTable
                  .ensureFieldAccessorsInitialized(
                      Device.class, Builder.class);
            }

            private Builder() {
              maybeForceBuilderInitialization();
            }

            private Builder(
                GeneratedMessageV3.BuilderParent parent) {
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
            public Descriptors.Descriptor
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
              // String fields are passed by reference in whatever form the builder holds, String or ByteString.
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
                result.carrier_ = carrierBuilder_.build();
              }
              result.network_ = network_;
              result.timezone_ = timezone_;
              result.jailbreak_ = jailbreak_;
              result.powerOnTime_ = powerOnTime_;
              result.sysCompilingTime_ = sysCompilingTime_;
              if (geoBuilder_ == null) {
                result.geo_ = geo_;
              } else {
                result.geo_ = geoBuilder_.build();
              }
              onBuilt();
              return result;
            }

            @Override
            public Builder clone() {
              return super.clone();
            }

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
             * A Device takes the typed merge below. Messages of any other type fall back to the
             * superclass merge.
             */
            @Override
            public Builder mergeFrom(Message other) {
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
                // The raw field is copied rather than the getter result, so whichever form, String or ByteString,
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
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) {
              Device parsedMessage = null;
              try {
                parsedMessage = Device.PARSER.parsePartialFrom(input, extensionRegistry);
              } catch (InvalidProtocolBufferException e) {
                parsedMessage = (Device) e.getUnfinishedMessage();
                // parsedMessage is set from e.a() before e.b() is rethrown, so the finally block still
                // merges that message into this builder even though the method then exits with e.b().
                throw rethrow$(e.unwrapIOException());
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
              // The field holds either a String or a ByteString. Once converted, the String replaces it so later
              // calls skip the conversion, until getBrandBytes swaps it back.
              if (!(ref instanceof String)) {
                ByteString bytes = (ByteString) ref;
                String str = bytes.toStringUtf8();
                brand_ = str;
                return str;
              } else {
                return (String) ref;
              }
            }

            @Override
            public ByteString
                getBrandBytes() {
              Object ref = brand_;
              // This mirrors getBrand: the converted s is stored, so repeated byte access reuses it
              // until getBrand converts again.
              if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8(
                        (String) ref);
                brand_ = b;
                return b;
              } else {
                return (ByteString) ref;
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
                ByteString value) {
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
                ByteString bytes = (ByteString) ref;
                String str = bytes.toStringUtf8();
                model_ = str;
                return str;
              } else {
                return (String) ref;
              }
            }

            @Override
            public ByteString
                getModelBytes() {
              Object ref = model_;
              if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8(
                        (String) ref);
                model_ = b;
                return b;
              } else {
                return (ByteString) ref;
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
                ByteString value) {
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
                ByteString bytes = (ByteString) ref;
                String str = bytes.toStringUtf8();
                mac_ = str;
                return str;
              } else {
                return (String) ref;
              }
            }

            @Override
            public ByteString
                getMacBytes() {
              Object ref = mac_;
              if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8(
                        (String) ref);
                mac_ = b;
                return b;
              } else {
                return (ByteString) ref;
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
                ByteString value) {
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
                ByteString bytes = (ByteString) ref;
                String str = bytes.toStringUtf8();
                idfa_ = str;
                return str;
              } else {
                return (String) ref;
              }
            }

            @Override
            public ByteString
                getIdfaBytes() {
              Object ref = idfa_;
              if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8(
                        (String) ref);
                idfa_ = b;
                return b;
              } else {
                return (ByteString) ref;
              }
            }

            /**
             * @param value The idfa to set.
             * @return This builder for chaining.
             */
            public Builder setIdfa(
                    String value) {
                // The null check runs before the assignment, so a rejected call leaves the old
                // idfa value and sends no change notification.
                if (value == null) {
                    throw new NullPointerException();
                }

                idfa_ = value;
                onChanged();
                return this;
            }

            /**
             * @return This builder for chaining.
             */
            public Builder clearIdfa() {

                // Resets to the default instance's value rather than a literal, so the cleared
                // value always equals what a fresh Device reports.
                idfa_ = getDefaultInstance().getIdfa();
                onChanged();
                return this;
            }

            /**
             * @param value The bytes for idfa to set.
             * @return This builder for chaining.
             */
            public Builder setIdfaBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // This check runs before the assignment; if it throws, idfa_ keeps its earlier
                // value and onChanged() is not reached.
                checkByteStringIsUtf8(value);

                // The ByteString value is stored as given and only turned into a String when getIdfa() is
                // first called.
                idfa_ = value;
                onChanged();
                return this;
            }

            /**
             * @return The idfv.
             */
            public String getIdfv() {
                // If the field holds ByteString form, it is converted once and the String is written back,
                // so later calls take the plain branch.
                Object ref = idfv_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    idfv_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * @return The bytes for idfv.
             */
            public ByteString
            getIdfvBytes() {
                // Inverse of getIdfv(): a String is converted to ByteString form and cached in the field,
                // so alternating calls to the two getters convert each time.
                Object ref = idfv_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    idfv_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * @param value The idfv to set.
             * @return This builder for chaining.
             */
            public Builder setIdfv(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                idfv_ = value;
                onChanged();
                return this;
            }

            /**
             * @return This builder for chaining.
             */
            public Builder clearIdfv() {

                // As with clearIdfa(), the value comes from the default instance, not a literal.
                idfv_ = getDefaultInstance().getIdfv();
                onChanged();
                return this;
            }

            /**
             * @param value The bytes for idfv to set.
             * @return This builder for chaining.
             */
            public Builder setIdfvBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Checked before the store, so a failing check leaves idfv_ unchanged.
                checkByteStringIsUtf8(value);

                idfv_ = value;
                onChanged();
                return this;
            }

            /**
             * @return The imei.
             */
            public String getImei() {
                Object ref = imei_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    imei_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * @return The bytes for imei.
             */
            public ByteString
            getImeiBytes() {
                Object ref = imei_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    imei_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * @param value The imei to set.
             * @return This builder for chaining.
             */
            public Builder setImei(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                imei_ = value;
                onChanged();
                return this;
            }

            /**
             * @return This builder for chaining.
             */
            public Builder clearImei() {

                imei_ = getDefaultInstance().getImei();
                onChanged();
                return this;
            }

            /**
             * @param value The bytes for imei to set.
             * @return This builder for chaining.
             */
            public Builder setImeiBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                imei_ = value;
                onChanged();
                return this;
            }

            /**
             * @return The androidId.
             */
            public String getAndroidId() {
                Object ref = androidId_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    androidId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * @return The bytes for androidId.
             */
            public ByteString
            getAndroidIdBytes() {
                Object ref = androidId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    androidId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * @param value The androidId to set.
             * @return This builder for chaining.
             */
            public Builder setAndroidId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                androidId_ = value;
                onChanged();
                return this;
            }

            /**
             * @return This builder for chaining.
             */
            public Builder clearAndroidId() {

                androidId_ = getDefaultInstance().getAndroidId();
                onChanged();
                return this;
            }

            /**
             * @param value The bytes for androidId to set.
             * @return This builder for chaining.
             */
            public Builder setAndroidIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                androidId_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 物理屏宽度
             * </pre>
             *
             * @return The screenWidth.
             */
            public int getScreenWidth() {
                // Returned as stored; the builder puts no range check on width, so zero or
                // negative values pass through.
                return screenWidth_;
            }

            /**
             * <pre>
             * 物理屏宽度
             * </pre>
             *
             * @param value The screenWidth to set.
             * @return This builder for chaining.
             */
            public Builder setScreenWidth(int value) {

                // Any int is accepted, including zero and negative numbers.
                screenWidth_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 物理屏宽度
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearScreenWidth() {

                // 0 is the same value a new builder starts with, so after clearing the field reads
                // as unset.
                screenWidth_ = 0;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 物理屏高度
             * </pre>
             *
             * @return The screenHeight.
             */
            public int getScreenHeight() {
                return screenHeight_;
            }

            /**
             * <pre>
             * 物理屏高度
             * </pre>
             *
             * @param value The screenHeight to set.
             * @return This builder for chaining.
             */
            public Builder setScreenHeight(int value) {

                screenHeight_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 物理屏高度
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearScreenHeight() {

                screenHeight_ = 0;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 横竖屏
             * </pre>
             *
             * @return The enum numeric value on the wire for orientation.
             */
            public int getOrientationValue() {
                // Raw number, which may have no Orientation constant if it was set through
                // setOrientationValue().
                return orientation_;
            }

            /**
             * <pre>
             * 横竖屏
             * </pre>
             *
             * @param value The enum numeric value on the wire for orientation to set.
             * @return This builder for chaining.
             */
            public Builder setOrientationValue(int value) {

                // No check against the Orientation constants; an unknown number is kept and
                // getOrientation() then returns UNRECOGNIZED.
                orientation_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 横竖屏
             * </pre>
             *
             * @return The orientation.
             */
            public Orientation
            getOrientation() {
                // valueOf gives null for a number with no constant; that null is mapped to
                // UNRECOGNIZED so this getter never returns null.
                @SuppressWarnings("deprecation")
                Orientation result = Orientation.valueOf(orientation_);
                return result == null ? Orientation.UNRECOGNIZED : result;
            }

            /**
             * <pre>
             * 横竖屏
             * </pre>
             *
             * @param value The orientation to set.
             * @return This builder for chaining.
             */
            public Builder setOrientation(Orientation value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                // Only the wire number is stored; the enum constant is rebuilt on each
                // getOrientation() call.
                orientation_ = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 横竖屏
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearOrientation() {

                // 0 matches the builder's initial value for orientation_, so clearing and never
                // setting look the same.
                orientation_ = 0;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 手机系统
             * </pre>
             *
             * @return The enum numeric value on the wire for osType.
             */
            public int getOsTypeValue() {
                return osType_;
            }

            /**
             * <pre>
             * 手机系统
             * </pre>
             *
             * @param value The enum numeric value on the wire for osType to set.
             * @return This builder for chaining.
             */
            public Builder setOsTypeValue(int value) {

                // Unchecked like setOrientationValue(); an unknown number makes getOsType() return
                // UNRECOGNIZED.
                osType_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 手机系统
             * </pre>
             *
             * @return The osType.
             */
            public OsType getOsType() {
                // The null from valueOf for unknown numbers is turned into UNRECOGNIZED, so
                // callers never receive null.
                @SuppressWarnings("deprecation")
                OsType result = OsType.valueOf(osType_);
                return result == null ? OsType.UNRECOGNIZED : result;
            }

            /**
             * <pre>
             * 手机系统
             * </pre>
             *
             * @param value The osType to set.
             * @return This builder for chaining.
             */
            public Builder setOsType(OsType value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                osType_ = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 手机系统
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearOsType() {

                // Resets to the same 0 a new builder starts with.
                osType_ = 0;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 系统版本号，e.g. "5.1.6"
             * </pre>
             *
             * @return The osVersion.
             */
            public String getOsVersion() {
                // Same lazy conversion as getIdfv(): the decoded String replaces the stored s
                // value.
                Object ref = osVersion_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    osVersion_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * 系统版本号，e.g. "5.1.6"
             * </pre>
             *
             * @return The bytes for osVersion.
             */
            public ByteString
            getOsVersionBytes() {
                Object ref = osVersion_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    osVersion_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             * 系统版本号，e.g. "5.1.6"
             * </pre>
             *
             * @param value The osVersion to set.
             * @return This builder for chaining.
             */
            public Builder setOsVersion(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                osVersion_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 系统版本号，e.g. "5.1.6"
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearOsVersion() {

                osVersion_ = getDefaultInstance().getOsVersion();
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 系统版本号，e.g. "5.1.6"
             * </pre>
             *
             * @param value The bytes for osVersion to set.
             * @return This builder for chaining.
             */
            public Builder setOsVersionBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Validation comes before the store, so a failing value never reaches osVersion_.
                checkByteStringIsUtf8(value);

                osVersion_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 语言
             * </pre>
             *
             * @return The language.
             */
            public String getLanguage() {
                Object ref = language_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    language_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * 语言
             * </pre>
             *
             * @return The bytes for language.
             */
            public ByteString
            getLanguageBytes() {
                Object ref = language_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    language_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             * 语言
             * </pre>
             *
             * @param value The language to set.
             * @return This builder for chaining.
             */
            public Builder setLanguage(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                language_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 语言
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearLanguage() {

                language_ = getDefaultInstance().getLanguage();
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 语言
             * </pre>
             *
             * @param value The bytes for language to set.
             * @return This builder for chaining.
             */
            public Builder setLanguageBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                language_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * UA
             * </pre>
             *
             * @return The userAgent.
             */
            public String getUserAgent() {
                Object ref = userAgent_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    userAgent_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * UA
             * </pre>
             *
             * @return The bytes for userAgent.
             */
            public ByteString
            getUserAgentBytes() {
                Object ref = userAgent_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    userAgent_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             * UA
             * </pre>
             *
             * @param value The userAgent to set.
             * @return This builder for chaining.
             */
            public Builder setUserAgent(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                userAgent_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * UA
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearUserAgent() {

                userAgent_ = getDefaultInstance().getUserAgent();
                onChanged();
                return this;
            }

            /**
             * <pre>
             * UA
             * </pre>
             *
             * @param value The bytes for userAgent to set.
             * @return This builder for chaining.
             */
            public Builder setUserAgentBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                userAgent_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 移动ID卡的国际编号，
             * </pre>
             *
             * @return The iccid.
             */
            public String getIccid() {
                Object ref = iccid_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    iccid_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * 移动ID卡的国际编号，
             * </pre>
             *
             * @return The bytes for iccid.
             */
            public ByteString
            getIccidBytes() {
                Object ref = iccid_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    iccid_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             * 移动ID卡的国际编号，
             * </pre>
             *
             * @param value The iccid to set.
             * @return This builder for chaining.
             */
            public Builder setIccid(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                iccid_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 移动ID卡的国际编号，
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearIccid() {

                iccid_ = getDefaultInstance().getIccid();
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 移动ID卡的国际编号，
             * </pre>
             *
             * @param value The bytes for iccid to set.
             * @return This builder for chaining.
             */
            public Builder setIccidBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                iccid_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 移动ID卡的国际编号，
             * </pre>
             *
             * @return The imsi.
             */
            public String getImsi() {
                Object ref = imsi_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    imsi_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * 移动ID卡的国际编号，
             * </pre>
             *
             * @return The bytes for imsi.
             */
            public ByteString
            getImsiBytes() {
                Object ref = imsi_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    imsi_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             * 移动ID卡的国际编号，
             * </pre>
             *
             * @param value The imsi to set.
             * @return This builder for chaining.
             */
            public Builder setImsi(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                imsi_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 移动ID卡的国际编号，
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearImsi() {

                imsi_ = getDefaultInstance().getImsi();
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 移动ID卡的国际编号，
             * </pre>
             *
             * @param value The bytes for imsi to set.
             * @return This builder for chaining.
             */
            public Builder setImsiBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                imsi_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 设备当前连接的 Wi-Fi 的 name
             * </pre>
             *
             * @return The ssid.
             */
            public String getSsid() {
                Object ref = ssid_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    ssid_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * 设备当前连接的 Wi-Fi 的 name
             * </pre>
             *
             * @return The bytes for ssid.
             */
            public ByteString
            getSsidBytes() {
                Object ref = ssid_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    ssid_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             * 设备当前连接的 Wi-Fi 的 name
             * </pre>
             *
             * @param value The ssid to set.
             * @return This builder for chaining.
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

            /**
             * <pre>
             * 设备当前连接的 Wi-Fi 的 name
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearSsid() {

                ssid_ = getDefaultInstance().getSsid();
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 设备当前连接的 Wi-Fi 的 name
             * </pre>
             *
             * @param value The bytes for ssid to set.
             * @return This builder for chaining.
             */
            public Builder setSsidBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                ssid_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 当前 IP 地址
             * </pre>
             *
             * @return The localIp.
             */
            public String getLocalIp() {
                Object ref = localIp_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    localIp_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * 当前 IP 地址
             * </pre>
             *
             * @return The bytes for localIp.
             */
            public ByteString
            getLocalIpBytes() {
                Object ref = localIp_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    localIp_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             * 当前 IP 地址
             * </pre>
             *
             * @param value The localIp to set.
             * @return This builder for chaining.
             */
            public Builder setLocalIp(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                localIp_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 当前 IP 地址
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearLocalIp() {

                localIp_ = getDefaultInstance().getLocalIp();
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 当前 IP 地址
             * </pre>
             *
             * @param value The bytes for localIp to set.
             * @return This builder for chaining.
             */
            public Builder setLocalIpBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                localIp_ = value;
                onChanged();
                return this;
            }

            /**
             * @return Whether the carrier field is set.
             */
            public boolean hasCarrier() {
                // True as soon as a nested builder exists, even if nothing was set through it;
                // calling getCarrierBuilder() alone makes this return true.
                return carrierBuilder_ != null || carrier_ != null;
            }

            /**
             * @return The carrier.
             */
            public Carrier getCarrier() {
                // Without a nested builder, an unset carrier reads as the default instance, never
                // null; use hasCarrier() to tell the two apart.
                if (carrierBuilder_ == null) {
                    return carrier_ == null ? Carrier.getDefaultInstance() : carrier_;
                } else {
                    // Once the nested builder exists, carrier_ is null, so the value has to come
                    // from carrierBuilder_.
                    return carrierBuilder_.getMessage();
                }
            }

            public Builder setCarrier(Carrier value) {
                // The null check applies only in this branch; when a nested builder exists the
                // value is handed to it as is.
                if (carrierBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    // Stored by reference, replacing any earlier carrier rather than merging with
                    // it.
                    carrier_ = value;
                    onChanged();
                } else {
                    // The value goes to the nested builder, because carrier_ stays null while that
                    // builder exists.
                    carrierBuilder_.setMessage(value);
                }

                return this;
            }

            public Builder setCarrier(
                    Carrier.Builder builderForValue) {
                if (carrierBuilder_ == null) {
                    // The passed builder is built at once; later changes to it do not reach this
                    // Device builder.
                    carrier_ = builderForValue.build();
                    onChanged();
                } else {
                    carrierBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public Builder mergeCarrier(Carrier value) {
                // Merging only combines with an existing value; with nothing set, the value is
                // simply taken over.
                if (carrierBuilder_ == null) {
                    if (carrier_ != null) {
                        // Builds a new Carrier from the old one with value merged on top, so the
                        // Carrier stored before is not changed.
                        carrier_ =
                                Carrier.newBuilder(carrier_).mergeFrom(value).buildPartial();
                    } else {
                        // With no earlier carrier there is nothing to merge, so the argument
                        // becomes the field value, null included.
                        carrier_ = value;
                    }
                    onChanged();
                } else {
                    // With a nested builder present, merging is left to it, because carrier_ is
                    // null in that state.
                    carrierBuilder_.mergeFrom(value);
                }

                return this;
            }

            public Builder clearCarrier() {
                // Both branches end with carrier_ null and no nested builder, which is the state
                // where hasCarrier() returns false.
                if (carrierBuilder_ == null) {
                    carrier_ = null;
                    onChanged();
                } else {
                    carrier_ = null;
                    // Dropping the nested builder also drops any changes made through
                    // getCarrierBuilder(); earlier references to that builder no longer affect
                    // this Device builder.
                    carrierBuilder_ = null;
                }

                return this;
            }

            public Carrier.Builder getCarrierBuilder() {

                // Notifies before the nested builder is created or returned, because edits through
                // that builder happen after this method returns.
                onChanged();
                // Forces the switch to nested-builder mode, so after this call carrier_ is null
                // and hasCarrier() is true.
                return getCarrierFieldBuilder().getBuilder();
            }

            public CarrierOrBuilder getCarrierOrBuilder() {
                // Prefers the nested builder when present, since it then holds the current value
                // and carrier_ is null.
                if (carrierBuilder_ != null) {
                    return carrierBuilder_.getMessageOrBuilder();
                } else {
                    // Falls back to the default instance so callers never get null, matching
                    // getCarrier().
                    return carrier_ == null ?
                            Carrier.getDefaultInstance() : carrier_;
                }
            }

            /**
             * Lazily creates the nested builder for carrier, moving the current value into it.
             */
            private SingleFieldBuilderV3<
                    Carrier, Carrier.Builder, CarrierOrBuilder>
            getCarrierFieldBuilder() {
                // Created at most once; later calls return the same nested builder until
                // clearCarrier() drops it.
                if (carrierBuilder_ == null) {
                    // Seeded with getCarrier(), so an unset field starts from the default instance
                    // and a set one starts from its current value.
                    carrierBuilder_ = new SingleFieldBuilderV3<Carrier, Carrier.Builder, CarrierOrBuilder>(
                            getCarrier(),
                            getParentForChildren(),
                            isClean());
                    // Cleared after the handover so carrier_ and carrierBuilder_ never both hold a
                    // value; every other carrier method relies on this.
                    carrier_ = null;
                }
                return carrierBuilder_;
            }

            /**
             * <pre>
             * 手机网络
             * </pre>
             *
             * @return The enum numeric value on the wire for network.
             */
            public int getNetworkValue() {
                return network_;
            }

            /**
             * <pre>
             * 手机网络
             * </pre>
             *
             * @param value The enum numeric value on the wire for network to set.
             * @return This builder for chaining.
             */
            public Builder setNetworkValue(int value) {

                // Raw number stored unchecked; getNetwork() returns UNRECOGNIZED for a number with
                // no ConnType constant.
                network_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 手机网络
             * </pre>
             *
             * @return The network.
             */
            public ConnType getNetwork() {
                // A null from valueOf for unknown numbers becomes UNRECOGNIZED; getNetworkValue()
                // still gives the raw number.
                @SuppressWarnings("deprecation")
                ConnType result = ConnType.valueOf(network_);
                return result == null ? ConnType.UNRECOGNIZED : result;
            }

            /**
             * <pre>
             * 手机网络
             * </pre>
             *
             * @param value The network to set.
             * @return This builder for chaining.
             */
            public Builder setNetwork(ConnType value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                network_ = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 手机网络
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearNetwork() {

                // Resets to the builder's starting value of 0.
                network_ = 0;
                onChanged();
                return this;
            }

            /**
             * @return The timezone.
             */
            public String getTimezone() {
                // Same caching as the other text getters: the converted String is written back
                // into timezone_.
                Object ref = timezone_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    timezone_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * @return The bytes for timezone.
             */
            public ByteString
            getTimezoneBytes() {
                Object ref = timezone_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    timezone_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * @param value The timezone to set.
             * @return This builder for chaining.
             */
            public Builder setTimezone(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                timezone_ = value;
                onChanged();
                return this;
            }

            /**
             * @return This builder for chaining.
             */
            public Builder clearTimezone() {

                // Reset from the default instance, as for the other text fields.
                timezone_ = getDefaultInstance().getTimezone();
                onChanged();
                return this;
            }

            /**
             * @param value The bytes for timezone to set.
             * @return This builder for chaining.
             */
            public Builder setTimezoneBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Checked before assignment, so timezone_ stays unchanged if the check throws.
                checkByteStringIsUtf8(value);

                timezone_ = value;
                onChanged();
                return this;
            }

            /**
             * @return The jailbreak.
             */
            public boolean getJailbreak() {
                return jailbreak_;
            }

            /**
             * @param value The jailbreak to set.
             * @return This builder for chaining.
             */
            public Builder setJailbreak(boolean value) {

                // Plain flag with no unset state; false means either cleared or never set.
                jailbreak_ = value;
                onChanged();
                return this;
            }

            /**
             * @return This builder for chaining.
             */
            public Builder clearJailbreak() {

                jailbreak_ = false;
                onChanged();
                return this;
            }

            /**
             * @return The powerOnTime.
             */
            public int getPowerOnTime() {
                return powerOnTime_;
            }

            /**
             * @param value The powerOnTime to set.
             * @return This builder for chaining.
             */
            public Builder setPowerOnTime(int value) {

                // Accepted without range check; the unit is not fixed by this builder.
                powerOnTime_ = value;
                onChanged();
                return this;
            }

            /**
             * @return This builder for chaining.
             */
            public Builder clearPowerOnTime() {

                // 0 is also the starting value, so clearing cannot be told apart from never
                // setting.
                powerOnTime_ = 0;
                onChanged();
                return this;
            }

            /**
             * @return The sysCompilingTime.
             */
            public int getSysCompilingTime() {
                return sysCompilingTime_;
            }

            /**
             * @param value The sysCompilingTime to set.
             * @return This builder for chaining.
             */
            public Builder setSysCompilingTime(int value) {

                // Any int is accepted without a range check, like powerOnTime.
                sysCompilingTime_ = value;
                onChanged();
                return this;
            }

            /**
             * @return This builder for chaining.
             */
            public Builder clearSysCompilingTime() {

                sysCompilingTime_ = 0;
                onChanged();
                return this;
            }

            /**
             * @return Whether the geo field is set.
             */
            public boolean hasGeo() {
                // Same rule as hasCarrier(): an existing nested geo builder counts as set,
                // whatever its contents.
                return geoBuilder_ != null || geo_ != null;
            }

            /**
             * An unset field reads as Geo.getDefaultInstance(), never null.
             */
            @Override
            public Geo getGeo() {
                if (geoBuilder_ == null) {
                    return geo_ == null ? Geo.getDefaultInstance() : geo_;
                } else {
                    return geoBuilder_.getMessage();
                }
            }

            /**
             * Null is rejected only while no nested builder exists. Otherwise value goes straight
             * to geoBuilder_.
             */
            public Builder setGeo(Geo value) {
                if (geoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    geo_ = value;
                    onChanged();
                } else {
                    geoBuilder_.setMessage(value);
                }
                return this;
            }

            /**
             * builderForValue is built at call time and the result is stored. A null argument
             * fails with NullPointerException at the build() call.
             */
            public Builder setGeo(
                    Geo.Builder builderForValue) {
                if (geoBuilder_ == null) {
                    geo_ = builderForValue.build();
                    onChanged();
                } else {
                    geoBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * When a value already exists, the two are combined into a new Geo through
             * buildPartial, so a result that is not fully initialized is still accepted. When no
             * value exists, value is stored as given.
             */
            public Builder mergeGeo(Geo value) {
                if (geoBuilder_ == null) {
                    if (geo_ != null) {
                        geo_ =
                                Geo.newBuilder(geo_).mergeFrom(value).buildPartial();
                    } else {
                        geo_ = value;
                    }
                    onChanged();
                } else {
                    geoBuilder_.mergeFrom(value);
                }
                return this;
            }

            /**
             * Once a nested builder exists it is dropped entirely, so a builder handed out earlier
             * by getGeoBuilder no longer feeds this field.
             */
            public Builder clearGeo() {
                if (geoBuilder_ == null) {
                    geo_ = null;
                    onChanged();
                } else {
                    geo_ = null;
                    geoBuilder_ = null;
                }
                return this;
            }

            /**
             * Forces the switch to the nested-builder state. From then on getGeo reads through
             * geoBuilder_.
             */
            public Geo.Builder getGeoBuilder() {

                onChanged();
                return getGeoFieldBuilder().getBuilder();
            }

            /**
             * Reads through geoBuilder_ when it exists. Otherwise it returns the stored value or
             * the default instance.
             */
            @Override
            public GeoOrBuilder getGeoOrBuilder() {
                if (geoBuilder_ != null) {
                    return geoBuilder_.getMessageOrBuilder();
                } else {
                    return geo_ == null ?
                            Geo.getDefaultInstance() : geo_;
                }
            }

            // Creates the nested field builder on first use and hands the current value over to it.
            private SingleFieldBuilderV3<Geo, Geo.Builder, GeoOrBuilder>
            getGeoFieldBuilder() {
                if (geoBuilder_ == null) {
                    geoBuilder_ = new SingleFieldBuilderV3<>(
                            getGeo(),
                            getParentForChildren(),
                            isClean());
                    // Cleared so the value is not held in two places at once.
                    geo_ = null;
                }
                return geoBuilder_;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFieldsProto3(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            /**
             * No field is required, so this always returns true.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * The cast to T is erased at run time, so this throws any Throwable, checked or not,
             * without declaring it.
             */
            private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        /**
         * Protobuf type {@code shared.Device.Carrier}
         *
         * <pre>
         * 电话运营商
         * </pre>
         */
        public static final class Carrier extends
                GeneratedMessageV3 implements CarrierOrBuilder {

            private static final long serialVersionUID = 0L;

            private Carrier(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
            }

            private Carrier() {
                name_ =

                        "";
                type_ = 0;
            }

            @Override
            public final UnknownFieldSet
            getUnknownFields() {
                return this.unknownFields;
            }

            /**
             * Reads tags until tag 0 or until an unknown field reports that reading should stop.
             * Fields start from the private constructor's defaults, so absent fields stay "" and
             * 0. A null registry is rejected before any input is read.
             */
            private Carrier(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                this();
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }

                UnknownFieldSet.Builder unknownFields =
                        UnknownFieldSet.newBuilder();
                try {
                    boolean done = false;
                    while (!done) {
                        // Under the protobuf wire format, tag 0 marks the end of input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Any other tag is kept in unknownFields, so writeTo emits it again
                            // after the known fields.
                            default: {
                                if (!parseUnknownFieldProto3(
                                        input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the
                            // length-delimited name.
                            case 10: {
                                java.lang.String s = input.readStringRequireUtf8();

                                name_ = s;
                                break;
                            }
                            // Tag 16 is field 2 with wire type 0 (2 << 3 | 0). The raw number is
                            // stored even when no CarrierType constant matches it.
                            case 16: {
                                int rawValue = input.readEnum();

                                type_ = rawValue;
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // This instance is passed to the exception before it is rethrown.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    // Any other I/O failure is wrapped in bl, so this constructor only ever throws
                    // bl.
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                } finally {
                    // This runs on success and on failure, so the unknown fields read so far are
                    // always attached to this instance.
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                }
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return Base.internal_static_shared_Device_Carrier_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return Base.internal_static_shared_Device_Carrier_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Carrier.class, Carrier.Builder.class);
            }

            public static final int NAME_FIELD_NUMBER = 1;

            /**
             * Holds either a String or a ByteString value. Each accessor converts to the form it returns
             * and caches that form here. Volatile makes the cached swap visible across threads,
             * and both forms stand for the same text.
             */
            private volatile java.lang.Object name_;

            /**
             * Converts the stored ByteString form once and keeps the String, so later calls skip the
             * conversion.
             */
            @Override
            public String getName() {
                java.lang.Object ref = name_;
                if (ref instanceof String) {
                    return (String) ref;
                } else {
                    ByteString bs =
                            (ByteString) ref;
                    java.lang.String s = bs.toStringUtf8();
                    name_ = s;
                    return s;
                }
            }

            /**
             * Caches the conversion in the other direction, so repeated calls reuse one ByteString value.
             */
            @Override
            public ByteString
            getNameBytes() {
                java.lang.Object ref = name_;
                if (ref instanceof java.lang.String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (java.lang.String) ref);
                    name_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public static final int TYPE_FIELD_NUMBER = 2;

            private int type_;

            /**
             * Returns the raw stored number, including numbers with no CarrierType constant.
             */
            @Override
            public int getTypeValue() {
                return type_;
            }

            /**
             * Numbers that CarrierType.valueOf does not map come back as UNRECOGNIZED, never null.
             * getTypeValue still gives the raw number.
             */
            @Override
            public CarrierType getType() {
                @SuppressWarnings("deprecation")
                CarrierType result = CarrierType.valueOf(type_);
                return result == null ? CarrierType.UNRECOGNIZED : result;
            }

            /**
             * -1 means not yet computed and 1 means initialized.
             */
            private byte memoizedIsInitialized = -1;

            @Override
            public final boolean isInitialized() {
                byte isInitialized = memoizedIsInitialized;
                if (isInitialized == 1) return true;
                if (isInitialized == 0) return false;

                // No field is required, so the answer is always true and is cached on the first
                // call.
                memoizedIsInitialized = 1;
                return true;
            }

            /**
             * Fields equal to their defaults are skipped, following proto3 rules, and unknown
             * fields are written last. getSerializedSize must skip exactly the same fields, or the
             * computed size will not match the bytes written.
             */
            @Override
            public void writeTo(CodedOutputStream output)
                    throws IOException {
                if (!getNameBytes().isEmpty()) {
                    GeneratedMessageV3.writeString(output, 1, name_);
                }
                if (type_ != CarrierType.CaUnknow.getNumber()) {
                    output.writeEnum(2, type_);
                }
                unknownFields.writeTo(output);
            }

            /**
             * A memoizedSize of -1 means not yet computed. Caching the result is sound only
             * because a built message is not changed afterwards.
             */
            @Override
            public int getSerializedSize() {
                int size = memoizedSize;
                if (size != -1) return size;

                size = 0;
                if (!getNameBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(1, name_);
                }
                if (type_ != CarrierType.CaUnknow.getNumber()) {
                    size += CodedOutputStream
                            .computeEnumSize(2, type_);
                }
                size += unknownFields.getSerializedSize();
                memoizedSize = size;
                return size;
            }

            /**
             * Arguments that are not a Carrier fall back to super.equals. Names are compared
             * through getName, so an instance holding the String form equals one holding the s
             * form of the same text.
             */
            @Override
            public boolean equals(final java.lang.Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof Carrier)) {
                    return super.equals(obj);
                }
                Carrier other = (Carrier) obj;

                boolean result = true;
                result = result && getName()
                        .equals(other.getName());
                result = result && type_ == other.type_;
                result = result && unknownFields.equals(other.unknownFields);
                return result;
            }

            /**
             * The hash is cached in memoizedHashCode, with 0 meaning not yet computed, so a hash
             * that works out to 0 is recomputed on every call. Each field is mixed in after its
             * field number, so equal values in different fields still hash apart. For example, the
             * first step gives 19 * 41 = 779 plus the descriptor's hash.
             */
            @Override
            public int hashCode() {
                if (memoizedHashCode != 0) {
                    return memoizedHashCode;
                }
                int hash = 41;
                hash = (19 * hash) + getDescriptor().hashCode();
                hash = (37 * hash) + NAME_FIELD_NUMBER;
                hash = (53 * hash) + getName().hashCode();
                hash = (37 * hash) + TYPE_FIELD_NUMBER;
                hash = (53 * hash) + type_;
                hash = (29 * hash) + unknownFields.hashCode();
                memoizedHashCode = hash;
                return hash;
            }

            public static Carrier parseFrom(
                    ByteBuffer data)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static Carrier parseFrom(
                    ByteBuffer data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static Carrier parseFrom(
                    ByteString data)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static Carrier parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static Carrier parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static Carrier parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static Carrier parseFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static Carrier parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static Carrier parseDelimitedFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
            }

            public static Carrier parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }

            public static Carrier parseFrom(CodedInputStream input)
                    throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static Carrier parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            @Override
            public Builder newBuilderForType() {
                return newBuilder();
            }

            /**
             * DEFAULT_INSTANCE.toBuilder() takes the plain new Builder() branch, so the builder
             * starts from "" and 0.
             */
            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            /**
             * Copies the prototype's non-default fields into a fresh builder, following the rules
             * of mergeFrom(Carrier).
             */
            public static Builder newBuilder(
                    Carrier prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            /**
             * The merge is skipped for the default instance because it has nothing to copy.
             */
            @Override
            public Builder toBuilder() {
                return this == DEFAULT_INSTANCE
                        ? new Builder() : new Builder().mergeFrom(this);
            }

            @Override
            protected Builder newBuilderForType(
                    GeneratedMessageV3.BuilderParent parent) {
                Builder builder = new Builder(parent);
                return builder;
            }

            private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                throw (T) thrown;
            }

            /**
             * Protobuf type {@code shared.Device.Carrier}
             *
             * <pre>
             * 电话运营商
             * </pre>
             */
            public static final class Builder extends
                    GeneratedMessageV3.Builder<Builder> implements
                    CarrierOrBuilder {

                public static final Descriptors.Descriptor
                getDescriptor() {
                    return Base.internal_static_shared_Device_Carrier_descriptor;
                }

                @Override
                protected GeneratedMessageV3.FieldAccessorTable
                internalGetFieldAccessorTable() {
                    return Base.internal_static_shared_Device_Carrier_fieldAccessorTable
                            .ensureFieldAccessorsInitialized(
                                    Carrier.class, Carrier.Builder.class);
                }

                private Builder() {
                    maybeForceBuilderInitialization();
                }

                private Builder(
                        GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    maybeForceBuilderInitialization();
                }

                private void maybeForceBuilderInitialization() {
                    if (Carrier.alwaysUseFieldBuilders) {
                    }
                }

                /**
                 * Resets to the same values the private Carrier() constructor sets.
                 */
                @Override
                public Builder clear() {
                    super.clear();
                    name_ = "";

                    type_ = 0;

                    return this;
                }

                @Override
                public Descriptors.Descriptor
                getDescriptorForType() {
                    return Base.internal_static_shared_Device_Carrier_descriptor;
                }

                @Override
                public Carrier getDefaultInstanceForType() {
                    return Carrier.getDefaultInstance();
                }

                /**
                 * Carrier.isInitialized always returns true, so build never throws here and
                 * returns what buildPartial returns.
                 */
                @Override
                public Carrier build() {
                    Carrier result = buildPartial();
                    if (!result.isInitialized()) {
                        throw newUninitializedMessageException(result);
                    }
                    return result;
                }

                /**
                 * Copies name_ in whichever form it currently holds, String or ByteString.
                 */
                @Override
                public Carrier buildPartial() {
                    Carrier result = new Carrier(this);
                    result.name_ = name_;
                    result.type_ = type_;
                    onBuilt();
                    return result;
                }

                @Override
                public Builder clone() {
                    return super.clone();
                }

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
                        int index,
                        Object value) {
                    return super.setRepeatedField(field, index, value);
                }

                @Override
                public Builder addRepeatedField(
                        Descriptors.FieldDescriptor field,
                        Object value) {
                    return super.addRepeatedField(field, value);
                }

                /**
                 * Carrier arguments take the typed path below. Anything else goes through the
                 * superclass merge.
                 */
                @Override
                public Builder mergeFrom(Message other) {
                    if (other instanceof Carrier) {
                        return mergeFrom((Carrier) other);
                    } else {
                        super.mergeFrom(other);
                        return this;
                    }
                }

                /**
                 * Follows proto3 merge rules: only fields that differ from their defaults
                 * overwrite, so an empty name or a type of 0 in other leaves this builder's value
                 * unchanged. Merging the default instance returns at once without calling
                 * onChanged. Unknown fields are merged, not replaced.
                 */
                public Builder mergeFrom(Carrier other) {
                    if (other == Carrier.getDefaultInstance()) return this;
                    if (!other.getName().isEmpty()) {
                        // Takes other's stored form as it is, with no conversion between String
                        // and s.
                        name_ = other.name_;
                        onChanged();
                    }
                    if (other.type_ != 0) {
                        setTypeValue(other.getTypeValue());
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
                 * Whatever Carrier the parse yields, including one taken from the exception, is
                 * merged in the finally block before any exception leaves. Fields read before a
                 * failure therefore stay in this builder.
                 */
                @Override
                public Builder mergeFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    Carrier parsedMessage = null;
                    try {
                        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (Carrier) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                }

                private java.lang.Object name_ = "";

                @Override
                public String getName() {
                    java.lang.Object ref = name_;
                    if (!(ref instanceof java.lang.String)) {
                        ByteString bs =
                                (ByteString) ref;
                        java.lang.String s = bs.toStringUtf8();
                        name_ = s;
                        return s;
                    } else {
                        return (java.lang.String) ref;
                    }
                }

                @Override
                public ByteString
                getNameBytes() {
                    java.lang.Object ref = name_;
                    if (ref instanceof String) {
                        ByteString b =
                                ByteString.copyFromUtf8(
                                        (java.lang.String) ref);
                        name_ = b;
                        return b;
                    } else {
                        return (ByteString) ref;
                    }
                }

                /**
                 * Null is rejected. The String is stored as given and converted only when the s
                 * form is asked for.
                 */
                public Builder setName(
                        String value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    name_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * Resets to the default instance's name, which the private constructor sets to "".
                 */
                public Builder clearName() {

                    name_ = getDefaultInstance().getName();
                    onChanged();
                    return this;
                }

                /**
                 * A value that fails checkByteStringIsUtf8 is rejected before name_ changes.
                 */
                public Builder setNameBytes(
                        ByteString value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    checkByteStringIsUtf8(value);

                    name_ = value;
                    onChanged();
                    return this;
                }

                private int type_ = 0;

                @Override
                public int getTypeValue() {
                    return type_;
                }

                /**
                 * Accepts any int with no range check. A number with no CarrierType constant is
                 * kept and later reads back as UNRECOGNIZED through getType.
                 */
                public Builder setTypeValue(int value) {
                    type_ = value;
                    onChanged();
                    return this;
                }

                @Override
                public CarrierType getType() {
                    @SuppressWarnings("deprecation")
                    CarrierType result = CarrierType.valueOf(type_);
                    return result == null ? CarrierType.UNRECOGNIZED : result;
                }

                public Builder setType(CarrierType value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    type_ = value.getNumber();
                    onChanged();
                    return this;
                }

                public Builder clearType() {

                    type_ = 0;
                    onChanged();
                    return this;
                }

                @Override
                public final Builder setUnknownFields(
                        final UnknownFieldSet unknownFields) {
                    return super.setUnknownFieldsProto3(unknownFields);
                }

                @Override
                public final Builder mergeUnknownFields(
                        final UnknownFieldSet unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }

                private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                    throw (T) thrown;
                }
                // @@protoc_insertion_point(builder_scope:shared.Device.Carrier)

            }

            /**
             * This is the shared default built by the private constructor. toBuilder and mergeFrom
             * compare against it by identity, not by equals.
             */
            private static final Carrier DEFAULT_INSTANCE;

            static {
                DEFAULT_INSTANCE = new Carrier();
            }

            public static Carrier getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private static final Parser<Carrier>
                    PARSER = new AbstractParser<Carrier>() {
                @Override
                public Carrier parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new Carrier(input, extensionRegistry);
                }
            };

            public static Parser<Carrier> parser() {
                return PARSER;
            }

            @Override
            public Parser<Carrier> getParserForType() {
                return PARSER;
            }

            @Override
            public Carrier getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @java.lang.Override
            @SuppressWarnings({"unused"})
            protected java.lang.Object newInstance(
                UnusedPrivateParameter unused) {
              return new Carrier();
            }
        }

        /**
         * <pre>
         * 网络连接类型
         * </pre>
         * <p>
         * Protobuf enum {@code shared.Device.ConnType}
         */
        public enum ConnType
                implements
                ProtocolMessageEnum {
            /**
             * <code>CoUnknow = 0;</code>
             */
            CoUnknow(0),
            /**
             * <code>Wifi = 1;</code>
             */
            Wifi(1),
            /**
             * <code>N_2G = 2;</code>
             */
            N_2G(2),
            /**
             * <code>N_3G = 3;</code>
             */
            N_3G(3),
            /**
             * <code>N_4G = 4;</code>
             */
            N_4G(4),
            /**
             * <code>N_5G = 5;</code>
             */
            N_5G(5),
            /**
             * <code>CoOther = 99;</code>
             */
            CoOther(99),
            /**
             * Stands for wire numbers that have no constant here. It has no number of its own.
             */
            UNRECOGNIZED(-1),
            ;

            /**
             * <code>CoUnknow = 0;</code>
             */
            public static final int CoUnknow_VALUE = 0;
            /**
             * <code>Wifi = 1;</code>
             */
            public static final int Wifi_VALUE = 1;
            /**
             * <code>N_2G = 2;</code>
             */
            public static final int N_2G_VALUE = 2;
            /**
             * <code>N_3G = 3;</code>
             */
            public static final int N_3G_VALUE = 3;
            /**
             * <code>N_4G = 4;</code>
             */
            public static final int N_4G_VALUE = 4;
            /**
             * <code>N_5G = 5;</code>
             */
            public static final int N_5G_VALUE = 5;
            /**
             * <code>CoOther = 99;</code>
             */
            public static final int CoOther_VALUE = 99;

            /**
             * Throws for UNRECOGNIZED, so callers must rule that constant out before asking for a
             * number.
             */
            @Override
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
            public static ConnType valueOf(int value) {
                return forNumber(value);
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             */
            public static ConnType forNumber(int value) {
                // Returns null, not UNRECOGNIZED, for numbers with no constant, for example 6 or
                // 100. Of the mapped numbers, only 99 lies outside 0 to 5.
                switch (value) {
                    case 0:
                        return CoUnknow;
                    case 1:
                        return Wifi;
                    case 2:
                        return N_2G;
                    case 3:
                        return N_3G;
                    case 4:
                        return N_4G;
                    case 5:
                        return N_5G;
                    case 99:
                        return CoOther;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<ConnType>
            internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Delegates to forNumber, so it also returns null for unmapped numbers.
             */
            private static final Internal.EnumLiteMap<ConnType> internalValueMap =
                    new Internal.EnumLiteMap<ConnType>() {
                        @Override
                        public ConnType findValueByNumber(int number) {
                            return ConnType.forNumber(number);
                        }
                    };

            /**
             * The lookup uses ordinal(), so reordering the constants changes which entry is
             * returned.
             */
            @Override
            public final Descriptors.EnumValueDescriptor
            getValueDescriptor() {
                return getDescriptor().getValues().get(ordinal());
            }

            @Override
            public final Descriptors.EnumDescriptor
            getDescriptorForType() {
                return getDescriptor();
            }

            /**
             * Index 3 is fixed, so it must follow any reordering of what
             * Device.getDescriptor().l() returns.
             */
            public static final Descriptors.EnumDescriptor
            getDescriptor() {
                return Device.getDescriptor().getEnumTypes().get(3);
            }

            /**
             * values() returns a new array on every call, so the array is built once and kept.
             */
            private static final ConnType[] VALUES = values();

            /**
             * A descriptor that belongs to another enum type is rejected. -1 maps to UNRECOGNIZED,
             * and any other value indexes VALUES in declaration order.
             */
            public static ConnType valueOf(
                    Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");
                }
                if (desc.getIndex() == -1) {
                    return UNRECOGNIZED;
                }
                return VALUES[desc.getIndex()];
            }

            private final int value;

            private ConnType(int value) {
                this.value = value;
            }

            // @@protoc_insertion_point(enum_scope:shared.Device.ConnType)
        }

        @java.lang.Override
        @SuppressWarnings({"unused"})
        protected java.lang.Object newInstance(
            UnusedPrivateParameter unused) {
          return new Device();
        }

        /**
         * Protobuf enum {@code shared.Device.Orientation}
         */
        public enum Orientation
            implements com.google.protobuf.ProtocolMessageEnum {
          /**
           * <code>OrUnknow = 0;</code>
           */
          OrUnknow(0),
          /**
           * <code>Portrait = 1;</code>
           */
          Portrait(1),
          /**
           * <code>Landscape = 2;</code>
           */
          Landscape(2),
          UNRECOGNIZED(-1),
          ;

          /**
           * <code>OrUnknow = 0;</code>
           */
          public static final int OrUnknow_VALUE = 0;
          /**
           * <code>Portrait = 1;</code>
           */
          public static final int Portrait_VALUE = 1;
          /**
           * <code>Landscape = 2;</code>
           */
          public static final int Landscape_VALUE = 2;

          public final int getNumber() {
            if (this == UNRECOGNIZED) {
              throw new java.lang.IllegalArgumentException(
                  "Can't get the number of an unknown enum value.");
            }
            return value;
          }

          /**
           * @param value The numeric wire value of the corresponding enum entry.
           * @return The enum associated with the given numeric wire value.
           * @deprecated Use {@link #forNumber(int)} instead.
           */
          @java.lang.Deprecated
          public static Orientation valueOf(int value) {
            return forNumber(value);
          }

          /**
           * @param value The numeric wire value of the corresponding enum entry.
           * @return The enum associated with the given numeric wire value.
           */
          public static Orientation forNumber(int value) {
            switch (value) {
              case 0: return OrUnknow;
              case 1: return Portrait;
              case 2: return Landscape;
              default: return null;
            }
          }

          public static com.google.protobuf.Internal.EnumLiteMap<Orientation>
              internalGetValueMap() {
            return internalValueMap;
          }
          private static final com.google.protobuf.Internal.EnumLiteMap<
              Orientation> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<Orientation>() {
                  public Orientation findValueByNumber(int number) {
                    return Orientation.forNumber(number);
                  }
                };

          public final com.google.protobuf.Descriptors.EnumValueDescriptor
              getValueDescriptor() {
            if (this == UNRECOGNIZED) {
              throw new java.lang.IllegalStateException(
                  "Can't get the descriptor of an unrecognized enum value.");
            }
            return getDescriptor().getValues().get(ordinal());
          }
          public final com.google.protobuf.Descriptors.EnumDescriptor
              getDescriptorForType() {
            return getDescriptor();
          }
          public static final com.google.protobuf.Descriptors.EnumDescriptor
              getDescriptor() {
            return com.renvozo.openad.data.bean.pb.Base.Device.getDescriptor().getEnumTypes().get(0);
          }

          private static final Orientation[] VALUES = values();

          public static Orientation valueOf(
              com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
              throw new java.lang.IllegalArgumentException(
                "EnumValueDescriptor is not for this type.");
            }
            if (desc.getIndex() == -1) {
              return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
          }

          private final int value;

          private Orientation(int value) {
            this.value = value;
          }

          // @@protoc_insertion_point(enum_scope:shared.Device.Orientation)
        }

        /**
         * Protobuf enum {@code shared.Device.OsType}
         */
        public enum OsType
            implements com.google.protobuf.ProtocolMessageEnum {
          /**
           * <code>OTUnknow = 0;</code>
           */
          OTUnknow(0),
          /**
           * <code>Android = 1;</code>
           */
          Android(1),
          /**
           * <code>iOS = 2;</code>
           */
          iOS(2),
          /**
           * <code>Windows = 3;</code>
           */
          Windows(3),
          /**
           * <code>OTOther = 99;</code>
           */
          OTOther(99),
          UNRECOGNIZED(-1),
          ;

          /**
           * <code>OTUnknow = 0;</code>
           */
          public static final int OTUnknow_VALUE = 0;
          /**
           * <code>Android = 1;</code>
           */
          public static final int Android_VALUE = 1;
          /**
           * <code>iOS = 2;</code>
           */
          public static final int iOS_VALUE = 2;
          /**
           * <code>Windows = 3;</code>
           */
          public static final int Windows_VALUE = 3;
          /**
           * <code>OTOther = 99;</code>
           */
          public static final int OTOther_VALUE = 99;

          public final int getNumber() {
            if (this == UNRECOGNIZED) {
              throw new java.lang.IllegalArgumentException(
                  "Can't get the number of an unknown enum value.");
            }
            return value;
          }

          /**
           * @param value The numeric wire value of the corresponding enum entry.
           * @return The enum associated with the given numeric wire value.
           * @deprecated Use {@link #forNumber(int)} instead.
           */
          @java.lang.Deprecated
          public static OsType valueOf(int value) {
            return forNumber(value);
          }

          /**
           * @param value The numeric wire value of the corresponding enum entry.
           * @return The enum associated with the given numeric wire value.
           */
          public static OsType forNumber(int value) {
            switch (value) {
              case 0: return OTUnknow;
              case 1: return Android;
              case 2: return iOS;
              case 3: return Windows;
              case 99: return OTOther;
              default: return null;
            }
          }

          public static com.google.protobuf.Internal.EnumLiteMap<OsType>
              internalGetValueMap() {
            return internalValueMap;
          }
          private static final com.google.protobuf.Internal.EnumLiteMap<
              OsType> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<OsType>() {
                  public OsType findValueByNumber(int number) {
                    return OsType.forNumber(number);
                  }
                };

          public final com.google.protobuf.Descriptors.EnumValueDescriptor
              getValueDescriptor() {
            if (this == UNRECOGNIZED) {
              throw new java.lang.IllegalStateException(
                  "Can't get the descriptor of an unrecognized enum value.");
            }
            return getDescriptor().getValues().get(ordinal());
          }
          public final com.google.protobuf.Descriptors.EnumDescriptor
              getDescriptorForType() {
            return getDescriptor();
          }
          public static final com.google.protobuf.Descriptors.EnumDescriptor
              getDescriptor() {
            return com.renvozo.openad.data.bean.pb.Base.Device.getDescriptor().getEnumTypes().get(1);
          }

          private static final OsType[] VALUES = values();

          public static OsType valueOf(
              com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
              throw new java.lang.IllegalArgumentException(
                "EnumValueDescriptor is not for this type.");
            }
            if (desc.getIndex() == -1) {
              return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
          }

          private final int value;

          private OsType(int value) {
            this.value = value;
          }

          // @@protoc_insertion_point(enum_scope:shared.Device.OsType)
        }

        /**
         * Protobuf enum {@code shared.Device.CarrierType}
         */
        public enum CarrierType
            implements com.google.protobuf.ProtocolMessageEnum {
          /**
           * <code>CaUnknow = 0;</code>
           */
          CaUnknow(0),
          /**
           * <code>CMCC = 1;</code>
           */
          CMCC(1),
          /**
           * <code>CUCC = 2;</code>
           */
          CUCC(2),
          /**
           * <code>CTCC = 3;</code>
           */
          CTCC(3),
          /**
           * <code>CaOther = 99;</code>
           */
          CaOther(99),
          UNRECOGNIZED(-1),
          ;

          /**
           * <code>CaUnknow = 0;</code>
           */
          public static final int CaUnknow_VALUE = 0;
          /**
           * <code>CMCC = 1;</code>
           */
          public static final int CMCC_VALUE = 1;
          /**
           * <code>CUCC = 2;</code>
           */
          public static final int CUCC_VALUE = 2;
          /**
           * <code>CTCC = 3;</code>
           */
          public static final int CTCC_VALUE = 3;
          /**
           * <code>CaOther = 99;</code>
           */
          public static final int CaOther_VALUE = 99;

          public final int getNumber() {
            if (this == UNRECOGNIZED) {
              throw new java.lang.IllegalArgumentException(
                  "Can't get the number of an unknown enum value.");
            }
            return value;
          }

          /**
           * @param value The numeric wire value of the corresponding enum entry.
           * @return The enum associated with the given numeric wire value.
           * @deprecated Use {@link #forNumber(int)} instead.
           */
          @java.lang.Deprecated
          public static CarrierType valueOf(int value) {
            return forNumber(value);
          }

          /**
           * @param value The numeric wire value of the corresponding enum entry.
           * @return The enum associated with the given numeric wire value.
           */
          public static CarrierType forNumber(int value) {
            switch (value) {
              case 0: return CaUnknow;
              case 1: return CMCC;
              case 2: return CUCC;
              case 3: return CTCC;
              case 99: return CaOther;
              default: return null;
            }
          }

          public static com.google.protobuf.Internal.EnumLiteMap<CarrierType>
              internalGetValueMap() {
            return internalValueMap;
          }
          private static final com.google.protobuf.Internal.EnumLiteMap<
              CarrierType> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<CarrierType>() {
                  public CarrierType findValueByNumber(int number) {
                    return CarrierType.forNumber(number);
                  }
                };

          public final com.google.protobuf.Descriptors.EnumValueDescriptor
              getValueDescriptor() {
            if (this == UNRECOGNIZED) {
              throw new java.lang.IllegalStateException(
                  "Can't get the descriptor of an unrecognized enum value.");
            }
            return getDescriptor().getValues().get(ordinal());
          }
          public final com.google.protobuf.Descriptors.EnumDescriptor
              getDescriptorForType() {
            return getDescriptor();
          }
          public static final com.google.protobuf.Descriptors.EnumDescriptor
              getDescriptor() {
            return com.renvozo.openad.data.bean.pb.Base.Device.getDescriptor().getEnumTypes().get(2);
          }

          private static final CarrierType[] VALUES = values();

          public static CarrierType valueOf(
              com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
              throw new java.lang.IllegalArgumentException(
                "EnumValueDescriptor is not for this type.");
            }
            if (desc.getIndex() == -1) {
              return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
          }

          private final int value;

          private CarrierType(int value) {
            this.value = value;
          }

          // @@protoc_insertion_point(enum_scope:shared.Device.CarrierType)
        }

        public static final int ANDROIDID_FIELD_NUMBER = 7;
    }

    public static final class Geo extends GeneratedMessageV3 implements GeoOrBuilder {

        public static final int ACCURACY_FIELD_NUMBER = 3;

        public static final int LATITUDE_FIELD_NUMBER = 1;

        public static final int LONGITUDE_FIELD_NUMBER = 2;

        private static final long serialVersionUID = 0;

        private static final Geo DEFAULT_INSTANCE = new Geo();

        private static final Parser<Geo> PARSER = new AbstractParser<Geo>() {
            public Geo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return new Geo(input, extensionRegistry);
            }
        };

        private volatile Object accuracy_;

        private volatile Object latitude_;

        private volatile Object longitude_;

        private byte memoizedIsInitialized = -1;

        private Geo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * All three fields start as empty strings, which is also what the parsing constructor
         * starts from before reading.
         */
        private Geo() {
            this.latitude_ = "";
            this.longitude_ = "";
            this.accuracy_ = "";
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reads tag by tag until a tag of 0 or an unknown field the skipper refuses. Each known
         * tag packs field number and wire type as (number << 3) | 2, length-delimited: field 1
         * gives 10, field 2 gives 18, field 3 gives 26. A repeated tag overwrites the earlier
         * value, so the last occurrence wins.
         */
        private Geo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this();
            try {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    this.latitude_ = input.readStringRequireUtf8();
                                    break;
                                case 18:
                                    this.longitude_ = input.readStringRequireUtf8();
                                    break;
                                case 26:
                                    this.accuracy_ = input.readStringRequireUtf8();
                                    break;
                                default:
                                    if (!parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e2) {
                            throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                        }
                    } catch (Throwable th) {
                        this.unknownFields = unknownFields.build();
                        makeExtensionsImmutable();
                        throw th;
                    }
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            } catch (Throwable undeclared) {
                // rethrows checked parse errors without declaring them
                throw rethrow$(undeclared);
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Base.internal_static_shared_Geo_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Base.internal_static_shared_Geo_fieldAccessorTable.ensureFieldAccessorsInitialized(Geo.class, Builder.class);
        }

        /**
         * The field may hold either a String or a ByteString value. Each getter converts on first use and
         * stores the converted form, so repeat calls of the same getter skip the work. Alternating
         * between the two getters converts back and forth each time.
         */
        public String getLatitude() {
            Object ref = this.latitude_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.latitude_ = s;
            return s;
        }

        public ByteString getLatitudeBytes() {
            Object ref = this.latitude_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.latitude_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public String getLongitude() {
            Object ref = this.longitude_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.longitude_ = s;
            return s;
        }

        public ByteString getLongitudeBytes() {
            Object ref = this.longitude_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.longitude_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public String getAccuracy() {
            Object ref = this.accuracy_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.accuracy_ = s;
            return s;
        }

        public ByteString getAccuracyBytes() {
            Object ref = this.accuracy_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.accuracy_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        /**
         * The message has no required fields, so the first check stores 1 and every check returns
         * true. The 0 branch is never reached by this code.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        /**
         * Fields go out in field-number order, then unknown fields. A field is written only when
         * its bytes-form test fails; getSerializedSize uses the same test per field, and the two
         * must stay in step or the size will not match the bytes written. Calling the bytes getter
         * first stores that form in the field, so writeString receives it.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!getLatitudeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.latitude_);
            }
            if (!getLongitudeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.longitude_);
            }
            if (!getAccuracyBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.accuracy_);
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * memoizedSize of -1 means not yet computed. The cached total includes unknown fields and
         * is never reset, which holds because the message has no setters.
         */
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!getLatitudeBytes().isEmpty()) {
                size = 0 + GeneratedMessageV3.computeStringSize(1, this.latitude_);
            }
            if (!getLongitudeBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, this.longitude_);
            }
            if (!getAccuracyBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, this.accuracy_);
            }
            this.memoizedSize = size + this.unknownFields.getSerializedSize();
            return this.memoizedSize;
        }

        /**
         * Compares by text through the String getters, so a field stored as a String in one
         * message and as bytes in the other still counts as equal. Unknown fields must match too.
         */
        public boolean equals(Object obj) {
            boolean fieldsEqual = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Geo)) {
                return super.equals(obj);
            }
            Geo other = (Geo) obj;
            boolean result = getLatitude().equals(other.getLatitude());
            result = result && getLongitude().equals(other.getLongitude());
            if (!(result && getAccuracy().equals(other.getAccuracy()))) {
                fieldsEqual = false;
            }
            if (!fieldsEqual || !this.unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        /**
         * A cached value of 0 counts as not computed, so a hash that comes out as exactly 0 is
         * recomputed on every call. Each field adds its field number and then its text's hash, and
         * unknown fields come last. The same String getters are used as in equals, so equal
         * messages hash alike.
         */
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = ((((((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getLatitude().hashCode()) * 37) + 2) * 53) + getLongitude().hashCode()) * 37) + 3) * 53) + getAccuracy().hashCode()) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static Geo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Geo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Geo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Geo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Geo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Geo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Geo parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Geo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Geo parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Geo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Geo parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Geo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Starts from empty and merges the prototype, so only its non-empty fields and unknown
         * fields carry over.
         */
        public static Builder newBuilder(Geo prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * The default instance skips the merge and gets a plain new builder; merging it would copy
         * nothing anyway.
         */
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static Geo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Geo> parser() {
            return PARSER;
        }

        public Parser<Geo> getParserForType() {
            return PARSER;
        }

        public Geo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The unchecked cast lets a checked exception leave a method that declares none. The
         * RuntimeException return type only lets callers write "throw rethrow$(...)" so the
         * compiler sees the path end; the method never returns.
         */
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements GeoOrBuilder {

            private Object latitude_ = "";

            private Object longitude_ = "";

            private Object accuracy_ = "";

            public static final Descriptors.Descriptor getDescriptor() {
                return Base.internal_static_shared_Geo_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Base.internal_static_shared_Geo_fieldAccessorTable.ensureFieldAccessorsInitialized(Geo.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUse = Geo.alwaysUseFieldBuilders;
            }

            public Builder clear() {
                super.clear();
                this.latitude_ = "";
                this.longitude_ = "";
                this.accuracy_ = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return Base.internal_static_shared_Geo_descriptor;
            }

            public Geo getDefaultInstanceForType() {
                return Geo.getDefaultInstance();
            }

            /**
             * Because isInitialized always returns true for Geo, build never throws here.
             */
            public Geo build() {
                Geo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the field references as they are, in either form, so the builder and the
             * message may share one value. A later conversion in either one replaces only its own
             * field.
             */
            public Geo buildPartial() {
                Geo result = new Geo(this);
                result.latitude_ = this.latitude_;
                result.longitude_ = this.longitude_;
                result.accuracy_ = this.accuracy_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * Another Geo takes the field-by-field merge below; any other message goes to the
             * generic merge.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof Geo) {
                    return mergeFrom((Geo) other);
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Only non-empty strings are copied, so an empty field in the source never clears a
             * value already set in the builder. Unknown fields are merged, not replaced.
             */
            public Builder mergeFrom(Geo other) {
                // The default instance has every field empty and no unknown fields, so merging it
                // could change nothing.
                if (other == Geo.getDefaultInstance()) {
                    return this;
                }
                if (!other.getLatitude().isEmpty()) {
                    this.latitude_ = other.latitude_;
                    onChanged();
                }
                if (!other.getLongitude().isEmpty()) {
                    this.longitude_ = other.longitude_;
                    onChanged();
                }
                if (!other.getAccuracy().isEmpty()) {
                    this.accuracy_ = other.accuracy_;
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * If parsing fails partway, the part that was read is merged into this builder before
             * the error is rethrown, so the builder can end up partly updated.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                try {
                    Geo parsedMessage = null;
                    Geo result;
                    try {
                        try {
                            result = Geo.PARSER.parsePartialFrom(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException e) {
                            parsedMessage = (Geo) e.getUnfinishedMessage();
                            throw e.unwrapIOException();
                        }
                    } catch (Throwable th) {
                        // keep whatever was parsed before the failure
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                        throw th;
                    }
                    if (result != null) {
                        mergeFrom(result);
                    }
                    return this;
                } catch (Throwable undeclared) {
                    throw rethrow$(undeclared);
                }
            }

            public String getLatitude() {
                Object ref = this.latitude_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.latitude_ = s;
                    return s;
                }
                return (String) ref;
            }

            public ByteString getLatitudeBytes() {
                Object ref = this.latitude_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.latitude_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            /**
             * Null is rejected; to reset the value, use clearLatitude, which stores the default
             * empty string.
             */
            public Builder setLatitude(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.latitude_ = value;
                onChanged();
                return this;
            }

            public Builder clearLatitude() {
                // The default instance's latitude is the empty string set by the no-argument
                // constructor.
                this.latitude_ = Geo.getDefaultInstance().getLatitude();
                onChanged();
                return this;
            }

            /**
             * Unlike setLatitude, the bytes must pass the UTF-8 check before being stored. A
             * String needs no check.
             */
            public Builder setLatitudeBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                Geo.checkByteStringIsUtf8(value);
                this.latitude_ = value;
                onChanged();
                return this;
            }

            public String getLongitude() {
                Object ref = this.longitude_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.longitude_ = s;
                    return s;
                }
                return (String) ref;
            }

            public ByteString getLongitudeBytes() {
                Object ref = this.longitude_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.longitude_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setLongitude(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.longitude_ = value;
                onChanged();
                return this;
            }

            public Builder clearLongitude() {
                this.longitude_ = Geo.getDefaultInstance().getLongitude();
                onChanged();
                return this;
            }

            public Builder setLongitudeBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                Geo.checkByteStringIsUtf8(value);
                this.longitude_ = value;
                onChanged();
                return this;
            }

            public String getAccuracy() {
                Object ref = this.accuracy_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.accuracy_ = s;
                    return s;
                }
                return (String) ref;
            }

            public ByteString getAccuracyBytes() {
                Object ref = this.accuracy_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.accuracy_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setAccuracy(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.accuracy_ = value;
                onChanged();
                return this;
            }

            public Builder clearAccuracy() {
                this.accuracy_ = Geo.getDefaultInstance().getAccuracy();
                onChanged();
                return this;
            }

            public Builder setAccuracyBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                Geo.checkByteStringIsUtf8(value);
                this.accuracy_ = value;
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFieldsProto3(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            public final boolean isInitialized() {
                return true;
            }

            private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        @java.lang.Override
        @SuppressWarnings({"unused"})
        protected java.lang.Object newInstance(
            UnusedPrivateParameter unused) {
          return new Geo();
        }
    }

    /**
     * Every string field is exposed both as a String and as a ByteString. Both getters read the same
     * stored value.
     */
    public interface AdDataOrBuilder extends MessageOrBuilder {

        String getAdAlogId();

        ByteString getAdAlogIdBytes();

        String getAdEntityType();

        ByteString getAdEntityTypeBytes();

        String getAdIdeaId();

        ByteString getAdIdeaIdBytes();

        String getAdJoinId();

        ByteString getAdJoinIdBytes();

        int getAdCost();

        String getAdId();

        ByteString getAdIdBytes();

        String getAdLoadType();

        ByteString getAdLoadTypeBytes();

        String getAdNetworkId();

        ByteString getAdNetworkIdBytes();

        String getAdOwnerId();

        ByteString getAdOwnerIdBytes();

        String getAdPositionId();

        ByteString getAdPositionIdBytes();

        float getAdScore();

        String getAdStyleId();

        ByteString getAdStyleIdBytes();

        String getAdType();

        ByteString getAdTypeBytes();

        String getChargeType();

        ByteString getChargeTypeBytes();

        String getSaleType();

        ByteString getSaleTypeBytes();
    }

    public static final class AdData extends GeneratedMessageV3 implements AdDataOrBuilder {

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
        private static final Parser<AdData> PARSER;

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

        private byte memoizedIsInitialized = -1;

        private volatile Object saleType_;

        static {
            DEFAULT_INSTANCE = new AdData();
            // DEFAULT_INSTANCE comes from the no-arg constructor. Parsing goes through the stream
            // constructor below.
            PARSER = new AbstractParser<AdData>() {
                public AdData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                    return new AdData(input, extensionRegistry);
                }
            };
        }

        private AdData(GeneratedMessageV3.Builder<?> builder) {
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

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Parses one message from the stream. The no-arg constructor runs first so every field
         * missing from the input keeps its default.
         */
        private AdData(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this();
            try {
                // A null registry is rejected before any input is read.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
                boolean done = false;
                try {
                    while (!done) {
                        // Each tag is the field number shifted left by three with the wire type in
                        // the low three bits. Strings use type 2 (field 1 gives 10, field 15 gives
                        // 122), adScore uses type 5 (7*8+5 = 61) and adCost uses type 0 (9*8 =
                        // 72). A tag of 0 ends the loop.
                        int tag = input.readTag();
                        // A field that repeats in the input is simply overwritten, so the last
                        // occurrence wins.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.adNetworkId_ = input.readStringRequireUtf8();
                                break;
                            case 18:
                                this.adJoinId_ = input.readStringRequireUtf8();
                                break;
                            case 26:
                                this.adStyleId_ = input.readStringRequireUtf8();
                                break;
                            case 34:
                                this.adId_ = input.readStringRequireUtf8();
                                break;
                            case 42:
                                this.adIdeaId_ = input.readStringRequireUtf8();
                                break;
                            case 50:
                                this.adOwnerId_ = input.readStringRequireUtf8();
                                break;
                            case 61:
                                this.adScore_ = input.readFloat();
                                break;
                            case 66:
                                this.adLoadType_ = input.readStringRequireUtf8();
                                break;
                            case 72:
                                this.adCost_ = input.readUInt32();
                                break;
                            case 82:
                                this.adType_ = input.readStringRequireUtf8();
                                break;
                            case 90:
                                this.adEntityType_ = input.readStringRequireUtf8();
                                break;
                            case 98:
                                this.adPositionId_ = input.readStringRequireUtf8();
                                break;
                            case 106:
                                this.adAlogId_ = input.readStringRequireUtf8();
                                break;
                            case 114:
                                this.saleType_ = input.readStringRequireUtf8();
                                break;
                            case 122:
                                this.chargeType_ = input.readStringRequireUtf8();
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
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                }
            } catch (Throwable thrown) {
                throw rethrow$(thrown);
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_shared_AdData_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_shared_AdData_fieldAccessorTable.ensureFieldAccessorsInitialized(AdData.class, Builder.class);
        }

        public String getAdNetworkId() {
            Object ref = this.adNetworkId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.adNetworkId_ = s;
            return s;
        }

        public ByteString getAdNetworkIdBytes() {
            Object ref = this.adNetworkId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.adNetworkId_ = b;
            return b;
        }

        public String getAdJoinId() {
            Object ref = this.adJoinId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.adJoinId_ = s;
            return s;
        }

        public ByteString getAdJoinIdBytes() {
            Object ref = this.adJoinId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.adJoinId_ = b;
            return b;
        }

        public String getAdStyleId() {
            Object ref = this.adStyleId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.adStyleId_ = s;
            return s;
        }

        public ByteString getAdStyleIdBytes() {
            Object ref = this.adStyleId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.adStyleId_ = b;
            return b;
        }

        public String getAdId() {
            Object ref = this.adId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.adId_ = s;
            return s;
        }

        public ByteString getAdIdBytes() {
            Object ref = this.adId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.adId_ = b;
            return b;
        }

        public String getAdIdeaId() {
            Object ref = this.adIdeaId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.adIdeaId_ = s;
            return s;
        }

        public ByteString getAdIdeaIdBytes() {
            Object ref = this.adIdeaId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.adIdeaId_ = b;
            return b;
        }

        public String getAdOwnerId() {
            Object ref = this.adOwnerId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.adOwnerId_ = s;
            return s;
        }

        public ByteString getAdOwnerIdBytes() {
            Object ref = this.adOwnerId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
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
            String s = ((ByteString) ref).toStringUtf8();
            this.adLoadType_ = s;
            return s;
        }

        public ByteString getAdLoadTypeBytes() {
            Object ref = this.adLoadType_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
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
            String s = ((ByteString) ref).toStringUtf8();
            this.adType_ = s;
            return s;
        }

        public ByteString getAdTypeBytes() {
            Object ref = this.adType_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.adType_ = b;
            return b;
        }

        public String getAdEntityType() {
            Object ref = this.adEntityType_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.adEntityType_ = s;
            return s;
        }

        public ByteString getAdEntityTypeBytes() {
            Object ref = this.adEntityType_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.adEntityType_ = b;
            return b;
        }

        public String getAdPositionId() {
            Object ref = this.adPositionId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.adPositionId_ = s;
            return s;
        }

        public ByteString getAdPositionIdBytes() {
            Object ref = this.adPositionId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.adPositionId_ = b;
            return b;
        }

        public String getAdAlogId() {
            Object ref = this.adAlogId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.adAlogId_ = s;
            return s;
        }

        public ByteString getAdAlogIdBytes() {
            Object ref = this.adAlogId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.adAlogId_ = b;
            return b;
        }

        public String getSaleType() {
            Object ref = this.saleType_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.saleType_ = s;
            return s;
        }

        public ByteString getSaleTypeBytes() {
            Object ref = this.saleType_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.saleType_ = b;
            return b;
        }

        public String getChargeType() {
            Object ref = this.chargeType_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.chargeType_ = s;
            return s;
        }

        public ByteString getChargeTypeBytes() {
            Object ref = this.chargeType_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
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
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!getAdNetworkIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.adNetworkId_);
            }
            if (!getAdJoinIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.adJoinId_);
            }
            if (!getAdStyleIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.adStyleId_);
            }
            if (!getAdIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, this.adId_);
            }
            if (!getAdIdeaIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, this.adIdeaId_);
            }
            if (!getAdOwnerIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 6, this.adOwnerId_);
            }
            // -0.0f == 0.0f is true, so a negative zero is not written and parses back as 0.0f.
            // equals compares float bits and would then treat the two as different.
            if (this.adScore_ != 0.0f) {
                output.writeFloat(7, this.adScore_);
            }
            if (!getAdLoadTypeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 8, this.adLoadType_);
            }
            if (this.adCost_ != 0) {
                output.writeUInt32(9, this.adCost_);
            }
            if (!getAdTypeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 10, this.adType_);
            }
            if (!getAdEntityTypeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 11, this.adEntityType_);
            }
            if (!getAdPositionIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 12, this.adPositionId_);
            }
            if (!getAdAlogIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 13, this.adAlogId_);
            }
            if (!getSaleTypeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 14, this.saleType_);
            }
            if (!getChargeTypeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 15, this.chargeType_);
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
            if (!getAdNetworkIdBytes().isEmpty()) {
                size = 0 + GeneratedMessageV3.computeStringSize(1, this.adNetworkId_);
            }
            if (!getAdJoinIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, this.adJoinId_);
            }
            if (!getAdStyleIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, this.adStyleId_);
            }
            if (!getAdIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, this.adId_);
            }
            if (!getAdIdeaIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(5, this.adIdeaId_);
            }
            if (!getAdOwnerIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(6, this.adOwnerId_);
            }
            if (this.adScore_ != 0.0f) {
                size += CodedOutputStream.computeFloatSize(7, this.adScore_);
            }
            if (!getAdLoadTypeBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(8, this.adLoadType_);
            }
            if (this.adCost_ != 0) {
                size += CodedOutputStream.computeUInt32Size(9, this.adCost_);
            }
            if (!getAdTypeBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(10, this.adType_);
            }
            if (!getAdEntityTypeBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(11, this.adEntityType_);
            }
            if (!getAdPositionIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(12, this.adPositionId_);
            }
            if (!getAdAlogIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(13, this.adAlogId_);
            }
            if (!getSaleTypeBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(14, this.saleType_);
            }
            if (!getChargeTypeBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(15, this.chargeType_);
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
        public static AdData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AdData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AdData parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AdData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AdData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AdData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AdData parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static AdData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * The stream must carry a length prefix before each message, so several messages can be
         * read back to back from one stream.
         */
        public static AdData parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static AdData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static AdData parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static AdData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(AdData prototype) {
            // The prototype's non-default fields are merged into a fresh builder, following the
            // rules in mergeFrom(AdData).
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // A builder made from the default instance starts empty instead of merging. Merging
            // the default would return straight away anyway.
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static AdData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<AdData> parser() {
            return PARSER;
        }

        @Override
        public Parser<AdData> getParserForType() {
            return PARSER;
        }

        @Override
        public AdData getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        // Rethrows any throwable without the caller having to declare it.
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            // The cast to T is unchecked and erased, so the throwable is thrown exactly as it came
            // in. The RuntimeException return type only lets callers write "throw rethrow$(...)"
            // so the compiler sees the branch end.
            throw (T) thrown;
        }

        /**
         * The builder's fields are plain rather than volatile, so a builder shared across threads
         * gets no visibility guarantee.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements AdDataOrBuilder {

            private Object adAlogId_ = "";

            private int adCost_;

            private Object adEntityType_ = "";

            private java.lang.Object adId_ = "";

            private java.lang.Object adIdeaId_ = "";

            private java.lang.Object adJoinId_ = "";

            private java.lang.Object adLoadType_ = "";

            private java.lang.Object adNetworkId_ = "";

            private java.lang.Object adOwnerId_ = "";

            private Object adPositionId_ = "";

            private float adScore_;

            private java.lang.Object adStyleId_ = "";

            private java.lang.Object adType_ = "";

            private Object chargeType_ = "";

            private Object saleType_ = "";

            public static final Descriptors.Descriptor getDescriptor() {
                return Base.internal_static_shared_AdData_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Base.internal_static_shared_AdData_fieldAccessorTable.ensureFieldAccessorsInitialized(AdData.class, Builder.class);
            }

            /**
             * Every string field starts as "" so no getter ever meets null. adScore_ and adCost_
             * keep Java's zero defaults.
             */
            private Builder() {
                this.adNetworkId_ = "";
                this.adJoinId_ = "";
                this.adStyleId_ = "";
                this.adId_ = "";
                this.adIdeaId_ = "";
                this.adOwnerId_ = "";
                this.adLoadType_ = "";
                this.adType_ = "";
                this.adEntityType_ = "";
                this.adPositionId_ = "";
                this.adAlogId_ = "";
                this.saleType_ = "";
                this.chargeType_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.adNetworkId_ = "";
                this.adJoinId_ = "";
                this.adStyleId_ = "";
                this.adId_ = "";
                this.adIdeaId_ = "";
                this.adOwnerId_ = "";
                this.adLoadType_ = "";
                this.adType_ = "";
                this.adEntityType_ = "";
                this.adPositionId_ = "";
                this.adAlogId_ = "";
                this.saleType_ = "";
                this.chargeType_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                // clear also resets the two numeric fields, which the constructors leave at Java's
                // defaults.
                super.clear();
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
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return Base.internal_static_shared_AdData_descriptor;
            }

            @Override
            public AdData getDefaultInstanceForType() {
                return AdData.getDefaultInstance();
            }

            @Override
            public AdData build() {
                AdData result = buildPartial();
                // build rejects a result that is not initialized. buildPartial below skips that
                // check.
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public AdData buildPartial() {
                // The result receives the builder's stored objects as they are, each in whichever
                // form, String or ByteString, it holds at this moment.
                AdData result = new AdData(this);
                result.adNetworkId_ = this.adNetworkId_;
                result.adJoinId_ = this.adJoinId_;
                result.adStyleId_ = this.adStyleId_;
                result.adId_ = this.adId_;
                result.adIdeaId_ = this.adIdeaId_;
                result.adOwnerId_ = this.adOwnerId_;
                result.adScore_ = this.adScore_;
                result.adLoadType_ = this.adLoadType_;
                result.adCost_ = this.adCost_;
                result.adType_ = this.adType_;
                result.adEntityType_ = this.adEntityType_;
                result.adPositionId_ = this.adPositionId_;
                result.adAlogId_ = this.adAlogId_;
                result.saleType_ = this.saleType_;
                result.chargeType_ = this.chargeType_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                // AdData takes the typed merge path. Any other message goes through the
                // superclass's generic merge.
                if (other instanceof AdData) {
                    return mergeFrom((AdData) other);
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * A field in other that holds its default (empty string, 0 or 0.0f) is skipped, so
             * merging never clears a value already in this builder. Example: if this builder has
             * adId "a" and other has adId "", adId stays "a". If other has "b", adId becomes "b".
             */
            public Builder mergeFrom(AdData other) {
                // Merging the default instance returns at once, so neither its unknown fields nor
                // onChanged are touched.
                if (other == AdData.getDefaultInstance()) {
                    return this;
                }
                if (!other.getAdNetworkId().isEmpty()) {
                    // The stored object is copied as it stands, String or ByteString, without converting
                    // it.
                    this.adNetworkId_ = other.adNetworkId_;
                    onChanged();
                }
                if (!other.getAdJoinId().isEmpty()) {
                    this.adJoinId_ = other.adJoinId_;
                    onChanged();
                }
                if (!other.getAdStyleId().isEmpty()) {
                    this.adStyleId_ = other.adStyleId_;
                    onChanged();
                }
                if (!other.getAdId().isEmpty()) {
                    this.adId_ = other.adId_;
                    onChanged();
                }
                if (!other.getAdIdeaId().isEmpty()) {
                    this.adIdeaId_ = other.adIdeaId_;
                    onChanged();
                }
                if (!other.getAdOwnerId().isEmpty()) {
                    this.adOwnerId_ = other.adOwnerId_;
                    onChanged();
                }
                // Java's != treats -0.0f as equal to 0.0f, so a negative-zero score is not merged.
                // NaN compares unequal to everything, so a NaN score is merged.
                if (other.getAdScore() != 0.0f) {
                    setAdScore(other.getAdScore());
                }
                if (!other.getAdLoadType().isEmpty()) {
                    this.adLoadType_ = other.adLoadType_;
                    onChanged();
                }
                if (other.getAdCost() != 0) {
                    setAdCost(other.getAdCost());
                }
                if (!other.getAdType().isEmpty()) {
                    this.adType_ = other.adType_;
                    onChanged();
                }
                if (!other.getAdEntityType().isEmpty()) {
                    this.adEntityType_ = other.adEntityType_;
                    onChanged();
                }
                if (!other.getAdPositionId().isEmpty()) {
                    this.adPositionId_ = other.adPositionId_;
                    onChanged();
                }
                if (!other.getAdAlogId().isEmpty()) {
                    this.adAlogId_ = other.adAlogId_;
                    onChanged();
                }
                if (!other.getSaleType().isEmpty()) {
                    this.saleType_ = other.saleType_;
                    onChanged();
                }
                if (!other.getChargeType().isEmpty()) {
                    this.chargeType_ = other.chargeType_;
                    onChanged();
                }
                // Unknown fields of other are merged even when every known field was skipped.
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                try {
                    AdData parsedMessage = null;
                    AdData parsedMessage2;
                    try {
                        try {
                            parsedMessage2 = AdData.PARSER.parsePartialFrom(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException e) {
                            // keep the partly parsed message so it is still merged
                            parsedMessage = (AdData) e.getUnfinishedMessage();
                            throw e.unwrapIOException();
                        }
                    } catch (Throwable th) {
                        // Fields parsed before the failure are merged into this builder before the
                        // throwable is passed on. A failed parse therefore still leaves those
                        // fields set on the builder.
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                        throw th;
                    }
                    // A null parse result is skipped rather than merged.
                    if (parsedMessage2 != null) {
                        mergeFrom(parsedMessage2);
                    }
                    return this;
                } catch (Throwable undeclared) {
                    // Checked and unchecked throwables both leave through here unwrapped, even
                    // though this override declares no checked exception.
                    throw rethrow$(undeclared);
                }
            }

            @Override
            public String getAdNetworkId() {
                // A string field holds either a String or a ByteString. The first call that converts one
                // form stores the result in place, so repeated calls for the same form do no more
                // conversion. Alternating between the String and bytes getters converts on every
                // call.
                Object ref = this.adNetworkId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.adNetworkId_ = s;
                return s;
            }

            @Override
            public ByteString getAdNetworkIdBytes() {
                // This is the mirror of getAdNetworkId: the converted s replaces the stored
                // String.
                Object ref = this.adNetworkId_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.adNetworkId_ = b;
                return b;
            }

            public Builder setAdNetworkId(String value) {
                // A null value throws NullPointerException before anything changes, so the builder
                // keeps its old value.
                if (value != null) {
                    this.adNetworkId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearAdNetworkId() {
                // The field resets to the default instance's value, so it stays in step with
                // whatever the message treats as empty.
                this.adNetworkId_ = AdData.getDefaultInstance().getAdNetworkId();
                onChanged();
                return this;
            }

            public Builder setAdNetworkIdBytes(ByteString value) {
                if (value != null) {
                    // Bytes that fail the UTF-8 check are rejected before being stored. The String
                    // getter therefore never receives invalid text through this setter.
                    AdData.checkByteStringIsUtf8(value);
                    this.adNetworkId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public String getAdJoinId() {
                Object ref = this.adJoinId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.adJoinId_ = s;
                return s;
            }

            @Override
            public ByteString getAdJoinIdBytes() {
                Object ref = this.adJoinId_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.adJoinId_ = b;
                return b;
            }

            public Builder setAdJoinId(String value) {
                if (value != null) {
                    this.adJoinId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearAdJoinId() {
                this.adJoinId_ = AdData.getDefaultInstance().getAdJoinId();
                onChanged();
                return this;
            }

            public Builder setAdJoinIdBytes(ByteString value) {
                if (value != null) {
                    AdData.checkByteStringIsUtf8(value);
                    this.adJoinId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public String getAdStyleId() {
                Object ref = this.adStyleId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.adStyleId_ = s;
                return s;
            }

            @Override
            public ByteString getAdStyleIdBytes() {
                Object ref = this.adStyleId_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.adStyleId_ = b;
                return b;
            }

            public Builder setAdStyleId(String value) {
                if (value != null) {
                    this.adStyleId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearAdStyleId() {
                this.adStyleId_ = AdData.getDefaultInstance().getAdStyleId();
                onChanged();
                return this;
            }

            public Builder setAdStyleIdBytes(ByteString value) {
                if (value != null) {
                    AdData.checkByteStringIsUtf8(value);
                    this.adStyleId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public String getAdId() {
                Object ref = this.adId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.adId_ = s;
                return s;
            }

            @Override
            public ByteString getAdIdBytes() {
                Object ref = this.adId_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.adId_ = b;
                return b;
            }

            public Builder setAdId(String value) {
                if (value != null) {
                    this.adId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearAdId() {
                this.adId_ = AdData.getDefaultInstance().getAdId();
                onChanged();
                return this;
            }

            public Builder setAdIdBytes(ByteString value) {
                if (value != null) {
                    AdData.checkByteStringIsUtf8(value);
                    this.adId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public String getAdIdeaId() {
                Object ref = this.adIdeaId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.adIdeaId_ = s;
                return s;
            }

            @Override
            public ByteString getAdIdeaIdBytes() {
                Object ref = this.adIdeaId_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.adIdeaId_ = b;
                return b;
            }

            public Builder setAdIdeaId(String value) {
                if (value != null) {
                    this.adIdeaId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearAdIdeaId() {
                this.adIdeaId_ = AdData.getDefaultInstance().getAdIdeaId();
                onChanged();
                return this;
            }

            public Builder setAdIdeaIdBytes(ByteString value) {
                if (value != null) {
                    AdData.checkByteStringIsUtf8(value);
                    this.adIdeaId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public String getAdOwnerId() {
                Object ref = this.adOwnerId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.adOwnerId_ = s;
                return s;
            }

            @Override
            public ByteString getAdOwnerIdBytes() {
                Object ref = this.adOwnerId_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.adOwnerId_ = b;
                return b;
            }

            public Builder setAdOwnerId(String value) {
                if (value != null) {
                    this.adOwnerId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearAdOwnerId() {
                this.adOwnerId_ = AdData.getDefaultInstance().getAdOwnerId();
                onChanged();
                return this;
            }

            public Builder setAdOwnerIdBytes(ByteString value) {
                if (value != null) {
                    AdData.checkByteStringIsUtf8(value);
                    this.adOwnerId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public float getAdScore() {
                return this.adScore_;
            }

            /**
             * Any float is stored, including NaN and negatives; there is no range check.
             */
            public Builder setAdScore(float value) {
                this.adScore_ = value;
                onChanged();
                return this;
            }

            public Builder clearAdScore() {
                this.adScore_ = 0.0f;
                onChanged();
                return this;
            }

            @Override
            public String getAdLoadType() {
                Object ref = this.adLoadType_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.adLoadType_ = s;
                return s;
            }

            @Override
            public ByteString getAdLoadTypeBytes() {
                Object ref = this.adLoadType_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.adLoadType_ = b;
                return b;
            }

            public Builder setAdLoadType(String value) {
                if (value != null) {
                    this.adLoadType_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearAdLoadType() {
                this.adLoadType_ = AdData.getDefaultInstance().getAdLoadType();
                onChanged();
                return this;
            }

            public Builder setAdLoadTypeBytes(ByteString value) {
                if (value != null) {
                    AdData.checkByteStringIsUtf8(value);
                    this.adLoadType_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public int getAdCost() {
                return this.adCost_;
            }

            /**
             * Any int is stored, including negatives; there is no range check.
             */
            public Builder setAdCost(int value) {
                this.adCost_ = value;
                onChanged();
                return this;
            }

            public Builder clearAdCost() {
                this.adCost_ = 0;
                onChanged();
                return this;
            }

            @Override
            public String getAdType() {
                Object ref = this.adType_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.adType_ = s;
                return s;
            }

            @Override
            public ByteString getAdTypeBytes() {
                Object ref = this.adType_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.adType_ = b;
                return b;
            }

            public Builder setAdType(String value) {
                if (value != null) {
                    this.adType_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearAdType() {
                this.adType_ = AdData.getDefaultInstance().getAdType();
                onChanged();
                return this;
            }

            public Builder setAdTypeBytes(ByteString value) {
                if (value != null) {
                    AdData.checkByteStringIsUtf8(value);
                    this.adType_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public String getAdEntityType() {
                Object ref = this.adEntityType_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.adEntityType_ = s;
                return s;
            }

            @Override
            public ByteString getAdEntityTypeBytes() {
                Object ref = this.adEntityType_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.adEntityType_ = b;
                return b;
            }

            public Builder setAdEntityType(String value) {
                // Null is refused. Each string field in this builder starts at "".
                if (value == null) {
                    throw new NullPointerException();
                }
                this.adEntityType_ = value;
                onChanged();
                return this;
            }

            public Builder clearAdEntityType() {
                // Resets to whatever the default instance reports, so the default value has a
                // single source.
                this.adEntityType_ = AdData.getDefaultInstance().getAdEntityType();
                this.onChanged();
                return this;
            }

            public Builder setAdEntityTypeBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    // Bytes that are not valid UTF-8 throw here, before the field is touched, so
                    // the previous value stays.
                    AdData.checkByteStringIsUtf8(value);
                    this.adEntityType_ = value;
                    this.onChanged();
                    return this;
                }
            }

            /**
             * The field holds either a String or a ByteString value. Reading it as a String replaces the
             * stored value with the String form, so the next call returns it without converting
             * again.
             */
            public String getAdPositionId() {
                Object ref = this.adPositionId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.adPositionId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * This is the reverse of getAdPositionId: after this call the field holds the ByteString form
             * until a String getter runs again.
             */
            public ByteString getAdPositionIdBytes() {
                Object ref = this.adPositionId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.adPositionId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setAdPositionId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.adPositionId_ = value;
                onChanged();
                return this;
            }

            public Builder clearAdPositionId() {
                this.adPositionId_ = AdData.getDefaultInstance().getAdPositionId();
                this.onChanged();
                return this;
            }

            public Builder setAdPositionIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AdData.checkByteStringIsUtf8(value);
                    this.adPositionId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            /**
             * Same caching as getAdPositionId: the stored value switches to the String form.
             */
            public String getAdAlogId() {
                Object ref = this.adAlogId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.adAlogId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getAdAlogIdBytes() {
                Object ref = this.adAlogId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.adAlogId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setAdAlogId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.adAlogId_ = value;
                onChanged();
                return this;
            }

            public Builder clearAdAlogId() {
                this.adAlogId_ = AdData.getDefaultInstance().getAdAlogId();
                this.onChanged();
                return this;
            }

            public Builder setAdAlogIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AdData.checkByteStringIsUtf8(value);
                    this.adAlogId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            /**
             * Same caching as getAdPositionId.
             */
            public String getSaleType() {
                Object ref = this.saleType_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.saleType_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getSaleTypeBytes() {
                Object ref = this.saleType_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.saleType_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setSaleType(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.saleType_ = value;
                onChanged();
                return this;
            }

            public Builder clearSaleType() {
                this.saleType_ = AdData.getDefaultInstance().getSaleType();
                this.onChanged();
                return this;
            }

            public Builder setSaleTypeBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AdData.checkByteStringIsUtf8(value);
                    this.saleType_ = value;
                    this.onChanged();
                    return this;
                }
            }

            /**
             * Same caching as getAdPositionId.
             */
            public String getChargeType() {
                Object ref = this.chargeType_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.chargeType_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getChargeTypeBytes() {
                Object ref = this.chargeType_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.chargeType_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setChargeType(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.chargeType_ = value;
                onChanged();
                return this;
            }

            public Builder clearChargeType() {
                this.chargeType_ = AdData.getDefaultInstance().getChargeType();
                this.onChanged();
                return this;
            }

            public Builder setChargeTypeBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AdData.checkByteStringIsUtf8(value);
                    this.chargeType_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFieldsProto3(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            public final boolean isInitialized() {
                return true;
            }

            // Rethrows any throwable, checked ones included, without declaring it.
            private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        @java.lang.Override
        @SuppressWarnings({"unused"})
        protected java.lang.Object newInstance(
            UnusedPrivateParameter unused) {
          return new AdData();
        }
    }

    /**
     * Message with two int times, server as field 1 and device as field 2. It is immutable once
     * built.
     */
    public static final class CurrTimestamp extends GeneratedMessageV3
            implements CurrTimestampOrBuilder {

        private static final long serialVersionUID = 0L;

        /**
         * These numbers must match the tags in the parsing constructor (8 and 16) and the numbers
         * used in writeTo and getSerializedSize.
         */
        public static final int SERVER_TIME_FIELD_NUMBER = 1;

        private int serverTime_;

        public static final int DEVICE_TIME_FIELD_NUMBER = 2;

        private int deviceTime_;

        private byte memoizedIsInitialized = -1;

        private static final CurrTimestamp DEFAULT_INSTANCE;

        private static final Parser<CurrTimestamp> PARSER;

        /**
         * Starts with the initialization state unknown (-1), and isInitialized fills it in on
         * first use.
         */
        private CurrTimestamp(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private CurrTimestamp() {
            this.memoizedIsInitialized = -1;
            this.serverTime_ = 0;
            this.deviceTime_ = 0;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private CurrTimestamp(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this();
            try {
                // A null registry is refused before any input is read.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                boolean done = false;

                try {
                    while (!done) {
                        int tag = input.readTag();
                        // Tag 8 is field 1 with wire type 0, since (1 << 3) | 0 = 8, and 16 is
                        // field 2 the same way, since (2 << 3) | 0 = 16. A change of field number
                        // has to change the tag here as well.
                        switch (tag) {
                            // A tag of 0 ends the loop. No valid field has number 0.
                            case 0:
                                done = true;
                                break;
                            case 8:
                                this.serverTime_ = input.readInt32();
                                break;
                            case 16:
                                this.deviceTime_ = input.readInt32();
                                break;
                            default:
                                // Any other tag is kept among the unknown fields, so it is written
                                // back out by writeTo. A false result stops reading.
                                if (!this.parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                } finally {
                    // This runs on failure as well, so the message passed into the thrown error
                    // already carries the unknown fields read up to that point.
                    this.unknownFields = unknownFields.build();
                    this.makeExtensionsImmutable();
                }
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_shared_CurrTimestamp_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_shared_CurrTimestamp_fieldAccessorTable.ensureFieldAccessorsInitialized(CurrTimestamp.class, CurrTimestamp.Builder.class);
        }

        public int getServerTime() {
            return this.serverTime_;
        }

        public int getDeviceTime() {
            return this.deviceTime_;
        }

        public final boolean isInitialized() {
            // -1 means unknown. The first call stores 1, so later calls return at once.
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            // Zero is never written, as proto3 treats it as the default. A time set to 0 therefore
            // reads back the same as one never set.
            if (this.serverTime_ != 0) {
                output.writeInt32(1, this.serverTime_);
            }

            if (this.deviceTime_ != 0) {
                output.writeInt32(2, this.deviceTime_);
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            // -1 means not yet computed. The message does not change after it is built, so the
            // first result is reused on every later call.
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                // These conditions must stay in step with writeTo, or the cached size will
                // disagree with the bytes actually written.
                if (this.serverTime_ != 0) {
                    size += CodedOutputStream.computeInt32Size(1, this.serverTime_);
                }

                if (this.deviceTime_ != 0) {
                    size += CodedOutputStream.computeInt32Size(2, this.deviceTime_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof CurrTimestamp)) {
                return super.equals(obj);
            } else {
                CurrTimestamp other = (CurrTimestamp)obj;
                // Unknown fields take part, so two timestamps with equal times but different
                // unrecognized data are not equal.
                return this.getServerTime() == other.getServerTime()
                        && this.getDeviceTime() == other.getDeviceTime()
                        && this.unknownFields.equals(other.unknownFields);
            }
        }

        public int hashCode() {
            // 0 doubles as "not computed", so a hash that really comes out as 0 is recomputed on
            // every call.
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 41;
            // Each field mixes in its number and then its value, so the order matters. With server
            // 5 and device 0, the values 1, 5, 2, 0 are mixed in that order, and swapping the two
            // times gives a different hash.
            hash = hash * 19 + getDescriptor().hashCode();
            hash = hash * 37 + 1;
            hash = hash * 53 + this.getServerTime();
            hash = hash * 37 + 2;
            hash = hash * 53 + this.getDeviceTime();
            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static CurrTimestamp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CurrTimestamp parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CurrTimestamp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CurrTimestamp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CurrTimestamp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CurrTimestamp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CurrTimestamp parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CurrTimestamp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads one length-prefixed message, so several messages can be read in turn from the same
         * stream.
         */
        public static CurrTimestamp parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static CurrTimestamp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static CurrTimestamp parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CurrTimestamp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public CurrTimestamp.Builder newBuilderForType() {
            return newBuilder();
        }

        public static CurrTimestamp.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static CurrTimestamp.Builder newBuilder(CurrTimestamp prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public CurrTimestamp.Builder toBuilder() {
            // The default instance has nothing to copy, so a plain new builder is enough.
            return this == DEFAULT_INSTANCE ? new CurrTimestamp.Builder() : (new CurrTimestamp.Builder()).mergeFrom(this);
        }

        protected CurrTimestamp.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            CurrTimestamp.Builder builder = new CurrTimestamp.Builder(parent);
            return builder;
        }

        public static CurrTimestamp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<CurrTimestamp> parser() {
            return PARSER;
        }

        public Parser<CurrTimestamp> getParserForType() {
            return PARSER;
        }

        public CurrTimestamp getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        // Rethrows any throwable, checked ones included, without declaring it.
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }

        static {
            // DEFAULT_INSTANCE comes from the no-arg constructor, so both times are 0. The parser
            // builds a fresh message on each call through the parsing constructor.
            DEFAULT_INSTANCE = new CurrTimestamp();
            PARSER = new AbstractParser<CurrTimestamp>() {
                public CurrTimestamp parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                    return new CurrTimestamp(input, extensionRegistry);
                }
            };
        }

        /**
         * Mutable builder for CurrTimestamp. Every setter calls onChanged and returns this so
         * calls can be chained.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<CurrTimestamp.Builder> implements CurrTimestampOrBuilder {

            private int serverTime_;

            private int deviceTime_;

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_shared_CurrTimestamp_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_shared_CurrTimestamp_fieldAccessorTable.ensureFieldAccessorsInitialized(CurrTimestamp.class, CurrTimestamp.Builder.class);
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }

            }

            /**
             * Resets both times to 0, the same values a fresh builder and the default instance
             * hold.
             */
            public CurrTimestamp.Builder clear() {
                super.clear();
                this.serverTime_ = 0;
                this.deviceTime_ = 0;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_shared_CurrTimestamp_descriptor;
            }

            public CurrTimestamp getDefaultInstanceForType() {
                return CurrTimestamp.getDefaultInstance();
            }

            /**
             * Throws only when the built message reports itself as not initialized.
             */
            public CurrTimestamp build() {
                CurrTimestamp result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public CurrTimestamp buildPartial() {
                // The int values are copied into a new message, so later changes to this builder
                // do not reach it.
                CurrTimestamp result = new CurrTimestamp(this);
                result.serverTime_ = this.serverTime_;
                result.deviceTime_ = this.deviceTime_;
                this.onBuilt();
                return result;
            }

            public CurrTimestamp.Builder clone() {
                return super.clone();
            }

            public CurrTimestamp.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public CurrTimestamp.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public CurrTimestamp.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public CurrTimestamp.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public CurrTimestamp.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * A CurrTimestamp argument takes the field-by-field merge below. Any other message
             * goes through the generic merge.
             */
            public CurrTimestamp.Builder mergeFrom(Message other) {
                if (other instanceof CurrTimestamp) {
                    return this.mergeFrom((CurrTimestamp)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public CurrTimestamp.Builder mergeFrom(CurrTimestamp other) {
                // The default instance holds only zeros, so merging it would change nothing.
                if (other == CurrTimestamp.getDefaultInstance()) {
                    return this;
                } else {
                    // Only non-zero values are copied, matching writeTo. Merging can therefore
                    // never reset a time back to 0.
                    if (other.getServerTime() != 0) {
                        this.setServerTime(other.getServerTime());
                    }

                    if (other.getDeviceTime() != 0) {
                        this.setDeviceTime(other.getDeviceTime());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public CurrTimestamp.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                try {
                    CurrTimestamp parsedMessage = null;

                    try {
                        parsedMessage = CurrTimestamp.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        // Whatever message the error yields is merged in the finally block before
                        // the exception leaves. Fields read before a failure stay in this builder
                        // even though the call throws.
                        parsedMessage = (CurrTimestamp)e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    } finally {
                        if (parsedMessage != null) {
                            this.mergeFrom(parsedMessage);
                        }

                    }

                    return this;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            public int getServerTime() {
                return this.serverTime_;
            }

            /**
             * Any int is accepted, 0 included, but a 0 is left out when the message is written.
             */
            public CurrTimestamp.Builder setServerTime(int value) {
                this.serverTime_ = value;
                this.onChanged();
                return this;
            }

            public CurrTimestamp.Builder clearServerTime() {
                this.serverTime_ = 0;
                this.onChanged();
                return this;
            }

            public int getDeviceTime() {
                return this.deviceTime_;
            }

            public CurrTimestamp.Builder setDeviceTime(int value) {
                this.deviceTime_ = value;
                this.onChanged();
                return this;
            }

            public CurrTimestamp.Builder clearDeviceTime() {
                this.deviceTime_ = 0;
                this.onChanged();
                return this;
            }

            public final CurrTimestamp.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFieldsProto3(unknownFields);
            }

            public final CurrTimestamp.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            public final boolean isInitialized() {
                return true;
            }

            // Rethrows any throwable, checked ones included, without declaring it.
            private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        @java.lang.Override
        @SuppressWarnings({"unused"})
        protected java.lang.Object newInstance(
            UnusedPrivateParameter unused) {
          return new CurrTimestamp();
        }
    }

    public interface CurrTimestampOrBuilder extends MessageOrBuilder {

        int getServerTime();

        int getDeviceTime();
    }

    /**
     * <pre>
     *时间戳
     * </pre>
     *
     * Protobuf type {@code shared.StockTimestamp}
     */
    public  static final class StockTimestamp extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:shared.StockTimestamp)
        StockTimestampOrBuilder {

        private static final long serialVersionUID = 0L;

        // Use StockTimestamp.newBuilder() to construct.
        private StockTimestamp(GeneratedMessageV3.Builder<?> builder) {
          super(builder);
        }

        private StockTimestamp() {
          // Every field starts at zero, the proto3 default that writeTo leaves out.
          expirationTime_ = 0;
          serverTime_ = 0;
          deviceTime_ = 0;
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
          return this.unknownFields;
        }

        private StockTimestamp(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) {
          this();
          try {
            // A null registry is rejected up front even though this message reads no extensions.
            if (extensionRegistry == null) {
              throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
            try {
              boolean done = false;
              while (!done) {
                int tag = input.readTag();
                // Each tag is (field number << 3) | wire type, so 8, 16 and 24 are fields 1, 2 and 3
                // as varints (wire type 0), for example 16 = (2 << 3) | 0. A tag of 0 marks the end of
                // input.
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  // Java matches cases by value, so placing default before the field cases does not
                  // change which branch runs. Tags with no case go here, and parsing stops when this
                  // call returns false.
                  default: {
                    if (!parseUnknownFieldProto3(
                        input, unknownFields, extensionRegistry, tag)) {
                      done = true;
                    }
                    break;
                  }
                  case 8: {

                    // If a field number appears more than once, each read overwrites the last, so the
                    // final occurrence wins.
                    expirationTime_ = input.readInt32();
                    break;
                  }
                  case 16: {

                    serverTime_ = input.readInt32();
                    break;
                  }
                  case 24: {

                    deviceTime_ = input.readInt32();
                    break;
                  }
                }
              }
            } catch (InvalidProtocolBufferException e) {
              throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
              throw new InvalidProtocolBufferException(
                  e).setUnfinishedMessage(this);
            } finally {
              // This runs on success and failure alike, so unknown fields gathered before an error are
              // kept and the instance is finished before any exception leaves.
              this.unknownFields = unknownFields.build();
              makeExtensionsImmutable();
            }
          } catch (Throwable undeclared$) {
            // This lets checked exceptions propagate without a throws clause. The rethrow helper never
            // returns normally.
            throw rethrow$(undeclared$);
          }
        }

        public static final Descriptors.Descriptor
            getDescriptor() {
          return Base.internal_static_shared_StockTimestamp_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
          return Base.internal_static_shared_StockTimestamp_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                  StockTimestamp.class, Builder.class);
        }

        public static final int EXPIRATION_TIME_FIELD_NUMBER = 1;

        private int expirationTime_;

        /**
         * <pre>
         *过期时间
         * </pre>
         *
         * <code>int32 expiration_time = 1;</code>
         */
        public int getExpirationTime() {
          return expirationTime_;
        }

        public static final int SERVER_TIME_FIELD_NUMBER = 2;

        private int serverTime_;

        /**
         * <pre>
         *服务器时间
         * </pre>
         *
         * <code>int32 server_time = 2;</code>
         */
        public int getServerTime() {
          return serverTime_;
        }

        public static final int DEVICE_TIME_FIELD_NUMBER = 3;

        private int deviceTime_;

        /**
         * <pre>
         *设备时间
         * </pre>
         *
         * <code>int32 device_time = 3;</code>
         */
        public int getDeviceTime() {
          return deviceTime_;
        }

        /**
         * -1 means not yet computed, 1 means true and 0 means false. With no required fields it always
         * settles on 1.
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
        public void writeTo(CodedOutputStream output)
                            throws java.io.IOException {
          // Zero is the proto3 default and is not written, so a field left out of the input reads back
          // as 0. Zero and unset cannot be told apart.
          if (expirationTime_ != 0) {
            output.writeInt32(1, expirationTime_);
          }
          if (serverTime_ != 0) {
            output.writeInt32(2, serverTime_);
          }
          if (deviceTime_ != 0) {
            output.writeInt32(3, deviceTime_);
          }
          // Unknown fields are written after the known ones, so a round trip keeps data this class
          // does not model.
          unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
          // -1 means the size has not been computed yet. The cache stays valid because buildPartial
          // assigns fields only to the instance it has just created.
          int size = memoizedSize;
          if (size != -1) return size;

          size = 0;
          // This must skip exactly the same zero fields as writeTo, or the computed size will not
          // match the bytes written.
          if (expirationTime_ != 0) {
            size += CodedOutputStream
              .computeInt32Size(1, expirationTime_);
          }
          if (serverTime_ != 0) {
            size += CodedOutputStream
              .computeInt32Size(2, serverTime_);
          }
          if (deviceTime_ != 0) {
            size += CodedOutputStream
              .computeInt32Size(3, deviceTime_);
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
          if (!(obj instanceof StockTimestamp)) {
            // Other types fall back to the superclass comparison rather than returning false.
            return super.equals(obj);
          }
          StockTimestamp other = (StockTimestamp) obj;

          boolean result = true;
          result = result && (getExpirationTime()
              == other.getExpirationTime());
          result = result && (getServerTime()
              == other.getServerTime());
          result = result && (getDeviceTime()
              == other.getDeviceTime());
          result = result && unknownFields.equals(other.unknownFields);
          return result;
        }

        @Override
        public int hashCode() {
          // 0 doubles as "not computed", so a hash that comes out as 0 is recomputed on every call.
          if (memoizedHashCode != 0) {
            return memoizedHashCode;
          }
          int hash = 41;
          // Mixing in the descriptor and field numbers keeps the same value in different fields from
          // hashing alike. Every input here is also compared in equals, so equal messages hash equal.
          hash = (19 * hash) + getDescriptor().hashCode();
          hash = (37 * hash) + EXPIRATION_TIME_FIELD_NUMBER;
          hash = (53 * hash) + getExpirationTime();
          hash = (37 * hash) + SERVER_TIME_FIELD_NUMBER;
          hash = (53 * hash) + getServerTime();
          hash = (37 * hash) + DEVICE_TIME_FIELD_NUMBER;
          hash = (53 * hash) + getDeviceTime();
          hash = (29 * hash) + unknownFields.hashCode();
          memoizedHashCode = hash;
          return hash;
        }

        public static StockTimestamp parseFrom(
                java.nio.ByteBuffer data) throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
        }

        public static StockTimestamp parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
        }

        public static StockTimestamp parseFrom(
                ByteString data) throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
        }

        public static StockTimestamp parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
        }

        public static StockTimestamp parseFrom(byte[] data) throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
        }

        public static StockTimestamp parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
        }

        public static StockTimestamp parseFrom(java.io.InputStream input)
            throws java.io.IOException {
          return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static StockTimestamp parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
          return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static StockTimestamp parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
          return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static StockTimestamp parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
          return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static StockTimestamp parseFrom(CodedInputStream input)
            throws java.io.IOException {
          return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static StockTimestamp parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
          return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }

        public static Builder newBuilder() {
          // Builders always start from the all-zero default instance.
          return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(StockTimestamp prototype) {
          return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
          // The default instance has nothing to copy, so a plain new builder gives the same result
          // without the merge.
          return this == DEFAULT_INSTANCE
              ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
          Builder builder = new Builder(parent);
          return builder;
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
          throw (T) thrown;
        }

        /**
         * <pre>
         *时间戳
         * </pre>
         *
         * Protobuf type {@code shared.StockTimestamp}
         */
        public static final class Builder extends
            GeneratedMessageV3.Builder<
              Builder> implements
            // @@protoc_insertion_point(builder_implements:shared.StockTimestamp)
            StockTimestampOrBuilder {

            public static final Descriptors.Descriptor
                getDescriptor() {
              return Base.internal_static_shared_StockTimestamp_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable
                internalGetFieldAccessorTable() {
              return Base.internal_static_shared_StockTimestamp_fieldAccessorTable
                  .ensureFieldAccessorsInitialized(
                      StockTimestamp.class, Builder.class);
            }

            // Construct using Base.StockTimestamp.newBuilder()
            private Builder() {
              maybeForceBuilderInitialization();
            }

            private Builder(
                GeneratedMessageV3.BuilderParent parent) {
              super(parent);
              maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
              if (GeneratedMessageV3
                      .alwaysUseFieldBuilders) {
              }
            }

            @Override
            public Builder clear() {
              // This resets to the same zero values that the private no-argument constructor sets.
              super.clear();
              expirationTime_ = 0;

              serverTime_ = 0;

              deviceTime_ = 0;

              return this;
            }

            @Override
            public Descriptors.Descriptor
                getDescriptorForType() {
              return Base.internal_static_shared_StockTimestamp_descriptor;
            }

            @Override
            public StockTimestamp getDefaultInstanceForType() {
              return StockTimestamp.getDefaultInstance();
            }

            @Override
            public StockTimestamp build() {
              StockTimestamp result = buildPartial();
              // The built message's isInitialized only ever returns true, so this branch does not throw.
              if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
              }
              return result;
            }

            @Override
            public StockTimestamp buildPartial() {
              // Each call creates a fresh instance, so building twice yields two independent messages.
              StockTimestamp result = new StockTimestamp(this);
              result.expirationTime_ = expirationTime_;
              result.serverTime_ = serverTime_;
              result.deviceTime_ = deviceTime_;
              onBuilt();
              return result;
            }

            @Override
            public Builder clone() {
              return super.clone();
            }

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

            @Override
            public Builder mergeFrom(Message other) {
              if (other instanceof StockTimestamp) {
                return mergeFrom((StockTimestamp)other);
              } else {
                super.mergeFrom(other);
                return this;
              }
            }

            public Builder mergeFrom(StockTimestamp other) {
              // This is an identity check only. Another all-zero instance still runs the checks below,
              // and they copy no field values.
              if (other == StockTimestamp.getDefaultInstance()) return this;
              // Only non-zero values are copied, so merging never resets a field to 0. The clear methods
              // do that.
              if (other.getExpirationTime() != 0) {
                setExpirationTime(other.getExpirationTime());
              }
              if (other.getServerTime() != 0) {
                setServerTime(other.getServerTime());
              }
              if (other.getDeviceTime() != 0) {
                setDeviceTime(other.getDeviceTime());
              }
              // Unknown fields from the other message are merged in, not substituted.
              this.mergeUnknownFields(other.unknownFields);
              onChanged();
              return this;
            }

            @Override
            public final boolean isInitialized() {
              return true;
            }

            @Override
            public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) {
              try {
                StockTimestamp parsedMessage = null;
                try {
                  parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                  // This keeps what was parsed before the error so the finally block merges it. The
                  // builder therefore holds partial data when the exception reaches the caller.
                  parsedMessage = (StockTimestamp) e.getUnfinishedMessage();
                  throw e.unwrapIOException();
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

            private int expirationTime_ ;

            /**
             * <pre>
             *过期时间
             * </pre>
             *
             * <code>int32 expiration_time = 1;</code>
             */
            public int getExpirationTime() {
              return expirationTime_;
            }

            /**
             * <pre>
             *过期时间
             * </pre>
             *
             * <code>int32 expiration_time = 1;</code>
             */
            public Builder setExpirationTime(int value) {

              expirationTime_ = value;
              onChanged();
              return this;
            }

            /**
             * <pre>
             *过期时间
             * </pre>
             *
             * <code>int32 expiration_time = 1;</code>
             */
            public Builder clearExpirationTime() {

              expirationTime_ = 0;
              onChanged();
              return this;
            }

            private int serverTime_ ;

            /**
             * <pre>
             *服务器时间
             * </pre>
             *
             * <code>int32 server_time = 2;</code>
             */
            public int getServerTime() {
              return serverTime_;
            }

            /**
             * <pre>
             *服务器时间
             * </pre>
             *
             * <code>int32 server_time = 2;</code>
             */
            public Builder setServerTime(int value) {

              serverTime_ = value;
              onChanged();
              return this;
            }

            /**
             * <pre>
             *服务器时间
             * </pre>
             *
             * <code>int32 server_time = 2;</code>
             */
            public Builder clearServerTime() {

              serverTime_ = 0;
              onChanged();
              return this;
            }

            private int deviceTime_ ;

            /**
             * <pre>
             *设备时间
             * </pre>
             *
             * <code>int32 device_time = 3;</code>
             */
            public int getDeviceTime() {
              return deviceTime_;
            }

            /**
             * <pre>
             *设备时间
             * </pre>
             *
             * <code>int32 device_time = 3;</code>
             */
            public Builder setDeviceTime(int value) {

              deviceTime_ = value;
              onChanged();
              return this;
            }

            /**
             * <pre>
             *设备时间
             * </pre>
             *
             * <code>int32 device_time = 3;</code>
             */
            public Builder clearDeviceTime() {

              deviceTime_ = 0;
              onChanged();
              return this;
            }

            @Override
            public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
              return super.setUnknownFieldsProto3(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
              return super.mergeUnknownFields(unknownFields);
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
              throw (T) thrown;
            }
            // @@protoc_insertion_point(builder_scope:shared.StockTimestamp)

        }

        // @@protoc_insertion_point(class_scope:shared.StockTimestamp)
        private static final StockTimestamp DEFAULT_INSTANCE;

        static {
          // This all-zero instance is the starting point for new builders and the identity that
          // mergeFrom checks for.
          DEFAULT_INSTANCE = new StockTimestamp();
        }

        public static StockTimestamp getDefaultInstance() {
          return DEFAULT_INSTANCE;
        }

        private static final Parser<StockTimestamp>
            PARSER = new AbstractParser<StockTimestamp>() {
          @Override
          public StockTimestamp parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry) {
              // Each parse builds a new instance through the parsing constructor, so every parseFrom
              // overload shares its tag handling.
              return new StockTimestamp(input, extensionRegistry);
          }
        };

        public static Parser<StockTimestamp> parser() {
          return PARSER;
        }

        @Override
        public Parser<StockTimestamp> getParserForType() {
          return PARSER;
        }

        @Override
        public StockTimestamp getDefaultInstanceForType() {
          return DEFAULT_INSTANCE;
        }

        @java.lang.Override
        @SuppressWarnings({"unused"})
        protected java.lang.Object newInstance(
            UnusedPrivateParameter unused) {
          return new StockTimestamp();
        }
    }

    public interface StockTimestampOrBuilder extends
            MessageOrBuilder {

        /**
         * <pre>
         *过期时间
         * </pre>
         *
         * <code>int32 expiration_time = 1;</code>
         */
        int getExpirationTime();

        /**
         * <pre>
         *服务器时间
         * </pre>
         *
         * <code>int32 server_time = 2;</code>
         */
        int getServerTime();

        /**
         * <pre>
         *设备时间
         * </pre>
         *
         * <code>int32 device_time = 3;</code>
         */
        int getDeviceTime();
    }

    /**
     * Read access shared by User and its Builder. Each enum field has both a raw int getter and a
     * typed getter.
     */
    public interface UserOrBuilder extends
            MessageOrBuilder {

        int getGenderValue();

        User.Gender getGender();

        int getAgeValue();

        User.Age getAge();

        List<String>
        getKeywordsList();

        int getKeywordsCount();

        String getKeywords(int index);

        ByteString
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
            GeneratedMessageV3 implements
            UserOrBuilder {

        private static final long serialVersionUID = 0L;

        private int bitField0_;

        private User(
                GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private User() {
            gender_ = 0;
            age_ = 0;
            keywords_ = LazyStringArrayList.EMPTY;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private User(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) {
            // Starts from the defaults, so fields absent from the input keep 0 and the
            // constructor's list.
            this();
            try {
                // A null registry is rejected before any input is read.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                int mutable_bitField0_ = 0;
                UnknownFieldSet.Builder unknownFields =
                        UnknownFieldSet.newBuilder();
                try {
                    boolean done = false;
                    while (!done) {
                        // Each tag is (field number << 3) | wire type. 8 is field 1 as a varint,
                        // 16 is field 2 as a varint, and 26 is field 3 length-delimited (3 << 3 |
                        // 2). 0 marks the end of the input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                int rawValue = input.readEnum();

                                // The raw number is stored without checking it against Gender. A
                                // value such as 7 is kept, written back out by writeTo, and
                                // reported by getGender as UNRECOGNIZED.
                                gender_ = rawValue;
                                break;
                            }
                            case 16: {
                                int rawValue = input.readEnum();

                                age_ = rawValue;
                                break;
                            }
                            case 26: {
                                String s = input.readStringRequireUtf8();
                                // Bit 0x4 is set on the first keyword only. Input with no field 3
                                // keeps the list the no-arg constructor put in place and allocates
                                // nothing.
                                if ((mutable_bitField0_ & 0x00000004) != 0x00000004) {
                                    keywords_ = new LazyStringArrayList();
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
                } catch (InvalidProtocolBufferException e) {
                    // This message, holding whatever was read so far, is passed along with the
                    // failure. That is why the finally block below must leave it finished.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(
                            e).setUnfinishedMessage(this);
                } finally {
                    // This block runs even when parsing fails. The same final step is then applied
                    // to keywords_ and unknownFields, whether the message is returned or carried
                    // by an exception.
                    if ((mutable_bitField0_ & 0x00000004) == 0x00000004) {
                        keywords_ = keywords_.getUnmodifiableView();
                    }
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                }
            } catch (Throwable undeclared$) {
                // rethrow$ passes the caught throwable on unchanged without needing a throws
                // clause for it.
                throw rethrow$(undeclared$);
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return internal_static_shared_User_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return internal_static_shared_User_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(User.class,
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

        private LazyStringList keywords_;

        /**
         * <code>repeated string keywords = 3;</code>
         * @return A list containing the keywords.
         */
        public ProtocolStringList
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
        public ByteString
        getKeywordsBytes(int index) {
            return keywords_.getByteString(index);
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
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Proto3 omits fields equal to 0. The comparison is on the raw int, so an unrecognized
            // number is still written. This skip rule must match getSerializedSize.
            if (gender_ != Gender.GeUnknow.getNumber()) {
                output.writeEnum(1, gender_);
            }
            if (age_ != Age.AgUnknow.getNumber()) {
                output.writeEnum(2, age_);
            }
            for (int i = 0; i < keywords_.size(); i++) {
                GeneratedMessageV3.writeString(output, 3, keywords_.getRaw(i));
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
                size += CodedOutputStream
                        .computeEnumSize(1, gender_);
            }
            if (age_ != Age.AgUnknow.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(2, age_);
            }
            {
                int dataSize = 0;
                for (int i = 0; i < keywords_.size(); i++) {
                    // Each string costs a length varint plus its UTF-8 bytes. Example: keywords
                    // "ab" and "c" give (1 + 2) + (1 + 1) = 5 data bytes.
                    dataSize += computeStringSizeNoTag(keywords_.getRaw(i));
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
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static User parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static User parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static User parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static User parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static User parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static User parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static User parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static User parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static User parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static User parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static User parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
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
                GeneratedMessageV3.BuilderParent parent) {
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
                GeneratedMessageV3.Builder<Builder> implements
                UserOrBuilder {

            /**
             * Bit 0x4 records whether keywords_ is owned by this builder and may be edited in
             * place.
             */
            private int bitField0_;

            public static final Descriptors.Descriptor
            getDescriptor() {
                return internal_static_shared_User_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return internal_static_shared_User_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(User.class,
                                Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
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

                keywords_ = LazyStringArrayList.EMPTY;
                // Same keyword reset as clearKeywords.
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            @Override
            public Descriptors.Descriptor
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
                    keywords_ = keywords_.getUnmodifiableView();
                    bitField0_ = (bitField0_ & ~0x00000004);
                }
                result.keywords_ = keywords_;
                // A built message carries no builder ownership bits.
                result.bitField0_ = 0;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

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

            @Override
            public Builder mergeFrom(Message other) {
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
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                try {
                    User parsedMessage = null;
                    try {
                        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        // On failure the message read so far is recovered from the caught
                        // exception. The finally block then still merges the fields read before
                        // the error, and the exception propagates.
                        parsedMessage = (User) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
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

            private LazyStringList keywords_ = LazyStringArrayList.EMPTY;

            private void ensureKeywordsIsMutable() {
                // Copy-on-write: the list is copied only when this builder does not own it yet.
                // This protects lists shared with a built message, or adopted from another message
                // in mergeFrom.
                if ((bitField0_ & 0x00000004) != 0x00000004) {
                    keywords_ = new LazyStringArrayList(keywords_);
                    bitField0_ |= 0x00000004;
                }

            }

            /**
             * <code>repeated string keywords = 3;</code>
             * @return A list containing the keywords.
             */
            public ProtocolStringList
            getKeywordsList() {
                return keywords_.getUnmodifiableView();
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
            public ByteString
            getKeywordsBytes(int index) {
                return keywords_.getByteString(index);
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
                AbstractMessageLite.Builder.addAll(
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
                keywords_ = LazyStringArrayList.EMPTY;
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
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // The check runs before ensureKeywordsIsMutable, so bytes that are not valid UTF-8
                // are rejected without touching the list.
                checkByteStringIsUtf8(value);
                ensureKeywordsIsMutable();
                keywords_.add(value);
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFieldsProto3(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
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

        private static final Parser<User>
                PARSER = new AbstractParser<User>() {
            @Override
            public User parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                // Every parse builds a new message through the parsing constructor; nothing is
                // reused between calls.
                return new User(input, extensionRegistry);
            }
        };

        public static Parser<User> parser() {
            return PARSER;
        }

        @Override
        public Parser<User> getParserForType() {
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
                implements ProtocolMessageEnum {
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

            public static Internal.EnumLiteMap<Gender>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static final Internal.EnumLiteMap<
                    Gender> internalValueMap =
                    new Internal.EnumLiteMap<Gender>() {
                        @Override
                        public Gender findValueByNumber(int number) {
                            return Gender.forNumber(number);
                        }
                    };

            public final Descriptors.EnumValueDescriptor
            getValueDescriptor() {
                // ordinal() is used as the index into the descriptor's value list. The constants
                // must therefore stay declared in the descriptor's order.
                return getDescriptor().getValues().get(ordinal());
            }
            public final Descriptors.EnumDescriptor
            getDescriptorForType() {
                return getDescriptor();
            }
            public static final Descriptors.EnumDescriptor
            getDescriptor() {
                // Gender is read from position 0 of User's nested enums and Age from position 1.
                // Reordering them in the descriptor would swap the two.
                return User.getDescriptor().getEnumTypes().get(0);
            }

            private static final Gender[] VALUES = values();

            public static Gender valueOf(
                    Descriptors.EnumValueDescriptor desc) {
                // Identity check: a value descriptor belonging to another enum type is rejected.
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");
                }
                // -1 maps to UNRECOGNIZED. Any other value is used as an index into VALUES, which
                // is in declaration order.
                if (desc.getIndex() == -1) {
                    return UNRECOGNIZED;
                }
                return VALUES[desc.getIndex()];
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
                implements ProtocolMessageEnum {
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

            public static Internal.EnumLiteMap<Age>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static final Internal.EnumLiteMap<
                    Age> internalValueMap =
                    new Internal.EnumLiteMap<Age>() {
                        @Override
                        public Age findValueByNumber(int number) {
                            return Age.forNumber(number);
                        }
                    };

            public final Descriptors.EnumValueDescriptor
            getValueDescriptor() {
                return getDescriptor().getValues().get(ordinal());
            }
            public final Descriptors.EnumDescriptor
            getDescriptorForType() {
                return getDescriptor();
            }
            public static final Descriptors.EnumDescriptor
            getDescriptor() {
                // Age is position 1 of User's nested enums; Gender holds position 0.
                return User.getDescriptor().getEnumTypes().get(1);
            }
            private static final Age[] VALUES = values();

            public static Age valueOf(
                    Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");
                }
                if (desc.getIndex() == -1) {
                    return UNRECOGNIZED;
                }
                return VALUES[desc.getIndex()];
            }
            private final int value;
            private Age(int value) {
                this.value = value;
            }

            // @@protoc_insertion_point(enum_scope:shared.User.Age)
        }

        @java.lang.Override
        @SuppressWarnings({"unused"})
        protected java.lang.Object newInstance(
            UnusedPrivateParameter unused) {
          return new User();
        }
    }

    /**
     * Read access shared by App and its builder. Every string field also has a bytes form.
     */
    public interface AppOrBuilder extends
            MessageOrBuilder {

        String getId();

        ByteString
        getIdBytes();

        String getName();

        ByteString
        getNameBytes();

        String getPackageName();

        ByteString
        getPackageNameBytes();

        String getVersion();

        ByteString
        getVersionBytes();

        String getChannel();

        ByteString
        getChannelBytes();

        String getSdkVersion();

        ByteString
        getSdkVersionBytes();
    }

    /**
     * Message with six string fields, numbered 1 to 6 by the constants below.
     */
    public static final class App extends
            GeneratedMessageV3 implements AppOrBuilder {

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

        private static final Parser<App>
                PARSER = new AbstractParser<App>() {
            @Override
            public App parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                // Each parse builds a new App through its parsing constructor.
                return new App(input, extensionRegistry);
            }
        };

        private App(GeneratedMessageV3.Builder<?> builder) {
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
        public final UnknownFieldSet
        getUnknownFields() {
          return this.unknownFields;
        }

        // Reads tagged string fields 1..6 until the end tag; unrecognised fields are kept as unknown fields.
        private App(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
          // Running the no-arg constructor first leaves every field absent from the input as an empty
          // string.
          this();
          // A null registry is rejected before any input is read.
          if (extensionRegistry == null) {
            throw new NullPointerException();
          }
          UnknownFieldSet.Builder unknownFields =
                  UnknownFieldSet.newBuilder();
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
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
                  java.lang.String s = input.readStringRequireUtf8();

                  id_ = s;
                  break;
                }
                case 18: {
                  java.lang.String s = input.readStringRequireUtf8();

                  name_ = s;
                  break;
                }
                case 26: {
                  java.lang.String s = input.readStringRequireUtf8();

                  packageName_ = s;
                  break;
                }
                case 34: {
                  java.lang.String s = input.readStringRequireUtf8();

                  version_ = s;
                  break;
                }
                case 42: {
                  java.lang.String s = input.readStringRequireUtf8();

                  channel_ = s;
                  break;
                }
                case 50: {
                  java.lang.String s = input.readStringRequireUtf8();

                  sdkVersion_ = s;
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
          } catch (java.io.IOException e) {
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
          } finally {
            // This block also runs when parsing fails, so the message passed along with the exception
            // already has its unknown fields assigned.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
          }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
          return Base.internal_static_shared_App_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
          return Base.internal_static_shared_App_fieldAccessorTable
                  .ensureFieldAccessorsInitialized(
                          App.class, Builder.class);
        }

        @Override
        public java.lang.String getId() {
          // After the first call converts the value, later calls return the stored String without
          // converting again.
          java.lang.Object ref = id_;
          if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
          } else {
            ByteString bs =
                    (ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            id_ = s;
            return s;
          }
        }

        @Override
        public ByteString
        getIdBytes() {
          // Calling this leaves id_ in byte form, which writeTo and getSerializedSize rely on when
          // they pass id_ on.
          java.lang.Object ref = id_;
          if (ref instanceof java.lang.String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (java.lang.String) ref);
            id_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

        private volatile java.lang.Object name_;

        @Override
        public java.lang.String getName() {
          java.lang.Object ref = name_;
          if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
          } else {
            ByteString bs =
                    (ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            name_ = s;
            return s;
          }
        }

        @Override
        public ByteString
        getNameBytes() {
          java.lang.Object ref = name_;
          if (ref instanceof java.lang.String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (java.lang.String) ref);
            name_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

        private volatile java.lang.Object packageName_;

        @Override
        public java.lang.String getPackageName() {
          java.lang.Object ref = packageName_;
          if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
          } else {
            ByteString bs =
                    (ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            packageName_ = s;
            return s;
          }
        }

        @Override
        public ByteString
        getPackageNameBytes() {
          java.lang.Object ref = packageName_;
          if (ref instanceof java.lang.String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (java.lang.String) ref);
            packageName_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

        private volatile java.lang.Object version_;

        @Override
        public java.lang.String getVersion() {
          java.lang.Object ref = version_;
          if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
          } else {
            ByteString bs =
                    (ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            version_ = s;
            return s;
          }
        }

        @Override
        public ByteString
        getVersionBytes() {
          java.lang.Object ref = version_;
          if (ref instanceof java.lang.String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (java.lang.String) ref);
            version_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

        private volatile java.lang.Object channel_;

        @Override
        public java.lang.String getChannel() {
          java.lang.Object ref = channel_;
          if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
          } else {
            ByteString bs =
                    (ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            channel_ = s;
            return s;
          }
        }

        @Override
        public ByteString
        getChannelBytes() {
          java.lang.Object ref = channel_;
          if (ref instanceof java.lang.String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (java.lang.String) ref);
            channel_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

        private volatile java.lang.Object sdkVersion_;

        @Override
        public java.lang.String getSdkVersion() {
          java.lang.Object ref = sdkVersion_;
          if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
          } else {
            ByteString bs =
                    (ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            sdkVersion_ = s;
            return s;
          }
        }

        @Override
        public ByteString
        getSdkVersionBytes() {
          java.lang.Object ref = sdkVersion_;
          if (ref instanceof java.lang.String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (java.lang.String) ref);
            sdkVersion_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

        @Override
        public final boolean isInitialized() {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return true;
          if (isInitialized == 0) return false;

          memoizedIsInitialized = 1;
          return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
          // The fields are written in field-number order, followed by the unknown fields. The skip
          // test here must match the one in getSerializedSize, or the computed size will differ from
          // the bytes actually written.
          if (!getIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, id_);
          }
          if (!getNameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, name_);
          }
          if (!getPackageNameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, packageName_);
          }
          if (!getVersionBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, version_);
          }
          if (!getChannelBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, channel_);
          }
          if (!getSdkVersionBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, sdkVersion_);
          }
          unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
          // A stored value other than -1 is returned as is. Each new total is stored for later calls.
          int size = memoizedSize;
          if (size != -1) return size;

          size = 0;
          if (!getIdBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, id_);
          }
          if (!getNameBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, name_);
          }
          if (!getPackageNameBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, packageName_);
          }
          if (!getVersionBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(4, version_);
          }
          if (!getChannelBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, channel_);
          }
          if (!getSdkVersionBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, sdkVersion_);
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
                throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
        }

        public static App parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
        }

        public static App parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
        }

        public static App parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
        }

        public static App parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
        }

        public static App parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
        }

        public static App parseFrom(java.io.InputStream input)
                throws java.io.IOException {
          return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static App parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
          return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static App parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
          return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static App parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
          return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static App parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
          return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static App parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
          return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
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
                GeneratedMessageV3.BuilderParent parent) {
          Builder builder = new Builder(parent);
          return builder;
        }

        public static App getDefaultInstance() {
          return DEFAULT_INSTANCE;
        }

        public static Parser<App> parser() {
          return PARSER;
        }

        @Override
        public Parser<App> getParserForType() {
          return PARSER;
        }

        @Override
        public App getDefaultInstanceForType() {
          return DEFAULT_INSTANCE;
        }

        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder>
                implements AppOrBuilder {

            /**
             * Builder fields start at "", the same values as the default instance. clear()
             * restores exactly these.
             */
            private Object id_ = "";

            private Object name_ = "";

            private Object packageName_ = "";

            private Object version_ = "";

            private Object channel_ = "";

            private Object sdkVersion_ = "";

            public static final Descriptors.Descriptor
            getDescriptor() {
                return Base.internal_static_shared_App_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Base.internal_static_shared_App_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(App.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // App has no nested message fields, so there are no field builders to create.
                if (App.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                // The superclass clears first, then each field is reset. This leaves the builder
                // equal to a new Builder.
                super.clear();
                id_ = "";

                name_ = "";

                packageName_ = "";

                version_ = "";

                channel_ = "";

                sdkVersion_ = "";

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return Base.internal_static_shared_App_descriptor;
            }

            @Override
            public App getDefaultInstanceForType() {
                return App.getDefaultInstance();
            }

            @Override
            public App build() {
                // buildPartial skips the initialization check, while build throws if the result is
                // not initialized.
                App result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public App buildPartial() {
                // Copies field references as they are, String or ByteString, without converting. onBuilt
                // runs only after every field is set.
                App result = new App(this);
                result.id_ = id_;
                result.name_ = name_;
                result.packageName_ = packageName_;
                result.version_ = version_;
                result.channel_ = channel_;
                result.sdkVersion_ = sdkVersion_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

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
             * Another App takes the typed path below. Any other message type is handed to the
             * superclass merge.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof App) {
                    return mergeFrom((App) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(App other) {
                // The default instance has nothing to merge, so it is skipped. This is an identity
                // test: an equal but separate empty App goes on and still merges its unknown
                // fields.
                if (other == App.getDefaultInstance()) {
                    return this;
                }
                // Only non-empty strings overwrite this builder, so merging can never reset a
                // field to "". The raw field is copied in whatever form other holds it.
                if (!other.getId().isEmpty()) {
                    id_ = other.id_;
                    onChanged();
                }
                if (!other.getName().isEmpty()) {
                    name_ = other.name_;
                    onChanged();
                }
                if (!other.getPackageName().isEmpty()) {
                    packageName_ = other.packageName_;
                    onChanged();
                }
                if (!other.getVersion().isEmpty()) {
                    version_ = other.version_;
                    onChanged();
                }
                if (!other.getChannel().isEmpty()) {
                    channel_ = other.channel_;
                    onChanged();
                }
                if (!other.getSdkVersion().isEmpty()) {
                    sdkVersion_ = other.sdkVersion_;
                    onChanged();
                }
                // Unknown fields are merged after the known ones. onChanged runs even if nothing
                // was copied.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * On a parse failure, the finally block merges whatever was parsed before the
             * exception propagates. The builder can therefore hold partial data after a throw.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                try {
                    App parsedMessage = null;
                    try {
                        parsedMessage = App.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (App) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    } finally {
                        // Keep whatever was parsed before a failure.
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                } catch (Throwable thrown) {
                    // rethrow$ passes any Throwable on unchanged, including the checked bl, even
                    // though this signature declares none.
                    throw rethrow$(thrown);
                }
            }

            /**
             * Converts the ByteString form to a String once and stores it back, so repeated calls do not
             * decode again.
             */
            public String getId() {
                Object ref = id_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    id_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Converts a String to the ByteString form and caches it. The field keeps flipping form as the
             * two getters alternate.
             */
            public ByteString
            getIdBytes() {
                Object ref = id_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    id_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null is rejected with NullPointerException. An empty string is accepted and counts
             * as unset when merging.
             */
            public Builder setId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                id_ = value;
                onChanged();
                return this;
            }

            public Builder clearId() {

                // Resets to the default instance's value, the same "" that clear() assigns.
                id_ = getDefaultInstance().getId();
                onChanged();
                return this;
            }

            public Builder setIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Byte input is checked with checkByteStringIsUtf8 before it is stored, so a later
                // getId can decode it.
                checkByteStringIsUtf8(value);

                id_ = value;
                onChanged();
                return this;
            }

            public String getName() {
                Object ref = name_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    name_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getNameBytes() {
                Object ref = name_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    name_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                name_ = value;
                onChanged();
                return this;
            }

            public Builder clearName() {

                name_ = getDefaultInstance().getName();
                onChanged();
                return this;
            }

            public Builder setNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                name_ = value;
                onChanged();
                return this;
            }

            public String getPackageName() {
                Object ref = packageName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    packageName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getPackageNameBytes() {
                Object ref = packageName_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    packageName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setPackageName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                packageName_ = value;
                onChanged();
                return this;
            }

            public Builder clearPackageName() {

                packageName_ = getDefaultInstance().getPackageName();
                onChanged();
                return this;
            }

            public Builder setPackageNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                packageName_ = value;
                onChanged();
                return this;
            }

            public String getVersion() {
                Object ref = version_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    version_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getVersionBytes() {
                Object ref = version_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    version_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setVersion(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                version_ = value;
                onChanged();
                return this;
            }

            public Builder clearVersion() {

                version_ = getDefaultInstance().getVersion();
                onChanged();
                return this;
            }

            public Builder setVersionBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                version_ = value;
                onChanged();
                return this;
            }

            public String getChannel() {
                Object ref = channel_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    channel_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getChannelBytes() {
                Object ref = channel_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    channel_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setChannel(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                channel_ = value;
                onChanged();
                return this;
            }

            public Builder clearChannel() {

                channel_ = getDefaultInstance().getChannel();
                onChanged();
                return this;
            }

            public Builder setChannelBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                channel_ = value;
                onChanged();
                return this;
            }

            public String getSdkVersion() {
                Object ref = sdkVersion_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    sdkVersion_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getSdkVersionBytes() {
                Object ref = sdkVersion_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    sdkVersion_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setSdkVersion(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                sdkVersion_ = value;
                onChanged();
                return this;
            }

            public Builder clearSdkVersion() {

                sdkVersion_ = getDefaultInstance().getSdkVersion();
                onChanged();
                return this;
            }

            public Builder setSdkVersionBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                sdkVersion_ = value;
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Uses the Proto3 variant of setting unknown fields, matching
                // parseUnknownFieldProto3 in the parser.
                return super.setUnknownFieldsProto3(unknownFields);
            }

            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final boolean isInitialized() {
                // App has no required fields, so a builder is always initialized and build's check
                // cannot fail on its account.
                return true;
            }

            // Rethrows a checked exception without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                // T is inferred as RuntimeException at the call site, and the cast is erased at
                // run time, so the original throwable is thrown as is. The return type only lets
                // callers write "throw rethrow$(...)". This method never returns.
                throw (T) thrown;
            }
        }

        @java.lang.Override
        @SuppressWarnings({"unused"})
        protected java.lang.Object newInstance(
            UnusedPrivateParameter unused) {
          return new App();
        }
    }

    public static final class Location extends
            GeneratedMessageV3
            implements LocationOrBuilder {

        private byte memoizedIsInitialized = -1;

        /**
         * Used by builders. Field values are assigned by the caller after construction.
         */
        private Location(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Sets the empty defaults used both by DEFAULT_INSTANCE and before stream parsing.
         */
        private Location() {
            ip_ = "";
            country_ = "";
            countryId_ = "";
            province_ = "";
            provinceId_ = "";
            city_ = "";
            cityId_ = "";
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        private Location(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // this() runs first, so every field starts as "" and any field missing from the input
            // keeps that empty value. A null registry is rejected before anything is read.
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // Tag 0 means the input is exhausted. Any other tag is the field number times
                    // 8 plus the wire type, so 10 = 1*8+2 is field 1 (ip) as a length-delimited
                    // string, and 58 = 7*8+2 is field 7 (cityId).
                    int tag = input.readTag();
                    // The default label sits before the cases, but Java picks a case by value, not
                    // by position, so default runs only for tags not listed below.
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Tags that match no known field are kept in unknownFields, not
                            // dropped. If the helper returns false, parsing stops as if the input
                            // had ended.
                            if (!parseUnknownFieldProto3(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            String s = input.readStringRequireUtf8();

                            ip_ = s;
                            break;
                        }
                        case 18: {
                            String s = input.readStringRequireUtf8();

                            country_ = s;
                            break;
                        }
                        case 26: {
                            String s = input.readStringRequireUtf8();

                            countryId_ = s;
                            break;
                        }
                        case 34: {
                            String s = input.readStringRequireUtf8();

                            province_ = s;
                            break;
                        }
                        case 42: {
                            String s = input.readStringRequireUtf8();

                            provinceId_ = s;
                            break;
                        }
                        case 50: {
                            String s = input.readStringRequireUtf8();

                            city_ = s;
                            break;
                        }
                        case 58: {
                            String s = input.readStringRequireUtf8();

                            cityId_ = s;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Rethrown with this half-filled object passed along, so a caller can still reach
                // the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Plain I/O failures are wrapped in bl so callers only need to handle one parse
                // exception type.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // This runs on success and on failure, so the unknown fields read so far are
                // installed even when an exception leaves this constructor.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Each constant is the number in that field's tag: tag = number * 8 + 2. For example,
         * CITY_ID 7 gives tag 58.
         */
        public static final int IP_FIELD_NUMBER = 1;

        /**
         * Each string field holds either a String or a ByteString, and the two getters swap it to
         * whichever form was asked for last. volatile makes the swapped reference visible to other
         * threads. A race between two readers only repeats the conversion.
         */
        private volatile Object ip_;

        public static final int COUNTRY_FIELD_NUMBER = 2;

        private volatile Object country_;

        public static final int COUNTRY_ID_FIELD_NUMBER = 3;

        private volatile Object countryId_;

        public static final int PROVINCE_FIELD_NUMBER = 4;

        private volatile Object province_;

        public static final int PROVINCE_ID_FIELD_NUMBER = 5;

        private volatile Object provinceId_;

        public static final int CITY_FIELD_NUMBER = 6;

        private volatile Object city_;

        public static final int CITY_ID_FIELD_NUMBER = 7;

        private volatile Object cityId_;

        public static final Descriptors.Descriptor
        getDescriptor() {
            return Base.internal_static_shared_Location_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Base.internal_static_shared_Location_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(Location.class, Base.Location.Builder.class);
        }

        /**
         * Returns the String form, converting from s at most once. The result is stored back so
         * later calls take the fast path.
         */
        public String getIp() {
            Object ref = ip_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                ip_ = s;
                return s;
            }
        }

        /**
         * Reverse of getIp. After this call the field holds the ByteString form, so the next getIp converts
         * again.
         */
        public ByteString
        getIpBytes() {
            Object ref = ip_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                ip_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getCountry() {
            Object ref = country_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                country_ = s;
                return s;
            }
        }

        public ByteString
        getCountryBytes() {
            Object ref = country_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                country_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getCountryId() {
            Object ref = countryId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                countryId_ = s;
                return s;
            }
        }

        public ByteString
        getCountryIdBytes() {
            Object ref = countryId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                countryId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getProvince() {
            Object ref = province_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                province_ = s;
                return s;
            }
        }

        public ByteString
        getProvinceBytes() {
            Object ref = province_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                province_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getProvinceId() {
            Object ref = provinceId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                provinceId_ = s;
                return s;
            }
        }

        public ByteString
        getProvinceIdBytes() {
            Object ref = provinceId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                provinceId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getCity() {
            Object ref = city_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                city_ = s;
                return s;
            }
        }

        public ByteString
        getCityBytes() {
            Object ref = city_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                city_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getCityId() {
            Object ref = cityId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                cityId_ = s;
                return s;
            }
        }

        public ByteString
        getCityIdBytes() {
            Object ref = cityId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                cityId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public final boolean isInitialized() {
            // -1 means not yet computed and 1 means initialized. The result is cached so the check
            // runs only once per instance.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            // Location has no required fields, so the first check always ends in true.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fields are written in ascending field number, 1 to 7, with unknown fields last. Each
            // guard calls a getBytes method, which leaves that field in its s form.
            if (!getIpBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, ip_);
            }
            if (!getCountryBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, country_);
            }
            if (!getCountryIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, countryId_);
            }
            if (!getProvinceBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, province_);
            }
            if (!getProvinceIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, provinceId_);
            }
            if (!getCityBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 6, city_);
            }
            if (!getCityIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 7, cityId_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize of -1 means the size has not been computed yet. After the first call
            // the cached value is returned unchanged.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            // The guards and field numbers here must match writeTo exactly. Otherwise the computed
            // size disagrees with the bytes actually written.
            size = 0;
            if (!getIpBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, ip_);
            }
            if (!getCountryBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, country_);
            }
            if (!getCountryIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, countryId_);
            }
            if (!getProvinceBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, province_);
            }
            if (!getProvinceIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(5, provinceId_);
            }
            if (!getCityBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(6, city_);
            }
            if (!getCityIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(7, cityId_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Shared instance with every field set to "". Builders compare against it by identity.
         */
        private static final Location DEFAULT_INSTANCE = new Location();

        /**
         * Every parse goes through the stream constructor above. A failure still reports the
         * fields read so far.
         */
        private static final Parser<Location> PARSER = new AbstractParser<Location>() {
            @Override
            public Location parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Location(input, extensionRegistry);
            }
        };

        private static final long serialVersionUID = 0L;

        /**
         * Fields are compared by their decoded String values, not by stored form. A message
         * holding bytes therefore equals one holding the same text as a String. Objects that are
         * not a Location fall back to super.equals.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Location)) {
                return super.equals(obj);
            }
            Location other = (Location) obj;

            if (!getIp()
                    .equals(other.getIp())) return false;
            if (!getCountry()
                    .equals(other.getCountry())) return false;
            if (!getCountryId()
                    .equals(other.getCountryId())) return false;
            if (!getProvince()
                    .equals(other.getProvince())) return false;
            if (!getProvinceId()
                    .equals(other.getProvinceId())) return false;
            if (!getCity()
                    .equals(other.getCity())) return false;
            if (!getCityId()
                    .equals(other.getCityId())) return false;
            // Two messages with equal known fields but different unknown fields are not equal.
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        /**
         * The value is cached in memoizedHashCode. 0 means "not yet computed", so a message whose
         * hash really is 0 recomputes it on every call, with the same result. Each field adds its
         * field number and then its value, which keeps the hash consistent with equals.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            // With an empty ip, "".hashCode() is 0, so these two steps turn h into (37*h + 1)*53 =
            // 1961*h + 53. int overflow wraps silently, which is fine for a hash.
            hash = (53 * hash) + getIp().hashCode();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getCountry().hashCode();
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getCountryId().hashCode();
            hash = (37 * hash) + 4;
            hash = (53 * hash) + getProvince().hashCode();
            hash = (37 * hash) + 5;
            hash = (53 * hash) + getProvinceId().hashCode();
            hash = (37 * hash) + 6;
            hash = (53 * hash) + getCity().hashCode();
            hash = (37 * hash) + 7;
            hash = (53 * hash) + getCityId().hashCode();
            // Unknown fields take part in the hash just as they take part in equals.
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * The byte-array and buffer overloads call PARSER directly. The InputStream and v
         * overloads declare IOException for read failures.
         */
        public static Location parseFrom(
                ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Location parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Location parseFrom(
                ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Location parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Location parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Location parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Location parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static Location parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads one length-prefixed message, so several messages can follow one another on the
         * same stream.
         */
        public static Location parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static Location parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Location parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static Location parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }

        /**
         * Starts from the default instance, which always yields a bare Builder.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * The result holds prototype's non-empty fields and its unknown fields. Empty strings in
         * prototype leave the builder's "" defaults in place.
         */
        public static Builder newBuilder(Location prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // The default instance is empty, so a bare Builder is returned and no merge is run.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code shared.Location}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<
                        Builder> implements
                // @@protoc_insertion_point(builder_implements:shared.Location)
                LocationOrBuilder {

            public static final Descriptors.Descriptor
            getDescriptor() {
                return internal_static_shared_Location_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return internal_static_shared_Location_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(Location.class, Builder.class);
            }

            // Construct using Base.Location.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * The branch body is empty: Location has only string fields, so there are no nested
             * field builders to create.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }

            /**
             * super.clear() runs first. Then every field is reset to "", the proto3 default, so a
             * cleared builder equals newBuilder().
             */
            @Override
            public Builder clear() {
                super.clear();
                ip_ = "";

                country_ = "";

                countryId_ = "";

                province_ = "";

                provinceId_ = "";

                city_ = "";

                cityId_ = "";

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return Base.internal_static_shared_Location_descriptor;
            }

            @Override
            public Location getDefaultInstanceForType() {
                return Location.getDefaultInstance();
            }

            /**
             * isInitialized always returns true for this type, so build never throws and returns
             * the same result as buildPartial.
             */
            @Override
            public Location build() {
                Location result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies field references, not contents, so the message keeps whichever form each
             * field currently has. isInitialized is not checked here.
             */
            @Override
            public Location buildPartial() {
                Location result = new Location(this);
                result.ip_ = ip_;
                result.country_ = country_;
                result.countryId_ = countryId_;
                result.province_ = province_;
                result.provinceId_ = provinceId_;
                result.city_ = city_;
                result.cityId_ = cityId_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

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
             * A Location takes the typed merge above. Any other message type goes through the
             * generic merge in the superclass.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof Location) {
                    return mergeFrom((Location)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Proto3 merge: a field in other overwrites this builder only when it is non-empty, so
             * merging can never clear a field. Example: this has city "A", other has ip "B" and
             * city "". The result has ip "B" and city "A". The raw stored object is copied,
             * whichever of the two forms it is in.
             */
            public Builder mergeFrom(Location other) {
                // Identity check against the shared default. Its fields are all empty, so merging
                // it would change nothing.
                if (other == Location.getDefaultInstance()) return this;
                if (!other.getIp().isEmpty()) {
                    ip_ = other.ip_;
                    onChanged();
                }
                if (!other.getCountry().isEmpty()) {
                    country_ = other.country_;
                    onChanged();
                }
                if (!other.getCountryId().isEmpty()) {
                    countryId_ = other.countryId_;
                    onChanged();
                }
                if (!other.getProvince().isEmpty()) {
                    province_ = other.province_;
                    onChanged();
                }
                if (!other.getProvinceId().isEmpty()) {
                    provinceId_ = other.provinceId_;
                    onChanged();
                }
                if (!other.getCity().isEmpty()) {
                    city_ = other.city_;
                    onChanged();
                }
                if (!other.getCityId().isEmpty()) {
                    cityId_ = other.cityId_;
                    onChanged();
                }
                // Unknown fields are merged unconditionally, and onChanged fires even when no
                // field was copied.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Location has no required fields, so every instance counts as initialized.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a whole message from the stream and merges it in. The finally block runs
             * before any exception leaves the method, so fields read before a failure are still
             * merged into this builder even though the call throws.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                Location parsedMessage = null;
                try {
                    parsedMessage =
                            PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (Throwable e) {
                    if (e instanceof InvalidProtocolBufferException) {
                        // keep what was parsed before the failure and report the underlying I/O error
                        parsedMessage = (Location) ((InvalidProtocolBufferException) e).getUnfinishedMessage();
                        e = ((InvalidProtocolBufferException) e).unwrapIOException();
                    }
                    // rethrow$ throws e unchanged, including checked exceptions, although this
                    // method declares none. Callers should expect failures from the stream here.
                    throw rethrow$(e);
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Starts as "" so that a fresh builder matches the default instance.
             */
            private Object ip_ = "";

            /**
             * <code>string ip = 1;</code>
             */
            public String getIp() {
                // Converts a stored s value to a String once and writes the String back into ip_,
                // so later calls return it directly.
                Object ref = ip_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    ip_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string ip = 1;</code>
             */
            public ByteString
            getIpBytes() {
                // The reverse of getIp: a String is converted to a ByteString value and cached in ip_.
                // Alternating the two getters keeps switching the stored form; the value stays the
                // same.
                Object ref = ip_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    ip_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string ip = 1;</code>
             */
            public Builder setIp(
                    String value) {
                // null is rejected with NullPointerException. An empty string is accepted and is
                // indistinguishable from a cleared field.
                if (value == null) {
                    throw new NullPointerException();
                }

                ip_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string ip = 1;</code>
             */
            public Builder clearIp() {

                // The default instance's value is "", so this is the same as setIp("").
                ip_ = Location.getDefaultInstance().getIp();
                onChanged();
                return this;
            }

            /**
             * <code>string ip = 1;</code>
             */
            public Builder setIpBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // The bytes are passed to checkByteStringIsUtf8 before being stored, so only
                // values that pass it can reach ip_.
                checkByteStringIsUtf8(value);

                ip_ = value;
                onChanged();
                return this;
            }

            /**
             * Same String-or-s storage and caching rules as ip_. The same holds for countryId_,
             * province_, provinceId_, city_ and cityId_ below.
             */
            private Object country_ = "";

            /**
             * <code>string country = 2;</code>
             */
            public String getCountry() {
                Object ref = country_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    country_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string country = 2;</code>
             */
            public ByteString
            getCountryBytes() {
                Object ref = country_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    country_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string country = 2;</code>
             */
            public Builder setCountry(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                country_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string country = 2;</code>
             */
            public Builder clearCountry() {

                country_ = Location.getDefaultInstance().getCountry();
                onChanged();
                return this;
            }

            /**
             * <code>string country = 2;</code>
             */
            public Builder setCountryBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // As with setIpBytes, the value goes through checkByteStringIsUtf8 before it is
                // stored.
                checkByteStringIsUtf8(value);

                country_ = value;
                onChanged();
                return this;
            }

            private Object countryId_ = "";

            /**
             * <code>string countryId = 3;</code>
             */
            public String getCountryId() {
                Object ref = countryId_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    countryId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string countryId = 3;</code>
             */
            public ByteString
            getCountryIdBytes() {
                Object ref = countryId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    countryId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string countryId = 3;</code>
             */
            public Builder setCountryId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                countryId_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string countryId = 3;</code>
             */
            public Builder clearCountryId() {

                countryId_ = Location.getDefaultInstance().getCountryId();
                onChanged();
                return this;
            }

            /**
             * <code>string countryId = 3;</code>
             */
            public Builder setCountryIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                countryId_ = value;
                onChanged();
                return this;
            }

            private Object province_ = "";

            /**
             * <code>string province = 4;</code>
             */
            public String getProvince() {
                Object ref = province_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    province_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string province = 4;</code>
             */
            public ByteString
            getProvinceBytes() {
                Object ref = province_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    province_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string province = 4;</code>
             */
            public Builder setProvince(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                province_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string province = 4;</code>
             */
            public Builder clearProvince() {

                province_ = Location.getDefaultInstance().getProvince();
                onChanged();
                return this;
            }

            /**
             * <code>string province = 4;</code>
             */
            public Builder setProvinceBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                province_ = value;
                onChanged();
                return this;
            }

            private Object provinceId_ = "";

            /**
             * <code>string provinceId = 5;</code>
             */
            public String getProvinceId() {
                Object ref = provinceId_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    provinceId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string provinceId = 5;</code>
             */
            public ByteString
            getProvinceIdBytes() {
                Object ref = provinceId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    provinceId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string provinceId = 5;</code>
             */
            public Builder setProvinceId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                provinceId_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string provinceId = 5;</code>
             */
            public Builder clearProvinceId() {

                provinceId_ = Location.getDefaultInstance().getProvinceId();
                onChanged();
                return this;
            }

            /**
             * <code>string provinceId = 5;</code>
             */
            public Builder setProvinceIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                provinceId_ = value;
                onChanged();
                return this;
            }

            private Object city_ = "";

            /**
             * <code>string city = 6;</code>
             */
            public String getCity() {
                Object ref = city_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    city_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string city = 6;</code>
             */
            public ByteString
            getCityBytes() {
                Object ref = city_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    city_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string city = 6;</code>
             */
            public Builder setCity(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                city_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string city = 6;</code>
             */
            public Builder clearCity() {

                city_ = Location.getDefaultInstance().getCity();
                onChanged();
                return this;
            }

            /**
             * <code>string city = 6;</code>
             */
            public Builder setCityBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                city_ = value;
                onChanged();
                return this;
            }

            private Object cityId_ = "";

            /**
             * <code>string cityId = 7;</code>
             */
            public String getCityId() {
                Object ref = cityId_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    cityId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string cityId = 7;</code>
             */
            public ByteString
            getCityIdBytes() {
                Object ref = cityId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    cityId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string cityId = 7;</code>
             */
            public Builder setCityId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                cityId_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string cityId = 7;</code>
             */
            public Builder clearCityId() {

                cityId_ = Location.getDefaultInstance().getCityId();
                onChanged();
                return this;
            }

            /**
             * <code>string cityId = 7;</code>
             */
            public Builder setCityIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                cityId_ = value;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Unknown fields are replaced through the base class's proto3 variant.
                return super.setUnknownFieldsProto3(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            // Throws any exception, checked or not, without declaring it.
            private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                // Callers write throw rethrow$(e). The return type lets the compiler treat that as
                // the end of control flow, while the real throw happens inside this method.
                throw (T) thrown;
            }
            // @@protoc_insertion_point(builder_scope:shared.Location)

        }

        public static Location getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Location> parser() {
            return PARSER;
        }

        @Override
        public Parser<Location> getParserForType() {
            return PARSER;
        }

        @Override
        public Location getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        // Throws any exception, checked or not, without declaring it.
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }

        @java.lang.Override
        @SuppressWarnings({"unused"})
        protected java.lang.Object newInstance(
            UnusedPrivateParameter unused) {
          return new Location();
        }

        public static final int COUNTRYID_FIELD_NUMBER = 3;

        public static final int PROVINCEID_FIELD_NUMBER = 5;

        public static final int CITYID_FIELD_NUMBER = 7;
    }

    /**
     * Read view of Location. Every string field is offered both as a String and in its s form.
     */
    public interface LocationOrBuilder extends MessageOrBuilder {

        String getIp();

        ByteString
        getIpBytes();

        String getCountry();

        ByteString
        getCountryBytes();

        String getCountryId();

        ByteString
        getCountryIdBytes();

        String getProvince();

        ByteString
        getProvinceBytes();

        String getProvinceId();

        ByteString
        getProvinceIdBytes();

        String getCity();

        ByteString
        getCityBytes();

        String getCityId();

        ByteString
        getCityIdBytes();
    }

    /**
     * ActionType 表示某次广告操作
     */
    public  enum ActionType
            implements ProtocolMessageEnum {
        /**
         * <code>ATUnknow = 0;</code>
         */
        ATUnknow(0),
        /**
         * <code>Load = 1;</code>
         */
        Load(1),
        /**
         *广告展示事件
         * </pre>
         *
         * <code>Impression = 2;</code>
         */
        Impression(2),
        /**
         *同步点击上报的动作
         * </pre>
         *
         * <code>SyncClick = 3;</code>
         */
        SyncClick(3),
        /**
         *广告点击事件
         * </pre>
         *
         * <code>Click = 4;</code>
         */
        Click(4),
        /**
         * <code>View = 5;</code>
         */
        View(5),
        /**
         *deeplink打开
         * </pre>
         *
         * <code>DeepLinkOpen = 6;</code>
         */
        DeepLinkOpen(6),
        /**
         *下载开始
         * </pre>
         *
         * <code>DownloadBegin = 7;</code>
         */
        DownloadBegin(7),
        /**
         *下载暂停
         * </pre>
         *
         * <code>DownloadPause = 8;</code>
         */
        DownloadPause(8),
        /**
         *下载继续
         * </pre>
         *
         * <code>DownloadContinue = 9;</code>
         */
        DownloadContinue(9),
        /**
         *下载完成
         * </pre>
         *
         * <code>DownloadFinish = 10;</code>
         */
        DownloadFinish(10),
        /**
         *下载失败
         * </pre>
         *
         * <code>DownloadFail = 11;</code>
         */
        DownloadFail(11),
        /**
         * <code>VideoBegin = 12;</code>
         */
        VideoBegin(12),
        /**
         * <code>VideoPause = 13;</code>
         */
        VideoPause(13),
        /**
         * <code>VideoContinue = 14;</code>
         */
        VideoContinue(14),
        /**
         * <code>VideoFinish = 15;</code>
         */
        VideoFinish(15),
        /**
         * <code>SdkSetting = 16;</code>
         */
        SdkSetting(16),
        /**
         *安装开始
         * </pre>
         *
         * <code>InstallBegin = 17;</code>
         */
        InstallBegin(17),
        /**
         *安装完成
         * </pre>
         *
         * <code>InstallFinish = 18;</code>
         */
        InstallFinish(18),
        /**
         *表示广告填充
         * </pre>
         *
         * <code>Fill = 19;</code>
         */
        Fill(19),
        /**
         *请求调起第三方SDK
         * </pre>
         *
         * <code>Load3rdSDK = 20;</code>
         */
        Load3rdSDK(20),
        /**
         * Stands for values that have no known number. getNumber refuses it, and valueOf(desc)
         * returns it when desc.a() is -1.
         */
        UNRECOGNIZED(-1);

        /**
         * <code>ATUnknow = 0;</code>
         */
        public static final int ATUnknow_VALUE = 0;
        /**
         * <code>Load = 1;</code>
         */
        public static final int Load_VALUE = 1;
        /**
         *广告展示事件
         * </pre>
         *
         * <code>Impression = 2;</code>
         */
        public static final int Impression_VALUE = 2;
        /**
         *同步点击上报的动作
         * </pre>
         *
         * <code>SyncClick = 3;</code>
         */
        public static final int SyncClick_VALUE = 3;
        /**
         *广告点击事件
         * </pre>
         *
         * <code>Click = 4;</code>
         */
        public static final int Click_VALUE = 4;
        /**
         * <code>View = 5;</code>
         */
        public static final int View_VALUE = 5;
        /**
         *deeplink打开
         * </pre>
         *
         * <code>DeepLinkOpen = 6;</code>
         */
        public static final int DeepLinkOpen_VALUE = 6;
        /**
         *下载开始
         * </pre>
         *
         * <code>DownloadBegin = 7;</code>
         */
        public static final int DownloadBegin_VALUE = 7;
        /**
         *下载暂停
         * </pre>
         *
         * <code>DownloadPause = 8;</code>
         */
        public static final int DownloadPause_VALUE = 8;
        /**
         *下载继续
         * </pre>
         *
         * <code>DownloadContinue = 9;</code>
         */
        public static final int DownloadContinue_VALUE = 9;
        /**
         *下载完成
         * </pre>
         *
         * <code>DownloadFinish = 10;</code>
         */
        public static final int DownloadFinish_VALUE = 10;
        /**
         *下载失败
         * </pre>
         *
         * <code>DownloadFail = 11;</code>
         */
        public static final int DownloadFail_VALUE = 11;
        /**
         * <code>VideoBegin = 12;</code>
         */
        public static final int VideoBegin_VALUE = 12;
        /**
         * <code>VideoPause = 13;</code>
         */
        public static final int VideoPause_VALUE = 13;
        /**
         * <code>VideoContinue = 14;</code>
         */
        public static final int VideoContinue_VALUE = 14;
        /**
         * <code>VideoFinish = 15;</code>
         */
        public static final int VideoFinish_VALUE = 15;
        /**
         * <code>SdkSetting = 16;</code>
         */
        public static final int SdkSetting_VALUE = 16;
        /**
         *安装开始
         * </pre>
         *
         * <code>InstallBegin = 17;</code>
         */
        public static final int InstallBegin_VALUE = 17;
        /**
         *安装完成
         * </pre>
         *
         * <code>InstallFinish = 18;</code>
         */
        public static final int InstallFinish_VALUE = 18;
        /**
         *表示广告填充
         * </pre>
         *
         * <code>Fill = 19;</code>
         */
        public static final int Fill_VALUE = 19;
        /**
         *请求调起第三方SDK
         * </pre>
         *
         * <code>Load3rdSDK = 20;</code>
         */
        public static final int Load3rdSDK_VALUE = 20;

        /**
         * Throws for UNRECOGNIZED because -1 is only a marker and must not be written out as a
         * real number.
         */
        @Override
        public final int getNumber() {
            if (this ==
                    UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static ActionType valueOf(int value) {
            // Same as forNumber, including the null result for unknown numbers.
            return forNumber(value);
        }

        /**
         * Returns null, not UNRECOGNIZED, for any number outside 0..20. For example, forNumber(21)
         * is null, so callers must check.
         */
        public static ActionType forNumber(int value) {
            switch (value) {
                case 0: return ATUnknow;
                case 1: return Load;
                case 2: return Impression;
                case 3: return SyncClick;
                case 4: return Click;
                case 5: return View;
                case 6: return DeepLinkOpen;
                case 7: return DownloadBegin;
                case 8: return DownloadPause;
                case 9: return DownloadContinue;
                case 10: return DownloadFinish;
                case 11: return DownloadFail;
                case 12: return VideoBegin;
                case 13: return VideoPause;
                case 14: return VideoContinue;
                case 15: return VideoFinish;
                case 16: return SdkSetting;
                case 17: return InstallBegin;
                case 18: return InstallFinish;
                case 19: return Fill;
                case 20: return Load3rdSDK;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<ActionType>
        internalGetValueMap() {
            return internalValueMap;
        }
        /**
         * Lookup object handed to code that maps wire numbers to constants. It delegates to
         * forNumber, so unknown numbers give null here as well.
         */
        private static final Internal.EnumLiteMap<
                ActionType> internalValueMap =
                new Internal.EnumLiteMap<ActionType>() {
                    @Override
                    public ActionType findValueByNumber(int number) {
                        return ActionType.forNumber(number);
                    }
                };

        /**
         * Uses ordinal() as an index into the descriptor's list of values. Reordering the
         * constants above would break the match between constants and descriptors.
         */
        @Override
        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }
        @Override
        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }
        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            // Index 0 is fixed. If the order of the file's descriptor list changes, this index
            // must change with it.
            return Base.getDescriptor().getEnumTypes().get(0);
        }

        /**
         * Cached once because values() returns a new array on every call.
         */
        private static final ActionType[] VALUES = values();

        /**
         * Rejects descriptors from another enum type first, then uses desc.a() as an index into
         * VALUES, which is in declaration order.
         */
        public static ActionType valueOf(
                Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }

        /**
         * The wire number. It is -1 only for UNRECOGNIZED, which getNumber refuses to return.
         */
        private final int value;

        private ActionType(int value) {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:shared.ActionType)
    }

    public interface AntiCheatOrBuilder extends
        // @@protoc_insertion_point(interface_extends:shared.AntiCheat)
        com.google.protobuf.MessageOrBuilder {

        /**
         * <code>string token = 1;</code>
         * @return The token.
         */
        java.lang.String getToken();

        /**
         * <code>string token = 1;</code>
         * @return The bytes for token.
         */
        com.google.protobuf.ByteString
            getTokenBytes();

        /**
         * <code>int32 error_code = 2;</code>
         * @return The errorCode.
         */
        int getErrorCode();
    }

    /**
     * Protobuf type {@code shared.AntiCheat}
     */
    public static final class AntiCheat extends
        com.google.protobuf.GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:shared.AntiCheat)
        AntiCheatOrBuilder {

        private static final long serialVersionUID = 0L;

        // Use AntiCheat.newBuilder() to construct.
        private AntiCheat(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
          super(builder);
        }

        private AntiCheat() {
          token_ = "";
        }

        @java.lang.Override
        @SuppressWarnings({"unused"})
        protected java.lang.Object newInstance(
            UnusedPrivateParameter unused) {
          return new AntiCheat();
        }

        @java.lang.Override
        public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
          return this.unknownFields;
        }

        private AntiCheat(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          this();
          if (extensionRegistry == null) {
            throw new java.lang.NullPointerException();
          }
          com.google.protobuf.UnknownFieldSet.Builder unknownFields =
              com.google.protobuf.UnknownFieldSet.newBuilder();
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 10: {
                  java.lang.String s = input.readStringRequireUtf8();

                  token_ = s;
                  break;
                }
                case 16: {

                  errorCode_ = input.readInt32();
                  break;
                }
                default: {
                  if (!parseUnknownField(
                      input, unknownFields, extensionRegistry, tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
          } catch (java.io.IOException e) {
            throw new com.google.protobuf.InvalidProtocolBufferException(
                e).setUnfinishedMessage(this);
          } finally {
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
          }
        }

        public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
          return com.renvozo.openad.data.bean.pb.Base.internal_static_shared_AntiCheat_descriptor;
        }

        @java.lang.Override
        protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
          return com.renvozo.openad.data.bean.pb.Base.internal_static_shared_AntiCheat_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                  com.renvozo.openad.data.bean.pb.Base.AntiCheat.class, com.renvozo.openad.data.bean.pb.Base.AntiCheat.Builder.class);
        }

        public static final int TOKEN_FIELD_NUMBER = 1;

        private volatile java.lang.Object token_;

        /**
         * <code>string token = 1;</code>
         * @return The token.
         */
        @java.lang.Override
        public java.lang.String getToken() {
          java.lang.Object ref = token_;
          if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
          } else {
            com.google.protobuf.ByteString bs = 
                (com.google.protobuf.ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            token_ = s;
            return s;
          }
        }

        /**
         * <code>string token = 1;</code>
         * @return The bytes for token.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
            getTokenBytes() {
          java.lang.Object ref = token_;
          if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            token_ = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }

        public static final int ERROR_CODE_FIELD_NUMBER = 2;

        private int errorCode_;

        /**
         * <code>int32 error_code = 2;</code>
         * @return The errorCode.
         */
        @java.lang.Override
        public int getErrorCode() {
          return errorCode_;
        }

        private byte memoizedIsInitialized = -1;

        @java.lang.Override
        public final boolean isInitialized() {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return true;
          if (isInitialized == 0) return false;

          memoizedIsInitialized = 1;
          return true;
        }

        @java.lang.Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                            throws java.io.IOException {
          if (!getTokenBytes().isEmpty()) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 1, token_);
          }
          if (errorCode_ != 0) {
            output.writeInt32(2, errorCode_);
          }
          unknownFields.writeTo(output);
        }

        @java.lang.Override
        public int getSerializedSize() {
          int size = memoizedSize;
          if (size != -1) return size;

          size = 0;
          if (!getTokenBytes().isEmpty()) {
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(1, token_);
          }
          if (errorCode_ != 0) {
            size += com.google.protobuf.CodedOutputStream
              .computeInt32Size(2, errorCode_);
          }
          size += unknownFields.getSerializedSize();
          memoizedSize = size;
          return size;
        }

        @java.lang.Override
        public boolean equals(final java.lang.Object obj) {
          if (obj == this) {
           return true;
          }
          if (!(obj instanceof com.renvozo.openad.data.bean.pb.Base.AntiCheat)) {
            return super.equals(obj);
          }
          com.renvozo.openad.data.bean.pb.Base.AntiCheat other = (com.renvozo.openad.data.bean.pb.Base.AntiCheat) obj;

          if (!getToken()
              .equals(other.getToken())) return false;
          if (getErrorCode()
              != other.getErrorCode()) return false;
          if (!unknownFields.equals(other.unknownFields)) return false;
          return true;
        }

        @java.lang.Override
        public int hashCode() {
          if (memoizedHashCode != 0) {
            return memoizedHashCode;
          }
          int hash = 41;
          hash = (19 * hash) + getDescriptor().hashCode();
          hash = (37 * hash) + TOKEN_FIELD_NUMBER;
          hash = (53 * hash) + getToken().hashCode();
          hash = (37 * hash) + ERROR_CODE_FIELD_NUMBER;
          hash = (53 * hash) + getErrorCode();
          hash = (29 * hash) + unknownFields.hashCode();
          memoizedHashCode = hash;
          return hash;
        }

        public static com.renvozo.openad.data.bean.pb.Base.AntiCheat parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
        }

        public static com.renvozo.openad.data.bean.pb.Base.AntiCheat parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
        }

        public static com.renvozo.openad.data.bean.pb.Base.AntiCheat parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
        }

        public static com.renvozo.openad.data.bean.pb.Base.AntiCheat parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
        }

        public static com.renvozo.openad.data.bean.pb.Base.AntiCheat parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
        }

        public static com.renvozo.openad.data.bean.pb.Base.AntiCheat parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
        }

        public static com.renvozo.openad.data.bean.pb.Base.AntiCheat parseFrom(java.io.InputStream input)
            throws java.io.IOException {
          return com.google.protobuf.GeneratedMessageV3
              .parseWithIOException(PARSER, input);
        }

        public static com.renvozo.openad.data.bean.pb.Base.AntiCheat parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
          return com.google.protobuf.GeneratedMessageV3
              .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static com.renvozo.openad.data.bean.pb.Base.AntiCheat parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
          return com.google.protobuf.GeneratedMessageV3
              .parseDelimitedWithIOException(PARSER, input);
        }

        public static com.renvozo.openad.data.bean.pb.Base.AntiCheat parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
          return com.google.protobuf.GeneratedMessageV3
              .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static com.renvozo.openad.data.bean.pb.Base.AntiCheat parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
          return com.google.protobuf.GeneratedMessageV3
              .parseWithIOException(PARSER, input);
        }

        public static com.renvozo.openad.data.bean.pb.Base.AntiCheat parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
          return com.google.protobuf.GeneratedMessageV3
              .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @java.lang.Override
        public Builder newBuilderForType() { return newBuilder(); }

        public static Builder newBuilder() {
          return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(com.renvozo.openad.data.bean.pb.Base.AntiCheat prototype) {
          return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @java.lang.Override
        public Builder toBuilder() {
          return this == DEFAULT_INSTANCE
              ? new Builder() : new Builder().mergeFrom(this);
        }

        @java.lang.Override
        protected Builder newBuilderForType(
            com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
          Builder builder = new Builder(parent);
          return builder;
        }

        /**
         * Protobuf type {@code shared.AntiCheat}
         */
        public static final class Builder extends
            com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:shared.AntiCheat)
            com.renvozo.openad.data.bean.pb.Base.AntiCheatOrBuilder {

            public static final com.google.protobuf.Descriptors.Descriptor
                getDescriptor() {
              return com.renvozo.openad.data.bean.pb.Base.internal_static_shared_AntiCheat_descriptor;
            }

            @java.lang.Override
            protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
                internalGetFieldAccessorTable() {
              return com.renvozo.openad.data.bean.pb.Base.internal_static_shared_AntiCheat_fieldAccessorTable
                  .ensureFieldAccessorsInitialized(
                      com.renvozo.openad.data.bean.pb.Base.AntiCheat.class, com.renvozo.openad.data.bean.pb.Base.AntiCheat.Builder.class);
            }

            // Construct using com.renvozo.openad.data.bean.pb.Base.AntiCheat.newBuilder()
            private Builder() {
              maybeForceBuilderInitialization();
            }

            private Builder(
                com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
              super(parent);
              maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
              if (com.google.protobuf.GeneratedMessageV3
                      .alwaysUseFieldBuilders) {
              }
            }

            @java.lang.Override
            public Builder clear() {
              super.clear();
              token_ = "";

              errorCode_ = 0;

              return this;
            }

            @java.lang.Override
            public com.google.protobuf.Descriptors.Descriptor
                getDescriptorForType() {
              return com.renvozo.openad.data.bean.pb.Base.internal_static_shared_AntiCheat_descriptor;
            }

            @java.lang.Override
            public com.renvozo.openad.data.bean.pb.Base.AntiCheat getDefaultInstanceForType() {
              return com.renvozo.openad.data.bean.pb.Base.AntiCheat.getDefaultInstance();
            }

            @java.lang.Override
            public com.renvozo.openad.data.bean.pb.Base.AntiCheat build() {
              com.renvozo.openad.data.bean.pb.Base.AntiCheat result = buildPartial();
              if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
              }
              return result;
            }

            @java.lang.Override
            public com.renvozo.openad.data.bean.pb.Base.AntiCheat buildPartial() {
              com.renvozo.openad.data.bean.pb.Base.AntiCheat result = new com.renvozo.openad.data.bean.pb.Base.AntiCheat(this);
              result.token_ = token_;
              result.errorCode_ = errorCode_;
              onBuilt();
              return result;
            }

            @java.lang.Override
            public Builder clone() {
              return super.clone();
            }

            @java.lang.Override
            public Builder setField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                java.lang.Object value) {
              return super.setField(field, value);
            }

            @java.lang.Override
            public Builder clearField(
                com.google.protobuf.Descriptors.FieldDescriptor field) {
              return super.clearField(field);
            }

            @java.lang.Override
            public Builder clearOneof(
                com.google.protobuf.Descriptors.OneofDescriptor oneof) {
              return super.clearOneof(oneof);
            }

            @java.lang.Override
            public Builder setRepeatedField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                int index, java.lang.Object value) {
              return super.setRepeatedField(field, index, value);
            }

            @java.lang.Override
            public Builder addRepeatedField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                java.lang.Object value) {
              return super.addRepeatedField(field, value);
            }

            @java.lang.Override
            public Builder mergeFrom(com.google.protobuf.Message other) {
              if (other instanceof com.renvozo.openad.data.bean.pb.Base.AntiCheat) {
                return mergeFrom((com.renvozo.openad.data.bean.pb.Base.AntiCheat)other);
              } else {
                super.mergeFrom(other);
                return this;
              }
            }

            public Builder mergeFrom(com.renvozo.openad.data.bean.pb.Base.AntiCheat other) {
              if (other == com.renvozo.openad.data.bean.pb.Base.AntiCheat.getDefaultInstance()) return this;
              if (!other.getToken().isEmpty()) {
                token_ = other.token_;
                onChanged();
              }
              if (other.getErrorCode() != 0) {
                setErrorCode(other.getErrorCode());
              }
              this.mergeUnknownFields(other.unknownFields);
              onChanged();
              return this;
            }

            @java.lang.Override
            public final boolean isInitialized() {
              return true;
            }

            @java.lang.Override
            public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
              com.renvozo.openad.data.bean.pb.Base.AntiCheat parsedMessage = null;
              try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
              } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                parsedMessage = (com.renvozo.openad.data.bean.pb.Base.AntiCheat) e.getUnfinishedMessage();
                throw e.unwrapIOException();
              } finally {
                if (parsedMessage != null) {
                  mergeFrom(parsedMessage);
                }
              }
              return this;
            }

            private java.lang.Object token_ = "";

            /**
             * <code>string token = 1;</code>
             * @return The token.
             */
            public java.lang.String getToken() {
              java.lang.Object ref = token_;
              if (!(ref instanceof java.lang.String)) {
                com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                token_ = s;
                return s;
              } else {
                return (java.lang.String) ref;
              }
            }

            /**
             * <code>string token = 1;</code>
             * @return The bytes for token.
             */
            public com.google.protobuf.ByteString
                getTokenBytes() {
              java.lang.Object ref = token_;
              if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                    com.google.protobuf.ByteString.copyFromUtf8(
                        (java.lang.String) ref);
                token_ = b;
                return b;
              } else {
                return (com.google.protobuf.ByteString) ref;
              }
            }

            /**
             * <code>string token = 1;</code>
             * @param value The token to set.
             * @return This builder for chaining.
             */
            public Builder setToken(
                java.lang.String value) {
              if (value == null) {
            throw new NullPointerException();
            }

              token_ = value;
              onChanged();
              return this;
            }

            /**
             * <code>string token = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearToken() {

              token_ = getDefaultInstance().getToken();
              onChanged();
              return this;
            }

            /**
             * <code>string token = 1;</code>
             * @param value The bytes for token to set.
             * @return This builder for chaining.
             */
            public Builder setTokenBytes(
                com.google.protobuf.ByteString value) {
              if (value == null) {
            throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

              token_ = value;
              onChanged();
              return this;
            }

            private int errorCode_ ;

            /**
             * <code>int32 error_code = 2;</code>
             * @return The errorCode.
             */
            @java.lang.Override
            public int getErrorCode() {
              return errorCode_;
            }

            /**
             * <code>int32 error_code = 2;</code>
             * @param value The errorCode to set.
             * @return This builder for chaining.
             */
            public Builder setErrorCode(int value) {

              errorCode_ = value;
              onChanged();
              return this;
            }

            /**
             * <code>int32 error_code = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearErrorCode() {

              errorCode_ = 0;
              onChanged();
              return this;
            }

            @java.lang.Override
            public final Builder setUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
              return super.setUnknownFields(unknownFields);
            }

            @java.lang.Override
            public final Builder mergeUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
              return super.mergeUnknownFields(unknownFields);
            }
            // @@protoc_insertion_point(builder_scope:shared.AntiCheat)

        }

        // @@protoc_insertion_point(class_scope:shared.AntiCheat)
        private static final com.renvozo.openad.data.bean.pb.Base.AntiCheat DEFAULT_INSTANCE;

        static {
          DEFAULT_INSTANCE = new com.renvozo.openad.data.bean.pb.Base.AntiCheat();
        }

        public static com.renvozo.openad.data.bean.pb.Base.AntiCheat getDefaultInstance() {
          return DEFAULT_INSTANCE;
        }

        private static final com.google.protobuf.Parser<AntiCheat>
            PARSER = new com.google.protobuf.AbstractParser<AntiCheat>() {
          @java.lang.Override
          public AntiCheat parsePartialFrom(
              com.google.protobuf.CodedInputStream input,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws com.google.protobuf.InvalidProtocolBufferException {
            return new AntiCheat(input, extensionRegistry);
          }
        };

        public static com.google.protobuf.Parser<AntiCheat> parser() {
          return PARSER;
        }

        @java.lang.Override
        public com.google.protobuf.Parser<AntiCheat> getParserForType() {
          return PARSER;
        }

        @java.lang.Override
        public com.renvozo.openad.data.bean.pb.Base.AntiCheat getDefaultInstanceForType() {
          return DEFAULT_INSTANCE;
        }
    }

    public interface DeviceOrBuilder extends
        // @@protoc_insertion_point(interface_extends:shared.Device)
        com.google.protobuf.MessageOrBuilder {

        /**
         * <code>string brand = 1;</code>
         * @return The brand.
         */
        java.lang.String getBrand();

        /**
         * <code>string brand = 1;</code>
         * @return The bytes for brand.
         */
        com.google.protobuf.ByteString
            getBrandBytes();

        /**
         * <code>string model = 2;</code>
         * @return The model.
         */
        java.lang.String getModel();

        /**
         * <code>string model = 2;</code>
         * @return The bytes for model.
         */
        com.google.protobuf.ByteString
            getModelBytes();

        /**
         * <code>string mac = 3;</code>
         * @return The mac.
         */
        java.lang.String getMac();

        /**
         * <code>string mac = 3;</code>
         * @return The bytes for mac.
         */
        com.google.protobuf.ByteString
            getMacBytes();

        /**
         * <code>string idfa = 4;</code>
         * @return The idfa.
         */
        java.lang.String getIdfa();

        /**
         * <code>string idfa = 4;</code>
         * @return The bytes for idfa.
         */
        com.google.protobuf.ByteString
            getIdfaBytes();

        /**
         * <code>string idfv = 5;</code>
         * @return The idfv.
         */
        java.lang.String getIdfv();

        /**
         * <code>string idfv = 5;</code>
         * @return The bytes for idfv.
         */
        com.google.protobuf.ByteString
            getIdfvBytes();

        /**
         * <code>string imei = 6;</code>
         * @return The imei.
         */
        java.lang.String getImei();

        /**
         * <code>string imei = 6;</code>
         * @return The bytes for imei.
         */
        com.google.protobuf.ByteString
            getImeiBytes();

        /**
         * <code>string androidId = 7;</code>
         * @return The androidId.
         */
        java.lang.String getAndroidId();

        /**
         * <code>string androidId = 7;</code>
         * @return The bytes for androidId.
         */
        com.google.protobuf.ByteString
            getAndroidIdBytes();

        /**
         * <code>int32 screen_width = 8;</code>
         * @return The screenWidth.
         */
        int getScreenWidth();

        /**
         * <code>int32 screen_height = 9;</code>
         * @return The screenHeight.
         */
        int getScreenHeight();

        /**
         * <code>.shared.Device.Orientation orientation = 10;</code>
         * @return The enum numeric value on the wire for orientation.
         */
        int getOrientationValue();

        /**
         * <code>.shared.Device.Orientation orientation = 10;</code>
         * @return The orientation.
         */
        com.renvozo.openad.data.bean.pb.Base.Device.Orientation getOrientation();

        /**
         * <code>.shared.Device.OsType os_type = 11;</code>
         * @return The enum numeric value on the wire for osType.
         */
        int getOsTypeValue();

        /**
         * <code>.shared.Device.OsType os_type = 11;</code>
         * @return The osType.
         */
        com.renvozo.openad.data.bean.pb.Base.Device.OsType getOsType();

        /**
         * <code>string os_version = 12;</code>
         * @return The osVersion.
         */
        java.lang.String getOsVersion();

        /**
         * <code>string os_version = 12;</code>
         * @return The bytes for osVersion.
         */
        com.google.protobuf.ByteString
            getOsVersionBytes();

        /**
         * <code>string language = 13;</code>
         * @return The language.
         */
        java.lang.String getLanguage();

        /**
         * <code>string language = 13;</code>
         * @return The bytes for language.
         */
        com.google.protobuf.ByteString
            getLanguageBytes();

        /**
         * <code>string user_agent = 14;</code>
         * @return The userAgent.
         */
        java.lang.String getUserAgent();

        /**
         * <code>string user_agent = 14;</code>
         * @return The bytes for userAgent.
         */
        com.google.protobuf.ByteString
            getUserAgentBytes();

        /**
         * <code>string iccid = 15;</code>
         * @return The iccid.
         */
        java.lang.String getIccid();

        /**
         * <code>string iccid = 15;</code>
         * @return The bytes for iccid.
         */
        com.google.protobuf.ByteString
            getIccidBytes();

        /**
         * <code>string imsi = 16;</code>
         * @return The imsi.
         */
        java.lang.String getImsi();

        /**
         * <code>string imsi = 16;</code>
         * @return The bytes for imsi.
         */
        com.google.protobuf.ByteString
            getImsiBytes();

        /**
         * <code>string ssid = 17;</code>
         * @return The ssid.
         */
        java.lang.String getSsid();

        /**
         * <code>string ssid = 17;</code>
         * @return The bytes for ssid.
         */
        com.google.protobuf.ByteString
            getSsidBytes();

        /**
         * <code>string local_ip = 18;</code>
         * @return The localIp.
         */
        java.lang.String getLocalIp();

        /**
         * <code>string local_ip = 18;</code>
         * @return The bytes for localIp.
         */
        com.google.protobuf.ByteString
            getLocalIpBytes();

        /**
         * <code>.shared.Device.Carrier carrier = 19;</code>
         * @return Whether the carrier field is set.
         */
        boolean hasCarrier();

        /**
         * <code>.shared.Device.Carrier carrier = 19;</code>
         * @return The carrier.
         */
        com.renvozo.openad.data.bean.pb.Base.Device.Carrier getCarrier();

        /**
         * <code>.shared.Device.Carrier carrier = 19;</code>
         */
        com.renvozo.openad.data.bean.pb.Base.Device.CarrierOrBuilder getCarrierOrBuilder();

        /**
         * <code>.shared.Device.ConnType network = 20;</code>
         * @return The enum numeric value on the wire for network.
         */
        int getNetworkValue();

        /**
         * <code>.shared.Device.ConnType network = 20;</code>
         * @return The network.
         */
        com.renvozo.openad.data.bean.pb.Base.Device.ConnType getNetwork();

        /**
         * <code>string timezone = 21;</code>
         * @return The timezone.
         */
        java.lang.String getTimezone();

        /**
         * <code>string timezone = 21;</code>
         * @return The bytes for timezone.
         */
        com.google.protobuf.ByteString
            getTimezoneBytes();

        /**
         * <code>bool jailbreak = 22;</code>
         * @return The jailbreak.
         */
        boolean getJailbreak();

        /**
         * <code>int32 power_on_time = 23;</code>
         * @return The powerOnTime.
         */
        int getPowerOnTime();

        /**
         * <code>int32 sys_compiling_time = 24;</code>
         * @return The sysCompilingTime.
         */
        int getSysCompilingTime();

        /**
         * <code>.shared.Geo geo = 25;</code>
         * @return Whether the geo field is set.
         */
        boolean hasGeo();

        /**
         * <code>.shared.Geo geo = 25;</code>
         * @return The geo.
         */
        com.renvozo.openad.data.bean.pb.Base.Geo getGeo();

        /**
         * <code>.shared.Geo geo = 25;</code>
         */
        com.renvozo.openad.data.bean.pb.Base.GeoOrBuilder getGeoOrBuilder();
    }
}
