package com.elvevik.koudai.request;

import java.util.ArrayList;
import java.util.List;

/** 特卖惠的分类（各为一个 Tab） */
public class PromotionListResponse {
	public List<CategoryItem> categories = new ArrayList<CategoryItem>();
}
