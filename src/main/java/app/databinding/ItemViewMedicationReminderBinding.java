/*
 * Holds typed references to a reminder card's two images, the card itself and two text lines, plus
 * one nullable Boolean variable. It also offers static inflate helpers that build the binding
 * directly from the item_view_medication_reminder layout. The three-argument inflate calls the
 * four-argument form with DataBindingUtil's default component. That form calls
 * ViewDataBinding.inflateInternal and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public abstract class ItemViewMedicationReminderBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivIcon;
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivArrow;
    @androidx.annotation.NonNull
    public final androidx.cardview.widget.CardView cardReminder;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTitle;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvSubtitle;
    /**
     * Null until a setter stores a value; the implementing subclass decides what null means for
     * the views.
     */
    protected java.lang.Boolean mMedicationReminder;

    protected ItemViewMedicationReminderBinding(@androidx.annotation.Nullable Object bindingComponent, @androidx.annotation.NonNull View root, int localFieldCount
        , @androidx.annotation.NonNull android.widget.ImageView ivIcon
        , @androidx.annotation.NonNull android.widget.ImageView ivArrow
        , @androidx.annotation.NonNull androidx.cardview.widget.CardView cardReminder
        , @androidx.annotation.NonNull android.widget.TextView tvTitle
        , @androidx.annotation.NonNull android.widget.TextView tvSubtitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.ivArrow = ivArrow;
        this.cardReminder = cardReminder;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
    }
    public abstract void setMedicationReminder(@androidx.annotation.Nullable java.lang.Boolean MedicationReminder);
    /**
     * root may be null. With attachToRoot true the inflated view is added to root; otherwise root
     * only supplies layout parameters.
     */
    @androidx.annotation.NonNull
    public static ItemViewMedicationReminderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ItemViewMedicationReminderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The cast holds only when the layout is a data binding layout mapped to this class, since
        // inflateInternal builds the concrete subclass from the layout id.
        return (ItemViewMedicationReminderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_view_medication_reminder, root, attachToRoot, component);
    }
}
