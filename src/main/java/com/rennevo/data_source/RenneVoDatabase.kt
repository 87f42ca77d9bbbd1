/*
 * Abstract RoomDatabase subclass exposing three abstract accessors, each returning a different
 * data-access type, plus an empty companion object.
 */
package com.rennevo.data_source

import androidx.room.RoomDatabase
import app.reminder.data.ConsentDao
import app.reminder.data.ConsentRepository
import app.reminder.data.RecordStore

abstract class RenneVoDatabase : RoomDatabase() {
    abstract fun getPatientDao(): RecordStore

    abstract fun getSiteDao(): ConsentRepository

    abstract fun getStudyDao(): ConsentDao

    companion object
}
