/*
 * Maps an HTTP status code to the matching NetworkException subclass. The body message and
 * fallback message go unchanged to whichever subclass is chosen.
 */
package com.garmeren.mobrix.network.client

import com.garmeren.mobrix.network.error.NetworkException
import com.garmeren.mobrix.network.error.NetworkException.BadRequestException
import com.garmeren.mobrix.network.error.NetworkException.ForbiddenException
import com.garmeren.mobrix.network.error.NetworkException.InternalErrorException
import com.garmeren.mobrix.network.error.NetworkException.NotFoundException
import com.garmeren.mobrix.network.error.NetworkException.UnauthorizedException
import com.garmeren.mobrix.network.error.NetworkException.UnavailableException
import com.garmeren.mobrix.network.error.NetworkException.UnknownException
import com.garmeren.mobrix.network.error.NetworkException.UnprocessableEntityException
import java.net.HttpURLConnection

/**
 * HttpURLConnection has no constant for 422, so it is declared here.
 */
private const val HTTP_UNPROCESSABLE_ENTITY = 422

/**
 * Maps a HTTP status code or error response body to a typed NetworkException.
 *
 * @receiver HTTP status code
 * @param bodyMessage Error message from response body
 * @param fallbackMessage Fallback message text
 *
 * @return NetworkException
 */
fun Int.toNetworkException(bodyMessage: String?, fallbackMessage: String?): NetworkException =
    when (this) {
        // Each branch matches one exact status code; for example, 404 gives NotFoundException and
        // 422 gives UnprocessableEntityException.
        HttpURLConnection.HTTP_BAD_REQUEST -> BadRequestException(bodyMessage, fallbackMessage)
        HttpURLConnection.HTTP_UNAUTHORIZED -> UnauthorizedException(bodyMessage, fallbackMessage)
        HttpURLConnection.HTTP_FORBIDDEN -> ForbiddenException(bodyMessage, fallbackMessage)
        HttpURLConnection.HTTP_NOT_FOUND -> NotFoundException(bodyMessage, fallbackMessage)
        HTTP_UNPROCESSABLE_ENTITY -> UnprocessableEntityException(bodyMessage, fallbackMessage)
        HttpURLConnection.HTTP_UNAVAILABLE -> UnavailableException(bodyMessage, fallbackMessage)
        // Codes without a branch, such as 409, 502 or any 2xx value, fall to UnknownException.
        // Giving another code its own exception type means adding a branch above the else.
        HttpURLConnection.HTTP_INTERNAL_ERROR -> InternalErrorException(
            bodyMessage,
            fallbackMessage
        )
        else -> UnknownException(bodyMessage, fallbackMessage)
    }
