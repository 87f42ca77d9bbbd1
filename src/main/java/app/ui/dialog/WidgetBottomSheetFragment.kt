/*
 * An informational bottom sheet with a close icon and a submit button. Each button only dismisses
 * the sheet, and no result is passed back to the caller.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ScrollableFormBinding
import app.payment.ErrorBottomSheetFragment
import uk.co.patient.rennevo.R

class WidgetBottomSheetFragment : ErrorBottomSheetFragment() {

    lateinit var binding: ScrollableFormBinding

    companion object Factory {
        @JvmStatic
        fun newInstance() = WidgetBottomSheetFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.widget_bottom_sheet_dialog, container, false)
        return binding.root
    }

    /**
     * The click handlers are attached in onStart, after onCreateView has set binding, and are
     * attached again on every start.
     */
    override fun onStart() {
        super.onStart()

        // onCloseClicked
        binding.mCloseIcon.setOnClickListener {
            dismiss()
        }


        binding.mSubmitButton.setOnClickListener {
            dismiss()
        }

    }
}
