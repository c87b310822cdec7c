/*
 * Holds RB Key screen data in one process-wide object whose mutable fields any caller in the
 * module can set and read. consumeMessage returns the current pendingMessage, writes a debug line
 * made of a built prefix plus that message, and then resets the field. A second call therefore
 * returns null until a new message is assigned.
 */
package com.evnorix.rbcz.composable.feature.rbkey

import android.net.Uri

import com.evnorix.rbcz.util.DebugLog

/**
 * Process-wide holder for RB Key screen data.
 *
 * pendingMessage is cleared once it has been consumed.
 */
internal object RbKeyScreenData {
    /**
     * consumeMessage never touches uri or pendingTitle, so they keep their values until a caller
     * reassigns them.
     */
    var uri: Uri? = null
    var pendingTitle: String? = null
    var pendingMessage: String? = null

    /** Returns the pending message and clears it. */
    fun consumeMessage(): String? = pendingMessage.also {
        // Log prefix
        val logPrefix = CharArray(24).also { chars ->
            chars[7] = (0x351a xor 0x357f).toChar()
            // Each slot is XORed from a slot assigned earlier, all leading back to chars[7]. The
            // statements must keep this order, because reading a slot before it is set would give
            // the zero char.
            chars[5] = (chars[7].code xor 0x01).toChar()
            chars[3] = (chars[5].code xor 0x25).toChar()
            chars[15] = (chars[3].code xor 0x20).toChar()
            chars[2] = (chars[15].code xor 0x15).toChar()
            chars[20] = (chars[15].code xor 0x28).toChar()
            chars[14] = (chars[7].code xor 0x17).toChar()
            chars[1] = (chars[15].code xor 0x04).toChar()
            chars[10] = (chars[1].code xor 0x11).toChar()
            chars[17] = (chars[1].code xor 0x0c).toChar()
            chars[8] = (chars[3].code xor 0x32).toChar()
            chars[9] = (chars[2].code xor 0x11).toChar()
            chars[4] = (chars[17].code xor 0x07).toChar()
            chars[16] = (chars[5].code xor 0x10).toChar()
            chars[22] = (chars[20].code xor 0x73).toChar()
            chars[11] = (chars[9].code xor 0x2a).toChar()
            chars[18] = (chars[7].code xor 0x0a).toChar()
            chars[13] = (chars[7].code xor 0x00).toChar()
            chars[12] = (chars[14].code xor 0x02).toChar()
            chars[0] = (chars[2].code xor 0x13).toChar()
            chars[6] = (chars[10].code xor 0x26).toChar()
            chars[21] = (chars[5].code xor 0x00).toChar()
            chars[23] = (chars[16].code xor 0x54).toChar()
            chars[19] = (chars[5].code xor 0x0a).toChar()
        }.concatToString()
        // If pendingMessage is null, Kotlin's String plus null appends the text "null", so the
        // line is still logged.
        DebugLog.debug(logPrefix + pendingMessage)
        // The field is cleared only after logging so the log sees the message. The return value is
        // unaffected, because `also` already holds the value read before this block.
        pendingMessage = null
    }
}
