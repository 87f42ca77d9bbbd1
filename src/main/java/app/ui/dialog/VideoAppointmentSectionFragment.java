/*
 * Shows a video-appointment strip on the home screen, driven only by RxBus events. It subscribes
 * in onStart and clears the subscription in onStop, and onEventReceived handles AppointmentHolder,
 * BooleanHolder and RefreshEvent, the types AppointmentSectionFragment posts. An appointment sets
 * the title from its start time and points button1 at its details; a boolean shows the layout with
 * that enabled state; a refresh hides the layout. Visibility therefore depends on which of the
 * last two kinds arrived most recently.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.articles.RxBus;
import app.arrival.AppointmentHolder;
import app.arrival.BooleanHolder;
import app.arrival.RefreshEvent;
import app.booking2.DateTextFormatter;
import app.payment.BaseScreenFragment;
import app.ui3.DebouncedClickListener;
import app.util.ScreenTracker;
import app.databinding.DualButtonBinding;

import com.rennevo.appointments.activity.AppointmentDetailsActivity;
import com.rennevo.appointments.model.Appointment;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;

import uk.co.patient.rennevo.R;

public class VideoAppointmentSectionFragment extends BaseScreenFragment {
    public static final String TAG = "j3";
    SimpleDateFormat fullDateFormat;
    SimpleDateFormat timeFormat;
    SimpleDateFormat dateFormat;
    RxBus eventBus;
    private DualButtonBinding binding;
    ScreenTracker navigator;
    /**
     * Cleared in onStop so it can be reused when the fragment starts again.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_section_video_appointment, parent, false);
        binding = DataBindingUtil.bind(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        observeEvents();
    }

    @Override
    public void onStop() {
        super.onStop();
        disposables.clear();
    }

    public static Fragment newInstance() {
        return new VideoAppointmentSectionFragment();
    }

    private void observeEvents() {
        // There is no filter, so every bus event reaches onEventReceived, and types other than the
        // three checked there are ignored.
        disposables.add(eventBus.toObservable().subscribe(o -> onEventReceived(o)));
    }

    private void onEventReceived(final Object event) throws Throwable {
        if (event instanceof AppointmentHolder) {
            final Appointment appointment = ((AppointmentHolder) event).getAppointment();
            // Only timeFormat is used to format the start time placed in the title string.
            String date = DateTextFormatter.formatDate(getContext(), timeFormat, appointment.getStartDate());
            binding.titleView.setText(getString(R.string.text_home_video_start, date));
            // The listener is replaced on each AppointmentHolder, so button1 always opens the most
            // recently received appointment.
            this.binding.button1.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(final View view) {
                    navigator.navigateTo("APPOINTMENT_DETAILS_SCREEN", new AppointmentDetailsActivity.DetailsParams(appointment.getReference()));
                }
            });

        } else if (event instanceof BooleanHolder) {
            showVideoAppointment(((BooleanHolder) event).getValue());
        } else if (event instanceof RefreshEvent) {
            hideVideoAppointment();
        }
    }

    public void showVideoAppointment(final Boolean enabled) {
        // The enabled flag goes into the data-binding variable, which lets the layout decide how
        // it looks when it is shown.
        this.binding.setEnabled(enabled);
        this.binding.layout.setVisibility(View.VISIBLE);
    }

    public void hideVideoAppointment() {
        this.binding.layout.setVisibility(View.GONE);
    }
}
