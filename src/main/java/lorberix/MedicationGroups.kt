/*
 * Holds medications split into a repeat list and an acute list.
 */
package lorberix

class MedicationGroups(
        val repeatMedications: List<MedicationItem>,
        val acuteMedications: List<MedicationItem>
)
