/*
 * Abstract binding base that holds twenty views of a form layout as public final fields: a save
 * button, two checkboxes, three validated inputs, eight labels, a progress bar, a scroll
 * container, a popup frame, two column layouts and a divider. A subclass finds the views and
 * passes them to the single constructor, which assigns each field once, so callers reach the views
 * directly without lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.rennevo.validation.widget.ValidatedEditTextView;

public abstract class ProfileFormBinding extends ViewDataBinding {
  public final Button saveButton;

  public final AppCompatCheckBox newsletterCheckBox;

  public final AppCompatCheckBox termsCheckBox;

  public final View divider;

  public final ProgressBar progressBar;

  public final ScrollView scrollContainer;

  public final TextView labelView1;

  public final TextView labelView2;

  public final TextView labelView3;

  public final TextView labelView4;

  public final TextView labelView5;

  public final TextView labelView6;

  public final TextView labelView7;

  public final TextView labelView8;

  public final ValidatedEditTextView firstInput;

  public final ValidatedEditTextView secondInput;

  public final ValidatedEditTextView thirdInput;

  public final FrameLayout popupContainer;

  public final LinearLayout leftColumn;

  public final LinearLayout rightColumn;

  /**
   * Each argument goes to the field of the same name. Because the fields are final, a subclass
   * must supply every view here. Passing same-typed views in the wrong order, such as the eight
   * labels or the three inputs, compiles and silently swaps them.
   */
  protected ProfileFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button saveButton, AppCompatCheckBox newsletterCheckBox, AppCompatCheckBox termsCheckBox,
      View divider, ProgressBar progressBar, ScrollView scrollContainer, TextView labelView1,
      TextView labelView2, TextView labelView3, TextView labelView4, TextView labelView5,
      TextView labelView6, TextView labelView7, TextView labelView8,
      ValidatedEditTextView firstInput, ValidatedEditTextView secondInput,
      ValidatedEditTextView thirdInput, FrameLayout popupContainer, LinearLayout leftColumn,
      LinearLayout rightColumn) {
    // _localFieldCount goes to ViewDataBinding and sets how many observable fields the subclass
    // can track.
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.newsletterCheckBox = newsletterCheckBox;
    this.termsCheckBox = termsCheckBox;
    this.divider = divider;
    this.progressBar = progressBar;
    this.scrollContainer = scrollContainer;
    this.labelView1 = labelView1;
    this.labelView2 = labelView2;
    this.labelView3 = labelView3;
    this.labelView4 = labelView4;
    this.labelView5 = labelView5;
    this.labelView6 = labelView6;
    this.labelView7 = labelView7;
    this.labelView8 = labelView8;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.popupContainer = popupContainer;
    this.leftColumn = leftColumn;
    this.rightColumn = rightColumn;
  }
}
