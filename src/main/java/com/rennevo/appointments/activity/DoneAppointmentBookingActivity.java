/*
 * Shows the result of a completed booking from the Appointment passed in its intent. The
 * navigator's single screen key builds either a video done fragment or a summary fragment from
 * that appointment. The appointments and home keys reopen the home screen through
 * UserSessionActivity.
 */
package com.rennevo.appointments.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.appointment.DeliveryMethod;
import app.appointment.screens.AppointmentDoneFragment;
import app.appointment.screens.AppointmentSummaryFragment;
import app.appointment.screens.VideoDoneFragment;
import app.ui3.FragmentBackNavigator;
import com.rennevo.appointments.model.Appointment;
import com.rennevo.base.SessionActivity;
import com.rennevo.usersession.UserSessionActivity;
import uk.co.patient.rennevo.R;

/**
 * The booking's done screen: what was booked, with add-to-calendar and directions. Done goes to
 * the appointments list.
 */
public class DoneAppointmentBookingActivity extends SessionActivity {

    /**
     * Intent key of the Parcelable Appointment that createIntent writes and getAppointment reads.
     */
    private static final String EXTRA_APPOINTMENT = "EXTRA_APPOINTMENT";
    private static final String SCREEN_DONE = "APPOINTMENT_BOOKING_DONE";

    public static Intent createIntent(Context context, Appointment appointment) {
        Intent intent = new Intent(context, DoneAppointmentBookingActivity.class);
        intent.putExtra(EXTRA_APPOINTMENT, appointment);
        return intent;
    }

    Appointment getAppointment() {
        // Null when the intent carries no appointment under the key.
        return getIntent().getParcelableExtra(EXTRA_APPOINTMENT);
    }

    private final FragmentBackNavigator screenNavigator =
            new FragmentBackNavigator(this, getSupportFragmentManager(), R.id.container_fragment) {
                @Override
                protected Fragment createFragment(String screenKey, Object data) {
                    if (SCREEN_DONE.equals(screenKey)) {
                        Appointment appointment = getAppointment();
                        AppointmentDoneFragment.DoneArguments arguments = new AppointmentDoneFragment.DoneArguments();
                        arguments.setFinishOnDone(true);
                        arguments.setFromSession(true);
                        // Only a non-null appointment delivered by video gets the video fragment.
                        // A null appointment falls through to the summary fragment, which then
                        // receives null.
                        return appointment != null && appointment.getAppointmentMode() == DeliveryMethod.VIDEO
                                ? VideoDoneFragment.newInstance(appointment, arguments)
                                : AppointmentSummaryFragment.createFragment(appointment, arguments);
                    }
                    // Any key other than the done key throws, because this activity has a single
                    // fragment screen.
                    throw new IllegalArgumentException("Screen doesn't exist: " + screenKey);
                }

                @Override
                protected Intent createActivityIntent(String screenKey, Object data) {
                    // Only these two keys open the home screen; patient care is not routed here,
                    // and every other key gives null.
                    if ("APPOINTMENTS_SCREEN".equals(screenKey) || "HOME_SCREEN".equals(screenKey)) {
                        return UserSessionActivity.createHomeAppointmentIntent(DoneAppointmentBookingActivity.this, screenKey);
                    }
                    return null;
                }
            };

    @Override
    protected String getStartScreen() {
        return SCREEN_DONE;
    }

    @Override
    protected ru.terrakok.cicerone.Navigator getScreenProvider() {
        return screenNavigator;
    }

    @Override
    protected boolean shouldShowHomeUp() {
        // No up arrow is shown in the toolbar, unlike the details activity.
        return false;
    }
}
