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

/**
 * Base for message lists: subclasses supply the row layout and holder. Updates are diffed, and
 * each change reports its first position to the optional listener.
 */
public abstract class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MessagePreview> items;
    private ValueConsumer<MessagePreview> clickListener;
    private OnPositionChangedListener positionListener;

    public abstract int getLayoutId();

    public abstract MessageViewHolder createViewHolder(View view);

    public static abstract class MessageViewHolder extends RecyclerView.ViewHolder {
        public MessageViewHolder(View view) {
            super(view);
        }

        public View getContainer() {
            return itemView;
        }

        public abstract void bindDate(String str);

        public abstract void bindMessage(MessagePreview messagePreview);
    }

    public MessageListAdapter(ValueConsumer<MessagePreview> valueConsumer,
                              OnPositionChangedListener onPositionChangedListener) {

        clickListener = valueConsumer;
        positionListener = onPositionChangedListener;
    }

    /**
     * Dates for today and yesterday become localised labels; any other date keeps its original
     * text.
     */
    private String formatDate(Context context, String str) {

        // An unparseable date gives 0 (the epoch), which is neither today nor yesterday, so the
        // raw string is shown.
        long timestamp = parseDate(str);
        if (DateUtils.isToday(timestamp)) {
            return context.getString(R.string.messages_today);
        }
        if (DateUtils2.isYesterday(timestamp)) {
            return context.getString(R.string.messages_yesterday);
        }
        return str;
    }

    // Returns 0 when the date can't be parsed
    private long parseDate(String str) {

        long timeInMillis = 0;
        try {
            // Expects dates such as "5 Mar 2021" in UK month names. Parse errors are logged and
            // swallowed.
            timeInMillis = new SimpleDateFormat("d MMM yyyy", Locale.UK).parse(str).getTime();
        } catch (ParseException e) {
            ErrorLogger.logError(e);
        }
        return timeInMillis;
    }

    public void setItems(List<MessagePreview> list) {
        // The old list is kept so the diff can compare it with the new one.
        List<MessagePreview> list2 = items;
        items = list;
        CodeDiffCallback codeDiffCallback = new CodeDiffCallback(list2, list);
        // With move detection off, DiffUtil reports moved rows as removals plus insertions.
        DiffUtil.calculateDiff(codeDiffCallback, false).dispatchUpdatesTo(listUpdateCallback);
    }

    /**
     * Every callback tells the listener the first affected position before notifying the
     * RecyclerView.
     */
    private final ListUpdateCallback listUpdateCallback = new ListUpdateCallback() {
        @Override
        public void onMoved(int i, int i2) {
            if (positionListener != null) {
                positionListener.onPositionChanged(i);
            }
            notifyItemMoved(i, i2);
        }

        @Override
        public void onInserted(int i, int i2) {
            if (positionListener != null) {
                positionListener.onPositionChanged(i);
            }
            notifyItemRangeInserted(i, i2);
        }

        @Override
        public void onRemoved(int i, int i2) {
            if (positionListener != null) {
                positionListener.onPositionChanged(i);
            }
            notifyItemRangeRemoved(i, i2);
        }

        @Override
        public void onChanged(int i, int i2, Object obj) {
            if (positionListener != null) {
                positionListener.onPositionChanged(i);
            }
            notifyItemRangeChanged(i, i2, obj);
        }
    };

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        MessageViewHolder holder2 = (MessageViewHolder) viewHolder;
        MessagePreview msg = items.get(i);

        String str = formatDate(viewHolder.itemView.getContext(), msg.getDate());
        holder2.bindMessage(msg);
        holder2.bindDate(str);

        // The container is itemView unless a subclass overrides getContainer, so that view takes
        // the tap.
        holder2.getContainer().setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {

                clickListener.accept(msg);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createViewHolder(LayoutInflater.from(viewGroup.getContext())
                                          .inflate(getLayoutId(), viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
