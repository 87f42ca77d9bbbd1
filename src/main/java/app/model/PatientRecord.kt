/*
 * Holds one patient's record details together with their list of vaccines.
 */
package app.model

class PatientRecord(
    val recordTitle: String,
    val patientName: String,
    val dateOfBirth: String,
    val nhsNumber: String,
    val vaccines: List<Vaccine>
) {
    /**
     * Recomputed on every read, dropping vaccines whose name is empty.
     */
    val namedVaccines: List<Vaccine>
        get() = vaccines.filter { it.vaccineName.isNotEmpty() }
}
