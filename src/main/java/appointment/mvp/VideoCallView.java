/*
 * View over FormField data that reports connecting, connected and disconnected call states,
 * messages and errors.
 */
package appointment.mvp;

import app.contact.FormField;
import app.schedule.dialog.DataView;

public interface VideoCallView extends DataView<FormField> {

    void showMessage( String message );

    void showCallError();

    void showConnecting();

    void showConnected();

    void showDisconnected();

    void setFormField(FormField field);
}
