/*
 * Lists saved payment methods so one can be picked, then hands the pick to the presenter.
 * paymentItems is built in stages. showItem must first set the currently selected source, and
 * showItems appends each saved source. setLoading puts Google Pay in front when it is available
 * and adds the new-payment entry last, which is when the list reaches the adapter. Selecting an
 * entry toggles the content area and the save button, and the button sends the entry at the
 * adapter's selected position to the presenter.
 */
package app.payment.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import analytics2.AnalyticsTracker
import app.databinding.SwitchSettingsBinding
import app.payment.PaymentFragment
import app.presenter.contract.BookingPresenter
import app.presenter.contract.BookingView
import app.ui3.SnackbarHelper
import app.ui3.SpacingItemDecoration
import app.util.ScreenTracker
import javax.inject.Inject
import payment.PaymentMethodItem
import payment.PaymentMethodItem.PaymentType
import payment.SavedPaymentSource
import payment.sources.PaymentSourceAdapter
import uk.co.patient.rennevo.R

class PaymentListFragment : PaymentFragment(), BookingView {
    lateinit var binding: SwitchSettingsBinding
    internal lateinit var adapter: PaymentSourceAdapter

    @Inject
    lateinit var presenter: BookingPresenter

    @Inject
    lateinit var router: ScreenTracker

    /**
     * Shared list behind the adapter; it is cleared when the user leaves to add a card, so entries
     * built afterwards start from empty.
     */
    private val paymentItems = ArrayList<PaymentMethodItem>()

    /**
     * Must be set by showItem before showItems or setLoading run, since both read it.
     */
    private lateinit var selectedPaymentSource: SavedPaymentSource

    private var selectedIndex = 0 // google pay at first

    companion object {
        fun newInstance(): PaymentListFragment {
            return PaymentListFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_payment_list, container, false)

        binding = DataBindingUtil.bind<SwitchSettingsBinding>(view)!!
        presenter.attach(this)

        binding.button.setOnClickListener {
            // Indexes paymentItems with the adapter's selected position; updateSaveButton disables
            // the button while that position is -1.
            presenter.onSlotSelected(
                paymentItems[adapter.selectedPosition], binding.toggle.isChecked
            )
        }

        setupRecycler()

        return view
    }

    override fun onDetach() {
        super.onDetach()
        presenter.detach()
    }

    override fun showItem(source: SavedPaymentSource?) {
        selectedPaymentSource = source!!
    }

    override fun showItems(sources: List<SavedPaymentSource>) {
        for (source in sources) {
            val type: PaymentType =
                if (source.active == true) PaymentType.EXPIRED else PaymentType.PAYMENT_SOURCE
            val default: Boolean = source.defaultFlag!!
            val selected = isSelected(source)
            paymentItems.add(PaymentMethodItem(type, source, default, selected))
        }
    }

    override fun showEmpty() {
        // An empty result closes the screen with RESULT_OK and an empty intent.
        activity!!.setResult(Activity.RESULT_OK, Intent())
        activity!!.finish()
    }

    override fun showProgress() {
        binding.progress.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.progress.visibility = View.GONE
    }

    override fun showError(error: String?) {
        SnackbarHelper.showError(view, getString(R.string.patient_care_error)).show()
    }

    override fun setLoading(loading: Boolean) {
        // The first callback runs when Google Pay is available and the second when it is not. Both
        // end in addNewPaymentItem, so the new-payment entry comes last. Google Pay goes in at
        // index 0, ahead of the saved sources. It is marked selected, and the button enabled, only
        // when the selected source's kind is GOOGLE_PAY.
        checkGooglePayAvailability({
            val selected =
                selectedPaymentSource.paymentKind == SavedPaymentSource.PaymentKind.GOOGLE_PAY
            paymentItems.add(
                selectedIndex, PaymentMethodItem(
                    PaymentType.GOOGLE_PAY, "Google Pay", loading, selected
                )
            )
            binding.setEnabled(selected)

            addNewPaymentItem()
        }, {
            addNewPaymentItem()
        })
    }

    private fun onPaymentItemSelected(item: PaymentMethodItem?) {
        trackEvent(AnalyticsTracker.EventName.UPDATE_DEFAULT_PAYMENT_CARD)
        // Google Pay always hides the content area; for other entries it shows only when the
        // picked entry is not already selected. A null item hits the non-null assertion and
        // throws.
        if (item?.type === PaymentType.GOOGLE_PAY) {
            binding.content.visibility = View.GONE
        } else {
            val selected: Boolean = item?.isSelected!!
            if (!selected) {
                binding.content.visibility = View.VISIBLE
            } else {
                binding.content.visibility = View.GONE
            }
        }

        updateSaveButton()
    }


    private fun addNewPaymentItem() {
        paymentItems.add(PaymentMethodItem(PaymentType.NEW_PAYMENT, "New Payment"))
        // The list reaches the adapter only here, so the saved entries appear once setLoading has
        // finished.
        adapter.sources = paymentItems
    }

    private fun updateSaveButton() {
        if (adapter.selectedPosition == -1) {
            binding.setEnabled(false)
        } else {
            binding.setEnabled(true)
        }
    }

    private fun setupRecycler() {
        val spacing =
            resources.getDimensionPixelOffset(R.dimen.appointment_card_margin_top)

        val spacingItemDecoration = SpacingItemDecoration(
            spacing, 0, SpacingItemDecoration.Orientation.VERTICAL
        )
        binding.list.addItemDecoration(spacingItemDecoration)
        binding.list.setLayoutManager(LinearLayoutManager(activity))

        binding.content.visibility = View.GONE

        adapter = PaymentSourceAdapter(ArrayList(),
            false,
            {
                // The add-new callback tracks the event, opens the add-card screen by route name
                // and empties paymentItems.
                trackEvent(AnalyticsTracker.EventName.ADD_PAYMENT_CARD)
                router.navigate("ADD_PAYMENT", null)
                paymentItems.clear()
            },
            { selectedPayment -> onPaymentItemSelected(selectedPayment) },
            { },
            { _, _, _ ->
                trackEvent(AnalyticsTracker.EventName.DELETE_PAYMENT_CARD)
            }
        )
        binding.list.setAdapter(adapter)

        // The adapter is created before these presenter calls, so any view callback reached from
        // them finds it set.
        presenter.onBookingStarted()
        presenter.onBookingCancelled()

        updateSaveButton()
    }

    private fun trackEvent(eventName: AnalyticsTracker.EventName) {
        // Every event is tagged with the account details page and the account settings category.
        val params: HashMap<AnalyticsTracker.EventParameter, String> = HashMap()
        params[AnalyticsTracker.EventParameter.PAGE_NAME] =
            AnalyticsTracker.ScreenName.ACCOUNT_DETAILS.getValue()

        AnalyticsTracker.trackEventWithParams(
            AnalyticsTracker.EventCategory.ACCOUNT_SETTINGS,
            eventName,
            params
        )
    }

    private fun isSelected(selectedItem: SavedPaymentSource): Boolean {
        return selectedPaymentSource.id == selectedItem.id
    }

}
