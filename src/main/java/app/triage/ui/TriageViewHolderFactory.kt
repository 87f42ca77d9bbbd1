/*
 * Maps an integer view type to a triage-form view holder, inflating its layout into the parent
 * without attaching it. The type codes are consecutive local constants from 0 to 10, so callers
 * must use the same numbering. Any other value, such as a negative number or 11, gets the header
 * layout, just as IMAGE does.
 */
package app.triage.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.TriageCheckboxBinding
import app.databinding.TriageDateBinding
import app.databinding.TriageEmailTextBinding
import app.databinding.TriageMultiLineTextBinding
import app.databinding.TriageRadioBinding
import app.databinding.TriageSpinnerBinding
import app.databinding.TriageTelephoneTextBinding
import app.databinding.TriageTextBinding
import uk.co.patient.rennevo.R

internal object TriageViewHolderFactory {

    /**
     * Passing parent with attachToRoot false lets the inflated layout use the parent's layout
     * params while leaving the view unattached, and every branch does the same.
     */
    fun createViewHolder(parent: ViewGroup, viewType: Int): FieldViewHolder {

        // Each code is one more than the one before, which gives PLAIN_TEXT 0 through CONTINUE 10;
        // for example, viewType 5 resolves to DATE and a DateFieldViewHolder.
        val PLAIN_TEXT = 0
        val MULTILINE_TEXT = PLAIN_TEXT + 1
        val SPINNER = MULTILINE_TEXT + 1
        val RADIO = SPINNER + 1
        val CHECKBOX = RADIO + 1
        val DATE = CHECKBOX + 1
        val IMAGE = DATE + 1
        val LINK = IMAGE + 1
        val EMAIL = LINK + 1
        val TELEPHONE = EMAIL + 1
        val CONTINUE = TELEPHONE + 1
        // The constants are local vals rather than consts, so the when compares them by equality
        // in order; all codes are distinct, so each valid type matches exactly one branch.
        return when (viewType) {
            PLAIN_TEXT -> {
                DefaultTriageViewHolder(
                    TriageTextBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            // Multi-line text has its own binding and TextTriageViewHolder, separate from the
            // DefaultTriageViewHolder used for single-line text.
            MULTILINE_TEXT -> {
                TextTriageViewHolder(
                    TriageMultiLineTextBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            SPINNER -> {
                SpinnerFieldViewHolder(
                    TriageSpinnerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            RADIO -> {
                RadioTriageViewHolder(
                    TriageRadioBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            CHECKBOX -> {
                CheckboxFieldViewHolder(
                    TriageCheckboxBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            DATE -> {
                DateFieldViewHolder(
                    TriageDateBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            // IMAGE reuses the header layout with a PlainTextViewHolder, the same result the else
            // branch gives.
            IMAGE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_triage_header, parent, false)
                PlainTextViewHolder(view)
            }

            // LINK, like IMAGE and CONTINUE, inflates a layout resource directly and passes the
            // plain View to its holder instead of a generated binding.
            LINK -> {
                val paragraphView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_triage_paragraph, parent, false)
                LinkTextViewHolder(paragraphView)
            }

            EMAIL -> {
                EmailTriageViewHolder(
                    TriageEmailTextBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            TELEPHONE -> {
                PhoneTriageViewHolder(
                    TriageTelephoneTextBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            CONTINUE -> {
                val continueButton = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_triage_continue, parent, false)
                ButtonFieldViewHolder(continueButton)
            }

            // Unknown view types fall back to the header layout
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_triage_header, parent, false)
                PlainTextViewHolder(view)
            }
        }
    }
}
