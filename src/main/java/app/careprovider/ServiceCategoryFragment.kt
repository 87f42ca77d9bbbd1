/*
 * Shows the services of one care category in a searchable, filterable list and reacts when the
 * user picks one. On start the presenter is attached and asked for the category's services. Its
 * answer goes through the view model's items LiveData to handleResults, which fills the adapter.
 * Each keystroke is written to the view model's message LiveData, and handleQueryChange then
 * filters the adapter or resets it. A pick in accept either goes back to the presenter or opens
 * the booking screen. The view model is shared with the host activity, so onStop empties both
 * LiveData values and detaches the presenter.
 */
package app.careprovider

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics2.AnalyticsTracker
import app.analytics.AnalyticsEvent as EventType
import app.appointment.BookingItem
import app.appointment.BookingSlot
import app.appointment2.NominationViewModel
import app.appointments.dates.ServiceSearchAdapter
import app.articles.RxBus
import app.articles.StringUtils
import app.booking.mvp.AvailabilityView
import app.booking.mvp.ServicePresenter
import app.databinding.ListProgressBinding2
import app.event.OutcomeHolder
import app.navigation.args.WebViewArguments
import app.payment.SnackbarFragment
import app.ui3.Animations
import app.ui3.LayoutFactories
import app.ui3.SpanUtils
import app.util.AndroidUtils
import app.util.ScreenTracker
import com.rennevo.appointments.activity.AppointmentBookActivity
import com.rennevo.appointments.model.ActionItem
import javax.inject.Inject
import navigation2.AnalyticsEvent
import app.home.feed.NavigationEvent
import analytics2.AnalyticsTracker as EventLogger
import analytics2.AnalyticsTracker.EventParameter
import ui.adapters.PrescriptionView
import ui.adapters.ValueConsumer
import uk.co.patient.rennevo.R

/**
 * Acts as the presenter's view, the adapter's item consumer and the search field's text and editor
 * listener, so all of these callbacks arrive on this one fragment.
 */
