/*
 * Message-only API exception, built the same way as ClientException but a separate type.
 */
package api.error

class ServerException constructor(message: String) : ApiException(message)
