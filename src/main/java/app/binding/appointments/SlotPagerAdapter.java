package app.binding.appointments;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.rennevo.appointments.model.AppointmentDateOption;
import com.rennevo.appointments.model.AppointmentPage;

import java.util.ArrayList;
import java.util.List;

import app.appointment.screens.ClinicianListFragment;

/**
 * The select-time pager: one page per date of the current page of dates, each listing the
 * clinicians' free slots of that date. Filters are offered on a page while no clinician is chosen.
 */
public class SlotPagerAdapter extends FragmentStatePagerAdapter {

    private final List<AppointmentDateOption> dates = new ArrayList<>();
    private boolean filtersEnabled;

    public SlotPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setPage(AppointmentPage page) {
        dates.clear();
        if (page != null && page.getItems() != null) {
            dates.addAll(page.getItems());
        }
        filtersEnabled = page != null && page.isLoading();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return ClinicianListFragment.newInstance(dates.get(position).getDate(), false, filtersEnabled);
    }

    @Override
    public int getCount() {
        return dates.size();
    }

    /**
     * Pages are rebuilt whenever a new page of dates is set.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
