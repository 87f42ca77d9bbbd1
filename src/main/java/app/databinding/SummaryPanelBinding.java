/*
 * Holds twenty-four parts of a summary panel layout as public final fields: buttons, dividers,
 * images, a nested toolbar binding, layouts, a loading bar, a scroll view and many text views. It
 * also declares six variables, a SearchFilter item and five Boolean flags. Every variable has an
 * abstract setter and no getter, so a subclass decides how each value reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.config.SearchFilter;
import com.rennevo.util.ui.LatoBlackTextView;

public abstract class SummaryPanelBinding extends ViewDataBinding {
  public final Button firstButton;

  public final Button secondButton;

  public final Button thirdButton;

  public final View divider;

  public final View topDivider;

  public final AppCompatImageView chevronIcon;

  public final ImageView avatarImage;

  /**
   * A nested layout's binding rather than a view; that layout's own views are reached through it.
   */
  public final TextFieldsBinding toolbar;

  public final LinearLayout detailsLayout;

  public final TextView titleText;

  public final LinearLayout notesLayout;

  public final ProgressBar loadingBar;

  public final NestedScrollView scrollView;

  public final TextView dateText;

  public final TextView timeText;

  public final TextView statusText;

  public final TextView summaryText;

  /**
   * Typed to the app's LatoBlackTextView, unlike the other text fields, which are plain TextViews.
   */
  public final LatoBlackTextView headingText;

  public final TextView valueText;

  public final TextView amountText;

  public final TextView noteText;

  public final TextView detailText;

  public final LinearLayout headerLayout;

  public final LinearLayout footerLayout;

  /**
   * Protected and without getters, these six values are readable only from this package or a
   * subclass.
   */
  protected SearchFilter mItem;

  /**
   * Boxed, so each flag is null until assigned; code that unboxes one must handle that case.
   */
  protected Boolean mShowDetails;

  protected Boolean mShowNotes;

  protected Boolean mShowAlerts;

  protected Boolean mShowHistory;

  protected Boolean mShowActions;

  /**
   * The twenty-four arguments are stored unchanged; many share a type, so a call must keep this
   * exact order or views are wired to the wrong fields without a compile error.
   */
  protected SummaryPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, Button thirdButton, View divider, View topDivider,
      AppCompatImageView chevronIcon, ImageView avatarImage, TextFieldsBinding toolbar,
      LinearLayout detailsLayout, TextView titleText, LinearLayout notesLayout,
      ProgressBar loadingBar, NestedScrollView scrollView, TextView dateText, TextView timeText,
      TextView statusText, TextView summaryText, LatoBlackTextView headingText, TextView valueText,
      TextView amountText, TextView noteText, TextView detailText, LinearLayout headerLayout,
      LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.divider = divider;
    this.topDivider = topDivider;
    this.chevronIcon = chevronIcon;
    this.avatarImage = avatarImage;
    this.toolbar = toolbar;
    this.detailsLayout = detailsLayout;
    this.titleText = titleText;
    this.notesLayout = notesLayout;
    this.loadingBar = loadingBar;
    this.scrollView = scrollView;
    this.dateText = dateText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.summaryText = summaryText;
    this.headingText = headingText;
    this.valueText = valueText;
    this.amountText = amountText;
    this.noteText = noteText;
    this.detailText = detailText;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
  }

  public abstract void setItem(SearchFilter item);

  public abstract void setShowDetails(Boolean showDetails);

  public abstract void setShowNotes(Boolean showNotes);

  public abstract void setShowAlerts(Boolean showAlerts);

  public abstract void setShowHistory(Boolean showHistory);

  public abstract void setShowActions(Boolean showActions);
}
