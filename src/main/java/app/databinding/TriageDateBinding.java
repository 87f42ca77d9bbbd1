/*
 * Creates or attaches a view binding for a row with a linear layout root, a clear text, a label
 * and a validated date picker. inflate creates the row and hands it to bind. bind looks up each of
 * the three child views by id and fails with a NullPointerException naming the first one that is
 * absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennevo.validation.widget.ValidatedDatePickerView;

import uk.co.patient.rennevo.R;

public final class TriageDateBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView dateClearView;

  public final TextView labelView;

  public final ValidatedDatePickerView datePicker;

  private TriageDateBinding(LinearLayout rootView, TextView dateClearView,
      TextView labelView, ValidatedDatePickerView datePicker) {
    this.rootView = rootView;
    this.dateClearView = dateClearView;
    this.labelView = labelView;
    this.datePicker = datePicker;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TriageDateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the row itself rather than the parent, so bind receives
    // the row; the row is then added to the parent by hand. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_triage_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TriageDateBinding bind(View rootView) {
    int id;
    // The lookups run in order and break out at the first null, so id ends up holding the missing
    // view's id for the message below.
    missingId: {
      id = R.id.tv_triage_date_clear;
      TextView dateClearView = ViewBindings.findChildViewById(rootView, id);
      if (dateClearView == null) {
        break missingId;
      }

      id = R.id.tv_triage_label;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.vdp_triage_date;
      ValidatedDatePickerView datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws ClassCastException.
      return new TriageDateBinding((LinearLayout) rootView, dateClearView, labelView, datePicker);
    }
    // getResourceName turns the numeric id into its resource name for the message, and it throws
    // if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
