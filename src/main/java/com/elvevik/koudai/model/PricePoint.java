package com.elvevik.koudai.model;

import java.io.Serializable;

/** 价格曲线上的一点：时间（毫秒）与价格 */
public class PricePoint implements Serializable {
	public long time;
	public float price;

	public PricePoint(long time, float price) {
		this.time = time;
		this.price = price;
	}
}
