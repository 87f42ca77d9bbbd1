/*
 * Binds a ConstraintLayout login screen that holds a logo image, a description TextView and a
 * login Button, with no variables to bind. Construction maps the tree into a four-slot array,
 * passes the three views to the parent and sets one dirty bit; executeBindings only clears that
 * bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class LoginBinding extends IconButtonBinding {
  
  private static final IncludedLayouts includes = null;
  
  private static final SparseIntArray viewsIdMap = new SparseIntArray();
  
  private final ConstraintLayout rootLayout;
  
  private long dirtyFlags = -1L;

  static {
    viewsIdMap.put(R.id.iv_logo, 1);
    viewsIdMap.put(R.id.tv_description, 2);
    viewsIdMap.put(R.id.btn_login, 3);
  }

  public LoginBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsIdMap));
  }

  private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 (btn_login) goes first, then slot 1 (iv_logo) and slot 2 (tv_description), to match
    // the parent's parameter order; if the layout's view types change, these casts throw
    // ClassCastException.
    super(bindingComponent, root, 0, (Button) bindings[3],(AppCompatImageView) bindings[1],(TextView) bindings[2]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's tag once the view is held in the field.
    this.rootLayout.setTag(null);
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
    // The 0 passed to super registers no observable fields, so no field change can call for a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
