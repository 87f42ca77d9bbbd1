/*
 * Shows one promotional card and turns a tap on it into an analytics event followed by a
 * navigation step. newInstance stores the CardModel in the fragment arguments under
 * ARG_CARD_MODEL, and the cardModel getter reads it back each time it is accessed. onCreateView
 * binds the card view and gives it a callback. The callback builds the banner name, header and
 * page name parameters, then passes them to handleLinkAction for link and nominate-pharmacy types,
 * or to handlePromoAction for every other type. Each handler adds a URL or service id, logs the
 * event under the read or home-page category, and then navigates.
 */
package app.promo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import analytics2.AnalyticsTracker
import app.ui.ActionCallback
import app.articles.RxBus
import app.articles.StringUtils
import app.banners.BannerStyle
import app.banners.BannerType
import app.banners.CardModel
import app.banners.LinkType
import app.databinding.PromoCardBinding
import app.environment.Environment2
import app.navigation.args.WebViewArguments
import app.payment.BaseScreenFragment
import app.repo.PreferenceKeys
import app.util.ScreenTracker
import com.rennevo.deeplink.activity.DeepLinkingActivity
import uk.co.patient.rennevo.R

class PromoCardFragment: BaseScreenFragment() {

    lateinit var tracker: RxBus
    lateinit var rxRouter: ScreenTracker
    lateinit var binding: PromoCardBinding

