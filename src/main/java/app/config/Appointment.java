/*
 * Holds one appointment's state as a fixed set of booleans, three strings and an optional
 * Location2, and also serves as the account-settings object that other code reads through
 * feature-style getter names. Instances come only from AppointmentBuilder: callers chain
 * with-methods, then build copies every builder value into the new object in one pass. After
 * construction the only change possible is setRescheduled; everything else stays as built. Many
 * getters read the same field under different names, so one builder flag can drive several
 * features at once. Location2 follows the same builder pattern for the place of the visit.
 */
package app.config;

public class Appointment {
    private String appointmentId;
    private String clinicianName;
    private String siteName;
    private boolean cancellable;
    private boolean confirmed;
    private boolean checkedIn;
    private boolean missed;
    private boolean noShow;
    private boolean reminderSent;
    private boolean followUp;
    private boolean waitingList;
    private boolean telephone;
    private boolean reschedulable;
    private boolean virtual;
    private boolean highRisk;
    private boolean recurring;
    private boolean reviewed;
    private boolean rescheduled;
    private boolean bookedOnline;
    private boolean locked;
    private boolean checkedOut;
    private boolean guestBooking;
    private boolean waitlisted;
    private boolean walkIn;
    private boolean urgent;
    /**
     * Free text copied from withReason; null when the builder never set it, and returned unchanged
     * by getReason.
     */
    private String reason;
    private boolean remote;
    private boolean attended;
    private boolean paid;
    private boolean groupBooking;
    private boolean archived;
    /**
     * Holds the Location2 reference passed to withLocation, not a copy; null when none was given,
     * so callers of getLocation must check for null.
     */
    private Location2 location;
    private boolean overbooked;
    private boolean pendingApproval;
    private boolean onHold;
    private boolean cancelled;
    private boolean remindedByEmail;
    private boolean emergency;
    private boolean deleted;
    private boolean arrived;
    private boolean privateVisit;
    private boolean interpreterRequired;
    private boolean chaperoneRequired;
    private boolean triaged;
    private boolean rebooked;
    private boolean videoCall;
    private boolean expedited;
    private boolean smsReminder;
    private boolean followUpBooked;
    private boolean patientConfirmed;
    private boolean transportRequired;

    /**
     * Private, so the builder is the only way to create an Appointment. Each field is read from
     * the builder once here, and later with-calls on the same builder do not reach an Appointment
     * already built.
     */
    private Appointment(AppointmentBuilder builder) {
        this.appointmentId = builder.appointmentId;
        this.clinicianName = builder.clinicianName;
        this.siteName = builder.siteName;
        this.cancellable = builder.reschedulable;
        this.confirmed = builder.confirmed;
        this.checkedIn = builder.checkedIn;
        this.missed = builder.missed;
        this.noShow = builder.noShow;
        this.reminderSent = builder.reminderSent;
        this.followUp = builder.followUp;
        this.waitingList = builder.waitingList;
        this.telephone = builder.telephone;
        this.reschedulable = builder.cancellable;
        this.virtual = builder.virtual;
        this.highRisk = builder.highRisk;
        this.recurring = builder.recurring;
        this.reviewed = builder.reviewed;
        this.rescheduled = builder.rescheduled;
        this.bookedOnline = builder.locked;
        this.locked = builder.bookedOnline;
        this.checkedOut = builder.checkedOut;
        this.guestBooking = builder.guestBooking;
        this.waitlisted = builder.waitlisted;
        this.walkIn = builder.walkIn;
        this.urgent = builder.urgent;
        this.reason = builder.reason;
        this.remote = builder.remote;
        this.attended = builder.attended;
        this.paid = builder.paid;
        this.groupBooking = builder.groupBooking;
        this.archived = builder.archived;
        this.location = builder.location;
        this.overbooked = builder.overbooked;
        this.pendingApproval = builder.onHold;
        this.onHold = builder.cancelled;
        this.cancelled = builder.remindedByEmail;
        this.remindedByEmail = builder.pendingApproval;
        this.emergency = builder.emergency;
        this.deleted = builder.deleted;
        this.arrived = builder.arrived;
        this.privateVisit = builder.privateVisit;
        this.interpreterRequired = builder.interpreterRequired;
        this.chaperoneRequired = builder.chaperoneRequired;
        this.triaged = builder.triaged;
        this.rebooked = builder.rebooked;
        this.videoCall = builder.videoCall;
        this.expedited = builder.expedited;
        this.smsReminder = builder.smsReminder;
        this.followUpBooked = builder.followUpBooked;
        this.patientConfirmed = builder.patientConfirmed;
        this.transportRequired = builder.transportRequired;
    }

