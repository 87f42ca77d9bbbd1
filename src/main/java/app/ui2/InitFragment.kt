package app.ui2

import accountdetails.AccountDetailsPresenter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.articles.isNotNullOrEmpty
import app.common.Pair2
import app.databinding.DotLoaderBinding2
import app.imagerow.SlotSummary
import app.payment.SnackbarFragment
import app.resource.Resource
import app.resource.ResourceState
import app.schedule.dialog.BaseView.ErrorModel
import app.storage.clearPreferences
import app.util.AndroidUtils
import app.util.ScreenTracker
import javax.inject.Inject
import uk.co.patient.rennevo.R

/**
 * Startup screen that drives the activity-scoped presenter and routes the user based on the state
 * of each result it observes. Results in states other than Error are ignored.
 */
class InitFragment : SnackbarFragment() {


    /**
     * Router used to navigate between screens.
     */
    @Inject
    lateinit var router: ScreenTracker
    private lateinit var binding: DotLoaderBinding2


    /**
     * Lazily obtains the activity-scoped `AccountDetailsPresenter`.
     *
     * @return The `AccountDetailsPresenter` instance.
     */
    private val initViewModel by lazy {
        // Scoped to the activity, so this instance is shared with other fragments in the same
        // activity and outlives this fragment's view.
        ViewModelProvider(
            requireActivity(), viewModelFactory
        ).get(AccountDetailsPresenter::class.java)
    }

    /**
     * Observer for the user name live data.
     *
     * @param arg A `Resource<Pair2<String?, String?>>` object representing user data.
     */
    private val userNameLiveData = Observer<Resource<Pair2<String?, String?>>> { arg ->
        handleUserNameResult(arg)
    }

    /**
     * Observer for the onBoarding live data.
     *
     * @param arg A resource object containing the onboarding information.
     */
    private val onBoardingLiveData = Observer<Resource<Pair2<Boolean, Boolean>>> { arg ->
        handleOnBoardingResult(arg)
    }

    /**
     * Observer for the progress status.
     *
     * @param isLoading The progress status (`true` if in progress, `false` otherwise).
     */
    private val progressLiveData = Observer<Boolean> { isLoading ->
        setLoadingVisibility(isLoading)
    }

    /**
     * Observer for the services load state.
     * The `Observer` is of type `Resource<String>`.
     */
    private val errorLiveData = Observer<Resource<String>> { arg ->
        handleStatusUpdate(arg)
    }

    /**
     * Observer for the verify email result.
     *
     * This variable is of type Observer<Resource<SlotSummary>> and is used to handle verify email results.
     */
    private val verifyEmailLiveData = Observer<Resource<SlotSummary>> { arg ->
        handleVerifyEmailResult(arg)
    }

    /**
     * Handles the result of a status update.
     *
     * @param {Resource<String>} arg - The resource containing the status update information.
     */
    private fun handleStatusUpdate(arg: Resource<String>?) {
        // A failure swaps to the retry layout, and offline also opens the retry screen. A success
        // carries the patient id, not a link, so it is not launched.
        if (arg?.state == ResourceState.Error) {
            showError(getString(R.string.error_action_try_again))
            navigateToRetryIfOffline()
        }
    }

    /**
     * Navigate to the retry screen if offline.
     *
     * This function checks whether the device is connected to the network. If not, it navigates to the retry screen.
     */
    private fun navigateToRetryIfOffline() {
        // Only the Error states check connectivity, so going offline after loading finishes does
        // not reach the retry screen from here.
        if (!AndroidUtils.isNetworkConnected(context)) {
            router.navigateTo("CLIENT_SETTINGS_RETRY_SCREEN")
        }
    }

    /**
     * Handles the result of verifying an email.
     *
     * @param slotSummary A Resource containing the slot summary after verifying the email.
     */
    private fun handleVerifyEmailResult(slotSummary: Resource<SlotSummary>?) {
        // Preferences are cleared on every emission, before the state check, and the assertion
        // throws if the fragment has no context.
        context!!.clearPreferences()
        if (slotSummary?.state == ResourceState.Success) {
            // Null data counts as not booked and goes to the session screen.
            if (slotSummary.data?.available == true) {
                router.navigateTo("MFA_PROMPT", slotSummary.data?.appointment)
            } else if (slotSummary.data?.booked == true) {
                router.navigateTo("VERIFY_EMAIL_WARNING_SCREEN")
            } else {
                router.navigateTo("USER_SESSION_SCREEN")
            }
        }
    }

    /**
     * Handles the click of the retry button.
     * Shows the root layout, hides the content layout and initializes the view model.
     *
     * @param view The view clicked.
     */
    private fun onRetryClick(view: View) {
        // Restores the loading layout before re-running init, undoing what showError did.
        binding.rootLayout.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.GONE
        initViewModel.init()
    }

