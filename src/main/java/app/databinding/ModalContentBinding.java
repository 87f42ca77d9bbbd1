/*
 * Binds a modal layout with a close icon, scrolling content, descriptions, a progress bar and an
 * action button, but it holds no variables. Its only real work is handing the views it finds to
 * the superclass. Every view is located by id through the static map. executeBindings just clears
 * the dirty flag, and setVariable rejects every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class ModalContentBinding extends ScrollableFormBinding2 {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root
   * CoordinatorLayout, so the map starts at 1 and the array size is 12.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  private final CoordinatorLayout rootLayout;
  private long dirtyFlags = -1L;

  static {
    viewIdMap.put(R.id.btn_close, 1);
    viewIdMap.put(R.id.button_container, 2);
    viewIdMap.put(R.id.bottom_divider, 3);
    viewIdMap.put(R.id.progressBar, 4);
    viewIdMap.put(R.id.btn_turn_on_medication_manager, 5);
    viewIdMap.put(R.id.top_divider, 6);
    viewIdMap.put(R.id.svContent, 7);
    viewIdMap.put(R.id.contentContainer, 8);
    // The title id comes from the SDK's R class; every other id comes from the app's R.
    viewIdMap.put(com.dorsalin.sdk.R.id.title, 9);
    viewIdMap.put(R.id.description, 10);
    viewIdMap.put(R.id.second_description, 11);
  }

  public ModalContentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewIdMap));
  }

  private ModalContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the superclass's parameter order, not numeric order, so any change to
    // the map must be matched in this argument list.
    super(bindingComponent, root, 0, (View) bindings[3], (AppCompatImageView) bindings[1],
        (Button) bindings[5], (LinearLayout) bindings[2],
        (LinearLayout) bindings[8], (TextView) bindings[10], (ProgressBar) bindings[4], (TextView) bindings[11],
        (NestedScrollView) bindings[7], (TextView) bindings[9], (View) bindings[6]);
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flag to 1, so hasPendingBindings reports true until the first executeBindings pass
    // clears it.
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
    // The layout's variables are set through the typed setters; no BR ids exist.
    return false;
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
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
