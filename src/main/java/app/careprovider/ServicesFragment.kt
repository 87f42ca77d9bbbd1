/*
 * Shows the care services screen: a grid of service categories, a category menu, a footer
 * description with a tappable link, and a child fragment for GP appointments. The injected
 * CardPresenter is attached in onStart and calls back through the BookingSummaryView overrides.
 * showLocationResult posts the category model into the activity-scoped AppointmentViewModel, and
 * the summaries observer passes it to both adapters. Taps from the adapters come back through
 * accept, which dispatches on the value's runtime type to the tracking and navigation handlers.
 * The view model also holds the search query, theme colour and default appointment that later
 * calls read.
 */
package app.careprovider

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import ui.adapters.ValueConsumer as ValueCallback
import app.analytics.AnalyticsEvent
import analytics2.AnalyticsTracker
import app.appointment.BookingSlot
import app.appointment.CareCategoryModel
import app.appointment.ServiceProviderSummary
import app.appointment.screens.GpAppointmentsTabFragment
import app.appointments.dates.CategoryAdapter
import app.appointments.dates.CategoryMenuAdapter
import app.appointments.dates.LayoutLimits
import app.articles.RxBus
import app.articles.StringUtils
import app.booking.mvp.BookingSummaryView
import app.booking.mvp.CardPresenter
import app.databinding.ScreenContentBinding
import app.home.feed.NavigationEvent
import app.events.ScreenEvent
import app.logging.ErrorLogger
import app.navigation.args.WebViewArguments
import app.appointment2.AppointmentViewModel
import app.payment.SnackbarFragment
import analytics2.AnalyticsTracker as EventTracker
import analytics2.AnalyticsTracker.EventCategory
import analytics2.AnalyticsTracker.EventName
import analytics2.AnalyticsTracker.EventParameter
import app.ui3.LayoutFactories
import app.ui3.SpanUtils
import app.util.ScreenTracker
import com.rennevo.RenneVo
import com.rennevo.appointments.activity.AppointmentBookActivity
import com.rennevo.appointments.model.ActionItem
import com.rennevo.appointments.model.ServiceSelection
import javax.inject.Inject
import uk.co.patient.rennevo.R

/**
 *
 *
 * Creates a Services screen.
 *
 */
class ServicesFragment : SnackbarFragment(), BookingSummaryView, ValueCallback<Any?> {
    /**
     * Navigates by screen name and is used for both the category screen and the search screen.
     */
    @Inject
    lateinit var mRouter: ScreenTracker

    @Inject
    lateinit var rxBus: RxBus

    /**
     * Attached in onStart and detached in onDestroy; between those calls its results arrive
     * through the view callbacks below.
     */
    @Inject
    lateinit var presenter: CardPresenter
    /**
     * Assigned in onCreateView, so any use before the view is created throws.
     */
    lateinit var binding: ScreenContentBinding

    /**
     * Assigned in setupViewModel; every other method that reads it must run after onCreateView.
     */
    private lateinit var renriZaViewModel: AppointmentViewModel
    /**
     * Stays null until showLocationResult creates it, so the span lookup and the item count used
     * in tracking must allow for null.
     */
    private var servicesAdapter: CategoryAdapter? = null
    /**
     * Created in setupRecyclerView and filled with categories in onServicesLoaded.
     */
    private var categoryAdapter: CategoryMenuAdapter? = null


    companion object {
        /**
         *
         * Create a new instance of the fragment with the provided
         * service selection arguments.
         *
         */
        fun newInstance(arg: ServiceSelection): ServicesFragment {
            // The selection is stored under "ARG_APPOINTMENTS"; updateAppointmentsSection reads it
            // back and showDateResult clears it.
            val fragment = ServicesFragment()
            val arguments = Bundle()
            arguments.putParcelable("ARG_APPOINTMENTS", arg)
            fragment.arguments = arguments

            return fragment
        }
    }

