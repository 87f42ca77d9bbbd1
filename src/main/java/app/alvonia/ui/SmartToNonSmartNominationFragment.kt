package app.alvonia.ui

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import analytics2.AnalyticsTracker
import analytics2.AnalyticsTracker.EventCategory
import analytics2.AnalyticsTracker.EventName
import ui.adapters.ValueConsumer
import app.databinding.ProfileCardBinding
import javax.inject.Inject
import messages.model.NotificationMessage
import app.util.ScreenTracker
import app.payment.ErrorBottomSheetFragment
import app.resource.Resource
import app.resource.ResourceState
import uk.co.patient.rennevo.R
import app.ui3.SpanUtils
import app.di.providers2.PharmacyNominationViewModel

/**
 * Bottom sheet that confirms moving the nomination to a non-smart pharmacy. It reports the outcome
 * through valueCallback.
 */
class SmartToNonSmartNominationFragment : ErrorBottomSheetFragment() {

    // Dependencies
    @Inject
    lateinit var screenTracker: ScreenTracker

    // Binding
    lateinit var binding: ProfileCardBinding

    // Callback
    private var valueCallback: ValueConsumer<Boolean>? = null

    // State
    lateinit var viewModel: PharmacyNominationViewModel
    private var descriptionSpans: List<SpannableString> = mutableListOf()

    /**
     * Defines the layout to render for this bottom sheet
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the bottom sheet attaches the returned view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_smart_to_nonsmart_nomination, container, false)
        return binding.root
    }

    /**
     * Setup views
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Called first so the base error sheet runs its own setup before the views are filled.
        super.onViewCreated(view, savedInstanceState)
        // Populate the information to display
        populateDetails()
        // Listen for clicks on the item
        binding.avatarImage.setOnClickListener(this::onAbortChangeClick)
        // Keep current and the avatar tap both report false to the callback and dismiss.
        binding.primaryButton.setOnClickListener(this::onKeepCurrentClick)
        // Confirm only starts the nomination, and the result arrives through nominationState.
        // Without a pharmacy argument it nominates an empty id and treats the request as not
        // urgent.
        binding.secondaryButton.setOnClickListener(this::onConfirmChangeClick)
        // Observe
        getParentViewModel().nominationState.observe(this, Observer(this::onNominationStateChanged))
    }

    /**
     * Returns the pharmacy passed as argument
     */
    private fun getPharmacyModel() = arguments?.getSerializable(Factory.EXTRA_PHARMACY) as NotificationMessage?

    /**
     * Returns the parent view model
     */
    private fun getParentViewModel(): PharmacyNominationViewModel {
        // Fetched lazily from the parent fragment, so this sheet and its parent share one
        // nomination state. parentFragment!! throws if the sheet is not hosted inside a fragment.
        if (!this::viewModel.isInitialized) {
            viewModel = ViewModelProviders.of(parentFragment!!, viewModelFactory).get(PharmacyNominationViewModel::class.java)
        }

        return viewModel
    }

    /**
     * Called when cancel is clicked
     */
    private fun onAbortChangeClick(view: View) {
        // Track
        AnalyticsTracker.trackEvent(EventCategory.NOMINATE_PHARMACY, EventName.ABORTED_SP_TO_PHARMACY_CHANGE)
        // Trigger call back
        valueCallback?.accept(false)
        // Dismiss dialog
        dismissSheet()
    }

    /**
     * Called when current is kept
     */
    private fun onKeepCurrentClick(view: View) {
        // Track
        AnalyticsTracker.trackEvent(EventCategory.NOMINATE_PHARMACY, EventName.ABORTED_SP_TO_PHARMACY_CHANGE)
        // Trigger call back
        valueCallback?.accept(false)
        // Dismiss dialog
        dismissSheet()
    }

    /**
     * Called when change is confirmed
     */
    private fun onConfirmChangeClick(view: View) {
        // Track
        AnalyticsTracker.trackEvent(EventCategory.NOMINATE_PHARMACY, EventName.CHANGED_SP_TO_PHARMACY)
        // Get arguments
        val pharmacyModel = getPharmacyModel()
        // Get a reference to the view model
        val viewModel = getParentViewModel()
        // Trigger nomination
        viewModel.nominatePharmacy(pharmacyModel?.code ?: "", pharmacyModel?.isUrgent == true)
    }

    /**
     * Triggered when the state of the nomination request changes
     */
    private fun onNominationStateChanged(resource: Resource<*>) = when (resource.state) {
        // Success reports true to the callback but does not dismiss the sheet here.
        ResourceState.Success -> {
            // Complete
            hideProgress()
            // Trigger call back
            valueCallback?.accept(true)
        }
        // The sheet stays open on error, so the confirm button can be pressed again.
        ResourceState.Error -> {
            // Complete
            hideProgress()
            // Show error
            showErrorMessage()
        }
        ResourceState.Loading -> {
            // Show progress
            showProgress()
        }
        else -> {
        }
    }

    /**
     * Update UI to reflect the pharmacy information
     */
    private fun populateDetails() {
        // Get arguments
        val pharmacyModel = getPharmacyModel()
        // Populate detail two
        binding.detailTwo.text = pharmacyModel?.pharmacyName
        // Populate detail one
        binding.detailOne.text = pharmacyModel?.address
        // Create description
        val description = this.getString(R.string.description_non_smart_nominate_confirmation)
        // Apply text
        val confirmationSpan = SpannableString(description)
        // Colours the part of the description that matches text_description_non_smart in the
        // accent colour. context!! holds because this runs from onViewCreated, while the fragment
        // is attached.
        SpanUtils.applyColorSpan(confirmationSpan, description, this
            .getString(R.string.text_description_non_smart), ContextCompat.getColor(context!!, R.color.accent))
        // Apply description
        binding.nameText.text = confirmationSpan
    }

    /**
     * Displays loading view
     */
    private fun showProgress() {
        binding.loadingBar.visibility = View.VISIBLE
    }

    /**
     * Hide loading view
     */
    private fun hideProgress() {
        binding.loadingBar.visibility = View.GONE
    }

    /**
     * Define a setter for call back
     */
    fun setValueCallback(valueCallback: ValueConsumer<Boolean>) {
        // Only one callback is held, and a later call replaces the earlier one.
        this.valueCallback = valueCallback
    }

    /**
     * Define factory
     */
    companion object Factory {

        // View arguments
        private const val EXTRA_PHARMACY = "Pharmacy model"

        /**
         * The pharmacy travels as a Serializable argument and is read back by getPharmacyModel
         * with a nullable cast.
         */
        fun newInstance(pharmacyModel: NotificationMessage): SmartToNonSmartNominationFragment {
            val bundle = Bundle()
            bundle.putSerializable(EXTRA_PHARMACY, pharmacyModel)
            return SmartToNonSmartNominationFragment().apply {
                arguments = bundle
            }
        }

    }
}
