/*
 * Central store that keeps one in-memory EntityCache per registered entity class, plus
 * single-value caches keyed by storage type, and reads account values from them. Single values are
 * stored under their class's fully qualified name. save and get send Navigable types to the
 * private memoryCache and all other types to the MAIN_STORAGE cache, so a value is only found
 * through the same route it was saved by. The FILE_SYSTEM_SECURE cache is the one passed to the
 * constructor and is reached only through getSingleValueCache. The token, session, client and key
 * getters each read the stored UserAccount and fall back to a default when none is stored.
 */
package app.repo;

import app.model.AttachmentRef;
import app.model.RecordTypeQuery;
import app.model.DocumentRecord;
import app.model.Chart;
import app.model.ClinicalReport;
import app.model.StatusEntry;
import app.model.RecordLink;
import app.model.MedicalRecordDetail;
import app.model.Observation;

import app.model4.AppointmentDaySlots;
import app.model4.RenriZaServiceDescriptionEntity;
import app.booking.BookingSummary;
import app.model4.SlotInfoEntity;
import app.model4.CategoryGroup;
import app.model4.ServiceSearch;
import app.model4.ProviderService;
import app.model4.AvailableDate;
import app.model4.BookAppointmentResponse;
import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;

import app.pharmacy.model.NamedItem;
import app.pharmacy.model.PendingFlag;
import app.pharmacy.model.PharmacyEntity;
import app.pharmacy.model.Prescription;
import app.pharmacy.model.PrescriptionRequestNavigationEntity;

import app.config.AccountProfile;
import app.config.PatientRecord;
import app.config.UserAccount;

import app.model7.Appointment;
import app.model7.SearchCriteria;
import app.model7.Consultation;
import app.model7.Clinician;
import app.model7.BookingEntry;
import app.model7.CodedAttribute;
import app.model7.TimedFlag;

import model2.DatedText;
import model2.Schedule;

import app.messages2.MapMarker;
import app.messages2.MessagePreviews;
import app.messages2.StudyQuery;

import app.model2.AccessStatus;

import triage.TriageTopicEntity;
import triage.TriageResourceEntity;

import onboarding.OnBoardingFeature;

import app.model5.MessageModel;
import app.model5.PaymentThreeDSecureEntity;

import promo.PromoCardList;

import app.session2.NavigationTarget;

import app.medication.model.MedicationPage;
import app.medication.model.PlanDto;

import app.selection.Option;

import app.flags.ViewState;

import account.linkage.ToggleState;

import app.storage.InMemorySingleValueCache;
import app.cache.SingleValueCache;

import app.articles.StringUtils;

public class CacheManager {

    /**
     * Keyed by the exact Class objects registered in the constructor, so a subclass or any
     * unregistered class has no entry and getCache throws for it.
     */
    private HashMap<Class, EntityCache> entityCaches = new HashMap<>();
    /**
     * Both enum values are filled in the constructor, and FILE_SYSTEM_SECURE holds whatever the
     * caller passed, null included.
     */
    private HashMap<StorageType, SingleValueCache> storageCaches = new HashMap<>();
    /**
     * Holds Navigable values only, apart from the MAIN_STORAGE instance; neither clearAll nor
     * observe touches it.
     */
    private SingleValueCache memoryCache = new InMemorySingleValueCache();

