/*
 * Runs the triage form for one resource through a start screen, a fields screen and a summary,
 * then hands off to TriageFormSentActivity with the count from the form view model. The current
 * resource lives in the intent extras. resourceModel reads it on each access, storeResource
 * overwrites it when a ResourceSelectedEvent arrives, and onSaveInstanceState and onCreate carry
 * it across recreation. The title view follows the navigator's screen stream, and its CE-marked
 * form adds an icon and a tappable help link. Both subscriptions share one CompositeDisposable,
 * which is cleared in onDestroy.
 */
package com.rennevo.triage.activity

import analytics2.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.articles.RxBus
import com.rennevo.base.SessionActivity
import app.event.ResourceSelectedEvent
import app.triage.TriageFieldsFragment
import app.triage.TriageFormStartFragment
import app.triage.TriageInfoDialogFragment
import app.triage.TriageSummaryFragment
import javax.inject.Inject
import app.form.model.TriageResourceModel
import app.ui3.FragmentBackNavigator
import app.util.RetryListener
import io.reactivex.rxjava3.disposables.CompositeDisposable
import uk.co.patient.rennevo.R
import ui.usersession.UserSessionViewModel

class TriageFormActivity : SessionActivity() {

  companion object {
    fun createIntent(context: Context, resourceModel: TriageResourceModel): Intent {
      return Intent(context, TriageFormActivity::class.java).apply {
        putExtra("KEY_RESOURCE", resourceModel)
      }
    }
  }

  private val fragmentNavigator = object : FragmentBackNavigator(this, supportFragmentManager, R.id.container_fragment) {
    override fun createFragment(screenKey: String, data: Any?): Fragment {
      return when (screenKey) {
        "TRIAGE_FORM_START_SCREEN" -> TriageFormStartFragment.createFragment(data as TriageResourceModel)
        "TRIAGE_PAGE_SCREEN" -> TriageFieldsFragment.newInstance()
        "TRIAGE_SUMMARY_SCREEN" -> TriageSummaryFragment.newInstance()
        else -> throw IllegalArgumentException("Screen doesn't exist: $screenKey")
      }
    }

    override fun createActivityIntent(screenKey: String, data: Any?): Intent? {
      return when (screenKey) {
        "TRIAGE_FORM_SENT_SCREEN" -> TriageFormSentActivity.createIntent(this@TriageFormActivity, getFormViewModel()?.getCount()?.value ?: 0)
        else -> null
      }
    }
  }

  private val backCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      val currentFragment = supportFragmentManager.findFragmentById(R.id.container_fragment)

