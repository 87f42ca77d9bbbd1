/*
 * Concrete binding that only forwards its component and root view to PharmacyDetailsBinding3,
 * adding no views or behaviour.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class PharmacyDetailsBinding4 extends PharmacyDetailsBinding3 {

    public PharmacyDetailsBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
