/*
 * Shows a care provider's affiliate details and sends the user on to the provider's external page.
 * onCreateView attaches the ProfilePresenter, binds the layout and asks for the profile. The
 * presenter answers through showProfile, which fills the view, wires both call-to-action buttons
 * and posts the measured card heights on the RxBus. While the fragment is resumed it listens on
 * the same bus for RequestCodeEvent codes that show or hide the product details, and it clears
 * that subscription on pause. The "KEY_STATE" argument set by newInstance decides whether the
 * details start out shown.
 */
package app.careprovider

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics2.AnalyticsTracker
import analytics2.AnalyticsTracker.EventCategory
import analytics2.AnalyticsTracker.EventName
import androidx.databinding.DataBindingUtil
import app.appointment.BookingService
import app.appointment.BookingTitle
import app.appointment.DeliveryMethod
import app.articles.RxBus
import app.booking.mvp.ProfilePresenter
import app.booking.mvp.ProfileView
import app.databinding.ServiceItemBinding
import app.event.AffiliateClickedEvent
import app.event.DescriptionHolder
import app.event.RequestCodeEvent
import app.event.ResultCodeEvent
import app.event.StatusCodeEvent
import app.navigation.args.WebViewArguments
import app.payment.SnackbarFragment
import app.ui3.SpanUtils
import app.util.ScreenTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import uk.co.patient.rennevo.R

class AffiliateCareProviderDetailFragment : SnackbarFragment(), ProfileView {

