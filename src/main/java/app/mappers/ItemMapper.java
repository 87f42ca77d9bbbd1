/*
 * Turns a ServiceOption into a BookingSlot. The slot's start and end come from the strings given
 * at construction, not from the option, so every option mapped by one instance gets the same two
 * times. Delivery methods are converted through DeliveryModeMapper.fromDeliveryModes.
 */
package app.mappers;

import app.appointment.BookingSlot;
import app.mapper3.Mapper;
import app.model4.ServiceOption;

import kotlin.collections.CollectionsKt;

public final class ItemMapper extends Mapper<ServiceOption, BookingSlot> {
    private final String startTime;
    private final String endTime;

    /**
     * Either argument may be null. map stores an empty string in its place on each slot.
     */
    public ItemMapper(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public BookingSlot map(ServiceOption serviceOption) {
        // A null serviceOption still yields a BookingSlot. isOnline is false and delivery methods
        // fall back to CollectionsKt.emptyList().
        BookingSlot bookingSlot = new BookingSlot(serviceOption != null ? serviceOption.getCode() : null, serviceOption != null ? serviceOption.getName() : null, serviceOption != null ? serviceOption.getDurationMinutes() : null, serviceOption != null ? serviceOption.getFree() : null, serviceOption != null ? serviceOption.getBookable() : null, DeliveryModeMapper.INSTANCE.fromDeliveryModes((serviceOption != null ? serviceOption.getDeliveryMethods() : null) != null ? serviceOption.getDeliveryMethods() : CollectionsKt.emptyList()), serviceOption != null ? serviceOption.isOnline() : false, serviceOption != null ? serviceOption.getSummary() : null, false, 0);
        String start = this.startTime;
        if (start == null) {
            start = "";
        }
        bookingSlot.setStartTime(start);
        String end = this.endTime;
        if (end == null) {
            end = "";
        }
        bookingSlot.setEndTime(end);
        Integer maxQuantity;
        // A missing option or a null maxQuantity becomes 0, so the intValue call below never
        // unboxes null.
        if (serviceOption == null || (maxQuantity = serviceOption.getMaxQuantity()) == null) {
            maxQuantity = 0;
        }
        bookingSlot.setDuration(maxQuantity.intValue());
        return bookingSlot;
    }

    @Override
    public ServiceOption reverse(BookingSlot bookingSlot) {
        return null;
    }
}
