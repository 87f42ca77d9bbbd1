/*
 * Text question whose non-empty answer must fully match Android's Patterns.PHONE; an empty one
 * passes only when optional.
 */
package app.triage.ui

import android.util.Patterns
import app.databinding.TriageTelephoneTextBinding

internal class PhoneTriageViewHolder(
    binding: TriageTelephoneTextBinding
) : TextInputViewHolder(binding.root, binding.triageText, binding.triageLabel) {

    override fun isValid(text: String): Boolean = Patterns.PHONE.matcher(text).matches()
}
