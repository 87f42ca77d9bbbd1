/*
 * Renders a mixed list of header, sub-header, title and appointment rows, picking a holder per row
 * kind and rebinding when updateItems swaps in a new list through a DiffUtil diff. Appointment
 * cards show the date, icon, notes and a description built from the injected date and time
 * formats. For confirmed video appointments without join text, one-second RxJava timers around the
 * join window decide whether the join button or the duration text is shown. The timers live in a
 * per-holder CompositeDisposable that is rebuilt on each bind and cleared on recycling. The footer
 * and edit flags set in updateItems are read by the holders at bind time.
 */
package app.binding.appointments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevo.appointments.model.Appointment;
import com.rennevo.appointments.model.AppointmentItem;
import com.rennevo.appointments.model.SubHeaderItem;
import com.rennevo.appointments.model.TitleItem;
import com.rennevo.appointments.widget.DateView;

import app.articles.StringUtils;
import app.booking2.DateTextFormatter;
import app.ui.ActionCallback;
import app.ui3.DebouncedClickListener;

import app.databinding.AppointmentCardBinding;
import app.databinding.ButtonTextBinding;
import app.databinding.LabelBinding;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.core.Observable;

import app.rx.RxSchedulers;

import ui.adapters.AppointmentDiffCallback;
import ui.adapters.ValueConsumer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import uk.co.patient.rennevo.R;

public class AppointmentListAdapter extends RecyclerView.Adapter<AppointmentListAdapter.ViewHolder> {
    /**
     * Margin before an appointment's start: secondsUntilJoinWindowEnd subtracts it from the start,
     * and isJoinable adds it to the window length.
     */
    private static final long JOIN_LATE_MILLIS = TimeUnit.MINUTES.toMillis(15);
    /**
     * Margin after an appointment's end: isJoinable and secondsUntilJoinOpens both add it to the
     * end time, so with the current values the window runs from 15 minutes before the start to 15
     * minutes after the end.
     */
    private static final long JOIN_EARLY_MILLIS = TimeUnit.MINUTES.toMillis(15);

    /**
     * Called by the header row's retry button when showFooter is set.
     */
    private ActionCallback onRetry;
    /**
     * Receives the appointment when its duration text or its join button is clicked.
     */
    private ValueConsumer<Appointment> onItemClick;
    private SimpleDateFormat timeFormat;
    private SimpleDateFormat dateFormat;
    /**
     * Current rows; null until the first updateItems call, which getItemCount treats as zero rows.
     */
    private List<AppointmentItem> items;
    /**
     * Chooses the header row's content at bind time; updateItems passes both the previous and the
     * new value to the diff callback.
     */
    private boolean showFooter;
    /**
     * Copied onto each appointment's selected flag when its card is bound.
     */
    private boolean canEdit;

    /**
     * The date and time formats are used only by getDescription to build each card's date text.
     */
    public AppointmentListAdapter(ValueConsumer<Appointment> onItemClick, ActionCallback onRetry, SimpleDateFormat dateFormat, SimpleDateFormat timeFormat) {
        this.onItemClick = onItemClick;
        this.onRetry = onRetry;
        this.timeFormat = timeFormat;
        this.dateFormat = dateFormat;
    }

