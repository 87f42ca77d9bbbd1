package app.appointments;

/**
 * One row of a dated list (for example one access to the GP record): its name as the title, its
 * date text as the label and its code as the value.
 */
public class AppointmentViewModel {

    private final String name;
    private final String date;
    private final String code;

    private AppointmentViewModel(Builder builder) {
        this.name = builder.name;
        this.date = builder.date;
        this.code = builder.code;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getTitle() {
        return name;
    }

    public String getLabel() {
        return date;
    }

    public String getValue() {
        return code;
    }

    public static final class Builder {
        private String name;
        private String date;
        private String code;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder date(String date) {
            this.date = date;
            return this;
        }

        public Builder code(String code) {
            this.code = code;
            return this;
        }

        public AppointmentViewModel build() {
            return new AppointmentViewModel(this);
        }
    }
}
