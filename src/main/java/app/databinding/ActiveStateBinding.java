/*
 * Abstract data-binding base that holds one nullable Boolean, mActive, which every concrete
 * subclass must accept through setActive.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActiveStateBinding extends ViewDataBinding {

    protected Boolean mActive;

    protected ActiveStateBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setActive(Boolean active);
}
