/*
 * Abstract data binding for a toast layout whose only exposed view is the message text view. Both
 * inflate methods end in inflateInternal with a null parent and attachToRoot false, so the
 * returned root view is detached and the caller must place it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public abstract class MessageToastBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView messageView;

    protected MessageToastBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                AppCompatTextView messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageView = messageView;

    }


    public static MessageToastBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MessageToastBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        // With no parent, the layout's root has no container to resolve its XML layout parameters
        // against during inflation.
        return (MessageToastBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.view_toast, null, false, component);
    }




}
