/*
 * Abstract data-binding base for a list screen with a progress bar, a RecyclerView inside a
 * NestedScrollView, and an empty-state text. Besides plain views it holds two nested bindings, a
 * SearchBarBinding header and a ContainerBinding2 footer, through which callers reach the views of
 * those included layouts. All references are public final and set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListProgressBinding2 extends ViewDataBinding {
  public final SearchBarBinding listHeader;

  public final ContainerBinding2 listFooter;

  public final ProgressBar loadingBar;

  public final RecyclerView itemList;

  public final NestedScrollView scrollView;

  public final TextView emptyText;

  protected ListProgressBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      SearchBarBinding listHeader, ContainerBinding2 listFooter, ProgressBar loadingBar,
      RecyclerView itemList, NestedScrollView scrollView, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listHeader = listHeader;
    this.listFooter = listFooter;
    this.loadingBar = loadingBar;
    this.itemList = itemList;
    this.scrollView = scrollView;
    this.emptyText = emptyText;
  }
}
