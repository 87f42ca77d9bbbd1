/*
 * Links a reminder id to its drug and status; deleted stays mutable.
 */
package app.medication

class MedicationReminder(
    val reminderId: String,
    val drug: DrugInfo,
    val status: String,
    var deleted: Boolean = false,
)
