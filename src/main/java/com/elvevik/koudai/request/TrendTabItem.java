package com.elvevik.koudai.request;

/** 潮流的一个 Tab：域名与名称 */
public class TrendTabItem extends CategoryItem {
}
