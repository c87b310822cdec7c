/*
 * Fetches an HMS push token in the background through AsyncWorker on the given scope, then hands
 * it to a callback with a short prefix. The app ID, token scope, prefix and error message are each
 * rebuilt at call time by XOR arithmetic over character codes. onComplete runs only when a
 * non-null token comes back; errors reaching onError are only logged, so the callback is not
 * called then.
 */
package com.evnorix.rbcz.utils

import android.content.Context
import com.huawei.hms.aaid.HmsInstanceId
import com.evnorix.rbcz.util.DebugLog
import kotlinx.coroutines.CoroutineScope

class PushTokenManager(private val context: Context, private val scope: CoroutineScope) {
    companion object

    /**
     * Returns at once; onComplete is called later on success and not at all when the token is
     * null.
     */
    fun getPushToken(onComplete: (String) -> Unit) {
        AsyncWorker(scope).doAsync(
            onExecute = {
                val instanceId: HmsInstanceId = HmsInstanceId.getInstance(context)
                val appId: String = buildChars((0x4f549466 xor 0xf883311) - 111).concatToString()
                val scopeChars = CharArray(3)
                scopeChars[1] = (0x5d5e xor 0x5d1d).toChar()
                scopeChars[2] = (scopeChars[1].code xor 0xe).toChar()
                scopeChars[0] = (scopeChars[2].code xor 5).toChar()
                val token: String? = instanceId.getToken(appId, scopeChars.concatToString())
                token
            },
            onFinished = { token ->
                token?.let {
                    // All three other prefix chars derive from index 1, which is set first; the
                    // prefix joins the token with no separator.
                    val prefixChars = CharArray(4)
                    prefixChars[1] = (0xffffe9dd xor 0xffffe9ad).toInt().toChar()
                    prefixChars[3] = (prefixChars[1].code xor 0x4a).toChar()
                    prefixChars[2] = (prefixChars[1].code xor 3).toChar()
                    prefixChars[0] = (prefixChars[1].code xor 0x18).toChar()
                    onComplete(prefixChars.concatToString() + it)
                }
            },
            onError = { e ->
                val messageChars = CharArray(20)
                messageChars[9] = (0xffffc6dc xor 0xffffc6b3).toInt().toChar()
                messageChars[18] = (messageChars[9].code xor 0xa).toChar()
                messageChars[14] = (messageChars[9].code xor 9).toChar()
                messageChars[11] = (messageChars[18].code xor 0).toChar()
                messageChars[7] = (messageChars[14].code xor 0x46).toChar()
                messageChars[0] = (messageChars[14].code xor 0x21).toChar()
                messageChars[19] = (messageChars[7].code xor 0x44).toChar()
                messageChars[10] = (messageChars[9].code xor 4).toChar()
                messageChars[17] = (messageChars[7].code xor 0x4c).toChar()
                messageChars[16] = (messageChars[18].code xor 0xc).toChar()
                messageChars[15] = (messageChars[19].code xor 5).toChar()
                messageChars[6] = (messageChars[18].code xor 0x36).toChar()
                messageChars[8] = (messageChars[14].code xor 0x12).toChar()
                messageChars[3] = (messageChars[17].code xor 0x4c).toChar()
                messageChars[13] = (messageChars[18].code xor 0x45).toChar()
                messageChars[12] = (messageChars[17].code xor 2).toChar()
                messageChars[2] = (messageChars[8].code xor 0).toChar()
                messageChars[5] = (messageChars[18].code xor 0x28).toChar()
                messageChars[1] = (messageChars[3].code xor 0x45).toChar()
                messageChars[4] = (messageChars[10].code xor 0x23).toChar()
                DebugLog.error(messageChars.concatToString(), e)
            },
        )
    }

    /**
     * Only cs[12] uses the seed i directly, and every other entry is XORed from an entry set
     * before it. Any change to the low 16 bits of i therefore changes every character, and the
     * statement order must be kept.
     */
    private fun buildChars(i: Int): CharArray {
        val cs = CharArray(27)
        cs[12] = (0xffffa769.toInt() xor i).toChar()
        cs[22] = (cs[12].code xor 0xf).toChar()
        cs[5] = (cs[22].code xor 0x40).toChar()
        cs[1] = (cs[22].code xor 0x14).toChar()
        cs[14] = (cs[12].code xor 0x15).toChar()
        cs[16] = (cs[14].code xor 0x1c).toChar()
        cs[9] = (cs[14].code xor 0x5a).toChar()
        cs[2] = (cs[22].code xor 0x40).toChar()
        cs[26] = (cs[12].code xor 6).toChar()
        cs[0] = (cs[12].code xor 2).toChar()
        cs[11] = (cs[5].code xor 0x43).toChar()
        cs[13] = (cs[16].code xor 0x1a).toChar()
        cs[23] = (cs[12].code xor 0xa).toChar()
        cs[3] = (cs[1].code xor 8).toChar()
        cs[4] = (cs[11].code xor 0xf).toChar()
        cs[15] = (cs[9].code xor 0x5e).toChar()
        cs[8] = (cs[11].code xor 0x1d).toChar()
        cs[25] = (cs[0].code xor 0xd).toChar()
        cs[20] = (cs[9].code xor 0x4c).toChar()
        cs[18] = (cs[25].code xor 0).toChar()
        cs[19] = (cs[25].code xor 0xb).toChar()
        cs[21] = (cs[2].code xor 0x4f).toChar()
        cs[17] = (cs[13].code xor 0x1d).toChar()
        cs[10] = (cs[23].code xor 0x18).toChar()
        cs[24] = (cs[12].code xor 8).toChar()
        cs[7] = (cs[23].code xor 0x1b).toChar()
        cs[6] = (cs[14].code xor 0x15).toChar()
        return cs
    }
}
