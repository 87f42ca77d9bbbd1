/*
 * Binds a list of spannable strings to a schedule layout: each of the first seven entries fills
 * one TextView that is hidden when its entry is empty or absent, while container shows only when
 * the list has entries and secondaryText only when it has none. setItems stores the list and marks
 * bit 0x1 dirty, invalidateAll sets bit 0x2, and executeBindings takes and clears those bits under
 * the object's lock before writing texts and visibilities. The views are found once by mapBindings
 * over eleven slots and cached in the constructor.
 */
package app.databinding;

import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import uk.co.patient.rennevo.R;

public class ScheduleBindingImpl extends PharmacyScheduleBinding {

    /**
     * No included layouts are bound, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps a view id to its slot in the bindings array; slot 10 is passed to the superclass as its
     * second view, while mapBindings fills the other slots from views tagged in the layout.
     */
    private static final SparseIntArray viewsIdMap = new SparseIntArray();
    static {
        viewsIdMap.put(R.id.scheduleTitle, 10);
    }
    private final ConstraintLayout rootLayout;
    private final TextView line1Text;
    private final TextView line2Text;
    private final TextView line0Text;
    private final TextView line4Text;
    private final TextView line5Text;
    private final TextView line6Text;
    private final TextView line3Text;

    /**
     * Bit 0x1 marks items changed and bit 0x2 a full invalidate; the starting value of -1 sets
     * every bit until invalidateAll in the constructor replaces it with 0x2.
     */
    private long dirtyFlags = -1;
    @Override
    public void setItems(List<SpannableString> items) {
        mItems = items;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }

