/*
 * Defines a closed set of network failure types as Throwable subclasses. Types that carry server
 * data take a client message and a fallback. The base constructor uses the client message as the
 * Throwable message when it is non-null, and otherwise uses the fallback. The connectivity,
 * timeout and handshake types carry no message.
 */
package com.garmeren.mobrix.network.error

/**
 * [NetworkException]
 *
 * This sealed class defines all the possible network Errors exceptions returned by the service call.
 *
 * @property clientErrorMessage Optional detailed message
 */
public sealed class NetworkException private constructor(
    private val clientErrorMessage: String? = null,
    fallbackMessage: String? = null,
) : Throwable(message = clientErrorMessage ?: fallbackMessage) {
    /**
     * Example: UnauthorizedException(null, "x") has the message "x", and when both arguments are
     * null the message is null.
     */
    public class UnauthorizedException(
        clientErrorMessage: String?,
        fallbackMessage: String?,
    ) : NetworkException(clientErrorMessage, fallbackMessage)

    public class ForbiddenException(
        clientErrorMessage: String?,
        fallbackMessage: String?,
    ) : NetworkException(clientErrorMessage, fallbackMessage)

    public class UnknownException(
        clientErrorMessage: String?,
        fallbackMessage: String?,
    ) : NetworkException(clientErrorMessage, fallbackMessage)

    public class UnavailableException(
        clientErrorMessage: String?,
        fallbackMessage: String?,
    ) : NetworkException(clientErrorMessage, fallbackMessage)

    public class BadRequestException(
        clientErrorMessage: String?,
        fallbackMessage: String?,
    ) : NetworkException(clientErrorMessage, fallbackMessage)

    public class InternalErrorException(
        clientErrorMessage: String?,
        fallbackMessage: String?,
    ) : NetworkException(clientErrorMessage, fallbackMessage)

    public class NotFoundException(
        clientErrorMessage: String?,
        fallbackMessage: String?,
    ) : NetworkException(clientErrorMessage, fallbackMessage)

    public class UnprocessableEntityException(
        clientErrorMessage: String?,
        fallbackMessage: String?,
    ) : NetworkException(clientErrorMessage, fallbackMessage)

    /**
     * These pass no arguments, so both parameters default to null and the message is null.
     */
    public class NoInternetConnection : NetworkException()

    public class TimeOutException : NetworkException()

    public class SSLHandkshakeException : NetworkException()

    /**
     * Because it is sealed, its subclasses must be declared in this same package and module.
     */
    public sealed class CustomError() : NetworkException()
}
