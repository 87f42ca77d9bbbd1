/*
 * Concrete binding for a layout that has no bound variables. The public constructor scans the root
 * view once through mapBindings and fills the ten inherited view references from the resulting
 * array. It then marks itself dirty. setVariable accepts nothing and executeBindings only clears
 * the dirty flag, so a rebind writes nothing to the views. The flag only makes hasPendingBindings
 * report true until the first binding pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevo.util.ui.LatoBlackTextView;

public class GpServicesBinding extends MedicationListBinding2 {

  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 has no id entry here, and the
   * constructor reads it as the NestedScrollView, so the array needs 10 slots.
   */
  private static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(uk.co.patient.rennevo.R.id.catageoryListGroup, 1);
    VIEW_IDS.put(uk.co.patient.rennevo.R.id.gpPracticeTitle, 2);
    VIEW_IDS.put(uk.co.patient.rennevo.R.id.gp_appointment_description, 3);
    VIEW_IDS.put(uk.co.patient.rennevo.R.id.gpServicesRecyclerView, 4);
    VIEW_IDS.put(uk.co.patient.rennevo.R.id.appointment_container, 5);
    VIEW_IDS.put(uk.co.patient.rennevo.R.id.pb_loader, 6);
    VIEW_IDS.put(uk.co.patient.rennevo.R.id.request_access_card, 7);
    VIEW_IDS.put(uk.co.patient.rennevo.R.id.patient_disabled_message_tv, 8);
    VIEW_IDS.put(uk.co.patient.rennevo.R.id.request_access_btn, 9);
  }

  public GpServicesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
  }

  private GpServicesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[5]
        , (Group) bindings[1]
        , (TextView) bindings[3]
        , (LatoBlackTextView) bindings[2]
        , (RecyclerView) bindings[4]
        , (TextView) bindings[8]
        , (ProgressBar) bindings[6]
        , (AppCompatButton) bindings[9]
        , (RelativeLayout) bindings[7]
        , (NestedScrollView) bindings[0]
        );
    this.scrollContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x1 is the only bit this class uses, so assigning it instead of OR-ing it loses
            // nothing.
            mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared for this layout, so every id is rejected, and false tells the
    // caller it was not handled.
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
    synchronized(this) {
      // With nothing to bind, the pass only clears the dirty state, after which hasPendingBindings
      // returns false.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
