package com.renvozo.openad.data.bean.pb;

import com.google.protobuf.aq;
import com.google.protobuf.as;
import com.google.protobuf.be;
import com.google.protobuf.y;

public final class Base {
    private static y.g descriptor;
    private static final y.a_2 internal_static_shared_Location_descriptor;
    private static final be.g internal_static_shared_Location_fieldAccessorTable;
    private static final y.a_2 internal_static_shared_App_descriptor;
    private static final be.g internal_static_shared_App_fieldAccessorTable;
    private static final y.a_2 internal_static_shared_User_descriptor;
    private static final be.g internal_static_shared_User_fieldAccessorTable;
    private static final y.a_2 internal_static_shared_StockTimestamp_descriptor;
    private static final be.g internal_static_shared_StockTimestamp_fieldAccessorTable;
    private static final y.a_2 internal_static_shared_CurrTimestamp_descriptor;
    private static final be.g internal_static_shared_CurrTimestamp_fieldAccessorTable;
    private static final y.a_2 internal_static_shared_AdData_descriptor;
    private static final be.g internal_static_shared_AdData_fieldAccessorTable;
    private static final y.a_2 internal_static_shared_AntiCheat_descriptor;
    private static final be.g internal_static_shared_AntiCheat_fieldAccessorTable;
    private static final y.a_2 internal_static_shared_Device_descriptor;
    private static final be.g internal_static_shared_Device_fieldAccessorTable;
    private static final y.a_2 internal_static_shared_Device_Carrier_descriptor;
    private static final be.g internal_static_shared_Device_Carrier_fieldAccessorTable;
    private static final y.a_2 internal_static_shared_Geo_descriptor;
    private static final be.g internal_static_shared_Geo_fieldAccessorTable;
    private static final y.a_2 internal_static_shared_CreativeUrls_descriptor;
    private static final be.g internal_static_shared_CreativeUrls_fieldAccessorTable;
    private static final y.a_2 internal_static_shared_ConfuseAdId_descriptor;
    private static final be.g internal_static_shared_ConfuseAdId_fieldAccessorTable;

    // Builds the file descriptor, then the per-message descriptors and their field accessor tables.
    static {
        String[] descriptorData = {""};
        y.g.a_2 assigner = new y.g.a_2() {
            @Override
            public aq assignDescriptors(y.g fileDescriptor) {
                Base.descriptor = fileDescriptor;
                return null;
            }
        };
        y.g.a(descriptorData, new y.g[0], assigner);
        internal_static_shared_Location_descriptor = (y.a_2) getDescriptor().g().get(0);
        internal_static_shared_Location_fieldAccessorTable = new be.g(internal_static_shared_Location_descriptor,
                new String[]{"", "Country", "CountryId", "Province", "ProvinceId", "City", "CityId"});
        internal_static_shared_App_descriptor = (y.a_2) getDescriptor().g().get(1);
        internal_static_shared_App_fieldAccessorTable = new be.g(internal_static_shared_App_descriptor,
                new String[]{"", "Name", "PackageName", "Version", "Channel", "SdkVersion"});
        internal_static_shared_User_descriptor = (y.a_2) getDescriptor().g().get(2);
        internal_static_shared_User_fieldAccessorTable = new be.g(internal_static_shared_User_descriptor,
                new String[]{"Gender", "Age", "Keywords"});
        internal_static_shared_StockTimestamp_descriptor = (y.a_2) getDescriptor().g().get(3);
        internal_static_shared_StockTimestamp_fieldAccessorTable = new be.g(internal_static_shared_StockTimestamp_descriptor,
                new String[]{"ExpirationTime", "ServerTime", "DeviceTime"});
        internal_static_shared_CurrTimestamp_descriptor = (y.a_2) getDescriptor().g().get(4);
        internal_static_shared_CurrTimestamp_fieldAccessorTable = new be.g(internal_static_shared_CurrTimestamp_descriptor,
                new String[]{"ServerTime", "DeviceTime"});
        internal_static_shared_AdData_descriptor = (y.a_2) getDescriptor().g().get(5);
        internal_static_shared_AdData_fieldAccessorTable = new be.g(internal_static_shared_AdData_descriptor,
                new String[]{"AdNetworkId", "", "", "", "", "", "AdScore",
                "AdLoadType", "AdCost", "AdType", "AdEntityType", "AdPositionId", "", "SaleType", "ChargeType"});
        internal_static_shared_AntiCheat_descriptor = (y.a_2) getDescriptor().g().get(6);
        internal_static_shared_AntiCheat_fieldAccessorTable = new be.g(internal_static_shared_AntiCheat_descriptor,
                new String[]{"", "ErrorCode"});
        internal_static_shared_Device_descriptor = (y.a_2) getDescriptor().g().get(7);
        internal_static_shared_Device_fieldAccessorTable = new be.g(internal_static_shared_Device_descriptor,
                new String[]{"Brand", "Model", "Mac", "Idfa", "", "Imei", "AndroidId", "ScreenWidth",
                "ScreenHeight", "Orientation", "OsType", "OsVersion", "Language", "UserAgent", "Iccid", "Imsi", "Ssid",
                "LocalIp", "Carrier", "Network", "Timezone", "Jailbreak", "PowerOnTime", "SysCompilingTime", ""});
        internal_static_shared_Device_Carrier_descriptor = (y.a_2) internal_static_shared_Device_descriptor.k().get(0);
        internal_static_shared_Device_Carrier_fieldAccessorTable = new be.g(internal_static_shared_Device_Carrier_descriptor,
                new String[]{"Name", "Type"});
        internal_static_shared_Geo_descriptor = (y.a_2) getDescriptor().g().get(8);
        internal_static_shared_Geo_fieldAccessorTable = new be.g(internal_static_shared_Geo_descriptor,
                new String[]{"Latitude", "Longitude", "Accuracy"});
        internal_static_shared_CreativeUrls_descriptor = (y.a_2) getDescriptor().g().get(9);
        internal_static_shared_CreativeUrls_fieldAccessorTable = new be.g(internal_static_shared_CreativeUrls_descriptor,
                new String[]{"LandingUrl", "DeeplinkUrl", "DownloadUrl", "VideoUrl", "VideoLength",
                "DownloadPackageName"});
        internal_static_shared_ConfuseAdId_descriptor = (y.a_2) getDescriptor().g().get(10);
        internal_static_shared_ConfuseAdId_fieldAccessorTable = new be.g(internal_static_shared_ConfuseAdId_descriptor,
                new String[]{"Adid", "IdeaId"});
    }

    private Base() {
    }

    public static void registerAllExtensions(aq registry) {
        registerAllExtensions((as) registry);
    }

    public static y.g getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(as registry) {
    }
}
