/*
 * Binds a layout made of a LinearLayout root and seven TextViews, with no variables and nothing to
 * update after creation. The public constructor maps the inflated tree into an array and hands the
 * seven TextViews to the parent in the parent's parameter order. It then marks the binding dirty,
 * and executeBindings only clears that mark, so a pending rebind touches no views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class FeatureListBinding extends TextFieldsBinding {
  
  private static final IncludedLayouts includes = null;
  
  /**
   * Maps each view id to its slot in the bindings array; slot 0 holds the root, so the seven ids
   * take slots 1 to 7 and mapBindings is given 8 slots.
   */
  private static final SparseIntArray viewsIdMap = new SparseIntArray();
  
  private final LinearLayout rootLayout;
  
  /**
   * Starts at -1 (all bits set) until the constructor's invalidateAll sets it to 0x1; any nonzero
   * value makes hasPendingBindings return true.
   */
  private long dirtyFlags = -1L;

  static {
    viewsIdMap.put(R.id.tv_additional_feature_label, 1);
    viewsIdMap.put(R.id.tv_book_gp_appt, 2);
    viewsIdMap.put(R.id.tv_repeat_medication, 3);
    viewsIdMap.put(R.id.tv_medical_record, 4);
    viewsIdMap.put(R.id.tv_act_on_behalf, 5);
    viewsIdMap.put(R.id.tv_message_your_gp, 6);
    viewsIdMap.put(R.id.tv_support_warning_label, 7);
  }

  public FeatureListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsIdMap));
  }

  private FeatureListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's constructor, not slot order: slot 5 (tv_act_on_behalf) goes
    // first and slot 7 goes last.
    super(bindingComponent, root, 0, (TextView) bindings[5],(TextView) bindings[1],(TextView) bindings[2],(TextView) bindings[4],(TextView) bindings[6],(TextView) bindings[3],(TextView) bindings[7]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
