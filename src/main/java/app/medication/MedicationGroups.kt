/*
 * Keeps medication items in separate repeat and acute lists.
 */
package app.medication

class MedicationGroups(
    val repeatMedications: List<MedicationItem>,
    val acuteMedications: List<MedicationItem>,
)
