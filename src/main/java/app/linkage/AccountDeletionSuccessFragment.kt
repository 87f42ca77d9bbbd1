/*
 * Shows the account-deletion result screen and reacts to an activity-scoped IamLinkViewModel. On
 * start it asks the model to load the display name, attaches two observers and only then starts
 * polling, so every value the polling produces reaches a listener. Any loadingState value swaps
 * the containers to the success layout. Any resultState value routes to "SIGN_IN_SCREEN". The two
 * taps either call linkIamAccount or open a web view titled with the model's display name.
 */
package app.linkage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.appointments.IamLinkViewModel
import app.databinding.ProgressLoaderBinding
import app.navigation.args.WebViewArguments
import app.payment.SnackbarFragment
import app.resource.Resource
import app.util.ScreenTracker
import javax.inject.Inject
import uk.co.patient.rennevo.R

class AccountDeletionSuccessFragment : SnackbarFragment() {

    @Inject
    lateinit var mRouter: ScreenTracker

    private lateinit var binding: ProgressLoaderBinding

    private lateinit var accountDeletionViewModel: IamLinkViewModel

    companion object {
        fun create(): AccountDeletionSuccessFragment {
            return AccountDeletionSuccessFragment()
        }
    }

    /**
     * The observers are single instances, so a repeated onStart re-registers nothing new: LiveData
     * ignores an observer already attached with the same owner.
     */
    private val deletionStatusObserver = Observer<Boolean> { status: Boolean ->
        onDeletionStatusChanged(status)
    }

    private val signInRedirectObserver = Observer<Resource<Boolean>> { resource ->
        onSignInRedirect(resource)
    }

    /**
     * Lazily fetched and scoped to the activity, so fragments in that activity share one instance.
     * It needs an attached activity and the inherited viewModelFactory.
     */
    private fun getAccountDeletionViewModel(): IamLinkViewModel {
        if (!::accountDeletionViewModel.isInitialized) {
            accountDeletionViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
                IamLinkViewModel::class.java
            )
        }
        return accountDeletionViewModel
    }

    /**
     * The inherited loading and error hooks do nothing here. The visible state changes only
     * through showSuccessState.
     */
    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showError(error: String) {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<ProgressLoaderBinding>(inflater, R.layout.fragment_account_deletion_success, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        getAccountDeletionViewModel().loadDisplayName()
        // Owned by the fragment rather than its view, so these observers stay registered until the
        // fragment is destroyed. They receive values only while it is started.
        getAccountDeletionViewModel().loadingState.observe(this, deletionStatusObserver)

        getAccountDeletionViewModel().resultState.observe(this, signInRedirectObserver)

        getAccountDeletionViewModel().startPolling()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.actionButton.setOnClickListener(::onDeleteClicked)
        binding.titleText.setOnClickListener(::onContactClicked)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onDeleteClicked(view: View) {
        getAccountDeletionViewModel().linkIamAccount()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onContactClicked(view: View) {
        // activity!! throws if the fragment is detached when the tap arrives.
        navigator.openUrlInSameTask(
            activity!!,
            WebViewArguments(getAccountDeletionViewModel().displayName, "")
        )
    }

    /**
     * The resource's status and data are not read. Every emission navigates.
     */
    private fun onSignInRedirect(resource: Resource<Boolean>) {
        mRouter.navigateTo("SIGN_IN_SCREEN")
    }

    /**
     * The Boolean is not read, so even a false value shows the success containers.
     */
    private fun onDeletionStatusChanged(deletionStatus: Boolean) {
        showSuccessState()
    }

    private fun showSuccessState() {
        binding.rootContainer.visibility = View.GONE
        binding.contentContainer.visibility = View.VISIBLE
    }

}
