/*
 * Runs the booking flow inside one activity: each step is a fragment placed in container_fragment,
 * and the injected AppointmentBookingContext is returned as the presenter provider. The screen is
 * steered through the BookingFlowView callbacks: showScreen selects a step, clearSteps and
 * showHeader reset and label the progress bar, and the branch callbacks keep the count that
 * getBranchCount returns. The navigator turns step keys into fragments and the done key into
 * DoneAppointmentBookingActivity. onCreate needs an appointment type from the intent; without one
 * it hands off to the services page.
 */
package com.rennevo.appointments.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import java.io.Serializable;

import javax.inject.Inject;

import app.appointment.screens.AppointmentBookConfirmFragment;
import app.appointment.screens.AppointmentFilterFragment;
import app.appointment.screens.BranchSelectionFragment;
import app.appointment.screens.CallbackFragment;
import app.appointment.screens.CancelAppointmentFragment;
import app.appointment.screens.SelectTimeFragment;
import app.ui3.FragmentBackNavigator;
import com.rennevo.appointments.model.Appointment;
import com.rennevo.renriza.activity.RenriZaActivity;
import navigation.StateView;
import navigation2.BaseMvpActivity;
import navigation2.FlowStep;
import navigation2.PresenterProvider;
import presenters.AppointmentBookingContext;
import uk.co.patient.rennevo.R;

/**
 * Books a GP appointment, one step at a time under the flow progress bar: callback number,
 * branch, time, reason and confirmation, as the practice's booking flow for the chosen appointment
 * type asks. The steps report on the flow bus and the presenter moves on; the confirmation opens the
 * done screen and closes the flow.
 */
public class AppointmentBookActivity extends BaseMvpActivity implements AppointmentBookingContext.BookingFlowView {

    /**
     * Intent key under which createIntentWithParams stores the Serializable BookingParams and
     * getBookingParams reads them back.
     */
    private static final String EXTRA_BOOKING_PARAMS = "EXTRA_BOOKING_PARAMS";

    @Inject
    public AppointmentBookingContext presenter;

    /**
     * Number of branches last reported by showBranchCount; it is zero before any report and after
     * clearBranches.
     */
    private int branchCount;

    /**
     * The appointment type to book (its id is what the practice's booking properties key the flow
     * by) and the id of the appointment it was chosen from, if any.
     */
    public static class BookingParams implements Serializable {
        private final String appointmentType;
        private final String appointmentId;

        /**
         * appointmentId may be null, which is what createIntentForType passes when a type is
         * booked without an existing appointment.
         */
        public BookingParams(String appointmentType, String appointmentId) {
            this.appointmentType = appointmentType;
            this.appointmentId = appointmentId;
        }

        public String getAppointmentType() {
            return appointmentType;
        }

