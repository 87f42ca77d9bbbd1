/*
 * Drives a postcode pharmacy search screen made of a map and an anchored bottom sheet that holds
 * the search field, the result tabs and a child list fragment. Input is validated and passed to
 * the shared view model. Its postcodeState LiveData feeds onSearchResult, which updates progress,
 * tabs and error text, replaces the child list, redraws map markers and anchors the sheet. The map
 * arrives asynchronously, so onMapReady redraws markers from the latest postcodeState value.
 * Tapping a marker publishes its pharmacy to confirmedPharmacy. The bottom sheet callback is added
 * in onStart and removed in onStop.
 */
package app.alvonia.ui

import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.payment.SnackbarFragment
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.tabs.TabLayout
import com.trafi.anchorbottomsheetbehavior.AnchorBottomSheetBehavior
import app.databinding.TabbedPagerBinding2 as TabbedPagerBinding
import messages.model.NotificationMessage as PharmacyModel
import app.resource.Resource
import app.resource.ResourceState
import app.pharmacy2.PharmacySearchResult
import app.articles.StringUtils
import uk.co.patient.rennevo.R
import app.util.AndroidUtils
import app.util.MapUtils
import app.validation.Validator
import app.di.providers2.PharmacySearchViewModel
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import app.ui3.DebouncedClickListener
import app.ui3.SnackbarHelper
import com.google.android.gms.maps.model.Marker

class AlvoNiaFragment : SnackbarFragment(), OnMapReadyCallback, GoogleMap.OnMarkerClickListener {

    /**
     * Kept so that onStop removes the same instance that onStart added; a new object is built on
     * every onStart.
     */
    private var bottomSheetCallback: AnchorBottomSheetBehavior.BottomSheetCallback? = null

    lateinit var binding: TabbedPagerBinding

    /**
     * Scoped to the activity, so PharmacyListFragment gets the same instance and shares its
     * LiveData fields.
     */
    lateinit var alvoNiaViewModel: PharmacySearchViewModel

    /**
     * Assigned only in onMapReady.
     */
    lateinit var map: GoogleMap

    /**
     * Taken from each result's isAlvoNia, and false when the result has no data; while false,
     * addMarkers draws every pharmacy with the non-urgent marker bitmap.
     */
    private var hasOpenPharmacies: Boolean = true

