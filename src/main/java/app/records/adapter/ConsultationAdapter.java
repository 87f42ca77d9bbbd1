/*
 * Lists Provider2 items in card rows filled by data binding, and reports a tapped row to the
 * owner's ValueConsumer as that provider's code rather than the whole object. setItems replaces
 * the list wholesale, and an unset list counts as empty.
 */
package app.records.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.booking3.Provider2;
import app.databinding.CardBinding;
import app.ui3.DebouncedClickListener;
import ui.adapters.ValueConsumer;

import java.util.List;

import uk.co.patient.rennevo.R;

public class ConsultationAdapter extends RecyclerView.Adapter<ConsultationAdapter.ConsultationHolder> {

    private List<Provider2> items;
    /**
     * Receives the code of the tapped provider.
     */
    private ValueConsumer<String> onItemClick;

    public ConsultationAdapter(ValueConsumer<String> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public void onBindViewHolder(@NonNull ConsultationAdapter.ConsultationHolder holder, int position) {
        Provider2 provider = items.get(position);
        holder.bind(provider);
        // The click listener is reset on every bind so a recycled holder reports the code of the
        // item it now shows.
        holder.bindClick(onItemClick, provider.getCode());
    }

    @NonNull
    @Override
    public ConsultationAdapter.ConsultationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consultation, parent, false);
        return new ConsultationAdapter.ConsultationHolder(view);
    }

    public void setItems(List<Provider2> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class ConsultationHolder extends RecyclerView.ViewHolder {
        private CardBinding binding;

        ConsultationHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        void bind(Provider2 item) {
            // 19 is the binding variable id of the item
            getBinding().setVariable(19, item);
            // Applies the new variable at once so the row is correct before it is drawn, not on
            // the next frame.
            getBinding().executePendingBindings();
        }

        void bindClick(ValueConsumer<String> listener, String itemId) {
            // The item id is captured in the listener at bind time, not looked up when the click
            // happens.
            getBinding().getRoot().setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    listener.accept(itemId);
                }
            });
        }

        private CardBinding getBinding() {
            return binding;
        }
    }
}
