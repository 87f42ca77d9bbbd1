/*
 * Backs a spinner with a copied list of options. The closed spinner and its drop-down use the
 * platform's simple spinner layouts, and both fill the layout's single text view through bind.
 */
package app.binding.appointments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rennevo.appointments.model.AppointmentResource;

import java.util.ArrayList;
import java.util.List;

import uk.co.patient.rennevo.R;

/**
 * The clinician spinner of the appointment filter step.
 */
public class PracticeSpinnerAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<AppointmentResource> items = new ArrayList<>();

    public PracticeSpinnerAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * A null list empties the spinner; otherwise the elements are copied into the adapter's own
     * list.
     */
    public void setItems(List<AppointmentResource> resources) {
        items.clear();
        if (resources != null) {
            items.addAll(resources);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    /**
     * The layout passed in is inflated only when no view is given to reuse; a reused view keeps
     * whatever layout it was built with.
     */
    private View bind(int position, View convertView, ViewGroup parent, int layout) {
        View view = convertView != null ? convertView : inflater.inflate(layout, parent, false);
        // An option without a display name is labelled with the all-clinicians text.
        String name = items.get(position).getDisplayName();
        ((TextView) view.findViewById(android.R.id.text1)).setText(name != null ? name
                : view.getContext().getString(R.string.label_appointment_filters_all_clinicians));
        return view;
    }
}
