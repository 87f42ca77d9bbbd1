/*
 * Reports whether the device can authenticate with strong biometrics, through a static method
 * backed by one private instance.
 */
package app.util

import android.content.Context
import androidx.biometric.BiometricManager

class BiometricChecker {
    private class BiometricCheckerImpl {
        private fun getAuthenticatorStatus(context: Context): Int {
            val biometricManager = BiometricManager.from(context)
            // Any status other than BIOMETRIC_SUCCESS, such as no hardware or no enrolled
            // biometrics, makes isBiometricAvailable return false.
            return biometricManager.canAuthenticate(
                BiometricManager.Authenticators.BIOMETRIC_STRONG
            )
        }

        fun isBiometricAvailable(context: Context) =
            getAuthenticatorStatus(context) == BiometricManager.BIOMETRIC_SUCCESS
    }

    companion object {
        private val checker = BiometricCheckerImpl()
        @JvmStatic
        fun isBiometricAvailable(context: Context) = checker.isBiometricAvailable(context)
    }
}
