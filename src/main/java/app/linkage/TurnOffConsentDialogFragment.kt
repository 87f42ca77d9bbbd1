/*
 * Shows a non-cancellable dialog whose description may contain tappable links, with a confirm
 * button, a dismiss button and a close icon. The caller supplies the text and two callbacks
 * through the secondary constructor. Each control runs one callback and then closes the dialog.
 * The confirm button runs the positive callback, and the dismiss button and the close icon run the
 * negative one.
 */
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
import app.databinding.ButtonBarBinding2
import uk.co.patient.rennevo.R

class TurnOffConsentDialogFragment() :
    BaseDialogFragment() {

    // The system rebuilds a shown dialog after a rotation or a restored process through the
    // no-argument constructor; the arguments hold callbacks that cannot be saved, so that dialog
    // comes back without them and closes (onViewCreated).
    private lateinit var args: TurnOffDialogArgument

    constructor(args: TurnOffDialogArgument) : this() {
        this.args = args
    }

    lateinit var binding: ButtonBarBinding2

    /**
     * Holds the text shown and the actions for the two outcomes.
     */
    data class TurnOffDialogArgument(
        val description: SpannableString,
        val ctaPositiveCallBack: ActionCallback,
        val ctaNegativeCallBack: ActionCallback
    )

    @SuppressLint("ResourceType")
    private fun setupViews() {
        binding.primaryLabel.text = args.description
        /**
         * LinkMovementMethod makes the link spans in the description respond to taps.
         */
        binding.primaryLabel.movementMethod = LinkMovementMethod.getInstance()
        binding.leftButton.setOnClickListener { onDismissClicked(it) }
        binding.iconView.setOnClickListener { onCloseClicked(it) }
        binding.rightButton.setOnClickListener { onConfirmClicked(it) }
    }

    private fun onDismissClicked(view: View) {
        args.ctaNegativeCallBack.call()
        dismiss()
    }

    private fun onCloseClicked(view: View) {
        args.ctaNegativeCallBack.call()
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        args.ctaPositiveCallBack.call()
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_turn_off_consent_dialog, container, false)
        // With this set, back presses and outside touches do not close the dialog, so it closes
        // only through one of the three controls, each of which first runs a callback.
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dismiss() returns Unit, so returning its result ends onViewCreated before setupViews
        // reads args.
        if (!::args.isInitialized) return dismiss()
        setupViews()
    }
}
