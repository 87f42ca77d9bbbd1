/*
 * Shows a tab of GP appointment types and the booking messages that can replace them, using data
 * from a fragment-scoped booking view model and a search query from an activity-scoped view model.
 * onViewCreated wires everything in order: it creates both view models and the adapter, observes
 * the types and message streams, starts the load with the parcelled ServiceSelection's gpType,
 * sets the header and then starts the search observer. Every Resource is routed by its state:
 * Loading goes to a parent BaseNetworkFragment, Error goes to a snackbar, and Success either fills
 * the list or toggles the message card and content group. Tapping a type opens the booking screen
 * with that type's description.
 */
package app.appointment.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.appointment2.AppointmentViewModel
import app.appointments.AppointmentBookingViewModel
import app.binding.appointments.AppointmentTypeAdapter
import app.booking.messages.BookingMessageType
import app.databinding.MedicationListBinding2
import app.messages.send.MessageSendFragment
import app.payment.BaseNetworkFragment
import app.payment.BaseScreenFragment
import app.resource.Resource
import app.resource.ResourceState
import app.ui3.LayoutFactories
import app.ui3.SnackbarHelper
import com.rennevo.appointments.activity.AppointmentBookActivity
import com.rennevo.appointments.model.ActionItem as AppointmentTypeModel
import com.rennevo.appointments.model.ServiceSelection
import com.rennevo.base.SessionActivity
import com.rennevo.home.activity.AvailableServicesActivity
import java.text.MessageFormat
import ui.adapters.ValueConsumer as ValueCallback
import uk.co.patient.rennevo.R

class GpAppointmentsTabFragment: BaseScreenFragment(), ValueCallback<AppointmentTypeModel> {

	/**
	 * Assigned in onCreateView; every handler and helper below reads it, so none of them may run
	 * before the view is inflated.
	 */
	private lateinit var binding: MedicationListBinding2

	private lateinit var appointmentTypeAdapter: AppointmentTypeAdapter
	private lateinit var viewModel: AppointmentBookingViewModel
	/**
	 * Scoped to the host activity, so it is shared with other fragments of that activity; it
	 * supplies the search query and receives the saveEnabled flag from the adapter.
	 */
	private lateinit var renriZaViewModel: AppointmentViewModel

	companion object {
		private const val ARG_APPOINTMENTS = "ARG_APPOINTMENTS"

		/**
		 * Stores the selection in the fragment arguments so it survives recreation;
		 * getAppointmentsArgs reads it back under the same key.
		 */
		fun newInstance(arg: ServiceSelection): GpAppointmentsTabFragment {
			return GpAppointmentsTabFragment().apply {
				arguments = Bundle().apply {
					putParcelable(ARG_APPOINTMENTS, arg)
				}
			}
		}
	}

	private val appointmentTypesObserver =
		Observer<Resource<List<AppointmentTypeModel>>> { resource ->
			onAppointmentTypesResource(resource)
		}

	private val messageObserver =
		Observer<Resource<BookingMessageType>> { resource ->
			onMessageResource(resource)
		}

