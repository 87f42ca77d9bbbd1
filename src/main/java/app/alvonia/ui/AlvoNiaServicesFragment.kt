package app.alvonia.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ServiceAdapter
import analytics2.AnalyticsTracker
import analytics2.AnalyticsTracker.EventCategory
import analytics2.AnalyticsTracker.EventName
import analytics2.AnalyticsTracker.EventParameter
import com.rennevo.RenneVo
import com.rennevo.deeplink.activity.DeepLinkingActivity
import app.databinding.RecyclerContainerBinding
import app.environment.Environment2 as Environment
import messages.model.MessageWrapper
import messages.model.Pharmacy
import app.payment.BaseScreenFragment
import model.SmartPharmacyServicesArgs as ServicesArgs
import app.repo.PreferenceKeys
import app.resource.Resource
import app.resource.ResourceState
import uk.co.patient.rennevo.R
import app.di.providers2.PharmacyProfileViewModel

/**
 * Lists the pharmacy's services. Choosing one opens its provider search page in
 * DeepLinkingActivity.
 */
class AlvoNiaServicesFragment : BaseScreenFragment() {

    // Binding
    lateinit var binding: RecyclerContainerBinding

    // State
    lateinit var viewModel: PharmacyProfileViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment container attaches the returned view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_smart_pharmacy_services, container, false)
        // Scoped to this fragment, so the profile state is not shared with other screens.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PharmacyProfileViewModel::class.java)
        return binding.root
    }

    /**
     * The load is requested before observing. LiveData hands the observer the latest state once
     * the fragment is active.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Load Profile
        viewModel.loadProfile()
        // Observe State
        viewModel.getProfileState().observe(viewLifecycleOwner, Observer(this::onServicesStateChanged))
    }

    /**
     * Triggered when the state of the profile request changes
     */
    private fun onServicesStateChanged(resource: Resource<*>) = when (resource.state) {
        // The cast is unchecked. A null data or payload leaves the list and the title unchanged.
        ResourceState.Success -> {
            // Cast the data to the expected type
            val result = resource.data as MessageWrapper?
            // If we have data
            result?.payload?.let { pharmacy ->
                // Get a reference to the recycler view
                val recyclerView = binding.recyclerView
                // Define the layout manager for the recycler view
                recyclerView.layoutManager = when {
                    // Tablets get two columns. Everything else gets a single vertical list.
                    RenneVo.isTablet() -> GridLayoutManager(recyclerView.context, 2)
                    else -> LinearLayoutManager(activity)
                }
                // Create an adapter to render the items
                val adapter = ServiceAdapter(pharmacy.services)
                // Forward service selections
                adapter.setValueCallback { serviceId ->
                    onServiceSelected(recyclerView, serviceId)
                }
                // Set the adapter
                recyclerView.adapter = adapter
                // Update the title
                binding.titleText.text = getString(R.string.pharmacy_services_title, pharmacy.pharmacyName)
            }
            // Makes this branch a Unit, like the empty branches, so the when can serve as the
            // expression body.
            Unit
        }
        ResourceState.Error -> {
        }
        ResourceState.Loading -> {
        }
        else -> {
        }
    }

    /**
     * Triggered when a service is selected
     */
    private fun onServiceSelected(recyclerView: RecyclerView, serviceId: Any?) {
        // Cast the service id
        val id = (serviceId as? String)
        // If we have an id
        if (id != null) {
            // Log the event
            logServiceSelection(id)
            // Build service url
            val endPoint = Environment.webEndpointFor(PreferenceKeys.ENVIRONMENT)
            // A care provider id or post code missing from the arguments is sent as empty text.
            // For example, endpoint E, service s1, provider p2 and post code c3 give
            // "E/appointments/services/s1/providers?careproviderid=p2&term=c3&type=custompostcode".
            val directory = "appointments/services/$serviceId/providers?careproviderid=${getCareProviderId()}&term=${Uri.encode(getPostCode())}&type=custompostcode"
            val serviceUrl = "$endPoint/$directory"
            // Open the service screen
            startActivity(DeepLinkingActivity.createIntent(recyclerView.context!!,
                DeepLinkingActivity.Arguments(serviceUrl, false)))
        }
    }

    /**
     * Tracks the selected service
     */
    private fun logServiceSelection(serviceId: String) {
        // Create tracking parameters
        val parameters = hashMapOf<EventParameter, String>().apply {
            // The service id is the only parameter tracked with this event.
            put(EventParameter.SERVICE_ID, serviceId)
        }
        // Log event
        AnalyticsTracker.trackEventWithParams(
            EventCategory.REPEAT_MEDICATION_FLOW,
            EventName.ACCESS_PHARMACY_SERVICES,
            parameters
        )
    }

    /**
     * Returns the care provider id, defaults to an empty string
     */
    private fun getCareProviderId() = arguments?.getString(Factory.EXTRA_CARE_PROVIDER_ID) ?: ""

    /**
     * Returns the post code, defaults to an empty string
     */
    private fun getPostCode() = arguments?.getString(Factory.EXTRA_POST_CODE) ?: ""

    /**
     * Define factory
     */
    companion object Factory {

        // View arguments
        private const val EXTRA_CARE_PROVIDER_ID = "EXTRA_CARE_PROVIDER_ID"
        /**
         * The keys are private, so these arguments can only be set through newInstance.
         */
        private const val EXTRA_POST_CODE = "EXTRA_POST_CODE"

        /**
         * Stores the care provider id and post code as fragment arguments, so they survive
         * fragment recreation.
         */
        fun newInstance(args: ServicesArgs): AlvoNiaServicesFragment {
            val bundle = Bundle()
            bundle.putString(EXTRA_CARE_PROVIDER_ID, args.careProviderId)
            bundle.putString(EXTRA_POST_CODE, args.postCode)
            val fragment = AlvoNiaServicesFragment()
            fragment.arguments = bundle
            return fragment;
        }

    }
}
