package com.rennevo.payment.activity

import android.content.Context
import app.config.UserAccount
import app.repo.CacheManager
import com.stripe.android.PaymentConfiguration

/**
 * The payment SDK's publishable key comes with the account settings (stripePublishableKey, which
 * PatientMapper keeps as the settings' reason on the cached UserAccount).
 */
object PaymentKeys {

    /**
     * Initialises the payment SDK before a payment screen uses it. Without cached settings or a key
     * nothing is set, and the screens' PaymentConfiguration.getInstance fails as before.
     */
    @JvmStatic
    fun init(context: Context, cacheManager: CacheManager) {
        val key = cacheManager.get(UserAccount::class.java)?.appointment?.reason
        if (!key.isNullOrEmpty()) {
            PaymentConfiguration.init(context.applicationContext, key)
        }
    }
}
