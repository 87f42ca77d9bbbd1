/*
 * Shows PatientInfo entries as clickable RecyclerView rows, with two callbacks supplied at
 * construction. Each row shows the email, or a "not available" text, and binds the whole item, and
 * a tap on the row passes the item to onItemClick. A subtitle view appears only when the nickname
 * is non-empty, and tapping it sends a StringPair of last name and nickname to onDetailsClick. The
 * Context used for fallback strings is captured in onCreateViewHolder.
 */
package app.records.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.articles.StringUtils;
import app.booking3.PatientInfo;
import app.booking3.StringPair;
import app.databinding.SectionTextBinding;
import app.ui3.DebouncedClickListener;

import java.util.List;

import ui.adapters.ValueConsumer;

import uk.co.patient.rennevo.R;

public class TestResultAdapter extends RecyclerView.Adapter<TestResultAdapter.TestResultViewHolder> {
    private List<PatientInfo> items;
    private Context context;
    private ValueConsumer<PatientInfo> onItemClick;
    private ValueConsumer<StringPair> onDetailsClick;

    public TestResultAdapter(ValueConsumer<PatientInfo> onItemClick, ValueConsumer<StringPair> onDetailsClick) {
        this.onItemClick = onItemClick;
        this.onDetailsClick = onDetailsClick;
    }

    private void onDetailsClicked(PatientInfo item, View view) {
        // The pair's first value is the last name and its second the nickname; the clicked view is
        // not used.
        onDetailsClick.accept(new StringPair(item.getLastName(), item.getNickname()));
    }

    @Override
    public void onBindViewHolder(TestResultViewHolder holder, int position) {
        final PatientInfo item = items.get(position);
        String text = item.getEmail();
        if (StringUtils.isEmpty(text)) {
            text = context.getString(R.string.text_not_available);
        }
        holder.binding.setText(text);
        // An empty email gets the separate accessibility description instead of the visible
        // fallback text.
        holder.binding.titleView.setContentDescription(StringUtils.isEmpty(item.getEmail()) ?
                context.getString(R.string.text_not_available_description) : text);
        holder.binding.setItem(item);
        // Visibility is set in both branches because holders are recycled, so a holder reused from
        // an item with a nickname must be hidden for one without.
        if (StringUtils.isNotEmpty(item.getNickname())) {
            holder.binding.subtitleView.setVisibility(View.VISIBLE);
            holder.binding.subtitleView.setOnClickListener(view -> TestResultAdapter.this.onDetailsClicked(item, view));
        } else {
            // A listener left from an earlier item stays attached, but a GONE view receives no
            // taps.
            holder.binding.subtitleView.setVisibility(View.GONE);
        }
        holder.binding.getRoot().setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                onItemClick.accept(item);
            }
        });
    }

    @Override
    public TestResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medical_records_test_result, parent, false);
        return new TestResultViewHolder(view);
    }

    public void setItems(List<PatientInfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class TestResultViewHolder extends RecyclerView.ViewHolder {
        private SectionTextBinding binding;

        TestResultViewHolder(View itemView) {
            super(itemView);
            binding = (SectionTextBinding) androidx.databinding.DataBindingUtil.bind(itemView);
        }
    }
}
