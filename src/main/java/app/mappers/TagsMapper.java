/*
 * Copies the available service ids from the model7 AvailableServices into a new list held by the
 * app.appointment type of the same name.
 */
package app.mappers;

import app.mapper3.Mapper;
import app.model7.AvailableServices;

import java.util.ArrayList;
import java.util.List;

public final class TagsMapper extends Mapper<AvailableServices, app.appointment.AvailableServices> {
    @Override
    public app.appointment.AvailableServices map(AvailableServices availableServices) {

        // The list is always a fresh ArrayList, so the result holds an empty list, never null,
        // when the input or its id list is null. Later changes to the source list do not reach the
        // result.
        List<String> availableServiceIds = new ArrayList<>();
        if (availableServices != null) {
            List<String> availableServiceIds1 = availableServices.getAvailableServiceIds();
            if (availableServiceIds1 != null) {
                availableServiceIds.addAll(availableServiceIds1);
            }
        }
        return new app.appointment.AvailableServices(availableServiceIds);
    }

    @Override
    public AvailableServices reverse(app.appointment.AvailableServices availableServices) {
        throw new IllegalStateException("not implemented");
    }
}
