/*
 * Maps a map screen with a bottom sheet into typed view references and binds no data, because it
 * has no variables and no observed fields. The constructor reads seven slots from the inflated
 * hierarchy, passes six id views to the superclass and keeps the CoordinatorLayout root. The dirty
 * flag only records whether a rebind is pending: invalidateAll sets it to 1, and executeBindings
 * clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennevo.util.ui.TouchWrapper;

public class MapBottomSheetBinding extends LoadingButtonBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final CoordinatorLayout mCoordinator;

  /**
   * Starts at -1L, which the constructor's invalidateAll replaces with 1. Either nonzero value
   * makes hasPendingBindings true until executeBindings runs.
   */
  private long mDirtyFlags = -1L;

  static {
    ViewDataBinding.IncludedLayouts _sIncludes = null;
    sIncludes = _sIncludes;
    // Each id gets a fixed slot from 1 to 6. Slot 0 is the root, which has no entry here.
    SparseIntArray _sViewsWithIds = new SparseIntArray();
    _sViewsWithIds.put(uk.co.patient.rennevo.R.id.map_touch_detector_container, 1);
    _sViewsWithIds.put(uk.co.patient.rennevo.R.id.pc_progress_bar, 2);
    _sViewsWithIds.put(uk.co.patient.rennevo.R.id.bottom_sheet, 3);
    _sViewsWithIds.put(uk.co.patient.rennevo.R.id.btn_update_result, 4);
    _sViewsWithIds.put(uk.co.patient.rennevo.R.id.bottomsheet_holder_view, 5);
    _sViewsWithIds.put(uk.co.patient.rennevo.R.id.bottom_sheet_fragment_container, 6);
    sViewsWithIds = _sViewsWithIds;
  }

  public MapBottomSheetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root_) {
    this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 7, sIncludes, sViewsWithIds));
  }

  private MapBottomSheetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root_,
      @NonNull Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order, so each cast must match the
    // slot registered for that id above.
    super(bindingComponent, root_, 0
        , (LinearLayout) bindings[3]
        , (FrameLayout) bindings[6]
        , (LinearLayout) bindings[5]
        , (Button) bindings[4]
        , (TouchWrapper) bindings[1]
        , (ProgressBar) bindings[2]
        );
    this.mCoordinator = (CoordinatorLayout) bindings[0];
    this.mCoordinator.setTag(null);
    setRootTag(root_);
    invalidateAll();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
        }
    }

    @Override
    protected void executeBindings() {
      // Clearing the flag is the whole rebind; afterwards hasPendingBindings reports false.
      synchronized (this) {
        mDirtyFlags = 0;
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
        return mDirtyFlags != 0;
      }
    }

    @Override
    public void invalidateAll() {
      // Sets the flag to 1 rather than OR-ing it in; this is the only nonzero value it takes after
      // construction.
      synchronized (this) {
        mDirtyFlags = 1;
      }
      requestRebind();
    }
  }
