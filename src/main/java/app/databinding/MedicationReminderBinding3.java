/*
 * Holds the views of a scrollable screen: a close image, a title and description inside a nested
 * scroll view, and a button bar with a progress bar and a button, set between two dividers. Ten
 * view ids map to slots 1 to 10, and the coordinator root goes to slot 0. The layout binds no
 * variables, so the dirty flag only records that a bind is pending, and executeBindings just
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class MedicationReminderBinding3 extends ScrollableDetailBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id's number is the slot the constructor reads from the bindings array. mapBindings is
    // told there are 11 slots: one more than the highest index, to hold the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_close, 1);
    sViewsWithIds.put(R.id.button_container, 2);
    sViewsWithIds.put(R.id.bottom_divider, 3);
    sViewsWithIds.put(R.id.progressBar, 4);
    sViewsWithIds.put(R.id.btn_turn_on_medication_reminder, 5);
    sViewsWithIds.put(R.id.top_divider, 6);
    sViewsWithIds.put(R.id.svContent, 7);
    sViewsWithIds.put(R.id.contentContainer, 8);
    sViewsWithIds.put(com.dorsalin.sdk.R.id.title, 9);
    sViewsWithIds.put(R.id.description, 10);
  }

  private final CoordinatorLayout rootLayout;

  private long dirtyFlags = -1;

  public MedicationReminderBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private MedicationReminderBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes views in its own order, not slot order, so each cast picks its slot by
    // number: bottom divider 3, close image 1, button 5, and so on to the top divider at 6.
    super(bindingComponent, root, 0
        , (View) bindings[3]
        , (AppCompatImageView) bindings[1]
        , (Button) bindings[5]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[8]
        , (TextView) bindings[10]
        , (ProgressBar) bindings[4]
        , (NestedScrollView) bindings[7]
        , (TextView) bindings[9]
        , (View) bindings[6]
        );
    // The root is kept here because the superclass takes only the inner views. Its tag is cleared
    // once it has been mapped.
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind variables if needed
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound, so the only work is clearing the pending flag that hasPendingBindings
    // reads.
    synchronized(this) {
      dirtyFlags = 0;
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
      // Set to 1 so hasPendingBindings reports true until the requested rebind runs
      // executeBindings.
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so a field change never triggers a rebind.
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
