package app.request

import cc.c_2

/**
 * As in PasswordRequest, the annotation sits on the backing field itself.
 */
class CardRequest(@field:c_2("cardId") private val cardId: String)
