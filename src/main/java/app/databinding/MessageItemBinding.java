/*
 * Concrete binding for a message row whose sender group, sender, date and content views come from
 * the id map and carry no binding expressions. The constructor casts these views into the
 * superclass and clears the root row's tag. The binding pass only clears the dirty bits, setItem
 * only stores the RegistrationDetails, and setVariable accepts no id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.messages3.RegistrationDetails;
import uk.co.patient.rennevo.R;

public class MessageItemBinding extends InfoRowBinding2 {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.vg_sender, 1);
    viewIdMap.put(R.id.tv_sender, 2);
    viewIdMap.put(R.id.tv_date, 3);
    viewIdMap.put(R.id.tv_message_content, 4);
  }

  private final RelativeLayout messageRow;

  private long dirtyFlags = -1;

  public MessageItemBinding(DataBindingComponent bindingComponent, View root) {
    // Five slots: the root row at index 0 and the four id-mapped views at 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
  }

  private MessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2], (RelativeLayout) bindings[1]);
    this.messageRow = (RelativeLayout) bindings[0];
    this.messageRow.setTag(null);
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
  public void setItem(RegistrationDetails item) {
    // Only stores the value. No dirty bit, notification or rebind follows, and executeBindings
    // does not read it.
    this.item = item;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, so setItem must be called directly to store an item.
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
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
