/*
 * Loads a schedule screen and sends a message after screening its two text fields against a regex.
 * refresh combines a profile stream and an appointment list into one LocationSchedule for the
 * view. filter either calls limitChecker.runAll() or, when limitChecker.isEmpty() is true, loads
 * the pattern once, scans both texts and sends only when neither contains a match. Each request
 * calls enableSubmit when it starts and disableSubmit on its success and error paths.
 */
package app.interactor;

import app.booking2.SelectedLabelLoader;

import com.rennevo.base.mapper.LocationMapper;
import com.rennevo.network.UserSessionApiService;

import io.reactivex.rxjava3.disposables.Disposable;

import app.view.documents.DocumentListPresenter;

import app.messages3.Recipient;
import app.messages3.LocationSchedule;

import app.fields.FieldAction;
import app.fields.FieldValidator;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.messages2.LocationData;

import app.mapper.PracticeSummaryMapper;
import app.mapper.PracticeSummaryReverseMapper;

import messaging.usecases.ProfileUseCase;
import messaging.usecases.RecipientsUseCase;
import messaging.usecases.SendMessageUseCase;

import app.repo.CacheManager;

import app.rx.RxSchedulers;

public class AppointmentPresenter extends DocumentListPresenter {
    private final SelectedLabelLoader patientRepository;
    private RecipientsUseCase slotRepository;
    private SendMessageUseCase bookingRepository;
    private ProfileUseCase visitRepository;
    private LocationMapper resultMapper;
    private FieldValidator limitChecker;
    private PracticeSummaryReverseMapper detailsRepository;
    private PracticeSummaryMapper typeRepository;
    /**
     * Regex compiled from the selected label, null until getPatternRequest's load emits.
     * collectMatches calls matcher on it, so every scan runs after that load completes.
     */
    private Pattern filterPattern;

    public AppointmentPresenter(UserSessionApiService appointmentService,
                                CacheManager cacheManager) {
        patientRepository = new SelectedLabelLoader(appointmentService, cacheManager);
        slotRepository = new RecipientsUseCase(appointmentService, cacheManager);
        bookingRepository = new SendMessageUseCase(appointmentService, cacheManager);
        visitRepository = new ProfileUseCase(cacheManager);
        typeRepository = new PracticeSummaryMapper();
        detailsRepository = new PracticeSummaryReverseMapper();
        resultMapper = new LocationMapper();
        limitChecker = new FieldValidator();
    }

    @Override
    public void refresh() {
        // Marks work as started; onResultLoaded and onResultError both end it with disableSubmit.
        getView().enableSubmit();
        // combineLatest waits until both sources have emitted, then emits a new schedule each time
        // either emits again, so showSchedule can run more than once per refresh.
        getDisposables().add(
                Observable.combineLatest(
                        visitRepository.execute(null),
                        slotRepository.execute(null),
                        (profile, appointments) -> buildResult(profile, appointments))
                        .compose(RxSchedulers.ioToMain())
                        .subscribe(this::onResultLoaded, this::onResultError)
        );
    }

    @Override
    public void filter(Recipient section,
                       String warning,
                       String to,
                       Integer accountId) {

        // The second argument, named warning here, is passed on as the from text that gets scanned
        // and sent.
        if (limitChecker.isEmpty()) {
            fetchSlotsWhenReady(section, warning, to, accountId);
        } else {
            limitChecker.runAll();
        }
    }

    @Override
    public void showItems(List<Observable<FieldAction>> list) {
        // Each field stream gets its own subscription through limitChecker with the true flag;
        // every emitted callback is invoked, and any error goes to onSlotsError.
        for (Observable<FieldAction> ageField : list) {
            getDisposables().add(
                    limitChecker.observeCallbacks(ageField, true)
                            .subscribe(FieldAction.Callback::call, this::onSlotsError)
            );
        }
    }

    private void onResultLoaded(
            LocationSchedule data) throws Throwable {
        getView().disableSubmit();
        getView().showSchedule(data);
    }

    private void onResultError(Throwable throwable) throws Throwable {
        getView().disableSubmit();
        super.handleError(throwable);
    }

