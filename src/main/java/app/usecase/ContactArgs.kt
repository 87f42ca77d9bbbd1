/*
 * Holds optional contact fields that UpdateContactDetailsUseCase copies into its update request.
 */
package app.usecase

data class ContactArgs(
    val firstName: String?,
    val lastName: String?,
    val dateOfBirth: String?,
    val gender: String?,
    val postCode: String?
) {
    /**
     * Prints every field, nulls included.
     */
    override fun toString(): String =
        "Args(fistName=$firstName, lastName=$lastName, dateOfBirth=$dateOfBirth, gender=$gender, postCode=$postCode)"
}
