/*
 * Shows the screen confirming that an account was deleted, then sends the user on to sign-in. The
 * activity opens on ACCOUNT_DELETION_SUCCESS_SCREEN, which the navigator turns into a fragment in
 * container_fragment. A back-press callback added in onCreate asks the same navigator for
 * SIGN_IN_SCREEN, which it resolves to an SSOLoginActivity intent instead of a fragment.
 */
package com.rennevo.profile.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.rennevo.authorization.SSOLoginActivity
import com.rennevo.base.SessionActivity
import app.ui3.FragmentBackNavigator
import app.linkage.AccountDeletionSuccessFragment
import uk.co.patient.rennevo.R
import app.appointments.IamLinkViewModel

class AccountDeletionActivity : SessionActivity() {

    private var viewModel: IamLinkViewModel? = null

    /**
     * Builds the IamLinkViewModel through the inherited viewModelFactory on the first call only
     * and caches it in viewModel. onCreate calls it so that the ViewModel is created for this
     * activity up front.
     */
    private fun obtainViewModel(): IamLinkViewModel? {
        if (viewModel == null) {
            viewModel = ViewModelProvider(
                this,
                viewModelFactory
            ).get(IamLinkViewModel::class.java)
        }
        return viewModel
    }

    private val screenNavigator = object : FragmentBackNavigator(
        this, supportFragmentManager, R.id.container_fragment
    ) {

        // Only SIGN_IN_SCREEN maps to another activity; every other key returns null.
        override fun createActivityIntent(screenKey: String?, data: Any?): Intent? {
            if (screenKey == "SIGN_IN_SCREEN") {
                return SSOLoginActivity.createIntent(
                    this@AccountDeletionActivity)
            }
            return null
        }

        // Only the success screen has a fragment; if passed any other key, this throws
        // IllegalArgumentException.
        override fun createFragment(screenKey: String?, data: Any?): Fragment {
            if (screenKey == "ACCOUNT_DELETION_SUCCESS_SCREEN")
                return AccountDeletionSuccessFragment.create()
            throw IllegalArgumentException("Screen doesn't exist: $screenKey")
        }
    }

    override fun getScreenProvider(): FragmentBackNavigator {
        return screenNavigator
    }

    // Back press leaves the flow for the sign-in screen.
    private val backCallback = object : OnBackPressedCallback(true) {
        // The callback is enabled from construction and registered with this activity as lifecycle
        // owner, so it replaces the default back behaviour while the activity is started.
        override fun handleOnBackPressed() {
            super@AccountDeletionActivity.screenNavigator.navigateTo("SIGN_IN_SCREEN")
        }
    }

    /**
     * The same key that createFragment handles, so the first screen shown is the success fragment.
     */
    override fun getStartScreen(): String =
        "ACCOUNT_DELETION_SUCCESS_SCREEN"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        obtainViewModel()
        onBackPressedDispatcher.addCallback(this, backCallback)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context?): Intent {

            return Intent(context, AccountDeletionActivity::class.java)
        }
    }
}
