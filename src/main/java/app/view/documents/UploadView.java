/*
 * DataView of MessagePreviewList that adds done, picker and loading states and a direct
 * showMessages call.
 */
package app.view.documents;

import app.messages3.MessagePreviewList;
import app.schedule.dialog.DataView;

public interface UploadView extends DataView<MessagePreviewList> {
    void showDone();
    void showPicker();
    void showLoading();
    void hideLoading();
    void showMessages(MessagePreviewList messagePreviews);
}
