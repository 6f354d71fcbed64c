/*
 * Runs Runnables on the thread whose Looper backs the static handler. post queues an action with a
 * fixed 16 ms delay, postDelayed uses a caller-chosen delay, and MessageHandler runs each non-null
 * action tagged MSG_RUN.
 */
package com.renvozo.widget;

import android.os.Handler;
import android.os.Message;

/**
 * 主线程
 *
 */
public class MainThread2 {
      public static final int DEFAULT_DELAY = 16;
   private static final int MSG_RUN = 1000;

    private static final Handler HANDLER;

    static{

        // Handler's no-argument constructor binds to the Looper of the thread that first loads
        // this class, so that thread decides where every action runs.
        HANDLER = new MessageHandler();
    }

    private MainThread2() {
        throw new UnsupportedOperationException();
    }

    public static void post(Runnable action) {
        Message msg = new Message();
        msg.what = MSG_RUN;
        msg.obj = action;
        HANDLER.sendMessageDelayed(msg, DEFAULT_DELAY);
    }

    public static void postDelayed(Runnable action, long delayMillis) {
        Message msg = new Message();
        msg.what = MSG_RUN;
        msg.obj = action;
        HANDLER.sendMessageDelayed(msg, delayMillis);
    }

    private static class MessageHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_RUN && msg.obj != null) {
                ((Runnable) msg.obj).run();
            }
        }
    }
}
