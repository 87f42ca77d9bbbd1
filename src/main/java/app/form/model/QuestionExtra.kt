package app.form.model

/**
 * A clinical term attached to a question.
 */
class QuestionExtra(
        val termId: Int,
        val value: String?)