    private AppointmentViewHolder createAppointmentHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_appointment, parent, false);
        return new AppointmentViewHolder(view);
    }

    private DateView.DateViewType getDateViewType(Appointment appointment) {
        // Hidden or cancelled appointments get the history style even when they are video
        // appointments; only the remaining ones are split into video or general.
        if (appointment.isHidden() || appointment.getStatus() == Appointment.AppointmentStatus.CANCELLED) {
            return DateView.DateViewType.HISTORY;
        } else {
            return appointment.isVideo() ? DateView.DateViewType.VIDEO : DateView.DateViewType.GENERAL;
        }
    }

    private ActionHeaderViewHolder createHeaderHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_appointment_header, parent, false);
        return new ActionHeaderViewHolder(view);
    }

    private SubHeaderViewHolder createSubHeaderHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_appointment_sub_header, parent, false);
        return new SubHeaderViewHolder(view);
    }

    private TitleViewHolder createTitleHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_title, parent, false);
        return new TitleViewHolder(view);
    }

    /**
     * Static, so it can be called without an adapter instance. A null appointment leaves the
     * view's text unchanged. In-person appointments show the type and location, or the location
     * alone when the type is empty; online ones show the referrer.
     */
    public static void bindAppointmentTitle(TextView view, Appointment appointment) {
        if (appointment != null) {
            Context context = view.getContext();
            if (!appointment.isOnline()) {
                String type = appointment.getType();
                String displayText;
                if (StringUtils.isEmpty(type)) {
                    displayText = context.getString(R.string.text_book_appointment_without_type_with, appointment.getLocation());
                } else {
                    displayText = context.getString(R.string.text_book_appointment_type_with,
                            type, appointment.getLocation());
                }
                view.setText(displayText);
            } else {
                view.setText(appointment.getReferrer());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The numbers returned here must match the cases in onCreateViewHolder, which turns each
        // one back into its holder class; any item type outside these four throws.
        switch (items.get(position).getItemType()) {
            case HEADER:
                return 0;
            case SUB_HEADER:
                return 3;
            case TITLE:
                return 2;
            case APPOINTMENT:
                return 1;
            default:
                throw new IllegalArgumentException("Not supported type");
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inverse of getItemViewType: 0 header, 1 appointment, 2 title, 3 sub-header.
        switch (viewType) {
            case 0:
                return createHeaderHolder(parent);
            case 1:
                return createAppointmentHolder(parent);
            case 2:
                return createTitleHolder(parent);
            case 3:
                return createSubHeaderHolder(parent);
            default:
                throw new IllegalArgumentException("Not supported ViewHolder type");
        }
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        // Clearing stops any running join timers, so they no longer change this card's views after
        // it is reused for another row; nulling the field lets the next bind start with a new
        // container.
        if (holder instanceof AppointmentViewHolder && ((AppointmentViewHolder) holder).compositeDisposable != null) {
            ((AppointmentViewHolder) holder).compositeDisposable.clear();
            ((AppointmentViewHolder) holder).compositeDisposable = null;
        }
    }

    public void updateItems(boolean showFooter, List<AppointmentItem> data, boolean canEdit) {
        // The previous footer flag and list are captured before the fields are overwritten,
        // because the diff callback compares the old state with the new one.
        boolean prevShowFooter = this.showFooter;
        this.showFooter = showFooter;
        this.canEdit = canEdit;
        List<AppointmentItem> oldItems = this.items;
        this.items = data;
        AppointmentDiffCallback diffCallback = new AppointmentDiffCallback(prevShowFooter, showFooter, oldItems, items);
        // Move detection is off, so the diff reports only insertions, removals and changes;
        // dispatchUpdatesTo sends those as fine-grained notifications to this adapter instead of a
        // full refresh.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback, false);
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each holder checks or casts the item for its own kind, so the item at a position must
        // match the view type reported for it.
        AppointmentItem item = items.get(position);
        holder.bind(item);
    }

    /**
     * Common base, so onBindViewHolder can hand any row item to its holder without knowing the
     * holder kind.
     */
    abstract class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View view) {
            super(view);
        }

        protected abstract void bind(AppointmentItem item);
    }

    private class SubHeaderViewHolder extends ViewHolder {
        TextView textView;

        SubHeaderViewHolder(View view) {
            super(view);
            // The cast works only if the layout's root view is itself a TextView.
            textView = (TextView) view;
        }

        @Override
        protected void bind(AppointmentItem item) {
            // Items of any other class leave the text unchanged.
            if (item instanceof SubHeaderItem) {
                textView.setText(((SubHeaderItem) item).getText());
            }
        }
    }

    private class TitleViewHolder extends ViewHolder {
        private LabelBinding binding;

        TitleViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        @Override
        protected void bind(AppointmentItem item) {
            // Throws ClassCastException if a non-title item reaches this holder.
            TitleItem titleItem = (TitleItem) item;
            binding.setVariable(215, titleItem.getText());
            // Non-bold titles get the dark grey regular text style applied to the label.
            if (!titleItem.isBold()) {
                binding.labelView.setTextAppearance(itemView.getContext(), R.style.DarkGrayBoldRegularText);
            }
            // Flushes the variable change now, so the text is in place before the row is laid out.
            binding.executePendingBindings();
        }
    }

    private class ActionHeaderViewHolder extends ViewHolder {

        private ButtonTextBinding binding;

        ActionHeaderViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        @Override
        protected void bind(AppointmentItem item) {
            // showFooter is read from the adapter at bind time, so a changed flag shows only once
            // this row is bound again.
            if (showFooter) {
                binding.messageText.setVisibility(View.GONE);
                binding.actionButton.setVisibility(View.VISIBLE);
                binding.actionButton.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        onRetry.call();
                    }
                });
            } else {
                binding.actionButton.setVisibility(View.GONE);
                binding.messageText.setVisibility(View.VISIBLE);
            }
        }
    }

    private class AppointmentViewHolder extends ViewHolder {
        private final AppointmentCardBinding binding;
        /**
         * Holds this card's timers; replaced on every bind, and cleared and nulled in
         * onViewRecycled.
         */
        private CompositeDisposable compositeDisposable;

        AppointmentViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        /**
         * Formats the start and end dates with the adapter's date and time formats.
         */
        private String getDescription(Appointment appointment) {
            return DateTextFormatter.formatSelectedClinicianDate(itemView.getContext(),
                    dateFormat, timeFormat, appointment.getStartDate(), appointment.getEndDate());
        }

        /**
         * Returns the signed milliseconds from now until the date, which is negative once the date
         * has passed; the calendars' locale does not change the millisecond values being
         * subtracted.
         */
        private long millisUntil(Date date) {
            Calendar endCal = Calendar.getInstance(Locale.UK);
            endCal.setTime(date);
            Calendar nowCal = Calendar.getInstance(Locale.UK);
            nowCal.setTimeInMillis(System.currentTimeMillis());
            return endCal.getTimeInMillis() - nowCal.getTimeInMillis();
        }

        // True from JOIN_LATE_MILLIS before the start until JOIN_EARLY_MILLIS after the end
        private boolean isJoinable(Date start, Date end) {
            // Worked example: start 10:00, end 10:30, now 09:50. The value here is 40 + 15 = 55
            // minutes and the limit is 30 + 15 + 15 = 60 minutes, so 0 < 55 < 60 is true. At 09:40
            // it would be 65, above the limit, so false; after 10:45 it is negative, so false.
            final long millisUntilJoinOpens = millisUntil(end) + JOIN_EARLY_MILLIS;
            final long millisDuration = end.getTime() - start.getTime();
            final long millisUntilJoinCloses = millisDuration + JOIN_LATE_MILLIS + JOIN_EARLY_MILLIS;
            return millisUntilJoinOpens > 0 && millisUntilJoinOpens < millisUntilJoinCloses;
        }

        /**
         * Sets the appointment and its formatted description as binding variables and runs them at
         * once, so the bound values are in place before bind adjusts the card's views directly.
         */
        private void bindAppointment(Appointment appointment) {
            binding.setVariable(4, appointment);
            binding.setVariable(5, getDescription(appointment));
            binding.executePendingBindings();
        }

        private void startCountdown(Date endTime, final AppointmentCardBinding binding) {
            // Seconds until JOIN_EARLY_MILLIS after the end. Example: an end 10 minutes away gives
            // 600000 + 900000 ms, which is 1500 seconds, so the interval completes after 1500
            // one-second ticks. A count of zero or less starts nothing.
            final long secondsRemaining = secondsUntilJoinOpens(endTime);
            if (secondsRemaining > 0) {
                // Added to compositeDisposable so a rebind or recycle cancels it. On completion
                // the action button is hidden and the duration text is shown; an error only hides
                // the button.
                compositeDisposable.add(Observable.interval(1L, TimeUnit.SECONDS)
                        .take(secondsRemaining)
                        .compose(RxSchedulers.forScheduler(Schedulers.io()))
                        .subscribe(
                                AppointmentListAdapter.AppointmentViewHolder::onCountdownTick,
                                throwable -> AppointmentListAdapter.AppointmentViewHolder.hideCountdownOnError(binding, throwable),
                                () -> AppointmentListAdapter.AppointmentViewHolder.showJoinButton(binding))
                );
            }
        }

        /**
         * Ticks carry no work; only the completion and error handlers change views.
         */
        private static void onCountdownTick(Long tick) throws Throwable {
        }

        private long secondsUntilJoinOpens(Date date) {
            // toSeconds truncates toward zero, so a remainder under one second is dropped.
            return TimeUnit.MILLISECONDS.toSeconds(this.millisUntil(date) + JOIN_EARLY_MILLIS);
        }

        private static void hideCountdownOnError(AppointmentCardBinding binding, Throwable throwable) throws Throwable {
            if (binding != null && binding.actionButton != null) {
                binding.actionButton.setVisibility(View.GONE);
            }
        }

        /**
         * Runs when the end countdown completes: it hides the action button and shows the duration
         * text again.
         */
        private static void showJoinButton(AppointmentCardBinding binding) throws Throwable {
            if (binding != null && binding.actionButton != null) {
                binding.actionButton.setVisibility(View.GONE);
                binding.durationText.setVisibility(View.VISIBLE);
            }
        }

        private void startJoinWindowTimer(Appointment appointment, final AppointmentCardBinding binding) {
            // Seconds until JOIN_LATE_MILLIS before the start, when the join window opens.
            // Example: a start one hour away gives 3600000 − 900000 ms, which is 2700 seconds. A
            // start less than 15 minutes away, or already past, gives zero or less and no timer.
            final long secondsRemaining = this.secondsUntilJoinWindowEnd(appointment.getStartDate());
            if (secondsRemaining > 0L) {
                // When this countdown completes, the card switches to the join button and a second
                // countdown is chained to run until the window closes; both are held in
                // compositeDisposable.
                compositeDisposable.add(Observable.interval(1L, TimeUnit.SECONDS)
                        .take(secondsRemaining)
                        .compose(RxSchedulers.forScheduler(Schedulers.io()))
                        .subscribe(
                                AppointmentListAdapter.AppointmentViewHolder::onJoinTick,
                                throwable -> AppointmentListAdapter.AppointmentViewHolder.hideCountdownOnFailure(binding, throwable),
                                () -> {
                                    AppointmentListAdapter.AppointmentViewHolder.showCountdown(binding);
                                    // Adds to the compositeDisposable this holder holds at
                                    // completion; a bind or recycle before then clears this timer
                                    // first, so the chain never starts.
                                    startCountdown(appointment.getEndDate(), binding);
                                }
                        ));
            }
        }

        private static void onJoinTick(Long aLong) throws Throwable {
        }

        private static void hideCountdownOnFailure(AppointmentCardBinding binding, Throwable throwable) throws Throwable {
            if (binding != null && binding.actionButton != null) {
                binding.actionButton.setVisibility(View.GONE);
            }
        }

        /**
         * Runs when the join window opens: it shows the action button and hides the duration text.
         */
        private static void showCountdown(AppointmentCardBinding binding) throws Throwable {
            if (binding != null && binding.actionButton != null) {
                binding.actionButton.setVisibility(View.VISIBLE);
                binding.durationText.setVisibility(View.GONE);
            }
        }

        private long secondsUntilJoinWindowEnd(Date date) {
            return TimeUnit.MILLISECONDS.toSeconds(this.millisUntil(date) - JOIN_LATE_MILLIS);
        }

        /**
         * Timers from an earlier bind are cleared, and a new compositeDisposable is created on
         * every bind.
         */
        @Override
        protected void bind(AppointmentItem baseItem) {
            if (compositeDisposable != null) {
                compositeDisposable.clear();
            }
            compositeDisposable = new CompositeDisposable();

            Appointment appointment = (Appointment) baseItem;
            bindAppointment(appointment);
            // Changes the model object itself, so its selected flag follows the adapter's edit
            // mode.
            appointment.setSelected(canEdit);
            binding.iconView.setImageResource(appointment.getIconResId());
            // Time text is visible only for telephone appointments.
            if (appointment.isTelephone()) {
                binding.timeText.setVisibility(View.VISIBLE);
            } else {
                binding.timeText.setVisibility(View.GONE);
            }
            binding.dateView.setDate(appointment.getStartDate());
            binding.dateView.setType(getDateViewType(appointment));
            binding.priorityText.setText(appointment.getNotes());
            // One listener serves the duration text and, in the join branches, the action button,
            // so both report the same appointment.
            DebouncedClickListener clickListener = new DebouncedClickListener() {
                @Override
                public void onSingleClick(View view) {
                    onItemClick.accept(appointment);
                }
            };
            binding.durationText.setOnClickListener(clickListener);
            // Branch order matters. External join comes first, then the join link, then the time
            // window. Only the time-window branches start the end countdown. Unconfirmed or
            // non-video appointments always show the duration text.
            binding.actionButton.setVisibility(View.GONE);
            binding.durationText.setVisibility(View.VISIBLE);
            // The hidden-button default set just above matters because holders are reused, and a
            // previous bind may have left the button visible.
            if (appointment.isConfirmedVideo()) {
                // getActions is checked for null before hasExternalJoin is called.
                if (appointment.getActions() != null && appointment.hasExternalJoin()) {
                    binding.nameText.setText(appointment.getJoinAction().getActionType());
                } else if (appointment.hasJoinLink()) {
                    binding.nameText.setText(appointment.getJoinAction().getMetadata().getJoinInstructions());
                } else if (isJoinable(appointment.getStartDate(), appointment.getEndDate()) && !appointment.isHidden()) {
                    binding.actionButton.setOnClickListener(clickListener);
                    binding.actionButton.setVisibility(View.VISIBLE);
                    binding.durationText.setVisibility(View.GONE);
                    // Already inside the window, so only the countdown to the window's close is
                    // needed.
                    startCountdown(appointment.getEndDate(), binding);
                } else {
                    binding.actionButton.setOnClickListener(clickListener);
                    // Before the window opens this schedules the switch to the join button; once
                    // the window-opening time has passed, the remaining seconds are not positive
                    // and nothing is scheduled.
                    startJoinWindowTimer(appointment, binding);
                    binding.actionButton.setVisibility(View.GONE);
                    binding.durationText.setVisibility(View.VISIBLE);
                }
            } else {
                binding.actionButton.setVisibility(View.GONE);
                binding.durationText.setVisibility(View.VISIBLE);
            }
        }
    }
}
