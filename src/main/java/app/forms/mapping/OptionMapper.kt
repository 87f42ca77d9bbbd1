/*
 * Converts form choices to ChoiceOption and back, copying the display value and the high-risk flag
 * both ways.
 */
package app.forms.mapping

import app.form.model.ChoiceOption
import app.mapper3.Mapper
import triage.TriageFormEntity

class OptionMapper: Mapper<TriageFormEntity.Choice, ChoiceOption>() {
    /**
     * A missing id becomes -1, and reverse then passes that -1 back as the id.
     */
    override fun map2(source: TriageFormEntity.Choice): ChoiceOption =
        ChoiceOption(
            source.id ?: -1,
            source.displayValue,
            source.isHighRisk
        )
    override fun reverse(source: ChoiceOption): TriageFormEntity.Choice =
        TriageFormEntity.Choice(
            id = source.choiceId,
            displayValue = source.displayValue,
            isHighRisk = source.isHighRisk
        )
}
