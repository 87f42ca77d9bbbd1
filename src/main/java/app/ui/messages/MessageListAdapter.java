/*
 * Base adapter for message preview lists. Subclasses supply the row layout and a
 * MessageViewHolder, and this class handles the data, date labels and clicks. setItems compares
 * the old and new lists with DiffUtil and sends the changes through listUpdateCallback. That
 * callback reports the first affected position to the optional OnPositionChangedListener before
 * notifying RecyclerView. On bind, each row gets its message, a date relabelled as today or
 * yesterday when it matches, and a debounced click that passes the message to the consumer.
 */
package app.ui.messages;

import app.logging.ErrorLogger;
import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import app.dates.DateUtils2;
import app.messages3.MessagePreview;
import app.ui3.DebouncedClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import ui.adapters.CodeDiffCallback;
import ui.adapters.ValueConsumer;

import uk.co.patient.rennevo.R;

public abstract class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MessagePreview> items;
    private ValueConsumer<MessagePreview> clickListener;
    private OnPositionChangedListener positionListener;

    /**
     * Called for every new row in onCreateViewHolder; the returned layout is inflated into the
     * parent without attaching it.
     */
    public abstract int getLayoutId();

    public abstract MessageViewHolder createViewHolder(View view);

    /**
     * onBindViewHolder calls bindMessage before bindDate, and makes the view from getContainer
     * clickable.
     */
    public static abstract class MessageViewHolder extends RecyclerView.ViewHolder {
        public MessageViewHolder(View view) {
            super(view);
        }

        /**
         * By default the whole row is the click target, and a subclass can override this to return
         * a smaller view.
         */
        public View getContainer() {
            return itemView;
        }

        public abstract void bindDate(String date);

        public abstract void bindMessage(MessagePreview messagePreview);
    }

    public MessageListAdapter(ValueConsumer<MessagePreview> valueConsumer,
                              OnPositionChangedListener onPositionChangedListener) {

        clickListener = valueConsumer;
        positionListener = onPositionChangedListener;
    }

    /**
     * Turns a stored date string into a label; for example, a string that parses to a time on the
     * current day returns the messages_today text, and a date that is neither today nor yesterday
     * is returned unchanged.
     */
    private String formatDate(Context context, String date) {

        long timestamp = parseDate(date);
        // On a parse failure the timestamp is 0, the epoch, which isToday rejects, so the string
        // shown then depends on DateUtils2.isYesterday.
        if (DateUtils.isToday(timestamp)) {
            return context.getString(R.string.messages_today);
        }
        if (DateUtils2.isYesterday(timestamp)) {
            return context.getString(R.string.messages_yesterday);
        }
        return date;
    }

    // Returns 0 when the date can't be parsed
    private long parseDate(String date) {

        long timeInMillis = 0;
        try {
            // The pattern is the day, a short English month name and a four-digit year;
            // parse(String) reads from the start of the string and can ignore trailing text, and a
            // new formatter is built on each call.
            timeInMillis = new SimpleDateFormat("d MMM yyyy", Locale.UK).parse(date).getTime();
        } catch (ParseException e) {
            // The error is logged and not rethrown, so the method returns the initial 0.
            ErrorLogger.logError(e);
        }
        return timeInMillis;
    }

    public void setItems(List<MessagePreview> newItems) {
        List<MessagePreview> oldItems = items;
        // The field is replaced before the diff is dispatched, so any rebinding triggered by the
        // notifications already reads the new list.
        items = newItems;
        CodeDiffCallback codeDiffCallback = new CodeDiffCallback(oldItems, newItems);
        // With move detection off, DiffUtil reports reorders as removals and insertions, so
        // onMoved is not expected from this diff.
        DiffUtil.calculateDiff(codeDiffCallback, false).dispatchUpdatesTo(listUpdateCallback);
    }

    /**
     * Each callback tells the listener the start of the affected range first and then sends the
     * matching RecyclerView notification.
     */
    private final ListUpdateCallback listUpdateCallback = new ListUpdateCallback() {
        @Override
        public void onMoved(int fromPosition, int toPosition) {
            if (positionListener != null) {
                // For a move, the listener gets the position the item left, not the one it moved
                // to.
                positionListener.onPositionChanged(fromPosition);
            }
            notifyItemMoved(fromPosition, toPosition);
        }

        @Override
        public void onInserted(int position, int count) {
            if (positionListener != null) {
                positionListener.onPositionChanged(position);
            }
            notifyItemRangeInserted(position, count);
        }

        @Override
        public void onRemoved(int position, int count) {
            if (positionListener != null) {
                positionListener.onPositionChanged(position);
            }
            notifyItemRangeRemoved(position, count);
        }

        @Override
        public void onChanged(int position, int count, Object payload) {
            if (positionListener != null) {
                positionListener.onPositionChanged(position);
            }
            notifyItemRangeChanged(position, count, payload);
        }
    };

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        MessageViewHolder holder = (MessageViewHolder) viewHolder;
        // msg is captured by the click listener below, so a click reports the message bound at
        // that moment.
        MessagePreview msg = items.get(position);

        String formattedDate = formatDate(viewHolder.itemView.getContext(), msg.getDate());
        holder.bindMessage(msg);
        holder.bindDate(formattedDate);

        // A new listener is set on every bind, which replaces the old one on a recycled holder so
        // clicks report the current row.
        holder.getContainer().setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {

                clickListener.accept(msg);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The view type is ignored, so every row uses the subclass's single layout and holder.
        return createViewHolder(LayoutInflater.from(viewGroup.getContext())
                                          .inflate(getLayoutId(), viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // A null list, before the first setItems, counts as empty.
        return items == null ? 0 : items.size();
    }
}
