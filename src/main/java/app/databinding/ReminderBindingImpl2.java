/*
 * Drives the visibility of a reminder screen's views, and the text of one title view, from four
 * Boolean flags held by AppointmentDetailsBinding2. Each typed setter stores its flag, sets its
 * own dirty bit and requests a rebind; executeBindings then takes and clears the bits under the
 * lock, reads only the flags whose bits or dependent views are dirty, and applies each result only
 * to views whose mask matched. Bit 0x10 marks everything dirty, so the first rebind after
 * construction sets every bound view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

/**
 * Shows one of several states driven by four Boolean flags. A null flag unboxes to false, so an
 * unset flag behaves as false.
 */
public class ReminderBindingImpl2 extends AppointmentDetailsBinding2 {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no expression; slots 1 to 9 are absent and, with the root in
     * slot 0, are the views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_title, 10);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.content_body, 11);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.top_divider, 12);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.pcProgressBar, 13);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.container_notification_alert, 14);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_notification_description, 15);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_notification_setting_link_text, 16);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.btn_select_medication, 17);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.iv_empty_reminder, 18);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ReminderBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // Nineteen slots: the root, nine views without an id entry, and the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ReminderBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag on each view that executeBindings updates, plus the root below.
        this.titleView.setTag(null);
        this.primaryButton.setTag(null);
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.closeIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.slotList.setTag(null);
        this.secondCard.setTag(null);
        this.scrollView.setTag(null);
        this.modeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is a bit no setter uses, and every mask that guards a view update includes
                // it, so one rebind refreshes all bound views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout's variables are set through the typed setters; no BR ids exist.
        return false;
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
    public void setQuaternaryFlag(Boolean QuaternaryFlag) {
        this.quaternaryFlag = QuaternaryFlag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change at once, but views change only in the next executeBindings,
        // not inside the setter.
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setTertiaryFlag(Boolean TertiaryFlag) {
        this.tertiaryFlag = TertiaryFlag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setPrimaryFlag(Boolean PrimaryFlag) {
        this.primaryFlag = PrimaryFlag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setSecondaryFlag(Boolean SecondaryFlag) {
        this.secondaryFlag = SecondaryFlag;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass leaves its
        // bit for the next rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each flag is read into a local once, so every view in one pass sees the same values.
        java.lang.Boolean quaternaryFlag = this.quaternaryFlag;
        java.lang.Boolean tertiaryFlag = this.tertiaryFlag;
        java.lang.Boolean primaryFlag = this.primaryFlag;
        java.lang.Boolean secondaryFlag = this.secondaryFlag;
        // A flag whose block is skipped stays false here, which is why later blocks read a flag
        // again when a view that combines two flags still needs it.
        boolean quaternaryFlagBoolean = false;
        boolean primaryFlagBoolean = false;
        boolean secondaryFlagBoolean = false;
        java.lang.String titleViewJavaLangObjectNullJavaLangObjectGetStringIdTitleViewJavaLangObjectNullViewIdConstString = null;
        int quaternaryFlagViewGONEViewVISIBLE = 0;
        int tertiaryFlagViewGONEViewVISIBLE = 0;
        int primaryFlagViewVISIBLEViewGONE = 0;
        int secondaryFlagViewVISIBLEViewGONE = 0;
        int secondaryFlagViewGONEViewVISIBLE = 0;
        int quaternaryFlagSecondaryFlagViewGONEViewVISIBLE = 0;
        int secondaryFlagPrimaryFlagViewGONEViewVISIBLE = 0;

        // Mask 0x19 covers quaternaryFlag, secondaryFlag and full refresh, since the scroll view
        // combines the two flags; when quaternaryFlag is false, bit 0x200000 is set to force a
        // later read of secondaryFlag.
        if ((dirtyFlags & 0x19L) != 0) {
            // read quaternaryFlag
            quaternaryFlagBoolean = ViewDataBinding.safeUnbox(quaternaryFlag);
            if(quaternaryFlagBoolean) {
                    dirtyFlags |= 0x400000L;
            }
            else {
                    dirtyFlags |= 0x200000L;
            }
            // Only the close icon uses the plain value, so this narrower mask skips it when just
            // secondaryFlag changed.
            if((dirtyFlags & 0x11L) != 0) {
                if(quaternaryFlagBoolean) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
                // read quaternaryFlag ? View.GONE : View.VISIBLE
                quaternaryFlagViewGONEViewVISIBLE = ((quaternaryFlagBoolean) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // tertiaryFlag feeds only the title text and primary button, so its value stays local.
        // Example: true picks text_error_api_failure and hides the primary button; false or null
        // picks text_api_error and shows it.
        if ((dirtyFlags & 0x12L) != 0) {
            // read tertiaryFlag
            boolean tertiaryFlagBoolean0 = ViewDataBinding.safeUnbox(tertiaryFlag);
            if(tertiaryFlagBoolean0) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x8000L;
            }
            titleViewJavaLangObjectNullJavaLangObjectGetStringIdTitleViewJavaLangObjectNullViewIdConstString = (tertiaryFlagBoolean0) ? (titleView.getResources().getString(R.string.text_error_api_failure)) : (titleView.getResources().getString(R.string.text_api_error));
            // read tertiaryFlag ? View.GONE : View.VISIBLE
            tertiaryFlagViewGONEViewVISIBLE = ((tertiaryFlagBoolean0) ? (View.GONE) : (View.VISIBLE));
        }
        // Example: primaryFlag true shows the content layout; false or null hides it.
        if ((dirtyFlags & 0x14L) != 0) {
            // read primaryFlag
            primaryFlagBoolean = ViewDataBinding.safeUnbox(primaryFlag);
            if(primaryFlagBoolean) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
            // read primaryFlag ? View.VISIBLE : View.GONE
            primaryFlagViewVISIBLEViewGONE = ((primaryFlagBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0x1c also reads secondaryFlag when only primaryFlag changed, because the slot list
        // depends on both; setting 0x20 when it is false lets a later block read primaryFlag for
        // that case.
        if ((dirtyFlags & 0x1cL) != 0) {
            // read secondaryFlag
            secondaryFlagBoolean = ViewDataBinding.safeUnbox(secondaryFlag);
            if(secondaryFlagBoolean) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            // These four views depend on secondaryFlag alone: true shows the title and footer and
            // hides the second card and mode text, false does the reverse.
            if((dirtyFlags & 0x18L) != 0) {
                if(secondaryFlagBoolean) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                }
                secondaryFlagViewVISIBLEViewGONE = ((secondaryFlagBoolean) ? (View.VISIBLE) : (View.GONE));
                secondaryFlagViewGONEViewVISIBLE = ((secondaryFlagBoolean) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // quaternaryFlag is false: the scroll view visibility also depends on secondaryFlag
        if ((dirtyFlags & 0x200000L) != 0) {
            // read secondaryFlag
            secondaryFlagBoolean = ViewDataBinding.safeUnbox(secondaryFlag);

            // When only quaternaryFlag changed, masks 0x1c and 0x18 both miss, so this block just
            // refreshes secondaryFlagBoolean for the scroll view.
            if((dirtyFlags & 0x1cL) != 0) {
                if(secondaryFlagBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(secondaryFlagBoolean) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        // Short-circuits on quaternaryFlag: true hides the scroll view without needing
        // secondaryFlag. Example: quaternary false and secondary true gives GONE; both false gives
        // VISIBLE.
        if ((dirtyFlags & 0x19L) != 0) {
            boolean quaternaryFlagSecondaryFlag = (quaternaryFlagBoolean) ? (true) : (secondaryFlagBoolean);
            if(quaternaryFlagSecondaryFlag) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
            // read quaternaryFlag ? View.GONE : secondaryFlag ? View.GONE : View.VISIBLE
            quaternaryFlagSecondaryFlagViewGONEViewVISIBLE = ((quaternaryFlagSecondaryFlag) ? (View.GONE) : (View.VISIBLE));
        }
        // secondaryFlag is false: the list visibility also depends on primaryFlag
        if ((dirtyFlags & 0x20L) != 0) {
            // read primaryFlag
            primaryFlagBoolean = ViewDataBinding.safeUnbox(primaryFlag);
            // The bits recorded here are not what matters; the value read above feeds the slot
            // list below.
            if((dirtyFlags & 0x14L) != 0) {
                if(primaryFlagBoolean) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // slotList is GONE if secondaryFlag or primaryFlag is true. When only secondaryFlag
            // changed, primaryFlag is read only while secondaryFlag is false. For example,
            // secondary false and primary true gives GONE.
            boolean secondaryFlagPrimaryFlag = (secondaryFlagBoolean) ? (true) : (primaryFlagBoolean);
            if(secondaryFlagPrimaryFlag) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
            // read secondaryFlag ? View.GONE : primaryFlag ? View.GONE : View.VISIBLE
            secondaryFlagPrimaryFlagViewGONEViewVISIBLE = ((secondaryFlagPrimaryFlag) ? (View.GONE) : (View.VISIBLE));
        }
        // Views are written only after every value is computed, each under the mask that computed
        // its value.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleViewJavaLangObjectNullJavaLangObjectGetStringIdTitleViewJavaLangObjectNullViewIdConstString);
            this.primaryButton.setVisibility(tertiaryFlagViewGONEViewVISIBLE);
        }
        // Example after construction with all four flags null: each reads false, so the title and
        // footer are GONE and the second card and mode text VISIBLE.
        if ((dirtyFlags & 0x18L) != 0) {
            this.titleView.setVisibility(secondaryFlagViewVISIBLEViewGONE);
            this.footerLayout.setVisibility(secondaryFlagViewVISIBLEViewGONE);
            this.secondCard.setVisibility(secondaryFlagViewGONEViewVISIBLE);
            this.modeText.setVisibility(secondaryFlagViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Example: with primaryFlag null the content layout is GONE.
            this.contentLayout.setVisibility(primaryFlagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.closeIcon.setVisibility(quaternaryFlagViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Example: with primaryFlag and secondaryFlag both false or null, the slot list is
            // VISIBLE; either one true hides it.
            this.slotList.setVisibility(secondaryFlagPrimaryFlagViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.scrollView.setVisibility(quaternaryFlagSecondaryFlagViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
