/*
 * Turns the validated text field into a date field whose value is chosen only from a spinner date
 * dialog. Tapping the field opens the dialog, seeded from the shared calendar. The chosen day is
 * written into that calendar and shown as dd/MM/yyyy text, so the calendar and the visible text
 * change together. setDate and state restore fill the same calendar from outside. The focus stream
 * is narrowed so listeners only see the field losing focus.
 */
package com.rennevo.validation.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;

import io.reactivex.rxjava3.core.Observable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.datepicker.SpinnerDatePickerDialog;

public class ValidatedDatePickerView extends ValidatedEditTextView {
    
    /**
     * Used both to format the shown text and to parse strings given to setDate, so both follow the
     * same day/month/year layout.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.UK);
    private SpinnerDatePickerDialog dialog;
    /**
     * Starts at the current moment, so getDate returns now until a date is set, picked or
     * restored.
     */
    private Calendar calendar = Calendar.getInstance();
    private boolean disableFutureDates = true;
    
    public ValidatedDatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    private void init() {
        setOnClickListener(this::onFieldClicked);
        // The date is only picked through the dialog, never typed
        binding.mInput.setInputType(InputType.TYPE_NULL);
        // Not focusable at rest, so a tap goes to the click listener and opens the dialog instead
        // of focusing an empty field.
        setFocusable(false);
        setFocusableInTouchMode(false);
    }
    
    private void onFieldClicked(View view) {
        showDialog();
    }
    
    private void showDialog() {
        // Made focusable here so the focus request in setText can land once a date is written.
        setFocusable(true);
        // A new dialog is built on each opening so it reflects the current calendar and
        // future-date flag; skipping while one is showing stops repeated taps from stacking
        // dialogs.
        if (dialog == null || !dialog.isShowing()) {
            dialog = createDialog((view, year, month, dayOfMonth) -> updateDate(view, year, month, dayOfMonth));
            dialog.show();
        }
    }
    
    private void updateDate(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The month comes zero-based from the picker, so month 0 formats as 01; time-of-day fields
        // keep their earlier values.
        calendar.set(year, monthOfYear, dayOfMonth);
        setText(dateFormat.format(calendar.getTime()));
    }
    
    private SpinnerDatePickerDialog createDialog(DatePickerDialog.OnDateSetListener listener) {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        SpinnerDatePickerDialog datePickerDialog = new SpinnerDatePickerDialog(getContext(), listener,
                                                                               calendar, year, month, day);
        if (disableFutureDates) {
            // The cap is the moment the dialog is built, not the moment a date is chosen.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        }
        datePickerDialog.setOnCancelListener(this::onDialogCancelled);
        return datePickerDialog;
    }
    
    public Date getDate() {
        return calendar.getTime();
    }
    
    /**
     * Read only when a dialog is created, so it takes effect the next time the field is tapped.
     */
    public void setDisableFutureDates(boolean disableFutureDates) {
        this.disableFutureDates = disableFutureDates;
    }
    
    public void setDate(String date) {
        try {
            // Strict parsing rejects a day 31 in month 02 instead of rolling it into March; an
            // unparseable string leaves the calendar and text as they were.
            dateFormat.setLenient(false);
            calendar.setTime(dateFormat.parse(date));
            setText(date);
        } catch (ParseException e) {
        }
    }
    
    public void setDate(Date date) {
        try {
            calendar.setTime(date);
            setText(dateFormat.format(date));
        } catch (Exception e) {
        }
    }
    
    private void onDialogCancelled(DialogInterface dialogInterface) {
        // Writing back the same text fires a text change event and, if it is non-empty, requests
        // focus, so subscribers to the text stream see the current value again after a cancel.
        setText(getText());
    }
    
    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState ss = (SavedState) super.onSaveInstanceState();
        if (ss != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("calendar", calendar);
            ss.bundle = bundle;
        }
        return ss;
    }
    
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss);
        // The base class has already restored text and error; the text is rebuilt from the
        // calendar only when it is non-empty, so an empty field stays empty.
        calendar = (Calendar) ss.bundle.getSerializable("calendar");
        if (calendar != null && !TextUtils.isEmpty(getText())) {
            setText(dateFormat.format(calendar.getTime()));
        }
    }
    
    
    @Override
    public Observable<Boolean> getFocusChangesSource() {
        // Only false values pass, so subscribers are told about focus loss and never about focus
        // gain.
        return super.getFocusChangesSource().filter(ValidatedDatePickerView::negate);
    }
    
    private static boolean negate(Boolean b) throws Throwable {
        return !b;
    }
}
