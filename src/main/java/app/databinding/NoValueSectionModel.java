/*
 * Abstract data-binding type that adds nothing to ButtonImageTextBinding: its one constructor
 * passes the button, icon, container and text views to the parent exactly as given.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class NoValueSectionModel extends ButtonImageTextBinding {

    protected NoValueSectionModel(Object bindingComponent, View root, int localFieldCount, Button action, AppCompatImageView icon, LinearLayout container, TextView text) {
        super(bindingComponent, root, localFieldCount, action, icon, container, text);
    }
}
