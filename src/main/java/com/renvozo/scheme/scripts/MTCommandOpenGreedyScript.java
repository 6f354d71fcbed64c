/*
 * Handles the openGreedy command by reading type and url from the query and reporting them to the
 * listener: type becomes the result code of onSchemeResult and url is the single entry of the
 * params map.
 */
package com.renvozo.scheme.scripts;

import android.content.Context;
import android.net.Uri;

import com.renvozo.scheme.MTSchemeListener;
import com.renvozo.scheme.util.SchemeUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Script to handle "mtcommand://openGreedy"
 */
public class MTCommandOpenGreedyScript extends BaseScript {
    public static final String OPEN_GREEDY_NAME = "openGreedy";
    public static final String URL_KEY = "url";
    private static final String TYPE_KEY = "type";
    private GreedyModel model;

    public MTCommandOpenGreedyScript(Context context, Uri uri, MTSchemeListener listener) {
        super(context, uri, listener);
        model = parseModel();
    }

    /**
     * An exception while parsing is logged and the partly filled model is still returned, so type
     * stays 0 and url null for whatever was not read.
     */
    private GreedyModel parseModel() {
        model = new GreedyModel();
        try {
            model.type = getIntParam(TYPE_KEY);
            model.url = getParam(URL_KEY);
            SchemeUtils.logDebug(TAG, "parseModel " + model);
        } catch (Exception e) {
            SchemeUtils.logError(OPEN_GREEDY_NAME, e.toString());
        }
        return model;
    }

    /**
     * Returns true even without a listener, in which case nothing happens; a missing url is passed
     * as a null map value.
     */
    @Override
    public boolean execute() {
        if (model == null) {
            return false;
        }

        Map<String, String> params = new HashMap<>(1);
        params.put(URL_KEY, model.url);
        if (getListener() != null) {
            getListener().onSchemeResult(getContext(), model.type, params);
        }
        return true;
    }

    private static class GreedyModel {
        public int type;
        public String url;

        @Override
        public String toString() {
            return "Model{" +
                    "type=" + type +
                    "，url='" + url + '\'' +
                    '}';
        }
    }

    @Override
    public String getName() {
        return OPEN_GREEDY_NAME;
    }
}
