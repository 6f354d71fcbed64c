package com.elvevik.koudai.model;

/** 限时特卖：起止时间与特卖价 */
public class SaleTime extends CountdownInfo {
	public Price price;

	public SaleTime(long startTime, long endTime, Price price) {
		super(startTime, endTime);
		this.price = price;
	}

	/** 现在在特卖时间里 */
	public boolean isActive() {
		long now = System.currentTimeMillis();
		return now >= getStartTime() && now < getEndTime();
	}
}
