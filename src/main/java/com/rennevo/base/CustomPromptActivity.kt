/*
 * Shows one screen, a service description fragment, built from the page name and link passed as
 * intent extras. The SessionActivity base class asks getStartScreen which screen key to open and
 * uses getScreenProvider to turn that key into a fragment in container_fragment. Back presses are
 * caught by a callback that is registered in onCreate and passed to screenNavigator.
 */
package com.rennevo.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import app.careprovider.ServiceDescriptionFragment
import ru.terrakok.cicerone.Navigator
import uk.co.patient.rennevo.R
import app.ui3.FragmentBackNavigator

const val PATIENT_CARE_ELIGIBILITY_SCREEN = "PATIENT_CARE_ELIGIBILITY_SCREEN"

class CustomPromptActivity : SessionActivity() {

    companion object {

        /**
         * Either value may be null. The readers below turn a missing extra into an empty string.
         */
        fun buildIntent(context: Context, pageName: String?, link: String?): Intent {
            val intent = Intent(context, CustomPromptActivity::class.java)
            intent.putExtra("PageName", pageName)
            intent.putExtra("Link", link)

            return intent
        }
    }

    private fun readLinkExtra(): String {
        return intent.getStringExtra("Link") ?: ""
    }

    private fun readPageNameExtra(): String {
        return intent.getStringExtra("PageName") ?: ""
    }

    override fun getStartScreen(): String = PATIENT_CARE_ELIGIBILITY_SCREEN

    override fun shouldHideActionBar() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * A property initializer runs during construction, so this navigator and the back callback
     * below both exist before onCreate, even though they are written after it.
     */
    private val screenNavigator3 = object :
        FragmentBackNavigator(this, supportFragmentManager, R.id.container_fragment) {

        // Returning null means that no screen key opens another activity.
        override fun createActivityIntent(screenKey: String, param: Any?): Intent? = null
        override fun createFragment(screenKey: String, args: Any?): Fragment {
            return when (screenKey) {
                PATIENT_CARE_ELIGIBILITY_SCREEN -> {
                    ServiceDescriptionFragment.newInstance(
                        readPageNameExtra(),
                        readLinkExtra()
                    )
                }
                else -> throw IllegalArgumentException("Screen doesn't exist: $screenKey")
            }
        }
    }

    override fun getScreenProvider(): Navigator {
        return screenNavigator3
    }

    /**
     * The callback is created enabled and is never switched off, so this activity handles every
     * back press itself.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            screenNavigator.goBack()
        }
    }
}
