/*
 * Shows a titleless dialog that explains CE marking. Its message text ends in an icon span, and
 * tapping that text closes the dialog and opens a help page in a web view. onCreateDialog makes
 * the window transparent and non-cancelable. onCreateView inflates the binding before setupViews
 * wires the two tap targets to it.
 */
package app.triage

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.databinding.CeMarkingHelpDialogBinding
import javax.inject.Inject
import app.navigation.args.WebViewArguments
import app.payment.BaseDialogFragment
import app.ui3.SpanUtils
import app.util.ScreenTracker
import uk.co.patient.rennevo.R

class TriageInfoDialogFragment : BaseDialogFragment() {

    companion object

    @Inject lateinit var router: ScreenTracker

    lateinit var binding: CeMarkingHelpDialogBinding

    private fun setupViews() {
        with(binding) {
            dismissButton.setOnClickListener {
                dialog?.dismiss()
            }

            with(ceMarkingText) {
                text = SpanUtils.createIconSpan(this@TriageInfoDialogFragment.context,
                                                getString(R.string.text_ce_marking_dialog_message),
                                                R.drawable.ic_related_resource)!!
                setOnClickListener {
                    dialog?.dismiss()
                    coordinator.openUrlInSameTask(activity!!,
                        WebViewArguments(
                            "https://support.carehub.example/health-advice/ce-marking-within-carehub"))
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)

        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background means only the inflated layout's own drawing shows,
        // without the default dialog frame colour.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside taps are ignored, so the dismiss button or a tap on the text
        // are the only ways to close the dialog.
        setCancelable(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {

        binding = CeMarkingHelpDialogBinding.inflate(
            LayoutInflater.from(context), container, false)

        setupViews()
        return binding.root
    }
}
