/*
 * Concrete binding for a layout that wraps an included toggle list and a progress bar inside a
 * root LinearLayout. The constructor maps three slots, registers the included binding as field 0
 * and invalidates itself. invalidateAll and hasPendingBindings both forward to the included
 * binding. executeBindings only clears this layout's bits before running the included binding, so
 * this binding never writes to its own views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public class ToggleListProgressBinding extends ProgressIncludeBinding {
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEW_IDS;

  private final LinearLayout rootLayout;

  /**
   * All bits are set until the constructor's invalidateAll sets 0x2. A change in the included
   * binding sets 0x1.
   */
  private long mDirtyFlags = -1;

  static {
    // The include sits under view 0, and its binding goes to slot 1, which the constructor casts
    // to CardRecyclerBinding. The size 3 matches the count passed to mapBindings.
    INCLUDES = new ViewDataBinding.IncludedLayouts(3);
    INCLUDES.setIncludes(0, new String[] {"view_toggle_list"}, new int[] {1}, new int[] {uk.co.patient.rennevo.R.layout.view_toggle_list});
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(uk.co.patient.rennevo.R.id.progress_bar, 2);
  }

  public ToggleListProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
  }

  private ToggleListProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A field count of 1 gives the included binding local field id 0, which onFieldChange matches.
    super(bindingComponent, root, 1
        , (ProgressBar) bindings[2]
        , (CardRecyclerBinding) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Registering the included binding lets its change events reach onFieldChange.
    setContainedBinding(this.contentBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The included layout is invalidated along with this one, so a full rebind refreshes both.
    contentBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Returns true while the included layout still has work, even when this one is clean.
    if (contentBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((CardRecyclerBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(CardRecyclerBinding ViewModel, int fieldId) {
    // Only fieldId 0 sets 0x1. The bit is then cleared in executeBindings without touching any
    // view.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(this.contentBinding);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The screens set this layout's variables through the typed setters; no BR ids exist.
        return false;
    }
}
