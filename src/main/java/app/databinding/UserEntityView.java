/*
 * An abstract ViewDataBinding with no views or variables of its own; it only forwards its
 * constructor arguments to the base class.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class UserEntityView extends ViewDataBinding {

    protected UserEntityView(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
