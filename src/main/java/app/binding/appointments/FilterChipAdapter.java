/*
 * Builds checkable chips in code, one per option. setItems copies the options and preselects the
 * first whose getVirtual is true, and a tap moves the selection and tells the listener. The
 * selection is kept as an index into the list, and each chip's checked state is redrawn from that
 * index on every bind.
 */
package app.binding.appointments;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.rennevo.appointments.model.AppointmentResource;

import java.util.ArrayList;
import java.util.List;

import uk.co.patient.rennevo.R;

/**
 * One row of filter chips (genders or languages) on the appointment filter step. One chip is
 * selected at a time; at first it is the option marked as the default selection.
 */
public class FilterChipAdapter extends RecyclerView.Adapter<FilterChipAdapter.ChipViewHolder> {

    public interface ChipSelectionListener {
        void onFilterItemSelected(AppointmentResource appointmentResource);
    }

    private final List<AppointmentResource> items = new ArrayList<>();
    /**
     * Optional: with no listener set, taps still move the selection.
     */
    private ChipSelectionListener listener;
    private int selected = RecyclerView.NO_POSITION;

    public void setListener(ChipSelectionListener listener) {
        this.listener = listener;
    }

    public void setItems(List<AppointmentResource> resources) {
        items.clear();
        if (resources != null) {
            items.addAll(resources);
        }
        selected = RecyclerView.NO_POSITION;
        for (int i = 0; i < items.size(); i++) {
            // Only the first flagged option is taken. With none flagged, nothing is selected until
            // the user taps a chip.
            if (items.get(i).getVirtual()) {
                selected = i;
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The selected option, or null when none is selected.
     */
    public AppointmentResource getSelectedItem() {
        return selected == RecyclerView.NO_POSITION ? null : items.get(selected);
    }

    @Override
    public ChipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Chip chip = new Chip(parent.getContext());
        chip.setCheckable(true);
        chip.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ChipViewHolder(chip);
    }

    @Override
    public void onBindViewHolder(ChipViewHolder holder, int position) {
        AppointmentResource item = items.get(position);
        holder.chip.setOnClickListener(null);
        // An option without a display name is labelled with the filters' "all" text.
        holder.chip.setText(item.getDisplayName() != null ? item.getDisplayName()
                : holder.chip.getContext().getString(R.string.label_appointment_filters_all));
        holder.chip.setChecked(position == selected);
        // Options that are not bookable are shown but disabled, so they take no taps. A
        // preselected option that is not bookable still shows as checked.
        holder.chip.setEnabled(item.getBookable());
        holder.chip.setOnClickListener(v -> {
            // The position is read at tap time because the row may have moved since binding; at
            // NO_POSITION the tap is dropped.
            int current = holder.getAdapterPosition();
            if (current == RecyclerView.NO_POSITION) {
                return;
            }
            selected = current;
            // Redrawing every chip unchecks the previous one, so only one chip stays checked.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onFilterItemSelected(items.get(current));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ChipViewHolder extends RecyclerView.ViewHolder {

        final Chip chip;

        ChipViewHolder(Chip chip) {
            super(chip);
            this.chip = chip;
        }
    }
}
