/*
 * Lists Appointment items as document cards whose title combines the notes value with a size
 * string, and wires two separate taps: the card reports the whole item to onDocumentClick, and an
 * optional subtitle link reports a reference and location pair to onLinkClick. The subtitle is
 * shown only when the item has a location. Listeners are attached again on every bind so recycled
 * holders act on the current item.
 */
package app.records.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.articles.StringUtils;
import app.booking3.Appointment;
import app.booking3.StringPair;
import app.databinding.ItemCardBinding2;
import app.ui3.DebouncedClickListener;
import ui.adapters.ValueConsumer;

import java.text.DecimalFormat;
import java.util.List;

import uk.co.patient.rennevo.R;

public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.DocumentHolder> {

    private List<Appointment> items;
    private ValueConsumer<StringPair> onLinkClick;
    private ValueConsumer<Appointment> onDocumentClick;

    public DocumentAdapter(ValueConsumer<Appointment> onDocumentClick, ValueConsumer<StringPair> onLinkClick) {
        this.onDocumentClick = onDocumentClick;
        this.onLinkClick = onLinkClick;
    }

    @Override
    public void onBindViewHolder(@NonNull DocumentHolder holder, int position) {
        Appointment item = items.get(position);
        holder.bind(item);
        holder.bindClick(onDocumentClick, item);
        // Visibility is set in both branches so a recycled holder does not keep a link shown for
        // an earlier item.
        if (StringUtils.isNotEmpty(item.getLocation())) {
            holder.binding.subtitleText.setVisibility(View.VISIBLE);
            holder.binding.subtitleText.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Reference goes first and location second in the pair.
                    onLinkClick.accept(new StringPair(item.getReference(), item.getLocation()));
                }
            });
        } else {
            holder.binding.subtitleText.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public DocumentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_document, parent, false);
        return new DocumentHolder(view);
    }

    public void setItems(List<Appointment> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class DocumentHolder extends RecyclerView.ViewHolder {
        private ItemCardBinding2 binding;

        DocumentHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        void bind(Appointment item) {
            // 29 is the binding variable id of the document
            getBinding().setVariable(29, item);
            String formattedDescription = describe(item, getBinding().getRoot().getContext());
            getBinding().titleText.setText(formattedDescription);
            getBinding().executePendingBindings();
        }

        void bindClick(ValueConsumer<Appointment> listener, Appointment item) {
            getBinding().getRoot().setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    listener.accept(item);
                }
            });
        }

        /**
         * Picks the largest 1024-based unit not above the size: digitGroups is the whole part of
         * log base 1024, so 1536 gives about 1.06 and then 1, and 1536 / 1024 prints as "1.5 KB",
         * while 500 gives 0 and "500 bytes". Zero and negative sizes return the fixed "0 bytes"
         * text because the logarithm has no finite value there.
         */
        private String formatSize(long sizeInBytes) {
            if (sizeInBytes <= 0) {
                return "0 bytes";
            }

            final String[] units = new String[]{"bytes", "KB", "MB", "GB", "TB"};
            int digitGroups = (int) (Math.log10(sizeInBytes) / Math.log10(1024));

            // Rounds to at most one decimal place and groups thousands, so 1048064 bytes prints as
            // "1,023.5 KB".
            DecimalFormat decimalFormat = new DecimalFormat("#,##0.#");
            return decimalFormat.format(sizeInBytes / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
        }

        private ItemCardBinding2 getBinding() {
            return binding;
        }

        /**
         * Runs the getStartTime value through formatSize and fills the format resource with the
         * notes value and that size text, in that order.
         */
        private String describe(Appointment item, Context context) {
            String size = formatSize(item.getStartTime());
            return context.getString(R.string.text_documents_size_and_date_format, item.getNotes(), size);
        }
    }
}
