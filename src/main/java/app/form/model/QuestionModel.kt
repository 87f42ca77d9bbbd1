/*
 * Holds one form question's text, its choice options, and per-choice flags under Int keys. It also
 * holds the user's mutable state: the answer text, the set of selected choice numbers, and
 * visibility, which defaults to shown.
 */
package app.form.model

class QuestionModel(
        val payload: Any? = null,
        val id: Int,
        val title: String? = null,
        val subtitle: String? = null,
        val isRequired: Boolean = false,
        val hint: String? = null,
        val choices: List<ChoiceOption>? = null,
        val choiceFlags: Map<Int, TextFlag>? = null,
        val enabled: Boolean? = null,
        var answer: String? = null,
        val selectedChoices: HashSet<Int> = HashSet(),
        val note: String? = null,
        val optional: Boolean? = null,
        val extras: List<QuestionExtra>? = null,
        var isVisible: Boolean = true)
