/*
 * Gives typed access to the two required views of a help dialog layout. inflate creates the layout
 * and passes its root to bind, which looks up each required child by id. bind either returns a
 * binding holding all views, or throws naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.patient.rennevo.R;

public final class CeMarkingHelpDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dismissButton;

  @NonNull
  public final TextView ceMarkingText;

  private CeMarkingHelpDialogBinding(@NonNull LinearLayout rootView, @NonNull Button dismissButton,
      @NonNull TextView ceMarkingText) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.ceMarkingText = ceMarkingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeMarkingHelpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that root is the layout's own top view rather than the
    // parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.ce_marking_help_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeMarkingHelpDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so on a break the message below names
    // exactly the view that was absent.
    missingId: {
      id = R.id.bt_dismiss;
      Button dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.tv_ce_marking;
      TextView ceMarkingText = ViewBindings.findChildViewById(rootView, id);
      if (ceMarkingText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout here, otherwise this cast throws ClassCastException.
      return new CeMarkingHelpDialogBinding((LinearLayout) rootView, dismissButton, ceMarkingText);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_ce_marking gives a
    // message ending in its package followed by id/tv_ce_marking.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
