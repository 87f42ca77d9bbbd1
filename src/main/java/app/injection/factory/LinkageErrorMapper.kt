/*
 * Turns a loaded UserAccount and a back-end linkage error code into an NhsLinkageError and posts
 * it on the view model's linkageErrorLiveData. As an RxJava Consumer, accept forwards each emitted
 * account to onLinkageResult. onLinkageResult derives the persistent-message flag from the account
 * and picks the message from the code.
 */
package app.injection.factory

import app.config.UserAccount
import io.reactivex.rxjava3.functions.Consumer

internal class LinkageErrorMapper(
    private val errorCode: String?,
    private val viewModel: NhsLoginLinkViewModel
) : Consumer<UserAccount> {

    override fun accept(userEntity: UserAccount) {
        onLinkageResult(userEntity)
    }

    /**
     * Maps linkage result to the linkage error state exposed by the view model
     */
    fun onLinkageResult(userEntity: UserAccount) {
        var errorDescription: String

        // Short-circuits: if searchFilter.isActive is false the appointment is never read, but if
        // it is true a null appointment throws NullPointerException from the !! inside this
        // subscriber.
        val hasOnlineServices = userEntity.searchFilter.isActive &&
                userEntity.appointment!!.isRecurring && userEntity.appointment!!.isReviewed
        // True only for a suspended account without online services; e.g. isSuspended true with
        // searchFilter inactive gives true.
        val isSupportViewable = !hasOnlineServices && userEntity.isSuspended

        // This default survives when errorCode is null or matches none of the codes below.
        errorDescription = "Sorry something went wrong. Please try again."

        when (errorCode) {
            "-1" -> errorDescription = "The linkage to your GP practice could not be completed " +
                    "because there was a problem with NHS login. Please try again."

            "13002" -> errorDescription = "We could not link your GP as you’ve previously used " +
                    "different NHS login credentials to sign in to Patient Access. Please sign " +
                    "out and sign in again using NHS login to resolve."

            "13003" -> errorDescription = "Sorry, we could not link your GP practice because your" +
                    " NHS login has not been verified. Please try again."

            "13005" -> errorDescription = "Sorry, we could not link your GP practice because you" +
                    " did not consent to share NHS login information with Patient Access. Please try again."

            "13008" -> errorDescription = "Error 13008"

            "14001" -> errorDescription = "You’ve already linked your GP practice to your Patient" +
                    " Access account in the past. If you don’t remember your Patient Access " +
                    "sign-in details or you have recently deleted your Patient Access account to " +
                    "create a new one, please contact your GP practice to get a new " +
                    "registration letter."

            "13000", "13006" -> errorDescription = "Sorry, this action could not be completed with" +
                    " NHS login. Please try again."
        }
        // The flag reaches the view as isShowPersistentMsg.
        viewModel.postSuccess(
            viewModel.linkageErrorLiveData,
            NhsLoginLinkViewModel.NhsLinkageError(errorDescription, isSupportViewable)
        )
    }
}
