/*
 * A screen for searching a catalogue of bookable services and GP appointment types, narrowed by a
 * postcode or the device's last known location and by a distance radius picked from a number
 * picker. onCreateView builds a location request, subscribes to the view models and wires every
 * view; onStart then asks the view models to load data, whose LiveData callbacks fill the lists
 * held in ServiceCatalogueSearchViewModel and push them into two adapters. Typing in the service
 * field goes through updateSearchQuery and back to onFilterQueryChanged, which filters both
 * adapters. A search sends slot ids to searchServices, and the result marks matching items as
 * confirmed or selected. Taps on adapter rows come back through accept, where that flag decides
 * between narrowing the search and acting on the item. The binding's show flags hold the panel
 * state that most handlers rewrite.
 */
package app.careprovider

import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.appointment.AppointmentTypeSelection
import app.appointment.AvailableServices
import app.appointment.BookingSlot
import app.appointment.CareCategoryModel
import app.appointment.ItemCollection
import app.appointments.AppointmentBookingViewModel
import app.appointments.dates.GpServiceSearchAdapter
import app.appointments.dates.ServiceSearchAdapter2 as ServiceSearchAdapter
import app.articles.RxBus
import app.articles.StringUtils
import app.databinding.SettingsFormBinding
import navigation2.AnalyticsEvent
import app.home.feed.NavigationEvent
import app.appointment2.AppointmentViewModel
import app.appointment2.ServiceCatalogueSearchViewModel
import app.payment.SnackbarFragment
import app.resource.Resource
import app.resource.ResourceState
import app.ui3.SnackbarHelper
import app.ui3.SpacingItemDecoration
import app.util.AndroidUtils
import app.util.ScreenTracker
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.rennevo.appointments.activity.AppointmentBookActivity
import com.rennevo.appointments.model.ActionItem
import com.rennevo.util.ui.customNumberPicker.CustomNumberPicker
import ui.adapters.ScheduleView
import ui.adapters.ValueConsumer
import uk.co.patient.rennevo.R

/**
 * The fragment is itself the ValueConsumer both adapters call on a row tap, the ScheduleView they
 * are given, and the editor-action listener and TextWatcher of the service field valueInput.
 */
