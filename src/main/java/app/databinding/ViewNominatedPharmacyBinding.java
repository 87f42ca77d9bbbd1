/*
 * Declares the typed view fields of the nominated-pharmacy layout as a data binding base class,
 * leaving the binding logic to a subclass. Callers go through inflate, which routes to
 * ViewDataBinding.inflateInternal with the layout id and a binding component. From the returned
 * object they then read the pharmacy name, time, location and phone views, the directions and
 * update texts, or the schedule group.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

/**
 * Abstract: the binding steps ViewDataBinding requires, such as executeBindings, are left to a
 * subclass, while this type exposes the views and the inflate entry points.
 */
public abstract class ViewNominatedPharmacyBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView enableAlvoNiaUpdates;
    @NonNull
    public final android.widget.TextView getDirections;
    @NonNull
    public final android.widget.ImageView iconClock;
    @NonNull
    public final android.widget.ImageView iconLocation;
    @NonNull
    public final androidx.cardview.widget.CardView pharmacyDetails;
    @NonNull
    public final android.widget.TextView pharmacyLocationText;
    @NonNull
    public final android.widget.TextView pharmacyNameText;
    @NonNull
    public final android.widget.TextView pharmacyTimeText;
    @NonNull
    public final android.widget.ImageView phoneIcon;
    @NonNull
    public final android.widget.TextView phoneText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.ImageView scheduleArrow;
    @NonNull
    public final android.widget.TextView alvoNiaText;
    @NonNull
    public final androidx.constraintlayout.widget.Group timeSchedule;

    /**
     * Protected, so only subclasses create it. They pass the binding component, the inflated root,
     * the count of observable fields they track, and each view already found in that root.
     */
    protected ViewNominatedPharmacyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView enableAlvoNiaUpdates
        , android.widget.TextView getDirections
        , android.widget.ImageView iconClock
        , android.widget.ImageView iconLocation
        , androidx.cardview.widget.CardView pharmacyDetails
        , android.widget.TextView pharmacyLocationText
        , android.widget.TextView pharmacyNameText
        , android.widget.TextView pharmacyTimeText
        , android.widget.ImageView phoneIcon
        , android.widget.TextView phoneText
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.ImageView scheduleArrow
        , android.widget.TextView alvoNiaText
        , androidx.constraintlayout.widget.Group timeSchedule
        ) {
        // The superclass stores the component and root and sizes its field-listener bookkeeping
        // from _localFieldCount before any view field here is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.enableAlvoNiaUpdates = enableAlvoNiaUpdates;
        this.getDirections = getDirections;
        this.iconClock = iconClock;
        this.iconLocation = iconLocation;
        this.pharmacyDetails = pharmacyDetails;
        this.pharmacyLocationText = pharmacyLocationText;
        this.pharmacyNameText = pharmacyNameText;
        this.pharmacyTimeText = pharmacyTimeText;
        this.phoneIcon = phoneIcon;
        this.phoneText = phoneText;
        this.container = container;
        this.scheduleArrow = scheduleArrow;
        this.alvoNiaText = alvoNiaText;
        this.timeSchedule = timeSchedule;
    }

    @NonNull
    public static ViewNominatedPharmacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component held by DataBindingUtil, which is null unless one
        // has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewNominatedPharmacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.view_nominated_pharmacy into root, attaching it only
        // if attachToRoot is true, and returns the binding created for that layout, typed as this
        // class.
        return ViewDataBinding.<ViewNominatedPharmacyBinding>inflateInternal(inflater, R.layout.view_nominated_pharmacy, root, attachToRoot, component);
    }
}
