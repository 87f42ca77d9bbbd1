/*
 * Drives a message detail screen: deleting a thread, turning a message export into a file, loading
 * details with a chosen location, and sending a message after screening one text against a regex.
 * delete, upload and load call showLoading3 first, then call hideLoading on their success or error
 * path before showing the result or passing the error to the superclass handler. load chains two
 * subscriptions and keeps loading visible until the second one finishes. The compiled
 * filterPattern is kept across save calls.
 */
package app.interactor;

import app.config.UserAccount;

import app.booking2.SelectedLabelLoader;

import com.rennevo.network.UserSessionApiService;

import app.mapper3.DownloadUrlMapper;
import app.mapper3.DtoMapper;

import io.reactivex.rxjava3.disposables.Disposable;

import app.view.documents.DocumentPresenter;

import app.messages3.RegistrationDetails;
import app.messages3.RegistrationRequest;

import app.belvelix.ExportDownloader;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.messages2.MapMarker;

import app.mapper.AppointmentMapper;

import messaging.usecases.DeleteThreadUseCase;
import messaging.usecases.ExportMessageUseCase;
import messaging.usecases.MessageDetailsUseCase;
import messaging.usecases.RecipientsUseCase;
import messaging.usecases.SendMessageUseCase;

import app.settings2.CommunicationPreferencesUseCase;

import app.repo.CacheManager;

import app.rx.RxSchedulers;

public class BookingPresenter extends DocumentPresenter {

    private final SelectedLabelLoader filterUseCase;
    private final MessageDetailsUseCase searchUseCase;
    private final CommunicationPreferencesUseCase patientUseCase;
    private final DeleteThreadUseCase appointmentUseCase;
    private final ExportMessageUseCase slotUseCase;
    private final DownloadUrlMapper mapper;
    private final ExportDownloader documentUseCase;
    private final RecipientsUseCase saveUseCase;
    private final SendMessageUseCase bookUseCase;
    private final DtoMapper validator;
    /**
     * Null until the first save loads and compiles the selected label; later saves reuse it.
     */
    private Pattern filterPattern;

    public BookingPresenter(UserSessionApiService service,
                            CacheManager cacheManager) {

        searchUseCase = new MessageDetailsUseCase(service, cacheManager);
        patientUseCase = new CommunicationPreferencesUseCase(service, cacheManager);
        appointmentUseCase = new DeleteThreadUseCase(service, cacheManager);
        slotUseCase = new ExportMessageUseCase(service, cacheManager);
        mapper = new DownloadUrlMapper();
        documentUseCase = new ExportDownloader(service, cacheManager);
        saveUseCase = new RecipientsUseCase(service, cacheManager);
        bookUseCase = new SendMessageUseCase(service, cacheManager);
        validator = new DtoMapper();
        filterUseCase = new SelectedLabelLoader(service, cacheManager);
    }

    @Override
    public void delete(String email) {
        getView().showLoading3();
        getDisposables().add(
                appointmentUseCase.deleteThread(email)
                        .compose(RxSchedulers.ioToMainCompletable())
                        .subscribe(this::onSearchDone, this::onSearchError)
        );
    }


    @Override
    public void upload(String email, File file) {

        getView().showLoading3();

        // The export result is mapped to a URI string and passed with the file to downloadExport;
        // the File that emits goes to showFile.
        getDisposables().add(
                slotUseCase.exportMessage(email)
                        .map(r -> mapper.map(r))
                        .flatMap(uri -> this.uploadDocument(file, uri))
                        .compose(RxSchedulers.ioToMain())
                        .subscribe(this::onFileSaved, this::onFileError)
        );
    }

    @Override
    public void load(String appointmentId) {
        getView().showLoading3();
        // Details are mapped with the user account before buildSummary. The success handler starts
        // selectSlot, which hides loading, so loading stays visible between the two requests.
        getDisposables().add(
                searchUseCase.loadMessageDetails(appointmentId)
                        .flatMap(appointments -> this.mapToAppointments(appointments))
                        .map(appointments -> buildSummary(appointments))
                        .compose(RxSchedulers.ioToMain())
                        .subscribe(profile -> this.selectSlot(profile), this::onLoadError)
        );
    }

    /**
     * Argument order shifts through checkAndBook and bookAppointment: save(loc, d, o, a) ends as
     * SendMessageParams(reverse(loc), d, o, a), and only o is scanned for names.
     */
    @Override
    public void save(MapMarker location, String details, String others, Integer accountId) {
        // ensure the name pattern is loaded
        getDisposables().add(
                getPatternRequest()
                        .compose(RxSchedulers.ioToMainCompletable())
                        .subscribe(() -> checkAndBook(others, location, details, accountId), this::onBookError)
        );
    }

    /**
     * Sends without the name scan. showLoading3 runs here and again on subscription through
     * onValidated, and onBookDone calls hideLoading and then showLoading.
     */
    public void bookAppointment(MapMarker selected, String details, String accountId, Integer others) {

        getView().showLoading3();

        getDisposables().add(
                bookUseCase.sendMessage(
                        new SendMessageUseCase.SendMessageParams(
                                validator.reverse(selected), details, accountId, others)
                )
                        .compose(RxSchedulers.ioToMainCompletable())
                        .doOnSubscribe(this::onValidated)
                        .subscribe(this::onBookDone, this::onBookError)
        );
    }

