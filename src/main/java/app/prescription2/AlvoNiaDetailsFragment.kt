/*
 * Shows a pharmacy profile screen. Each onResume shows the loading bar and asks a shared
 * PharmacyProfileViewModel to load the profile. detailObserver, attached in onViewCreated, hides
 * the bar and on Success passes the payload to the bind methods, which fill the header, actions,
 * address, services and description. The view model comes from the parent fragment when there is
 * one, so both see the same profile data. Binding must exist before any listener fires, which is
 * why onCreateView binds first and only then installs the scroll and read-more listeners.
 */
package app.prescription2

import android.animation.LayoutTransition
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ServiceAdapter
import app.articles.RxBus
import app.databinding.ContentCardBinding
import app.environment.Environment2
import app.payment.SnackbarFragment
import app.pharmacy.PharmacyProfileViewModel
import model.SmartPharmacyServicesArgs as ServiceSelectedEvent
import app.repo.PreferenceKeys
import app.resource.Resource
import app.resource.ResourceState
import app.ui3.GridSpacingDecoration2
import app.ui3.SnackbarHelper
import app.util.AndroidUtils
import app.util.DialogHelper
import app.util.MapUtils
import app.util.ScreenTracker
import analytics2.AnalyticsTracker
import com.rennevo.RenneVo
import com.rennevo.deeplink.activity.DeepLinkingActivity
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import messages.model.MessageWrapper
import messages.model.Pharmacy
import uk.co.patient.rennevo.R

class AlvoNiaDetailsFragment : SnackbarFragment() {

    lateinit var alvoNiaViewModel: PharmacyProfileViewModel

    lateinit var binding: ContentCardBinding

    /**
     * True while extraLayout, the primary top layout, is shown. The scroll listener flips it so
     * each swap runs only once per direction change.
     */
    private var topBarVisible = true

    /**
     * Starts true, so the first read-more tap expands the text. Each tap flips it.
     */
    private var descriptionExpanded = true

