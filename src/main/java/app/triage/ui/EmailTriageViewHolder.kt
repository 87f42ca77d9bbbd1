/*
 * Text question whose non-empty answer must fully match Android's Patterns.EMAIL_ADDRESS; an empty
 * one passes only when optional.
 */
package app.triage.ui

import android.util.Patterns
import app.databinding.TriageEmailTextBinding

internal class EmailTriageViewHolder(
    binding: TriageEmailTextBinding
) : TextInputViewHolder(binding.root, binding.triageText, binding.triageLabel) {

    override fun isValid(text: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(text).matches()
}
