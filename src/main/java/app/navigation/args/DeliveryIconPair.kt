package app.navigation.args

/**
 * Two resource ids used together by the appointment mode buttons: an icon pair (the white icon
 * and the styled one) or a text colour pair. [first] is the picked look, [second] the unpicked one.
 */
data class DeliveryIconPair(val first: Int, val second: Int)
