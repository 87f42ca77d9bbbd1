/*
 * View contract showing a ProfileDataItem, with a profile state, an error state and a message.
 */
package app.presenter5;

import app.presenter7.ProfileData;
import app.schedule.dialog.DataView;

public interface ProfileView extends DataView<ProfileData.ProfileDataItem> {
    void showProfile();

    void showProfileError();

    void showMessage(String message);
}
