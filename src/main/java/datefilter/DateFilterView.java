/*
 * Shows a date range for a chosen day, week, month or year, and lets the user step it backward or
 * forward or pick a single day from a dialog. The checked radio button sets the period, and
 * DateRangeCalculator snaps a date to that period's bounds. fromDate and toDate come from
 * DateRangeView and hold the range. Each change rebuilds the label through DateRangeMapper and
 * then calls notifyListener.
 */
package datefilter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.datepicker.DateRangeView;
import app.dates.DateBuilder;
import app.booking.mapper.DateRangeMapper;
import app.message.model.DateRange;
import app.message.model.Period;
import app.ui3.DebouncedClickListener;
import uk.co.patient.rennevo.R;

import java.util.Calendar;
import java.util.Date;

public class DateFilterView extends DateRangeView {

    private DateRangeCalculator rangeCalculator;
    private RadioGroup rangeTypeGroup;
    /**
     * Date the first day range is built around.
     */
    private Date anchorDate;
    /**
     * Set only through setLatestDate. When non-null, refresh snaps to it instead of the current
     * fromDate.
     */
    private Date latestDate;
    private TextView dateText;

    /**
     * The date is stored before initView runs, because initDates reads it.
     */
    public DateFilterView(Context context, Date initialDate) {
        super(context);
        this.anchorDate = initialDate;
        initView(context);
    }

    private Period getCurrentRangeDateType() {
        // Any id that matches no case, including -1 when nothing is checked, falls back to DAY.
        int checkedId = rangeTypeGroup.getCheckedRadioButtonId();
        switch (checkedId) {
            case R.id.date_picker_day_type:
                return Period.DAY;
            case R.id.date_picker_week_type:
                return Period.WEEK;
            case R.id.date_picker_month_type:
                return Period.MONTH;
            case R.id.date_picker_year_type:
                return Period.YEAR;
            default:
                return Period.DAY;
        }
    }

    private void refresh() {
        Period currentRangeDateType = getCurrentRangeDateType();
        Date dateToUse;
        // Example: with WEEK checked, no latestDate and fromDate on a Wednesday, the range becomes
        // the start of that week's Monday through the end of its Sunday.
        if (latestDate == null) {
            dateToUse = fromDate;
        } else {
            dateToUse = latestDate;
        }
        DateRange dateRange = rangeCalculator.rangeFor(currentRangeDateType, dateToUse);
        fromDate = dateRange.getStartDate();
        toDate = dateRange.getEndDate();
        updateLabel(currentRangeDateType);
        notifyListener();
    }

