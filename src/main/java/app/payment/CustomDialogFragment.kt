/*
 * Dialog whose content is built from DialogArguments, plus optional confirm and cancel callbacks.
 * setDialogData must be called before the view is created, because bindDialogContent reads the
 * held arguments once in onCreateView. With no arguments, the title, texts, icon and both buttons
 * are hidden. onCreateDialog styles the window, onStart widens it to the screen width, and each
 * click handler dismisses before calling its callback.
 */
package app.payment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.articles.StringUtils
import app.databinding.CustomDialogBinding
import app.navigation.args.DialogArguments
import app.ui.ActionCallback
import app.ui3.SpanUtils
import uk.co.patient.rennevo.R

class CustomDialogFragment : DialogFragment() {
    private var dialogArguments: DialogArguments? = null
    private var confirmAction: ActionCallback? = null
    private var cancelAction: ActionCallback? = null
    lateinit var binding: CustomDialogBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setBackgroundDrawable(ColorDrawable(window.context.getColor(R.color.primary_opacity_95)))
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Lets the content lay out under the status bar, which is made transparent just below.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.setStatusBarColor(Color.TRANSPARENT)
            window.setNavigationBarColor(Color.BLACK)
        }

        return dialog
    }

    fun setDialogData(
        customDialogArguments: DialogArguments,
        confirmAction: ActionCallback?,
        cancelAction: ActionCallback?
    ) {
        this.dialogArguments = customDialogArguments
        this.confirmAction = confirmAction
        this.cancelAction = cancelAction
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without the supplied inflater or container, then binds at once so the views are
        // filled before the root is returned.
        binding = CustomDialogBinding.inflate(LayoutInflater.from(context))
        bindDialogContent()
        return binding.getRoot()
    }

    override fun onStart() {
        super.onStart()
        val dialog1: Dialog? = this.getDialog()
        // The dialog is only available once created, so the layout is set here; the safe calls
        // skip it when there is no dialog or window.
        dialog1?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Dismisses first, so the confirm callback runs with the dialog already closing; a null
     * callback just closes it.
     */
    private fun onContinueClicked(v: View) {
        dismiss()
        confirmAction?.call()
    }

    private fun onCancelClicked(v: View) {
        dismiss()
        cancelAction?.call()
    }

    /**
     * Close only dismisses and calls neither callback.
     */
    private fun onCloseClicked(v: View) {
        dismiss()
    }

    private fun bindDialogContent() {
        binding.apply {
            // The success icon appears only when isSuccess returns true; null arguments count as
            // not successful.
            expandIcon.visibility = if (dialogArguments?.isSuccess() == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // A null title becomes "", so a missing title hides the view instead of showing empty
            // text.
            if (StringUtils.isEmpty(dialogArguments?.getTitle() ?: "")) {
                titleText.visibility = View.GONE
            } else {
                titleText.visibility = View.VISIBLE
                titleText.text = dialogArguments?.getTitle() ?: ""
            }
            if (StringUtils.isEmpty(dialogArguments?.getDescriptionOne())) {
                messageText.visibility = View.GONE
            } else {
                messageText.visibility = View.VISIBLE
                messageText.text = dialogArguments?.getDescriptionOne()
            }
            // Makes links in the message text tappable; it is set whether or not the message is
            // shown.
            messageText.movementMethod = LinkMovementMethod.getInstance();
            if (StringUtils.isEmpty(dialogArguments?.getDescriptionTwo())) {
                footerText.visibility = View.GONE
            } else {
                footerText.visibility = View.VISIBLE
                footerText.text = dialogArguments?.getDescriptionTwo()

            }
            if (StringUtils.isNotEmpty(dialogArguments?.getPrimaryText() ?: "")) {
                // This branch is only reached with non-empty primary text, which means the
                // arguments are non-null. A nonzero icon id builds the label with SpanUtils from
                // the text and that icon; zero uses the plain text.
                if (dialogArguments?.getIconResId() != 0) {
                    primaryButton.text = SpanUtils.createIconSpan(
                        context,
                        dialogArguments?.getPrimaryText(),
                        dialogArguments?.getIconResId()!!
                    )
                } else {
                    primaryButton.text = dialogArguments?.getPrimaryText()
                }
                primaryButton.setOnClickListener { v: View -> onContinueClicked(v) }
            } else {
                primaryButton.visibility = View.GONE
            }
            // Empty or missing secondary text hides the button and attaches no cancel listener.
            if (StringUtils.isNotEmpty(dialogArguments?.getSecondaryText() ?: "")) {
                secondaryButton.text = dialogArguments?.getSecondaryText()
                secondaryButton.setOnClickListener { v: View -> onCancelClicked(v) }
            } else {
                secondaryButton.visibility = View.GONE
            }
            // Making the title focusable in touch mode lets requestFocus give it the initial
            // focus.
            titleText.setFocusable(true)
            titleText.setFocusableInTouchMode(true)
            titleText.requestFocus()
            // The close icon shows only when isCloseable is true; its listener is attached either
            // way.
            if (dialogArguments?.isCloseable() == true) {
                footerText.movementMethod = LinkMovementMethod.getInstance();
                closeIcon.visibility = View.VISIBLE
            } else {
                closeIcon.visibility = View.GONE
            }
            closeIcon.setOnClickListener { v: View -> onCloseClicked(v) }
        }
    }
}
