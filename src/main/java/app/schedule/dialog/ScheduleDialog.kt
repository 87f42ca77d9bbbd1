/*
 * Shows a non-cancellable dialog that lists styled text items through data binding and is closed
 * by either of two clickable views. Items must be given to setItems before the view is created,
 * because onViewCreated copies them into the binding only once. Scrolling toggles a divider and a
 * separator to show whether the list is at its top, its bottom or in between.
 */
package app.schedule.dialog

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import app.databinding.ItemsBinding
import app.payment.ErrorBottomSheetFragment
import uk.co.patient.rennevo.R

class ScheduleDialog: ErrorBottomSheetFragment() {
    private var items: List<SpannableString> = ArrayList()
    lateinit var binding: ItemsBinding

    /**
     * Only stores the list, so calls made after onViewCreated leave the shown items unchanged.
     */
    fun setItems(items: List<SpannableString>) {
        this.items = items
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_schedule, container, false)
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // This calls the binding's setter, and the qualifier passes the fragment's own list.
            setItems(this@ScheduleDialog.items)
            executePendingBindings()

            button.setOnClickListener(::onCloseButtonClick)
            imageView.setOnClickListener(::onDismissButtonClick)

            scrollView.setOnScrollChangeListener(::onScrollChanged)
        }
    }

    private fun onCloseButtonClick(view: View) {
        dialog?.dismiss()
    }

    private fun onDismissButtonClick(view: View) {
        dialog?.dismiss()
    }

    // At the top only the divider shows, at the bottom only the separator, in between both
    private fun onScrollChanged(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // The top case is checked first, so it wins when the bottom offset is also 0. The bottom
        // case needs the exact offset, for example a child of 1500 minus a view of 600 gives 900.
        when (scrollY) {
            0 -> {
                binding.divider.isVisible = true
                binding.separator.isGone = true
            }
            (v?.getChildAt(0)?.measuredHeight ?: 0) - (v?.measuredHeight ?: 0) -> {
                binding.divider.isGone = true
                binding.separator.isVisible = true
            }
            else -> {
                binding.divider.isVisible = true
                binding.separator.isVisible = true
            }
        }
    }
}
