package auth.biometric

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import app.security.BiometricPromptHandler
import java.util.concurrent.Executors
import uk.co.patient.rennevo.R

/**
 * Handler for the biometric prompt.
 */
class BiometricAuthenticator(
    private val fragment: FragmentActivity,
    private val callback: BiometricPromptHandler?
) {

    /**
     * Callback receiving the results of the prompt.
     */
    fun getCallback(): BiometricPromptHandler? {
        return callback
    }

    /**
     * @return Prompt details required for the biometric login.
     */
    private fun createPromptInfo(): BiometricPrompt.PromptInfo {
        return BiometricPrompt.PromptInfo.Builder()
            .setTitle(fragment.getString(R.string.biometric_dialog_title))
            .setSubtitle("")
            .setDescription(fragment.getString(R.string.biometric_dialog_message))
            .setConfirmationRequired(true)
            .setNegativeButtonText(fragment.getString(R.string.biometric_dialog_cancel_btn))
            .build()
    }

    /**
     * @return Prompt instance to show biometric prompt.
     */
    private fun createPrompt(): BiometricPrompt {
        // Each prompt gets its own single-thread executor, so the callbacks below run off the main
        // thread. Handlers must switch threads before touching views.
        val executor = Executors.newSingleThreadExecutor()
        return BiometricPrompt(fragment, executor, object :
            BiometricPrompt.AuthenticationCallback() {

            /**
             * Called when the prompt ends with an error or is cancelled.
             */
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                // Cancellation and every error code reach the same cancel() call. When callback is
                // null, all results are dropped.
                callback?.cancel()
                executor.shutdown()
            }

            /**
             * Called when the user has been authenticated.
             */
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                callback?.authenticate(result)
                executor.shutdown()
            }

            /**
             * Called when the presented biometric was not recognised.
             */
            override fun onAuthenticationFailed() {
                // A failed match does not close the prompt, so the user can retry after show() is
                // called.
                callback?.show()
            }
        })
    }

    /**
     * Show the Biometric sign-in prompt with the details sent from [createPromptInfo].
     */
    fun authenticate() {
        // A fresh prompt and prompt info are built on every call.
        createPrompt().authenticate(createPromptInfo())
    }
}
