/*
 * Declares the shared shape of a practice-information layout binding: sixteen final view
 * references and two bindable values, a message string and a payment record. Concrete bindings
 * supply the views through the protected constructor and implement the two setters. Callers can
 * therefore set values through this type without knowing which concrete binding was inflated.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.contact.PaymentRecord;

public abstract class PracticeInfoBinding extends ViewDataBinding {
  public final TextView titleView;
  public final AppCompatImageView iconView;
  public final ProgressBar progressBar;
  public final TextView textOne;
  public final TextView textTwo;
  public final TextView textThree;
  public final TextView textFour;
  public final TextView textFive;
  public final TextView textSix;
  public final TextView textSeven;
  public final TextView textEight;
  public final TextView textNine;
  public final TextView textTen;
  public final TextView textEleven;
  public final TextView textTwelve;
  public final ScrollView scrollView;
  /**
   * Held for subclasses, which implement the two setters declared below.
   */
  protected String mMessage;
  protected PaymentRecord mPractice;
  protected PracticeInfoBinding(Object bindingComponent, View root, int localFieldCount,
      TextView titleView, AppCompatImageView iconView, ProgressBar progressBar, TextView textOne,
      TextView textTwo, TextView textThree, TextView textFour, TextView textFive,
      TextView textSix, TextView textSeven, TextView textEight, TextView textNine,
      TextView textTen, TextView textEleven, TextView textTwelve, ScrollView scrollView) {
    // localFieldCount passes straight to ViewDataBinding as the number of observable fields a
    // subclass tracks.
    super(bindingComponent, root, localFieldCount);
    this.titleView = titleView;
    this.iconView = iconView;
    this.progressBar = progressBar;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
    this.textEleven = textEleven;
    this.textTwelve = textTwelve;
    this.scrollView = scrollView;
  }

  /**
   * Abstract, so each concrete binding decides how the record reaches the views.
   */
  public abstract void setPractice(PaymentRecord practice);

  public abstract void setMessage(String message);
}
