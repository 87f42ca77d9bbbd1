/*
 * Concrete binding for a triage resources screen that has no bindable variables. It finds its
 * views once through mapBindings and hands them to the superclass, together with three nested
 * bindings for included layouts. Each nested binding is created only when its view exists, so the
 * matching superclass argument can be null. executeBindings only clears the dirty bits, and
 * setVariable rejects every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class ResourceListBinding extends TriageResourcesBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.empty_resource_container, 2);
    viewIdMap.put(R.id.error_resource_container, 3);
    viewIdMap.put(R.id.resource_container, 4);
    viewIdMap.put(R.id.resource_title_container, 5);
    viewIdMap.put(R.id.tv_triage_topic_name, 6);
    viewIdMap.put(R.id.title_divider, 7);
    viewIdMap.put(R.id.pb_resources, 8);
    viewIdMap.put(R.id.tv_triage_topic_description, 9);
  }

  private final ConstraintLayout resourceRoot;

  private final ConstraintLayout resourceContent;

  private long dirtyFlags = -1;

  public ResourceListBinding(DataBindingComponent bindingComponent, View root) {
    // Ten slots: the two layouts at 0 and 1, plus the eight id-mapped entries at 2 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIdMap));
  }

  private ResourceListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Included layouts are bound only when present in the inflated view tree
    super(bindingComponent, root, 0, bindings[2] != null ? ResourcesEmptyBinding.bind((View) bindings[2]) : null, bindings[3] != null ? ResourceFooterBinding.bind((View) bindings[3]) : null, (ProgressBar) bindings[8], bindings[4] != null ? RecyclerListBinding.bind((View) bindings[4]) : null, (LinearLayout) bindings[5], (View) bindings[7], (TextView) bindings[9], (TextView) bindings[6]);
    this.resourceRoot = (ConstraintLayout) bindings[0];
    this.resourceRoot.setTag(null);
    this.resourceContent = (ConstraintLayout) bindings[1];
    this.resourceContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = false;
    return variableSet;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // With no variables, one bit is enough to mark the first binding pass as pending.
      // hasPendingBindings reports true until executeBindings clears it.
      dirtyFlags = 0x1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
