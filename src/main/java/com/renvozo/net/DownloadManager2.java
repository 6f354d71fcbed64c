/*
 * Process-wide registry that ties each download id to a callback, a DownloadInfo and an entity id,
 * and reacts when a task's state changes. updateTask and setTaskState store the info and then call
 * remove, which hands the info to a registered callback. When no callback is registered and the
 * task succeeded, it instead unpacks the zip named by the id on a new thread. That thread builds
 * the material database from the zip and updates the entity's download state, reading entityIds
 * under the instance lock it shares with putEntityId. A callback must be registered through
 * enqueue before a state change for it to be notified.
 */
package com.renvozo.net;

import com.renvozo.net.http.ResultCallback;
import com.renvozo.net.http.TaskQueue;
import com.mt.mttt.app.MtttApplication;
import com.mt.mttt.material.database.dao.MaterialEntityManager;
import com.mt.mttt.util.Logger;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Singleton that tracks downloads by observer id. For material downloads the id is the zip path
 * String. Only access to entityIds is synchronized.
 */
public class DownloadManager2 implements TaskQueue {
	private static final String TAG = "DownloadManager";
	private static volatile DownloadManager2 instance;
	private HashMap<Object, ResultCallback> observers;
	private HashMap<Object, DownloadInfo> taskInfos;
	private HashMap<Object, Object> entityIds;

	private DownloadManager2() {
		observers = new HashMap<Object, ResultCallback>();
		taskInfos = new HashMap<Object, DownloadInfo>();
		entityIds = new HashMap<Object, Object>();
	}

	/**
	 * Double-checked locking; the volatile field makes a second reader see a fully built instance.
	 */
	public static DownloadManager2 getInstance() {
		if (instance == null) {
			synchronized (DownloadManager2.class) {
				if (instance == null) {
					instance = new DownloadManager2();
				}
			}
		}
		return instance;
	}

	/**
	 * The first mapping wins: later calls for the same observerId are ignored.
	 */
	public synchronized void putEntityId(Object observerId, Object entityId) {
		if (!entityIds.containsKey(observerId)) {
			entityIds.put(observerId, entityId);
		}
	}

	public void removeTask(Object observerId) {
		taskInfos.remove(observerId);
	}

	@Override
	public void enqueue(ResultCallback callback, Object observerId) {
		// Keeps the first callback for an id; enqueueing again does not replace it.
		if (!observers.containsKey(observerId)) {
			observers.put(observerId, callback);
		}
	}

	@Override
	public void enqueueFirst(ResultCallback callback, Object observerId) {
		// The callback argument is ignored; this only drops the callback for the id, so later
		// state changes take the unzip path instead.
		observers.remove(observerId);
	}

	/**
	 * Notifies rather than removes: the callback receives the current info, possibly null. Without
	 * a callback, a SUCCESS task's id is cast to String as a zip path. Every exception, including
	 * a ClassCastException for a non-String id, is swallowed.
	 */
	@Override
	public void remove(Object observer) {
		try {
			ResultCallback callback = observers.get(observer);
			if (callback != null) {
				callback.onResult(getTask(observer));
			} else {
				DownloadInfo info = getTask(observer);
				if (info != null
						&& info.state == DownloadInfo.DownloadState.SUCCESS) {
					String zipPath = (String) observer;
					unzipMaterial(zipPath);
				}
			}
		} catch (Exception e) {
		}
	}

	public void unzipMaterial(final String zipPath) {
		Logger.logMessage("unZipMaterialResouce ============= zipPath = "
				+ zipPath);
		// A new thread per call; every exception inside it is swallowed silently.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					MaterialEntityManager materialEntityManager = new MaterialEntityManager(
							MtttApplication.getInstance());
					boolean isSucess = materialEntityManager
							.buildDatabaseFromFile(zipPath);
					if (isSucess) {
						Integer entityId;
						// Locks the manager instance, the same monitor putEntityId holds, so this
						// read sees its write; the cast assumes the entity id was stored as an
						// Integer.
						synchronized (DownloadManager2.this) {
							entityId = (Integer) entityIds.get(zipPath);
						}
						Logger.logMessage("notifyObserver ============= entityId "
								+ entityId);
						// Without an entity id the database is still built, but the download state
						// is not updated.
						if (entityId != null) {
							// 1 marks the material as downloaded
							isSucess = materialEntityManager
									.updateDownloadState(
											entityId.intValue(),
											1);
							Logger.logMessage("updateMaterialDownloadState ============= isSucess "
									+ isSucess);
						}
					}
					Logger.logMessage("unZipMaterialResouce ============= isSucess "
							+ isSucess);
				} catch (Exception e) {
				}
			}
		}).start();
	}

	@Override
	public void clear() {
		// Sends each registered callback its current info without removing it; every key is cast
		// to String.
		for (Iterator<Object> iterator = observers.keySet().iterator(); iterator
				.hasNext();) {
			String url = (String) iterator.next();
			ResultCallback callback = observers.get(url);
			callback.onResult(getTask(url));
		}
	}

	public ResultCallback getObserver(Object observerId) {
		return observers.get(observerId);
	}

	public void updateTask(DownloadInfo info, Object observerId) {
		putTask(info, observerId);
		notifyTaskChanged(observerId);
	}

	/**
	 * With no stored info, the requested state is ignored and a FAILURE record is stored and
	 * announced; an unchanged state sends nothing. E.g. TRANSFERRING to SUCCESS with no callback
	 * triggers unzipMaterial.
	 */
	public void setTaskState(DownloadInfo.DownloadState state, Object observerId) {
		DebugLog.logDebug(TAG, "[setState] observerId = " + observerId
				+ " state=" + state);
		DownloadInfo info = taskInfos.get(observerId);
		if (info == null) {
			DownloadInfo failureInfo = new DownloadInfo(
					DownloadInfo.DownloadState.FAILURE);
			putTask(failureInfo, observerId);
			notifyTaskChanged(observerId);
		} else if (info.state != state) {
			info.state = state;
			putTask(info, observerId);
			notifyTaskChanged(observerId);
		}
	}

	public void putTask(DownloadInfo info, Object observerId) {
		taskInfos.put(observerId, info);
	}

	public DownloadInfo getTask(Object observerId) {
		return taskInfos.get(observerId);
	}

	public void notifyTaskChanged(Object observerId) {
		remove(observerId);
	}
}