	/**
	 * Hides loading first, so the indicator stays off for every state except Loading, which shows
	 * it again.
	 */
	private fun onMessageResource(resource: Resource<BookingMessageType>) {
		hideLoading()
		when (resource.state) {
			ResourceState.Success -> {
				hideLoading()
				binding.progressBar.visibility = View.GONE
				binding.titleText.visibility = View.VISIBLE
				// Each message type sets card, group and text visibility itself; null data or an
				// unlisted type falls to else and leaves the views as they are.
				when (resource.data) {
					BookingMessageType.HIDE_MESSAGE_WINDOW -> {
						binding.card.visibility = View.GONE
						binding.group.visibility = View.VISIBLE
					}
					BookingMessageType.REMOVE_GP_APPOINTMENT -> {
						binding.card.visibility = View.GONE
						binding.group.visibility = View.GONE
					}
					BookingMessageType.NONE -> {
						// No message to show: the content fills the tab without margins
						val param = FrameLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,
								ViewGroup.LayoutParams.MATCH_PARENT)
						param.setMargins(0, 0, 0, 0)
						// Replaces the params that showAppointmentTypes sets with its 24 and 20
						// margins.
						binding.scrollContainer.layoutParams = param
						binding.titleText.visibility = View.GONE
					}
					BookingMessageType.PATIENT_DISABLED_WITH_REQUEST_ACCESS -> {
						showPatientDisabledWithRequestAccess()
					}
					BookingMessageType.PATIENT_DISABLED_MESSAGE_FOR_PATIENT -> {
						showPatientDisabledMessage()
					}
					BookingMessageType.NO_AVAILABLE_APPOINTMENT -> {
						showNoAvailableSlots()
					}
					BookingMessageType.MAX_BOOKING_LIMIT_REACHED -> {
						showMaxBookedMessage()
					}
					BookingMessageType.APPOINTMENT_DISABLED_AT_PRACTICE -> {
						showServiceDisabledAtPracticeLevel()
					}
					else -> {}
				}
			}
			ResourceState.Loading -> {
				showLoading()
			}
			ResourceState.Error -> {
				showError(getString(R.string.error_api_failure))
			}
		}
	}

	private fun onAppointmentTypesResource( resource: Resource<List<AppointmentTypeModel>> ){
		hideLoading()
		when (resource.state) {
			ResourceState.Success -> {
				resource.data?.let { showAppointmentTypes(it) }
				binding.titleText.visibility = View.VISIBLE
				// A Success with null data still shows the title and then reports the error in a
				// snackbar.
				if(resource.data == null) showError(getString(R.string.error_api_failure))
			}
			ResourceState.Loading -> {
				showLoading()
			}
			ResourceState.Error -> {
				showError(getString(R.string.error_api_failure))
			}
		}
	}

	/**
	 * A null item is ignored; only the item's description is passed on, under the
	 * "KEY_SELECTED_TYPE" extra.
	 */
	override fun accept(item: AppointmentTypeModel?) {
		item?.let {
			val intent = AppointmentBookActivity.createIntent(activity)
					.putExtra("KEY_SELECTED_TYPE", item.description)
			startActivity(intent)
		}
	}

	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?
	): View {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gp_appointments_tab_fragment, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewModel = ViewModelProviders.of(this, viewModelFactory)
				.get(AppointmentBookingViewModel::class.java)
		renriZaViewModel = ViewModelProviders.of(requireActivity()).get(AppointmentViewModel::class.java)
		appointmentTypeAdapter = AppointmentTypeAdapter(this, createRenriZaCallback())
		viewModel.appointmentsLiveData.observe(this, appointmentTypesObserver)
		viewModel.messageLiveData.observe(this, messageObserver)
		// With no arguments this loads with the gpType of a default ServiceSelection.
		viewModel.loadAppointments(getAppointmentsArgs().gpType)
		showTypeDescription()
		observeSearchFilter()
	}

	private fun observeSearchFilter(){
		// Tied to the view lifecycle; every emitted query, null included, is handed to the
		// adapter's filter.
		renriZaViewModel.message.observe(viewLifecycleOwner) {
			onSearchQueryChanged(it)
		 }
	}

	private fun onSearchQueryChanged(query: String?){
		appointmentTypeAdapter.filter.filter(query)
	}

	private fun getAppointmentsArgs(): ServiceSelection {
		// Falls back to a new ServiceSelection when there are no arguments or no parcel under the
		// key.
		return arguments?.getParcelable(ARG_APPOINTMENTS)?: ServiceSelection()
	}

	/**
	 * Given to the adapter; it forwards each Boolean, null included, into the shared saveEnabled
	 * value.
	 */
	private fun createRenriZaCallback(): ValueCallback<Boolean>{
		return ValueCallback {
			onRenriZaChanged(it)
		}
	}

	private fun onRenriZaChanged(it: Boolean?) {
		renriZaViewModel.saveEnabled.value = it
	}

	private fun showServiceDisabledAtPracticeLevel(){
		resetMessageState()
		binding.emptyText.text = getString(R.string.text_service_disabled_at_practice_level)
		binding.progressBar.visibility = View.GONE
	}

	/**
	 * The progress bar is already hidden by the Success branch before this runs.
	 */
	private fun showMaxBookedMessage(){
		resetMessageState()
		binding.emptyText.text = getString(R.string.text_appointments_maximum_booked_header_title)
	}

	private fun showNoAvailableSlots(){
		resetMessageState()
		binding.emptyText.text = getString(R.string.error_booking_flow_empty_slots)
		binding.progressBar.visibility = View.GONE
	}

	private fun showTypeDescription(){
		// MessageFormat fills the pattern's {0} placeholder with the selection's reference.
		binding.headerText.text = MessageFormat.format(getString(R.string.gp_appointment_type_description),getAppointmentsArgs().reference)
	}

	private fun showPatientDisabledMessage(){
		binding.card.visibility = View.VISIBLE
		binding.group.visibility = View.GONE
		binding.actionButton.visibility = View.GONE
		binding.emptyText.text = getString(R.string.text_service_disabled_at_patient_level)
		binding.progressBar.visibility = View.GONE
	}

	/**
	 * Same layout as showPatientDisabledMessage, except that the action button is shown and opens
	 * the request-access flow.
	 */
	private fun  showPatientDisabledWithRequestAccess(){
		binding.card.visibility = View.VISIBLE
		binding.group.visibility = View.GONE
		binding.emptyText.text = getString(R.string.text_service_disabled_at_patient_level)
		binding.actionButton.visibility = View.VISIBLE
		binding.progressBar.visibility = View.GONE
		binding.actionButton.setOnClickListener { onRequestAccessClick(it) }
	}

	private fun onRequestAccessClick(view: View) {
		(activity as SessionActivity?)?.checkProxyReminder(null) {
			requestAccessAction()
		}
	}

	private fun requestAccessAction(){
		shareAvailableServices()
	}

	/**
	 * The same subject string is formatted into both the subject template and the body template;
	 * the resulting args open the available-services screen. context!! throws if the fragment is
	 * detached.
	 */
	private fun shareAvailableServices(){
		val subject = getString(R.string.text_service_appointments)
		val constraintText = getString(R.string.text_message_subject_service, subject)
		val messageBody = getString(R.string.text_message_service_body, subject)
		val messageSendArgs = MessageSendFragment.MessageSendArgs.builder()
				.setMessageBody(messageBody)
				.setSubject(constraintText)
				.build()
		val intent = AvailableServicesActivity.createServiceIntent(context!!, messageSendArgs)
		startActivity(intent)
	}

	/**
	 * Runs on each successful load: it binds the adapter to the list, hands it the data and gives
	 * the scroll container top and bottom margins (24 and 20 pixels).
	 */
	private fun showAppointmentTypes(list: List<AppointmentTypeModel>) {
		binding.recyclerView.layoutManager = LayoutFactories.createLayoutManager(context)
		binding.recyclerView.addItemDecoration(LayoutFactories.createDecoration(context!!, 2, false))
		binding.recyclerView.adapter = appointmentTypeAdapter
		binding.recyclerView.visibility = View.VISIBLE
		appointmentTypeAdapter.setAppointments(list)
		val param = FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT)
		param.setMargins( 0, 24, 0, 20)
		binding.scrollContainer.layoutParams = param
	}


	/**
	 * Shared start for the message helpers: it shows the card and hides the content and action
	 * button, and the caller then sets the text.
	 */
	private fun resetMessageState(){
		binding.card.visibility = View.VISIBLE
		binding.group.visibility = View.GONE
		binding.actionButton.visibility = View.GONE
	}

	// The loading indicator belongs to the hosting network fragment
	fun showLoading() {
		val fragment = parentFragment
		if (fragment is BaseNetworkFragment) {
			fragment.showLoading()
		}
	}

	/**
	 * Does nothing when there is no parent or the parent is not a BaseNetworkFragment.
	 */
	fun hideLoading() {
		val fragment = parentFragment
		if (fragment is BaseNetworkFragment) {
			fragment.hideLoading()
		}
	}

	/**
	 * Hides loading first so the snackbar never appears over a running indicator.
	 */
	fun showError(errorMsg: String) {
		hideLoading()
		SnackbarHelper.showError(binding.root, errorMsg).show()
	}
}
