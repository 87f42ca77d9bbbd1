package app.pharmacy.model;

import java.util.Date;

/**
 * One repeat medication as the request flow keeps it in the cache. The name is the drug's name (and
 * the item's id in the request flow); the code is the drug's id. View-only repeats are mapped active and stay hidden from the request
 * list; a pending item (already requested) is excluded from new requests.
 */
public class NamedItem {

    /** The prescription type the practice gives repeat-dispensing items. */
    public static final String REPEAT_DISPENSING = "Repeat dispensing";

    private String name;
    private String strength;
    private String code;
    private Date dateLastIssued;
    private Date nextIssueDate;
    private Date reviewDate;
    private int duration;
    private String quantityRepresentation;
    private boolean active;
    private boolean pending;
    private boolean controlled;
    private String unStructuredDescription;
    private String prescriptionType;
    private boolean selected;

    private NamedItem(Builder builder) {
        this.name = builder.name;
        this.strength = builder.strength;
        this.code = builder.code;
        this.dateLastIssued = builder.dateLastIssued;
        this.nextIssueDate = builder.nextIssueDate;
        this.reviewDate = builder.reviewDate;
        this.duration = builder.duration;
        this.quantityRepresentation = builder.quantityRepresentation;
        this.active = builder.active;
        this.pending = builder.pending;
        this.controlled = builder.controlled;
        this.unStructuredDescription = builder.unStructuredDescription;
        this.prescriptionType = builder.prescriptionType;
    }

    /**
     * A repeat is identified by its name in the request flow: the request sends the names as its
     * ID list (ConfirmPrescriptionUseCase) and saved selections are matched by name.
     */
    public String getId() {
        return name;
    }

    public String getName() {
        return name;
    }

    public String getStrength() {
        return strength;
    }

    public String getCode() {
        return code;
    }

    public Date getDateLastIssued() {
        return dateLastIssued;
    }

    public Date getNextIssueDate() {
        return nextIssueDate;
    }

    public Date getReviewDate() {
        return reviewDate;
    }

    public int getDuration() {
        return duration;
    }

    public String getQuantityRepresentation() {
        return quantityRepresentation;
    }

    public String getUnStructuredDescription() {
        return unStructuredDescription;
    }

    public String getPrescriptionType() {
        return prescriptionType;
    }

    /** Where the item comes from: its prescription type ("Repeat", "Repeat dispensing", ...). */
    public String getSource() {
        return prescriptionType;
    }

    public boolean isActive() {
        return active;
    }

    /** View-only repeats are mapped active; they are cached but not offered for request. */
    public boolean isHidden() {
        return active;
    }

    public boolean isPending() {
        return pending;
    }

    /** An item already requested (pending) cannot be requested again. */
    public boolean isExcluded() {
        return pending;
    }

    public boolean isControlled() {
        return controlled;
    }

    public boolean isRepeatDispensing() {
        return prescriptionType != null && REPEAT_DISPENSING.equalsIgnoreCase(prescriptionType);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public static class Builder {
        private String name;
        private String strength;
        private String code;
        private Date dateLastIssued;
        private Date nextIssueDate;
        private Date reviewDate;
        private int duration;
        private String quantityRepresentation;
        private boolean active;
        private boolean pending;
        private boolean controlled;
        private String unStructuredDescription;
        private String prescriptionType;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setStrength(String strength) {
            this.strength = strength;
            return this;
        }

        public Builder setCode(String code) {
            this.code = code;
            return this;
        }

        public Builder setDateLastIssued(Date dateLastIssued) {
            this.dateLastIssued = dateLastIssued;
            return this;
        }

        public Builder setNextIssueDate(Date nextIssueDate) {
            this.nextIssueDate = nextIssueDate;
            return this;
        }

        public Builder setReviewDate(Date reviewDate) {
            this.reviewDate = reviewDate;
            return this;
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder setQuantityRepresentation(String quantityRepresentation) {
            this.quantityRepresentation = quantityRepresentation;
            return this;
        }

        public Builder setActive(boolean active) {
            this.active = active;
            return this;
        }

        public Builder setPending(boolean pending) {
            this.pending = pending;
            return this;
        }

        public Builder setControlled(boolean controlled) {
            this.controlled = controlled;
            return this;
        }

        public Builder setUnStructuredDescription(String unStructuredDescription) {
            this.unStructuredDescription = unStructuredDescription;
            return this;
        }

        public Builder setPrescriptionType(String prescriptionType) {
            this.prescriptionType = prescriptionType;
            return this;
        }

        public NamedItem build() {
            return new NamedItem(this);
        }
    }
}
