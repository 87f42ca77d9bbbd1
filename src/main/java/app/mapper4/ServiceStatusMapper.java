/*
 * Builds a PaymentSummary for a home-screen service from its navigation state. The title and
 * description string ids are chosen by section, and an availability is derived from the state's
 * visible and expanded flags plus the constructor's setting. Mind which setter takes which value:
 * page size receives the title id, page number the description id, and sort the section itself.
 * Reverse returns null.
 */
package app.mapper4;

import app.mapper3.Mapper;

import app.config.HomeSection;
import app.config.NavigationState;
import app.contact.PaymentAvailability;
import app.contact.PaymentSummary;

import uk.co.patient.rennevo.R;

public class ServiceStatusMapper extends Mapper<NavigationState, PaymentSummary> {

    /**
     * Fixed at construction and consulted only when a service is expanded but not visible.
     */
    private boolean canRequestFromPractice;

    public ServiceStatusMapper(boolean canRequestFromPractice) {
        this.canRequestFromPractice = canRequestFromPractice;
    }

    /**
     * Checks run in order and the first match wins. Visible and expanded gives ENABLED; not
     * expanded gives DISABLED_BY_PRACTICE even when visible.
     */
    private PaymentAvailability resolveStatus(NavigationState state) {
        if (state.isVisible() && state.isExpanded()) {
            return PaymentAvailability.ENABLED;
        }

        if (!state.isExpanded()) {
            return PaymentAvailability.DISABLED_BY_PRACTICE;
        }

        // Reached only when the state is expanded but not visible: a true setting gives
        // CAN_BE_REQUESTED_FROM_PRACTICE, and false gives DISABLED_AND_NO_WAY_TO_REQUEST.
        if (canRequestFromPractice) {
            return PaymentAvailability.CAN_BE_REQUESTED_FROM_PRACTICE;
        }

        return PaymentAvailability.DISABLED_AND_NO_WAY_TO_REQUEST;
    }

    @Override
    public PaymentSummary map2(NavigationState state) {
        return new PaymentSummary.PaymentSummaryBuilder()
                .setPageSize(titleResId(state.getSection()))
                .setPageNumber(descriptionResId(state.getSection()))
                .setAvailability(resolveStatus(state))
                .setSort(state.getSection())
                .build();
    }

    /**
     * Sections without a case fall back to the appointment description; titleResId uses the same
     * fallback, so title and description stay paired. A null section throws.
     */
    private int descriptionResId(HomeSection section) {
        switch (section) {
            case UPDATE_DETAILS:
                return R.string.text_service_description_update_details;
            case MESSAGING:
                return R.string.text_service_description_messages;
            case MEDICAL_RECORD:
                return R.string.text_service_description_medical_record;
            case PRESCRIBING:
                return R.string.text_service_description_prescriptions;
        }
        return R.string.text_service_description_appointment;
    }

    private int titleResId(HomeSection section) {
        switch (section) {
            case UPDATE_DETAILS:
                return R.string.text_service_title_update_details;
            case MESSAGING:
                return R.string.text_service_title_messages;
            case MEDICAL_RECORD:
                return R.string.text_service_title_medical_record;
            case PRESCRIBING:
                return R.string.text_service_title_prescriptions;
        }
        return R.string.text_service_title_appointment;
    }

    @Override
    public NavigationState reverse(PaymentSummary paymentSummary) {
        return null;
    }
}
