/*
 * Binds a home messages card whose layout includes a home_section_no_value layout, exposed as the
 * header ButtonImageTextBinding, and forwards all binding work to that child. The header is
 * registered as a contained binding and observed as local field 0, so a property change in it sets
 * dirty bit 0x1 here. invalidateAll sets bit 0x2 and also invalidates the header.
 * hasPendingBindings reports this binding's flags or the header's, and executeBindings clears the
 * flags and runs the header's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class HomeMessagesBinding extends CardListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots; the include is declared inside slot 1 (the card view), and its binding is
        // placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"home_section_no_value"},
            new int[] {2},
            new int[] {R.layout.home_section_no_value});
        sViewsWithIds = new SparseIntArray();
        // The title view id comes from the SDK's R class rather than the app's.
        sViewsWithIds.put(com.dorsalin.sdk.R.id.title, 3);
        sViewsWithIds.put(R.id.newMessage, 4);
        sViewsWithIds.put(R.id.container_messages, 5);
        sViewsWithIds.put(R.id.rv_messages, 6);
        sViewsWithIds.put(R.id.btn_view_all_messages, 7);
        sViewsWithIds.put(R.id.section_error_state, 8);
        sViewsWithIds.put(R.id.pb_messages, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutMessagesRoot;

    private long mDirtyFlags = -1L;

    public HomeMessagesBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent,
                               @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HomeMessagesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed fields; the header binding is that field,
        // handled in onFieldChange as id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (app.databinding.ButtonImageTextBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.layoutMessagesRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutMessagesRoot.setTag(null);
        setContainedBinding(this.header);
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated as well, so a full refresh reaches the included layout.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work queued in the header counts as pending here too, so a caller checking only this
        // binding still sees it.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onMessageChanged((app.databinding.ButtonImageTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onMessageChanged(app.databinding.ButtonImageTextBinding Message, int fieldId) {
        switch (fieldId) {
            // Field id 0 covers a change to any of the header's properties.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Only the header has bindings; running them here keeps it in step with each pass of this
        // binding.
        ViewDataBinding.executeBindingsOn(header);
    }
}
