package app.account;

/**
 * Bus event: the user confirmed account deletion in the prompt; the profile screen then shows the
 * NHS login deletion sheet.
 */
public class DeleteAccountRequest {
}
