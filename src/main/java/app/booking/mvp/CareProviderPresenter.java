package app.booking.mvp;

import app.appointment.AppointmentFlowArgs;
import app.appointment.BookingService;
import app.presenter2.ErrorHandlingPresenter;

public abstract class CareProviderPresenter extends ErrorHandlingPresenter<CareProviderView> {
    public abstract void loadProvidersFor(AppointmentFlowArgs appointmentFlowArgs);

    public abstract void loadCareProviders(boolean z);

    public abstract void selectCareProvider(BookingService bookingService);

    public abstract void unselectCareProvider(BookingService bookingService);

    /**
     * Bit 1 of the mask sets z to false; otherwise the caller's value passes through. A non-null
     * obj always throws UnsupportedOperationException.
     */
    public static void loadCareProvidersDefault(CareProviderPresenter careProviderPresenter, boolean z, int i, Object obj) {
        if (obj == null) {
            if ((i & 1) != 0) {
                z = false;
            }
            careProviderPresenter.loadCareProviders(z);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadCareProviders");
    }
}
