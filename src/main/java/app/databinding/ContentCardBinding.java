/*
 * Abstract binding that exposes every view of a content card layout, plus title and contentModel
 * variables. The views are cards, icons, separators, grouped linear layouts, a nested scroll view,
 * a progress bar and styled text views. A concrete subclass passes all views to the protected
 * constructor in a fixed parameter order and implements setTitle and setContentModel. The getters
 * only return the protected fields those setters can fill.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.rennevo.util.ui.MerriWeatherFontTextView;

import messages.model.Pharmacy;

public abstract class ContentCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CardView primaryCard;

  @NonNull
  public final CardView secondaryCard;

  @NonNull
  public final AppCompatImageView leadingIcon;

  @NonNull
  public final AppCompatImageView trailingIcon;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final View topSeparator;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final LinearLayout noteLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout linksLayout;

  /**
   * Typed as SecondaryDetailsViewModel rather than as a plain view; it is stored like the others,
   * and nothing here calls into it.
   */
  @NonNull
  public final SecondaryDetailsViewModel sectionList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final CardView tertiaryCard;

  @NonNull
  public final CardView quaternaryCard;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final MerriWeatherFontTextView headlineText;

  @NonNull
  public final MerriWeatherFontTextView bodyText;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatTextView footnoteLabel;

  /**
   * Null until a subclass's setTitle stores a value here; getTitle reads it without any lock.
   */
  @Nullable
  protected String mTitle;

  /**
   * Holds the Pharmacy model that a subclass's setContentModel can store; getContentModel returns
   * it as it is, null included.
   */
  @Nullable
  protected Pharmacy mContentModel;

  protected ContentCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, CardView primaryCard, CardView secondaryCard,
      AppCompatImageView leadingIcon, AppCompatImageView trailingIcon, LinearLayout summaryLayout,
      View topSeparator, View bottomSeparator, LinearLayout infoLayout, LinearLayout detailLayout,
      LinearLayout noteLayout, LinearLayout actionLayout, LinearLayout extraLayout,
      LinearLayout buttonLayout, LinearLayout linksLayout, SecondaryDetailsViewModel sectionList,
      NestedScrollView scrollView, ProgressBar loadingBar, CardView tertiaryCard,
      CardView quaternaryCard, View footerDivider, MerriWeatherFontTextView headlineText,
      MerriWeatherFontTextView bodyText, AppCompatTextView labelOne, AppCompatTextView labelTwo,
      AppCompatTextView footnoteLabel) {
    // The base class receives the component, root and observed-field count before any view field
    // is assigned. Every field is final, so this constructor is the only place they are set.
    super(_bindingComponent, _root, _localFieldCount);
    // Arguments are matched by position. Swapping two of the same type, such as the four CardView
    // parameters or the many LinearLayouts, still compiles but wires the wrong view to a field.
    this.rootLayout = rootLayout;
    this.primaryCard = primaryCard;
    this.secondaryCard = secondaryCard;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.summaryLayout = summaryLayout;
    this.topSeparator = topSeparator;
    this.bottomSeparator = bottomSeparator;
    this.infoLayout = infoLayout;
    this.detailLayout = detailLayout;
    this.noteLayout = noteLayout;
    this.actionLayout = actionLayout;
    this.extraLayout = extraLayout;
    this.buttonLayout = buttonLayout;
    this.linksLayout = linksLayout;
    this.sectionList = sectionList;
    this.scrollView = scrollView;
    this.loadingBar = loadingBar;
    this.tertiaryCard = tertiaryCard;
    this.quaternaryCard = quaternaryCard;
    this.footerDivider = footerDivider;
    this.headlineText = headlineText;
    this.bodyText = bodyText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.footnoteLabel = footnoteLabel;
  }

  /**
   * Declared abstract so the concrete binding decides how a title change marks its views for
   * rebinding.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Nullable
  public Pharmacy getContentModel() {
    return mContentModel;
  }

  /**
   * Left to the concrete binding, in the same way as setTitle.
   */
  public abstract void setContentModel(@Nullable Pharmacy contentModel);
}
