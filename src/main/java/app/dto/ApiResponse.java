package app.dto;

/**
 * The body of a booking (PUT api/Appointment/{id}): data carries the new appointment's id.
 */
public class ApiResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String id;

        public String getId() {
            return id;
        }
    }
}
