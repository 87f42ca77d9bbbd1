/*
 * Abstract binding that holds a Material text input, its TextInputLayout and a separate error
 * TextView as final fields. A concrete binding supplies the mapped views, and the constructor
 * stores them once ViewDataBinding is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TextInputBinding extends ViewDataBinding {

    public final TextInputEditText mInput;
    public final TextInputLayout mInputLayout;
    public final TextView mErrorText;

    protected TextInputBinding(Object component, View root, int localFieldCount, TextInputEditText input,
                               TextInputLayout inputLayout, TextView errorText) {
        super(component, root, localFieldCount);
        mInput = input;
        mInputLayout = inputLayout;
        mErrorText = errorText;
    }

}
