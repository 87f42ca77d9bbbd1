/*
 * Holds a copy of the numbers and the index of the selected one. setItems and clearSelection reset
 * the selection, and a tap sets it and redraws every row so that only that row is marked selected.
 * getSelectedType reads the selected item's clinician field as the number's kind.
 */
package app.binding.appointments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennevo.appointments.model.AppointmentSelection;

import java.util.ArrayList;
import java.util.List;

import app.model7.ClinicianSummary;
import uk.co.patient.rennevo.R;

/**
 * The patient's phone numbers on the callback step. Tapping one selects it and hands its number
 * to the listener; the selected number's kind is what the booking sends.
 */
public class CallbackAdapter extends RecyclerView.Adapter<CallbackAdapter.NumberViewHolder> {

    public interface NumberListener {
        void onNumberSelected(String phoneNumber);
    }

    private final NumberListener listener;
    private final List<AppointmentSelection> items = new ArrayList<>();
    /**
     * Index into items, where NO_POSITION means nothing is selected. It is reset whenever the list
     * is replaced, so it never points past a shorter list.
     */
    private int selected = RecyclerView.NO_POSITION;

    public CallbackAdapter(NumberListener listener) {
        this.listener = listener;
    }

    /**
     * The elements are copied into the adapter's own list, so later changes to numbers don't reach
     * it; numbers must not be null.
     */
    public void setItems(List<AppointmentSelection> numbers) {
        items.clear();
        items.addAll(numbers);
        selected = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
    }

    /**
     * The kind of the selected number, or null when none is selected.
     */
    public ClinicianSummary getSelectedType() {
        return selected == RecyclerView.NO_POSITION ? null : items.get(selected).getClinician();
    }

    public void clearSelection() {
        selected = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
    }

    @Override
    public NumberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_appointment_callback_number, parent, false);
        return new NumberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NumberViewHolder holder, int position) {
        AppointmentSelection item = items.get(position);
        // The title comes from the clinician summary's value, and a number without one gets a
        // blank title.
        holder.title.setText(item.getClinician() != null ? item.getClinician().getValue() : "");
        holder.phone.setText(item.getLabel());
        holder.itemView.setSelected(position == selected);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind, because rows can move
            // after binding. NO_POSITION means the row is not currently in the adapter, and the
            // tap is ignored.
            int current = holder.getAdapterPosition();
            if (current == RecyclerView.NO_POSITION) {
                return;
            }
            selected = current;
            // Redrawing all rows clears the previously selected row at the same time as it marks
            // the new one.
            notifyDataSetChanged();
            // The listener gets the label, which is the text this adapter shows as the phone
            // number.
            listener.onNumberSelected(items.get(current).getLabel());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class NumberViewHolder extends RecyclerView.ViewHolder {

        final TextView title;
        final TextView phone;

        NumberViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_title_value);
            phone = view.findViewById(R.id.tv_phone_value);
        }
    }
}
