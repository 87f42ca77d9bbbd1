/*
 * Shows Question items as read-only record rows by handing each whole item to the layout's data
 * binding. It has no click handling; setItems replaces the list and a null list shows no rows.
 */
package app.records.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.booking3.Question;
import app.databinding.BaseRecordBinding;

import java.util.List;

import uk.co.patient.rennevo.R;

public class SharedRecordViewAdapter extends RecyclerView.Adapter<SharedRecordViewAdapter.SharedRecordViewHolder> {

    private List<Question> items;

    @Override
    public void onBindViewHolder(@NonNull SharedRecordViewHolder holder, int position) {
        // Binds straight by position, so the stored list should only change through setItems,
        // whose refresh keeps the count and the contents in step.
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public SharedRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shared_record_view, parent, false);
        return new SharedRecordViewHolder(view);
    }

    public void setItems(List<Question> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class SharedRecordViewHolder extends RecyclerView.ViewHolder {

        private BaseRecordBinding binding;

        SharedRecordViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        void bind(Question item) {
            // 185 is the binding variable id of the record item
            binding.setVariable(185, item);
            // Applies the item now so a recycled row does not briefly show the previous question.
            binding.executePendingBindings();
        }
    }
}
