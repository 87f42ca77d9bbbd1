/*
 * Loads the user's phone numbers along with the current booking, formats the mobile ones for
 * display, checks typed numbers and saves a chosen one. loadPhoneNumbers reads the account profile
 * (an empty profile when settings are disabled), maps it to selections, drops blank labels,
 * collects them into one list and pairs it with the booking. onDataLoaded then decides from the
 * venue's access method whether the booking is a video one and formats the numbers. validateInput
 * maps each typed value to a validation state, and savePhoneNumber wraps the clinician and number
 * in a Participant.
 */
package app.appointment.presenter;

import com.rennevo.appointments.model.AppointmentValidationState;
import com.rennevo.appointments.model.AppointmentSelection;
import com.rennevo.network.UserSessionApiService;

import app.articles.StringUtils;

import app.appointment.VideoAccessMethod;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import app.settings2.CommunicationPreferencesUseCase;

import app.common.Pair2;

import app.booking2.SessionLoader;
import app.booking2.SlotSaver;

import app.repo.CacheManager;

import app.appointment.AccountSettings;

import app.config.UserAccount;

import app.model7.Booking;
import app.model7.Participant;
import app.model7.ClinicianSummary;

import app.mapping5.PhoneNumbersMapper;

import app.rx.RxSchedulers;

import app.config.PatientProfile2;

public class PhoneNumberPresenter extends AccountSettings {


    /**
     * A leading "0" or "+", a non-zero digit, then 9 to 14 digits or
     * whitespace characters.
     */
    private static final Pattern PHONE_PATTERN = Pattern.compile("[0+][1-9][0-9\\s]{9,14}");


    private CommunicationPreferencesUseCase communicationPreferences;

    private SlotSaver slotSaver;


    private SessionLoader sessionLoader;



    public PhoneNumberPresenter(final UserSessionApiService service, final CacheManager cacheManager) {


        communicationPreferences = new CommunicationPreferencesUseCase(service, cacheManager);

        slotSaver = new SlotSaver(service, cacheManager);

        sessionLoader = new SessionLoader(service, cacheManager);
    }


    /**
     * Empty input is reported separately from a mismatch. matches() requires the whole string to
     * fit the pattern: "07123 456789" has ten characters after "07" and is VALID, while "0123" has
     * only two and is INVALID.
     */
    private static AppointmentValidationState validatePhone(final String phone) {

        if (StringUtils.isEmpty(phone)) {
            return AppointmentValidationState.INVALID_EMPTY;
        }

        if (PHONE_PATTERN.matcher(phone).matches()) {
            return AppointmentValidationState.VALID;
        }

        return AppointmentValidationState.INVALID;
    }


    private void showValidation(AppointmentValidationState state) {
        // An empty field only disables the submit button, while a mismatch shows an error.
        switch (state) {
            case VALID:
                getView().clearPhoneError();
                break;
            case INVALID:
                getView().showPhoneError();
                break;
            case INVALID_EMPTY:
                getView().disableSubmitButton();
                break;
            default:
                break;
        }
    }


    /**
     * Keeps only MOBILE selections and drops all others. For video, the first "44" becomes "44 (0)
     * ", e.g. "447700" gives "44 (0) 7700". Otherwise a leading "0" becomes "+44 (0) ", e.g.
     * "07700" gives "+44 (0) 7700", and any other label is kept as is.
     */
    private List<AppointmentSelection> formatMobileNumbers(
            List<AppointmentSelection> models,
            boolean isVideo) {

            List<AppointmentSelection> output = new ArrayList<>();

            for (AppointmentSelection m: models) {
                    if (m.getClinician().equals(ClinicianSummary.MOBILE)) {
                        ClinicianSummary clinician = m.getClinician();

                        String label = isVideo ? m.getLabel().replaceFirst("44", "44 (0) ") :

                                m.getLabel().startsWith("0")

                                ? m.getLabel().replaceFirst("0", "+44 (0) ") : m.getLabel();

                        output.add(new AppointmentSelection(clinician, label));
    }
            }

        return output;
    }


    private static PatientProfile2 extractResult(final UserAccount account) {
        // When the account's settings are disabled, a new empty PatientProfile2 is mapped instead
        // of the stored profile.
        return account.getSettings().isDisabled() ? new PatientProfile2()
                : account.getProfile();
    }


    private void onDataLoaded(Pair2<List<AppointmentSelection>, Booking> pair) {

        // The booking counts as video when its venue access method equals the one held by
        // VideoAccessMethod.DEFAULT_PHONE_NUMBER.
        boolean isVideo = pair.getSecond().getMethod().getVenue().getAccessMethod().equals(
                VideoAccessMethod.DEFAULT_PHONE_NUMBER.getAccessMethod());

        getView().hideProgress();

        getView().showAppointments(formatMobileNumbers(pair.getFirst(), isVideo), isVideo);
    }


    private void onDataError(final Throwable th) {
        getView().hideProgress();
        super.handleError(th);
    }
    
    

    @Override
    public void loadPhoneNumbers() {
        getView().showProgress();
        // toList emits only when the preferences stream completes, so nothing is shown until it
        // does. zipWith then pairs that single list with the first booking the session loader
        // emits.
        getDisposables().add(communicationPreferences.execute(null)
                .map(PhoneNumberPresenter::extractResult)
                .map((new PhoneNumbersMapper())::toModel)
                .flatMapIterable(selections -> selections)
                .filter(PhoneNumberPresenter::isValidNumber)
                .toList()
                .toObservable()
                .zipWith(sessionLoader.loadSession(null), Pair2<List<AppointmentSelection>, Booking>::new)
                .compose(RxSchedulers.streamSchedulers())
                .subscribe(this::onDataLoaded, this::onDataError)
              );
    }
    
    
    
    @Override
    public void savePhoneNumber(final ClinicianSummary clinician,
                                final String phoneNumber) {

        Participant participant = new Participant(clinician, phoneNumber);
        getDisposables().add(slotSaver.selectSlot(participant)
               .compose(RxSchedulers.completableSchedulers())
               .subscribe(this::onSaved, this::onSaveError));
    }



    @Override
    public void validateInput(io.reactivex.rxjava3.core.Observable<String> input) {
        // Each emitted text is validated on its own; an error ends this subscription, so later
        // input is no longer checked.
        getDisposables().add(input.map(PhoneNumberPresenter::validatePhone)
                .compose(RxSchedulers.streamSchedulers())
                .subscribe(this::showValidation, this::onValidationError));
    }
    
    

    private void onSaved() {
        getView().openCallbackScreen();
    }
    
    
    private void onSaveError(Throwable cause) {
        super.handleError(cause);
    }
    
    
    
    private void onValidationError(final Throwable cause) {
        super.handleError(cause);
    }
    
    
    /**
     * Only checks that the label has text; the phone pattern is not applied to loaded numbers.
     */
    private static boolean isValidNumber(final AppointmentSelection selection)
            throws Throwable {
        return StringUtils.hasText(selection.getLabel());
    }
}
