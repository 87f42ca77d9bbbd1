/*
 * Abstract binding for a list screen that holds back and close buttons, a divider, a filter bar
 * with a spinner, two RecyclerViews and four text views as public final fields. The constructor
 * assigns each field from the matching argument and passes the local field count to
 * ViewDataBinding. It has no variables, setters or binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBinding5 extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout filterBar;

  @NonNull
  public final Spinner filterSpinner;

  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView footerText;

  /**
   * The parameter order differs from the field order: emptyText comes after titleText here, so
   * subclasses must pass the views in this signature's order.
   */
  protected ListScreenBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton, AppCompatImageButton closeButton, View divider, LinearLayout filterBar,
      Spinner filterSpinner, RecyclerView primaryList, RecyclerView secondaryList,
      TextView subtitleText, TextView titleText, TextView emptyText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.divider = divider;
    this.filterBar = filterBar;
    this.filterSpinner = filterSpinner;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.emptyText = emptyText;
    this.footerText = footerText;
  }
}
