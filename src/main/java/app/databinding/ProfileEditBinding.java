/*
 * Wraps a profile edit form and hands the views it finds by id to its superclass: three validated
 * text fields, labels, a progress bar, a migration message and a next button. It declares no
 * variables. setVariable rejects every id, executeBindings only clears the dirty flag, and no
 * field change is observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsalin.sdk.R;
import com.rennevo.profile.widget.MigrationMessageView;
import com.rennevo.validation.widget.ValidatedEditTextView;

public class ProfileEditBinding extends MigrationFormBinding2 {
  /**
   * There are no included layouts, so mapBindings finds every view other than the root through the
   * id map.
   */
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  private final LinearLayout rootLayout;
  private long dirtyFlags = -1L;

  static {
    // The title id comes from the imported SDK R class; the rest use the app's fully qualified R.
    viewIdMap.put(R.id.title, 1);
    viewIdMap.put(uk.co.patient.rennevo.R.id.divider, 2);
    viewIdMap.put(uk.co.patient.rennevo.R.id.progress_bar, 3);
    viewIdMap.put(uk.co.patient.rennevo.R.id.view_subscription_message, 4);
    viewIdMap.put(uk.co.patient.rennevo.R.id.tv_email, 5);
    viewIdMap.put(uk.co.patient.rennevo.R.id.vet_email, 6);
    viewIdMap.put(uk.co.patient.rennevo.R.id.vet_given_name, 7);
    viewIdMap.put(uk.co.patient.rennevo.R.id.tv_family_name_label, 8);
    viewIdMap.put(uk.co.patient.rennevo.R.id.vet_family_name, 9);
    viewIdMap.put(uk.co.patient.rennevo.R.id.bt_next, 10);
  }

  public ProfileEditBinding(DataBindingComponent bindingComponent, View root) {
    // The array has 11 slots: the root LinearLayout at 0 plus the ten mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIdMap));
  }

  private ProfileEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass constructor's order, not the slot numbers, so a change to
    // the map must be matched here.
    super(bindingComponent, root, 0, (Button) bindings[10], (View) bindings[2],
        (ProgressBar) bindings[3], (TextView) bindings[1],
        (TextView) bindings[5], (TextView) bindings[8], (ValidatedEditTextView) bindings[6],
        (ValidatedEditTextView) bindings[9], (ValidatedEditTextView) bindings[7],
        (MigrationMessageView) bindings[4]);

    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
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
      return (this.dirtyFlags != 0L);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only bit 1 exists; setting it keeps hasPendingBindings true until the next pass clears it.
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
