/*
 * Data view whose content is a ClinicGroup, with no extra methods.
 */
package app.presenter5;

import app.booking3.ClinicGroup;
import app.schedule.dialog.DataView;

public interface SearchView extends DataView<ClinicGroup> {
}
