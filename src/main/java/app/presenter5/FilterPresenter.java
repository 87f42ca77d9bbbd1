/*
 * LookupPresenter for ClinicProfile items on a FilterView. The use case is passed through to the
 * parent's account lookup, and subclasses apply a text query.
 */
package app.presenter5;

import app.booking3.ClinicProfile;
import app.settings2.CommunicationPreferencesUseCase;

public abstract class FilterPresenter extends LookupPresenter<ClinicProfile, FilterView> {
    public FilterPresenter(final CommunicationPreferencesUseCase service) {
        super(service);
    }

    public abstract void applyQuery(String query);
}
