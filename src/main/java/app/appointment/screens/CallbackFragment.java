/*
 * Lets the user pick a callback phone number from a list or type one in. The AccountSettings
 * presenter is attached in onStart, loads the numbers and calls back through CallbackView to fill
 * the list and show or clear errors. A list pick arrives through onNumberSubmitted and becomes the
 * binding query, while typing mirrors the field text into the same query and focusing the field
 * clears the list pick. Submit sends a phone type and the number to presenter.savePhoneNumber; the
 * type is CUSTOM when the number was typed rather than picked.
 */
package app.appointment.screens;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.articles.RxBus;
import app.articles.StringUtils;
import app.binding.appointments.CallbackAdapter;
import app.databinding.SearchBinding;
import app.model7.ClinicianSummary;
import app.payment.SnackbarFragment;
import app.ui3.DebouncedClickListener;
import com.rennevo.appointments.model.AppointmentSelection;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.core.Observable;
import java.util.List;
import navigation2.AnalyticsEvent;
import app.appointment.AccountSettings;
import contract.CallbackView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent;
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent;
import uk.co.patient.rennevo.R;

public class CallbackFragment extends SnackbarFragment implements CallbackView {

    /**
     * Attached in onStart and detached in onStop, so presenter callbacks reach this view only
     * while it is started.
     */
    AccountSettings presenter;

    RxBus eventBus;

    private SearchBinding binding;

    private CallbackAdapter adapter;

    private CompositeDisposable disposables;



    /**
     * Prefers the binding query, which both a list pick and typing set. It falls back to the raw
     * field text when the query is empty.
     */
    private String getPhoneNumber() {

        if (StringUtils.isNotEmpty(binding.getQuery())) {
            return binding.getQuery();
        } else {
            return binding.searchField.getText().toString();
        }
    }

    /**
     * With no list selection and a non-empty number the type is CUSTOM. Otherwise it is the
     * adapter's selection, which is null when nothing was picked or typed.
     */
    private ClinicianSummary getPhoneType() {

        if (adapter.getSelectedType() == null
                && StringUtils.isNotEmpty(getPhoneNumber())) {
            return ClinicianSummary.CUSTOM;
        } else {
            return adapter.getSelectedType();
        }
    }