    /**
     * Each entity class gets its own empty InMemoryCache, so a new entity type needs a line here
     * or getCache rejects it. The two Consultation classes from different packages are separate
     * keys with separate caches.
     */
    public CacheManager(SingleValueCache cache) {

        entityCaches.put(Appointment.class, new InMemoryCache<Appointment>());
        entityCaches.put(Consultation.class, new InMemoryCache<Consultation>());
        entityCaches.put(Clinician.class, new InMemoryCache<Clinician>());
        entityCaches.put(BookingEntry.class, new InMemoryCache<BookingEntry>());
        entityCaches.put(CodedAttribute.class, new InMemoryCache<CodedAttribute>());
        entityCaches.put(SearchCriteria.class, new InMemoryCache<SearchCriteria>());
        entityCaches.put(TimedFlag.class, new InMemoryCache<TimedFlag>());
        entityCaches.put(RecordTypeQuery.class, new InMemoryCache<RecordTypeQuery>());
        entityCaches.put(StatusEntry.class, new InMemoryCache<StatusEntry>());
        entityCaches.put(RecordLink.class, new InMemoryCache<RecordLink>());
        entityCaches.put(MedicalRecordDetail.class, new InMemoryCache<MedicalRecordDetail>());
        entityCaches.put(app.model.Consultation.class, new InMemoryCache<app.model.Consultation>());
        entityCaches.put(AttachmentRef.class, new InMemoryCache<AttachmentRef>());
        entityCaches.put(Observation.class, new InMemoryCache<Observation>());
        entityCaches.put(ClinicalReport.class, new InMemoryCache<ClinicalReport>());
        entityCaches.put(DocumentRecord.class, new InMemoryCache<DocumentRecord>());
        entityCaches.put(Chart.class, new InMemoryCache<Chart>());
        entityCaches.put(NamedItem.class, new InMemoryCache<NamedItem>());
        entityCaches.put(PendingFlag.class, new InMemoryCache<PendingFlag>());
        entityCaches.put(PharmacyEntity.class, new InMemoryCache<PharmacyEntity>());
        entityCaches.put(DatedText.class, new InMemoryCache<DatedText>());
        entityCaches.put(Schedule.class, new InMemoryCache<Schedule>());
        entityCaches.put(MapMarker.class, new InMemoryCache<MapMarker>());
        entityCaches.put(PatientRecord.class, new InMemoryCache<PatientRecord>());
        entityCaches.put(MessagePreviews.class, new InMemoryCache<MessagePreviews>());
        entityCaches.put(StudyQuery.class, new InMemoryCache<StudyQuery>());
        entityCaches.put(AccountProfile.class, new InMemoryCache<AccountProfile>());
        entityCaches.put(AccessStatus.class, new InMemoryCache<AccessStatus>());
        entityCaches.put(TriageTopicEntity.class, new InMemoryCache<TriageTopicEntity>());
        entityCaches.put(TriageResourceEntity.class, new InMemoryCache<TriageResourceEntity>());
        entityCaches.put(CategoryGroup.class, new InMemoryCache<CategoryGroup>());
        entityCaches.put(RenriZaServiceDescriptionEntity.class, new InMemoryCache<RenriZaServiceDescriptionEntity>());
        entityCaches.put(ServiceSearch.class, new InMemoryCache<ServiceSearch>());
        entityCaches.put(ProviderService.class, new InMemoryCache<ProviderService>());
        entityCaches.put(AvailableDate.class, new InMemoryCache<AvailableDate>());
        entityCaches.put(AppointmentDaySlots.class, new InMemoryCache<AppointmentDaySlots>());
        entityCaches.put(BookAppointmentResponse.class, new InMemoryCache<BookAppointmentResponse>());
        entityCaches.put(OnBoardingFeature.class, new InMemoryCache<OnBoardingFeature>());
        entityCaches.put(MessageModel.class, new InMemoryCache<MessageModel>());
        entityCaches.put(PaymentThreeDSecureEntity.class, new InMemoryCache<PaymentThreeDSecureEntity>());
        entityCaches.put(PromoCardList.class, new InMemoryCache<PromoCardList>());
        entityCaches.put(BookingSummary.class, new InMemoryCache<BookingSummary>());
        entityCaches.put(NavigationTarget.class, new InMemoryCache<NavigationTarget>());
        entityCaches.put(MedicationPage.class, new InMemoryCache<MedicationPage>());
        entityCaches.put(SlotInfoEntity.class,new InMemoryCache<SlotInfoEntity>());
        entityCaches.put(Option.class, new InMemoryCache<Option>());
        entityCaches.put(PlanDto.class, new InMemoryCache<PlanDto>());
        entityCaches.put(ViewState.class, new InMemoryCache<ViewState>());
        entityCaches.put(Prescription.class, new InMemoryCache<Prescription>());
        entityCaches.put(ToggleState.class, new InMemoryCache<ToggleState>());
        entityCaches.put(PrescriptionRequestNavigationEntity.class, new InMemoryCache<PrescriptionRequestNavigationEntity>());

        // MAIN_STORAGE is a fresh in-memory cache for each manager, while the supplied cache
        // becomes FILE_SYSTEM_SECURE.
        storageCaches.put(StorageType.MAIN_STORAGE, new InMemorySingleValueCache());
        storageCaches.put(StorageType.FILE_SYSTEM_SECURE, cache);
    }

    /**
     * Empties every entity cache with emit set to false, so their observers get no new list, then
     * clears MAIN_STORAGE. memoryCache and FILE_SYSTEM_SECURE keep their contents.
     */
    public void clearAll() {
        for (EntityCache cache : entityCaches.values()) {
            cache.clear(false);
        }
        storageCaches.get(StorageType.MAIN_STORAGE).clear();
    }

    /**
     * Looks the cache up by exact class and casts it unchecked to whatever T the caller picks, so
     * the caller must ask for a type the stored InMemoryCache actually is; an unknown class throws
     * IllegalArgumentException.
     */
    public <E, T extends EntityCache<E>> T getCache(Class<E> type) {
        EntityCache cache = entityCaches.get(type);
        if (cache == null) {
            throw new IllegalArgumentException("Cache does't exist for such entity:" + type.getName());
        }
        return (T) cache;
    }

