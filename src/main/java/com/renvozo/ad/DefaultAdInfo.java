package com.renvozo.ad;

/**
 * The banner's built-in ad: its kind, the activity a tap opens and its picture.
 */
public class DefaultAdInfo {
    public final int type;
    public final String target;
    public final int imageRes;

    public DefaultAdInfo(int type, String target, int imageRes) {
        this.type = type;
        this.target = target;
        this.imageRes = imageRes;
    }
}
