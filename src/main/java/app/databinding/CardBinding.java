/*
 * Abstract data-binding base for a card layout. It keeps final references to two linear layouts, a
 * card view and a label, each set once by the constructor. It also declares a protected Provider2
 * variable that subclasses read when binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.booking3.Provider2;

public abstract class CardBinding extends ViewDataBinding {
  public final LinearLayout leftLayout;

  public final LinearLayout rightLayout;

  public final CardView cardView;

  public final TextView labelText;

  protected Provider2 medicationDetails;

  protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout leftLayout, LinearLayout rightLayout, CardView cardView, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.cardView = cardView;
    this.labelText = labelText;
  }
}
