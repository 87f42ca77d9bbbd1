/*
 * Error-handling presenter for a provider list that supports refresh, loading more entries and
 * selecting one entry.
 */
package appointment.mvp;

import app.presenter2.ErrorHandlingPresenter;
import app.util.ScreenTracker;

public abstract class ProviderListPresenter extends ErrorHandlingPresenter<ProviderListView> {

    public abstract void onRefresh();

    public abstract void onLoadMore();

    public abstract void onProviderSelected( ScreenTracker selected );
}
