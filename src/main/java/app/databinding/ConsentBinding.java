/*
 * Binds a consent card layout that has no bound variables. The public constructor collects the
 * root and five views found by id into a six-slot array, and the private constructor passes them
 * to WebCardBaseBinding by slot. Dirty flags here only record whether a rebind is pending, because
 * executeBindings sets no view properties.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class ConsentBinding extends WebCardBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    // Each view id maps to its slot in the bindings array. Slot 0 is the root, so these five ids
    // fill slots 1 to 5 of the six passed to mapBindings.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.pcProgressBar, 1);
  viewsWithIds.put(R.id.consent_description_card, 2);
  viewsWithIds.put(R.id.consent_title, 3);
  viewsWithIds.put(R.id.consent_html_parser, 4);
  viewsWithIds.put(R.id.revoke, 5);
  }

  /**
   * All bits stay set until the constructor's invalidateAll replaces the value with 1. Once
   * executeBindings zeroes it, hasPendingBindings turns false.
   */
  private long dirtyFlags = -1L;

  public ConsentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }

  @Override
  protected void executeBindings() {
      synchronized(this) {
      dirtyFlags=0;
    }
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
          dirtyFlags=1;
        }
    requestRebind();
  }

  private ConsentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // The 0 declares no observed local fields, which matches onFieldChange returning false for
    // every id. The casts follow the parameter order of WebCardBaseBinding.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[2]
        , (android.webkit.WebView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ProgressBar) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[5]
        );
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
        }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The screens set this layout's variables through the typed setters; no BR ids exist.
        return false;
    }
}
