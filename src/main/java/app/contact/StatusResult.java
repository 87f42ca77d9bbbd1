/*
 * Adds an AccountSection status to IntPair, passing maxLength and chunks straight to the IntPair
 * constructor.
 */
package app.contact;

import app.config.AccountSection;
import app.model3.IntPair;

public class StatusResult extends IntPair {

    private AccountSection status;

    public StatusResult(int maxLength, int chunks, AccountSection status) {
        super(maxLength, chunks);
        this.status = status;
    }

    public AccountSection getStatus() {
        return status;
    }
}
