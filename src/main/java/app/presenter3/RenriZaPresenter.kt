/*
 * Drives a booking checkout screen: it builds a BookingConfirmation from the cached appointment,
 * user, slot info and booking flow, picks or saves a payment source, runs a payment step and then
 * books the appointment, and checks an entered reason against a loaded pattern. Each use case is
 * built over the same api service and cache, and each subscription goes through an RxSchedulers
 * transformer and is added to the inherited disposables. The main path starts with clearHomeError,
 * which shows the summary. An ONLINE confirmation leads to clearMobileError, which loads the
 * payment sources and saves the default one; showContact saves the chosen source and calls
 * showHomeError, which pays and then either hands a client secret to the view or goes on through
 * showEmailError to fetchAppointmentDetails, which books. Cancellation goes through showAddress,
 * guarded by cancelInProgress, and then resets the cached appointment and navigates over the
 * RxBus.
 */
package app.presenter3

import app.booking.BookAppointmentUseCase
import app.booking.CachedRecordLoader
import app.booking.GetBookingEntity
import app.booking.GetCachedUserUseCase
import app.booking.GlobalSettingsHolder
import app.booking.InitServiceSelection
import app.booking.ResetAppointmentCacheUseCase
import app.booking.ResetBookingState
import app.booking.SaveSearchArgs
import app.booking.SetBookingReference
import app.booking.SlotInfoFetcher
import app.booking.TextPairSaver
import app.booking.TextRecordSaver
import app.booking.ReleaseAppointmentUseCase
import app.booking.mvp.ContactValidationPresenter
import events.ScreenChangeEvent
import app.event.ScreenNameWrapper
import app.model4.BookingFormState
import app.model4.BookingViewState
import com.rennevo.appointments.model.ConsultationType
import app.model4.RequirementLevel
import app.model4.AvailabilityStatus
import app.model4.SlotInfoEntity as SlotInfo
import app.model5.MessageModel
import app.mappers.BannerMapper
import app.mappers.CardDetailMapper
import app.mappers.OfferMapper
import mappers.RequirementLevelMapper
import app.articles.RxBus
import app.articles.StringUtils
import app.articles.UseCasesWrapper
import app.appointment.BookingConfirmation
import app.appointment.DeliveryMethod
import model.isRemote
import app.settings2.CommunicationPreferencesUseCase
import data.payment.CacheCardUseCase
import data.payment.GetPaymentSourcesUseCase
import data.payment.PayUseCase
import app.http2.ApiException
import app.util.AndroidUtils
import app.config.UserAccount
import app.messages4.ApiMessage
import payment.mapper.PaymentMapper as PaymentSourceMapper
import payment.SavedPaymentSource
import app.rx.RxSchedulers
import app.config2.ValidationPatterns
import app.dates.DateUtils2
import json.JsonParser
import com.rennevo.base.mapper.DateStringMapper
import com.rennevo.base.mapper.DateStringMapper.DatePattern
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import android.text.TextUtils
import java.net.HttpURLConnection
import java.util.Date
import java.util.regex.Pattern

/**
 * The overridden view callbacks run work that their names do not describe (for example
 * clearHomeError loads the booking summary), so each override below is described by what it
 * executes rather than by its name.
 */
