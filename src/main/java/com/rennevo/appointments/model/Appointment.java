/*
 * Holds one appointment as the APPOINTMENT row among AppointmentItem types, built through
 * AppointmentBuilder or rebuilt from an Android Parcel. It answers derived questions about itself:
 * how it is delivered (video, telephone, visit, on site), whether it can be joined, cancelled or
 * paid, and how its phone number should read. Most checks read the actions list, looking up cancel
 * and join actions by their type string, or read the payment details. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, because a parcel is read back purely
 * by position.
 */
package com.rennevo.appointments.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.appointment.DeliveryMethod;
import app.model4.RequirementLevel;
import app.model7.Consultation;
import uk.co.patient.rennevo.R;
import app.articles.StringUtils;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A practice appointment model item.
 */
public class Appointment implements AppointmentItem, Parcelable {


    private String reference;
    private boolean confirmed;
    private String slotReference;
    private String name;
    /**
     * May be null; it is parceled as ordinal -1 in that case, and isConfirmedVideo then passes
     * only for offline appointments.
     */
    private AppointmentStatus status;

    private String label;
    private String serviceName;
    private boolean attended;

    private boolean cancellable;

    private boolean ended;

    private boolean reminderSent;

    private boolean reschedulable;
    private boolean hidden;
    private boolean video;
    private boolean telephone;
    /**
     * Parceled, unlike inProgress, and checked by hasJoinLink, which reports no link while the
     * appointment is selected.
     */
    private boolean selected;


    /**
     * Marked transient and left out of writeToParcel, so it lives only on the current instance and
     * reads back as false after unparceling; setInProgress is its only writer.
     */
    private transient boolean inProgress;


    /**
     * Gates several checks: isFreeOfCharge treats every offline appointment as free,
     * isConfirmedVideo skips the BOOKED check when offline, and isVisitType requires this to be
     * false.
     */
    private boolean online;

    public boolean isEnded() {
        return ended;
    }

    public boolean isOnline() {
        return online;
    }

    public AppointmentStatus getStatus() {
        return status;
    }

    public boolean isReminderSent() {
        return reminderSent;
    }


    public String getHeadline() {
        return headline;
    }

    private String contactMethod;


    private BookedByParty bookedByParty;

    private String headline;
    private String clinician;
    private boolean rebookable;

    private String bookingUrl;

    private String videoUrl;
    private String referrer;
    private String cancelReason;


    private String phoneNumber;
    private String type;
    private String location;
    private String subtitle;
    private String notes;
    private String summary;
    private BookedBy bookedBy;
    private Date startDate;
    private Date endDate;
    private GeoLocation venue;
    private String instructions;
    /**
     * May be null or empty; every lookup below treats both cases as having no actions.
     */
    private List<Action> actions;
    /**
     * Type text compared, ignoring case, with Consultation.DeliveryMethod values by isVisit,
     * isVisitType and isPracticeOrCustom; may be null.
     */
    private String appointmentType;
    /**
     * May be null; canPay, isFreeOfCharge and the private payment checks treat null as no payment.
     */
    private PaymentModel paymentDetails;
    private Service service;
    private AppointmentKeyPair recurrence;
    private String promoCode;
    private String cancellationReason;
    private String displayName;


    private String deepLink;

    public Appointment() {
    }



    public String getSubtitle() {
        return subtitle;
    }


    public String getAppointmentType() {
        // Falls back to an empty string whenever StringUtils.isNotEmpty rejects the stored type;
        // the type predicates below read the raw field instead.
        return StringUtils.isNotEmpty(appointmentType) ? appointmentType : "";
    }

    public boolean isAttended() {
        return attended;
    }

    public String getDisplayName() {
        return displayName;
    }


    public boolean isReschedulable() {
        return reschedulable;
    }

    public String getSlotReference() {
        return slotReference;
    }

    public String getLabel() {
        return label;
    }


    public String getInstructions() {
        return instructions;
    }

    public boolean isHidden() {
        return hidden;
    }

