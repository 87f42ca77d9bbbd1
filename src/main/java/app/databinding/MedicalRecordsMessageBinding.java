/*
 * Base for the medical records message card binding. It forwards the card and title views to
 * CardBinding2 and adds no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class MedicalRecordsMessageBinding extends CardBinding2 {

    protected MedicalRecordsMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount, cardView, titleView);
    }
}
