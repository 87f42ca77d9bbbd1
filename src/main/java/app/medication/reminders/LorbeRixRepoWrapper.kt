/*
 * Groups a ReminderStore and a PatientDataStore into one value.
 */
package app.medication.reminders

import data.store.PatientDataStore
import data.store.ReminderStore

data class LorbeRixRepoWrapper(
    val lorbeRixRepo : ReminderStore,
    val globalSettingsAndRegexRepo : PatientDataStore
)
