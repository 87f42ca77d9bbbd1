/*
 * Binds a pharmacy agreement screen that embeds an item_location layout as a child binding and has
 * no variables of its own. Most binding work goes to the child. executeBindings clears its own
 * flags and then runs the child's bindings. hasPendingBindings and invalidateAll also reach the
 * child. A change the child reports through field 0 sets bit 1, so this binding rebinds.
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

import uk.co.patient.rennevo.R;

public class PharmacyAgreementBinding extends FooterBinding {
  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray viewIdMap;
  private final LinearLayout rootLayout;
  private final LinearLayout termsLayout;
  private long dirtyFlags = -1L;

  static {
    includes = new ViewDataBinding.IncludedLayouts(10);
    // The item_location include inside slot 1 is placed in slot 2 of the bindings array and is
    // created as an ItemLocationBinding.
    includes.setIncludes(1, new String[]{"item_location"}, new int[]{2}, new int[]{R.layout.item_location});

    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.tv_nomination_agreement_title, 3);
    viewIdMap.put(R.id.title_divider, 4);
    viewIdMap.put(R.id.tv_pharmacy_agreement_url_description, 5);
    viewIdMap.put(R.id.tv_pharmacy_agreement, 6);
    viewIdMap.put(R.id.view_terms_wrapper, 7);
    viewIdMap.put(R.id.pb_agreement, 8);
    viewIdMap.put(R.id.btn_terms_agree, 9);
  }

  public PharmacyAgreementBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIdMap));
  }

  private PharmacyAgreementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 declares one observed local field, the included child binding, which routes its
    // changes to onFieldChange with id 0.
    super(bindingComponent, root, 1, (Button) bindings[9], (ProgressBar) bindings[8], (ItemLocationBinding) bindings[2],
        (View) bindings[4], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[5]
        , (LinearLayout) bindings[7]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.termsLayout = (LinearLayout) bindings[1];
    this.termsLayout.setTag(null);
    // Registers the child as contained, so its rebind requests go through this binding; this must
    // follow super, which sets footerInclude.
    setContainedBinding(this.footerInclude);
    setRootTag(root);
    invalidateAll();
  }

  private boolean onItemLocationChanged(ItemLocationBinding binding, int fieldId) {
    // Field id 0 is the child's whole-object change; any other id returns false, so no rebind
    // follows.
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 1L;
        return true;
      }
    } else {
      return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
    // The child's bindings run after this binding's flags are cleared, so one pass updates both.
    executeBindingsOn(this.footerInclude);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = false;
    return variableSet;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }

    // Own flags are checked first under the lock; if they are clear, the answer comes from the
    // child.
    return this.footerInclude.hasPendingBindings();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 2L;
    }
    // Invalidating the child as well makes both re-apply their bindings on the next pass.
    this.footerInclude.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) {
      return false;
    }
    return onItemLocationChanged((ItemLocationBinding) object, fieldId);
  }
}
