/*
 * One promotional card: its text fields and identifiers as strings, plus its CardParams.
 */
package promo

class PromoCard(
    val id: String,
    val type: String,
    val name: String,
    val title: String,
    val shortTitle: String,
    val subTitle: String,
    val description: String,
    val action: String,
    val params: CardParams
)
