/*
 * Provides the home screen's triage search field, an auto-complete box whose suggestions come from
 * the presenter's history. onStart attaches the presenter and asks it to load history; the
 * presenter then calls the MedicalHistoryView methods here, which switch between the loading bar,
 * the input field and the clear container and rebuild the suggestion adapter. Submitting a term,
 * either from the keyboard's search action or from the clear icon, opens the triage topics screen
 * with that term. Picking a suggested resource logs analytics and opens the triage resources
 * screen. Clicking the field or giving it focus posts a SearchFocusEvent on mRxBus, and the
 * presenter is detached in onStop, so view callbacks are expected only between onStart and onStop.
 */
package app.ui.dialog

import app.analytics.AnalyticsEvent
import analytics2.AnalyticsTracker as EventLogger
import analytics2.AnalyticsTracker
import analytics2.AnalyticsTracker.EventCategory
import analytics2.AnalyticsTracker.EventName
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.arrival.SearchFocusEvent
import app.articles.RxBus
import app.articles.StringUtils
import app.databinding.SearchInputBinding
import app.form.model.TriageTopicModel
import app.payment.SnackbarFragment
import app.schedule.dialog.BaseView
import app.ui.ActionCallback
import app.util.ScreenTracker
import com.rennevo.triage.activity.TriageActivity
import javax.inject.Inject
import messages.HomeTriageSectionAdapter as TriageSectionAdapter
import presenters.MedicalHistoryPresenter
import presenters.MedicalHistoryView
import ui.adapters.ValueConsumer
import uk.co.patient.rennevo.R

/**
 * @see R.layout.home_section_triage
 */
class HomeTriageFragment : SnackbarFragment(), MedicalHistoryView {

  @Inject
  lateinit var mRxBus: RxBus

  @Inject
  lateinit var mRouter: ScreenTracker

  @Inject
  lateinit var presenter: MedicalHistoryPresenter

  lateinit var binding:SearchInputBinding

  /**
   * The field is hidden while loading; hideLoading only hides the bar, and the field becomes
   * visible again through showHistoryEmpty or showEmptyResults.
   */
  override fun showLoading() {
    binding.loadingBar.visibility = View.VISIBLE
    binding.inputField.visibility = View.GONE
  }

  override fun hideLoading() {
    binding.loadingBar.visibility = View.GONE
  }

  /**
   * Builds an empty suggestion list with includeFooter true, so the adapter receives the retry and
   * no-result callbacks along with a footer row.
   */
  fun showEmptyResults(term: String) {
    binding.inputField.visibility = View.VISIBLE
    showSuggestions(ArrayList(), true)
  }

  /**
   * Swaps the field for the clear container; resetSearch hides that container again.
   */
  override fun showErrorState(errorModel: BaseView.ErrorModel) {
    binding.clearContainer.visibility = View.VISIBLE
    binding.inputField.visibility = View.GONE
  }

  override fun showHistory(resultModel: List<TriageTopicModel>) {
    showSuggestions(resultModel, false)
  }

  override fun showHistoryEmpty() {
    binding.loadingBar.visibility = View.GONE
    binding.inputField.visibility = View.VISIBLE
  }
  override fun setExpanded(expanded: Boolean) {
    binding.setError(expanded)
  }
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
// Inflate the layout for this fragment
    val view = inflater.inflate(R.layout.home_section_triage, container, false)
    binding = DataBindingUtil.bind(view)!!

