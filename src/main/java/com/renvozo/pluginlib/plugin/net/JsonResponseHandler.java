/*
 * Turns a response body into a JSON array. It reads the whole stream as UTF-8, requires a
 * top-level object whose code equals ApiUrls.SUCCESS_CODE, and parses that object's data field as
 * an array. Subclasses, such as the anonymous one in PluginUpdater, supply onFailure and
 * onResponse(JSONArray).
 */
package com.renvozo.pluginlib.plugin.net;

import com.renvozo.pluginlib.plugin.plug.utils.LogUtils;
import com.renvozo.pluginlib.plugin.plug.utils.StreamUtils;
import com.renvozo.pluginlib.request.HttpResponse2;
import com.renvozo.pluginlib.request.RequestCallback;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class JsonResponseHandler extends RequestCallback {

    private static final boolean DEBUG = LogUtils.DEBUG;

    @Override
    public Object parseResponse(HttpResponse2 response) throws Exception {
        return parseJsonArray(response);
    }

    public JSONArray parseJsonArray(HttpResponse2 response) throws Exception {
        try {
            String opt = readStream(response.inputStream);
            if (DEBUG) {
                LogUtils.log(opt);
            }
            JSONObject input = new JSONObject(opt);
            int code = input.getInt("code");
            String msg = input.getString("msg");
            // A code other than the success code becomes an exception whose message is "code:msg".
            // The catch below wraps this exception, and every other parse error, once more.
            if (code != ApiUrls.SUCCESS_CODE) {
                throw new Exception(code + ":" + msg);
            }

            String data = input.getString("data");
            return new JSONArray(data);
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    /**
     * Reads line by line and adds a newline after each line. The stream is closed in every case. A
     * read failure returns null, so the JSON parsing above then fails and is reported as an
     * exception.
     */
    private static String readStream(InputStream inputStream) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            StreamUtils.closeQuietly(inputStream);
        }
    }
}