class ServiceCatalogueSearchFragment : SnackbarFragment(), ValueConsumer<Any>,
    ScheduleView, TextView.OnEditorActionListener, TextWatcher {

    /**
     * Created lazily on first use and scoped to this fragment. It owns the working lists
     * (favouriteServices, serviceList, selectedServiceList, locationList, cachedLocations) that
     * nearly every handler below reads or rewrites.
     */
    private val serviceCatalogueSearchViewModel: ServiceCatalogueSearchViewModel by lazy {
        ViewModelProviders.of(
            this,
            viewModelFactory
        ).get(ServiceCatalogueSearchViewModel::class.java)
    }

    /**
     * Also fragment-scoped. It is used only to load the appointment types that feed
     * gpServiceSearchAdapter.
     */
    private val gpServiceViewModel: AppointmentBookingViewModel by lazy {
        ViewModelProviders.of(
            this,
            viewModelFactory
        ).get(AppointmentBookingViewModel::class.java)
    }

    /**
     * Scoped to the host activity, so other fragments of that activity share it. The activity!!
     * throws if this is first read while detached, and it is read only when a selected appointment
     * type is booked.
     */
    private val renriZaViewModel: AppointmentViewModel by lazy {
        ViewModelProviders.of(
            activity!!,
            viewModelFactory
        ).get(AppointmentViewModel::class.java)
    }

    /**
     * Both must be assigned from outside before the browse button is tapped or a navigation or
     * analytics event is sent, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var router: ScreenTracker
    lateinit var rxBus: RxBus

    private lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * Built in onCreateView and used only to ask whether the device's location settings suit it
     * after the permission is granted.
     */
    private lateinit var locationRequest: LocationRequest
    private lateinit var binding: SettingsFormBinding
    private lateinit var serviceSearchAdapter: ServiceSearchAdapter
    private lateinit var gpServiceSearchAdapter: GpServiceSearchAdapter

    // "latitude | longitude" of the last known location
    private var locationQuery: String = ""

    /**
     * Observers are kept as fields so each LiveData gets one fixed instance. Each one only
     * forwards to a handler, and the pairing with LiveData sources is set in observeViewModels.
     */
    private val serviceListObserver =
        Observer<Resource<CareCategoryModel>> { onServiceSearchResult(it) }
    private val pickerOptionsObserver =
        Observer<Resource<ItemCollection>> { onPickerOptionsLoaded(it) }
    private val locationPermissionObserver =
        Observer<Resource<Boolean>> { onLocationPermissionResult(it) }
    private val searchResultObserver =
        Observer<Resource<AvailableServices>> { onServiceResultLoaded(it) }
    private val gpServicesObserver =
        Observer<Resource<List<ActionItem>>> { onGpServicesLoaded(it) }
    private val navigationObserver =
        Observer<Resource<Boolean>> { onNavigationEvent(it) }
    private val searchQueryObserver =
        Observer<String> { onFilterQueryChanged(it) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // The layout is inflated first and then bound, so binding and the returned view refer to
        // the same hierarchy.
        val view =
            inflater.inflate(R.layout.fragment_service_catalogue_search, container, false)
        binding = DataBindingUtil.bind<SettingsFormBinding>(view)!!
        // Requests a fix every 2 seconds at balanced power. The request is never started here; it
        // only feeds the location settings check.
        val request = LocationRequest.create()
        request.setInterval(2000L)
        request.setFastestInterval(2000L)
        request.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
        request.setMaxWaitTime(500L)
        request.setSmallestDisplacement(0.1f)
        locationRequest = request
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context!!)
        // Observers are registered before setupViews creates the adapters. LiveData delivers
        // values only once the fragment is started, which is after onCreateView returns, so the
        // adapters exist by the time any handler uses them.
        observeViewModels()
        setupViews()

        return view
    }

    /**
     * Collapses the picker, banner, empty-state and charts panels and hides the keyboard. It is
     * the common end state after results arrive or the screen is restored.
     */
    private fun clearSearchState() {
        binding.minusIcon.isFocusable = false
        binding.showPicker = false
        binding.showBanner = false
        binding.showEmptyState = false
        binding.showCharts = false

        AndroidUtils.hideKeyboard(context, view)
    }

    /**
     * Both lists use a vertical LinearLayoutManager with zero spacing. The adapters are attached
     * only once the first service list loads.
     */
    private fun setupViews() {
        binding.gridView.layoutManager = LinearLayoutManager(context)
        binding.gridView.addItemDecoration(
            SpacingItemDecoration(0, 0, SpacingItemDecoration.Orientation.VERTICAL)
        )

        binding.listView.layoutManager = LinearLayoutManager(context)
        binding.listView.addItemDecoration(
            SpacingItemDecoration(0, 0, SpacingItemDecoration.Orientation.VERTICAL)
        )

        // plusIcon clears the postcode, minusIcon leaves for the services screen, backIcon resets
        // the service search, and helpIcon clears the postcode while hiding the panels.
        binding.plusIcon.setOnClickListener { clearSearchText(it) }
        binding.minusIcon.setOnClickListener { onBrowseServicesClicked(it) }
        binding.backIcon.setOnClickListener { resetSearch(it) }
        binding.helpIcon.setOnClickListener { onPostcodeModeClicked(it) }
        binding.leftPanel.setOnClickListener { onLocationClicked(it) }
        binding.leftPanel.setOnFocusChangeListener { focusedView, hasFocus ->
            onLocationFocusChanged(focusedView, hasFocus)
        }
        // valueInput is the service query field. This fragment handles its text changes and its
        // IME action.
        binding.valueInput.setOnClickListener { selectServiceMode(it) }
        binding.valueInput.addTextChangedListener(this)
        binding.valueInput.setOnEditorActionListener(this)
        // nameInput is the postcode field, with its own anonymous watcher and an editor action
        // that can start a search.
        binding.nameInput.apply {
            setOnClickListener { selectPostcodeMode(it) }
            setOnFocusChangeListener { focusedView, hasFocus ->
                onPostcodeFocusChanged(focusedView, hasFocus)
            }
            setOnEditorActionListener { textView, actionId, keyEvent ->
                onPostcodeEditorAction(textView, actionId, keyEvent)
            }
            addTextChangedListener(object : TextWatcher {
                // Any edit to the postcode hides the results scroll view and the error title, and
                // shows the radius picker.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    binding.showScrollView = false
                    binding.titleText.visibility = View.GONE
                    binding.showPicker = true
                    binding.showBanner = false
                    binding.showEmptyState = false
                    binding.showError = false
                }

                override fun afterTextChanged(editable: Editable?) {
                    // The clear icon for the postcode appears only while the field holds text.
                    val visibility = if (editable != null && editable.isNotEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    binding.helpIcon.visibility = visibility
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    binding.showPicker = true
                }
            })
        }
        // Both adapters send row taps to accept, which dispatches on the item's type.
        serviceSearchAdapter = ServiceSearchAdapter({ accept(it) }, this)
        gpServiceSearchAdapter = GpServiceSearchAdapter({ accept(it) }, this)
        binding.saveButton.setOnClickListener { onSearchClicked(it) }
        // The query is observed here, not in observeViewModels. Text typed into valueInput reaches
        // the view model in onTextChanged and comes back through onFilterQueryChanged.
        serviceCatalogueSearchViewModel.searchQuery.observe(
            this,
            searchQueryObserver
        )

        binding.cancelButton.setOnClickListener { onLocationSearchClicked(it) }
        // Sets the initial visibility of the two clear icons from whatever text the fields already
        // hold.
        binding.backIcon.visibility =
            if (StringUtils.isNotEmpty(binding.valueInput.text)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.helpIcon.visibility =
            if (StringUtils.isNotEmpty(binding.nameInput.text)) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * Clears the postcode and the view model's search, then hides the picker, banner and empty
     * state.
     */
    private fun clearSearchText(view: View) {
        binding.nameInput.text.clear()
        serviceCatalogueSearchViewModel.clearSearch()
        binding.showEmptyState = false
        binding.showPicker = false
        binding.showBanner = false
    }

    /**
     * Tapping the service field switches to the empty-state panel with charts shown.
     */
    private fun selectServiceMode(view: View) {
        binding.showEmptyState = true
        binding.showBanner = false
        binding.showPicker = false
        binding.showCharts = true
    }

    /**
     * Tapping the postcode field switches to the radius picker with charts shown.
     */
    private fun selectPostcodeMode(view: View) {
        binding.showPicker = true
        binding.showBanner = false
        binding.showEmptyState = false
        binding.showCharts = true
    }

    /**
     * The picker follows the field's focus. Gaining focus also hides the results scroll view.
     */
    private fun onPostcodeFocusChanged(view: View, hasFocus: Boolean) {
        binding.showPicker = hasFocus
        if (hasFocus) {
            binding.showScrollView = false
        }
        binding.showBanner = false
        binding.showEmptyState = false
    }

    /**
     * The IME search key runs the same branch as the search button and consumes the action. Other
     * actions return false, so the default handling still runs.
     */
    private fun onPostcodeEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (isAnyDistance()) {
                selectAllResults()
            } else {
                onSearchRequested()
            }
            return true
        }
        return false
    }

    /**
     * With "Any distance" no request is made and every item in the current working lists is just
     * marked. Otherwise a server search is run.
     */
    private fun onSearchClicked(view: View) {
        if (isAnyDistance()) {
            selectAllResults()
        } else {
            onSearchRequested()
        }
    }

    /**
     * An empty query restores the full lists and rebuilds the working lists rather than filtering
     * with an empty string.
     */
    private fun onFilterQueryChanged(query: String?) {
        if (StringUtils.isNotEmpty(query)) {
            filterAdapters(query)
        } else {
            showAllResults()
        }
    }

    /**
     * With a radius chosen, the postcode is needed, so the field gets focus and the keyboard. With
     * "Any distance" only the error title is hidden.
     */
    private fun onLocationSearchClicked(view: View) {
        binding.showBanner = false
        updateSearchButton()
        binding.showCharts = true
        if (!isAnyDistance()) {
            AndroidUtils.showKeyboard(context, binding.nameInput)
            binding.nameInput.requestFocus()
        } else {
            binding.titleText.visibility = View.GONE
        }
    }

    private fun onBrowseServicesClicked(view: View) {
        router.navigateTo("SERVICES")
    }

    /**
     * Unmarks every favourite service and appointment type, shows the full lists again and sets
     * the subtitle to "Any distance". That subtitle alone makes isAnyDistance true, because it
     * checks the subtitle or the unit. For example, three services confirmed by a search all go
     * back to confirmed = false here.
     */
    private fun resetSearch(view: View) {
        clearEditText(binding.valueInput)
        binding.showError = false
        binding.showSearch = false
        binding.showHeader = false
        for (service in serviceCatalogueSearchViewModel.favouriteServices) {
            service.confirmed = false
        }
        for (location in serviceCatalogueSearchViewModel.locationList) {
            location.selected = false
        }

        serviceSearchAdapter.submitServices(serviceCatalogueSearchViewModel.favouriteServices)
        gpServiceSearchAdapter.submitServices(serviceCatalogueSearchViewModel.locationList)

        // The footer, which makes searches use the current location, stays shown only while
        // appointment types exist.
        binding.showFooter = serviceCatalogueSearchViewModel.locationList.isNullOrEmpty().not()
        binding.showBanner = false
        binding.showPicker = false
        binding.showEmptyState = false
        binding.subtitleText.text = "Any distance"
        binding.numberPicker.value = 1
    }

    private fun onPostcodeModeClicked(view: View) {
        binding.showError = false
        binding.showSearch = false
        binding.showHeader = false

        clearEditText(binding.nameInput)

        binding.showBanner = false
        binding.showPicker = false
        binding.showEmptyState = false
    }

    private fun onLocationClicked(view: View) {
        showLocationResults()
    }

    private fun onLocationFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) showLocationResults()
    }

    /**
     * Only a ResolvableApiException can show the system dialog for changing location settings. Any
     * other failure, or an error while showing the dialog, is dropped silently.
     */
    private fun onResolutionFailure(exception: Exception) {
        if (exception is ResolvableApiException) {
            try {
                exception.startResolutionForResult(activity!!, 1)
            } catch (sendEx: Exception) {
                // The resolution dialog could not be shown; nothing else to do.
            }
        }
    }

    /**
     * Uses the first radius option as the default and fills the picker. The picker is 1-based, so
     * value n maps to items[n - 1]. For example, with two options maxValue becomes 2, and the
     * first option's id and description become radiusValue and radiusUnit.
     */
    private fun onPickerOptionsLoaded(resource: Resource<ItemCollection>) {
        when (resource.state) {
            ResourceState.Success -> {
                hideProgress()

                val collection = resource.data

                if (collection != null) {
                    if (collection.items?.isNotEmpty()!!) {
                        serviceCatalogueSearchViewModel.radiusValue =
                            collection.items?.get(0)?.id.toString()
                        serviceCatalogueSearchViewModel.radiusUnit =
                            collection.items?.get(0)?.description.toString()
                        binding.subtitleText.text = serviceCatalogueSearchViewModel.radiusDisplay.trim()
                        updateSearchButton()
                        val picker = binding.numberPicker
                        // The maximum equals the option count, and each displayed value is an
                        // option's description in list order.
                        picker.maxValue = collection.items!!.size
                        picker.setDisplayedValues(collection.items?.map { it.description })

                        picker.setOnValueChangedListener { numberPicker, oldVal, newVal ->
                            onPickerValueChanged(collection, picker, oldVal, newVal)
                        }
                    }
                }
            }
            // A failed load only hides the progress bar; the picker and default radius stay as
            // they were.
            ResourceState.Error -> {
                hideProgress()
            }
            ResourceState.Loading -> {
                showProgress()
            }
        }
    }

    /**
     * Turns the picker's 1-based value into a list index. For example, newVal 3 reads items[2] and
     * stores its id and description as the radius.
     */
    private fun onPickerValueChanged(
        collection: ItemCollection,
        picker: CustomNumberPicker,
        oldVal: Int,
        newVal: Int
    ) {
        serviceCatalogueSearchViewModel.radiusValue = collection.items!![newVal - 1].id
        serviceCatalogueSearchViewModel.radiusUnit =
            collection.items!![newVal - 1].description
        binding.subtitleText.text = serviceCatalogueSearchViewModel.radiusDisplay
        updateSearchButton()
    }

    /**
     * Runs on every onStart, so returning to the screen empties both fields, drops any
     * single-service selection and collapses the panels.
     */
    private fun restoreSearchState() {
        clearEditText(binding.nameInput)
        clearEditText(binding.valueInput)
        binding.showScrollView = false
        binding.showSearch = false
        binding.showHeader = false
        binding.showError = false
        binding.valueInput.isCursorVisible = false
        serviceCatalogueSearchViewModel.selectedServiceList.clear()
        clearSearchState()
    }

    /**
     * Shows the full lists and rebuilds the working lists serviceList and cachedLocations from
     * them. A later search therefore covers every service and appointment type again.
     */
    private fun showAllResults() {
        serviceSearchAdapter.submitServices(serviceCatalogueSearchViewModel.favouriteServices)
        gpServiceSearchAdapter.submitServices(serviceCatalogueSearchViewModel.locationList)

        binding.showFooter =
            serviceCatalogueSearchViewModel.locationList.isNullOrEmpty().not()

        serviceCatalogueSearchViewModel.serviceList.clear()
        serviceCatalogueSearchViewModel.cachedLocations.clear()
        serviceCatalogueSearchViewModel.selectedServiceList.clear()

        serviceCatalogueSearchViewModel.serviceList.addAll(serviceCatalogueSearchViewModel.favouriteServices)
        serviceCatalogueSearchViewModel.cachedLocations.addAll(serviceCatalogueSearchViewModel.locationList)
    }

    /**
     * Flattens the options of every category into favouriteServices and mirrors them into
     * serviceList. Categories whose options are null add nothing; for example, categories with 3,
     * null and 2 options give 5 services.
     */
    private fun onServiceSearchResult(resource: Resource<CareCategoryModel>) {
        when (resource.state) {
            ResourceState.Success -> {
                hideProgress()
                if (resource.data != null) {
                    val model = resource.data as CareCategoryModel
                    binding.showSearch = false
                    binding.showHeader = false
                    binding.showError = false
                    serviceCatalogueSearchViewModel.favouriteServices.clear()
                    serviceCatalogueSearchViewModel.serviceList.clear()

                    for (category in model.categories) {
                        val options = category.options
                        if (options != null) {
                            serviceCatalogueSearchViewModel.favouriteServices.addAll(options)
                        }
                    }

                    serviceSearchAdapter.submitServices(serviceCatalogueSearchViewModel.favouriteServices)
                    serviceCatalogueSearchViewModel.serviceList.addAll(serviceCatalogueSearchViewModel.favouriteServices)

                    // Adapters are attached only here, so neither list shows anything until the
                    // service catalogue has loaded once.
                    binding.gridView.setAdapter(serviceSearchAdapter)
                    binding.listView.setAdapter(gpServiceSearchAdapter)
                }
            }
            ResourceState.Error -> {
                hideProgress()
                showError(resource.message)
            }
            ResourceState.Loading -> showProgress()
        }
    }

    /**
     * Marks every service in serviceList as confirmed and every entry in cachedLocations as
     * selected without contacting the server. That flag is what makes a later tap act on an item
     * instead of narrowing to it.
     */
    private fun selectAllResults() {
        for (bookable in serviceCatalogueSearchViewModel.serviceList) {
            bookable.confirmed = true
        }
        serviceSearchAdapter.submitServices(serviceCatalogueSearchViewModel.serviceList)

        for (location in serviceCatalogueSearchViewModel.cachedLocations) {
            location.selected = true
        }
        gpServiceSearchAdapter.submitServices(serviceCatalogueSearchViewModel.cachedLocations)

        serviceCatalogueSearchViewModel.selectedServiceList.clear()
        clearSearchState()
    }

    /**
     * Refuses to search when there is neither a postcode nor a location footer. In that case it
     * shows the error title and the error background on the right panel.
     */
    private fun onSearchRequested() {
        val name = binding.nameInput.text

        if ((name == null || name.isEmpty()) && binding.showFooter == false) {
            binding.titleText.visibility = View.VISIBLE
            binding.rightPanel.background = ContextCompat.getDrawable(
                context!!,
                R.drawable.bg_error_selected
            )

            return
        }

        // Uses the one selected service when there is one and narrows serviceList to it; otherwise
        // it uses every service in serviceList. A null slotId becomes an empty string, so the list
        // keeps one entry per service.
        val codes = ArrayList<String>()
        if (serviceCatalogueSearchViewModel.selectedServiceList.isEmpty()) {
            for (bookable in serviceCatalogueSearchViewModel.serviceList) {
                codes.addAll(listOf(bookable.slotId ?: ""))
            }
        } else {
            for (bookable in serviceCatalogueSearchViewModel.selectedServiceList) {
                codes.addAll(listOf(bookable.slotId ?: ""))
            }
            serviceCatalogueSearchViewModel.serviceList.clear()
            serviceCatalogueSearchViewModel.serviceList.addAll(serviceCatalogueSearchViewModel.selectedServiceList)
        }

        serviceCatalogueSearchViewModel.cachedLocations

        // An empty radiusValue is sent as 0, and any other value is parsed with toInt. Exactly one
        // of the postcode and location queries is non-null, chosen by showFooter.
        serviceCatalogueSearchViewModel.searchServices(
            codes,
            getPostcodeQuery(),
            if (StringUtils.isNotEmpty(serviceCatalogueSearchViewModel.radiusValue)) serviceCatalogueSearchViewModel.radiusValue.toInt() else 0,
            serviceCatalogueSearchViewModel.radiusUnit,
            getCurrentLocationQuery()
        )
    }

    /**
     * A confirmed service came back from a search, so it goes to updateServiceSettings. Otherwise
     * it becomes the only selected service. setText also fires onTextChanged, which filters the
     * lists to its name.
     */
    private fun onServiceSelected(data: BookingSlot) {
        if (data.confirmed) {
            serviceCatalogueSearchViewModel.updateServiceSettings(data)
        } else {
            binding.valueInput.setText(data.slotName.toString().trim())
            serviceCatalogueSearchViewModel.selectedServiceList.clear()
            serviceCatalogueSearchViewModel.selectedServiceList.add(data)

            showLocationResults()
        }
    }

    /**
     * A selected appointment type opens the booking screen with its description and the
     * activity-wide default GP type, and records an analytics event. Otherwise cachedLocations is
     * narrowed to this one type.
     */
    private fun onGpServiceSelected(data: AppointmentTypeSelection) {
        if (data.selected) {
            startActivity(
                AppointmentBookActivity.createIntentWithParams(
                    activity,
                    AppointmentBookActivity.BookingParams(
                        data.appointmentType.description,
                        renriZaViewModel.defaultAppointment.gpType
                    )
                )
            )
            rxBus.send(AnalyticsEvent("SERVICES_SCREEN"))
        } else {
            binding.valueInput.setText(data.appointmentType.label.toString().trim())
            serviceCatalogueSearchViewModel.cachedLocations.clear()
            serviceCatalogueSearchViewModel.cachedLocations.add(data)

            showLocationResults()
        }
    }

    /**
     * Maps each returned service id back to every favourite with that slotId and marks those as
     * confirmed. For example, ids [a, c] against favourites a, b, c give a and c, and a repeated
     * id adds its matches twice.
     */
    private fun onServiceResultLoaded(resource: Resource<AvailableServices>) {
        when (resource.state) {
            ResourceState.Success -> {
                hideProgress()
                if (resource.data != null) {
                    binding.showHeader = false
                    binding.showSearch = false
                    binding.showError = false

                    val response = resource.data as AvailableServices
                    val services = ArrayList<BookingSlot>()
                    for (id in response.availableServiceIds) {
                        services.addAll(serviceCatalogueSearchViewModel.favouriteServices.filter {
                            it.slotId == id
                        })
                    }

                    for (bookable in services) {
                        bookable.confirmed = true
                    }

                    serviceSearchAdapter.submitServices(services)

                    // All entries in cachedLocations are marked selected whatever the response
                    // holds.
                    for (location in serviceCatalogueSearchViewModel.cachedLocations) {
                        location.selected = true
                    }
                    gpServiceSearchAdapter.submitServices(serviceCatalogueSearchViewModel.cachedLocations)

                    serviceCatalogueSearchViewModel.selectedServiceList.clear()

                    // No matching services switches on the search and header flags that the layout
                    // binds to the no-results state.
                    if (services.isEmpty()) {
                        binding.showSearch = true
                        binding.showError = false
                        binding.showHeader = true
                    }
                    clearSearchState()
                }
            }
            // A failed search sets showError, so the failure is shown in the layout instead of in
            // a snackbar.
            ResourceState.Error -> {
                hideProgress()
                binding.showSearch = false
                binding.showHeader = false
                binding.showError = true
                clearSearchState()
            }
            ResourceState.Loading -> showProgress()
        }
    }

    /**
     * Success of the favourite update is turned into a NavigationEvent on the bus. Progress is not
     * hidden in that branch.
     */
    private fun onNavigationEvent(resource: Resource<Boolean>) {
        when (resource.state) {
            ResourceState.Success -> rxBus.send(NavigationEvent("SERVICES"))
            ResourceState.Error -> {
                hideProgress()
                showError(resource.message)
            }
            ResourceState.Loading -> showProgress()
        }
    }

    /**
     * A successful booking check asks for both location permissions. The answer arrives in
     * onRequestPermissionsResult with the same request code 1.
     */
    private fun onLocationPermissionResult(resource: Resource<Boolean>) {
        when (resource.state) {
            ResourceState.Success -> {
                hideProgress()
                requestPermissions(
                    arrayOf(
                        "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_FINE_LOCATION"
                    ),
                    1
                )
            }
            ResourceState.Error -> {
                hideProgress()
                showError(resource.message)
            }
            ResourceState.Loading -> showProgress()
        }
    }

    /**
     * Shows the banner panel and closes the others. Selecting an item or focusing the location
     * panel ends here.
     */
    private fun showLocationResults() {
        binding.showBanner = true
        binding.showCharts = false
        binding.showEmptyState = false
        binding.showPicker = false

        AndroidUtils.hideKeyboard(context, view)
    }

    /**
     * Both adapters are filtered with the same text. Each adapter's Filter does its own work.
     */
    private fun filterAdapters(query: String?) {
        serviceSearchAdapter.getFilter().filter(query)
        gpServiceSearchAdapter.getFilter().filter(query)
    }

    /**
     * The postcode clear icon is clickable only when a real radius is chosen.
     */
    private fun updateSearchButton() {
        binding.plusIcon.setClickable(!isAnyDistance())
    }

    /**
     * Handles only the IME Done key from valueInput, hiding the keyboard and consuming it.
     */
    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            AndroidUtils.hideKeyboard(context, textView)
            true
        } else {
            false
        }
    }

    /**
     * Only the first grant result, the coarse permission, is checked before asking whether the
     * location settings suit locationRequest. Success reads the last location, and failure may
     * offer a resolution dialog.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 1 && grantResults.isNotEmpty() && grantResults[0] ==
            PackageManager.PERMISSION_GRANTED
        ) {
            val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
            val settingsClient = LocationServices.getSettingsClient(activity!!)
            val task = settingsClient.checkLocationSettings(builder.build())
            task.addOnSuccessListener { response ->
                onLocationSettingsResult(response)
            }
            task.addOnFailureListener { exception ->
                onResolutionFailure(exception)
            }
        }
    }

    private fun onLocationSettingsResult(response: LocationSettingsResponse?) {
        // Both permissions are checked again here because the settings check completes
        // asynchronously.
        if (ContextCompat.checkSelfPermission(
                context!!,
                "android.permission.ACCESS_COARSE_LOCATION"
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                context!!,
                "android.permission.ACCESS_FINE_LOCATION"
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            // lastLocation can succeed with null; onLocationUpdate ignores that case.
            val locationTask = fusedLocationClient.lastLocation
            locationTask.addOnSuccessListener { location ->
                onLocationUpdate(location)
            }
        }
    }

    /**
     * Stores the coordinates as "lat | lon"; for example latitude 51.5 and longitude -0.12 give
     * "51.5 | -0.12". It then shows the results panels and hides the missing-postcode error.
     */
    private fun onLocationUpdate(location: Location?) {
        if (location != null) {
            binding.showScrollView = true
            binding.showCharts = true
            locationQuery = "${location.latitude} | ${location.longitude}"
            binding.titleText.visibility = View.GONE
        }
    }

    /**
     * Each start reloads the catalogue, booking count, radius options and appointment types, then
     * resets the inputs. Each load's Loading state shows the progress bar.
     */
    override fun onStart() {
        super.onStart()
        serviceCatalogueSearchViewModel.loadServiceList()
        serviceCatalogueSearchViewModel.loadBookingCount()
        serviceCatalogueSearchViewModel.loadServiceSearch()
        gpServiceViewModel.loadAppointments()
        restoreSearchState()
    }

    /**
     * Every keystroke in valueInput updates the shared query, shows the empty-state panel and
     * scrolls back to the top.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        serviceCatalogueSearchViewModel.updateSearchQuery(text.toString())
        binding.showPicker = false
        binding.showBanner = false
        binding.showEmptyState = true
        binding.scrollView.scrollTo(0, 0)
    }

    /**
     * Editing the service text clears any earlier result or error flags. The reset icon is shown
     * only while text remains.
     */
    override fun afterTextChanged(editable: Editable?) {
        binding.showError = false
        binding.showSearch = false
        binding.showHeader = false
        binding.backIcon.visibility =
            if (StringUtils.isNotEmpty(editable)) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Pairs each view model LiveData with its observer, all bound to this fragment's lifecycle.
     */
    private fun observeViewModels() {
        serviceCatalogueSearchViewModel.serviceListState.observe(this, serviceListObserver)

        serviceCatalogueSearchViewModel.serviceSearchResult.observe(this, pickerOptionsObserver)

        serviceCatalogueSearchViewModel.searchState.observe(this, searchResultObserver)

        serviceCatalogueSearchViewModel.updateFavouriteState.observe(this, navigationObserver)

        serviceCatalogueSearchViewModel.bookingCheckState.observe(this, locationPermissionObserver)

        gpServiceViewModel.appointmentsLiveData.observe(this, gpServicesObserver)
    }

    /**
     * Progress is hidden first whatever the state, and a Loading state shows it again. A
     * successful but empty list leaves the existing lists untouched.
     */
    private fun onGpServicesLoaded(resource: Resource<List<ActionItem>>) {
        hideProgress()

        when (resource.state) {
            ResourceState.Success -> {
                val appointmentTypes = resource.data
                if (appointmentTypes != null && appointmentTypes.isNotEmpty()) {
                    serviceCatalogueSearchViewModel.locationList.clear()
                    serviceCatalogueSearchViewModel.cachedLocations.clear()

                    // Every appointment type is wrapped as unselected, so the first tap narrows
                    // the search instead of booking.
                    for (appointmentType in appointmentTypes) {
                        serviceCatalogueSearchViewModel.locationList.add(
                            AppointmentTypeSelection(
                                appointmentType,
                                false
                            )
                        )
                    }

                    gpServiceSearchAdapter.submitServices(serviceCatalogueSearchViewModel.locationList)
                    serviceCatalogueSearchViewModel.cachedLocations.addAll(
                        serviceCatalogueSearchViewModel.locationList
                    )

                    // Showing the footer switches searches from postcode to current location; see
                    // the two query getters below.
                    binding.showFooter = true

                    binding.showHeader = serviceCatalogueSearchViewModel.locationList.isEmpty()
                }
            }
            ResourceState.Loading -> showProgress()
            ResourceState.Error -> {
                showError(getString(R.string.error_api_failure))
            }
        }
    }

    /**
     * Pairs with getPostcodeQuery so a search carries either the location or the postcode, never
     * both.
     */
    private fun getCurrentLocationQuery(): String? {
        return if (binding.showFooter == true) {
            locationQuery
        } else {
            null
        }
    }

    private fun getPostcodeQuery(): String? {
        return if (binding.showFooter == true) {
            null
        } else {
            binding.nameInput.text.toString()
        }
    }

    /**
     * The subtitle match is case-sensitive. A reset subtitle counts as "Any distance" even if
     * radiusUnit still holds an earlier choice.
     */
    private fun isAnyDistance(): Boolean {
        return binding.subtitleText.text.contains(
            "Any distance",
            false
        ) || serviceCatalogueSearchViewModel.radiusUnit == "Any distance"
    }

    private fun clearEditText(editText: EditText) {
        editText.text.clear()
    }

    /**
     * These ScheduleView callbacks only toggle the footer, header, search and error flags.
     */
    override fun showLoading() {
        binding.showFooter = false
        binding.showHeader = true
    }

    override fun hideLoading() {
        binding.showSearch = true
        binding.showError = false
    }

    /**
     * Replaces the working service list and clears confirmed on it and on the full list. After
     * that, a tap selects a service instead of acting on it.
     */
    override fun showSchedule(bookables: List<BookingSlot>) {
        serviceCatalogueSearchViewModel.serviceList.clear()
        serviceCatalogueSearchViewModel.serviceList.addAll(bookables)
        for (bookable in serviceCatalogueSearchViewModel.serviceList) {
            bookable.confirmed = false
        }
        for (service in serviceCatalogueSearchViewModel.favouriteServices) {
            service.confirmed = false
        }
    }

    /**
     * Shows the footer and replaces cachedLocations, unmarking every entry there and in the full
     * list.
     */
    override fun showReminders(reminders: List<AppointmentTypeSelection>) {
        binding.showFooter = true
        serviceCatalogueSearchViewModel.cachedLocations.clear()
        serviceCatalogueSearchViewModel.cachedLocations.addAll(reminders)
        for (location in serviceCatalogueSearchViewModel.cachedLocations) {
            location.selected = false
        }
        for (location in serviceCatalogueSearchViewModel.locationList) {
            location.selected = false
        }
    }

    override fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

    /**
     * The snackbar is anchored to this fragment's root view.
     */
    override fun showError(message: String?) {
        SnackbarHelper.showError(view, message).show()
    }

    /**
     * Null and any type other than BookingSlot or AppointmentTypeSelection are ignored. The
     * keyboard is hidden before dispatch.
     */
    override fun accept(data: Any?) {
        if (data != null) {
            AndroidUtils.hideKeyboard(context, view)

            if (data is BookingSlot) {
                onServiceSelected(data)
            } else if (data is AppointmentTypeSelection) {
                onGpServiceSelected(data)
            }
        }
    }

    /**
     * Creates a fragment with no arguments; all state comes from the view models after it starts.
     */
    companion object {
        fun newInstance(): ServiceCatalogueSearchFragment {
            return ServiceCatalogueSearchFragment()
        }
    }
}
