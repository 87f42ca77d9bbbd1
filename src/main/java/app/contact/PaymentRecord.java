/*
 * Holds bank account and address details for a payment, built once through PaymentRecordBuilder
 * and then read through getters. Only the reconciled and matched flags can change after building,
 * through setters, and two derived checks combine them. equals compares ten string fields,
 * treating null and empty alike, and hashCode mixes nine of those same fields, so equal records
 * always hash alike. The account holder, bank name, branch, address lines, country, booleans and
 * status message play no part in equality.
 */
package app.contact;

import app.booking.messages.BookingMessage;
import app.articles.StringUtils;

public class PaymentRecord {

    private boolean authorised;

    private String sortCode;

    /**
     * Not set by the builder; starts false and changes only through setReconciled.
     */
    private boolean reconciled;

    private String accountNumber;

    /**
     * Part of both equals and hashCode.
     */
    private String county;

    private String country;

    private boolean complete;

    private String postcode;

    private String paymentReference;

    private String city;

    /**
     * Not set by the builder; starts false and changes only through setMatched.
     */
    private boolean matched;

    /**
     * Compared in equals but left out of hashCode.
     */
    private String description;

    private boolean cancelled;

    private boolean pending;

    private String addressLine2;

    private String telephone;

    private String addressLine1;

    private boolean verified;

    private String branch;

    /**
     * Not compared in equals, so records with different holders can still be equal.
     */
    private String accountHolder;

    private boolean directDebit;

    private String bankName;

    private String iban;

    private BookingMessage status;

    private String bic;

    // Two empty values count as equal.
    private boolean valuesEqual(String thisValue, String otherValue) {
        // A null matches an empty string. A null against a non-empty value returns false through
        // otherValue.equals(null) rather than throwing.
        return StringUtils.isEmpty(thisValue) && StringUtils.isEmpty(otherValue) || (thisValue != null ? thisValue.equals(otherValue) : otherValue.equals(thisValue));
    }

