/*
 * Shows LabelModel entries as tappable rows. setPatients supplies the list, and RecyclerView then
 * creates item_patient holders and binds each entry, using its label or, when that is empty, a
 * guest label. A tap hands the entry to the listener given to the constructor. The context needed
 * for the guest text is taken from the RecyclerView when the adapter is attached.
 */
package app.patient.list2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.IconTextItemBinding;
import app.ui3.DebouncedClickListener;
import app.labels.LabelModel;
import ui.adapters.ValueConsumer;

import java.util.List;

import uk.co.patient.rennevo.R;

public class PatientListAdapter extends RecyclerView.Adapter<PatientListAdapter.PatientViewHolder> {

    /**
     * Null until setPatients is called, so getItemCount reports 0 and no row is bound.
     */
    private List<LabelModel> patients;
    private ValueConsumer<LabelModel> listener;
    /**
     * Set in onAttachedToRecyclerView and read by onBindViewHolder for the guest label, so binding
     * relies on the adapter being attached first.
     */
    private Context context;

    public PatientListAdapter(ValueConsumer<LabelModel> listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(PatientViewHolder holder, int position) {
        LabelModel patient = patients.get(position);

        holder.bind(patient);
        // TextUtils.isEmpty covers both null and "", so either falls back to more_label_guest.
        String name = TextUtils.isEmpty(patient.getLabel()) ? context.getString(R.string.more_label_guest) : patient.getLabel();
        // The binding was flushed in holder.bind just above, so this text is set last and is the
        // one the row shows.
        holder.getBinding().mText.setText(name);
        // A fresh listener is set on every bind and captures this position's model, so a recycled
        // row reports the entry it now shows.
        holder.getRootView().setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                listener.accept(patient);
            }
        });
    }

    @Override
    public PatientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_patient, parent, false);
        return new PatientViewHolder(view);
    }

    public void setPatients(List<LabelModel> patients) {
        // Keeps the caller's list itself, not a copy, and rebinds every row because no per-item
        // change is computed.
        this.patients = patients;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        context = recyclerView.getContext();
    }

    @Override
    public int getItemCount() {
        return patients == null ? 0 : patients.size();
    }

    class PatientViewHolder extends RecyclerView.ViewHolder {

        private IconTextItemBinding binding;

        PatientViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        void bind(LabelModel labelModel) {
            // executePendingBindings applies the variable at once rather than on the next frame,
            // so the row is up to date when bind returns.
            getBinding().setVariable(169, labelModel);
            getBinding().executePendingBindings();
        }

        private IconTextItemBinding getBinding() {
            return binding;
        }

        View getRootView() {
            return getBinding().getRoot();
        }
    }
}
