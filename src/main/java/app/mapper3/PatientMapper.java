/*
 * Translates AccountSettings into an Appointment by copying each setting into one builder slot.
 * The feedback settings are nested into a Location2 through the inner NextOfKinMapper. Slots are
 * paired with settings by the chain in map, not by matching names. Only the feedback block is
 * null-checked, so a null settings object throws NullPointerException. Reverse returns null.
 */
package app.mapper3;

import app.config.Appointment;
import app.consent.model.AccountSettings;

public class PatientMapper extends Mapper<AccountSettings, Appointment> {

    /**
     * Non-static inner class, so each instance belongs to a PatientMapper. It puts the three
     * feedback URLs into address line, building name and room number, and the enabled flag into
     * wheelchair-accessible.
     */
    public class NextOfKinMapper extends Mapper<AccountSettings.FeedbackSettings, Appointment.Location2> {

        @Override
        public Appointment.Location2 map(AccountSettings.FeedbackSettings settings) {
            return new Appointment.Location2.LocationBuilder()
                    .withAddressLine(settings.getAccountDeletionFeedbackUrl())
                    .withBuildingName(settings.getGpBookingFeedbackUrl())
                    .withRoomNumber(settings.getPharmacyBookingFeedbackUrl())
                    .withWheelchairAccessible(settings.getFeedbackUrlEnabled())
                    .build();
        }

        @Override
        public AccountSettings.FeedbackSettings reverse(Appointment.Location2 location) {
            return null;
        }

    }

    @Override
    public Appointment map(AccountSettings settings) {
        // Pairings that are easy to misread: API version goes to site name, user full name to
        // appointment id, support URL to clinician name, and Stripe publishable key to reason.
        // bookedOnline is the only derived value: it is true only when the authentication type
        // equals CLINICIAN, and a null type gives false because enum values are compared by
        // reference.
        return new Appointment.AppointmentBuilder()
                .withSiteName(settings.getApiVersion())
                .withAppointmentId(settings.getUserFullName())
                .withClinicianName(settings.getSupportUrl())
                .withFollowUp(settings.getAppointmentsEnabled())
                .withReschedulable(settings.getMedicalRecordShareAuditEnabled())
                .withCheckedIn(settings.getMessagingEnabled())
                .withReminderSent(settings.getPersonalHealthRecordEnabled())
                .withWaitingList(settings.getPracticeDetailsEnabled())
                .withConfirmed(settings.getPrescribingEnabled())
                .withCancellable(settings.getMedicalRecordEnabled())
                .withTelephone(settings.getProxyUserEnabled())
                .withMissed(settings.getUpdateContactsEnabled())
                .withNoShow(settings.getUpdateDemographicsEnabled())
                .withVirtual(settings.getHasIamAccount())
                .withHighRisk(settings.getIsLegacyUser())
                .withRecurring(settings.getIsRestrictedUser())
                .withReviewed(settings.getIsClosedUser())
                .withRescheduled(settings.getOptedInForMail())
                .withLocked(settings.getIsPfsDisabled())
                .withBookedOnline(settings.getAuthenticationType() == AccountSettings.AuthenticationType.CLINICIAN)
                .withCheckedOut(settings.getTriageEnabled())
                .withGuestBooking(settings.getRenriZaEnabled())
                .withWaitlisted(settings.getRecordSharingEnabled())
                .withWalkIn(settings.getShouldShowDemoTour())
                .withUrgent(settings.getIsLegacySystemPwdUpdated())
                .withReason(settings.getStripePublishableKey())
                .withRemote(settings.getRenriZaEnabledByPostCode())
                .withAttended(settings.getTriageEnabledByOdsCode())
                .withPaid(settings.getIsClinicalSystemDown())
                .withGroupBooking(settings.getViewAccountUsage())
                .withArchived(settings.getIsNotDependOnClinicalSystem())
                .withLocation(toNextOfKin(settings.getFeedBackSettings()))
                .withOverbooked(settings.getEnableEventlogForExternalProvider())
                .withOnHold(settings.getEnableRead())
                .withCancelled(settings.getNhsConsentPromptEnabled())
                .withRemindedByEmail(settings.getAlvoNiaUpSellEnabled())
                .withPendingApproval(settings.getEnableMedicationManager())
                .withEmergency(settings.getVaccinationRecordsEnabled())
                .withDeleted(settings.getIsPracticeOrgNotAvailable())
                .withArrived(settings.getEnableNhsLoginLinkageOption())
                .withPrivateVisit(settings.getEnableProxyServiceAggregatorIntegration())
                .withInterpreterRequired(settings.getEnableExtendedCareProvidersSearch())
                .withChaperoneRequired(settings.getHideLinkToAnotherPatient())
                .withTriaged(settings.getIsAlvoNiaEnabled())
                .withRebooked(settings.getShowExternalGPNotSupportedMsg())
                .withVideoCall(settings.getIsResearchManagerEnabled())
                .withExpedited(settings.getEnableOnlineRegistrationFeature())
                .withSmsReminder(settings.getEnableAccountDeletionFeature())
                .withFollowUpBooked(settings.getIsLorbeRixEnabled())
                .withPatientConfirmed(settings.getSupportPAVideoAppointment())
                .withTransportRequired(settings.getEnableMedicalRecordConsent())
                .build();
    }

    /**
     * Returns null for missing feedback settings instead of handing null to NextOfKinMapper, and
     * creates a new inner mapper on each call.
     */
    private Appointment.Location2 toNextOfKin(AccountSettings.FeedbackSettings settings) {
        if (settings != null) {
            return new NextOfKinMapper().map(settings);
        }
        return null;
    }

    @Override
    public AccountSettings reverse(Appointment appointment) {
        return null;
    }

}
