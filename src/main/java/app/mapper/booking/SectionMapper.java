/*
 * Maps a RecordList to a SectionViewModel, converting its entries through one AppointmentMapper it
 * creates and keeps; reverse throws UnsupportedOperationException.
 */
package app.mapper.booking;

import app.model.RecordList;

import app.mapper3.Mapper;

import app.sections.SectionViewModel;

public class SectionMapper extends Mapper<RecordList, SectionViewModel> {
    private AppointmentMapper appointmentMapper;

    public SectionMapper() {
        this.appointmentMapper = new AppointmentMapper();
    }

    @Override
    public SectionViewModel toViewModel(RecordList section) {
        // The converted entries go first and the title second, matching the SectionViewModel
        // constructor order.
        return new SectionViewModel(appointmentMapper.mapAll(section.getEntries()), section.getTitle());
    }

    @Override
    public RecordList reverse(SectionViewModel model) {
        throw new UnsupportedOperationException("no mapper implemented");
    }
}
