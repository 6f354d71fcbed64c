package com.elvevik.koudai.application;

/** 安装前后的版本名 */
public class InstallInfo {
    public String oldVersionName;
    public String newVersionName;
}
