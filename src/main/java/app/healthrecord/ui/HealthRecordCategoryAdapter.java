/*
 * Lists MessageHeader categories as tappable rows and passes a tapped row's header to the
 * ValueConsumer given at construction. Each bind attaches a new click listener that captures that
 * position's header, so a recycled row reports the item it currently shows. The category list
 * starts null and counts as zero rows. setCategories swaps in a new list and redraws every row.
 */
package app.healthrecord.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LinearTextBinding;
import app.message.model.MessageHeader;
import app.ui3.DebouncedClickListener;
import ui.adapters.ValueConsumer;

import java.util.List;

import uk.co.patient.rennevo.R;

public class HealthRecordCategoryAdapter extends RecyclerView.Adapter<HealthRecordCategoryAdapter.CategoryViewHolder> {

    private List<MessageHeader> categories;
    private ValueConsumer<MessageHeader> clickListener;

    public HealthRecordCategoryAdapter(ValueConsumer<MessageHeader> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        MessageHeader categoryHeader = categories.get(position);
        // The listener is set on every bind rather than once in the holder, because the captured
        // categoryHeader must match the row's current position. clickListener is called without a
        // null check, so it must be non-null.
        holder.getItemView().setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                clickListener.accept(categoryHeader);
            }
        });
        holder.bind(categoryHeader);
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.item_health_record_category, parent, false);
        return new CategoryViewHolder(view);
    }

    public void setCategories(List<MessageHeader> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        private LinearTextBinding binding;

        CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        void bind(MessageHeader messageHeader) {
            binding.setVariable(46, messageHeader);
            binding.executePendingBindings();
        }

        /**
         * Returns the binding's root, which is the inflated row view, so the click listener covers
         * the whole row.
         */
        View getItemView() {
            return binding.getRoot();
        }
    }
}
