/*
 * Abstract binding for a form with a toolbar, two ValidatedEditTextView fields and a submit
 * button, each held as a final public field. A concrete binding passes in the mapped views, and
 * the constructor initialises ViewDataBinding before storing them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.rennevo.validation.widget.ValidatedEditTextView;

public abstract class ValidatedFormBinding3 extends ViewDataBinding {

    public final Button mSubmitButton;
    public final ValidatedEditTextView mFirstField;
    public final ValidatedEditTextView mSecondField;
    public final Toolbar mToolbar;

    protected ValidatedFormBinding3(Object component, View root, int localFieldCount, Button submitButton,
                                    ValidatedEditTextView firstField, ValidatedEditTextView secondField,
                                    Toolbar toolbar) {
        super(component, root, localFieldCount);
        mSubmitButton = submitButton;
        mFirstField = firstField;
        mSecondField = secondField;
        mToolbar = toolbar;
    }

}
