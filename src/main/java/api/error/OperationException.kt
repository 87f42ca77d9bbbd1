/*
 * API exception whose message names the failed operation, keeping the value privately.
 */
package api.error

class OperationException constructor(
    operationName: String,
    private val value: Any?
) : ApiException("Operation error $operationName")
