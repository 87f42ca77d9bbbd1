/*
 * Exposes a row container with title and value text views, fixed at construction. It also declares
 * a bindable ContactDetails model field that subclasses fill and bind into those views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.booking3.ContactDetails;

public abstract class SummaryRowBinding extends ViewDataBinding {


    public final LinearLayout rowContainer;
    public final TextView titleText;
    public final TextView valueText;

    /**
     * Protected and without a setter in this class, so it stays null until a subclass assigns it.
     */
    @Bindable
    protected ContactDetails model;

    protected SummaryRowBinding(Object component, View view, int fieldId, LinearLayout rowContainer, TextView titleText, TextView valueText) {
        super(component, view, fieldId);
        this.rowContainer = rowContainer;
        this.titleText = titleText;
        this.valueText = valueText;
    }


}
