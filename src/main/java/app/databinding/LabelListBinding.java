/*
 * Holds a title text view and a linear layout for content as final fields, assigned once in the
 * constructor after the base ViewDataBinding is set up. No variables are declared, so this class
 * binds no data and sets no view state itself.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LabelListBinding extends ViewDataBinding {


    @NonNull
    public final android.widget.TextView titleView;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    protected LabelListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView titleView, LinearLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.contentLayout = contentLayout;
    }
}
