/*
 * Lookup view over ProfileBase items, with no extra methods.
 */
package app.presenter5;

import app.booking3.ProfileBase;

public interface ValueLookupView extends LookupView<ProfileBase> {
}
