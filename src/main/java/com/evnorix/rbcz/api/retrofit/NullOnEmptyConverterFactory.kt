/*
 * Wraps the next body converter in the chain, so a body with a declared content length of zero
 * becomes null and never reaches the delegate.
 */
package com.evnorix.rbcz.api.retrofit

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class NullOnEmptyConverterFactory : Converter.Factory() {

    private fun convertIfNotEmpty(converter: Converter<ResponseBody, *>, body: ResponseBody): Any? {
        // A length of -1 means the length is unknown, and such a body still goes to the delegate.
        return if (body.contentLength() == 0L) null else converter.convert(body)
    }

    override fun responseBodyConverter(
        type: Type, annotations: Array<Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val delegate = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
        return Converter { body -> convertIfNotEmpty(delegate, body) }
    }
}
