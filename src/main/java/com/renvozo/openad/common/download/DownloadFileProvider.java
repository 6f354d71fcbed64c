package com.renvozo.openad.common.download;

import android.support.v4.content.FileProvider;

/**
 * The "&lt;package&gt;.fileprovider" through which SystemDownloader hands a downloaded APK to the
 * installer.
 */
public class DownloadFileProvider extends FileProvider {
}
