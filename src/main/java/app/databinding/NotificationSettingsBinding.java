/*
 * Concrete binding for a settings screen whose sections are shown or hidden by nine nullable
 * Boolean variables. Each setter stores its value in an inherited field, sets one dirty bit from
 * 0x1 to 0x100, notifies its property id and requests a rebind. invalidateAll sets 0x200, which
 * every mask in executeBindings includes. executeBindings takes and clears the flags under the
 * lock, unboxes each changed value with safeUnbox so that null counts as false, and sets VISIBLE
 * or GONE on the views tied to that bit. Three of the variables also drive labels that take the
 * opposite state. The public constructor maps 38 slots, and the private one casts them into the
 * superclass fields before the first invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class NotificationSettingsBinding extends FragmentSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only slots 17 to 37 are mapped by id. Slots 1 to 16 are the views with bound visibility,
        // which mapBindings finds through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 17);
        sViewsWithIds.put(R.id.sv_advanced_feature, 18);
        sViewsWithIds.put(R.id.contentLayout, 19);
        sViewsWithIds.put(R.id.tv_description, 20);
        sViewsWithIds.put(R.id.tv_medication_manager, 21);
        sViewsWithIds.put(R.id.ch_medication_manager, 22);
        sViewsWithIds.put(R.id.tv_medication_manager_message, 23);
        sViewsWithIds.put(R.id.tv_medication_manager_message_two, 24);
        sViewsWithIds.put(R.id.medication_reminder_container, 25);
        sViewsWithIds.put(R.id.tv_medication_reminder, 26);
        sViewsWithIds.put(R.id.ch_medication_reminder, 27);
        sViewsWithIds.put(R.id.tv_medication_reminder_message, 28);
        sViewsWithIds.put(R.id.tv_medication_reminder_message_two, 29);
        sViewsWithIds.put(R.id.appointment_reminder, 30);
        sViewsWithIds.put(R.id.ch_appointment_reminders, 31);
        sViewsWithIds.put(R.id.tv_nhs_number_message, 32);
        sViewsWithIds.put(R.id.clinical_research, 33);
        sViewsWithIds.put(R.id.ch_clinical_research_reminders, 34);
        sViewsWithIds.put(R.id.tv_clinical_research_message, 35);
        sViewsWithIds.put(R.id.tv_error_description, 36);
        sViewsWithIds.put(R.id.btn_go_home, 37);
    }

    /**
     * Bits 0x1 to 0x100 belong to the nine setters and 0x200 to invalidateAll. The initial -1 sets
     * them all until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public NotificationSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 slots: the root at 0, sixteen bound views at 1 to 16 and twenty-one id-mapped views
        // at 17 to 37.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    @Override
    public void setConsentGiven(@Nullable Boolean medicationManagerEnabled) {
        // Bit 0x80 controls four views at once: swPush, divider, tvFooter and tvLabelFive.
        this.mConsentGiven = medicationManagerEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        // Each setter notifies with the same property id that setVariable routes to it, here 13.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setEmailOptIn(@Nullable Boolean appointmentRemindersEnabled) {
        // Bit 0x40 drives llActions only.
        this.mEmailOptIn = appointmentRemindersEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    /**
     * Stores pelteNorEnabled and raises 0x8, which drives only cvConsent.
     */
    @Override
    public void setMarketingOptIn(@Nullable Boolean pelteNorEnabled) {
        this.mMarketingOptIn = pelteNorEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setPushOptIn(@Nullable Boolean medicationReminderEnabled) {
        // Bit 0x2 drives clTop directly and tvLabelTwelve and tvLabelThirteen inversely.
        this.mPushOptIn = medicationReminderEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setBiometricEnabled(@Nullable Boolean medicationManagerMessageEnabled) {
        // Bit 0x10 drives cvNotifications only.
        this.mBiometricEnabled = medicationManagerMessageEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Override
    public void setNotificationsEnabled(@Nullable Boolean advancedFeaturesEnabled) {
        // Bit 0x1 drives cvPrivacy only.
        this.mNotificationsEnabled = advancedFeaturesEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    @Override
    public void setLocationEnabled(@Nullable Boolean errorDescriptionEnabled) {
        // Bit 0x100 drives clProfile directly and tvLabelFourteen inversely.
        this.mLocationEnabled = errorDescriptionEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    @Override
    public void setAnalyticsEnabled(@Nullable Boolean medicationReminderMessageEnabled) {
        // Bit 0x20 drives cvAccount only.
        this.mAnalyticsEnabled = medicationReminderMessageEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    @Override
    public void setSmsOptIn(@Nullable Boolean nhsNumberMessageEnabled) {
        // Bit 0x4 drives clEmail directly and tvLabelOne inversely.
        this.mSmsOptIn = nhsNumberMessageEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the setters' lock, so a setter called during the
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All nine values are read into locals once, after the flags are taken. Views whose bits
        // are clear keep their current visibility.
        java.lang.Boolean advancedFeaturesEnabled = this.mNotificationsEnabled;
        java.lang.Boolean medicationReminderEnabled = this.mPushOptIn;
        java.lang.Boolean nhsNumberMessageEnabled = this.mSmsOptIn;
        java.lang.Boolean pelteNorEnabled = this.mMarketingOptIn;
        java.lang.Boolean medicationManagerMessageEnabled = this.mBiometricEnabled;
        java.lang.Boolean medicationReminderMessageEnabled = this.mAnalyticsEnabled;
        java.lang.Boolean appointmentRemindersEnabled = this.mEmailOptIn;
        java.lang.Boolean medicationManagerEnabled = this.mConsentGiven;
        java.lang.Boolean errorDescriptionEnabled = this.mLocationEnabled;
        // These locals start at 0, which equals VISIBLE, but each is applied to a view only under
        // the same mask test that computes it.
        int advancedFeaturesEnabledCvisibility = 0;
        boolean advancedFeaturesEnabledBooleanFalse = false;
        // enabledBooleanFalse is shared scratch: every block that reads it assigns it first, so no
        // value carries over from one block into the next.
        boolean enabledBooleanFalse = false;
        int medicationReminderEnabledClTopVisibility = 0;
        int medicationReminderEnabledTvLabelsVisibility = 0;
        boolean nhsNumberMessageEnabledBooleanFalse = false;
        boolean medicationReminderEnabledBooleanFalse = false;
        int nhsNumberMessageEnabledClVisibility = 0;
        int nhsNumberMessageEnabledTvLabelOneVisibility = 0;
        int pelteNorEnabledCvisibility = 0;
        int medicationManagerMessageEnabledCvisibility = 0;
        int medicationReminderMessageEnabledCvisibility = 0;
        int appointmentRemindersEnabledLlContainerVisibility = 0;
        int medicationManagerEnabledCvisibility = 0;
        boolean errorDescriptionEnabledBooleanFalse = false;
        int errorDescriptionEnabledClContainerVisibility = 0;
        int errorDescriptionEnabledTvLabelFourteenVisibility = 0;

        // Mask 0x201 covers setNotificationsEnabled (0x1) and invalidateAll (0x200).
        if ((dirtyFlags & 0x201L) != 0) {
            // safeUnbox turns null into false, so cvPrivacy is GONE until the variable is set to
            // true.
            advancedFeaturesEnabledBooleanFalse = safeUnbox(advancedFeaturesEnabled);
            if((dirtyFlags & 0x201L) != 0) {
                if(advancedFeaturesEnabledBooleanFalse) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            advancedFeaturesEnabledCvisibility = advancedFeaturesEnabledBooleanFalse ? View.VISIBLE : View.GONE;
        }
        // Mask 0x202 covers setPushOptIn and invalidateAll.
        if ((dirtyFlags & 0x202L) != 0) {
            medicationReminderEnabledBooleanFalse = safeUnbox(medicationReminderEnabled);
            if((dirtyFlags & 0x202L) != 0) {
                if(medicationReminderEnabledBooleanFalse) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            medicationReminderEnabledClTopVisibility = medicationReminderEnabledBooleanFalse ? View.VISIBLE : View.GONE;
            // The negation gives the labels the opposite state: true shows clTop and hides
            // tvLabelTwelve and tvLabelThirteen, while false or null does the reverse.
            enabledBooleanFalse = !medicationReminderEnabledBooleanFalse;
            if((dirtyFlags & 0x202L) != 0) {
                if(enabledBooleanFalse) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            medicationReminderEnabledTvLabelsVisibility = enabledBooleanFalse ? View.VISIBLE : View.GONE;
        }
        // Mask 0x204 covers setSmsOptIn and invalidateAll. clEmail follows the value and
        // tvLabelOne its negation.
        if ((dirtyFlags & 0x204L) != 0) {
            nhsNumberMessageEnabledBooleanFalse = safeUnbox(nhsNumberMessageEnabled);
            if((dirtyFlags & 0x204L) != 0) {
                if(nhsNumberMessageEnabledBooleanFalse) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            nhsNumberMessageEnabledClVisibility = nhsNumberMessageEnabledBooleanFalse ? View.VISIBLE : View.GONE;
            enabledBooleanFalse = !nhsNumberMessageEnabledBooleanFalse;
            if((dirtyFlags & 0x204L) != 0) {
                if(enabledBooleanFalse) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            nhsNumberMessageEnabledTvLabelOneVisibility = enabledBooleanFalse ? View.VISIBLE : View.GONE;
        }
        // Mask 0x208 covers setMarketingOptIn and invalidateAll.
        if ((dirtyFlags & 0x208L) != 0) {
            enabledBooleanFalse = safeUnbox(pelteNorEnabled);
            if((dirtyFlags & 0x208L) != 0) {
                if(enabledBooleanFalse) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
            pelteNorEnabledCvisibility = enabledBooleanFalse ? View.VISIBLE : View.GONE;
        }
        // Mask 0x210 covers setBiometricEnabled and invalidateAll.
        if ((dirtyFlags & 0x210L) != 0) {
            enabledBooleanFalse = safeUnbox(medicationManagerMessageEnabled);
            if((dirtyFlags & 0x210L) != 0) {
                if(enabledBooleanFalse) {
                    dirtyFlags |= 0x80_0000L;
                } else {
                    dirtyFlags |= 0x40_0000L;
                }
            }
            medicationManagerMessageEnabledCvisibility = enabledBooleanFalse ? View.VISIBLE : View.GONE;
        }
        // Mask 0x220 covers setAnalyticsEnabled and invalidateAll.
        if ((dirtyFlags & 0x220L) != 0) {
            enabledBooleanFalse = safeUnbox(medicationReminderMessageEnabled);
            if((dirtyFlags & 0x220L) != 0) {
                if(enabledBooleanFalse) {
                    dirtyFlags |= 0x200_0000L;
                } else {
                    dirtyFlags |= 0x100_0000L;
                }
            }
            medicationReminderMessageEnabledCvisibility = enabledBooleanFalse ? View.VISIBLE : View.GONE;
        }
        // Mask 0x240 covers setEmailOptIn and invalidateAll.
        if ((dirtyFlags & 0x240L) != 0) {
            enabledBooleanFalse = safeUnbox(appointmentRemindersEnabled);
            if((dirtyFlags & 0x240L) != 0) {
                if(enabledBooleanFalse) {
                    dirtyFlags |= 0x2_0000L;
                } else {
                    dirtyFlags |= 0x1_0000L;
                }
            }
            appointmentRemindersEnabledLlContainerVisibility = enabledBooleanFalse ? View.VISIBLE : View.GONE;
        }
        // Mask 0x280 covers setConsentGiven and invalidateAll. Its single result is applied to
        // four views further down.
        if ((dirtyFlags & 0x280L) != 0) {
            enabledBooleanFalse = safeUnbox(medicationManagerEnabled);
            if((dirtyFlags & 0x280L) != 0) {
                if(enabledBooleanFalse) {
                    dirtyFlags |= 0x8000_0000L;
                } else {
                    dirtyFlags |= 0x4000_0000L;
                }
            }
            medicationManagerEnabledCvisibility = enabledBooleanFalse ? View.VISIBLE : View.GONE;
        }
        // Mask 0x300 covers setLocationEnabled and invalidateAll. For example, flags 0x100 with
        // mLocationEnabled true give clProfile VISIBLE and tvLabelFourteen GONE, while 0x100 &
        // 0x201 is 0, so cvPrivacy is not touched.
        if ((dirtyFlags & 0x300L) != 0) {
            errorDescriptionEnabledBooleanFalse = safeUnbox(errorDescriptionEnabled);
            if((dirtyFlags & 0x300L) != 0) {
                if(errorDescriptionEnabledBooleanFalse) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            errorDescriptionEnabledClContainerVisibility = errorDescriptionEnabledBooleanFalse ? View.VISIBLE : View.GONE;
            enabledBooleanFalse = !errorDescriptionEnabledBooleanFalse;
            if((dirtyFlags & 0x300L) != 0) {
                if(enabledBooleanFalse) {
                    dirtyFlags |= 0x2000_0000L;
                } else {
                    dirtyFlags |= 0x1000_0000L;
                }
            }
            errorDescriptionEnabledTvLabelFourteenVisibility = enabledBooleanFalse ? View.VISIBLE : View.GONE;
        }

        // Views are written in a second stage after every value is computed. Each test repeats the
        // mask that computed its value, so a view is set only from a value produced in this call.
        if ((dirtyFlags & 0x300L) != 0) {
            this.clProfile.setVisibility(errorDescriptionEnabledClContainerVisibility);
            this.tvLabelFourteen.setVisibility(errorDescriptionEnabledTvLabelFourteenVisibility);
        }
        // A true or false value from setConsentGiven shows or hides all four views together.
        if ((dirtyFlags & 0x280L) != 0) {
            this.swPush.setVisibility(medicationManagerEnabledCvisibility);
            this.divider.setVisibility(medicationManagerEnabledCvisibility);
            this.tvFooter.setVisibility(medicationManagerEnabledCvisibility);
            this.tvLabelFive.setVisibility(medicationManagerEnabledCvisibility);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.clEmail.setVisibility(nhsNumberMessageEnabledClVisibility);
            this.tvLabelOne.setVisibility(nhsNumberMessageEnabledTvLabelOneVisibility);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            this.cvConsent.setVisibility(pelteNorEnabledCvisibility);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.cvNotifications.setVisibility(medicationManagerMessageEnabledCvisibility);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            this.cvPrivacy.setVisibility(advancedFeaturesEnabledCvisibility);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.cvAccount.setVisibility(medicationReminderMessageEnabledCvisibility);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.llActions.setVisibility(appointmentRemindersEnabledLlContainerVisibility);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            this.clTop.setVisibility(medicationReminderEnabledClTopVisibility);
            this.tvLabelTwelve.setVisibility(medicationReminderEnabledTvLabelsVisibility);
            this.tvLabelThirteen.setVisibility(medicationReminderEnabledTvLabelsVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes by property id. A non-Boolean value throws ClassCastException at the cast, a null
        // value passes through to the setter, and unknown ids return false.
        boolean variableSet = true;
        if (13 == variableId) {
            setConsentGiven((Boolean) variable);
        }
        else if (78 == variableId) {
            setEmailOptIn((Boolean) variable);
        }
        else if (95 == variableId) {
            setMarketingOptIn((Boolean) variable);
        }
        else if (96 == variableId) {
            setPushOptIn((Boolean) variable);
        }
        else if (97 == variableId) {
            setBiometricEnabled((Boolean) variable);
        }
        else if (105 == variableId) {
            setNotificationsEnabled((Boolean) variable);
        }
        else if (106 == variableId) {
            setLocationEnabled((Boolean) variable);
        }
        else if (125 == variableId) {
            setAnalyticsEnabled((Boolean) variable);
        }
        else if (126 == variableId) {
            setSmsOptIn((Boolean) variable);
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
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x200 is part of every mask, so a full invalidation refreshes all sixteen bound
                // views on the next pass.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed to super is 0), so
        // this never requests a rebind.
        return false;
    }

    private NotificationSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The superclass takes 37 views in its own parameter order, so the slot numbers here are
        // not sequential, and each cast must match the view type at its slot.
        super(bindingComponent, root, 0
              , (TextView) bindings[30]
              , (ConstraintLayout) bindings[7]
              , (Button) bindings[37]
              , (Switch) bindings[31]
              , (Switch) bindings[34]
              , (Switch) bindings[10]
              , (Switch) bindings[22]
              , (Switch) bindings[27]
              , (TextView) bindings[33]
              , (ConstraintLayout) bindings[14]
              , (ConstraintLayout) bindings[19]
              , (CardView) bindings[1]
              , (CardView) bindings[4]
              , (CardView) bindings[6]
              , (CardView) bindings[13]
              , (View) bindings[8]
              , (LinearLayout) bindings[16]
              , (TextView) bindings[9]
              , (ConstraintLayout) bindings[2]
              , (ConstraintLayout) bindings[25]
              , (ProgressBar) bindings[17]
              , (NestedScrollView) bindings[18]
              , (TextView) bindings[15]
              , (TextView) bindings[35]
              , (TextView) bindings[20]
              , (TextView) bindings[36]
              , (TextView) bindings[11]
              , (TextView) bindings[21]
              , (TextView) bindings[23]
              , (TextView) bindings[24]
              , (TextView) bindings[26]
              , (TextView) bindings[28]
              , (TextView) bindings[29]
              , (TextView) bindings[5]
              , (TextView) bindings[3]
              , (TextView) bindings[12]
              , (TextView) bindings[32]
        );
        // Clears the binding tags on the sixteen bound views and the root; setRootTag then ties
        // this binding to the root view.
        this.clProfile.setTag(null);
        this.swPush.setTag(null);
        this.clEmail.setTag(null);
        this.cvConsent.setTag(null);
        this.cvNotifications.setTag(null);
        this.cvPrivacy.setTag(null);
        this.cvAccount.setTag(null);
        this.divider.setTag(null);
        this.llActions.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvFooter.setTag(null);
        this.clTop.setTag(null);
        this.tvLabelOne.setTag(null);
        this.tvLabelFive.setTag(null);
        this.tvLabelTwelve.setTag(null);
        this.tvLabelThirteen.setTag(null);
        this.tvLabelFourteen.setTag(null);
        setRootTag(root);
        // Called last, after every view field is assigned, because the pass it schedules writes to
        // all sixteen bound views.
        invalidateAll();
    }

}
