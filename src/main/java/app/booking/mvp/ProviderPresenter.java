/*
 * Abstract error-handling presenter for one provider. Subclasses load and refresh it, show
 * availability for a delivery method, and show details by slot query or slot, and they expose the
 * provider id.
 */
package app.booking.mvp;

import app.appointment.AppointmentSlot;
import app.appointment.DeliveryMethod;
import app.presenter2.ErrorHandlingPresenter;
import app.presenter3.AvailableSlotsPresenter.SlotQuery;

public abstract class ProviderPresenter extends ErrorHandlingPresenter<ProviderView> {
    public abstract void refreshProvider();

    public abstract void onLoad();

    public abstract void showAvailability(DeliveryMethod deliveryMethod, boolean z);

    public abstract void showProvider(SlotQuery slotQuery);

    public abstract void showProviderDetails(AppointmentSlot appointmentSlot);

    public abstract String getProviderId();
}
