/*
 * Concrete binding for a dialog layout whose title and description labels are driven by two
 * SpannableString variables. Each label is shown only when StringUtils.hasText accepts its text
 * and is set to GONE otherwise. A setter stores its value, sets its own dirty bit, notifies its
 * property id and requests a rebind. executeBindings then copies and clears the flags under the
 * lock and updates only the labels whose bits are set. The public constructor maps twelve views
 * into slots, and the private one casts them into the superclass fields and ends with
 * invalidateAll so the first pass covers both labels.
 */
package app.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.articles.StringUtils;
import uk.co.patient.rennevo.R;

public class NhsNumberDialogBinding extends SpannableDetailBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 3 because slots 1 and 2 belong to the two bound labels, which
        // mapBindings locates by their binding tags rather than by id.
        sViewsWithIds.put(R.id.closeButton, 3);
        sViewsWithIds.put(R.id.contentContainer, 4);
        sViewsWithIds.put(R.id.top_divider, 5);
        sViewsWithIds.put(R.id.sv_content_layout_scroll_container, 6);
        // This id comes from a library's R class rather than the app's own.
        sViewsWithIds.put(com.dorsalin.sdk.R.id.title, 7);
        sViewsWithIds.put(R.id.btn_layout, 8);
        sViewsWithIds.put(R.id.bottom_divider, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
        sViewsWithIds.put(R.id.useMyNhsNumberButton, 11);
    }

    /**
     * 0x1 marks the title, 0x2 the description and 0x4 a full invalidation. The initial -1 has
     * every bit set until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final CoordinatorLayout rootLayout;


    public NhsNumberDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at 0, the two bound labels at 1 and 2, and the nine id-mapped views
        // at 3 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public void setTitle(@Nullable SpannableString title) {
        // The title goes into the inherited titleText field, which executeBindings reads back. The
        // bit is set under the same lock executeBindings uses to take and clear the flags, so the
        // change is never wiped between the two.
        this.titleText = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 26 is the same id setVariable routes to setTitle.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setDescription(@Nullable SpannableString description) {
        // The description is stored in the inherited subtitleText field under bit 0x2. Property id
        // 27 matches the id setVariable routes here.
        this.subtitleText = description;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared together, so a setter called during this pass sets a
        // fresh bit and causes another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both values are read after the flags are taken, so the pass uses the latest stored text.
        SpannableString title = this.titleText;
        SpannableString description = this.subtitleText;

        int titleTextHasTextTitleLabelVisibility = 0;
        int descriptionHasTextDescriptionLabelVisibility = 0;
        boolean titleTextHasText = false;
        boolean descriptionHasText = false;

        // Mask 0x5 covers the title (0x1) and full invalidation (0x4). For example, after only
        // setDescription the flags are 0x2, 0x2 & 0x5 is 0, and the title label is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            titleTextHasText = StringUtils.hasText(title);
            if((dirtyFlags & 0x5L) != 0) {
                if(titleTextHasText) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // GONE rather than INVISIBLE, so a label without text takes no space in the layout.
            titleTextHasTextTitleLabelVisibility = titleTextHasText ? View.VISIBLE : View.GONE;
        }
        // Mask 0x6 covers the description (0x2) and full invalidation (0x4). After construction
        // the flags are 0x4, which matches both this mask and 0x5, so both labels are set.
        if ((dirtyFlags & 0x6L) != 0) {
            descriptionHasText = StringUtils.hasText(description);
            if((dirtyFlags & 0x6L) != 0) {
                if(descriptionHasText) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            descriptionHasTextDescriptionLabelVisibility = descriptionHasText ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // TextViewBindingAdapter compares the new text with the current one before setting it,
            // so rebinding unchanged text does not reset the view.
            TextViewBindingAdapter.setText(this.titleLabel, title);
            this.titleLabel.setVisibility(titleTextHasTextTitleLabelVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionLabel, description);
            this.descriptionLabel.setVisibility(descriptionHasTextDescriptionLabelVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids other than 26 and 27 return false, telling the caller the variable does not belong
        // to this layout.
        boolean variableSet = true;
        if (26 == variableId) {
            setTitle((SpannableString) variable);
        }
        else if (27 == variableId) {
            setDescription((SpannableString) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 matches both the 0x5 and 0x6 masks, so the next pass refreshes both labels
            // whatever their own bits.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private NhsNumberDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Casts follow the superclass parameter order, so slot numbers are not sequential. Slots 1
        // and 2 are the bound labels.
        super(bindingComponent, root, 0
              , (View) bindings[9]
              , (LinearLayout) bindings[8]
              , (AppCompatImageView) bindings[3]
              , (LinearLayout) bindings[4]
              , (ProgressBar) bindings[10]
              , (NestedScrollView) bindings[6]
              , (TextView) bindings[7]
              , (View) bindings[5]
              , (TextView) bindings[1]
              , (TextView) bindings[2]
              , (Button) bindings[11]
        );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tags by which mapBindings located the two labels.
        this.titleLabel.setTag(null);
        this.descriptionLabel.setTag(null);
        setRootTag(root);
        // Called last, after titleLabel and descriptionLabel are assigned, because the pass it
        // schedules writes to both.
        invalidateAll();
    }

}
