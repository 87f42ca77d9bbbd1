/*
 * Lists ScheduledSlot records from a ProfileDataItem, optionally preceded by one warning header
 * row. Each record uses one of two layouts chosen by its record type, but both expose the same
 * ReminderItemBinding2, so binding and click handling are shared, and a tap passes the slot to the
 * owner's ValueConsumer. The header flag shifts every adapter position by one relative to the
 * items list, and getItemViewType, getItemCount and onBindViewHolder must agree on that offset.
 */
package app.records.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.booking3.ScheduledSlot;
import app.databinding.ContainerBinding3;
import app.databinding.ReminderItemBinding2;
import app.model.RecordType;
import app.presenter7.ProfileData;
import app.ui3.DebouncedClickListener;
import ui.adapters.ValueConsumer;

import java.util.List;

import uk.co.patient.rennevo.R;

public class SharedRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ScheduledSlot> items;
    private boolean hasHeader;
    private ValueConsumer<ScheduledSlot> listener;

    public SharedRecordAdapter(ValueConsumer<ScheduledSlot> listener) {
        this.listener = listener;
    }

    /**
     * Items and header flag are replaced together before the single refresh, so the count and
     * position offset come from the same data.
     */
    public void setData(ProfileData.ProfileDataItem data) {
        items = data.getItems();
        hasHeader = data.hasHeader();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        // With a header, three items give four rows; a null list gives no rows even when a header
        // is requested.
        return hasHeader ? (items.size() + 1) : items.size();
    }

    // View types: -300 core SCR warning header, -200 shared record, -100 medical record
    @Override
    public int getItemViewType(int position) {
        if (position == 0 && hasHeader) {
            return -300;
        } else {
            // For example, with a header, position 3 maps to items index 2.
            int fixedPosition = hasHeader ? position - 1 : position;
            ScheduledSlot item = items.get(fixedPosition);
            // Only GP_SHARED_RECORDS gets the shared layout; every other type, null included, uses
            // the medical record layout.
            return item.getResource() == RecordType.GP_SHARED_RECORDS ? -200 : -100;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);

        if (type == -300) {
            // The header row binds no item and gets no listener.
            return;
        }

        position = hasHeader ? position - 1 : position;

        ScheduledSlot item = items.get(position);

        ReminderItemBinding2 binding;
        if (type == -100) {
            binding = ((MedicalRecordHolder) holder).getBinding();
        } else {
            // The shared record layout nests the same row binding as its content field, so both
            // record types share the code below.
            binding = ((SharedRecordHolder) holder).getBinding().content;
        }

        binding.setReminder(item);
        binding.getRoot().setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                listener.accept(item);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Any type other than the header and medical codes falls to the default layout, and from
        // getItemViewType that can only be the shared record code.
        switch (viewType) {
            case -300:
                View coreView = inflater.inflate(R.layout.item_core_scr_warning, parent, false);
                return new CoreScrWarningHolder(coreView);
            case -100:
                View medicalRecordView = inflater.inflate(R.layout.item_medical_record_option, parent, false);
                return new MedicalRecordHolder(medicalRecordView);
            default:
                View sharedRecordView = inflater.inflate(R.layout.item_shared_record_option, parent, false);
                return new SharedRecordHolder(sharedRecordView);
        }
    }

    static class SharedRecordHolder extends RecyclerView.ViewHolder {

        private ContainerBinding3 binding;

        SharedRecordHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        ContainerBinding3 getBinding() {
            return binding;
        }
    }

    static class MedicalRecordHolder extends RecyclerView.ViewHolder {
        private ReminderItemBinding2 binding;

        MedicalRecordHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        ReminderItemBinding2 getBinding() {
            return binding;
        }
    }


    /**
     * Holds the header view only; nothing in it is bound.
     */
    static class CoreScrWarningHolder extends RecyclerView.ViewHolder {
        CoreScrWarningHolder(View view) {
            super(view);
        }
    }
}
