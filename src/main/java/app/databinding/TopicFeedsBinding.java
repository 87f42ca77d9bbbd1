/*
 * Binds a topic feed layout where a Boolean loading value decides whether the container view
 * shows. setLoading stores the value, sets dirty bit 2 and announces id 138, and invalidateAll
 * sets bit 4. executeBindings tests mask 6 and makes container VISIBLE for true and GONE for false
 * or null. Slot 2 is bound as a nested SummaryHeaderView binding rather than as a plain view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.patient.rennevo.R;

public class TopicFeedsBinding extends BaseMessageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2–9 come from these ids. Slots 0 and 1 are not listed, so mapBindings fills them from
     * binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.error_container, 2);
        sViewsWithIds.put(R.id.read_menu_container, 3);
        sViewsWithIds.put(R.id.tv_topic_name, 4);
        sViewsWithIds.put(R.id.iv_follow_icon, 5);
        sViewsWithIds.put(R.id.tv_follow, 6);
        sViewsWithIds.put(R.id.top_divider, 7);
        sViewsWithIds.put(R.id.pcProgressBar, 8);
        sViewsWithIds.put(R.id.rv_feeds, 9);
    }
    private final LinearLayout mRootLayout;

    /**
     * Value 2 marks a new loading value and 4 a full invalidation. The constructor's invalidateAll
     * replaces this initial value with 4.
     */
    private long mDirtyFlags = -1;
    public TopicFeedsBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TopicFeedsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , bindings[2] != null ? SummaryHeaderView.bind((View) bindings[2]) : null
            , (AppCompatImageView) bindings[5]
            , (LinearLayout) bindings[1]
            , (ProgressBar) bindings[8]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[9]
            , (View) bindings[7]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[4]
        );
        // Clears container's binding tag, since container is the one view executeBindings changes.
        this.container.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidates any flags that have been set, and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 falls inside mask 6, so a full invalidation rebinds container even if setLoading
            // was never called. With visible still null, container then becomes GONE.
            mDirtyFlags = 4;
        }
        requestRebind();
    }
    /**
     * Returns {@code true} if there are pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    protected boolean onFieldChange(final int modifiedFlag, final Object object, final int flag) {
        switch (modifiedFlag) {
            default:
                return false;
        }
    }

    @Override
    public void setLoading(final Boolean loading) {
        this.visible = loading;
        synchronized (this) {
            // Sets bit 2. With an invalidation still pending the flags become 6, and one pass
            // covers both.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Boolean visible = this.visible;
        // Starts as VISIBLE; only a false or null loading value changes it to GONE.
        int visibilityVisibility = View.VISIBLE;

        if ((dirtyFlags & 6L) != 0) {
            // safeUnbox turns null into false. For example, setLoading(null) hides container just
            // as setLoading(false) does.
            boolean isAttributeValueIsTrue1 = ViewDataBinding.safeUnbox(visible);
            if ((dirtyFlags & 6L) != 0) {
                dirtyFlags |= isAttributeValueIsTrue1 ? 0x10L : 0x8L;
            }
            if (!isAttributeValueIsTrue1) {
                visibilityVisibility = View.GONE;
            }
        }
        // container is written only when a bit under mask 6 is set, so a pass with no dirty bits
        // leaves it unchanged.
        if ((dirtyFlags & 6L) != 0) {
            this.container.setVisibility(visibilityVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The screens set this layout's variables through the typed setters; no BR ids exist.
        return false;
    }
}
