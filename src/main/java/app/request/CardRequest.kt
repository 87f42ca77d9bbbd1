/*
 * Gson request body carrying a card id under the key cardId.
 */
package app.request

import com.google.gson.annotations.SerializedName

class CardRequest(@field:SerializedName("cardId") private val cardId: String)
