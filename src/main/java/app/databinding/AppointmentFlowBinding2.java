/*
 * Binds a screen layout that embeds two other layouts, keeping no variables of its own and passing
 * the work on to the two child bindings. The static tables tell mapBindings which view slots hold
 * includes and which id maps to which slot, and the constructor turns the resulting array into the
 * superclass's fields. A dirty mask records why a rebind is due: bits 0x1 and 0x2 come from change
 * notices of the two children, and bit 0x4 comes from invalidateAll. executeBindings clears the
 * mask and then runs each child's pending bindings, so refreshing this binding also refreshes both
 * children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennevo.appointments.widget.FlowProgressView;

public class AppointmentFlowBinding2 extends AppointmentFlowBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Fifteen slots, matching the count given to mapBindings; slot 1 holds an include placed at
    // index 3 and slot 2 one at index 4, so those child bindings land at bindings[3] and
    // bindings[4].
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(1, new String[] {"card_practice_message"}, new int[] {3}, new int[] {uk.co.patient.rennevo.R.layout.card_practice_message});
    sIncludes.setIncludes(2, new String[] {"view_navigation_panel"}, new int[] {4}, new int[] {uk.co.patient.rennevo.R.layout.view_navigation_panel});
    // Views found by id rather than by binding tag; each id gets a fixed slot from 5 to 14 in the
    // bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(uk.co.patient.rennevo.R.id.toolbarLayout, 5);
    sViewsWithIds.put(uk.co.patient.rennevo.R.id.vg_proxy_user_alert, 6);
    sViewsWithIds.put(uk.co.patient.rennevo.R.id.toolbar_container, 7);
    sViewsWithIds.put(uk.co.patient.rennevo.R.id.border_view, 8);
    sViewsWithIds.put(uk.co.patient.rennevo.R.id.flow_progress_view, 9);
    sViewsWithIds.put(uk.co.patient.rennevo.R.id.container_fragment, 10);
    sViewsWithIds.put(uk.co.patient.rennevo.R.id.pb_flow_creation, 11);
    sViewsWithIds.put(uk.co.patient.rennevo.R.id.flow_retry_container, 12);
    sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_flow_error_message, 13);
    sViewsWithIds.put(uk.co.patient.rennevo.R.id.btn_retry_flow_creation, 14);
  }
  // views
  private final RelativeLayout mRoot;
  private final LinearLayout mNavigationPanel;

  // General
  private long mDirtyFlags = -1;

  public AppointmentFlowBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private AppointmentFlowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of local fields the base class observes, reported to onFieldChange as
    // ids 0 and 1.
    super(bindingComponent, root, 2,(View) bindings[8],(Button) bindings[14],(FrameLayout) bindings[10],(FlowProgressView) bindings[9],(LinearLayout) bindings[12],(CardPracticeMessageBinding) bindings[4],(LinearLayout) bindings[2],(ProgressBar) bindings[11],(NavigationPanelBinding) bindings[3],(FrameLayout) bindings[7],(CardView) bindings[5],(TextView) bindings[13],(FrameLayout) bindings[6]);
    this.mRoot = (RelativeLayout) bindings[0];
    this.mRoot.setTag(null);
    this.mNavigationPanel = (LinearLayout) bindings[1];
    this.mNavigationPanel.setTag(null);
    // Marks each child as contained in this binding so that it is rebound through this one.
    setContainedBinding(this.includedPanel);
    this.footerLayout.setTag(null);
    setContainedBinding(this.includedBar);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Assigns rather than ORs, dropping earlier bits because a full rebind covers them;
            // the children are then invalidated as well.
            mDirtyFlags = 0x4L;
    }
    includedBar.invalidateAll();
    includedPanel.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Checked after this binding's own mask, so a child with pending work keeps the whole binding
    // pending.
    if (includedBar.hasPendingBindings()) {
        return true;
    }
    if (includedPanel.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // No layout variables exist, so every id is refused and false is returned.
      variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onCardMessageChanged((CardPracticeMessageBinding) object, fieldId);
      case 1 :
        return onNavigationPanelChanged((NavigationPanelBinding) object, fieldId);
    }
    return false;
  }
  private boolean onCardMessageChanged(CardPracticeMessageBinding cardPracticeMessage, int fieldId) {
    switch (fieldId) {
      case 0 : {
        synchronized(this) {
          // Only field id 0 from the child marks this binding dirty; any other id returns false
          // and changes nothing.
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onNavigationPanelChanged(NavigationPanelBinding navigationPanel, int fieldId) {
    switch (fieldId) {
      case 0 : {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
        // The mask is cleared before the children run, so a change noticed while they bind sets a
        // fresh bit instead of being wiped.
        mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(this.includedBar);
    ViewDataBinding.executeBindingsOn(this.includedPanel);
  }

}