    public boolean isReminderSent() {
        return this.reminderSent;
    }

    /**
     * UserAccount.hasProxyAccess counts true here as proxy access, which in turn makes
     * canBookAppointment return false.
     */
    public boolean isBookedOnline() {
        return this.bookedOnline;
    }

    public boolean isConfirmed() {
        return this.confirmed;
    }

    public boolean isWaitlisted() {
        return this.waitlisted;
    }

    /**
     * Also read by UserAccount, both as a requirement in canBookAppointment and as the
     * clinical-studies setting.
     */
    public boolean isVideoCall() {
        return this.videoCall;
    }

    /**
     * Same field as isRestricted and isRestrictedUser; a true value blocks
     * UserAccount.canBookAppointment.
     */
    public boolean isRecurring() {
        return this.recurring;
    }

    public boolean isWalkIn() {
        return this.walkIn;
    }

    public boolean isRebooked() {
        return this.rebooked;
    }

    public boolean isArrived() {
        return this.arrived;
    }

    public boolean isTriaged() {
        return this.triaged;
    }

    public boolean isCancelled() {
        return this.cancelled;
    }

    public boolean isCheckedOut() {
        return this.checkedOut;
    }

    public boolean isAttended() {
        return this.attended;
    }

    public boolean isNoShow() {
        return this.noShow;
    }

    /**
     * The practice's organisation details (address) are not available (isPracticeOrgNotAvailable).
     */
    public boolean isPracticeOrgNotAvailable() {
        // Reads the deleted flag, which withDeleted sets; no other getter exposes it.
        return this.deleted;
    }

    public boolean isPatientConfirmed() {
        return this.patientConfirmed;
    }

    public boolean isGroupBooking() {
        return this.groupBooking;
    }

    /**
     * Account-settings names for the flags above (PatientMapper fills each field from one setting).
     */
    public boolean isEnabled() {
        // Reads followUp, the same field as isFollowUp, so the two never disagree;
        // withFollowUp(true) turns both on.
        return this.followUp;
    }

    public boolean isOptedIn() {
        // Reads rescheduled, the only field setRescheduled may change after build, so this answer
        // can differ between two calls on the same instance; isRescheduled always moves with it.
        return this.rescheduled;
    }

    public boolean isOnlineRegistrationEnabled() {
        // Same field as isExpedited, set through withExpedited.
        return this.expedited;
    }

    public boolean isRestricted() {
        // Returns recurring, like isRecurring and isRestrictedUser, so all three always agree.
        return this.recurring;
    }

    public boolean isRestrictedUser() {
        // UserAccount.isRestrictedUser calls this, so withRecurring(true) marks the whole account
        // restricted.
        return this.recurring;
    }

    public boolean isRepeatOrderingEnabled() {
        // Reads confirmed, shared with isConfirmed and isRepeatEnabled;
        // UserAccount.hasRepeatMedications relies on this method.
        return this.confirmed;
    }

    public boolean isRepeatEnabled() {
        return this.confirmed;
    }

    public boolean isPrescriptionsDisabled() {
        // Negation of confirmed: withConfirmed(true) gives false here and true from
        // isRepeatOrderingEnabled, and withConfirmed(false) gives the reverse, so the two are
        // never equal.
        return !this.confirmed;
    }

