/*
 * Binds the mode button layout by id lookup rather than through data binding. inflate() builds the
 * view tree, and bind() looks up the icon and the title under the root. If an id is not found,
 * bind() throws with the resource name of that id. The root LinearLayout is exposed both through
 * getRoot() and as containerView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsalin.sdk.R;

public final class AppointmentModeButtonBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout rootView;

  public final ImageView iconView;

  public final LinearLayout containerView;

  public final TextView titleTextView;

  private AppointmentModeButtonBinding(LinearLayout rootView,
      ImageView iconView, LinearLayout containerView,
      TextView titleTextView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.containerView = containerView;
    this.titleTextView = titleTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppointmentModeButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot set to false and only added to the parent
    // afterwards. That way bind() always receives the inflated layout itself rather than the
    // parent.
    View root = inflater.inflate(uk.co.patient.rennevo.R.layout.layout_appointment_mode_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppointmentModeButtonBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id that
    // failed, so the exception message names the missing view.
    missingId: {
      id = R.id.icon;
      ImageView iconView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // containerView is the root itself, cast rather than looked up, so a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout containerView = (LinearLayout) rootView;

      id = uk.co.patient.rennevo.R.id.titleText;
      TextView titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new AppointmentModeButtonBinding((LinearLayout) rootView, iconView, containerView,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
