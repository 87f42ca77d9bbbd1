/*
 * Abstract binding holder for a list screen: an outer container, a scroll container, a records
 * RecyclerView, an empty-state container and an included header. The constructor forwards the
 * first three arguments to ViewDataBinding and stores the rest. The userName layout variable is
 * held in a protected bindable field, with no setter declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout emptyStateContainer;

  /**
   * This is the included layout's own binding object, not a view, so the header's views are
   * reached through its fields.
   */
  @NonNull
  public final CardBinding2 includedHeader;

  @NonNull
  public final RecyclerView recordsList;

  @NonNull
  public final NestedScrollView scrollContainer;

  @Bindable
  protected String userName;

  protected ListScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, RelativeLayout emptyStateContainer, CardBinding2 includedHeader0,
      RecyclerView recordsList, NestedScrollView scrollContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.emptyStateContainer = emptyStateContainer;
    this.includedHeader = includedHeader0;
    this.recordsList = recordsList;
    this.scrollContainer = scrollContainer;
  }
}
