/*
 * Drives the visibility of a screen's views from five nullable Boolean flags; no text is bound.
 * Each typed setter stores its flag in a superclass field, ORs one dirty bit under the object's
 * lock and requests a rebind: first 0x1, fifth 0x2, fourth 0x4, second 0x8, third 0x10.
 * invalidateAll sets 0x20, which every view mask includes. executeBindings snapshots and clears
 * the bits, unboxes a flag only when a dirty view depends on it, and combines flags with
 * short-circuit ORs. It writes each view group only when that group's mask meets the dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class AppointmentLandingBindingImpl extends SettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 13 to 18 are found by id, and slots 13 and 14 are included layouts that the
        // private constructor wraps in their own bindings. Every index must stay below the 19
        // passed to mapBindings.
        sViewsWithIds.put(R.id.access_study_description_view, 13);
        sViewsWithIds.put(R.id.landing_page_view, 14);
        sViewsWithIds.put(R.id.tv_title, 15);
        sViewsWithIds.put(R.id.top_divider, 16);
        sViewsWithIds.put(R.id.pcProgressBar, 17);
        sViewsWithIds.put(R.id.content_layout, 18);
    }
    // views
    @NonNull
    private final android.widget.TextView titleText2;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;
    public AppointmentLandingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private AppointmentLandingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , bindings[13] != null ? StudyDescriptionBinding2.bind((android.view.View) bindings[13]) : null
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Switch) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , bindings[14] != null ? ArticlesSectionBinding.bind((android.view.View) bindings[14]) : null
            , (android.widget.ProgressBar) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.enabledSwitch.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.rowOne.setTag(null);
        this.rowTwo.setTag(null);
        // The root and titleText2 are not passed to the superclass constructor, so this class
        // keeps them itself. titleText2 follows the second flag together with titleText,
        // subtitleText and labelTwo.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText2 = (android.widget.TextView) bindings[9];
        this.titleText2.setTag(null);
        this.itemList.setTag(null);
        this.scrollContainer.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x20, which appears in every mask executeBindings
                // tests. The next pass therefore recomputes and writes every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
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
    public void setFirstFlag(@Nullable Boolean FirstFlag) {
        // Stored in mFlagFive, which executeBindings reads as the first flag. Bit 0x1 is in masks
        // 0x21, 0x31 and 0x39, so it feeds rootLayout, scrollContainer and itemList.
        this.mFlagFive = FirstFlag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setSecondFlag(@Nullable Boolean SecondFlag) {
        // Bit 0x8 is in masks 0x28, 0x2a, 0x2e, 0x38 and 0x39. The second flag therefore reaches
        // every view group except rootLayout and scrollContainer.
        this.mFlagOne = SecondFlag;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setThirdFlag(@Nullable Boolean ThirdFlag) {
        // Bit 0x10 is in masks 0x31, 0x38 and 0x39, so the third flag affects scrollContainer,
        // rowOne and itemList.
        this.mFlagFour = ThirdFlag;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setFourthFlag(@Nullable Boolean FourthFlag) {
        // Bit 0x4 is only in mask 0x2e, so the fourth flag affects only enabledSwitch and
        // footerText.
        this.mFlagThree = FourthFlag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setFifthFlag(@Nullable Boolean FifthFlag) {
        // Bit 0x2 is in masks 0x2a and 0x2e, so the fifth flag affects labelOne and the
        // switch-and-footer pair.
        this.mFlagTwo = FifthFlag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step keeps any bits a setter sets during this
            // pass for the next one.
            mDirtyFlags = 0;
        }
        java.lang.Boolean firstFlag = mFlagFive;
        java.lang.Boolean fifthFlag = mFlagTwo;
        java.lang.Boolean fourthFlag = mFlagThree;
        java.lang.Boolean secondFlag = mFlagOne;
        java.lang.Boolean thirdFlag = mFlagFour;
        // rootLayout follows the first flag directly. True shows it; false or null hides it,
        // because safeUnbox maps null to false.
        long firstDirty = dirtyFlags & 0x21L;
        int gone = View.GONE;
        boolean first;
        int viewVisibilityOne;
        if (firstDirty != 0) {
            first = ViewDataBinding.safeUnbox(firstFlag);
            if (firstDirty != 0) {
                if (first) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            viewVisibilityOne = first ? View.VISIBLE : View.GONE;
        } else {
            viewVisibilityOne = 0;
            first = false;
        }
        boolean second;
        int viewVisibilityTwo;
        // The second flag is unboxed when any of its consumers is dirty, but titleText's
        // visibility is computed only under its own mask 0x28. When second is false, 0x400 and
        // 0x4000 mark that the label and switch expressions still need the fifth and fourth flags.
        if ((dirtyFlags & 0x2eL) != 0) {
            second = ViewDataBinding.safeUnbox(secondFlag);
            if ((dirtyFlags & 0x28L) != 0) {
                if (second) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                if (second) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x2eL) != 0) {
                if (second) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            viewVisibilityTwo = (dirtyFlags & 0x28L) != 0 ? second ? View.VISIBLE : View.GONE : 0;
        } else {
            second = false;
            viewVisibilityTwo = 0;
        }
        boolean third;
        // When third is false, bits 0x10000 and 0x100000 mark that the ORs for scrollContainer,
        // rowOne and itemList must also look at the first and second flags.
        if ((dirtyFlags & 0x39L) != 0) {
            third = ViewDataBinding.safeUnbox(thirdFlag);
            if ((dirtyFlags & 0x31L) != 0) {
                if (third) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x39L) != 0) {
                if (third) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        } else {
            third = false;
        }
        // A catch-up read for one case: only the third flag changed, and it is false. Then first
        // was skipped above because 0x21 was clean, yet scrollContainer still needs it, so it is
        // unboxed here.
        if ((dirtyFlags & 0x10000L) != 0) {
            first = ViewDataBinding.safeUnbox(firstFlag);
            if ((dirtyFlags & 0x21L) != 0) {
                if (first) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
        }
        // The same catch-up for the second flag, which rowOne and itemList need when third is
        // false but 0x2e was clean.
        if ((dirtyFlags & 0x100000L) != 0) {
            second = ViewDataBinding.safeUnbox(secondFlag);
            if ((dirtyFlags & 0x28L) != 0) {
                if (second) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                if (second) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x2eL) != 0) {
                if (second) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        }
        long scrollDirty = dirtyFlags & 0x31L;
        // Starts true so that, when second or the fourth flag is true, the switch stays hidden
        // without reading the fifth flag.
        boolean hideSwitch = true;
        int viewVisibilityThree;
        // scrollContainer is hidden when third or first is true. It is shown only when both are
        // false or null.
        if (scrollDirty != 0) {
            boolean thirdOrFirst;
            if (third) {
                thirdOrFirst = true;
            } else {
                thirdOrFirst = first;
            }
            if (scrollDirty != 0) {
                dirtyFlags |= thirdOrFirst ? 0x80000L : 0x40000L;
            }
            if (thirdOrFirst) {
                viewVisibilityThree = View.GONE;
            } else {
                viewVisibilityThree = View.VISIBLE;
            }
        } else {
            viewVisibilityThree = 0;
        }
        long rowDirty = dirtyFlags & 0x39L;
        boolean thirdOrSecond;
        int viewVisibilityFour;
        // rowOne is shown when third or second is true. Its value is written only under mask 0x38,
        // which leaves out the first flag's bit, so a change to first alone recomputes
        // thirdOrSecond for itemList but leaves rowOne as it is.
        if (rowDirty != 0) {
            if (third) {
                thirdOrSecond = true;
            } else {
                thirdOrSecond = second;
            }
            if (rowDirty != 0) {
                if (thirdOrSecond) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                dirtyFlags |= thirdOrSecond ? 0x80000000L : 0x40000000L;
            }
            viewVisibilityFour = (dirtyFlags & 0x38L) != 0 ? thirdOrSecond ? View.VISIBLE : View.GONE : 0;
        } else {
            thirdOrSecond = false;
            viewVisibilityFour = 0;
        }
        // Bit 0x40 is set when third and second are both false. That is the one case where
        // itemList's expression needs the first flag, which may not have been read yet.
        if ((dirtyFlags & 0x40L) != 0) {
            first = ViewDataBinding.safeUnbox(firstFlag);
            if ((dirtyFlags & 0x21L) != 0) {
                if (first) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
        }
        boolean fifth;
        if ((dirtyFlags & 0x400L) != 0) {
            fifth = ViewDataBinding.safeUnbox(fifthFlag);
        } else {
            fifth = false;
        }
        boolean fourth;
        if ((dirtyFlags & 0x4000L) != 0) {
            fourth = ViewDataBinding.safeUnbox(fourthFlag);
        } else {
            fourth = false;
        }
        long itemListDirty = dirtyFlags & 0x39L;
        int viewVisibilityFive;
        // itemList is hidden when any of third, second or first is true. Reusing first as the
        // running OR is harmless because rootLayout's value was taken from it earlier. Third
        // false, second false and first true give GONE; all three null give VISIBLE.
        if (itemListDirty != 0) {
            if (thirdOrSecond) {
                first = true;
            }
            if (itemListDirty != 0) {
                dirtyFlags |= first ? 0x800000L : 0x400000L;
            }
            if (first) {
                viewVisibilityFive = View.GONE;
            } else {
                viewVisibilityFive = View.VISIBLE;
            }
        } else {
            viewVisibilityFive = 0;
        }
        long labelDirty = dirtyFlags & 0x2aL;
        int viewVisibilitySix;
        // labelOne is hidden when second or fifth is true. Fifth was read only if 0x400 was set,
        // that is, when second was false.
        if (labelDirty != 0) {
            boolean secondOrFifth;
            if (second) {
                secondOrFifth = true;
            } else {
                secondOrFifth = fifth;
            }
            if (labelDirty != 0) {
                dirtyFlags |= secondOrFifth ? 0x2000L : 0x1000L;
            }
            if (secondOrFifth) {
                viewVisibilitySix = View.GONE;
            } else {
                viewVisibilitySix = View.VISIBLE;
            }
        } else {
            viewVisibilitySix = 0;
        }
        long switchDirty = dirtyFlags & 0x2eL;
        // Folds second into fourth. A false result sets 0x4000000, which tells the next step to
        // read the fifth flag.
        if (switchDirty != 0) {
            if (second) {
                fourth = true;
            }
            if (switchDirty != 0) {
                dirtyFlags |= fourth ? 0x8000000L : 0x4000000L;
            }
        } else {
            fourth = false;
        }
        if ((0x4000000L & dirtyFlags) != 0) {
            fifth = ViewDataBinding.safeUnbox(fifthFlag);
        }
        long footerDirty = dirtyFlags & 0x2eL;
        int viewVisibilitySeven;
        // The switch and footerText are shown only when second, fourth and fifth are all false.
        // After setFifthFlag(true) alone, the dirty bits are 0x2: second and fourth read false and
        // fifth true. hideSwitch is then true, so both views and labelOne become GONE and no other
        // view is touched.
        if (footerDirty != 0) {
            if (!fourth) {
                hideSwitch = fifth;
            }
            if (footerDirty != 0) {
                dirtyFlags |= hideSwitch ? 0x2000000L : 0x1000000L;
            }
            viewVisibilitySeven = !hideSwitch ? View.VISIBLE : gone;
        } else {
            viewVisibilitySeven = 0;
        }
        // Each group is written under the same mask that computed its value, so placeholder zeros
        // from clean branches never reach a view.
        if ((dirtyFlags & 0x21L) != 0) {
            this.rootLayout.setVisibility(viewVisibilityOne);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.titleText.setVisibility(viewVisibilityTwo);
            this.subtitleText.setVisibility(viewVisibilityTwo);
            this.labelTwo.setVisibility(viewVisibilityTwo);
            this.titleText2.setVisibility(viewVisibilityTwo);
        }
        if ((dirtyFlags & 0x2eL) != 0) {
            this.enabledSwitch.setVisibility(viewVisibilitySeven);
            this.footerText.setVisibility(viewVisibilitySeven);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            this.labelOne.setVisibility(viewVisibilitySix);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.rowOne.setVisibility(viewVisibilityFour);
        }
        if ((dirtyFlags & 0x39L) != 0) {
            this.itemList.setVisibility(viewVisibilityFive);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.scrollContainer.setVisibility(viewVisibilityThree);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The screens set this layout's variables through the typed setters; no BR ids exist.
        return false;
    }
}
