/*
 * Receives results from the operations service and passes them on to a
 * PowerAuth.OperationsCallBack. Loaded operations are first logged through PowerAuth, then
 * filtered to drop one operation name, and the rest go to the callback. A failure is wrapped in a
 * PowerAuthException and sent to onError. The b callback only writes a debug log line that ends
 * with the flag it receives.
 */
package com.evnorix.rbcz.mobiletoken

import com.braladex.android.mtokensdk.api.operation.model.UserOperation
import com.braladex.android.mtokensdk.operation.IOperationsServiceListener
import com.braladex.android.powerauth.networking.error.ApiError
import com.evnorix.rbcz.util.DebugLog

/**
 * Keeps no state beyond the callback it reports to and the PowerAuth instance, which is used for
 * logging and for the log tag.
 */
class StartPollingOperationsListener internal constructor(
    private val callback: PowerAuth.OperationsCallBack,
    private val powerAuth: PowerAuth
) : IOperationsServiceListener {

    override fun operationsLoaded(operations: List<UserOperation>) {
        // Logging gets the full, unfiltered list, so the excluded operation still shows up in the
        // log.
        PowerAuth.logOperations(powerAuth, operations)

        // operations whose name() equals the value assembled below are left out
        val filtered : List<UserOperation> = operations
            .filter { item ->
                val chars = CharArray(9)
                // Each entry is derived from one set earlier, so the assignments must run in this
                // order. The array is rebuilt for every item.
                chars[1] = (0xfffff205.toInt() xor 0xfffff26a.toInt()).toChar()
                chars[8] = (chars[1].code xor 0x2d).toChar()
                chars[5] = (chars[1].code xor 0x30).toChar()
                chars[3] = (chars[5].code xor 0x36).toChar()
                chars[6] = (chars[8].code xor 0x11).toChar()
                chars[4] = (chars[3].code xor 7).toChar()
                chars[0] = (chars[6].code xor 0x3f).toChar()
                chars[2] = (chars[8].code xor 0x25).toChar()
                chars[7] = (chars[5].code xor 0xf).toChar()
                // In Kotlin, != compares string content, so the match is by value and does not
                // depend on intern().
                item.name() != String(chars).intern()
            }

        // An empty input, or one holding only the excluded name, gives an empty list, which is
        // still delivered.
        callback.onOperationsLoaded(filtered)
    }

    override fun b(isUserLoggedOut: Boolean) {
        val tag = PowerAuth.getTag(powerAuth)
        // log message prefix assembled from a char table
        val chars = CharArray(19)
        // As in the filter, later entries depend on earlier ones, so reordering these lines
        // changes the text.
        chars[10] = (0xffffd8a3.toInt() xor 0xffffd8ef.toInt()).toChar()
        chars[16] = (chars[10].code xor 0x2b).toChar()
        chars[12] = (chars[10].code xor 0x2d).toChar()
        chars[2] = (chars[16].code xor 2).toChar()
        chars[5] = (chars[10].code xor 0x38).toChar()
        chars[4] = (chars[12].code xor 0).toChar()
        chars[13] = (chars[10].code xor 0x28).toChar()
        chars[11] = (chars[10].code xor 0x23).toChar()
        chars[6] = (chars[2].code xor 0xc).toChar()
        chars[1] = (chars[4].code xor 0x11).toChar()
        chars[8] = (chars[5].code xor 0x1a).toChar()
        chars[17] = (chars[11].code xor 0x55).toChar()
        chars[15] = (chars[1].code xor 0x1e).toChar()
        chars[9] = (chars[12].code xor 0x12).toChar()
        chars[3] = (chars[5].code xor 6).toChar()
        chars[7] = (chars[16].code xor 8).toChar()
        chars[14] = (chars[15].code xor 7).toChar()
        chars[0] = (chars[16].code xor 8).toChar()
        chars[18] = (chars[0].code xor 0x4f).toChar()
        // The Boolean is added by string concatenation, so "true" or "false" follows the prefix.
        DebugLog.debug(tag, String(chars).intern() + isUserLoggedOut)
    }

    override fun operationsFailed(error: ApiError) {
        // Only error.e goes into the exception. Other fields of ApiError are not passed on.
        callback.onError(PowerAuthException(error.e))
    }
}
