/*
 * Supplies a booking confirmation screen and a few follow-up checks, with all use cases sharing
 * the API service and cache taken from the wrapper. loadSlots turns the cached booking entity into
 * AppointmentDetails. selectSlot reads a settings flag and, when it is set, chains a file-secure
 * check into a cache-expiry check that may show the empty-slots state. clearSlots forwards
 * communication preferences to the view, and refreshSlots shows either a mapped payment source or
 * a fixed default. Every subscription is added to disposables.
 */
package app.presenter3

import app.appointment.AppointmentDetails
import app.appointment.ConsultationType
import app.articles.StringUtils
import app.articles.UseCasesWrapper
import app.booking.GetBookingEntity
import app.booking.GetCachedAppointmentUseCase
import app.booking.mvp.SlotPresenter
import app.mappers.BannerMapper
import app.payment2.CheckFileSecureUseCase
import app.payment2.IsCacheExpiredUseCase
import app.util.AndroidUtils
import clinic.RecordKind
import data.store.PatientDataStore
import app.settings2.CommunicationPreferencesUseCase
import app.settings2.DefaultSettingsUseCase
import payment.SavedPaymentSource
import payment.mapper.PaymentMapper
import app.rx.RxSchedulers

class DashboardPresenter(
    useCasesWrapper: UseCasesWrapper,
    globalSettingsAndRegexRepo: PatientDataStore
) : SlotPresenter() {

    /**
     * Both values come from the wrapper and are passed to every use case below except
     * DefaultSettingsUseCase, which takes the wrapper itself.
     */
    private val apiService = useCasesWrapper.userSessionApiService
    private val cacheContext = useCasesWrapper.cacheContext

    private val confirmationUseCase = GetBookingEntity(apiService, cacheContext)
    private val paymentUseCase = GetCachedAppointmentUseCase(apiService, cacheContext)
    private val paymentMapper = PaymentMapper()
    private val appointmentRepository = CheckFileSecureUseCase(apiService, cacheContext)
    private val careProviderRepository = DefaultSettingsUseCase(useCasesWrapper,globalSettingsAndRegexRepo)
    private val appointmentCancellation = IsCacheExpiredUseCase(apiService, cacheContext)
    private val careProviderUseCase = CommunicationPreferencesUseCase(apiService, cacheContext)

    private val locationMapper = BannerMapper()

    override fun loadSlots() {
        // The address text joins summary and imageUrl with ", " after dropping nulls, so "Clinic"
        // and null give "Clinic". The discount flag is true whenever discountedPrice is non-null,
        // and isCancelled is always false here.
        disposables.add(
            confirmationUseCase.run(null)
                .map { appointmentEntity ->
                    AppointmentDetails(
                        appointmentEntity.selectedSlot?.startTime,
                        appointmentEntity.selectedSlot?.endTime,
                        appointmentEntity.notes,
                        appointmentEntity.selectedService?.code,
                        StringUtils.join(listOfNotNull(appointmentEntity.selectedService?.summary,
                            appointmentEntity.selectedService?.imageUrl), ", "),
                        AndroidUtils.formatPrice(appointmentEntity.selectedService?.discountedPrice),
                        appointmentEntity.selectedService?.location?.latitude,
                        appointmentEntity.selectedService?.location?.longitude,
                        appointmentEntity.selectedService?.discountedPrice != null,
                        appointmentEntity.firstName,
                        appointmentEntity.selectedService?.serviceType,
                        appointmentEntity.termsAccepted,
                        appointmentEntity.referralCode,
                        when (appointmentEntity.reason) {
                            // The reason string is matched against each type's string; any other
                            // value, including null, becomes OTHER.
                            ConsultationType.VIDEO.type -> ConsultationType.VIDEO
                            ConsultationType.TELEPHONE.type -> ConsultationType.TELEPHONE
                            else -> ConsultationType.OTHER
                        },
                        appointmentEntity.selectedService?.isOnline ?: false,
                        appointmentEntity.promoCode,
                        locationMapper.map(appointmentEntity.paymentMethod),
                        isCancelled = false
                    )
                }
                .compose(RxSchedulers.singleTransformer())
                .subscribe({ confirmationProperties ->
                    view.hideLoading()
                    // Loading is hidden on both success and failure.
                    view.showData(confirmationProperties)
                }, { e ->
                    view.hideLoading()
                    handleError(e)
                })
        )
    }

    /**
     * Nothing further happens unless nhsReferralEnabled is true.
     */
    override fun selectSlot() {
        disposables.add(
            careProviderRepository.execute(null)
                .compose(RxSchedulers.singleTransformer())
                .subscribe({ careProviderModel ->
                    if(careProviderModel.nhsReferralEnabled) {
                        observeConfirmationState()
                    }
                }, { throwable -> handleError(throwable) })
        )
    }

    /**
     * Unlike the other calls, no RxSchedulers transformer is composed onto this stream.
     */
    override fun clearSlots() {
        disposables.add(
            careProviderUseCase.execute(null)
                .subscribe({ careProviderModel ->
                    view.showSlotError(careProviderModel)
                }, { throwable -> handleError(throwable) })
        )
    }

    /**
     * Cache expiry is checked only when the file is not secure: false passes the filter, and if
     * the expiry check then returns true the empty-slots state is shown. A true value is filtered
     * out and nothing is shown.
     */
    private fun observeConfirmationState() {
        disposables.add(
            appointmentRepository.isFileSecure(RecordKind.Appointment)
                .filter({ state -> state.not() })
                .flatMapSingle { appointmentCancellation.checkCacheExpired(RecordKind.Appointment) }
                .subscribe({ confirmed ->
                    if (confirmed) {
                        view.showSlotsEmpty()
                    }
                }, { throwable -> handleError(throwable) })
        )
    }

    /**
     * If the Maybe completes empty, neither callback runs and the view keeps its current slot.
     */
    override fun refreshSlots() {
        disposables.add(
            paymentUseCase.execute(null)
                .compose(RxSchedulers.maybeTransformer())
                .subscribe({ appointmentEntity ->
                    if (StringUtils.isNotEmpty(appointmentEntity.message)) {
                        // A non-empty message means the entity is mapped; otherwise a default
                        // source with empty strings, both flags false and the GOOGLE_PAY kind is
                        // shown.
                        view.showSlot(paymentMapper.map(appointmentEntity))
                    } else {
                        view.showSlot(SavedPaymentSource("", "", "", false, false, SavedPaymentSource.PaymentKind.GOOGLE_PAY))
                    }
                }, { throwable -> handleError(throwable) })
        )

    }
}
