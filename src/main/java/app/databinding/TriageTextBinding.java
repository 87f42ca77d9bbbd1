/*
 * View binding for a single-line triage text item, holding its LinearLayout root, a
 * ValidatedEditTextView and a label. inflate always inflates the view detached and adds it to the
 * parent itself when asked. It then runs the same bind used for views inflated elsewhere.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rennevo.validation.widget.ValidatedEditTextView;

import uk.co.patient.rennevo.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TriageTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ValidatedEditTextView triageText;

  @NonNull
  public final TextView triageLabel;

  private TriageTextBinding(@NonNull LinearLayout rootView,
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
  public static TriageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned root is the item itself and
    // not the parent.
    View root = inflater.inflate(R.layout.item_triage_single_line_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TriageTextBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break, id names the first view not
    // found. For example, a missing tv_triage_label leaves id at R.id.tv_triage_label, and the
    // message names that resource. The root is cast to LinearLayout only after both views are
    // found.
    missingId: {
      id = R.id.et_triage_text;
      ValidatedEditTextView triageText = ViewBindings.findChildViewById(rootView, id);
      if (triageText == null) {
        break missingId;
      }

      id = R.id.tv_triage_label;
      TextView triageLabel = ViewBindings.findChildViewById(rootView, id);
      if (triageLabel == null) {
        break missingId;
      }

      return new TriageTextBinding((LinearLayout) rootView, triageText, triageLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
