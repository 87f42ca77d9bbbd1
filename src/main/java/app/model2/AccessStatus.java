package app.model2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Describes an access status.
 */
public class AccessStatus {

    /**
     * Fields are set only by the builder constructor. The protected constructor leaves them at 0,
     * null and false.
     */
    private int code;
    private String title;
    private String message;
    private int[] codes;
    private Severity severity;
    private AccessState state;
    private boolean enabled;


    /**
     * Creates an instance of {@link AccessStatus} from the given builder.
     */
    public AccessStatus(final Builder builder) {
        // Values are copied from the builder at this moment, so later builder calls don't change
        // this status. The codes array is the same reference the builder holds.
        this.code = builder.code;
        this.title = builder.title;
        this.message = builder.message;
        this.codes = builder.codes;
        this.severity = builder.severity;
        this.state = builder.state;
        this.enabled = builder.enabled;
    }


    /**
     * Creates an empty access status
     */
    protected AccessStatus() { }


    /**
     * Gets the severity of this access status.
     */
    public Severity getSeverity() {
        return severity;
    }


    /**
     * Gets the codes.
     */
    public int[] getCodes() {
        // Returns the stored array itself, so changes a caller makes to it are seen by this
        // status.
        return codes;
    }


    /**
     * Gets access state.
     */
    public AccessState getState() {
        return state;
    }


    /**
     * Gets the message.
     */
    public String getMessage() {
        return message;
    }


    /**
     * Gets the code.
     */
    public int getCode() {
        return code;
    }


    /**
     * Gets the title.
     */
    public String getTitle() {
        return title;
    }


    /**
     * Indicates whether this status is enabled.
     */
    public boolean isEnabled() {
        return enabled;
    }



    @Override
    public int hashCode() {
        // Uses the same split as equals: state when enabled, code otherwise. For example, a
        // disabled status with code 7 hashes to 217.
        return 31 * (enabled ? state.hashCode() : code);
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Any subclass, EmptyStatus included, passes this check.
        if(!(o instanceof AccessStatus)) return false;

        AccessStatus other = (AccessStatus)o;

        // Enabled statuses are compared by state, the others by code.
        return enabled == other.enabled && (enabled ? state == other.state : code == other.code);
    }


    /**
     * The access states.
     */
    public enum AccessState {
        PATIENT_ENABLED, PATIENT_DISABLED, PRACTICE_ENABLED, PRACTICE_DISABLED
    }


    /**
     * Severity of an access status.
     */
    public enum Severity {
        SUCCESS(0),
        INFO(1),
        WARNING(2),
        ERROR(3);

        private final int index;

        Severity(int index) {
            this.index = index;
        }

        /**
         * Linear search over the four values. Any id outside 0 to 3 returns null, so callers must
         * handle null.
         */
        public static Severity from(int id) {
            for (Severity status : Severity.values()) {
                if (status.index == id)
                    return status;
            }
            return null;
        }


        /**
         * Gets the id of this severity.
         */
        public int getId() {
            return index;
        }
    }


    /**
     * An empty {@link AccessStatus}.
     */
    public static class EmptyStatus extends AccessStatus { }



    /**
     * {@link AccessStatus} builder.
     */
    public static class Builder {

        private int code;
        private String title;
        private String message;
        private int[] codes;
        private Severity severity;
        private AccessState state;
        private boolean enabled;


        /**
         * Builds an {@link AccessStatus}.
         */
        @NonNull
        public AccessStatus build() {
            // Each call makes a new status from the current builder values, so one builder can
            // produce several statuses.
            return new AccessStatus(this);
        }


        /**
         * Add severity to the the access status.
         */
        @NonNull
        public Builder withSeverity(@Nullable Severity severity) {
            this.severity = severity;
            return this;
        }


        /**
         * Adds codes to the the access status.
         */
        @NonNull
        public Builder withCodes(@Nullable int[] codes) {
            this.codes = codes;
            return this;
        }


        /**
         * Add the access state to the access status.
         */
        @NonNull
        public Builder withState(AccessState state) {
            this.state = state;
            return this;
        }


        /**
         * Add message to the access status.
         */
        @NonNull
        public Builder withMessage(String message) {
            this.message = message;
            return this;
        }


        /**
         * Add code to the access status.
         */
        @NonNull
        public Builder withCode(int code) {
            this.code = code;
            return this;
        }


        /**
         * Sets whether the access status is enabled.
         */
        @NonNull
        public Builder withEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }


        /**
         * Add title to the access status.
         */
        @NonNull
        public Builder withTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
