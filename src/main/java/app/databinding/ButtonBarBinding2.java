/*
 * Holds the five views of a two-button bar with an icon and two labels as public final fields for
 * callers to use directly; the constructor forwards its first three arguments to ViewDataBinding
 * and stores each view exactly as given.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBarBinding2 extends ViewDataBinding {

    public final Button leftButton;

    public final Button rightButton;

    public final AppCompatImageView iconView;

    public final TextView primaryLabel;

    public final TextView secondaryLabel;

    protected ButtonBarBinding2(Object binding, View view, int fieldId, Button leftButton, Button rightButton, AppCompatImageView iconView, TextView primaryLabel, TextView secondaryLabel) {
        super(binding, view, fieldId);

        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.iconView = iconView;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
    }
}
