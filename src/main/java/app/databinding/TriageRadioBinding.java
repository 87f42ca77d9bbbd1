/*
 * Provides a view binding for a triage question row. inflate creates item_triage_radio, and bind
 * finds a radio group, an error text and a label text under the root, failing at once if any of
 * them is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.patient.rennevo.R;

public final class TriageRadioBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup optionsGroup;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView labelText;

  private TriageRadioBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup optionsGroup,
      @NonNull TextView errorText, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.optionsGroup = optionsGroup;
    this.errorText = errorText;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TriageRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params, and
    // the view is added separately afterwards; parent is dereferenced only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_triage_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TriageRadioBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the labeled block as soon as a lookup fails, with id still holding the
    // missing ID, so the error below names it; for example, a missing tv_triage_error yields its
    // resource name in the message.
    missingId: {
      id = R.id.rg_triage_options;
      RadioGroup optionsGroup = (RadioGroup) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (optionsGroup == null) {
        break missingId;
      }

      id = R.id.tv_triage_error;
      TextView errorText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.tv_triage_label;
      TextView labelText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new TriageRadioBinding((LinearLayout) rootView, optionsGroup, errorText, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
