/*
 * Holds typed references to the views of an expandable panel layout, together with one bindable
 * flag, isExpanded. A subclass supplies the views through the constructor and implements
 * setExpanded, the only setter this class declares for the flag.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPanelBinding extends ViewDataBinding {

    /**
     * Boxed, so besides true and false it can hold null, which is also its value until something
     * assigns it.
     */
    @Nullable
    @Bindable
    protected Boolean isExpanded;

    @NonNull
    public final Button btnV;

    @NonNull
    public final View cvDetails;

    @NonNull
    public final AppCompatImageView ivPrescriptionsDropdownV;

    @NonNull
    public final LinearLayout llDetails;

    @NonNull
    public final View llPrescriptionsV;

    @NonNull
    public final LinearLayout llV;

    @NonNull
    public final ProgressBar pb;

    @NonNull
    public final TextView tvAmountDueV;

    @NonNull
    public final TextView tvAmountDueValueV;

    @NonNull
    public final LinearLayout tvDetailsV;

    @NonNull
    public final LinearLayout tvFacilityV;

    @NonNull
    public final TextView tvPrescriptionsV;

    /**
     * Parameter order differs from field order. For example, ivPrescriptionsDropdownV and
     * tvPrescriptionsV come right after btnV, so a caller must follow this signature and not the
     * field list. Neighbouring View and LinearLayout parameters accept each other's views without
     * a compile error.
     */
    protected ButtonPanelBinding(@Nullable Object component, @NonNull View root,
                                 int localFieldCount, Button btnV, AppCompatImageView ivPrescriptionsDropdownV,
                                 TextView tvPrescriptionsV, View cvDetails, View llPrescriptionsV,
                                 LinearLayout llDetails, LinearLayout llV, ProgressBar pb,
                                 TextView tvAmountDueV, TextView tvAmountDueValueV, LinearLayout tvDetailsV,
                                 LinearLayout tvFacilityV) {
        super(component, root, localFieldCount);
        this.btnV = btnV;
        this.cvDetails = cvDetails;
        this.ivPrescriptionsDropdownV = ivPrescriptionsDropdownV;
        this.llDetails = llDetails;
        this.llPrescriptionsV = llPrescriptionsV;
        this.llV = llV;
        this.pb = pb;
        this.tvAmountDueV = tvAmountDueV;
        this.tvAmountDueValueV = tvAmountDueValueV;
        this.tvDetailsV = tvDetailsV;
        this.tvFacilityV = tvFacilityV;
        this.tvPrescriptionsV = tvPrescriptionsV;
    }

    public abstract void setExpanded(@Nullable Boolean expanded);
}
