/*
 * Abstract data binding for a list screen with no bindable variables: it holds a loading bar, an
 * empty-state container and its text, and two RecyclerViews. The constructor initializes
 * ViewDataBinding with the component, root and observed field count, then stores each view, so a
 * concrete subclass only has to supply them in this order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding8 extends ViewDataBinding {
  public final ProgressBar loadingBar;

  public final LinearLayout emptyContainer;

  public final RecyclerView primaryList;

  public final RecyclerView secondaryList;

  public final TextView emptyText;

  protected RecyclerListBinding8(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loadingBar, LinearLayout emptyContainer, RecyclerView primaryList,
      RecyclerView secondaryList, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingBar = loadingBar;
    this.emptyContainer = emptyContainer;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
    this.emptyText = emptyText;
  }
}
