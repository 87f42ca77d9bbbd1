/*
 * Exposes an icon and four text views of one layout as public final fields, assigned once by the
 * protected constructor from views a subclass supplies. The class binds no data itself; anything
 * shown in the texts is set elsewhere.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class FourTextBinding extends ViewDataBinding {

    public final AppCompatImageView icon;

    public final TextView title;

    public final TextView subtitle;

    public final TextView detail;

    public final TextView status;

    protected FourTextBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView icon, TextView title, TextView subtitle, TextView detail,
            TextView status) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.status = status;
    }
}
