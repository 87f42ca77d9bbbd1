package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import uk.co.patient.rennevo.R;

/**
 * Has no bound variables, so executeBindings() only clears dirtyFlags.
 */
public class SponsorAboutBinding extends WebViewBinding {

    private static final ViewDataBinding.IncludedLayouts includes =
            null;
    /**
     * Slots here must match the casts in the private constructor.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.pcProgressBar, 1);
        viewsWithIds.put(R.id.iv_sponsor_logo, 2);
        viewsWithIds.put(R.id.card_about_description, 3);
        viewsWithIds.put(R.id.tv_sponsor_title, 4);
        viewsWithIds.put(R.id.about_html_parser, 5);
    }

    /**
     * -1L keeps hasPendingBindings() true until executeBindings() first runs.
     */
    private long dirtyFlags = -1L;

    public SponsorAboutBinding(DataBindingComponent bindingComponent, View root) {
        // 6 must stay above the highest slot read below (5).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() report pending work until executeBindings() clears it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private SponsorAboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (WebView) bindings[5]
                , (CardView) bindings[3]
                , (ImageView) bindings[2]
                , (ProgressBar) bindings[1]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[4]
        );
        this.container.setTag(null);
        setRootTag(root);
        // invalidateAll() runs last, after every view is assigned and setRootTag(root) is done.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The screens set this layout's variables through the typed setters; no BR ids exist.
        return false;
    }
}