    @Override
    public boolean equals(Object otherObject) {
        if (this == otherObject) {
            return true;
        }
        if ((otherObject instanceof PaymentRecord)) {
            PaymentRecord thisPaymentAccount = (PaymentRecord) otherObject;
            // Compares sortCode, accountNumber, paymentReference, telephone, iban, bic, city,
            // county, postcode and description. A record that differs only in account holder, bank
            // name or address lines is still equal.
            return valuesEqual(sortCode, thisPaymentAccount.getSortCode()) && valuesEqual(accountNumber, thisPaymentAccount.getAccountNumber())
                    && valuesEqual(paymentReference, thisPaymentAccount.getPaymentReference()) && valuesEqual(telephone, thisPaymentAccount.getTelephone())
                    && valuesEqual(iban, thisPaymentAccount.getIban()) && valuesEqual(bic, thisPaymentAccount.getBic()) && valuesEqual(city, thisPaymentAccount.getCity())
                    && valuesEqual(county, thisPaymentAccount.getCounty()) && valuesEqual(postcode, thisPaymentAccount.getPostcode())
                    && valuesEqual(description, thisPaymentAccount.getDescription());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Uses every equality field except description; leaving one out still keeps equal records
        // hashing alike. A null adds 0 just as "" does, matching valuesEqual. Each step computes
        // result = 31 * result + hash, so reordering the fields changes the value.
        int result = city != null ? city.hashCode() : 0;
        result = 31 * result + (county != null ? county.hashCode() : 0);
        result = 31 * result + (postcode != null ? postcode.hashCode() : 0);
        result = 31 * result + (sortCode != null ? sortCode.hashCode() : 0);
        result = 31 * result + (iban != null ? iban.hashCode() : 0);
        result = 31 * result + (bic != null ? bic.hashCode() : 0);
        result = 31 * result + (accountNumber != null ? accountNumber.hashCode() : 0);
        result = 31 * result + (paymentReference != null ? paymentReference.hashCode() : 0);
        result = 31 * result + (telephone != null ? telephone.hashCode() : 0);
        return result;
    }

    /**
     * Copies each builder field one to one. Reconciled and matched are not builder fields, so they
     * start false.
     */
    private PaymentRecord(PaymentRecordBuilder builder) {
        this.accountHolder = builder.accountHolder;
        this.bankName = builder.bankName;
        this.branch = builder.branch;
        this.addressLine1 = builder.addressLine1;
        this.addressLine2 = builder.addressLine2;
        this.city = builder.city;
        this.county = builder.county;
        this.postcode = builder.postcode;
        this.country = builder.country;
        this.sortCode = builder.sortCode;
        this.iban = builder.iban;
        this.bic = builder.bic;
        this.accountNumber = builder.accountNumber;
        this.paymentReference = builder.paymentReference;
        this.telephone = builder.telephone;
        this.directDebit = builder.directDebit;
        this.authorised = builder.authorised;
        this.status = builder.status;
        this.complete = builder.complete;
        this.pending = builder.pending;
        this.cancelled = builder.cancelled;
        this.verified = builder.verified;
        this.description = builder.description;
    }

    public static PaymentRecordBuilder builder() {
        return new PaymentRecordBuilder();
    }

    public String getAddressLine2() {
        return this.addressLine2;
    }

    public String getPaymentReference() {
        return paymentReference;
    }

    public String getCity() {
        return this.city;
    }

    public String getBankName() {
        return this.bankName;
    }

    public String getDescription() {
        return this.description;
    }

    public String getAddressLine1() {
        return this.addressLine1;
    }

    public String getCounty() {
        return this.county;
    }

    public String getSortCode() {
        return this.sortCode;
    }

    public String getBranch() {
        return this.branch;
    }

    public String getAccountHolder() {
        return this.accountHolder;
    }

    public String getCountry() {
        return this.country;
    }

    public String getPostcode() {
        return this.postcode;
    }

    public String getTelephone() {
        return this.telephone;
    }

    public String getIban() {
        return this.iban;
    }

    public String getAccountNumber() {
        return this.accountNumber;
    }

    public String getBic() {
        return this.bic;
    }

    public boolean isDirectDebit() {
        return directDebit;
    }

    public boolean isReconciled() {
        return reconciled;
    }

    /**
     * True only when both flags are set.
     */
    public boolean isFullyReconciled() {
        return reconciled && matched;
    }

    /**
     * Matched but not yet reconciled. Once reconciled is true this returns false whatever matched
     * is.
     */
    public boolean isMatchedUnreconciled() {
        return !reconciled && matched;
    }

    public boolean isVerified() {
        return verified;
    }

    public boolean isAuthorised() {
        return authorised;
    }

    public void setMatched(boolean matched) {
        this.matched = matched;
    }

    public void setReconciled(boolean reconciled) {
        this.reconciled = reconciled;
    }

    public enum UpdateState {
        CHANGED_PENDING,
        CHANGE_IMMEDIATELY,
        NOT_CHANGED
    }

    /**
     * Its constructor is private, so it is reached through PaymentRecord.builder(). Any field not
     * set stays null or false in the built record.
     */
    public static final class PaymentRecordBuilder {

        private boolean authorised;

        private boolean directDebit;

        private String sortCode;

        private String iban;

        private String accountNumber;

        private String county;

        private String country;

        private String paymentReference;

        private String city;

        private String description;

        private String addressLine2;

        private String telephone;

        private String addressLine1;

        private String branch;

        private String accountHolder;

        private String bankName;

        private String bic;

        private BookingMessage status;

        private String postcode;

        private boolean complete;

        private boolean pending;

        private boolean cancelled;

        private boolean verified;

        private PaymentRecordBuilder() {
        }

        public PaymentRecordBuilder setAccountHolder(String accountHolder) {
            this.accountHolder = accountHolder;
            return this;
        }

        public PaymentRecordBuilder setBankName(String bankName) {
            this.bankName = bankName;
            return this;
        }

        public PaymentRecordBuilder setBranch(String branch) {
            this.branch = branch;
            return this;
        }

        public PaymentRecordBuilder setCity(String city) {
            this.city = city;
            return this;
        }

        public PaymentRecordBuilder setAddressLine1(String addressLine1) {
            this.addressLine1 = addressLine1;
            return this;
        }

        public PaymentRecordBuilder setAddressLine2(String addressLine2) {
            this.addressLine2 = addressLine2;
            return this;
        }

        public PaymentRecordBuilder setCounty(String county) {
            this.county = county;
            return this;
        }

        public PaymentRecordBuilder setPostcode(String postcode) {
            this.postcode = postcode;
            return this;
        }

        public PaymentRecordBuilder setCountry(String country) {
            this.country = country;
            return this;
        }

        public PaymentRecordBuilder setSortCode(String sortCode) {
            this.sortCode = sortCode;
            return this;
        }

        public PaymentRecordBuilder setIban(String iban) {
            this.iban = iban;
            return this;
        }

        public PaymentRecordBuilder setBic(String bic) {
            this.bic = bic;
            return this;
        }

        public PaymentRecordBuilder setPending(boolean pending) {
            this.pending = pending;
            return this;
        }

        public PaymentRecordBuilder setCancelled(boolean cancelled) {
            this.cancelled = cancelled;
            return this;
        }

        public PaymentRecordBuilder setVerified(boolean verified) {
            this.verified = verified;
            return this;
        }

        public PaymentRecordBuilder setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
            return this;
        }

        public PaymentRecordBuilder setPaymentReference(String paymentReference) {
            this.paymentReference = paymentReference;
            return this;
        }

        public PaymentRecordBuilder setTelephone(String telephone) {
            this.telephone = telephone;
            return this;
        }

        public PaymentRecordBuilder setDirectDebit(boolean directDebit) {
            this.directDebit = directDebit;
            return this;
        }

        public PaymentRecordBuilder setAuthorised(boolean authorised) {
            this.authorised = authorised;
            return this;
        }

        public PaymentRecordBuilder setStatus(BookingMessage status) {
            this.status = status;
            return this;
        }

        /**
         * Each call creates a new record from the builder's current values, so one builder can
         * produce several records.
         */
        public PaymentRecord build() {
            return new PaymentRecord(this);
        }

        public PaymentRecordBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public PaymentRecordBuilder setComplete(boolean complete) {
            this.complete = complete;
            return this;
        }
    }
}
