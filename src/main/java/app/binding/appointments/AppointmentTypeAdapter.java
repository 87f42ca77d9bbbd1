/*
 * Lists appointment types for booking and binds each ActionItem with an icon and an accessibility
 * description chosen from its delivery method; a text query can narrow the list. setAppointments
 * keeps the full list and a separate working copy. The Filter from getFilter matches against the
 * full list and replaces the working copy, which onBindViewHolder and getItemCount read. A tap
 * logs an analytics event with the item's label and then passes the item to onItemClick, and each
 * published filter result tells emptyListener whether any rows remain.
 */
package app.binding.appointments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevo.appointments.model.ActionItem;
import com.rennevo.appointments.model.BaseModel;

import analytics2.AnalyticsTracker;

import app.model7.Consultation;

import app.ui3.DebouncedClickListener;

import app.databinding.ItemIconTextBinding;

import ui.adapters.ValueConsumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.co.patient.rennevo.R;

public class AppointmentTypeAdapter extends RecyclerView.Adapter<AppointmentTypeAdapter.AppointmentTypeViewHolder> implements Filterable {
    private ValueConsumer<ActionItem> onItemClick;
    private ValueConsumer<Boolean> emptyListener;
    /**
     * Full unfiltered list as given to setAppointments; every non-empty, non-"gp" query is matched
     * against this list.
     */
    private List<BaseModel> allItems;

    /**
     * Working list shown on screen; it is a separate copy, so clearing it in publishResults never
     * empties allItems.
     */
    private List<BaseModel> filteredItems = new ArrayList<>();

    public AppointmentTypeAdapter(ValueConsumer<ActionItem> onItemClick, ValueConsumer<Boolean> emptyListener) {
        this.onItemClick = onItemClick;
        this.emptyListener = emptyListener;
    }

    /**
     * Matches on the delivery method's string value; home visit and visit share one icon. Any
     * other method returns 0, meaning no icon, and a null method throws NullPointerException.
     */
    private int getTypeIcon(Consultation.DeliveryMethod deliveryMethod) {
        if (deliveryMethod.getValue().equals(Consultation.DeliveryMethod.VIDEO.getValue())) {
            return R.drawable.ic_mode_video_gray;
        }
        if (deliveryMethod.getValue().equals(Consultation.DeliveryMethod.TELEPHONE.getValue())) {
            return R.drawable.ic_mode_telephone_gray;
        }
        if (deliveryMethod.getValue().equals(Consultation.DeliveryMethod.HOME_VISIT.getValue()) ||
                deliveryMethod.getValue().equals(Consultation.DeliveryMethod.VISIT.getValue())) {
            return R.drawable.ic_mode_home_gray;
        }
        return 0;
    }

    /**
     * Uses the same matching as getTypeIcon, but any unmatched method falls back to the online
     * visit description instead of nothing.
     */
    private String getTypeDescription(Context context, Consultation.DeliveryMethod deliveryMethod) {
        if (deliveryMethod.getValue().equals(Consultation.DeliveryMethod.VIDEO.getValue())) {
            return context.getString(R.string.desc_video_appt);
        }
        if (deliveryMethod.getValue().equals(Consultation.DeliveryMethod.TELEPHONE.getValue())) {
            return context.getString(R.string.desc_phone_appt);
        }
        if (deliveryMethod.getValue().equals(Consultation.DeliveryMethod.HOME_VISIT.getValue()) ||
                deliveryMethod.getValue().equals(Consultation.DeliveryMethod.VISIT.getValue())) {
            return context.getString(R.string.desc_home_visit);
        }
        return context.getString(R.string.desc_online_visit);
    }

