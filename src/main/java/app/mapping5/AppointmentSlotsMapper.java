/*
 * Turns the steps stored under one key of an Availability into an ordered map of booking screens,
 * keyed by a screen name derived from each step's type. A first pass maps the steps through
 * ScreenMapper in list order. A second pass then links each screen to its neighbours by name, so
 * the map's insertion order and the next/previous links both follow the original step order.
 */
package app.mapping5;

import app.mapper3.Mapper;
import app.model7.Availability;
import app.model7.Availability.Step;
import com.rennevo.appointments.model.BookingStep;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class AppointmentSlotsMapper extends Mapper<Availability, LinkedHashMap<String, BookingStep>> {

    private ScreenMapper screenMapper = new ScreenMapper();
    /**
     * Selects which entry of getSlotsByDay this mapper reads; it is fixed for the instance.
     */
    private String key;

    public AppointmentSlotsMapper(final String key) {
        this.key = key;
    }

    @Override
    public LinkedHashMap<String, BookingStep> toModel(Availability appointmentWorkflow) {

        LinkedHashMap<String, BookingStep> hashMap = new LinkedHashMap<>();
        // The key must be present with a non-null list, because steps.size() is called on it
        // directly.
        List<Step> steps = appointmentWorkflow.getSlotsByDay().get(key);

        List<String> screenNames = new ArrayList<>(steps.size());

        for (Step step : steps) {
            // Shadows the field: the field picks the step list, while this local names the screen.
            String key = null;
            switch (step.getType()) {
                case CALLBACK:
                    key = "APPOINTMENT_BOOKING_CALLBACK_SCREEN";
                    break;

                case CONFIRMATION:
                    key = "APPOINTMENT_BOOKING_CONFIRM_SCREEN";
                    break;

                case REASON:
                    key = "APPOINTMENT_BOOKING_REASON_SCREEN";
                    break;

                case SELECT_TIME:
                    key = "APPOINTMENT_BOOKING_SELECT_TIME";
                    break;

                case SELECT_BRANCH:
                    key = "APPOINTMENT_BOOKING_BRANCHES_SCREEN";
                    break;

                // All unmatched step types share the empty-string key.
                default:
                    key = "";
                    break;
            }

            screenNames.add(key);
            // Two steps with the same name overwrite one map entry while both names stay in
            // screenNames. The surviving BookingStep then receives the links of both positions.
            hashMap.put(key, screenMapper.toModel(step));
        }

        // link each screen to the screens before and after it
        for (int i = 0; i < screenNames.size(); i++) {
            BookingStep screen = hashMap.get(screenNames.get(i));

            // Example: for REASON, SELECT_TIME, CONFIRMATION, the select-time screen gets the
            // reason screen as previous and the confirm screen as next. The first screen gets no
            // previous and the last gets no next.
            if (i != screenNames.size() - 1) {
                screen.setNext(screenNames.get(i + 1));
            }

            if (i != 0) {
                screen.setPrevious(screenNames.get(i - 1));
            }
        }

        return hashMap;
    }

    @Override
    public Availability toDto(LinkedHashMap<String, BookingStep> screenFlow) {
        return null;
    }
}
