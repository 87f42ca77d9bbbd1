/*
 * Builds a LocationData from the first name and email of the cached UserAccount's getAccessLevel
 * value. It makes no network call and passes no service to the base class.
 */
package messaging.usecases;

import app.articles.BaseUseCase;

import app.config.PatientDetails;

import app.config.UserAccount;

import app.messages2.LocationData;

import app.repo.CacheManager;

import io.reactivex.rxjava3.core.Observable;

public class ProfileUseCase extends BaseUseCase<Observable<LocationData>, Void> {

  public ProfileUseCase(CacheManager cacheManager) {
    super(null, cacheManager);
  }

  public Observable<LocationData> execute(Void params) {
    // The account is read when execute is called, not on subscription. Observable.just rejects
    // null, so a null from the cache throws here.
    return Observable.just(cacheManager.get(UserAccount.class))
        .map(UserAccount::getAccessLevel)
        .map(profile -> toProfile(profile));
  }

  private static LocationData toProfile(PatientDetails patientDetails) throws Throwable {
    return new LocationData(
        patientDetails.getFirstName(),
        patientDetails.getEmail());
  }
}
