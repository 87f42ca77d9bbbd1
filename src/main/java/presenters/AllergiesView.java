/*
 * View contract showing message previews with loading, content and empty states; the preview,
 * clear and hide-error defaults do nothing unless overridden.
 */
package presenters;

import app.messages3.MessagePreview;
import app.messages3.MessagePreviewList;
import app.schedule.dialog.DataView;

import java.util.List;

public interface AllergiesView extends DataView<MessagePreviewList> {

    void showAllergies(List<MessagePreview> allergies);

    void showLoading();

    void hideLoading();

    void showContent();

    void showEmpty();


    // The home messages card (MessagesSection, driven by app.home.LatestItemsPresenter).

    default void showPreviews(MessagePreviewList previews) {}

    default void clear() {}

    default void hideError() {}
}
