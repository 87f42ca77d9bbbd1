package app.appointment.presenter;

import app.booking2.BookedAppointmentLoader;
import app.mapping5.AppointmentMapper;
import app.payments.model.PaymentSummary;
import app.presenter2.MvpPresenter;
import app.repo.CacheManager;
import app.rx.RxSchedulers;
import com.rennevo.appointments.model.Appointment;
import com.rennevo.appointments.model.RefundDetailModel;
import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.core.Observable;

/**
 * Base of the appointment details presenters: loads one booked appointment by its reference, and
 * reads the refund a paid appointment's cancellation gives before the cancel screen opens.
 */
public class DetailPresenterBase<V extends AppointmentDetailsView> extends MvpPresenter<V> {

    protected final UserSessionApiService service;
    private final BookedAppointmentLoader appointmentLoader;
    private final AppointmentMapper appointmentMapper = new AppointmentMapper();

    public DetailPresenterBase(UserSessionApiService service, CacheManager cacheManager) {
        this.service = service;
        this.appointmentLoader = new BookedAppointmentLoader(service, cacheManager);
    }

    /**
     * Fetches the appointment by reference and maps it to the screen model.
     */
    protected Observable<Appointment> fetchAppointment(String reference) {
        return appointmentLoader.loadAppointmentById(reference).map(appointmentMapper::toModel);
    }

    /**
     * Reads the refund for the appointment and hands it to the view, which opens the cancel screen.
     */
    public void cancelByReference(String reference) {
        getView().showProgress();
        getDisposables().add(service.getRefundDetail(reference)
                .map(DetailPresenterBase::toRefundDetail)
                .compose(RxSchedulers.applyDefaultSchedulers())
                .subscribe(this::onRefundLoaded, this::onError));
    }

    private void onRefundLoaded(RefundDetailModel refund) {
        if (getView() != null) {
            getView().hideProgress();
            getView().applyCancellation(refund);
        }
    }

    protected void onError(Throwable error) {
        if (getView() != null) {
            getView().hideProgress();
        }
        handleError(error);
    }

    private static RefundDetailModel toRefundDetail(PaymentSummary summary) {
        return new RefundDetailModel(summary.getTotalAmount(), summary.getPaymentMethod(), summary.getPaymentMode(),
                summary.getCardBrand(), summary.getCardLast4(), summary.getRefundAmount(),
                summary.getFormattedRefundAmount());
    }
}
