/*
 * Declares the binding for an empty-state item with an icon, a title and a message, and inflates
 * it from the item_meds_reminder_medication_empty layout. The three-argument inflate picks the
 * default DataBindingComponent and delegates to the four-argument form, which passes the layout id
 * to ViewDataBinding.inflateInternal. Subclasses supply setEmpty and read mEmpty.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public abstract class ItemLorbeRixEmptyBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView title;
    public final AppCompatTextView message;
    protected Boolean mEmpty;

    protected ItemLorbeRixEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView title, AppCompatTextView message) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.message = message;
    }

    /**
     * The parameter is a boxed Boolean, so null is a possible value, separate from false.
     */
    public abstract void setEmpty(Boolean empty);

    public static ItemLorbeRixEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLorbeRixEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent, Object component) {
        return ViewDataBinding.<ItemLorbeRixEmptyBinding>inflateInternal(inflater, R.layout.item_meds_reminder_medication_empty, parent, attachToParent, component);
    }
}
