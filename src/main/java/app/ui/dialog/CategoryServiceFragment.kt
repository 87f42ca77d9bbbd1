/*
 * Shows a list of care categories taken from a CareCategoryModel in the fragment arguments, with a
 * footer link to NHS referral information. create stores the model under MODEL_ARG_KEY, and
 * getCategoryModel reads it back each time it is needed: once to fill CategoryMenuAdapter and
 * again on each footer click to choose the referral URL. The fragment passes itself to the adapter
 * as its consumer, so a tapped ServiceProviderSummary comes back through accept, which logs an
 * analytics event and asks mRouter to open the patient care screen. binding is assigned in
 * onCreateView and must exist before onViewCreated runs the list and footer setup.
 */
package app.ui.dialog

import analytics2.AnalyticsTracker
import analytics2.AnalyticsTracker.EventCategory
import analytics2.AnalyticsTracker.EventName
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.appointment.CareCategoryModel
import app.appointment.ServiceProviderSummary
import app.appointments.dates.CategoryMenuAdapter
import app.databinding.SimpleListBinding
import app.navigation.args.WebViewArguments
import app.payment.BaseScreenFragment
import app.ui3.SpanUtils
import app.util.ScreenTracker
import javax.inject.Inject
import ui.adapters.ValueConsumer
import uk.co.patient.rennevo.R

/**
 * @see R.layout.fragment_category_service_section
 */
class CategoryServiceFragment : BaseScreenFragment(), ValueConsumer<Any>{

  @Inject
  lateinit var mRouter: ScreenTracker
  lateinit var binding: SimpleListBinding
  private var adapter: CategoryMenuAdapter? = null

  /**
   * When there are no arguments this returns an empty model with no categories and an empty
   * referral URL, so the list stays empty and the footer link uses the string resource instead.
   */
  private fun getCategoryModel(): CareCategoryModel {
    return if (arguments != null) {
      arguments?.getParcelable<CareCategoryModel>(MODEL_ARG_KEY) as CareCategoryModel
    } else {
      CareCategoryModel(false, ArrayList(), "", false)
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
// Inflate the layout for this fragment
    val view = inflater.inflate(R.layout.fragment_category_service_section, container, false)

    // bind is used rather than inflate because the view is already inflated on the line above; the
    // !! requires the layout to be a data binding layout.
    binding = DataBindingUtil.bind(view)!!
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setupNhsReferralLink()
    setupCategories()
  }

  private fun setupCategories() {
    val categoryModel = getCategoryModel()
    adapter = CategoryMenuAdapter()
    binding.recyclerList.setAdapter(adapter)
    // The fragment is registered as a narrower consumer type than the one it implements; accept
    // checks the runtime type, so only ServiceProviderSummary values lead to navigation.
    adapter?.setCategories(categoryModel.categories, this as ValueConsumer<ServiceProviderSummary>)
  }

  private fun trackSelectCategory() {
    val hashMap = HashMap<AnalyticsTracker.EventParameter, String>().apply {
      put(AnalyticsTracker.EventParameter.PAGE_NAME, AnalyticsTracker.EventCategory.HOME_PAGE.value)
    }
    AnalyticsTracker.trackEventWithParams(EventCategory.SERVICE_CATALOGUE, EventName.SELECT_SERVICE_CATEGORY, hashMap)
  }

  private fun openCategory(item: ServiceProviderSummary) {
      trackSelectCategory()
      mRouter.navigateTo("PATIENT_CARE_SCREEN", item)

  }

  private fun setupNhsReferralLink() {
    binding.footerText.text = SpanUtils.createIconSpan(context, getString(R.string.nhs_referral_info_link), R.drawable.ic_nhs_referral_link_wrapper)
    binding.footerText.setOnClickListener {
      AnalyticsTracker.trackEvent(EventCategory.HOME_PAGE, EventName.NHS_REFERRAL_SERVICE)
      // The model is read again at click time; an empty nhsReferralUrl falls back to
      // R.string.url_nhs_referral.
      val url = getCategoryModel().nhsReferralUrl.ifEmpty {
        getString(R.string.url_nhs_referral)
      }

      openUrl(url)
    }
  }

  private fun openUrl(url: String) = navigator.openUrlInSameTask(activity!!, WebViewArguments(url, ""))

  /**
   * Any value that is not a ServiceProviderSummary, including null, is ignored.
   */
  override fun accept(t: Any?) {
    when(t){
      is ServiceProviderSummary->openCategory(t)
    }

  }

  companion object {
    @JvmStatic
    val TAG = CategoryServiceFragment::class.java.simpleName
    val MODEL_ARG_KEY = "BUNDLE_SERVICE_MODEL"

    /**
     * JvmName gives Java callers the name newInstance while Kotlin callers use create.
     */
    @JvmStatic
    @JvmName("newInstance")
    fun create(model: CareCategoryModel): Fragment {
      val fragment = CategoryServiceFragment()
      val args = Bundle()
      args.putParcelable(MODEL_ARG_KEY, model)
      fragment.arguments = args
      return fragment
    }
  }}
