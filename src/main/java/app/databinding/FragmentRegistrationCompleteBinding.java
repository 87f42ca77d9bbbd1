/*
 * Concrete binding, built on SummaryPanelBinding, for a layout with 23 id'd views and one included
 * layout whose binding is cast to TextFieldsBinding. mapBindings fills a 25-slot array that the
 * private constructor casts into the superclass fields. Six setters store their value in a
 * superclass field, set the single dirty bit and schedule a rebind. executeBindings clears that
 * bit and then runs the pending bindings of the superclass's toolbar. invalidateAll and
 * hasPendingBindings also reach into toolbar, so it takes part in every refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.config.SearchFilter;
import com.rennevo.util.ui.LatoBlackTextView;
import uk.co.patient.rennevo.R;

public class FragmentRegistrationCompleteBinding extends SummaryPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 25 slots: 0 is the root, 8 is the included fragment_nhs_linkage_complete, and
        // 1 to 7 and 9 to 24 are the views mapped by id below, which is why slot 8 is absent from
        // that list.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, new String[] {"fragment_nhs_linkage_complete"}, new int[] {8}, new int[] {R.layout.fragment_nhs_linkage_complete});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_button, 1);
        sViewsWithIds.put(R.id.second_button, 2);
        sViewsWithIds.put(R.id.third_button, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.top_divider, 5);
        sViewsWithIds.put(R.id.chevron_icon, 6);
        sViewsWithIds.put(R.id.avatar_image, 7);
        sViewsWithIds.put(R.id.details_layout, 9);
        sViewsWithIds.put(R.id.titleText, 10);
        sViewsWithIds.put(R.id.notes_layout, 11);
        sViewsWithIds.put(R.id.loading_bar, 12);
        sViewsWithIds.put(R.id.scroll_view, 13);
        sViewsWithIds.put(R.id.date_text, 14);
        sViewsWithIds.put(R.id.time_text, 15);
        sViewsWithIds.put(R.id.status_text, 16);
        sViewsWithIds.put(R.id.summary_text, 17);
        sViewsWithIds.put(R.id.heading_text, 18);
        sViewsWithIds.put(R.id.value_text, 19);
        sViewsWithIds.put(R.id.amount_text, 20);
        sViewsWithIds.put(R.id.note_text, 21);
        sViewsWithIds.put(R.id.detail_text, 22);
        sViewsWithIds.put(R.id.header_layout, 23);
        sViewsWithIds.put(R.id.footer_layout, 24);
    }

    /**
     * Starts at -1, so hasPendingBindings is true before the first pass; invalidateAll sets it to
     * 1 and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1;

    public FragmentRegistrationCompleteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private FragmentRegistrationCompleteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 holds the include's binding object, not a view, so it is cast to
        // TextFieldsBinding.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (Button) bindings[3]
            , (View) bindings[4]
            , (View) bindings[5]
            , (AppCompatImageView) bindings[6]
            , (ImageView) bindings[7]
            , (TextFieldsBinding) bindings[8]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[11]
            , (ProgressBar) bindings[12]
            , (NestedScrollView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (LatoBlackTextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[24]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // invalidateAll already touches toolbar, so the superclass constructor must have set that
        // field by this point.
        invalidateAll();
    }

    @Override
    public void setItem(SearchFilter item) {
        // Example: setItem(filter) stores filter in mItem, then mDirtyFlags goes from 0 to 0 | 1 =
        // 1, so hasPendingBindings answers true until the scheduled executeBindings resets it.
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setShowDetails(Boolean showDetails) {
        // Same pattern as setItem; a null Boolean is stored as given, since nothing here unboxes
        // it.
        this.mShowDetails = showDetails;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setShowNotes(Boolean showNotes) {
        this.mShowNotes = showNotes;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setShowAlerts(Boolean showAlerts) {
        this.mShowAlerts = showAlerts;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setShowHistory(Boolean showHistory) {
        this.mShowHistory = showHistory;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setShowActions(Boolean showActions) {
        this.mShowActions = showActions;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Passes the invalidation on, so toolbar also gets a full rebind on the next pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The own bit alone is not the whole answer: pending work in toolbar also counts, so this
        // returns true while either one is dirty.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Running toolbar's bindings right after clearing the own flags keeps its views in step
        // with each pass of this binding.
        executeBindingsOn(toolbar);
    }
}
