/*
 * Shows Treatment entries as RecyclerView rows, each with a title, subtitle and description plus
 * abnormal and selected states. onCreateViewHolder inflates the row and records the parent's
 * Context, which the inner holder's bind uses for fallback strings. setItems swaps the list and
 * redraws every row.
 */
package app.records.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.booking3.Treatment;
import app.databinding.AbnormalStatusBinding;

import java.util.List;

import uk.co.patient.rennevo.R;

public class MedicalRecordsTestResultHistoryAdapter extends RecyclerView.Adapter<MedicalRecordsTestResultHistoryAdapter.TestResultHistoryViewHolder> {
    private List<Treatment> items;
    /**
     * Set in onCreateViewHolder; the non-static view holder reads it through the outer adapter
     * instance.
     */
    private Context context;

    @Override
    public TestResultHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_medical_records_test_result_history, parent, false);
        return new TestResultHistoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // This is zero until setItems supplies a list, so an adapter without items shows no rows.
        return items == null ? 0 : items.size();
    }

    public void setItems(List<Treatment> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(TestResultHistoryViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    class TestResultHistoryViewHolder extends RecyclerView.ViewHolder {
        AbnormalStatusBinding binding;

        TestResultHistoryViewHolder(View itemView) {
            super(itemView);
            binding = (AbnormalStatusBinding) androidx.databinding.DataBindingUtil.bind(itemView);
        }

        void bind(Treatment item) {
            // An empty category shows the "not available" text, while the accessibility
            // description uses a separate description string instead of repeating that text; a
            // present category serves as both.
            String title = item.getCategory();
            if (TextUtils.isEmpty(title)) {
                title = context.getString(R.string.text_not_available);
            }
            binding.setTitle(title);
            binding.unitText.setContentDescription(TextUtils.isEmpty(item.getCategory()) ?
                    context.getString(R.string.text_not_available_description) : title);
            // Urgent items are marked abnormal, and active items are marked selected.
            binding.setAbnormal(item.isUrgent());
            binding.setSelected(item.isActive());

            String subtitle = item.getDescription();
            if (TextUtils.isEmpty(subtitle)) {
                subtitle = context.getString(R.string.text_not_available);
            }

            binding.setSubtitle(subtitle);
            binding.labelText.setContentDescription(TextUtils.isEmpty(item.getDescription()) ?
                    context.getString(R.string.text_not_available_description) : subtitle);
            // The name is passed through without any fallback.
            binding.setDescription(item.getName());
        }
    }
}
