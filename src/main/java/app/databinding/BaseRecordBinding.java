/*
 * Abstract data-binding base holding one bindable Question in its record field; concrete
 * subclasses implement setRecord to receive it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseRecordBinding extends ViewDataBinding {

    @Bindable
    protected app.booking3.Question record;

    protected BaseRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setRecord(@Nullable app.booking3.Question record);
}
