/*
 * Maps clinical terms to QuestionExtra, using -1 for a missing id; reverse always returns null, so
 * this mapping only runs one way.
 */
package app.forms.mapping

import app.form.model.QuestionExtra
import app.mapper3.Mapper
import triage.TriageFormEntity

class LabelMapper: Mapper<TriageFormEntity.ClinicalTerm, QuestionExtra>() {
    override fun map2(source: TriageFormEntity.ClinicalTerm): QuestionExtra =
        QuestionExtra(
            source.id ?: -1,
            source.value
        )
    override fun reverse(source: QuestionExtra?): TriageFormEntity.ClinicalTerm? = null
}
