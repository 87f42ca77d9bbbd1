/*
 * Shows a bottom sheet with three tappable texts. Two of them dismiss the sheet and then report to
 * an AddressDialogListener, while the cancel text only dismisses it. setDialogListener must be
 * called before either reporting text is tapped, because the lateinit listener field otherwise
 * throws when it is read.
 */
package app.appointment.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.BottomSheetAddressBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AddressBottomSheet : BottomSheetDialogFragment() {

  interface AddressDialogListener {
    fun onAddressSelected()
    fun onAddressConfirmed()
  }

  private lateinit var binding: BottomSheetAddressBinding
  private lateinit var addressDialogListener: AddressDialogListener
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = BottomSheetAddressBinding.inflate(LayoutInflater.from(context))
    binding.openMapsText.setOnClickListener(this::onSaveClick)
    binding.copyAddressText.setOnClickListener(this::onConfirmClick)
    binding.cancelText.setOnClickListener(this::onCloseClick)

    return binding.root
  }

  fun setDialogListener(addressDialogListener: AddressDialogListener) {
    this.addressDialogListener = addressDialogListener
  }

  /**
   * Bound to openMapsText. dismiss runs before onAddressSelected, so the listener is called once
   * the sheet has been asked to close.
   */
  private fun onSaveClick(v:View) {
    dismiss()
    addressDialogListener.onAddressSelected()
  }

  private fun onConfirmClick(v: View) {
    dismiss()
    addressDialogListener.onAddressConfirmed()
  }

  private fun onCloseClick(v: View) {
    dismiss()
  }

  companion object {
  }
}
