/*
 * Exposes the views of a card-style list layout as public final fields, so callers reach them
 * without lookups. The class declares no variables and no inflate method, and being abstract it is
 * only ever instantiated through a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CardListBinding extends ViewDataBinding {
  public final TextView titleText;

  public final LinearLayout contentLayout;

  public final ImageView iconImage;

  public final ProgressBar loadingBar;

  public final RecyclerView itemsList;

  /**
   * Holds the binding object of a nested layout rather than a view, so that layout's own views are
   * reached through its fields.
   */
  public final ButtonImageTextBinding header;

  public final LinearLayout footerLayout;

  public final CardView cardView;

  public final TextView subtitleText;

  /**
   * Each argument is stored unchanged in its field; several parameters share a type, so a call
   * with two of them swapped still compiles but wires the wrong view.
   */
  protected CardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, LinearLayout contentLayout, ImageView iconImage, ProgressBar loadingBar,
      RecyclerView itemsList, ButtonImageTextBinding header, LinearLayout footerLayout,
      CardView cardView, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.loadingBar = loadingBar;
    this.itemsList = itemsList;
    this.header = header;
    this.footerLayout = footerLayout;
    this.cardView = cardView;
    this.subtitleText = subtitleText;
  }
}
