package appointment.mvp;

import app.contact.PersonDetails;
import app.presenter2.ErrorHandlingPresenter;
import io.reactivex.rxjava3.core.Observable;
import java.util.List;
import app.fields.FieldAction;

/**
 * Subclasses receive the loaded appointment, the title typed Observable<String>, and the loaded slots.
 */
public abstract class AppointmentDetailsPresenter extends ErrorHandlingPresenter<AppointmentDetailsView> {

    public abstract void onAppointmentLoaded( PersonDetails appointment );

    public abstract void onTitleLoaded( Observable<String> title );

    public abstract void onSlotsLoaded( List<Observable<FieldAction>> slots );

}
