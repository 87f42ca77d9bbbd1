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

  public final LinearLayout contentLayout;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  public final TextView subtitleText;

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
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Implementations receive the raw string, and this class applies no null or empty check before
   * passing it on.
   */
  public abstract void setSummary(String summary);
}
