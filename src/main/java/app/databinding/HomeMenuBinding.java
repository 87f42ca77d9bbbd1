/*
 * Abstract binding that exposes the views of a home menu layout. These are two buttons, three
 * constraint sections, four plain divider views, an icon, two side panels and a set of text views,
 * one of them a LatoBlackTextView. The subclass supplies all of them to the constructor in a fixed
 * order and implements setSelectedState, which can keep its value in mIsSelected.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rennevo.util.ui.LatoBlackTextView;

public abstract class HomeMenuBinding extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final RelativeLayout leftPanel;

  @NonNull
  public final RelativeLayout rightPanel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final LatoBlackTextView brandText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView hintText;

  protected Boolean mIsSelected;

  protected HomeMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, Button secondaryButton, ConstraintLayout headerLayout,
      ConstraintLayout bodyLayout, ConstraintLayout footerLayout, View topDivider,
      View middleDivider, View bottomDivider, View dividerLine, AppCompatImageView iconView,
      RelativeLayout leftPanel, RelativeLayout rightPanel, TextView titleText, TextView subtitleText,
      TextView captionText, LatoBlackTextView brandText, TextView infoText, TextView labelText,
      TextView hintText) {
    // The view fields are final and assigned only here, after the base constructor has received
    // the component, root and observed-field count.
    super(_bindingComponent, _root, _localFieldCount);
    // Parameters are bound by position, and the three ConstraintLayouts, the four Views and the
    // many TextViews share types. A misordered call therefore still compiles but wires the wrong
    // view to a field.
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.topDivider = topDivider;
    this.middleDivider = middleDivider;
    this.bottomDivider = bottomDivider;
    this.dividerLine = dividerLine;
    this.iconView = iconView;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.brandText = brandText;
    this.infoText = infoText;
    this.labelText = labelText;
    this.hintText = hintText;
  }

  public abstract void setSelectedState(@Nullable Boolean isSelected);
}
