/*
 * Lookup view for ClinicProfile items that can also clear its filter.
 */
package app.presenter5;

import app.booking3.ClinicProfile;

public interface FilterView extends LookupView<ClinicProfile> {

    void clearFilter();
}
