/*
 * Abstract holder for a number-picker layout. The constructor stores five view references supplied
 * by a subclass in public final fields, so callers use the views directly. It adds no binding
 * logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class NumberPickerBinding2 extends ViewDataBinding {

    public final Button confirmButton;
    public final androidx.appcompat.widget.AppCompatImageView icon;
    public final ConstraintLayout pickerContainer;
    public final NumberPicker numberPicker;
    public final TextView label;

    protected NumberPickerBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , Button confirmButton, androidx.appcompat.widget.AppCompatImageView icon
            , ConstraintLayout pickerContainer, NumberPicker numberPicker
            , TextView label
    ) {
        // _localFieldCount is passed to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.icon = icon;
        this.pickerContainer = pickerContainer;
        this.numberPicker = numberPicker;
        this.label = label;
    }


}
