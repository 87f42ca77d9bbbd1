package com.dorsalin.sdk.repository

import android.graphics.Bitmap

/**
 * BitmapCache is used to cache downloaded images and retrieve them.
 */
interface BitmapCache {
    /**
     * Returns bitmap from cache for the given url.
     */
    operator fun get(url: String): Bitmap?

    /**
     * Returns true if the cache has entry for the given url.
     */
    fun has(url: String): Boolean

    /**
     * The callback defaults to null, so a caller may preload without waiting for a result.
     */
    fun preload(urls: List<String>, callback: ((Boolean) -> Unit)? = null)
    fun clearExcept(urls: List<String>)
}
