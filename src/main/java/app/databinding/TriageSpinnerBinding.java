/*
 * View binding for a triage drop-down item, built either by inflating item_triage_drop_down or by
 * binding an existing view. bind looks up the spinner, clear text, error text and label by id
 * under the root. It returns a binding only when all four are found; otherwise it throws an
 * exception naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.co.patient.rennevo.R;

public final class TriageSpinnerBinding implements ViewBinding {
  private final LinearLayout rootLayout;

  public final AppCompatSpinner spinner;

  public final TextView clearText;

  public final TextView errorText;

  public final TextView labelText;

  private TriageSpinnerBinding(LinearLayout rootLayout, AppCompatSpinner spinner,
      TextView clearText, TextView errorText, TextView labelText) {
    this.rootLayout = rootLayout;
    this.spinner = spinner;
    this.clearText = clearText;
    this.errorText = errorText;
    this.labelText = labelText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static TriageSpinnerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind runs on the new root. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_triage_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TriageSpinnerBinding bind(View rootView) {
    // Tracks the id of the first required view that is missing
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the missing view's
    // id. For example, if the spinner and clear text exist but the error text does not, id ends as
    // tv_triage_error.
    missingId: {
      id = R.id.triage_spinner;
      AppCompatSpinner spinner = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tv_triage_drop_down_clear;
      TextView clearText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.tv_triage_error;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.tv_triage_label;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws a ClassCastException.
      return new TriageSpinnerBinding((LinearLayout) rootView, spinner, clearText, errorText,
          labelText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