    companion object {
        /**
         * The card goes into the arguments rather than a constructor, so it stays available when
         * the fragment is recreated from saved state.
         */
        fun newInstance(cardModel: CardModel): Fragment {
            val arguments = Bundle().apply {
                putParcelable("ARG_CARD_MODEL", cardModel)
            }
            val fragment = PromoCardFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Picks the action from the card's type. Promo types log and open the patient care screen only
     * when a service id is present, so an empty id makes the tap do nothing. External-link types
     * log and pass the link to router.openUrlInSameTask. CDS types always log, but open the
     * questionnaire only when cdsUrl is non-empty. Any other type is ignored.
     */
    private fun handlePromoAction(cardModel: CardModel, parameters: HashMap<AnalyticsTracker.EventParameter, String>) {
        // PATIENT_READ for cards on the YOUR_READ screen and HOME_PAGE for every other display
        // screen; handleLinkAction and the tap callback make the same choice.
        val category = if (cardModel.params.displayScreen == BannerStyle.YOUR_READ) {
            AnalyticsTracker.EventCategory.PATIENT_READ
        } else {
            AnalyticsTracker.EventCategory.HOME_PAGE
        }
        when (cardModel.type) {
            BannerType.PROMO_BANNER, BannerType.PROMO_CARD -> {
                if (StringUtils.isNotEmpty(cardModel.params.serviceId)) {
                    parameters[AnalyticsTracker.EventParameter.SERVICE_ID] = cardModel.params.serviceId
                    AnalyticsTracker.trackEventWithParams(category, AnalyticsTracker.EventName.INTERNAL_URL_TYPE, parameters)
                    rxRouter.navigate("PATIENT_CARE_SCREEN", cardModel)
                }
            }
            BannerType.PROMO_BANNER_WITH_EXTERNAL_LINK, BannerType.PROMO_CARD_WITH_EXTERNAL_LINK -> {
                parameters[AnalyticsTracker.EventParameter.URL] = cardModel.params.externalLink
                AnalyticsTracker.trackEventWithParams(category, AnalyticsTracker.EventName.EXTERNAL_URL_TYPE, parameters)
                router.openUrlInSameTask(activity!!, WebViewArguments(cardModel.params.externalLink, ""))
            }
            BannerType.CDS_BANNER, BannerType.CDS_CARD -> {
                parameters[AnalyticsTracker.EventParameter.URL] = cardModel.params.cdsUrl
                AnalyticsTracker.trackEventWithParams(category, AnalyticsTracker.EventName.CDS_URL_TYPE, parameters)
                if (StringUtils.isNotEmpty(cardModel.params.cdsUrl)) {
                    rxRouter.navigate("CDS_WIDGET_QUESTIONNAIRE", cardModel.params.cdsUrl)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Picks the action from params.urlType instead of the card type. INTERNAL logs a full address
     * made of the environment's web endpoint plus the relative url, but opens only the relative
     * url as a deep link. EXTERNAL passes the url to router.openUrlInSameTask. CDS logs before
     * checking that the url is non-empty.
     */
    private fun handleLinkAction(cardModel: CardModel, parameters: HashMap<AnalyticsTracker.EventParameter, String>) {
        val category = if (cardModel.params.displayScreen == BannerStyle.YOUR_READ) {
            AnalyticsTracker.EventCategory.PATIENT_READ
        } else {
            AnalyticsTracker.EventCategory.HOME_PAGE
        }
        when (cardModel.params.urlType) {
            LinkType.INTERNAL -> {
                parameters[AnalyticsTracker.EventParameter.URL] = Environment2.webEndpointFor(PreferenceKeys.ENVIRONMENT) + cardModel.params.url
                AnalyticsTracker.trackEventWithParams(category, AnalyticsTracker.EventName.INTERNAL_URL_TYPE, parameters)
                openDeepLink(cardModel.params.url)
            }
            LinkType.EXTERNAL -> {
                parameters[AnalyticsTracker.EventParameter.URL] = cardModel.params.url
                AnalyticsTracker.trackEventWithParams(category, AnalyticsTracker.EventName.EXTERNAL_URL_TYPE, parameters)
                router.openUrlInSameTask(activity!!, WebViewArguments(cardModel.params.url, ""))
            }
            LinkType.CDS -> {
                parameters[AnalyticsTracker.EventParameter.URL] = cardModel.params.url
                AnalyticsTracker.trackEventWithParams(category, AnalyticsTracker.EventName.CDS_URL_TYPE, parameters)
                if (StringUtils.isNotEmpty(cardModel.params.url)) {
                    rxRouter.navigate("CDS_WIDGET_QUESTIONNAIRE", cardModel.params.url)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Needs the fragment to be attached, because context!! throws otherwise.
     */
    private fun openDeepLink(linkUrl: String) {
        val arguments = DeepLinkingActivity.Arguments(linkUrl, true)
        startActivity(DeepLinkingActivity.createIntent(context!!, arguments))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_promo_card_item, container, false)
        // The layout is bound generically and then cast, so the layout has to produce a
        // PromoCardBinding or the cast throws.
        binding = DataBindingUtil.bind<ViewDataBinding>(rootView)!! as PromoCardBinding
        // Read once here, so the callback captures one instance instead of re-reading the
        // arguments on every tap.
        val cardModel = this.cardModel

        binding.promoCard.bind(cardModel, ActionCallback {
            // A new map is built on each tap, so keys a handler adds do not carry over to the next
            // tap.
            val parameter = HashMap<AnalyticsTracker.EventParameter, String>()
            // Uses the configured eventName and falls back to the card name when it is empty.
            parameter[AnalyticsTracker.EventParameter.BANNER_NAME] = if (StringUtils.isNotEmpty(cardModel.params.eventName)) cardModel.params.eventName else cardModel.name
            // Strips <br> tags so the logged header is plain text.
            parameter[AnalyticsTracker.EventParameter.BANNER_HEADER] = cardModel.title.replace("<br>","")
            parameter[AnalyticsTracker.EventParameter.PAGE_NAME] = (if (cardModel.params.displayScreen == BannerStyle.YOUR_READ) AnalyticsTracker.EventCategory.PATIENT_READ.value else AnalyticsTracker.EventCategory.HOME_PAGE.value)!!
            // These four types route by urlType; every other type, UNKNOWN included, goes to
            // handlePromoAction, which ignores types it does not list.
            if (cardModel.type == BannerType.LINK_BANNER || cardModel.type == BannerType.LINK_CARD
                || cardModel.type == BannerType.NOMINATE_PHARMACY || cardModel.type == BannerType.NOMINATE_PHARMACY_CARD) {
                handleLinkAction(cardModel, parameter)
            } else {
                handlePromoAction(cardModel, parameter)
            }
        })
        return rootView
    }

    /**
     * Throws if the fragment was not created through newInstance, because both a missing Bundle
     * and a missing key end at the !!.
     */
    private val cardModel: CardModel
        get() {
            return arguments?.getParcelable<CardModel>("ARG_CARD_MODEL")!!
        }
}
