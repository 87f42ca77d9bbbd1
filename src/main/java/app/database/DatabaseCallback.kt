/*
 * Database creation hook whose onCreate does nothing unless an implementer overrides it.
 */
package app.database

import androidx.sqlite.db.SupportSQLiteDatabase

interface DatabaseCallback {
    fun onCreate(db: SupportSQLiteDatabase) {}
}
