/*
 * Plain holder for one vaccination: its name, provider and issue date, all as strings.
 */
package app.model

class Vaccine(
    val vaccineName: String,
    val vaccineProvider: String,
    val issuedDate: String
)
