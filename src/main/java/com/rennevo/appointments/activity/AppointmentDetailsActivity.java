/*
 * Shows one booked appointment, which is fetched by the reference in its DetailsParams extra
 * before any fragment appears. getStartScreen picks the cancel fragment when the params ask for it
 * and the details fragment otherwise. showStartScreen runs the base start only after the load has
 * succeeded and stored the appointment, which createScreenArgs then supplies. A failed load closes
 * the activity, and a pending load is disposed on destroy. The appointments, home and patient care
 * keys open the home screen instead.
 */
package com.rennevo.appointments.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

import app.appointment.screens.AppointmentCancelFragment;
import app.appointment.screens.AppointmentDetailFragment;
import app.booking2.BookedAppointmentLoader;
import app.mapping5.AppointmentMapper;
import app.rx.RxSchedulers;
import app.ui3.FragmentBackNavigator;
import com.rennevo.appointments.model.Appointment;
import com.rennevo.base.SessionActivity;
import com.rennevo.usersession.UserSessionActivity;
import io.reactivex.rxjava3.disposables.Disposable;
import uk.co.patient.rennevo.R;

/**
 * One booked appointment: its details (loaded by its reference), with cancel, directions, calendar
 * and call actions. Opened from the appointments list, the home cards and deep links, which can
 * ask for the cancel screen or the directions straight away.
 */
public class AppointmentDetailsActivity extends SessionActivity {

    /**
     * Intent key holding the Serializable DetailsParams that createIntent writes.
     */
    private static final String EXTRA_PARAMS = "EXTRA_DETAILS_PARAMS";
    private static final String SCREEN_DETAILS = "APPOINTMENT_DETAILS_SCREEN";
    /**
     * Start screen keys: getStartScreen returns them and createFragment maps them.
     */
    private static final String SCREEN_CANCEL = "APPOINTMENT_CANCEL";

    /**
     * The appointment's reference, and whether the link asked for cancelling it or for directions
     * to it.
     */
    public static class DetailsParams implements Serializable {
        private final String appointmentId;
        private final boolean cancel;
        private final boolean directions;

        /**
         * Plain details, with neither cancel nor directions set.
         */
        public DetailsParams(String appointmentId) {
            this(appointmentId, false);
        }

        public DetailsParams(String appointmentId, boolean cancel) {
            this.appointmentId = appointmentId;
            this.cancel = cancel;
            this.directions = false;
        }

        /**
         * The boolean comes first to tell this overload apart from the cancel one. It sets only
         * directions, so no constructor ever sets both cancel and directions.
         */
        public DetailsParams(boolean directions, String appointmentId) {
            this.appointmentId = appointmentId;
            this.cancel = false;
            this.directions = directions;
        }

        public String getAppointmentId() {
            return appointmentId;
        }

        public boolean isCancel() {
            return cancel;
        }

        public boolean isDirections() {
            return directions;
        }
    }

    public BookedAppointmentLoader appointmentLoader;
    /**
     * Null until the load in showStartScreen succeeds; createScreenArgs hands it out as it is.
     */
    private Appointment appointment;
    /**
     * The running load, kept so that onDestroy can dispose it and stop its callbacks from reaching
     * a destroyed activity.
     */
    private Disposable loading;

    public static Intent createIntent(Context context, DetailsParams params) {
        Intent intent = new Intent(context, AppointmentDetailsActivity.class);
        intent.putExtra(EXTRA_PARAMS, params);
        return intent;
    }

    public DetailsParams getDetailsParams() {
        Serializable params = getIntent().getSerializableExtra(EXTRA_PARAMS);
        // A missing or foreign extra yields params with neither flag set, so getStartScreen picks
        // the details screen.
        return params instanceof DetailsParams ? (DetailsParams) params : new DetailsParams("");
    }

    private final FragmentBackNavigator screenNavigator =
            new FragmentBackNavigator(this, getSupportFragmentManager(), R.id.container_fragment) {
                @Override
                protected Fragment createFragment(String screenKey, Object data) {
                    // Both screens cast data to Appointment, so they must be opened with the
                    // loaded appointment; any other key throws.
                    switch (screenKey) {
                        case SCREEN_DETAILS:
                            return AppointmentDetailFragment.newInstance((Appointment) data);
                        case SCREEN_CANCEL:
                            return AppointmentCancelFragment.newInstance((Appointment) data);
                        default:
                            throw new IllegalArgumentException("Screen doesn't exist: " + screenKey);
                    }
                }

                @Override
                protected Intent createActivityIntent(String screenKey, Object data) {
                    // The three home-level keys reopen the home screen through UserSessionActivity
                    // with the key passed on; every other key yields null.
                    if ("APPOINTMENTS_SCREEN".equals(screenKey) || "HOME_SCREEN".equals(screenKey)
                            || "PATIENT_CARE_SCREEN".equals(screenKey)) {
                        return UserSessionActivity.createHomeAppointmentIntent(AppointmentDetailsActivity.this, screenKey);
                    }
                    return null;
                }
            };

    /**
     * Both details fragments take the whole appointment: it is loaded by its reference first.
     */
    @Override
    protected void showStartScreen() {
        // Loads the backend appointment for the intent's reference, maps it with a new
        // AppointmentMapper and applies the app's default schedulers before subscribing.
        loading = appointmentLoader.loadAppointmentById(getDetailsParams().getAppointmentId())
                .map(new AppointmentMapper()::toModel)
                .compose(RxSchedulers.applyDefaultSchedulers())
                .subscribe(loaded -> {
                    appointment = loaded;
                    // The base start runs only at this point, after appointment has been set. On
                    // error the activity finishes and the base start never runs.
                    super.showStartScreen();
                }, error -> finish());
    }

    @Override
    protected Object createScreenArgs(String startScreen) {
        return appointment;
    }

    @Override
    protected void onDestroy() {
        // Null when the activity is destroyed before showStartScreen has run.
        if (loading != null) loading.dispose();
        super.onDestroy();
    }

    @Override
    protected String getStartScreen() {
        // Only isCancel decides the start screen; the directions flag plays no part here.
        return getDetailsParams().isCancel() ? SCREEN_CANCEL : SCREEN_DETAILS;
    }

    @Override
    protected ru.terrakok.cicerone.Navigator getScreenProvider() {
        return screenNavigator;
    }

    @Override
    protected boolean shouldShowHomeUp() {
        return true;
    }
}
