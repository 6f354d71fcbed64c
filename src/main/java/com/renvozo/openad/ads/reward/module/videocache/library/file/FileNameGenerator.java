/*
 * Builds a cache file name from a URL: the UrlHasher hash of the whole URL, followed by a dot and
 * a short extension when one is found after the last slash. If no extension is found, the hash
 * alone is returned, with no trailing dot.
 */
package com.renvozo.openad.ads.reward.module.videocache.library.file;

import android.text.TextUtils;

import com.renvozo.openad.ads.reward.module.videocache.library.UrlHasher;

public class FileNameGenerator implements NameGenerator {
    private static final int MIN_EXTENSION_LENGTH = 4;

    @Override
    public String generateFileName(String url) {
        String extension = extractExtension(url);
        String name = UrlHasher.hash(url);
        return !TextUtils.isEmpty(extension) ? name + "." + extension : name;
    }

    private String extractExtension(String url) {
        String extension = "";
        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');
        boolean hasExtension = dotIndex != -1 && dotIndex > slashIndex;
        if (hasExtension) {
            // 后缀长度超过 MIN_EXTENSION_LENGTH 时不视为文件类型
            boolean containsDots = dotIndex + 2 + MIN_EXTENSION_LENGTH > url.length();
            boolean isExtensionValid = containsDots;
            if (isExtensionValid) {
                extension = url.substring(dotIndex + 1, url.length());
            }
        }
        return extension;
    }
}
