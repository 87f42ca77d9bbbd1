/*
 * Shows triage question pages in a RecyclerView and links them to PaymentMethodsPresenter, whose
 * view callbacks this fragment implements. onCreateView builds the list, attaches this view and
 * asks the presenter to load. Results come back through showPaymentMethods,
 * showPaymentMethodsEmpty, hideProgress and setAddButtonEnabled, which update the list or route
 * through ScreenTracker. The adapter callback and onRetry both send question data back to
 * presenter.showPaymentMethods, with false from the adapter and true from retry. The presenter is
 * detached in onStop and attached again in onStart.
 */
package app.triage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.articles.RxBus
import app.databinding.TriagePageBinding
import app.form.model.QuestionModel
import app.payment.SnackbarFragment
import app.presentation.PaymentMethodsPresenter
import app.presentation.PaymentMethodsView
import app.triage6.TriagePagesAdapter
import app.util.AndroidUtils
import app.util.RetryListener
import app.util.ScreenTracker
import javax.inject.Inject

public class TriageFieldsFragment : SnackbarFragment(), PaymentMethodsView, RetryListener {
	@Inject
	public lateinit var presenter: PaymentMethodsPresenter

	@Inject
	public lateinit var router5: ScreenTracker

	@Inject
	public lateinit var fieldHelper: RxBus
	public lateinit var binding: TriagePageBinding
	private lateinit var focusableView: View
	private lateinit var recyclerView: RecyclerView
	private lateinit var triageFieldsAdapter: TriagePagesAdapter

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TriagePageBinding.inflate(LayoutInflater.from(context), container, false)
        setupRecyclerView()
        // Attaching comes before loadPaymentMethods so the results have a view to be delivered to.
        presenter.attach(this)
        presenter.loadPaymentMethods()
        return binding.root
    }

    public fun setupRecyclerView() {
        focusableView = binding.focusableView
        recyclerView = binding.pageList
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Each adapter callback forwards one QuestionModel with false, while onRetry sends every
        // page with true.
        triageFieldsAdapter = TriagePagesAdapter(activity) { questionModel ->
			presenter.showPaymentMethods(questionModel, false)
		}
        recyclerView.adapter = triageFieldsAdapter
    }

    public override fun onStart() {
        super.onStart()
        // Attaching again on each start restores the view that onStop detached.
        presenter.attach(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun onRetry() {
        // The keyboard is hidden before all pages collected from the adapter are resubmitted.
        AndroidUtils.hideKeyboard(recyclerView.context, recyclerView)
        presenter.showPaymentMethods(triageFieldsAdapter.collectPages(), true)
    }

    override fun showError(message: String) {

    }

    /**
     * Enabled calls onSelectClicked and disabled calls onAddClicked, so both values trigger a
     * presenter action.
     */
    override fun setAddButtonEnabled(enabled: Boolean) {
        if (enabled) {
            presenter.onSelectClicked()
        } else {
            presenter.onAddClicked()
        }
    }

    override fun showPaymentMethodsEmpty() {
        // An empty result moves to the summary screen by its route name.
        router5.navigate("TRIAGE_SUMMARY_SCREEN")
    }

    override fun hideProgress() {
        router5.goBack()
    }

    override fun showPaymentMethods(data: MutableList<QuestionModel>) {
        focusableView.requestFocus()
        // The list passed in is changed in place. It grows by one QuestionModel with id 10 on
        // every call before the adapter receives it.
        data += QuestionModel(id = 10)
        triageFieldsAdapter.setPages(data)
        // Returns the list to its top after the pages are replaced.
        recyclerView.scrollToPosition(0)
    }

    public companion object FACTORY {
        public fun newInstance(): Fragment {
            return TriageFieldsFragment()
        }
    }
}
