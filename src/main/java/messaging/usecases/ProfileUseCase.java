package messaging.usecases;

import app.articles.BaseUseCase;

import app.config.PatientDetails;

import app.config.UserAccount;

import app.messages2.LocationData;

import app.repo.CacheManager;

import io.reactivex.rxjava3.core.q_2;

public class ProfileUseCase extends BaseUseCase<q_2<LocationData>, Void> {

  /**
   * No API service is passed, so this use case must only read from the cache.
   */
  public ProfileUseCase(CacheManager cacheManager) {
    super(null, cacheManager);
  }

  /**
   * Builds LocationData from the first name and email of the PatientDetails returned by
   * getAccessLevel.
   */
  public q_2<LocationData> execute(Void params) {
    return q_2.just((UserAccount) cacheManager.getEntity(UserAccount.class))
        .map(UserAccount::getAccessLevel)
        .map(profile -> toProfile(profile));
  }

  private static LocationData toProfile(PatientDetails patientDetails) throws Throwable {
    return new LocationData(
        patientDetails.getFirstName(),
        patientDetails.getEmail());
  }
}
