/*
 * Typed holder for the item_home_triage_error layout that exposes its message and title text
 * views. The static inflate methods build that layout through the data binding library and use the
 * default binding component unless a component is passed in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public abstract class HomeTriageErrorBinding extends ViewDataBinding {

    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView titleText;

    protected HomeTriageErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView messageText
        , TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.titleText = titleText;
    }

    @NonNull
    public static HomeTriageErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component, which is null unless the
        // app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeTriageErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters and the returned
        // binding's root view is not added to it.
        return (HomeTriageErrorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_home_triage_error, root, attachToRoot, _bindingComponent);
    }
}
