/*
 * Plain view binding for an empty-resources screen. bind looks up a go-back button and an
 * empty-state text view under a root ConstraintLayout and wraps them together with that root. A
 * missing child makes bind throw NullPointerException naming the absent id.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import uk.co.patient.rennevo.R;

public final class ResourcesEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button goBackButton;

  @NonNull
  public final TextView emptyText;

  private ResourcesEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull Button goBackButton,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.goBackButton = goBackButton;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourcesEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Inside this labeled block, id always holds the id being searched for, so a break lands below
    // with the id of the first missing view.
    missingId: {
      id = R.id.btn_resources_go_back;
      Button goBackButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (goBackButton == null) {
        break missingId;
      }

      id = R.id.tv_resources_empty;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ResourcesEmptyBinding((ConstraintLayout) rootView, goBackButton, emptyText);
    }
    // Converts the numeric id into its resource name so the error message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
