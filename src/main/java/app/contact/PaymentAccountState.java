/*
 * Holds a payment's state as a mix of builder-set and setter-set values, and works out whether it
 * needs the user's attention. Only payerName, cardNumber, required and forced come from the
 * builder; every other field starts at its Java default and is filled through setters after
 * build(). Identity rests on payerName plus cardNumber, with null and empty strings treated alike
 * in both equals and hashCode. needsAttention combines the suppressed flag with requiresAction and
 * isPayableNow.
 */
package app.contact;

import app.articles.StringUtils;

public class PaymentAccountState {

    /**
     * Returned by shouldHideNotification; when true it makes needsAttention false.
     */
    private boolean suppressed;

    /**
     * Set only from the builder's confirmed flag; there is no setter.
     */
    private boolean required;

    private boolean enabled;

    private boolean partial;

    private boolean cancellable;

    private String reference;

    private String currency;

    private boolean paid;

    /**
     * Set only from the builder's visible flag; there is no setter.
     */
    private boolean forced;

    private boolean payable;

    private boolean closed;

    private boolean voided;

    private boolean printed;

    private boolean approved;

    private String statusCode;

    private boolean disputed;

    private boolean sent;

    private ReceiptInfo options;

    private int attempts;

    private boolean locked;

    private boolean refundable;

    private String transactionId;

    private boolean visible;

    private boolean expedited;

    private String receiptNumber;

    private String payerName;

    /**
     * Checked by hasPaymentPlan before its instructions are read.
     */
    private NhsLinkDetails paymentPlan;

    private boolean processed;

    private String invoiceNumber;

    private String cardNumber;

    private boolean overdue;

    private boolean confirmed;

    private boolean reversed;

    private boolean waived;

    // Two empty values count as equal.
    private boolean valuesEqual(String thisValue, String otherValue) {
        // If both values are null or "", the first clause returns true. If thisValue is null and
        // otherValue is not empty, otherValue.equals(null) returns false, so a null on either side
        // never throws.
        return StringUtils.isEmpty(thisValue) && StringUtils.isEmpty(otherValue) || (thisValue != null ? thisValue.equals(otherValue) : otherValue.equals(thisValue));
    }

