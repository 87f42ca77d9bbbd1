/*
 * Screen that asks the user to turn on biometric login, using an AccountDetailsPresenter scoped to
 * the host activity. onStart subscribes to the first-name and biometric-enabled LiveData, requests
 * the name and wires both buttons. The enable button shows progress and asks the presenter to
 * enable biometrics, and enableObserver then goes to the success screen or back to INIT_SCREEN.
 * router is lateinit and is used by both click handlers and the observer, so it must be assigned
 * before onStart.
 */
package app.ui2

import accountdetails.AccountDetailsPresenter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics2.AnalyticsTracker
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.databinding.ProgressButtonBinding
import app.payment.SnackbarFragment
import app.ui3.SnackbarHelper
import app.util.ScreenTracker
import app.widget.WidgetPrefs
import uk.co.patient.rennevo.R

class BiometricEnableFragment : SnackbarFragment() {
  lateinit var binding: ProgressButtonBinding
  private lateinit var initViewModel: AccountDetailsPresenter
  lateinit var router: ScreenTracker

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val v = inflater.inflate(
      R.layout.fragment_enable_biometric, container,
      false
    )
    val bound: ViewDataBinding? = DataBindingUtil.bind(v)
    // The cast requires the inflated layout's generated binding to be a ProgressButtonBinding.
    binding = bound!! as ProgressButtonBinding
    return v
  }

  override fun onStart() {
    super.onStart()
    getInitViewModel()
      .userFirstNameState
      .observe(viewLifecycleOwner, userNameObserver)
    getInitViewModel().loadUserFirstName()
    getInitViewModel()
      .getBiometricEnabled()
      .observe(viewLifecycleOwner, enableObserver)
    binding.btnRemindLater.setOnClickListener { v: View? ->
      AnalyticsTracker.trackEvent(
        AnalyticsTracker.EventCategory.BIOMETRIC_PROMPT,
        AnalyticsTracker.EventName.REMIND_ME_LATER
      )
      router.backTo("INIT_SCREEN")
    }
    binding.buttonCta.setOnClickListener { v: View? ->
      showProgress()
      AnalyticsTracker.trackEvent(
        AnalyticsTracker.EventCategory.BIOMETRIC_PROMPT,
        AnalyticsTracker.EventName.ENABLED_BIOMETRICS
      )
      getInitViewModel().setBiometricLogin(true)
    }
  }

  override fun showProgress() {
    binding.progressBar.setVisibility(View.VISIBLE)
  }

  override fun hideProgress() {
    binding.progressBar.setVisibility(View.GONE)
  }

  override fun onError(message: String?) {
    SnackbarHelper.showError(this.view, getString(R.string.error_api_failure)).show()
  }

  private val enableObserver =
    Observer<Boolean?> { fragmentToShow ->
      hideProgress()
      // True means biometrics are now enabled, so a widget refresh is sent before moving on. False
      // shows the generic API-failure snackbar, whatever message is passed, and then returns to
      // INIT_SCREEN.
      if (fragmentToShow!!) {
        WidgetPrefs.sendWidgetRefresh(getContext())
        router.navigateTo("ENABLE_BIOMETRIC_SUCCESS_SCREEN")
      } else {
        onError("")
        router.navigateTo("INIT_SCREEN")
      }
    }

  private val userNameObserver =
    Observer<String?> { userName ->
      binding.tvUsername.setVisibility(View.VISIBLE)
      // An empty name falls back to the plain greeting instead of greeting a blank name.
      if (userName!!.length > 0) {
        binding.tvUsername.setText(getString(R.string.hello_userName, userName))
      } else {
        binding.tvUsername.setText(getString(R.string.hello))
      }
    }

  private fun getInitViewModel(): AccountDetailsPresenter {
    // The presenter is fetched on first use and kept for this fragment, and its activity scope
    // lets other fragments of the same activity share it.
    if (!::initViewModel.isInitialized) {
      initViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
        .get(AccountDetailsPresenter::class.java)
    }
    return initViewModel
  }

  companion object {
    fun create(): BiometricEnableFragment {
      return BiometricEnableFragment()
    }
  }
}
