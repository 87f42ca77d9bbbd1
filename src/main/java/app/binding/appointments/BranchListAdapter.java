/*
 * Adds one footer row after the base adapter's items. getItemCount and getItemViewType reserve the
 * last position for the footer. Creation and binding send that row to FooterViewHolder, and every
 * other position goes to the base class unchanged.
 */
package app.binding.appointments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.selection.BranchAdapter;
import app.ui3.DebouncedClickListener;
import ui.adapters.ValueConsumer;
import uk.co.patient.rennevo.R;

/**
 * The clinicians of the booking's clinician step, followed by a "no preference" row. A clinician
 * row hands that clinician's id to the first consumer; the footer row hands null to the second,
 * which leaves the booking without a chosen clinician.
 */
public class BranchListAdapter extends BranchAdapter {

    /**
     * Checked before the base class sees the view type, so this value never reaches the base
     * onCreateViewHolder.
     */
    private static final int TYPE_FOOTER = -200;

    private final ValueConsumer<String> footerListener;

    public BranchListAdapter(ValueConsumer<String> itemListener, ValueConsumer<String> footerListener) {
        super(itemListener);
        this.footerListener = footerListener;
    }

    @Override
    public BindableViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_skip_branch, viewGroup, false);
            return new FooterViewHolder(view);
        }
        return super.onCreateViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(BindableViewHolder viewHolder, int position) {
        if (viewHolder instanceof FooterViewHolder) {
            ((FooterViewHolder) viewHolder).bindFooter();
        } else {
            super.onBindViewHolder(viewHolder, position);
        }
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // An empty list shows no footer either: 3 clinicians give 4 rows, and 0 give 0.
        return count == 0 ? 0 : count + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The position equal to the base count is the row just after the last clinician, for
        // example position 3 when there are 3.
        return position == super.getItemCount() ? TYPE_FOOTER : super.getItemViewType(position);
    }

    private class FooterViewHolder extends BindableViewHolder {

        private final TextView description;

        FooterViewHolder(View view) {
            super(view);
            description = view.findViewById(R.id.tv_branch_description);
        }

        void bindFooter() {
            description.setText(R.string.text_appointment_any_clinician);
            // Each bind sets a new listener on the reused view, replacing the previous one, and a
            // tap passes null rather than an id.
            itemView.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    footerListener.accept(null);
                }
            });
        }

        @Override
        public <T extends app.model3.ConfigData> void bind(T t) {
            // Binding through the base's generic bind path ignores the data and draws the fixed
            // footer text.
            bindFooter();
        }
    }
}
