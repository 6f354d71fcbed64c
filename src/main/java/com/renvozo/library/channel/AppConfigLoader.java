/*
 * Fills a caller-supplied map with raw channel config values, keyed as they appear in the source.
 * loadChannelConfig first tries the payload that com.e.a.a.e.a returns for the apk file and
 * ChannelManager.payloadKey, checks it against the signature and the bundled public key when
 * verification is on, and parses it as JSON. Only when no payload is read does it fall back to
 * channel/appconfig.json, then channel/appconfig.xml, in the assets. Errors are swallowed, so a
 * failed load leaves the map partly filled or empty instead of throwing.
 */
package com.renvozo.library.channel;

import android.content.Context;
import android.content.res.AssetManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.renvozo.library.channel.ChannelConfig.ConfigEntry;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AppConfigLoader {
    private static final String channelDir = "channel";
    private static final String xmlConfigName = "appconfig.xml";
    private static final String jsonConfigName = "appconfig.json";

    private AppConfigLoader() {
        throw new AssertionError();
    }

    /**
     * A payload that exists but fails verification is dropped without trying the assets, so the
     * map stays empty; the asset fallback runs only when the file is missing, unreadable, or gives
     * an empty or null payload. With verifyEnabled false the ternary never evaluates its first
     * branch, so the signature and key are not read.
     */
    @NonNull
    static void loadChannelConfig(Context context, File file, @NonNull Map<String, Object> configValue, boolean verifyEnabled) {
        String json = null;
        if (file.exists() && file.canRead()) {
            json = readPayload(file);
        }

        if (!TextUtils.isEmpty(json)) {
            boolean isVerified = verifyEnabled
                    ? SignatureVerifier.verifySignature(json, readSignature(file), SignatureVerifier.loadPublicKey(context))
                    : true;

            if (isVerified) {
                parseJsonConfig(configValue, json);
            }
        } else {
            // No payload in the apk: fall back to the config bundled in the assets.
            try {
                // list gives the names directly inside the channel asset folder; the JSON file
                // wins when both exist.
                String[] assets = context.getAssets().list(channelDir);
                if (containsAsset(assets, jsonConfigName)) {
                    loadJsonAsset(context, configValue);
                } else if (containsAsset(assets, xmlConfigName)) {
                    loadXmlAsset(context, configValue);
                }
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Exact-name linear match; a null or empty listing or a null name returns false.
     */
    private static boolean containsAsset(String[] assets, String asset) {
        if (assets == null || assets.length == 0 || asset == null) {
            return false;
        }

        for (String item : assets) {
            if (item.equals(asset)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Parses the file's payload as JSON with no signature check; an empty or unreadable payload
     * leaves the map untouched.
     */
    @Deprecated
    @NonNull
    static void loadFromFile(File file, @NonNull Map<String, Object> configValue) {
        String payload = readPayload(file);
        if (!TextUtils.isEmpty(payload)) {
            parseJsonConfig(configValue, payload);
        }
    }

    /**
     * Returns an empty string when com.e.a.a.e.a yields null and null when it throws; both callers
     * treat either as no payload through TextUtils.isEmpty.
     */
    private static String readPayload(File file) {
        try {
            byte[] bytes = com.e.a.a.e.a(file, ChannelManager.payloadKey);
            return bytes != null ? new String(bytes, ChannelManager.charsetName) : "";
        } catch (Exception e) {
            Log.e("Eva", "PayloadReader failed.", e);
        }

        return null;
    }

    /**
     * Returns what com.e.a.a.e.a gives for ChannelManager.signatureKey, or null on any exception,
     * which verifySignature rejects.
     */
    private static byte[] readSignature(File file) {
        try {
            return com.e.a.a.e.a(file, ChannelManager.signatureKey);
        } catch (Exception e) {
            Log.e("Eva", "PayloadReader Sign failed.", e);
        }

        return null;
    }

    /**
     * A null string does nothing, and malformed JSON is ignored, leaving the map as it was.
     */
    public static void parseJsonConfig(@NonNull Map<String, Object> configValue, @Nullable String json) {
        if (json != null) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                putJsonObject(configValue, jsonObject);
            } catch (JSONException e) {
            }
        }
    }

    /**
     * The JSONObject is built from a ReaderTokener over a UTF-8 reader; closing that reader in
     * finally also closes the asset stream. A missing asset or bad JSON is swallowed.
     */
    private static void loadJsonAsset(@NonNull Context context, @NonNull Map<String, Object> configValue) {
        InputStreamReader inputReader = null;
        try {
            AssetManager assetManager = context.getAssets();
            String assetName;
            assetName = channelDir + File.separator + jsonConfigName;
            InputStream inputStream = assetManager.open(assetName);

            // Load the data from the Json file
            inputReader = new InputStreamReader(inputStream, "UTF-8");
            ReaderTokener jsonReader = new ReaderTokener(inputReader);
            JSONObject jsonObject = new JSONObject(jsonReader);
            putJsonObject(configValue, jsonObject);

        } catch (Exception ignored) {
        } finally {
            if (inputReader != null) {
                try {
                    inputReader.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * The stream is closed in finally whether or not ConfigUtils.parseXml succeeds, and any
     * failure is swallowed.
     */
    @NonNull
    public static void loadXmlAsset(Context context, @NonNull Map<String, Object> configValue) {
        InputStream inputStream = null;
        try {
            AssetManager assetManager = context.getAssets();
            String assetName;
            assetName = channelDir + File.separator + xmlConfigName;
            inputStream = assetManager.open(assetName);
            ConfigUtils.parseXml(inputStream, configValue);
        } catch (Exception ignored) {
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * An exception from the iterator ends the walk but keeps the keys already stored.
     */
    private static void putJsonObject(@NonNull Map<String, Object> configValue, @NonNull JSONObject jsonObject) {
        try {
            Iterator<?> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next().toString();
                putJsonValue(configValue, key, jsonObject);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The channel key is stored as a string under its own name. Any other key needs a type before
     * its first '/': "integer/max_count" has type integer and is read with getInt, while keys
     * without '/' or with an unknown type are skipped. A value that cannot be read as its type
     * throws inside this call and only that key is lost.
     */
    private static void putJsonValue(Map<String, Object> configValue, String key, JSONObject jsonObject) {
        try {
            if (ChannelManager.channelKey.equals(key)) {
                configValue.put(key, jsonObject.getString(key));
                return;
            }

            int seperator = key.indexOf('/');
            if (seperator == -1) {
                return;
            }

            String type = key.substring(0, seperator);
            switch (type) {
                case ConfigEntry.stringType:
                    configValue.put(key, jsonObject.getString(key));
                    break;
                // These four types stay plain ints in the map; the readers decode dimen and
                // fraction ints later with TypedValue.
                case ConfigEntry.integerType:
                case ConfigEntry.dimenType:
                case ConfigEntry.colorType:
                case ConfigEntry.fractionType:
                    configValue.put(key, jsonObject.getInt(key));
                    break;
                case ConfigEntry.boolType:
                    configValue.put(key, jsonObject.getBoolean(key));
                    break;
                case ConfigEntry.integerArrayType: {
                    JSONArray jsonArray = jsonObject.getJSONArray(key);
                    // Empty arrays are not stored, so readers get null instead of a zero-length
                    // array.
                    if (jsonArray != null && jsonArray.length() > 0) {
                        int[] values = new int[jsonArray.length()];
                        for (int i = 0; i < jsonArray.length(); i++) {
                            values[i] = jsonArray.getInt(i);
                        }
                        configValue.put(key, values);
                    }
                    break;
                }
                // Values under either prefix are stored as String[] under the full key as written.
                case ConfigEntry.arrayType:
                case "string-array": {
                    JSONArray jsonArray = jsonObject.getJSONArray(key);
                    if (jsonArray != null && jsonArray.length() > 0) {
                        String[] values = new String[jsonArray.length()];
                        for (int i = 0; i < jsonArray.length(); i++) {
                            values[i] = jsonArray.getString(i);
                        }
                        configValue.put(key, values);
                    }
                    break;
                }
                default:
                    break;
            }
        } catch (Exception ignored) {
        }
    }
}
