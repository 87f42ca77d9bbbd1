/*
 * Concrete binding for a logo, description and button layout that shows or hides the button from
 * one Boolean flag. setFlag stores the value, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock. When
 * either bit was set, it makes the button VISIBLE for true and GONE otherwise.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class LogoDescriptionBinding extends ActionBinding {
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  /**
   * Slots 2 and 3 come from these view ids. Slot 1, the button, and slot 0, the root layout, have
   * no entry here, which makes four slots in all.
   */
  private static final SparseIntArray VIEW_IDS;

  private final ConstraintLayout rootLayout;

  /**
   * Starts with all bits set. The constructor's invalidateAll replaces this with 0x2.
   */
  private long mDirtyFlags = -1;

  static {
    INCLUDES = null;
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(uk.co.patient.rennevo.R.id.iv_logo, 2);
    VIEW_IDS.put(uk.co.patient.rennevo.R.id.tv_description, 3);
  }

  public LogoDescriptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
  }

  private LogoDescriptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (AppCompatImageView) bindings[2]
        , (TextView) bindings[3]
        );
    this.mButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // This id matches the one setFlag reports through notifyPropertyChanged. Any other id returns
    // false, and a non-Boolean value fails the cast with ClassCastException.
    if (59 == variableId) {
      setFlag((Boolean) variable);
    }
    else {
      variableSet = false;
    }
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
  public void setFlag(Boolean flag) {
    this.mFlag = flag;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean flag = mFlag;
    int flagViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x3L) != 0) {
      // safeUnbox turns a null flag into false, so a null flag hides the button.
      boolean flagBoolean = ViewDataBinding.safeUnbox(flag);
      if((dirtyFlags & 0x3L) != 0) {
        if(flagBoolean) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }

      flagViewVISIBLEViewGONE = flagBoolean ? View.VISIBLE : View.GONE;
    }
    // Example: setFlag(true) leaves bit 0x1 set, the check passes, and the button becomes VISIBLE.
    // With no dirty bits, the button keeps its current visibility.
    if ((dirtyFlags & 0x3L) != 0) {
      this.mButton.setVisibility(flagViewVISIBLEViewGONE);
    }
  }
}
