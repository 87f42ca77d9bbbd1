/*
 * Confirmation screen for enabled biometric login. Its primary button sends the user to
 * INIT_SCREEN through router, which must be set before onStart. The screen has no loading or error
 * state, so the progress and error hooks do nothing.
 */
package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import app.databinding.ButtonsTextBinding
import app.payment.SnackbarFragment
import app.util.ScreenTracker
import uk.co.patient.rennevo.R

class BiometricSuccessFragment : SnackbarFragment() {
  lateinit var binding: ButtonsTextBinding
  lateinit var router: ScreenTracker

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val v = inflater.inflate(
      R.layout.fragment_enable_biometric_success, container,
      false
    )
    val bound: ViewDataBinding? = DataBindingUtil.bind(v)
    // The cast requires the inflated layout's generated binding to be a ButtonsTextBinding.
    binding = bound!! as ButtonsTextBinding
    return v
  }

  override fun onStart() {
    super.onStart()
    binding.primaryButton.setOnClickListener { v: View? -> router.navigateTo("INIT_SCREEN") }
  }

  override fun showProgress() {}
  override fun hideProgress() {}
  override fun onError(message: String?) {}

  companion object {
    fun create(): BiometricSuccessFragment {
      return BiometricSuccessFragment()
    }
  }
}
