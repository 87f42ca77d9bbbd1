/*
 * Translates each listed workflow StepType into the BookingStepType of the same name. Any other
 * constant falls to the default and yields null. A null input throws NullPointerException, because
 * a switch on a null enum does.
 */
package app.mapping5;

import app.mapper3.Mapper;
import app.model7.Availability.StepType;
import com.rennevo.appointments.model.BookingStep.BookingStepType;

public class ScreenTypeMapper extends Mapper<StepType, BookingStepType> {

    @Override
    public BookingStepType toModel(StepType workflowStep) {
        switch (workflowStep) {
            case CALLBACK:
                return BookingStepType.CALLBACK;
            case CONFIRMATION:
                return BookingStepType.CONFIRMATION;
            case REASON:
                return BookingStepType.REASON;
            case SELECT_BRANCH:
                return BookingStepType.SELECT_BRANCH;
            case SELECT_TIME:
                return BookingStepType.SELECT_TIME;
            default:
                return null;
        }
    }

    @Override
    public StepType toDto(BookingStepType bookingStepType) {
        return null;
    }
}
