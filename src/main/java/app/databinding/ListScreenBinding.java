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

  /** The same view as cardContainer, under the name its screen uses. */
  public final CardView vaccinationStatusContainer;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout footerLayout;

  /** The same view as footerLayout, under the name its screen uses. */
  public final LinearLayout listContainer;

  @NonNull
  public final LinearLayout buttonLayout;

  /** The same view as buttonLayout, under the name its screen uses. */
  public final LinearLayout emptyView;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final FrameLayout overlayContainer;

  /** The same view as overlayContainer, under the name its screen uses. */
  public final FrameLayout vaccinationsSection;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final RecyclerView recyclerView;

  /** The same view as recyclerView, under the name its screen uses. */
  public final RecyclerView problemsList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar secondaryProgressBar;

  /** The same view as secondaryProgressBar, under the name its screen uses. */
  public final ProgressBar vaccinationProgress;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final CardBinding2 includedLayout;

  /** The same view as includedLayout, under the name its screen uses. */
  public final CardBinding2 notificationLayout;

  @NonNull
  public final TextView detailText;

  /** The same view as detailText, under the name its screen uses. */
  public final TextView vaccinationErrorText;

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
    this.notificationLayout = includedLayout;
    this.cardContainer = cardContainer;
    this.vaccinationStatusContainer = cardContainer;
    this.loadingIndicator = loadingIndicator;
    this.secondaryProgressBar = secondaryProgressBar;
    this.vaccinationProgress = secondaryProgressBar;
    this.recyclerView = recyclerView;
    this.problemsList = recyclerView;
    this.footerLayout = footerLayout;
    this.listContainer = footerLayout;
    this.scrollView = scrollView;
    this.buttonLayout = buttonLayout;
    this.emptyView = buttonLayout;
    this.overlayContainer = overlayContainer;
    this.vaccinationsSection = overlayContainer;
    this.footerText = footerText;
    this.actionText = actionText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerLayout = headerLayout;
    this.detailText = detailText;
    this.vaccinationErrorText = detailText;
  }
}
