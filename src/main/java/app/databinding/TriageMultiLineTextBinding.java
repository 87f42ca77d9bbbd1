/*
 * Plain view binding for a labelled multi-line input. inflate builds the layout and passes it to
 * bind, which finds the validated text field and its label under a LinearLayout root. A missing
 * child makes bind throw NullPointerException naming the absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.rennevo.validation.widget.ValidatedEditTextView;

import uk.co.patient.rennevo.R;

public final class TriageMultiLineTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ValidatedEditTextView triageText;

  @NonNull
  public final TextView triageLabel;

  private TriageMultiLineTextBinding(@NonNull LinearLayout rootView,
      @NonNull ValidatedEditTextView triageText, @NonNull TextView triageLabel) {
    this.rootView = rootView;
    this.triageText = triageText;
    this.triageLabel = triageLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TriageMultiLineTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply, but attach is false, so the view is added
    // only below once inflation has finished. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_triage_multi_line_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TriageMultiLineTextBinding bind(@NonNull View rootView) {
    int id;
    // Inside this labeled block, id always holds the id being looked up, so after a break it names
    // the first missing view.
    missingId: {
      id = R.id.et_triage_text;
      ValidatedEditTextView triageText = (ValidatedEditTextView) ViewBindings.findChildViewById(rootView, id);
      if (triageText == null) {
        break missingId;
      }

      id = R.id.tv_triage_label;
      TextView triageLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (triageLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new TriageMultiLineTextBinding((LinearLayout) rootView, triageText, triageLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
