/*
 * Builds the OAuth and OpenID requests and account-management URLs used for single sign-on, and
 * reports which browser serves the sign-in pages. Every builder gets its endpoints and client id
 * from Environment2 using PreferenceKeys.ENVIRONMENT. Redirect URIs and scopes come from string
 * resources read through the stored Context. buildAuthorizationRequest starts the code flow with
 * extra parameters from buildAuthParams, while buildRefreshTokenRequest and buildEndSessionRequest
 * work from an existing AuthState. The URL builders return plain strings for the account edit and
 * NHS linkage pages.
 */
package app.authorization

import android.content.Context
import android.net.Uri
import analytics2.AnalyticsTracker
import app.articles.StringUtils
import app.auth.session.LoginOptions
import app.environment.Environment2
import app.repo.PreferenceKeys
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.EndSessionRequest
import net.openid.appauth.TokenRequest
import uk.co.patient.rennevo.R

/**
 * Extending AuthorizationService lets the same instance both build and execute the AppAuth
 * requests; context is kept for reading string resources.
 */
class SsoAuthorizationService(private val context: Context) : AuthorizationService(context) {
    companion object SsoCompanion {
    }

    enum class AccountLinkType(val value: String) {
        UNTETHERED("untethered"),
        ROSU("rosu"),
        OSU("OSU")
    }

    /**
     * Returns the extra parameters for the authorization request; resource=native is always
     * present and the rest depend on LoginOptions. For example, a registration with a non-empty
     * emailId and no booking gives resource, action=registration and emailId, with no titleType.
     */
    private fun buildAuthParams(options: LoginOptions): HashMap<String, String> {
        return hashMapOf<String, String>().apply {
            put("resource", "native")
            if (options.isRegistration)
                put("action", "registration")
            // emailId is added only when StringUtils.isNotEmpty accepts it, so an empty value
            // sends no emailId key at all.
            options.emailId.takeIf { StringUtils.isNotEmpty(it) }
                ?.apply {
                    put("emailId", this)
                }
            if (options.isBooking)
                put("titleType", "booking")
        }
    }

    /**
     * data class used to interact with buildNhsLinkageUrl
     *
     * @param iamGuid - userId used to identify user
     * @param orgId - organisation id
     */
    data class NhsLoginRequest(val iamGuid: String, val orgId: String)

    /**
     * Query parameters appear in call order and Uri.Builder percent-encodes each value, so a
     * returnUrl that carries its own query string stays a single parameter.
     */
    fun buildAccountEditUrl(actionName: String?, userId: String?, returnUrl: String?): String {
        val baseUrl = Uri.parse(Environment2.ssoDomainFor(PreferenceKeys.ENVIRONMENT))
        val accountEditUrl = baseUrl.buildUpon()
            .appendPath("account")
            .appendPath("edit")
            .appendQueryParameter(
                "client_Id",
                Environment2.ssoClientFor(PreferenceKeys.ENVIRONMENT)
            )
            .appendQueryParameter("returnUrl", returnUrl)
            .appendQueryParameter("actionName", actionName)
            .appendQueryParameter("userId", userId)
            .build()
            .toString()
        return accountEditUrl
    }

    /**
     * Unlike buildAccountEditUrl, returnUrl is fixed to /account/settings, and a null postCode is
     * sent as an empty postCode value rather than passed through.
     */
    fun buildAccountEditUrlWithPostCode(
        actionName: String?,
        userId: String?,
        postCode: String?
    ): String {
        val baseUrl = Uri.parse(Environment2.ssoDomainFor(PreferenceKeys.ENVIRONMENT))
        val accountEditUrl = baseUrl.buildUpon()
            .appendPath("account")
            .appendPath("edit")
            .appendQueryParameter(
                "client_Id",
                Environment2.ssoClientFor(PreferenceKeys.ENVIRONMENT)
            )
            .appendQueryParameter("userId", userId)
            .appendQueryParameter("postCode", postCode ?: "")
            .appendQueryParameter("actionName", actionName)
            .appendQueryParameter("returnUrl", "/account/settings")
            .build()
            .toString()
        return accountEditUrl
    }

    /**
     * The return path /nhs/linkage?orgid=LinkToGpViaNHS is built first and then nested as the
     * encoded returnUrl parameter. The base comes from ssoNhsEndpointFor rather than the SSO
     * domain.
     */
    fun buildNhsLinkageUrl(request: NhsLoginRequest): String {
        val returnUrl = Uri.parse("/nhs/linkage")
            .buildUpon()
            .appendQueryParameter("orgid", "LinkToGpViaNHS").build()
        return Uri.parse(Environment2.ssoNhsEndpointFor(PreferenceKeys.ENVIRONMENT))
            .buildUpon()
            .appendQueryParameter("provider", "NhsLogin")
            .appendQueryParameter("client_Id", Environment2.ssoClientFor(PreferenceKeys.ENVIRONMENT))
            .appendQueryParameter("userId", request.iamGuid)
            .appendQueryParameter("returnUrl", returnUrl.toString())
            .build()
            .toString()
    }

