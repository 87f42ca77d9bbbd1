package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class MedicationRemindersBinding extends ReminderToggleBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.imv_no_value, 3);
  }

  /**
   * The field is written before flag 0 is set, so the next executeBindings() pass reads the new value. notifyPropertyChanged(44) and
   * requestRebind() follow.
   */
  @Override
  public void setReminderOn(java.lang.Boolean reminderOn) {
    this.mReminderOn = reminderOn;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean reminderOn = this.mReminderOn;
    java.lang.String actionButtonText = null;
    java.lang.String labelViewText = null;

    // 0x3 is flag 0 (reminderOn) or flag 1 (a full rebind), so both texts are recomputed together.
    if ((dirtyFlags & 0x3L) != 0) {
        boolean reminderOnValue = androidx.databinding.ViewDataBinding.safeUnbox(reminderOn);
        if ((dirtyFlags & 0x3L) != 0) {
          if (reminderOnValue) {
            dirtyFlags |= 0x8L | 0x20L;
          } else {
            dirtyFlags |= 0x4L | 0x10L;
          }
        }
        // Both strings are loaded from resources and switch on the same value, so the button text
        // and the label text always match one state.
        actionButtonText = actionButton.getResources().getString(((reminderOnValue) ? R.string.text_view_medication_reminders : R.string.text_set_medication_reminders));
        labelViewText = labelView.getResources().getString(((reminderOnValue) ? R.string.text_desc_existing_medication_reminders : R.string.text_desc_medication_reminders));
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, actionButtonText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, labelViewText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): reminderOn
      flag 1 (0x2L): null
    flag mapping end*/
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (44 == variableId) {
      setReminderOn((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        return mDirtyFlags != 0;
    }
  }

  /**
   * Sets only the rebind bit 0x2, which the 0x3 checks in executeBindings() honour.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  
  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  public MedicationRemindersBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
  }

  /**
   * Slot 0 is the container, slot 1 the label and slot 2 the button, which are the views whose
   * text executeBindings() rewrites. Slot 3, the image, is the only one in the id table.
   */
  private MedicationRemindersBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.actionButton.setTag(null);
        this.containerLayout.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
  }
}