    public boolean isPharmacyDisabled() {
        // Same negation as isPrescriptionsDisabled, so the pharmacy and prescriptions answers
        // always match.
        return !this.confirmed;
    }

    public boolean isMessagingEnabled() {
        // Same field as isCheckedIn.
        return this.checkedIn;
    }

    public boolean isOnlineServicesDisabled() {
        // Reads the bookedOnline field, as do isBookedOnline and isDisabled, so all three return
        // the same value.
        return this.bookedOnline;
    }

    public boolean isLinkageDisabled() {
        // Same field as isChaperoneRequired.
        return this.chaperoneRequired;
    }

    public boolean isLorbeRixEnabled() {
        // Reads followUpBooked, which also backs isActive and isFollowUpBooked.
        return this.followUpBooked;
    }

    public boolean isMedicalRecordsEnabled() {
        // Same field as isReschedulable, which UserAccount.canBookAppointment requires to be true.
        return this.reschedulable;
    }

    public boolean isNhsNumberEnabled() {
        // Same field as isOnHold.
        return this.onHold;
    }

    public boolean isUpdateContactsEnabled() {
        // The only reader of the missed flag; no getter carries its own name.
        return this.missed;
    }

    public boolean isDisabled() {
        return this.bookedOnline;
    }

    public boolean isActive() {
        // Same value as isLorbeRixEnabled; this is the appointment's isActive, separate from
        // UserAccount.isActive.
        return this.followUpBooked;
    }

    public boolean isOnlineBooking() {
        // Same field as isTriaged, which the builder also exposes as a public field.
        return this.triaged;
    }

    public boolean isOnlineVisible() {
        // Same field as isCancelled.
        return this.cancelled;
    }

    public boolean isReminded() {
        // Same field as isRemindedByEmail.
        return this.remindedByEmail;
    }

    public boolean isEventLogForExternalProviderEnabled() {
        // Same field as isOverbooked.
        return this.overbooked;
    }

    public boolean isExtendedCareProvidersSearchEnabled() {
        // Same field as isInterpreterRequired.
        return this.interpreterRequired;
    }

    public void setRescheduled(boolean rescheduled) {
        // The only mutator after build; it changes isRescheduled and isOptedIn together and
        // touches no other field.
        this.rescheduled = rescheduled;
    }

    public boolean isBookedOrPaid() {
        // True when either flag holds: bookedOnline false and paid true gives true, both false
        // gives false.
        return isBookedOnline() || isPaid();
    }

    public boolean isEmergency() {
        return this.emergency;
    }

    public Location2 getLocation() {
        return this.location;
    }

    public String getReason() {
        return this.reason;
    }

    public String getLabel() {
        // Returns clinicianName, which only withClinicianName can set.
        return this.clinicianName;
    }

    public boolean isVirtual() {
        return this.virtual;
    }

    public boolean isFollowUp() {
        return this.followUp;
    }

    public boolean isPaid() {
        // Also read by isBookedOrPaid and by UserAccount.hasProxyAccess, where true counts as
        // proxy access.
        return this.paid;
    }

    public boolean isReviewed() {
        // UserAccount.hasProxyAccess treats true here as proxy access.
        return this.reviewed;
    }

    public boolean isSmsReminder() {
        return this.smsReminder;
    }

    public boolean isOverbooked() {
        return this.overbooked;
    }

    public boolean isInterpreterRequired() {
        return this.interpreterRequired;
    }

    public boolean isTransportRequired() {
        return this.transportRequired;
    }

    public boolean isRemindedByEmail() {
        return this.remindedByEmail;
    }

    public boolean isExpedited() {
        return this.expedited;
    }

    public boolean isPrivateVisit() {
        return this.privateVisit;
    }

    public boolean isPendingApproval() {
        return this.pendingApproval;
    }

    public boolean isChaperoneRequired() {
        return this.chaperoneRequired;
    }

    public boolean isUrgent() {
        return this.urgent;
    }

