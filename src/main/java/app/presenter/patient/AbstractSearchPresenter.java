/*
 * Searches a message with a regular expression that SelectedLabelLoader loads once. search gets
 * the cached pattern or loads it, applies RxSchedulers.scheduler() and, on completion, runs
 * filterMatches. filterMatches either shows the distinct matches or shows the no-results state and
 * hands off to the subclass's showResults. Load and compile failures go to handleError. The cached
 * pattern is the only state kept between calls.
 */
package app.presenter.patient;

import app.booking2.SelectedLabelLoader;
import app.presenter2.ErrorHandlingPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import io.reactivex.rxjava3.core.Completable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import app.rx.RxSchedulers;

public abstract class AbstractSearchPresenter extends ErrorHandlingPresenter<SearchView> {

    private final SelectedLabelLoader labelLoader;

    /**
     * Null until the first load succeeds; filterMatches dereferences it and runs only after
     * createPatternObservable completes.
     */
    private Pattern pattern;

    protected AbstractSearchPresenter(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        labelLoader = new SelectedLabelLoader(userSessionApiService, cacheManager);
    }

    // The pattern is loaded once and reused afterwards.
    private Completable createPatternObservable() {
        if (pattern != null) {
            return Completable.complete();
        }
        // Each string the loader emits is compiled and cached, the last one winning; a compile
        // error becomes the stream's error and reaches onSearchError.
        return labelLoader.loadSelectedLabel(null)
                .map(Pattern::compile)
                .doOnNext(this::setPattern)
                .ignoreElements();
    }

    private void filterMatches(String message, String destination) throws Throwable {
        Matcher matcher = pattern.matcher(message);
        StringBuilder result = new StringBuilder();

        // Collect each distinct match, separated by ", ".
        while (matcher.find()) {
            // indexOf searches the text collected so far, so a match already contained in it, even
            // inside a longer earlier match, is skipped. For example, matches a, b, a build ", a,
            // b", shown as "a, b".
            if (result.indexOf(matcher.group()) == -1) {
                result.append(", ");
                result.append(matcher.group());
            }
        }
        if (result.length() == 0) {
            // With no match the view gets the empty state, and the subclass then receives the
            // original destination and message.
            getView().showNoResults();
            showResults(destination, message);
        } else {
            // Drop the leading separator.
            getView().showMatches(result.substring(2));
        }
    }

    public void search(String destination, String message) {
        getDisposables().add(createPatternObservable()
                .compose(RxSchedulers.scheduler())
                .subscribe(
                        () -> filterMatches(message, destination),
                        throwable -> onSearchError(throwable))
        );
    }

    public abstract void showResults(String destination, String message);
    public abstract void showEmptyState();

    private void setPattern(Pattern pattern) throws Throwable {
        this.pattern = pattern;
    }

    private void onSearchError(Throwable throwable) throws Throwable {
        super.handleError(throwable);
    }
}
