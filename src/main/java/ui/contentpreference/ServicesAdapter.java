package ui.contentpreference;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.config.HomeSection;
import app.contact.PaymentSummary;
import app.databinding.ServiceStatusBinding3;
import uk.co.patient.rennevo.R;

/**
 * The practice's services as status cards: each shows the service and whether it is
 * enabled; a service that can be requested from the practice reports its section to the listener
 * when the patient asks for it.
 */
public class ServicesAdapter extends RecyclerView.Adapter<ServicesAdapter.ServiceViewHolder> {

    /** Receives the service (its home section) the patient asks the practice for. */
    public interface ServiceRequestListener {
        void onServiceRequested(HomeSection section);
    }

    private final ServiceRequestListener listener;
    private final List<PaymentSummary> items = new ArrayList<>();

    public ServicesAdapter(ServiceRequestListener listener) {
        this.listener = listener;
    }

    public void setItems(List<PaymentSummary> services) {
        items.clear();
        if (services != null) {
            items.addAll(services);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ServiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ServiceStatusBinding3 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.card_service_available, parent, false);
        return new ServiceViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    final class ServiceViewHolder extends RecyclerView.ViewHolder {
        private final ServiceStatusBinding3 binding;

        ServiceViewHolder(ServiceStatusBinding3 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(PaymentSummary service) {
            binding.setServiceStatus(service);
            binding.statusView.setRequestAccessListener(() -> {
                if (listener != null) {
                    listener.onServiceRequested(service.getSort());
                }
            });
            binding.executePendingBindings();
        }
    }
}
