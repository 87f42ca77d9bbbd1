/*
 * Sets the visibility of a header include, a main layout, a body container and a footer container,
 * and sets the continue button's caption, from three nullable Boolean variables: show-submit,
 * show-skip and show-spinner. Each setter stores its value, sets its own dirty bit (2, 4 or 8),
 * notifies observers and requests a rebind. invalidateAll sets bit 16 instead, and a whole-object
 * change in the include sets bit 1. executeBindings snapshots and clears the bits under the lock,
 * derives only the values whose groups are dirty, applies them, and then runs the include's own
 * pending work.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class NhsNoGpLinkedBinding extends NhsLoginPromptBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(21);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 1 include changed, 2 show-submit, 4 show-skip, 8 show-spinner, 16 full invalidate.
     * Higher bits are only ever set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1;

    private final FrameLayout mRootFrame;
    /**
     * Shown when the spinner flag is false, hidden when it is true.
     */
    private final LinearLayout mBodyContainer;
    /**
     * Shown when the spinner flag is true, hidden when it is false.
     */
    private final LinearLayout mFooterContainer;

    static {
        // The root at slot 0 contains one included layout. Its binding lands in slot 5 and is
        // passed to the base class as the header include.
        sIncludes.setIncludes(0, new String[]{"fragment_nhs_gp_linked_success_prompt"}, new int[]{5},
                new int[]{uk.co.patient.rennevo.R.layout.fragment_nhs_gp_linked_success_prompt});
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.ll_registration_complete_header, 6);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_title, 7);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.divider, 8);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.nhs_no_gp_scroll_view, 9);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_nhs_no_gp_header_msg, 10);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_msg, 11);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_msg_link, 12);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_msg1, 13);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_msg2, 14);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_msg3, 15);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_msg5, 16);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_nhs_link_gp_desc, 17);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_footer_msg, 18);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.bt_continue_container, 19);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.divider_button, 20);
    }

    public NhsNoGpLinkedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Of the 21 slots, slots 6 to 20 come from the id map, slot 5 from the include, and slots
        // 0 to 4 are found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    /**
     * Acts only on field id 0, which data binding uses for a change to the whole object. It marks
     * bit 1 and returns true so a rebind is requested. Bit 1 is outside masks 18, 28 and 24, so
     * such a pass only reaches executeBindingsOn(headerInclude).
     */
    private boolean onChangeInclude(DetailsPanelBinding Include, int dirtyFilter) {
        if (dirtyFilter != 0) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 1;
        }

        return true;
    }

    @Override
    public void setShowSubmit(Boolean showSubmit) {
        this.showSubmit = showSubmit;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public void setShowSkip(Boolean showSkip) {
        this.showSkip = showSkip;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public void setShowSpinner(Boolean showSpinner) {
        this.showSpinner = showSpinner;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flag;
        synchronized (this) {
            flag = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Boolean submitFlag = showSubmit;
        Boolean showSkipFlag = showSkip;
        Boolean showSpinnerFlag = showSpinner;
        int bodyVisible = 0;
        int headerVisible;
        int mainLayoutVisible;
        // Mask 18 is show-submit (2) or full invalidate (16). safeUnbox turns a null Boolean into
        // false, so an unset submit flag hides the header and shows the main layout.
        if ((flag & 18) != 0) {
            boolean dynamicShowSubmit = ViewDataBinding.safeUnbox(submitFlag);
            if ((flag & 18) != 0) {
                flag |= dynamicShowSubmit ? 4096 : 2048;
            }
            // The header and mainLayout always take opposite values.
            headerVisible = dynamicShowSubmit ? View.VISIBLE : View.GONE;
            boolean hideSubmit = !dynamicShowSubmit;
            if ((flag & 18) != 0) {
                flag |= hideSubmit ? 65536 : 32768;
            }
            mainLayoutVisible = hideSubmit ? View.VISIBLE : View.GONE;
        } else {
            // These zeros are never applied, since the apply step at the end is guarded by the
            // same mask.
            mainLayoutVisible = 0;
            headerVisible = 0;
        }

        boolean dynamicShowSkip;
        // Mask 28 covers show-skip, show-spinner and full invalidate, because the button caption
        // depends on both the skip and the spinner flags.
        if ((flag & 28) != 0) {
            dynamicShowSkip = ViewDataBinding.safeUnbox(showSkipFlag);
            // Bit 128 on the local copy records that skip is off. The caption step below runs only
            // when this bit is set.
            if ((flag & 28) != 0) {
                if (dynamicShowSkip) {
                    flag |= 256;
                } else {
                    flag |= 128;
                }
            }
        } else {
            dynamicShowSkip = false;
        }

        int footerVisible;
        // Mask 24 is show-spinner (8) or full invalidate (16). A true spinner flag shows the
        // footer container and hides the body container, and false does the reverse.
        if ((flag & 24) != 0) {
            boolean dynamicShowSpinner = ViewDataBinding.safeUnbox(showSpinnerFlag);
            if ((flag & 128) != 0) {
                if (dynamicShowSpinner) {
                    flag |= 64;
                } else {
                    flag |= 32;
                }
            }
            if ((flag & 24) != 0) {
                if (dynamicShowSpinner) {
                    flag |= 16384;
                } else {
                    flag |= 8192;
                }
            }
            boolean hideSpinner = !dynamicShowSpinner;
            footerVisible = dynamicShowSpinner ? View.VISIBLE : View.GONE;
            if ((flag & 24) != 0) {
                flag |= hideSpinner ? 1024 : 512;
            }
            bodyVisible = hideSpinner ? View.VISIBLE : View.GONE;
        } else {
            footerVisible = 0;
        }

        // caption used when skipping is not shown
        String spinnerCaption;
        // Bit 128 can only come from the mask-28 block with skip off. When this string stays null,
        // the caption below either uses continue_to_home or is not written at all.
        if ((flag & 128) != 0) {
            boolean dynamicShowSpinner = ViewDataBinding.safeUnbox(showSpinnerFlag);
            if ((flag & 128) != 0) {
                if (dynamicShowSpinner) {
                    flag |= 64;
                } else {
                    flag |= 32;
                }
            }
            if ((flag & 24) != 0) {
                if (dynamicShowSpinner) {
                    flag |= 16384;
                } else {
                    flag |= 8192;
                }
            }
            Resources resources;
            int captionId;
            // A true spinner flag picks text_ok, and a false or null one picks continue_cta.
            if (dynamicShowSpinner) {
                resources = continueButton.getResources();
                captionId = uk.co.patient.rennevo.R.string.text_ok;
            } else {
                resources = continueButton.getResources();
                captionId = uk.co.patient.rennevo.R.string.continue_cta;
            }
            spinnerCaption = resources.getString(captionId);
        } else {
            spinnerCaption = null;
        }

        // Example after invalidateAll with skip null and spinner true: mask 28 matches and skip
        // unboxes to false, so bit 128 is set and the caption resolves to text_ok. With skip true
        // the caption would be continue_to_home whatever the spinner flag is.
        String continueButtonCaption = (flag & 28) != 0
                ? dynamicShowSkip
                        ? continueButton.getResources().getString(uk.co.patient.rennevo.R.string.continue_to_home)
                        : spinnerCaption
                : null;

        if ((flag & 28) != 0) {
            TextViewBindingAdapter.setText(continueButton, continueButtonCaption);
        }

        if ((flag & 24) != 0) {

            mBodyContainer.setVisibility(bodyVisible);
            mFooterContainer.setVisibility(footerVisible);
        }
        if ((flag & 18) != 0) {

            headerInclude.getRoot().setVisibility(headerVisible);
            mainLayout.setVisibility(mainLayoutVisible);
        }

        // Runs on every pass, even when none of this binding's own bits were set, so pending
        // changes in the included binding are applied here.
        ViewDataBinding.executeBindingsOn(headerInclude);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (83 == variableId) {
            setShowSubmit((Boolean) variable);
        }
        else if (102 == variableId) {
            setShowSkip((Boolean) variable);
        }
        else if (114 == variableId) {
            setShowSpinner((Boolean) variable);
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
        // Pending work in the include also counts, since executeBindings flushes it.
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone satisfies masks 18, 28 and 24, so the next pass recomputes every
            // visibility and the caption. The include is invalidated as well.
            mDirtyFlags = 16;
        }
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is treated as a DetailsPanelBinding, the include's type. Any other
                // id reports no change.
                return onChangeInclude((DetailsPanelBinding) object, fieldId);
        }
        return false;
    }

    private NhsNoGpLinkedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (Button) bindings[4],
                (LinearLayout) bindings[19],
                (View) bindings[8],
                (View) bindings[20],
                (LinearLayout) bindings[6],
                (DetailsPanelBinding) bindings[5],
                (RelativeLayout) bindings[1],
                (NestedScrollView) bindings[9],
                (TextView) bindings[18],
                (TextView) bindings[11],
                (TextView) bindings[13],
                (TextView) bindings[14],
                (TextView) bindings[15],
                (TextView) bindings[16],
                (TextView) bindings[12],
                (TextView) bindings[17],
                (TextView) bindings[10],
                (TextView) bindings[7]);
        // Slots 0 to 4 were found by tag, so their tags are cleared once the references are held.
        this.continueButton.setTag(null);
        this.mRootFrame = (FrameLayout) bindings[0];
        this.mRootFrame.setTag(null);
        this.mBodyContainer = (LinearLayout) bindings[2];
        this.mBodyContainer.setTag(null);
        this.mFooterContainer = (LinearLayout) bindings[3];
        this.mFooterContainer.setTag(null);
        // Makes this binding the include's containing binding, so a rebind the include requests is
        // forwarded here.
        this.setContainedBinding(headerInclude);
        this.mainLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
}
