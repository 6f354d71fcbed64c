package com.elvevik.koudai.server;

import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** A test's @Rule form of the shop server: serves the application before each test, stops after it. */
public class ShopServerRule extends ExternalResource {
	private final ShopServer shop = new ShopServer();
	public final Map<String, String> sentCodes = shop.sentCodes;
	public final List<JSONObject> events = shop.events;
	public final Map<String, String> profile = shop.profile;
	public final Map<String, String> feedback = shop.feedback;

	@Override
	protected void before() throws Exception {
		shop.start(RuntimeEnvironment.getApplication());
	}

	@Override
	protected void after() {
		shop.stop();
	}
}
