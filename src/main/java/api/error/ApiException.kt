package api.error

/**
 * Base exception for all API related exceptions.
 */
open class ApiException(
    message: String? = null,
    cause: Throwable? = null
) : RuntimeException(message, cause)
