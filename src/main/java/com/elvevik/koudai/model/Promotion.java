package com.elvevik.koudai.model;

import java.io.Serializable;

/** 宝贝的促销：促销价 */
public class Promotion implements Serializable {
	public Price price;
}
