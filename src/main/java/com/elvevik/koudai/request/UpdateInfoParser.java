package com.elvevik.koudai.request;

/** 同 UpdateParser */
public class UpdateInfoParser extends UpdateParser {
}
