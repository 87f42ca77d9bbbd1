/*
 * Lists saved payment sources together with a new-payment entry and, where available, a Google Pay
 * entry, and lets the user change the default card or remove cards through a ConsentPresenter. The
 * presenter is attached when the view is created and detached when it is destroyed. The list is
 * filled through the ConsentView callbacks: showOptions appends saved sources, and
 * setContinueEnabled inserts the extra entries and assigns paymentItems to the adapter. Removing,
 * reloading and adding a card all edit or clear paymentItems before presenter.onContinue is asked
 * again.
 */
package app.linkage

import analytics2.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FormBinding3
import app.payment.PaymentFragment
import app.ui3.SnackbarHelper
import app.ui3.SpacingItemDecoration
import app.util.DialogHelper
import app.util.ScreenTracker
import appointment.mvp.ConsentPresenter
import appointment.mvp.ConsentView
import javax.inject.Inject
import payment.PaymentMethodItem
import payment.SavedPaymentSource
import payment.sources.PaymentSourceAdapter
import uk.co.patient.rennevo.R

class PaymentMethodFragment : PaymentFragment(), ConsentView {

    @Inject
    lateinit var presenter: ConsentPresenter

    @Inject
    lateinit var router: ScreenTracker

    private lateinit var binding: FormBinding3

    internal lateinit var adapter: PaymentSourceAdapter

    /**
     * This stays 0 in this class, so the new-payment entry always goes to the front.
     */
    private var insertPosition = 0
    private var editMode = false
    private var singleSource = false