    /**
     * Returns getAddress of the stored UserAccount, or an empty string when no UserAccount is
     * stored.
     */
    public String getAuthToken() {
        String token = "";
        UserAccount account = get(UserAccount.class);
        if (account != null) {
            token = account.getAddress();
        }
        return token;
    }

    /**
     * The key is clazz.getName() and the Navigable check runs on the requested class, so it finds
     * a value only if save chose the same store from the instance's runtime class.
     */
    public <E> E get(Class<E> clazz) {
        // Navigable entities are kept in memory only
        if (Navigable.class.isAssignableFrom(clazz)) {
            return memoryCache.get(clazz.getName(), clazz);
        }
        return storageCaches.get(StorageType.MAIN_STORAGE).get(clazz.getName(), clazz);
    }

    /**
     * Always reads MAIN_STORAGE with no Navigable check, so Navigable values kept in memoryCache
     * never appear here. Each entry is rebuilt by copyValue before it reaches subscribers.
     */
    public <E> Observable<SingleValueCache.Entry<E>> observe(Class<E> clazz) {
        return storageCaches.get(StorageType.MAIN_STORAGE)
        .observe(clazz.getName(), clazz)
        .map(entry -> copyValue(entry));
    }

    /**
     * Reads getAddressLine2 from the stored account, or an empty string when none is stored.
     */
    public String getSessionId() {
        UserAccount account = get(UserAccount.class);
        String sessionId = "";
        if(account != null) {
                sessionId = account.getAddressLine2();
        }
        return sessionId;
    }

    /**
     * Falls back to the literal "your_client_id" rather than an empty string when no account is
     * stored.
     */
    public String getClientId(){
        String clientId = "your_client_id";
        UserAccount account = get(UserAccount.class);
        if(account != null) {
            clientId = account.getPhoneNumber();
        }
        return clientId;
    }

    /**
     * Returns getPostcode of the stored account, or an empty string when none is stored.
     */
    public String getRefreshToken(){
        String refreshToken = "";
        UserAccount account = get(UserAccount.class);
        if(account != null) {
            refreshToken = account.getPostcode();
        }
        return refreshToken;
    }

    /**
     * Each link of the chain is null-checked before the next call, and the value must also pass
     * StringUtils.isNotEmpty. Any failure gives an empty string.
     */
    public String getValidatedKey(){
        String result = "";
        UserAccount userAccount = get(UserAccount.class);
        if (userAccount != null && userAccount.getRegistrationStatus() != null && StringUtils.isNotEmpty(userAccount.getRegistrationStatus().getValue())) {
            result = userAccount.getRegistrationStatus().getValue();
        }
        return result;
    }

    /**
     * Throws only when nothing is mapped for the type. That happens for a null type, or for
     * FILE_SYSTEM_SECURE when the constructor received null.
     */
    public SingleValueCache getSingleValueCache(StorageType type) {
        SingleValueCache cache = storageCaches.get(type);
        if (cache == null) {
            throw new IllegalArgumentException("Single Value Cache doesn't exist:" + type);
        }
        return cache;
    }

    /**
     * Removes the value stored under the class name from the same store get reads, leaving the
     * other stores and all entity caches untouched.
     */
    public  <E> void clearCache(Class<E> clazz) {
        if (Navigable.class.isAssignableFrom(clazz)) {
            memoryCache.remove(clazz.getName());
            return;
        }
        storageCaches.get(StorageType.MAIN_STORAGE).remove(clazz.getName());
    }

    /**
     * The key is the runtime class name, so a subclass instance is stored under the subclass name
     * and get(Parent.class) won't find it. A null entity throws NullPointerException at getClass.
     */
    public <E> void save(E entity) {
        if (entity instanceof Navigable) {
            memoryCache.put(entity.getClass().getName(), entity);
            return;
        }
        storageCaches.get(StorageType.MAIN_STORAGE).put(entity.getClass().getName(), entity);
    }

    /**
     * Changes the stored UserAccount object through setAddress, the property getAuthToken reads.
     * Does nothing when no account is stored, and does not call save.
     */
    public void setSessionId(String sessionId) {
        UserAccount account = get(UserAccount.class);
        if(account != null) {
            account.setAddress(sessionId);
        }
    }

    /**
     * Selects an entry of storageCaches; both values are mapped in the constructor.
     */
    public enum StorageType {
        MAIN_STORAGE,
        FILE_SYSTEM_SECURE
    }

    /**
     * Wraps the entry's key and value in a new Entry. The declared Throwable is allowed inside
     * observe's map lambda because RxJava 3's Function.apply may throw Throwable.
     */
    private static SingleValueCache.Entry copyValue(SingleValueCache.Entry entry) throws Throwable {
        return new SingleValueCache.Entry<>(entry.getKey(), entry.getValue());
    }

}
