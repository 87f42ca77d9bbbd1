/*
 * Shows a bottom sheet that can only be closed through its own controls. The primary button and
 * the icon image both call dismissSheet, and the sheet is made non-cancelable once its view is
 * inflated.
 */
package app.triage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.DialogBinding
import app.payment.ErrorBottomSheetFragment
import uk.co.patient.rennevo.R

class EmergencyContactFragment : ErrorBottomSheetFragment() {

    companion object {
        fun newInstance(): EmergencyContactFragment = EmergencyContactFragment()
    }

    private lateinit var binding: DialogBinding

    private fun setupClickListeners() {
        binding.primaryButton.setOnClickListener {
            dismissSheet()
        }

        binding.iconImage.setOnClickListener {
            dismissSheet()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_emergency_contact, container, false)

        setupClickListeners()
        // Turning off cancel means back presses and outside taps leave the sheet open, so the two
        // click listeners are the only ways out.
        setCancelable(false)

        return binding.root
    }
}
