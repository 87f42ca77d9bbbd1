/*
 * Presenter for the consultation view. Subclasses take the loaded options as FieldAction streams
 * and push a title and body-text update.
 */
package appointment.mvp;

import app.fields.FieldAction;
import app.presenter2.MvpPresenter;
import io.reactivex.rxjava3.core.Observable;
import java.util.List;

public abstract class ConsultationPresenter extends MvpPresenter<ConsultationView> {

    public abstract void onOptionsLoaded( List<Observable<FieldAction>> options );

    public abstract void updateConsultation( String title, String bodyText );

}
