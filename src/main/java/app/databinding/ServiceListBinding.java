/*
 * Binds a service list screen that wraps two included layouts, a search bar and a no-results view,
 * around a scroll view, a description, a list and a loader. It has no variables of its own. Its
 * work is to carry lifecycle calls to the two included bindings: invalidateAll, hasPendingBindings
 * and executeBindings each handle this binding and then each child. Change notices that arrive on
 * local field ids 0 and 1 set local dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.patient.rennevo.R;

public class ServiceListBinding extends ListProgressBinding2{
  private static final IncludedLayouts includes;

  private static final SparseIntArray viewsIdMap;
  private final LinearLayout rootLayout;
  private final FrameLayout containerLayout;
  private long dirtyFlags = -1L;

  static {
    // Included layouts: the search bar and the no-results view.
    includes = new IncludedLayouts(8);
    // The root at slot 0 includes activity_search, whose binding lands in slot 2; the FrameLayout
    // at slot 1 includes the no-results layout into slot 3; slots 4 to 7 come from the id map
    // below.
    includes.setIncludes(0, new String[]{"activity_search"}, new int[]{2}, new int[]{R.layout.activity_search});
    includes.setIncludes(1, new String[]{"fragment_patient_care_service_no_search_result"}, new int[]{3}, new int[]{R.layout.fragment_patient_care_service_no_search_result});
    viewsIdMap = new SparseIntArray();
    viewsIdMap.put(R.id.sv_patient_care_category_service, 4);
    viewsIdMap.put(R.id.tv_pharmacy_description, 5);
    viewsIdMap.put(R.id.rv_services, 6);
    viewsIdMap.put(R.id.pb_loader, 7);
  }

  public ServiceListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsIdMap));
  }
  private ServiceListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 reserves two local observable field slots, which onFieldChange's ids 0 and 1 index;
    // bindings[2] and bindings[3] are the included bindings, not views.
    super(bindingComponent, root, 2, (SearchBarBinding) bindings[2], (ContainerBinding2) bindings[3], (ProgressBar) bindings[7], (RecyclerView) bindings[6], (NestedScrollView) bindings[4], (TextView) bindings[5]);
    // Registers the included binding as contained by this one, so its rebinds are run through this
    // binding.
    setContainedBinding(listHeader);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.containerLayout = (FrameLayout) bindings[1];
    this.containerLayout.setTag(null);
    setContainedBinding(listFooter);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets bit 0x4 and also invalidates both included bindings, so the next pass re-runs all
      // three.
      dirtyFlags = 0x4L;
    }
    listHeader.invalidateAll();
    listFooter.invalidateAll();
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
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either included binding counts as pending here, because that work runs
    // inside this binding's executeBindings.
    if (listHeader.hasPendingBindings()) {
      return true;
    }
    if (listFooter.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Id 0 reports a change in a ContainerBinding2 object and id 1 a change in a
        // SearchBarBinding; any other id returns false, asking for no rebind.
        return onSearchChanged((ContainerBinding2) object, fieldId);
      case 1 :
        return onNoResultsChanged((SearchBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onSearchChanged(ContainerBinding2 ContainerBinding2, int fieldId) {
    // Only fieldId 0 sets the bit and returns true to ask for a rebind; any other fieldId leaves
    // the flags alone.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onNoResultsChanged(SearchBarBinding SearchBarBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Bits 0x1, 0x2 and 0x4 are all cleared together, because this binding updates no views of
      // its own.
      this.dirtyFlags = 0;
    }
    // The included bindings are executed after the flags are cleared, listHeader first and then
    // listFooter.
    ViewDataBinding.executeBindingsOn(listHeader);
    ViewDataBinding.executeBindingsOn(listFooter);
  }
}
