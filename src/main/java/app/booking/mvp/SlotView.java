/*
 * Data view for appointment details that also shows one slot, a slot error, or no slots.
 */
package app.booking.mvp;

import app.appointment.AppointmentDetails;
import app.config.UserAccount;
import payment.SavedPaymentSource;
import app.schedule.dialog.DataView;

public interface SlotView extends DataView<AppointmentDetails> {
    void showSlot(SavedPaymentSource savedPaymentSource);

    void showSlotError(UserAccount userAccount);

    void showSlotsEmpty();
}
