/*
 * Shows a triage summary as a vertical list and forwards the user's actions to a presenter. The
 * presenter pushes grouped contact details in through showGroups, which flattens them into header
 * rows, detail rows and a final send row for the adapter. The adapter's first callback logs an
 * analytics event and completes the form, and its second forwards progress. The presenter is
 * attached in onStart and detached in onStop, so it can only call back into this view while the
 * fragment is started. The loading-state callbacks move navigation through mRouter.
 */
package app.triage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import analytics2.AnalyticsTracker
import analytics2.AnalyticsTracker.EventCategory
import analytics2.AnalyticsTracker.EventName
import analytics2.AnalyticsTracker.EventParameter
import app.databinding.RecordsListBaseBinding
import app.form.model.ContactDetails
import app.form.model.HeaderListItem
import app.form.model.ListItem
import app.form.model.SendFormItem
import app.payment.SnackbarFragment
import app.presentation.GroupedView
import app.presentation.ProgressPresenter
import app.schedule.dialog.BaseView
import app.triage6.TriageSummaryAdapter
import app.ui3.SpacingItemDecoration
import app.util.ScreenTracker
import uk.co.patient.rennevo.R

class TriageSummaryFragment : SnackbarFragment(), GroupedView {

    /**
     * Created in setupRecyclerView during onCreateView, so calling showGroups before the view
     * exists throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: TriageSummaryAdapter

    /**
     * Public and lateinit, so something outside this class must assign it before showLoadingState
     * or hideLoadingState runs.
     */
    lateinit var mRouter: ScreenTracker

    /**
     * Must be assigned before onStart, which attaches and starts it; the adapter lambdas only read
     * it when they fire.
     */
    lateinit var presenter: ProgressPresenter

    private lateinit var binding: RecordsListBaseBinding

    private fun setupRecyclerView() {
        mAdapter = TriageSummaryAdapter(
                {
                    // The two extra keys are read from AnalyticsTracker at click time, not when
                    // the adapter is built, and the event is logged before the presenter
                    // completes.
                    AnalyticsTracker.trackEventWithParams(EventCategory.TRIAGE, EventName.SUBMIT_TRIAGE_FORM, hashMapOf(
                            EventParameter.CARD_NAME to AnalyticsTracker.extraKey,
                            EventParameter.RESOURCE_NAME to AnalyticsTracker.extraKeyTwo))
                    presenter.onComplete()
                },
                {
                    // Passes the adapter's argument to the presenter unchanged.
                    presenter.onProgress(it)
                }
        )

        val itemVerticalSpacing = resources.getDimensionPixelOffset(R.dimen.appointment_card_margin_top)

        // Adds only vertical gaps between rows; the horizontal spacing is 0.
        binding.recordsList.addItemDecoration(SpacingItemDecoration(
                itemVerticalSpacing, 0, SpacingItemDecoration.Orientation.VERTICAL))

        binding.recordsList.layoutManager = LinearLayoutManager(activity)
        binding.recordsList.adapter = mAdapter
    }

    override fun showGroups(summaryModel: LinkedHashMap<String, List<ContactDetails>>) {
        val items: MutableList<ListItem> = mutableListOf()

        // LinkedHashMap keeps insertion order, so groups appear in the presenter's order;
        // {"A":[c1,c2], "":[c3]} becomes [Header A, c1, c2, c3, SendFormItem].
        summaryModel.forEach {
            val headerTitle = it.key
            // A group with an empty key gets no header, so its rows follow straight after the
            // previous group's rows.
            if (headerTitle.isNotEmpty()) {
                items.add(HeaderListItem(headerTitle))
            }

            items.addAll(it.value)
        }

        // The send row is always last, so an empty map still yields a one-item list.
        items.add(SendFormItem())

        mAdapter.setItems(items)
    }

    override fun showLoadingState() {
        // Goes back to the root of the stack first, so the sent screen is opened in its place.
        mRouter.backTo(null)
        mRouter.navigateTo("TRIAGE_FORM_SENT_SCREEN")
    }

    override fun showErrorState(error: BaseView.ErrorModel?) {
        // A null error fails this comparison and falls to the local branch, which only reveals
        // emptyText.
        if (error?.type == BaseView.ErrorType.CONNECTION_ERROR) {
            super.showErrorState(error)
        } else {
            showError("")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = inflater.inflate(
                R.layout.fragment_triage_summary,
                container,
                false)

        // The non-null assertion throws if the inflated layout has no data binding.
        binding = DataBindingUtil.bind(view)!!

        setupRecyclerView()

        return view
    }

    override fun onStart() {
        super.onStart()

        // Attaching before onStart lets the presenter's first calls reach this view.
        presenter.attach(this)
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()

        presenter.detach()
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    override fun showError(message: String?) {
        binding.emptyText.visibility = View.VISIBLE //TODO: display error message
    }

    override fun hideLoadingState() {
        // Leaves the current screen through the router rather than changing any view.
        mRouter.exit()
    }

    companion object Factory {
        fun newInstance() : Fragment {
            // No arguments bundle is set, so the presenter and router must come from outside.
            return TriageSummaryFragment()
        }
    }
}
