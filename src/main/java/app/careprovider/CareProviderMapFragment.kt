/*
 * Shows care providers on a Google map with a bottom sheet whose content switches between a
 * provider list and one of three provider detail fragments. A LocationPresenter drives the screen
 * and calls back through the LocationView methods. Location data starts in onMapReady, which
 * builds the location request and callback, then passes through a settings check into
 * fetchDeviceLocation, and onLocationReceived turns the first fix into a provider search. Sheet
 * position, peek height and selection signals travel both ways over the shared RxBus, while the
 * activity-scoped AppointmentViewModel keeps search values such as price and currency. Bus
 * subscriptions, the sheet callback, listeners and pending location updates are set up in onStart
 * and torn down in onStop.
 */
package app.careprovider

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.appointment.AppointmentFlowArgs
import app.appointment.CareProviderModel
import app.appointment.ItemCollection
import app.appointment.LocationSearchType
import app.appointment.PricingType
import app.appointment.SelectionType
import app.model4.BookingViewState
import app.appointment2.AppointmentViewModel
import app.articles.RxBus
import app.booking.mvp.LocationPresenter
import app.booking.mvp.LocationView
import app.databinding.LoadingButtonBinding
import app.event.AffiliateClickedEvent
import app.event.CareProviderSelection
import app.event.DeliveryOptions
import app.event.FlagEvent
import app.event.HideActionEvent
import app.event.LocationPickerEvent
import app.event.ProfileEvent
import app.event.RequestCodeEvent
import app.event.ResetProvidersEvent
import app.event.ResultCodeEvent
import app.event.StatusCodeEvent
import app.event.TokenEvent
import app.payment.SnackbarFragment
import app.presenter3.ServiceCareProviderPresenter.CareProviderSearchArgs
import app.util.AndroidUtils
import app.util.MapUtils
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import app.appointment.BookingService as CareProvider
import com.rennevo.util.ui.TouchWrapper
import com.trafi.anchorbottomsheetbehavior.AnchorBottomSheetBehavior
import io.reactivex.rxjava3.disposables.CompositeDisposable
import uk.co.patient.rennevo.R

