package com.rennevo.payment.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.payment.ui.AddCardFragment
import app.payment.ui.PaymentListFragment
import app.repo.CacheManager
import app.ui3.FragmentBackNavigator
import app.util.ScreenTracker
import com.rennevo.base.SessionActivity
import javax.inject.Inject
import uk.co.patient.rennevo.R

/**
 * Takes the payment method for a care service booking: the saved cards and Google Pay to choose
 * from ("Select Payment"), or a new card (ADD_PAYMENT, the default). The chosen method goes back to
 * the booking summary as the activity result or on the event bus.
 */
class PaymentActivity : SessionActivity() {

    @Inject
    lateinit var screenTracker: ScreenTracker

    @Inject
    lateinit var cacheManager: CacheManager

    private val paymentNavigator =
        object : FragmentBackNavigator(this, supportFragmentManager, R.id.container_fragment) {
            override fun createFragment(screenKey: String, params: Any?): Fragment =
                when (screenKey) {
                    SCREEN_SELECT_PAYMENT -> PaymentListFragment.newInstance()
                    SCREEN_ADD_PAYMENT -> AddCardFragment.newInstance()
                    else -> throw IllegalArgumentException("Screen doesn't exist: $screenKey")
                }

            override fun createActivityIntent(screenKey: String, params: Any?): Intent? = null
        }

    override fun getScreenProvider(): ru.terrakok.cicerone.Navigator = paymentNavigator

    override fun getStartScreen(): String =
        intent.getStringExtra(EXTRA_START_SCREEN_KEY) ?: SCREEN_ADD_PAYMENT

    override fun shouldShowHomeUp(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PaymentKeys.init(this, cacheManager)
    }

    companion object {
        const val EXTRA_START_SCREEN_KEY = "START_SCREEN_KEY"
        const val SCREEN_SELECT_PAYMENT = "Select Payment"
        const val SCREEN_ADD_PAYMENT = "ADD_PAYMENT"
    }
}
