package app.database

import b4.i_2

interface DatabaseCallback {
    /**
     * The default does nothing, so implementers override only the hooks they need.
     */
    fun onCreate(db: i_2) {}
}
