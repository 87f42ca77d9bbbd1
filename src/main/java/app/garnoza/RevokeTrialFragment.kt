/*
 * Confirmation dialog for withdrawing from a study: one text dismisses it, the other starts the
 * withdrawal through the activity-scoped PelteNorViewModel. The revoke path registers
 * resultObserver on withdrawState before calling withdrawFromStudy. The outcome then returns
 * through onRevokeResult, which dismisses on success, waits while loading and shows a snackbar on
 * error.
 */
package app.garnoza

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.databinding.ThreeFieldBinding
import app.payment.BaseDialogFragment
import app.research.PelteNorViewModel
import app.resource.Resource
import app.resource.ResourceState
import app.ui3.SnackbarHelper
import uk.co.patient.rennevo.R

class RevokeTrialFragment : BaseDialogFragment()  {

    companion object {
        fun newInstance(): RevokeTrialFragment {
            return RevokeTrialFragment()
        }
    }

    private lateinit var binding: ThreeFieldBinding
    private lateinit var pelteNorViewModel: PelteNorViewModel

    /**
     * If the activity already holds a PelteNorViewModel, that instance is returned whatever
     * factory is passed, so the dialog shares state with the screen that opened it.
     */
    private fun getViewModel(): PelteNorViewModel {
        if (!::pelteNorViewModel.isInitialized) {
            pelteNorViewModel = ViewModelProviders.of(activity!!, defaultViewModelProviderFactory)
                .get(PelteNorViewModel::class.java)
        }
        return pelteNorViewModel
    }

    private fun bindListeners() {
        binding.textTwo.setOnClickListener(::onDismissClicked)
        binding.textThree.setOnClickListener(::onRevokeClicked)
    }

    private fun onDismissClicked(view: View) {
        dismiss()
    }

    /**
     * The observer is attached before the request so its result is delivered. LiveData ignores
     * re-adding the same observer with the same owner on later taps. With no loaded consentStatus,
     * an error is shown and no request is sent.
     */
    private fun onRevokeClicked(view: View) {
        getViewModel().withdrawState.observe(this, resultObserver)
        // A consent status that has not been loaded yet shows an error instead.
        val consentStatus = getViewModel().consentStatus
        if (consentStatus == null) {
            showError(null)
            return
        }
        getViewModel().withdrawFromStudy(consentStatus.id)
    }

    private fun onRevokeResult(result: Resource<Boolean>) {
        when (result.state) {
            ResourceState.Success -> {
                dismiss()
            }
            ResourceState.Loading -> {
            }
            ResourceState.Error -> {
                showError(getString(R.string.error_api_failure))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_revoke_trial_dialog, container, false)
        // Binds the already inflated view; !! throws if the layout has no data binding.
        binding = DataBindingUtil.bind(view)!!
        bindListeners()
        return view
    }

    /**
     * Property initializers run at construction, so this exists before any tap can register it.
     */
    private val resultObserver = Observer<Resource<Boolean>> {
        onRevokeResult(it)
    }

    fun showError(throwable: String?) {
        // A null message falls back to the generic API-failure string.
        SnackbarHelper.showError(view, throwable?:getString(R.string.error_api_failure)).show()
    }
}