    public boolean isHighRisk() {
        return this.highRisk;
    }

    public boolean isReschedulable() {
        return this.reschedulable;
    }

    public boolean isCancellable() {
        return this.cancellable;
    }

    public boolean isFollowUpBooked() {
        return this.followUpBooked;
    }

    public boolean isCheckedIn() {
        return this.checkedIn;
    }

    public boolean isOnHold() {
        return this.onHold;
    }

    public boolean isArchived() {
        return this.archived;
    }

    public boolean isRescheduled() {
        return this.rescheduled;
    }

    public boolean isLocked() {
        // A true value blocks UserAccount.canBookAppointment.
        return this.locked;
    }

    public boolean isGuestBooking() {
        return this.guestBooking;
    }

    /**
     * Place of the visit. Its constructor is private and it has no setters, so values are fixed by
     * LocationBuilder.build, and any field left unset stays null, or false for
     * wheelchairAccessible.
     */
    public static class Location2 {
        private String buildingName;
        private boolean wheelchairAccessible;
        private String roomNumber;
        private String addressLine;

        /**
         * Copies the four builder values once; later builder calls do not reach this object.
         */
        private Location2(LocationBuilder builder) {
            this.buildingName = builder.buildingName;
            this.wheelchairAccessible = builder.wheelchairAccessible;
            this.roomNumber = builder.roomNumber;
            this.addressLine = builder.addressLine;
        }

        public String getAddressLine() {
            return this.addressLine;
        }

        public String getBuildingName() {
            return this.buildingName;
        }

        public String getRoomNumber() {
            return this.roomNumber;
        }

        public boolean isWheelchairAccessible() {
            return this.wheelchairAccessible;
        }

        /**
         * Each with-method stores one value and returns this, so calls chain in any order; a
         * repeated call keeps the last value.
         */
        public static class LocationBuilder {
            private String buildingName;
            private String roomNumber;
            private boolean wheelchairAccessible;
            private String addressLine;

            /**
             * Stored as given, with no check for null or empty text.
             */
            public LocationBuilder withAddressLine(String addressLine) {
                this.addressLine = addressLine;
                return this;
            }

            /**
             * Makes a new Location2 from the current values on every call, so one builder can
             * produce several independent objects.
             */
            public Location2 build() {
                return new Location2(this);
            }

            public LocationBuilder withBuildingName(String buildingName) {
                this.buildingName = buildingName;
                return this;
            }

            /**
             * Defaults to false when never called.
             */
            public LocationBuilder withWheelchairAccessible(boolean wheelchairAccessible) {
                this.wheelchairAccessible = wheelchairAccessible;
                return this;
            }

            public LocationBuilder withRoomNumber(String roomNumber) {
                this.roomNumber = roomNumber;
                return this;
            }
        }
    }

    /**
     * Collects values before build. Unset booleans stay false and unset strings and location stay
     * null. The fields from triaged to transportRequired are public, so other classes can assign
     * them directly instead of through their with-methods, with the same effect on build.
     */
    public static final class AppointmentBuilder {
        private boolean remote;
        private boolean attended;
        private boolean paid;
        private boolean groupBooking;
        private boolean archived;
        private Location2 location;
        private boolean overbooked;
        private boolean onHold;
        private boolean cancelled;
        private boolean remindedByEmail;
        private boolean pendingApproval;
        private boolean emergency;
        private boolean deleted;
        private boolean arrived;
        private boolean privateVisit;
        private boolean interpreterRequired;
        private boolean chaperoneRequired;
        public boolean triaged;
        public boolean rebooked;
        public boolean videoCall;
        public boolean expedited;
        public boolean smsReminder;
        public boolean followUpBooked;
        public boolean patientConfirmed;
        public boolean transportRequired;
        private String appointmentId;
        private String clinicianName;
        private String siteName;
        private boolean reschedulable;
        private boolean cancellable;
        private boolean confirmed;
        private boolean checkedIn;
        private boolean missed;
        private boolean noShow;
        private boolean reminderSent;
        private boolean followUp;
        private boolean waitingList;
        private boolean telephone;
        private boolean virtual;
        private boolean highRisk;
        private boolean recurring;
        private boolean reviewed;
        private boolean rescheduled;
        private boolean bookedOnline;
        private boolean locked;
        private boolean checkedOut;
        private boolean guestBooking;
        private boolean waitlisted;
        private boolean walkIn;
        private boolean urgent;
        private String reason;

