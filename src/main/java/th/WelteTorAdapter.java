/*
 * Shows a list of AppointmentViewModel items. Each item gets one data-bound item_gp_shared_record
 * row, and the row's binding gets the whole model. The adapter keeps its own copy of the list,
 * which setItems replaces in full.
 */
package th;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.appointments.AppointmentViewModel;
import app.databinding.DetailTextBinding;

import java.util.ArrayList;
import java.util.List;

import uk.co.patient.rennevo.R;

/**
 * The accesses to the GP record, one item_gp_shared_record row each (who, when, why).
 */
public class WelteTorAdapter extends RecyclerView.Adapter<WelteTorAdapter.EntryHolder> {

    private final List<AppointmentViewModel> items = new ArrayList<>();

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * reach the adapter. The list must not be null. A full notifyDataSetChanged redraws every row,
     * because no per-item diff is computed.
     */
    public void setItems(List<AppointmentViewModel> entries) {
        items.clear();
        items.addAll(entries);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public EntryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The last argument is false because RecyclerView attaches the row itself. Attaching it
        // here would add it twice.
        DetailTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_gp_shared_record, parent, false);
        return new EntryHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull EntryHolder holder, int position) {
        holder.binding.setModel(items.get(position));
        // Applies the new model now rather than on the next frame. Otherwise a recycled row could
        // briefly show its previous item.
        holder.binding.executePendingBindings();
    }

    static class EntryHolder extends RecyclerView.ViewHolder {
        final DetailTextBinding binding;

        EntryHolder(DetailTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
