/*
 * picks the base url for a request. A supplied instance url wins; otherwise a fixed short string
 * is built at runtime from xor'd character codes, one for the visitor api type and another for
 * every other type.
 */
package com.ralderel.sdk.core.internal.networking

import com.ralderel.sdk.core.internal.IRalderelCoreApiDelegate
import kotlin.jvm.JvmStatic

internal class RequestHelper {

    companion object {

        @JvmStatic
        fun resolveBaseUrl(type: IRalderelCoreApiDelegate.RalderelApiType, instanceUrl: String?): String {
            // any non-null instanceUrl is returned unchanged, even an empty one; only null falls
            // through to the type-based default.
            return instanceUrl ?: if (type == IRalderelCoreApiDelegate.RalderelApiType.VISITOR) {
                // six characters are filled out of index order, each derived from an earlier one
                // by xor, and intern returns the pooled copy.
                val chars = CharArray(6)
                chars[0] = (0xffffad81.toInt() xor 0xffffadae.toInt()).toChar()
                chars[3] = (chars[0].code xor 0x4d).toChar()
                chars[4] = (chars[3].code xor 0xe).toChar()
                chars[5] = (chars[0].code xor 0x5a).toChar()
                chars[2] = (chars[0].code xor 0x41).toChar()
                chars[1] = (chars[5].code xor 0).toChar()
                String(chars).intern()
            } else {
                // a four-character default for every non-visitor type, built the same way.
                val chars = CharArray(4)
                chars[1] = (0xffff82da.toInt() xor 0xffff82bb.toInt()).toChar()
                chars[3] = (chars[1].code xor 0x11).toChar()
                chars[0] = (chars[3].code xor 0x5f).toChar()
                chars[2] = (chars[3].code xor 0).toChar()
                String(chars).intern()
            }
        }
    }
}
