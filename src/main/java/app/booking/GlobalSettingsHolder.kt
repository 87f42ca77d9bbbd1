/*
 * Holds the patient data store as a public read-only property.
 */
package app.booking

import data.store.PatientDataStore

class GlobalSettingsHolder constructor(val globalSettingsRepo: PatientDataStore)
