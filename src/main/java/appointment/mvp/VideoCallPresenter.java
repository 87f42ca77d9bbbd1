/*
 * Error-handling presenter for video calls. Subclasses receive slots as FieldAction streams, join
 * a call with a FormField and item key, and start a call.
 */
package appointment.mvp;

import app.contact.FormField;
import app.fields.FieldAction;
import app.presenter2.ErrorHandlingPresenter;
import io.reactivex.rxjava3.core.Observable;
import java.util.List;

public abstract class VideoCallPresenter extends ErrorHandlingPresenter<VideoCallView> {

    public abstract void onSlotsLoaded( List<Observable<FieldAction>> slots );

    public abstract void onJoinCall( FormField node, String itemKey );

    public abstract void onStartCall();

}
