/*
 * Reports uncaught exceptions to a content provider before passing them on. The handler keeps the
 * default handler present at construction, and on a crash calls reportCrash and then forwards the
 * throwable to that kept handler. reportCrash builds a URI on the crash path carrying the process
 * id as key plus the message and printed stack trace, and issues it as a delete on the app's
 * content resolver.
 */
package com.renvozo.library.analytics.cloudcontrol;

import android.content.ContentResolver;
import android.net.Uri;

import com.renvozo.library.analytics.core.provider.ActivityTaskContract;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.logging.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler() {
        // Whichever default handler exists when this object is built is the one each crash is
        // forwarded to after reporting.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        TeemoContext context = TeemoContext.getInstance();
        if (context != null) {
            // Reporting happens first, so the report is attempted before control passes to the
            // previous handler.
            reportCrash(context, e);
        }
        if (defaultHandler != null) {
            try {
                defaultHandler.uncaughtException(t, e);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Static, so it can be called directly with a context and throwable as well as from
     * uncaughtException. A null throwable still produces a report carrying just the key.
     */
    public static void reportCrash(TeemoContext context, Throwable e) {
        String pid = String.valueOf(android.os.Process.myPid());
        String baseUri = ActivityTaskContract.buildUri(context.getContext(), "crash");
        String crashMessage = null;
        String stackTrace = null;
        if (e != null) {
            ByteArrayOutputStream byteArrayOutputStream = null;
            try {
                crashMessage = e.getMessage();
                byteArrayOutputStream = new ByteArrayOutputStream();
                PrintWriter printWriter = new PrintWriter(byteArrayOutputStream, true);

                e.printStackTrace(printWriter);
                printWriter.flush();
                stackTrace = new String(byteArrayOutputStream.toByteArray());
                printWriter.close();
            } catch (Exception anew) {
                anew.printStackTrace();
            } finally {
                try {
                    if (byteArrayOutputStream != null) {
                        byteArrayOutputStream.close();
                    }
                } catch (IOException ignore) {
                }
            }
        }

        Uri.Builder builder = Uri.parse(baseUri).buildUpon().appendQueryParameter("key", pid);
        // Both parts are needed, so an exception whose getMessage is null sends only the key, with
        // no summary or detail.
        if (crashMessage != null && stackTrace != null) {
            builder.appendQueryParameter("summary", crashMessage).appendQueryParameter("detail", stackTrace);
        }

        Uri uri = builder.build();
        try {
            ContentResolver contentResolver = context.getContext().getContentResolver();
            if (contentResolver != null) {
                // The crash data travels entirely in the URI query; the delete call is how the
                // provider receives it, and its return value is ignored.
                contentResolver.delete(uri, null, null);
            } else {
                Logger.d("UncaughtExceptionHandler", "contentResolver is null, abort");
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
