/*
 * Holds one study's details (identifier, title, description, start date, status, category and two
 * flags), built through the nested Builder. Callers chain Builder setters and then call build(),
 * which copies every field into a new StudyQuery that exposes its values only through getters.
 * Fields that were never set stay null, or false for the two flags.
 */
package app.messages2;

import java.util.Date;

public class StudyQuery {
    private String studyId;
    private String title;
    private String description;
    private Date startDate;
    private String status;
    private boolean active;
    private String category;
    private boolean required;

    /**
     * Copies the builder's current values, so later setter calls on the same Builder do not change
     * this object; the Date reference itself is shared, not cloned.
     */
    public StudyQuery(Builder builder) {
        this.studyId = builder.studyId;
        this.title = builder.title;
        this.description = builder.description;
        this.startDate = builder.startDate;
        this.status = builder.status;
        this.active = builder.active;
        this.category = builder.category;
        this.required = builder.required;
    }

    public String getStatus() {
        return this.status;
    }

    public Date getStartDate() {
        return this.startDate;
    }

    public String getCategory() {
        return this.category;
    }

    public String getDescription() {
        return this.description;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isActive() {
        return this.active;
    }

    public boolean isRequired() {
        return this.required;
    }

    /**
     * Each setter stores one value and returns this Builder so calls can be chained; setting a
     * field twice keeps the last value.
     */
    public static class Builder {
        private String studyId;
        private String title;
        private String description;
        private Date startDate;
        private String status;
        private boolean active;
        private String category;
        private boolean required;

        /**
         * May be called more than once; each call gives a separate StudyQuery holding the
         * builder's values at that moment.
         */
        public StudyQuery build() {
            return new StudyQuery(this);
        }

        public Builder setStatus(String status) {
            this.status = status;
            return this;
        }

        public Builder setActive(boolean active) {
            this.active = active;
            return this;
        }

        public Builder setStartDate(Date startDate) {
            this.startDate = startDate;
            return this;
        }

        public Builder setStudyId(String studyId) {
            this.studyId = studyId;
            return this;
        }

        public Builder setRequired(boolean required) {
            this.required = required;
            return this;
        }

        public Builder setCategory(String category) {
            this.category = category;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