      // A fragment that is a RetryListener takes the back press as a retry; goBack is not called
      // and no early-exit event is tracked.
      if (currentFragment is RetryListener) {
        (currentFragment as RetryListener).onRetry()
      } else {
        // Otherwise leaving counts as an early exit, and the event is tracked before navigating
        // back.
        val eventParams = hashMapOf(
            AnalyticsTracker.EventParameter.CARD_NAME to AnalyticsTracker.extraKey,
            AnalyticsTracker.EventParameter.RESOURCE_NAME to AnalyticsTracker.extraKeyTwo)
        AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.TRIAGE, AnalyticsTracker.EventName.EARLY_EXIT, eventParams)
        screenNavigator.goBack()
      }
    }
  }

  /**
   * Read from the intent on every access, so it reflects the last storeResource call. The cast
   * throws if the extra is missing or null.
   */
  private val resourceModel: TriageResourceModel
    get() = intent.extras?.get("KEY_RESOURCE") as TriageResourceModel

  private val disposables = CompositeDisposable()
  private var viewModel: UserSessionViewModel? = null
  private lateinit var tvTitle: TextView
  @Inject
  lateinit var rxBus: RxBus

  private fun subscribeToEvents() {
    disposables.add(rxBus.events()
        .filter { it is ResourceSelectedEvent }
        .cast(ResourceSelectedEvent::class.java)
        .subscribe { resourceSelectedEvent ->
          storeResource(resourceSelectedEvent.resource)
          // storeResource has just replaced the extra, so this title comes from the newly selected
          // resource.
          updateTitle(resourceModel.name)
        })
  }

  private fun observeScreenChanges() {
    disposables.add(screenNavigator.screenStream().subscribe { currentScreen ->
      if ("TRIAGE_SUMMARY_SCREEN" == currentScreen) {
        showActionBar()
        updateTitle(getString(R.string.text_triage_summary_title))
      } else {
        hideActionBar()
        updateTitle(resourceModel.name)
      }
    })
  }

  private fun updateTitle(title: String?) {
    // The content description gets the plain title, without the placeholder characters.
    tvTitle.contentDescription = title ?: ""
    // The && short-circuits, so ceMarked is read only when the title is the resource name. The
    // summary title always takes the plain branch.
    if (title == resourceModel.name && resourceModel.ceMarked!!) {
      // "##" and "info" are placeholders replaced by the CE mark and the help icon
      val updatedTitle = "${title}  ##   info"
      val spannableText = SpannableStringBuilder(updatedTitle)
      val clickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
          TriageInfoDialogFragment().show(supportFragmentManager, "")
        }

        override fun updateDrawState(ds: TextPaint) {
          ds.color = resources.getColor(R.color.link_color)
        }
      }
      // lastIndexOf picks the trailing placeholder even if the title itself contains "info". The
      // clickable span and the help icon below cover the same range, 16 to 20 in the example.
      spannableText.setSpan(clickableSpan, updatedTitle.lastIndexOf("info"), updatedTitle.lastIndexOf("info") + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

      val ceIcon = ImageSpan(this@TriageFormActivity, R.drawable.ic_ce_mark)
      val infoIcon = ImageSpan(this@TriageFormActivity, R.drawable.ic_triage_ce_help)
      spannableText.setSpan(ceIcon, updatedTitle.indexOf("##"), updatedTitle.indexOf("##") + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      spannableText.setSpan(infoIcon, updatedTitle.lastIndexOf("info"), updatedTitle.lastIndexOf("info") + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      tvTitle.text = spannableText
      // LinkMovementMethod lets taps on the TextView reach the ClickableSpan, which opens the info
      // dialog.
      tvTitle.movementMethod = LinkMovementMethod.getInstance()
    } else {
      tvTitle.text = title
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Restoring happens before anything reads resourceModel, so a resource chosen through an event
    // survives recreation instead of reverting to the launch extra.
    if (savedInstanceState != null) {
      storeResource(savedInstanceState.getParcelable("KEY_RESOURCE"))
    }
    // tvTitle is lateinit, so it must be assigned before the updateTitle call below and before any
    // title update from the subscriptions.
    tvTitle = findViewById(R.id.tv_triage_title)
    updateTitle(resourceModel.name)
    observeScreenChanges()
    subscribeToEvents()
    onBackPressedDispatcher.addCallback(this, backCallback)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Saves the current resource, which can differ from the launching one after a
    // ResourceSelectedEvent.
    outState.putParcelable("KEY_RESOURCE", resourceModel)
  }

  override fun onDestroy() {
    disposables.clear()
    super.onDestroy()
  }

  override fun getLayoutId(): Int = R.layout.activity_triage_form
  override fun shouldShowHomeUp() = true
  override fun getStartScreen() = "TRIAGE_FORM_START_SCREEN"
  /**
   * Every screen key receives the same resource, but only the start screen casts and uses it.
   */
  override fun createScreenArgs(screenKey: String) = resourceModel
  override fun getScreenProvider(): ru.terrakok.cicerone.Navigator = fragmentNavigator

  fun getFormViewModel(): UserSessionViewModel? {
    if (viewModel == null) {
      // Created on first call and cached, so later calls return the same instance.
      viewModel = ViewModelProvider(this, viewModelFactory).get(UserSessionViewModel::class.java)
    }
    return viewModel
  }

  private fun storeResource(triageResourceModel: TriageResourceModel?) {
    intent.putExtra("KEY_RESOURCE", triageResourceModel)
  }
}
