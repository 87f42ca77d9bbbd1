/*
 * Binds an article card to an ArticleLink, putting the author into primaryText and the title into
 * descriptionText. The constructor maps six views, hands them to the superclass fields, and forces
 * a first full bind through invalidateAll. setViewModel and invalidateAll raise bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock,
 * then reads the model and writes both texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.home.feed.ArticleLink;
import com.rennevo.util.ui.LatoBlackTextView;

import uk.co.patient.rennevo.R;

public class ArticleItemBindingImpl extends DrugCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The read-more views and the image are found by id in slots 3 to 5. Slots 0 to 2 are the
        // card and the two text views that the constructor untags.
        sViewsWithIds.put(R.id.btn_read_more, 3);
        sViewsWithIds.put(R.id.tv_read_more, 4);
        sViewsWithIds.put(R.id.iv_latest_article, 5);
    }

    public ArticleItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ArticleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor: the read-more container, the
        // image, the card from root slot 0, the two texts, and the read-more label.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (AppCompatImageView) bindings[5]
            , (CardView) bindings[0]
            , (TextView) bindings[2]
            , (LatoBlackTextView) bindings[1]
            , (TextView) bindings[4]
            );
        this.card.setTag(null);
        this.primaryText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 forces a full refresh. The 0x3 mask in executeBindings includes it, so the texts
            // are written once even with no model.
            mDirtyFlags = 0x2L;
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
    public void setViewModel(ArticleLink viewModel) {
        // Stores the model, marks bit 0x1, and reports id 7 to property listeners before
        // scheduling the rebind. The model is only read later, in executeBindings.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Nothing in this layout is observed, so no field change ever triggers a rebind.
        return false ;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them in one locked step means a setter racing with this
            // method leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArticleLink viewModel = mViewModel;
        String viewModelAuthor = null;
        String viewModelTitle = null;

        // For example, setViewModel alone leaves 0x1, and 0x1 & 0x3 is 1, so author and title are
        // read. With a null model both stay null and are still handed to setText.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getAuthor()
                    viewModelAuthor = viewModel.getAuthor();
                    // read viewModel.getTitle()
                    viewModelTitle = viewModel.getTitle();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                TextViewBindingAdapter.setText(this.primaryText, viewModelAuthor);
                TextViewBindingAdapter.setText(this.descriptionText, viewModelTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The screens set this layout's variables through the typed setters; no BR ids exist.
        return false;
    }
}
