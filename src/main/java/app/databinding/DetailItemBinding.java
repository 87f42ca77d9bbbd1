/*
 * Binds an IntPair to a row with an icon and a title: the first value goes to the icon as an image
 * resource, and the second goes to the title as a string resource. setItem and invalidateAll each
 * set a bit in dirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object lock and pushes both values to the views. Three views are mapped from the root,
 * with the container at index 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model3.IntPair;
import ui.adapters.TextViewBindings;

public class DetailItemBinding extends ImageTextBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with every bit set. Bit 0x1 marks a new item and 0x2 a full invalidate, and the
   * constructor's invalidateAll replaces the starting value with 0x2.
   */
  private long dirtyFlags = -1;

  public DetailItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (AppCompatImageView) bindings[1]
        , (TextView) bindings[2]
        );
    // Clears the tags used to locate these views while the bindings were mapped.
    this.container.setTag(null);
    this.iconView.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // rebind variables if needed
    invalidateAll();
  }
  @Override
  public void setItem(IntPair Item) {
    this.item = Item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // 18 is the same id that setVariable accepts for this item.
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and reset under the lock, so a setItem arriving mid-bind sets a fresh
      // bit and triggers another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    IntPair itemPairValue = this.item;
    int androidxdatabindingViewDataBindingSafeUnboxItemGetFirst = 0;
    int androidxdatabindingViewDataBindingSafeUnboxItemGetSecond = 0;

    // Mask 0x3 covers both the item bit and the invalidate bit, so either setItem or invalidateAll
    // leads here. If item is null, both values stay 0 and are still applied to the views.
    if ((dirtyFlags & 0x3L) != 0) {
      if (itemPairValue != null) {
        // read item.second
        androidxdatabindingViewDataBindingSafeUnboxItemGetSecond = itemPairValue.getSecond();
        // read item.first
        androidxdatabindingViewDataBindingSafeUnboxItemGetFirst = itemPairValue.getFirst();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindings.setImageRes(this.iconView, androidxdatabindingViewDataBindingSafeUnboxItemGetFirst);

      this.titleText.setText(androidxdatabindingViewDataBindingSafeUnboxItemGetSecond);
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 18 is handled. A value that is not an IntPair throws ClassCastException, while null
    // is passed on as a null item.
    if (18 == variableId) {
      setItem((IntPair) variable);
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
      // Replaces the flags rather than ORing them. 2 is the invalidate bit, which the 0x3 mask in
      // executeBindings picks up.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The field count is 0, so nothing is observed and every change report is ignored.
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
