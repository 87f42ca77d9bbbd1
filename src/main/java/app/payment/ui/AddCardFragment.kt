/*
 * Collects card details in a card widget, turns them into a Stripe payment method and passes the
 * result on. A debounced submit click shows progress and calls submitCard, which stores the card
 * and starts createTokenForCard with this fragment as callback. onSuccess then goes through the
 * presenter's loadQuery when the toggle is checked, or calls showQuery at once. showQuery closes
 * the screen in one of two ways, chosen by the hosting activity. Failures arrive in onError or
 * showError, which map known error texts to snackbar messages.
 */
package app.payment.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.articles.RxBus
import app.databinding.PaymentCardBinding
import app.payment.PaymentFragment
import app.payment4.CardErrorType
import app.payment3.PaymentMethodOption
import app.presenter.contract.QueryPresenter
import app.presenter.contract.QueryView
import com.stripe.android.model.CardParams
import app.ui3.DebouncedClickListener
import app.ui3.SnackbarHelper
import app.util.ScreenTracker
import com.rennevo.initialization.InitializationActivity
import com.rennevo.profile.activity.ProfileActivity
import com.stripe.android.model.PaymentMethod
import data.payment.CardParamMapper
import javax.inject.Inject
import com.stripe.android.ApiResultCallback
import uk.co.patient.rennevo.R

class AddCardFragment : PaymentFragment(), ApiResultCallback<PaymentMethod>, QueryView {

    @Inject
    lateinit var presenter: QueryPresenter

    @Inject
    lateinit var rxBus: RxBus

    @Inject
    lateinit var rxRouter: ScreenTracker

    private lateinit var binding: PaymentCardBinding

    /**
     * True when hosted by ProfileActivity or InitializationActivity; it decides whether showQuery
     * goes back, or finishes and posts the chosen card.
     */
    private var isFromProfileFlow = false

    /**
     * Set by submitCard before tokenizing and read by showQuery when mapping the card, so
     * showQuery must not run before a submit.
     */
    lateinit var card: CardParams

    companion object {
        @JvmStatic
        fun newInstance() = AddCardFragment()
    }

    private fun submitCard() {
        val card: CardParams? = binding.cardWidget.cardParams

        if (card == null) return
        this.card = card

        createTokenForCard(this.card, this, null)
    }

    override fun onSuccess(result: PaymentMethod) {
        if (binding.toggle.isChecked)
            // The id is non-null asserted, so a payment method without one throws here.
            presenter.loadQuery(result.id!!)
        else
            showQuery(result.id!!)
    }

    override fun onError(error: java.lang.Exception) {
        try {
            hideProgress()
            // Only the card-declined text gets its own message, and any other error gets the
            // generic one. If reading the context throws, the catch shows the try-again text
            // through showError.
            if (error.message == app.payment4.CardErrorType.CARD_DECLINED.errorMessageResponse) {
                showSnackbar(requireContext().getString(R.string.add_card_not_supported_error_msg))
            } else {
                showSnackbar(requireContext().getString(R.string.patient_care_error))
            }
        }catch (e : Exception){
            showError(getString(R.string.error_action_try_again))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireActivity().setTitle(R.string.payment_method)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view: View = inflater.inflate(R.layout.fragment_add_payment, container, false)

        binding = DataBindingUtil.bind<PaymentCardBinding>(view)!!
        hidePostalCode()

        isFromProfileFlow =
            activity is ProfileActivity || activity is InitializationActivity

        binding.setEnabled(isFromProfileFlow)

        binding.submitButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(v: View?) {
                val card: CardParams? = binding.cardWidget.cardParams
                // The click re-reads the widget, so progress appears only when the card details
                // parse; submitCard reads them again and returns on null.
                if (card != null) {
                    showProgress()
                    submitCard()
                }
            }
        })

        presenter.attach(this)

        return view
    }

    override fun showQuery(paymentMethodId: String) {
        hideProgress()

        if (isFromProfileFlow) {
            rxRouter.goBack()
        } else {
            activity?.finish()
            // Outside the profile flow the result travels on rxBus as an option holding the
            // payment method id, the card mapped from the stored params and the toggle state.
            rxBus.post(
                PaymentMethodOption(
                    paymentMethodId,
                    CardParamMapper.toPaymentMethod(card),
                    binding.toggle.isChecked
                )
            )
        }
    }

    override fun showError(error: String?) {
        hideProgress()
        try {
            // Matching is by exact equality with each error type's response text; a null or
            // unknown error shows the generic care error.
            when {
                error == CardErrorType.IN_CORRECT_DETAILS.errorMessageResponse -> showSnackbar(
                    requireContext().getString(R.string.add_card_incorrect_details)
                )

                error == CardErrorType.USE_ANOTHER_CARD.errorMessageResponse -> showSnackbar(
                    requireContext().getString(R.string.add_card_use_another_card)
                )

                error == CardErrorType.CONTACT_ISSUER.errorMessageResponse -> showSnackbar(
                    requireContext().getString(R.string.add_card_contact_issuer)
                )

                else -> showSnackbar(requireContext().getString(R.string.patient_care_error))
            }
        } catch (e : Exception){
            showError(getString(R.string.error_action_try_again))
        }
    }

    private fun showSnackbar(message: String) {
        SnackbarHelper.showError(view, message).show()
    }

    private fun hidePostalCode() {
        binding.cardWidget.setShouldShowPostalCode(false)
    }

    override fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }
}
