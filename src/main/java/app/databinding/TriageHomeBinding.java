/*
 * Concrete binding for a triage home layout with two text views under a root ConstraintLayout and
 * no bound variables. The constructor maps three slots, the two texts by id and the root in slot
 * 0, then marks bit 0x1 dirty. executeBindings only clears that bit, so the views stay as
 * inflated. The flag only keeps hasPendingBindings true until the first pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class TriageHomeBinding extends TriageViewAllTopicBinding {

  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  private static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(uk.co.patient.rennevo.R.id.tv_home_triage_no_result, 1);
    VIEW_IDS.put(uk.co.patient.rennevo.R.id.tv_home_triage_view_topics, 2);
  }

  private final ConstraintLayout rootLayout;

  /**
   * Starts with all bits set. invalidateAll then replaces it with 0x1, the only bit used.
   */
  private long mDirtyFlags = -1;

  public TriageHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
  }

  private TriageHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable ids are handled, so every call returns false and stores nothing.
    boolean variableSet = false;
    return variableSet;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
