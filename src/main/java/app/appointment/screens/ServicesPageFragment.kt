/*
 * Shows services as tabs over a view pager and keeps the provider in the activity-scoped
 * AppointmentViewModel in step with the selected tab. onViewCreated observes servicesLiveData,
 * adjusts the provider and then calls loadServices. Each result that is not an error and has data
 * rebuilds the pager adapter and selects the tab at the provider's servicePosition. Selecting a
 * tab writes GP_SERVICES or NON_GP_SERVICES back and reports the choice for tracking. The
 * ServiceSelection is read from the fragment arguments, with a default instance when none is
 * present.
 */
package app.appointment.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.appointment2.AppointmentViewModel
import app.appointments.ServiceCategoryViewModel
import app.binding.appointments.ServiceTabsAdapter
import app.databinding.TabbedPagerBinding6 as TabbedPagerBinding
import app.model7.ServiceItem
import app.payment.BaseScreenFragment
import app.resource.Resource
import app.resource.ResourceState
import com.google.android.material.tabs.TabLayout
import com.rennevo.appointments.model.ServiceSelection
import uk.co.patient.rennevo.R

class ServicesPageFragment : BaseScreenFragment() {

  lateinit var binding: TabbedPagerBinding

  lateinit var viewModel: ServiceCategoryViewModel
  lateinit var renriZaViewModel: AppointmentViewModel

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_services_page, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel = ViewModelProviders.of(this, viewModelFactory).get(ServiceCategoryViewModel::class.java)
    // Scoped to the activity, so provider and daySlots are shared with other fragments of that
    // activity. activity!! throws if the fragment is not attached.
    renriZaViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(AppointmentViewModel::class.java)
    binding.tabLayout.setupWithViewPager(binding.viewPager)

    viewModel.servicesLiveData.observe(this, tabListObserver)

    binding.logoView.setOnClickListener(this::onBackClick)

    if (renriZaViewModel.daySlots.value != null) {
      renriZaViewModel.provider = ServiceItem.NON_GP_SERVICES
      renriZaViewModel.daySlots.value = null
    }
    // An enabled selection sets NON_GP_SERVICES whatever the day-slot check above did.
    if (getAppointments().isEnabled) {
      renriZaViewModel.provider = ServiceItem.NON_GP_SERVICES
    }
    // Called after observe is set up, so the loaded result reaches tabListObserver.
    viewModel.loadServices()
  }

  private fun onBackClick(view: View) {
    activity?.onBackPressedDispatcher?.let {
      it.onBackPressed()
    }
  }

  private fun onTabListChanged(tabList: Resource<List<ServiceItem>>) {
    // Any state other than Error passes when data is non-null. Errors and null data leave the
    // current tabs as they are.
    if (tabList.state != ResourceState.Error && tabList.data != null) {
      binding.tabLayout.setupWithViewPager(binding.viewPager)
      // The tab strip is hidden when exactly one service is returned.
      binding.tabLayout.isVisible = !(tabList.data?.size == 1)
      val adapter = ServiceTabsAdapter(childFragmentManager, tabList.data!!, getAppointments(), viewModel.isSingleService)
      binding.viewPager.adapter = adapter
      binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
          // Matches by the tab's text against the GP_SERVICES name, so a null tab or any other
          // text picks NON_GP_SERVICES.
          renriZaViewModel.provider = if (tab?.text == ServiceItem.GP_SERVICES.serviceName)
            ServiceItem.GP_SERVICES else ServiceItem.NON_GP_SERVICES
          viewModel.trackServiceCategory(renriZaViewModel.provider == ServiceItem.GP_SERVICES)
        }
      })
      // Runs after the listener is added, so selecting the saved provider's tab goes through
      // onTabSelected and tracking. No tab is selected when the provider is null or its position
      // has no tab.
      renriZaViewModel.provider?.let { binding.tabLayout.getTabAt(it.servicePosition)?.select() }
    }
  }


  private fun getAppointments(): ServiceSelection {
    val selection = arguments?.getParcelable<ServiceSelection>(ARG_APPOINTMENTS)
    if (selection == null) {
      return ServiceSelection()
    } else {
      return selection
    }
  }

  private val tabListObserver = Observer<Resource<List<ServiceItem>>> {
    onTabListChanged(it)
  }

  companion object {
    private const val ARG_APPOINTMENTS = "ARG_APPOINTMENTS"
  }
}
