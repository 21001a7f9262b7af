package core.rest

/**
 * What a request came back with: [SuccessResponse] for a 2xx answer, [ErrorResponse] for any other
 * status or a failure on this side (negative codes: -100 request failed, -1200 host unreachable,
 * -99 nothing to decrypt, -1 / -2 crypto failures).
 */
sealed class NetworkResponse

/** A 2xx answer; [data] is the response body as text. */
class SuccessResponse(@JvmField val data: String) : NetworkResponse() {
    override fun toString(): String = "SuccessResponse(data=$data)"
}

/** A non-2xx answer or a local failure: the status (or local code) and the body or reason. */
class ErrorResponse(@JvmField val code: Int, @JvmField val message: String) : NetworkResponse() {
    override fun toString(): String = "ErrorResponse(code=$code, message=$message)"
}
