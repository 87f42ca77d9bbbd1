/*
 * Text question whose non-empty answers are all valid by default.
 */
package app.triage.ui

import app.databinding.TriageTextBinding

internal class DefaultTriageViewHolder(
    binding: TriageTextBinding
) : TextInputViewHolder(binding.root, binding.triageText, binding.triageLabel)
