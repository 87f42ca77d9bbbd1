/*
 * Binds a dialog layout whose only variable is a nullable Boolean that hides or shows two views.
 * setVariable routes variable id 101 to setExpanded, which stores the value, sets dirty bit 0x1
 * and asks for a rebind, while invalidateAll sets bit 0x2 instead. executeBindings takes and
 * clears the mask under the lock, and when either bit is present it computes one visibility and
 * applies it to both the details layout and the amount text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ChangeGpDialogBinding extends ButtonPanelBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Ids get fixed slots 3 to 11; slots 1 and 2 are the tagged views whose visibility is bound,
    // and slot 0 is the root.
    sViewsWithIds.put(uk.co.patient.rennevo.R.id.change_gp_close, 3);
    sViewsWithIds.put(uk.co.patient.rennevo.R.id.divider, 4);
    sViewsWithIds.put(uk.co.patient.rennevo.R.id.change_Gp_New_Linked_Practice_Info, 5);
    sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_message_two, 6);
    sViewsWithIds.put(uk.co.patient.rennevo.R.id.vg_button_next_container, 7);
    sViewsWithIds.put(uk.co.patient.rennevo.R.id.vg_button_done, 8);
    sViewsWithIds.put(uk.co.patient.rennevo.R.id.divider_button, 9);
    sViewsWithIds.put(uk.co.patient.rennevo.R.id.btn_okay, 10);
    sViewsWithIds.put(uk.co.patient.rennevo.R.id.progress_bar, 11);
  }

  // views
  private final FrameLayout mRoot;

  // General
  private long mDirtyFlags = -1;

  public ChangeGpDialogBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ChangeGpDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,(Button) bindings[10],(AppCompatImageView) bindings[3],(TextView) bindings[5],(View) bindings[4],(View) bindings[9],(LinearLayout) bindings[2],null,(ProgressBar) bindings[11],(TextView) bindings[1],(TextView) bindings[6],(LinearLayout) bindings[8],(LinearLayout) bindings[7]);
    this.llDetails.setTag(null);
    this.mRoot = (FrameLayout) bindings[0];
    this.mRoot.setTag(null);
    this.tvAmountDueV.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // Any other id is not handled and yields false; a value for 101 that is not a Boolean fails
      // at the cast.
      if (101 == variableId) {
        setExpanded((Boolean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setExpanded(Boolean Expanded) {
    this.isExpanded = Expanded;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // The property notice goes out before the rebind is scheduled; the views themselves change
    // later, in executeBindings.
    notifyPropertyChanged(101);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and then zeroing under the lock lets a setter that runs meanwhile set new bits
        // for the next pass instead of losing them.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    Boolean expanded1Java = this.isExpanded;

    int expandedToVisibleResult = 0;

      // Check if data synchronization required
      boolean expanded1Python = false;
      if ((dirtyFlags & 0x3L) != 0) {
         // safeUnbox turns null into false, so an unset value leaves both views shown.
         expanded1Python = ViewDataBinding.safeUnbox(expanded1Java);

				if ((dirtyFlags & 0x3L) != 0) {
          if (expanded1Python) {dirtyFlags |= 0x8L; /* 8 */}
          else {dirtyFlags |= 0x4L; /* 4 */}
				}
         // Inverted mapping: expanded true gives GONE. Example: setExpanded(true) leaves mask 0x1,
         // the 0x3 test passes, and llDetails and tvAmountDueV are both hidden.
         expandedToVisibleResult = expanded1Python ? View.GONE : View.VISIBLE;
      }
      if ((dirtyFlags & 0x3L) != 0) {

      this.llDetails.setVisibility(expandedToVisibleResult);
      this.tvAmountDueV.setVisibility(expandedToVisibleResult);
      }
  }

}
