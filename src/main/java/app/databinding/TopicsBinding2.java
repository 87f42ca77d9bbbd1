/*
 * Holds the views of a list: a custom-font title and a recycler view inside a linear layout root.
 * Two ids fill slots 1 and 2, and the root fills slot 0. No variables are bound, so invalidateAll
 * raises the pending-bind flag and executeBindings clears it with no view updates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevo.util.ui.LatoBlackTextView;

import uk.co.patient.rennevo.R;

public class TopicsBinding2 extends LatoTextRecyclerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 1 is the title and slot 2 the recycler. The constructor reads the same indexes, and
    // mapBindings is told the array holds 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_topic_title, 1);
    sViewsWithIds.put(R.id.rv_topics, 2);
  }

  private final LinearLayout rootLayout;

  private long dirtyFlags = -1;

  public TopicsBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private TopicsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The recycler is cast from slot 2 and passed first, before the title from slot 1.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (LatoBlackTextView) bindings[1]
        );
    // Kept as a field because the superclass takes only the title and the list.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind variables if needed
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 1 keeps hasPendingBindings true until the scheduled executeBindings clears it.
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The screens set this layout's variables through the typed setters; no BR ids exist.
        return false;
    }
}
