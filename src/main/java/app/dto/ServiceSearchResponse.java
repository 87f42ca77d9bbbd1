package app.dto;

import java.util.List;

/**
 * The service catalogue search result: the ids of the services that can be booked.
 */
public class ServiceSearchResponse {

    private List<String> availableServiceIds;

    public List<String> getAvailableServiceIds() {
        return availableServiceIds;
    }
}
