/*
 * Binds a static registration-complete layout that has no variables and observes no fields, so
 * binding only has to locate the views once. mapBindings fills 15 slots; the constructor hands
 * slots 1 to 14 to the superclass as typed views and keeps slot 0 as the root. The dirty mask only
 * tracks whether a first or forced pass is still due. invalidateAll sets bit 0x1, and
 * executeBindings just clears it, because no view value depends on data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RegistrationCompleteBinding2 extends DetailsPanelBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Every non-root view is located by id, and none is tagged for a binding expression, so
    // nothing here updates them.
    sViewsWithIds.put(uk.co.patient.rennevo.R.id.ll_registration_complete_header, 1);
    sViewsWithIds.put(uk.co.patient.rennevo.R.id.done_icon, 2);
    sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_account_created_title, 3);
    sViewsWithIds.put(uk.co.patient.rennevo.R.id.divider, 4);
    sViewsWithIds.put(uk.co.patient.rennevo.R.id.registration_complete_scroll_view, 5);
    sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_additional_feature_label, 6);
    sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_book_gp_appt, 7);
    sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_repeat_medication, 8);
    sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_medical_record, 9);
    sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_act_on_behalf, 10);
    sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_message_your_gp, 11);
    sViewsWithIds.put(uk.co.patient.rennevo.R.id.vg_button_done, 12);
    sViewsWithIds.put(uk.co.patient.rennevo.R.id.divider_button, 13);
    sViewsWithIds.put(uk.co.patient.rennevo.R.id.bt_done, 14);
  }

  // views
  private final RelativeLayout mRoot;

  // General
  private long mDirtyFlags = -1;

  public RegistrationCompleteBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private RegistrationCompleteBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields, which agrees with onFieldChange returning false.
    super(bindingComponent, root, 0,(Button) bindings[14],(View) bindings[4],(View) bindings[13],(AppCompatImageView) bindings[2],(LinearLayout) bindings[1],(NestedScrollView) bindings[5],(TextView) bindings[3],(TextView) bindings[10],(TextView) bindings[6],(TextView) bindings[7],(TextView) bindings[9],(TextView) bindings[11],(TextView) bindings[8],(LinearLayout) bindings[12]);
    this.mRoot = (RelativeLayout) bindings[0];
    // Clears the tag that mapBindings used to recognise the root view.
    this.mRoot.setTag(null);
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
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // With no variables, every id is refused.
      variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the mask is the whole pass; hasPendingBindings then reports false until
        // invalidateAll runs again.
        mDirtyFlags = 0;
    }
  }

}
