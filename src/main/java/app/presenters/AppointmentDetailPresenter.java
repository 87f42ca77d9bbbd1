package app.presenters;

import app.appointment.presenter.DetailPresenterBase;
import app.repo.CacheManager;
import app.rx.RxSchedulers;
import com.rennevo.appointments.model.Appointment;
import com.rennevo.network.UserSessionApiService;

/**
 * Loads the appointment the details screen was opened with (only its reference is needed), shows
 * it, and then lets the subclass follow its time ({@link #bind}).
 */
public abstract class AppointmentDetailPresenter extends DetailPresenterBase<AppointmentDetailView> {

    public AppointmentDetailPresenter(UserSessionApiService service, CacheManager cacheManager) {
        super(service, cacheManager);
    }

    public void loadAppointment(Appointment appointment) {
        if (appointment == null || appointment.getReference() == null) {
            return;
        }
        getView().showProgress();
        getDisposables().add(fetchAppointment(appointment.getReference())
                .compose(RxSchedulers.applyDefaultSchedulers())
                .subscribe(this::onAppointmentLoaded, this::onError));
    }

    private void onAppointmentLoaded(Appointment appointment) {
        if (getView() == null) {
            return;
        }
        getView().hideProgress();
        getView().bindAppointment(appointment);
        bind(appointment);
    }

    public abstract void bind(Appointment appointment);
}
