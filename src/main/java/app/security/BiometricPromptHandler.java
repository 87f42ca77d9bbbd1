/*
 * Contract for showing, cancelling and handling the result of a biometric prompt.
 */
package app.security;

import androidx.biometric.BiometricPrompt;

public interface BiometricPromptHandler {
    void authenticate(BiometricPrompt.AuthenticationResult data);
    void show();
    void cancel();
}
