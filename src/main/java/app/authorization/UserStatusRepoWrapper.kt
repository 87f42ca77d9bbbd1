/*
 * Bundles a PatientDataStore and a ReminderStore into one value with data-class equality and copy.
 */
package app.authorization

import data.store.PatientDataStore
import data.store.ReminderStore

data class UserStatusRepoWrapper(
    val globalSettingsRepo: PatientDataStore,
    val lorbeRixRepo: ReminderStore
)