        public String getAppointmentId() {
            return appointmentId;
        }
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, AppointmentBookActivity.class);
    }

    /**
     * The params travel as a Serializable extra, so BookingParams and its two strings must stay
     * serializable.
     */
    public static Intent createIntentWithParams(Context context, BookingParams params) {
        Intent intent = createIntent(context);
        intent.putExtra(EXTRA_BOOKING_PARAMS, params);
        return intent;
    }

    public static Intent createIntentForType(Context context, String appointmentType) {
        return createIntentWithParams(context, new BookingParams(appointmentType, null));
    }

    /**
     * Returns null when the intent has no params or holds an extra of another type under the key;
     * onCreate then falls back to the plain type extra.
     */
    BookingParams getBookingParams() {
        Serializable params = getIntent().getSerializableExtra(EXTRA_BOOKING_PARAMS);
        return params instanceof BookingParams ? (BookingParams) params : null;
    }

    /**
     * Turns the screen keys it receives into fragments in container_fragment, or into an activity
     * intent for the done screen.
     */
    private final FragmentBackNavigator screenNavigator =
            new FragmentBackNavigator(this, getSupportFragmentManager(), R.id.container_fragment) {
                @Override
                protected Fragment createFragment(String screenKey, Object data) {
                    // Each step key yields a new fragment built without arguments, and the reason
                    // step is served by CancelAppointmentFragment. An unknown key throws
                    // IllegalArgumentException, so every step key that reaches the navigator needs
                    // a case here.
                    switch (screenKey) {
                        case "APPOINTMENT_BOOKING_CALLBACK_SCREEN":
                            return CallbackFragment.newInstance();
                        case "APPOINTMENT_BOOKING_BRANCHES_SCREEN":
                            return BranchSelectionFragment.newInstance();
                        case "APPOINTMENT_BOOKING_SELECT_TIME":
                            return SelectTimeFragment.newInstance();
                        case "APPOINTMENT_BOOKING_FILTER":
                            return AppointmentFilterFragment.newInstance();
                        case "APPOINTMENT_BOOKING_REASON_SCREEN":
                            return CancelAppointmentFragment.newInstance();
                        case "APPOINTMENT_BOOKING_CONFIRM_SCREEN":
                            return AppointmentBookConfirmFragment.newInstance();
                        default:
                            throw new IllegalArgumentException("Screen doesn't exist: " + screenKey);
                    }
                }

                @Override
                protected Intent createActivityIntent(String screenKey, Object data) {
                    // Only the done key opens an activity, and its data must be the booked
                    // Appointment for the cast to succeed; every other key returns null.
                    if ("APPOINTMENT_BOOKING_DONE".equals(screenKey)) {
                        return DoneAppointmentBookingActivity.createIntent(AppointmentBookActivity.this, (Appointment) data);
                    }
                    return null;
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flow presenter reads the appointment type as the flow's title.
        BookingParams params = getBookingParams();
        // Booking params take precedence even when their type is null; the KEY_SELECTED_TYPE
        // string extra is read only when there are no params at all.
        String type = params != null ? params.getAppointmentType() : getIntent().getStringExtra("KEY_SELECTED_TYPE");
        if (type == null) {
            // No type chosen yet: the booking starts where the Appointments tab's does, on the
            // services page that lists the practice's appointment types.
            startActivity(RenriZaActivity.createIntent(this, ""));
            // finish() does not return from onCreate: setTitle and super.onCreate still run, with
            // a null title, and the activity closes after the services page has been started.
            finish();
        }
        setTitle(type);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Toolbar createToolbar(ViewGroup parent) {
        // Inflated against parent without attaching it, so the caller places the returned toolbar
        // itself.
        return (Toolbar) getLayoutInflater().inflate(R.layout.view_book_appointment_toolbar, parent, false);
    }

    @Override
    protected String getSubtitle() {
        return getString(R.string.text_book_appointment_subtitle);
    }

    @Override
    protected ru.terrakok.cicerone.Navigator getNavigator() {
        return screenNavigator;
    }

    @Override
    protected int getErrorTitleResId() {
        return R.string.error_booking_flow;
    }

    @Override
    protected PresenterProvider<? extends StateView, ? extends FlowStep> getPresenterProvider() {
        return presenter;
    }

    // ---- AppointmentBookingContext.BookingFlowView

    @Override
    public void clearBranches() {
        branchCount = 0;
    }

    @Override
    public void clearSteps() {
        setStepCount(0);
    }

    @Override
    public void showHeader(String title, String notes) {
        // notes is not shown; a null or empty title leaves the current progress description in
        // place.
        if (title != null && !title.isEmpty()) {
            showProgressDescription(title);
        }
    }

    @Override
    public void showForbidden() {
        showError(getString(R.string.text_book_appointment_forbidden));
    }

    @Override
    public void showLoadComplete() {
        // Only hides the loading indicator; the screens themselves arrive through showScreen.
        hideLoading();
    }

    @Override
    public void showBranchCount(int count) {
        branchCount = count;
    }

    public int getBranchCount() {
        return branchCount;
    }

    @Override
    public void showScreen(String screen, boolean back) {
        selectStep(screen, back);
    }
}
