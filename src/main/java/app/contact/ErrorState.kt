/*
 * Holds an auth result, its message text and a failure flag together.
 */
package app.contact

import app.config.AuthResult

class ErrorState(
    val state: AuthResult,
    val errorMessage: String,
    val failed: Boolean
)
