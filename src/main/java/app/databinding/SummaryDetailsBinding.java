/*
 * Declares the views of a summary screen for a medication item, and one data variable of that item
 * type, set through setViewModel. The layout is built from two cards, six LinearLayout sections,
 * labelled detail text views and a RecyclerView. A save button and a progress indicator sit with
 * them. Views come in through the constructor and are stored once in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import lorberix.MedicationItem;

public abstract class SummaryDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView detailTwo;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final LinearLayout sectionSix;

  @NonNull
  public final TextView detailFive;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView detailOne;

  @NonNull
  public final LinearLayout sectionFour;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView bodyText;

  /**
   * Protected with no getter, so only subclasses read it.
   */
  protected MedicationItem viewModel;

  /**
   * sectionOne to sectionSix are all LinearLayout and are told apart only by their place in the
   * constructor's argument list.
   */
  @NonNull
  public final LinearLayout sectionOne;

  @NonNull
  public final TextView detailSeven;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final LinearLayout sectionTwo;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final TextView detailSix;

  @NonNull
  public final LinearLayout sectionThree;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final TextView detailThree;

  @NonNull
  public final TextView detailFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final View topDivider;

  /**
   * detailOne to detailEight and labelOne to labelFive are all TextView, alongside titleText,
   * bodyText and subtitleText.
   */
  @NonNull
  public final TextView detailEight;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final LinearLayout sectionFive;

  /**
   * Both cards are CardView, so passing them in each other's place compiles without error.
   */
  @NonNull
  public final CardView firstCard;

  /**
   * Subclasses must pass views in exactly this parameter order, which is not the field order
   * above. The section, detail and label arguments come in numbered runs, e.g. sectionOne to
   * sectionSix, then detailOne to detailEight. Moving one argument inside a run compiles but binds
   * the wrong view. contentLayout and footerLayout are both ConstraintLayout, so they carry the
   * same risk.
   */
  protected SummaryDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomDivider, ConstraintLayout contentLayout, Button saveButton,
      LinearLayout buttonRow, LinearLayout sectionOne, LinearLayout sectionTwo,
      LinearLayout sectionThree, LinearLayout sectionFour, LinearLayout sectionFive,
      LinearLayout sectionSix, TextView detailOne, TextView detailTwo, TextView detailThree,
      TextView detailFour, TextView detailFive, TextView detailSix, TextView detailSeven,
      TextView detailEight, CardView firstCard, CardView secondCard,
      ProgressBar loadingIndicator, ConstraintLayout footerLayout, LinearLayout actionsLayout,
      RecyclerView itemsList, NestedScrollView scrollContainer, View topDivider,
      TextView titleText, TextView labelOne, TextView labelTwo, TextView labelThree,
      TextView labelFour, TextView labelFive, TextView bodyText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.contentLayout = contentLayout;
    this.saveButton = saveButton;
    this.buttonRow = buttonRow;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.sectionFour = sectionFour;
    this.sectionFive = sectionFive;
    this.sectionSix = sectionSix;
    this.detailOne = detailOne;
    this.detailTwo = detailTwo;
    this.detailThree = detailThree;
    this.detailFour = detailFour;
    this.detailFive = detailFive;
    this.detailSix = detailSix;
    this.detailSeven = detailSeven;
    this.detailEight = detailEight;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.loadingIndicator = loadingIndicator;
    this.footerLayout = footerLayout;
    this.actionsLayout = actionsLayout;
    this.itemsList = itemsList;
    this.scrollContainer = scrollContainer;
    this.topDivider = topDivider;
    this.titleText = titleText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.bodyText = bodyText;
    this.subtitleText = subtitleText;
  }

  /**
   * Subclasses implement this to store the item and schedule the view update.
   */
  public abstract void setViewModel(@Nullable MedicationItem viewModel);
}
