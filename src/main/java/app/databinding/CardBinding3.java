/*
 * Holds final references to a CardView and its TextView label for a concrete binding subclass,
 * passing the component, root and local field count to ViewDataBinding before storing them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardBinding3 extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView label;

  protected CardBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.label = label;
  }
}
