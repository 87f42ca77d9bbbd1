package com.dorsalin.sdk.repository

import android.content.Context
import android.graphics.Bitmap

/**
 * Default App Inbox message bitmap provider and caching mechanism.
 */
class AppInboxMessageBitmapCacheImpl(context: Context) :
    SimpleBitmapCache(context, DIRECTORY),
    BitmapCache {

    companion object {
        /**
         * A separate directory keeps App Inbox images apart from content block images held by the
         * same base class.
         */
        const val DIRECTORY = "exponeasdk_app_inbox_message_storage"
    }

    /**
     * has, preload and clearExcept are not overridden here, so SimpleBitmapCache supplies them.
     */
    override fun get(url: String): Bitmap? {
        return super.getBitmap(url)
    }
}
