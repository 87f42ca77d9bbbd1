package app.medication.model

/**
 * An article's sponsor. OrderMapper passes (title, url, description, subtitle); ProgramMapper
 * reads them as (name, url, description, logo) for Sponsor's constructor, in the same order.
 */
class DetailsDto(first: String, second: String, third: String, fourth: String) {
    val name: String = first
    val url: String = second
    val description: String = third
    val logo: String = fourth
}
