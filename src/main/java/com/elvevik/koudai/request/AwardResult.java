package com.elvevik.koudai.request;

/** 抽奖结果；没中奖时 award 为 null */
public class AwardResult {
	public Award award;
}
