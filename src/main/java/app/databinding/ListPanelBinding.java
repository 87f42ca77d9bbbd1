/*
 * Abstract data-binding base for a panel with a title, an action button inside a container, a
 * progress bar, a RecyclerView and a divider. The constructor forwards the component, root and
 * local field count to ViewDataBinding, then stores the six views a concrete subclass supplies in
 * public final fields that callers use directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListPanelBinding extends ViewDataBinding {
  public final TextView titleText;

  public final Button actionButton;

  public final LinearLayout buttonContainer;

  public final ProgressBar loadingBar;

  public final RecyclerView itemList;

  public final View divider;

  protected ListPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, Button actionButton, LinearLayout buttonContainer,
      ProgressBar loadingBar, RecyclerView itemList, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.buttonContainer = buttonContainer;
    this.loadingBar = loadingBar;
    this.itemList = itemList;
    this.divider = divider;
  }
}
