/*
 * Text question with no extra check: any non-empty answer is valid.
 */
package app.triage.ui

import app.databinding.TriageMultiLineTextBinding

internal class TextTriageViewHolder(
    binding: TriageMultiLineTextBinding
) : TextInputViewHolder(binding.root, binding.triageText, binding.triageLabel)