    @Override
    public boolean equals(Object otherObject) {
        if (this == otherObject) {
            return true;
        }
        if ((otherObject instanceof PaymentAccountState)) {
            PaymentAccountState thisPaymentAccount = (PaymentAccountState) otherObject;
            // Only payer name and card number decide equality; every flag and every other string
            // is ignored.
            return valuesEqual(payerName, thisPaymentAccount.getPayerName()) && valuesEqual(cardNumber, thisPaymentAccount.getCardNumber());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // A null field adds 0, the same as "".hashCode(), so values that valuesEqual treats as
        // equal also hash alike.
        int result = payerName != null ? payerName.hashCode() : 0;
        result = 31 * result + (cardNumber != null ? cardNumber.hashCode() : 0);
        return result;
    }

    /**
     * Copies the builder's payerName. It then maps the builder's confirmed to required, its
     * reference to cardNumber and its visible to forced. This object's own confirmed, visible and
     * reference fields keep their defaults until their setters run.
     */
    private PaymentAccountState(PaymentAccountStateBuilder builder) {
        setPayerName(builder.payerName);
        this.required = builder.confirmed;
        setCardNumber(builder.reference);
        this.forced = builder.visible;
    }

    public static PaymentAccountStateBuilder builder() {
        return new PaymentAccountStateBuilder();
    }

    public void setPayable(boolean payable) {
        this.payable = payable;
    }

    /**
     * Reached only through builder(), since its constructor is private. Builder fields left unset
     * give null strings and false flags.
     */
    public static final class PaymentAccountStateBuilder {

        private boolean confirmed;

        private boolean visible;

        private String reference;

        private String payerName;

        private PaymentAccountStateBuilder() {
        }

        public PaymentAccountState build() {
            return new PaymentAccountState(this);
        }

        public PaymentAccountStateBuilder setPayerName(String payerName) {
            this.payerName = payerName;
            return this;
        }

        public PaymentAccountStateBuilder setConfirmed(boolean confirmed) {
            this.confirmed = confirmed;
            return this;
        }

        public PaymentAccountStateBuilder setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public PaymentAccountStateBuilder setReference(String reference) {
            this.reference = reference;
            return this;
        }
    }

    public boolean isPartial() {
        return this.partial;
    }

    public boolean isClosed() {
        return this.closed;
    }

    public void setReceiptNumber(String receiptNumber) {
        this.receiptNumber = receiptNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setSuppressed(boolean suppressed) {
        this.suppressed = suppressed;
    }

    /**
     * Returns the suppressed flag, the same one that forces needsAttention to false.
     */
    public boolean shouldHideNotification() {
        return suppressed;
    }

    public void setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
    }

    public void setOptions(ReceiptInfo options) {
        this.options = options;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public void setApproved(boolean approved) {
        this.approved = approved;
    }

    public void setWaived(boolean waived) {
        this.waived = waived;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setProcessed(boolean processed) {
        this.processed = processed;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public void setPaymentPlan(NhsLinkDetails paymentPlan) {
        this.paymentPlan = paymentPlan;
    }

    public void setExpedited(boolean expedited) {
        this.expedited = expedited;
    }

    public void setSent(boolean sent) {
        this.sent = sent;
    }

    public void setVoided(boolean voided) {
        this.voided = voided;
    }

    public void setOverdue(boolean overdue) {
        this.overdue = overdue;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getReceiptNumber() {
        return this.receiptNumber;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getInvoiceNumber() {
        return this.invoiceNumber;
    }

    public void setReversed(boolean reversed) {
        this.reversed = reversed;
    }

    public String getTransactionId() {
        return this.transactionId;
    }

    public void setDisputed(boolean disputed) {
        this.disputed = disputed;
    }

    public ReceiptInfo getOptions() {
        return this.options;
    }

    public void setPrinted(boolean printed) {
        this.printed = printed;
    }

    public String getPayerName() {
        return this.payerName;
    }

    public void setRefundable(boolean refundable) {
        this.refundable = refundable;
    }

    public String getCurrency() {
        return this.currency;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public NhsLinkDetails getPaymentPlan() {
        return paymentPlan;
    }

    public void setPartial(boolean partial) {
        this.partial = partial;
    }

    public String getCardNumber() {
        return this.cardNumber;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public String getReference() {
        return this.reference;
    }

    /**
     * True only when payable is set and neither waived nor voided is. For example, payable and
     * waived together give false.
     */
    public boolean isPayableNow() {
        return !waived && payable && !voided;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * && binds tighter than ||, so payable counts only together with overdue. Payable alone gives
     * false, while paid, cancellable or disputed alone each give true.
     */
    public boolean requiresAction() {
        return paid || cancellable || payable && overdue || disputed;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public boolean isCancellable() {
        return this.cancellable;
    }

    public boolean isRequired() {
        return this.required;
    }

    public boolean isApproved() {
        return this.approved;
    }

    public boolean isPayable() {
        return this.payable;
    }

    public boolean isConfirmed() {
        return this.confirmed;
    }

    public boolean hasPaymentPlan() {
        // The null check runs before getInstructions, so a missing plan returns false without
        // calling it. A paid state always returns false.
        return !paid && paymentPlan != null && !paymentPlan.getInstructions().isEmpty();
    }

    public boolean isForced() {
        return forced;
    }

    public boolean isReversed() {
        return reversed;
    }

    public boolean isPrinted() {
        return printed;
    }

    public boolean isRefundable() {
        return this.refundable;
    }

    public boolean needsAttention() {
        // Suppressed makes this false whatever else is set; otherwise either check is enough. For
        // example, payable, not waived, not voided and not suppressed gives true through
        // isPayableNow even though requiresAction is false.
        return !this.suppressed && (this.requiresAction() || this.isPayableNow());
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isPaid() {
        return paid;
    }
}