    public ScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsIdMap));
    }
    /**
     * Slots 2, 10 and 1 go to the superclass constructor in that order, with zero observed local
     * fields.
     */
    private ScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each cached view's tag is cleared once it has been mapped, and setRootTag then marks the
        // root with this binding.
        this.rootLayout.setTag(null);
        this.line1Text = (android.widget.TextView) bindings[3];
        this.line1Text.setTag(null);
        this.line2Text = (android.widget.TextView) bindings[4];
        this.line2Text.setTag(null);
        this.line0Text = (android.widget.TextView) bindings[5];
        this.line0Text.setTag(null);
        this.line4Text = (android.widget.TextView) bindings[6];
        this.line4Text.setTag(null);
        this.line5Text = (android.widget.TextView) bindings[7];
        this.line5Text.setTag(null);
        this.line6Text = (android.widget.TextView) bindings[8];
        this.line6Text.setTag(null);
        this.line3Text = (android.widget.TextView) bindings[9];
        this.line3Text.setTag(null);
        this.container.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // Setting bit 0x2 makes the first executeBindings fill every view even if setItems is
        // never called; with mItems still null, every line and container hide and secondaryText
        // shows.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 188 is accepted and any other id returns false with no state change; the cast is
        // unchecked, so a non-List value makes it throw.
        boolean variableSet = true;
        if (188 == variableId) {
            setItems((List<SpannableString>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial -1, counts as a pending rebind.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment rather than OR drops bit 0x1 as well, which is harmless because 0x2
            // alone already passes the 0x3 test in executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags in one locked step means a setItems call made during this
        // pass sets bit 0x1 anew and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // mItems is read once; a list swapped in after this point is shown on the next pass.
        java.util.List<SpannableString> items = mItems;
        SpannableString itemsI0 = null;
        SpannableString itemsI1 = null;
        SpannableString itemsI2 = null;
        SpannableString itemsI3 = null;
        SpannableString itemsI4 = null;
        SpannableString itemsI5 = null;
        SpannableString itemsI6 = null;
        int itemsI0Visibility = 0;
        int itemsI1Visibility = 0;
        int itemsI2Visibility = 0;
        int itemsI3Visibility = 0;
        int itemsI4Visibility = 0;
        int itemsI5Visibility = 0;
        int itemsI6Visibility = 0;
        int containerVisibility = 0;
        int secondaryTextVisibility = 0;

        // Values are computed only when bit 0x1 or 0x2 is set; otherwise no view is written at
        // all.
        if ((dirtyFlags & 0x3L) != 0) {
            int itemsSize = 0;
            if (items != null) {
                // getFromList yields null for positions past the end of the list
                itemsI3 = ViewDataBinding.getFromList(items, 3);
                itemsI1 = ViewDataBinding.getFromList(items, 1);
                itemsI4 = ViewDataBinding.getFromList(items, 4);
                itemsI6 = ViewDataBinding.getFromList(items, 6);
                itemsI2 = ViewDataBinding.getFromList(items, 2);
                itemsI0 = ViewDataBinding.getFromList(items, 0);
                itemsI5 = ViewDataBinding.getFromList(items, 5);
                // A null list leaves itemsSize at 0 and all seven entries null, giving the same
                // result as an empty list.
                itemsSize = items.size();
            }
            // TextUtils.isEmpty treats null and zero length alike, so an entry missing from a
            // short list and an empty string both hide their line.
            boolean itemsI3Empty = TextUtils.isEmpty(itemsI3);
            boolean itemsI1Empty = TextUtils.isEmpty(itemsI1);
            boolean itemsI4Empty = TextUtils.isEmpty(itemsI4);
            boolean itemsI6Empty = TextUtils.isEmpty(itemsI6);
            boolean itemsI2Empty = TextUtils.isEmpty(itemsI2);
            boolean itemsI0Empty = TextUtils.isEmpty(itemsI0);
            boolean itemsI5Empty = TextUtils.isEmpty(itemsI5);
            // Size counts every entry, so seven empty strings still show container with every line
            // hidden, and a list of ten shows only its first seven entries.
            boolean hasItems = itemsSize != 0;
            boolean noItems = itemsSize == 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(itemsI3Empty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if(((dirtyFlags & 0x3L) != 0)) {
                if(itemsI1Empty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if(((dirtyFlags & 0x3L) != 0)) {
                if(itemsI4Empty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if(((dirtyFlags & 0x3L) != 0)) {
                if(itemsI6Empty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if(((dirtyFlags & 0x3L) != 0)) {
                if(itemsI2Empty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if(((dirtyFlags & 0x3L) != 0)) {
                if(itemsI0Empty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if(((dirtyFlags & 0x3L) != 0)) {
                if(itemsI5Empty) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if(((dirtyFlags & 0x3L) != 0)) {
                if(hasItems) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if(((dirtyFlags & 0x3L) != 0)) {
                if(noItems) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // For items ["a", "", "b"], the lines for indexes 0 and 2 show, index 1 hides as empty
            // and indexes 3 to 6 hide as absent; container shows and secondaryText hides.
            itemsI3Visibility = (itemsI3Empty) ? View.GONE : View.VISIBLE;
            secondaryTextVisibility = (noItems) ? View.VISIBLE : View.GONE;
            itemsI1Visibility = (itemsI1Empty) ? View.GONE : View.VISIBLE;
            itemsI4Visibility = (itemsI4Empty) ? View.GONE : View.VISIBLE;
            itemsI6Visibility = (itemsI6Empty) ? View.GONE : View.VISIBLE;
            itemsI2Visibility = (itemsI2Empty) ? View.GONE : View.VISIBLE;
            itemsI0Visibility = (itemsI0Empty) ? View.GONE : View.VISIBLE;
            itemsI5Visibility = (itemsI5Empty) ? View.GONE : View.VISIBLE;
            containerVisibility = (hasItems) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Text is set even on hidden lines, so a hidden line holds null or an empty string
            // rather than stale text. line0Text receives index 3 and line3Text index 0; each other
            // line receives the index in its name.
            TextViewBindingAdapter.setText(this.line1Text, itemsI1);
            this.line1Text.setVisibility(itemsI1Visibility);
            TextViewBindingAdapter.setText(this.line2Text, itemsI2);
            this.line2Text.setVisibility(itemsI2Visibility);
            TextViewBindingAdapter.setText(this.line0Text, itemsI3);
            this.line0Text.setVisibility(itemsI3Visibility);
            TextViewBindingAdapter.setText(this.line4Text, itemsI4);
            this.line4Text.setVisibility(itemsI4Visibility);
            TextViewBindingAdapter.setText(this.line5Text, itemsI5);
            this.line5Text.setVisibility(itemsI5Visibility);
            TextViewBindingAdapter.setText(this.line6Text, itemsI6);
            this.line6Text.setVisibility(itemsI6Visibility);
            TextViewBindingAdapter.setText(this.line3Text, itemsI0);
            this.line3Text.setVisibility(itemsI0Visibility);
            // container and secondaryText never show together, since one follows hasItems and the
            // other its negation.
            this.container.setVisibility(containerVisibility);
            this.secondaryText.setVisibility(secondaryTextVisibility);
        }
    }
}
