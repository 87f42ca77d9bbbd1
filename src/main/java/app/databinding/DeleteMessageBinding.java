/*
 * A concrete binding for a LinearLayout holding a text view and an image, with no bound variables.
 * executeBindings() only resets the dirty mask, setVariable() accepts no id, and onFieldChange()
 * reports no change, so pending work comes only from invalidateAll(). The constructor maps three
 * slots, hands the image and the text to the parent, and keeps the root layout itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class DeleteMessageBinding extends IconLabelBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The text goes in slot 1 and the image in slot 2. Slot 0, the LinearLayout, has no entry and
    // is cast from bindings[0] in the constructor.
    sViewsWithIds.put(R.id.tv_message, 1);
        sViewsWithIds.put(R.id.iv_delete, 2);
  }

  // views
  private final LinearLayout rootLayout;

  @Override
  protected void executeBindings() {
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

  /**
   * Sets the single flag so that hasPendingBindings() returns true until the next executeBindings() pass.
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

  public DeleteMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
  }

  private DeleteMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The parent takes the image before the text, which is the reverse of the slot order, so
      // bindings[2] is passed first.
      super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Only this class holds the root layout, because the parent constructor does not receive
        // it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
