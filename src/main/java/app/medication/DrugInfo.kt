/*
 * Identifies a drug by id, name and dosage text.
 */
package app.medication

class DrugInfo(
    val id: String,
    val dosage: String,
    val name: String,
)
