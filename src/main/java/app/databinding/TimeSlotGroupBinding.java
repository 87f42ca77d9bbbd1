/*
 * A concrete binding for a LinearLayout that holds a clinician text, a session name text, a
 * RecyclerView and one more text view. It has no bound variables. Its only binding work is setting
 * the ic_pin_small_grey drawable at the start of emptyView, which happens whenever flag 0 is
 * dirty. The constructor maps five slots, hands four views to the parent, keeps the root layout,
 * and calls invalidateAll(), so the drawable is applied on the first executeBindings() pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ui.adapters.TextViewBindings;
import uk.co.patient.rennevo.R;

public class TimeSlotGroupBinding extends RecyclerSummaryBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 0 and 1 have no entries in this table. Slot 0 is the root layout, and slot 1 is a text
    // view passed to the parent.
    sViewsWithIds.put(R.id.tv_time_group_clinician, 2);
        sViewsWithIds.put(R.id.tv_time_group_session_name, 3);
        sViewsWithIds.put(R.id.rv_time_slots, 4);
  }

  // views
  private final LinearLayout rootLayout;

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Flag 0 is set by the initial mask and by invalidateAll(), and no setter here sets it. The start drawable
    // is therefore applied only on the first pass and after a full rebind.
    if ((dirtyFlags & 0x1L) != 0) {
      TextView locationView = this.emptyView;
      // locationView is only a local alias of emptyView. The drawable is resolved with that view's
      // own context and then handed to TextViewBindings.setStartDrawable.
      TextViewBindings.setStartDrawable(locationView, androidx.appcompat.content.res.AppCompatResources.getDrawable(locationView.getContext(), R.drawable.ic_pin_small_grey));
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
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
    synchronized (this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  
  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  public TimeSlotGroupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
  }

  private TimeSlotGroupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Four of the five slots go to the parent, in the order 4, 2, 1, 3. Slot 0 stays in this
      // class as rootLayout.
      super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // emptyView is the one view that executeBindings() writes to. Its tag is cleared together
        // with the root layout's tag before setRootTag(root) runs.
        this.emptyView.setTag(null);
        setRootTag(root);
        invalidateAll();
  }
}
