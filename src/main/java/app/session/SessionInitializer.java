/*
 * Prepares the cached UserAccount for a session, with the result signalled as a Completable.
 * Depending on the cached state it either completes at once, refreshes identity from getPatients
 * and then loads account data, or loads account data only. Account data comes from five API calls
 * joined with combineLatest. Each combined emission is merged into the cached account and saved,
 * so the cache is the state that populateSession and combineSessionData both write.
 */
package app.session;

import com.rennevo.network.UserSessionApiService;

import app.articles.BaseUseCase;
import app.articles.StringUtils;

import app.config.AuthSession;
import app.config.Appointment;
import app.config.PatientDetails;
import app.config.SearchFilter;
import app.account.RegistrationStatus;
import app.config.UserAccount;

import app.mapper3.ContactInfoMapper;
import app.mapper3.ClinicalRecordMapper;
import app.mapper3.ObservationMapper;
import app.mapper3.PatientMapper;
import app.mapper3.VisitMapper;

import app.profile.PersonName;
import app.profile.SessionInfo;
import app.profile.UserProfile;
import app.profile.UserType;

import app.repo.CacheManager;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.Function5;

public class SessionInitializer extends BaseUseCase<Completable, Boolean> {

    private ObservationMapper contactMapper = new ObservationMapper();
    private ClinicalRecordMapper servicesMapper = new ClinicalRecordMapper();
    private VisitMapper practiceMapper = new VisitMapper();
    private PatientMapper settingsMapper = new PatientMapper();

    public SessionInitializer(UserSessionApiService apiService, CacheManager provider) {
        super(apiService, provider);
    }

    /**
     * Copies role flags from the session info onto the account. Name data is filled only when the
     * user is not acting as a proxy, so for a proxy the stored registration status is kept. The
     * account is saved before loadUserData starts, so the data load runs on top of the saved
     * identity.
     */
    private CompletableSource populateSession(UserAccount account, SessionInfo sessionInfo) throws Throwable {
        account.setAccountType(sessionInfo.getUserType());
        account.setSuspended(sessionInfo.getUserType() == UserType.UNTETHERED_PATIENT);
        account.setLinkRequested(sessionInfo.getUserType() == UserType.PROXY_WITHOUT_SELF_PATIENT);
        account.setVerificationRequired(sessionInfo.isUserActAsSelf());
        account.setMiddleName(sessionInfo.getCurrentPatientId());
        account.setGuardian(sessionInfo.isUserActAsProxy());
        
        if (!sessionInfo.isUserActAsProxy()) {
            String name = displayName(sessionInfo.getUser());
            // A null user gives empty name parts, so the full name becomes a single space. A user
            // with first name X and surname Y gives "X Y".
            String surname = sessionInfo.getUser() == null ? "" : sessionInfo.getUser().getSurname();
            account.setRegistrationStatus(new RegistrationStatus(sessionInfo.getSelfPatientId(),
                    name.concat(" ").concat(surname),
                    name,
                    surname));
            account.setCounty(name);
            account.setCountry(surname);
        }
        applyPatientFlag(sessionInfo, account);
        // Unlocking before the save means a later initialize call does not take the getPatients
        // branch again because of the lock.
        if (account.isLocked()) account.setLocked(false);
        cacheManager.save(account);
        return loadUserData();
    }

    private String displayName(PersonName userInfo) {
        return userInfo == null ? "" : userInfo.hasFirstNameAndSurname() ? userInfo.getFirstName() : userInfo.getFullName();
    }

    private UserAccount applyPatientFlag(SessionInfo info, UserAccount account) {
        if (StringUtils.isEmpty(account.getAddressLine2())) account.setAddressLine2(info.getSelfPatientId());
        return account;
    }

    /**
     * combineLatest calls this for each combined emission. It re-reads the cached account and
     * overlays the profile unless the profile is a UserProfileDto. It then stores the other four
     * results and saves the account. The returned contact only feeds completeSession, which
     * ignores it.
     */
    private Appointment combineSessionData(Appointment contact, UserProfile userInfo, SearchFilter filter, PatientDetails services, AuthSession parentAuthSession) throws Throwable {
        UserAccount account = applyDelegate(userInfo, cacheManager.get(UserAccount.class));
        account.setAppointment(contact);
        account.setSearchFilter(filter);
        account.setAccessLevel(services);
        account.setSession(parentAuthSession);
        cacheManager.save(account);
        return contact;
    }

    private Function5<Appointment, UserProfile, SearchFilter, PatientDetails, AuthSession, Appointment> combiner() {
        return this::combineSessionData;
    }

    /**
     * combineLatest emits only after every source has emitted at least once. Three sources replace
     * errors with defaults, and those fallbacks sit after map, so they also cover mapping
     * failures. An error from getAccountSettings or getAccountServices still fails the
     * Completable.
     */
    private Completable loadUserData() {
        return Observable.combineLatest(
                        this.apiService.getAccountSettings().map(this.settingsMapper::map),
                        this.apiService.getAccount()
                                                                 .onErrorReturn(SessionInitializer::defaultAccount),
                        this.apiService.getAccountServices().map(this.servicesMapper::map),
                        this.apiService.getCurrentPractice().map(this.practiceMapper::map)
                                                                 .onErrorReturnItem(new PatientDetails.DefaultPatientDetails(new PatientDetails.PatientDetailsBuilder())),
                        this.apiService.getContactData().map(this.contactMapper::map)
                                                                 .onErrorReturnItem(new AuthSession.DefaultAuthSession()),
                        combiner()
                )
                .flatMapCompletable(SessionInitializer::completeSession);
    }

    private static CompletableSource completeSession(Appointment contact) throws Throwable {
        return Completable.complete();
    }

    /**
     * Any error from getAccount becomes an empty UserProfileDto. applyDelegate skips mapping for
     * that type, so the cached account keeps its existing profile fields.
     */
    private static UserProfile defaultAccount(Throwable throwable) throws Throwable {
        return new UserProfile.UserProfileDto();
    }

    private static UserAccount applyDelegate(UserProfile userInfo, UserAccount account) {
        return userInfo instanceof UserProfile.UserProfileDto
                ? account
                : new ContactInfoMapper(account).map(userInfo);
    }


    /**
     * The order of checks matters. A true useLocalValue with a cached account that already has an
     * appointment fetches nothing, and a null useLocalValue counts as false. Next, a cached
     * account that is locked or has no registration status goes through getPatients and
     * populateSession, which ends in loadUserData. Every other case goes straight to loadUserData,
     * including when no account is cached.
     */
    public Completable initialize(Boolean useLocalValue) {
        UserAccount account = cacheManager.get(UserAccount.class);

        if ((useLocalValue != null && useLocalValue) && account != null && account.getAppointment() != null)
            return Completable.complete();

        if ((account != null) && (account.isLocked() || account.getRegistrationStatus() == null))
            return this.apiService.getPatients().flatMapCompletable(sessionInfo -> populateSession(account, sessionInfo));

        return loadUserData();
    }
}