    /**
     * Assigns binding, so this must run before setupListeners and any callback that touches views.
     */
    private void setupRecyclerView(View view) {

        binding = DataBindingUtil.bind(view);

        adapter = new CallbackAdapter(this::onNumberSubmitted);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());

        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), manager.getOrientation());

        binding.list.setLayoutManager(manager);
        binding.list.addItemDecoration(divider);
        binding.list.setAdapter(adapter);
    }

    /**
     * The picked number becomes the query. Focus moves to the list so the search field loses
     * focus, and clearPhoneError re-enables the button.
     */
    private void setPhoneNumber(String phoneNumber) {

        binding.setQuery(phoneNumber);
        binding.list.requestFocus();
        clearPhoneError();
    }

    /**
     * Gaining focus wipes the query, disables submit and clears the list selection, so a typed
     * number replaces any earlier pick. Submit is enabled again only through clearPhoneError.
     */
    private void onPhoneFocusChanged(View view, boolean hasFocus) {

        if (hasFocus) {
            binding.setQuery("");
            binding.button.setEnabled(false);
            adapter.clearSelection();
        }

    }

    /**
     * Copies every text change into the query, so getPhoneNumber returns what was typed.
     */
    private void onPhoneTextChanged(TextViewTextChangeEvent e) throws Throwable {

        String query = e.getView().getText().toString();
        binding.setQuery(query);
    }

    private void setupListeners() {

        binding.button.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {

                presenter.savePhoneNumber(getPhoneType(), getPhoneNumber());

            }
        });

        binding.searchField.setOnFocusChangeListener(this::onPhoneFocusChanged);

        // Held in disposables, which onDestroyView clears.
        disposables.add(RxTextView.textChangeEvents(binding.searchField)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPhoneTextChanged));
    }

    /**
     * Builds a separate text stream and hands it to the presenter for validation; the presenter's
     * verdict arrives as showPhoneError or clearPhoneError. This is called on each onStart.
     */
    private void observePhoneInput() {

        Observable<String> phoneInput = RxTextView.textChangeEvents(binding.searchField)
                .map(CallbackFragment::extractText);

        presenter.validateInput(phoneInput);
    }

    /**
     * Adapter items are replaced only for a non-empty list. When phone entry is enabled,
     * updateEmptyState adjusts the texts. When it is disabled, only an empty list changes the
     * screen: the list and counter are hidden and the user is prompted to enter a number.
     */
    @Override
    public void showAppointments(List<AppointmentSelection> appointments, boolean enablePhoneNumber) {

        if (hasAppointments(appointments)) {
            adapter.setItems(appointments);
        }

        if (enablePhoneNumber) {
            updateEmptyState(appointments);
        } else {

            if (!hasAppointments(appointments)) {
                binding.list.setVisibility(View.GONE);
                binding.counterText.setVisibility(View.GONE);
                binding.subtitleText.setText(R.string.text_appointment_enter_your_number);
                binding.titleText.setText(R.string.text_callback_number_content_enter);
            }
        }
    }

    @Override
    public void showPhoneError() {

        binding.button.setEnabled(false);
        binding.searchField.setBackgroundResource(R.drawable.bg_edittext_error);
        binding.helperText.setText(getString(R.string.error_invalid_phone));
        binding.helperText.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearPhoneError() {

        binding.button.setEnabled(true);
        binding.searchField.setBackgroundResource(R.drawable.bg_edittext);
        binding.helperText.setVisibility(View.GONE);
    }

    /**
     * With numbers, default-number texts are shown and the counter and search field are hidden.
     * Without numbers, no-phone texts are shown, the counter becomes a styled header, the list is
     * hidden and errorText is shown.
     */
    public void updateEmptyState(List<AppointmentSelection> appointments) {

        if (hasAppointments(appointments)) {
            binding.subtitleText.setText(R.string.text_callback_default_number_title);
            binding.titleText.setText(R.string.text_callback_default_number_content);
            binding.counterText.setVisibility(View.GONE);
            binding.searchField.setVisibility(View.GONE);

        } else {

            binding.subtitleText.setText(R.string.text_no_phone_number_title);
            binding.titleText.setText(R.string.text_no_phone_number_content);
            binding.counterText.setText(R.string.text_callback_default_number_title);
            binding.counterText.setTextAppearance(R.style.NavyBoldSubTitle);
            binding.list.setVisibility(View.GONE);
            binding.errorText.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created in onCreate so it survives view recreation. onDestroyView only clears it, so it can
        // be reused.
        disposables = new CompositeDisposable();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_appointment_book_callback, container, false);

        setupRecyclerView(view);
        setupListeners();
        return view;
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Attached before loadPhoneNumbers so the results can reach this view.
        presenter.attachView(this);
        presenter.loadPhoneNumbers();
        observePhoneInput();
    }

    @Override
    public void onStop() {
        super.onStop();

        presenter.detachView();
    }

    private boolean hasAppointments(List<AppointmentSelection> appointments) {
        return appointments != null && appointments.size() > 0;
    }

    /**
     * Target of the map in observePhoneInput; it turns each change event into the field's current
     * text.
     */
    private static String extractText(TextViewTextChangeEvent event) throws Throwable {
        return event.getView().getText().toString();
    }

    public static CallbackFragment newInstance() {
        return new CallbackFragment();
    }

    /**
     * Posting to the main looper runs setPhoneNumber on the UI thread after the adapter callback
     * returns.
     */
    private void onNumberSubmitted(String phone) {

        Handler handler = new Handler(getActivity().getMainLooper());

        handler.post(() -> setPhoneNumber(phone));
    }

    /**
     * Empty: this screen shows no progress indicator and no message.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void disableSubmitButton() {
        binding.button.setEnabled(false);
    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Only posts the callback-screen analytics event; this method does not navigate.
     */
    @Override
    public void openCallbackScreen() {
        eventBus.post(new AnalyticsEvent("APPOINTMENT_BOOKING_CALLBACK_SCREEN"));
    }
}