class RenriZaPresenter(
    useCasesWrapper: UseCasesWrapper,
    renriZaRepoWrapper: GlobalSettingsHolder
) : ContactValidationPresenter() {

    /**
     * Every use case below gets this same api service and cache pair, so they all read and write
     * one shared cache instance.
     */
    private val api = useCasesWrapper.userSessionApiService
    private val cache = useCasesWrapper.cacheContext

    // Use case wrappers
    private val bookingUseCase = GetBookingEntity(api, cache)
    private val cancelUseCase = ResetBookingState(api, cache)
    private val confirmUseCase = BookAppointmentUseCase(api, cache)
    /**
     * Run first by showAddress; whether it succeeds or fails, the flow continues to the cache
     * reset and navigation.
     */
    private val paymentUseCase = ReleaseAppointmentUseCase(api, cache)
    /**
     * Executed with a null argument by getParameterEntitiesAndReturn to reset the cached
     * appointment before navigating.
     */
    private val slotUseCase = ResetAppointmentCacheUseCase(api, cache)
    private val patientUseCase = CachedRecordLoader(api, cache)
    private val appointmentUseCase = GetPaymentSourcesUseCase(api, cache)
    private val contactUseCase = GetCachedUserUseCase(api, cache)
    /**
     * Shared by four callers, each passing Args of a reference, a payment source id and a
     * MessageModel; which slots are null depends on the caller.
     */
    private val paymentSourceUseCase = SaveSearchArgs(api, cache)
    private val reasonUseCase = CacheCardUseCase(api, cache)
    private val careProviderUseCase = PayUseCase(api, cache)
    private val addressUseCase = CommunicationPreferencesUseCase(api, cache)
    private val bookingAppointmentUseCase = TextPairSaver(api, cache)
    private val sessionUseCase = SetBookingReference(api, cache)
    private val feedbackUseCase = InitServiceSelection(api, cache)
    private val navigationUseCase = TextRecordSaver(api, cache)
    /**
     * Emits the ValidationPatterns that showDetails checks the reason against.
     */
    private val analyticsTracker = renriZaRepoWrapper.globalSettingsRepo
    private val deliveryUseCase = SlotInfoFetcher(api, cache)
    private val responseMapper = CardDetailMapper()
    private val paymentSourceMapper = PaymentSourceMapper()
    private val paymentMapper = OfferMapper()
    /**
     * This and the time formatter format the same slot start time, and the two results are joined
     * with " at " in clearHomeError.
     */
    private val dateFormatter = DateStringMapper(DatePattern.PATIENT_CARE_SUMMARY_DATE)
    private val timeFormatter = DateStringMapper(DatePattern.TIME)
    private val deliveryModeMapper = BannerMapper()

    // Set while a cancellation is running so repeated calls are ignored
    private var cancelInProgress = false

    /**
     * Holder for the appointment, user, slot info and booking flow combined in [loadBookingSummary].
     */
    class BookingBundle(
        private val appointmentEntity: BookingFormState,
        private val userEntity: UserAccount,
        private val slotInfoEntity: SlotInfo,
        private val renriZaBookingFlowEntity: BookingViewState
    ) {
        fun getAppointment() = appointmentEntity
        fun getUser() = userEntity
        fun getSlotInfo() = slotInfoEntity
        fun getBookingFlow() = renriZaBookingFlowEntity
    }

    /**
     * Resets the cached appointment and then navigates to [screenName].
     */
    private fun getParameterEntitiesAndReturn(rxBus: RxBus, screenName: String) {
        // The guard is lifted as soon as the reset starts, not after navigation, so another
        // showAddress call can begin while this reset is still running.
        cancelInProgress = false
        // Both the success and the error handler hide loading and navigate, so a failed reset does
        // not keep the user on the screen.
        disposables.add(
            slotUseCase.execute(null)
                .compose(RxSchedulers.ioCompletable())
                .subscribe(
                    Action {
                        view?.hideLoading()
                        navigateScreen(rxBus, screenName)
                    },
                    Consumer<Throwable> {
                        view?.hideLoading()
                        navigateScreen(rxBus, screenName)
                    }
                )
        )
    }

    /**
     * A null source becomes an all-null MessageModel, so callers pass a model in either case and
     * never pass null.
     */
    private fun mapPaymentSourceToEntity(payment: SavedPaymentSource?): MessageModel =
        if (payment != null) paymentSourceMapper.toMessageModel(payment) else MessageModel(null, null, null, null, null)

    /**
     * Shows the distinct matches of [pattern] in [input], or continues when there are none.
     */
    private fun validatePattern(pattern: String, input: String) {
        // Matches of the pattern are treated as disallowed characters, so the pattern is expected
        // to describe what may not appear in the reason; it is compiled anew on every call.
        val m = Pattern.compile(pattern).matcher(input)
        val sb = StringBuilder()
        val seen = ArrayList<String>()

        // Each distinct match is appended after ", " so the joined list can be shown at once.
        // Duplicates are found by searching the matches added so far, so a match that also occurs
        // inside an earlier match is not added again. For example, pattern "[#$]" on "a#b$#"
        // builds ", #, $".
        while (m.find()) {
            if (seen.none { it.contains(m.group()) }) {
                seen.add(m.group())
                sb.append(", ")
                sb.append(m.group())
            }
        }

        // No match means nothing disallowed was found: the email error is hidden and
        // showInvalidInput is called.
        if (sb.isEmpty()) {
            view!!.hideEmailError()
            view!!.showInvalidInput()
        } else {
            // Drops the leading ", " from the joined text, so ", #, $" is shown as "#, $".
            view!!.showInvalidCharacters(sb.substring(2))
        }
    }

    /**
     * Every screen name except SELECT_APPOINTMENT_SCREEN is sent unchanged as a ScreenNameWrapper,
     * including unknown names through the else branch.
     */
    private fun navigateScreen(rxBus: RxBus, screenName: String) {
        when (screenName) {
            "SERVICES" -> rxBus.send(ScreenNameWrapper(screenName))

            "SELECT_APPOINTMENT_SCREEN" -> {
                // This one case sends a ScreenChangeEvent for the care provider screen instead of
                // the given name, and it also runs the booking state reset in hideContactErrors.
                rxBus.send(ScreenChangeEvent("PATIENT_CARE_CARE_PROVIDER_SCREEN"))
                hideContactErrors()
            }

            "PATIENT_CARE_CARE_PROVIDER_SCREEN" -> rxBus.send(ScreenNameWrapper(screenName))

            "CAREPROVIDER_DETAIL_SCREEN", "PATIENT_CARE_SELECT_PROVIDER_SCREEN" ->
                rxBus.send(
                    ScreenNameWrapper(screenName)
                )

            else -> rxBus.send(ScreenNameWrapper(screenName))
        }
    }

    /**
     * Success handler for startBookingInternal; the terms are shown again because the chosen saved
     * source was cleared.
     */
    private fun hideLoadingAfterSave() {
        view?.hideLoading()
        view?.showTerms()
    }

    /**
     * Success handler for clearEmailError; the error handler only hides loading, so a failure
     * shows nothing to the user.
     */
    private fun fetchContactDetailsSuccess(payment: SavedPaymentSource) {
        view?.hideLoading()
        view?.showContactDetails(payment)
    }

    /**
     * Stores the bundle's slot info on the cached appointment.
     *
     * @param bundle The BookingBundle
     */
    private fun updatePaymentMethod(bundle: BookingBundle) {
        // Read, changed and saved back into the shared cache. Because this is called inside the
        // summary's map step, it runs again on every combined emission.
        val p = cache.get(BookingFormState::class.java)
        p.paymentMethod = bundle.getSlotInfo()
        cache.save(p)
    }

    private fun fetchContactDetailsError() {
        view?.hideLoading()
    }

    private fun createBookingBundle(
        appointmentEntity: BookingFormState,
        contactEntity: UserAccount,
        slotInfo: SlotInfo,
        renriZaBookingEntity: BookingViewState
    ): BookingBundle {
        return BookingBundle(
            appointmentEntity,
            contactEntity,
            slotInfo,
            renriZaBookingEntity
        )
    }

    /**
     * Runs once per booking response. It starts the feedbackUseCase call without waiting for it
     * and then updates the view.
     */
    private fun fetchAppointmentDetailsSuccess() {
        initServiceSelection()
        view?.showEmpty()
        view?.showSuccess()
    }

    /**
     * Maps a booking failure to the view. An HTTP 400 shows the server's ApiMessage text, a 404
     * hides retry, a 409 shows the email error, and any other status, or any error that is not an
     * ApiException, shows the throwable's message. For example, a 409 response calls only
     * showEmailError after showEmpty.
     */
    private fun fetchAppointmentDetailsError(e: Throwable) {
        view?.showEmpty()
        if (e is ApiException) {
            val response = e.response()
            if (response != null && response.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                try {
                    val converter = JsonParser()
                    val body = response.errorBody()
                    // Reading the error body and parsing it share one try block, so any exception
                    // from either step ends in showErrorMessage(null).
                    val apiMessage = converter.parse(body?.string(), ApiMessage::class.java)
                    view?.showErrorMessage(apiMessage?.getMessage())
                } catch (ex: Exception) {
                    view?.showErrorMessage(null)
                }
            } else if (response != null && response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                view?.hideRetry()
            } else if (response != null && response.code() == HttpURLConnection.HTTP_CONFLICT) {
                view?.showEmailError()
            } else {
                view?.showErrorMessage(e.message)
            }
        } else {
            view?.showErrorMessage(e.message)
        }
    }

    private fun fetchAppointmentDetailsDone() {
        view?.showEmpty()
    }

    /**
     * True only when the date is the same day as now and the type is ONLINE. A null date, a null
     * type or any other status gives false; for example, an ONLINE slot tomorrow gives false.
     */
    private fun isOnlineOnDate(date: Date?, type: AvailabilityStatus?): Boolean {
        if (date != null && DateUtils2.isSameDay(date, Date())) {
            val online: Boolean? = type?.equals(AvailabilityStatus.ONLINE)
            if (online == true) {
                return true
            }
        }
        return false
    }

    /**
     * Loads the cached user through contactUseCase, maps it to a SavedPaymentSource and shows it
     * as contact details.
     */
    override fun clearEmailError() {
        view?.showLoading()
        disposables.add(
            contactUseCase.execute(null)
                .map { paymentSourceMapper.map(it) }
                .compose<SavedPaymentSource>(RxSchedulers.ioSingle())
                .subscribe(
                    { fetchContactDetailsSuccess(it) },
                    Consumer<Throwable> { fetchContactDetailsError() }
                )
        )
    }

    /**
     * Saves a new card's payment token (the reference) as the card to pay with, with an all-null
     * message model, which clears any chosen saved payment source.
     * On success the view is told the source was cleared.
     */
    private fun startBookingInternal(reference: String?) {
        view?.showLoading()
        disposables.add(
            paymentSourceUseCase.execute(
                SaveSearchArgs.Args(reference, null, MessageModel(null, null, null, null, null))
            )
                .compose(RxSchedulers.ioCompletable())
                .subscribe(
                    Action { hideLoadingAfterSave() },
                    Consumer<Throwable> { error ->
                        view?.hideLoading()
                        // Loading is hidden before the message is shown, so a failed save does not
                        // leave the spinner running.
                        view!!.showErrorMessage(error.message)
                    })
        )
    }

    /**
     * Saves the given source by id, with a null reference, as the chosen one. Success is silent;
     * only errors reach the view.
     */
    private fun loadPrimaryPaymentSource(paymentSource: SavedPaymentSource?) {
        disposables.add(paymentSourceUseCase.execute(
            SaveSearchArgs.Args(null, paymentSource?.id, mapPaymentSourceToEntity(paymentSource))
        )
            .compose(RxSchedulers.ioCompletable())
            .subscribe(
                Action { },
                Consumer<Throwable> { error -> view!!.showErrorMessage(error.message) }
            ))
    }

    /**
     * Runs without waiting for any result. Only a failure is shown, as an error message.
     */
    private fun initServiceSelection() {
        disposables.add(
            feedbackUseCase.execute(null)
                .compose(RxSchedulers.ioCompletable())
                .subscribe(
                    Action { },
                    Consumer<Throwable> { error -> view!!.showErrorMessage(error.message) }
                )
        )
    }

    /**
     * Loads the saved payment sources and preselects the default one. With a default, it shows it,
     * saves it through loadPrimaryPaymentSource and hides the terms. With no default, an empty
     * list or an error, it shows the terms and clears the fields.
     */
    override fun clearMobileError() {
        // Paired with showEmpty, which each of the next, error and complete handlers calls.
        view?.showRetry()
        disposables.add(
            appointmentUseCase.execute(null)
                .map<List<SavedPaymentSource>> { paymentEntities -> paymentSourceMapper.toSavedPaymentSources(paymentEntities) }
                .compose<List<SavedPaymentSource>>(RxSchedulers.ioObservable())
                .subscribe(
                    { paymentSources ->
                        view?.showEmpty()
                        if (paymentSources.isNotEmpty()) {
                            // Picks the first source whose defaultFlag is true; a null flag counts
                            // as not default. For sources with flags [false, true, true], the
                            // second one is chosen.
                            val p = paymentSources.firstOrNull { payment -> payment.defaultFlag == true }
                            if (p != null) {
                                view?.showPhoneDetails(p)
                                loadPrimaryPaymentSource(p)
                                view?.hideTerms()
                            } else {
                                view?.showTerms()
                                view?.clearFields()
                            }
                        } else {
                            view?.showTerms()
                            view?.clearFields()
                        }
                    },
                    Consumer<Throwable> {
                        view?.showEmpty()
                        view?.showTerms()
                        view?.clearFields()
                    },
                    Action { view?.showEmpty() }
                )
        )
    }

    /**
     * Builds the booking summary from four streams. combineLatest emits once each stream has
     * emitted and then again whenever any of them emits, so the mapping and its cache write can
     * run more than once.
     */
    override fun clearHomeError() {
        disposables.add(
            Observable.combineLatest(
                bookingUseCase.execute(null),
                addressUseCase.getUser(null),
                deliveryUseCase.execute(null),
                patientUseCase.execute(null)
            ) { appointmentEntity, userEntity, slotInfo, bookingFlow ->
                createBookingBundle(appointmentEntity, userEntity, slotInfo, bookingFlow)
            }
                .map { result ->
                    val appointment = result.getAppointment()
                    val service = appointment.selectedService

                    // The delivery method whose mode matches the appointment's delivery mode
                    val deliveryMethod: DeliveryMethod? = if (!appointment.reference.isNullOrEmpty()) {
                        DeliveryMethod.values().firstOrNull { appointment.reference == it.deliveryMode }
                    } else {
                        null
                    }

                    // Missing notes are mapped as an empty string, so the mapper always receives a
                    // non-null value.
                    val requirementLevel = RequirementLevelMapper().map(service?.notes ?: "")
                    val slotModel = deliveryModeMapper.map(result.getSlotInfo())
                    val details = result.getBookingFlow().selectedOption
                    // Side effect inside the mapping that copies the slot info into the cached
                    // appointment's paymentMethod.
                    updatePaymentMethod(result)
                    val title = details?.serviceName
                    val providerName = service?.providerName
                    // listOfNotNull holds at most the title here, so the joined address is just
                    // the service title when one is present.
                    val address = StringUtils.join(listOfNotNull(service?.title), ", ")
                    // With no selected service the chain ends here with a NullPointerException,
                    // which reaches handleError. The values above use safe calls because they are
                    // computed before this check.
                    service!!
                    val formattedPrice = AndroidUtils.formatPrice(service.price)
                    // Both halves format the selected slot's start time, giving "<date> at
                    // <time>".
                    val dateTime = dateFormatter.format(appointment.selectedSlot?.startTime) + " at " +
                        timeFormatter.format(appointment.selectedSlot?.startTime)
                    val duration = service.durationMinutes.toString()
                    val hasPrice: Boolean = service.price != null
                    // hasPrice only needs a price, but isPaid also needs it to be non-zero: a
                    // price of 0.0f gives hasPrice true and isPaid false.
                    val isPaid = service.price != null && service.price != 0.0f
                    val consultationType = service.consultationType
                    val price = service.price.toString()
                    // True only when the user's contact method has neither an email nor a phone;
                    // TextUtils.isEmpty treats null as empty.
                    val hasNoContactDetails: Boolean =
                        TextUtils.isEmpty(result.getUser().getContactMethod()?.email) &&
                            TextUtils.isEmpty(result.getUser().getContactMethod()?.phone)
                    val isOnlineToday: Boolean = isOnlineOnDate(appointment.selectedSlot?.startTime, service.consultationType)
                    // False whenever no delivery method matched the reference.
                    val isRemoteDelivery = if (deliveryMethod != null) isRemote(deliveryMethod) else false
                    val phoneNumber = result.getUser().getContactMethod()?.phone
                    val bookable = service.isOnline
                    val editable = result.getBookingFlow().mapReady
                    // The booking counts as confirmed once the appointment has a non-null hold.
                    val confirmed = appointment.hold != null
                    // Needs both a selected option and a non-empty description.
                    val hasNotes = if (details != null) !details.description.isNullOrEmpty() else false

                    BookingConfirmation(
                        title, providerName, address, formattedPrice, dateTime, duration,
                        hasPrice, isPaid, consultationType, price, hasNoContactDetails, isOnlineToday,
                        isRemoteDelivery, phoneNumber, bookable, editable, deliveryMethod,
                        requirementLevel, confirmed, slotModel, hasNotes
                    )
                }.compose<BookingConfirmation>(RxSchedulers.ioObservable())
                .subscribe(
                    { data ->
                        view?.showEmpty()
                        view?.showData(data)
                        // When the confirmation's paymentType is ONLINE, the payment sources are
                        // loaded next through clearMobileError, so this runs on every summary
                        // emission that is ONLINE.
                        val consultationType = data.paymentType
                        if (consultationType == AvailabilityStatus.ONLINE) {
                            clearMobileError()
                        }
                    },
                    Consumer<Throwable> { e ->
                        view?.showEmpty()
                        handleError(e)
                    }
                )
        )
    }

    /**
     * Resets the booking state through cancelUseCase; on success it hides the continue action. It
     * is also run by navigateScreen for SELECT_APPOINTMENT_SCREEN.
     */
    override fun hideContactErrors() {
        disposables.add(
            cancelUseCase.execute(null)
                .compose(RxSchedulers.ioCompletable())
                .subscribe(
                    Action { view?.hideContinue() },
                    Consumer<Throwable> { e -> handleError(e) }
                )
        )
    }

    /**
     * Saves the reference as a new card token and clears the saved source choice.
     */
    override fun showMobileError(reference: String?) {
        startBookingInternal(reference)
    }

    /**
     * Saves the chosen source by id with a null reference and, only after that save succeeds,
     * starts payment through showHomeError with the reference. If the save fails, only the error
     * message is shown and payment does not start.
     */
    override fun showContact(paymentSource: SavedPaymentSource?, reference: String?) {
        view?.showLoading()
        disposables.add(
            paymentSourceUseCase.execute(
                SaveSearchArgs.Args(null, paymentSource?.id, mapPaymentSourceToEntity(paymentSource))
            )
                .compose(RxSchedulers.ioCompletable())
                .subscribe(
                    Action {
                        view?.hideLoading()
                        showHomeError(reference)
                    },
                    Consumer<Throwable> { error -> view!!.showErrorMessage(error.message) }
                )
        )
    }

    /**
     * Runs the payment and decides the next step. If the mapped result needs an action and carries
     * both a clientSecret and a stripeId, they go to showAddressLine for the view to finish.
     * Otherwise the flow continues to showEmailError, which books.
     */
    override fun showHomeError(reference: String?) {
        view?.showRetry()
        disposables.add(
            careProviderUseCase.pay(null)
                .map { paymentMapper.map(it) }
                .compose(RxSchedulers.ioObservable())
                .subscribe(
                    { verification ->
                        view?.hideLoading()
                        // All three conditions are needed: actionRequired true with a null
                        // clientSecret, for example, goes on to showEmailError.
                        if (verification.actionRequired == true && verification.clientSecret != null && verification.stripeId != null) {
                            view?.showAddressLine(verification.clientSecret, verification.stripeId!!)
                        } else {
                            showEmailError(reference)
                        }
                    },
                    Consumer<Throwable> { t ->
                        view?.showEmpty()
                        // Payment errors are handled separately from the success path, so an error
                        // never leads on to booking.
                        if (t is ApiException) {
                            val response = t.response()
                            // Same 400/404 mapping as fetchAppointmentDetailsError, but without
                            // 409.
                            if (response != null && response.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                                try {
                                    val converter = JsonParser()
                                    val body = response.errorBody()
                                    val apiMessage = converter.parse(body?.string(), ApiMessage::class.java)
                                    view?.showErrorMessage(apiMessage?.getMessage())
                                } catch (ex: Exception) {
                                    view?.showErrorMessage(null)
                                }
                            } else if (response != null && response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                                view?.hideRetry()
                            } else {
                                view?.showErrorMessage(t.message)
                            }
                        } else {
                            view?.showErrorMessage(t.message)
                        }
                    },
                    Action { view?.showEmpty() }
                )
        )
    }

    /**
     * Starts cancellation unless one is already running, then always resets the cache and
     * navigates whether this step succeeds or fails. Calls made while the flag is set are dropped
     * without any view change.
     */
    override fun showAddress(rxBus: RxBus, navigation: String) {
        if (!this.cancelInProgress) {
            this.cancelInProgress = true
            view?.showLoading()
            disposables.add(
                paymentUseCase.execute(null)
                    .compose(RxSchedulers.ioCompletable())
                    .subscribe(
                        Action { getParameterEntitiesAndReturn(rxBus, navigation) },
                        Consumer<Throwable> { getParameterEntitiesAndReturn(rxBus, navigation) }
                    )
            )
        }
    }

    /**
     * Passes the source, or an all-null model when it is null, to reasonUseCase; only a failure is
     * shown.
     */
    override fun clearContact(paymentSource: SavedPaymentSource?) {
        disposables.add(
            reasonUseCase.execute(
                mapPaymentSourceToEntity(paymentSource)
            )
                .compose(RxSchedulers.ioCompletable())
                .subscribe(
                    Action { },
                    Consumer<Throwable> { e ->
                        view!!.showErrorMessage(e.message)
                    }
                )
        )
    }

    /**
     * Saves the key and value pair as given, nulls included; success is silent.
     */
    override fun sendVerification(key: String?, value: String?) {
        disposables.add(
            bookingAppointmentUseCase.execute(TextPairSaver.TextPairArgs(key, value))
                .compose(RxSchedulers.ioCompletable())
                .subscribe(
                    Action { },
                    Consumer<Throwable> { e ->
                        view!!.showErrorMessage(e.message)
                    }
                )
        )
    }

    /**
     * Hands the reference to sessionUseCase; only a failure is shown.
     */
    override fun showInvalidEmail(reference: String?) {
        disposables.add(
            sessionUseCase.execute(reference)
                .compose(RxSchedulers.ioCompletable())
                .subscribe(
                    Action { },
                    Consumer<Throwable> { e -> view!!.showErrorMessage(e.message) }
                )
        )
    }

    /**
     * The view is updated at once without waiting for the save, so it shows the source even if the
     * save later fails with an error message.
     */
    override fun showPhone(reference: String?, paymentSourceModel: SavedPaymentSource) {
        savePaymentSource(reference, paymentSourceModel)
        view?.showPhoneDetails(paymentSourceModel)
        view?.hideTerms()
    }

    /**
     * Each ValidationPatterns emission from observeItems runs a new check of the same reason, so a
     * later emission repeats the validation.
     */
    override fun showDetails(reason: String, reasonRequirement: RequirementLevel) {
        disposables.add(
            analyticsTracker.observeItems()
                .compose<ValidationPatterns>(RxSchedulers.ioObservable())
                .subscribe(
                    ReasonConsumer(reasonRequirement, reason, this),
                    Consumer<Throwable> { error ->
                        view!!.showErrorMessage(error.message)
                    }
                )
        )
    }

    /**
     * Checks the entered reason against the loaded validation pattern; a required reason
     * must not be blank.
     *
     * @param reasonRequirement Whether a reason is required or optional
     * @param reason            The entered reason
     * @param presenter         The presenter that shows the result
     */
    internal class ReasonConsumer(
        private val reasonRequirement: RequirementLevel,
        private val reason: String,
        private val presenter: RenriZaPresenter
    ) : Consumer<ValidationPatterns> {
        /**
         * A required reason that is blank shows showReasonRequired. A required reason with text,
         * or any optional one, is checked against bookingReasonPattern. Any other requirement
         * level does nothing.
         */
        override fun accept(patterns: ValidationPatterns) {
            when (reasonRequirement) {
                RequirementLevel.Required -> {
                    if (StringUtils.isBlank(reason)) {
                        presenter.view!!.showReasonRequired()
                    } else {
                        presenter.validatePattern(patterns.bookingReasonPattern, reason)
                    }
                }

                RequirementLevel.Optional -> presenter.validatePattern(patterns.bookingReasonPattern, reason)
                else -> {}
            }
        }
    }

    /**
     * Saves the given payment source together with [reference].
     *
     * @param reference The reference saved with the payment source.
     * @param paymentSourceModel The payment source model to save.
     */
    private fun savePaymentSource(reference: String?, paymentSourceModel: SavedPaymentSource?) {
        // Saves the reference with no source id but with the mapped model, without showing
        // loading. Only errors reach the view.
        disposables.add(
            paymentSourceUseCase.execute(
                SaveSearchArgs.Args(
                    reference, null,
                    mapPaymentSourceToEntity(paymentSourceModel)
                )
            )
                .compose(RxSchedulers.ioCompletable())
                .subscribe(
                    Action { },
                    Consumer<Throwable> { e -> view!!.showErrorMessage(e.message) }
                )
        )
    }

    /**
     * Books the appointment and shows the outcome.
     */
    private fun fetchAppointmentDetails() {
        // Books the appointment through confirmUseCase. The mapped response is not used: each item
        // only triggers the success handler, and completion calls showEmpty.
        disposables.add(
            confirmUseCase.execute(null)
                .map { bookingResponseEntity ->
                    responseMapper.map(
                        bookingResponseEntity
                    )
                }
                .compose(RxSchedulers.ioObservable())
                .subscribe(
                    { fetchAppointmentDetailsSuccess() },
                    Consumer<Throwable> { e -> fetchAppointmentDetailsError(e) },
                    Action { fetchAppointmentDetailsDone() }
                )
        )
    }

    /**
     * Saves the reference through navigationUseCase and then books. Booking runs on success and on
     * failure alike, so a failed save does not stop it.
     */
    override fun showEmailError(reference: String?) {
        view?.showRetry()
        disposables.add(
            navigationUseCase.execute(reference)
                .compose(RxSchedulers.ioCompletable())
                .subscribe(
                    Action { fetchAppointmentDetails() },
                    Consumer<Throwable> { fetchAppointmentDetails() }
                )
        )
    }
}
