/*
 * Stores the image, card container and caption views of one layout in public final fields. A
 * subclass maps those views from the root and hands them to the protected constructor, which keeps
 * them as given.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageCardBinding extends ViewDataBinding {

    public final AppCompatImageView image;

    public final ConstraintLayout card;

    public final TextView caption;

    protected ImageCardBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView image, ConstraintLayout card, TextView caption) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.card = card;
        this.caption = caption;
    }
}
