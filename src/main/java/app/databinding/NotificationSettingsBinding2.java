/*
 * Binds a notification settings screen with reminder, research, order and marketing switch rows.
 * mapBindings fills a 31-slot array that the constructor passes to SettingsSwitchesBinding, and
 * two Boolean variables, enabled and loading, drive the visibility of thirdRow and fifthRow. Each
 * setter stores its value, sets its dirty bit and asks for a rebind; executeBindings later takes
 * and clears the bits and updates only the rows whose inputs changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class NotificationSettingsBinding2 extends SettingsSwitchesBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 0 to 2 are not listed here; mapBindings fills them from the views' binding tags, and
     * the ids take slots 3 to 30.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.progress_bar, 3);
        viewIdMap.put(R.id.contentLayout, 4);
        viewIdMap.put(R.id.container_notification_alert, 5);
        viewIdMap.put(R.id.tv_notification_description, 6);
        viewIdMap.put(R.id.tv_notification_setting_link_text, 7);
        viewIdMap.put(R.id.tv_description, 8);
        viewIdMap.put(R.id.appointmentReminderContainer, 9);
        viewIdMap.put(R.id.appointment_reminder, 10);
        viewIdMap.put(R.id.ch_appointment_reminders, 11);
        viewIdMap.put(R.id.tv_appointment_reminder_message, 12);
        viewIdMap.put(R.id.medication_reminder, 13);
        viewIdMap.put(R.id.ch_medication_reminder, 14);
        viewIdMap.put(R.id.tv_medication_reminder_message, 15);
        viewIdMap.put(R.id.tv_medication_info_reminder, 16);
        viewIdMap.put(R.id.ch_medication_info_reminders, 17);
        viewIdMap.put(R.id.tv_medication_info_reminder_message, 18);
        viewIdMap.put(R.id.research_information_container, 19);
        viewIdMap.put(R.id.research_information, 20);
        viewIdMap.put(R.id.ch_research_information, 21);
        viewIdMap.put(R.id.tv_research_information_message, 22);
        viewIdMap.put(R.id.medication_order_container, 23);
        viewIdMap.put(R.id.medication_order_title_tv, 24);
        viewIdMap.put(R.id.ch_medication_order_switch, 25);
        viewIdMap.put(R.id.medication_order_desc_tv, 26);
        viewIdMap.put(R.id.marketingContainer, 27);
        viewIdMap.put(R.id.marketing_communication, 28);
        viewIdMap.put(R.id.ch_marketing_communication, 29);
        viewIdMap.put(R.id.tv_marketing_NominatedPharmacyViewcommunication_message, 30);
    }

    private final LinearLayout rootLayout7;
    // bit 0: enabled, bit 1: loading, bit 2: invalidate all
    private long dirtyFlags = -1L;

    public NotificationSettingsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding. mapBindings(bindingComponent, view, 31,
                includes, viewIdMap));
    }
    private NotificationSettingsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(
                bindingComponent, view, 0,

                (android.widget.TextView) bindings[10],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[9],

                (android.widget.Switch) bindings[11],


                (android.widget.Switch) bindings[29],

                (android.widget.Switch) bindings[17],

                (android.widget.Switch) bindings[25],

                (android.widget.Switch) bindings[14],

                (android.widget.Switch) bindings[21],

                (androidx.cardview.widget.CardView) bindings[5],

                (androidx.constraintlayout.widget.ConstraintLayout) bindings[4],

                (android.widget.TextView) bindings[28],

                (androidx.constraintlayout.widget.ConstraintLayout) bindings[27],

                (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],

                (androidx.constraintlayout.widget.ConstraintLayout) bindings[23],

                (android.widget.TextView) bindings[26],

                (android.widget.TextView) bindings[24],

                (android.widget.TextView) bindings[13],

                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],

                (android.widget.ProgressBar) bindings[3],

                (android.widget.TextView) bindings[20],

                (androidx.constraintlayout.widget.ConstraintLayout) bindings[19],

                (android.widget.TextView) bindings[12],

                (android.widget.TextView) bindings[8],

                (android.widget.TextView) bindings[30],

                (android.widget.TextView) bindings[16],

                (android.widget.TextView) bindings[18],

                (android.widget.TextView) bindings[15],

                (android.widget.TextView) bindings[6],

                (android.widget.TextView) bindings[7],

                (android.widget.TextView) bindings[22]


        );
        // The root and the two bound rows have their tags cleared after mapBindings has read them,
        // and setRootTag then stores this binding on the root.
        this.rootLayout7 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout7.setTag(null);

        this.thirdRow.setTag(null);

        this.fifthRow.setTag(null);

        setRootTag(view);
        invalidateAll();
    
    }
    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Taking the flags and zeroing them under one lock means a setter that runs during the
            // rest of this method sets a fresh bit and gets its own rebind rather than being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int loadingVisibility = 0;
        int enabledVisibility;
        Boolean enabledValue = this.enabled;

        Boolean loadingValue = this.loading;
        // Mask 5 is bit 0 (enabled) or bit 2 (invalidate all); mask 6 below is bit 1 (loading) or
        // bit 2.
        long enabledChanged = flags & 5;
        enabledVisibility = 0;
        if (enabledChanged != 0) {
            // safeUnbox turns a null enabled into false, so an unset flag hides thirdRow.
            boolean isEnabled = ViewDataBinding.safeUnbox(enabledValue);
            if (enabledChanged != 0) {
                if (isEnabled) {
                    flags |= 64;
                } else {
                    flags |= 32;
                }
            }

            if (isEnabled) {
                enabledVisibility = View.VISIBLE;
            } else {
                enabledVisibility = View.GONE;
            }
        }
        // Example: after setLoading(true) alone the flags are 2, so 2 & 5 is 0 and thirdRow is
        // left alone, while 2 & 6 is 2 and fifthRow becomes VISIBLE.
        long loadingChanged = flags & 6;
        if (loadingChanged != 0) {
            boolean isLoading = ViewDataBinding.safeUnbox(loadingValue);
            if (loadingChanged != 0) {
                if (isLoading) {
                    flags |= 16;
                } else {
                    flags |= 8;
                }
            }

            if (isLoading) {
                loadingVisibility = View.VISIBLE;
            } else {
                loadingVisibility = View.GONE;
            }
        }
        // Visibility is written only for a changed input, so an unchanged row keeps whatever
        // visibility it had; after invalidateAll the flags are 4 and both tests pass.
        if ((flags & 5) != 0) {
            this.thirdRow.setVisibility(enabledVisibility);

        }
        if ((flags & 6) != 0) {
            this.fifthRow.setVisibility(loadingVisibility);

        }


    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The ids 205 and 206 are the same ones passed to notifyPropertyChanged by setEnabled and
        // setLoading. A value for either that isn't a Boolean fails the cast with a
        // ClassCastException.
        if (205 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (206 == variableId) {
            setLoading((Boolean) variable);
        }
        else {
            // Any other id leaves both variables unchanged and reports false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 2 alone matches both masks, so every row is rebound and
            // earlier bits need not be kept.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    
    }
    @Override
    public void setEnabled(Boolean enabled) {
        // The value is stored before the bit is set, so a rebind that sees bit 0 reads the new
        // value. Calling setEnabled and setLoading before the rebind leaves flags 3, and one
        // executeBindings updates both rows.
        this.enabled = enabled;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies listeners of this binding's property id before scheduling the rebind.
        notifyPropertyChanged(205);
        super.requestRebind();
    
    }
    @Override
    public void setLoading(Boolean loading) {
        // Same pattern as setEnabled, using bit 1 and id 206.
        this.loading = loading;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    
    }

}
