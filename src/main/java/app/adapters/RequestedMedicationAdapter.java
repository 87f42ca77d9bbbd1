/*
 * Shows a plain list of prescription items, one title row each, with the drug's dosage string as
 * the title. setMedications replaces the whole list and redraws every row; until it is first
 * called, getItemCount reports zero rows.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TitleBinding;

import messages.model.PrescriptionItem;

import java.util.List;

import uk.co.patient.rennevo.R;

public class RequestedMedicationAdapter extends RecyclerView.Adapter<RequestedMedicationAdapter.DrugViewHolder> {
    private List<PrescriptionItem> medications;

    @NonNull
    @Override
    public DrugViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View itemView = inflater.inflate(R.layout.item_requested_medication_drug, viewGroup, false);
        return new DrugViewHolder(itemView);
    }

    /**
     * Keeps the caller's list by reference and calls notifyDataSetChanged, with no diffing of old
     * and new items.
     */
    public void setMedications(List<PrescriptionItem> medications) {
        this.medications = medications;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull DrugViewHolder viewHolder, int position) {
        PrescriptionItem drug = medications.get(position);
        // The title is taken from getDosage.
        viewHolder.binding.setTitle(drug.getDosage());

    }

    @Override
    public int getItemCount() {
        return medications == null ? 0 : medications.size();
    }

    static class DrugViewHolder extends RecyclerView.ViewHolder {

        private final TitleBinding binding;

        DrugViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
