/*
 * Base for bindings of a description row. It holds the root LinearLayout, the description text
 * view and a bindable StringPair model, which subclasses apply in setDescriptionModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDescriptionBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView descriptionText;

    @Bindable
    protected app.message.model.StringPair descriptionModel;

    protected ItemDescriptionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout rootLayout
        , android.widget.TextView descriptionText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.descriptionText = descriptionText;
    }

    public abstract void setDescriptionModel(@Nullable app.message.model.StringPair descriptionModel);
}
