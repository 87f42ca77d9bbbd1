/*
 * Declares the views of a login prompt layout, including a nested binding for an included header.
 * It also declares three boxed Boolean flags that subclasses set through the abstract setters. The
 * static inflate methods create the layout fragment_nhs_login_prompt and return its binding. The
 * two-argument form delegates to the component form with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public abstract class NhsLoginPromptBinding extends ViewDataBinding {
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Boxed, so null is a distinct state from false.
   */
  @Nullable
  protected Boolean showSubmit;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView footerText;

  @Nullable
  protected Boolean showSkip;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView errorText;

  /**
   * A binding of its own for the included layout, not a single view; its children are reached
   * through it.
   */
  @NonNull
  public final DetailsPanelBinding headerInclude;

  @Nullable
  protected Boolean showSpinner;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView hintText;

  /**
   * Of the eighteen view arguments, eleven are TextView, so their order must match the parameter
   * list exactly; a swap compiles and wires the wrong text.
   */
  protected NhsLoginPromptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button continueButton, LinearLayout buttonContainer, View dividerBottom, View dividerTop,
      LinearLayout contentLayout, DetailsPanelBinding headerInclude, RelativeLayout mainLayout,
      NestedScrollView scrollView, TextView titleText, TextView description, TextView linkText,
      TextView noteText, TextView errorText, TextView labelText, TextView hintText,
      TextView detailText, TextView subtitleText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.buttonContainer = buttonContainer;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.contentLayout = contentLayout;
    this.headerInclude = headerInclude;
    this.mainLayout = mainLayout;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.description = description;
    this.linkText = linkText;
    this.noteText = noteText;
    this.errorText = errorText;
    this.labelText = labelText;
    this.hintText = hintText;
    this.detailText = detailText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  /**
   * Abstract: each subclass decides how a new value reaches the views.
   */
  public abstract void setShowSubmit(@Nullable Boolean showSubmit);

  public abstract void setShowSkip(@Nullable Boolean showSkip);

  public abstract void setShowSpinner(@Nullable Boolean showSpinner);

  @NonNull
  public static NhsLoginPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil, so callers need not supply
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NhsLoginPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout into root, attaching only when attachToRoot is
    // true, and returns the binding cast to this type.
    return ViewDataBinding.<NhsLoginPromptBinding>inflateInternal(inflater,
        R.layout.fragment_nhs_login_prompt, root, attachToRoot, component);
  }
}
