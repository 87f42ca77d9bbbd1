/*
 * Sets up payments through Google Pay and Stripe for the fragments that extend it.
 * onActivityCreated must run before any other method: it creates the Google Pay payments client,
 * applies the 3-D Secure screen styling to PaymentAuthConfig and creates a default Stripe
 * instance. Subclasses then check Google Pay availability, launch the Google Pay sheet and turn
 * card or Google Pay params into Stripe payment methods. They also start 3-D Secure next actions
 * and read their results. Outcomes return through caller-supplied lambdas, relayed by the nested
 * listener classes. When launchGooglePay, confirmPayment, handleNextAction or the card-method
 * builder catch an exception, they call showError with a generic retry message instead of
 * rethrowing.
 */
package app.payment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import com.google.android.gms.tasks.Task
import java.util.concurrent.Executor
import kotlin.Unit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import uk.co.patient.rennevo.R
import com.stripe.android.model.CardParams

abstract class PaymentFragment : AppModule() {

    /**
     * Set in onActivityCreated; checkGooglePayAvailability and launchGooglePay throw if they are
     * called earlier.
     */
    lateinit var paymentsClient: com.google.android.gms.wallet.PaymentsClient

    /**
     * Created in onActivityCreated with the publishable key alone and replaced by confirmPayment
     * and handleNextAction, the latter also given stripeAccountId. createTokenForCard and
     * handle3DSecureResult use whichever instance was set last.
     */
    lateinit var stripe: com.stripe.android.Stripe

    private fun onGooglePayAvailabilityResult(googlePayAvailableListener: () -> Unit, googlePayUnavailableListener: () -> Unit, completedTask: Task<Boolean>) {
        try {
            // A task failure of type ApiException is rethrown here and lands in the catch. Only a
            // result of exactly true picks the available listener, so false or null count as
            // unavailable.
            val result = completedTask.getResult(com.google.android.gms.common.api.ApiException::class.java)
            if (result == true) {
                googlePayAvailableListener.invoke()
            } else {
                googlePayUnavailableListener.invoke()
            }
        } catch (ex: com.google.android.gms.common.api.ApiException) {
            // Availability could not be determined; treated as unavailable
            googlePayUnavailableListener.invoke()
        }
    }

    /**
     * Returns null after showing the error when building fails; createPaymentDataRequest turns
     * that null into a JSONException, so no request is built without a card method. The
     * tokenization specification is supplied by GooglePayConfig for this context.
     */
    private fun createCardPaymentMethod(): JSONObject? {
        var paymentMethod: JSONObject? = null
        try {
            val cardPaymentMethod = com.stripe.android.GooglePayConfig(requireContext()).tokenizationSpecification

            paymentMethod = JSONObject()
                .put("type", "CARD")
                .put(
                    "parameters",
                    JSONObject()
                        .put("allowedAuthMethods", JSONArray().put("PAN_ONLY").put("CRYPTOGRAM_3DS"))
                        .put(
                            "allowedCardNetworks",
                            JSONArray().put("AMEX").put("DISCOVER").put("JCB").put("MASTERCARD").put("VISA")
                        )
                )
                .put("tokenizationSpecification", cardPaymentMethod)
        } catch (ex: Exception) {
            showError(getString(R.string.error_action_try_again))
        }

        return paymentMethod
    }

