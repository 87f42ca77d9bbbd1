/*
 * Builds an AppointmentFilter from the three default filters of a FilterSet. Each default becomes
 * an AppointmentResource through AddressMapper, and a filter type is chosen from which defaults
 * are present and non-exclusive. A default that is absent stays null in the result, because
 * AddressMapper returns null for null input.
 */
package app.mapping5;

import app.mapper3.Mapper;
import app.model7.FilterSet;
import app.model7.FilterSet.Filter2;
import com.rennevo.appointments.model.AppointmentFilter;
import com.rennevo.appointments.model.AppointmentFilter.FilterType;

public class ClinicianFilterMapper extends Mapper<FilterSet, AppointmentFilter> {

    private AddressMapper addressMapper = new AddressMapper();

    /**
     * A missing clinician filter means ALL_CLINICIANS, and a non-exclusive clinician filter gives
     * CLINICIAN whatever the other two say. Otherwise gender and language decide: both
     * non-exclusive gives GENDER_AND_LANGUAGE, one alone gives GENDER or LANGUAGE, and neither
     * gives ALL_CLINICIANS.
     */
    private FilterType selectClinicianMode(Filter2 clinicianFilter, Filter2 genderFilter, Filter2 languageFilter) {

        FilterType clinicianFilterMode;

        if (clinicianFilter == null) {
            clinicianFilterMode = AppointmentFilter.FilterType.ALL_CLINICIANS;
        } else {
            if (!clinicianFilter.isExclusive()) {
                clinicianFilterMode = AppointmentFilter.FilterType.CLINICIAN;
            } else {
                // null filter is treated as exclusive filter
                boolean isGenderExclusive = genderFilter == null || genderFilter.isExclusive();
                boolean isLanguageExclusive = languageFilter == null || languageFilter.isExclusive();

                // Example: the clinician filter is exclusive, the gender filter is not, and the
                // language filter is null. Language counts as exclusive and gender does not, so
                // this test fails and the GENDER branch is taken.
                if (isGenderExclusive && isLanguageExclusive) {
                    clinicianFilterMode = AppointmentFilter.FilterType.ALL_CLINICIANS;
                } else if (genderFilter != null && languageFilter != null
                        && !isGenderExclusive && !isLanguageExclusive) {
                    clinicianFilterMode = AppointmentFilter.FilterType.GENDER_AND_LANGUAGE;
                } else if (genderFilter != null && !isGenderExclusive) {
                    clinicianFilterMode = AppointmentFilter.FilterType.GENDER;
                } else if (languageFilter != null && !isLanguageExclusive) {
                    clinicianFilterMode = AppointmentFilter.FilterType.LANGUAGE;
                } else {
                    clinicianFilterMode = AppointmentFilter.FilterType.ALL_CLINICIANS;
                }
            }
        }

        return clinicianFilterMode;
    }

    @Override
    public AppointmentFilter toModel(FilterSet filterSet) {

        FilterType filterType = selectClinicianMode(
                filterSet.getDefaultClinicianFilter(),
                filterSet.getDefaultGenderFilter(),
                filterSet.getDefaultLanguageFilter());


        return new AppointmentFilter.Builder()
                .setClinician(addressMapper.toModel(filterSet.getDefaultClinicianFilter()))
                .setGender(addressMapper.toModel(filterSet.getDefaultGenderFilter()))
                .setLanguage(addressMapper.toModel(filterSet.getDefaultLanguageFilter()))
                .setFilterType(filterType)
                .build();
    }

    @Override
    public FilterSet toDto(AppointmentFilter appointmentFilter) {
        return null;
    }
}
