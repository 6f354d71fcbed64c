package com.elvevik.koudai.model;

import java.io.Serializable;

/** 限时特卖的时间：开始与结束（毫秒） */
public class CountdownInfo implements Serializable {
	private long startTime;
	private long endTime;

	public CountdownInfo(long startTime, long endTime) {
		this.startTime = startTime;
		this.endTime = endTime;
	}

	public long getStartTime() {
		return startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	/** 离结束还有多久，已结束为 0 */
	public long getRemainingMillis() {
		return Math.max(0, endTime - System.currentTimeMillis());
	}
}
