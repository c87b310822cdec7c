package com.evnorix.rbcz.api

import android.content.Context
import com.evnorix.rbcz.exc.MchRequestException
import okhttp3.Headers
import java.io.InputStream

/**
 * A 400 answer whose body lists validation errors; firstMessageCode is the code of the first one.
 */
class RequestExceptionWithValidationResults(
    statusCode: Int,
    context: Context,
    inputStream: InputStream?,
    exception: Exception?,
    headers: Headers?
) : MchRequestException(statusCode, context, inputStream, exception, headers) {

    val validationCodes: List<String>
        get() = ngativeResponse?.errors?.mapNotNull { it.code } ?: emptyList()

    val firstMessageCode: String?
        get() = validationCodes.firstOrNull()
}
