package com.elvevik.koudai.bind;

public class InstallConfigConstants {

    public String PACKAGE_NAME = "com.elvevik.koudai";                                                // 包名

    public String HOST_PACKAGE_NAME = "com.mt.mttt";                                                //绑定顺序安装包名

    public String VERSION_CODE = "63";                                                              // 版本号

    public String VERSION_NAME = "3.0.5";                                                            // 版本名

    public String APP_CHANNEL = "1294x";                                                             // 包的渠道标识

    public boolean defaultSend = false;                                                              // 是否默认推送

    public String[] modeArray = new String[]{
                                             "M040",
                                             "M030",
                                             "M032",
                                             "M045",
                                             "M351",
                                             "M353",
                                             "M355",
                                             "M356",
                                             "M9",
                                             "M351",
                                             "vivo X3t",
                                             "C6602",
                                             "LT18i",
                                             "LT22i",
                                             "LT29i",
                                             "MT15i",
                                             "M35c",
                                             "C8650",
                                             "LT26ii",
                                             "Lenovo K900"
                                             };

}
