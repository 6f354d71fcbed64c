package com.elvevik.koudai.request;

import java.util.ArrayList;
import java.util.List;

/** 一个好店分组里的店铺 */
public class GroupShopListResponse {
	public List<ShopItem> shops = new ArrayList<ShopItem>();
}
