/*
 * Converts a Filter2 filter entry to an AppointmentResource and back, copying six fields through
 * each type's builder. The pairs are category/type, value/code, label/display name, default
 * selection/virtual, exclusive/available and visible/bookable, so a round trip keeps all six. A
 * null input gives a null result in either direction.
 */
package app.mapping5;

import app.mapper3.Mapper;
import app.model7.FilterSet.Filter2;
import com.rennevo.appointments.model.AppointmentResource;

public class AddressMapper extends Mapper<Filter2, AppointmentResource> {

    @Override
    public AppointmentResource toModel(Filter2 address) {

        // ClinicianFilterMapper passes default filters that may be absent, so null must map to
        // null here rather than throw.
        if (address == null) {
            return null;
        }

        return new AppointmentResource.Builder()
                .setType(address.getCategory())
                .setCode(address.getValue())
                .setDisplayName(address.getLabel())
                .setVirtual(address.isDefaultSelection())
                .setAvailable(address.isExclusive())
                .setBookable(address.isVisible())
                .build();
    }

    @Override
    public Filter2 toDto(AppointmentResource resourceModel) {
        if (resourceModel == null) {
            return null;
        }

        return new Filter2.FilterBuilder()
                .withCategory(resourceModel.getType())
                .withValue(resourceModel.getCode())
                .withLabel(resourceModel.getDisplayName())
                .withDefaultSelection(resourceModel.getVirtual())
                .withExclusive(resourceModel.getAvailable())
                .withVisible(resourceModel.getBookable())
                .build();
    }
}
