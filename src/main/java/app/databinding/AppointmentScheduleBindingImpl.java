/*
 * Binds a list of up to seven SpannableString items onto fourteen text views that work as seven
 * pairs. For each item, one view shows its text and is visible only when the text is non-empty,
 * and its partner is visible only when the item is empty or missing. setItems and invalidateAll
 * set bits in mDirtyFlags and ask for a rebind. executeBindings later snapshots and clears those
 * bits under the object lock, reads the list, and writes text and visibility. Three further views
 * mapped by id are handed to the superclass and never touched here.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Extends ViewScheduleBinding, which owns the mItems field and the setItems declaration this class
 * implements.
 */
public class AppointmentScheduleBindingImpl extends ViewScheduleBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three view ids to slots 15 to 17 of the bindings array. Views without an entry here are
     * found by their binding tags and take slots 0 to 14.
     */
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These three slots are the ones passed to the superclass constructor. The indexes here
        // must match the ones read there.
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.scheduleTitle, 15);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.timeNotAvailable, 16);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.openingTime, 17);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout scheduleContainer;
    @androidx.annotation.NonNull
    private final android.widget.TextView tvSlot1;
    /**
     * Slot numbers do not follow list order: tvSlot2 comes from bindings[10] and is the
     * empty-state partner of item 5, whose text goes to tvSlot14.
     */
    @androidx.annotation.NonNull
    private final android.widget.TextView tvSlot2;
    @androidx.annotation.NonNull
    private final android.widget.TextView tvSlot3;
    @androidx.annotation.NonNull
    private final android.widget.TextView tvSlot4;
    @androidx.annotation.NonNull
    private final android.widget.TextView tvSlot5;
    @androidx.annotation.NonNull
    private final android.widget.TextView tvSlot6;
    @androidx.annotation.NonNull
    private final android.widget.TextView tvSlot7;
    @androidx.annotation.NonNull
    private final android.widget.TextView tvSlot8;
    @androidx.annotation.NonNull
    private final android.widget.TextView tvSlot9;
    @androidx.annotation.NonNull
    private final android.widget.TextView tvSlot10;
    @androidx.annotation.NonNull
    private final android.widget.TextView tvSlot11;
    @androidx.annotation.NonNull
    private final android.widget.TextView tvSlot12;
    @androidx.annotation.NonNull
    private final android.widget.TextView tvSlot13;
    @androidx.annotation.NonNull
    private final android.widget.TextView tvSlot14;

    /**
     * Bit 0x1 means the items changed and bit 0x2 means a full refresh. Starting at -1 sets every
     * bit, so hasPendingBindings reports true even before the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * Size 18 covers bindings indexes 0 through 17: the root, fourteen slots and three id-mapped
     * views.
     */
    public AppointmentScheduleBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the views found by mapBindings. Indexes 17, 15 and 16 go to the superclass in that
     * order to match its parameter order. The root and slot views are then cast and kept here.
     */
    private AppointmentScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.scheduleContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each tag was only a marker for mapBindings, so it is cleared once lookup is done.
        this.scheduleContainer.setTag(null);
        this.tvSlot1 = (android.widget.TextView) bindings[1];
        this.tvSlot1.setTag(null);
        this.tvSlot2 = (android.widget.TextView) bindings[10];
        this.tvSlot2.setTag(null);
        this.tvSlot3 = (android.widget.TextView) bindings[11];
        this.tvSlot3.setTag(null);
        this.tvSlot4 = (android.widget.TextView) bindings[12];
        this.tvSlot4.setTag(null);
        this.tvSlot5 = (android.widget.TextView) bindings[13];
        this.tvSlot5.setTag(null);
        this.tvSlot6 = (android.widget.TextView) bindings[14];
        this.tvSlot6.setTag(null);
        this.tvSlot7 = (android.widget.TextView) bindings[2];
        this.tvSlot7.setTag(null);
        this.tvSlot8 = (android.widget.TextView) bindings[3];
        this.tvSlot8.setTag(null);
        this.tvSlot9 = (android.widget.TextView) bindings[4];
        this.tvSlot9.setTag(null);
        this.tvSlot10 = (android.widget.TextView) bindings[5];
        this.tvSlot10.setTag(null);
        this.tvSlot11 = (android.widget.TextView) bindings[6];
        this.tvSlot11.setTag(null);
        this.tvSlot12 = (android.widget.TextView) bindings[7];
        this.tvSlot12.setTag(null);
        this.tvSlot13 = (android.widget.TextView) bindings[8];
        this.tvSlot13.setTag(null);
        this.tvSlot14 = (android.widget.TextView) bindings[9];
        this.tvSlot14.setTag(null);
        // Tags the root so the binding can be found again from its root view.
        setRootTag(root);
        // Forces the first bind. invalidateAll sets 0x2, which passes the 0x3 test in
        // executeBindings even while items is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits rather than adding to them. 0x2 alone is enough
                // because every update in executeBindings is gated on 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows this binding does not hold that
        // variable. A non-List value for 188 fails the cast with a ClassCastException.
        if (188 == variableId) {
            setItems((java.util.List<android.text.SpannableString>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the setters and executeBindings use, so a partly written
        // long is never seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItems(@androidx.annotation.Nullable java.util.List<android.text.SpannableString> Items) {
        // Stores the caller's list reference as is. Later edits to that same list reach the views
        // only when something triggers another rebind.
        this.mItems = Items;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces variable 188 to property-change observers, then schedules executeBindings.
        notifyPropertyChanged(188);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock. A setter that runs after this point sets fresh bits
        // and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<android.text.SpannableString> items = this.mItems;
        android.text.SpannableString itemsInt3 = null;
        android.text.SpannableString itemsInt1 = null;
        android.text.SpannableString itemsInt2 = null;
        android.text.SpannableString itemsInt5 = null;
        boolean itemsIntEmpty3 = false;
        android.text.SpannableString itemsInt4 = null;
        android.text.SpannableString itemsInt6 = null;
        boolean itemsIntEmpty4 = false;
        boolean itemsIntEmpty5 = false;
        boolean itemsIntEmpty2 = false;
        android.text.SpannableString itemsInt0 = null;
        boolean itemsIntEmpty0 = false;
        boolean itemsIntEmpty6 = false;
        boolean itemsIntEmpty1 = false;
        int itemsIntEmpty0ViewGONEViewVISIBLE = 0;
        int itemsIntEmpty0ViewVISIBLEViewGONE = 0;
        int itemsIntEmpty1ViewGONEViewVISIBLE = 0;
        int itemsIntEmpty1ViewVISIBLEViewGONE = 0;
        int itemsIntEmpty2ViewGONEViewVISIBLE = 0;
        int itemsIntEmpty2ViewVISIBLEViewGONE = 0;
        int itemsIntEmpty3ViewGONEViewVISIBLE = 0;
        int itemsIntEmpty3ViewVISIBLEViewGONE = 0;
        int itemsIntEmpty4ViewGONEViewVISIBLE = 0;
        int itemsIntEmpty4ViewVISIBLEViewGONE = 0;
        int itemsIntEmpty5ViewGONEViewVISIBLE = 0;
        int itemsIntEmpty5ViewVISIBLEViewGONE = 0;
        int itemsIntEmpty6ViewGONEViewVISIBLE = 0;
        int itemsIntEmpty6ViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null list leaves all seven items null. getFromList also returns null for indexes
            // past the end, so a three-item list yields null for items 3 to 6. TextUtils.isEmpty
            // treats null and zero length alike, so a missing item and an empty one take the same
            // branch.
            if (items != null) {
                // read items.get(3)
                itemsInt3 = ViewDataBinding.getFromList(items, 3);
                // read items.get(1)
                itemsInt1 = ViewDataBinding.getFromList(items, 1);
                // read items.get(4)
                itemsInt4 = ViewDataBinding.getFromList(items, 4);
                // read items.get(6)
                itemsInt6 = ViewDataBinding.getFromList(items, 6);
                // read items.get(2)
                itemsInt2 = ViewDataBinding.getFromList(items, 2);
                // read items.get(0)
                itemsInt0 = ViewDataBinding.getFromList(items, 0);
                // read items.get(5)
                itemsInt5 = ViewDataBinding.getFromList(items, 5);
            }

            // read TextUtils.isEmpty(items.get(3))
            itemsIntEmpty3 = TextUtils.isEmpty(itemsInt3);
            // read TextUtils.isEmpty(items.get(1))
            itemsIntEmpty1 = TextUtils.isEmpty(itemsInt1);
            // read TextUtils.isEmpty(items.get(4))
            itemsIntEmpty4 = TextUtils.isEmpty(itemsInt4);
            // read TextUtils.isEmpty(items.get(6))
            itemsIntEmpty6 = TextUtils.isEmpty(itemsInt6);
            // read TextUtils.isEmpty(items.get(2))
            itemsIntEmpty2 = TextUtils.isEmpty(itemsInt2);
            // read TextUtils.isEmpty(items.get(0))
            itemsIntEmpty0 = TextUtils.isEmpty(itemsInt0);
            // read TextUtils.isEmpty(items.get(5))
            itemsIntEmpty5 = TextUtils.isEmpty(itemsInt5);
            // Each of these seven blocks records one emptiness result as one of two bit pairs in
            // the local dirtyFlags copy. The view writes below are still gated only on 0x3.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemsIntEmpty3) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200000L;
                } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemsIntEmpty1) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemsIntEmpty4) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x8000000L;
                } else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x4000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemsIntEmpty6) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                } else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemsIntEmpty2) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000000L;
                } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemsIntEmpty0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemsIntEmpty5) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x20000000L;
                } else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x10000000L;
                }
            }

            // read itemsIntEmpty3 ? View.GONE : View.VISIBLE
            itemsIntEmpty3ViewGONEViewVISIBLE = ((itemsIntEmpty3) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read itemsIntEmpty1 ? View.VISIBLE : View.GONE
            itemsIntEmpty1ViewVISIBLEViewGONE = ((itemsIntEmpty1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read itemsIntEmpty4 ? View.GONE : View.VISIBLE
            itemsIntEmpty4ViewGONEViewVISIBLE = ((itemsIntEmpty4) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read itemsIntEmpty6 ? View.GONE : View.VISIBLE
            itemsIntEmpty6ViewGONEViewVISIBLE = ((itemsIntEmpty6) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read itemsIntEmpty6 ? View.VISIBLE : View.GONE
            itemsIntEmpty6ViewVISIBLEViewGONE = ((itemsIntEmpty6) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read itemsIntEmpty2 ? View.GONE : View.VISIBLE
            itemsIntEmpty2ViewGONEViewVISIBLE = ((itemsIntEmpty2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read itemsIntEmpty0 ? View.VISIBLE : View.GONE
            itemsIntEmpty0ViewVISIBLEViewGONE = ((itemsIntEmpty0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read itemsIntEmpty0 ? View.GONE : View.VISIBLE
            itemsIntEmpty0ViewGONEViewVISIBLE = ((itemsIntEmpty0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read itemsIntEmpty5 ? View.VISIBLE : View.GONE
            itemsIntEmpty5ViewVISIBLEViewGONE = ((itemsIntEmpty5) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read itemsIntEmpty3 ? View.VISIBLE : View.GONE
            itemsIntEmpty3ViewVISIBLEViewGONE = ((itemsIntEmpty3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read itemsIntEmpty5 ? View.GONE : View.VISIBLE
            itemsIntEmpty5ViewGONEViewVISIBLE = ((itemsIntEmpty5) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read itemsIntEmpty1 ? View.GONE : View.VISIBLE
            itemsIntEmpty1ViewGONEViewVISIBLE = ((itemsIntEmpty1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read itemsIntEmpty4 ? View.VISIBLE : View.GONE
            itemsIntEmpty4ViewVISIBLEViewGONE = ((itemsIntEmpty4) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read itemsIntEmpty2 ? View.VISIBLE : View.GONE
            itemsIntEmpty2ViewVISIBLEViewGONE = ((itemsIntEmpty2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: for items "9:00", "" and "10:00", item 0 shows in tvSlot5 with tvSlot6 GONE.
        // Item 1 is empty, so tvSlot1 is GONE and tvSlot7 VISIBLE. Items 3 to 6 are null, so
        // tvSlot10, tvSlot12, tvSlot14 and tvSlot3 are GONE and their partners VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            // Text is written even for an empty item, so a slot that turns GONE also drops its
            // previous text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSlot1, itemsInt1);
            this.tvSlot1.setVisibility(itemsIntEmpty1ViewGONEViewVISIBLE);
            // tvSlot2 is the partner of item 5, whose text is set on tvSlot14 at the end of this
            // block.
            this.tvSlot2.setVisibility(itemsIntEmpty5ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSlot3, itemsInt6);
            this.tvSlot3.setVisibility(itemsIntEmpty6ViewGONEViewVISIBLE);
            this.tvSlot4.setVisibility(itemsIntEmpty6ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSlot5, itemsInt0);
            this.tvSlot5.setVisibility(itemsIntEmpty0ViewGONEViewVISIBLE);
            this.tvSlot6.setVisibility(itemsIntEmpty0ViewVISIBLEViewGONE);
            this.tvSlot7.setVisibility(itemsIntEmpty1ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSlot8, itemsInt2);
            this.tvSlot8.setVisibility(itemsIntEmpty2ViewGONEViewVISIBLE);
            this.tvSlot9.setVisibility(itemsIntEmpty2ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSlot10, itemsInt3);
            this.tvSlot10.setVisibility(itemsIntEmpty3ViewGONEViewVISIBLE);
            this.tvSlot11.setVisibility(itemsIntEmpty3ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSlot12, itemsInt4);
            this.tvSlot12.setVisibility(itemsIntEmpty4ViewGONEViewVISIBLE);
            this.tvSlot13.setVisibility(itemsIntEmpty4ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSlot14, itemsInt5);
            this.tvSlot14.setVisibility(itemsIntEmpty5ViewGONEViewVISIBLE);
        }
    }
}
