/*
 * Shows a non-cancellable, untitled dialog whose message and button come from a TextFlag, and
 * records which outcome the user chose. newInstance stores the TextFlag and a selected label in
 * the argument Bundle. The view-setup and click code read them back from that Bundle on each call
 * and do not cache them. The TextFlag's flag decides between an exit alert and a continue alert.
 * It picks the button text and, on click, the analytics event that is sent and whether
 * ScreenTracker.exit is called.
 */
package app.triage

import analytics2.AnalyticsTracker
import analytics2.AnalyticsTracker.EventCategory.TRIAGE
import analytics2.AnalyticsTracker.EventName.CONTINUE_FORM
import analytics2.AnalyticsTracker.EventName.EXIT_FORM
import analytics2.AnalyticsTracker.EventParameter
import analytics2.AnalyticsTracker.EventParameter.CARD_NAME
import analytics2.AnalyticsTracker.EventParameter.EXIT_MESSAGE
import analytics2.AnalyticsTracker.EventParameter.EXIT_REASON
import analytics2.AnalyticsTracker.EventParameter.RESOURCE_NAME
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.databinding.TriageAlertBinding
import dagger.android.support.AndroidSupportInjection
import app.form.model.TextFlag
import app.util.HtmlText
import app.util.ScreenTracker
import javax.inject.Inject
import uk.co.patient.rennevo.R

public class AlertDialogFragment : DialogFragment() {
	lateinit var binding: TriageAlertBinding

	@Inject lateinit var rxRouter: ScreenTracker

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = TriageAlertBinding.inflate(LayoutInflater.from(context), container, false)
		// setupViews reads views from binding, so binding must be assigned on the line before.
		setupViews()
		return binding.root
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		super.onCreateDialog(savedInstanceState)
		// Injection runs here, before the view and its click listener exist, so rxRouter is set
		// before onActionClicked can call exit.
		AndroidSupportInjection.inject(this)
		return super.onCreateDialog(savedInstanceState)
				.apply {
					// Back presses and outside touches cannot close the dialog, so the action
					// button is the only way out.
					isCancelable = false
					// A transparent window background lets the inflated layout draw its own
					// background without the default dialog frame.
					window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
					requestWindowFeature(Window.FEATURE_NO_TITLE)
				}
	}

	private fun setupViews() {
		val actionButton = binding.actionButton
		binding.messageText.run {
			text = HtmlText.toSpanned(getAlertMessage())
			// LinkMovementMethod makes links inside the spanned HTML text clickable.
			movementMethod = LinkMovementMethod.getInstance()
		}
		actionButton.text = getActionText()
		actionButton.setOnClickListener { onActionClicked(it) }
	}

	/**
	 * The message is cleaned in a fixed order. First every literal backslash-n pair is removed,
	 * then any remaining backslash, then underline spans are handled. For example, a value with a
	 * backslash-n pair between "Call us" and "now" becomes "Call usnow". Missing arguments,
	 * TextFlag or value give "".
	 */
	private fun getAlertMessage(): String {
		return HtmlText.replaceUnderlineSpan(
			(arguments?.get(KEY_ALERT) as TextFlag?)?.value
				?.replace("\\n", "")
				?.replace("\\", "")
				?: ""
		)
	}

	/**
	 * Returns null when the fragment has no context.
	 */
	private fun getActionText(): String? {
		return if (isExitAlert()) {
			context?.getString(R.string.text_exit)
		} else {
			context?.getString(R.string.text_continue)
		}
	}

	private fun onActionClicked(view: View) {
		dismiss()
		val eventTrackingParams = HashMap<EventParameter, String?>()
		eventTrackingParams[CARD_NAME] = AnalyticsTracker.extraKey
		eventTrackingParams[RESOURCE_NAME] = AnalyticsTracker.extraKeyTwo
		// The tracked message uses the same cleaning as the displayed text.
		eventTrackingParams[EXIT_MESSAGE] = getAlertMessage()
		// The label passed to newInstance is sent as EXIT_REASON for both exit and continue
		// outcomes.
		eventTrackingParams[EXIT_REASON] = getSelectedLabel()

		if (isExitAlert()) {
			AnalyticsTracker.trackEventWithParams(TRIAGE, EXIT_FORM, eventTrackingParams)
			// Only exit alerts leave the flow. A continue alert just closes.
			rxRouter.exit()
		} else {
			AnalyticsTracker.trackEventWithParams(TRIAGE, CONTINUE_FORM, eventTrackingParams)
		}
	}

	private fun isExitAlert(): Boolean {
		// A missing argument Bundle, TextFlag or flag counts as a continue alert.
		return (arguments?.get(KEY_ALERT) as TextFlag?)?.flag ?: false
	}

	private fun getSelectedLabel(): String? {
		// Bundle.getString with a default also returns "" when the stored value is null, so a null
		// label from newInstance reads back as "". Missing arguments give null.
		return arguments?.getString(SELECTED_LABEL, "")
	}

	public companion object FACTORY {
		private const val KEY_ALERT = "KEY_ALERT"
		private const val SELECTED_LABEL = "SELECTED_LABEL"

		public fun newInstance(selectedLabel: String?, alertModel: TextFlag): DialogFragment {
			val arguments = Bundle().apply {
				putParcelable(KEY_ALERT, alertModel)
				putString(SELECTED_LABEL, selectedLabel)
			}
			val alertFragment = AlertDialogFragment().apply {
				this.setArguments(arguments)
			}
			return alertFragment
		}
	}
}
