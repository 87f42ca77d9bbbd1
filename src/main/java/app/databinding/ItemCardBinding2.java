/*
 * Holds references to an item card's two LinearLayouts, its CardView, and its title and subtitle
 * text views, plus the protected item field for the bound Appointment. The constructor stores each
 * view after passing the binding component, root and local field count to ViewDataBinding. No
 * setter for item is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.booking3.Appointment;

public abstract class ItemCardBinding2 extends ViewDataBinding {
  public final LinearLayout container;

  public final LinearLayout contentContainer;

  public final CardView cardView;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * item is the app.booking3 Appointment. That is a different type from the com.rennevo
   * Appointment held by AppointmentCardBinding.
   */
  protected Appointment item;

  protected ItemCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, LinearLayout contentContainer, CardView cardView, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.contentContainer = contentContainer;
    this.cardView = cardView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
