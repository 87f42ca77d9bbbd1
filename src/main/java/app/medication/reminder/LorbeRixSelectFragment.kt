/*
 * Lists the user's medications so one can be chosen for a reminder, with a consent check before
 * the list. onStart asks the activity-scoped view model for consent. selectionObserver either
 * loads the medication list or shows a bottom sheet, whose answer loads the list or leaves the
 * screen. medicationsObserver switches between the spinner, the list and the empty state. Choosing
 * a medication stores it in the shared view model and then either shows a toast or sends an
 * analytics event and navigates. rxRouter must be assigned before any of these paths run.
 */
package app.medication.reminder

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.di.ReminderViewModel
import app.databinding.ScrollListBinding
import app.payment.SnackbarFragment
import app.reminders.LorbeRixAdapter
import app.resource.Resource
import app.resource.ResourceState
import app.ui.dialog.ReminderBottomSheetDialog
import app.ui3.ToastUtils
import app.util.ScreenTracker
import analytics2.AnalyticsTracker
import analytics2.AnalyticsTracker.EventCategory
import analytics2.AnalyticsTracker.EventName
import analytics2.AnalyticsTracker.EventParameter
import lorberix.MedicationGroups
import lorberix.MedicationItem
import ui.adapters.ValueConsumer
import uk.co.patient.rennevo.R

class LorbeRixSelectFragment : SnackbarFragment() {

    companion object Factory {
        fun newInstance(): Fragment = LorbeRixSelectFragment()
    }

    /**
     * Assigned from outside this class, and must be set before a selection or a dialog answer, or
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var rxRouter: ScreenTracker

    /**
     * Counts action-button taps so an error view is enabled only after the user has retried at
     * least once.
     */
    private var tapCount: Int = 0

    private lateinit var binding : ScrollListBinding

    private val medicationsAdapter: LorbeRixAdapter by lazy {
        LorbeRixAdapter(
            ValueConsumer(::onMedicationSelected)
        )
    }

    private fun onMedicationSelected(item: MedicationItem) {
        // Stored before branching, so the view model holds the item even when only the toast is
        // shown.
        viewModel.setReminderSettings(item)
        // Items flagged isDeleted get a toast naming the medication and no navigation.
        if (item.isDeleted) {
            ToastUtils.showToast(
                context,
                String.format(getString(R.string.msg_existing_reminder_medication), item.name),
                R.drawable.bg_toast_primary,
                Color.WHITE,
                Gravity.BOTTOM
            )
        } else {
            val trackingEvent = hashMapOf<EventParameter, String>()
            trackingEvent[EventParameter.PAGE_NAME] =
                AnalyticsTracker.ScreenName.SELECT_MEDICATION.value
            trackingEvent[EventParameter.SELECTED_MEDICATION] = item.id
            AnalyticsTracker.trackEventWithParams(EventCategory.MEDICATION_REMINDERS, EventName.MEDICATION_REMINDERS, trackingEvent)

            rxRouter.navigateTo("MEDS_REMINDER_MEDICATION_DETAILS")
        }
    }

    private val viewModel: ReminderViewModel by lazy {
        // Scoped to the activity, so later screens read the same selection, and activity!! throws
        // if used while detached.
        ViewModelProviders.of(activity!!, viewModelFactory).get(ReminderViewModel::class.java)
    }

    private fun setupRecyclerView() {
        binding.listView.layoutManager = LinearLayoutManager(activity)
        binding.listView.adapter = medicationsAdapter
        viewModel.reminderDetailState.observe(this, medicationsObserver)

        binding.actionButton.setOnClickListener { v -> onAddClicked(v) }
        viewModel.reminderConsentState.observe(this, selectionObserver)
    }

    private fun onAddClicked(view: View) {
        // Retries the list load, and the error branch reads the count on the next Error state.
        viewModel.loadReminderDetail()
        tapCount++
    }

    private val medicationsObserver: Observer<Resource<MedicationGroups>>
            = Observer { handleMedicationsState(it) }

    private fun handleMedicationsState(it: Resource<MedicationGroups>) {
        when (it.state) {
            ResourceState.Loading -> {
                showLoading()
            }
            ResourceState.Error -> {
                showContent()
                // On the first load tapCount is 0, so setEnabled gets false; after one tap it gets
                // true.
                binding.setEnabled(tapCount > 0)
                showEmptyState("")
            }

            ResourceState.Success -> {
                showContent()
                binding.setEmpty(false)
                val data = it.data

                // The empty state is shown only for non-null data with both lists empty, and null
                // data leaves the adapter untouched.
                if (data != null && data.repeatMedications.isEmpty() && data.acuteMedications.isEmpty()) {
                    binding.setEmpty(true)
                } else {
                    data?.let { data -> medicationsAdapter.setData(data) }
                }
            }
        }
    }

    private val selectionObserver: Observer<Resource<Boolean>>
            = Observer { handleSelectionState(it) }

    private fun handleSelectionState(resource: Resource<Boolean>) {
        when (resource.state) {
            ResourceState.Loading -> {
                showLoading()
            }

            ResourceState.Error -> {
                showContent()
                showEmptyState("")
            }

            ResourceState.Success -> {
                showContent()
                // A null result counts as no consent and opens the dialog.
                if (resource.data == true) {
                    viewModel.loadReminderDetail()
                } else {
                    showConfirmationDialog()
                }
            }
        }
    }

    private fun showConfirmationDialog() {
        val reminderBottomSheet = ReminderBottomSheetDialog.create(true)
        reminderBottomSheet.setValueCallback(ValueConsumer(::onDialogResult))
        reminderBottomSheet.show(
            childFragmentManager,
            ReminderBottomSheetDialog::class.java.name
        )
        // Clears an empty state left by an earlier error so it does not show behind the sheet.
        binding.setEmpty(false)
    }

    private fun onDialogResult(value: Boolean) {
        if (value) {
            viewModel.loadReminderDetail()
        } else {
            // A declined sheet closes this screen through the router.
            rxRouter.exit()
        }
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.GONE
    }

    fun showContent() {
        binding.progressBar.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE
    }

    /**
     * The message argument is ignored, and only the empty flag is set.
     */
    fun showEmptyState(info: String?) {
        binding.setEmpty(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_meds_reminder_select_medication,
                container,
                false
            )!!

        setupRecyclerView()
        return binding.getRoot()
    }

    override fun onDetach() {
        viewModel.reminderDetailState.observe(this, medicationsObserver)
        viewModel.reminderDetailState.removeObserver(medicationsObserver)
        viewModel.reminderConsentState.removeObserver(selectionObserver)
        viewModel.setReminderDetailState(MutableLiveData())
        super.onDetach()
    }

    override fun onStart() {
        super.onStart()
        // Consent is checked on every start, so returning to the screen runs the consent flow
        // again.
        viewModel.loadReminderConsent()
    }
}
