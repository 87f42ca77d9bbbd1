/*
 * Builds EntityCache filters as lambdas that read the CacheManager each time they are evaluated,
 * not when they are built. filterByDate keeps search criteria whose date equals a given value and
 * that have at least one cached booking entry passing filterByCodes. filterByCodes in turn applies
 * the cached FilterSet through matchesRule. filterByType keeps coded attributes of one kind that
 * appear on at least one of the given booking entries.
 */
package app.dates;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import app.repo.CacheManager;
import app.repo.EntityCache;

import app.model7.Availability;
import app.model7.BookingEntry;
import app.model7.Clinician;
import app.model7.CodedAttribute;
import app.model7.FilterSet;
import app.model7.SearchCriteria;

public class RecordFilters {

    /**
     * An entry passes only when its code is in the list. With no FilterSet cached, code membership
     * alone decides.
     */
    private static EntityCache.EntityFilter<BookingEntry> filterByCodes (List<String> codes, CacheManager cacheManager) {
        return bookingEntry -> {
            if (!codes.contains(bookingEntry.getCode())) {
                return false;
            }

            // Fetched on every evaluation, so a FilterSet cached later affects filters already
            // built.
            FilterSet rule = cacheManager.get(FilterSet.class);
            if (rule != null) {
                return matchesRule(bookingEntry, rule);
            }

            return true;
        };
    }

    /**
     * Attributes of another kind are rejected at once. For LANGUAGE, a match is any entry listing
     * that code; for every other kind the entry's gender code is compared.
     */
    public  static EntityCache.EntityFilter<CodedAttribute> filterByType(CodedAttribute.AttributeKind attributeKind, Collection<BookingEntry> availableBookingEntries) {
        return value -> {
            if (!value.getKind().equals(attributeKind)) {
                return false;
            }

            boolean match = false;
            for (BookingEntry entry : availableBookingEntries) {
                if (attributeKind == CodedAttribute.AttributeKind.LANGUAGE) {
                    List<CodedAttribute> languages = entry.getLanguages();
                    if (languages != null) {

                        for (CodedAttribute language : languages) {
                            if (language.getCode().equals(value.getCode())) {
                                match = true;
                                break;
                            }
                        }
                    }
                } else {
                    CodedAttribute entryValue = entry.getGender();
                    if (entryValue != null) {
                        // This may set match back to false, but the check below stops the loop at
                        // the first true, so any one matching entry is enough.
                        match = value.getCode().equals(entryValue.getCode());
                    }
                }


                if (match) {
                    break;
                }
            }
            return match;
        };
    }

    public  static EntityCache.EntityFilter<SearchCriteria> filterByDate(CacheManager cacheManager, Date value, Clinician clinician) {
        return searchCriteria -> {
            // Date.equals compares exact milliseconds, so criteria on the same day but at another
            // time do not pass.
            if (!searchCriteria.getDate().equals(value)) {
                return false;
            }

            // The criteria's languages list is passed as the set of booking codes to accept.
            Collection<BookingEntry> bookingEntries = cacheManager
                    .getCache(BookingEntry.class)
                    .findAll(filterByCodes(searchCriteria.getLanguages(), cacheManager));

            // Availability must be cached, since it is dereferenced directly.
            Availability availability = cacheManager.get(Availability.class);
            boolean selectTimeEnabled = availability.isSelectTimeEnabled();

            // With a clinician given and time selection off, the criteria's clinician must also
            // have the same id.
            if (clinician != null && !selectTimeEnabled) {
                return !bookingEntries.isEmpty() && searchCriteria.getClinician().getId().equals(clinician.getId());
            }

            return !bookingEntries.isEmpty();
        };
    }

    // Without a specific clinician selected, the gender and language filters decide the match.
    private  static boolean matchesRule (BookingEntry bookingCodeValue, FilterSet rule) {
        boolean isMatch;
        // When the clinician filter holds the all-clinicians value, gender and language narrow the
        // match. Otherwise the entry's code must equal the clinician filter's value.
        if (rule.getDefaultClinicianFilter().getValue().equals(FilterSet.allClinicians.getValue())) {
            FilterSet.Filter2 genderFilter = rule.getDefaultGenderFilter();
            FilterSet.Filter2 nonSpecifiedGenderFilter = FilterSet.allGenders;
            boolean genderMismatch = isCodeMismatch (genderFilter, nonSpecifiedGenderFilter.getValue());

            FilterSet.Filter2 languageFilter = rule.getDefaultLanguageFilter();
            FilterSet.Filter2 nonSpecifiedLanguageFilter = FilterSet.allLanguages;
            boolean languageMismatch = isValueMismatch(languageFilter, nonSpecifiedLanguageFilter.getValue());

            // Starts true when gender is unrestricted. A restricted gender resets it below from
            // the entry's gender code.
            isMatch = !genderMismatch || languageFilter == null;
            if (genderMismatch) {
                CodedAttribute bookingEntryGender  = bookingCodeValue.getGender();
                if (bookingEntryGender != null && bookingEntryGender.getCode().equals(genderFilter.getValue())) {
                    isMatch = true;
                } else {
                    isMatch = false;
                }
            }

            // A restricted language then also requires one of the entry's languages to carry the
            // filter's code. An entry with no languages fails.
            if (languageMismatch) {
                boolean languageFilterSatisfied = false;
                List<CodedAttribute> entryLanguages = bookingCodeValue.getLanguages();
                if (entryLanguages != null) {
                    for (CodedAttribute attribute : entryLanguages) {
                        if (attribute.getCode().equals(languageFilter.getValue())) {
                            languageFilterSatisfied = true;
                            break;
                        }
                    }
                }
                isMatch = isMatch && languageFilterSatisfied;
            }
        } else {
            isMatch = bookingCodeValue.getCode().equals(rule.getDefaultClinicianFilter().getValue());
        }
        return isMatch;
    }

    /**
     * A null filter, or one holding the all sentinel, means no restriction. isValueMismatch
     * applies the same rule to the language filter.
     */
    private static boolean isCodeMismatch(FilterSet.Filter2 genderFilter, String nonSpecifiedFilterValue) {
        return genderFilter != null && !genderFilter.getValue().equals(nonSpecifiedFilterValue);
    }

    private static boolean isValueMismatch(FilterSet.Filter2 languageFilter, String nonSpecifiedFilterValue) {
        return languageFilter != null && !languageFilter.getValue().equals(nonSpecifiedFilterValue);
    }
}
