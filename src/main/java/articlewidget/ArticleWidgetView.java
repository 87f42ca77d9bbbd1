package articlewidget;

import java.util.List;

import app.content.Article;
import app.schedule.dialog.BaseView;

/**
 * The latest-articles widget's list, as its presenter drives it.
 */
public interface ArticleWidgetView {

    void showLoading();

    void hideLoading();

    /**
     * Shows the refresh button, so the user can ask for the list again.
     */
    void showRefreshing();

    void showArticles(List<Article> articles);

    void showError(String message);

    void showErrorModel(BaseView.ErrorModel errorModel);

    /**
     * A failure described by a message; the widget shows it as its error text.
     */
    default void showErrorMessage(String message) {
        showError(message);
    }

    /**
     * Nothing to show (no articles, nothing cached): the refresh button is offered.
     */
    default void showEmptyState() {
        showRefreshing();
    }
}
