/*
 * Holds the views of a screen layout and four state values for loading, empty, content and error.
 * The views include three containers, a nested header binding, two RecyclerViews, a scroll view, a
 * TouchWrapper and several text views. Subclasses implement the four abstract setters. This
 * constructor sets only the views, so the state fields start as null, or as false in the case of
 * contentState.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevo.util.ui.LatoBlackTextView;
import com.rennevo.util.ui.TouchWrapper;

public abstract class ScreenContentBinding extends ViewDataBinding {
  public final FrameLayout frameContainer;

  public final LinearLayout linearContainer;

  public final RelativeLayout relativeContainer;

  /**
   * errorState, emptyState and loadingState are boxed Booleans and can be null. contentState is a
   * primitive, so it can never be null and starts as false.
   */
  protected Boolean errorState;

  protected Boolean emptyState;

  protected boolean contentState;

  protected Boolean loadingState;

  /**
   * This is a binding object for a nested layout, not a view, and its views are reached through
   * its own fields.
   */
  public final ActionInputBinding headerBinding;

  public final TextView titleText;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final LatoBlackTextView headingText;

  public final RelativeLayout overlayLayout;

  public final RecyclerView secondaryRecyclerView;

  public final NestedScrollView scrollView;

  public final TouchWrapper touchWrapper;

  public final TextView footerText;

  public final FrameLayout footerContainer;

  protected ScreenContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, LinearLayout linearContainer, RelativeLayout relativeContainer,
      ActionInputBinding headerBinding, TextView titleText, ProgressBar progressBar,
      RecyclerView recyclerView, LatoBlackTextView headingText, RelativeLayout overlayLayout,
      RecyclerView secondaryRecyclerView, NestedScrollView scrollView, TouchWrapper touchWrapper,
      TextView footerText, FrameLayout footerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.linearContainer = linearContainer;
    this.relativeContainer = relativeContainer;
    this.headerBinding = headerBinding;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.headingText = headingText;
    this.overlayLayout = overlayLayout;
    this.secondaryRecyclerView = secondaryRecyclerView;
    this.scrollView = scrollView;
    this.touchWrapper = touchWrapper;
    this.footerText = footerText;
    this.footerContainer = footerContainer;
  }

  /**
   * setLoading takes a primitive boolean, while setEmpty, setContent and setError take Boolean.
   * Callers may therefore pass null to those three setters but not to this one.
   */
  public abstract void setLoading(boolean loading);

  public abstract void setEmpty(Boolean empty);

  public abstract void setContent(Boolean content);

  public abstract void setError(Boolean error);
}
