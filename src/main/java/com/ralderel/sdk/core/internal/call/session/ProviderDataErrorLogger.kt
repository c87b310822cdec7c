/*
 * Logs any Throwable it receives under the session tag with a 28-character message assembled at
 * run time. It sends nothing to the session's event subject and never rethrows.
 */
package com.ralderel.sdk.core.internal.call.session

import com.ralderel.sdk.core.internal.utils.Logger
import io.reactivex.rxjava3.functions.Consumer

internal class ProviderDataErrorLogger(
    private val session: CallSession
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        val tag = session.tag
        // log message assembled from XOR-encoded characters
        val chars = CharArray(28)
        chars[9] = (0x48bb xor 0x48da).toChar()
        chars[3] = (chars[9].code xor 0xe).toChar()
        chars[1] = (chars[3].code xor 0x1d).toChar()
        chars[27] = (chars[1].code xor 0).toChar()
        chars[18] = (chars[1].code xor 0x1e).toChar()
        chars[5] = (chars[3].code xor 0x4f).toChar()
        chars[0] = (chars[9].code xor 0x24).toChar()
        chars[6] = (chars[1].code xor 0x16).toChar()
        chars[17] = (chars[18].code xor 0xd).toChar()
        chars[7] = (chars[17].code xor 0).toChar()
        chars[16] = (chars[7].code xor 0x22).toChar()
        chars[19] = (chars[17].code xor 0xd).toChar()
        chars[10] = (chars[5].code xor 0).toChar()
        chars[4] = (chars[3].code xor 0x1d).toChar()
        chars[20] = (chars[27].code xor 0x22).toChar()
        chars[2] = (chars[19].code xor 0x1e).toChar()
        chars[21] = (chars[6].code xor 0x16).toChar()
        chars[22] = (chars[17].code xor 0xe).toChar()
        chars[25] = (chars[21].code xor 0x16).toChar()
        chars[24] = (chars[25].code xor 0xd).toChar()
        chars[11] = (chars[19].code xor 0xa).toChar()
        chars[15] = (chars[16].code xor 0x63).toChar()
        chars[12] = (chars[2].code xor 0).toChar()
        chars[23] = (chars[17].code xor 0x17).toChar()
        chars[8] = (chars[22].code xor 0x1b).toChar()
        chars[26] = (chars[19].code xor 9).toChar()
        chars[14] = (chars[23].code xor 0x1b).toChar()
        // This is the final fill. All 28 indices have now been set once, so no zero character
        // remains in the array.
        chars[13] = (chars[7].code xor 0xe).toChar()
        // The built array is turned into an interned String and passed with the tag and error to
        // the formatted logger.
        Logger.logErrorFormatted(tag, String(chars).intern(), error)
    }
}
