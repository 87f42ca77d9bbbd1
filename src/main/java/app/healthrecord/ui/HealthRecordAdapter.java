/*
 * Shows a list of StringPair records in a RecyclerView. Each row is inflated from the
 * health-record item layout and filled through data binding. setRecords replaces the whole list
 * and redraws every row. Until it is first called, the list is null and the adapter reports zero
 * items.
 */
package app.healthrecord.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemDescriptionBaseBinding;
import app.message.model.StringPair;

import java.util.List;

import uk.co.patient.rennevo.R;

public class HealthRecordAdapter extends RecyclerView.Adapter<HealthRecordAdapter.HealthRecordViewHolder> {

    /**
     * Kept by reference, as assigned in setRecords. If this list is changed anywhere else without
     * a notify call, the shown rows no longer match it.
     */
    private List<StringPair> records;

    @Override
    public void onBindViewHolder(@NonNull HealthRecordViewHolder holder, int position) {
        StringPair stringPair = records.get(position);
        holder.bind(stringPair);
    }

    @NonNull
    @Override
    public HealthRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.item_health_record, parent, false);
        return new HealthRecordViewHolder(view);
    }

    public void setRecords(List<StringPair> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    class HealthRecordViewHolder extends RecyclerView.ViewHolder {
        private ItemDescriptionBaseBinding binding;

        HealthRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        void bind(StringPair stringPair) {
            // executePendingBindings applies the new pair right away rather than on the next
            // frame, so a recycled row does not briefly show the previous record.
            binding.setVariable(47, stringPair);
            binding.executePendingBindings();
        }
    }
}
