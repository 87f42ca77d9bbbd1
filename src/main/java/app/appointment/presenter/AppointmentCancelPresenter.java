/*
 * Checks a cancellation reason in two stages before passing it to the subclass's submitDetails.
 * First it checks locally for emptiness, then against the disallowed-character pattern read
 * through SelectedLabelLoader. Reason problems go to the view's error callbacks, and load failures
 * go to handleError.
 */
package app.appointment.presenter;

import app.articles.StringUtils;
import app.booking2.SelectedLabelLoader;
import app.presenter2.ErrorHandlingPresenter;
import app.repo.CacheManager;
import app.rx.RxSchedulers;
import com.rennevo.appointments.model.Appointment;
import com.rennevo.network.UserSessionApiService;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Checks the cancellation reason (not empty, none of the practice's disallowed characters) and then
 * submits the cancellation of the appointment with the reason and the refund value.
 */
public abstract class AppointmentCancelPresenter extends ErrorHandlingPresenter<AppointmentCancelView> {

    private final SelectedLabelLoader patternLoader;

    protected AppointmentCancelPresenter(UserSessionApiService service, CacheManager cacheManager) {
        patternLoader = new SelectedLabelLoader(service, cacheManager);
    }

    public void cancel(Appointment appointment, String reason, String refundValue) {
        // A reason of only whitespace also counts as empty, so the pattern is not loaded for it.
        if (StringUtils.isEmpty(reason) || reason.trim().isEmpty()) {
            getView().showEmptyReasonError();
            return;
        }
        // take(1) uses only the first pattern emitted, so a later emission cannot submit the
        // cancellation a second time.
        getDisposables().add(patternLoader.loadSelectedLabel(null)
                .take(1)
                .compose(RxSchedulers.applyDefaultSchedulers())
                .subscribe(pattern -> checkReason(pattern, appointment, reason, refundValue), this::handleError));
    }

    /**
     * Lists each distinct disallowed character sequence of the reason, separated by ", ".
     */
    private void checkReason(String pattern, Appointment appointment, String reason, String refundValue) {
        StringBuilder found = new StringBuilder();
        // A null or empty pattern skips the check, so every non-empty reason passes.
        if (StringUtils.isNotEmpty(pattern)) {
            Matcher matcher = Pattern.compile(pattern).matcher(reason);
            Set<String> seen = new LinkedHashSet<>();
            while (matcher.find()) {
                // Zero-length matches are skipped, and the set reports each distinct match once in
                // first-seen order; for example, pattern [<>] on "a<b<c>" appends ", <" and ", >".
                if (!matcher.group().isEmpty() && seen.add(matcher.group())) {
                    found.append(", ").append(matcher.group());
                }
            }
        }
        if (found.length() > 0) {
            // substring(2) drops the leading ", ", giving "<, >" in that example.
            getView().showDisallowedCharsError(found.substring(2));
            return;
        }
        getView().clearReasonError();
        submitDetails(appointment.getReference(), reason, refundValue);
    }

    public abstract void submitDetails(String appointmentId, String reason, String refundValue);
}