    /**
     * Targets the same /account/edit page as buildAccountEditUrl, with returnUrl fixed to
     * /account/settings and no postCode parameter.
     */
    fun buildActionUrl(actionName: String?, userId: String?): String {
        val baseUrl = Uri.parse(Environment2.ssoDomainFor(PreferenceKeys.ENVIRONMENT))
        val accountEditUrl = baseUrl.buildUpon()
            .appendPath("account")
            .appendPath("edit")
            .appendQueryParameter(
                "client_Id",
                Environment2.ssoClientFor(PreferenceKeys.ENVIRONMENT)
            )
            .appendQueryParameter("actionName", actionName)
            .appendQueryParameter("userId", userId)
            .appendQueryParameter("returnUrl", "/account/settings")
            .build()
            .toString()
        return accountEditUrl
    }

    /**
     * A null authState passes a null refresh token to the builder. The scope comes from the
     * sso_scopes string, which buildAuthorizationRequest also uses.
     */
    fun buildRefreshTokenRequest(authState: AuthState?): TokenRequest {
        // endpoints not needed for this request are left empty.
        val unsupportedUri = Uri.parse("")
        val ssoTokenEndPoint = Uri.parse(Environment2.ssoTokenEndpointFor(PreferenceKeys.ENVIRONMENT))
        val serviceConfig = AuthorizationServiceConfiguration(unsupportedUri, ssoTokenEndPoint)
        val clientId: String = Environment2.ssoClientFor(PreferenceKeys.ENVIRONMENT)

        val builder = TokenRequest.Builder(
            serviceConfig,
            clientId
        )
            .setGrantType("refresh_token") // type of grant is refresh token
            .setRefreshToken(authState?.getRefreshToken())
            .setScope(context.getString(R.string.sso_scopes))
        return builder.build()
    }

    /**
     * Builds an authorization-code request (response type "code") sent to the SSO auth endpoint,
     * with the result returned to the sso_redirect_uri resource.
     */
    fun buildAuthorizationRequest(request: LoginOptions): AuthorizationRequest {
        val authEndPoint = Uri.parse(Environment2.ssoAuthEndpointFor(PreferenceKeys.ENVIRONMENT))
        val ssoTokenEndPoint = Uri.parse(Environment2.ssoTokenEndpointFor(PreferenceKeys.ENVIRONMENT))
        val serviceConfig = AuthorizationServiceConfiguration(
            authEndPoint,
            ssoTokenEndPoint
        )
        val clientId: String = Environment2.ssoClientFor(PreferenceKeys.ENVIRONMENT)
        val responseType: String = "code"

        val redirectUri = Uri.parse(context.getString(R.string.sso_redirect_uri))
        val builder = AuthorizationRequest.Builder(
            serviceConfig,
            clientId,
            responseType,
            redirectUri
        )
            .setPrompt("login")
        // The prompt=login set above asks the server to show its login page even when a session
        // already exists. The parameters from buildAuthParams travel on the same request.
        builder.setAdditionalParameters(buildAuthParams(request))
        builder.setScope(context.getString(R.string.sso_scopes))
        return builder.build()
    }

    /**
     * AppAuth's four-argument configuration takes authorization, token, registration and
     * end-session endpoints in that order, so only the last one is real here.
     */
    fun buildEndSessionRequest(authState: AuthState): EndSessionRequest {
        // endpoints not needed for this request are left empty.
        val unsupportedUri = Uri.parse("")
        val unsupportedUri2 = Uri.parse("")
        val unsupportedUri3 = Uri.parse("")
        val ssoSignoutEndPoint = Uri.parse(Environment2.ssoEndSessionEndpointFor(PreferenceKeys.ENVIRONMENT))
        val serviceConfig =
            AuthorizationServiceConfiguration(
                unsupportedUri,
                unsupportedUri2,
                unsupportedUri3,
                ssoSignoutEndPoint
            )

        // After sign-out the browser returns to sso_sign_out_redirect_uri. An AuthState with no ID
        // token sends an empty hint.
        val postLogoutRedirectUri = Uri.parse(context.getString(R.string.sso_sign_out_redirect_uri))
        val builder = EndSessionRequest.Builder(serviceConfig)
            .setPostLogoutRedirectUri(postLogoutRedirectUri)
            .setIdTokenHint(authState.getIdToken() ?: "")
        return builder.build()
    }

    /**
     * Reports which browser handles the SSO page. Nothing is tracked when getBrowserDescriptor() returns null.
     * Missing fields become empty strings, and the custom-tab flag is "True" only when it.useCustomTab is
     * true, so null counts as "False".
     */
    fun logBrowserSupport(page: String?) {
        getBrowserDescriptor()?.let {
            val parameters: HashMap<AnalyticsTracker.EventParameter, String> = hashMapOf()
            parameters[AnalyticsTracker.EventParameter.SSO_BROWSER_PACKAGE] = it.packageName ?: ""
            parameters[AnalyticsTracker.EventParameter.SSO_BROWSER_VERSION] = it.version ?: ""
            parameters[AnalyticsTracker.EventParameter.SSO_BROWSER_IS_CUSTOM_TAB] =
                if (it.useCustomTab == true) "True" else "False"
            parameters[AnalyticsTracker.EventParameter.SSO_PAGE] = page ?: ""
            // The event name is always SSO_BROWSER_SUPPORT_SUCCESS under the SSO_BROWSER_EVENT
            // category; page only affects the SSO_PAGE value.
            AnalyticsTracker.trackEventWithParams(
                AnalyticsTracker.EventCategory.SSO_BROWSER_EVENT,
                AnalyticsTracker.EventName.SSO_BROWSER_SUPPORT_SUCCESS,
                parameters
            )
        }
    }
}
