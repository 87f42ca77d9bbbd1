package app.form.model

/**
 * One choice of a select, radio or checkbox question.
 */
class ChoiceOption(
        val choiceId: Int,
        val displayValue: String?,
        val isHighRisk: Boolean?) {
    val id: Int get() = choiceId
    val highRisk: Boolean? get() = isHighRisk
    val key: String get() = displayValue ?: ""
    val label: String get() = displayValue ?: ""
}
