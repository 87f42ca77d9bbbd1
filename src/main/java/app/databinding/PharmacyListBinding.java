/*
 * Holds the views of a list screen: a progress bar, an error container and a recycler view inside
 * a constraint layout root. The layout has no bound variables, so setVariable rejects every id,
 * and executeBindings only clears the pending flag set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.patient.rennevo.R;

public class PharmacyListBinding extends ProgressRecyclerBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Ids map to slots 1 to 3 of the four-slot array from mapBindings; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pb_pharmacy_list, 1);
    sViewsWithIds.put(R.id.error_container, 2);
    sViewsWithIds.put(R.id.rv_pharmacy, 3);
  }

  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;

  public PharmacyListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private PharmacyListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass parameter order (error container, progress bar, recycler),
    // which differs from slot order.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[2]
        , (ProgressBar) bindings[1]
        , (RecyclerView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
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
  public boolean setVariable(int variableId, Object variable) {
    // Always false, so any variable offered through this generic setter is reported as unknown.
    boolean variableSet = false;
    return variableSet;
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
      // A nonzero value makes hasPendingBindings return true until executeBindings resets it.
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
}
