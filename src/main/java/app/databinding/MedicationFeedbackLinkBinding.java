/*
 * Holds the link text and its container for the item_medication_feedback_link layout, and inflates
 * that layout into a typed binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public abstract class MedicationFeedbackLinkBinding extends ViewDataBinding {

    public final LinearLayout linkContainer;

    public final TextView linkText;

    /**
     * Takes the text view before the container, the reverse of the field order.
     */
    protected MedicationFeedbackLinkBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView linkText, LinearLayout linkContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linkText = linkText;
        this.linkContainer = linkContainer;
    }

    /**
     * Inflates the layout under root, attaching it only when attachToRoot is true, and uses the
     * given binding component.
     */
    @Deprecated
    public static MedicationFeedbackLinkBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_medication_feedback_link, root,
                attachToRoot, component);
    }

    /**
     * Fills in DataBindingUtil's default component and delegates to the four-argument overload.
     */
    public static MedicationFeedbackLinkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
