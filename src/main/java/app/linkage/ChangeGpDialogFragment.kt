/*
 * Asks the user to confirm moving away from their current GP practice. The practice name travels
 * in the arguments bundle. Two texts are built from string templates with the name, or a fallback
 * phrase, inserted and handed to SpanUtils for bolding. The change button's enabled state follows
 * the checkbox. Tapping the label row flips the checkbox, which feeds the same listener. Closing
 * only dismisses. Changing routes to "CHANGE_GP_FLOW_SCREEN" first and then dismisses.
 */
package app.linkage

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import app.articles.StringUtils
import app.databinding.SignupFormBinding
import app.payment.BaseDialogFragment
import app.ui3.SpanUtils
import app.util.ScreenTracker
import javax.inject.Inject
import uk.co.patient.rennevo.R

class ChangeGpDialogFragment : BaseDialogFragment() {

    @Inject
    lateinit var router: ScreenTracker
    private lateinit var binding: SignupFormBinding
    /**
     * Bundle.getString with a default gives "" when the key is missing or was stored as null. It
     * gives null only when there are no arguments at all.
     */
    private val gpName: String?
        get() = arguments?.getString(KEY_GP_NAME, "")

    companion object {
        private const val KEY_GP_NAME = "KEY_GP_NAME"

        @JvmStatic
        fun newInstance(gpName: String?): ChangeGpDialogFragment {
            val fragment = ChangeGpDialogFragment()
            val args = Bundle()
            args.putString(KEY_GP_NAME, gpName)
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Window.requestFeature must run before content is set. Doing it here, right after the
        // dialog is built, keeps it ahead of the view being attached.
        dialog.getWindow()?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_change_gp_dialog, container, false)
        // The !! throws if the inflated layout is not a data-binding layout.
        binding = DataBindingUtil.bind(view)!!
        bindViews()
        return view
    }

    private fun buildGpMessageText(): SpannableString {
        // When gpName is not present, a generic phrase replaces it. For example, with gpName "Oak
        // Street" the template's placeholder becomes "Oak Street", and that same substring is
        // passed to applyBoldSpan.
        val selectedGpName = if (StringUtils.isPresent(gpName)) gpName else getString(R.string.txt_change_gp_your_old_practice)
        val gpMessage = getString(R.string.text_change_gp_dialog_message)
        val formattedMessage = String.format(gpMessage, selectedGpName)
        val spannableMessage = SpannableString(formattedMessage)
        SpanUtils.applyBoldSpan(spannableMessage, formattedMessage, selectedGpName)
        return spannableMessage
    }

    private fun buildGpCheckboxText(): SpannableString {
        // This mirrors buildGpMessageText but uses the checkbox template and a differently worded
        // fallback.
        val selectedGpName = if (StringUtils.isPresent(gpName)) gpName else getString(R.string.txt_change_gp_my_old_practice)
        val gpMessage = getString(R.string.text_change_gp_dialog_checkbox)
        val formattedMessage = String.format(gpMessage, selectedGpName)
        val spannableMessage = SpannableString(formattedMessage)
        SpanUtils.applyBoldSpan(spannableMessage, formattedMessage, selectedGpName)
        return spannableMessage
    }

    private fun bindViews() {
        // repeatEmailView holds the message and passwordView the checkbox label. The binding names
        // do not match these roles.
        binding.repeatEmailView.text = buildGpMessageText()
        binding.passwordView.text = buildGpCheckboxText()
        binding.saveButton.setOnClickListener(::onCloseClicked)
        // cancelButton starts the change flow. Its enabled state is driven only by
        // onCheckedChanged.
        binding.cancelButton.setOnClickListener(::onChangeGpClicked)
        binding.passwordView.setOnClickListener(::onCheckboxRowClicked)
        binding.marketingCheckBox.setOnCheckedChangeListener(::onCheckedChanged)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCloseClicked(view: View) {
        dismiss()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onChangeGpClicked(view: View) {
        router.navigateTo("CHANGE_GP_FLOW_SCREEN")
        dismiss()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCheckboxRowClicked(view: View) {
        // Each tap flips the value, so the checked-change listener always fires and updates
        // cancelButton.
        binding.marketingCheckBox.isChecked = !binding.marketingCheckBox.isChecked
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Unchecking disables the change button again, so the flow can only start while the box is
        // ticked.
        binding.cancelButton.isEnabled = isChecked
    }
}
