/*
 * Bundles two stores. Data-class equality and hashing include the private reminderRepository as
 * well.
 */
package app.usecase2

import data.store.PatientDataStore
import data.store.ReminderStore

data class HomeRepoWrapper(
    private val reminderRepository: ReminderStore,
    val globalSettingsAndRegexRepo: PatientDataStore
)