class ServiceCategoryFragment : SnackbarFragment(), AvailabilityView, PrescriptionView,
    ValueConsumer<BookingItem>, TextView.OnEditorActionListener, TextWatcher {
    @Inject
    lateinit var mRouter: ScreenTracker

    @Inject
    lateinit var presenter: ServicePresenter

    @Inject
    lateinit var rxBus: RxBus
    private var adapter: ServiceSearchAdapter? = null
    /**
     * Obtained from the host activity's ViewModelProvider in setUpViewModel, so it outlives this
     * fragment's view, and values left in it would be replayed to the next observer.
     */
    private lateinit var searchServiceViewModel: NominationViewModel
    lateinit var binding: ListProgressBinding2

    public override fun onStart() {
        super.onStart()
        presenter.attach(this)
        clearSearchText()
        // Runs after the search text is cleared so that the newly loaded list is not narrowed by a
        // query left over from an earlier visit.
        presenter.selectService(categoryId)
    }

    public override fun onStop() {
        super.onStop()
        binding.listHeader.titleText.clearAnimation()
        // Clearing both values stops an old query or list in the activity-scoped view model from
        // being replayed when the fragment starts again.
        searchServiceViewModel.message.setValue(null)
        searchServiceViewModel.items.setValue(null)
        presenter.detach()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val layout =
            inflater.inflate(R.layout.fragment_patient_care_category_service, container, false)
        // The binding has to exist before setUpViews and setUpViewModel run, because both read
        // views from it.
        binding = DataBindingUtil.bind<ViewDataBinding>(layout)!! as ListProgressBinding2
        setUpViews()
        setUpViewModel()
        return layout
    }

    override fun showError(error: String?) {
        setEmptyStateVisible(true)
    }

    override fun showPrescriptionError(data: OutcomeHolder) {
        setEmptyStateVisible(true)
        logSearchEvent(EventParameter.SEARCH_NO_RESULT, "True")
    }

    override fun showPrescription(data: OutcomeHolder) {
        setEmptyStateVisible(false)
    }

    /**
     * An empty list is handled the same way as null: the adapter is left untouched and
     * setEmptyStateVisible(true) runs.
     */
    private fun handleResults(services: List<BookingItem>?) {
        if (services != null && !services.isEmpty()) {
            setEmptyStateVisible(false)
            adapter?.setServices(services, this)
        } else {
            setEmptyStateVisible(true)
        }
    }

    override fun showAvailabilities(services: List<BookingSlot>) {
        // postValue hands the list to the main thread later, so the presenter may call this from
        // any thread; the observer then passes it to handleResults.
        searchServiceViewModel.items.postValue(services)
    }

    override fun afterTextChanged(s: Editable?) {
        val isEmpty = s == null || s.length == 0
        // The clear icon is shown only while the field holds at least one character; for example
        // "a" shows it and "" hides it.
        val displayClear = !isEmpty && s!!.length > 0
        binding.listHeader.clearIcon.visibility = if (displayClear) View.VISIBLE else View.GONE
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        setSearchCursorVisible(true)
    }

    override fun showSubmitError() {
        rxBus.post(NavigationEvent("SERVICES"))
    }

    override fun enableSubmit() {
        binding.loadingBar.visibility = View.VISIBLE
    }

    override fun disableSubmit() {
        binding.loadingBar.visibility = View.GONE
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Every text change, including the one made by clearSearchText, passes through the message
        // LiveData rather than filtering directly, so handleQueryChange is the single place that
        // applies the query.
        searchServiceViewModel.message.setValue(s.toString())
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the Done action is consumed by returning true; any other action returns false so
        // the framework handles it.
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            logSearchEvent(EventParameter.CLEAR_SEARCH, "True")
            hideKeyboard()
            setSearchCursorVisible(false)
            true
        } else {
            false
        }
    }

    override fun accept(item: BookingItem?) {
        // Only BookingSlot and ActionItem items lead to any action; null or any other BookingItem
        // is ignored.
        if (item is BookingSlot) {
            presenter.chooseService(item)
            sendServicePageView(item)
            val name = item.slotName
            if (name != null) {
                logSearchEvent(EventParameter.SERVICE_SEARCH_RESULT, name)
            }
        } else if (item is ActionItem) {
            openAppointmentBook(item)
        }
    }

    private fun openAppointmentBook(action: ActionItem) {
        startActivity(AppointmentBookActivity.createIntentForType(activity, action.description))
        rxBus.post(AnalyticsEvent("SERVICES_SCREEN"))
        logSearchEvent(
            EventParameter.SERVICE_SEARCH_RESULT,
            action.label ?: getString(R.string.text_appointments_type_general)
        )
    }

    /**
     * Retrieves the service category Id from the passed in argument construct
     * @return service category ID
     */
    private val categoryId: String
        /**
         * Returns "" when the fragment has no arguments or no category id, so selectService never
         * gets null.
         */
        private get() {
            val id = if (arguments != null) arguments!!.getString(
                "ARG_CATEGORY_ID", ""
            ) else null
            return if (id != null) id else ""
        }
    private val categoryName: String
        private get() {
            val name = if (arguments != null) arguments!!.getString(
                "ARG_CATEGORY_NAME", ""
            ) else null
            return if (name != null) name else ""
        }

    /**
     * Shows the header while the list is at its top and hides it once scrolled further down
     */
    private fun setUpScrollListener() {
        binding.itemList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisible = firstVisiblePosition
                // Positions 1 and 2 change nothing, which gives a small band between showing and
                // hiding the header. For example, scrolling from 0 to 2 keeps it shown, and it
                // only hides once position 3 is first visible.
                if (firstVisible == 0) {
                    showHeader()
                } else if (firstVisible > 2) {
                    hideHeader()
                }
            }
        })
    }

    private val firstVisiblePosition: Int
        private get() {
            val recyclerViewLayout = binding.itemList.layoutManager as LinearLayoutManager
            return recyclerViewLayout.findFirstVisibleItemPosition()
        }

    private fun showHeader() {
        // The visibility check keeps the slide animation from restarting on every onScrolled call
        // while the header is already in the target state.
        if (binding.listHeader.titleText.visibility == View.GONE) {
            binding.listHeader.titleText.startAnimation(Animations.slideInFromTop(-30f))
            binding.listHeader.titleText.visibility = View.VISIBLE
        }
    }

    private fun hideHeader() {
        if (binding.listHeader.titleText.visibility == View.VISIBLE) {
            binding.listHeader.titleText.startAnimation(Animations.slideOutToBottom(-30f))
            binding.listHeader.titleText.visibility = View.GONE
        }
    }

    private fun clearSearchText() {
        binding.listHeader.searchInput.text.clear()
    }

    private fun filterServices(searchString: String?) {
        adapter?.getFilter()?.filter(searchString)
    }

    private fun setSearchCursorVisible(visible: Boolean) {
        binding.listHeader.searchInput.isCursorVisible = visible
    }

    /**
     * true shows the list footer container and hides emptyText; false does the reverse.
     */
    private fun setEmptyStateVisible(visible: Boolean) {
        if (visible) {
            binding.listFooter.container.visibility = View.VISIBLE
            binding.emptyText.visibility = View.GONE
        } else {
            binding.listFooter.container.visibility = View.GONE
            binding.emptyText.visibility = View.VISIBLE
        }
    }
    // Internal setup methods
    /**
     * Sets up the views for filling data
     */
    private fun setUpViews() {
        val recyclerview = binding.itemList
        adapter = ServiceSearchAdapter(this)
        recyclerview.setAdapter(adapter)
        binding.itemList.addItemDecoration(
            LayoutFactories.createListDecoration(
                context!!
            )
        )
        val header = binding.listHeader
        header.titleText.text = categoryName
        header.titleText.visibility = View.VISIBLE
        // The lambda argument is ignored; any tap on the left container routes to "SERVICES".
        header.leftContainer.setOnClickListener { v: View? ->
            mRouter.navigateTo("SERVICES")
        }
        header.searchInput.addTextChangedListener(this)
        header.searchInput.setOnEditorActionListener(this)
        header.searchInput.setOnClickListener { v -> setSearchCursorVisible(true) }
        header.searchInput.hint = buildSearchHint()
        // Besides clearing the text, this resets the adapter filter and shows the header directly,
        // so the full list and the title come back even when the list is scrolled down.
        header.clearIcon.setOnClickListener { v: View? ->
            clearSearchText()
            adapter?.resetFilter()
            logSearchEvent(EventParameter.CLEAR_SEARCH, "True")
            setEmptyStateVisible(false)
            showHeader()
        }
        binding.emptyText.text = buildDescriptionText()
        // Together with LinkMovementMethod, this lets the click span in emptyText respond to taps
        // and accessibility actions.
        ViewCompat.enableAccessibleClickableSpanSupport(binding.emptyText)
        binding.emptyText.movementMethod = LinkMovementMethod.getInstance()
        setUpScrollListener()
    }

    private fun buildSearchHint(): SpannableString {
        val textHint = getString(R.string.search_service)
        // Inserts the category name into the format placeholder of the search_service string; an
        // empty name comes from categoryName when no arguments are set.
        val textSearchHint = String.format(textHint, categoryName)
        return SpannableString(textSearchHint)
    }

    private fun buildDescriptionText(): SpannableStringBuilder {
        val fullText = getString(R.string.pharmacy_appointment_description)
        val highlightedText = getString(R.string.pharmacy_appointment_description_link)
        val spannableString = SpannableString(fullText)

        // The bold and click spans are both set on the substring given by the link resource, so
        // that part of the description looks emphasized and opens the link when tapped.
        SpanUtils.applyBoldSpan(spannableString, fullText, highlightedText)
        SpanUtils.applyClickSpan(spannableString, spannableString.toString(), highlightedText, ContextCompat.getColor(context!!, R.color.link_color)) {
            openNhsLink()
        }
        // The icon span is appended after the linked description, so it sits at the end of the
        // text.
        return SpannableStringBuilder().apply {
            append(spannableString)
            append(
                SpanUtils.createIconSpan(
                    context!!,
                    getString(R.string.text_spannable_icon_end, ""),
                    R.drawable.ic_nhs_referral_link_wrapper
                )
            )
        }
    }

    private fun openNhsLink() {
        getRouter().openUrlInSameTask(
            activity!!,
            WebViewArguments(
                getString(R.string.service_screen_nhs_link)
            )
        )
    }

    /**
     * Set up the view model
     */
    private fun setUpViewModel() {
        val activity = activity!!
        val factory = viewModelFactory
        // Scoping to the activity means other fragments of that activity that use the same factory
        // get this same instance.
        searchServiceViewModel = ViewModelProviders.of(activity, factory).get(
            NominationViewModel::class.java
        )
        // Observing with viewLifecycleOwner removes both observers when the view is destroyed, so
        // callbacks never reach a destroyed binding.
        searchServiceViewModel.items.observe(viewLifecycleOwner) { services -> handleResults(services) }
        searchServiceViewModel.message.observe(viewLifecycleOwner) { query -> handleQueryChange(query) }
    }

    private fun handleQueryChange(query: String?) {
        // A non-empty query filters through the adapter's Filter; an empty or null query restores
        // the full list and calls setEmptyStateVisible(false).
        if (StringUtils.isNotEmpty(query)) {
            filterServices(query)
        } else {
            adapter?.resetFilter()
            setEmptyStateVisible(false)
        }
    }

    private fun logSearchEvent(type: EventParameter, value: String) {
        val eventMap = HashMap<EventParameter, String>()
        // The current query is always recorded. If message holds null, Kotlin's toString gives the
        // text "null".
        eventMap[EventParameter.SERVICE_SEARCH_RESULT] = searchServiceViewModel.message.getValue().toString()
        when (type) {
            EventParameter.SEARCH_NO_RESULT -> eventMap[EventParameter.SEARCH_NO_RESULT] = value
            // A SERVICE_SEARCH_RESULT event stores its value under SEARCH_CARD_NAME, while the
            // query keeps the SERVICE_SEARCH_RESULT key. Any other type sends only the query.
            EventParameter.SERVICE_SEARCH_RESULT -> eventMap[EventParameter.SEARCH_CARD_NAME] = value
            EventParameter.CLEAR_SEARCH -> eventMap[EventParameter.CLEAR_SEARCH] = value
            else -> {}
        }
        EventLogger.trackEventWithParams(
            EventLogger.EventCategory.SERVICE_SEARCH,
            EventLogger.EventName.SERVICE_CATALOGUE,
            eventMap
        )
    }

    fun hideKeyboard() {
        AndroidUtils.hideKeyboard(view?.context, view)
    }

    private fun sendServicePageView(item: BookingSlot) {
        // The page view is sent only when all four fields are non-empty. Null slotId or slotName
        // counts as empty through the elvis fallback to "".
        if (StringUtils.isNotEmpty(item.startTime) && StringUtils.isNotEmpty(item.endTime) && StringUtils.isNotEmpty(
                item.slotId ?: ""
            ) && StringUtils.isNotEmpty(item.slotName ?: "")
        ) {
            val data = HashMap<String, Any>()
            // The slot's start time, end time, id and name are stored under the keys categoryId,
            // categoryName, serviceId and serviceName.
            data["categoryId"] = item.startTime
            data["categoryName"] = item.endTime
            data["serviceId"] = item.slotId ?: ""
            data["serviceName"] = item.slotName ?: ""
            data["section_Name"] = "ServiceCategory"
            AnalyticsTracker.trackEvent(EventType.EVENT_PAGEVIEW.eventName, data)
        }
    }

    companion object Factory {
        /**
         * Stores the arguments under the same keys that categoryId and categoryName read. Null id
         * or name values make those getters return "".
         */
        fun newInstance(args: CategoryServiceArgument): ServiceCategoryFragment {
            val serviceFragment = ServiceCategoryFragment()
            val bundle = Bundle()
            bundle.putString("ARG_CATEGORY_ID", args.categoryId)
            bundle.putString("ARG_CATEGORY_NAME", args.categoryName)
            bundle.putBoolean("ARG_IS_FLU_TYPE", args.isFluType)
            serviceFragment.arguments = bundle
            return serviceFragment
        }

    }

    data class CategoryServiceArgument(
        val categoryId: String?,
        val categoryName: String?,
        val isFluType: Boolean
    )
}
