package com.mt.mttt.activity;

/**
 * The home screen's slot of the app-exchange SDK.
 */
public class ExchangeConfig {
	public static final com.umeng.xp.c.a_2.Service exchangeService = new com.umeng.xp.c.a_2.Service();
}
