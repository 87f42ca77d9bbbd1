/*
 * Lists ClinicProfile records using a single view type for the whole adapter, fixed at
 * construction. With the default -200 every row uses the inactive layout, which says whether the
 * record was revoked or expired. Any other value uses the shared-record layout, whose row click
 * passes the profile's specialty to the supplied consumer. When attached, the adapter installs its
 * own LinearLayoutManager and a decoration chosen by the same view type.
 */
package app.records.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.booking3.ClinicProfile;
import app.databinding.ListItemBinding2;
import app.databinding.ListSectionBinding;
import app.ui.decoration.ThemedDividerDecoration;
import app.ui3.DebouncedClickListener;
import app.ui3.ListDividerDecoration;
import app.ui3.SpacingItemDecoration;

import java.util.List;

import ui.adapters.ValueConsumer;

import uk.co.patient.rennevo.R;

public class SharedRecordHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared by every position; getItemViewType returns it unchanged, so one adapter never mixes
     * layouts.
     */
    private int viewType = -200;
    private List<ClinicProfile> items;
    private ValueConsumer<String> onRecordSelected;

    public SharedRecordHistoryAdapter() {
    }

    public SharedRecordHistoryAdapter(int viewType, ValueConsumer<String> onRecordSelected) {
        this.viewType = viewType;
        this.onRecordSelected = onRecordSelected;
    }

    /**
     * Draws a themed vertical divider, including one above the first row.
     */
    private RecyclerView.ItemDecoration createDivider(final Context context) {
        ListDividerDecoration divider = new ThemedDividerDecoration(context, DividerItemDecoration.VERTICAL);
        divider.setDrawFirstDivider(true);
        return divider;
    }

    private RecyclerView.ItemDecoration createItemDecoration(Context context) {
        // Only view type -100 gets plain vertical spacing of R.dimen.margin_medium pixels; every
        // other value, including the default -200, gets the divider.
        if (viewType == -100) {
            int margin = context.getResources().getDimensionPixelOffset(R.dimen.margin_medium);
            return new SpacingItemDecoration(margin, 0, SpacingItemDecoration.Orientation.VERTICAL);
        } else {
            return createDivider(context); // default
        }
    }

    public void setItems(List<ClinicProfile> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        Context context = recyclerView.getContext();
        // Because the layout manager is installed here, the hosting RecyclerView does not need one
        // set up separately for this adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(createItemDecoration(context));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // This returns the same value that onCreateViewHolder received, so the cast below matches
        // the holder that was created.
        final int viewType = getItemViewType(position);
        final ClinicProfile item = items.get(position);
        if (viewType == -200) {
            ((InactiveRecordViewHolder) holder).bind(item);
        } else {
            SharedRecordViewHolder viewHolder = (SharedRecordViewHolder) holder;
            viewHolder.bind(item);
            // The listener is set on every bind, so a recycled holder reports the specialty of the
            // item it now shows rather than the previous one.
            viewHolder.getRootView().setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View view) {
                    onRecordSelected.accept(item.getSpecialty());
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Mirrors the -200 test in onBindViewHolder; the two must change together, or the holder
        // casts fail.
        boolean inactiveRecord = viewType == -200;
        int layoutId = inactiveRecord ? R.layout.item_inactive_shared_record_history :
                R.layout.item_shared_record_history;
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return inactiveRecord ? new InactiveRecordViewHolder(view) : new SharedRecordViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    private static class SharedRecordViewHolder extends RecyclerView.ViewHolder {
        private ListSectionBinding binding;

        SharedRecordViewHolder(View itemView) {
            super(itemView);
            binding = (ListSectionBinding) androidx.databinding.DataBindingUtil.bind(itemView);
        }

        View getRootView() {
            return binding.getRoot();
        }

        void bind(ClinicProfile item) {
            // Binds the profile as a layout variable and runs the pending bindings at once, so a
            // recycled row updates immediately.
            binding.setVariable(194, item);
            binding.executePendingBindings();
        }
    }

    private static class InactiveRecordViewHolder extends RecyclerView.ViewHolder {
        private ListItemBinding2 binding;

        InactiveRecordViewHolder(View itemView) {
            super(itemView);
            binding = (ListItemBinding2) androidx.databinding.DataBindingUtil.bind(itemView);
        }

        void bind(ClinicProfile profile) {
            binding.setVariable(36, profile);
            // Featured profiles read as revoked and all others as expired; the subtitle is set
            // directly after the variable.
            binding.mSubtitle.setText(profile.isFeatured() ?
                    R.string.text_shared_record_revoked : R.string.text_shared_record_expired);
            binding.executePendingBindings();
        }
    }
}
