package com.elvevik.koudai.account;

/** 同 com.elvevik.koudai.share.Account */
public class Account extends com.elvevik.koudai.share.Account {
}
