package app.model6

/**
 * Which system a registration or linkage goes through: the GP practice's own clinical system or
 * NHS login. The value is what the more-info sheet receives as its type.
 */
sealed class ClinicalSystem(val value: String) {
    object Default : ClinicalSystem("GP")
    object Nhs : ClinicalSystem("NHS")
}
