/*
 * Builds a Schedule from search criteria: the page items go through HealthRecordMapper, the max
 * and min dates through DateMapper, and the measurement becomes the label; reverse returns null.
 */
package app.mapper3;

import app.model8.SearchCriteria;
import model2.Schedule;

/**
 * Maps a {@link SearchCriteria} to a {@link Schedule}.
 */
public class AppointmentMapper extends Mapper<SearchCriteria, Schedule> {

    private DateMapper addressMapper = new DateMapper();
    private HealthRecordMapper timeMapper = new HealthRecordMapper();

    @Override
    public Schedule map(SearchCriteria criteria) {
        // The maximum date fills the due date and the minimum date fills the created date; mapAll
        // rejects a null item list with NullPointerException, as does a null page.
        return new Schedule.Builder()
                .setItems(timeMapper.mapAll(criteria.getPage().getItems()))
                .setDueDate(addressMapper.map(criteria.getMaxDate()))
                .setCreatedDate(addressMapper.map(criteria.getMinDate()))
                .setLabel(criteria.getMeasurement()).
                        build();
    }

    @Override
    public SearchCriteria reverse(Schedule schedule) {
        return null;
    }
}
