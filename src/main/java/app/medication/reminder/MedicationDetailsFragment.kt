/*
 * Shows a scrolling medication details form bound to the reminder settings held by the
 * activity-scoped ReminderViewModel. On confirm it logs an analytics event and navigates to the
 * reminder setup screen. The form is reset once per fragment instance when the view is first
 * built. The binding is given the settings object again in onStart, so values entered here are
 * what the next screen, sharing the same view model, reads.
 */
package app.medication.reminder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import analytics2.AnalyticsTracker
import app.payment.SnackbarFragment
import app.databinding.ScrollFormBinding
import app.util.ScreenTracker
import app.di.ReminderViewModel

import java.util.HashMap
import javax.inject.Inject

import uk.co.patient.rennevo.R

class MedicationDetailsFragment : SnackbarFragment() {

    @Inject
    lateinit var rxRouter : ScreenTracker

    private lateinit var binding: ScrollFormBinding

    /**
     * Kept on the fragment rather than the view, so it survives view recreation (for example
     * returning from the back stack) and stops the reset from wiping what the user already
     * entered.
     */
    private var formInitialised = false


    /**
     * Scoped to the activity so other screens in it share the same form state; activity!! throws
     * if this is read before the fragment is attached.
     */
    private val medsRemindersViewModel: ReminderViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(activity!!, viewModelFactory)
            .get(ReminderViewModel::class.java)
    }

    companion object {
        fun newInstance(): Fragment {
            return MedicationDetailsFragment()
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val bind = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.fragment_meds_reminder_medication_details, container, false
        )
        // The cast needs the inflated layout's generated binding to be ScrollFormBinding,
        // otherwise it throws ClassCastException.
        binding = bind as ScrollFormBinding

        setupViews()
        return binding.root

    }

    private fun setupViews() {
        binding.confirmButton.setOnClickListener {
            onSetupClicked(it)
        }

        // Runs on the first view creation only, so a previous entry is cleared and the reminder
        // starts as non-recurring.
        if (!formInitialised) {
            medsRemindersViewModel.resetForm()
            medsRemindersViewModel.setRecurring(false)
            formInitialised = true
        }
    }

    /**
     * Loading and error hooks inherited from SnackbarFragment do nothing on this screen.
     */
    override fun showLoading() {

    }

    override fun showError(message: String) {
    }

    override fun onStart() {
        super.onStart()
        // Rebinding on every start makes the view show whatever settings object the view model
        // holds now, including after coming back from another screen.
        binding.setViewModel(medsRemindersViewModel.getReminderSettings())
    }

    override fun hideLoading() {
    }

    private fun onSetupClicked(view: View) {


        // Records the page and the route taken before navigating, in one MEDICATION_REMINDERS
        // event.
        val params = HashMap<AnalyticsTracker.EventParameter, String>()
        params.put(AnalyticsTracker.EventParameter.PAGE_NAME, AnalyticsTracker.ScreenName.MEDICATION_DETAILS.getValue())
        params.put(AnalyticsTracker.EventParameter.ROUTE, AnalyticsTracker.ScreenName.SET_MEDICATION_REMINDER.getValue())
        AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.MEDICATION_REMINDERS, AnalyticsTracker.EventName.MEDICATION_REMINDERS, params )

        rxRouter.navigate("MEDS_REMINDER_SETUP")
    }
}
