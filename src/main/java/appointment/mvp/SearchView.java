/*
 * List view of postal addresses with empty, results, searching and cleared states.
 */
package appointment.mvp;

import app.model6.PostalAddress;
import app.study.presenter.ListView;

public interface SearchView extends ListView<PostalAddress> {

    void setEmptyVisible(boolean visible);

    void showResults();

    void showSearching();

    void onSearchCleared();
}
