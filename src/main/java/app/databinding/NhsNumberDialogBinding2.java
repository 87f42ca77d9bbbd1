/*
 * A concrete binding for a ConstraintLayout that holds a close image, a content container, a
 * title, two description texts, a progress bar and a button. Nothing is bound: executeBindings()
 * only clears the dirty mask, setVariable() accepts no id, and onFieldChange() observes nothing.
 * The constructor maps eight slots, passes seven views to the parent, keeps the root
 * ConstraintLayout for itself, and marks the binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class NhsNumberDialogBinding2 extends ActionCardBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.contentContainer, 2);
        // The title id comes from a different R class than the other ids, but this entry is still
        // what places the title in slot 3.
        sViewsWithIds.put(com.dorsalin.sdk.R.id.title, 3);
        sViewsWithIds.put(R.id.descriptionOne, 4);
        sViewsWithIds.put(R.id.descriptionTwo, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.useMyNhsNumberButton, 7);
  }

  // views
  private final ConstraintLayout rootLayout3;

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Stays true until an executeBindings() pass clears the mask.
   */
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

  /**
   * Replaces the mask with the single 0x1 bit so that hasPendingBindings() reports pending work.
   */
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

  public NhsNumberDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, sViewsWithIds));
  }

  private NhsNumberDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The parent order differs from the slot order. The title in slot 3 is passed after the
      // progress bar in slot 6, while the descriptions in slots 4 and 5 come earlier. If one list
      // is changed without the other, views land in the wrong fields or a ClassCastException is
      // thrown.
      super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[7]
            );
        // Slot 0 has no entry in the id table. It is the root layout, and only this class holds
        // it.
        this.rootLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        setRootTag(root);
        // invalidateAll() runs after the field initializer, so the mask ends the constructor at
        // 0x1 instead of the all-ones starting value.
        invalidateAll();
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
