/*
 * RecyclerView adapter for location search results, generic over CardItem. Each row inflates
 * item_searched_location, binds the item, and passes it to the consumer on a debounced tap.
 * setItems stores the caller's list and redraws everything. clear() instead empties that same list
 * in place and animates the removal. createLayoutManager returns a divider decoration to add to
 * the RecyclerView, not a layout manager.
 */
package app.ui.selection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.articles.CollectionUtils;
import app.databinding.SingleLayoutBinding2;
import app.model3.CardItem;
import app.ui3.DebouncedClickListener;
import app.ui3.ListDividerDecoration;

import java.util.List;

import ui.adapters.ValueConsumer;

import uk.co.patient.rennevo.R;

public class SearchedLocationAdapter<T extends CardItem> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<T> items;
    private ValueConsumer<T> clickListener;

    public SearchedLocationAdapter(ValueConsumer<T> valueConsumer) {
        clickListener = valueConsumer;
    }

    public void clear() {

        // A null or already empty list is left alone, so no removal is announced.
        if (!CollectionUtils.isNullOrEmpty(items)) {

            // The size is read before clearing, because after clear() it would be 0 and the
            // removal notification would cover no rows.
            int itemCount = items.size();
            // This empties the list object passed to setItems, so the caller's list is emptied
            // too, and the list must support clear().
            items.clear();
            notifyItemRangeRemoved(0, itemCount);
        }
    }

    public RecyclerView.ItemDecoration createLayoutManager(Context context) {

        // Dividers are drawn for the locations_description_container view in each row, in the
        // search_locations_grey colour.
        ListDividerDecoration d = new ListDividerDecoration(context) {
            @Override
            public int getDividerViewId(int position) {
                return R.id.locations_description_container;
            }

            @Override
            public int getDividerColorRes() {
                return R.color.search_locations_grey;
            }

            // The divider ends at the child's right edge, and only falls back to the parent's
            // right when there is no child.
            @Override
            protected int getDividerRight(int parentRight, View childAt) {
                return childAt != null ? childAt.getRight() : parentRight;
            }
        };

        // No divider is drawn after the last result.
        d.setDrawLastDivider(false);
        return d;
    }

    public void setItems(List<T> list) {

        items = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // The cast holds because onCreateViewHolder only creates SearchedLocationViewHolder.
        SearchedLocationViewHolder holder4 = (SearchedLocationViewHolder) viewHolder;
        T item = items.get(position);
        holder4.binding.setItem(item);

        // Setting the listener on every bind means a recycled row reports the item it currently
        // shows.
        holder4.binding.getRoot().setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {

                clickListener.accept(item);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext())
                                  .inflate(R.layout.item_searched_location, viewGroup, false);
        return new SearchedLocationViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    protected static class SearchedLocationViewHolder extends RecyclerView.ViewHolder {
        SingleLayoutBinding2 binding;

        SearchedLocationViewHolder(View view) {

            super(view);
            binding = (SingleLayoutBinding2) DataBindingUtil.bind(view);
        }
    }
}