    /**
     * Fetches the user account and maps the appointment list with an AppointmentMapper built from
     * it; patientUseCase.execute runs once per load.
     */
    private ObservableSource<List> mapToAppointments(List appointments) throws Throwable {
        return patientUseCase.execute(null)
                .map(p -> mapAppointments(appointments, p));
    }

    /**
     * The email comes from the first element, cast to RegistrationDetails, and the flag is true
     * only for two or more items. An empty list or a different element type throws, and the map
     * step turns that into onLoadError.
     */
    private static RegistrationRequest buildSummary(
            List appointments) throws Throwable {
        return new RegistrationRequest(
                ((RegistrationDetails) appointments.get(0)).getEmail(),
                appointments.size() > 1,
                appointments
        );
    }

    private void onSearchDone() throws Throwable {
        getView().hideLoading();
        getView().showEmpty();
    }

    private void onSearchError(Throwable throwable)throws Throwable {
        getView().hideLoading();
        super.handleError(throwable);
    }

    private void onFileSaved(File file) throws Throwable {
        getView().hideLoading();
        getView().showFile(file);
    }

    private void onFileError(Throwable throwable) throws Throwable {
        getView().hideLoading();
        super.handleError(throwable);
    }

    private void onLoadError(Throwable throwable) throws Throwable {
        getView().hideLoading();
        super.handleError(throwable);
    }

    /**
     * Hides loading and passes the error on for handling.
     */
    private void onSlotError(Throwable throwable) throws Throwable {
        getView().hideLoading();
        super.handleError(throwable);
    }

    /**
     * Picks the saved location whose guid equals the first slot's address. If none matches, a
     * placeholder MapMarker is used with that address, empty text and zero, and take(1) keeps only
     * the first match.
     */
    private void selectSlot(RegistrationRequest summary) {
        getDisposables().add(
                saveUseCase.execute(null)
                        .flatMapIterable(locations -> asIterable(locations))
                        .filter(location -> matches(summary, location))
                        .switchIfEmpty(
                                Observable.just(new MapMarker(
                                        summary.getSlots().get(0).getAddress(), "", 0)))
                        .take(1)
                        .compose(RxSchedulers.ioToMain())
                        .subscribe(a -> onBooked(summary, a), e -> onSlotError(e))
        );
    }

    /**
     * Stores the chosen location in the summary before showing it.
     */
    private void onBooked(RegistrationRequest summary, MapMarker selectedLocation) throws Throwable {
        summary.setSelectedLocation(selectedLocation);
        getView().hideLoading();
        getView().showMessageDetails(summary);
    }

    private void onValidated(Disposable disposable) throws Throwable {
        getView().showLoading3();
    }

    private void onBookDone() throws Throwable {
        getView().hideLoading();
        getView().showLoading();
    }

    private void onBookError(Throwable throwable) throws Throwable {
        getView().hideLoading();
        super.handleError(throwable);
    }

    /**
     * A null guid never matches; an empty slot list makes get(0) throw, which reaches onSlotError.
     */
    private static boolean matches(RegistrationRequest summary, MapMarker t) throws Throwable {
        return t.getGuid() != null && t.getGuid().equals(summary.getSlots().get(0).getAddress());
    }

    private ObservableSource<File> uploadDocument(File file, String uri) throws Throwable {
        return documentUseCase.downloadExport(new ExportDownloader.ExportRequest(file, uri));
    }

    private void setPattern(Pattern filterPattern) throws Throwable {
        this.filterPattern = filterPattern;
    }

    /**
     * Completes at once when cached. Otherwise it compiles each emitted label and stores it before
     * completion, so checkAndBook sees a pattern whenever one was emitted; a label that is not
     * valid regex fails through onBookError.
     */
    private Completable getPatternRequest() {
        Completable request;

        if (filterPattern != null) {
            request = Completable.complete();
        } else {
            request = filterUseCase.loadSelectedLabel(null)
                    .map(Pattern::compile)
                    .doOnNext(this::setPattern)
                    .ignoreElements();
        }

        return request;
    }

    /**
     * With no match it sends and then clears the view right after subscribing, before the send
     * finishes. Otherwise it shows the names, so ", foo, bar" is shown as "foo, bar", and nothing
     * is sent.
     */
    private void checkAndBook(String details, MapMarker location, String id, Integer limit) throws Throwable {
        StringBuilder names = collectMatches(details);
        // check whether details contain names matched by the pattern

        if (names.length() == 0) {
            bookAppointment(location, id, details, limit);
            getView().clear();
        } else if (names.length() > 0) {
            // skip the leading separator
            getView().showName(names.substring(2));
        }
    }

    /**
     * The duplicate test uses indexOf on all the collected text, so a match inside an earlier one
     * is skipped; a non-empty result always starts with ", ".
     */
    private StringBuilder collectMatches(String details) {
        boolean found;
        Matcher matches = this.filterPattern.matcher(details);
        StringBuilder names = new StringBuilder();

        while (matches.find()) {// collect all matches, ignoring duplicates
            found = names.indexOf(matches.group()) != -1;

            if (!found) {
                names.append(", ");
                names.append(matches.group());
            }
        }

        return names;
    }

    private static List mapAppointments(List appointments, UserAccount account) throws Throwable {
        return new AppointmentMapper(account).mapAll(appointments);
    }

    /**
     * Widens the list to Iterable so flatMapIterable emits each location in order.
     */
    private static Iterable<MapMarker> asIterable(List<MapMarker> list) throws Throwable {
        return list;
    }
}
