/*
 * Shows NamedOption items as checkable sections; tapping a row flips the item's own selected flag,
 * mirrors it on the checkbox and notifies the owner through an ActionCallback. The selection lives
 * in the items themselves, so getSelectedIds reads it back from the current list, and the checkbox
 * state drives a highlighted border on the section.
 */
package app.records.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.booking3.NamedOption;
import app.databinding.CheckableSectionBaseBinding;
import app.ui.ActionCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import uk.co.patient.rennevo.R;

public class MedicalSectionAdapter extends RecyclerView.Adapter<MedicalSectionAdapter.MedicalSectionHolder> {

    private List<NamedOption> items;
    private final ActionCallback onSelectionChanged;

    public MedicalSectionAdapter(ActionCallback onSelectionChanged) {
        this.onSelectionChanged = onSelectionChanged;
    }

    /**
     * Ids go through a HashSet, so duplicate ids collapse to one and the returned order follows
     * the set, not the list; a null or empty list returns an empty list.
     */
    public List<Integer> getSelectedIds() {
        Set<Integer> ids = new HashSet<>();
        if (items != null && items.size() > 0) {
            for (NamedOption item : items) {
                if (item.isSelected()) {
                    ids.add(item.getId());
                }
            }
        }
        return new ArrayList<>(ids);
    }

    @NonNull
    @Override
    public MedicalSectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medical_section, parent, false);
        return new MedicalSectionHolder(view);
    }

    public void setItems(List<NamedOption> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MedicalSectionHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class MedicalSectionHolder extends RecyclerView.ViewHolder {
        private CheckableSectionBaseBinding binding;

        public MedicalSectionHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);

            // Registered once per holder, so every setChecked from bind or toggleSelection that
            // changes the state also updates the border.
            binding.checkboxIcon.setOnCheckedChangeListener((buttonView, isChecked) -> updateBackground(buttonView, isChecked));
        }

        private void updateBackground(CompoundButton buttonView, boolean show) {
            if (show) {
                binding.sectionContainer.setBackground(ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.bg_primary_border));
            } else {
                binding.sectionContainer.setBackground(null);
            }
        }

        /**
         * Updates the model before the checkbox so the border follows, and calls the owner last so
         * it sees the new flag, for example through getSelectedIds.
         */
        private void toggleSelection(NamedOption item, View view) {
            boolean isSelected = !item.isSelected();
            item.setSelected(isSelected);
            binding.checkboxIcon.setChecked(isSelected);
            onSelectionChanged.call();
        }

        void bind(NamedOption item) {
            binding.setCheckableItem(item);
            // Restores the checkbox, and through its listener the border, for whichever item a
            // recycled holder now shows.
            binding.checkboxIcon.setChecked(item.isSelected());

            binding.getRoot().setOnClickListener(v -> toggleSelection(item, v));
        }
    }
}
