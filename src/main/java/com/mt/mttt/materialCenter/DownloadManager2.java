/*
 * Keeps one shared instance that stores loaded and total counts per download id and a progress
 * callback per id, and pushes the latest counts to that callback. onThemeLoaded registers a
 * callback under an id and onThemeUpdated removes it. setDownloadData stores the counts for an id,
 * remembers that id and the state holder, then refresh calls onLoadFinished to report them.
 * Because onLoadFinished reads the remembered id, only the id from the latest setDownloadData call
 * is ever reported.
 */
package com.mt.mttt.materialCenter;

import com.mt.mttt.util.Logger;

import java.util.HashMap;

public class DownloadManager2 implements ThemeLoadCallback {

	private static final String TAG = "DownloadData";

	/**
	 * Mutable pair of loaded and total counts. setDownloadData updates an existing instance in
	 * place, so a reference returned by getProgress sees later updates.
	 */
	public class Progress {
		private int loaded;
		private int total;

		public int getLoaded() {
			return loaded;
		}

		public void setLoaded(int loaded) {
			this.loaded = loaded;
		}

		public int getTotal() {
			return total;
		}

		public void setTotal(int total) {
			this.total = total;
		}

		public Progress(int loaded, int total) {
			super();
			this.loaded = loaded;
			this.total = total;
		}

	}

	private StateHolder stateHolder;

	/**
	 * Double-checked lazy singleton; volatile makes the fully built instance visible to other
	 * threads once it is assigned.
	 */
	private static volatile DownloadManager2 Instance;
	/**
	 * Stored as Object and cast to ProgressCallback in onLoadFinished. Registering again under the
	 * same id replaces the earlier callback.
	 */
	private HashMap<Integer, Object> themeCallbacks = new HashMap<Integer, Object>();
	private HashMap<Integer, Progress> progressMaps = new HashMap<Integer, Progress>();
	private int id;

	public static DownloadManager2 getInstance() {
		if (Instance == null) {
			synchronized (DownloadManager2.class) {
				if (Instance == null) {
					Instance = new DownloadManager2();
				}
			}
		}
		return Instance;
	}

	@Override
	public void onThemeLoaded(ProgressCallback progressing, Integer identifer) {
		this.themeCallbacks.put(identifer, progressing);
	}

	@Override
	public void onThemeUpdated(ProgressCallback progressing, Integer identifer) {
		// Removes by id alone; the passed callback is not compared, so whatever is registered
		// under that id is dropped.
		this.themeCallbacks.remove(identifer);
	}

	@Override
	public void onLoadFinished() {
		// Uses the id from the last setDownloadData call. Does nothing when no callback is
		// registered for it; a progress entry for it must exist, or this throws NullPointerException.
		ProgressCallback callback = (ProgressCallback) themeCallbacks.get(id);
		if (callback == null) {
			return;
		}
		Progress progress = progressMaps.get(id);
		callback.onProgress(progress.getLoaded(), progress.getTotal(),
				stateHolder);
	}

	public void setDownloadData(int loaded, int total, StateHolder stateHolder,
			int id) {
		Logger.writeLog(TAG, "=================setDownloadData============== id = " + id);
		this.id = id;
		Progress progress = null;
		// An existing entry is updated in place; only the first call for an id creates a new
		// Progress.
		if (progressMaps.containsKey(this.id)) {
			progress = progressMaps.get(this.id);
			progress.setLoaded(loaded);
			progress.setTotal(total);
		} else {
			progress = new Progress(loaded, total);
		}
		progressMaps.put(this.id, progress);
		this.stateHolder = stateHolder;
		refresh();

	}

	public void refresh() {
		onLoadFinished();
	}

	public StateHolder getStateHolder() {
		return stateHolder;
	}

	/**
	 * Returns null when nothing was stored for the id.
	 */
	public Progress getProgress(int identifer) {
		if (progressMaps.containsKey(identifer))
			return progressMaps.get(identifer);
		return null;
	}

	

}
