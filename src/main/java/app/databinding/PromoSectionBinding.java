/*
 * Abstract binding for a promo section with a title, a custom-font subtitle, an image, a guideline
 * and a card inside a constraint layout, bound to a CardModel through setPromo. Concrete
 * subclasses fill the views and implement setPromo. The static inflate methods build the binding
 * from the item_promo_section layout, using either the default binding component or one passed in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevo.util.ui.MerriWeatherFontTextView;

import uk.co.patient.rennevo.R;

import app.banners.CardModel;

public abstract class PromoSectionBinding extends ViewDataBinding {
  public final TextView titleView;

  public final ConstraintLayout rootLayout;

  public final CardView cardView;

  public final AppCompatImageView imageView;

  public final Guideline guideline;

  public final MerriWeatherFontTextView subtitleView;

  protected PromoSectionBinding(Object bindingComponent, View root, int localFieldCount,
      TextView titleView, ConstraintLayout rootLayout, CardView cardView,
      AppCompatImageView imageView, Guideline guideline, MerriWeatherFontTextView subtitleView) {
    super(bindingComponent, root, localFieldCount);
    this.titleView = titleView;
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.imageView = imageView;
    this.guideline = guideline;
    this.subtitleView = subtitleView;
  }

  /**
   * Holds the card model for subclasses to read when binding; as a field it starts null.
   */
  protected CardModel promo;

  public abstract void setPromo(CardModel promo);

  public static PromoSectionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one has been set.
    return inflateWithBindingComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * Called from the inflate methods in the binding class
   */
  @Deprecated
  public static PromoSectionBinding inflateWithBindingComponent(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // inflateInternal inflates the layout and returns its binding. The cast requires that layout's
    // binding class to extend this one, or a ClassCastException is thrown.
    return (PromoSectionBinding)inflateInternal(inflater, R.layout.item_promo_section, root, attachToRoot, bindingComponent);
  }
}
