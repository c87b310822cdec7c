/*
 * Error consumer that logs any Throwable under the session's tag with a fixed 28-character message
 * built at run time. It emits no event and does not rethrow.
 */
package com.ralderel.sdk.core.internal.call.session

import com.ralderel.sdk.core.internal.utils.Logger
import io.reactivex.rxjava3.functions.Consumer

internal class ParticipantsRefreshErrorLogger(
    private val session: CallSession
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        val tag = session.tag
        // log message assembled from XOR-encoded characters
        val chars = CharArray(28)
        chars[14] = (0x5e35 xor 0x5e58).toChar()
        chars[17] = (chars[14].code xor 0xc).toChar()
        chars[19] = (chars[17].code xor 0xd).toChar()
        chars[1] = (chars[17].code xor 0x13).toChar()
        chars[4] = (chars[1].code xor 0).toChar()
        chars[20] = (chars[14].code xor 0x3d).toChar()
        chars[23] = (chars[17].code xor 0x17).toChar()
        chars[6] = (chars[4].code xor 0x16).toChar()
        chars[11] = (chars[17].code xor 7).toChar()
        chars[3] = (chars[23].code xor 0x19).toChar()
        chars[9] = (chars[4].code xor 0x13).toChar()
        chars[2] = (chars[17].code xor 0x13).toChar()
        chars[12] = (chars[23].code xor 4).toChar()
        chars[27] = (chars[6].code xor 0x16).toChar()
        chars[25] = (chars[19].code xor 8).toChar()
        chars[5] = (chars[2].code xor 0x52).toChar()
        chars[10] = (chars[11].code xor 0x46).toChar()
        chars[13] = (chars[11].code xor 9).toChar()
        chars[15] = (chars[14].code xor 0x4d).toChar()
        chars[26] = (chars[1].code xor 0x17).toChar()
        chars[0] = (chars[9].code xor 0x24).toChar()
        chars[16] = (chars[10].code xor 0x63).toChar()
        chars[8] = (chars[14].code xor 0x19).toChar()
        chars[22] = (chars[9].code xor 0xe).toChar()
        chars[7] = (chars[4].code xor 0x13).toChar()
        chars[24] = (chars[5].code xor 0x49).toChar()
        chars[21] = (chars[14].code xor 0x1f).toChar()
        // This is the last assignment. By this point each index from 0 to 27 has been written
        // exactly once.
        chars[18] = (chars[25].code xor 8).toChar()
        // intern() returns the pooled instance, so equal messages share one String across calls.
        Logger.logErrorFormatted(tag, String(chars).intern(), error)
    }
}