    // Listeners are attached as soon as binding is assigned, before the view is returned and
    // shown.
    setupSearchActions()
    setupFocusListeners()
    return view
  }

  private fun setupSearchActions() {
    binding?.let {
      // Only the IME search action is consumed; returning false for any other action leaves the
      // field's default handling in place.
      it.inputField.setOnEditorActionListener(TextView.OnEditorActionListener { view, actionId, _ ->
        when (actionId) {
          EditorInfo.IME_ACTION_SEARCH -> {
            onSearchSubmitted(view.text.toString())
            return@OnEditorActionListener true
          }
          else -> return@OnEditorActionListener false
        }
      })

      // The clear icon submits whatever is currently typed, through the same path as the
      // keyboard's search action.
      it.clearIcon.setOnClickListener{v-> onSearchSubmitted(binding.inputField.text.toString())}
      it.inputField.setDropDownBackgroundResource(R.drawable.bg_topic_popup_round)
    }
  }

  /**
   * An empty term does nothing, so no empty search is opened.
   */
  private fun onSearchSubmitted(term: String) {
    if (StringUtils.isNotEmpty(term)) {
      openTopicScreen(term)
      binding.inputField.setText("")
    }
  }

  private fun setupFocusListeners() {
    // A tap posts the event, and so does gaining focus, so a first tap that also focuses the field
    // posts it twice.
    binding.inputField.setOnClickListener { mRxBus.post(SearchFocusEvent()) }

    binding.inputField.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
      if (hasFocus) {
        mRxBus.post(SearchFocusEvent())
      }
    }
  }

  override fun onStart() {
    super.onStart()
    // attach comes before loadHistory so the presenter has a view to report the loaded history to.
    presenter.attach(this)
    presenter.loadHistory()
  }

  override fun onStop() {
    super.onStop()
    // Pairs with the attach in onStart.
    presenter.detach()
  }

  private fun trackTopicPageView(model: TriageTopicModel) {
    // The page-view event is sent only when both the id string and the name are non-empty; a null
    // name counts as empty.
    if(StringUtils.isNotEmpty(model.id.toString()) && StringUtils.isNotEmpty(model.name ?: "")) {
      val params = HashMap<String, Any>().apply {
        put("topicCategoryId", model.id.toString())
        put("topicCategory", model.name ?: "")
        put("section_Name", "Triage")
      }

      EventLogger.logEvent(AnalyticsEvent.EVENT_PAGEVIEW.eventName,params)

    }
  }

  private fun trackNoResultSearch() {

    val hashMap = HashMap<AnalyticsTracker.EventParameter, String>().apply {
      put(AnalyticsTracker.EventParameter.NO_RESULT, "True")
      put(AnalyticsTracker.EventParameter.CARD_NAME, "")
      // The search text is read from the field when the adapter triggers this callback.
      put(AnalyticsTracker.EventParameter.SEARCH_RESULT, binding.inputField.text.toString())
    }
    AnalyticsTracker.trackEventWithParams(EventCategory.HOME_PAGE, EventName.CARD, hashMap)
  }

  private fun onResourceSelected(model: TriageTopicModel) {
    // extraKey is shared static state on AnalyticsTracker. The search text must be read into the
    // event before setText("") below clears it, and navigation happens last.
    AnalyticsTracker.extraKey = model.name;
    val hashMap = HashMap<AnalyticsTracker.EventParameter, String>().apply {
      put(AnalyticsTracker.EventParameter.SEARCH_RESULT, binding.inputField.text.toString())
      put(AnalyticsTracker.EventParameter.CARD_NAME, model.name ?: "")
      put(AnalyticsTracker.EventParameter.NO_RESULT, "False")
    }
    AnalyticsTracker.trackEventWithParams(EventCategory.HOME_PAGE, EventName.CARD, hashMap)

    trackTopicPageView(model)
    binding.inputField.setText("")
    mRouter.navigateTo("TRIAGE", TriageActivity.TriageActivityArgs("TRIAGE_RESOURCES_SCREEN", "", model))
  }

  private fun openTopicScreen(term: String) {
    binding.inputField.setText("")
    // Sends the typed term together with a topic model whose id is -1 and whose strings are empty.
    mRouter.navigateTo("TRIAGE", TriageActivity.TriageActivityArgs("TRIAGE_TOPICS_SCREEN", term, TriageTopicModel(-1, "", "")))
  }

  /**
   * Retry path: clears and hides the field, hides the error container and reloads history, which
   * starts again at showLoading.
   */
  private fun resetSearch() {
    binding.inputField.setText("")
    binding?.clearContainer?.visibility = View.GONE
    binding.inputField.visibility = View.GONE
    presenter.loadHistory()
  }

  private fun showSuggestions(entries: List<TriageTopicModel>, includeFooter:Boolean) {
    // Both consumers apply !!, so the adapter must never pass null to them.
    val handleTopicCallback = object : ValueConsumer<String?> {
      override fun accept(`object`: String?) {
        openTopicScreen(`object`!!)
      }
    }

    val handleResourceCallback = object : ValueConsumer<TriageTopicModel?> {
      override fun accept(`object`: TriageTopicModel?) {
        onResourceSelected(`object`!!)
      }
    }

    val handleRetryCallback = ActionCallback{ -> resetSearch()}
    val handleNoResultCallback = ActionCallback{ -> trackNoResultSearch()}

    // A new adapter replaces the previous one on every call; activity!! requires the fragment to
    // be attached.
    val adapter = TriageSectionAdapter(handleTopicCallback, handleResourceCallback,
                          handleRetryCallback, handleNoResultCallback,
                          this.activity!!, R.layout.item_home_triage_topic, entries, includeFooter);

    // Setting Adapter to AutoCompleteTextView
    binding.inputField.threshold = 1
    // With threshold set to 1 just above, suggestions filter from the first typed character.
    binding.inputField.setAdapter(adapter)
  }

  companion object {
    @JvmStatic
    val TAG = HomeTriageFragment::class.java.simpleName

    /**
     * Takes no arguments, so the fragment's state comes from the injected presenter alone.
     */
    @JvmStatic
    @JvmName("newInstance")
    fun newInstance(): Fragment {
      val fragment = HomeTriageFragment()

      return fragment
    }
  }

}