    /**
     *
     * Configures, sets up and returns the desired
     * description spannable text for appointments.
     *
     */
    private fun createDescription(): SpannableStringBuilder {
        // The keyword and the link text are each made bold within the description. The link text
        // also gets a click span in the link colour that opens the web page. A trailing icon span
        // and " ." are then appended.
        val keyword: String = getString(R.string.pharmacy_description_bold_string)
        val text: String = getString(R.string.pharmacy_appointment_description)
        val linkTextToApply: String = getString(R.string.pharmacy_appointment_description_link)
        val nhsLinkColor = ContextCompat.getColor(requireContext(), R.color.link_color)
        val boldSpan: SpannableString = SpannableString(text)

        SpanUtils.applyBoldSpan(boldSpan, text, keyword)
        SpanUtils.applyBoldSpan(boldSpan, text, linkTextToApply)
        // The click span only reacts to taps because setupDescriptionText sets a
        // LinkMovementMethod on the TextView.
        SpanUtils.applyClickSpan(boldSpan, boldSpan.toString(), linkTextToApply, nhsLinkColor) {
            openNhsLink()
        }

        // The format string is filled with an empty argument so that the icon span carries the
        // text and drawable produced by createIconSpan.
        val finalBoldSpan =
            SpanUtils.createIconSpan(
                requireContext(),
                getString(R.string.text_spannable_icon_end_with_a_space, ""),
                R.drawable.ic_nhs_referral_link
            )

        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(boldSpan)
        spannableStringBuilder.append(finalBoldSpan)
        spannableStringBuilder.append(" .")

        return spannableStringBuilder
    }

    /**
     *
     * Opens the NHS link.
     *
     */
    private fun openNhsLink() {
        // Opens the URL from the string resource in an in-app web view, within the current task.
        navigator.openUrlInSameTask(
            requireActivity(),
            WebViewArguments(getString(R.string.service_screen_nhs_link))
        )
    }

