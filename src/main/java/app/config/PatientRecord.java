/*
 * A patient record holding a reference, name, code and access status, filled from
 * PatientRecordBuilder and read through getters. The constructor is private, so build is the only
 * way to create one. Strings and status that were never set read back as null.
 */
package app.config;

public class PatientRecord {
    private String reference;
    private String name;
    private String code;
    private AccessMode status;
    private String note;
    private String source;
    private int count;

    /**
     * Copies the builder's values at this moment, so builder changes made afterwards do not reach
     * this record.
     */
    private PatientRecord(PatientRecordBuilder builder) {
        this.reference = builder.reference;
        this.name = builder.name;
        this.code = builder.code;
        this.status = builder.status;
        this.note = builder.note;
        this.source = builder.source;
        this.count = builder.count;
        this.status = builder.status;
    }

    public String getReference() {
        return reference;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public AccessMode getStatus() {
        return status;
    }


    /**
     * Chained setters collect the values, and build may be called repeatedly to make separate
     * records. Any value left unset stays null, or 0 for the count.
     */
    public static final class PatientRecordBuilder {
        private String reference;
        private String name;
        private String code;
        private String note;
        private String source;
        private int count;
        private AccessMode status;

        public PatientRecordBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        public PatientRecord build() {
            return new PatientRecord(this);
        }

        public PatientRecordBuilder setReference(String reference) {
            this.reference = reference;
            return this;
        }

        public PatientRecordBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public PatientRecordBuilder setNote(String note) {
            this.note = note;
            return this;
        }

        public PatientRecordBuilder setCode(String code) {
            this.code = code;
            return this;
        }

        public PatientRecordBuilder setSource(String source) {
            this.source = source;
            return this;
        }

        /**
         * Null is accepted and stored unchanged, and getStatus then returns null.
         */
        public PatientRecordBuilder setStatus(AccessMode status) {
            this.status = status;
            return this;
        }
    }
}
