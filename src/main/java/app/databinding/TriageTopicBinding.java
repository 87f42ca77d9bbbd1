/*
 * Holds the title and description views of the item_home_triage_topic layout along with a nullable
 * TriageTopicModel. It also inflates that layout into a typed binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.form.model.TriageTopicModel;

import uk.co.patient.rennevo.R;

public abstract class TriageTopicBinding extends ViewDataBinding {

    public final TextView descriptionText;

    public final TextView titleText;

    /**
     * No setter is declared in this class, so only subclasses can assign this field; it may be
     * null.
     */
    @Nullable
    protected TriageTopicModel triageTopic;

    /**
     * Takes the description view first, the reverse of the field order.
     */
    protected TriageTopicBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView descriptionText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }

    /**
     * Inflates the layout under root, attaching it only if attachToRoot is true, and uses the
     * given binding component.
     */
    @Deprecated
    public static TriageTopicBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_triage_topic, root,
                attachToRoot, component);
    }

    /**
     * Fills in DataBindingUtil's default component and delegates to the four-argument overload.
     */
    public static TriageTopicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
