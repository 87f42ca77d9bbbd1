/*
 * Translates the view-state booking step into the BookingStep enum constant of the same name and
 * falls back to SERVICES. The raw Mapper base means the Object overloads cast their argument and
 * hand it to the typed methods.
 */
package app.mappers;

import app.appointment.BookingStep;
import app.mapper3.Mapper;
import app.model4.BookingViewState;

public final class StepMapper extends Mapper {
    public BookingStep.BookingStepType map(BookingViewState.BookingStepType bookingStepType) {
        // Null is replaced with SERVICES before the switch, which would otherwise throw
        // NullPointerException.
        switch (bookingStepType == null ? BookingViewState.BookingStepType.SERVICES : bookingStepType) {
            case SERVICES:
                return BookingStep.BookingStepType.SERVICES;
            case SELECT_A_LOCATION:
                return BookingStep.BookingStepType.SELECT_A_LOCATION;
            case SELECT_A_PROVIDER:
                return BookingStep.BookingStepType.SELECT_A_PROVIDER;
            case BOOKING_SUMMARY:
                return BookingStep.BookingStepType.BOOKING_SUMMARY;
        }
        // Only a constant that no case lists reaches this fallback.
        return BookingStep.BookingStepType.SERVICES;
    }

    @Override
    public Object map(Object o) {
        // An argument of any other type throws ClassCastException at this cast.
        return map((BookingViewState.BookingStepType) o);
    }

    @Override
    public Object reverse(Object o) {
        return reverse((BookingStep.BookingStepType) o);
    }

    public Void reverse(BookingStep.BookingStepType bookingStepType) {
        return null;
    }
}
