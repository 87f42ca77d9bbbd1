/*
 * Abstract binding for a location search layout. It keeps references to the search view, results
 * list and container, loading bar, divider and the empty and status texts. Setting the search text
 * is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.rennevo.base.widget.LocationSearchView;
import com.rennevo.base.widget.MaxHeightRecyclerView;

public abstract class LocationSearchBinding extends ViewDataBinding {
  public final FrameLayout resultsContainer;

  public final LocationSearchView locationSearch;

  public final ProgressBar loadingBar;

  public final MaxHeightRecyclerView resultsList;

  public final View divider;

  public final TextView emptyMessage;

  public final FrameLayout searchContainer;

  public final TextView statusText;

  /**
   * Protected so the subclass that implements setSearchText can keep the value here. It is null
   * until assigned.
   */
  protected String mSearchText;

  protected LocationSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout resultsContainer, FrameLayout searchContainer, LocationSearchView locationSearch,
      ProgressBar loadingBar, MaxHeightRecyclerView resultsList, View divider, TextView emptyMessage,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resultsContainer = resultsContainer;
    this.searchContainer = searchContainer;
    this.locationSearch = locationSearch;
    this.loadingBar = loadingBar;
    this.resultsList = resultsList;
    this.divider = divider;
    this.emptyMessage = emptyMessage;
    this.statusText = statusText;
  }

  public abstract void setSearchText(String searchText);
}
