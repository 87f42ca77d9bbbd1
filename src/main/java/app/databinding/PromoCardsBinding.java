/*
 * Concrete binding that forwards its component and root straight to CardSectionBinding and adds no
 * views or behaviour.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class PromoCardsBinding extends CardSectionBinding {

    public PromoCardsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