    private val paymentItems = ArrayList<PaymentMethodItem>()
    /**
     * Google Pay goes at index 1, straight after the new-payment entry at 0.
     */
    private val defaultIndex = 1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_payment_method, container, false
        )
        // setupList and initEditToggle use binding, so they must run after this line.
        binding = DataBindingUtil.bind(view)!!
        presenter.attach(this)
        setupList()
        initEditToggle()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detach()
    }

    override fun showOptions(sources: List<SavedPaymentSource>) {
        // singleSource is read later by showRemovedMessage. Items are appended without clearing;
        // callers clear the list before any reload so entries are not duplicated.
        singleSource = sources.size == 1

        sources.forEach { source: SavedPaymentSource ->
            paymentItems.add(PaymentMethodItem(PaymentMethodItem.PaymentType.EDITABLE_PAYMENT_SOURCE, source, source.defaultFlag!!))
        }
    }

    /**
     * For example, with saved sources A and B the list becomes [New, A, B], then [New, Google Pay,
     * A, B] if Google Pay is available. In both cases the adapter gets the list only after the
     * availability check answers.
     */
    override fun setContinueEnabled(enabled: Boolean) {
        binding.setExpanded(!enabled)
        paymentItems.add(insertPosition, PaymentMethodItem(PaymentMethodItem.PaymentType.NEW_PAYMENT, "New Payment"))
        checkGooglePayAvailability(
            {
                paymentItems.add(defaultIndex, PaymentMethodItem(PaymentMethodItem.PaymentType.GOOGLE_PAY, "Google Pay", enabled))
                adapter.sources = paymentItems
            },
            {
                adapter.sources = paymentItems
            })
    }

    override fun setConsentChecked(isDefault: Boolean) {
        showRemovedMessage(isDefault)
        promptDefaultSelection(isDefault)
    }

    override fun showConsentError() {
        // Rebuilds the list from scratch through the presenter rather than appending to stale
        // entries.
        paymentItems.clear()
        presenter.onContinue()
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    override fun showError(message: String?) {
        // The passed message is ignored and a fixed error text is shown.
        SnackbarHelper.showError(view, getString(R.string.patient_care_error))
            .show()
    }

    private fun confirmRemovePayment(cardId: String, isDefault: Boolean, index: Int) {
        // context!! requires the fragment to be attached; the card is removed only if the user
        // confirms.
        DialogHelper.showConfirmWithMessage(context!!,
            getString(R.string.remove_payment_title),
            getString(R.string.remove_payment_desc),
            getString(R.string.remove_button),
            getString(R.string.go_back_button)) { removePaymentCard(index, cardId, isDefault) }
    }

    private fun removePaymentCard(index: Int, cardId: String, isDefault: Boolean) {
        // The item is removed locally by adapter index, guarded against an index past the end,
        // before the presenter saves the change.
        if (paymentItems.size > index) paymentItems.removeAt(index)
        presenter.saveConsent(cardId, isDefault)
    }

    private fun showRemovedMessage(isDefault : Boolean) {
        // The default-removed text is chosen only when the removed card was the default and more
        // than one source existed.
        val message : String = if (isDefault && !singleSource) getString(R.string.default_payment_removed_success_message)
            else getString(R.string.payment_removed_success_message)
        SnackbarHelper.showNeutral(view, message).show()
    }

    private fun promptDefaultSelection(isDefault : Boolean) {
        // When the default was removed, the first inactive saved source is passed to
        // presenter.onEmailChanged and no reload happens. Otherwise the list is reloaded.
        if (isDefault) {
            paymentItems.forEach { item->
                if (item.type == PaymentMethodItem.PaymentType.EDITABLE_PAYMENT_SOURCE) {
                    val source: SavedPaymentSource = item.paymentSource as SavedPaymentSource
                    if (!source.active!!) {
                        presenter.onEmailChanged(source.id!!)
                        return
                    }
                }
            }
        }
        showConsentError()
    }

    private fun initEditToggle() {
        binding.setLoading(editMode)
        binding.subtitleView.setOnClickListener { onEditToggleClicked(it) }
    }

    private fun onEditToggleClicked(view: View) {
        editMode = !editMode
        binding.setLoading(editMode)
        adapter.editing = editMode
        // The edit event is tracked when the user leaves edit mode.
        if (!editMode) trackAction(AnalyticsTracker.EventName.EDIT_PAYMENT_CARD)
    }

    private fun setupList() {
        val offset = resources.getDimensionPixelOffset(R.dimen.appointment_card_margin_top)
        binding.listView.addItemDecoration(
            SpacingItemDecoration(offset, 0, SpacingItemDecoration.Orientation.VERTICAL)
        )
        binding.listView.layoutManager =
            LinearLayoutManager(activity)

        // The adapter callbacks, in order, handle adding a card, an unused action, changing the
        // default by id, and deleting. Adding clears paymentItems so the reload after returning
        // does not duplicate entries.
        adapter = PaymentSourceAdapter(
            ArrayList(), true, {
                trackAction(AnalyticsTracker.EventName.ADD_PAYMENT_CARD)
                editMode = false
                binding.setLoading(editMode)
                router.navigateTo("ADD_PAYMENT", null)
                paymentItems.clear()
            }, { }, {
                trackAction(AnalyticsTracker.EventName.UPDATE_DEFAULT_PAYMENT_CARD)
                presenter.onEmailChanged(it)
            }, { cardId, isDefault, index ->
                trackAction(AnalyticsTracker.EventName.DELETE_PAYMENT_CARD)
                confirmRemovePayment(cardId, isDefault, index)
            }
        )

        binding.listView.adapter = adapter
        // The first load is requested only after the adapter exists, because the callbacks assign
        // adapter.sources.
        presenter.onContinue()
    }

    private fun trackAction(event: AnalyticsTracker.EventName) {
        // Every event carries the payment-methods page name and is sent under the account-settings
        // category.
        val map: HashMap<AnalyticsTracker.EventParameter, String> =
            HashMap()
        map[AnalyticsTracker.EventParameter.PAGE_NAME] = AnalyticsTracker.ScreenName.PAYMENT_METHODS.value
        AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.ACCOUNT_SETTINGS, event,
            map)
    }

    companion object {

        @JvmStatic
        fun newInstance() = PaymentMethodFragment()
    }
}
