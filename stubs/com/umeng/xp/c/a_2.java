package com.umeng.xp.c;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app-exchange (recommended apps ad) SDK's data loader. No exchange service is
 * reachable, so a load answers with an empty list.
 */
public class a_2 {

	/** The exchange slot that the loader reads. */
	public static class Service {
	}

	public interface DataListener {
		void onDataReceived(int status, List<Object> data);
	}

	private final Service service;

	public a_2(Service service) {
		this.service = service;
	}

	public void a(Context context, DataListener listener, int count) {
		listener.onDataReceived(0, new ArrayList<Object>());
	}
}
