/*
 * Sets a status card's icon visibility and label color from one Boolean, selected. setSelected
 * stores it, marks bit 0x1 and requests a rebind, while invalidateAll marks 0x2. executeBindings
 * takes and clears the bits under the lock and updates both views when either is set. No views are
 * mapped by id, so all three slots come from the layout's tags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class StatusBindingImpl extends MedicationReminderBinding2 {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Null means no view is looked up by id.
    sViewsWithIds = null;
  }

  /**
   * -1 keeps every bit set until the constructor's invalidateAll replaces it with 0x2.
   */
  private long dirtyFlags = -1;

  public StatusBindingImpl(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private StatusBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[2]
      , (androidx.cardview.widget.CardView) bindings[0]
      , (android.widget.TextView) bindings[1]
    );
    // initialize view
    this.mIcon.setTag(null);
    // Tags on the three views are cleared after mapping so they are free for other use.
    this.mCard.setTag(null);
    this.mLabel.setTag(null);
    setRootTag(root);
    // initialize
    invalidateAll();
  }

  @Override
  public void setSelected(final Boolean selected) {
    this.mSelected = selected;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    int mboundView1AndroidColorPrimary = 0;
    int mboundView1JavaLangObjectNullSelected8 = 0;
    java.lang.Boolean selected = mSelected;
    boolean selected1 = false;

    if ((dirtyFlags & 0x3L) != 0) {
      // read Selected
      selected1 = ViewDataBinding.safeUnbox(selected);
      if((dirtyFlags & 0x3L) != 0) {
        if(selected1) {
            dirtyFlags |= 0x8L;
            dirtyFlags |= 0x20L;
        } else {
            dirtyFlags |= 0x4L;
            dirtyFlags |= 0x10L;
        }
      }
      // read Selected ? View.GONE : View.VISIBLE
      mboundView1JavaLangObjectNullSelected8 = selected1 ? View.GONE : View.VISIBLE;
      // read Selected ? @color/medium_gray : @color/primary
      int androidColor = selected1 ? R.color.medium_gray : R.color.primary;
      // Example: selected true gives View.GONE for the icon and medium_gray for the label; false
      // or null gives View.VISIBLE and primary, the color being resolved through the label's
      // context.
      mboundView1AndroidColorPrimary = ViewDataBinding.getColorFromResource(this.mLabel, androidColor);
    }

    if ((dirtyFlags & 0x3L) != 0) {
      this.mIcon.setVisibility(mboundView1JavaLangObjectNullSelected8);
      this.mLabel.setTextColor(mboundView1AndroidColorPrimary);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout's variables are set through the typed setters; no BR ids exist.
    return false;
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
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

}
