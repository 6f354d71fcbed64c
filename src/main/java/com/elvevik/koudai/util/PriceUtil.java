package com.elvevik.koudai.util;

/** 同 PriceFormatter */
public class PriceUtil extends PriceFormatter {
}
