/*
 * Alert dialog that wraps a DatePicker inflated from a layout, with OK and Cancel buttons that
 * both call back into this dialog's onClick. The constructor picks the starting date from
 * currentDate or from the three int arguments, then starts the picker on that date with this
 * dialog as its change listener. OK passes the picker's year, zero-based month and day to the
 * supplied OnDateSetListener, and Cancel cancels the dialog. The picked date is written to and
 * read back from the instance-state bundle so it survives the dialog being recreated.
 */
package app.datepicker;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.app.AlertDialog;

import java.util.Calendar;

import uk.co.patient.rennevo.R;

public class SpinnerDatePickerDialog extends AlertDialog implements DatePicker.OnDateChangedListener, DialogInterface.OnClickListener {
    private DatePicker datePicker;
    private DatePickerDialog.OnDateSetListener dateSetListener;

    public SpinnerDatePickerDialog(Context context,
				   DatePickerDialog.OnDateSetListener callBack,
				   Calendar currentDate,
				   int year,
				   int monthOfYear,
				   int dayOfMonth) {
	super(context);

	// Reassigns context to the dialog's own context, so the inflater and the button labels use it
	// rather than the argument.
	context = getContext();
	LayoutInflater inflater = LayoutInflater.from(context);
	View view = inflater.inflate(R.layout.view_spinner_date_picker, null);

	setView(view);
	setButton(BUTTON_POSITIVE, context.getString(R.string.text_ok), this);
	setButton(BUTTON_NEGATIVE, context.getString(R.string.text_cancel), this);

	// A non-null currentDate overrides the three int arguments; for example, a Calendar on 5 March
	// gives year, month 2 (Calendar months start at 0) and day 5.
	if (currentDate != null) {
	    year = currentDate.get(Calendar.YEAR);
	    monthOfYear = currentDate.get(Calendar.MONTH);
	    dayOfMonth = currentDate.get(Calendar.DAY_OF_MONTH);
	}

	datePicker = view.findViewById(R.id.datePicker);
	// Passing this registers onDateChanged as the picker's change listener.
	datePicker.init(year, monthOfYear, dayOfMonth, this);

	this.dateSetListener = callBack;
    }

    // from DialogInterface.OnClickListener
    @Override
    public void onClick(DialogInterface dialog, int which) {
	switch (which) {
	case BUTTON_NEGATIVE: {
	    cancel();
	    return;
	}

	// With no listener set, OK does nothing more, and control falls through to default, which
	// returns.
	case BUTTON_POSITIVE: {
	    if (this.dateSetListener != null) {
		// Clearing focus forces to validate date entered
		datePicker.clearFocus();
		// The month is zero-based, as the picker reports it.
		this.dateSetListener.onDateSet(datePicker,
					       datePicker.getYear(),
					       datePicker.getMonth(),
					       datePicker.getDayOfMonth());
	    }
	}

	default:
	    return;
	}
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
	super.onRestoreInstanceState(savedInstanceState);
	// Bundle.getInt returns 0 for a missing key, so these keys must match the ones
	// onSaveInstanceState writes.
	int year = savedInstanceState.getInt("year");
	int month = savedInstanceState.getInt("month");
	int day = savedInstanceState.getInt("day");
	datePicker.init(year, month, day, this);
    }

    @Override
    public Bundle onSaveInstanceState() {
	Bundle state = super.onSaveInstanceState();
	state.putInt("year", datePicker.getYear());
	state.putInt("month", datePicker.getMonth());
	state.putInt("day", datePicker.getDayOfMonth());
	return state;
    }

    public DatePicker getDatePicker() {
	return datePicker;
    }

    public void updateDate(int year, int monthOfYear, int dayOfMonth) {
	datePicker.updateDate(year, monthOfYear, dayOfMonth);
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int day) {
	// Starts the picker again on the changed date and keeps this dialog as its listener.
	datePicker.init(year, month, day, this);
    }

}
