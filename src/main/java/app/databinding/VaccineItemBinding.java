/*
 * Abstract binding for the item_vaccine layout, exposing its divider, title, container, icon,
 * subtitle, price and card views and two variables, a selected flag and a Vaccine. Callers create
 * it through inflate, which passes the default DataBindingComponent to the overload that calls
 * ViewDataBinding.inflateInternal with this layout. The concrete subclass implements setSelected
 * and setVaccine and keeps the values in the protected fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public abstract class VaccineItemBinding extends ViewDataBinding {

    public final View divider;
    public final TextView title;
    public final LinearLayout container;
    public final ImageView icon;
    public final TextView subtitle;
    public final TextView price;
    public final ConstraintLayout card;
    /**
     * Boxed Boolean, so the selected state can be null as well as true or false.
     */
    protected Boolean mSelected;
    protected app.booking3.Vaccine mVaccine;

    protected VaccineItemBinding(Object bindingComponent, View root, int localFieldCount, View divider,
                                 TextView title, LinearLayout container, ImageView icon, TextView subtitle,
                                 TextView price, ConstraintLayout card) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.title = title;
        this.container = container;
        this.icon = icon;
        this.subtitle = subtitle;
        this.price = price;
        this.card = card;
    }

    public static VaccineItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns whatever was set through
        // DataBindingUtil.setDefaultComponent, or null if nothing was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VaccineItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<VaccineItemBinding>inflateInternal(inflater, R.layout.item_vaccine, root, attachToRoot, component);
    }

    public abstract void setSelected(Boolean selected);

    public abstract void setVaccine(app.booking3.Vaccine vaccine);

}
