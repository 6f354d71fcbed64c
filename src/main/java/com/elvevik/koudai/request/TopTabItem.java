package com.elvevik.koudai.request;

/** 排行榜的一个 Tab：域名与名称 */
public class TopTabItem extends CategoryItem {
}
