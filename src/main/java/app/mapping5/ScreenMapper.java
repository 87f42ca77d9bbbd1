/*
 * Builds a BookingStep from a workflow step's order and its type, which ScreenTypeMapper converts
 * first. A type that ScreenTypeMapper does not list reaches the BookingStep as null.
 */
package app.mapping5;

import app.mapper3.Mapper;
import app.model7.Availability.Step;
import com.rennevo.appointments.model.BookingStep;

public class ScreenMapper extends Mapper<Step, BookingStep> {

    private ScreenTypeMapper screenTypeMapper = new ScreenTypeMapper();

    @Override
    public BookingStep toModel(Step appointmentWorkflowStep) {
        return new BookingStep(screenTypeMapper.toModel(appointmentWorkflowStep.getType()),
                appointmentWorkflowStep.getOrder());
    }

    @Override
    public Step toDto(BookingStep appointmentScreen) {
        return null;
    }
}
