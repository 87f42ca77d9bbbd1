/*
 * Drives a care-provider search screen: a search box, a price picker, delivery-method filter
 * chips, a provider list and markers on the parent fragment's map. Results come in through the
 * BookingView callbacks that BookingPresenter calls, and through RxBus events that subscribeToBus
 * routes to those same methods. Search state lives in an activity-scoped AppointmentViewModel, so
 * the view and the callbacks read and write the same availability, price, slot and delivery
 * methods. presenter and rxBus must be assigned before onCreate, the bus is subscribed in onResume
 * and cleared in onStop, and the list adapter is rebuilt on each new result.
 */
package app.careprovider

import app.appointments.dates.CareProviderAdapter
import app.appointments.dates.CareProviderListAdapter
import analytics2.AnalyticsTracker as Analytics
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.appointment.BookingService
import app.appointment.CareProviderModel
import app.appointment.ConsultationMethod
import app.appointment.DeliveryMethod
import app.appointment.IconStyle
import app.appointment.ItemCollection
import app.appointment.LocationCoordinates
import app.appointment.LocationSearchType
import app.appointment.PricingType
import app.navigation.args.AppointmentModeArguments
import app.navigation.args.DeliveryIconPair
import app.payment.BaseScreenFragment
import app.booking.mvp.BookingPresenter
import app.booking.mvp.BookingView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.rennevo.util.ui.TouchWrapper
import com.trafi.anchorbottomsheetbehavior.AnchorBottomSheetBehavior
import app.articles.RxBus
import app.articles.StringUtils
import app.databinding.AppointmentEditBinding
import app.event.CareProviderSelection
import app.event.DeliveryOptions
import app.event.LocationPickerEvent as HideBookingEvent
import app.event.ProfileEvent
import app.event.ResultCodeEvent
import app.event.HideActionEvent as ShowListEvent
import app.event.ResetProvidersEvent as ShowResultsEvent
import app.event.StatusCodeEvent
import app.event.TokenEvent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import ui.adapters.MedicationListView
import ui.adapters.ValueConsumer
import app.schedule.dialog.BaseView
import app.appointment2.AppointmentViewModel
import uk.co.patient.rennevo.R
import app.util.AccessibilityHelper
import app.util.AndroidUtils
import app.util.MapUtils
import app.ui3.DebouncedClickListener
import app.ui3.SnackbarHelper
import app.ui3.SpacingItemDecoration
import java.util.Locale

/**
 * Is the ValueConsumer for list rows, through accept, and the BookingView that BookingPresenter
 * reports to.
 */
class CareProvidersListFragment : BaseScreenFragment(), ValueConsumer<BookingService>, MedicationListView, BookingView {
    /**
     * Assigned only in showCareProviders; updatePapAndNonPapList reads it, so it must run after
     * that method or it throws UninitializedPropertyAccessException.
     */
    lateinit var careProviders: List<BookingService>
    /**
     * Stays null until showCareProviders makes a new adapter for each result set; onResume
     * re-attaches whatever is here, null included.
     */
    var careProviderAdapter: CareProviderListAdapter? = null
        private set
    /**
     * Reach this through affiliateAdapter, which creates it on first use.
     */
    lateinit var productAffiliateAdapter: CareProviderAdapter
    /**
     * Assigned in onCreateView, so every listener and callback here needs the view to exist.
     */
    lateinit var binding: AppointmentEditBinding

