/*
 * Binds a service search row whose icon is shown only when the toggled flag is true. setToggled()
 * stores the Boolean, sets dirty bit 0x1, notifies id 121 and requests a rebind. executeBindings()
 * takes and clears the flags under the lock, unboxes the flag with null treated as false, and sets
 * the icon to VISIBLE or GONE. The constructor's invalidateAll() sets bit 0x2, so the first pass
 * hides the icon until a true value arrives.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class ServiceSearchItemBinding extends ToggleBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.service_search_container, 2);
        sViewsWithIds.put(R.id.tv_service_name, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }

    private final ConstraintLayout containerLayout;

    private final ImageView iconView;

    public ServiceSearchItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0, the icon at 1 with no id-table entry, and the three id-mapped
        // views at 2 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ServiceSearchItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            );
        // The root and the icon are kept here because the superclass takes only the divider, the
        // container and the name view.
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces the next pass to recompute the icon even if setToggled() was
                // never called.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 121 is handled, the same id that setToggled() notifies; any other id returns
        // false and changes nothing.
        if (121 == variableId) {
            setToggled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setToggled(@Nullable Boolean Toggled) {
        // Stored before the dirty bit is set, so the pass requested below sees the new value.
        this.toggled = Toggled;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The local snapshot lets a setToggled() call made during this pass set new bits and
        // request another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int iconViewVisibleGone = 0;
        Boolean toggled = this.toggled;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into false, so a missing value hides the icon instead of
            // throwing.
            boolean toggledUnboxed = ViewDataBinding.safeUnbox(toggled);
            if((dirtyFlags & 0x3L) != 0) {
                // Records in the local copy which branch ran: 0x8 for true, 0x4 for false or null.
                if(toggledUnboxed) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Example: true gives VISIBLE; false or null gives GONE.
            iconViewVisibleGone = toggledUnboxed ? View.VISIBLE : View.GONE;
        }
        // Visibility is written only when bit 0x1 or 0x2 was dirty in the snapshot.
        if ((dirtyFlags & 0x3L) != 0) {
            this.iconView.setVisibility(iconViewVisibleGone);
        }
    }
}
