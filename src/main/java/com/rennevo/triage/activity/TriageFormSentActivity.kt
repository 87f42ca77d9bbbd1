/*
 * Shows the confirmation screen after a triage form is sent, passing the period given to
 * createIntent on to TriageFormSentFragment. It opens no other activities, and it sends back
 * presses to screenNavigator.
 */
package com.rennevo.triage.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.rennevo.base.SessionActivity
import app.triage.TriageFormSentFragment
import app.ui3.FragmentBackNavigator
import uk.co.patient.rennevo.R

class TriageFormSentActivity : SessionActivity() {

  companion object {
    fun createIntent(context: Context, period: Int): Intent {
      return Intent(context, TriageFormSentActivity::class.java).apply {
        putExtra("KEY_PERIOD", period)
      }
    }
  }

  private val fragmentNavigator = object : FragmentBackNavigator(this, supportFragmentManager, R.id.container_fragment) {
    override fun createFragment(screenKey: String, data: Any?): Fragment {
      return when (screenKey) {
        "TRIAGE_FORM_SENT_SCREEN" -> TriageFormSentFragment.newInstance(readPeriod())
        else -> throw IllegalArgumentException("Screen doesn't exist: $screenKey")
      }
    }

    override fun createActivityIntent(screenKey: String, data: Any?): Intent? = null
  }

  private val backCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      screenNavigator.goBack()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    onBackPressedDispatcher.addCallback(this, backCallback)
  }

  /**
   * A missing extra yields 0, the same value TriageFormActivity passes when its count is unknown.
   */
  private fun readPeriod(): Int = intent.getIntExtra("KEY_PERIOD", 0)
  override fun getStartScreen() = "TRIAGE_FORM_SENT_SCREEN"
  override fun getScreenProvider(): ru.terrakok.cicerone.Navigator = fragmentNavigator
  /**
   * Unlike TriageActivity, this activity keeps the action bar visible.
   */
  override fun shouldHideActionBar() = false
}
