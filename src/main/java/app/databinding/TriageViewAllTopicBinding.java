/*
 * Abstract binding for the triage view-all topic item; it holds the title and subtitle views and
 * provides static inflate methods for the item_home_triage_view_all_topic layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public abstract class TriageViewAllTopicBinding extends ViewDataBinding {

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * The parameters take the subtitle first and the title second, the reverse of the field
     * declarations.
     */
    protected TriageViewAllTopicBinding(Object component, View root, int localFieldCount, TextView subtitleText, TextView titleText) {
        super(component, root, localFieldCount);
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public static TriageViewAllTopicBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Passes the default DataBindingComponent, which is null unless one has been set.
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TriageViewAllTopicBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        // The cast requires the binding created for this layout to extend this class; otherwise it
        // throws ClassCastException.
        return (TriageViewAllTopicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_triage_view_all_topic, viewGroup, attachToRoot, component);
    }
}
