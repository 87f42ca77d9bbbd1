/*
 * Base for list item bindings that hold no view fields. It keeps only a bindable subtitle string
 * and a MessagePreview result, each set through a setter that subclasses implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBaseBinding extends ViewDataBinding {

    @Bindable
    protected String subtitle;

    @Bindable
    protected app.messages3.MessagePreview result;

    protected ListItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setResult(@Nullable app.messages3.MessagePreview result);
}
