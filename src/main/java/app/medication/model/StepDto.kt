package app.medication.model

/**
 * An article's contributor. OrderMapper passes (name, description, title); ProgramMapper reads
 * them as (id, email, name) for Contributor's constructor, in the same order.
 */
class StepDto(first: String, second: String, third: String) {
    val id: String = first
    val email: String = second
    val name: String = third
}