    /**
     * Created in setupListeners during onCreateView, which runs before onStart, onStop and the
     * search handlers that use it.
     */
    lateinit var bottomSheetBehaviour: AnchorBottomSheetBehavior<View>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.fragment_smart_pharmacy_search, container, false)
        binding = DataBindingUtil.bind(view)!!
        alvoNiaViewModel = ViewModelProviders
            .of(activity!!, viewModelFactory)
            .get(PharmacySearchViewModel::class.java)
        // Registered with the fragment as lifecycle owner, so results are delivered only while it
        // is started.
        alvoNiaViewModel.postcodeState.observe(this, viewModelObserver)

        // setupListeners must run before onStart, because it creates bottomSheetBehaviour, which
        // setupBottomSheetCallback adds to.
        setupMap()
        setupListeners()
        return view
    }

    /**
     * Expects postcodeState never to emit null, since the value is forced non-null before
     * onSearchResult.
     */
    private val viewModelObserver = Observer<Resource<PharmacySearchResult>> { onSearchResult(it!!) }

    override fun showProgress() {
    }

    override fun hideProgress() {
    }

    override fun showError(message: String) {
    }

    override fun onStart() {
        super.onStart()
        setupBottomSheetCallback()
    }

    override fun onStop() {
        super.onStop()
        bottomSheetBehaviour.removeBottomSheetCallback(bottomSheetCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requests a search with a null postcode as soon as the view exists; its result comes back
        // through viewModelObserver.
        alvoNiaViewModel.searchByPostcode(null)
    }

    private fun setupBottomSheetCallback() {
        bottomSheetCallback = object : AnchorBottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int, previousState: Int) {
                // The keyboard is hidden only when the sheet reaches expanded from dragging,
                // settling, expanded or hidden, so a move from collapsed straight to expanded
                // leaves it open.
                if ((previousState == AnchorBottomSheetBehavior.STATE_DRAGGING
                                || previousState == AnchorBottomSheetBehavior.STATE_SETTLING
                                || previousState == AnchorBottomSheetBehavior.STATE_EXPANDED
                                || previousState == AnchorBottomSheetBehavior.STATE_HIDDEN)
                        && newState == AnchorBottomSheetBehavior.STATE_EXPANDED) {
                    AndroidUtils.hideKeyboard(context!!, bottomSheet)
                }
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        }
        bottomSheetCallback?.let { bottomSheetBehaviour.addBottomSheetCallback(it) }
    }

    private fun setupListeners() {
        // Must come before setBottomSheetHeight, which sets this behaviour's anchor offset and
        // state.
        bottomSheetBehaviour = AnchorBottomSheetBehavior.from(binding.toolbarContainer)
        setBottomSheetHeight()
        binding.backButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(view: View) {
                search()
            }
        })
        binding.searchInput.setOnEditorActionListener { view: TextView?, actionId: Int, event: KeyEvent? ->
            onEditorAction(view, actionId, event)
        }
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
                // Clearing the field undoes the error styling that search applies: the footer
                // message is hidden and the red border becomes blue again.
                if (StringUtils.isBlank(charSequence)) {
                    binding.footerText.visibility = View.GONE
                    binding.footerRight.background = binding.root.context.getDrawable(R.drawable.search_bar_blue_border)
                }
            }
            override fun afterTextChanged(s: Editable?) = Unit
        })
        binding.searchInput.setOnFocusChangeListener { view: View, hasFocus: Boolean -> onFocusChanged(view, hasFocus) }
    }

    private fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var handled = false
        // Only the search action is consumed; returning false for any other action leaves it to
        // the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search()
            handled = true
        }
        return handled
    }

    /**
     * Focusing the field expands the sheet, and the sheet callback then hides the keyboard on some
     * of those transitions.
     */
    private fun onFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            bottomSheetBehaviour.setState(AnchorBottomSheetBehavior.STATE_EXPANDED)
        }
    }

    private fun setupMap() {
        showProgress()
        val mapFragment = childFragmentManager.findFragmentById(R.id.map_smart_pharmacy) as SupportMapFragment
        // onMapReady on this fragment receives the map once it is ready.
        mapFragment.getMapAsync(this)
    }

    /**
     * Builds the list arguments with defaults for every missing value: isAlvoNia false, an empty
     * pharmacy list, an empty event string and fromWidget false. The container is replaced on each
     * call, so the list always reflects the latest result.
     */
    private fun showSearchResults(result: PharmacySearchResult?) {
        val trimmedInputText = binding.searchInput.text.toString().trim()
        val pharmacies: List<PharmacyModel> = result?.pharmacies ?: emptyList()
        val alvoNiaEvent: String = arguments?.getString("alvoNiaEvent") ?: ""
        val fromWidget: Boolean = arguments?.getBoolean("KEY_FROM_WIDGET")?:false
        val fragment = PharmacyListFragment.newInstance(
                PharmacyListFragment.PharmacyListArgs(result?.isAlvoNia ?: false, trimmedInputText, pharmacies, alvoNiaEvent,fromWidget))
        childFragmentManager.beginTransaction()
                .replace(R.id.pharmacy_list_container, fragment)
                .commit()
        // Show the result's postcode when the search input is empty
        if (binding.searchInput.text.isNullOrEmpty()) {
            result?.postCode?.let {
                binding.searchInput.setText(it)
            }
        }
    }

    /**
     * The state branches set progress, tabs and error views. The steps after them run for every
     * state, Loading included. For a resource with no data, the list is replaced with an empty
     * one, the map is cleared and the sheet is anchored.
     */
    private fun onSearchResult(alvoNiaResource: Resource<PharmacySearchResult>) {
        if (alvoNiaResource.state == ResourceState.Loading) {
            binding.progressBar.visibility = View.VISIBLE
        } else if (alvoNiaResource.state == ResourceState.Success) {
            binding.progressBar.visibility = View.GONE
            // Attached to the tab layout once the tabs have been added
            val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Tab position 0 passes false to loadPharmacies and any other position passes
                    // true.
                    alvoNiaViewModel.loadPharmacies(binding.searchInput.text.toString(), tab?.getPosition() != 0)
                    // Uses the data captured when this listener was built, not any later result.
                    showSearchResults(alvoNiaResource.data)
                }
                override fun onTabReselected(tab: TabLayout.Tab?) {}
                override fun onTabUnselected(tab: TabLayout.Tab?) {}
            }
            binding.tabContainer.visibility = View.VISIBLE
            // Drops the listener of an earlier result, so each search leaves only one
            binding.tabLayout.clearOnTabSelectedListeners()
            binding.tabLayout.setupWithViewPager(binding.viewPager)
            // The tab strip is hidden only for exactly one tab. Zero tabs or a null tab list
            // compares unequal to 1 and stays visible.
            binding.tabLayout.visibility = if (alvoNiaResource.data?.tabs?.size == 1) View.GONE else View.VISIBLE
            alvoNiaResource.data?.tabs?.forEach {
                binding.tabLayout.run { addTab(binding.tabLayout.newTab().setText(it?.pharmacyTabName)) }
            }
            // Added after the tabs, so tab selections made while the tabs are added do not call
            // loadPharmacies. The select() call near the end of this method can.
            binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)
        } else if (alvoNiaResource.state == ResourceState.Error) {
            // Only this message gets the inline invalid-postcode text; any other error shows a
            // snackbar instead.
            if (alvoNiaResource.message == "INVALID_POSTCODE") {
                val trimmedUserPostcode = binding.searchInput.text.toString().trim()
                binding.progressBar.visibility = View.GONE
                binding.searchBar.visibility = View.VISIBLE
                binding.tabLayout.visibility = View.GONE
                binding.tabContainer.visibility = View.GONE
                binding.subtitleText.text = getString(R.string.invalid_postcode_title)
                // With an empty field the subtitle is hidden and the title shows the
                // default-postcode message; with typed text both describe the entered postcode.
                binding.subtitleText.visibility = if (trimmedUserPostcode.isNotEmpty()) View.VISIBLE else View.GONE
                binding.titleText.text = getString(if (trimmedUserPostcode.isNotEmpty()) R.string.invalid_full_postcode_description else R.string.error_message_when_invalid_post_code_as_default_post_code)
                // Moves the camera to fixed coordinates at zoom 18.
                MapUtils.animateCamera(map, LatLng(51.509865, 0.118092), 18)
            } else {
                binding.progressBar.visibility = View.GONE
                val snackbar = SnackbarHelper.showError(view, getString(R.string.error_api_failure))
                snackbar.show()
            }
        }
        hasOpenPharmacies = alvoNiaResource.data != null && alvoNiaResource.data!!.isAlvoNia
        // selectedTab defaults to 0. getTabAt returns null for an index out of range, so for
        // example selectedTab 2 with two tabs selects nothing. Selecting a different tab fires
        // onTabSelected; selecting the current one only fires onTabReselected, which does nothing.
        binding.tabLayout.getTabAt(alvoNiaResource.data?.selectedTab ?: 0)?.select()
        showSearchResults(alvoNiaResource.data)
        val pharmacies = alvoNiaResource.data?.pharmacies ?: emptyList()
        addMarkers(pharmacies)
        AndroidUtils.hideKeyboard(context, view)
        bottomSheetBehaviour.setState(AnchorBottomSheetBehavior.STATE_ANCHORED)
    }

    private fun search() {
        // Clearing mediatorResult sends null to PharmacyListFragment's observer, which ignores
        // null, so no details dialog opens from a stale value.
        alvoNiaViewModel.mediatorResult.setValue(null)
        val trimmedUserPostcode: String = binding.searchInput.text.toString().trim()
        // An empty field shows the red error state and returns before any validation or search.
        if (trimmedUserPostcode.isEmpty()) {
            binding.footerText.visibility = View.VISIBLE
            binding.tabContainer.visibility = View.GONE
            binding.searchBar.visibility = View.GONE
            binding.footerRight.background = binding.root.context.getDrawable(R.drawable.search_bar_red_border)
            return
        }
        binding.footerRight.background = binding.root.context.getDrawable(R.drawable.search_bar_blue_border)
        binding.footerText.visibility = View.GONE
        val trimmedInputText: String = binding.searchInput.text.toString().trim()
        when (alvoNiaViewModel.validatePostcode(trimmedInputText)){
            // EMPTY and FAILED both show the red error state; any other result besides PASSED
            // changes nothing.
            Validator.ValidationResult.EMPTY, Validator.ValidationResult.FAILED -> {
                binding.footerText.visibility = View.VISIBLE
                binding.tabContainer.visibility = View.GONE
                binding.searchBar.visibility = View.GONE
                binding.footerRight.background = binding.root.context.getDrawable(R.drawable.search_bar_red_border)
            }
            Validator.ValidationResult.PASSED -> {
                alvoNiaViewModel.searchByPostcode(trimmedInputText)
                binding.footerText.visibility = View.GONE
                // Removes the previous tabs so that onSearchResult adds a fresh set for the new
                // result.
                binding.tabLayout.removeAllTabs()
                binding.tabLayout.visibility = View.GONE
                binding.searchBar.visibility = View.GONE
                binding.tabContainer.visibility = View.GONE
                binding.footerRight.background = binding.root.context.getDrawable(R.drawable.search_bar_blue_border)
                // The map arrives asynchronously through onMapReady, so it may not be set yet.
                if (::map.isInitialized) {
                    map.clear()
                }
            }
            else -> {
            }
        }
    }

    /**
     * With the default of -1, the anchor sits at 40% of screen height and the sheet is anchored: a
     * 2000 px screen gives 800. Otherwise the offset is the screen height minus twice the tabs
     * header plus the list height, and the sheet expands: 2000 - (2×100 + 600) = 1200.
     */
    private fun setBottomSheetHeight(listHeight: Int = -1) {
        // Uses the whole display height from system metrics, not this fragment's view height.
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        if (listHeight == -1) {
            bottomSheetBehaviour.setAnchorOffset(screenHeight * 40 / 100)
        } else {
            bottomSheetBehaviour.setAnchorOffset(screenHeight - ((binding.tabsHeader.measuredHeight * 2) + listHeight))
        }
        bottomSheetBehaviour.setState(if (listHeight == -1) AnchorBottomSheetBehavior.STATE_ANCHORED else AnchorBottomSheetBehavior.STATE_EXPANDED)
    }

    private fun addMarkers(pharmacies: List<PharmacyModel>) {
        // Nothing is drawn until onMapReady has supplied the map.
        if (::map.isInitialized) {
            // Clears earlier markers, so each call leaves only the given pharmacies on the map.
            map.clear()
            map.setOnMarkerClickListener(this)
            // An empty list clears the map but leaves the camera alone; LatLngBounds.Builder.build
            // throws when no point was included.
            if (pharmacies.isNotEmpty()) {
                val bounds = LatLngBounds.Builder()
                for (pharmacy in pharmacies) {
                    val position = LatLng(pharmacy.latitude.toDouble(), pharmacy.longitude.toDouble())
                    val marker = map.addMarker(com.google.android.gms.maps.model.MarkerOptions().icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(MapUtils.createPharmacyMarkerBitmap(context, if (hasOpenPharmacies) pharmacy.isUrgent else false))).position(position))
                    // The PharmacyModel stored here is what onMarkerClick casts back when a marker is tapped.
                    marker?.setTag(pharmacy)
                    bounds.include(position)
                }
                // Fits every marker in view with 14 px of padding.
                map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds.build(), 14))
            }
        }
    }

    override fun onMapReady(map: GoogleMap) {
        this.map = map
        // Draws any result that arrived before the map was ready, because addMarkers skipped it
        // then.
        alvoNiaViewModel.postcodeState.value?.data?.pharmacies?.let { addMarkers(it) }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Every marker tag is set by addMarkers to a PharmacyModel, which this cast relies on.
        val pharmacy = marker.getTag() as PharmacyModel
        alvoNiaViewModel.confirmedPharmacy.setValue(pharmacy)
        // Returning true consumes the tap, so the map's default marker handling does not run.
        return true
    }

    companion object {
        /**
         * Stores the two values under the keys that showSearchResults reads back from arguments.
         */
        fun newInstance(fromDashBoard: String,fromWidget:Boolean): Fragment{
            val fragment  = AlvoNiaFragment()
            val bundle = Bundle()
            bundle.putString("alvoNiaEvent", fromDashBoard)
            bundle.putBoolean("KEY_FROM_WIDGET", fromWidget)
            fragment.arguments = bundle
            return fragment
        }
    }
}
