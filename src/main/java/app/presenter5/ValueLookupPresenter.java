/*
 * LookupPresenter for plain ProfileBase items on a ValueLookupView; the use case is passed through
 * to the parent's account lookup.
 */
package app.presenter5;

import app.booking3.ProfileBase;
import app.settings2.CommunicationPreferencesUseCase;

public abstract class ValueLookupPresenter extends LookupPresenter<ProfileBase, ValueLookupView> {

    public ValueLookupPresenter(final CommunicationPreferencesUseCase useCase) {
        super(useCase);
    }
}
