package com.elvevik.koudai.activity;

/** 一个国家或地区：首字母、电话区号、名称 */
class CountryItem {
	String initial;
	int code;
	String name;

	CountryItem(SelectCountryActivity activity) {
	}
}
