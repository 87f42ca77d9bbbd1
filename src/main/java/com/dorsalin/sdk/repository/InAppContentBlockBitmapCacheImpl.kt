package com.dorsalin.sdk.repository

import android.content.Context
import android.graphics.Bitmap

/**
 * Default In App Content Block bitmap provider and caching mechanism.
 */
class InAppContentBlockBitmapCacheImpl(context: Context) :
    SimpleBitmapCache(context, DIRECTORY),
    BitmapCache {

    companion object {
        /**
         * Differs from the App Inbox directory, so the two caches never share stored files.
         */
        const val DIRECTORY = "exponeasdk_inapp_content_blocks_storage"
    }

    /**
     * Declared operator, as in the interface, so callers can write cache[url].
     */
    override operator fun get(url: String): Bitmap? {
        return super.getBitmap(url)
    }
}
