package com.rennevo.domain.prescription;

/**
 * The outcome of a repeat-prescription request as the status label shows it. OTHER covers every
 * state the practice has not decided yet (requested, in progress).
 */
public enum PrescriptionRequestStatus {
    CANCELLED,
    REJECTED,
    PARTIAL_ACCEPTED,
    ACCEPTED,
    OTHER
}
