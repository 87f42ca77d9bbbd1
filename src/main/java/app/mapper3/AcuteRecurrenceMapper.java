/*
 * RequestMapper variant whose getUrgency always returns Urgency.ACUTE.
 */
package app.mapper3;

import app.model.Urgency;

public class AcuteRecurrenceMapper extends RequestMapper {

    @Override
    public Urgency getUrgency() {
        return Urgency.ACUTE;
    }
}
