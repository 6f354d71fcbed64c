package com.renvozo.printer.album.manager

import com.renvozo.printer.album.bean.AlbumBucket

/**
 * Keeps the album's buckets once read, for the picker's lifetime; release drops them.
 */
class AlbumManager {
    companion object {
        @Volatile
        var buckets: List<AlbumBucket>? = null

        fun release() {
            buckets = null
        }
    }
}
