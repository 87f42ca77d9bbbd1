/*
 * RecyclerView adapter for branch rows. Every row has the view type -100 and is built by
 * BranchItemViewHolder from item_select_branch. Binding sets the ConfigData on the layout and
 * makes the row clickable. A debounced tap passes only the branch's name string to the consumer,
 * not the item. The items field and getItem are protected, so a subclass can supply rows
 * differently while reusing the holder.
 */
package app.ui.selection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ReminderItemBinding;
import app.model3.ConfigData;
import app.ui3.DebouncedClickListener;

import java.util.List;

import ui.adapters.ValueConsumer;

import uk.co.patient.rennevo.R;

public class BranchAdapter extends RecyclerView.Adapter<BranchAdapter.BindableViewHolder> {
    /**
     * The wildcard lets setItems accept a list of any ConfigData subtype, and the items are only
     * read through getItem.
     */
    protected List<? extends ConfigData> items;
    private ValueConsumer<String> clickListener;

    public BranchAdapter(ValueConsumer<String> valueConsumer) {
        clickListener = valueConsumer;
    }

    private BindableViewHolder createViewHolder(ViewGroup viewGroup) {

        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_select_branch,
                                                                           viewGroup,
                                                                           false);
        return new BranchItemViewHolder(inflate);
    }

    @Override
    public BindableViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Only -100 is accepted; a subclass that returns another view type from getItemViewType
        // must also override onCreateViewHolder, or it gets the exception below.
        if (i == -100) {
            return createViewHolder(viewGroup);
        }
        throw new IllegalArgumentException("NOT supported type");
    }

    public void setItems(List<? extends ConfigData> list) {

        items = list;
        notifyDataSetChanged();
    }

    /**
     * onBindViewHolder reads rows through this method, so a subclass override changes what each
     * row binds.
     */
    protected ConfigData getItem(int i) {
        return items.get(i);
    }

    @Override
    public void onBindViewHolder(BindableViewHolder viewHolder, int i) {
        viewHolder.bind(getItem(i));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    // Every row uses the single branch view type
    @Override
    public int getItemViewType(int i) {
        return -100;
    }

    public abstract static class BindableViewHolder extends RecyclerView.ViewHolder {
        public BindableViewHolder(View view) {
            super(view);
        }

        /**
         * The generic bind accepts any ConfigData subtype; BranchItemViewHolder relies only on
         * getName and the layout's binding variable.
         */
        public abstract <T extends ConfigData> void bind(T t);
    }

    private class BranchItemViewHolder extends BindableViewHolder {
        private ReminderItemBinding binding;

        BranchItemViewHolder(View view) {

            super(view);
            binding = (ReminderItemBinding) DataBindingUtil.bind(view);
        }

        @Override
        public <T extends ConfigData> void bind(T branch) {

            binding.setViewModel(branch);
            // Each bind replaces the root's listener, so a recycled row reports the branch it
            // currently shows.
            binding.getRoot().setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {

                    // The consumer receives the name read at click time from the branch captured
                    // at bind time.
                    clickListener.accept(branch.getName());
                }
            });
        }
    }
}
