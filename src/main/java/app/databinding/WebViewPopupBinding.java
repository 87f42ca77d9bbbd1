/*
 * Binds a popup that shows a web page with a title bar, a close button, open-in-browser text and a
 * progress bar; none of its views has a binding expression. The constructor maps eight slots,
 * hands seven views to WebContentBinding3 and keeps the root LinearLayout for itself.
 * invalidateAll sets the single dirty bit, and executeBindings only clears it.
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
import androidx.legacy.widget.Space;

import uk.co.patient.rennevo.R;

public class WebViewPopupBinding extends WebContentBinding3 {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives slots 1 to 7 by layout id; slot 0 holds the root.
     */
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title_container, 1);
        viewsWithIds.put(R.id.popup_space, 2);
        viewsWithIds.put(R.id.tv_title, 3);
        viewsWithIds.put(R.id.btn_close_web_view, 4);
        viewsWithIds.put(R.id.tv_open_in_browser, 5);
        viewsWithIds.put(R.id.pb_web_view, 6);
        viewsWithIds.put(R.id.web_view, 7);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is rejected.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public WebViewPopupBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots, indices 0 to 7; the count must stay above the largest index in
        // viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private WebViewPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow WebContentBinding3's parameter order, starting with the close button
        // from slot 4; each cast must match the view at that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[4], (ProgressBar) bindings[6], (Space) bindings[2], (LinearLayout) bindings[1], (TextView) bindings[5], (TextView) bindings[3], (WebView) bindings[7]);
        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        // Clears the root's mapping tag; setRootTag then ties the root to this binding.
        linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses; executeBindings resets it to 0.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
