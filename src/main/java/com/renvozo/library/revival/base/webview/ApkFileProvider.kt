/*
 * An empty subclass of the support library FileProvider that adds no behaviour of its own.
 */
package com.renvozo.library.revival.base.webview

import android.support.v4.content.FileProvider

class ApkFileProvider: FileProvider() {
}
