/*
 * View binding for a triage page layout: a LinearLayout root with a focusable view and a page
 * list. inflate() inflates without attaching, adds the root to the parent when asked, and hands it
 * to bind(). bind() finds both children by id and throws NullPointerException naming the first one
 * that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.patient.rennevo.R;

public final class TriagePageBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View focusableView;

  @NonNull
  public final RecyclerView pageList;

  private TriagePageBinding(@NonNull LinearLayout rootView, @NonNull View focusableView,
      @NonNull RecyclerView pageList) {
    this.rootView = rootView;
    this.focusableView = focusableView;
    this.pageList = pageList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TriagePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind() needs.
    View root = inflater.inflate(R.layout.fragment_triage_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TriagePageBinding bind(@NonNull View rootView) {
    int id;
    // The id is assigned before each lookup, so a break leaves it holding the missing view's id.
    missingId: {
      id = R.id.focusable_view;
      View focusableView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (focusableView == null) {
        break missingId;
      }

      id = R.id.rv_page;
      RecyclerView pageList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pageList == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new TriagePageBinding((LinearLayout) rootView, focusableView, pageList);
    }
    // Reached only when a required child was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
