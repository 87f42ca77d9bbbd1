/*
 * Presenter for an online consultation. Subclasses receive loaded options as FieldAction streams,
 * apply a title, body and value update, and handle the start and end.
 */
package appointment.mvp;

import app.fields.FieldAction;
import app.presenter2.MvpPresenter;
import io.reactivex.rxjava3.core.Observable;
import java.util.List;

public abstract class OnlineConsultationPresenter extends MvpPresenter<OnlineConsultationView> {

    public abstract void onOptionsLoaded( List<Observable<FieldAction>> options );

    public abstract void updateOnlineConsultation( String title, String bodyText, String value );

    public abstract void onStart();

    public abstract void onEnd();

}
