/*
 * Wraps the triage topics layout without data binding: bind finds the topics RecyclerView under
 * the given view and returns a holder with that list and the root, which getRoot hands back.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.patient.rennevo.R;

public final class TriageTopicsBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final RecyclerView topicsRecyclerView;

    private TriageTopicsBinding(ConstraintLayout rootView, RecyclerView topicsRecyclerView) {
        this.rootView = rootView;
        this.topicsRecyclerView = topicsRecyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TriageTopicsBinding bind(View view) {
        int id = R.id.rv_triage_topics;
        // Searches the given view's children for the id; the root itself is cast to
        // ConstraintLayout below, so any other root type fails with a ClassCastException.
        RecyclerView topicsRecyclerViewId = (RecyclerView) ViewBindings.findChildViewById(view, id);

        if (topicsRecyclerViewId == null) {
            // Turns the id into its resource name so the exception names the missing view.
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        return new TriageTopicsBinding((ConstraintLayout) view, topicsRecyclerViewId);
    }
}
