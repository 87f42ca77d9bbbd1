/*
 * Abstract error-handling presenter for choosing a care provider. Subclasses load providers for
 * flow arguments, reload the list with or without a new search, and select or unselect a service.
 * The static helper fills the omitted updateSearch flag from a mask and then calls the abstract
 * loader.
 */
package app.booking.mvp;

import app.appointment.AppointmentFlowArgs;
import app.appointment.BookingService;
import app.presenter2.ErrorHandlingPresenter;

public abstract class CareProviderPresenter extends ErrorHandlingPresenter<CareProviderView> {
    public abstract void loadProvidersFor(AppointmentFlowArgs appointmentFlowArgs);

    public abstract void loadCareProviders(boolean updateSearch);

    public abstract void selectCareProvider(BookingService bookingService);

    public abstract void unselectCareProvider(BookingService bookingService);

    /**
     * Bit 1 of the mask sets updateSearch to false; otherwise the caller's value passes through. A non-null
     * handler always throws UnsupportedOperationException.
     */
    public static void loadCareProvidersDefault(CareProviderPresenter careProviderPresenter, boolean updateSearch, int mask, Object handler) {
        if (handler == null) {
            if ((mask & 1) != 0) {
                updateSearch = false;
            }
            // Example: mask 1 with updateSearch true calls loadCareProviders(false), and mask 0
            // keeps true. Higher bits are not read.
            careProviderPresenter.loadCareProviders(updateSearch);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadCareProviders");
    }
}
