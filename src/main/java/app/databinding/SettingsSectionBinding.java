/*
 * Abstract data-binding base for a settings section layout. It keeps final references to header
 * and footer layouts, seven CheckedTextViews, a list with a progress bar, a scroll area and
 * seventeen numbered labels, all assigned once by the constructor in parameter order. Nine
 * protected Boolean fields hold the layout's variables. Their setters are abstract, so a concrete
 * subclass decides how each value reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SettingsSectionBinding extends ViewDataBinding {
  public final LinearLayout headerLayout;

  public final LinearLayout bodyLayout;

  public final View headerDivider;

  public final Button saveButton;

  public final LinearLayout footerLayout;

  public final CheckedTextView headerCheck;

  public final CheckedTextView footerCheck;

  public final CheckedTextView dividerCheck;

  public final CheckedTextView emptyCheck;

  public final CheckedTextView progressCheck;

  public final CheckedTextView errorCheck;

  public final CheckedTextView hintCheck;

  public final LinearLayout headerContainer;

  public final LinearLayout footerContainer;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView iconImage;

  public final ConstraintLayout rootLayout;

  public final ProgressBar loadingBar;

  public final View separatorView;

  public final RecyclerView itemList;

  public final ConstraintLayout contentLayout;

  public final LinearLayout scrollContainer;

  public final NestedScrollView scrollView;

  public final TextView summaryText;

  public final View bottomDivider;

  /**
   * label1Text to label17Text are separate fields in numbered order; the constructor takes them as
   * its last seventeen parameters, so a caller must pass them in that order.
   */
  public final TextView label1Text;

  public final TextView label2Text;

  public final TextView label3Text;

  public final TextView label4Text;

  public final TextView label5Text;

  public final TextView label6Text;

  public final TextView label7Text;

  public final TextView label8Text;

  public final TextView label9Text;

  public final TextView label10Text;

  public final TextView label11Text;

  public final TextView label12Text;

  public final TextView label13Text;

  public final TextView label14Text;

  public final TextView label15Text;

  public final TextView label16Text;

  public final TextView label17Text;

  /**
   * These variables are boxed Boolean, so each can also hold null besides true and false; code
   * reading them must handle null before unboxing, since unboxing null throws
   * NullPointerException.
   */
  protected Boolean showSaveButton;

  protected Boolean showHeader;

  protected Boolean showFooter;

  protected Boolean showDivider;

  protected Boolean showEmptyState;

  protected Boolean showProgress;

  protected Boolean showError;

  protected Boolean showCancel;

  protected Boolean showHint;

  /**
   * Takes 43 views after the three ViewDataBinding arguments and assigns each to the field of the
   * same name. Because many parameters share a type, swapping two of the same type in a call still
   * compiles but stores the wrong views.
   */
  protected SettingsSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, LinearLayout bodyLayout, View headerDivider, Button saveButton,
      LinearLayout footerLayout, CheckedTextView headerCheck, CheckedTextView footerCheck,
      CheckedTextView dividerCheck, CheckedTextView emptyCheck, CheckedTextView progressCheck,
      CheckedTextView errorCheck, CheckedTextView hintCheck, LinearLayout headerContainer,
      LinearLayout footerContainer, TextView titleText, TextView subtitleText, ImageView iconImage,
      ConstraintLayout rootLayout, ProgressBar loadingBar, View separatorView,
      RecyclerView itemList, ConstraintLayout contentLayout, LinearLayout scrollContainer,
      NestedScrollView scrollView, TextView summaryText, View bottomDivider, TextView label1Text,
      TextView label2Text, TextView label3Text, TextView label4Text, TextView label5Text,
      TextView label6Text, TextView label7Text, TextView label8Text, TextView label9Text,
      TextView label10Text, TextView label11Text, TextView label12Text, TextView label13Text,
      TextView label14Text, TextView label15Text, TextView label16Text, TextView label17Text) {
    // ViewDataBinding's constructor runs before any view field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.headerDivider = headerDivider;
    this.saveButton = saveButton;
    this.footerLayout = footerLayout;
    this.headerCheck = headerCheck;
    this.footerCheck = footerCheck;
    this.dividerCheck = dividerCheck;
    this.emptyCheck = emptyCheck;
    this.progressCheck = progressCheck;
    this.errorCheck = errorCheck;
    this.hintCheck = hintCheck;
    this.headerContainer = headerContainer;
    this.footerContainer = footerContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.rootLayout = rootLayout;
    this.loadingBar = loadingBar;
    this.separatorView = separatorView;
    this.itemList = itemList;
    this.contentLayout = contentLayout;
    this.scrollContainer = scrollContainer;
    this.scrollView = scrollView;
    this.summaryText = summaryText;
    this.bottomDivider = bottomDivider;
    this.label1Text = label1Text;
    this.label2Text = label2Text;
    this.label3Text = label3Text;
    this.label4Text = label4Text;
    this.label5Text = label5Text;
    this.label6Text = label6Text;
    this.label7Text = label7Text;
    this.label8Text = label8Text;
    this.label9Text = label9Text;
    this.label10Text = label10Text;
    this.label11Text = label11Text;
    this.label12Text = label12Text;
    this.label13Text = label13Text;
    this.label14Text = label14Text;
    this.label15Text = label15Text;
    this.label16Text = label16Text;
    this.label17Text = label17Text;
  }

  /**
   * Setters for the nine Boolean variables; each is abstract, so a concrete subclass decides how a
   * new value is stored and applied to the views.
   */
  public abstract void setShowSaveButton(Boolean showSaveButton);

  public abstract void setShowHeader(Boolean showHeader);

  public abstract void setShowFooter(Boolean showFooter);

  public abstract void setShowDivider(Boolean showDivider);

  public abstract void setShowEmptyState(Boolean showEmptyState);

  public abstract void setShowProgress(Boolean showProgress);

  public abstract void setShowError(Boolean showError);

  public abstract void setShowCancel(Boolean showCancel);

  public abstract void setShowHint(Boolean showHint);
}
