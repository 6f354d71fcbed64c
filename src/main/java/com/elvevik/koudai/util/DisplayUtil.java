package com.elvevik.koudai.util;

public class DisplayUtil extends DensityUtil {
}
