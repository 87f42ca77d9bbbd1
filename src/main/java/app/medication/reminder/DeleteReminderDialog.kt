/*
 * Shows a confirmation dialog for deleting a medication's reminder and reports the user's answer
 * through a Boolean callback. newInstance stores the medication name in the fragment arguments.
 * onCreateView inflates and binds the layout, then setupViews builds the header text and wires the
 * two buttons. Cancel passes false and confirm passes true, and both dismiss the dialog.
 * setCallback must be called before a tap, or the answer is dropped.
 */
package app.medication.reminder

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.SummaryDetailsBinding2
import app.payment.BaseDialogFragment
import app.ui3.SpanUtils
import ui.adapters.ValueConsumer
import uk.co.patient.rennevo.R

class DeleteReminderDialog : BaseDialogFragment() {

    companion object Factory {
        fun newInstance(medicationName: String): DeleteReminderDialog =
            DeleteReminderDialog().apply {
                arguments = Bundle().apply {
                    putString("KEY_MEDICATION_NAME", medicationName)
                }
            }
    }

    /**
     * Held only in a field, not in the arguments, so a dialog recreated by the system has no
     * callback until setCallback is called again.
     */
    private var valueCallback: ValueConsumer<Boolean>? = null

    fun setCallback(valueCallback: ValueConsumer<Boolean>) {
        this.valueCallback = valueCallback
    }

    /**
     * Falls back to an empty string when the dialog was created without newInstance.
     */
    private val medicationName: String
        get() = arguments?.getString("KEY_MEDICATION_NAME") ?: ""

    private lateinit var binding: SummaryDetailsBinding2

    private fun setupViews() {
        val fullText = String.format(
            getString(R.string.txt_delete_reminder_dialog_description),
            medicationName
        )
        val spannable = SpannableString(fullText)
        // Bolds the notification label and then the medication name inside the formatted header,
        // so both must appear in the resource text for the spans to apply.
        SpanUtils.applyBoldSpan(
            spannable,
            fullText,
            getString(R.string.txt_meds_reminder_notification)
        )
        SpanUtils.applyBoldSpan(spannable, fullText, medicationName)
        binding.headerText.text = spannable

        binding.secondText.setOnClickListener { v -> onCancelClicked(v) }
        binding.thirdText.setOnClickListener { v -> onConfirmClicked(v) }
    }

    private fun onCancelClicked(view: View) {
        valueCallback?.accept(false)
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        valueCallback?.accept(true)
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_delete_reminder, container, false)
        // bind returns null when the layout is not a data-binding layout, and the !! turns that
        // into a crash here.
        binding = DataBindingUtil.bind(view)!!
        setupViews()

        return view
    }
}
