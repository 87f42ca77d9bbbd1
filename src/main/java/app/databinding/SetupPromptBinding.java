/*
 * Wraps a setup prompt card and passes the views it finds by id to its superclass: a title,
 * description, more-info and full-stop texts, a setup button and a skip text. Nothing is bound:
 * setVariable accepts no id and executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsalin.sdk.R;

public class SetupPromptBinding extends SummaryCardBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  private final ConstraintLayout rootLayout;
  private long dirtyFlags = -1L;

  static {
    // Slot 0 is the root ConstraintLayout, so the seven mapped views take slots 1 to 7 of an
    // 8-slot array.
    viewIdMap.put(R.id.title, 1);
    viewIdMap.put(uk.co.patient.rennevo.R.id.cardView, 2);
    viewIdMap.put(uk.co.patient.rennevo.R.id.description, 3);
    viewIdMap.put(uk.co.patient.rennevo.R.id.moreInfo, 4);
    viewIdMap.put(uk.co.patient.rennevo.R.id.fullstop, 5);
    viewIdMap.put(uk.co.patient.rennevo.R.id.setupNowButton, 6);
    viewIdMap.put(uk.co.patient.rennevo.R.id.skipForNow, 7);
  }

  public SetupPromptBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIdMap));
  }

  private SetupPromptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the superclass constructor, not the slot numbers.
    super(bindingComponent, root, 0, (CardView) bindings[2], (TextView) bindings[3], (TextView) bindings[5],
        (TextView) bindings[4], (Button) bindings[6], (TextView) bindings[7], (TextView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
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
    // With no variables declared, every id is reported as not set.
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
      // Bit 1 keeps hasPendingBindings true until the first executeBindings pass clears it.
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
