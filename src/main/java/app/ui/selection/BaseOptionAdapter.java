/*
 * RecyclerView adapter for a list of IntPair options. Each row inflates item_base_option and gets
 * its item through data binding. A debounced tap on the row passes that item to the consumer.
 * setItems keeps the caller's list and redraws every row.
 */
package app.ui.selection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageTextBinding2;
import app.model3.IntPair;
import app.ui3.DebouncedClickListener;

import java.util.List;

import ui.adapters.ValueConsumer;

import uk.co.patient.rennevo.R;

public class BaseOptionAdapter<T extends IntPair> extends RecyclerView.Adapter<BaseOptionAdapter.BaseOptionViewHolder> {
    private List<T> items;
    private ValueConsumer<T> clickListener;

    public BaseOptionAdapter(ValueConsumer<T> valueConsumer) {
        clickListener = valueConsumer;
    }

    @Override
    public void onBindViewHolder(BaseOptionViewHolder viewHolder, int i) {

        // The item is read once and captured, so a later click reports the item bound here even
        // after the holder is recycled and bound again.
        T item = items.get(i);
        viewHolder.binding.setItem(item);
        // The listener is set on the binding's root, so the whole row is the tap target, and each
        // bind replaces the old listener.
        viewHolder.binding.getRoot().setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {

                clickListener.accept(item);
            }
        });
    }

    @Override
    public BaseOptionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext())
                                  .inflate(R.layout.item_base_option, viewGroup, false);
        return new BaseOptionViewHolder(view);
    }

    public void setItems(List<T> list) {

        // notifyDataSetChanged rebinds every row without animation, because no diff is computed.
        items = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list, before the first setItems, counts as empty.
        return items == null ? 0 : items.size();
    }

    public static class BaseOptionViewHolder extends RecyclerView.ViewHolder {
        private ImageTextBinding2 binding;

        public BaseOptionViewHolder(View view) {

            super(view);
            binding = (ImageTextBinding2) DataBindingUtil.bind(view);
        }
    }
}