class CareProviderMapFragment : SnackbarFragment(), OnMapReadyCallback, LocationView,
                                GoogleMap.OnMarkerClickListener {

    /**
     * Created on first access and scoped to the activity rather than the fragment, so every
     * fragment of that activity that asks the same provider gets this same instance and sees the
     * values written here.
     */
    private val renriZaViewModel: AppointmentViewModel
        get() {
            if (renriZaViewModelBacking == null) {
                renriZaViewModelBacking =
                        ViewModelProvider(
                                requireActivity(), viewModelFactory
                        ).get(AppointmentViewModel::class.java)
            }
            return renriZaViewModelBacking as AppointmentViewModel
        }
    private var renriZaViewModelBacking: AppointmentViewModel? = null
    private val disposables = CompositeDisposable()
    lateinit var mGoogleMap: GoogleMap
    lateinit var mBottomSheetBehaviour: AnchorBottomSheetBehavior<View>
    lateinit var bottomSheetFragment: Fragment
    lateinit var mLocationRequest: LocationRequest
    /**
     * The marker whose icon currently shows the selected look, or null when no provider is
     * selected; onMarkerClick and closeCareProviderDetail keep it in step with the icons.
     */
    private var selectedMarker: Marker? = null
    /**
     * True while the list screen is shown; the touch wrapper only reveals the search-here button
     * in this mode.
     */
    var listMode = true
    private val defaultZoom = 14
    private val defaultRadius = 5
    private var mapLoaded = false
    /**
     * Set once location updates have been requested and cleared when a fix arrives, so onStart can
     * re-register updates that onStop removed while the fragment was hidden.
     */
    private var awaitingLocation = false
    private lateinit var bottomSheetCallback: AnchorBottomSheetBehavior.BottomSheetCallback

    lateinit var mFusedLocationClient: FusedLocationProviderClient
    lateinit var mLocationCallback: LocationCallback

    class DeepLinkArgs(val isDeepLink: Boolean)

    companion object Factory {
        /**
         * The flag is stored under "EXTRA_IS_DEEPLINK_NAVIGATION", which hasDeepLinkArgs reads, so
         * an instance built here counts as a deep link only when isDeepLink is true.
         */
        fun newInstance(arg: DeepLinkArgs): CareProviderMapFragment {
            val fragment = CareProviderMapFragment()
            val args = Bundle()
            args.putBoolean("EXTRA_IS_DEEPLINK_NAVIGATION", arg.isDeepLink)
            fragment.arguments = args
            return fragment
        }
    }

    enum class Screen(val value: String) {
        CARE_PROVIDER_LIST(
                "LIST"
        ),
        CARE_PROVIDER_DETAIL("Detail"),
        CARE_PROVIDER_NHS_DETAIL("NhsDetail"),
        CARE_PROVIDER_AFFILIATE_DETAILS("affiliateDetails")
    }

    lateinit var binding: LoadingButtonBinding

    lateinit var presenter: LocationPresenter
    lateinit var rxBus: RxBus

    /**
     * Any positive value is stored as the view model price, while zero or a negative value falls
     * back to defaultRadius; for example 0.0 stores 5.0 and 3.5 stores 3.5. It then runs the
     * search and anchors the sheet through the -1 code.
     */
    override fun showZoom(zoom: Double) {
        renriZaViewModel.price = if (zoom > 0f) zoom else defaultRadius.toDouble()
        searchNearby()
        setSheetPosition(-1)
    }

    // True when the fragment was created with the deep link flag set
    private fun hasDeepLinkArgs(): Boolean {
        return arguments?.getBoolean("EXTRA_IS_DEEPLINK_NAVIGATION", false) == true
    }

    /**
     * Three conditions together skip the search entirely: the view model cannot book, location
     * permission is granted with the network provider on, and the fragment is not a deep link. In
     * that case the device location path is expected to supply the search instead.
     */
    private fun searchNearby() {
        val locationManager =
                requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager

        if (!renriZaViewModel.canBook &&
                MapUtils.hasLocationPermission(requireContext()) &&
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) &&
                !hasDeepLinkArgs()) {
            return
        }

        // A deep link with pending slot arguments loads providers from daySlots, or from weekSlots
        // when daySlots is null. Both are then cleared, so any later call falls through to the
        // default postcode search.
        if (hasDeepLinkArgs() && (renriZaViewModel.daySlots.value != null ||
                        renriZaViewModel.weekSlots.value != null)) {
            presenter.loadProviders(
                    (renriZaViewModel.daySlots.value
                            ?: renriZaViewModel.weekSlots.value) as AppointmentFlowArgs, null, null
            )
            renriZaViewModel.daySlots.value = null
            renriZaViewModel.weekSlots.value = null
        } else {
            presenter.onProviderDeselected(
                    CareProviderSearchArgs(
                            null,
                            null,
                            renriZaViewModel.price,
                            renriZaViewModel.currency,
                            false,
                            false,
                            BookingViewState.LocationSearchType.DEFAULT_POSTCODE
                    )
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Blanks the shared filter title until onResume writes the provider title.
        activity?.findViewById<TextView>(R.id.tv_book_patient_care_filter)?.text = ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_service_care_provider, container, false)
        // The non-null assertion requires the inflated layout to be a data binding layout; the
        // bottom sheet behaviour is then taken from the header view, so that header must carry the
        // anchor bottom sheet behaviour.
        binding = DataBindingUtil.bind(view)!!
        mBottomSheetBehaviour = AnchorBottomSheetBehavior.from(binding.headerLayout)
        presenter.refreshLocation()
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
        return view
    }

    override fun onRequestPermissionsResult(
            requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 1 matches the code used by requestLocationPermission. Only a granted first
        // permission continues into the settings check, and that check needs mLocationRequest,
        // which is only assigned in onMapReady.
        if (requestCode == 1) {
            if (grantResults.isNotEmpty() &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkLocationSettings2()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        updateTitle(SelectionType.Provider)
    }

    override fun onStart() {
        super.onStart()
        // The presenter is attached first so that callbacks triggered by the bus events or
        // listeners set up below find a view.
        presenter.attachView(this)
        subscribeToRxBus()
        setupBottomSheetCallback()
        setupListeners()
        // Resumes updates that onStop removed while a fix was still outstanding. A revoked
        // permission raises SecurityException, which ends the wait and hides the spinner.
        if (awaitingLocation) {
            try {
                mFusedLocationClient.requestLocationUpdates(
                        mLocationRequest, mLocationCallback, Looper.myLooper()
                )
            } catch (se: SecurityException) {
                awaitingLocation = false
                hideProgress()
            }
        }
    }

    /**
     * One subscriber handles every bus event type by instance checks. A StatusCodeEvent sets the
     * peek height, and a RequestCodeEvent moves the sheet only for codes 3 and 6. A
     * ResultCodeEvent repositions the anchor, and a FlagEvent either starts a location fetch or
     * stops the spinner.
     */
    private fun subscribeToRxBus() {
        disposables.add(
                rxBus.toObservable()
                        .subscribe(
                                {
                                    if (it is StatusCodeEvent) updateSheetPeekHeight(it.code)
                                    if (it is RequestCodeEvent) when (it.code) {
                                        3 -> mBottomSheetBehaviour.setState(AnchorBottomSheetBehavior.STATE_EXPANDED)
                                        6 -> mBottomSheetBehaviour.setState(AnchorBottomSheetBehavior.STATE_ANCHORED)
                                    }
                                    if (it is AffiliateClickedEvent) closeCareProviderDetail()
                                    if (it is ResultCodeEvent) setSheetPosition(it.code)
                                    if (it is HideActionEvent) binding.actionButton.visibility = View.GONE
                                    if (it is FlagEvent) {
                                        if (it.isEnabled) {
                                            fetchDeviceLocation()
                                        } else {
                                            hideProgress()
                                        }
                                    }
                                },
                                { error ->
                                    showError(error.message)
                                }
                        )
        )
    }

    override fun onStop() {
        super.onStop()
        mBottomSheetBehaviour.removeBottomSheetCallback(bottomSheetCallback)
        if (awaitingLocation) mFusedLocationClient.removeLocationUpdates(mLocationCallback)
        // clear disposes the subscription but leaves the container usable, so onStart can add a
        // fresh one.
        disposables.clear()
        presenter.detachView()
    }

    override fun showLocationList(postCode: String?, location: LocationSearchType?) {
        rxBus.send(TokenEvent(postCode, location))
    }

    override fun showLocationError() {
        closeCareProviderDetail()
    }

    override fun showError(errorString: String?) {
        // no-op
    }

    override fun showEmptyLocations() {
        mapLoaded = true
    }

    override fun showProviderDetails(careProvider: ItemCollection?) {
        // Keeps only items that have a non-empty description before the collection is stored; a
        // null provider is stored as null, and reviewed is reset in both cases.
        if (careProvider != null) {
            careProvider.items =
                    careProvider.items?.filter { item -> !item.description.isNullOrEmpty() }
        }
        renriZaViewModel.selectedSlot = careProvider
        renriZaViewModel.reviewed = false
    }

    override fun showProviderLocation(
            slotInfo: CareProviderModel?,
            isConfirmed: Boolean,
            provider: CareProvider?
    ) {
        // Tells listeners to drop earlier results before the new availability is published.
        rxBus.send(ResetProvidersEvent())
        // Leaves 55 percent of the touch wrapper height as the peek value; a measured height of
        // 800 gives 800 - 360 = 440.0. Both measurements read 0 until the wrapper has been laid
        // out.
        val peek = (binding.touchWrapper.measuredHeight.toDouble()) - 0.45 * binding.touchWrapper.measuredHeight
        val width = binding.touchWrapper.measuredWidth

        renriZaViewModel.availability = slotInfo
        renriZaViewModel.confirmed = isConfirmed

        // Delivery options are always broadcast, as an empty list when the slot or its service
        // model is missing.
        val deliveryOptions = slotInfo?.careProviderServiceModel?.deliveryMethod ?: emptyList()
        rxBus.send(DeliveryOptions(deliveryOptions, slotInfo?.locationCoordinates))

        // There are three outcomes. Providers present send a selection with the measured size, an
        // invalid postcode from a postcode search opens the location picker, and everything else,
        // including a null slot, sends a ProfileEvent with whatever coordinates exist.
        if (slotInfo != null && !slotInfo.serviceCareProviders.isNullOrEmpty()) {

            rxBus.send(CareProviderSelection(slotInfo, width, peek, provider))

        } else if (slotInfo != null
                   && slotInfo.isInvalidPostCode &&
                   slotInfo.locationSearchedType == LocationSearchType.POSTCODE
        ) {
            rxBus.send(LocationPickerEvent())
        } else {
            rxBus.send(ProfileEvent(slotInfo?.locationCoordinates))
        }
    }

    override fun showDistance(distance: Double?, currency: String?) {
        renriZaViewModel.price = distance
        renriZaViewModel.currency = currency
    }

    override fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

    override fun hideLocationPicker() {
        rxBus.send(LocationPickerEvent())
    }

    fun requestLocationPermission() {
        // Asks for both coarse and fine location under request code 1, which
        // onRequestPermissionsResult checks for.
        requestPermissions(
                arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                ), 1
        )
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.mGoogleMap = googleMap
        this.mGoogleMap.setOnMarkerClickListener(this)
        this.mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false)
        // Caps zooming at level 20. The callback and request below are created here, so every
        // location call in this fragment has to wait until the map is ready.
        this.mGoogleMap.setMaxZoomPreference(20f)

        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // Only the first location of a delivered batch is used; onLocationReceived stops
                // updates after it.
                onLocationReceived(locationResult.locations[0])
            }
        }

        // Requests balanced-power fixes every 2 seconds, delivered no later than 500 ms, for any
        // movement of at least 0.1 metres.
        mLocationRequest = LocationRequest.create().apply {
            setInterval(2000L)
            setFastestInterval(2000L)
            setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
            setMaxWaitTime(500L)
            smallestDisplacement = 0.1f
        }

        // Both coarse and fine permission must already be granted to check settings and show the
        // my-location layer. Otherwise the presenter is told to hide the map.
        if (ContextCompat.checkSelfPermission(
                        requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) {
            checkLocationSettings2()
            this.mGoogleMap.setMyLocationEnabled(true)
        } else {
            presenter.hideMap()
        }
    }

    fun fetchDeviceLocation() {
        try {
            // A true canBook flag is consumed here: it is reset to false and this call fetches
            // nothing, so only the next call actually requests a location.
            if (renriZaViewModel.canBook) {
                renriZaViewModel.canBook = false
            } else {
                showProgress()
                if (ContextCompat.checkSelfPermission(
                                requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) ==
                        PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                                requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
                        PackageManager.PERMISSION_GRANTED) {
                    mGoogleMap.setMyLocationEnabled(true)

                    // The cached last location gives an immediate answer when one exists; it may
                    // be null, which onLocationReceived ignores.
                    val locationResult = mFusedLocationClient.lastLocation
                    locationResult.addOnSuccessListener {
                        mGoogleMap.setMyLocationEnabled(true)
                        onLocationReceived(it)
                    }
                }
                // Updates are requested even without the permission check passing; a resulting
                // SecurityException is caught below and only hides the spinner, leaving
                // awaitingLocation unchanged.
                mFusedLocationClient.requestLocationUpdates(
                        mLocationRequest, mLocationCallback, Looper.myLooper()
                )
                awaitingLocation = true
            }
        } catch (se: Exception) {
            hideProgress()
        }
    }

    private fun checkLocationSettings2() {
        // Checks the device location settings against mLocationRequest, so this must run after
        // onMapReady. Success goes straight to fetchDeviceLocation.
        val locationSettingsRequest =
                LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest)
        LocationServices.getSettingsClient(requireActivity())
                .checkLocationSettings(locationSettingsRequest.build())
                .addOnSuccessListener { fetchDeviceLocation() }
                .addOnFailureListener{
                    // A resolvable failure shows the system dialog to change settings with request
                    // code 1, and the result goes to the activity. Other failures are dropped.
                    if (it is ResolvableApiException) {
                        try {
                            it.startResolutionForResult(requireActivity(), 1)
                        } catch (sendEx: Exception) {
                            // no-op
                        }
                    }
                }
    }

    override fun showNoLocations() {
        // Shows the list screen and then starts loading the map.
        showCareProviderList()
        initMap()
    }

    private fun showCareProviderList() {
        showScreen(Screen.CARE_PROVIDER_LIST)
        presenter.showMap()
    }

    fun initMap() {
        // The spinner is hidden later by a location fix, a failure, or FlagEvent handling. If no
        // SupportMapFragment sits under R.id.map, as? yields null and no map callback is
        // requested.
        showProgress()
        (childFragmentManager.findFragmentById(
                R.id.map
        ) as? SupportMapFragment)?.getMapAsync(this)
    }

    private fun onLocationReceived(location: Location?) {
        // A null location is ignored, which leaves the spinner and any pending updates in place.
        location?.let {
            val target = LatLng(it.latitude, it.longitude)
            // Searches around the fix using the view model price and currency. It then moves the
            // camera through the presenter, stops updates so only one fix is handled, and ends the
            // wait.
            presenter.onProviderSelected(
                    CareProviderSearchArgs(
                            MapUtils.latLngToString(target),
                            null,
                            renriZaViewModel.price,
                            renriZaViewModel.currency,
                            false,
                            false,
                            null
                    )
            )
            presenter.onMapCameraChanged(true, target)
            mFusedLocationClient.removeLocationUpdates(mLocationCallback)
            awaitingLocation = false
            hideProgress()
        }
    }

    override fun moveMapTo(center: LatLng?) {
        // The center must be non-null; the camera jumps without animation to zoom 14.
        moveCamera(center!!, defaultZoom)
    }

    private fun moveCamera(latLng: LatLng, zoomLevel: Int) {
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel.toFloat()))
    }

    /**
     * Every marker tag must hold a BookingService, or the cast throws. Clicking the selected
     * marker again leaves the selection as it is but still raises its z-index by one and reopens
     * the detail.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        val selectedProvider = marker.tag as CareProvider
        // First selection: mark it and notify the presenter. A different marker:
        // replaceSelectedProvider restores the old icon, notifies the presenter and lowers the old
        // z-index before the new marker takes over.
        if (selectedMarker == null) {
            selectedMarker = marker
            applyMarkerIcon(marker)
            presenter.onAddressSelected(selectedProvider)
        } else if (selectedMarker != marker) {
            replaceSelectedProvider(selectedProvider)
            applyMarkerIcon(marker)
            selectedMarker = marker
        }
        selectedMarker?.let { it.setZIndex(it.getZIndex() + 1) }
        showCareProviderDetail(selectedProvider)
        // Returning true consumes the click, so the map does not run its default marker behaviour
        // of moving the camera and opening an info window.
        return true
    }

    private fun showCareProviderDetail(careProvider: CareProvider) {
        // The presenter is told about the provider before the matching detail screen is built.
        // External providers take precedence over NHS choice ones.
        presenter.onSearchResult(careProvider)

        when {
            careProvider.isExternal -> {
                showScreen(
                        Screen.CARE_PROVIDER_AFFILIATE_DETAILS
                )
            }
            careProvider.isNhsChoice -> {
                showScreen(Screen.CARE_PROVIDER_NHS_DETAIL)
            }
            else -> {
                showScreen(Screen.CARE_PROVIDER_DETAIL)
            }
        }
    }

    /**
     * Entry point for a provider chosen outside the map, such as from the list. It resets the
     * previous marker but leaves selectedMarker pointing at it.
     */
    fun onCareProviderSelected(careProvider: CareProvider) {
        replaceSelectedProvider(careProvider)
        showCareProviderDetail(careProvider)
    }

    private fun replaceSelectedProvider(selectedProvider: CareProvider) {
        removeMarkerSelection(selectedMarker)
        presenter.onAddressSelected(selectedProvider)
        // Lowers the outgoing marker so the newly selected one, raised in onMarkerClick, draws
        // above it.
        selectedMarker?.let { it.setZIndex(it.getZIndex() - 1) }
    }

    private fun removeMarkerSelection(marker: Marker?) {
        marker?.let { unselectedMarker ->
            resetMarkerIcon(unselectedMarker)
        }
    }

    private fun applyMarkerIcon(marker: Marker) {
        val provider = marker.tag as CareProvider
        // Non-priced providers get the selected pin bitmap, and any other pricing gets a selected
        // text bitmap built from the marker title.
        if (provider.pricing == PricingType.NON_PRICED) {
            marker.setIcon(
                    BitmapDescriptorFactory.fromBitmap(
                            MapUtils.createPinBitmap(
                                    requireContext(), true
                            )
                    )
            )
        } else {
            marker.setIcon(
                    BitmapDescriptorFactory.fromBitmap(
                            MapUtils.createTextMarkerBitmap(
                                    requireContext(), marker.getTitle(), true
                            )
                    )
            )
        }
    }

    private fun resetMarkerIcon(marker: Marker?) {
        marker?.let { unselectedMarker ->
            val provider = unselectedMarker.tag as CareProvider
            // Only PRICED providers get back a text bitmap, and every other pricing value gets the
            // unselected pin.
            if (provider.pricing == PricingType.PRICED) {
                unselectedMarker.setIcon(
                        BitmapDescriptorFactory.fromBitmap(
                                MapUtils.createTextMarkerBitmap(
                                        requireContext(), unselectedMarker.getTitle(), false
                                )
                        )
                )
            } else {
                unselectedMarker.setIcon(
                        BitmapDescriptorFactory.fromBitmap(
                                MapUtils.createPinBitmap(
                                        requireContext(), false
                                )
                        )
                )
            }
        }
    }

    private fun setupListeners() {

        binding.actionButton.setOnClickListener {
            onSearchHereClick(it)
        }

        // At the end of a map touch in list mode the search-here button reappears, so the user can
        // search the area now in view.
        binding.touchWrapper.listener = (
                object : TouchWrapper.TouchListener() {
                    override fun onTouchEnd() {
                        if (listMode) {
                            binding.actionButton.visibility = View.VISIBLE
                        }
                    }
                }
        )

        // Returning true marks every touch on the header as handled, so the header view's own
        // touch handling never runs.
        binding.headerLayout.setOnTouchListener { _, _ ->
            return@setOnTouchListener true
        }
    }

    private fun setupBottomSheetCallback() {
        // A new callback is built on each onStart and removed in onStop, which keeps a single one
        // registered at a time. The onSlide method is required by the abstract callback.
        bottomSheetCallback = object : AnchorBottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }

            override fun onStateChanged(bottomSheet: View, oldState: Int, newState: Int) {
                // Collapsing or anchoring the sheet hides the keyboard. Every new state is then
                // broadcast on the bus as a RequestCodeEvent.
                if (newState == AnchorBottomSheetBehavior.STATE_COLLAPSED || newState == AnchorBottomSheetBehavior.STATE_ANCHORED) {
                    AndroidUtils.hideKeyboard(requireContext(), bottomSheet)
                }
                rxBus.send(RequestCodeEvent(newState))
            }
        }
        mBottomSheetBehaviour.addBottomSheetCallback(bottomSheetCallback)
    }

    private fun onSearchHereClick(view: View) {
        // Hides the button at once; the search only runs after the map exists, because mGoogleMap
        // is lateinit.
        view.visibility = View.GONE
        if (::mGoogleMap.isInitialized) {
            // Searches around the current camera centre with a radius from MapUtils.distanceKm,
            // passing true in the fifth argument where the location-fix search passes false, and
            // no currency.
            presenter.onProviderSelected(
                    CareProviderSearchArgs(
                            MapUtils.latLngToString(mGoogleMap.getCameraPosition().target),
                            null,
                            MapUtils.distanceKm(mGoogleMap),
                            null,
                            true,
                            false,
                            null
                    )
            )
        }
    }

    private fun updateTitle(type: SelectionType) {
        // Sets the activity's filter title from the selection type's string resource, and does
        // nothing while the fragment is detached.
        activity?.findViewById<TextView>(
                R.id.tv_book_patient_care_filter
        )?.text = getString(
                type.stringResourceId
        )
    }

    fun closeCareProviderDetail() {
        // Restores the unselected icon, pops any detail screen and forgets the selection, so the
        // next marker click is handled as a first selection.
        selectedMarker?.let {
            removeMarkerSelection(it)
        }
        clearChildBackStack()
        selectedMarker = null
    }

    private fun updateSheetPeekHeight(height: Int) {
        // The peek equals the reported height plus the footer's measured height; a code of 300
        // with a 60-pixel footer gives 360.
        mBottomSheetBehaviour.setPeekHeight(height + binding.footerLayout.measuredHeight)
    }

    fun showScreen(screen: Screen) {
        // Each detail screen hides the search button, leaves list mode and is created with the
        // sheet's current state. The list screen only turns list mode back on.
        when (screen) {

            Screen.CARE_PROVIDER_LIST -> {
                listMode = true
                bottomSheetFragment = CareProvidersListFragment.create()
            }
            Screen.CARE_PROVIDER_DETAIL -> {
                listMode = false
                binding.actionButton.visibility = View.GONE
                bottomSheetFragment =
                        CareProviderDetailFragment.createInstance(mBottomSheetBehaviour.getState())
            }
            Screen.CARE_PROVIDER_NHS_DETAIL -> {
                listMode = false
                binding.actionButton.visibility = View.GONE
                bottomSheetFragment = NhsCareProviderDetailFragment.newInstance(
                        mBottomSheetBehaviour.getState()
                )
            }
            Screen.CARE_PROVIDER_AFFILIATE_DETAILS -> {
                listMode = false
                binding.actionButton.visibility = View.GONE
                bottomSheetFragment =
                        AffiliateCareProviderDetailFragment.newInstance(
                                mBottomSheetBehaviour.getState()
                        )
            }
        }
        // Earlier detail entries are popped first. The new entry is then added under the enum
        // name, which is the same name clearClickBackStack pops by, so detail screens never pile
        // up.
        clearChildBackStack()
        childFragmentManager
                .beginTransaction()
                .addToBackStack(screen.name)
                .replace(
                        binding.contentFrame.id,
                        bottomSheetFragment
                )
                .commit()
        // Runs the replace at once, so the new child fragment is attached before this method
        // returns.
        childFragmentManager.executePendingTransactions()
    }

    private fun clearChildBackStack() {
        // POP_BACK_STACK_INCLUSIVE also removes the named entry and everything above it. The list
        // entry is never popped here.
        childFragmentManager.popBackStack("CARE_PROVIDER_DETAIL", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        childFragmentManager.popBackStack("CARE_PROVIDER_NHS_DETAIL", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        childFragmentManager.popBackStack("CARE_PROVIDER_AFFILIATE_DETAILS", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    // -1 anchors the sheet at 55% of the container height, any other value is an offset above it
    private fun setSheetPosition(code: Int) {
        // The height of the activity's container_fragment view. It is asserted non-null below, so
        // calling this while detached or before that view exists throws.
        val sheetHeight =
                activity?.findViewById<FrameLayout>(R.id.container_fragment)?.height
        if (code == -1) {
            // For example, a 1000-pixel container gives an anchor offset of 550.
            val height: Int = sheetHeight!! * 55 / 100
            mBottomSheetBehaviour.setAnchorOffset(height)
        } else {
            // With a 1000-pixel container, code 200 and a 50-pixel footer, the offset is 1000 -
            // (200 + 100) = 700.
            val height: Int = sheetHeight!! - (code + 2 * binding.footerLayout.measuredHeight)
            mBottomSheetBehaviour.setAnchorOffset(height)
        }
        // Passes the raw state 6 for the -1 code and 3 for any other code, the same two values the
        // RequestCodeEvent handler switches on.
        mBottomSheetBehaviour.setState(
                if (code == -1) 6 else 3
        )
    }
}
