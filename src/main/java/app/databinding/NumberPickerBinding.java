/*
 * Exposes the views of a number picker layout as final fields: a NumberPicker with its label, an
 * image, a button and the enclosing ConstraintLayout. The protected constructor sets each field
 * once, from views that a concrete subclass has mapped.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class NumberPickerBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button button;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final NumberPicker picker;
    @NonNull
    public final TextView label;

    protected NumberPickerBinding(Object bindingComponent, View root, int localFieldCount
            , Button button
            , AppCompatImageView image
            , ConstraintLayout layout
            , NumberPicker picker
            , TextView label
    ) {
        // Each view is stored after the superclass constructor has run and must be non-null, as
        // the @NonNull fields declare.
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.image = image;
        this.layout = layout;
        this.picker = picker;
        this.label = label;
    }
}
