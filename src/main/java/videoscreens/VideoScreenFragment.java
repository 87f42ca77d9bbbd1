package videoscreens;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.util.ScreenTracker;
import dagger.android.support.AndroidSupportInjection;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import videobus.VideoEventBus;

/**
 * A screen of VideoAppointmentActivity: it gets the appointment's event bus and the screen router
 * through injection, and drops its bus subscriptions when its view goes.
 */
public abstract class VideoScreenFragment extends Fragment {

    VideoEventBus callEvents;
    ScreenTracker router;
    protected final CompositeDisposable subscriptions = new CompositeDisposable();

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        subscriptions.clear();
        super.onDestroyView();
    }

    protected VideoEventBus getCallEvents() {
        return callEvents;
    }

    protected ScreenTracker getRouter() {
        return router;
    }

    protected static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