    private LocationSchedule buildResult(
            LocationData profile, List appointments) throws Throwable {
        // Create combined result.

        return new LocationSchedule(
                resultMapper.map(profile),
                typeRepository.mapAll(appointments)
        );
    }

    private void onSlotsError(Throwable throwable) throws Throwable {
        getView().disableSubmit();
        super.handleError(throwable);
    }

    /**
     * The pattern must exist before loadSlots scans, so its load is chained first, or completes at
     * once when cached; a failure goes to onSlotsError and nothing is sent.
     */
    private void fetchSlotsWhenReady(Recipient section, String from, String to, Integer accountId) {
        getDisposables().add(
                this.getPatternRequest()
                        .compose(RxSchedulers.ioToMainCompletable())
                        .subscribe(() -> loadSlots(from, to, section, accountId), this::onSlotsError)
        );
    }

    /**
     * Maps the section with PracticeSummaryReverseMapper and sends (mapped, from, to, accountId);
     * enableSubmit runs on subscription and disableSubmit on completion or error.
     */
    private void fetchSlots(Recipient section, String from, String to, Integer accountId) {
        getDisposables().add(
                bookingRepository.sendMessage(new SendMessageUseCase.SendMessageParams(detailsRepository.map(section), from, to, accountId))
                        .compose(RxSchedulers.ioToMainCompletable())
                        .doOnSubscribe(this::onSendStarted)
                        .subscribe(this::onSendComplete, this::onSendError)
        );
    }

    private void onSendStarted(Disposable disposable) throws Throwable {
        getView().enableSubmit();
    }

    private void onSendComplete() throws Throwable {
        getView().disableSubmit();
        getView().showBusy();
    }

    private void onSendError(Throwable throwable) throws Throwable {
        getView().disableSubmit();
        super.handleError(throwable);
    }

    /**
     * Sends only when neither text contains a match. Example: with pattern foo|bar, from "foo and
     * bar" and to "none", fromNames is ", foo, bar" and toNames is empty, so showTitle("foo, bar")
     * and showList() run and nothing is sent.
     */
    private void loadSlots(String from, String to, Recipient section, Integer accountId) throws Throwable {
        StringBuilder fromNames = collectMatches(from);
        StringBuilder toNames = collectMatches(to);
        // check whether search parameters match certain names

        if (fromNames.length() != 0 || toNames.length() != 0) {
            if (fromNames.length() == 0) {
                getView().showNone();
            } else {
                // skip the leading separator
                getView().showTitle(fromNames.substring(2));
            }

            if (toNames.length() == 0) {
                getView().showList();
            } else {
                // skip the leading separator
                getView().showName(toNames.substring(2));
            }
        } else {
            fetchSlots(section, from, to, accountId);
        }
    }

    private void setPattern(Pattern filterPattern) throws Throwable {
        this.filterPattern = filterPattern;
    }

    /**
     * Completes at once when the pattern is cached. Otherwise it compiles each emitted label and
     * stores it before completion, so the last emitted label wins, and a label that is not valid
     * regex reaches the subscriber as an error.
     */
    private Completable getPatternRequest() {
        Completable request;

        if (filterPattern != null) {
            request = Completable.complete();
        } else {
            request = patientRepository.loadSelectedLabel(null)
                    .map(Pattern::compile)
                    .doOnNext(this::setPattern)
                    .ignoreElements();
        }

        return request;
    }

    /**
     * Builds text in the form ", a, b", with each distinct match prefixed by a comma and a space,
     * and callers strip the first two characters. Empty input or no match gives an empty builder.
     */
    private StringBuilder collectMatches(String input) {
        boolean found;
        Matcher matches = this.filterPattern.matcher(input);
        StringBuilder result = new StringBuilder();

        while (matches.find()) {
            // collect matches, ignoring duplicates
            found = result.indexOf(matches.group()) != -1;

            // The duplicate test searches all the collected text, so a match found inside an
            // earlier one is also skipped: after ", foobar", a later "foo" is not added.
            if (!found) {
                result.append(", ");
                result.append(matches.group());
            }
        }

        return result;
    }
}
