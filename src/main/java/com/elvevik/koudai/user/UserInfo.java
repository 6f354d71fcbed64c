package com.elvevik.koudai.user;

/** 同 com.elvevik.koudai.account.UserInfo */
public class UserInfo extends com.elvevik.koudai.account.UserInfo {
}
