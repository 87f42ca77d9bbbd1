/*
 * Gathers the three filter lists of a FilterSet into an AppointmentResourceSet, converting each
 * through AddressMapper's toModelList. Clinician filters become the matched list, gender filters
 * the alternative list and language filters the unavailable list. The FilterSet must be non-null.
 */
package app.mapping5;

import app.mapper3.Mapper;
import app.model7.FilterSet;
import com.rennevo.appointments.model.AppointmentResourceSet;

public class ContactDetailsMapper extends Mapper<FilterSet, AppointmentResourceSet> {

    private AddressMapper addressMapper = new AddressMapper();

    @Override
    public AppointmentResourceSet toModel(FilterSet address) {
        return new AppointmentResourceSet.Builder()
                .setMatched(addressMapper.toModelList(address.getClinicianFilters()))
                .setAlternative(addressMapper.toModelList(address.getGenderFilters()))
                .setUnavailable(addressMapper.toModelList(address.getLanguageFilters()))
                .build();
    }

    @Override
    public FilterSet toDto(AppointmentResourceSet appointmentResourceSet) {
        return null;
    }
}
