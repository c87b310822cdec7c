/*
 * Receives activation status results from the PowerAuth SDK, logs the state and remaining
 * attempts, and forwards them to a PowerAuth.StatusCallBack together with the result of
 * PowerAuth.hasStatusEntry. The auth instance is used for that lookup and for removeActivation.
 * Removal runs only after the callback has been told, and only for the blocked, removed and
 * deadlock states. A failed status request is logged and passed to onError, wrapped in
 * PowerAuthException.
 */
package com.evnorix.rbcz.mobiletoken

import com.evnorix.rbcz.util.DebugLog
import io.getlime.security.powerauth.core.ActivationStatus
import io.getlime.security.powerauth.networking.response.IActivationStatusListener

internal class ActivationStatusCallback(
    private val callback: PowerAuth.StatusCallBack,
    private val auth: PowerAuth
): IActivationStatusListener {

    /**
     * Safe calls let the log line run even when status is null, printing "null" for both values.
     */
    override fun onActivationStatusSucceed(status: ActivationStatus?) {
        val statusValue = status?.state
        val failCounter = status?.remainingAttempts

        // The log prefix is built at run time, one character at a time. Each XOR uses a character
        // assigned earlier, so the statements must keep that order; moving one above its source
        // yields wrong text.
        val prefixChars = CharArray(18)
        prefixChars[10] = (0xffffeae4.toInt() xor 0xffffeac4.toInt()).toChar()
        prefixChars[7] = (prefixChars[10].code xor 0x49).toChar()
        prefixChars[4] = (prefixChars[7].code xor 0x1f).toChar()
        prefixChars[15] = (prefixChars[4].code xor 3).toChar()
        prefixChars[14] = (prefixChars[10].code xor 0x54).toChar()
        prefixChars[8] = (prefixChars[7].code xor 6).toChar()
        prefixChars[6] = (prefixChars[4].code xor 2).toChar()
        prefixChars[2] = (prefixChars[14].code xor 0).toChar()
        prefixChars[12] = (prefixChars[10].code xor 0x54).toChar()
        prefixChars[11] = (prefixChars[15].code xor 6).toChar()
        prefixChars[9] = (prefixChars[4].code xor 0x18).toChar()
        prefixChars[1] = (prefixChars[6].code xor 0x17).toChar()
        prefixChars[0] = (prefixChars[9].code xor 0x2f).toChar()
        prefixChars[5] = (prefixChars[6].code xor 0x15).toChar()
        prefixChars[17] = (prefixChars[11].code xor 0x53).toChar()
        prefixChars[16] = (prefixChars[2].code xor 7).toChar()
        prefixChars[13] = (prefixChars[14].code xor 0x15).toChar()
        prefixChars[3] = (prefixChars[4].code xor 0x1f).toChar()
        // intern() returns the pooled instance, so repeated calls share one String.
        val messagePrefix = String(prefixChars).intern()

        // Second log fragment, built the same way. Its XOR steps also depend on earlier entries.
        val infixChars = CharArray(20)
        infixChars[6] = (0xffffcfc6.toInt() xor 0xffffcfaf.toInt()).toChar()
        infixChars[17] = (infixChars[6].code xor 0x1d).toChar()
        infixChars[13] = (infixChars[17].code xor 0).toChar()
        infixChars[18] = (infixChars[17].code xor 7).toChar()
        infixChars[15] = (infixChars[13].code xor 0x19).toChar()
        infixChars[8] = (infixChars[18].code xor 0x1a).toChar()
        infixChars[2] = (infixChars[15].code xor 0x1f).toChar()
        infixChars[12] = (infixChars[6].code xor 0x1d).toChar()
        infixChars[0] = (infixChars[15].code xor 0x41).toChar()
        infixChars[4] = (infixChars[6].code xor 4).toChar()
        infixChars[3] = (infixChars[17].code xor 0x11).toChar()
        infixChars[14] = (infixChars[3].code xor 0).toChar()
        infixChars[7] = (infixChars[15].code xor 3).toChar()
        infixChars[11] = (infixChars[3].code xor 0x24).toChar()
        infixChars[10] = (infixChars[15].code xor 0xa).toChar()
        infixChars[9] = (infixChars[15].code xor 3).toChar()
        infixChars[16] = (infixChars[9].code xor 0x1e).toChar()
        infixChars[5] = (infixChars[7].code xor 0xf).toChar()
        infixChars[1] = (infixChars[12].code xor 0x54).toChar()
        infixChars[19] = (infixChars[7].code xor 0x4e).toChar()
        val messageInfix = String(infixChars).intern()

        // String concatenation turns null status fields into the text "null" instead of throwing.
        DebugLog.debug(messagePrefix + statusValue + messageInfix + failCounter)

        // status!! throws NullPointerException when status is null. In that case the debug line
        // has already been written, but the callback is never reached.
        callback.onStatusChanged(
            status!!.state,
            status.remainingAttempts,
            PowerAuth.hasStatusEntry(auth, status)
        )

        // This check runs after the callback, so listeners see blocked, removed or deadlock states
        // before the activation is removed.
        val kcStatusValue = status.state
        if (kcStatusValue == ActivationStatus.State_Blocked
            || kcStatusValue == ActivationStatus.State_Removed
            || kcStatusValue == ActivationStatus.State_Deadlock
        ) {
            auth.removeActivation()
        }
    }

    /**
     * Logs with a separate tag and then reports the throwable. There is no retry and no state
     * change here.
     */
    override fun onActivationStatusFailed(e: Throwable) {
        // The tag is four characters built by the same XOR chaining. Index 3 must be set before
        // index 2, which reads it.
        val tagChars = CharArray(4)
        tagChars[0] = (0x3255 xor 0x3206).toChar()
        tagChars[1] = (tagChars[0].code xor 3).toChar()
        tagChars[3] = (tagChars[0].code xor 0x1d).toChar()
        tagChars[2] = (tagChars[3].code xor 7).toChar()
        val logTag = String(tagChars).intern()

        // The fixed 23-character message is built from index 18 outward. Each step depends on
        // entries already assigned.
        val messageChars = CharArray(23)
        messageChars[18] = (0x97e xor 0x93f).toChar()
        messageChars[6] = (messageChars[18].code xor 0x35).toChar()
        messageChars[2] = (messageChars[18].code xor 0x35).toChar()
        messageChars[14] = (messageChars[18].code xor 0x34).toChar()
        messageChars[21] = (messageChars[18].code xor 4).toChar()
        messageChars[10] = (messageChars[18].code xor 0x12).toChar()
        messageChars[9] = (messageChars[2].code xor 0x1a).toChar()
        messageChars[0] = (messageChars[10].code xor 0x32).toChar()
        messageChars[3] = (messageChars[18].code xor 0x28).toChar()
        messageChars[12] = (messageChars[0].code xor 0).toChar()
        messageChars[22] = (messageChars[18].code xor 5).toChar()
        messageChars[20] = (messageChars[2].code xor 0x38).toChar()
        messageChars[5] = (messageChars[6].code xor 0x15).toChar()
        messageChars[17] = (messageChars[9].code xor 0x28).toChar()
        messageChars[13] = (messageChars[18].code xor 0x35).toChar()
        messageChars[16] = (messageChars[22].code xor 0x64).toChar()
        messageChars[19] = (messageChars[16].code xor 0x69).toChar()
        messageChars[8] = (messageChars[22].code xor 0x2b).toChar()
        messageChars[7] = (messageChars[13].code xor 0x1d).toChar()
        messageChars[4] = (messageChars[22].code xor 0x32).toChar()
        messageChars[15] = (messageChars[12].code xor 0x12).toChar()
        messageChars[11] = (messageChars[2].code xor 0).toChar()
        messageChars[1] = (messageChars[3].code xor 0xa).toChar()
        val logMessage = String(messageChars).intern()

        // Uses the two-argument DebugLog.debug overload, with a tag and a message.
        DebugLog.debug(logTag, logMessage)
        callback.onError(PowerAuthException(e))
    }

}
