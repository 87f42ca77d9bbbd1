/*
 * Downloads appointment properties and turns them into cached consultations, booking entries,
 * clinicians and coded attributes, then stores the nickname and minimum age on the user account.
 * The network result is handed to a Completable whose action does the work, so mapping and saving
 * happen only on subscription. Any thrown exception, including the one for an empty group list,
 * ends the Completable with an error. buildSlots fills the four collections in one pass over the
 * groups, and persistAll writes them to their caches before saving the account.
 */
package app.booking2;

import app.articles.BaseUseCase;
import app.config.UserAccount;
import app.dto.AppointmentDetails;
import app.dto.AppointmentProperties;
import app.dto.PropertyGroup;
import app.dto.PropertyItem;
import app.mapper3.ClinicalEntryMapper;
import app.mapper3.ConditionMapper;
import app.mapper3.NameAddressMapper;
import app.model7.BookingEntry;
import app.model7.CodedAttribute;
import app.model7.Clinician;
import app.model7.Consultation;
import app.profile.UserDetails;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class AppointmentPropertiesSaver extends BaseUseCase<Completable, Void> {
    /**
     * Maps each provider seen for the first time into a Clinician.
     */
    private ConditionMapper clinicianCache = new ConditionMapper();
    private ClinicalEntryMapper optionMapper = new ClinicalEntryMapper();
    private NameAddressMapper noteMapper = new NameAddressMapper();

    public AppointmentPropertiesSaver(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        super(userSessionApiService, cacheManager);
    }

    public Completable fetchAppointmentProperties(Void unused) {
        return userSessionApiService.getAppointmentProperties().flatMapCompletable(this::toCompletable);
    }

    @Override
    public Completable execute(Void unused) {
        return fetchAppointmentProperties(unused);
    }

    private CompletableSource toCompletable(AppointmentProperties appointmentProperties) throws Throwable {
        return Completable.fromAction(() -> saveProperties(appointmentProperties));
    }

    private void saveProperties(AppointmentProperties props) throws Throwable {
        List<PropertyGroup> collections = props.getGroups();
        String nick = props.getNickname();
        Integer age = props.getMinimumAge();
        // An empty group list is an error rather than an empty save, so nothing is written to any
        // cache or to the account.
        if (collections.isEmpty()) throw new EmptyPropertiesException();
        List<Consultation> consultations = new ArrayList<>(collections.size());
        HashMap<String, Clinician> providers = new HashMap<>();
        // Linked hash sets drop equal entries while keeping first-seen order, so a booking entry
        // or attribute shared by several items is stored once.
        LinkedHashSet<BookingEntry> slots = new LinkedHashSet<>();
        LinkedHashSet<CodedAttribute> codedAttributes = new LinkedHashSet<>();
        buildSlots(collections, consultations, providers, slots, codedAttributes);
        persistAll(consultations, providers, slots, codedAttributes, nick, age);
    }

    private void persistAll(List<Consultation> consultations, HashMap<String, Clinician> providers, LinkedHashSet<BookingEntry> slots, LinkedHashSet<CodedAttribute> codedAttributes, String nick, Integer age) {
        ServiceLocator.getCache(Consultation.class).addAll(consultations);
        ServiceLocator.getCache(BookingEntry.class).addAll(slots);
        ServiceLocator.getCache(Clinician.class).addAll(providers.values());
        ServiceLocator.getCache(CodedAttribute.class).addAll(codedAttributes);
        // The account is read back, updated and saved only after the caches are filled. A null
        // nickname or age from the server is passed to the setters as is.
        UserAccount userAccount = ServiceLocator.get(UserAccount.class);
        userAccount.setNickname(nick);
        userAccount.setMinimumAge(age);
        ServiceLocator.save(userAccount);
    }

    private void buildSlots(List<PropertyGroup> collections, List<Consultation> consultations, HashMap<String, Clinician> providers, LinkedHashSet<BookingEntry> slots2, LinkedHashSet<CodedAttribute> codedAttributes) {
        for (PropertyGroup group : collections) {
            List<String> providerIds = new ArrayList<>();
            Set<String> attrs = new HashSet<>();
            Set<String> categories = new LinkedHashSet<>();
            Set<String> genders = new LinkedHashSet<>();
            for (PropertyItem item : group.getItems()) {
                // Collects the values of this item's booking entries. The set becomes the
                // specialities of a new clinician or is merged into an existing one, and it is
                // also folded into the group's attrs.
                LinkedHashSet<String> specialities = new LinkedHashSet<>();
                for (UserDetails profile : item.getUsers()) {
                    BookingEntry option = optionMapper.map(profile);
                    specialities.add(option.getValue());
                    slots2.add(option);
                    CodedAttribute attribute = option.getAttribute();
                    if (attribute != null) {
                        codedAttributes.add(attribute);
                        categories.add(attribute.getCode());
                    }
                    // A null or empty attribute list becomes an empty list, so the loop and addAll
                    // below run without a null check.
                    List<CodedAttribute> attrs2 = option.getAttributes() != null && !option.getAttributes().isEmpty() ? option.getAttributes() : Collections.<CodedAttribute>emptyList();
                    for (CodedAttribute sub : attrs2) {
                        genders.add(sub.getCode());
                    }
                    codedAttributes.addAll(attrs2);
                }
                String id = item.getProvider().getId();
                providerIds.add(id);
                // Providers are keyed by id across all groups. The first item for a provider
                // creates its Clinician, and later items only add specialities. For example, two
                // items for id p1 with values a and b end with one clinician holding a and b.
                if (providers.containsKey(id)) {
                    Clinician clinician = providers.get(id);
                    clinician.getSpecialities().addAll(specialities);
                } else {
                    Clinician clinician = clinicianCache.map(item.getProvider());
                    clinician.setSpecialities(specialities);
                    providers.put(id, clinician);
                }
                attrs.addAll(specialities);
            }
            AppointmentDetails appointmentDetails = group.getDetails();
            // providers and slots2 accumulate over all groups. A group without details therefore
            // gets a placeholder whenever any earlier or current group has produced a provider and
            // an entry.
            if (appointmentDetails == null && !providers.isEmpty() && !slots2.isEmpty()) {
                // Fake consultation
                appointmentDetails = new AppointmentDetails();
                appointmentDetails.setDescription("");
                appointmentDetails.setTiming(Consultation.Status.UNKNOWN.getValue());
                appointmentDetails.setMethod(Consultation.DeliveryMethod.UNKNOWN.getValue());
                appointmentDetails.setOnline(true);
            }
            // A group with neither details nor a placeholder adds no consultation.
            if (appointmentDetails == null) continue;
            // Each consultation carries this group's provider ids in item order, duplicates
            // included. It also carries the union of entry values from attrs in hash order, the
            // sub-attribute codes as keywords and the main attribute codes as categories.
            Consultation consultation = new Consultation.ConsultationBuilder()
                    .withId(appointmentDetails.getId())
                    .withNotes(appointmentDetails.getNotes())
                    .withDescription(appointmentDetails.getDescription())
                    .withTiming(Consultation.Status.valueOf(appointmentDetails.getTiming()))
                    .withMethod(Consultation.DeliveryMethod.valueOfDeliveryMethod(appointmentDetails.getMethod()))
                    .withOnline(appointmentDetails.isOnline())
                    .withLanguages(providerIds)
                    .withGenders(new ArrayList<>(attrs))
                    .withKeywords(new ArrayList<>(genders))
                    .withCategories(new ArrayList<>(categories))
                    .withVenue(noteMapper.map(appointmentDetails.getVenue()))
                    .build();
            consultations.add(consultation);
        }
    }

    public static class EmptyPropertiesException extends RuntimeException {}
}
