/*
 * Holds final references to the views of a dialog layout: a primary button, header and body
 * layouts, an icon image, a scroll view and four text views. A subclass supplies them once through
 * the protected constructor, which passes the binding component, root and local field count to
 * ViewDataBinding before storing each view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBinding extends ViewDataBinding {
  public final Button primaryButton;

  public final LinearLayout headerLayout;

  public final AppCompatImageView iconImage;

  public final LinearLayout bodyLayout;

  public final NestedScrollView scrollView;

  public final TextView titleText;

  public final TextView detailText;

  public final TextView noteText;

  public final TextView footerText;

  /**
   * Four parameters share the TextView type and two the LinearLayout type, so a wrong argument
   * order still compiles but binds the wrong fields.
   */
  protected DialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, LinearLayout headerLayout, AppCompatImageView iconImage,
      LinearLayout bodyLayout, NestedScrollView scrollView, TextView titleText, TextView detailText,
      TextView noteText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.headerLayout = headerLayout;
    this.iconImage = iconImage;
    this.bodyLayout = bodyLayout;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.detailText = detailText;
    this.noteText = noteText;
    this.footerText = footerText;
  }
}
