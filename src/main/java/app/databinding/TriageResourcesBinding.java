/*
 * Abstract binding for a screen with a title, a subtitle, a progress bar, a divider and a content
 * layout, plus three nested bindings for included sections. A concrete subclass fills all the
 * fields. The static inflate methods build it from the fragment_triage_resources layout, using
 * either the default or a given binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public abstract class TriageResourcesBinding extends ViewDataBinding {
  /**
   * This field and the other two section fields are bindings in their own right rather than views,
   * so their child views are reached through them.
   */
  public final ResourcesEmptyBinding firstSection;

  public final ResourceFooterBinding secondSection;

  public final ProgressBar progressBar;

  public final RecyclerListBinding thirdSection;

  public final LinearLayout contentLayout;

  public final View divider;

  public final TextView titleText;

  public final TextView subtitleText;

  protected TriageResourcesBinding(Object bindingComponent, View root, int localFieldCount,
      ResourcesEmptyBinding firstSection, ResourceFooterBinding secondSection,
      ProgressBar progressBar, RecyclerListBinding thirdSection, LinearLayout contentLayout,
      View divider, TextView titleText, TextView subtitleText) {
    super(bindingComponent, root, localFieldCount);
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.progressBar = progressBar;
    this.thirdSection = thirdSection;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public static TriageResourcesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which is null when none has been set.
    return inflateWithBindingComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * Called from the inflate methods in the binding class
   */
  @Deprecated
  public static TriageResourcesBinding inflateWithBindingComponent(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // The result of inflateInternal is cast to this class, so the layout's binding must be a
    // subclass of it. attachToRoot decides whether the inflated view is added to root.
    return (TriageResourcesBinding)inflateInternal(inflater, R.layout.fragment_triage_resources, root, attachToRoot, bindingComponent);
  }
}
