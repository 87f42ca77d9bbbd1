/*
 * Abstract binding for the drug row of a medication reminder notification layout, exposing its
 * spacer, icon, root ConstraintLayout and two text views. Callers inflate through the static
 * methods, which inflate the item layout and return the binding the data binding library creates
 * for it. The three-argument form uses the library's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public abstract class LorbeRixNotificationDrugBinding extends ViewDataBinding {

    public final View spacer;
    public final ImageView icon;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    protected LorbeRixNotificationDrugBinding(Object bindingComponent, View root, int localFieldCount,
                                                    View spacer, ImageView icon, ConstraintLayout rootLayout, TextView titleText,
                                                    TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.spacer = spacer;
        this.icon = icon;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static LorbeRixNotificationDrugBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                                boolean attachToRoot) {
        // Delegates to the four-argument form, so both overloads inflate the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static LorbeRixNotificationDrugBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                                boolean attachToRoot, Object component) {
        // inflateInternal inflates and binds the layout and returns a ViewDataBinding that is cast
        // here; attachToRoot decides whether the new view is added to root.
        return (LorbeRixNotificationDrugBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_meds_reminder_notification_drug, root, attachToRoot, component);
    }
}
