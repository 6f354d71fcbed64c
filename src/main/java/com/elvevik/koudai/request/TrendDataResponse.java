package com.elvevik.koudai.request;

import java.util.ArrayList;
import java.util.List;

/** 潮流的各个 Tab */
public class TrendDataResponse {
	public List<TrendTabItem> tabItems = new ArrayList<TrendTabItem>();
}
