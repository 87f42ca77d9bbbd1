/*
 * A concrete binding for a card and one text view, with no bound variables. executeBindings() only
 * clears the dirty mask, setVariable() accepts no id, and onFieldChange() observes nothing. The
 * constructor maps the views into a two-slot array, passes the card and the text to the parent,
 * and then marks itself dirty through invalidateAll().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class CategoryNameBinding extends CardLabelBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The id table puts this text view in slot 1 of the mapped array. Slot 0 holds the card and
    // has no entry here.
    sViewsWithIds.put(R.id.tv_category_name, 1);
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

  public CategoryNameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, sViewsWithIds));
  }

  private CategoryNameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 0 is cast to CardView and slot 1 to TextView, so the slot count of 2 given to
      // mapBindings must cover both.
      super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
