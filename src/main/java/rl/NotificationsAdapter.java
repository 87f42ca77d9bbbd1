/*
 * Shows a list of filter options as rows in a RecyclerView. The adapter owns its item list:
 * setItems either replaces it or appends to it and then redraws everything. Each bound row renders
 * the option's text as HTML with tappable links and hands the delete tap, with that row's option,
 * to the listener.
 */
package rl;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.search.filter.FilterOption;
import app.util.CustomTabsLauncher;
import app.util.HtmlText;
import uk.co.patient.rennevo.R;

/**
 * The notifications list (item_notification: tv_message, iv_delete). The message is the alert's
 * text (FilterOption title, else its subtitle, the sender's line), with links clickable; the delete
 * icon reports the item to the listener (NotificationsFragment → presenter.select(code)).
 */
public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.ViewHolder> {

    public interface OnNotificationClick {
        void onNotificationClicked(FilterOption option);
    }

    private final OnNotificationClick listener;
    private final CustomTabsLauncher router;
    /**
     * getItems returns this same list rather than a copy.
     */
    private final List<FilterOption> items = new ArrayList<>();

    public NotificationsAdapter(OnNotificationClick listener, CustomTabsLauncher router) {
        this.listener = listener;
        this.router = router;
    }

    /**
     * With clear false the result is appended after the existing items; a null result adds
     * nothing, but the list is still cleared when asked and redrawn.
     */
    public void setItems(List<FilterOption> result, boolean clear) {
        if (clear) items.clear();
        if (result != null) items.addAll(result);
        notifyDataSetChanged();
    }

    public List<FilterOption> getItems() {
        return items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final FilterOption option = items.get(position);
        // An empty or null title falls back to the subtitle; if both are missing the row shows an
        // empty string.
        String text = !TextUtils.isEmpty(option.getTitle()) ? option.getTitle() : option.getSubtitle();
        holder.message.setText(text != null ? HtmlText.toSpanned(text) : "");
        // Without this movement method the links inside the HTML text would not respond to taps.
        holder.message.setMovementMethod(LinkMovementMethod.getInstance());
        holder.delete.setOnClickListener(v -> {
            // The option bound at this moment is captured, so the tap reports this row's item;
            // with no listener the tap does nothing.
            if (listener != null) listener.onNotificationClicked(option);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView message;
        final View delete;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            message = itemView.findViewById(R.id.tv_message);
            delete = itemView.findViewById(R.id.iv_delete);
        }
    }
}
