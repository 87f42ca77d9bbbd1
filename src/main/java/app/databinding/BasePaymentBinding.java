/*
 * Abstract data binding for a payment row with a check box, an icon and a root layout. It also
 * holds one bindable Boolean that a subclass updates through setChecked and that getChecked reads
 * back.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BasePaymentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkBox;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView paymentIconImgVw;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Null until setChecked stores a value, since it is a boxed Boolean.
     */
    @Bindable
    protected Boolean checkedState;

    protected BasePaymentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatCheckBox checkBox
        , androidx.appcompat.widget.AppCompatImageView paymentIconImgVw
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.paymentIconImgVw = paymentIconImgVw;
        this.rootLayout = rootLayout;
    }

    public abstract void setChecked(@Nullable Boolean checked);

    /**
     * Returns checkedState as stored, so before any value is set it gives null, not false. It
     * reads the field, not checkBox.
     */
    @Nullable
    public Boolean getChecked() {
        return checkedState;
    }
}