    /**
     * Use the viewModel getter, which creates this lazily; selectedLocationName checks
     * isInitialized so that reading it never creates the view model.
     */
    private lateinit var renriZaViewModel: AppointmentViewModel
    /**
     * Markers keyed by serviceId, so accept can find the pin for a tapped list row; emptied
     * whenever updateMapMarkers redraws with animate true.
     */
    private var markers: MutableMap<String, Marker> = mutableMapOf()
    /**
     * Holds the single bus subscription; subscribeToBus and onStop both clear it.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set by showTimes and by the geolocation button; decides whether focusing the box wipes the
     * text, and is re-bound when focus leaves.
     */
    private var searchType: LocationSearchType? = null
    /**
     * Kept in step with every edit by afterTextChanged, trimmed on the IME search action, and read
     * by performSearch.
     */
    private var searchText: String? = null
    /**
     * A provider from a CareProviderSelection event, held until showCareProviders has built the
     * adapter and markers, then passed to accept once.
     */
    private var pendingProvider: BookingService? = null
    /**
     * The location from the last showServices call; the map centres on it when a result clears all
     * markers.
     */
    private var userLocation: LocationCoordinates? = null
    private var searchRadius = 300
    /**
     * Chooses what a filter-chip change does: true filters the adapter, false rewrites the
     * empty-result title.
     */
    var hasResults = true
        private set
    /**
     * The providers whose isNotNhsChoice is true; whether it is empty picks the heading text
     * placed before the other providers.
     */
    private var papProviders: List<BookingService> = ArrayList()
    lateinit var presenter: BookingPresenter
    lateinit var rxBus: RxBus

