/*
 * Shows a non-cancelable bottom sheet with a string-resource summary, two spannable text blocks
 * with clickable links, an action button and a close icon, all taken from a
 * CustomBottomSheetDialogArgument. onCreateView inflates the data-binding layout. onViewCreated
 * then registers a show listener and fills the views through populateViews, but only when args
 * were passed. When the dialog appears, onSheetShown expands the sheet and installs
 * BottomSheetStateListener. Scrolling toggles the separator and divider views according to whether
 * the content is at the top, at the bottom or in between.
 */
package app.payment

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import app.databinding.SpannableDetailBinding
import app.ui.ActionCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import uk.co.patient.rennevo.R

class CustomBottomSheetDialogFragment() : ErrorBottomSheetFragment() {

    // The system rebuilds a shown sheet after a rotation or a restored process through the
    // no-argument constructor; the arguments hold callbacks that cannot be saved, so that sheet
    // comes back without them and closes (onViewCreated).
    private lateinit var args: CustomBottomSheetDialogArgument

    /**
     * This is the only place args is assigned, so callers must use this constructor for the sheet
     * to show any content.
     */
    constructor(args: CustomBottomSheetDialogArgument) : this() {
        this.args = args
    }

    @SuppressLint("ResourceType")
    private fun populateViews() {
        // args.title is handed to getString, so it must be a string resource id; any other value
        // makes getString throw.
        binding.summaryText.text = getString(args.title)
        // The two spannable texts go through the binding variables title and description rather
        // than a direct setText.
        binding.title = args.descriptionOne
        binding.description = args.descriptionTwo

        // Without LinkMovementMethod, clickable spans in the two texts would render but not
        // respond to taps.
        binding.titleLabel.movementMethod = LinkMovementMethod.getInstance()
        binding.descriptionLabel.movementMethod = LinkMovementMethod.getInstance()

        binding.actionButton.text = args.ctaName

        // The icon runs the negative action and always calls dismiss(), whatever canCloseOnAction says.
        binding.iconImage.setOnClickListener { onPrimaryButtonClick(it) }
        binding.actionButton.setOnClickListener { onDescriptionClick(it) }

        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _scrollX, _scrollY, _oldScrollX, _oldScrollY ->
            onScrollChanged(
                v,
                _scrollX,
                _scrollY,
                _oldScrollX,
                _oldScrollY
            )
        })
    }

    private fun onPrimaryButtonClick(view: View) {
        args.negativeAction.call()
        dismiss()
    }

    /**
     * The CTA callback always runs first; dismiss() follows only when canCloseOnAction is true.
     */
    private fun onDescriptionClick(view: View) {
        args.ctaCallBack.call()

        if (args.canCloseOnAction) {
            dismiss()
        }
    }

    /**
     * At the top only the divider shows, at the bottom only the separator, and in between both.
     */
    private fun onScrollChanged(view: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (scrollY == 0) {
            binding.separatorView.visibility = View.GONE
            binding.dividerView.visibility = View.VISIBLE
        } else {
            // Example: content 1200 px tall in an 800 px scroll view gives scrollMaxY 400, so only
            // scrollY 400 counts as the bottom. A null view gives 0, which the scrollY == 0 branch
            // has already taken.
            val scrollMaxY = (view?.getChildAt(0)?.measuredHeight ?: 0) - (view?.measuredHeight ?: 0)
            if (scrollY == scrollMaxY) {
                binding.dividerView.visibility = View.GONE
                binding.separatorView.visibility = View.VISIBLE
            } else {
                binding.dividerView.visibility = View.VISIBLE
                binding.separatorView.visibility = View.VISIBLE
            }
        }
    }

    private fun onSheetShown(di: DialogInterface) {
        // The cast assumes the fragment's dialog is a BottomSheetDialog. If the
        // design_bottom_sheet container is not found, the sheet is left as it is.
        val bottomSheetDialog = di as BottomSheetDialog
        val parentLayout =
            bottomSheetDialog.findViewById<View>(com.dorsalin.sdk.R.id.design_bottom_sheet)
        parentLayout?.let { layout ->
            val behaviour = BottomSheetBehavior.from(layout)
            behaviour.setBottomSheetCallback(BottomSheetStateListener(behaviour))
            // Together with the listener, expanding on show keeps the sheet fully open instead of
            // at its peek height.
            behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_custom_bottom_sheet_dialog,
            container,
            false
        )
        // Back presses and outside taps cannot close the sheet. Only the icon, the action button
        // when canCloseOnAction is true, or the missing-args path in onViewCreated dismiss it.
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If getDialog() returns null, no show listener is set and the sheet is never forced open.
        val dialog = getDialog()
        dialog?.setOnShowListener(DialogInterface.OnShowListener { onSheetShown(it) })

        // return dismiss() leaves early, so populateViews never reads an uninitialized args.
        if (!::args.isInitialized) return dismiss()
        populateViews()
    }

    companion object {}

    class BottomSheetStateListener(private val behavior: BottomSheetBehavior<View>): BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(view: View, newState: Int) {
            // Dragging puts the sheet back into the expanded state, locking it in place
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }

        override fun onSlide(view: View, v: Float) {}
    }

    /**
     * ctaCallBack is run by the action button and negativeAction by the close icon.
     */
    data class CustomBottomSheetDialogArgument(val title: Int, val descriptionOne: SpannableString, val descriptionTwo: SpannableString, val ctaName: String, val ctaCallBack: ActionCallback, val canCloseOnAction: Boolean, val isNegativeActionAvailable: Boolean, val negativeAction: ActionCallback)

    /**
     * Assigned in onCreateView; populateViews and onScrollChanged read it, so neither may run
     * earlier.
     */
    lateinit var binding: SpannableDetailBinding
}
