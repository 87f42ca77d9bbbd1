/*
 * Holds six views of a list screen: a divider, a progress indicator, a RecyclerView and three text
 * views. It declares no data variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListWithLoadingBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ProgressBar loadingIndicator;

  /**
   * Three TextView parameters sit side by side, so passing emptyText, footerText and headerText
   * out of this order compiles but puts each in the wrong field.
   */
  protected ListWithLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ProgressBar loadingIndicator, RecyclerView itemsList, TextView emptyText,
      TextView footerText, TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.loadingIndicator = loadingIndicator;
    this.itemsList = itemsList;
    this.emptyText = emptyText;
    this.footerText = footerText;
    this.headerText = headerText;
  }
}
