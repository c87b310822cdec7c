package com.evnorix.rbcz.api

import android.content.Context
import com.evnorix.rbcz.data.mch.model.response.RestNegativeResponseWithValidationResults
import com.evnorix.rbcz.exc.MchRequestException
import com.google.gson.Gson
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

    /** The message codes of the body's validation results (RestNegativeResponseWithValidationResults); none for another body. */
    val validationCodes: List<String>
        get() = runCatching {
            Gson().fromJson(serverResponse, RestNegativeResponseWithValidationResults::class.java).error.validationResults.map { it.messageCode }
        }.getOrDefault(emptyList())

    val firstMessageCode: String?
        get() = validationCodes.firstOrNull()
}
