/*
 * Abstract binding whose only view reference is the PromoCardView, stored once in the constructor
 * before the rest is passed on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.rennevo.promo.view.PromoCardView;

public abstract class PromoCardBinding extends ViewDataBinding {
  public final PromoCardView promoCard;

  protected PromoCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PromoCardView promoCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.promoCard = promoCard;
  }
}
