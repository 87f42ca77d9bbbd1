/*
 * Holds a code, a label and a description, set once through ReceiptInfoBuilder and read through
 * getters. Both constructors are private, so the only route is ReceiptInfo.builder(), then the
 * setters, then build(). PaymentAccountState stores one as its options.
 */
package app.contact;

public class ReceiptInfo {

    private String code;

    private String label;

    private String description;

    private ReceiptInfo(ReceiptInfoBuilder builder) {
        this.code = builder.code;
        this.label = builder.label;
        this.description = builder.description;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public static ReceiptInfoBuilder builder() {
        return new ReceiptInfoBuilder();
    }

    public static final class ReceiptInfoBuilder {

        private String code;

        private String label;

        private String description;

        private ReceiptInfoBuilder() {
        }

        public ReceiptInfoBuilder setCode(String code) {
            this.code = code;
            return this;
        }

        public ReceiptInfoBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        public ReceiptInfoBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        /**
         * Fields left unset are null in the result; no value is required.
         */
        public ReceiptInfo build() {
            return new ReceiptInfo(this);
        }
    }
}
