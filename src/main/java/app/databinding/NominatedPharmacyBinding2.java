/*
 * Abstract binding for a nominated pharmacy card. It holds the action button, pharmacy view,
 * loader, message text, container, card and a NoValueSectionModel reference, all fixed at
 * construction.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.rennevo.base.view.NominatedPharmacyView;

public abstract class NominatedPharmacyBinding2 extends ViewDataBinding {
  public final Button actionButton;

  /**
   * Final like the view references, so the subclass constructor sets it once and it is never
   * replaced.
   */
  public final NoValueSectionModel model;

  public final LinearLayout container;

  public final CardView card;

  public final NominatedPharmacyView pharmacyView;

  public final ProgressBar loader;

  public final TextView messageText;

  protected NominatedPharmacyBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, NoValueSectionModel model, LinearLayout container, CardView card,
      NominatedPharmacyView pharmacyView, ProgressBar loader, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.model = model;
    this.container = container;
    this.card = card;
    this.pharmacyView = pharmacyView;
    this.loader = loader;
    this.messageText = messageText;
  }
}
