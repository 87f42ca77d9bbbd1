/*
 * Bundles the settings store and the catalog repository into one value.
 */
package app.peltenor

import data.store.CatalogRepository
import data.store.PatientDataStore

data class ClinicalTrialRepoWrapper(
    val globalSettingsRepo: PatientDataStore,
    val pelteNorStudyRepo: CatalogRepository
)
