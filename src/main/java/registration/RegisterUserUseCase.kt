/*
 * Builds a registration request from the stored contact profile and the screen's params, then
 * sends it through the user-session API. The request pairs an account-linkage part with user
 * details (surname and formatted date of birth). The API's Observable is returned without any
 * added error handling.
 */
package registration

import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable
import app.mapper3.DateMapper
import app.repo.CacheManager
import app.registration.AccountLinkageRequest
import app.registration.LetterUserPair
import app.registration.UserAccount as RegistrationResult
import app.registration.UserDetails
import account.linkage.AccountDetails
import account.linkage.PatientProfile as ContactMMSTerms
import app.articles.BaseUseCase
import java.util.Date

class RegisterUserUseCase(
    private val apiService: UserSessionApiService,
    private val cacheContext: CacheManager
) : BaseUseCase<Observable<RegistrationResult>, RegisterUserUseCase.RegistrationParams>(
    apiService,
    cacheContext
) {

    private val dateFormatter = DateMapper()

    /**
     * Missing contact fields become empty strings and a missing opt-in becomes false. The opt-in
     * is the change-practice choice the screen hands on.
     */
    private fun buildRegistrationRequest(
        contact: ContactMMSTerms?,
        params: RegistrationParams?
    ): LetterUserPair {
        // Each linkage field comes from a differently named details field: the key from
        // workNumber, accountId from emailAddress and odsCode from homeNumber. With no stored
        // contact and marketingOptIn true, this gives ("", "", "", true).
        val linkRequest = AccountLinkageRequest(
            accountLinkageKey = contact?.details?.workNumber?:"",
            accountId = contact?.details?.emailAddress?:"",
            odsCode = contact?.details?.homeNumber?:"",
            changePractice = params?.marketingOptIn?:false
        )

        // The terms are agreed as in UserRegistrationRequest's letter request.
        val userDetails = UserDetails(
            agreeToTerms = true,
            dateOfBirth = dateFormatter.format(params?.dateOfBirth),
            surname = params?.lastname?:""
        )

        return LetterUserPair(linkRequest, userDetails)
    }

    override fun execute(t: RegistrationParams?): Observable<RegistrationResult> {

        val details = cacheContext.get(AccountDetails::class.java)
        // May be null; buildRegistrationRequest copes with that.
        val contact = serviceLocator.get(ContactMMSTerms::class.java)

        // The request is built when execute is called, not on subscription, and any API error
        // reaches the subscriber.
        return apiService.registerUser(
                buildRegistrationRequest(contact, t))
    }

    /**
     * lastname and dateOfBirth are non-null here, yet buildRegistrationRequest still guards
     * against the params being null as a whole.
     */
    class RegistrationParams(
            val lastname: String,
            val dateOfBirth: Date,
            val marketingOptIn: Boolean,
            private val termsAccepted: Boolean
    )

}
