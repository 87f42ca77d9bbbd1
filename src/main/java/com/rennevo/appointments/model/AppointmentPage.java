/*
 * One page of appointment date options for a paged list, with flags for whether loading is in
 * progress and whether more pages remain; all values are fixed at construction.
 */
package com.rennevo.appointments.model;

import java.util.List;

public final class AppointmentPage {
    private List<AppointmentDateOption> items;
    private boolean loading;
    private boolean hasMore;

    public AppointmentPage(List<AppointmentDateOption> items, boolean loading, boolean hasMore) {
        this.items = items;
        this.loading = loading;
        this.hasMore = hasMore;
    }

    public List<AppointmentDateOption> getItems() {
        return items;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public boolean isLoading() {
        return loading;
    }
}
