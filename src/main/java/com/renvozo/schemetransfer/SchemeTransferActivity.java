/*
 * Reads the URI from the launching Intent and hands it to the handler registered for its host. It
 * finishes itself when the interceptor claims the URI, when there is no URI or when no handler
 * accepts it.
 */
package com.renvozo.schemetransfer;

import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.renvozo.schemetransfer.interceptor.SchemeInterceptor;

/**
 * 中转 Activity
 */
public class SchemeTransferActivity extends FragmentActivity {


    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so while the activity stays open the same URI is handled
        // again each time it returns to the foreground.
        Uri uri = getIntent().getData();
        SchemeInterceptor interceptor = SchemeRegistry2.getInstance().getInterceptor();
        if (interceptor != null && interceptor.shouldIntercept(uri)) {
            finish();
            return;
        }
        if (uri == null || !handleSchemeUri(uri)) {
            finish();
        }
    }

    public boolean handleSchemeUri(Uri uri) {
        String host = uri.getHost();
        SchemeHandler handler = SchemeRegistry2.getInstance().getHandler(host);
        if (handler != null) {
            // True keeps the activity open; false makes onResume finish it.
            return handler.processUri(true, this, new SchemeRequest(uri));
        } else {
            return false;
        }
    }


}