    /**
     * The Stripe customization builders take colors as strings, so each color resource is read
     * with resources.getString; the ResourceType suppression covers that use.
     */
    @SuppressLint("ResourceType")
    private fun applyStripeAppearance() {
        val primaryButtonStyle =
            com.stripe.android.PaymentAuthConfig.Stripe3ds2ButtonCustomization.Builder().setBackgroundColor(resources.getString(R.color.secondary)).setCornerRadius(25)
                .setTextColor(resources.getString(R.color.white)).setTextFontSize(18).setTextFontName("lato_bold").build()

        val secondaryButtonStyle =
            com.stripe.android.PaymentAuthConfig.Stripe3ds2ButtonCustomization.Builder().setTextColor(resources.getString(R.color.secondary)).setTextFontSize(18).setTextFontName("lato_bold").build()

        val tertiaryButtonStyle =
            com.stripe.android.PaymentAuthConfig.Stripe3ds2ButtonCustomization.Builder().setBackgroundColor(resources.getString(R.color.secondary)).setTextColor(resources.getString(R.color.text_title_color))
                .setTextFontSize(16).setTextFontName("lato_bold").build()

        // Submit, next and continue share the primary style with a background and rounded corners.
        // Select uses the tertiary style, while cancel and resend use the secondary style, which
        // sets no background.
        val buttons = com.stripe.android.PaymentAuthConfig.Stripe3ds2UiCustomization.Builder()
            .setToolbarCustomization(
                com.stripe.android.PaymentAuthConfig.Stripe3ds2ToolbarCustomization.Builder().setBackgroundColor(resources.getString(R.color.background_gray)).setTextFontName("lato_bold")
                    .setTextColor(resources.getString(R.color.text_title_color)).build()
            )
            .setLabelCustomization(
                com.stripe.android.PaymentAuthConfig.Stripe3ds2LabelCustomization.Builder().setTextColor(resources.getString(R.color.text_title_color)).setTextFontName("lato_bold")
                    .setTextColor(resources.getString(R.color.text_title_color)).build()
            )
            .setButtonCustomization(primaryButtonStyle, com.stripe.android.PaymentAuthConfig.Stripe3ds2UiCustomization.ButtonType.SUBMIT)
            .setButtonCustomization(primaryButtonStyle, com.stripe.android.PaymentAuthConfig.Stripe3ds2UiCustomization.ButtonType.NEXT)
            .setButtonCustomization(primaryButtonStyle, com.stripe.android.PaymentAuthConfig.Stripe3ds2UiCustomization.ButtonType.CONTINUE)
            .setButtonCustomization(tertiaryButtonStyle, com.stripe.android.PaymentAuthConfig.Stripe3ds2UiCustomization.ButtonType.SELECT)
            .setButtonCustomization(secondaryButtonStyle, com.stripe.android.PaymentAuthConfig.Stripe3ds2UiCustomization.ButtonType.CANCEL)
            .setButtonCustomization(secondaryButtonStyle, com.stripe.android.PaymentAuthConfig.Stripe3ds2UiCustomization.ButtonType.RESEND)
            .setAccentColor(resources.getString(R.color.accent)).build()

        // init is a static call, so this configuration is not tied to the stripe field or to this
        // fragment's instance. The timeout of 5 is passed unchanged.
        com.stripe.android.PaymentAuthConfig.init(com.stripe.android.PaymentAuthConfig.Builder().set3ds2Config(com.stripe.android.PaymentAuthConfig.Stripe3ds2Config.Builder().setTimeout(5).setUiCustomization(buttons).build()).build())
    }

    /**
     * One of the two lambdas runs when the isReadyToPay task completes, not during this call's own
     * work.
     */
    fun checkGooglePayAvailability(
        googlePayAvailableListener: () -> Unit,
        googlePayUnavailableListener: () -> Unit
    ) {
        // Requiring an existing payment method makes readiness depend on the user already having a
        // usable payment method, not only on device support.
        val isReadyToPayJson = com.google.android.gms.wallet.IsReadyToPayRequest.newBuilder().addAllowedPaymentMethod(1).addAllowedPaymentMethod(2).setExistingPaymentMethodRequired(true).build()
        val task = paymentsClient.isReadyToPay(isReadyToPayJson)
        task.addOnCompleteListener { onGooglePayAvailabilityResult(googlePayAvailableListener, googlePayUnavailableListener, it) }
    }

    /**
     * Any failure while building the request, including the JSONException for a missing card
     * method, shows the retry error instead of opening the sheet.
     */
    open fun launchGooglePay(amount: Float) {
        try {
            val request = createPaymentDataRequest(amount)

            val task = paymentsClient.loadPaymentData(request)
            // The payment data comes back to the host activity's result handling under request
            // code 53, so that handler must check for the same code.
            com.google.android.gms.wallet.AutoResolveHelper.resolveTask(task, requireActivity(), 53)
        } catch (ex: Exception) {
            showError(getString(R.string.error_action_try_again))
        }
    }

    @Throws(JSONException::class)
    open fun createPaymentDataRequest(amount: Float): com.google.android.gms.wallet.PaymentDataRequest {
        // The request is built as JSON text and parsed by fromJson. Price status, country and
        // currency are fixed. totalPrice is the Float's plain toString with no rounding, e.g.
        // 12.5f gives "12.5" and 20f gives "20.0".
        val paymentDataRequest = JSONObject()
            .put("apiVersion", 2)
            .put("apiVersionMinor", 0)
            .put(
                "merchantInfo",
                JSONObject().put("merchantName", "Sample Clinic Services")
            )
            .put("allowedPaymentMethods", JSONArray().put(createCardPaymentMethod() ?: throw JSONException("Card payment method unavailable")))
            .put(
                "transactionInfo",
                JSONObject().put("totalPrice", amount.toString())
                    .put("totalPriceStatus", "FINAL")
                    .put("countryCode", "GB")
                    .put("currencyCode", "GBP")
            )
            .toString()

        return com.google.android.gms.wallet.PaymentDataRequest.fromJson(paymentDataRequest)
    }

