/*
 * Binds an appointment card layout that has no variables and no expressions, so its only work is
 * locating views. The public constructor maps the inflated tree into a four-slot array and hands
 * the card root and the three id-mapped views to the base class. It then marks a full rebind, and
 * executeBindings only clears that mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class AppointmentItemBinding extends AppointmentItemBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each entry maps a view id to its slot in the mapBindings array. Slot 0 is the card root, so
    // indexes 1 to 3 are used here and the size 4 passed below covers all of them.
    sViewsWithIds.put(R.id.tv_appointment_title, 1);
    sViewsWithIds.put(R.id.iv_icon_type, 2);
    sViewsWithIds.put(R.id.tv_appointment_location, 3);
  }

  // dirty bits: 0x1 rebind all
  private long pendingFlags = -1L;

  public AppointmentItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AppointmentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.cardview.widget.CardView) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the card's view tag once mapping has located it.
    this.card.setTag(null);
    setRootTag(root);;
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is all a pass does, since no view depends on data; after it,
      // hasPendingBindings reports false.
      pendingFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      pendingFlags = 0x1L;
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
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

}
