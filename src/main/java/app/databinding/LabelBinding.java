/*
 * Abstract data-binding base that exposes one TextView, labelView, assigned once in the
 * constructor, and keeps a protected String mLabel; it declares no setter or inflate helper.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding extends ViewDataBinding {

    public final TextView labelView;

    protected String mLabel;

    protected LabelBinding(Object bindingComponent,
                           View root,
                           int localFieldCount,
                           TextView labelView) {
        super(bindingComponent, root, localFieldCount);
        this.labelView = labelView;
    }
}
