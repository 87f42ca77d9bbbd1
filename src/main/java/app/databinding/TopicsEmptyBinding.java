/*
 * Binds an existing view hierarchy whose root is a constraint layout holding one required text
 * view, found by the tv_topics_empty id. A missing view fails with a NullPointerException that
 * names it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.patient.rennevo.R;

public final class TopicsEmptyBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView emptyTextView;

  private TopicsEmptyBinding(ConstraintLayout rootView,
      TextView emptyTextView) {
    this.rootView = rootView;
    this.emptyTextView = emptyTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TopicsEmptyBinding bind(View rootView) {
    int id;
    // The labeled block lets a missing view jump to one shared error path. id still holds the last
    // id looked up, which names the missing view in the message.
    missingId: {
      id = R.id.tv_topics_empty;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new TopicsEmptyBinding((ConstraintLayout) rootView, emptyTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
