/*
 * Five verification states as plain constants with no fields or methods.
 */
package app.verification;

public enum VerificationStatus {
    Verified,
    NeedsVerification,
    VerificationStarted,
    SignedOut,
    Error
}
