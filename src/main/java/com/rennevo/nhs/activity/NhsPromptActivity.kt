/*
 * Hosts a prompt screen whose state comes from a CardStatus passed in the launch intent.
 * createIntent writes four extras, and onCreate reads them back through the private getters to
 * store a CardStatus in the view model's cardState. Navigation goes through screenNavigator: the
 * start screen key maps to NhsGpLinkFragment, the LINKGAE_SCREEN key opens
 * LinkedRegistrationActivity, and the back button exits through the same navigator.
 */
package com.rennevo.nhs.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.rennevo.base.SessionActivity
import com.rennevo.registration.activity.LinkedRegistrationActivity
import injection.CardStatus
import injection.NhsGpLinkFragment
import ru.terrakok.cicerone.Navigator
import app.ui3.FragmentBackNavigator
import uk.co.patient.rennevo.R
import app.card.status.CardStatusViewModel

class NhsPromptActivity : SessionActivity() {

  private lateinit var nhsPromptViewModel: CardStatusViewModel

  private val screenNavigator =
      object : FragmentBackNavigator(this, supportFragmentManager, R.id.container_fragment) {
        // Any unknown key throws, so only the start screen key can be shown as a fragment.
        override fun createFragment(screenKey: String, argument: Any?): Fragment {
          return when (screenKey) {
            "NHS_LOGIN_SUCCESS_NON_GP_OVERLAY_SCREEN" -> NhsGpLinkFragment.create()
            else -> throw IllegalArgumentException("Screen doesn't exist: $screenKey")
          }
        }

        // Returns null for any key other than LINKGAE_SCREEN. Any non-null arguments must be
        // RegistrationLaunchArgs, or the cast throws.
        override fun createActivityIntent(screenKey: String, arguments: Any?): Intent? {
          return when (screenKey) {
            "LINKGAE_SCREEN" ->
                LinkedRegistrationActivity.createChangeGpIntent(
                    this@NhsPromptActivity,
                    arguments as LinkedRegistrationActivity.RegistrationLaunchArgs?)
            else -> null
          }
        }
      }

  override fun getScreenProvider(): Navigator = screenNavigator

  companion object NhsPromptIntentFactory {

    @JvmStatic
    fun createIntent(context: Context, cardStatus: CardStatus?): Intent =
        Intent(context, NhsPromptActivity::class.java).apply {
          // A null cardStatus writes false for every extra.
          putExtra("showGp", cardStatus?.showGp ?: false)
          putExtra("showNonGp", cardStatus?.showNonGp ?: false)
          putExtra("nhsLinkGpDeepLink", cardStatus?.nhsLinkGpDeepLink ?: false)
          putExtra("ctaText", cardStatus?.ctaText ?: false)
        }
  }

  override fun getStartScreen(): String = "NHS_LOGIN_SUCCESS_NON_GP_OVERLAY_SCREEN"

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The view model is scoped to this activity. cardState is set again on every onCreate,
    // including after recreation, from the same intent extras.
    nhsPromptViewModel = ViewModelProvider(this, viewModelFactory).get(CardStatusViewModel::class.java)
    nhsPromptViewModel.cardState.value =
        CardStatus(showGp, showNonGp, nhsLinkGpDeepLink, ctaText)

    onBackPressedDispatcher.addCallback(
        this,
        object : OnBackPressedCallback(true) {
          override fun handleOnBackPressed() {
            // Back presses are routed to the navigator's exit instead of the dispatcher's default
            // handling.
            super@NhsPromptActivity.screenNavigator.exit()
          }
        }
    )
  }

  /**
   * Each getter reads the intent when it is accessed. A missing extra yields false, the same value
   * as the getBooleanExtra default.
   */
  private val nhsLinkGpDeepLink: Boolean
      get() = if (intent.hasExtra("nhsLinkGpDeepLink")) {
          intent.getBooleanExtra("nhsLinkGpDeepLink", false)
      } else false


  private val ctaText: Boolean
      get() = if (intent.hasExtra("ctaText")) {
          intent.getBooleanExtra("ctaText", false)
      } else false

  private val showGp: Boolean
      get() = if (intent.hasExtra("showGp")) {
          intent.getBooleanExtra("showGp", false)
      } else false

  private val showNonGp: Boolean
      get() = if (intent.hasExtra("showNonGp")) {
          intent.getBooleanExtra("showNonGp", false)
      } else false

  override fun shouldHideActionBar(): Boolean = false
}
