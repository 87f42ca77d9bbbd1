/*
 * Builds the repositories: three providers each wrap a data-access object in a new Impl object,
 * and provideGlobalAndRegexDao takes a ConsentRepository from the database's getSiteDao. That
 * ConsentRepository is the type provideGlobalAndRegexRepository takes, so its result can be passed
 * on and wrapped in PatientDataStoreImpl.
 */
package app.di5

import app.reminder.data.ConsentDao
import app.reminder.data.ConsentRepository
import app.reminder.data.RecordStore
import com.rennevo.data_source.RenneVoDatabase
import data.store.CatalogRepository
import data.store.PatientDataStore
import data.store.ReminderStore
import data.store.impl.CatalogRepositoryImpl
import data.store.impl.PatientDataStoreImpl
import data.store.impl.ReminderStoreImpl

class RepositoryModule {
    fun providePelteNorStudyRepository(
        pelteNorStudyDao: ConsentDao
    ): CatalogRepository {
        return CatalogRepositoryImpl(pelteNorStudyDao)
    }

    fun provideGlobalAndRegexDao(database: RenneVoDatabase): ConsentRepository {
        return database.getSiteDao()
    }

    fun provideGlobalAndRegexRepository(
         globalAndRegexDao: ConsentRepository
    ): PatientDataStore {
        return PatientDataStoreImpl(globalAndRegexDao)
    }

    fun provideMedsRepository(
        medsDao: RecordStore
    ): ReminderStore {
        return ReminderStoreImpl(medsDao)
    }
}
