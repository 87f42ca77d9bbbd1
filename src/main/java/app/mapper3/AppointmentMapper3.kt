/*
 * Copies a SignInResponse into a SessionConfig field for field. The eleven values are passed by
 * position, so their order must match SessionConfig's constructor parameters. Converting back is
 * not supported and throws IllegalStateException through error().
 */
package app.mapper3

import app.config.SessionConfig
import app.profile.SignInResponse

class AppointmentMapper3 : Mapper<SignInResponse, SessionConfig>() {
    override fun map(source: SignInResponse): SessionConfig {
        return SessionConfig(
            source.userId,
            source.endUserId,
            source.sessionId,
            source.clinicalSystemType,
            source.isFirstTimeLogin,
            source.previousSignInDateTime,
            source.isSuccess,
            source.status,
            source.errorMessage,
            source.emailVerifyExpiration,
            source.isEmailVerified
        )
    }

    override fun reverse(source: SessionConfig?): SignInResponse {
        error("not implemented")
    }
}
