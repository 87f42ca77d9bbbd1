/*
 * Abstract data-binding base that exposes a button, an image view and a text view as final fields
 * fixed by the constructor. It also carries a nullable Boolean flag, whose setter each concrete
 * subclass must supply.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ActionBinding extends ViewDataBinding {

    public final Button mButton;
    public final AppCompatImageView mImageView;
    public final TextView mTextView;

    protected Boolean mFlag;

    public abstract void setFlag(Boolean flag);

    protected ActionBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, AppCompatImageView imageView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        mButton = button;

        mImageView = imageView;

        mTextView = textView;
    }
}
