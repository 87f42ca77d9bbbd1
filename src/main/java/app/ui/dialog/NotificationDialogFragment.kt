/*
 * A bottom sheet that asks the user to turn notifications on, with parts of its description given
 * a span, and reports through a Boolean callback. The close icon reports false and the action
 * button reports true, and each then dismisses. The callback is a lateinit field that setCallback
 * must fill before the sheet is shown, because onCreateView dismisses a sheet without one.
 */
package app.ui.dialog

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.CardHeaderBinding
import app.payment.ErrorBottomSheetFragment
import app.ui3.SpanUtils
import ui.adapters.ValueConsumer
import uk.co.patient.rennevo.R

class NotificationDialogFragment : ErrorBottomSheetFragment() {

    lateinit var valueCallback: ValueConsumer<Boolean>
    lateinit var binding: CardHeaderBinding

    /**
     * Must be called before the sheet is shown. A sheet the system rebuilds after a rotation or a
     * restored process has none, since it cannot be saved, and closes (onCreateView).
     */
    fun setCallback(valueCallback: ValueConsumer<Boolean>) {
        this.valueCallback = valueCallback
    }

    /**
     * Passes the full text and each of two phrases from resources to SpanUtils.applyBoldSpan. Both
     * calls mark the same SpannableString before it is set on the title.
     */
    private fun setupDescriptionText() {
        val textString = getString(R.string.notification_dialog_description_2)
        val spannableString = SpannableString(textString)
        val boldText1 = getString(R.string.tap_turn_on_notification)
        val boldText2 = getString(R.string.allow)



        SpanUtils.applyBoldSpan(spannableString, textString, boldText1)
        SpanUtils.applyBoldSpan(spannableString, textString, boldText2)


        // Update the TextView with the modified SpannableString
        binding.titleText.text = spannableString
    }

    companion object Factory {
        @JvmStatic
        fun newInstance() = NotificationDialogFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification_dialog_bottom_sheet, container, false)
        setupDescriptionText()
        if (!::valueCallback.isInitialized) dismiss()
        return binding.root;
    }

    override fun onStart() {

        super.onStart()

        // Both handlers read valueCallback, which throws if it was never set.
        binding.closeIcon.setOnClickListener {
            valueCallback.accept(false)
            dismiss()
        }

        binding.actionButton.setOnClickListener {
            valueCallback.accept(true)
            dismiss()
        }

    }
}
