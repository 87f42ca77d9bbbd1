/*
 * Abstract binding for a list layout with a RecyclerView, a progress bar, an empty-state container
 * and text, and an action button. It also declares a count variable whose setter a subclass must
 * implement.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding4 extends ViewDataBinding {
  public final Button actionButton;

  public final ProgressBar progressBar;

  public final RecyclerView listView;

  public final LinearLayout emptyContainer;

  public final TextView emptyText;

  /**
   * Protected so the subclass that implements setCount can keep the value here. It is null until
   * assigned.
   */
  protected Integer mCount;

  protected RecyclerListBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ProgressBar progressBar, RecyclerView listView,
      LinearLayout emptyContainer, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.progressBar = progressBar;
    this.listView = listView;
    this.emptyContainer = emptyContainer;
    this.emptyText = emptyText;
  }

  public abstract void setCount(Integer count);
}
