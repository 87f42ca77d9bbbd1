/*
 * Turns an optional consent prompt response into a pair of booleans, one way only; a null source
 * or a null flag reads as false.
 */
package app.mapper3

import app.config.BooleanPair
import app.profile.NhsConsentPromptResponse

class ConsentMapper2 : Mapper<NhsConsentPromptResponse, BooleanPair>() {
    override fun map(source: NhsConsentPromptResponse?) = BooleanPair(
        source?.isNhsNumberAvailable == true,
        source?.showNhsNumberConsentPrompt == true
    )

    override fun reverse(booleanPair: BooleanPair?): NhsConsentPromptResponse {
        throw UnsupportedOperationException("Not implemented")
    }
}
