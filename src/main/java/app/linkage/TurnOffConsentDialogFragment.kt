package app.linkage

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.payment.BaseDialogFragment
import app.ui.ActionCallback
import databinding.TurnOffConsentDialogBinding
import uk.co.patient.rennevo.R

/**
 * Confirmation dialog whose buttons report through the supplied callbacks.
 */
class TurnOffConsentDialogFragment(
    private val args: TurnOffDialogArgument
) :
    BaseDialogFragment() {

    lateinit var binding: TurnOffConsentDialogBinding

    data class TurnOffDialogArgument(
        val description: SpannableString,
        val ctaPositiveCallBack: ActionCallback,
        val ctaNegativeCallBack: ActionCallback
    )

    @SuppressLint("ResourceType")
    private fun setupViews() {
        binding.descriptionText.text = args.description
        /**
         * Needed so clickable spans in the description respond to taps.
         */
        binding.descriptionText.movementMethod = LinkMovementMethod.getInstance()
        binding.dismissButton.setOnClickListener { onDismissClicked(it) }
        binding.closeButton.setOnClickListener { onCloseClicked(it) }
        binding.confirmButton.setOnClickListener { onConfirmClicked(it) }
    }

    /**
     * Dismiss and close both run the negative callback. Every button runs its callback before the
     * dialog is dismissed.
     */
    private fun onDismissClicked(view: View) {
        args.ctaNegativeCallBack.call()
        dismissDialog()
    }

    private fun onCloseClicked(view: View) {
        args.ctaNegativeCallBack.call()
        dismissDialog()
    }

    private fun onConfirmClicked(view: View) {
        args.ctaPositiveCallBack.call()
        dismissDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_turn_off_consent_dialog, container, false)
        // Not cancelable, so leaving the dialog goes through one of the three buttons.
        setDialogCancelable(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
}
