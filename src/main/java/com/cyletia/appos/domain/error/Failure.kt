package com.cyletia.appos.domain.error

/**
 * Base Class for handling errors/failures/exceptions.
 * Every feature specific failure should extend [Failure] base class.
 */
sealed class Failure(val message: String? = null) {
	object NoInternetConnection : Failure()
	/**
	 * Code defaults to "0" when the failure carries no specific error code.
	 */
	class GenericFailure(val code: String? = "0", message: String? = null) : Failure(message)
	class ServerError(message: String) : Failure(message)
	object Timeout : Failure()
	object UnknownHost : Failure()
	class JsonFormat(message: String?) : Failure(message)
}
