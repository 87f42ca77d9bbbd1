/*
 * Holds typed references to the views of an appointment card and declares two bound values, an
 * Appointment and a subtitle string, which are set through abstract setters that a concrete
 * subclass implements. The constructor passes the binding component, root and local field count to
 * ViewDataBinding and then stores each view in a final public field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.rennevo.appointments.model.Appointment;
import com.rennevo.appointments.widget.DateView;
import com.rennevo.util.ui.LatoBlackTextView;

public abstract class AppointmentCardBinding extends ViewDataBinding {
  public final CardView cardView;

  public final TextView timeText;

  public final Button actionButton;

  public final TextView locationText;

  public final DateView dateView;

  public final AppCompatImageView iconView;

  public final LinearLayout detailsLayout;

  public final TextView nameText;

  public final TextView statusText;

  /**
   * titleText is declared as LatoBlackTextView rather than a plain TextView, so any code that
   * passes or casts this view must use that type.
   */
  public final LatoBlackTextView titleText;

  public final TextView typeText;

  public final TextView priorityText;

  public final TextView durationText;

  /**
   * This is the com.rennevo Appointment model, not the app.booking3 type held by
   * ItemCardBinding2.
   */
  protected Appointment appointment;

  protected String subtitle;

  /**
   * Each view argument is stored exactly as given, with no null check here. Because the fields are
   * final, these views stay fixed for the life of the binding.
   */
  protected AppointmentCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView timeText, Button actionButton, TextView locationText,
      DateView dateView, AppCompatImageView iconView, LinearLayout detailsLayout, TextView nameText,
      TextView statusText, LatoBlackTextView titleText, TextView typeText, TextView priorityText,
      TextView durationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.timeText = timeText;
    this.actionButton = actionButton;
    this.locationText = locationText;
    this.dateView = dateView;
    this.iconView = iconView;
    this.detailsLayout = detailsLayout;
    this.nameText = nameText;
    this.statusText = statusText;
    this.titleText = titleText;
    this.typeText = typeText;
    this.priorityText = priorityText;
    this.durationText = durationText;
  }

  public abstract void setAppointment(Appointment appointment);

  public abstract void setSubtitle(String subtitle);
}
