/*
 * Wraps an ArticleListAdapter and exposes it through the generic RecyclerView.Adapter type,
 * forwarding item storage, counting, view creation and binding to it.
 */
package app.records.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.booking3.ClinicInfo;
import app.util.CustomTabsLauncher;
import app.util.ScreenTracker;

public class ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArticleListAdapter delegate;

    public ArticleAdapter(String valueFormat, ScreenTracker navigator, CustomTabsLauncher actionHandler) {
        delegate = new ArticleListAdapter(valueFormat, navigator, actionHandler);
    }

    public void setItems(List<ClinicInfo> items) {
        delegate.setItems(items);
        // The delegate is private and is not set as the adapter of any RecyclerView here, so this
        // notify is what makes the list this wrapper backs rebind.
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Forwarded because the delegate gets its Context only in this callback, and it needs that
        // Context to load strings and open links while binding.
        delegate.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        return delegate.getItemCount();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from the delegate's onCreateViewHolder.
        delegate.onBindViewHolder((ArticleListAdapter.ArticleViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegate.onCreateViewHolder(parent, viewType);
    }
}
