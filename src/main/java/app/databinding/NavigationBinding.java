/*
 * Concrete data binding for a navigation bar of five radio buttons in a radio group, driven by
 * three variables: a label, an enabled flag and a checked flag. Each typed setter stores its value
 * in an inherited field, sets one bit in mDirtyFlags, notifies observers and requests a rebind.
 * executeBindings later reads and clears the bits under the lock and updates only the views whose
 * inputs changed. Bit 0x8 means a full rebind and is what invalidateAll sets, so the constructor's
 * call to it makes the first pass set every view.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ui.adapters.TextViewBindings;

import uk.co.patient.rennevo.R;

public class NavigationBinding extends CardPracticeMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The radio group's view id maps to slot 6 of the seven-slot array that mapBindings fills;
        // slots 0 to 5 hold the root and the five options.
        sViewsWithIds.put(R.id.user_session_navigation, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public NavigationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The superclass takes the options in its own parameter order, not slot order: slot 3 is
     * passed first and slot 1 second, so reordering these casts would bind the wrong buttons.
     */
    private NavigationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags mapBindings used to find these views; on a full rebind executeBindings
        // then gives each option its own screen-name tag.
        this.mboundView0.setTag(null);
        this.optionOne.setTag(null);
        this.optionTwo.setTag(null);
        this.optionThree.setTag(null);
        this.optionFour.setTag(null);
        this.optionFive.setTag(null);
        // Stores this binding on the root so it can be looked up from the view, then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending individual bits are replaced by 0x8, which every
                // mask in executeBindings includes, so the next pass recomputes all three
                // variables anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only ids 51, 63 and 151 are accepted, matching the ids each setter passes to
        // notifyPropertyChanged; any other id returns false and leaves state untouched. A value of
        // the wrong type throws ClassCastException from the cast.
        if (51 == variableId) {
            setLabel((String) variable);
        }
        else if (63 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (151 == variableId) {
            setChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after any setter or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLabel(@Nullable String label) {
        // Each setter stores its value and then sets its own bit (enabled 0x1, checked 0x2, label
        // 0x4) before notifying and requesting a rebind.
        this.mLabel = label;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.mEnabled = enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setChecked(@Nullable Boolean checked) {
        this.mChecked = checked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count passed up is 0, so
        // there is no field change to react to.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter that runs during this pass
        // sets a fresh bit and requests another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean boxEnabled = mEnabled;
        java.lang.Boolean boxChecked = mChecked;
        java.lang.String boxLabel = mLabel;
        int optionFiveVisibility = 0;
        int optionThreeVisibility = 0;
        java.lang.String optionFiveLabel = null;
        Drawable optionFiveIcon = null;

        // Mask 0x9 is the enabled bit or the full-rebind bit. safeUnbox turns a null Boolean into
        // false, so a null enabled leaves optionFive visible, while true hides it.
        if ((dirtyFlags & 0x9L) != 0) {
            boolean enabled = ViewDataBinding.safeUnbox(boxEnabled);
            if ((dirtyFlags & 0x9L) != 0) {
                if (enabled) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            optionFiveVisibility = enabled ? View.GONE : View.VISIBLE;
        }
        // Mask 0xa covers checked or a full rebind. True picks the link-your-GP text and icon for
        // optionFive; false or null picks the repeat-medication ones. Example: setChecked(true)
        // leaves flags at 0x2, which passes this mask but not 0x9, 0xc or 0x8, so only
        // optionFive's text, icon and description change.
        if ((dirtyFlags & 0xaL) != 0) {
            boolean checked = ViewDataBinding.safeUnbox(boxChecked);
            if ((dirtyFlags & 0xaL) != 0) {
                if (checked) {
                    dirtyFlags |= 0x200L | 0x800L;
                }
                else {
                    dirtyFlags |= 0x100L | 0x400L;
                }
            }
            optionFiveLabel = optionFive.getResources().getString(checked
                    ? R.string.text_navigation_link_your_gp : R.string.text_navigation_repeat_medication);
            optionFiveIcon = AppCompatResources.getDrawable(optionFive.getContext(), checked
                    ? R.drawable.ic_navigation_link_gp : R.drawable.ic_navigation_prescriptions);
        }
        // Mask 0xc covers label or a full rebind; a null label hides optionThree and any non-null
        // label shows it.
        if ((dirtyFlags & 0xcL) != 0) {
            boolean labelMissing = boxLabel == null;
            if ((dirtyFlags & 0xcL) != 0) {
                if (labelMissing) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            optionThreeVisibility = labelMissing ? View.GONE : View.VISIBLE;
        }
        // Only a full rebind sets these tags, so they are applied after construction or
        // invalidateAll and never by the individual setters.
        if ((dirtyFlags & 0x8L) != 0) {
                this.optionOne.setTag("APPOINTMENT_BOOK_SCREEN");
                this.optionTwo.setTag("HOME_SCREEN");
                this.optionThree.setTag("HUB_SCREEN");
                this.optionFour.setTag("NAVIGATION_MORE_SCREEN");
                this.optionFive.setTag("PRESCRIPTION_SCREEN");
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.optionThree, boxLabel);
            this.optionThree.setVisibility(optionThreeVisibility);
            // The content description mirrors the displayed label so accessibility services read
            // the same text.
            if (getBuildSdkInt() >= Build.VERSION_CODES.DONUT) {
                this.optionThree.setContentDescription(boxLabel);
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindings.setTopDrawable(this.optionFive, optionFiveIcon);
            TextViewBindingAdapter.setText(this.optionFive, optionFiveLabel);
            if (getBuildSdkInt() >= Build.VERSION_CODES.DONUT) {
                this.optionFive.setContentDescription(optionFiveLabel);
            }
        }
        // Visibility is applied after optionFive's text and icon, under the same enabled-or-full
        // mask used to compute it.
        if ((dirtyFlags & 0x9L) != 0) {
            this.optionFive.setVisibility(optionFiveVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
