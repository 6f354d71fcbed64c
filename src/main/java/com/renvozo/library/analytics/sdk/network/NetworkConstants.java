package com.renvozo.library.analytics.sdk.network;

import okhttp3.MediaType;

public final class NetworkConstants {
    /** Request bodies are encrypted bytes. */
    public static final MediaType MEDIA_TYPE = MediaType.parse("application/octet-stream");

    private NetworkConstants() {
    }
}
