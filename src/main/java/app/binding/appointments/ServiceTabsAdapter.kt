/*
 * Supplies the pages of a tabbed pager. The tab count and titles come from the tabs list, while
 * getItem builds each page's fragment from the shared service selection. With isNewFlow, page 0 is
 * the GP appointments tab and page 1 is the services list; without it, page 0 is the services
 * list.
 */
package app.binding.appointments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.appointment.screens.GpAppointmentsTabFragment
import app.careprovider.ServicesFragment
import app.model7.ServiceItem
import com.rennevo.appointments.model.ServiceSelection

class ServiceTabsAdapter(
    fm: FragmentManager,
    private val tabs: List<ServiceItem>,
    private val arguments: ServiceSelection,
    private val isNewFlow: Boolean
) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) { // 1: only the current fragment is resumed

    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            if (isNewFlow) GpAppointmentsTabFragment.newInstance(arguments) else ServicesFragment.newInstance(arguments)
        } else if (isNewFlow && position == 1) {
            ServicesFragment.newInstance(arguments)
        } else {
            // Any position outside the cases above throws, so getCount must not report more pages
            // than this method can build.
            throw IllegalStateException("No such tab")
        }
    }

    override fun getCount(): Int {
        return tabs.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabs[position].serviceName
    }
}
