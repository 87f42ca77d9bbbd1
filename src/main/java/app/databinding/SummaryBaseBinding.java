/*
 * Base binding that holds fifteen views of one layout, mostly TextViews plus two TableLayouts, a
 * LinearLayout and a separator View. Binding the PatientRecord model is left to subclasses through
 * setDrug.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import messages.model.PatientRecord;

public abstract class SummaryBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;


    @NonNull
    public final TextView valueText;


    @NonNull
    public final TextView labelText;


    @NonNull
    public final TextView subtitleText;


    @NonNull
    public final LinearLayout actionLayout;


    @NonNull
    public final TextView amountText;


    @NonNull
    public final TextView dateText;


    @NonNull
    public final TextView statusText;


    @NonNull
    public final TableLayout detailsTable;


    @NonNull
    public final TextView noteText;


    @NonNull
    public final TextView footerText;


    @NonNull
    public final TableLayout summaryTable;


    @NonNull
    public final View separatorView;


    @NonNull
    public final TextView errorText;


    @NonNull
    public final TextView infoText;

    protected SummaryBaseBinding(Object bindingComponent, View view, int fieldCount, TextView titleText, TextView valueText, TextView labelText,
            TextView subtitleText, LinearLayout actionLayout, TextView amountText, TextView dateText, TextView statusText,
            TableLayout detailsTable, TextView noteText, TextView footerText, TableLayout summaryTable, View separatorView, TextView errorText,
            TextView infoText) {
        super (bindingComponent, view, fieldCount);

        this.titleText = titleText;

        this.valueText = valueText;

        this.labelText = labelText;

        this.subtitleText = subtitleText;

        this.actionLayout = actionLayout;

        this.amountText = amountText;

        this.dateText = dateText;

        this.statusText = statusText;

        this.detailsTable = detailsTable;

        this.noteText = noteText;

        this.footerText = footerText;

        // The second TableLayout. It has the same type as detailsTable, so their constructor
        // positions must not be swapped.
        this.summaryTable = summaryTable;

        this.separatorView = separatorView;

        this.errorText = errorText;

        this.infoText = infoText;

    }


    /**
     * Accepts null. The parameter shares its name with the protected summaryModel field, which
     * subclasses can use to keep the record.
     */
    public abstract void setDrug(@Nullable PatientRecord summaryModel);

    /**
     * Stays null until a subclass stores a record in it.
     */
    @Nullable
    protected PatientRecord summaryModel;

}
