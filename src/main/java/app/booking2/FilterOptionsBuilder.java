/*
 * Builds the filter choices offered for the current booking. A booking entry qualifies when its
 * value is in the consultation's genders list and, if a clinician is chosen, in that clinician's
 * specialities. When more than one entry qualifies, gender and language attributes are derived for
 * those entries. A FilterSet is then saved with clinician, gender and language option lists, each
 * led by a default "all" option. The emitted Boolean tells whether more than one entry qualified.
 */
package app.booking2;

import com.rennevo.network.UserSessionApiService;

import app.articles.BaseUseCase;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.dates.RecordFilters;
import app.model7.Booking;
import app.model7.BookingEntry;
import app.model7.Clinician;
import app.model7.CodedAttribute;
import app.model7.Consultation;
import app.model7.FilterSet;
import app.repo.CacheManager;
import app.repo.EntityCache;

public class FilterOptionsBuilder extends BaseUseCase<Observable<Boolean>, Void> {

    public FilterOptionsBuilder(UserSessionApiService apiClient, CacheManager cacheManager) {
        super(apiClient, cacheManager);
    }

    public Observable<Boolean> execute(Void input) {
        return Observable.fromCallable(this::hasMultipleOptions);
    }

    private Boolean hasMultipleOptions() throws Exception {
        // Dropping the previous FilterSet first means that no stale options remain when zero or
        // one entry matches.
        ServiceLocator.clearCache(FilterSet.class);

        final Booking currentBooking = ServiceLocator.get(Booking.class);
        final Collection<BookingEntry> rawItems = this.findMatchingItems(currentBooking);
        final boolean hasMultiple = rawItems.size() > 1;

        if (hasMultiple) {
            this.saveOptions(rawItems);
        }

        return hasMultiple;
    }

    private Collection<BookingEntry> findMatchingItems(Booking currentBooking) {
        final EntityCache<BookingEntry> itemCache = ServiceLocator.getCache(BookingEntry.class);
        final Consultation consultation = currentBooking.getMethod();
        final Clinician clinician = currentBooking.getClinician();

        return itemCache
                .findAll(item -> matchesFilters(consultation, clinician, item));
    }

    /**
     * A null clinician skips the speciality check, so any entry allowed by the consultation
     * matches.
     */
    private static boolean matchesFilters(Consultation consultation, Clinician clinician, BookingEntry item) {
        return consultation.getGenders().contains(item.getValue()) &&
                (clinician == null || clinician.getSpecialities().contains(item.getValue()));
    }

    private void saveOptions(Collection<BookingEntry> items) {
        final EntityCache<CodedAttribute> attributeCache = ServiceLocator.getCache(CodedAttribute.class);
        final Collection<CodedAttribute> genders = attributeCache.findAll(RecordFilters.filterByType(CodedAttribute.AttributeKind.GENDER, items));
        final Collection<CodedAttribute> languages = attributeCache.findAll(RecordFilters.filterByType(CodedAttribute.AttributeKind.LANGUAGE, items));
        final FilterSet options = new FilterSet(
                buildItemOptions(items),
                buildOptionsForType(FilterSet.FilterCategory.GENDER, genders),
                buildOptionsForType(FilterSet.FilterCategory.LANGUAGE, languages));

        ServiceLocator.save(options);
    }

    /**
     * Each entry becomes a visible, non-exclusive, unselected clinician option. For three entries,
     * the result is the all-clinicians option at index 0, marked as default, followed by the three
     * entries.
     */
    private List<FilterSet.Filter2> buildItemOptions(Collection<BookingEntry> rawItems) {
        List<FilterSet.Filter2> options = new ArrayList<>();
        FilterSet.Filter2 filterItem;

        for (BookingEntry entry : rawItems) {
            filterItem = new FilterSet.Filter2.FilterBuilder()
                    .withCategory(FilterSet.FilterCategory.CLINICIAN)
                    .withValue(entry.getValue())
                    .withLabel(entry.getLabel())
                    .withVisible(true)
                    .withExclusive(false)
                    .withDefaultSelection(false)
                    .build();
            options.add(filterItem);
        }
        if (!options.isEmpty() && options.size() > 1) {
            // This is a shared static instance, so every call sets the default flag on the same
            // object.
            filterItem = FilterSet.allClinicians;
            filterItem.setDefaultSelection(true);
            options.add(0, filterItem);
        } else {
            // Reached only with one or zero options, and with zero this get throws; saveOptions
            // calls this method only when there is more than one entry.
            options.get(0).setDefaultSelection(true);
        }

        return options;
    }

    /**
     * Disabled attributes are skipped. With no attributes at all, an empty list is returned with
     * no "all" option. If attributes exist but every one is disabled, the list holds only the
     * "all" option.
     */
    private List<FilterSet.Filter2> buildOptionsForType(FilterSet.FilterCategory type, Collection<CodedAttribute> typedItems) {
        List<FilterSet.Filter2> options = new ArrayList<>();

        if (typedItems.size() < 1) {
            return options;
        }

        FilterSet.Filter2 filterItem;

        for (CodedAttribute attr : typedItems) {
            if (!attr.isEnabled()) {
                continue;
            }

            filterItem = new FilterSet.Filter2.FilterBuilder()
                    .withCategory(type)
                    .withValue(attr.getValue())
                    .withLabel(attr.getLabel())
                    .withVisible(true)
                    .withExclusive(false)
                    .withDefaultSelection(false)
                    .build();
            options.add(filterItem);
        }

        switch (type) {
            case GENDER:
                filterItem = FilterSet.allGenders;

                break;
            case LANGUAGE:
                filterItem = FilterSet.allLanguages;

                break;
            // Only gender and language have an "all" option, so any other category, including
            // clinician, is rejected here after its options were built.
            default:
                throw new IllegalArgumentException("Unknown type: " + type);
        }
        filterItem.setDefaultSelection(true);
        options.add(0, filterItem);

        return options;
    }

}
