/*
 * Abstract ViewDataBinding base with no fields of its own; its constructor passes all three
 * arguments to the superclass unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentAccountDeletionConfirmPwdBinding extends ViewDataBinding {

    protected FragmentAccountDeletionConfirmPwdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
