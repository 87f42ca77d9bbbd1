/*
 * Loads profiles through WelteTorLoader, maps them with ExaminationMapper and splits them into two
 * groups for a confirmation screen, cancelling the screen when both groups are empty. confirm()
 * runs StopAllSharesUseCase, which completes without a value, and then clears the confirmation.
 * Both flows hide progress on success and on error, and failures go to the inherited handleError.
 */
package app.presenter7;

import com.rennevo.network.UserSessionApiService;

import java.util.ArrayList;
import java.util.List;

import app.articles.CollectionUtils;
import app.booking3.ClinicProfile;
import app.booking3.ProfilePair;
import app.belvelix.WelteTorLoader;
import app.belvelix.StopAllSharesUseCase;
import app.mapping4.ExaminationMapper;
import app.presenter5.ConfirmPresenter;
import app.repo.CacheManager;
import app.rx.RxSchedulers;

public class ServicesPresenter extends ConfirmPresenter {

    private ExaminationMapper mapper;

    private WelteTorLoader servicesApi;

    private StopAllSharesUseCase linksApi;

    public ServicesPresenter(UserSessionApiService apiService,
                             CacheManager cacheManager) {
        // There is no explicit super call, so the base class uses its no-argument constructor.
        servicesApi = new WelteTorLoader(apiService, cacheManager);
        linksApi = new StopAllSharesUseCase(apiService, cacheManager);
        mapper = new ExaminationMapper();
    }

    // True when both groups of profiles are empty
    private boolean hasNoLinks(final ProfilePair links) {
        // isNullOrEmpty counts a null list as empty, so a pair holding null lists also cancels the
        // screen.
        return CollectionUtils.isNullOrEmpty(links.getPrimary()) && CollectionUtils.isNullOrEmpty(links.getSecondary());
    }

    private void onLinksLoaded(final ProfilePair links) throws Throwable {
        getView().hideProgress();
        if (hasNoLinks(links)) {
            getView().cancel();
        } else {
            getView().showData(links);
        }
    }

    private void onLoadError(final Throwable error) throws Throwable {
        getView().hideProgress();
        super.handleError(error);
    }

    private void onLinksLinked() throws Throwable {
        getView().hideProgress();
        getView().clearConfirm();
    }

    private void onServicesError(final Throwable error) throws Throwable {
        getView().hideProgress();
        super.handleError(error);
    }

    /**
     * Input order is kept within each group. A profile that is accepting patients or featured goes
     * to the second list, and any other goes to the first. For A accepting, B neither and C
     * featured, the result holds [B] and [A, C].
     */
    private ProfilePair splitByStatus(final List<ClinicProfile> profiles) {
        List<ClinicProfile> practiceProfiles = new ArrayList<>();
        List<ClinicProfile> otherProfiles = new ArrayList<>();
        for (ClinicProfile profile : profiles) {
            if (profile.isAcceptingPatients() || profile.isFeatured()) {
                otherProfiles.add(profile);
            } else {
                practiceProfiles.add(profile);
            }
        }
        return new ProfilePair(practiceProfiles, otherProfiles);
    }

    @Override
    public void loadConfirmation() {
        getView().showProgress();
        getView().showConfirmation();
        getView().showConfirmError();
        getDisposables().add(servicesApi.execute(null)
                .map(mapper::mapList)
                .map(profiles -> splitByStatus(profiles))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(links -> onLinksLoaded(links), error -> onLoadError(error)));
    }

    @Override
    public void confirm() {
        getView().showProgress();
        getView().showConfirmation();
        getView().showConfirmError();
        // A Completable emits no item, so this uses the completable scheduler helper and a success
        // action that takes no argument.
        getDisposables().add(linksApi.execute(null)
                .compose(RxSchedulers.applyCompletableSchedulers())
                .subscribe(() -> onLinksLinked(), error -> onServicesError(error)));
    }
}
