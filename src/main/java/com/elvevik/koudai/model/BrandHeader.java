package com.elvevik.koudai.model;

/** 同 com.elvevik.koudai.j.BrandHeader */
public class BrandHeader extends com.elvevik.koudai.j.BrandHeader {
}
