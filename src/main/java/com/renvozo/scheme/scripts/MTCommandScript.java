package com.renvozo.scheme.scripts;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.renvozo.scheme.MTSchemeListener;
import com.renvozo.scheme.util.SchemeUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 解释器，处理公共Scheme协议命令实现解释和动态加载的能力。
 */
public class MTCommandScript extends BaseSchemeScript {
    private static final String TAG = MTCommandScript.class.getSimpleName();
    public static final String SCHEME_NAME = "mtcommand";
    private static final int INITIAL_CAPACITY = 5;
    /**
     * Maps command name to handler class; registering the same name again replaces the earlier
     * class.
     */
    private Map<String, Class<? extends BaseScript>> scripts = new HashMap<>(INITIAL_CAPACITY);

    @Override
    public boolean execute(final Context context, final Uri uri, boolean silent, MTSchemeListener listener) {
        // Null input, an unknown host or a failed construction all return false; otherwise the
        // command's own result is returned.
        if (uri == null || context == null) {
            return false;
        }
        final BaseScript script = createScript(context, uri, listener);
        if (script == null) {
            return false;
        }
        script.setSilent(silent);
        return script.execute();
    }

    private BaseScript createScript(Context context, Uri uri, MTSchemeListener listener) {
        Class<? extends BaseScript> clazz = scripts.get(uri.getHost());
        if (clazz == null) {
            return null;
        }
        try {
            // getConstructor finds only a public constructor taking exactly (Context, Uri,
            // MTSchemeListener); a class without one, or a constructor that throws, is logged and
            // yields null.
            final Class cls[] = {Context.class, Uri.class, MTSchemeListener.class};
            return clazz.getConstructor(cls).newInstance(context, uri, listener);
        } catch (Throwable e) {
            SchemeUtils.logWarning(TAG, Log.getStackTraceString(e));
            return null;
        }
    }

    @Override
    public void registerScript(String command, Class<? extends BaseScript> clz) {
        scripts.put(command, clz);
    }

    @Override
    public String getScheme() {
        return SCHEME_NAME;
    }
}
