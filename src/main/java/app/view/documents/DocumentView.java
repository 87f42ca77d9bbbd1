/*
 * DataView of RegistrationRequest with loading, empty, clear and API-error states, plus calls that
 * show a name, a File or message details; showLoading and showLoading3 are separate entries.
 */
package app.view.documents;

import app.messages3.RegistrationRequest;
import app.schedule.dialog.DataView;

import java.io.File;

public interface DocumentView extends DataView<RegistrationRequest> {
    void showLoading();
    void showEmpty();
    void showName(final String fileName);
    void showFile(final File file);
    void clear();
    void showLoading3();
    void hideLoading();
    void showApiError(String message);
    void showMessageDetails(RegistrationRequest details);
}
