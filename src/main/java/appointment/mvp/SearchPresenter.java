/*
 * List presenter for search that subclasses extend to act on a chosen postal address.
 */
package appointment.mvp;

import app.model6.PostalAddress;
import app.study.presenter.ListPresenter;

public abstract class SearchPresenter extends ListPresenter<SearchView> {

    public abstract void onSearchResultSelected( PostalAddress postalAddress );
}
