/*
 * Shows bookable time slots as radio rows and reports the label of a tapped slot to a listener set
 * after construction. Slot text comes from the static bindTimeText, which reads a time format kept
 * in a static field that every constructor overwrites.
 */
package app.binding.appointments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevo.appointments.model.AppointmentTimeRange;

import app.ui3.DebouncedClickListener;

import app.dates.DateUtils2;

import app.databinding.RadioItemBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import uk.co.patient.rennevo.R;

public class TimeSlotAdapter extends RecyclerView.Adapter<TimeSlotAdapter.TimeSlotViewHolder> {
    /**
     * Static and overwritten by every constructor, so bindTimeText uses the format of the most
     * recently created adapter; it is null until one has been created.
     */
    private static SimpleDateFormat timeFormat;

    private List<AppointmentTimeRange> timeSlots;

    private SlotSelectionListener listener;

    TimeSlotAdapter(List<AppointmentTimeRange> timeSlots, SimpleDateFormat timeFormat) {
        this.timeSlots = timeSlots;
        TimeSlotAdapter.timeFormat = timeFormat;
    }

    public static void bindTimeText(TextView view, Date startDateTime) {
        view.setText(timeFormat.format(startDateTime));
        // The visible text uses timeFormat, while the content description is built by DateUtils2
        // from a fixed pattern separate from timeFormat.
        view.setContentDescription(DateUtils2.formatWithPattern(startDateTime, "hh.mm EEEE dd MMMM, yyyy"));
    }

    @Override
    public void onBindViewHolder(TimeSlotViewHolder holder, int position) {
        final AppointmentTimeRange slot = timeSlots.get(position);

        holder.getBinding().setVariable(214, slot);
        holder.getBinding().executePendingBindings();
        // The radio button is looked up in the row's root view on every bind instead of being
        // taken from the binding.
        final RadioButton radioButton = holder.getBinding().getRoot().findViewById(R.id.rb_time_slot);
        radioButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The listener is read at click time, so one set after binding still gets clicks,
                // and with none set a tap does nothing. Otherwise the tapped button stops being
                // focusable before the label is reported.
                if(listener != null) {
                    radioButton.setFocusable(false);
                    listener.onSlotSelected(slot.getLabel());
                }
            }
        });
    }

    @Override
    public TimeSlotViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_time_slot, viewGroup, false);
        return new TimeSlotViewHolder(view);
    }

    public void setSelectionListener(SlotSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return timeSlots == null ? 0 : timeSlots.size();
    }

    interface SlotSelectionListener {
        /**
         * Receives the tapped slot's label, not its position or its object.
         */
        void onSlotSelected(String label);
    }

    static class TimeSlotViewHolder extends RecyclerView.ViewHolder {

        private RadioItemBinding binding;

        TimeSlotViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        RadioItemBinding getBinding() {
            return binding;
        }
    }
}
