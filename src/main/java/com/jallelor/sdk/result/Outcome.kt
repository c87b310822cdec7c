/*
 * Turns a server response into an Outcome. A response that is not a Value.JsonValue becomes a
 * NetworkException failure. A JSON body with a non-empty value under a built key becomes a failure
 * from buildError. Any other JSON body goes to ResponseLoader.dispatch, whose result is cast to
 * ClientConfig and wrapped in Success. Every key, default and reason string is built at run time
 * in a char array, where each slot is XORed from a constant or from a slot set earlier, so the
 * assignment order cannot change.
 */
package com.jallelor.sdk.result

import android.content.Context
import com.jallelor.sdk.core.exception.JalleLorException
import com.jallelor.sdk.core.exception.NetworkException
import com.jallelor.sdk.core.exception.UnexpectedErrorException
import com.jallelor.sdk.core.exception.UnsupportedDeviceException
import com.jallelor.sdk.device.ClientConfig
import com.jallelor.sdk.messaging.ResponseLoader
import org.json.JSONException

/**
 * Result of turning a server response into a ClientConfig: either Success with the parsed config
 * or Failure carrying the JalleLorException that the caller should surface.
 */
sealed class Outcome {

    /**
     * Holds the parsed config; it is only built when dispatch returns without throwing.
     */
    class Success(val result: ClientConfig) : Outcome()
    /**
     * Holds the exception the caller should surface: a NetworkException, an
     * UnsupportedDeviceException from buildError, or an UnexpectedErrorException wrapping a
     * JSONException.
     */
    class Failure(val exception: JalleLorException) : Outcome()

