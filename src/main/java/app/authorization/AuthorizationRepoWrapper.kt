/*
 * Bundles three stores into one value so use cases can take them as a single dependency.
 */
package app.authorization

import data.store.CatalogRepository
import data.store.PatientDataStore
import data.store.ReminderStore

data class AuthorizationRepoWrapper constructor(
    val globalSettingsRepo: PatientDataStore,
    val lorbeRixRepo: ReminderStore,
    val pelteNorStudyRepo: CatalogRepository
)
