package app.payment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import com.stripe.android.model.r_2
import com.stripe.android.model.s_2
import e9.Task
import java.util.concurrent.Executor
import jw.j0_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import uk.co.patient.rennevo.R
import app.tracking.h_2

abstract class PaymentFragment : AppModule() {

    lateinit var paymentsClient: f9.n_2

    lateinit var stripe: lq.l0_2

    private fun onGooglePayAvailabilityResult(googlePayAvailableListener: ww.a_2<j0_2>, googlePayUnavailableListener: ww.a_2<j0_2>, completedTask: Task<Boolean>) {
        try {
            val result = completedTask.l(b8.b_2::class.java)
            // A null task result counts as unavailable, because only an explicit true reaches the
            // available listener.
            if (result == true) {
                googlePayAvailableListener.invoke()
            } else {
                googlePayUnavailableListener.invoke()
            }
        } catch (ex: b8.b_2) {
            // Availability could not be determined; neither listener is notified
        }
    }

    /**
     * Returns null when building the card entry throws; the error has already been shown by then.
     */
    private fun createCardPaymentMethod(): JSONObject? {
        var paymentMethod: JSONObject? = null
        try {
            val cardPaymentMethod = lq.m_2(requireContext()).b()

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
     * Colours are read with getString, which lint reports as a resource type mismatch.
     */
    @SuppressLint("ResourceType")
    private fun applyStripeAppearance() {
        val primaryButtonStyle =
            lq.q_2.c_2.a_2().b(resources.getString(R.color.secondary)).c(25)
                .d(resources.getString(R.color.white)).f(18).e("lato_bold").a()

        val secondaryButtonStyle =
            lq.q_2.c_2.a_2().d(resources.getString(R.color.secondary)).f(18).e("lato_bold").a()

        val tertiaryButtonStyle =
            lq.q_2.c_2.a_2().b(resources.getString(R.color.secondary)).d(resources.getString(R.color.text_title_color))
                .f(16).e("lato_bold").a()

        val buttons = lq.q_2.g_2.a_2()
            .f(
                lq.q_2.f_2.a_2().b(resources.getString(R.color.background_gray)).d("lato_bold")
                    .c(resources.getString(R.color.text_title_color)).a()
            )
            .e(
                lq.q_2.e_2.a_2().b(resources.getString(R.color.text_title_color)).c("lato_bold")
                    .b(resources.getString(R.color.text_title_color)).a()
            )
            .d(primaryButtonStyle, lq.q_2.g_2.b_2.SUBMIT)
            .d(primaryButtonStyle, lq.q_2.g_2.b_2.NEXT)
            .d(primaryButtonStyle, lq.q_2.g_2.b_2.CONTINUE)
            .d(tertiaryButtonStyle, lq.q_2.g_2.b_2.SELECT)
            .d(secondaryButtonStyle, lq.q_2.g_2.b_2.CANCEL)
            .d(secondaryButtonStyle, lq.q_2.g_2.b_2.RESEND)
            .c(resources.getString(R.color.accent)).a()

        lq.q_2.b.b(lq.q_2.a_2().b(lq.q_2.d_2.a_2().b(5).c(buttons).a()).a())
    }

    /**
     * paymentsClient is assigned in onActivityCreated, so this must not run before it.
     */
    fun checkGooglePayAvailability(
        googlePayAvailableListener: ww.a_2<j0_2>,
        googlePayUnavailableListener: ww.a_2<j0_2>
    ) {
        val isReadyToPayJson = f9.f_2.e().a(1).a(2).c(true).b()
        val task = paymentsClient.r(isReadyToPayJson)
        task.b { onGooglePayAvailabilityResult(googlePayAvailableListener, googlePayUnavailableListener, it) }
    }

    open fun launchGooglePay(amount: Float) {
        try {
            val request = createPaymentDataRequest(amount)

            val task = paymentsClient.s(request)
            f9.b_2.c(task, requireActivity(), 53)
        } catch (ex: Exception) {
            showError(getString(R.string.error_action_try_again))
        }
    }

    @Throws(JSONException::class)
    open fun createPaymentDataRequest(amount: Float): f9.k_2 {
        // The price is the Float's toString form: 12.5f gives "12.5" and 10f gives "10.0".
        val paymentDataRequest = JSONObject()
            .put("apiVersion", 2)
            .put("apiVersionMinor", 0)
            .put(
                "merchantInfo",
                JSONObject().put("merchantName", "Sample Clinic Services")
            )
            .put("allowedPaymentMethods", JSONArray().put(createCardPaymentMethod()))
            .put(
                "transactionInfo",
                JSONObject().put("totalPrice", amount.toString())
                    .put("totalPriceStatus", "FINAL")
                    .put("countryCode", "GB")
                    .put("currencyCode", "GBP")
            )
            .toString()

        return f9.k_2.d(paymentDataRequest)
    }

    open fun createTokenForCard(
        card: h_2,
        callback: lq.a_2<in r_2>,
        executor: Executor
    ) {
        val cardParams = s_2.O.i(card)
        stripe.e(cardParams, callback = callback)
    }

    open fun handle3DSecureResult(
        requestCode: Int,
        data: Intent?,
        onThreeDSecureSuccess: ww.a_2<j0_2>,
        onThreeDSecureFailed: ww.a_2<j0_2>
    ) {
        // With null data neither the success nor the failure callback is invoked.
        data?.let {
            stripe.n(
                requestCode,
                it,
                ThreeDSecureResultListener(onThreeDSecureSuccess, onThreeDSecureFailed)
            )
        }
    }

    open fun confirmPayment(
        params: s_2,
        googlePaySuccessListener: ww.l_2<in String, j0_2>,
        googlePayFailureListener: ww.a_2<j0_2>
    ) {
        try {
            // This replaces the stripe field with an instance that has no account id, undoing any
            // instance set by handleNextAction.
            stripe = lq.l0_2(requireContext(), lq.s_2.x.a(requireContext()).c())

            stripe.e(
                params,
                callback = PaymentResultListener(googlePaySuccessListener, googlePayFailureListener)
            )
        } catch (ex: Exception) {
            showError(getString(R.string.error_action_try_again))
        }
    }

    open fun handleNextAction(clientSecret: String, stripeAccountId: String) {
        try {
            // The account-scoped instance stays in the stripe field, so later calls such as
            // handle3DSecureResult use it until confirmPayment or onActivityCreated replaces it.
            stripe = lq.l0_2(
                requireContext(),
                lq.s_2.x.a(requireContext()).c(),
                stripeAccountId
            )

            stripe.l(requireActivity(), clientSecret)
        } catch (ex: Exception) {
            showError(getString(R.string.error_action_try_again))
        }
    }

    /**
     * Both lateinit fields are first assigned here; calling the payment methods earlier throws
     * UninitializedPropertyAccessException.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val request = f9.w_2.a_2.a_3().b(getGooglePayEnvironment()).a()
        paymentsClient = f9.w_2.a(requireActivity(), request)
        applyStripeAppearance()

        stripe = lq.l0_2(requireContext(), lq.s_2.x.a(requireContext()).c())
    }

    // Environment value handed to the wallet options of the payments client
    private fun getGooglePayEnvironment(): Int {
        return 1
    }

    companion object {}

    class ThreeDSecureResultListener(
        private val onThreeDSecureSuccess: ww.a_2<j0_2>,
        private val onThreeDSecureFailed: ww.a_2<j0_2>
    ) : lq.a_2<lq.u_2> {
        override fun X4(result: lq.u_2) {
            // Only a status of 1 counts as success; every other status and any exception go to
            // onThreeDSecureFailed.
            if (result.d() == 1) {
                onThreeDSecureSuccess.invoke()
            } else {
                onThreeDSecureFailed.invoke()
            }
        }

        override fun u2(exception: Exception) {
            onThreeDSecureFailed.invoke()
        }
    }

    class PaymentResultListener(
        private val googlePaySuccessListener: ww.l_2<in String, j0_2>,
        private val googlePayFailureListener: ww.a_2<j0_2>
    ) : lq.a_2<r_2> {
        /**
         * Only the result's v value is handed to the success listener.
         */
        override fun X4(result: r_2) {
            googlePaySuccessListener.invoke(result.v!!)
        }

        override fun u2(exception: Exception) {
            googlePayFailureListener.invoke()
        }
    }
}
