/*
 * Converts a map of triage alerts into TextFlag values under the same integer keys, keeping each
 * alert's content and treating a missing stop flag as false.
 */
package app.forms.mapping

import app.form.model.TextFlag
import triage.TriageFormEntity

class ItemStateMapper {
    fun mapItem(source: TriageFormEntity.Alert): TextFlag =
        TextFlag(
            source.content,
            source.stop ?: false
        )
    fun mapItems(source: Map<Int, TriageFormEntity.Alert>?): Map<Int, TextFlag> {
        val mapped = HashMap<Int, TextFlag>()

        // A null map gives an empty result.
        val questis = source ?: emptyMap()
        for (qit in questis)
            mapped[qit.key] = mapItem(qit.value)

        return mapped
    }
}
