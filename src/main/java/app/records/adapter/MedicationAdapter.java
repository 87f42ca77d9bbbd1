/*
 * Lists ContactDetails2 items in rows filled through the binding's setItem, and reports an item to
 * the owner's ValueConsumer only when the row's icon is tapped, not the row itself. setItems
 * replaces the list wholesale and an empty list shows no rows.
 */
package app.records.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.articles.CollectionUtils;
import app.booking3.ContactDetails2;
import app.databinding.LocationItemBinding;
import app.ui3.DebouncedClickListener;
import ui.adapters.ValueConsumer;

import java.util.List;

import uk.co.patient.rennevo.R;

public class MedicationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ContactDetails2> items;
    /**
     * Called with the item whose icon was tapped.
     */
    private ValueConsumer<ContactDetails2> onMedicationClick;

    public MedicationAdapter(ValueConsumer<ContactDetails2> onMedicationClick) {
        this.onMedicationClick = onMedicationClick;
    }

    public void setItems(List<ContactDetails2> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returns zero through CollectionUtils.isEmpty before the list is read for its size.
        if (CollectionUtils.isEmpty(items)) return 0;

        return items.size();
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates MedicationHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MedicationHolder)holder).bind(items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medication, parent, false);
        return new MedicationAdapter.MedicationHolder(view);
    }

    class MedicationHolder extends RecyclerView.ViewHolder {
        private LocationItemBinding binding;

        MedicationHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        void bind(ContactDetails2 item) {
            binding.setItem(item);

            // Reset on each bind so a recycled holder passes the item it currently shows.
            binding.icon.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    onMedicationClick.accept(item);
                }
            });
        }
    }
}
