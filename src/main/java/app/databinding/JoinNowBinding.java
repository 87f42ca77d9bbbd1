/*
 * Binds one int, count, to the visibility of the root constraint layout of a screen with a title,
 * subtitle, description and a button. Static ids map those four views to binding slots 1 to 4,
 * with the root at slot 0. setCount sets a dirty bit and requests a rebind, and executeBindings
 * then applies the stored count as the root's visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsalin.sdk.R;
import com.rennevo.util.ui.MerriWeatherFontTextView;

public class JoinNowBinding extends MerriWeatherTextBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Each number is an index into the array that mapBindings fills. The constructor reads the
    // views back by the same numbers, so the two must change together.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(uk.co.patient.rennevo.R.id.sub_title, 2);
    sViewsWithIds.put(uk.co.patient.rennevo.R.id.description_txt_vw, 3);
    sViewsWithIds.put(uk.co.patient.rennevo.R.id.join_now_btn, 4);
  }

  private final ConstraintLayout rootLayout;

  /**
   * -1 sets every bit before construction; invalidateAll then narrows the value to 0x2.
   */
  private long dirtyFlags = -1;

  public JoinNowBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private JoinNowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (Button) bindings[4]
        , (TextView) bindings[2]
        , (MerriWeatherFontTextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind variables if needed
    invalidateAll();
  }
  @Override
  public void setCount(int Count) {
    this.count = Count;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int countValue = this.count;

    if ((dirtyFlags & 0x3L) != 0) {
      // The count is passed straight to setVisibility, so the value set must be View.VISIBLE,
      // INVISIBLE or GONE.
      this.rootLayout.setVisibility(countValue);
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (9 == variableId) {
      // The (int) cast unboxes an Integer: null throws NullPointerException, and any other type
      // throws ClassCastException.
      setCount((int) variable);
    }
    else {
      variableSet = false;
    }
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
  public void invalidateAll() {
    synchronized(this) {
      // 2 is the invalidate bit. Together with the setCount bit 0x1 it makes up the 0x3 mask
      // checked in executeBindings.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
