/*
 * RequestMapper variant whose getUrgency always returns Urgency.REPEAT.
 */
package app.mapper3;

import app.model.Urgency;

public class RepeatMapper extends RequestMapper {

    @Override
    public Urgency getUrgency() {
        return Urgency.REPEAT;
    }
}