    /**
     * Every emission hides the loading bar first, so a Loading state also leaves the bar hidden.
     * Views are bound only in the Success branch (the loaded profile).
     */
    private val detailObserver =
        Observer<Resource<MessageWrapper>> { resource ->

        hideLoading()
        when (resource.state) {
            ResourceState.Success -> {

                // payload may be null here. Every bind method takes a nullable Pharmacy and falls
                // back to empty strings or an empty list, so a Success without payload fills the
                // views with empty values.
                resource.data?.payload.apply {
                    binding.contentModel = this
                    binding.sectionList.contentModel = this
                    bindHeader(this)
                    bindActions(this)
                    bindAddress(this)
                    bindServices(resource.data)
                    bindAboutText(this)
                }
            }
            ResourceState.Loading, ResourceState.Error -> {
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): Fragment = AlvoNiaDetailsFragment()
    }

    lateinit var eventTracker: RxBus

    lateinit var rxRouter: ScreenTracker

    private fun bindAddress(pharmacy: Pharmacy?) {

        // Turns each ", " into a line break and puts the postcode on its own last line. For
        // example, "1 A St, B Town" with postcode "C1" becomes "1 A St\nB Town\nC1". A null
        // address leaves an empty first line before the postcode.
        binding.sectionList.addressText.text = StringBuilder().apply {
            append(pharmacy?.address?.replace(", ", "\n") ?: "")
            append("\n")
            append(pharmacy?.postcode ?: "")
        }

        // The click listeners capture this bind's pharmacy, so they see a newer profile only after
        // the next Success rebinds them.
        binding.sectionList.callButton.setOnClickListener {

            callPharmacy(pharmacy?.telephone)

        }

        binding.sectionList.directionsButton.setOnClickListener {

            openMap(pharmacy)
        }
    }

    private fun bindAboutText(pharmacy: Pharmacy?) {
        try {
            if (!TextUtils.isEmpty(pharmacy?.description)) {
                // Lines are unlimited before layout so that LineCountListener measures the full
                // description, not a count already clamped to three by an earlier bind.
                binding.sectionList.aboutDesc.maxLines = Int.MAX_VALUE
                binding.sectionList.aboutDesc.text = pharmacy?.description

                var viewTreeObserver = binding.sectionList.aboutDesc.viewTreeObserver
                // The listener removes itself on its first callback, so each bind leads to exactly
                // one measurement.
                viewTreeObserver.addOnGlobalLayoutListener(
                    LineCountListener(
                        binding.sectionList.aboutDesc,
                        this
                    )
                )
            } else {
                binding.sectionList.readMore.visibility = View.GONE
            }
        } catch (e: Exception) {
            // Any exception while binding the description only hides the read-more control.
            binding.sectionList.readMore.visibility = View.GONE
        }
    }

    private fun bindServices(wrapper: MessageWrapper?) {

        val pharmacy = wrapper?.payload

        binding.sectionList.servicesList.apply {
            // Tablets get a two-column grid and phones a single vertical list. The layout manager
            // is replaced on every bind.
            layoutManager = if (RenneVo.isTablet()) {
                androidx.recyclerview.widget.GridLayoutManager(
                    context, 2
                )
            } else {
                LinearLayoutManager(activity)
            }

            // Item decorations survive rebinds, so checking the count stops each Success from
            // stacking another spacing decoration.
            if (RenneVo.isTablet() && itemDecorationCount == 0) {
                addItemDecoration(
                    GridSpacingDecoration2(
                        2,
                        16, false,
                    )
                )
            }

            val adapters =
                ServiceAdapter(
                    services = pharmacy?.services ?: emptyList(),
                    maxvisible = 5,
                )

            // The adapter reports either a String service id or some other value. A String opens
            // the web booking flow through a deep link; anything else routes to the in-app
            // services screen with the care-provider id and postcode.
            adapters.setValueCallback {
                if (it is String) {
                    trackServiceSelected(it)

                    // Builds, for example,
                    // ".../appointments/services/flu/providers?careproviderid=42&term=AB1
                    // 2CD&type=custompostcode". The id or postcode is empty when the profile lacks
                    // it.
                    val weblink: String = StringBuilder().apply {
                        append("${Environment2.webEndpointFor(PreferenceKeys.ENVIRONMENT)}/appointments/services/")
                        append(it)
                        append("/providers?careproviderid=")
                        append(pharmacy?.pharmacyCareProviderId ?: "")
                        append("&term=")
                        append(pharmacy?.postcode ?: "")
                        append("&type=custompostcode")
                    }.toString()

                    // context!! means the tap must arrive while the fragment is attached.
                    startActivity(
                        DeepLinkingActivity.createIntent(
                            context!!,
                            DeepLinkingActivity.Arguments(weblink, false),
                        )
                    )
                } else {
                    rxRouter.navigateTo(
                        "SMART_PHARMACY_SERVICES",
                        ServiceSelectedEvent(
                            pharmacy?.pharmacyCareProviderId ?: "",
                            pharmacy?.postcode ?: ""
                        )
                    )
                }
            }

            adapter = adapters
        }


    }

    private fun bindHeader(pharmacy: Pharmacy?) {

        binding.headlineText.text = pharmacy?.pharmacyName ?: ""
        binding.bodyText.text = pharmacy?.pharmacyName ?: ""

        // The same logo URL is loaded into both icons and is not kept in Picasso's memory cache.
        // White shows while loading and on error. A null or empty logo leaves both icons
        // unchanged.
        pharmacy?.logo?.let {
            if (it.isNotEmpty()) {
                Picasso
                    .get()
                    .load(it)
                    .memoryPolicy(MemoryPolicy.NO_STORE)
                    .placeholder(R.color.white)
                    .error(R.color.white)
                    .fit()
                    .centerCrop()
                    .into(binding.leadingIcon)

                Picasso
                    .get()
                    .load(it)
                    .memoryPolicy(MemoryPolicy.NO_STORE)
                    .placeholder(R.color.white)
                    .error(R.color.white)
                    .fit()
                    .centerCrop()
                    .into(binding.trailingIcon)
            }
        }
    }


    /**
     * Runs after the description's first layout pass. Three lines or fewer hides read-more; so
     * does a missing layout, which counts as 0. More than three clamps the text to three lines
     * with a trailing ellipsis and shows read-more, so a five-line description shows three lines.
     */
    class LineCountListener(
        private val view: AppCompatTextView,
        private val fragment: AlvoNiaDetailsFragment,
    ) :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removed first so that later layout passes, including those caused by changing
            // maxLines below, do not run this again.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val lineCount = view.layout?.lineCount ?: 0
            if (lineCount <= 3) {
                fragment.binding.sectionList.readMore.visibility =
                    View.GONE
            } else {
                fragment.binding.sectionList.aboutDesc.ellipsize = TextUtils.TruncateAt.END
                fragment.binding.sectionList.aboutDesc.maxLines =
                    3
                fragment.binding.sectionList.readMore.visibility =
                    View.VISIBLE
            }
        }
    }

    /**
     * Installs a fresh 500 ms LayoutTransition with CHANGING enabled on the description container.
     * It is called on every read-more tap.
     */
    private fun setupLayoutTransition() {
        val layoutTransition = LayoutTransition()
        layoutTransition.setDuration(500)
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        binding.sectionList.layoutContainer.layoutTransition = layoutTransition
    }


    private fun callPharmacy(phone: String?) {
        // The lambda shows the no-dial-action alert; when dialPhone invokes it is decided by that
        // helper. context!! requires the fragment to be attached.
        AndroidUtils.dialPhone(context, phone) {
            DialogHelper.showAlert(
                context!!, "", getString(R.string.error_message_no_dial_action),
                getString(R.string.text_ok),
            )
        }
    }

    private fun openMap(pharmacy: Pharmacy?) {
        try {
            // Maps open only when the profile carries a distance; otherwise the tap does nothing.
            // Any exception from the maps helper shows a neutral snackbar instead.
            if (pharmacy?.distance != null) {
                // The rating is read but not used
                pharmacy.rating
                MapUtils.openMapsApp(
                    pharmacy.address,
                    context
                )
            }
        } catch (e: Exception) {
            SnackbarHelper.showNeutral(
                view,
                getString(R.string.error_no_map)
            ).show()
        }
    }

    // The parent fragment when there is one, so the view model is shared with it
    private fun rxRouterOwner(): Fragment {
        return if (parentFragment != null) {
            parentFragment!!
        } else {
            this
        }
    }

    private fun setupListeners() {
        setupScrollListener()
        setupReadMore()
    }

    private fun setupScrollListener() {
        binding.scrollView.setOnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
            if (scrollY > oldScrollY && scrollY - oldScrollY in 1..50 && topBarVisible) {
                topBarVisible = false
                showSecondaryLayout()
            } else if (scrollY == 0 && !topBarVisible) {
                topBarVisible = true
                showPrimaryLayout()
            }
        }
    }

    private fun setupReadMore() {

        binding.sectionList.readMore.setOnClickListener { view1: View ->

            val radioButton = view1 as AppCompatTextView

            if (descriptionExpanded) {
                radioButton.text = getString(R.string.text_read_less)
                binding.sectionList.aboutDesc.maxLines = Int.MAX_VALUE
            } else {
                radioButton.text = getString(R.string.text_read_more)
                binding.sectionList.aboutDesc.maxLines = 3
            }
            descriptionExpanded = !descriptionExpanded
            // Apply the layout transition
            setupLayoutTransition()
        }
    }

    private fun trackServiceSelected(serviceId: String) {
        val componentParams = HashMap<AnalyticsTracker.EventParameter, String>()
        componentParams[AnalyticsTracker.EventParameter.SERVICE_ID] = serviceId
        AnalyticsTracker.trackEventWithParams(
            AnalyticsTracker.EventCategory.REPEAT_MEDICATION_FLOW,
            AnalyticsTracker.EventName.ACCESS_PHARMACY_SERVICES,
            componentParams
        )
    }

    private fun showSecondaryLayout() {
        // Detaches any animation left from the previous swap before hiding this view. Both swaps
        // play the same top_to_bottom animation on the incoming view.
        binding.extraLayout.animation = null
        binding.extraLayout.visibility = View.GONE
        binding.buttonLayout.visibility = View.VISIBLE
        binding.buttonLayout.startAnimation(
            AnimationUtils.loadAnimation(
                context,
                R.anim.top_to_bottom
            )
        )
    }

    private fun showPrimaryLayout() {
        binding.buttonLayout.animation = null
        binding.buttonLayout.visibility = View.GONE
        binding.extraLayout.visibility = View.VISIBLE
        binding.extraLayout.startAnimation(
            AnimationUtils.loadAnimation(
                context,
                R.anim.top_to_bottom
            )
        )
    }

    private fun bindActions(pharmacy: Pharmacy?) {
        // On tablets the action title shows the phone number itself; on phones it shows a fixed
        // call-pharmacy label.
        binding.title =
            if (RenneVo.isTablet()) pharmacy?.telephone else getString(R.string.text_pharmacy_call_pharmacy)

        binding.infoLayout.setOnClickListener {
            callPharmacy(pharmacy?.telephone)
        }

        binding.detailLayout.setOnClickListener {
            openMap(pharmacy)
        }
    }

    override fun showError(errorMsg: String) {
        SnackbarHelper.showError(view, errorMsg).show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(
            R.layout.fragment_smart_pharmacy_details,
            container,
            false
        )

        alvoNiaViewModel =
            ViewModelProviders.of(rxRouterOwner(), viewModelFactory).get(
                PharmacyProfileViewModel::class.java
            )

        // Binding is assigned before setupListeners, which reads it; the !! throws if the inflated
        // layout yields no binding.
        binding = DataBindingUtil.bind<ContentCardBinding>(view)!!

        setupListeners()

        return view
    }

    override fun onResume() {
        super.onResume()
        // The loading bar shows on each resume, and the observer hides it on the next emission of
        // any state.
        showLoading()
        trackScreenOpened()
        alvoNiaViewModel.loadPharmacyProfile()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Tied to the fragment's own lifecycle. Because the view model may belong to the parent, a
        // profile loaded earlier can be delivered as soon as the observer becomes active.
        alvoNiaViewModel.profileLiveData.observe(this@AlvoNiaDetailsFragment, detailObserver)

    }

    private fun trackScreenOpened() {
        AnalyticsTracker.trackEvent(
            AnalyticsTracker.EventCategory.REPEAT_MEDICATION_FLOW,
            AnalyticsTracker.EventName.YOUR_PHARMACY
        )
    }

    override fun showLoading() {
        binding.loadingBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.loadingBar.visibility = View.GONE
    }

}