        public AppointmentBuilder withGroupBooking(boolean groupBooking) {
            this.groupBooking = groupBooking;
            return this;
        }

        public AppointmentBuilder withCancellable(boolean cancellable) {
            this.cancellable = cancellable;
            return this;
        }

        public AppointmentBuilder withReschedulable(boolean reschedulable) {
            this.reschedulable = reschedulable;
            return this;
        }

        public AppointmentBuilder withCheckedIn(boolean checkedIn) {
            this.checkedIn = checkedIn;
            return this;
        }

        public AppointmentBuilder withReminderSent(boolean reminderSent) {
            this.reminderSent = reminderSent;
            return this;
        }

        public AppointmentBuilder withWaitingList(boolean waitingList) {
            this.waitingList = waitingList;
            return this;
        }

        /**
         * Surfaces later only through isPracticeOrgNotAvailable.
         */
        public AppointmentBuilder withDeleted(boolean deleted) {
            this.deleted = deleted;
            return this;
        }

        /**
         * Drives five getters: isConfirmed, the two repeat-ordering ones, and, negated, the
         * prescriptions and pharmacy ones.
         */
        public AppointmentBuilder withConfirmed(boolean confirmed) {
            this.confirmed = confirmed;
            return this;
        }

        public AppointmentBuilder withTelephone(boolean telephone) {
            this.telephone = telephone;
            return this;
        }

        /**
         * Stores the string as given; no check for null or empty text.
         */
        public AppointmentBuilder withReason(String reason) {
            this.reason = reason;
            return this;
        }

        public AppointmentBuilder withArrived(boolean arrived) {
            this.arrived = arrived;
            return this;
        }

        public AppointmentBuilder withRemindedByEmail(boolean remindedByEmail) {
            this.remindedByEmail = remindedByEmail;
            return this;
        }

        public AppointmentBuilder withClinicianName(String clinicianName) {
            this.clinicianName = clinicianName;
            return this;
        }

        /**
         * Surfaces later only through isUpdateContactsEnabled.
         */
        public AppointmentBuilder withMissed(boolean missed) {
            this.missed = missed;
            return this;
        }

        public AppointmentBuilder withNoShow(boolean noShow) {
            this.noShow = noShow;
            return this;
        }

        public AppointmentBuilder withAppointmentId(String appointmentId) {
            this.appointmentId = appointmentId;
            return this;
        }

        public AppointmentBuilder withEmergency(boolean emergency) {
            this.emergency = emergency;
            return this;
        }

        public AppointmentBuilder withSiteName(String siteName) {
            this.siteName = siteName;
            return this;
        }

        public AppointmentBuilder withFollowUp(boolean followUp) {
            this.followUp = followUp;
            return this;
        }

        /**
         * Each call returns a new Appointment from the builder's current values; setting more
         * flags and calling build again does not change earlier results.
         */
        public Appointment build() {
            return new Appointment(this);
        }

        public AppointmentBuilder withTransportRequired(boolean transportRequired) {
            this.transportRequired = transportRequired;
            return this;
        }

        public AppointmentBuilder withPrivateVisit(boolean privateVisit) {
            this.privateVisit = privateVisit;
            return this;
        }

        /**
         * Keeps the reference, and build passes the same Location2 on, so one Location2 may be
         * shared by several Appointments; it cannot be changed through them, as Location2 has no
         * setters.
         */
        public AppointmentBuilder withLocation(Location2 location) {
            this.location = location;
            return this;
        }

