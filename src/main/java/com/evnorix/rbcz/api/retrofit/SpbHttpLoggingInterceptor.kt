/*
 * Intercepts each OkHttp call to write one readable line for the request and one for the response
 * to the supplied logger, and to store both as a JSON record in the debug log. intercept first
 * runs logRequest, then sends the request down the chain and passes the result to logResponse, and
 * finally joins the two records into an HttpTransactionLog serialized with Gson. The response body
 * is read fully into memory, and the response is rebuilt around that buffer so callers can still
 * read it. Body texts are Base64-encoded before storage. The fixed texts, header names included,
 * are rebuilt at run time from XOR chains.
 */
package com.evnorix.rbcz.api.retrofit

import com.google.gson.Gson
import com.evnorix.rbcz.data.log.HttpTransactionLog
import com.evnorix.rbcz.data.log.RequestLog
import com.evnorix.rbcz.data.log.ResponseLog
import com.evnorix.rbcz.util.DebugLog

import java.nio.charset.StandardCharsets
import java.util.Base64
import java.util.Date
import java.util.Locale

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import okio.Buffer

class SpbHttpLoggingInterceptor(
  private val logger: HttpLoggingInterceptor.Logger,
) : Interceptor {
  private val headerNames: List<String>

  /**
   * Each array is filled by XOR: one slot comes from two constants, and every other slot is an
   * earlier slot XOR a small number, so the order of these lines matters and moving one changes
   * the text.
   */
  init {
    val ch = CharArray(15)
    ch[11] = ((0x1a3d xor 0x1a48).toChar())
    ch[5] = ((ch[11].code xor 1).toChar())
    ch[13] = ((ch[11].code xor 18).toChar())
    ch[2] = ((ch[13].code xor 4).toChar())
    ch[10] = ((ch[2].code xor 4).toChar())
    ch[9] = ((ch[10].code xor 9).toChar())
    ch[0] = ((ch[5].code xor 53).toChar())
    ch[4] = ((ch[2].code xor 19).toChar())
    ch[6] = ((ch[5].code xor 89).toChar())
    ch[14] = ((ch[9].code xor 11).toChar())
    ch[12] = ((ch[9].code xor 15).toChar())
    ch[3] = ((ch[0].code xor 36).toChar())
    ch[8] = ((ch[6].code xor 76).toChar())
    ch[7] = ((ch[9].code xor 34).toChar())
    ch[1] = ((ch[9].code xor 13).toChar())
    val second = String(ch).intern()
    val ch2 = CharArray(13)
    ch2[4] = ((0xa9c xor 0xaf3).toChar())
    ch2[6] = ((ch2[4].code xor 6).toChar())
    ch2[3] = ((ch2[6].code xor 1).toChar())
    ch2[8] = ((ch2[4].code xor 14).toChar())
    ch2[11] = ((ch2[3].code xor 7).toChar())
    ch2[2] = ((ch2[8].code xor 21).toChar())
    ch2[5] = ((ch2[6].code xor 27).toChar())
    ch2[0] = ((ch2[3].code xor 41).toChar())
    ch2[12] = ((ch2[2].code xor 26).toChar())
    ch2[1] = ((ch2[12].code xor 27).toChar())
    ch2[9] = ((ch2[1].code xor 1).toChar())
    ch2[10] = ((ch2[0].code xor 40).toChar())
    ch2[7] = ((ch2[11].code xor 21).toChar())
    val third = String(ch2).intern()
    val ch3 = CharArray(12)
    ch3[1] = ((0xffffe17f.toInt() xor 0xffffe11a.toInt()).toChar())
    ch3[11] = ((ch3[1].code xor 0).toChar())
    ch3[5] = ((ch3[1].code xor 22).toChar())
    ch3[0] = ((ch3[1].code xor 55).toChar())
    ch3[6] = ((ch3[11].code xor 17).toChar())
    ch3[10] = ((ch3[6].code xor 19).toChar())
    ch3[3] = ((ch3[0].code xor 39).toChar())
    ch3[9] = ((ch3[3].code xor 20).toChar())
    ch3[2] = ((ch3[3].code xor 4).toChar())
    ch3[7] = ((ch3[6].code xor 89).toChar())
    ch3[4] = ((ch3[11].code xor 0).toChar())
    ch3[8] = ((ch3[10].code xor 55).toChar())
    // The list order is the order in which logRequest appends the headers it finds; the name built
    // last here comes first.
    headerNames = listOf(String(ch3).intern(), second, third)
  }

  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    val requestLog = logRequest(request)
    // The request is logged before proceed, so its line appears even if the network call throws;
    // the response is logged only after it returns.
    val triple = logResponse(chain.proceed(request))
    val response = triple.component1()
    var body = triple.component2()
    val contentType = triple.component3()
    // An empty body stays empty; other text is encoded as UTF-8 bytes and then Base64, so "hi" is
    // stored as "aGk=".
    if (body.length > 0) {
      body = Base64.getEncoder().encodeToString(body.toByteArray(Charsets.UTF_8))
    }
    val url = response.request.url.toString()
    // OkHttp's toMultimap groups repeated headers under one lowercase name, and each group is
    // joined into a single string with the two-character separator.
    val headers = response.headers.toMultimap().mapValues { (_, value) ->
      value.joinToString(String(responseHeaderSeparatorChars((68 - 11410609) xor 0xafd8b77d.toInt())).intern())
    }
    val code = response.code
    // Epoch milliseconds taken after the network call, while the request timestamp is taken before
    // it.
    val currentTimeMillis = Date().time
    val responseLog = ResponseLog(url, contentType, code, headers, body, currentTimeMillis)
    val transactionLog = HttpTransactionLog(request = requestLog, response = responseLog)
    // The catch keeps a serialization or storage failure from replacing a valid response with an
    // exception.
    try {
      DebugLog.addHttpEntry(Gson().toJson(transactionLog))
    } catch (e: Exception) {
      // Failures while writing the debug log are ignored.
    }
    return response
  }

  /**
   * Returns the response to pass on (rebuilt when it has a body), the raw body text and the
   * content type text; with no body, both texts come from emptyResponseValueChars.
   */
  private fun logResponse(response: Response): Triple<Response, String, String> {
    val url = response.request.url
    val code = response.code
    val sb = StringBuilder(String(responseLogPrefixChars(1433322417 - 556073509 + 90)).intern())
    sb.append(url)
    sb.append(String(responseUrlSeparatorChars(1347886075 - 1190574872 + 63)).intern())
    sb.append(code)
    sb.append(String(responseCodeSuffixChars(648522505 - 516116034 - 51)).intern())
    val sb2 = sb.toString()
    val responseBody = response.body
    val string = String(emptyResponseValueChars((55 - 229032590) xor 0x95385e32.toInt())).intern()
    if (responseBody != null) {
      val source = responseBody.source()
      // Asks the source to load the whole body into its buffer; at end of stream it stops without
      // failing, so the buffer then holds every byte.
      source.request(Long.MAX_VALUE)
      val buffer = source.buffer
      val type = responseBody.contentType()
      val contentLength = responseBody.contentLength()
      // Uses the charset parameter of Content-Type, falling back to UTF-8 when the type is missing
      // or names none.
      val charset = type?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
      // The clone is read instead of the buffer itself, so the buffer keeps its bytes for the
      // rebuilt body below; reading it directly would leave that body empty.
      val bodyText = buffer.clone().readString(buffer.size, charset)
      val str = String(bodyRemovedTextChars((0x48ebefc3 xor 0x62ae46f3) + 115)).intern()
      val str1 = String(bodyReplacementChars(1981653135 - 1023823023 - 128)).intern()
      // Only the logged text is changed: each occurrence of the one-character text is replaced
      // with the bodyReplacementChars text, and trimIndent strips common indentation and blank
      // first and last lines. The Triple still carries the untouched bodyText.
      val s2 = bodyText.replace(str, str1, false).trimIndent()
      val message = sb2 + String(responseBodySeparatorChars((0x667c64c0 xor 0x36454f17) - 92)).intern() + s2
      logger.log(message)
      val typeText = type?.toString()
      // The original contentLength is reused, and it is -1 when unknown. A missing content type is
      // stored as the emptyResponseValueChars text.
      return Triple(
        response.newBuilder().body(buffer.asResponseBody(type, contentLength)).build(),
        bodyText,
        typeText ?: string,
      )
    }
    // Without a body, only the URL and status line is logged, and the response passes through
    // unchanged.
    logger.log(sb2)
    return Triple(response, string, string)
  }

  /**
   * Logs the URL, the method, the selected headers and the body text, then returns a record that
   * holds the Base64 body and all headers.
   */
  private fun logRequest(request: Request): RequestLog {
    val url = request.url
    val method = request.method
    val sb = StringBuilder(String(requestLogPrefixChars(1693403058 - 804389757 - 64)).intern())
    sb.append(url)
    sb.append(String(requestMethodSeparatorChars(1588931726 - 1556174022 - 118)).intern())
    sb.append(method)
    var sb2 = sb.toString()
    // Only names from headerNames that are present on the request are appended, each as prefix,
    // name, separator and value, in list order; absent headers add nothing.
    for (next in headerNames) {
      // OkHttp matches header names case-insensitively, so lowercasing does not change which
      // header is found; the name is printed in its list case.
      val headerValue = request.header(next.lowercase(Locale.ROOT))
      if (headerValue != null) {
        val str = String(headerLinePrefixChars(186684882 + 1716849618 - 5)).intern()
        sb2 = sb2 + str + next +
          String(headerValueSeparatorChars((0x75cdc77b xor 0x4d14977e) + 52)).intern() + headerValue
      }
    }
    val body = request.body
    val string: String
    // The body is copied into a fresh Buffer and decoded as UTF-8 whatever its declared type.
    // Without a body, the text comes from emptyRequestBodyChars and no body part is added to the
    // line.
    if (body != null) {
      val buffer = Buffer()
      body.writeTo(buffer)
      string = buffer.readString(StandardCharsets.UTF_8)
      sb2 = sb2 + String(requestBodySeparatorChars(1454033994 - 1284001269 + 36)).intern() + string
    } else {
      string = String(emptyRequestBodyChars(753279370 - 184787661 - 56)).intern()
    }
    var encoded = string
    // Same Base64 rule as for response bodies, applied only to non-empty text.
    if (encoded.length > 0) encoded = Base64.getEncoder().encodeToString(encoded.toByteArray(Charsets.UTF_8))
    logger.log(sb2)
    val requestUrl = request.url
    val toString = requestUrl.toString()
    val requestMethod = request.method
    val currentTimeMillis = Date().time
    val map = request.headers.toMultimap().mapValues { (_, value) ->
      value.joinToString(String(requestHeaderSeparatorChars(839976122 + 43634623 - 71)).intern())
    }
    // The arguments are positional, so their order (url, time, method, body, headers) must follow
    // RequestLog's constructor.
    return RequestLog(toString, currentTimeMillis, requestMethod, encoded, map)
  }

  // The functions below rebuild the characters of the texts used in the log output.

  private fun requestLogPrefixChars(seed: Int): CharArray {
    // The seed is XORed with a constant to give one character, and each other slot is an earlier
    // slot XOR a small constant. Every text helper below follows this scheme, so a changed seed or
    // a reordered line alters the whole text.
    val size = 14
    val chars = CharArray(size)
    chars[7] = ((0x439c xor seed).toChar())
    chars[4] = ((chars[7].code xor 12).toChar())
    chars[12] = ((chars[4].code xor 10).toChar())
    chars[8] = ((chars[12].code xor 1).toChar())
    chars[1] = ((chars[8].code xor 1).toChar())
    chars[11] = ((chars[12].code xor 27).toChar())
    chars[6] = ((chars[12].code xor 27).toChar())
    chars[0] = ((chars[4].code xor 38).toChar())
    chars[3] = ((chars[1].code xor 1).toChar())
    chars[9] = ((chars[1].code xor 8).toChar())
    chars[13] = ((chars[4].code xor 69).toChar())
    chars[2] = ((chars[7].code xor 7).toChar())
    chars[5] = ((chars[6].code xor 23).toChar())
    chars[10] = ((chars[7].code xor 73).toChar())
    return chars
  }

  /**
   * Returns no characters, so a request without a body gets an empty body text; the seed is
   * unused.
   */
  private fun emptyRequestBodyChars(seed: Int): CharArray {
    return CharArray(0)
  }

  /**
   * The sixteen characters placed between the response status line and the body text.
   */
  private fun responseBodySeparatorChars(seed: Int): CharArray {
    val size = 16
    val chars = CharArray(size)
    chars[9] = ((0x2b5b xor seed).toChar())
    chars[2] = ((chars[9].code xor 69).toChar())
    chars[4] = ((chars[2].code xor 21).toChar())
    chars[1] = ((chars[4].code xor 2).toChar())
    chars[7] = ((chars[2].code xor 22).toChar())
    chars[15] = ((chars[4].code xor 122).toChar())
    chars[0] = ((chars[7].code xor 121).toChar())
    chars[14] = ((chars[4].code xor 74).toChar())
    chars[10] = ((chars[0].code xor 104).toChar())
    chars[6] = ((chars[4].code xor 30).toChar())
    chars[5] = ((chars[10].code xor 13).toChar())
    chars[3] = ((chars[6].code xor 29).toChar())
    chars[12] = ((chars[7].code xor 23).toChar())
    chars[8] = ((chars[1].code xor 23).toChar())
    chars[11] = ((chars[5].code xor 0).toChar())
    chars[13] = ((chars[4].code xor 9).toChar())
    return chars
  }

  /**
   * The eight characters between the response URL and the status code.
   */
  private fun responseUrlSeparatorChars(seed: Int): CharArray {
    val size = 8
    val chars = CharArray(size)
    chars[3] = ((0x614d xor seed).toChar())
    chars[2] = ((chars[3].code xor 12).toChar())
    chars[5] = ((chars[3].code xor 10).toChar())
    chars[7] = ((chars[5].code xor 69).toChar())
    chars[6] = ((chars[2].code xor 89).toChar())
    chars[4] = ((chars[5].code xor 1).toChar())
    chars[0] = ((chars[7].code xor 12).toChar())
    chars[1] = ((chars[2].code xor 67).toChar())
    return chars
  }

  /**
   * The single character between the request URL and the method.
   */
  private fun requestMethodSeparatorChars(seed: Int): CharArray {
    val size = 1
    val chars = CharArray(size)
    chars[0] = ((0xffffd772.toInt() xor seed).toChar())
    return chars
  }

  /**
   * The nine characters between a logged header name and its value.
   */
  private fun headerValueSeparatorChars(seed: Int): CharArray {
    val size = 9
    val chars = CharArray(size)
    chars[0] = ((0x5015 xor seed).toChar())
    chars[6] = ((chars[0].code xor 73).toChar())
    chars[2] = ((chars[6].code xor 19).toChar())
    chars[5] = ((chars[0].code xor 89).toChar())
    chars[8] = ((chars[5].code xor 85).toChar())
    chars[7] = ((chars[6].code xor 95).toChar())
    chars[4] = ((chars[8].code xor 76).toChar())
    chars[3] = ((chars[7].code xor 91).toChar())
    chars[1] = ((chars[4].code xor 76).toChar())
    return chars
  }

  /**
   * The 23 characters placed before each header name found on the request.
   */
  private fun headerLinePrefixChars(seed: Int): CharArray {
    val size = 23
    val chars = CharArray(size)
    chars[18] = ((0xffffa1fe.toInt() xor seed).toChar())
    chars[19] = ((chars[18].code xor 12).toChar())
    chars[17] = ((chars[19].code xor 3).toChar())
    chars[0] = ((chars[17].code xor 100).toChar())
    chars[6] = ((chars[18].code xor 6).toChar())
    chars[1] = ((chars[18].code xor 0).toChar())
    chars[15] = ((chars[19].code xor 64).toChar())
    chars[20] = ((chars[19].code xor 8).toChar())
    chars[22] = ((chars[1].code xor 65).toChar())
    chars[12] = ((chars[0].code xor 111).toChar())
    chars[9] = ((chars[18].code xor 4).toChar())
    chars[8] = ((chars[0].code xor 98).toChar())
    chars[5] = ((chars[19].code xor 3).toChar())
    chars[16] = ((chars[1].code xor 65).toChar())
    chars[10] = ((chars[15].code xor 76).toChar())
    chars[3] = ((chars[16].code xor 68).toChar())
    chars[14] = ((chars[17].code xor 78).toChar())
    chars[11] = ((chars[19].code xor 9).toChar())
    chars[7] = ((chars[16].code xor 0).toChar())
    chars[21] = ((chars[0].code xor 48).toChar())
    chars[2] = ((chars[12].code xor 1).toChar())
    chars[13] = ((chars[3].code xor 22).toChar())
    chars[4] = ((chars[0].code xor 99).toChar())
    return chars
  }

  /**
   * The seven characters placed before the request body text.
   */
  private fun requestBodySeparatorChars(seed: Int): CharArray {
    val size = 7
    val chars = CharArray(size)
    chars[6] = ((0x7e73 xor seed).toChar())
    chars[5] = ((chars[6].code xor 48).toChar())
    chars[0] = ((chars[6].code xor 0).toChar())
    chars[1] = ((chars[6].code xor 104).toChar())
    chars[2] = ((chars[0].code xor 101).toChar())
    chars[4] = ((chars[5].code xor 67).toChar())
    chars[3] = ((chars[6].code xor 110).toChar())
    return chars
  }

  /**
   * The two characters that join repeated response header values; the second character is derived
   * from the first.
   */
  private fun responseHeaderSeparatorChars(seed: Int): CharArray {
    val size = 2
    val chars = CharArray(size)
    chars[1] = ((0x54ce xor seed).toChar())
    chars[0] = ((chars[1].code xor 12).toChar())
    return chars
  }

  /**
   * The ten characters that start each response line.
   */
  private fun responseLogPrefixChars(seed: Int): CharArray {
    val size = 10
    val chars = CharArray(size)
    chars[5] = ((0xffffc193.toInt() xor seed).toChar())
    chars[7] = ((chars[5].code xor 25).toChar())
    chars[2] = ((chars[7].code xor 24).toChar())
    chars[8] = ((chars[7].code xor 86).toChar())
    chars[4] = ((chars[2].code xor 47).toChar())
    chars[9] = ((chars[4].code xor 123).toChar())
    chars[6] = ((chars[5].code xor 7).toChar())
    chars[1] = ((chars[5].code xor 20).toChar())
    chars[0] = ((chars[7].code xor 8).toChar())
    chars[3] = ((chars[2].code xor 21).toChar())
    return chars
  }

  /**
   * The single character placed after the status code.
   */
  private fun responseCodeSuffixChars(seed: Int): CharArray {
    val size = 1
    val chars = CharArray(size)
    chars[0] = ((0x5cc9 xor seed).toChar())
    return chars
  }

  /**
   * The two characters that join repeated request header values, built with the same XOR step as
   * the response separator.
   */
  private fun requestHeaderSeparatorChars(seed: Int): CharArray {
    val size = 2
    val chars = CharArray(size)
    chars[0] = ((0xffffd41e.toInt() xor seed).toChar())
    chars[1] = ((chars[0].code xor 12).toChar())
    return chars
  }

  /**
   * Returns no characters, so the replace in logResponse removes matches instead of substituting
   * for them.
   */
  private fun bodyReplacementChars(seed: Int): CharArray {
    return CharArray(0)
  }

  /**
   * The single character whose every occurrence is taken out of the logged response text.
   */
  private fun bodyRemovedTextChars(seed: Int): CharArray {
    val size = 1
    val chars = CharArray(size)
    chars[0] = ((0xffffa9a9.toInt() xor seed).toChar())
    return chars
  }

  /**
   * Returns no characters; its text stands in for a missing body text and a missing content type.
   */
  private fun emptyResponseValueChars(seed: Int): CharArray {
    return CharArray(0)
  }
}
