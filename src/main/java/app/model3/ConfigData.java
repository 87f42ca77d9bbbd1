/*
 * Name, value and label triple created through its Builder. The constructor routes each builder
 * field through the public setters, and those setters remain available, so any field can be
 * replaced after construction.
 */
package app.model3;

public class ConfigData {

    private String name;

    private String value;

    private String label;

    protected ConfigData(Builder builder) {
        setName(builder.name);
        setValue(builder.value);
        setLabel(builder.label);
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public static class Builder {

        private String name;

        private String value;

        private String label;

        public Builder() {
            // do nothing
        }

        /**
         * Builder fields left unset pass through as null. build can be called repeatedly, and each
         * call creates a separate ConfigData from the builder's current values.
         */
        public ConfigData build() {
            return new ConfigData(this);
        }

        public Builder withLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder withName(String name) {
            this.name = name;
            return this;
        }

        public Builder withValue(String value) {
            this.value = value;
            return this;
        }
    }
}
