/*
 * Wraps a main screen layout: a coordinator root holding a LinearLayout with an included child
 * layout, plus a toolbar, title, progress bar, alert frame and content frame. It has no variables.
 * executeBindings clears its own flags and then runs the child's bindings. Pending checks and
 * invalidation also reach the child, and a change reported by the child through field 0 marks this
 * binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class UserSessionBinding extends MainLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray viewIdMap;
  private final LinearLayout rootLayout;
  private long dirtyFlags = -1L;

  static {
    includes = new ViewDataBinding.IncludedLayouts(9);
    // The view_navigation_panel include inside slot 1 is placed in slot 2, the child binding
    // passed to the superclass.
    includes.setIncludes(1, new String[]{"view_navigation_panel"}, new int[]{2}, new int[]{R.layout.view_navigation_panel});

    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.vg_proxy_user_alert, 3);
    viewIdMap.put(R.id.user_session_toolbar, 4);
    viewIdMap.put(R.id.tv_user_session_title, 5);
    viewIdMap.put(R.id.toolbar_shadow, 6);
    viewIdMap.put(R.id.us_progress_bar, 7);
    viewIdMap.put(R.id.content_container, 8);
  }

  public UserSessionBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIdMap));
  }

  private UserSessionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0, the root, is passed on as coordinatorLayout; the LinearLayout in slot 1 is kept here
    // as rootLayout. The 1 declares the child binding as the single observed field.
    super(bindingComponent, root, 1, (FrameLayout) bindings[8], (CardPracticeMessageBinding) bindings[2],
        (View) bindings[6], (TextView) bindings[5], (ProgressBar) bindings[7],
        (CoordinatorLayout) bindings[0], (Toolbar) bindings[4], (FrameLayout) bindings[3]);
    this.rootLayout = (LinearLayout) bindings[1];
    this.rootLayout.setTag(null);
    // Links the child so its rebind requests go through this binding; this must follow super,
    // which sets toolbarInclude.
    setContainedBinding(this.toolbarInclude);
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  private boolean onNavigationPanelChanged(CardPracticeMessageBinding binding, int fieldId) {
    // Only field id 0 from the child marks bit 1 and returns true, which triggers a rebind.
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
    // The child's bindings run after this binding's flags are cleared, so one pass refreshes both.
    executeBindingsOn(this.toolbarInclude);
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

    // Own flags are checked first, then the child; either one pending means a pass is needed.
    return this.toolbarInclude.hasPendingBindings();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 2L;
    }

    // Invalidating the child as well makes it re-apply its bindings on the next pass.
    this.toolbarInclude.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) {
      return false;
    }
    return onNavigationPanelChanged((CardPracticeMessageBinding) object, fieldId);
  }
}
