/*
 * Holds the views of a prescription request layout, together with one bindable progressVisible
 * flag. The views include title, status, date, price and quantity text, an OrderProgressView, a
 * RecyclerView with its empty text, and several dividers. Instances come from the static inflate
 * methods, which inflate view_prescription_request and return the binding the data binding library
 * attaches to it. The constructor is for the concrete subclass, which also implements
 * setProgressVisible.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevo.prescriptions.view.OrderProgressView;

import uk.co.patient.rennevo.R;

public abstract class PrescriptionRequestBinding extends ViewDataBinding {

    /**
     * Primitive, so it starts false and cannot hold null.
     */
    @Bindable
    protected boolean progressVisible;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final View footerDivider;

    @NonNull
    public final RecyclerView listRv;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final OrderProgressView orderProgress;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView quantityText;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView stateText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout actionContainer;

    @NonNull
    public final TextView noteText;

    /**
     * Arguments are not in field declaration order: titleText and statusText lead and
     * bottomDivider comes last. Many neighbouring parameters share TextView or View, so a
     * misordered call compiles and swaps views silently.
     */
    protected PrescriptionRequestBinding(@Nullable Object component, @NonNull View root,
                                         int localFieldCount, TextView titleText, TextView statusText, View firstDivider,
                                         View secondDivider, TextView dateText, TextView nameText,
                                         OrderProgressView orderProgress, TextView stateText, View separator,
                                         TextView noteText, LinearLayout actionContainer, TextView priceText,
                                         TextView quantityText, View footerDivider, TextView durationText,
                                         TextView detailText, RecyclerView listRv, TextView emptyText,
                                         View bottomDivider) {
        super(component, root, localFieldCount);
        this.titleText = titleText;
        this.statusText = statusText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.dateText = dateText;
        this.nameText = nameText;
        this.orderProgress = orderProgress;
        this.stateText = stateText;
        this.separator = separator;
        this.noteText = noteText;
        this.actionContainer = actionContainer;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.footerDivider = footerDivider;
        this.durationText = durationText;
        this.detailText = detailText;
        this.listRv = listRv;
        this.emptyText = emptyText;
        this.bottomDivider = bottomDivider;
    }

    public abstract void setProgressVisible(boolean progressVisible);

    @NonNull
    public static PrescriptionRequestBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil, for callers that have no component
        // of their own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated variant taking the component as a plain Object; the non-deprecated overload
     * delegates here.
     */
    @NonNull
    @Deprecated
    public static PrescriptionRequestBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot,
                                                     @Nullable Object component) {
        // inflateInternal inflates the layout by resource id and returns its binding as a
        // ViewDataBinding. The cast holds only while that layout is bound to a subclass of this
        // class; otherwise it throws ClassCastException.
        return (PrescriptionRequestBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.view_prescription_request, root, attachToRoot, component);
    }
}
