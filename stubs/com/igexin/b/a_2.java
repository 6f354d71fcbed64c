package com.igexin.b;

import android.content.Context;

/**
 * Stand-in for the Getui push SDK's shrunk manager class (no registry serves the SDK): a() gives
 * the single instance, b(Context) stops the push service for this app. Nothing is connected.
 */
public final class a_2 {
	private static final a_2 INSTANCE = new a_2();

	public static a_2 a() {
		return INSTANCE;
	}

	public void b(Context context) {
	}
}
