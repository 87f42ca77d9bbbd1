/*
 * Card that shows a date as a day number above an upper-case abbreviated month, with colours
 * chosen by a DateViewType. Construction inflates and binds the layout, then applies the layout's
 * type attribute; with no attribute it applies GENERAL and today's date. setDate fills both
 * labels, the accessibility description and the text returned by getFormattedDateText, while
 * setType only changes the day colour and the month background.
 */
package com.rennevo.appointments.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.articles.StyleableIds;

import app.dates.DateUtils2;

import app.databinding.InfoRowBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import uk.co.patient.rennevo.R;

public class DateView extends CardView {

    /**
     * The date is fixed when the class loads. Default-type views read the current date instead, so
     * they stay correct after midnight while the process is still running.
     */
    private static final Date TODAY = new Date(System.currentTimeMillis());
    private static final SimpleDateFormat MONTH_FORMAT = new SimpleDateFormat("MMM", Locale.UK);

    private InfoRowBinding binding;
    private String formattedText = "";

    public DateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // In the layout editor nothing is inflated and binding stays null, so the setters must not
        // be called there.
        if (isInEditMode()) return;

        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.view_date, this, false);
        binding = DataBindingUtil.bind(rootView);

        setPreventCornerOverlap(false);
        setRadius(context.getResources().getDimension(R.dimen.date_card_radius));
        addView(rootView);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.DateView, 0, 0);

        try {
            // -1 means no type attribute was given in the layout
            int viewType = typedArray.getInteger(0, -1);
            if (-1 == viewType) {
                applyDefaultType();
            } else {
                // The integer is an enum ordinal, so for example 2 gives HISTORY.
                setType(DateViewType.valueOf(viewType));
            }
        } finally {
            // Recycling sits in finally so the TypedArray is released even when valueOf throws for
            // an unknown type.
            typedArray.recycle();
        }
    }

    private void applyDefaultType() {
        DateViewType type = DateViewType.GENERAL;
        setType(type);
        setDate(new Date(System.currentTimeMillis()));
    }

    private void setDay(Date date) {
        Calendar calendar = Calendar.getInstance(Locale.UK);
        calendar.setTime(date);
        String dayText = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        binding.primaryLabel.setText(dayText);
        // Resets the stored text. setMonth then appends to it, so setDay must run first or month
        // names pile up.
        formattedText = dayText;
    }

    private void setMonth(Date date) {
        String monthText = MONTH_FORMAT.format(date);
        binding.secondaryLabel.setText(monthText.toUpperCase());
        // The stored text keeps the formatter's case, so 5 March gives the labels 5 and MAR but
        // the formatted text 5Mar.
        formattedText += monthText;
    }

    public void setDate(Date date) {
        setDay(date);
        setMonth(date);
        binding.container.setContentDescription(DateUtils2.formatWithPattern(date, "dd MMMM"));
    }

    public void setType(final DateViewType type) {
        // All four constants have a case, so default only matters for constants added later. A
        // null type throws NullPointerException from the switch.
        switch (type) {
            default:
                break;
            case GENERAL:
            case VIDEO:
                setMonthBackground(R.drawable.bg_date_view_month);
                setDayTextColor(R.color.date_normal);
                break;
            case HISTORY:
            case NON_GP:
                setMonthBackground(R.drawable.bg_date_view_month_history);
                setDayTextColor(R.color.date_history);
                break;
        }
    }

    private int resolveColor(int colorId) {
        return ContextCompat.getColor(getContext(), colorId);
    }

    private void setDayTextColor(int colorId) {
        binding.primaryLabel.setTextColor(resolveColor(colorId));
    }

    private void setMonthBackground(int backgroundResId) {
        binding.secondaryLabel.setBackgroundResource(backgroundResId);
    }

    /**
     * Empty until setDate has run.
     */
    public String getFormattedDateText() {
        return formattedText;
    }

    public enum DateViewType {
        GENERAL,
        VIDEO,
        HISTORY,
        NON_GP;

        /**
         * Maps an ordinal to its constant, so reordering the constants changes what each layout
         * value means. Anything below 0 or above 3 becomes an IllegalArgumentException.
         */
        public static DateViewType valueOf(int id) {
            try {
                return values()[id];
            } catch (ArrayIndexOutOfBoundsException e) {
                throw new IllegalArgumentException("Unsupported id for " + DateViewType.class.getSimpleName());
            }
        }
    }
}
