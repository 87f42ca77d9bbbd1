/*
 * Holds one set of connection settings per deployment: a client id, an SSO host with its
 * authorize, token, end-session and NHS-link URLs, and the API and web base URLs. Each constant
 * passes its strings to the constructor by position. The companion functions take an environment
 * string, compare it for exact equality with each constant's value and return one field of the
 * constant that matches.
 */
package app.environment

/**
 * Constants pass these nine strings by position with no names, so the order here must match every
 * constant's argument list; a swapped pair would still compile.
 */
enum class Environment2(
  val value: String,
  val SSO_CLIENT: String,
  val SSO_DOMAIN: String,
  val API_ENDPOINT: String,
  val WEB_ENDPOINT: String,
  val SSO_AUTH_ENDPOINT: String,
  val SSO_TOKEN_ENDPOINT: String,
  val SSO_END_SSESSION_ENDPOINT: String,
  val SSO_NHS_ENDPOINT: String
) {
  /**
   * The four SSO URLs repeat SSO_DOMAIN as their prefix, so a change of domain must be made in all
   * five strings. ALPHA and MOCK reuse this same SSO host.
   */
  PREPROD(
    "Preprod",
    "YOUR_SSO_CLIENT_ID_TEST",
    "https://accounts-preprod.clinic-app.example",
    "https://preprod-api.clinic-app.example/",
    "https://preprod.clinic-app.example",
    "https://accounts-preprod.clinic-app.example/connect/authorize",
    "https://accounts-preprod.clinic-app.example/connect/token",
    "https://accounts-preprod.clinic-app.example/connect/endsession",
    "https://accounts-preprod.clinic-app.example/NhsLogin/LinkGpPractice"
  ),
  /**
   * POC shares this constant's SSO domain and its four SSO URLs.
   */
  BETA(
    "Beta",
    "YOUR_SSO_CLIENT_ID_TEST",
    "https://accounts-beta.clinic-app.example",
    "https://beta-api.clinic-app.example/",
    "https://beta.clinic-app.example",
    "https://accounts-beta.clinic-app.example/connect/authorize",
    "https://accounts-beta.clinic-app.example/connect/token",
    "https://accounts-beta.clinic-app.example/connect/endsession",
    "https://accounts-beta.clinic-app.example/NhsLogin/LinkGpPractice"
  ),
  /**
   * The API and web hosts are POC's own, but the SSO domain and all SSO URLs are BETA's, so a POC
   * login is served by the beta accounts host.
   */
  POC(
    "POC",
    "YOUR_SSO_CLIENT_ID_TEST",
    "https://accounts-beta.clinic-app.example",
    "https://poc-api.clinic-app.example/",
    "https://poc.clinic-app.example",
    "https://accounts-beta.clinic-app.example/connect/authorize",
    "https://accounts-beta.clinic-app.example/connect/token",
    "https://accounts-beta.clinic-app.example/connect/endsession",
    "https://accounts-beta.clinic-app.example/NhsLogin/LinkGpPractice"
  ),
  /**
   * This constant pairs its own API and web hosts with PREPROD's SSO domain and URLs.
   */
  ALPHA(
    "Alpha",
    "YOUR_SSO_CLIENT_ID_TEST",
    "https://accounts-preprod.clinic-app.example",
    "https://alpha-api.clinic-app.example/",
    "https://alpha.clinic-app.example",
    "https://accounts-preprod.clinic-app.example/connect/authorize",
    "https://accounts-preprod.clinic-app.example/connect/token",
    "https://accounts-preprod.clinic-app.example/connect/endsession",
    "https://accounts-preprod.clinic-app.example/NhsLogin/LinkGpPractice"
  ),
  /**
   * The API base sits on a host outside the app's own domain, while SSO uses PREPROD's host.
   */
  MOCK(
    "mock",
    "YOUR_SSO_CLIENT_ID_TEST",
    "https://accounts-preprod.clinic-app.example",
    "https://test.com/dev/api/",
    "https://mock.clinic-app.example",
    "https://accounts-preprod.clinic-app.example/connect/authorize",
    "https://accounts-preprod.clinic-app.example/connect/token",
    "https://accounts-preprod.clinic-app.example/connect/endsession",
    "https://accounts-preprod.clinic-app.example/NhsLogin/LinkGpPractice"
  ),
  /**
   * This is the only constant whose SSO host lies outside the app's domain. Its NHS-link path also
   * differs in case and form from every other constant's.
   */
  DEMO(
    "demo",
    "YOUR_SSO_CLIENT_ID_TEST",
    "https://sso-test.identity-lab.example",
    "https://demo-api.clinic-app.example",
    "https://demo.clinic-app.example",
    "https://sso-test.identity-lab.example/connect/authorize",
    "https://sso-test.identity-lab.example/connect/token",
    "https://sso-test.identity-lab.example/connect/endsession",
    "https://sso-test.identity-lab.example/nhslogin"
  ),
  /**
   * This is the only constant whose SSO_CLIENT differs from the others, and every companion lookup
   * returns its field when no value matches.
   */
  PRODUCTION(
    "production",
    "YOUR_SSO_CLIENT_ID_PRODUCTION",
    "https://account.clinic-app.example",
    "https://api.clinic-app.example/",
    "https://app.clinic-app.example",
    "https://account.clinic-app.example/connect/authorize",
    "https://account.clinic-app.example/connect/token",
    "https://account.clinic-app.example/connect/endsession",
    "https://account.clinic-app.example/NhsLogin/LinkGpPractice"
  );

  // Lookups by environment value; unknown values fall back to PRODUCTION.
  companion object {
    /**
     * Matching is case-sensitive because `when` compares the strings with equals. "Preprod"
     * returns PREPROD's client, but "preprod" or "PREPROD" matches no branch and returns
     * PRODUCTION's. A constant added to the enum also needs a branch in each of these eight
     * functions, or its value resolves to PRODUCTION.
     */
    fun ssoClientFor(value: String): String {
      return when (value) {
        PREPROD.value -> PREPROD.SSO_CLIENT
        BETA.value -> BETA.SSO_CLIENT
        POC.value -> POC.SSO_CLIENT
        ALPHA.value -> ALPHA.SSO_CLIENT
        MOCK.value -> MOCK.SSO_CLIENT
        DEMO.value -> DEMO.SSO_CLIENT
        PRODUCTION.value -> PRODUCTION.SSO_CLIENT
        else -> PRODUCTION.SSO_CLIENT
      }
    }

    /**
     * The domain returned here is the same prefix that ssoAuthEndpointFor, ssoTokenEndpointFor and
     * ssoEndSessionEndpointFor return URLs under. So "POC" gives the beta accounts host here and
     * beta URLs from those functions.
     */
    fun ssoDomainFor(value: String): String {
      return when (value) {
        PREPROD.value -> PREPROD.SSO_DOMAIN
        BETA.value -> BETA.SSO_DOMAIN
        POC.value -> POC.SSO_DOMAIN
        ALPHA.value -> ALPHA.SSO_DOMAIN
        MOCK.value -> MOCK.SSO_DOMAIN
        DEMO.value -> DEMO.SSO_DOMAIN
        PRODUCTION.value -> PRODUCTION.SSO_DOMAIN
        else -> PRODUCTION.SSO_DOMAIN
      }
    }

    /**
     * Returns the API base for the matched constant. For "mock" the result is on a host outside
     * the app's domain.
     */
    fun apiEndpointFor(value: String): String {
      return when (value) {
        PREPROD.value -> PREPROD.API_ENDPOINT
        BETA.value -> BETA.API_ENDPOINT
        POC.value -> POC.API_ENDPOINT
        ALPHA.value -> ALPHA.API_ENDPOINT
        MOCK.value -> MOCK.API_ENDPOINT
        DEMO.value -> DEMO.API_ENDPOINT
        PRODUCTION.value -> PRODUCTION.API_ENDPOINT
        else -> PRODUCTION.API_ENDPOINT
      }
    }

    /**
     * Returns the web host. An empty or null-free unknown string yields PRODUCTION's web host.
     */
    fun webEndpointFor(value: String): String {
      return when (value) {
        PREPROD.value -> PREPROD.WEB_ENDPOINT
        BETA.value -> BETA.WEB_ENDPOINT
        POC.value -> POC.WEB_ENDPOINT
        ALPHA.value -> ALPHA.WEB_ENDPOINT
        MOCK.value -> MOCK.WEB_ENDPOINT
        DEMO.value -> DEMO.WEB_ENDPOINT
        PRODUCTION.value -> PRODUCTION.WEB_ENDPOINT
        else -> PRODUCTION.WEB_ENDPOINT
      }
    }

    /**
     * Pairs with ssoTokenEndpointFor; both take the same value, so they return URLs on one SSO
     * host.
     */
    fun ssoAuthEndpointFor(value: String): String {
      return when (value) {
        PREPROD.value -> PREPROD.SSO_AUTH_ENDPOINT
        BETA.value -> BETA.SSO_AUTH_ENDPOINT
        POC.value -> POC.SSO_AUTH_ENDPOINT
        ALPHA.value -> ALPHA.SSO_AUTH_ENDPOINT
        MOCK.value -> MOCK.SSO_AUTH_ENDPOINT
        DEMO.value -> DEMO.SSO_AUTH_ENDPOINT
        PRODUCTION.value -> PRODUCTION.SSO_AUTH_ENDPOINT
        else -> PRODUCTION.SSO_AUTH_ENDPOINT
      }
    }

    /**
     * Returns the token URL from the same constant the authorize lookup picks for an equal string.
     */
    fun ssoTokenEndpointFor(value: String): String {
      return when (value) {
        PREPROD.value -> PREPROD.SSO_TOKEN_ENDPOINT
        BETA.value -> BETA.SSO_TOKEN_ENDPOINT
        POC.value -> POC.SSO_TOKEN_ENDPOINT
        ALPHA.value -> ALPHA.SSO_TOKEN_ENDPOINT
        MOCK.value -> MOCK.SSO_TOKEN_ENDPOINT
        DEMO.value -> DEMO.SSO_TOKEN_ENDPOINT
        PRODUCTION.value -> PRODUCTION.SSO_TOKEN_ENDPOINT
        else -> PRODUCTION.SSO_TOKEN_ENDPOINT
      }
    }

    /**
     * Reads the end-session field; the lookup works the same way as the other functions.
     */
    fun ssoEndSessionEndpointFor(value: String): String {
      return when (value) {
        PREPROD.value -> PREPROD.SSO_END_SSESSION_ENDPOINT
        BETA.value -> BETA.SSO_END_SSESSION_ENDPOINT
        POC.value -> POC.SSO_END_SSESSION_ENDPOINT
        ALPHA.value -> ALPHA.SSO_END_SSESSION_ENDPOINT
        MOCK.value -> MOCK.SSO_END_SSESSION_ENDPOINT
        DEMO.value -> DEMO.SSO_END_SSESSION_ENDPOINT
        PRODUCTION.value -> PRODUCTION.SSO_END_SSESSION_ENDPOINT
        else -> PRODUCTION.SSO_END_SSESSION_ENDPOINT
      }
    }

    /**
     * For "demo" this returns a path shaped differently from every other constant's NHS-link URL.
     */
    fun ssoNhsEndpointFor(value: String): String {
      return when (value) {
        PREPROD.value -> PREPROD.SSO_NHS_ENDPOINT
        BETA.value -> BETA.SSO_NHS_ENDPOINT
        POC.value -> POC.SSO_NHS_ENDPOINT
        ALPHA.value -> ALPHA.SSO_NHS_ENDPOINT
        MOCK.value -> MOCK.SSO_NHS_ENDPOINT
        DEMO.value -> DEMO.SSO_NHS_ENDPOINT
        PRODUCTION.value -> PRODUCTION.SSO_NHS_ENDPOINT
        else -> PRODUCTION.SSO_NHS_ENDPOINT
      }
    }
  }
}
