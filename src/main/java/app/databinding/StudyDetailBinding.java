/*
 * Binds a study detail screen with no variables. The constructor maps seventeen views, including a
 * WebView, a progress bar and several cards, into ShareWebBinding. The dirty-flag methods only
 * track whether the first pass has run, and because executeBindings writes nothing, no view
 * content is ever set here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StudyDetailBinding extends app.databinding.ShareWebBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedViews = null;
    /**
     * Slots 1 to 16 come from these ids, and slot 0 is the root; only each id's slot number
     * matters, not the order of the puts.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.pcProgressBar, 1);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.status_card, 2);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.iv_status, 3);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_study_status, 4);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.iv_consent_status, 5);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_status_description, 6);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.summary_description_card, 7);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.study_status_header, 8);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.wv_trial_content, 9);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.study_location_card, 10);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_study_location_title, 11);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.iv_location, 12);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_location, 13);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.more_info_card, 14);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_more_info_title, 15);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_url_description, 16);
    }

    public StudyDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots cover indices 0 to 16, which is the highest index in sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludedViews, sViewsWithIds));
    }

    private StudyDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 0, the root LinearLayoutCompat, is passed first; the remaining slots follow the
        // superclass's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.webkit.WebView) bindings[9]
            );
        this.optionsContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no variables are tracked.
                mDirtyFlags = 0x1L;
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

    @Override
    protected void executeBindings() {
        // There are no expressions, so the pass only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, since the count passed was 0, so this always
        // returns false.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;;

    /**
     * Returning false for every id means a generic setVariable call never changes this binding.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The screens set this layout's variables through the typed setters; no BR ids exist.
        return false;
    }
}
