package app.presenters;

import app.articles.StringUtils;
import app.booking2.SelectedLabelLoader;
import app.presenter2.ErrorHandlingPresenter;
import app.repo.CacheManager;
import app.rx.RxSchedulers;
import com.rennevo.appointments.model.LabelledFlag;
import com.rennevo.network.UserSessionApiService;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import reason.CancelReasonView;

/**
 * Presenter of the booking's reason step. Subclasses load the saved reason (reload) and the
 * reason's limits (loadDetails) and save it (cancelBooking); this base checks the typed reason:
 * required when the step says so, and free of the practice's disallowed characters.
 */
public abstract class CancelReasonPresenter extends ErrorHandlingPresenter<CancelReasonView> {

    private final SelectedLabelLoader patternLoader;
    private boolean reasonRequired;

    public CancelReasonPresenter(UserSessionApiService service, CacheManager cacheManager) {
        patternLoader = new SelectedLabelLoader(service, cacheManager);
    }

    public abstract void loadDetails();

    public abstract void reload();

    protected abstract void cancelBooking(String reason);

    /**
     * Shows the saved reason; its flag says whether a reason is required.
     */
    protected void onModelLoaded(LabelledFlag model) {
        reasonRequired = model.isEnabled();
        getView().hideProgress();
        getView().showComment(model);
    }

    public void saveComment(String reason) {
        if (StringUtils.isEmpty(reason)) {
            if (reasonRequired) {
                getView().showEmptyReasonError();
            } else {
                getView().clearError();
                cancelBooking("");
            }
            return;
        }
        getDisposables().add(patternLoader.loadSelectedLabel(null)
                .take(1)
                .compose(RxSchedulers.applyDefaultSchedulers())
                .subscribe(pattern -> checkReason(pattern, reason), this::handleError));
    }

    /**
     * Lists each distinct disallowed character sequence of the reason, separated by ", ".
     */
    private void checkReason(String pattern, String reason) {
        StringBuilder found = new StringBuilder();
        Set<String> seen = new HashSet<>();
        if (StringUtils.isNotEmpty(pattern)) {
            Matcher matcher = Pattern.compile(pattern).matcher(reason);
            while (matcher.find()) {
                if (!matcher.group().isEmpty() && seen.add(matcher.group())) {
                    found.append(", ").append(matcher.group());
                }
            }
        }
        if (found.length() > 0) {
            getView().showDisallowedCharsError(found.substring(2));
            return;
        }
        getView().clearError();
        cancelBooking(reason);
    }
}
