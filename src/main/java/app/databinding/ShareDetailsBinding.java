/*
 * Holds the views of a detail screen: a close image, a title, a web view inside a nested scroll
 * view, and a button bar with a progress bar and a button between two dividers. Ten ids fill slots
 * 1 to 10 of the array that mapBindings returns, and the coordinator root fills slot 0. No
 * variables are bound, so invalidateAll and executeBindings only raise and clear a pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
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

public class ShareDetailsBinding extends WebDetailBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // These slot numbers must agree with the indexes the constructor reads. The array size passed
    // to mapBindings is 11, to cover slot 10 plus the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.closeButton, 1);
    sViewsWithIds.put(R.id.button_container, 2);
    sViewsWithIds.put(R.id.bottom_divider, 3);
    sViewsWithIds.put(R.id.progressBar, 4);
    sViewsWithIds.put(R.id.btn_share_details, 5);
    sViewsWithIds.put(R.id.top_divider, 6);
    sViewsWithIds.put(R.id.svContent, 7);
    sViewsWithIds.put(R.id.contentContainer, 8);
    sViewsWithIds.put(com.dorsalin.sdk.R.id.title, 9);
    sViewsWithIds.put(R.id.share_details_html_parser, 10);
  }

  private final CoordinatorLayout rootLayout;

  private long dirtyFlags = -1;

  public ShareDetailsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ShareDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each argument is cast from its id's slot, in the superclass's parameter order: bottom
    // divider 3, button 5, button bar 2, close image 1, and on to the top divider at 6.
    super(bindingComponent, root, 0
        , (View) bindings[3]
        , (Button) bindings[5]
        , (LinearLayout) bindings[2]
        , (AppCompatImageView) bindings[1]
        , (LinearLayout) bindings[8]
        , (ProgressBar) bindings[4]
        , (WebView) bindings[10]
        , (NestedScrollView) bindings[7]
        , (TextView) bindings[9]
        , (View) bindings[6]
        );
    // The root is kept only in this class. Clearing its tag and calling setRootTag complete the
    // mapping before the first invalidate.
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind variables if needed
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // There is nothing to bind; clearing the flag lets hasPendingBindings return false afterwards.
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any earlier value with 1; requestRebind then schedules executeBindings.
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so no field change asks for a rebind.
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
