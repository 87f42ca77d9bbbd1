/*
 * Abstract binding for a card layout that exposes two icons, the card and two text views as public
 * fields and keeps a TriageResourceModel for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.form.model.TriageResourceModel;

public abstract class ItemCardBinding extends ViewDataBinding {
  public final AppCompatImageView iconStart;

  public final AppCompatImageView iconEnd;

  public final CardView card;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Protected, so a subclass's setModel can store it.
   */
  protected TriageResourceModel model;

  protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconStart, AppCompatImageView iconEnd, CardView card, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.card = card;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Abstract, so each concrete binding decides how the model reaches these views.
   */
  public abstract void setModel(TriageResourceModel model);
}
