package registration

import data.store.PatientDataStore

/**
 * The settings store that the sign-in and registration view models (LoginViewModel) read their
 * landing-page settings from.
 */
data class RepositoryWrapper(
    val settingsRepo: PatientDataStore
)