    @Override
    public void onBindViewHolder(AppointmentTypeViewHolder holder, int position) {
        // Only ActionItem rows are bound; other BaseModel entries get no data or click listener
        // here.
        if (filteredItems.get(position) instanceof ActionItem) {
            AppointmentTypeItemHolder appointmentTypeItemHolder = (AppointmentTypeItemHolder) holder;
            ActionItem item = (ActionItem) filteredItems.get(position);
            appointmentTypeItemHolder.getBinding().setVariable(6, item);

            int resId = getTypeIcon(item.getActionType());
            // A 0 from getTypeIcon clears the image, so a reused row does not keep the previous
            // item's icon.
            if (0 != resId) {
                appointmentTypeItemHolder.binding.imageIcon.setImageDrawable(appointmentTypeItemHolder.binding.getRoot().getContext().getResources().getDrawable(resId));
            } else {
                appointmentTypeItemHolder.binding.imageIcon.setImageDrawable(null);
            }
            appointmentTypeItemHolder.binding.imageIcon.setContentDescription(getTypeDescription(appointmentTypeItemHolder.binding.getRoot().getContext(), item.getActionType()));
            appointmentTypeItemHolder.getBinding().executePendingBindings();
            // The listener is replaced on every bind, so it always refers to the item at this
            // position.
            appointmentTypeItemHolder.getBinding().getRoot().setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View view) {
                    HashMap<AnalyticsTracker.EventParameter, String> parameters = new HashMap<>();
                    parameters.put(AnalyticsTracker.EventParameter.TYPE_OF_APPOINTMENT, item.getLabel());
                    // The event is logged before onItemClick runs, with the item's label as the
                    // type of appointment.
                    AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.APPOINTMENT_BOOKING_FLOW,
                            AnalyticsTracker.EventName.APPOINTMENT_TYPE, parameters);
                    onItemClick.accept(item);
                }
            });
        }
    }

    @Override
    public AppointmentTypeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_appointment_book_type, viewGroup, false);
        return new AppointmentTypeItemHolder(view);
    }

    public void setAppointments(List<BaseModel> data) {
        allItems = data;
        // A null list throws here, in the ArrayList copy. No query is reapplied, so any previous
        // narrowing is dropped and emptyListener is not called.
        filteredItems = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        // Each call makes a new filter that shares the adapter's lists and emptyListener.
        return new AppointmentTypeFilter(emptyListener);
    }

    private class AppointmentTypeFilter extends Filter {
        ValueConsumer<Boolean> emptyListener;
        public AppointmentTypeFilter(ValueConsumer<Boolean> emptyListener) {
            this.emptyListener = emptyListener;
        }
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults filterResults = new FilterResults();
            List<BaseModel> filteredList = new ArrayList<>();
            String s = charSequence.toString();
            // An empty query or "gp" shows every item
            if (s.isEmpty() || s.equalsIgnoreCase("gp")) {
                filteredList = new ArrayList<>(allItems);
            } else {
                if (allItems != null) {
                    // Case-insensitive substring match on labels; non-ActionItem entries never
                    // match. Example: the query "VID" keeps an item labelled "Video call".
                    for (BaseModel item : allItems) {
                        if (item instanceof ActionItem
                                && ((ActionItem) item).getLabel().toLowerCase().contains(s.toLowerCase())) {
                            filteredList.add(item);
                        }
                    }
                }
            }
            filterResults.count = filteredList.size();
            filterResults.values = filteredList;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            filteredItems.clear();
            if (filterResults.values != null) {
                filteredItems.addAll((List<BaseModel>) filterResults.values);
                emptyListener.accept(filteredItems.size() > 0);
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getItemCount() {
        return filteredItems == null ? 0 : filteredItems.size();
    }

    /**
     * Base holder type for the adapter's generic parameter; onBindViewHolder casts it to
     * AppointmentTypeItemHolder for ActionItem rows.
     */
    abstract class AppointmentTypeViewHolder extends RecyclerView.ViewHolder {
        AppointmentTypeViewHolder(View view) {
            super(view);
        }
    }

    private class AppointmentTypeItemHolder extends AppointmentTypeViewHolder {
        private ItemIconTextBinding binding;
        AppointmentTypeItemHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
        ItemIconTextBinding getBinding() {
            return binding;
        }
    }
}
