/*
 * Concrete binding for a search screen that declares no variables, so it only wires views.
 * mapBindings fills 18 slots, and slots 1 to 17 are found through viewIdMap. The private
 * constructor casts each slot and passes all 18 to TabbedPagerBinding2 in the order that
 * constructor takes them. executeBindings only clears the dirty flags, and setVariable rejects
 * every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.rennevo.appointments.widget.NoSwipeViewPager;
import com.rennevo.util.ui.TouchWrapper;

import uk.co.patient.rennevo.R;

public class PharmacySearchBinding extends TabbedPagerBinding2 {
  private static final ViewDataBinding.IncludedLayouts tagKeyIds = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Each id is tied to a fixed slot index; changing an index here means changing the matching
    // cast in the private constructor, or the wrong view is cast and stored.
    viewIdMap.put(R.id.map_touch_detector_container, 1);
    viewIdMap.put(R.id.bottom_sheet_smart_pharmacy, 2);
    viewIdMap.put(R.id.bottom_sheet_holder_view, 3);
    viewIdMap.put(R.id.search_container, 4);
    viewIdMap.put(R.id.searchLayout, 5);
    viewIdMap.put(R.id.ic_location, 6);
    viewIdMap.put(R.id.et_pharmacy_search, 7);
    viewIdMap.put(R.id.btn_search, 8);
    viewIdMap.put(R.id.tv_empty_postcode_error, 9);
    viewIdMap.put(R.id.pb_pharmacy, 10);
    viewIdMap.put(R.id.errorContainer, 11);
    viewIdMap.put(R.id.errorTitle, 12);
    viewIdMap.put(R.id.errorDescription, 13);
    viewIdMap.put(R.id.pharmacy_tab_bar_Layout, 14);
    viewIdMap.put(R.id.divider_pharmacy_list, 15);
    viewIdMap.put(R.id.pharmacy_view_pager, 16);
    viewIdMap.put(R.id.pharmacy_list_container, 17);
  }

  /**
   * Starts at -1, so hasPendingBindings is true until the first executeBindings. invalidateAll
   * sets it to 1, and any non-zero value means a pass is pending.
   */
  private long dirtyFlags = -1;

  public PharmacySearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 18, tagKeyIds, viewIdMap));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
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
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  private PharmacySearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0, the only one not listed in viewIdMap, is passed as a LinearLayout. Each cast throws
    // ClassCastException if its slot holds a view of another type.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[3]
        , (ConstraintLayout) bindings[2]
        , (AppCompatImageButton) bindings[8]
        , (View) bindings[15]
        , (LinearLayout) bindings[11]
        , (TextView) bindings[13]
        , (TextView) bindings[12]
        , (EditText) bindings[7]
        , (AppCompatImageButton) bindings[6]
        , (TouchWrapper) bindings[1]
        , (ProgressBar) bindings[10]
        , (FrameLayout) bindings[17]
        , (TabLayout) bindings[14]
        , (NoSwipeViewPager) bindings[16]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[0]
        , (TextView) bindings[9]
        );
    // Only footerCenter's tag is cleared here; setRootTag then ties root to this binding, and
    // invalidateAll requests the first pass.
    footerCenter.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
