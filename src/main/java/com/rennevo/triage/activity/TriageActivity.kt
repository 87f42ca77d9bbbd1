/*
 * Hosts the triage topic and resource screens: it builds each fragment from a screen key and hands
 * the form screen off to TriageFormActivity. Callers pass a TriageActivityArgs to createIntent,
 * which spreads it into separate intent extras. getStartScreen and createScreenArgs read those
 * extras back when the navigator asks for the first screen and its data. Back presses go to
 * screenNavigator. TriageActivityArgs is also Parcelable: it writes its three values in a fixed
 * order, and its creator reads them back in that order.
 */
package com.rennevo.triage.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.rennevo.base.SessionActivity
import app.triage.TriageResourcesFragment
import app.triage.TriageTopicsFragment
import app.form.model.TriageResourceModel
import app.form.model.TriageTopicModel
import app.ui3.FragmentBackNavigator
import uk.co.patient.rennevo.R
import app.schedule.dialog.BaseView

class TriageActivity : SessionActivity(), BaseView {

  companion object {

    @JvmStatic
    fun createIntent(context: Context, args: TriageActivityArgs?): Intent {
      return Intent(context, TriageActivity::class.java).apply {
        // With null args no extras are added, so the start screen falls back to the topics screen
        // and that screen's search topic argument is null.
        args?.let { triageActivityArgs ->
          putExtra("KEY_NAVIGATION_SCREEN", triageActivityArgs.navigationScreen)
          putExtra("KEY_SEARCH_TOPIC", triageActivityArgs.searchTopicString)
          putExtra("KEY_TRIAGE_TOPIC_MODEL", triageActivityArgs.triageTopicModel)
        }
      }
    }
  }

  private val fragmentNavigator = object : FragmentBackNavigator(this, supportFragmentManager, R.id.container_fragment) {
    override fun createFragment(screenKey: String, data: Any?): Fragment {
      // Any key other than the two fragment screens throws, so each new fragment screen key needs
      // a branch here.
      return when (screenKey) {
        "TRIAGE_TOPICS_SCREEN" -> TriageTopicsFragment.newInstance(data as String?)
        "TRIAGE_RESOURCES_SCREEN" -> TriageResourcesFragment.newInstance(data as TriageTopicModel)
        else -> throw IllegalArgumentException("Screen doesn't exist: $screenKey")
      }
    }

    override fun createActivityIntent(screenKey: String, data: Any?): Intent? {
      return when (screenKey) {
        "TRIAGE_FORM_SCREEN" -> TriageFormActivity.createIntent(this@TriageActivity, data as TriageResourceModel)
        else -> null
      }
    }
  }

  private val backCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      screenNavigator.goBack()
    }
  }

  /**
   * The resources screen gets its topic model typed only as Parcelable here; createFragment casts
   * it to TriageTopicModel.
   */
  override fun createScreenArgs(screenKey: String): Any? {
    return when (screenKey) {
      "TRIAGE_TOPICS_SCREEN" -> intent.extras?.getString("KEY_SEARCH_TOPIC")
      "TRIAGE_RESOURCES_SCREEN" -> intent.extras?.getParcelable<Parcelable>("KEY_TRIAGE_TOPIC_MODEL")
      else -> super.createScreenArgs(screenKey)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Registered with this activity as the lifecycle owner, so the callback is active only while
    // the activity is started, and then every back press goes to screenNavigator.goBack().
    onBackPressedDispatcher.addCallback(this, backCallback)
  }

  override fun shouldShowHomeUp() = true
  override fun getStartScreen() = intent.extras?.getString("KEY_NAVIGATION_SCREEN") ?: "TRIAGE_TOPICS_SCREEN"
  override fun getScreenProvider(): ru.terrakok.cicerone.Navigator = fragmentNavigator
  override fun onScreenTitleChanged(title: String?) {}
  override fun showErrorState(errorModel: BaseView.ErrorModel?) {}

  override fun shouldHideActionBar() = true

  class TriageActivityArgs(var navigationScreen: String, var searchTopicString: String, var triageTopicModel: TriageTopicModel) : Parcelable {

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<TriageActivityArgs> = TriageActivityArgsCreator()
    }

    override fun describeContents() = 0
    class TriageActivityArgsCreator : Parcelable.Creator<TriageActivityArgs> {
      override fun createFromParcel(inp: Parcel): TriageActivityArgs {
        // Reads in the same order that writeToParcel writes: screen, search topic, then topic
        // model. A null string read throws on the !! assertion.
        return TriageActivityArgs(
            inp.readString()!!,
            inp.readString()!!,
            TriageTopicModel.CREATOR.createFromParcel(inp))
      }

      override fun newArray(size: Int): Array<TriageActivityArgs?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcelDest: Parcel, flags: Int) {
      parcelDest.writeString(navigationScreen)
      parcelDest.writeString(searchTopicString)
      triageTopicModel.writeToParcel(parcelDest, flags)
    }
  }
}