    /**
     *
     * Configures the services recycler view.
     *
     */
    private fun setupRecyclerView() {
        // Span sizes depend on the services adapter's view type. The lowerBound type spans 2.
        // Every other type, and a null type while no adapter exists, spans 1.
        binding.recyclerView.layoutManager =
            LayoutFactories.createLayoutManager(context,
                object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        val viewType = servicesAdapter?.getItemViewType(position)

                        return when (viewType) {
                            LayoutLimits.lowerBound -> {
                                2
                            }

                            LayoutLimits.upperBound -> {
                                1
                            }

                            else -> {
                                1
                            }
                        }
                    }
                })

        // The decoration is built for 2 columns without edge spacing; context!! throws if the
        // fragment is detached.
        binding.recyclerView.addItemDecoration(
            LayoutFactories.createDecoration(context!!, 2, false)
        )

        // The errorVisible observer maps this value to binding.setLoading(true); LiveData delivers
        // it once the view lifecycle is started.
        renriZaViewModel.errorVisible.setValue(true)
        categoryAdapter = CategoryMenuAdapter()
        binding.secondaryRecyclerView.adapter = categoryAdapter
    }

    /**
     *
     * On tablets, the search header takes half of the
     * screen width.
     *
     */
    private fun configureLayoutWidth() {
        // Only tablets narrow the header. For example, a 1600-pixel-wide display gives the first
        // layout 800 pixels at wrap-content height.
        if (RenneVo.isTablet()) {
            val displayMetrics = DisplayMetrics()

            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

            binding.headerBinding?.firstLayout?.layoutParams = LinearLayout.LayoutParams(
                displayMetrics.widthPixels / 2,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     *
     * Obtains the activity scoped view model from the provided
     * factory and observes its data.
     *
     */
    private fun setupViewModel() {
        // Scoped to the activity, so other fragments in the same activity share this instance and
        // its state; activity!! throws if the fragment is detached.
        renriZaViewModel = ViewModelProviders.of(activity!!, viewModelFactory)
            .get(AppointmentViewModel::class.java)

        // The category observer and the two observers below follow the view's lifecycle.
        renriZaViewModel.summaries.observe(viewLifecycleOwner, ::onServicesLoaded)

        // saveEnabled toggles the appointments frame; a null value throws because of the !!
        // unwrap.
        renriZaViewModel.saveEnabled.observe(viewLifecycleOwner) { visible ->
            binding.frameContainer.visibility =
                if (visible!!) View.VISIBLE else View.GONE
        }

        // errorVisible drives the loading flag on the binding, not an error view.
        renriZaViewModel.errorVisible.observe(viewLifecycleOwner) { visible ->
            binding.setLoading(visible!!)
        }
    }

    /**
     *
     * Passes the loaded service categories on to the adapters.
     *
     */
    private fun onServicesLoaded(categoryModel: CareCategoryModel?) {
        // There are three outcomes. A non-empty category list sets the error flag to true and
        // feeds both adapters. An empty list sets the flag to false. A null model or null list
        // leaves everything unchanged.
        if (categoryModel != null && categoryModel.categories != null && categoryModel.categories!!
                .isNotEmpty()
        ) {
            binding.setError(true)
            servicesAdapter?.submitCategory(categoryModel)
            // Taps in the category menu go through accept, the same path the grid adapter uses.
            categoryAdapter?.setCategories(categoryModel.categories) { accept(it) }
        } else if (categoryModel != null && categoryModel.categories != null && categoryModel.categories!!
                .isEmpty()
        ) {
            binding.setError(false)
        }
    }

    /**
     *
     * Tracks category view events to the AnalyticsTracker.
     *
     */
    private fun trackCategoryView(category: ServiceProviderSummary) {
        // A null id or name counts as empty, so the page view is sent only when both are
        // non-empty.
        if (StringUtils
                .isNotEmpty(category.providerId ?: "") && StringUtils
                .isNotEmpty(category.providerName ?: "")
        ) {
            val categoryParams: MutableMap<String, Any> = HashMap()
            categoryParams["categoryId"] = category.providerId ?: ""
            categoryParams["categoryName"] = category.providerName ?: ""
            categoryParams["section_Name"] = "Services"

            AnalyticsTracker
                .trackEvent(
                    AnalyticsEvent.EVENT_PAGEVIEW.eventName,
                    categoryParams
                )
        }
    }

    /**
     *
     * Tracks service view events to the AnalyticsTracker.
     *
     */
    private fun trackServiceView(slot: BookingSlot) {
        // Fires only when all four fields are non-empty, with null id or name treated as empty;
        // every event is tagged with section "Services".
        if (StringUtils
                .isNotEmpty(slot.startTime) && StringUtils
                .isNotEmpty(slot.endTime) && StringUtils
                .isNotEmpty(slot.slotId ?: "") && StringUtils
                .isNotEmpty(slot.slotName ?: "")
        ) {
            val categoryParams: MutableMap<String, Any> = HashMap()
            categoryParams["categoryId"] = slot.startTime
            categoryParams["categoryName"] = slot.endTime
            categoryParams["serviceId"] = slot.slotId ?: ""
            categoryParams["serviceName"] = slot.slotName ?: ""
            categoryParams["section_Name"] = "Services"

            AnalyticsTracker
                .trackEvent(
                    AnalyticsEvent.EVENT_PAGEVIEW.eventName,
                    categoryParams
                )
        }
    }

    /**
     *
     * Handles category selection events.
     *
     */
    private fun onCategorySelected(category: ServiceProviderSummary) {
        // The search-result event is sent only when the name is present. The page view and
        // navigation still happen, with the category passed as navigation data.
        category.providerName?.let {
            trackSearchResult(
                EventParameter.SERVICE_SEARCH_RESULT,
                it
            )
        }
        trackCategoryView(category)
        mRouter.navigateWithData("PATIENT_CARE_CATEGORY_SERVICES_SCREEN", category)
    }

    /**
     *
     * Handles service selection events.
     *
     */
    private fun onServiceSelected(slot: BookingSlot) {
        // The presenter receives every selected slot. Card-selection tracking needs a non-null
        // slot name and passes the slot's walkIn flag.
        trackServiceView(slot)
        presenter.chooseService(slot)
        if (slot.slotName != null) {
            trackCardSelection(slot.walkIn)
        }
    }

    /**
     *
     * Handles appointment selection events.
     *
     */
    private fun onAppointmentSelected(item: ActionItem) {
        // Starts the booking activity with the item's description and the gpType of the view
        // model's default appointment, then announces the screen on the bus.
        startActivity(
            AppointmentBookActivity.createIntentWithParams(
                activity,
                AppointmentBookActivity.BookingParams(
                    item.description,
                    renriZaViewModel.defaultAppointment.gpType
                )
            )
        )
        rxBus.send(ScreenEvent("SERVICES_SCREEN"))
        var category = item.label
        // A missing label falls back to the general appointment-type string before tracking.
        if (category == null) {
            category = getString(R.string.text_appointments_type_general)
        }
        trackSearchResult(EventParameter.SERVICE_SEARCH_RESULT, category)
    }

    /**
     *
     * Tracks a service search event together with the
     * given value.
     *
     */
    private fun trackSearchResult(parameter: EventParameter, value: String) {
        // The current item count is always sent, as "0" when no adapter exists. Only three
        // parameters add a second entry. For example, SERVICE_SEARCH_RESULT with "Dentist" and 12
        // items gives {SERVICE_SEARCH_RESULT: "12", SEARCH_CARD_NAME: "Dentist"}. Any other
        // parameter sends the count alone.
        val searchResultMap: HashMap<EventParameter, String> = HashMap()

        searchResultMap[EventParameter.SERVICE_SEARCH_RESULT] =
            (servicesAdapter?.itemCount ?: 0).toString()

        when (parameter) {
            EventParameter.SEARCH_NO_RESULT -> searchResultMap[EventParameter.SEARCH_NO_RESULT] =
                value

            EventParameter.SERVICE_SEARCH_RESULT -> searchResultMap[EventParameter.SEARCH_CARD_NAME] =
                value

            EventParameter.CLEAR_SEARCH -> searchResultMap[EventParameter.CLEAR_SEARCH] = value

            else -> {}
        }
        EventTracker.trackEventWithParams(
            EventCategory.SERVICE_SEARCH,
            EventName.SERVICE_CATALOGUE,
            searchResultMap
        )
    }

    /**
     *
     * Handles the tracking of card selection event in service search
     *
     */
    private fun trackCardSelection(isPaid: Boolean) {
        val params: HashMap<EventParameter, String> = HashMap()
        // The boolean goes through the tracker's own string conversion instead of toString.
        params[EventParameter.IS_PAID_SERVICE] = EventTracker.convertBooleanAsStringForAnalytics(isPaid)
        params[EventParameter.PAGE_NAME] = EventCategory.SERVICES.toString()

        EventTracker.trackEventWithParams(
            EventCategory.SERVICE_CARD_SELECTION,
            EventName.SELECTED_SERVICE_CARD,
            params
        )
    }

    /**
     *
     * Sets up the description text spannable.
     *
     */
    private fun setupDescriptionText() {
        // Runs on every onStart, so the spannable is rebuilt each time the fragment becomes
        // visible.
        binding.footerText.setText(createDescription(), TextView.BufferType.SPANNABLE)
        // Exposes the click span to accessibility services, which cannot reach it by default.
        ViewCompat.enableAccessibleClickableSpanSupport(binding.footerText)
        binding.footerText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     *
     * Open service catalogue screen on the search bar has been clicked
     *
     */
    private fun onSearchTouch(view: View, event: MotionEvent): Boolean {
        // Navigation happens only on finger lift. Returning false leaves the event unconsumed, so
        // the input field still handles it.
        if (MotionEvent.ACTION_UP == event.action) {
            mRouter.navigateTo("SERVICE_CATALOGUE_SEARCH_SCREEN")
        }

        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun showLocationResult(services: CareCategoryModel) {
        // The touch listener that opens the search screen is attached only when the radius-search
        // feature is enabled on the model.
        if (services.isEnableCareProvidersSearchWithRadiusFeature) {
            binding.headerBinding?.inputText?.setOnTouchListener { view, event ->
                onSearchTouch(
                    view, event
                )
            }
        }

        if (renriZaViewModel.searchQuery.length > 0) {
            binding.setContent(true)
        }

        // The flag passed is true when categories exist.
        binding.setEmpty(!services.categories.isEmpty())
        // postValue delivers on the main thread afterwards, so the adapter created below is
        // already set when onServicesLoaded runs.
        renriZaViewModel.summaries.postValue(services)
        // A new adapter replaces the old one on each result; the unchecked cast works because this
        // fragment accepts any value.
        servicesAdapter = CategoryAdapter(this as ValueCallback<BookingSlot>)
        binding.recyclerView.adapter = servicesAdapter

    }

    override fun showError(message: String?) {
        // Hides the list and shows the title text instead.
        binding.recyclerView.visibility = View.GONE
        binding.titleText.visibility = View.VISIBLE
    }

    fun bindAppointmentDetails() {
        // Hands the stored default appointment to the presenter, then resets its fields so that
        // the next onStart passes the cleared values.
        renriZaViewModel.defaultAppointment.let { defaultAppointment ->
            presenter.saveCard(
                defaultAppointment.serviceId,
                defaultAppointment.isSelected, defaultAppointment.categoryId
            )
            defaultAppointment.isSelected = false
            defaultAppointment.serviceId = ""
            defaultAppointment.categoryId = ""
        }
    }

    override fun showBookingSummary(practiceName: String, gpAppointmentSectionBgColor: String) {
        // The practice name becomes the search query and the colour becomes the theme used by
        // updateAppointmentsSection.
        renriZaViewModel.searchQuery = practiceName
        renriZaViewModel.themeColor = gpAppointmentSectionBgColor
        updateAppointmentsSection()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val fragmentView = inflater.inflate(R.layout.fragment_patient_care_services, container, false)

        binding = DataBindingUtil.bind<ScreenContentBinding>(fragmentView)!!
        // setupViewModel must come first, because setupRecyclerView reads the lateinit
        // renriZaViewModel and would otherwise throw.
        setupViewModel()
        configureLayoutWidth()
        setupRecyclerView()

        return fragmentView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches once per fragment lifetime, while onStart attaches on every start.
        presenter.detach()
    }

    override fun onStart() {
        super.onStart()

        // The presenter is attached before any of its results can be shown.
        presenter.attach(this)
        setupDescriptionText()
        bindAppointmentDetails()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts every new view with the error flag off until categories load.
        binding.setError(false)
    }

    /**
     * Null or unrecognised values trigger no handler, but the message is still reset to an empty
     * string.
     */
    override fun accept(value: Any?) {
        if (value != null) {
            if (value is BookingSlot) {
                onServiceSelected(value)
            } else if (value is ActionItem) {
                onAppointmentSelected(value)
            } else if (value is ServiceProviderSummary) {
                onCategorySelected(value)
            }
        }

        renriZaViewModel.message.setValue("")

    }

    fun updateAppointmentsSection() {
        binding.frameContainer.visibility = View.VISIBLE
        // The selection's reference is set to the current search query, which changes the object
        // held in the arguments.
        val selection = arguments?.get("ARG_APPOINTMENTS") as ServiceSelection?

        selection?.reference = renriZaViewModel.searchQuery

        try {
            // The tag check adds the GP tab fragment only once. A missing argument, for example
            // after showDateResult cleared it, falls back to a new ServiceSelection.
            if (childFragmentManager.findFragmentByTag("GpSectionFragment") == null) {
                // commitAllowingStateLoss avoids the exception thrown after state is saved, at the
                // cost of the transaction possibly being lost.
                childFragmentManager.beginTransaction()
                    .add(
                        R.id.gp_services_container,
                        GpAppointmentsTabFragment.newInstance(selection ?: ServiceSelection()),
                        "GpSectionFragment"
                    )
                    .commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            // Failures from the transaction are logged rather than propagated.
            ErrorLogger.logError(e)
        }


        if (renriZaViewModel.searchQuery.length > 0) {
            binding.setContent(true)
        }


        // themeColor must be a colour string Color.parseColor accepts, such as "#RRGGBB"; any
        // other value throws.
        binding.frameContainer.setBackgroundColor(Color.parseColor(renriZaViewModel.themeColor))
    }

    override fun showDateResult(categoryModel: ServiceProviderSummary) {
        // Clearing the argument makes a later updateAppointmentsSection use a default
        // ServiceSelection.
        arguments?.putParcelable("ARG_APPOINTMENTS", null)
        mRouter.navigateWithData("PATIENT_CARE_CATEGORY_SERVICES_SCREEN", categoryModel)
    }

    override fun showBookingSummaryEmpty() {
        // Re-enables the search input when there is no booking summary.
        binding.headerBinding?.inputText?.isEnabled = true
    }

    override fun enableSubmit() {
        // enableSubmit shows the progress bar and disableSubmit hides it.
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun disableSubmit() {
        binding.progressBar.visibility = View.GONE
    }

    override fun showSubmitError() {
        // A submit error is turned into a navigation event on the bus, not a message on this
        // screen.
        rxBus.send(NavigationEvent("SERVICES"))
    }
}
