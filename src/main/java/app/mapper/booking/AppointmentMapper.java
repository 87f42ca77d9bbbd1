/*
 * Maps a DatedEntry to an AppointmentViewModel, copying code and name and turning the date into
 * display text with one DateStringMapper built in the constructor; reverse returns null.
 */
package app.mapper.booking;

import app.model.DatedEntry;

import app.mapper3.Mapper;

import app.appointments.AppointmentViewModel;

import com.rennevo.base.mapper.DateStringMapper;

public class AppointmentMapper extends Mapper<DatedEntry, AppointmentViewModel> {
    private DateStringMapper dateStringMapper;

    public AppointmentMapper() {
        // Created once per mapper and reused for every entry, with the day-month-year-comma-time
        // pattern.
        this.dateStringMapper = new DateStringMapper(DateStringMapper.DatePattern.DAY_MONTH_YEAR_COMMA_TIME);
    }

    @Override
    public AppointmentViewModel toViewModel(DatedEntry appointment) {
        return AppointmentViewModel.builder()
                .code(appointment.getCode())
                .name(appointment.getName())
                .date(dateStringMapper.map(appointment.getDate()))
                .build();
    }

    @Override
    public DatedEntry reverse(AppointmentViewModel model) {
        return null;
    }
}
