/*
 * Maps a medication item's LinearLayout root and six id views into fields and binds no data,
 * because it has no variables and no observed fields. The constructor casts each mapped slot to
 * its view type and passes six of them to the superclass. invalidateAll marks one pending rebind,
 * and executeBindings only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MedicationItemBinding2 extends ArchivedMedicationItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final LinearLayout mRootLayout;

  /**
   * Starts at -1L until the constructor's invalidateAll sets it to 1; both values read as pending.
   */
  private long mDirtyFlags = -1L;

  static {
    ViewDataBinding.IncludedLayouts _sIncludes = null;
    sIncludes = _sIncludes;
    // Each id gets a fixed slot from 1 to 6. The constructor casts by these slots, so a view of a
    // different type in the layout throws ClassCastException at construction.
    SparseIntArray _sViewsWithIds = new SparseIntArray();
    _sViewsWithIds.put(uk.co.patient.rennevo.R.id.numberOfMedicationText, 1);
    _sViewsWithIds.put(uk.co.patient.rennevo.R.id.dateDivider, 2);
    _sViewsWithIds.put(uk.co.patient.rennevo.R.id.requestedDate, 3);
    _sViewsWithIds.put(uk.co.patient.rennevo.R.id.internalOrder, 4);
    _sViewsWithIds.put(uk.co.patient.rennevo.R.id.actionDivider, 5);
    _sViewsWithIds.put(uk.co.patient.rennevo.R.id.actionDetails, 6);
    sViewsWithIds = _sViewsWithIds;
  }

  public MedicationItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root_) {
    this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 7, sIncludes, sViewsWithIds));
  }

  private MedicationItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root_,
      @NonNull Object[] bindings) {
    // Superclass order differs from slot order: slot 6 is passed first, and the views at slots 5
    // and 2 are cast only to View.
    super(bindingComponent, root_, 0
        , (TextView) bindings[6]
        , (View) bindings[5]
        , (View) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        );
    // Slot 0 is the root; its mapping tag is cleared before the root tag is set.
    this.mRootLayout = (LinearLayout) bindings[0];
    this.mRootLayout.setTag(null);
    setRootTag(root_);
    invalidateAll();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
        }
    }

    @Override
    protected void executeBindings() {
      // Only clears the flag, because there is nothing to write to the views.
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
      // Overwrites the flag with 1 and schedules a rebind, after which executeBindings resets it
      // to 0.
      synchronized (this) {
        mDirtyFlags = 1;
      }
      requestRebind();
    }
  }
