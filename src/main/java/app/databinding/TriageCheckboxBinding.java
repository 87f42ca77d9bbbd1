/*
 * View binding for a triage checkbox item: a LinearLayout root with a container and two text
 * views, one for the label and one for the error. inflate() builds the layout and passes it to
 * bind(). bind() looks up each required child by id in turn and builds the binding only when all
 * three are found; otherwise it throws a NullPointerException naming the first missing view's
 * resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.patient.rennevo.R;

public final class TriageCheckboxBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout modeContainer;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView labelText;

  private TriageCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout modeContainer, @NonNull TextView errorText, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.modeContainer = modeContainer;
    this.errorText = errorText;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TriageCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and added by hand, so bind() receives the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_triage_checkbox, parent, false);
    // With attachToParent true, a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TriageCheckboxBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break id still names the view that
    // was missing.
    missingId: {
      id = R.id.linear_check_box_container;
      LinearLayout modeContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (modeContainer == null) {
        break missingId;
      }

      id = R.id.tv_triage_checkbox_error;
      TextView errorText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.tv_triage_label;
      TextView labelText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new TriageCheckboxBinding((LinearLayout) rootView, modeContainer, errorText,
          labelText);
    }
    // Reached only through a break; getResourceName turns the int id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
