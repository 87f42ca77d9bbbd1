/*
 * Abstract binding base that holds a single LinearLayout reference, passed in by a concrete
 * binding and stored in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SingleLayoutBinding extends ViewDataBinding {

    public final LinearLayout mSingleContainer;

    protected SingleLayoutBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout singleContainer) {
        super(bindingComponent, root, localFieldCount);
        this.mSingleContainer = singleContainer;
    }
}