    public String getBookingUrl() {
        return bookingUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getServiceName() {
        return serviceName;
    }

    public PaymentModel getPaymentDetails() {
        return paymentDetails;
    }

    public void setPaymentDetails(PaymentModel paymentDetails) {
        this.paymentDetails = paymentDetails;
    }

    /**
     * Tabs of the appointment list; each constant carries the string resource id of its title,
     * read through getDescription.
     */
    public enum AppointmentTab {
        UPCOMING(R.string.text_appointment_upcoming_title),
        PAST(R.string.text_appointments_past_title);

        private int mDescription;

        AppointmentTab(int description) {
            mDescription = description;
        }

        public int getDescription() {
            return mDescription;
        }
    }


    /**
     * True only for payment details of type PAY_ON_SPOT; a null paymentDetails gives false rather
     * than throwing.
     */
    private boolean isPayOnSpot() {
        return paymentDetails != null && paymentDetails.getPaymentType() != null && paymentDetails.getPaymentType() == PaymentModel.PaymentType.PAY_ON_SPOT;
    }

    /**
     * Needs an ONLINE payment type plus a means of payment: a stored card number, or a GOOGLE_PAY
     * or APPLE_PAY mode. An ONLINE payment with no card and any other mode gives false.
     */
    private boolean isOnlinePaid() {
        return paymentDetails != null && paymentDetails.getPaymentType() != null && paymentDetails.getPaymentType() == PaymentModel.PaymentType.ONLINE
                && (paymentDetails.getCardNumber() != null || paymentDetails.getPaymentMode() == PaymentModel.PaymentMode.GOOGLE_PAY
                || paymentDetails.getPaymentMode() == PaymentModel.PaymentMode.APPLE_PAY);
    }


    public Date getEndDate() {
        return endDate;
    }

    public String getReference() {
        return reference;
    }

    public String getType() {
        return type;
    }

    public String getLocation() {
        return location;
    }

    public String getReferrer() {
        return referrer;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public String getNotes() {
        return notes;
    }

    public String getSummary() {
        return summary;
    }

    public Date getStartDate() {
        return startDate;
    }

    public BookedBy getBookedBy() {
        return bookedBy;
    }

    public boolean isTelephone() {
        return telephone;
    }

    public boolean isVisit() {
        // A null type gives false; otherwise only the VISIT value matches, ignoring case, and
        // unlike isVisitType online appointments are not excluded.
        return appointmentType != null && Consultation.DeliveryMethod.VISIT.getValue().equalsIgnoreCase(appointmentType.toLowerCase(Locale.ROOT));
    }

    public boolean isVisitType() {
        // Excludes online appointments, then accepts VISIT or HOME_VISIT ignoring case; a null
        // type gives false because equalsIgnoreCase returns false for null.
        return !isOnline() && (Consultation.DeliveryMethod.VISIT.getValue().equalsIgnoreCase(appointmentType) ||
                Consultation.DeliveryMethod.HOME_VISIT.getValue().equalsIgnoreCase(appointmentType));
    }

    public boolean isPracticeOrCustom() {
        // A null type gives false; otherwise matches PRACTICE or CUSTOM, ignoring case.
        return appointmentType != null &&
                ((Consultation.DeliveryMethod.PRACTICE.getValue()).equalsIgnoreCase(appointmentType.toLowerCase(Locale.ROOT)) ||
                        Consultation.DeliveryMethod.CUSTOM.getValue().equalsIgnoreCase(appointmentType.toLowerCase(Locale.ROOT)));
    }

    public boolean isVideo() {
        return video;
    }


    public boolean isInProgress() {
        return inProgress;
    }

    public void setInProgress(boolean inProgress) {
        this.inProgress = inProgress;
    }

    public boolean isSelected() {
        return selected;
    }


    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The backend's display pair (recurrence), the message (promoCode) and the summary
     * (cancellationReason) are set by AppointmentMapper. Only the message is not written to the
     * parcel.
     */
    public AppointmentKeyPair getRecurrence() {
        return recurrence;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public String getCancellationReason() {
        return cancellationReason;
    }

    public Service getService() {
        return service;
    }

    /**
     * Marks this as the APPOINTMENT row kind, as opposed to header, sub-header and title rows.
     */
    @Override
    public ItemType getItemType() {
        return ItemType.APPOINTMENT;
    }


    public String getFormattedPhone() {
        String number = phoneNumber;
        // A missing number formats as an empty string rather than null.
        if (number == null) {
            return "";
        } else if (number.startsWith("0")) {
            return number.replaceFirst("0", "+44 (0) ");
        } else if (hasAction(VideoCallType.DefaultPhoneNumber)) {
            return number.replaceFirst("44", "44 (0) ");
        }
        return number;
    }

    public boolean hasAction(VideoCallType type) {
        // A null or empty list means no action; otherwise the first action whose access method is
        // the same constant as type gives true.
        if (actions == null || actions.isEmpty()) return false;
        for (Action action : actions) {
            if (action.getAccessMethod() == type) return true;
        }
        return false;
    }


    @Override
    public int describeContents() {
        return 0;
    }


    public boolean canPay() {
        // Needs a chargeable appointment and a usable payment route. Example: an online
        // appointment with ONLINE payment, price 25 and a stored card gives isFreeOfCharge false
        // and isOnlinePaid true, so true; any offline appointment is free and gives false.
        return !isFreeOfCharge() && (isOnlinePaid() || isPayOnSpot());
    }

    public boolean isRebookable() {
        return rebookable;
    }

    public boolean hasPhoneNumber() {
        // Both a DefaultPhoneNumber action and a formatted number that StringUtils.isNotBlank
        // accepts are required.
        return hasAction(VideoCallType.DefaultPhoneNumber) && StringUtils.isNotBlank(getFormattedPhone());
    }

    /**
     * Both join checks need the video flag and a join action. They split only on whether the
     * access method is RenneVoVideo, so at most one of the two is true.
     */
    public boolean hasExternalJoin() {
        Action action = getJoinAction();
        return video && action != null && action.getAccessMethod() != VideoCallType.RenneVoVideo;
    }


    public boolean hasVideoJoin() {
        Action action = getJoinAction();
        return video && action != null && action.getAccessMethod() == VideoCallType.RenneVoVideo;
    }

    /**
     * Check appointment has a video join action with a join link.
     **/
    public boolean hasJoinLink() {
        // hasVideoJoin runs first and guarantees a join action exists, so the later getJoinAction
        // calls cannot return null; each of them scans the action list again. A selected
        // appointment never reports a link, and the join metadata must carry non-empty join
        // instructions.
        return hasVideoJoin() && !isSelected() && getJoinAction().getMetadata() != null && getJoinAction().getMetadata().getJoinInstructions() != null
                && !getJoinAction().getMetadata().getJoinInstructions().isEmpty();
    }

    public List<Action> getActions() {
        return actions;
    }


    /**
     * Find appointment action based on the given parameter
     *
     * @param actionType appointment {@link Action} action type
     * @return appointment action
     */
    public Action findAction(String actionType) {
        // No list or an empty list yields null, so callers must null-check the result.
        if (actions == null || actions.isEmpty()) return null;
        for (Action action : actions) {
            // Matching ignores case and the first match wins, so later actions of the same type
            // are never returned.
            if (action.getActionType().equalsIgnoreCase(actionType))
                return action;
        }
        return null;
    }

    public Action getCancelAction() {
        // Each call scans the action list afresh for the CANCEL type string.
        return findAction(AppointmentActionType.CANCEL.actionType);

    }

    public boolean isCancelOptional() {
        // True only when a cancel action exists and its metadata reason equals the Optional
        // requirement level, ignoring case; the cancel action's metadata is read without a null
        // check, so it must be present.
        return getCancelAction() != null && StringUtils.isNotEmpty(getCancelAction().getMetadata().getReason()) && getCancelAction().getMetadata().getReason().equalsIgnoreCase(RequirementLevel.Optional.getValue().toLowerCase());
    }

    public Action getJoinAction() {
        // Used by the join checks; returns null when no action's type matches the JOIN type
        // string.
        return findAction(AppointmentActionType.JOIN.actionType);

    }

    public DeliveryMethod getAppointmentMode() {
        // Video takes precedence over telephone, so an appointment with both flags reports VIDEO,
        // and one with neither is ON_SITE; visit types are not told apart here, unlike in
        // getIconResId.
        if (isVideo())
            return DeliveryMethod.VIDEO;
        else if (telephone)
            return DeliveryMethod.TELEPHONE;
        else
            return DeliveryMethod.ON_SITE;
    }


    public boolean isCancellable() {
        return cancellable;
    }

    public int getIconResId() {

        // Starts from the face-to-face icon and replaces it with the first match in the order
        // video, telephone, visit type; an online visit-type appointment keeps the face-to-face
        // icon, because isVisitType excludes online ones.
        int icon = R.drawable.ic_face_to_face_provider;

        if (isVideo()) icon = R.drawable.ic_video;
        else if (isTelephone()) icon = R.drawable.ic_telephone;
        else if (isVisitType()) icon = R.drawable.ic_mode_home_primary;

        return icon;
    }

    public String getName() {
        return name;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public boolean isFreeOfCharge() {
        // Any one condition makes it free: offline, no payment details, payment type NONE, or a
        // price that is null or not above zero. Example: an online appointment priced 0 is free;
        // one priced 30 with type ONLINE is not.
        return !isOnline() || getPaymentDetails() == null || getPaymentDetails().getPaymentType() == PaymentModel.PaymentType.NONE || getPaymentDetails().getPrice() == null || getPaymentDetails().getPrice() <= 0;
    }


    public boolean isConfirmedVideo() {
        // Example: an online video appointment with status CANCELLED gives false, while an
        // offline, visible video appointment gives true whatever its status, null included.
        return !isHidden() && isVideo() && (!isOnline() || getStatus() == AppointmentStatus.BOOKED);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields strictly in the order the Parcel constructor reads them, so adding or
        // moving one here needs the same change there. slotReference, bookedByParty, clinician,
        // contactMethod, service, promoCode, deepLink and inProgress are not written, so they come
        // back null or false.
        dest.writeString(this.reference);
        dest.writeString(this.type);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.location);
        dest.writeString(this.subtitle);
        dest.writeString(this.notes);
        dest.writeString(this.summary);
        // Enums travel as ordinals with -1 for null, so reordering the BookedBy or
        // AppointmentStatus constants changes what existing parcels decode to.
        dest.writeInt(this.bookedBy == null ? -1 : this.bookedBy.ordinal());
        // Dates travel as epoch milliseconds, with -1 standing for null on both sides.
        dest.writeLong(this.startDate != null ? this.startDate.getTime() : -1);
        dest.writeLong(this.endDate != null ? this.endDate.getTime() : -1);
        // Booleans go out as one byte each, 1 for true and 0 for false.
        dest.writeByte(this.hidden ? (byte) 1 : (byte) 0);
        dest.writeByte(this.confirmed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.reschedulable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.video ? (byte) 1 : (byte) 0);
        dest.writeByte(this.telephone ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cancellable ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.venue, flags);
        dest.writeString(this.instructions);
        dest.writeByte(this.attended ? (byte) 1 : (byte) 0);
        // The list's elements must be writable to a parcel; they are read back with Action's class
        // loader.
        dest.writeList(this.actions);
        dest.writeString(this.appointmentType);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.online ? (byte) 1 : (byte) 0);
        dest.writeInt(this.status == null ? -1 : this.status.ordinal());
        dest.writeString(this.name);
        dest.writeByte(this.ended ? (byte) 1 : (byte) 0);
        dest.writeByte(this.reminderSent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.rebookable ? (byte) 1 : (byte) 0);
        dest.writeString(this.label);
        dest.writeString(this.serviceName);
        dest.writeString(this.headline);
        dest.writeString(this.bookingUrl);
        dest.writeString(this.videoUrl);
        dest.writeString(this.referrer);
        dest.writeString(this.cancelReason);
        dest.writeString(this.displayName);
        dest.writeString(this.cancellationReason);
        // writeParcelable also accepts null, which readParcelable then returns as null.
        dest.writeParcelable(this.paymentDetails, flags);
        dest.writeParcelable(this.recurrence, flags);
    }

    /**
     * Only build reaches this constructor; it assigns the builder's references directly, so the
     * actions list, dates and other objects are shared with the builder rather than copied.
     */
    private Appointment(AppointmentBuilder builder) {
        this.online = builder.online;
        this.name = builder.name;
        this.status = builder.status;
        this.slotReference = builder.slotReference;
        this.bookedByParty = builder.bookedByParty;
        this.clinician = builder.clinician;
        this.headline = builder.headline;
        this.label = builder.label;
        this.displayName = builder.displayName;
        this.serviceName = builder.serviceName;
        this.referrer = builder.referrer;
        this.paymentDetails = builder.paymentDetails;
        this.contactMethod = builder.contactMethod;
        this.reference = builder.reference;
        this.type = builder.type;
        this.phoneNumber = builder.phoneNumber;
        this.location = builder.location;
        this.subtitle = builder.subtitle;
        this.notes = builder.notes;
        this.summary = builder.summary;
        this.startDate = builder.startDate;
        this.endDate = builder.endDate;
        this.bookedBy = builder.bookedBy;
        this.hidden = builder.hidden;
        this.confirmed = builder.confirmed;
        this.reschedulable = builder.reschedulable;
        this.telephone = builder.telephone;
        this.video = builder.video;
        this.cancelReason = builder.cancelReason;
        this.venue = builder.venue;
        this.instructions = builder.instructions;
        this.service = builder.service;
        this.recurrence = builder.recurrence;
        this.promoCode = builder.promoCode;
        this.cancellationReason = builder.cancellationReason;
        this.bookingUrl = builder.bookingUrl;
        this.videoUrl = builder.videoUrl;
        this.rebookable = builder.rebookable;
        this.cancellable = builder.cancellable;
        this.reminderSent = builder.reminderSent;
        this.ended = builder.ended;
        this.deepLink = builder.deepLink;
        this.attended = builder.attended;
        this.actions = builder.actions;
        this.appointmentType = builder.appointmentType;
        this.selected = builder.selected;
    }

    /**
     * Reads each value in exactly the order writeToParcel wrote it; one mismatch shifts every
     * later field.
     */
    protected Appointment(Parcel in) {
        this.reference = in.readString();
        this.type = in.readString();
        this.phoneNumber = in.readString();
        this.location = in.readString();
        this.subtitle = in.readString();
        this.notes = in.readString();
        this.summary = in.readString();
        int tmpBookedBy = in.readInt();
        // An ordinal of -1 restores null; any other value indexes values(), so it must be below
        // the current number of constants.
        this.bookedBy = tmpBookedBy == -1 ? null : BookedBy.values()[tmpBookedBy];
        long tmpStartDate = in.readLong();
        this.startDate = tmpStartDate == -1 ? null : new Date(tmpStartDate);
        long tmpEndDate = in.readLong();
        this.endDate = tmpEndDate == -1 ? null : new Date(tmpEndDate);
        this.hidden = in.readByte() != 0;
        this.confirmed = in.readByte() != 0;
        this.reschedulable = in.readByte() != 0;
        this.video = in.readByte() != 0;
        this.telephone = in.readByte() != 0;
        this.cancellable = in.readByte() != 0;
        this.venue = in.readParcelable(GeoLocation.class.getClassLoader());
        this.instructions = in.readString();
        this.attended = in.readByte() != 0;
        // readArrayList fills a new ArrayList, using Action's class loader to recreate each
        // element.
        this.actions = in.readArrayList(Action.class.getClassLoader());
        this.appointmentType = in.readString();
        this.selected = in.readByte() != 0;
        this.online = in.readByte() != 0;
        int tmpStatus = in.readInt();
        this.status = tmpStatus == -1 ? null : AppointmentStatus.values()[tmpStatus];
        this.name = in.readString();
        this.ended = in.readByte() != 0;
        this.reminderSent = in.readByte() != 0;
        this.rebookable = in.readByte() != 0;
        this.label = in.readString();
        this.serviceName = in.readString();
        this.headline = in.readString();
        this.bookingUrl = in.readString();
        this.videoUrl = in.readString();
        this.referrer = in.readString();
        this.cancelReason = in.readString();
        this.displayName = in.readString();
        this.cancellationReason = in.readString();
        this.paymentDetails = in.readParcelable(PaymentModel.class.getClassLoader());
        this.recurrence = in.readParcelable(AppointmentKeyPair.class.getClassLoader());
    }

    /**
     * Android uses this creator to rebuild single instances and arrays from parcels.
     */
    public static final Creator<Appointment> CREATOR = new Creator<Appointment>() {
        @Override
        public Appointment createFromParcel(Parcel source) {
            return new Appointment(source);
        }

        @Override
        public Appointment[] newArray(int size) {
            return new Appointment[size];
        }
    };


    /**
     * Collects values through chained setters; unset booleans stay false and unset objects stay
     * null in the built appointment.
     */
    public static final class AppointmentBuilder {
        private List<Action> actions;
        private String appointmentType;
        private boolean selected;
        private boolean online;
        private boolean pendingSync;
        private String name;
        private AppointmentStatus status;

        public AppointmentBuilder setHeadline(String headline) {
            this.headline = headline;
            return this;
        }

        public AppointmentBuilder setBookedByParty(BookedByParty bookedByParty) {
            this.bookedByParty = bookedByParty;
            return this;
        }

        public AppointmentBuilder setBookedBy(BookedBy bookedBy) {
            this.bookedBy = bookedBy;
            return this;
        }

        private String headline;
        private BookedByParty bookedByParty;
        private String clinician;
        private String bookingUrl;
        private String videoUrl;

        public AppointmentBuilder setClinician(String clinician) {
            this.clinician = clinician;
            return this;
        }

        public AppointmentBuilder setBookingUrl(String bookingUrl) {
            this.bookingUrl = bookingUrl;
            return this;
        }

        public AppointmentBuilder setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
            return this;
        }

        public AppointmentBuilder setReferrer(String referrer) {
            this.referrer = referrer;
            return this;
        }

        private String cancelReason;
        private boolean rebookable;

        public AppointmentBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public AppointmentBuilder setStatus(AppointmentStatus status) {
            this.status = status;
            return this;
        }

        public AppointmentBuilder setRebookable(boolean rebookable) {
            this.rebookable = rebookable;
            return this;
        }

        public AppointmentBuilder setDeepLink(String deepLink) {
            this.deepLink = deepLink;
            return this;
        }

        public AppointmentBuilder setCancelReason(String cancelReason) {
            this.cancelReason = cancelReason;
            return this;
        }

        private String referrer;
        private String deepLink;
        private PaymentModel paymentDetails;
        private Service service;
        private AppointmentKeyPair recurrence;
        private String promoCode;
        private String cancellationReason;
        private String contactMethod;

        public AppointmentBuilder setContactMethod(String contactMethod) {
            this.contactMethod = contactMethod;
            return this;
        }

        public AppointmentBuilder setPaymentDetails(PaymentModel paymentDetails) {
            this.paymentDetails = paymentDetails;
            return this;
        }

        public AppointmentBuilder setService(Service service) {
            this.service = service;
            return this;
        }

        public AppointmentBuilder setRecurrence(AppointmentKeyPair recurrence) {
            this.recurrence = recurrence;
            return this;
        }

        public AppointmentBuilder setPromoCode(String promoCode) {
            this.promoCode = promoCode;
            return this;
        }

        public AppointmentBuilder setCancellationReason(String cancellationReason) {
            this.cancellationReason = cancellationReason;
            return this;
        }

        public AppointmentBuilder setServiceName(String serviceName) {
            this.serviceName = serviceName;
            return this;
        }

        private String reference;
        private String type;
        private String phoneNumber;
        private String location;
        private String subtitle;

        public AppointmentBuilder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        private String notes;
        private String summary;
        private String serviceName;
        private Date startDate;
        private Date endDate;
        private BookedBy bookedBy;
        private boolean hidden;
        private boolean confirmed;
        private boolean reschedulable;
        private boolean telephone;
        private boolean video;
        private GeoLocation venue;
        private String instructions;
        private String details;
        private String slotReference;

        private boolean cancellable;
        private boolean reminderSent;


        public AppointmentBuilder() {
        }

        public AppointmentBuilder setOnline(boolean online) {
            this.online = online;
            return this;
        }

        private String displayName;
        private String label;


        public AppointmentBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        public AppointmentBuilder setSlotReference(String slotReference) {
            this.slotReference = slotReference;
            return this;
        }

        private boolean ended;

        public AppointmentBuilder setEnded(boolean ended) {
            this.ended = ended;
            return this;
        }

        public AppointmentBuilder setPendingSync(boolean pendingSync) {
            this.pendingSync = pendingSync;
            return this;
        }

        public AppointmentBuilder setHidden(boolean hidden) {
            this.hidden = hidden;
            return this;
        }

        public AppointmentBuilder setAttended(boolean attended) {
            this.attended = attended;
            return this;
        }

        private boolean attended;


        public AppointmentBuilder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public AppointmentBuilder setReminderSent(boolean reminderSent) {
            this.reminderSent = reminderSent;
            return this;
        }

        public AppointmentBuilder setReference(String reference) {
            this.reference = reference;
            return this;
        }

        public AppointmentBuilder setType(String type) {
            this.type = type;
            return this;
        }

        public AppointmentBuilder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public AppointmentBuilder setLocation(String location) {
            this.location = location;
            return this;
        }

        public AppointmentBuilder setDetails(String details) {
            this.details = details;
            return this;
        }

        public AppointmentBuilder setNotes(String notes) {
            this.notes = notes;
            return this;
        }

        public AppointmentBuilder setSummary(String summary) {
            this.summary = summary;
            return this;
        }


        public AppointmentBuilder setStartDate(Date startDate) {
            this.startDate = startDate;
            return this;
        }

        public AppointmentBuilder setEndDate(Date endDate) {
            this.endDate = endDate;
            return this;
        }

        public AppointmentBuilder setReschedulable(boolean delivered) {
            this.reschedulable = delivered;
            return this;
        }

        public AppointmentBuilder setTelephone(boolean telephone) {
            this.telephone = telephone;
            return this;
        }

        public AppointmentBuilder setVideo(boolean video) {
            this.video = video;
            return this;
        }

        public AppointmentBuilder setCancellable(boolean cancelable) {
            this.cancellable = cancelable;
            return this;
        }

        public AppointmentBuilder setVenue(GeoLocation venue) {
            this.venue = venue;
            return this;
        }

        public AppointmentBuilder setInstructions(String instructions) {
            this.instructions = instructions;
            return this;
        }

        public AppointmentBuilder setConfirmed(boolean confirmed) {
            this.confirmed = confirmed;
            return this;
        }

        public AppointmentBuilder setAppointmentType(String appointmentType) {
            this.appointmentType = appointmentType;
            return this;
        }

        public AppointmentBuilder setActions(List<Action> actions) {
            this.actions = actions;
            return this;
        }

        public AppointmentBuilder setSelected(boolean selected) {
            this.selected = selected;
            return this;
        }


        /**
         * Each call makes a new Appointment from the builder's current values, so one builder can
         * produce several appointments that share its list and date objects.
         */
        public Appointment build() {
            return new Appointment(this);
        }
    }

    /**
     * Adds nothing to Appointment and is made only through the public no-argument constructor, so
     * every field keeps its default.
     */
    public static class DefaultAppointment extends Appointment {

    }

    /**
     * Status values with their display text; isConfirmedVideo compares against BOOKED, and the
     * parcel stores the ordinal.
     */
    public enum AppointmentStatus {

        BOOKED("Booked"),
        CANCELLED("Cancelled"),
        UN_KNOWN("");

        private String appointmentStatus;

        AppointmentStatus(String status) {
            appointmentStatus = status;
        }

        public String getAppointmentStatus() {
            return appointmentStatus;
        }

    }

    /**
     * Each constant holds the string resource id of its label, stored in parcels by ordinal.
     */
    public enum BookedBy {
        NOT_SPECIFIED(R.string.text_booked_by_not_specified),
        PATIENT(R.string.text_booked_by_patient),
        CLINICIAN(R.string.text_booked_by_clinician);

        private int bookedBy;

        BookedBy(int bookedBy) {
            this.bookedBy = bookedBy;
        }

        public int getBookedBy() {
            return bookedBy;
        }
    }

    /**
     * Each constant holds its text form, read through getBookedByPartyType.
     */
    public enum BookedByParty {
        NOT_SPECIFIED("NotSpecified"), PRACTICE("Practice"), PATIENT("Patient"), PROXY("Proxy");
        private String bookedByPartyType;

        BookedByParty(String type) {
            bookedByPartyType = type;
        }

        public String getBookedByPartyType() {
            return bookedByPartyType;
        }
    }

    /**
     * Type strings that findAction looks up, ignoring case, for the cancel and join actions.
     */
    public enum AppointmentActionType {

        CANCEL("cancel"),

        JOIN("join");

        private String actionType;

        AppointmentActionType(String actionType) {
            this.actionType = actionType;
        }

        public String getActionType() {
            return actionType;
        }
    }

}
