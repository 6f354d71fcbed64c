package com.elvevik.koudai.request;

import java.util.ArrayList;

/** 猜你喜欢列表的返回：依次的簇 */
public class GuessResponse extends ArrayList<BabyItem> {
}
