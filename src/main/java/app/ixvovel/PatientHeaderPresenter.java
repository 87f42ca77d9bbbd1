/*
 * Loads the current account when started, keeps it only when isGuardian() is true, reduces it to a
 * display name and a flag, and shows either a dialog or a progress state on the view. Stopping
 * fires a reset request whose outcome is ignored.
 */
package app.ixvovel;

import com.rennevo.network.UserSessionApiService;

import app.articles.StringUtils;

import app.settings2.CommunicationPreferencesUseCase;

import app.config.UserAccount;

import app.rx.RxSchedulers;

import app.patient.session.SelectionReset;

import app.repo.CacheManager;

import app.views.BasePresenter;

public class PatientHeaderPresenter extends BasePresenter {

    private final CommunicationPreferencesUseCase patientRepo;
    private SelectionReset summaryRepo;

    public PatientHeaderPresenter(UserSessionApiService userSessionApiService,
                                  CacheManager cacheManager) {
        patientRepo = new CommunicationPreferencesUseCase(userSessionApiService, cacheManager);
        summaryRepo = new SelectionReset(userSessionApiService, cacheManager);

    }

    @Override
    public void start() {
        // Accounts failing the isGuardian filter are dropped, so neither handler runs for them and
        // the view stays as it was; load errors go to handleError.
        getDisposables().add(patientRepo.loadPreferences(null)
                .filter(UserAccount::isGuardian)
                .map(this::toSummary)
                .compose(RxSchedulers.ioToMain())
                .subscribe(PatientHeaderPresenter.this::showPatientName, PatientHeaderPresenter.this::onPatientLoadError));
    }

    private PatientSummary toSummary(UserAccount userAccount) {
        String name = formatName(userAccount);
        // The flag stored as isLinked is taken from isPaused().
        return new PatientSummary(name, userAccount.isPaused());
    }

    private String formatName(UserAccount userAccount) {
        // The concat chain belongs to the else branch only: with contact details the name is the
        // town alone, otherwise it is county, a space and country, so "Kent" and "UK" give "Kent
        // UK".
        return userAccount.hasContactDetails() ? userAccount.getTown() : userAccount.getCounty()
                .concat(" ")
                .concat(
                        userAccount.getCountry());
    }

    private void onPatientLoadError(Throwable t) {
        super.handleError(t);
    }

    private void showPatientName(PatientSummary summary) {
        // A name that StringUtils treats as empty shows progress instead of a dialog.
        if (StringUtils.isNotEmpty(summary.name)) {
            getView().showDialog(summary.name, summary.isLinked);
        } else {
            getView().showProgress();
        }
    }

    @Override
    public void stop() {
        // Both the completion and error handlers are empty, so the reset result never reaches the
        // view.
        getDisposables().add(summaryRepo.reset(null)
                .compose(RxSchedulers.ioScheduler())
                .subscribe(PatientHeaderPresenter::onSummaryDone, PatientHeaderPresenter::onSummaryError));
    }

    private static void onSummaryDone() {

    }

    private static void onSummaryError(Throwable error) {

    }

    private static final class PatientSummary {

        private String name;
        private boolean isLinked;

        PatientSummary(String name, boolean isLinked) {
            this.name = name;
            this.isLinked = isLinked;
        }
    }
}
