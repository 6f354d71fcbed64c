package com.renvozo.openad.ads.reward.module.videocache.library;

import android.os.Looper;
import android.support.annotation.Nullable;

import com.renvozo.openad.ads.reward.module.videocache.library.extend.connection.BaseConnection;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.executor.TaskExecutor;
import com.renvozo.openad.common.util.LogUtils;

/**
 * Holds at most one open BaseConnection so that a later request can reuse it instead of
 * reconnecting. replaceConnection swaps in a new connection and disconnects the old one.
 * takeConnection hands out the held connection and empties the slot. release drops the held
 * connection unless it is the caller's own. The mutating methods are synchronized, and the field
 * is volatile so hasConnection can check it without taking the lock.
 */
public class ConnectionReuseManager {

    private volatile BaseConnection connection;

    public synchronized void replaceConnection(BaseConnection baseConnection) {
        if (connection != null) {
            // The old instance is captured in a local variable, so the background task closes that
            // one and not the connection assigned just below.
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                //防止主线程anr
                final BaseConnection old = connection;
                TaskExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        old.disconnect();
                    }
                });
            } else {
                connection.disconnect();
            }
        }
        connection = baseConnection;
    }

    /** Disconnects and drops the held connection, unless it is the one given. */
    public synchronized void release(BaseConnection keep) {
        if (connection != null && connection != keep) {
            connection.disconnect();
            connection = null;
        }
    }

    public boolean hasConnection() {
        return connection != null;
    }

    @Nullable
    public synchronized BaseConnection takeConnection(int from) {
        BaseConnection conn = null;
        if (from == 0) {
            conn = connection;
        } else {
            if (connection != null) {
                connection.disconnect();
                connection = null;
            }
        }
        connection = null;

        // 已经断开的连接
        if (conn != null && conn.isDisconnected()) {
            LogUtils.w("[videocache] ConnectionReuseManager get a disConnected Connection ... ");
            conn.disconnect();
            conn = null;
        }

        // A reused connection must still carry status 200 or 206. Any other status is disconnected
        // and discarded, and null is returned so the caller opens a fresh connection.
        if (conn != null && conn.getResponseCode() != 200 && conn.getResponseCode() != 206) {
            LogUtils.w("[videocache] ConnectionReuseManager get a old Connection , Response Code is " + conn.getResponseCode());
            conn.disconnect();
            conn = null;
        }
        return conn;
    }
}
