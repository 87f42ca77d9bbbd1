/*
 * Binds a title string and a MessagePreview item to a card that has a title view, a subtitle view
 * and an icon. The item's subject goes to titleView, and the icon is shown only while the item is
 * not read. The separate title string goes to subtitleView. Setters each set one bit and request a
 * rebind; executeBindings takes and clears the bits and updates only the views tied to them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import app.messages3.MessagePreview;

public class ResultCardBinding extends TextItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final CardView cardView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final AppCompatImageView iconView;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public ResultCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots, 0 to 3. With no id table and no includes, every view is found
        // by its tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ResultCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the local field count goes to the parent; all four views are held in this class.
        super(bindingComponent, root, 0
            );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.iconView = (AppCompatImageView) bindings[3];
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It passes both the 0x6 and 0x5 tests, so the first
                // pass sets every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 23 and 160 route to setTitle and setItem, the same ids those setters notify. Any
        // other id returns false.
        boolean variableSet = true;
        if (23 == variableId) {
            setTitle((String) variable);
        }
        else if (160 == variableId) {
            setItem((MessagePreview) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            // The bit is set before requestRebind so that the scheduled pass sees the new title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable MessagePreview Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a setter call made during the pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        boolean itemRead = false;
        java.lang.String itemSubject = null;
        app.messages3.MessagePreview item = this.item;
        int RvItemIConVISIBLEViewFlags = 0;

        // Mask 0x6 matches an item change (0x2) or a full refresh (0x4). A null item leaves
        // itemRead false and itemSubject null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    // read item.read
                    itemRead = item.getRead();
                    // read item.subject
                    itemSubject = item.getSubject();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(itemRead) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Example: read=true gives GONE. read=false, or a null item, gives VISIBLE, so the
            // icon shows for unread or absent items.
            RvItemIConVISIBLEViewFlags = (itemRead) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // titleView shows the item's subject, not the title variable.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemSubject);
            this.iconView.setVisibility(RvItemIConVISIBLEViewFlags);
        }
        // Mask 0x5 matches a title change (0x1) or a full refresh. setTitle alone leaves 0x1,
        // which skips the 0x6 block, so the item-driven views keep their current state.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, title);
        }
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): item
        flag 2 (0x4L): null
        flag 3 (0x8L): item.read ? gone : visible
        flag 4 (0x10L): item.read ? gone : visible
    flag mapping end*/
}
