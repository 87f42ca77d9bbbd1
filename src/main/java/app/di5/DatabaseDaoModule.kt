/*
 * Exposes two data-access objects taken straight from the database: getStudyDao as a ConsentDao
 * and getPatientDao as a RecordStore.
 */
package app.di5

import app.reminder.data.ConsentDao
import app.reminder.data.RecordStore
import com.rennevo.data_source.RenneVoDatabase

class DatabaseDaoModule {
    fun providePelteNorStudyDao(database: RenneVoDatabase): ConsentDao {
        return database.getStudyDao()
    }

    fun provideMedsDao(database: RenneVoDatabase): RecordStore {
        return database.getPatientDao()
    }

}
