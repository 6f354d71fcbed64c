/*
 * Request body that sends a JSONObject's text as JSON.
 */
package com.renvozo.openad.common.http.body;

import com.renvozo.openad.common.util.StreamUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class JsonRequestBody extends RequestBody {
    private JSONObject json;

    public JsonRequestBody(JSONObject json) {
        this.json = json;
    }

    @Override
    public void writeTo(OutputStream outputStream) throws IOException {
        StreamUtils.write(outputStream, json.toString());
    }

    @Override
    public long contentLength() {
        // Counts UTF-8 bytes, not characters: {"a":"é"} is 9 characters but 10 bytes. The object
        // is serialized again on each call.
        return json.toString().getBytes(StandardCharsets.UTF_8).length;
    }

    @Override
    public String contentType() {
        return "application/json";
    }
}
