package app.event;

import app.appointment.AppointmentSlot;

/**
 * Posted on the RxBus when the user picks a time slot; the provider detail opens it.
 */
public final class SlotHolder {
    private final AppointmentSlot slotModel;

    public SlotHolder(AppointmentSlot slotModel) {
        this.slotModel = slotModel;
    }

    public final AppointmentSlot getSlotModel() {
        return this.slotModel;
    }
}
