/*
 * Describes a treatment by name, description, category and urgent and active flags, made read-only
 * by building it in two steps. The nested builder keeps values in its own fields, and build passes
 * the builder to the private constructor, which copies them into a new instance.
 */
package app.booking3;

public class Treatment {

    private String name;

    private String description;

    private String category;

    private boolean urgent;

    private boolean active;

    /**
     * Private so only the builder can create treatments; because values are copied, each build
     * call yields a distinct object unaffected by later setter calls.
     */
    private Treatment(TreatmentBuilder treatmentBuilder) {
        name = treatmentBuilder.name;
        description = treatmentBuilder.description;
        category = treatmentBuilder.category;
        urgent = treatmentBuilder.urgent;
        active = treatmentBuilder.active;

    }

    public String getDescription() {
        return description;
    }

    public String getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public boolean isUrgent() {
        return urgent;
    }

    public boolean isActive() {
        return active;
    }

    public static final class TreatmentBuilder {

        private String name;

        private String description;

        private String category;

        /**
         * Both flags default to false when never set.
         */
        private boolean urgent;

        private boolean active;

        public TreatmentBuilder() {
        }

        public Treatment build() {
            return new Treatment(this);
        }

        public TreatmentBuilder setDescription(String description) {
            this.description = description;
            return this;
        }


        public TreatmentBuilder setUrgent(boolean urgent) {
            this.urgent = urgent;
            return this;
        }

        public TreatmentBuilder setActive(boolean active) {
            this.active = active;
            return this;
        }


        public TreatmentBuilder setCategory(String category) {
            this.category = category;
            return this;
        }

        public TreatmentBuilder setName(String name) {
            this.name = name;
            return this;
        }
    }


}
