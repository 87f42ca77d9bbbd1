package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SummaryListBinding extends ViewDataBinding {
  public final FrameLayout containerFrame;

  /** The same view as containerFrame, under the name its screen uses. */
  public final FrameLayout chartContainer;

  public final LinearLayout contentLayout;

  /** The same view as contentLayout, under the name its screen uses. */
  public final LinearLayout resultContent;

  public final ProgressBar progressBar;

  /** The same view as progressBar, under the name its screen uses. */
  public final ProgressBar progressView;

  public final RecyclerView recyclerView;

  /** The same view as recyclerView, under the name its screen uses. */
  public final RecyclerView historyList;

  public final TextView titleText;

  public final TextView subtitleText;

  /** The same view as subtitleText, under the name its screen uses. */
  public final TextView emptyNotesView;

  /**
   * summaryText has no getter here. Subclasses assign it through setSummary and decide which view,
   * if any, shows it.
   */
  protected String summaryText;

  protected SummaryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerFrame, LinearLayout contentLayout, ProgressBar progressBar,
      RecyclerView recyclerView, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerFrame = containerFrame;
    this.chartContainer = containerFrame;
    this.contentLayout = contentLayout;
    this.resultContent = contentLayout;
    this.progressBar = progressBar;
    this.progressView = progressBar;
    this.recyclerView = recyclerView;
    this.historyList = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.emptyNotesView = subtitleText;
  }

  /**
   * Implementations receive the raw string, and this class applies no null or empty check before
   * passing it on.
   */
  public abstract void setSummary(String summary);
}
