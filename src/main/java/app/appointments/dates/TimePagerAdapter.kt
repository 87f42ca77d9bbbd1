package app.appointments.dates

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import app.appointment.ProviderAddress
import app.careprovider.CareProviderTimeFragment
import com.rennevo.appointments.model.AppointmentDateOption

/**
 * One page of time slots per date of the provider's date list; each page loads its own day and
 * shows the provider's address under the slots.
 */
class TimePagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val dates = mutableListOf<AppointmentDateOption>()
    private var address: ProviderAddress? = null

    fun setSlots(slots: List<AppointmentDateOption>) {
        dates.clear()
        dates.addAll(slots)
        notifyDataSetChanged()
    }

    fun setAddress(providerAddress: ProviderAddress?) {
        address = providerAddress
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment =
        CareProviderTimeFragment.newInstance(dates[position].date, address)

    override fun getCount(): Int = dates.size

    /** Pages are rebuilt when the dates or the address change. */
    override fun getItemPosition(item: Any): Int = PagerAdapter.POSITION_NONE
}
