/*
 * Base binding that holds eleven views of one layout: a divider, a button, three LinearLayouts and
 * six TextViews. A subclass gives them once at construction, and they are never reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutBaseBinding extends ViewDataBinding {

    @NonNull
    public final View divider;


    @NonNull
    public final Button actionButton;


    @NonNull
    public final LinearLayout headerLayout;


    @NonNull
    public final LinearLayout contentLayout;


    @NonNull
    public final LinearLayout footerLayout;


    @NonNull
    public final TextView titleText;


    @NonNull
    public final TextView subtitleText;


    @NonNull
    public final TextView statusText;


    @NonNull
    public final TextView detailText;


    @NonNull
    public final TextView hintText;


    @NonNull
    public final TextView labelText;

    protected LayoutBaseBinding(Object bindingComponent, View view, int fieldCount, View divider, Button button, LinearLayout headerLayout,
            LinearLayout contentLayout, LinearLayout footerLayout, TextView titleText, TextView subtitleText, TextView statusText,
            TextView detailText, TextView hintText, TextView labelText) {
        super (bindingComponent, view, fieldCount);

        this.divider = divider;
        // Stored under a different name than its parameter, button.
        this.actionButton = button;

        this.headerLayout = headerLayout;

        this.contentLayout = contentLayout;

        this.footerLayout = footerLayout;

        this.titleText = titleText;

        this.subtitleText = subtitleText;

        this.statusText = statusText;

        this.detailText = detailText;

        this.hintText = hintText;

        this.labelText = labelText;

    }
}
