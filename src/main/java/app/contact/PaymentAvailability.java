/*
 * Four constants; PaymentSummary carries one as its availability value.
 */
package app.contact;

public enum PaymentAvailability {
	ENABLED,
	DISABLED_BY_PRACTICE,
	CAN_BE_REQUESTED_FROM_PRACTICE,
	DISABLED_AND_NO_WAY_TO_REQUEST;
}
