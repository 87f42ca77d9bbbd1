package app.sections;

import app.appointments.AppointmentViewModel;

import java.util.List;

/**
 * A titled list of rows; the title is the message shown with it (for the GP shared-record
 * history, the link to read more).
 */
public class SectionViewModel {

    private final List<AppointmentViewModel> sections;
    private final String message;

    public SectionViewModel(List<AppointmentViewModel> sections, String message) {
        this.sections = sections;
        this.message = message;
    }

    public List<AppointmentViewModel> getSections() {
        return sections;
    }

    public String getMessage() {
        return message;
    }
}