    /**
     * Gives "" when the view model does not exist yet or has no locationSearched; passed to every
     * saveBooking call.
     */
    private val selectedLocationName: String
        get() = if (::renriZaViewModel.isInitialized) renriZaViewModel.availability?.locationSearched ?: "" else ""

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        // Undone in onDetach; presenter must already be injected here, or the lateinit access
        // throws.
        presenter.attach(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_care_providers_list, container, false)
        // bind returns null for a layout without data binding, and the !! turns that into an
        // exception.
        binding = DataBindingUtil.bind<AppointmentEditBinding>(root)!!
        // Listeners are wired before the lists get layout managers; neither step needs data from
        // the presenter.
        setupListeners()
        setupRecyclerViews()
        return root
    }

    private fun setupListeners() {
        // Starting state: progress flag off, list visible, and the affiliate block shown only if
        // the view model already holds affiliates.
        binding.setShowProgress(false)
        showEmptyState()
        rebuildEmptyState()
        setupSearchBgTouch()

        binding.closeButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(v: View) {
                // The close button resets the view model's search and the chip view, then empties
                // the box and raises the keyboard.
                resetSearch()
                clearInput()
            }
        })

        binding.inputText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

        // Only IME_ACTION_SEARCH is handled and consumed; returning false lets other actions fall
        // through to the default.
        binding.inputText.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchText = v.text.toString().trim()
                println("*** onlocation search ${ viewModel.price }")
                performSearch()
                true
            } else {
                false
            }
        }

        // Gaining focus hides the picker and list and expands the sheet. A postcode search keeps
        // its text so it can be edited. Losing focus puts back searchText and re-binds searchType.
        binding.inputText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.setShowPicker(false)
                binding.setShowList(false)
                binding.inputText.setTextColor(ContextCompat.getColor(context!!, R.color.primary))
                bottomSheetBehavior?.state = AnchorBottomSheetBehavior.STATE_EXPANDED
                if (!isPostcodeSearch) clearInput()
            } else {
                binding.inputText.setText(searchText)
                binding.setViewModel(searchType)
            }
        }

        // Switches to a geolocation search and asks the presenter to load again, without reading
        // the typed text.
        binding.clearImage.setOnClickListener {
            searchType = LocationSearchType.GEOLOCATION
            presenter.loadBooking()
        }

        binding.inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // The error flag follows whether a slot with items is stored, not the typed text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.setShowError(!viewModel.selectedSlot?.items.isNullOrEmpty())
            }
            override fun afterTextChanged(s: Editable?) {
                // The close button shows only while the text is not blank; searchText takes every
                // change, blank ones too.
                binding.closeButton.visibility = if (StringUtils.isBlank(s)) View.GONE else View.VISIBLE
                updateSearchText(s.toString())
            }
        })

        // post delays the read until the wrapper has been laid out, so the height sent on the bus
        // is its measured value.
        binding.secondTouchWrapper.post {
            rxBus.post(StatusCodeEvent(binding.secondTouchWrapper.measuredHeight))
        }

        // Opens the price picker: clears focus from the box, hides fourthLabel and the keyboard,
        // expands the sheet and moves accessibility focus to numberPicker.
        binding.helpButton.setOnClickListener {
            binding.inputText.clearFocus()
            binding.listContainer.visibility = View.VISIBLE
            binding.fourthLabel.visibility = View.GONE
            binding.setShowPicker(true)
            binding.setShowList(true)
            AndroidUtils.hideKeyboard(context, binding.helpButton)
            bottomSheetBehavior?.state = AnchorBottomSheetBehavior.STATE_EXPANDED
            AccessibilityHelper.focusView(binding.numberPicker)
        }

        // Runs the search with the current text and closes the picker list.
        binding.fourthLabel.setOnClickListener {
            performSearch()
            binding.listContainer.visibility = View.GONE
            binding.setShowList(false)
        }

        // Closes the picker without undoing a choice: the picker listener has already written
        // price and currency, so the label shows the picked value.
        binding.cancelButton.setOnClickListener {
            binding.fourthLabel.visibility = View.VISIBLE
            binding.setShowPicker(false)
            binding.setShowList(false)
            binding.firstLabel.text = viewModel.getPriceText()
        }
    }


    private fun setupRecyclerViews() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // One decoration instance, with vertical spacing taken from a dimension resource, is
        // shared by both lists.
        val verticalItemDecoration = SpacingItemDecoration(resources.getDimensionPixelOffset(R.dimen.appointment_header_margin_bottom),
                0, SpacingItemDecoration.Orientation.VERTICAL)
        binding.recyclerView.addItemDecoration(verticalItemDecoration)
        binding.productRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.productRecyclerView.addItemDecoration(verticalItemDecoration)

        binding.setHint(context?.resources?.getString(R.string.search_box_hint))
    }

    private fun subscribeToBus() {
        // Clearing first means repeated onResume calls never stack subscriptions. Each event type
        // below is checked in its own if, so one item could match more than one.
        disposables.clear()
        disposables.add(rxBus.observe().subscribe({ item ->
            if (item is DeliveryOptions) {
                // Builds the filter chips from the event's methods and refills the picker from the
                // stored slot before the parent's loading indicator is hidden.
                showServices(item.deliveryMethods, item.location, 300)
                showSearchResults(viewModel.selectedSlot)
                parentServiceFragment?.hideLoading()
            }

            // The chosen location is held as pending because showProviderWithRadius rebuilds the
            // adapter and markers; showCareProviders then hands it to accept.
            if (item is CareProviderSelection) {
                resetSearch()
                updatePendingProvider(item.location)
                showProviderWithRadius(item.careProviderModel, item.position, 300.0)
            }

            // Writes the token into the box first and then applies the search type. The focus loss
            // inside applySearchText briefly re-binds the old type.
            if (item is TokenEvent) {
                applySearchText(item.token)
                showTimes(item.user)
            }

            if (item is ProfileEvent) showBookingSuccess(item.profile)

            if (item is ShowResultsEvent) showEmptyState()

            if (item is HideBookingEvent) hideBooking()
        }, { throwable ->
            hideProgress()
            onError(throwable.message)
        }))
    }

    /**
     * Scoped to the activity through ViewModelProvider, so fragments of that activity get this
     * same instance; activity!! throws if it is read while detached.
     */
    private val viewModel: AppointmentViewModel
        get() {
            if (!::renriZaViewModel.isInitialized) {
                renriZaViewModel = ViewModelProvider(activity!!, viewModelFactory).get(AppointmentViewModel::class.java)
            }
            return renriZaViewModel
        }

    /**
     * Null unless this fragment is nested in a CareProviderMapFragment; then every map and sheet
     * call below is skipped by its safe call.
     */
    private val parentServiceFragment: CareProviderMapFragment?
        get() = if (parentFragment is CareProviderMapFragment) parentFragment as CareProviderMapFragment
             else null

    private val bottomSheetBehavior: AnchorBottomSheetBehavior<View>?
        get() = parentServiceFragment?.mBottomSheetBehaviour

    private val googleMap: GoogleMap?
        get() = parentServiceFragment?.mGoogleMap

    private val affiliateAdapter: CareProviderAdapter
        get() {
            if (!::productAffiliateAdapter.isInitialized) {
                productAffiliateAdapter = CareProviderAdapter(this)
            }
            return productAffiliateAdapter
        }

    private val isPostcodeSearch: Boolean
        get() = searchType == LocationSearchType.POSTCODE

    private val isRestrictedCareProvider: Boolean
        get() = false

    /**
     * True for any text other than the two placeholder labels, null included; performSearch checks
     * for blank text before it reads this.
     */
    private val isCustomSearchText: Boolean
        get() = !searchText.equals(getString(R.string.text_current_location)) &&
                !searchText.equals(getString(R.string.text_selected_map_area))

    /**
     * Blank text shows the error. Custom text goes to confirmBooking with the current price and
     * currency, the current-location label reloads through geolocation, and the map-area label
     * only hides the error.
     */
    private fun performSearch() {
        if (!StringUtils.isBlank(searchText)) {
            binding.searchErrorText.visibility = View.GONE
            if (isCustomSearchText) presenter.confirmBooking(searchText!!, viewModel.price, viewModel.currency)
            else if (searchText.equals(getString(R.string.text_current_location))) presenter.loadBooking()
        } else {
            binding.searchErrorText.visibility = View.VISIBLE
        }
    }

    fun showEmptyState() {
        // Shows the list and hides the progress bar; it does not change emptyContainer.
        binding.contentLayout.requestFocus(0)
        binding.recyclerView.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
    }

    fun clearInput() {
        binding.inputText.text!!.clear()
        binding.inputText.requestFocus()
        // context!! and text!! mean this must run only while attached and bound.
        AndroidUtils.showKeyboard(context!!, binding.inputText)
    }

    fun updateSearchText(text: String?) {
        searchText = text
    }

    fun updatePendingProvider(provider: BookingService?) {
        pendingProvider = provider
    }

    private fun flushPendingProvider() {
        // Clears the field after accept so a pending provider is applied only once.
        pendingProvider?.let { accept(it); pendingProvider = null }
    }

    private fun applySearchText(text: String?) {
        binding.setShowError(false)
        // searchText is set before focus is cleared, because the focus listener's else branch
        // writes searchText back into the box.
        searchText = text
        binding.inputText.setText(searchText)
        binding.inputText.clearFocus()
    }

    private fun setupSearchBgTouch() {
        binding.searchBgContainer.listener = TouchEndListener()
    }

    /**
     * Anchors the sheet, shows the affiliate block if there are affiliates and swaps the list for
     * the progress bar.
     */
    private fun collapseSheet() {
        binding.inputText.clearFocus()
        bottomSheetBehavior?.state = AnchorBottomSheetBehavior.STATE_ANCHORED
        setEmptyStateVisible(true)
        hideList()
    }

    private fun setEmptyStateVisible(visible: Boolean) {
        // true only asks for a rebuild, and rebuildEmptyState still hides the block when there are
        // no affiliates.
        if (visible) rebuildEmptyState() else binding.emptyContainer.visibility = View.GONE
    }

    /**
     * animate true means a full redraw: the parent's loading is shown and all markers are cleared.
     * With false, markers are added on top. width and height set the camera's bounds box, with
     * padding of 2% of width, for example 300 gives 6 px.
     */
    private fun updateMapMarkers(items: List<BookingService>?, animate: Boolean, currentLocation: LocationCoordinates?, width: Int = 300, height: Int = 300) {
        try {
            if (animate) {
                parentServiceFragment?.showLoading()
                googleMap?.clear()
                markers.clear()
            }

            // An empty list with confirmed exactly false centres on currentLocation at zoom 14; a
            // null location throws, and the catch below absorbs it. With confirmed true or null
            // the camera stays put.
            if (items?.isEmpty() == true && viewModel.confirmed == false) {
                googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(currentLocation?.latitude!!, currentLocation.longitude!!), 14f))
            } else if (items != null && items.isNotEmpty()) {
                val boundsBuilder = LatLngBounds.Builder()
                for (item in items) {
                    // Items with optional true get no marker, and a null optional throws, which
                    // ends the loop. NON_PRICED items get a plain pin, all others a text marker
                    // with the practice name.
                    if (!item.optional!!) {
                        val result = if (item.pricing == PricingType.NON_PRICED)
                            MapUtils.createPinBitmap(context!!, false) else
                            MapUtils.createTextMarkerBitmap(context!!, item.practice, false)

                        val location = MapUtils.toLatLng(item.location)
                        val marker = googleMap?.addMarker(MarkerOptions()
                                .position(location)
                                .title(item.practice)
                                .icon(BitmapDescriptorFactory.fromBitmap(result)))
                        boundsBuilder.include(location)
                        marker?.tag = item
                        markers[item.serviceId!!] = marker!!
                    }
                }
                // The user's position joins the bounds only when location permission is granted,
                // so the camera frames both pins and user.
                if (MapUtils.hasLocationPermission(context!!) && currentLocation != null) {
                    boundsBuilder.include(LatLng(currentLocation.latitude!!, currentLocation.longitude!!))
                }
                // If every item was optional, no point was included and build throws; the catch
                // then leaves the camera where it was.
                val bounds = boundsBuilder.build()
                if (viewModel.confirmed == false) {
                    googleMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, width, height, (width * 0.02).toInt()))
                }
            }
        } catch (ex: Exception) {
            // Any failure here is only printed, so markers added before the failure stay on the
            // map.
            ex.printStackTrace()
        }
    }

    /**
     * Picks the title from the selection size: one method names it in lower case, two name both,
     * and zero or three or more use the general title. The sheet always collapses afterwards.
     */
    private fun showFilterTitle(items: List<DeliveryMethod>) {
        binding.setTitle(when (items.size) {
            1 -> String.format(getString(R.string.error_filter_single_mode_title), items[0].displayText.lowercase(Locale.ENGLISH))
            2 -> String.format(getString(R.string.error_filter_multiple_mode_title), items[0].displayText.lowercase(Locale.ENGLISH),
                    items[1].displayText.lowercase(Locale.ENGLISH))
            else -> getString(R.string.error_filter_mode_title)
        })
        binding.setSubtitle(getString(R.string.no_pharmacy_error_description))
        collapseSheet()
    }

    /**
     * Keeps the current label when the price text is not blank and the price is not zero; a null
     * price counts as not zero. Otherwise a price of 0, such as 0.0 or 0.4 after toInt, is
     * replaced by the first item's id. Currency always becomes the first item's description, so
     * items must be non-empty.
     */
    private fun updateLocationDisplay(availability: ItemCollection?) {
        if (!StringUtils.isBlank(viewModel.getPriceText()) && viewModel.price?.toInt() != 0) {
            binding.firstLabel.text = viewModel.getPriceText()
        } else {
            if (viewModel.price?.toInt() == 0) {
                viewModel.price = availability?.items?.get(0)?.id?.toDouble()
            }
            viewModel.currency = availability?.items?.get(0)?.description
            binding.firstLabel.text = viewModel.getPriceText()
        }
    }

    private fun updatePapAndNonPapList(result: CareProviderModel) {
        val units: MutableList<Any> = ArrayList()
        // Keeps the providers whose isNotNhsChoice is false; when none exist the list built by
        // showCareProviders is left as it is.
        val filteredList = result.serviceCareProviders?.filter { !it.isNotNhsChoice }
        if (filteredList?.isNotEmpty()!!) {
            // The adapter gets a mixed list of the first group, then a String heading, then the
            // other providers.
            careProviders.forEach { units.add(it) }
            var nonPapProvidersText = ""
            if (papProviders.isNotEmpty()) {
                nonPapProvidersText = getString(R.string.both_pap_non_pap_pharmacies_available_description)
            } else {
                nonPapProvidersText = getString(R.string.only_non_pap_pharmacies_available_description)
            }
            units.add(nonPapProvidersText)
            filteredList.forEach { units.add(it) }

            // Adds markers for the whole result without clearing, so those drawn by
            // showCareProviders stay.
            updateMapMarkers(result.serviceCareProviders, false, result.locationCoordinates)
            // units holds at least the heading here, so this always sets hasResults to true.
            hasResults = !units.isEmpty()
            careProviderAdapter?.setItems(units)
        }
    }

    private fun showCareProviders(result: CareProviderModel, size: Int) {
        // The !! throws when the result has no provider list.
        val papList = result.serviceCareProviders?.filter { it.isNotNhsChoice }!!
        papProviders = papList
        careProviders = papList.toMutableList()
        binding.recyclerView.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        rxBus.post(ShowListEvent())
        bottomSheetBehavior?.state = AnchorBottomSheetBehavior.STATE_ANCHORED
        // The result's size is used as the marker bounds width; the height keeps its default of
        // 300.
        updateMapMarkers(careProviders, true, result.locationCoordinates, size)
        careProviderAdapter = CareProviderListAdapter(this, this)
        binding.recyclerView.adapter = careProviderAdapter
        hasResults = papProviders.isNotEmpty()
        careProviderAdapter?.setItems(papProviders)
        binding.inputText.clearFocus()
        // Runs last because accept looks up markers, which were only just drawn.
        flushPendingProvider()
    }

    private fun resetSearch() {
        viewModel.reset()
        binding.modeView.refresh()
    }

    private fun rebuildEmptyState() {
        val model = viewModel.availability
        // The affiliate block shows only when availability has a non-empty productAffiliateList;
        // otherwise it is hidden.
        if (model != null && model.productAffiliateList?.isNotEmpty() == true) {
            binding.emptyContainer.visibility = View.VISIBLE
            binding.productRecyclerView.adapter = affiliateAdapter
            affiliateAdapter.setProviders(model.productAffiliateList)
            return
        }
        binding.emptyContainer.visibility = View.GONE
    }

    private fun hideList() {
        binding.progressBar.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
    }

    private fun restoreSearchState() {
        // Puts the parent into list mode and rebuilds the picker from the slot stored in the view
        // model.
        parentServiceFragment?.listMode = true
        showSearchResults(viewModel.selectedSlot)
    }

    fun showSearchResults(items: ItemCollection?) {
        // items.items!! throws on a collection whose list is null; a null or empty collection only
        // clears the error flag and leaves the picker as it was.
        if (items != null && !items.items!!.isEmpty()) {
            viewModel.selectedSlot = items
            // The error shows unless confirmed is exactly false; null counts as not false here.
            binding.setShowError(viewModel.confirmed == false)

            updateLocationDisplay(items)
            binding.numberPicker.maxValue = items.items?.size ?: 0
            binding.numberPicker.setDisplayedValues(items.items?.map { it.description })

            // Picker values are used as 1-based positions: with three items, newVal 2 picks
            // items[1] for price and currency.
            binding.numberPicker.setOnValueChangedListener { _, _, newVal ->
                viewModel.price = items.items?.get(newVal - 1)?.id?.toDouble() ?: 0.0
                viewModel.currency = items.items?.get(newVal - 1)?.description ?: ""
                binding.firstLabel.text = viewModel.getPriceText()
                binding.numberPicker.contentDescription = viewModel.getPriceText()
                AccessibilityHelper.focusView(binding.numberPicker)
            }
        } else {
            binding.setShowError(false)
        }
    }

    override fun showProviderWithRadius(result: CareProviderModel, size: Int, duration: Double) {
        // Order matters: showCareProviders sets careProviders, which updatePapAndNonPapList needs,
        // and the empty state is decided last from isSlotBookable.
        resetSearch()
        showCareProviders(result, size)
        updatePapAndNonPapList(result)
        setEmptyStateVisible(viewModel.isSlotBookable())
    }

    override fun showMedicationList(medications: List<DeliveryMethod>) {
        // A medication filter result clears every marker and centres on the stored user location.
        showFilterTitle(medications)
        updateMapMarkers(emptyList(), true, userLocation)
    }

    override fun showServiceDetails(result: CareProviderModel, confirmed: Boolean) {
        // Both values drive later steps: confirmed controls camera moves and the error flag, and
        // availability feeds the affiliate block and selectedLocationName.
        viewModel.availability = result
        viewModel.confirmed = confirmed
    }

    override fun showServices(methods: List<DeliveryMethod>, result: LocationCoordinates?, duration: Int) {
        var methods = methods
        // Home delivery is never offered as a chip. For example [HOME, COLLECTION] becomes
        // [COLLECTION], so size 1 leaves the progress flag off.
        methods = filterOutHome(methods)
        userLocation = result
        searchRadius = duration
        binding.setShowProgress(methods.isNotEmpty() && methods.size > 1)
        // Saved as the defaults so refreshDeliveryMethods can rebuild the chips on resume.
        viewModel.setDefaultDeliveryMethods(methods)
        setupDeliveryFilter(methods)
    }

    private fun refreshDeliveryMethods() {
        val methods = viewModel.getDefaultDeliveryMethods().filterNotNull()
        // Rebuilds the chips only when more than one default method is stored.
        if (methods.isNotEmpty() && methods.size > 1) {
            binding.setShowProgress(true)
            setupDeliveryFilter(methods)
        }
    }

    override fun showBookingSuccess(result: LocationCoordinates?) {
        // Handled as a no-results state: the titles are set, the search is reset and the map is
        // cleared and centred on the given location.
        hasResults = false
        binding.setTitle(getString(R.string.no_pharmacy_error_title))
        binding.setSubtitle(getString(R.string.no_pharmacy_error_description))
        resetSearch()
        collapseSheet()
        updateMapMarkers(emptyList(), true, result)
    }

    override fun hideBooking() {
        hasResults = false
        binding.setTitle(getString(R.string.invalid_postcode_title))
        binding.setSubtitle(getString(R.string.invalid_postcode_description))
        resetSearch()
        collapseSheet()
        // Applies the new title bindings at once, not on the next frame.
        binding.executePendingBindings()
    }

    override fun showBookingFailed() {
        parentServiceFragment?.initMap()
    }

    override fun showTimes(type: LocationSearchType?) {
        // The binding and the stored searchType change together, so a later focus loss re-binds
        // the same type.
        binding.setViewModel(type)
        searchType = type
    }

    private fun filterOutHome(methods: List<DeliveryMethod>): List<DeliveryMethod> {
        if (methods.isEmpty()) {
            return emptyList()
        }
        // Compares deliveryMode values, so any method with HOME's mode is removed.
        return methods.filter { it.deliveryMode != DeliveryMethod.HOME.deliveryMode }
    }

    private fun setupDeliveryFilter(methods: List<DeliveryMethod>) {
        binding.modeView.initialize(
                AppointmentModeArguments(
                        deliveryMethodList = methods,
                        iconColor = IconStyle.GrayIcon,
                        textColorPair = DeliveryIconPair(R.color.white, R.color.dark_gray),
                        backgroundColor = R.color.white,
                        isMultiSelect = true
                ),
                { },
                { selectedDeliveryMethod: List<DeliveryMethod> ->
                    if (hasResults) {
                        showEmptyState()
                        careProviderAdapter?.updateDeliveryMethods(selectedDeliveryMethod)
                    } else {
                        showFilterTitle(selectedDeliveryMethod)
                    }
                },
                { selected: List<DeliveryMethod> ->
                    if (hasResults) {
                        showEmptyState()
                        careProviderAdapter?.updateDeliveryMethods(selected)
                    } else {
                        showFilterTitle(selected)
                    }
                }
        )

        // Re-selects the chips saved in the view model, which is a separate list from the defaults
        // the chips were built from.
        if ((viewModel.getDeliveryMethods()?.filterNotNull() ?: emptyList()).isNotEmpty()) {
            binding.modeView.selectDeliveryMethods(viewModel.getDeliveryMethods()?.filterNotNull() ?: emptyList())
        }
    }


    override fun showSections(careProviders: List<BookingService>?, cd: List<Any>?, dates: List<DeliveryMethod>) {
        // Stores the returned methods as the selection and redraws markers; a null provider list
        // clears the map.
        viewModel.setDeliveryMethods(dates)
        updateMapMarkers(careProviders ?: emptyList(), true, userLocation)
    }

    override fun showErrorState(error: BaseView.ErrorModel) {
        // Every error model shows the same generic snackbar message.
        SnackbarHelper.showError(view, getString(R.string.patient_care_error)).show()
    }

    override fun showProgress() {
        // The progress overlay and the search background are swapped so that only one of them
        // shows.
        binding.progressContainer.visibility = View.VISIBLE
        binding.searchBgContainer.visibility = View.GONE
    }

    override fun hideProgress() {
        binding.progressContainer.visibility = View.GONE
        binding.searchBgContainer.visibility = View.VISIBLE
    }

    override fun accept(item: BookingService?) {
        // Restricted providers are only saved for online consultations or home delivery
        if (!isRestrictedCareProvider || item?.contactEmail.equals(ConsultationMethod.ONLINE.methodName)) {
            if (item?.deliveryMethods?.contains(DeliveryMethod.HOME) == true) {
                presenter.saveBooking(item, selectedLocationName)
            }
        } else {
            presenter.saveBooking(item, selectedLocationName)
        }

        // Optional providers, which have no marker, go straight to the parent; others are matched
        // to their marker by serviceId, and nothing happens when no marker was drawn.
        if (item?.optional == true) {
            parentServiceFragment?.onCareProviderSelected(item)
        } else {
            val marker = markers[item?.serviceId]
            if (marker != null) parentServiceFragment?.onMarkerClick(marker)
        }

        // Analytics records the delivery methods currently selected in the view model.
        updateDeliveryModeFilter(viewModel.getDeliveryMethods()?.filterNotNull() ?: emptyList())
    }

    private fun updateDeliveryModeFilter(result: List<DeliveryMethod>) {
        val modeOfAppointment = hashMapOf<Analytics.EventParameter, String>()
        // Empty selection records ALL_MODE; otherwise modes are joined with "/", so modes X and Y
        // give "X/Y".
        val deliveryModeFilter = if (result.isEmpty())
            Analytics.EventParameter.ALL_MODE.value else {
            var filter = ""
            result.forEachIndexed { index, dm ->
                filter = if (index == 0)
                    dm.deliveryMode else "$filter/${dm.deliveryMode}"
            }
            filter
        }
        modeOfAppointment[Analytics.EventParameter.MODE_OF_APPOINTMENT] = deliveryModeFilter
        Analytics.trackEventWithParams(Analytics.EventCategory.SELECT_CARE_PROVIDER,
                Analytics.EventName.SELECT_CARE_PROVIDER, modeOfAppointment)
    }

    override fun onError(message: String?) {

    }

    override fun onStop() {
        super.onStop()
        // Stops bus events while the fragment is not visible; onResume subscribes again.
        disposables.clear()
    }

    override fun onDestroyView() {
        binding.modeView.refresh()
        super.onDestroyView()
    }

    override fun onDetach() {
        // Resets the shared view model before the presenter detaches; the isInitialized check
        // avoids touching a presenter that was never injected.
        viewModel.reset()
        if (::presenter.isInitialized) {
            presenter.detach()
        }
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // Re-attaches the last adapter, since a recreated view starts with none.
        binding.recyclerView.adapter = careProviderAdapter
        searchType?.let { binding.setViewModel(it) }

        // The bus is subscribed before the stored state is restored, then the chips are rebuilt,
        // then RESULT_OK is posted.
        subscribeToBus()
        restoreSearchState()
        refreshDeliveryMethods()
        rxBus.post(ResultCodeEvent(Activity.RESULT_OK))
    }

    internal inner class TouchEndListener : TouchWrapper.TouchListener() {
        override fun onTouchEnd() {
        }
    }


    companion object {

        /**
         * Takes no arguments; presenter and rxBus still have to be assigned before onCreate.
         */
        fun create(): CareProvidersListFragment {
            return CareProvidersListFragment()
        }
    }
}
