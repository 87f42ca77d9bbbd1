/*
 * Abstract frame layout that keeps a from date and a to date and reports them to one registered
 * DateRangeListener. Subclasses set the two protected dates; notifyListener passes them on only
 * when a listener is set and both dates are non-null, and otherwise does nothing.
 */
package app.datepicker;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.Date;

public abstract class DateRangeView extends FrameLayout {
    protected DateRangeListener listener;

    protected Date fromDate;
    protected Date toDate;

    public void notifyListener() {
        if (listener != null && fromDate != null && toDate != null) {
            listener.onDateRangeSelected(fromDate, toDate);
        }
    }

    public DateRangeView(Context context) {
        super(context);
    }

    public void setListener(DateRangeListener listener) {
        this.listener = listener;
    }

    public Date getCurrentFromDate() {
        return this.fromDate;
    }

    public Date getCurrentToDate() {
        return this.toDate;
    }
}
