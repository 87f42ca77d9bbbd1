/*
 * Shows ContactDetails items as summary rows, binding each item to the layout and setting the
 * title text in code from the item's text or, when that is empty, from its string resource. It has
 * no click handling; setItems replaces the list and a null list yields no rows.
 */
package app.records.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.booking3.ContactDetails;
import app.articles.StringUtils;
import app.databinding.SummaryRowBinding;

import java.util.List;

import uk.co.patient.rennevo.R;

public class ConsultationDetailsAdapter extends RecyclerView.Adapter<ConsultationDetailsAdapter.ConsultationDetailsHolder> {

    private List<ContactDetails> items;

    @Override
    public void onBindViewHolder(@NonNull ConsultationDetailsHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public ConsultationDetailsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consultation_details, parent, false);
        return new ConsultationDetailsHolder(view);
    }

    public void setItems(List<ContactDetails> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class ConsultationDetailsHolder extends RecyclerView.ViewHolder {
        private SummaryRowBinding binding;

        ConsultationDetailsHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        void bind(ContactDetails item) {
            // 19 is the binding variable id of the item
            getBinding().setVariable(19, item);
            getBinding().titleText.setText(getDetailText(item));
            // Flushes the bound variable now so the row is complete before it is laid out.
            getBinding().executePendingBindings();
        }

        private SummaryRowBinding getBinding() {
            return binding;
        }

        /**
         * Prefers the literal text; an item with empty text gets the string for its resource id
         * from the row's Context, so such an item needs a valid resource id.
         */
        private String getDetailText(ContactDetails item) {
            return StringUtils.isNotEmpty(item.getText()) ? item.getText() : itemView.getContext().getString(item.getTextResId());
        }
    }
}
