/*
 * A concrete binding for a LinearLayout with one text view and no bound variables, so
 * executeBindings() has nothing to write and only resets the dirty mask. setVariable() returns
 * false for every id and onFieldChange() reports no change, so a rebind is requested only through
 * invalidateAll(). The constructor maps two slots and passes both views to the parent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class MessageTextBinding extends LabelListBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The text view goes in slot 1. The root layout in slot 0 is not listed in this table.
    sViewsWithIds.put(R.id.messageText, 1);
  }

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
   * Sets the one flag this class uses, so hasPendingBindings() reports pending work until executeBindings() runs.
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

  public MessageTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, sViewsWithIds));
  }

  private MessageTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The parent takes the text view first and the layout second, which is the reverse of the
      // slot order.
      super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the layout's tag before setRootTag(root) records this binding on the root view.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
