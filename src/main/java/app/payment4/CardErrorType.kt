/*
 * Pairs each card error kind with a response value: three carry lowercase keys and two carry full
 * sentences meant for the user.
 */
package app.payment4

enum class CardErrorType(var errorMessageResponse: String) {
    IN_CORRECT_DETAILS("incorrect_details"),USE_ANOTHER_CARD("use_another_card"),
    CONTACT_ISSUER("contact_issuer"),CARD_DECLINED("Your card is not supported."),THREED_S_FAILURE_ERROR("Payment authentication failed or timed out. Please try again.")}
