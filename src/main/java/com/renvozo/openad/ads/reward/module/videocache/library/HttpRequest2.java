package com.renvozo.openad.ads.reward.module.videocache.library;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A request to the proxy: the video URL (the path, URL-encoded) and where its Range header starts
 * the answer.
 */
class HttpRequest2 {
    private static final Pattern RANGE = Pattern.compile("[R,r]ange:[ ]?bytes=(\\d*)-");

    public final String url;
    public final long rangeStart;
    public final boolean partial;

    HttpRequest2(String url, long rangeStart, boolean partial) {
        this.url = url;
        this.rangeStart = rangeStart;
        this.partial = partial;
    }

    static HttpRequest2 read(InputStream in) throws IOException, ProxyParseException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.ISO_8859_1));
        String requestLine = reader.readLine();
        String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
        if (parts.length < 2 || parts[1].length() < 2) {
            throw new ProxyParseException("Bad request line: " + requestLine);
        }
        long rangeStart = -1;
        String line;
        while ((line = reader.readLine()) != null && !line.isEmpty()) {
            Matcher matcher = RANGE.matcher(line);
            if (matcher.find() && !matcher.group(1).isEmpty()) {
                rangeStart = Long.parseLong(matcher.group(1));
            }
        }
        String url = URLDecoder.decode(parts[1].substring(1), "UTF-8");
        return new HttpRequest2(url, Math.max(rangeStart, 0), rangeStart >= 0);
    }
}
