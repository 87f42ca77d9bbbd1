package app.dto;

import java.util.List;

/**
 * One day of api/Appointment/available: the day (startTime, yyyy-MM-dd'T'HH:mm:ss) and the
 * clinicians with free slots that day.
 */
public class AppointmentSlot {

    private String startTime;
    private List<SlotAttendee> attendees;

    public String getStartTime() {
        return startTime;
    }

    public List<SlotAttendee> getAttendees() {
        return attendees;
    }

    /**
     * A clinician free on the day: the clinician's id, spoken languages, a keyword (the specialty)
     * and the free slots.
     */
    public static class SlotAttendee {

        private String clinicianId;
        private List<String> languages;
        private String keyword;
        private List<DeliveryMethod> slots;

        public String getClinicianId() {
            return clinicianId;
        }

        public List<String> getLanguages() {
            return languages;
        }

        public String getKeyword() {
            return keyword;
        }

        public List<DeliveryMethod> getSlots() {
            return slots;
        }
    }

    /**
     * One free slot: its id (name, the id a booking is made under) and its start and end.
     */
    public static class DeliveryMethod {

        private String name;
        private String start;
        private String end;

        public String getName() {
            return name;
        }

        public String getStart() {
            return start;
        }

        public String getEnd() {
            return end;
        }
    }
}
