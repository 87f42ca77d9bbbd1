package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar secondaryProgressBar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final CardBinding2 includedLayout;

  @NonNull
  public final TextView detailText;

  protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomDivider, View topDivider, CardBinding2 includedLayout, CardView cardContainer,
      ProgressBar loadingIndicator, ProgressBar secondaryProgressBar, RecyclerView recyclerView,
      LinearLayout footerLayout, NestedScrollView scrollView, LinearLayout buttonLayout,
      FrameLayout overlayContainer, TextView footerText, TextView actionText, TextView titleText,
      TextView subtitleText, LinearLayout headerLayout, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.topDivider = topDivider;
    this.includedLayout = includedLayout;
    this.cardContainer = cardContainer;
    this.loadingIndicator = loadingIndicator;
    this.secondaryProgressBar = secondaryProgressBar;
    this.recyclerView = recyclerView;
    this.footerLayout = footerLayout;
    this.scrollView = scrollView;
    this.buttonLayout = buttonLayout;
    this.overlayContainer = overlayContainer;
    this.footerText = footerText;
    this.actionText = actionText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerLayout = headerLayout;
    this.detailText = detailText;
  }
}