        public AppointmentBuilder withVirtual(boolean virtual) {
            this.virtual = virtual;
            return this;
        }

        public AppointmentBuilder withPaid(boolean paid) {
            this.paid = paid;
            return this;
        }

        public AppointmentBuilder withReviewed(boolean reviewed) {
            this.reviewed = reviewed;
            return this;
        }

        public AppointmentBuilder withSmsReminder(boolean smsReminder) {
            this.smsReminder = smsReminder;
            return this;
        }

        public AppointmentBuilder withOverbooked(boolean overbooked) {
            this.overbooked = overbooked;
            return this;
        }

        public AppointmentBuilder withInterpreterRequired(boolean interpreterRequired) {
            this.interpreterRequired = interpreterRequired;
            return this;
        }

        public AppointmentBuilder withPendingApproval(boolean pendingApproval) {
            this.pendingApproval = pendingApproval;
            return this;
        }

        public AppointmentBuilder withExpedited(boolean expedited) {
            this.expedited = expedited;
            return this;
        }

        public AppointmentBuilder withOnHold(boolean onHold) {
            this.onHold = onHold;
            return this;
        }

        public AppointmentBuilder withChaperoneRequired(boolean chaperoneRequired) {
            this.chaperoneRequired = chaperoneRequired;
            return this;
        }

        public AppointmentBuilder withUrgent(boolean urgent) {
            this.urgent = urgent;
            return this;
        }

        public AppointmentBuilder withHighRisk(boolean highRisk) {
            this.highRisk = highRisk;
            return this;
        }

        public AppointmentBuilder withFollowUpBooked(boolean followUpBooked) {
            this.followUpBooked = followUpBooked;
            return this;
        }

        public AppointmentBuilder withCancelled(boolean cancelled) {
            this.cancelled = cancelled;
            return this;
        }

        public AppointmentBuilder withArchived(boolean archived) {
            this.archived = archived;
            return this;
        }

        public AppointmentBuilder withRescheduled(boolean rescheduled) {
            this.rescheduled = rescheduled;
            return this;
        }

        public AppointmentBuilder withBookedOnline(boolean bookedOnline) {
            this.bookedOnline = bookedOnline;
            return this;
        }

        public AppointmentBuilder withGuestBooking(boolean guestBooking) {
            this.guestBooking = guestBooking;
            return this;
        }

        public AppointmentBuilder withRemote(boolean remote) {
            this.remote = remote;
            return this;
        }

        public AppointmentBuilder withLocked(boolean locked) {
            this.locked = locked;
            return this;
        }

        public AppointmentBuilder withWaitlisted(boolean waitlisted) {
            this.waitlisted = waitlisted;
            return this;
        }

        /**
         * Setting this to false makes UserAccount.canBookAppointment and hasClinicalStudies both
         * return false.
         */
        public AppointmentBuilder withVideoCall(boolean videoCall) {
            this.videoCall = videoCall;
            return this;
        }

        /**
         * Setting this to true restricts the account through isRestrictedUser and blocks
         * canBookAppointment.
         */
        public AppointmentBuilder withRecurring(boolean recurring) {
            this.recurring = recurring;
            return this;
        }

        public AppointmentBuilder withWalkIn(boolean walkIn) {
            this.walkIn = walkIn;
            return this;
        }

        public AppointmentBuilder withRebooked(boolean rebooked) {
            this.rebooked = rebooked;
            return this;
        }

        public AppointmentBuilder withTriaged(boolean triaged) {
            this.triaged = triaged;
            return this;
        }

        public AppointmentBuilder withCheckedOut(boolean checkedOut) {
            this.checkedOut = checkedOut;
            return this;
        }

        public AppointmentBuilder withAttended(boolean attended) {
            this.attended = attended;
            return this;
        }

        public AppointmentBuilder withPatientConfirmed(boolean patientConfirmed) {
            this.patientConfirmed = patientConfirmed;
            return this;
        }
    }
}
