/*
 * Keeps two lists: clinicians, the full set from setClinicians, and shown, the subset that passes
 * the current filter. refresh rebuilds shown whenever either list or the filter changes. Each
 * bound row gets its own horizontal TimeSlotAdapter over that group's times. A selection there is
 * mapped back by label to its time range, which is posted on the bus together with its group.
 */
package app.binding.appointments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevo.appointments.model.AppointmentFilter;
import com.rennevo.appointments.model.AppointmentGroup;
import com.rennevo.appointments.model.AppointmentResource;
import com.rennevo.appointments.model.AppointmentTimeRange;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.appointment.events.SlotEvent;
import app.articles.RxBus;
import uk.co.patient.rennevo.R;

/**
 * One date's clinicians on the select-time step, each with the free times of that date. Tapping a
 * time posts a {@link SlotEvent} (the clinician's group and the time) on the bus. A clinician
 * filter narrows the list to that clinician.
 */
public class ClinicianAdapter extends RecyclerView.Adapter<ClinicianAdapter.ClinicianViewHolder> {

    private final Context context;
    private final RxBus bus;
    /**
     * Supplied by the caller and used only for the row's date line; the times use the fixed
     * 24-hour timeFormat.
     */
    private final SimpleDateFormat dateFormat;
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.UK);
    /**
     * When this is false, the date line is always hidden.
     */
    private final boolean showDate;

    private final List<AppointmentGroup> clinicians = new ArrayList<>();
    private final List<AppointmentGroup> shown = new ArrayList<>();
    /**
     * A null filter, or a filter of any type other than CLINICIAN, shows every group.
     */
    private AppointmentFilter filter;

    public ClinicianAdapter(Context context, RxBus bus, SimpleDateFormat dateFormat, boolean showDate) {
        this.context = context;
        this.bus = bus;
        this.dateFormat = dateFormat;
        this.showDate = showDate;
    }

    public void setClinicians(List<AppointmentGroup> groups) {
        clinicians.clear();
        if (groups != null) {
            clinicians.addAll(groups);
        }
        refresh();
    }

    public void applyFilter(AppointmentFilter filter) {
        this.filter = filter;
        refresh();
    }

    private void refresh() {
        shown.clear();
        AppointmentResource clinician = filter != null && filter.getFilterType() == AppointmentFilter.FilterType.CLINICIAN
                ? filter.getClinician() : null;
        for (AppointmentGroup group : clinicians) {
            // A group matches when its day's name equals the filter clinician's code. A group with
            // no day, or a filter clinician with no code, is left out. For example, code "C1"
            // keeps only the groups whose getDay().getName() is "C1".
            if (clinician == null || (group.getDay() != null && clinician.getCode() != null
                    && clinician.getCode().equals(group.getDay().getName()))) {
                shown.add(group);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ClinicianViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clinician_slots, parent, false);
        return new ClinicianViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ClinicianViewHolder holder, int position) {
        final AppointmentGroup group = shown.get(position);
        // A group without notices gets an empty list, so its row still shows the name and keyword
        // but no times and no date.
        final List<AppointmentTimeRange> times = group.getNotices() != null ? group.getNotices() : new ArrayList<>();

        holder.name.setText(group.getDay() != null ? group.getDay().getValue() : "");
        holder.keyword.setText(group.getTitle());
        // The date line takes the start date of the first time in the list; if that is null or the
        // list is empty, the line is hidden.
        if (showDate && !times.isEmpty() && times.get(0).getStartDate() != null) {
            holder.date.setVisibility(View.VISIBLE);
            holder.date.setText(dateFormat.format(times.get(0).getStartDate()));
        } else {
            holder.date.setVisibility(View.GONE);
        }

        // A fresh adapter and layout manager are created on every bind, so a recycled row never
        // keeps the previous group's times or scroll position.
        TimeSlotAdapter timeAdapter = new TimeSlotAdapter(times, timeFormat);
        timeAdapter.setSelectionListener(label -> onTimeSelected(group, times, label));
        holder.times.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.times.setAdapter(timeAdapter);
        // The new layout manager starts at the first time: show the checked one instead.
        for (int i = 0; i < times.size(); i++) {
            // Each all-day entry scrolls the row in turn, so the last one decides where the row
            // rests; with none, the row stays at the start.
            if (times.get(i).getAllDay()) {
                holder.times.scrollToPosition(i);
            }
        }
    }

    /**
     * Times are matched by label, so when two times share a label, the first one is posted. A null
     * label or a label with no match posts nothing.
     */
    private void onTimeSelected(AppointmentGroup group, List<AppointmentTimeRange> times, String label) {
        for (AppointmentTimeRange time : times) {
            if (label != null && label.equals(time.getLabel())) {
                bus.post(new SlotEvent(group, time));
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    static class ClinicianViewHolder extends RecyclerView.ViewHolder {

        final TextView date;
        final TextView name;
        final TextView keyword;
        final RecyclerView times;

        ClinicianViewHolder(View view) {
            super(view);
            date = view.findViewById(R.id.tv_clinician_slots_date);
            name = view.findViewById(R.id.tv_clinician_slots_name);
            keyword = view.findViewById(R.id.tv_clinician_slots_keyword);
            times = view.findViewById(R.id.rv_clinician_slots_times);
        }
    }
}
