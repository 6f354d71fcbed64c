/*
 * Handler for the mtec scheme: every URI is passed unchanged to SchemeRegistry2's dispatchUri and
 * reported as handled. The silent flag and the listener are ignored.
 */
package com.renvozo.scheme.scripts;

import android.content.Context;
import android.net.Uri;

import com.renvozo.scheme.MTSchemeListener;
import com.renvozo.schemetransfer.SchemeRegistry2;

class BusinessScript extends BaseSchemeScript {

    public static final String SCHEME_NAME = "mtec";

    public BusinessScript() {
    }

    @Override
    public boolean execute(Context context, Uri uri, boolean silent, MTSchemeListener listener) {
        SchemeRegistry2.getInstance().dispatchUri(context, uri);
        return true;
    }

    @Override
    public String getScheme() {
        return SCHEME_NAME;
    }

    /**
     * Commands cannot be registered for this scheme; these calls are dropped.
     */
    @Override
    public void registerScript(String command, Class<? extends BaseScript> clz) {
        // 空实现
    }
}
