package app.mapper3;

import app.dto.ServiceSearchResponse;
import app.model7.AvailableServices;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Maps a ServiceSearchResponse object to an AvailableServices object.
 * The ServiceSearchResponse object contains a list of available service IDs.
 * This mapping operation is not reversible.
 */
public final class StringListMapper extends Mapper<ServiceSearchResponse, AvailableServices> {

    @Override
    public AvailableServices map(ServiceSearchResponse source) {
        // A new list is always built, so the result never shares the response's list; a null
        // source or null ID list yields an empty one.
        List<String> emptyList = new ArrayList<>();
        if (source != null) {
            List<String> availableServiceIds = source.getAvailableServiceIds();
            if (availableServiceIds != null) {
                emptyList.addAll(availableServiceIds);
            }
        }
        return new AvailableServices(emptyList);
    }

    @Override
    public ServiceSearchResponse reverse(AvailableServices target) {
        // Reverse mapping is not supported.
        throw new IllegalStateException("not implemented");
    }
}
