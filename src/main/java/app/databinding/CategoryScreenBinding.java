/*
 * Abstract holder that exposes a category screen's buttons, list, progress bar, texts, separators
 * and container as public final fields. A subclass fills them once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class CategoryScreenBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  /**
   * Unlike the other fields, picker holds a CardBinding2 binding object rather than a view.
   */
  @NonNull
  public final app.databinding.CardBinding2 picker;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView categoryList;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final View separatorTop;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View separatorBottom;

  @NonNull
  public final LinearLayout containerLayout;

  /**
   * A subclass must pass the nine views and the binding in this parameter order; the constructor
   * only stores them after the base binding is built.
   */
  protected CategoryScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, Button secondaryButton, app.databinding.CardBinding2 picker,
      ProgressBar progressBar, androidx.recyclerview.widget.RecyclerView categoryList,
      TextView emptyMessage, View separatorTop, TextView titleText, View separatorBottom,
      LinearLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.picker = picker;
    this.progressBar = progressBar;
    this.categoryList = categoryList;
    this.emptyMessage = emptyMessage;
    this.separatorTop = separatorTop;
    this.titleText = titleText;
    this.separatorBottom = separatorBottom;
    this.containerLayout = containerLayout;
  }
}