    /**
     * Calendar reports a zero-based month, which is what DatePickerDialog takes, so the dialog
     * opens on the given date.
     */
    private DatePickerDialog createDatePicker(Context context, Date date, DatePickerDialog.OnDateSetListener onDateSetListener) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        return new DatePickerDialog(context, onDateSetListener, year, month, day);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_scroll_date_filter, this, false);
        dateText = view.findViewById(R.id.tv_date_picker_value);
        // Order matters: rangeCalculator, the dates and dateText must exist before
        // setupRadioGroup. Checking the default button can run refresh, which reads them and posts
        // a label update.
        initDates();
        setupRadioGroup(view);
        setPrevNextListeners(view);
        setupDateClick();

        addView(view);
    }

    private void setupRadioGroup(View parentView) {

        rangeTypeGroup = parentView.findViewById(R.id.rg_date_types);

        // The listener is set before check, so that an initial selection which changes the checked
        // id also bolds the button and computes the range.
        rangeTypeGroup.setOnCheckedChangeListener((group, checkedId) -> onRangeTypeChanged(group, checkedId));

        rangeTypeGroup.check(R.id.date_picker_day_type);
    }

    private void initDates() {
        rangeCalculator = new DateRangeCalculator();

        // Falls back to the current date and time when no date was given.
        if (anchorDate == null) {
            anchorDate = new Date();
        }

        DateBuilder dateBuilder = new DateBuilder(anchorDate);
        fromDate = dateBuilder.startOfDay().toDate();
        toDate = dateBuilder.endOfDay().toDate();
    }

    private void onRangeTypeChanged(RadioGroup group, int checkedId) {
        // Bolds only the newly checked button, then recomputes the range for the new period.
        setRadioButtonBoldText(group);
        refresh();
    }


    /**
     * Shifts both ends by one period; only the month end is recomputed through rangeCalculator,
     * so the range keeps its length in days or covers the whole month.
     */
    private void onPreviousClicked(View v) {
        Period periodType = getCurrentRangeDateType();
        switch (periodType) {
            case DAY:
                fromDate = new DateBuilder(fromDate).previousDay().toDate();
                toDate = new DateBuilder(toDate).previousDay().toDate();
                break;
            case WEEK:
                fromDate = new DateBuilder(fromDate).previousWeek().toDate();
                toDate = new DateBuilder(toDate).previousWeek().toDate();
                break;
            case MONTH:
                fromDate = new DateBuilder(fromDate).previousMonth().toDate();
                // Example: with fromDate at the start of March, stepping back gives a February
                // fromDate. The end is taken from February's month range, so it lands on 28 or 29
                // February rather than on a shifted 31st.
                toDate = rangeCalculator.rangeFor(periodType, fromDate).getEndDate();
                break;
            case YEAR:
                fromDate = new DateBuilder(fromDate).previousYear().toDate();
                toDate = new DateBuilder(toDate).previousYear().toDate();
                break;
            // Any other period leaves the range unchanged, yet the label is still rebuilt and the
            // listener is still notified.
            default:
                break;
        }
        updateLabel(periodType);
        notifyListener();
    }

    /**
     * Mirror of onPreviousClicked: each end moves one period forward, except the month end, which
     * is recomputed from the new fromDate.
     */
    private void onNextClicked(View v) {
        Period periodType = getCurrentRangeDateType();
        switch (periodType) {
            case DAY:
                fromDate = new DateBuilder(fromDate).nextDay().toDate();
                toDate = new DateBuilder(toDate).nextDay().toDate();
                break;
            case WEEK:
                fromDate = new DateBuilder(fromDate).nextWeek().toDate();
                toDate = new DateBuilder(toDate).nextWeek().toDate();
                break;
            case MONTH:
                fromDate = new DateBuilder(fromDate).nextMonth().toDate();
                // Example: stepping from February to March ends the range on 31 March, not on the
                // 28th or 29th.
                toDate = rangeCalculator.rangeFor(periodType, fromDate).getEndDate();
                break;
            case YEAR:
                fromDate = new DateBuilder(fromDate).nextYear().toDate();
                toDate = new DateBuilder(toDate).nextYear().toDate();
                break;
            default:
                break;
        }

        updateLabel(periodType);
        notifyListener();
    }

    private void setPrevNextListeners(View parentView) {

        View previous = parentView.findViewById(R.id.btn_date_previous);
        View next = parentView.findViewById(R.id.btn_date_next);

        previous.setOnClickListener((v) -> onPreviousClicked(v));

        next.setOnClickListener((v) -> onNextClicked(v));
    }

    private void setRadioButtonBoldText(RadioGroup radioGroup){
        // Children that are not RadioButton are skipped, and each button is bold or plain
        // according to its own checked state.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            View view = radioGroup.getChildAt(i);

            if (view instanceof RadioButton) {
                RadioButton button = (RadioButton) view;
                button.setTypeface(button.isChecked() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            }
        }
    }

    private void applyPickedDate(int year, int month, int day) {
        // The month comes straight from DatePickerDialog, which reports it zero-based.
        Date date = new DateBuilder(year, month, day).toDate();
        DateBuilder dateBuilder = new DateBuilder(date);
        fromDate = dateBuilder.startOfDay().toDate();
        toDate = dateBuilder.endOfDay().toDate();
        // The picker only opens in DAY mode, so the label is always built for a single day.
        updateLabel(Period.DAY);
        notifyListener();

    }

    private void updateLabel(Period period) {
        String newLabel = new DateRangeMapper(period).map(new DateRange(fromDate, toDate));
        // The string is built on the calling thread, but setText is posted to the main looper. The
        // text therefore changes only after the current main-thread message finishes, even when
        // called from the main thread.
        new Handler(Looper.getMainLooper()).post(() -> setLabelText(newLabel));
    }

    private void setLabelText(String text){
        dateText.setText(text);
    }

    private void setupDateClick() {
        dateText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                Period periodType = getCurrentRangeDateType();
                // Taps on the label in week, month or year mode do nothing.
                if (periodType == Period.DAY) {

                    Context context = DateFilterView.this.getContext();

                    DatePickerDialog datePickerDialog = createDatePicker(
                        context,
                        fromDate,
                        (picker, year, month, day) -> {
                            onDatePicked(picker, year, month, day);
                        }
                    );

                    datePickerDialog.show();
                }
            }

            private void onDatePicked(DatePicker picker, int year, int month, int day) {
                applyPickedDate(year, month, day);
            }

        });
    }

    /**
     * Only stores the date. The range changes at the next refresh, which runs when the period
     * selection changes.
     */
    public void setLatestDate(Date date) {
        latestDate = date;
    }
}