    /**
     * A payment method, not a token, is created from the card through the current stripe instance,
     * and its result goes straight to callback.
     */
    open fun createTokenForCard(
        card: CardParams,
        callback: com.stripe.android.ApiResultCallback<in PaymentMethod>,
        executor: Executor?
    ) {
        val cardParams = PaymentMethodCreateParams.createCard(card)
        stripe.createPaymentMethod(cardParams, callback = callback)
    }

    open fun handle3DSecureResult(
        requestCode: Int,
        data: Intent?,
        onThreeDSecureSuccess: () -> Unit,
        onThreeDSecureFailed: () -> Unit
    ) {
        // A null data Intent is ignored, so neither lambda runs in that case.
        data?.let {
            stripe.onPaymentResult(
                requestCode,
                it,
                ThreeDSecureResultListener(onThreeDSecureSuccess, onThreeDSecureFailed)
            )
        }
    }

    /**
     * Builds a payment method from params with a fresh Stripe instance and passes its id to
     * googlePaySuccessListener; it confirms no payment itself. Replacing stripe here also drops
     * any account id set earlier by handleNextAction.
     */
    open fun confirmPayment(
        params: PaymentMethodCreateParams,
        googlePaySuccessListener: (String) -> Unit,
        googlePayFailureListener: () -> Unit
    ) {
        try {
            stripe = com.stripe.android.Stripe(requireContext(), com.stripe.android.PaymentConfiguration.getInstance(requireContext()).publishableKey)

            stripe.createPaymentMethod(
                params,
                callback = PaymentResultListener(googlePaySuccessListener, googlePayFailureListener)
            )
        } catch (ex: Exception) {
            showError(getString(R.string.error_action_try_again))
        }
    }

    open fun handleNextAction(clientSecret: String, stripeAccountId: String) {
        try {
            // The instance is rebuilt with stripeAccountId so the next action runs for that
            // account. handle3DSecureResult uses the same instance as long as stripe is not
            // replaced in between.
            stripe = com.stripe.android.Stripe(
                requireContext(),
                com.stripe.android.PaymentConfiguration.getInstance(requireContext()).publishableKey,
                stripeAccountId
            )

            stripe.handleNextActionForPayment(requireActivity(), clientSecret)
        } catch (ex: Exception) {
            showError(getString(R.string.error_action_try_again))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The environment comes from getGooglePayEnvironment; paymentsClient and stripe are both
        // set here, before any subclass payment call can use them.
        val request = com.google.android.gms.wallet.Wallet.WalletOptions.Builder().setEnvironment(getGooglePayEnvironment()).build()
        paymentsClient = com.google.android.gms.wallet.Wallet.getPaymentsClient(requireActivity(), request)
        applyStripeAppearance()

        stripe = com.stripe.android.Stripe(requireContext(), com.stripe.android.PaymentConfiguration.getInstance(requireContext()).publishableKey)
    }

    // Environment value handed to the wallet options of the payments client
    private fun getGooglePayEnvironment(): Int {
        return 1
    }

    companion object {}

    class ThreeDSecureResultListener(
        private val onThreeDSecureSuccess: () -> Unit,
        private val onThreeDSecureFailed: () -> Unit
    ) : com.stripe.android.ApiResultCallback<com.stripe.android.PaymentIntentResult> {
        override fun onSuccess(result: com.stripe.android.PaymentIntentResult) {
            // Only an outcome equal to 1 counts as success; every other outcome, and any error,
            // calls onThreeDSecureFailed.
            if (result.outcome == 1) {
                onThreeDSecureSuccess.invoke()
            } else {
                onThreeDSecureFailed.invoke()
            }
        }

        override fun onError(exception: Exception) {
            onThreeDSecureFailed.invoke()
        }
    }

    class PaymentResultListener(
        private val googlePaySuccessListener: (String) -> Unit,
        private val googlePayFailureListener: () -> Unit
    ) : com.stripe.android.ApiResultCallback<PaymentMethod> {
        override fun onSuccess(result: PaymentMethod) {
            // Only the new payment method's id is passed on. On error the exception itself is not
            // forwarded.
            googlePaySuccessListener.invoke(result.id!!)
        }

        override fun onError(exception: Exception) {
            googlePayFailureListener.invoke()
        }
    }
}
