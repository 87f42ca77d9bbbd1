/*
 * Wraps a layout of a title bar, a spacer, a title text, an image, a progress bar and a WebView,
 * handing six views to the parent binding and keeping the root LinearLayout itself. It declares no
 * data variables: invalidateAll sets one bit, executeBindings only clears it, and setVariable
 * rejects every id, so these views get their content from code outside this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.Space;

import uk.co.patient.rennevo.R;

public class WebQuestionnaireBinding extends WebContentBinding2 {

  
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  private static final SparseIntArray sViewsWithIds;
  
  private final LinearLayout rootLayout;

  /**
   * Any non-zero value counts as pending; the -1 start value is replaced by 0x1 in the
   * constructor's invalidateAll call.
   */
  private long dirtyFlags = -1;
  public WebQuestionnaireBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private WebQuestionnaireBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[4]
        , (WebView) bindings[6]
        , (Space) bindings[2]
        , (ProgressBar) bindings[5]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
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

  /**
   * Nothing is bound, so the pass only zeroes the flags, and hasPendingBindings returns false
   * until the next invalidateAll.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  static {
    sIncludes = null;
    // Slots 1 to 6 are found by id; slot 0 is the root, cast to LinearLayout in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_container, 1);
    sViewsWithIds.put(R.id.popup_space, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.btn_close_web_view, 4);
    sViewsWithIds.put(R.id.progress_bar, 5);
    sViewsWithIds.put(R.id.flujab_quetionnaire, 6);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The screens set this layout's variables through the typed setters; no BR ids exist.
        return false;
    }
}
