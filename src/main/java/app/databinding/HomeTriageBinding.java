/*
 * Concrete binding for a layout with no variables. It maps three views, passes the two looked up
 * by id to HomeTriageErrorBinding and keeps the root ConstraintLayout. executeBindings only clears
 * the dirty flags, and setVariable rejects every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class HomeTriageBinding extends HomeTriageErrorBinding {
  private static final ViewDataBinding.IncludedLayouts tagKeyIds = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.tv_home_triage_error, 1);
    viewIdMap.put(R.id.tv_home_triage_try_again, 2);
  }

  private final ConstraintLayout rootLayout;

  /**
   * Starts at -1, so hasPendingBindings reports true before the constructor's invalidateAll sets
   * it to 1; the first executeBindings resets it to 0.
   */
  private long dirtyFlags = -1;

  public HomeTriageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, tagKeyIds, viewIdMap));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = false;
    return variableSet;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  /**
   * Slot 0 is the root. Clearing its tag and calling setRootTag tie the root view to this binding
   * before the first rebind is requested.
   */
  private HomeTriageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
