package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class CategoryNameBinding extends CardLabelBinding {
  private static final ViewDataBinding.i_2 includes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_category_name, 1);
  }

  /**
   * No variables are bound, so a pass only clears the pending flags.
   */
  @Override
  protected void k() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean v() {
    synchronized (this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void x() {
    synchronized (this) {
        mDirtyFlags = 0x1L;
    }
    F();
  }

  
  @Override
  protected boolean B(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  /**
   * The count of 2 gives slot 0, the card root, and slot 1, the category name text.
   */
  public CategoryNameBinding(androidx.databinding.e_2 bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.A(bindingComponent, root, 2, includes, sViewsWithIds));
  }

  /**
   * The card is the root in slot 0, so it has no entry in the id table.
   */
  private CategoryNameBinding(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.cardView.setTag(null);
        K(root);
        x();
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