    lateinit var rxBus: RxBus
    lateinit var presenter: ProfilePresenter
    lateinit var binding: ServiceItemBinding
    lateinit var rxRouter: ScreenTracker
    /**
     * Created in onCreateView, so it exists before onResume adds the bus subscription; onPause
     * uses clear rather than dispose, which keeps it usable for the next resume.
     */
    lateinit var compositeDisposable: CompositeDisposable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = inflater.inflate(R.layout.fragment_affiliates_care_provider_detail, container, false)
        // Attached before onLoadProfile so the presenter has a view to deliver showProfile to;
        // bindButtons then reads presenter.profileId through the binding assigned next.
        presenter.attach(this)
        binding = DataBindingUtil.bind(layout)!!
        bindButtons()
        presenter.onLoadProfile()
        compositeDisposable = CompositeDisposable()
        return layout
    }

    fun bindButtons() {
        // The plain profile id is the starting heading; bindAffiliate later appends a home
        // delivery suffix for home-delivery services.
        binding.heading = presenter.profileId
        binding.imageShare.setOnClickListener { v -> onAffiliateClick(v) }
        binding.textProvider.setOnClickListener { v -> onBackClick(v) }
    }

    private fun onAffiliateClick(v: View) {
        rxBus.post(AffiliateClickedEvent())
    }

    /**
     * Tapping the provider text posts that text on the bus as a DescriptionHolder with a care
     * provider title.
     */
    private fun onBackClick(v: View) {
        sendShareEvent()
    }

    override fun showProfile(service: BookingService?) {
        binding.seviceItem = service
        bindAffiliate(service)
        binding.secondaryButton.setOnClickListener { v -> onProviderCtaClick(service, v) }
        binding.primaryButton.setOnClickListener { v -> onProviderButtonClick(service, v) }
        // The heights come from the most recent measure pass, so listeners receive whatever the
        // card and end container measured at this moment.
        publishViewHeights()
        // Only a fragment created with state 3 opens with the details shown; any other state keeps
        // the layout defaults until a bus event arrives.
        if (hasStateFlag()) {
            setProductVisibility(true)
        }
    }

    private fun hasStateFlag(): Boolean {
        val bundle = arguments
        // Missing arguments or a missing key give false; for example newInstance(3) yields true
        // and newInstance(4) yields false.
        return bundle != null && bundle.containsKey("KEY_STATE") && bundle.getInt("KEY_STATE") == 3
    }

    private fun onProviderCtaClick(service: BookingService?, view: View) {
        openProviderPage(service)
    }

    private fun onProviderButtonClick(service: BookingService?, view: View) {
        openProviderPage(service)
    }

    private fun openProviderPage(service: BookingService?) {

        trackAffiliateSelection(service)
        // A null service or a missing extraInfo falls back to an empty string, so the url handed
        // to WebViewArguments is never null.
        val url = if (service?.extraInfo != null) service.extraInfo else ""
        router.openUrlInSameTask(activity!!, WebViewArguments(url!!))
    }

    private fun trackAffiliateSelection(service: BookingService?) {
        // Only home-delivery and on-site services are tracked; a null service, or one that is
        // neither, sends no event.
        if (service != null) {
            if (isHomeDelivery(service)) {
                AnalyticsTracker.trackEvent(EventCategory.SELECT_PRODUCT_AFFILIATE, EventName.PRODUCT_AFFILIATE_CTA)
            } else if (isOnSiteMode(service)) {
                AnalyticsTracker.trackEvent(EventCategory.SELECT_ONSITE_AFFILIATE, EventName.ONSITE_AFFILIATE_CTA)
            }
        }
    }

    private fun publishViewHeights() {
        rxBus.post(ResultCodeEvent(binding.cardLayout.getMeasuredHeight()))
        rxBus.post(StatusCodeEvent(binding.endContainer.getMeasuredHeight()))
    }

    private fun setModeIcon(service: BookingService?) {
        if (service != null) {
            // Telephone takes precedence over video when both are offered; any other mix,
            // including an empty list, gets the on-site icon, and a null service leaves the icon
            // unchanged.
            if (service.deliveryMethods.contains(DeliveryMethod.TELEPHONE)) {
                binding.modeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mode_telephone_primary, 0, 0, 0)
            } else if (service.deliveryMethods.contains(DeliveryMethod.VIDEO)) {
                binding.modeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mode_video_primary, 0, 0, 0)
            } else {
                binding.modeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mode_onsite_primary, 0, 0, 0)
            }
        }
    }

    private fun setProductVisibility(visible: Boolean) {
        // Showing the details hides the primary button and hiding them shows it, so exactly one of
        // the two is visible afterwards.
        if (visible) {
            binding.detailLayout.visibility = View.VISIBLE
            binding.primaryButton.visibility = View.GONE
        } else {
            binding.detailLayout.visibility = View.GONE
            binding.primaryButton.visibility = View.VISIBLE
        }
        binding.primaryButton.visibility = if (visible) View.GONE else View.VISIBLE
    }

    private fun bindAffiliate(service: BookingService?) {
        // Default label for both buttons; home delivery replaces it with the buy now label.
        var betweenText = SpanUtils.createIconSpan(context, getString(R.string.text_book_now_with_icom), R.drawable.ic_white_nhs_referral_link_wrapper)
        val homeDelivery = isHomeDelivery(service)
        // Home delivery shows the description and a delivery value and hides the label; otherwise
        // the description is hidden, the value shows the display name (hidden when empty) and the
        // label takes the fixed affiliate text.
        if (homeDelivery) {
            binding.heading = presenter.profileId + " - " + getString(R.string.home_delivery)
            binding.desc.text = getString(R.string.txt_product_affiliate_home_desc)
            binding.label.visibility = View.GONE
            binding.homeDelivery = true
            binding.value.visibility = View.VISIBLE
            binding.value.text = getString(R.string.home_delivery)
            binding.value.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_delivery_darkgrey, 0, 0, 0)
            betweenText = SpanUtils.createIconSpan(context, getString(R.string.txt_buy_now), R.drawable.ic_white_nhs_referral_link_wrapper)

        } else {
            binding.value.visibility = if (TextUtils.isEmpty(service?.displayName)) View.GONE else View.VISIBLE
            binding.value.text = service?.displayName
            binding.desc.visibility = View.GONE
            binding.label.text = getString(R.string.text_affiliates_circle_health_desc_two)
            setModeIcon(service)
            binding.homeDelivery = false
        }
        binding.primaryButton.text = betweenText
        // Appending the external link string tells screen-reader users that both buttons leave the
        // app.
        binding.primaryButton.contentDescription = betweenText.toString() + getString(R.string.external_link)
        binding.secondaryButton.text = betweenText
        binding.secondaryButton.contentDescription = betweenText.toString() + getString(R.string.external_link)

    }

    private fun isOnSiteMode(service: BookingService?): Boolean {
        // optional is compared with false here and with true below, so a null optional counts as
        // neither on-site nor home delivery.
        return service != null && service.optional == false && service.deliveryMethods.contains(DeliveryMethod.ON_SITE)
    }

    private fun isHomeDelivery(service: BookingService?): Boolean {
        return service != null && service.optional == true && service.deliveryMethods.contains(DeliveryMethod.HOME)
    }

    private fun subscribeToEvents() {
        compositeDisposable.add(rxBus.events().subscribe(object : Consumer<Any> {
            override fun accept(event: Any) {
                // Only RequestCodeEvent is handled: code 3 shows the details, codes 4 and 6 hide
                // them, and any other code or event type is ignored.
                if (event is RequestCodeEvent) {
                    when (event.code) {
                        3 -> setProductVisibility(true)
                        4, 6 -> setProductVisibility(false)
                    }
                }
            }
        }, object : Consumer<Throwable> {
            override fun accept(throwable: Throwable) {
                // Errors from the bus stream are passed to showError.
                showError(throwable.message)
            }
        }))
    }

    override fun onResume() {
        // Subscribed on each resume and cleared on each pause, so only one subscription is active
        // while the fragment is resumed.
        subscribeToEvents()
        super.onResume()
    }

    override fun onPause() {
        compositeDisposable.clear()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        // Detaching on stop means no further presenter callbacks reach this view.
        presenter.detach()
    }

    private fun sendShareEvent() {
        rxBus.post(DescriptionHolder(BookingTitle.CareProviderTitle(), binding.textProvider.text.toString()))
    }

    override fun showProgress() {

    }

    override fun hideProgress() {

    }

    override fun showError(error: String?) {

    }

    companion object AffiliateCareProviderDetailFactory {
        /**
         * Stores the state under "KEY_STATE", which hasStateFlag reads back; passing 3 starts the
         * fragment with the details shown.
         */
        fun newInstance(state: Int): AffiliateCareProviderDetailFragment {
            val fragment = AffiliateCareProviderDetailFragment()
            val bundle = Bundle()
            bundle.putInt("KEY_STATE", state)
            fragment.arguments = bundle
            return fragment
        }
    }
}
