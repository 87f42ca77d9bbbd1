/*
 * Drives a card view through loading, empty, prompt, pharmacy and error states. loadReferrals
 * clears the view down to a progress indicator and fetches the user account. loadData then checks
 * the account's access level and navigation state. If they allow it, loadData joins a pharmacy
 * lookup with a settings stream and maps the pair into an ExtendedRecord. Otherwise it emits an
 * Unavailable record. handleResult picks the view state from the record's subtype, and errors go
 * through onLoadError.
 */
package app.home;

import app.usecase2.HomeRepoWrapper;

import app.articles.UseCasesWrapper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import presenters.ReferralsPresenter;
import presenters.ReferralsView;

import app.settings2.CommunicationPreferencesUseCase;

import app.common.Pair2;

import app.usertracking.UserTrackingCombiner;

import app.config.UserAccount;

import app.prescriptions.NominatedPharmacyUseCase;

import app.contact.ExtendedRecord;

import app.mapping3.SettingsMapper;
import app.mapping3.SearchResultMapper;

import app.rx.RxSchedulers;

public class SessionPresenter extends ReferralsPresenter {
    private UserTrackingCombiner settingsRepository;
    private NominatedPharmacyUseCase accountRepository;
    private CommunicationPreferencesUseCase profileRepository;

    /**
     * Both use cases are built on the same session service and cache context from the wrapper; the
     * combiner receives the whole wrapper instead.
     */
    public SessionPresenter(UseCasesWrapper useCases, HomeRepoWrapper homeRepo) {
        var service = useCases.getUserSessionApiService();
        var cache = useCases.getCacheContext();

        profileRepository = new CommunicationPreferencesUseCase(service, cache);
        accountRepository = new NominatedPharmacyUseCase(service, cache);
        settingsRepository = new UserTrackingCombiner(useCases);
    }

    @Override
    public void loadReferrals() {
        // Every other state is hidden first, so only the progress indicator is visible while the
        // request runs.
        getView().showProgress();
        getView().hideContent();
        getView().hideError();
        getView().hideMessage();

        // The subscription is added to the presenter's disposables, and both outcomes end in a
        // callback that hides progress.
        getDisposables().add(profileRepository.getUserAccount(null)
                .flatMap(this::loadData)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                        this::handleResult,
                        this::onLoadError
                ));
    }

    private ObservableSource<? extends ExtendedRecord> loadData(UserAccount user) {
        var filter = user.getSearchFilter();
        var state = filter.getNavigationState();

        // All three conditions must hold; if any is false, no pharmacy or settings request is
        // made, and the Unavailable record leads to showEmpty.
        if (user.getAccessLevel().isEnabled() &&
                state.isExpanded() && state.isVisible())
            return accountRepository.execute(null)
                    .zipWith(settingsRepository.createStream(null),
                            Pair2::new)
                    .map(result -> {
                        var number = user.getContactMethod();
                        // A user with no contact method yields a null phone number, which is still
                        // passed to the mapper.
                        var phoneNumber =
                                (number == null) ? null : number.getMobile();
                        var settings = new SettingsMapper()
                                .toModel(result.getSecond());
                        var account = new SearchResultMapper(
                                phoneNumber,
                                settings.isBookable())
                                .map(result.getFirst());

                        // Active only when the mapped record is enabled and the appointment
                        // exists, allows online booking and is visible; for example, a null
                        // appointment gives false.
                        var nominated = account.isEnabled() &&
                                user.getAppointment() != null &&
                                user.getAppointment().isOnlineBooking() &&
                                user.getAppointment().isOnlineVisible();

                        account.setActive(nominated);

                        // Request access can only be true when the record is active, so a true
                        // settings flag alone is not enough.
                        account.setRequestAccess(nominated &&
                                settings.getRequestAccess());
                        return account;
                    });
        else return Observable.just(
                new ExtendedRecord.Unavailable());
    }

    /**
     * Unavailable is tested before Empty; any other subtype is treated as a pharmacy to display.
     */
    private void handleResult(ExtendedRecord result) throws Throwable {
        getView().hideProgress();
        // The card's texts: showEmpty is "not available at your practice", showContent is the
        // "nominate a pharmacy" prompt, showPharmacy the nominated one.
        if(result instanceof ExtendedRecord.Unavailable) {
            getView().showEmpty();
        }
        else if(result instanceof ExtendedRecord.Empty) {
            getView().showContent();
        }
        else
            getView().showPharmacy(result);
    }

    private void onLoadError(Throwable throwable) throws Throwable {
        getView().hideProgress();
        handleError(throwable);
    }
}