    /**
     * Sets the visibility of the loading view.
     *
     * @param isVisible True if the loading view should be visible, false otherwise.
     */
    private fun setLoadingVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.loaderView.visibility = View.VISIBLE
        } else {
            binding.loaderView.visibility = View.GONE
        }
    }

    /**
     * Creates a new instance of the InitFragment.
     *
     * @return The newly created InitFragment.
     */
    companion object {
        @JvmStatic
        fun newInstance(): Fragment {
            return InitFragment()
        }
    }

    /**
     * Handles the result of a user name.
     *
     * @param {Resource<Pair2<String?, String?>>} arg - The result containing the user name
     */
    private fun handleUserNameResult(arg: Resource<Pair2<String?, String?>>?) {
        if (arg?.state == ResourceState.Success) {
            // Plain let also runs when data is null. A null or empty first value then falls back
            // to the generic welcome title.
            arg.data.let {
                if (it?.first.isNotNullOrEmpty()) {
                    binding.titleView.text = getString(R.string.text_init_welcome_back)
                    binding.statusText.text =
                        getString(R.string.text_init_last_sign_in, it?.first, it?.second)
                    binding.statusText.visibility = View.VISIBLE
                } else {
                    binding.titleView.text = getString(R.string.text_init_welcome_pa)
                }
            }

        } else if (arg?.state == ResourceState.Error) {
            navigateToRetryIfOffline()
        }
    }

    /**
     * Handles the result of the onboarding process.
     *
     * @param status The result of the onboarding process.
     */
    private fun handleOnBoardingResult(status: Resource<Pair2<Boolean, Boolean>>?) {
        if (status?.state == ResourceState.Success) {
            // The second flag takes priority. The first flag is only passed along to onboarding,
            // with null treated as false.
            if (status.data?.second == true)
                router.navigateTo("LINK_TO_GP_SCREEN")
            else
                router.navigateTo("ON_BOARDING_SCREEN", status.data?.first == true)
        }
    }

    /**
     * Shows an error with the given error message.
     *
     * @param {String} errorMsg - The error message.
     */
    override fun showError(errorMsg: String) {
        // The message is not shown. This only swaps to the layout holding the retry button.
        binding.contentLayout.visibility = View.VISIBLE
        binding.rootLayout.visibility = View.GONE
    }

    /**
     * This function is called when an error model is triggered.
     *
     * @param errorModel The ErrorModel object representing the error.
     */
    override fun showErrorState(errorModel: ErrorModel) {
        super.showErrorState(errorModel)
        // An empty message is enough because showError ignores its argument.
        showError("")
    }

    /**
     * Creates and returns the view for the InitFragment.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param container The parent view to which the inflated view will be attached.
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state.
     * @return The inflated view for the InitFragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_init, container, false)
        binding = DataBindingUtil.bind(view)!!

        return view
    }

    /**
     * Called when the fragment is started.
     * Initializes the view model.
     */
    override fun onStart() {
        super.onStart()

        // Runs on every start, so coming back to this screen reloads everything and re-triggers
        // the observers.
        initViewModel.init()
    }


    /**
     * Called immediately after the fragment's view is created.
     *
     * @param {View} view - The view created by the fragment's onCreateView() method.
     * @param {Bundle?} savedInstanceState - The fragment's saved instance state, if any.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Default title shown until a user name result replaces it.
        binding.titleView.text = getString(R.string.text_init_welcome_pa)

        binding.actionButton.setOnClickListener {
            onRetryClick(it)
        }

        // Tied to the view lifecycle so the observers are removed when the view is destroyed and
        // are not stacked when it is recreated.
        initViewModel.getServicesLoadState().observe(viewLifecycleOwner, errorLiveData)
        initViewModel.accountServicesState.observe(viewLifecycleOwner, userNameLiveData)
        initViewModel.loadingState.observe(viewLifecycleOwner, progressLiveData)
        initViewModel.getOnBoardingStatus().observe(viewLifecycleOwner, onBoardingLiveData)
        initViewModel.getAccountDetails().observe(viewLifecycleOwner, verifyEmailLiveData)
    }

    /**
     * Shows the loading state.
     *
     * This function sets the visibility of the loader view to visible, indicating loading state.
     */
    override fun showLoading() {
        binding.loaderView.visibility = View.VISIBLE
    }

    /**
     * Hides the loading view in the UI.
     *
     * This function hides the loader view by setting its visibility to GONE.
     *
     */
    override fun hideLoading() {
        binding.loaderView.visibility = View.GONE
    }
}
