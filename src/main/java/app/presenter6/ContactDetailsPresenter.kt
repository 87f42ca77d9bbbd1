/*
 * Loads account details for display and saves the user's edits. loadProviderList fetches the
 * account with getAccount2(null) and maps its value through UserProfileMapper into a
 * PaymentRecord, which is shown and kept in savedContactDetails. onProviderChosen asks the shared
 * FieldValidator for isEmpty(). When that holds and the edits differ from the saved copy, it
 * updates the contact details and then runs the consent use case. showProviders subscribes each
 * field's action stream through that same validator, so its state depends on the events those
 * streams have delivered.
 */
package app.presenter6

import app.booking.mvp.ProviderListPresenter
import app.contact.PaymentRecord
import app.fields.FieldAction
import app.fields.FieldValidator
import app.mapper4.UserProfileMapper
import app.repo.CacheManager
import app.repo.PreferenceKeys
import app.usecase.ContactArgs
import app.usecase.GetAccountUseCase
import app.usecase.UpdateContactDetailsUseCase
import app.domain.ConsentUseCase
import com.rennevo.network.AuthorizationApiService
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable
import app.rx.RxSchedulers

class ContactDetailsPresenter(
    private val authApiService: AuthorizationApiService,
    private val apiService: UserSessionApiService,
    cacheContext: CacheManager
) : ProviderListPresenter() {
    /**
     * Holds the last successfully loaded details and is compared with `!=` in onProviderChosen. It
     * is replaced only by a successful load, so a failed reload leaves the earlier value in place.
     */
    private var savedContactDetails: PaymentRecord? = null
    private val contactDetailsUseCase = GetAccountUseCase(apiService, cacheContext)
    private val updateContactDetailsUseCase = UpdateContactDetailsUseCase(apiService, cacheContext)

    private val consentUseCase = ConsentUseCase(authApiService, cacheContext)
    private val modelMapper = UserProfileMapper()
    /**
     * Shared state: showProviders feeds it field streams, while onProviderChosen reads isEmpty()
     * and calls runAll().
     */
    private val validationUseCase = FieldValidator()

    override fun loadProviderList() {
        view?.showLoading()
        // Both paths call hideLoading before anything else. On success, savedContactDetails is set
        // before showContactDetails, so the value compared later is the same object that was
        // displayed.
        disposables.add(
                contactDetailsUseCase.getAccount2(null)
                        .map { modelMapper.map(it.value) }
                        .compose(RxSchedulers.ioToMain())
                        .subscribe(
                                {
                                    view?.hideLoading()
                                    savedContactDetails = it
                                    view?.showContactDetails(it)
                                },
                                {
                                    view?.hideLoading()
                                    view?.showError(it.message)
                                }
                        )
        )
    }

    override fun onProviderChosen(editedContactDetailsModel: PaymentRecord) {

        // Every branch below ends with hideLoading: directly, in an error handler, or through
        // onSaveComplete.
        view?.showLoading()


        if (validationUseCase.isEmpty()) {
            // A null savedContactDetails counts as changed, so the edited details are saved.
            // Equal details skip the network and call showProviderLoading.
            if (savedContactDetails != editedContactDetailsModel) {
                // andThen starts the consent Completable only after updateDetails completes. A
                // failure in either step reaches the single error handler and skips
                // onSaveComplete. ContactArgs receives bankName, branch, addressLine2,
                // addressLine1 and telephone in that order. The consent step stores bankName under
                // USER_FIRST_NAME_KEY.
                disposables.add(
                        updateContactDetailsUseCase.updateDetails(
                                ContactArgs(
                                        editedContactDetailsModel.bankName,
                                        editedContactDetailsModel.branch,
                                        editedContactDetailsModel.addressLine2,
                                        editedContactDetailsModel.addressLine1,
                                        editedContactDetailsModel.telephone
                                )
                        )
                                .andThen(consentUseCase.execute(ConsentUseCase.Params(
                                        PreferenceKeys.USER_FIRST_NAME_KEY,
                                        editedContactDetailsModel.bankName
                                )))
                                .compose(RxSchedulers.completableIoToMain())
                                .subscribe(
                                        { onSaveComplete() },
                                        {
                                            view?.hideLoading()
                                            view?.showError(it.message)
                                        }
                                )
                )
            } else {
                view?.hideLoading()
                view?.showProviderLoading()
            }

        } else {
            // Reached when isEmpty() is false. Nothing is saved, and runAll() is called on the
            // validator instead.
            view?.hideLoading()
            validationUseCase.runAll()
        }
    }

    /**
     * A successful save ends with hideProviderLoading. The unchanged-details branch instead calls
     * showProviderLoading.
     */
    private fun onSaveComplete() {
        view?.hideLoading()
        view?.hideProviderLoading()
    }

    override fun showProviders(validationFieldSources: List<Observable<FieldAction>>) {
        // Creates one subscription per source, and each is added to disposables. An empty list
        // creates no subscriptions.
        for (field in validationFieldSources) {
            disposables.add(
                    validationUseCase.observeCallbacks(field, true)
                            .compose(RxSchedulers.ioToMain())
                            .subscribe(
                                    {
                                        // Each FieldAction emitted by observeCallbacks(field,
                                        // true) is invoked on the receiving side of ioToMain.
                                        it.call()
                                    },
                                    {
                                        // An error ends only this field's subscription. The other
                                        // sources keep running, and the error is passed to the
                                        // inherited handleError.
                                        reportValidationError(it)
                                    }
                            )
            )
        }
    }

    private fun reportValidationError(error: Throwable) {
        super.handleError(error)
    }
}
