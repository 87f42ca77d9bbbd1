/*
 * Lists the user's consultations as a date-filterable section of the medical record, on top of
 * BaseSectionListFragment. The base class pulls its adapter, item spacing, empty-state texts and
 * presenter through the overridden hooks. The presenter's results arrive in showData and go to the
 * adapter made last in getAdapter, and tapping a row opens the detail screen for that consultation
 * id. setEnabled adds a book-appointment view to the list container and showSpinner takes it out.
 * The boolean given to newInstance is stored in the arguments and read back as the date filter
 * switch.
 */
package app.medicalrecords;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.model.RecordType;
import app.study.presenter.DateFilteredPresenter;
import app.records.adapter.ConsultationAdapter;
import app.booking3.Provider2;
import app.presenter5.DocumentPresenter;
import app.presenter5.SimpleView;
import app.presenter5.ToggleView;
import app.ui3.DebouncedClickListener;
import app.ui3.SpacingItemDecoration;

import java.util.List;

import uk.co.patient.rennevo.R;

public class ConsultationsFragment extends BaseSectionListFragment<Provider2> implements ToggleView {

    /**
     * Injected by ConsultationsPresenterInjector and returned from both getDocumentPresenter and
     * getPresenter, so the base class sees one object in both roles.
     */
    DocumentPresenter presenter;

    private ConsultationAdapter adapter;

    @Override
    protected RecordType getSectionType() {
        return RecordType.CONSULTATIONS;
    }

    @Override
    protected DocumentPresenter getDocumentPresenter() {
        return presenter;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // Each call creates a new adapter, and showData fills whichever one was made
        // last.
        adapter = new ConsultationAdapter(this::openConsultationDetail);
        return adapter;
    }

    private void openConsultationDetail(String id) {
        // The consultation id is passed as the navigation argument of the detail screen.
        screenTracker.navigateTo("CONSULTATIONS_DETAILS_SCREEN", id);
    }

    @Override
    public void showData(List<Provider2> consultations) {
        // Needs getAdapter to have run first, because the adapter field stays null until then.
        adapter.setItems(consultations);
    }

    @Override
    protected String getTotalText() {
        return getString(R.string.text_consultations_is_empty_filter);
    }

    @Override
    public RecyclerView.ItemDecoration getLayoutManager() {
        // This hook supplies an item decoration rather than a layout manager: padding_medium of
        // vertical spacing between rows and no horizontal spacing.
        int spacing = getResources()
                .getDimensionPixelOffset(R.dimen.padding_medium);
        return new SpacingItemDecoration(spacing, 0, SpacingItemDecoration.Orientation.VERTICAL);
    }

    @Override
    public Object getFilterValue() {
        return null;
    }

    @Override
    public String getSubtotalText() {
        return getString(R.string.text_consultations_is_empty);
    }

    @Override
    protected boolean isSharing() {
        return false;
    }

    @Override
    public DateFilteredPresenter getPresenter() {
        return presenter;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.text_consultations_title);
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        LinearLayout bookingButton =
                binding.listContainer.findViewById(R.id.consultation_book_appointment);
        // The view is added only while none is present, so repeated calls do not stack copies, and
        // the argument only counts on the call that adds it.
        if (bookingButton == null) {
            addBookAppointmentView(isEnabled);
        }
    }

    @Override
    public void showSpinner() {
        LinearLayout bookingButton = binding.listContainer.findViewById(
                R.id.consultation_book_appointment);

        // Removal is skipped when the booking view is absent, so a second call does nothing.
        if (bookingButton != null) {
            binding.listContainer.removeView(bookingButton);
        }
    }

    @Override
    protected boolean isDateFilterEnabled() {
        Bundle arguments = getArguments();
        // Missing arguments count as false, so a fragment made without newInstance has the date
        // filter off.
        return (arguments != null && arguments.getBoolean(ARG_IS_RECORDS_EMPTY));
    }

    private void addBookAppointmentView(final boolean isRecordsEmpty) {
        // Inflated with a null parent; the view only joins the hierarchy when addView puts it into
        // listContainer.
        LinearLayout bookingButton = (LinearLayout) LayoutInflater.from(getActivity())
                .inflate(R.layout.view_book_appointment, null, false);
        bookingButton.findViewById(R.id.btn_book_appointment)
                .setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onSingleClick(final View view) {
                        // The screen history is rolled back to its root before a booking screen
                        // opens. The flag captured when the view was added picks which booking
                        // screen: true gives the patient-care one, false the general one.
                        screenTracker.backTo(null);
                        screenTracker.openScreen(isRecordsEmpty ? "BOOK_PATIENT_CARE_APPOINTMENT_SCREEN" : "BOOK_APPOINTMENT_SCREEN");
                    }
                });
        // Appended after any children that listContainer already has.
        binding.listContainer.addView(bookingButton);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only a presenter that also implements SimpleView gets onAction on each start; other
        // presenters get no extra call here.
        DateFilteredPresenter presenter = getPresenter();
        if (presenter instanceof SimpleView) {
            SimpleView simpleView = (SimpleView) presenter;
            simpleView.onAction();
        }
    }

    private static final String ARG_IS_RECORDS_EMPTY = "ARG_IS_RECORDS_EMPTY";

    /**
     * The flag is stored under ARG_IS_RECORDS_EMPTY and read back by isDateFilterEnabled.
     */
    public static Fragment newInstance(boolean isRecordsEmpty) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_RECORDS_EMPTY, isRecordsEmpty);
        Fragment fragment = new ConsultationsFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
