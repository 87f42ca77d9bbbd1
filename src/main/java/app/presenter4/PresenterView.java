/*
 * View contract that receives MenuConfig data and exposes page display, retry and close callbacks.
 */
package app.presenter4;

import app.menu.MenuConfig;
import app.schedule.dialog.DataView;

public interface PresenterView extends DataView<MenuConfig> {

    void showPage(int page);

    void onRetry();

    void onClose();
}
