/*
 * Holds a client type, optional version and optional key-value items.
 */
package app.client

class ClientConfig(
    val clientType: String = "PA_ANDROID",
    val clientVersion: String?,
    val items: List<KeyValuePair>?
)
