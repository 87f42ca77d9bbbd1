/*
 * Gson request body holding one password under the key password.
 */
package app.request

import com.google.gson.annotations.SerializedName

class PasswordRequest(@field:SerializedName("password") private val password: String)
