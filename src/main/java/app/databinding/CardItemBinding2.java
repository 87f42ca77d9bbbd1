/*
 * Holds the views of a card layout, including two nested binding objects: appointmentCard, which
 * is an AppointmentCardBinding, and contentBinding. The constructor passes the binding component,
 * root and local field count to ViewDataBinding and then only stores what it receives. This class
 * declares no variables and no setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding2 extends ViewDataBinding {
  public final CardView cardView;

  public final ProgressBar progressBar;

  public final ImageView iconView;

  /**
   * The appointment card's own views and its setAppointment and setSubtitle methods are reached
   * through this nested binding.
   */
  public final AppointmentCardBinding appointmentCard;

  public final ButtonImageTextBinding contentBinding;

  public final LinearLayout container;

  public final TextView statusText;

  protected CardItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ProgressBar progressBar, ImageView iconView,
      AppointmentCardBinding appointmentCard, ButtonImageTextBinding contentBinding,
      LinearLayout container, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.progressBar = progressBar;
    this.iconView = iconView;
    this.appointmentCard = appointmentCard;
    this.contentBinding = contentBinding;
    this.container = container;
    this.statusText = statusText;
  }
}