    /**
     * Named companion, so Kotlin callers use Outcome.forResponse and Java callers can reach it
     * through Outcome.OutcomeFactory.
     */
    companion object OutcomeFactory {

        /**
         * Public entry point that passes both arguments unchanged to buildFromResponse.
         */
        fun forResponse(context: Context, response: Value): Outcome {
            return buildFromResponse(context, response)
        }

        /**
         * Checks run in a fixed order: the response type first, then the error key, then dispatch.
         * A JSON body carrying the error key therefore never reaches dispatch.
         */
        private fun buildFromResponse(context: Context, response: Value): Outcome {
            // The smart cast that follows this check lets the later lines call toJSONObject() on
            // response without a cast.
            if (response !is Value.JsonValue) {
                val reasonChars = CharArray(20)
                reasonChars[3] = (0x7aaa xor 0x7ace).toChar()
                reasonChars[13] = (reasonChars[3].code xor 1).toChar()
                reasonChars[4] = (reasonChars[13].code xor 4).toChar()
                reasonChars[5] = (reasonChars[13].code xor 0x11).toChar()
                reasonChars[11] = (reasonChars[13].code xor 0x45).toChar()
                reasonChars[6] = (reasonChars[13].code xor 4).toChar()
                reasonChars[2] = (reasonChars[11].code xor 0).toChar()
                reasonChars[17] = (reasonChars[6].code xor 0x17).toChar()
                reasonChars[14] = (reasonChars[6].code xor 2).toChar()
                reasonChars[9] = (reasonChars[17].code xor 0x15).toChar()
                reasonChars[1] = (reasonChars[13].code xor 0xa).toChar()
                reasonChars[19] = (reasonChars[17].code xor 0x12).toChar()
                reasonChars[16] = (reasonChars[4].code xor 8).toChar()
                reasonChars[10] = (reasonChars[2].code xor 0x4b).toChar()
                reasonChars[0] = (reasonChars[4].code xor 0x2f).toChar()
                reasonChars[18] = (reasonChars[2].code xor 0x45).toChar()
                reasonChars[8] = (reasonChars[16].code xor 8).toChar()
                reasonChars[15] = (reasonChars[5].code xor 0x11).toChar()
                reasonChars[7] = (reasonChars[13].code xor 0x4a).toChar()
                reasonChars[12] = (reasonChars[16].code xor 0x1b).toChar()
                return Outcome.Failure(NetworkException(context, String(reasonChars).intern()))
            }
            // Builds the 5-char key read from the JSON body. Slots 4 and 1 are XORed with 0, so
            // they copy slots 2 and 4.
            val keyChars = CharArray(5)
            keyChars[2] = (0xffffc1d3.toInt() xor 0xffffc1a1.toInt()).toChar()
            keyChars[4] = (keyChars[2].code xor 0).toChar()
            keyChars[3] = (keyChars[2].code xor 0x1d).toChar()
            keyChars[1] = (keyChars[4].code xor 0).toChar()
            keyChars[0] = (keyChars[2].code xor 0x17).toChar()
            // intern() returns the pooled instance of the string; later comparisons still use
            // content.
            val key: String = String(keyChars).intern()
            // A non-empty value under this key marks an error response.
            if (response.toJSONObject()!!.optString(key).isNotEmpty()) {
                // These 14 chars are the fallback passed to optString for the code. org.json
                // returns the fallback only when the key is absent.
                val codeDefaultChars = CharArray(14)
                codeDefaultChars[0] = (0xffff9626.toInt() xor 0xffff9648.toInt()).toChar()
                codeDefaultChars[12] = (codeDefaultChars[0].code xor 0xb).toChar()
                codeDefaultChars[7] = (codeDefaultChars[12].code xor 0x17).toChar()
                codeDefaultChars[1] = (codeDefaultChars[7].code xor 0x1d).toChar()
                codeDefaultChars[2] = (codeDefaultChars[12].code xor 0x45).toChar()
                codeDefaultChars[13] = (codeDefaultChars[0].code xor 0).toChar()
                codeDefaultChars[3] = (codeDefaultChars[12].code xor 0).toChar()
                codeDefaultChars[6] = (codeDefaultChars[2].code xor 0x4f).toChar()
                codeDefaultChars[4] = (codeDefaultChars[2].code xor 0x52).toChar()
                codeDefaultChars[5] = (codeDefaultChars[13].code xor 0x1c).toChar()
                codeDefaultChars[10] = (codeDefaultChars[3].code xor 0xc).toChar()
                codeDefaultChars[9] = (codeDefaultChars[0].code xor 9).toChar()
                codeDefaultChars[11] = (codeDefaultChars[9].code xor 0x11).toChar()
                codeDefaultChars[8] = (codeDefaultChars[9].code xor 0x47).toChar()
                // Reads the same key that the check above found non-empty. For example, a body
                // whose error key holds "X" gives code "X", which buildError then compares.
                val code = response.toJSONObject()!!.optString(key, String(codeDefaultChars).intern())
                // The 17 chars are the JSON key under which the error message is read.
                val messageKeyChars = CharArray(17)
                messageKeyChars[0] = (0xffffb41c.toInt() xor 0xffffb479.toInt()).toChar()
                messageKeyChars[2] = (messageKeyChars[0].code xor 0x17).toChar()
                messageKeyChars[14] = (messageKeyChars[2].code xor 0x1b).toChar()
                messageKeyChars[10] = (messageKeyChars[0].code xor 0x17).toChar()
                messageKeyChars[5] = (messageKeyChars[2].code xor 0x2d).toChar()
                messageKeyChars[3] = (messageKeyChars[5].code xor 0x30).toChar()
                messageKeyChars[13] = (messageKeyChars[14].code xor 0x1d).toChar()
                messageKeyChars[4] = (messageKeyChars[3].code xor 0x1d).toChar()
                messageKeyChars[16] = (messageKeyChars[10].code xor 0x1c).toChar()
                messageKeyChars[7] = (messageKeyChars[4].code xor 0x17).toChar()
                messageKeyChars[6] = (messageKeyChars[4].code xor 0x16).toChar()
                messageKeyChars[1] = (messageKeyChars[5].code xor 0x2d).toChar()
                messageKeyChars[9] = (messageKeyChars[1].code xor 0x11).toChar()
                messageKeyChars[15] = (messageKeyChars[3].code xor 0).toChar()
                messageKeyChars[12] = (messageKeyChars[14].code xor 0x19).toChar()
                messageKeyChars[8] = (messageKeyChars[0].code xor 0x16).toChar()
                messageKeyChars[11] = (messageKeyChars[12].code xor 0x19).toChar()
                // The 20 chars are the message used when the message key is absent from the body.
                val messageDefaultChars = CharArray(20)
                messageDefaultChars[7] = (0xfffff64d.toInt() xor 0xfffff63f.toInt()).toChar()
                messageDefaultChars[5] = (messageDefaultChars[7].code xor 1).toChar()
                messageDefaultChars[1] = (messageDefaultChars[5].code xor 0x1c).toChar()
                messageDefaultChars[11] = (messageDefaultChars[1].code xor 6).toChar()
                messageDefaultChars[6] = (messageDefaultChars[5].code xor 0x10).toChar()
                messageDefaultChars[17] = (messageDefaultChars[11].code xor 0x1f).toChar()
                messageDefaultChars[0] = (messageDefaultChars[5].code xor 0x1d).toChar()
                messageDefaultChars[13] = (messageDefaultChars[17].code xor 0x18).toChar()
                messageDefaultChars[18] = (messageDefaultChars[5].code xor 0x16).toChar()
                messageDefaultChars[3] = (messageDefaultChars[6].code xor 7).toChar()
                messageDefaultChars[14] = (messageDefaultChars[13].code xor 0x4e).toChar()
                messageDefaultChars[19] = (messageDefaultChars[18].code xor 0xb).toChar()
                messageDefaultChars[10] = (messageDefaultChars[3].code xor 0x10).toChar()
                messageDefaultChars[12] = (messageDefaultChars[19].code xor 1).toChar()
                messageDefaultChars[15] = (messageDefaultChars[13].code xor 9).toChar()
                messageDefaultChars[16] = (messageDefaultChars[6].code xor 0xa).toChar()
                messageDefaultChars[4] = (messageDefaultChars[19].code xor 0xb).toChar()
                messageDefaultChars[2] = (messageDefaultChars[11].code xor 0x49).toChar()
                messageDefaultChars[8] = (messageDefaultChars[14].code xor 0x49).toChar()
                messageDefaultChars[9] = (messageDefaultChars[14].code xor 0x50).toChar()
                // optString does not throw on a missing key, so this branch always returns a
                // Failure and never a JSONException.
                val message = response.toJSONObject()!!.optString(
                    String(messageKeyChars).intern(),
                    String(messageDefaultChars).intern()
                )
                // Only the code decides which exception type is returned; the message is passed
                // through as is.
                return Outcome.Failure(buildError(context, code, message))
            }
            // Only a JSONException is turned into a Failure here. Anything else that dispatch or
            // the ClientConfig cast throws, such as a ClassCastException, propagates to the caller
            // of forResponse.
            return try {
                // dispatch receives the context and the JSON object in an array, two fixed ints
                // and the current time in milliseconds truncated to Int. The cast requires that it
                // returns a ClientConfig.
                Outcome.Success(
                    ResponseLoader.dispatch(
                        arrayOf(context, response.toJSONObject()!!),
                        1564672627,
                        -1564672625,
                        System.currentTimeMillis().toInt()
                    ) as ClientConfig
                )
            } catch (e: JSONException) {
                // The JSONException is kept as the cause inside UnexpectedErrorException.
                Outcome.Failure(UnexpectedErrorException(context, e))
            }
        }

        /**
         * Maps an error code to an exception type. For example, a code equal to the built 14-char
         * string gives UnsupportedDeviceException, and any other code, including the fallback from
         * optString, gives NetworkException. Both are built with the same message.
         */
        private fun buildError(context: Context, code: String, message: String): JalleLorException {
            // Slot 5 is set first because every other slot derives from it, directly or through
            // slots 0, 7, 10 and 13.
            val expectedChars = CharArray(14)
            expectedChars[5] = (0xa95 xor 0xafc).toChar()
            expectedChars[7] = (expectedChars[5].code xor 0x36).toChar()
            expectedChars[10] = (expectedChars[5].code xor 0x1f).toChar()
            expectedChars[13] = (expectedChars[5].code xor 0xc).toChar()
            expectedChars[0] = (expectedChars[5].code xor 0).toChar()
            expectedChars[11] = (expectedChars[10].code xor 0x1f).toChar()
            expectedChars[12] = (expectedChars[7].code xor 0x3c).toChar()
            expectedChars[4] = (expectedChars[10].code xor 0x1a).toChar()
            expectedChars[6] = (expectedChars[5].code xor 0xd).toChar()
            expectedChars[1] = (expectedChars[0].code xor 7).toChar()
            expectedChars[9] = (expectedChars[13].code xor 0).toChar()
            expectedChars[2] = (expectedChars[7].code xor 0x29).toChar()
            expectedChars[3] = (expectedChars[5].code xor 8).toChar()
            expectedChars[8] = (expectedChars[0].code xor 0xd).toChar()
            val expectedCode: String = String(expectedChars).intern()
            // Kotlin == on String compares content, so the interned copy matches any code string
            // with the same chars.
            val exception: JalleLorException = if (expectedCode == code) {
                UnsupportedDeviceException(context, message)
            } else {
                NetworkException(context, message)
            }
            return exception
        }

        /**
         * Has the same signature and result as buildError and delegates to it directly.
         */
        private fun makeException(context: Context, code: String, message: String): JalleLorException {
            return buildError(context, code, message)
        }
    }
}
