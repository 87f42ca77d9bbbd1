/*
 * Hosts a pharmacy search screen in a fragment container, using a navigator that maps screen keys
 * either to a fragment or to an intent for another activity. The start screen key is the one key
 * that createFragment accepts. The fragment is given the dashboard string and the widget flag,
 * both read back from the launching intent's extras. Back presses go to screenNavigator instead of
 * the default handling.
 */
package com.rennevo.alvonia.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.rennevo.base.SessionActivity
import com.rennevo.profile.activity.ProfileNominatedPharmacyActivity
import app.ui3.FragmentBackNavigator
import app.alvonia.ui.AlvoNiaFragment
import uk.co.patient.rennevo.R

class AlvoNiaActivity : SessionActivity() {

    /**
     * Registered in onCreate with enabled set to true, so it takes every back press while this
     * activity is active.
     */
    private val backHandler = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            screenNavigator.goBack()
        }
    }

    private val router = object : FragmentBackNavigator(this, supportFragmentManager, R.id.container_fragment) {
        override fun createFragment(screenKey: String, o: Any?): Fragment? {
            when (screenKey) {
                "SMART_PHARMACY_SEARCH_SCREEN" -> {
                    // fromDashboard and isFromWidget are read from the intent at the moment the
                    // fragment is created, not cached earlier.
                    return AlvoNiaFragment.newInstance(fromDashboard, isFromWidget)
                }
                else -> {
                    // Any key other than the start screen throws, so a new fragment screen needs
                    // its own branch here.
                    throw IllegalStateException("Screen doesn't exist: $screenKey")
                }
            }
        }

        override fun createActivityIntent(screenKey: String?, o: Any?): Intent? {
            when (screenKey) {
                "NOMINATED_PHARMACY_SCREEN" -> {
                    return ProfileNominatedPharmacyActivity.createSkipNominatedIntent(this@AlvoNiaActivity, false)
                }
                else -> {
                    // Unlike createFragment, an unknown key gives null here rather than throwing.
                    return null
                }
            }
        }
    }

    override fun shouldShowHomeUp(): Boolean = true

    override fun getStartScreen(): String = "SMART_PHARMACY_SEARCH_SCREEN"

    override fun getLayoutId(): Int = R.layout.activity_smart_pharmacy

    override fun getScreenProvider(): ru.terrakok.cicerone.Navigator = router

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, backHandler)
    }

    companion object {

        @JvmStatic
        fun createDashboardIntent(context: Context, fromDashboard: String?): Intent {
            val intent = Intent(context, AlvoNiaActivity::class.java)
            // Each factory sets only one extra, so the other getter falls back to its default: a
            // dashboard intent reads isFromWidget as false, and a widget intent reads
            // fromDashboard as an empty string.
            intent.putExtra("IS_FROM_DASHBOARD", fromDashboard)
            return intent
        }

        @JvmStatic
        fun createWidgetIntent(context: Context, fromWidget: Boolean): Intent {
            val intent = Intent(context, AlvoNiaActivity::class.java)
            intent.putExtra("KEY_FROM_WIDGET", fromWidget)
            return intent
        }
    }

    /**
     * getBoolean gives false for a missing key, and the elvis covers an intent with no extras at
     * all.
     */
    val isFromWidget: Boolean
        get() = intent.extras?.getBoolean("KEY_FROM_WIDGET") ?: false

    val fromDashboard: String
        get() = intent.extras?.getString("IS_FROM_DASHBOARD") ?: ""
}
