/*
 * Shows a bottom sheet whose message ends in a bold, tappable phrase that opens the NHS deletion
 * support link, followed by an icon. onCreateView inflates the layout and keeps its binding, then
 * onViewCreated builds the message text and wires the two click handlers, so both steps depend on
 * the binding already being set. The retry button sends the user to the account deletion success
 * screen through mRouter, and the logo image closes the sheet.
 */
package app.linkage

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.config.SupportLink
import app.databinding.CoordinatorBinding2
import app.navigation.args.WebViewArguments
import app.payment.ErrorBottomSheetFragment
import app.ui3.SpanUtils
import app.util.CustomTabsLauncher
import app.util.ScreenTracker
import uk.co.patient.rennevo.R

/**
 * Shows the NHS account deletion message with a link to the NHS deletion page.
 */
class AccountDeletionNhsFragment : ErrorBottomSheetFragment() {

    /**
     * Assigned from outside the fragment; if it is still unset when the retry button is tapped,
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var mRouter: ScreenTracker
    /**
     * Set only in onCreateView, so every method that reads it must run after the view is inflated.
     */
    private lateinit var binding: CoordinatorBinding2

    private fun bindClickListeners() {

        // Despite its name, this button does not retry anything: it moves forward to the success
        // screen and does not dismiss the sheet.
        binding.retryButton.setOnClickListener {
            mRouter.navigateTo("ACCOUNT_DELETION_SUCCESS_SCREEN")
        }

        binding.logoImage.setOnClickListener {
            dismiss()
        }
    }

    private fun setupNhsText() {
        val builder = SpannableStringBuilder()

        // The same link phrase gets both the bold span and the click span below, so the tappable
        // part also looks emphasised.
        val spannedMessage = SpannableString(getString(R.string.text_account_deletion_nhs_msg2))
        val linkText = getString(R.string.text_account_deletion_nhs_link)
        SpanUtils.applyBoldSpan(spannedMessage, spannedMessage.toString(), linkText)
        SpanUtils.applyClickSpan(
            spannedMessage,
            spannedMessage.toString(),
            linkText,
            ContextCompat.getColor(requireContext(), R.color.link_color)
        ) {
            // requireContext is evaluated when the phrase is tapped, so a tap that arrives after
            // the fragment has detached throws IllegalStateException.
            CustomTabsLauncher().openUrlInSameTask(requireContext(), WebViewArguments(SupportLink.NHS_DELETE.value))
        }

        builder.append(spannedMessage)

        // Appended after the spanned message, so the icon sits directly after the link phrase and
        // outside its click span.
        builder.append(
            SpanUtils.createIconSpan(
                context,
                context?.getString(R.string.text_spannable_icon_end, ""),
                R.drawable.ic_nhs_referral_link_wrapper
            )
        )

        // Without LinkMovementMethod the TextView does not send taps to ClickableSpans, and the
        // link phrase would do nothing.
        binding.messageText.movementMethod = LinkMovementMethod.getInstance()
        // append mutates the builder and returns it, so the displayed text is message, icon, then
        // " .".
        binding.messageText.text = builder.append(" .")
    }

    companion object {
        @JvmStatic
        fun newInstance(): AccountDeletionNhsFragment {
            return AccountDeletionNhsFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val boundView = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.fragment_account_deletion_nhs_msg,
            container,
            false
        ).also {
            // The generic inflate result is cast to the concrete binding, which throws
            // ClassCastException if the layout produces a different binding class.
            binding = it as CoordinatorBinding2
        }

        return boundView.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Both calls read binding, which is why they run here and not before onCreateView.
        setupNhsText()
        bindClickListeners()
    }
}
