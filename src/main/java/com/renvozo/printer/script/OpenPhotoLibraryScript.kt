package com.renvozo.printer.script

import android.content.Context
import com.renvozo.printer.album.view.MultiAlbumActivity

/**
 * Opens the multi-photo picker and hands the chosen paths to its callback, once: the picker
 * reports to the script that opened it (the current instance), and a closed picker with no
 * choice reports an empty list.
 */
class OpenPhotoLibraryScript(private val callback: (List<String>) -> Unit) {

    class PhotoSelection {
        var images: List<String>? = null
    }

    fun open(context: Context, maxSize: Int) {
        instance = this
        MultiAlbumActivity.start(context, maxSize)
    }

    fun onResult(selection: PhotoSelection) {
        if (instance === this) {
            instance = null
        }
        callback(selection.images ?: emptyList())
    }

    companion object {
        @Volatile
        var instance: OpenPhotoLibraryScript? = null
            private set
    }
}
