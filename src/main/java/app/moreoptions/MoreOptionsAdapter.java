/*
 * Shows MenuFeature entries in a RecyclerView, one inflated option row per entry, and reports taps
 * through a ValueConsumer. setItems swaps in a new list and triggers a full rebind.
 * onCreateViewHolder inflates the row and wraps it in OptionViewHolder, whose bind attaches the
 * model and a click handler that passes the tapped feature to the listener.
 */
package app.moreoptions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.IconLabelItemBinding;
import app.menu.MenuFeature;
import app.ui3.DebouncedClickListener;

import java.util.List;

import ui.adapters.ValueConsumer;

import uk.co.patient.rennevo.R;

public class MoreOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ValueConsumer<MenuFeature> listener;

    /**
     * Held by reference from setItems, not copied, and null until setItems is first called.
     * getItemCount treats null as an empty list.
     */
    private List<MenuFeature> items;

    public MoreOptionsAdapter(ValueConsumer<MenuFeature> listener) {
        this.listener = listener;
    }

    public void setItems(List<MenuFeature> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuFeature model = items.get(position);
        // The cast holds because onCreateViewHolder only returns OptionViewHolder. viewType is
        // ignored, so every row uses the same layout.
        OptionViewHolder optionViewHolder = (OptionViewHolder) holder;
        optionViewHolder.bind(model, listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_feature_option, parent, false);
        return new OptionViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    private static class OptionViewHolder extends RecyclerView.ViewHolder {

        private IconLabelItemBinding binding;

        OptionViewHolder(View itemView) {
            super(itemView);
            // DataBindingUtil.bind returns the binding generated for the inflated row layout. It
            // is kept so that later bind calls can set a new model on it.
            this.binding = (IconLabelItemBinding) DataBindingUtil.bind(itemView);
        }

        void bind(final MenuFeature menuFeature, final ValueConsumer<MenuFeature> listener) {
            binding.setModel(menuFeature);
            // Each bind replaces the click listener left by the row's previous item, so a recycled
            // row reports the feature it now shows.
            binding.getRoot().setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    listener.accept(menuFeature);
                }
            });
        }
    }
}
