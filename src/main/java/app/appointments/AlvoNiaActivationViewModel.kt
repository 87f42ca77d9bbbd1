/*
 * Decides from the user's account whether the medical records consent applies, then saves consents
 * with one chosen value. checkConsentState stores that decision in loadingState, and
 * updateConsents reads it back, so the check needs to finish first. Until then loadingState holds
 * no value, and only the NHS number consent is sent. Progress and the outcome of the save go to
 * resultState.
 */
package app.appointments

import analytics2.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import app.articles.UseCasesWrapper
import app.consent.model.ConsentItem
import app.resource.BaseViewModel2
import app.resource.plusAssign
import app.resource.Resource
import app.rx.RxSchedulers
import app.settings2.CommunicationPreferencesUseCase
import app.usecase.FormStore
import app.usecase.UpdateUserConsentUseCase

class AlvoNiaActivationViewModel(
    private val useCasesWrapper: UseCasesWrapper,
    private val repoWrapper: FormStore
) : BaseViewModel2() {

    val resultState = MutableLiveData<Resource<Boolean>>()
    val loadingState = MutableLiveData<Boolean>()

    private val nhsConsentUseCase = UpdateUserConsentUseCase(useCasesWrapper.userSessionApiService, useCasesWrapper.cacheContext)
    private val userTrackingUseCase = CommunicationPreferencesUseCase(useCasesWrapper.userSessionApiService, useCasesWrapper.cacheContext)

    private val tag: String = "ActivateAlvoNiaViewModel"

    fun checkConsentState() {
        disposables += userTrackingUseCase.execute(null)
            .compose(RxSchedulers.applySchedulers()).subscribe({
                val location = it.appointment
                // True only when the account has an appointment that is both reschedulable and
                // transport-required; a missing appointment gives false.
                val showNhsNumber =
                    location != null && location.isReschedulable && location.isTransportRequired
                loadingState.setValue(showNhsNumber)
            }, {
                // A failed fetch is reported and counted as false, so a later updateConsents sends
                // a single consent.
                track(it)
                loadingState.setValue(false)
            })
    }

    fun updateConsents(showSuccessMessage: Boolean) {
        postLoading(resultState)
        val consentList = mutableListOf<ConsentItem>()
        // Each consent item is built with showSuccessMessage as its value.
        consentList.add(
            ConsentItem(
                ConsentItem.ConsentType.UseNhsNumber.typeName, showSuccessMessage
            )
        )
        // Comparing with true makes a null value, which means not yet checked, count as false.
        if (loadingState.getValue() == true)
            consentList.add(
                ConsentItem(
                    ConsentItem.ConsentType.MedicalRecords.typeName, showSuccessMessage
                )
            )
        disposables += nhsConsentUseCase.updateConsent(
            UpdateUserConsentUseCase.UpdateConsentArgs(consentList)
        ).compose(RxSchedulers.applySchedulers()).subscribe({
            postResult(resultState)
        }, {
            postFailure(resultState, showSuccessMessage)
        })
    }

    private fun track(it: Throwable?) {
        AnalyticsTracker.reportError(it, tag, "canShowMedicalRecordConsentMessage")
    }
}
