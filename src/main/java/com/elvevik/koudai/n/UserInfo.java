package com.elvevik.koudai.n;

/** 同 com.elvevik.koudai.account.UserInfo */
public class UserInfo extends com.elvevik.koudai.account.UserInfo {
}
