package appointment.mvp;

import app.contact.PersonDetails;
import app.presenter2.ErrorHandlingPresenter;
import io.reactivex.rxjava3.core.q_2;
import java.util.List;
import app.fields.FieldAction;

/**
 * Subclasses receive the loaded appointment, the title typed q_2<String>, and the loaded slots.
 */
public abstract class AppointmentDetailsPresenter extends ErrorHandlingPresenter<AppointmentDetailsView> {

    public abstract void onAppointmentLoaded( PersonDetails appointment );

    public abstract void onTitleLoaded( q_2<String> title );

    public abstract void onSlotsLoaded( List<q_2<FieldAction>> slots );

}
