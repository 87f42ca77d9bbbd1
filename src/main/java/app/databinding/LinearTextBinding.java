/*
 * Holds a linear container and its text view as public fields, plus a protected MessageHeader
 * slot, mItemHolder, for a subclass to fill and bind; the constructor stores the views as given.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.message.model.MessageHeader;

public abstract class LinearTextBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final TextView textView;

    protected MessageHeader mItemHolder;

    protected LinearTextBinding(Object binding, View view, int fieldId, LinearLayout container, TextView textView) {
        super(binding, view, fieldId);

        this.container = container;
        this.textView = textView;
    }
}
