/*
 * Builds a fixed 83-character message and reports it, together with each orientation the flow
 * emits, to the owning CaptureController as an InvalidOptionsException. The collector keeps no
 * state of its own. Every emission makes one reportError call on the owner, using the owner's
 * context. The message text is rebuilt on every call to emit rather than kept in a field.
 */
package com.jallelor.sdk.constant

import com.jallelor.sdk.cameray.Orientation
import com.jallelor.sdk.core.exception.InvalidOptionsException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reports every emitted orientation to the owner as an [InvalidOptionsException].
 */
internal class InvalidOrientationCollector(
    private val owner: CaptureController
) : FlowCollector<Orientation> {

    /**
     * Runs once per emitted orientation and never filters or rejects a value. Whatever orientation
     * arrives is reported, so the flow it collects should only emit values already judged invalid.
     */
    override suspend fun emit(value: Orientation) {
        // Each index from 0 to 82 is assigned exactly once below, so no slot keeps the array's
        // default zero character.
        val chars = CharArray(83)
        // Only this entry comes from two literal constants. Every later entry is derived from an
        // entry set on an earlier line, so changing this value changes the whole message.
        chars[1] = (0x448d xor 0x44e4).toChar()
        // The order of these assignments matters. Each line reads an index that an earlier line
        // has already filled, and moving a line above its source would XOR against the zero
        // character instead.
        chars[0] = (chars[1].code xor 0x25).toChar()
        chars[17] = (chars[0].code xor 0x29).toChar()
        chars[65] = (chars[17].code xor 4).toChar()
        chars[59] = (chars[65].code xor 0xe).toChar()
        chars[72] = (chars[1].code xor 0xa).toChar()
        chars[18] = (chars[65].code xor 0x41).toChar()
        chars[74] = (chars[1].code xor 0x1b).toChar()
        chars[64] = (chars[0].code xor 0x38).toChar()
        chars[66] = (chars[17].code xor 0x11).toChar()
        chars[25] = (chars[0].code xor 0x3e).toChar()
        chars[16] = (chars[65].code xor 2).toChar()
        chars[70] = (chars[25].code xor 0x52).toChar()
        chars[54] = (chars[16].code xor 0x11).toChar()
        chars[51] = (chars[65].code xor 0xe).toChar()
        chars[82] = (chars[65].code xor 0x41).toChar()
        chars[76] = (chars[72].code xor 6).toChar()
        chars[58] = (chars[74].code xor 0x52).toChar()
        chars[46] = (chars[65].code xor 0x41).toChar()
        chars[56] = (chars[25].code xor 0x1b).toChar()
        chars[37] = (chars[1].code xor 0x1a).toChar()
        chars[26] = (chars[51].code xor 0xa).toChar()
        chars[45] = (chars[0].code xor 0x28).toChar()
        chars[9] = (chars[56].code xor 0x28).toChar()
        chars[7] = (chars[9].code xor 0x32).toChar()
        chars[53] = (chars[45].code xor 0x10).toChar()
        chars[68] = (chars[0].code xor 0x23).toChar()
        chars[50] = (chars[64].code xor 4).toChar()
        // XOR with 0 copies the character unchanged, so index 21 always equals index 18. The same
        // holds for indices 27, 13 and 32.
        chars[21] = (chars[18].code xor 0).toChar()
        chars[23] = (chars[7].code xor 6).toChar()
        chars[52] = (chars[0].code xor 0x3e).toChar()
        chars[41] = (chars[46].code xor 0x4f).toChar()
        chars[30] = (chars[46].code xor 0x59).toChar()
        chars[6] = (chars[52].code xor 1).toChar()
        chars[20] = (chars[25].code xor 1).toChar()
        chars[48] = (chars[65].code xor 0xf).toChar()
        chars[34] = (chars[54].code xor 0x1e).toChar()
        chars[62] = (chars[18].code xor 0x45).toChar()
        chars[3] = (chars[65].code xor 4).toChar()
        chars[27] = (chars[48].code xor 0).toChar()
        chars[69] = (chars[45].code xor 0xa).toChar()
        chars[42] = (chars[76].code xor 0x17).toChar()
        chars[33] = (chars[25].code xor 0x1c).toChar()
        chars[79] = (chars[21].code xor 0x4c).toChar()
        chars[31] = (chars[26].code xor 0x45).toChar()
        chars[78] = (chars[68].code xor 0x1b).toChar()
        chars[22] = (chars[21].code xor 0x43).toChar()
        chars[73] = (chars[56].code xor 0x1c).toChar()
        chars[67] = (chars[66].code xor 0x1d).toChar()
        chars[4] = (chars[50].code xor 0x1e).toChar()
        chars[47] = (chars[21].code xor 0x49).toChar()
        chars[12] = (chars[0].code xor 0x39).toChar()
        chars[19] = (chars[9].code xor 0x28).toChar()
        chars[35] = (chars[68].code xor 0x16).toChar()
        chars[2] = (chars[73].code xor 3).toChar()
        chars[77] = (chars[16].code xor 0xd).toChar()
        chars[24] = (chars[3].code xor 0x17).toChar()
        chars[44] = (chars[31].code xor 0x45).toChar()
        chars[61] = (chars[6].code xor 0x1a).toChar()
        chars[81] = (chars[26].code xor 0x5f).toChar()
        chars[71] = (chars[34].code xor 0x44).toChar()
        chars[39] = (chars[61].code xor 0x19).toChar()
        chars[13] = (chars[25].code xor 0).toChar()
        chars[55] = (chars[0].code xor 0x2d).toChar()
        chars[32] = (chars[59].code xor 0).toChar()
        chars[80] = (chars[26].code xor 0x1c).toChar()
        chars[57] = (chars[56].code xor 0x1d).toChar()
        chars[40] = (chars[79].code xor 0x1c).toChar()
        chars[15] = (chars[13].code xor 0x1c).toChar()
        chars[36] = (chars[2].code xor 0x56).toChar()
        chars[10] = (chars[1].code xor 0x1a).toChar()
        chars[63] = (chars[1].code xor 7).toChar()
        chars[11] = (chars[46].code xor 0x53).toChar()
        chars[28] = (chars[52].code xor 6).toChar()
        chars[8] = (chars[2].code xor 0x56).toChar()
        chars[43] = (chars[46].code xor 0x54).toChar()
        chars[38] = (chars[50].code xor 5).toChar()
        chars[75] = (chars[18].code xor 0x52).toChar()
        chars[49] = (chars[6].code xor 0x53).toChar()
        chars[29] = (chars[64].code xor 0x18).toChar()
        chars[60] = (chars[59].code xor 0x1d).toChar()
        chars[5] = (chars[59].code xor 0xa).toChar()
        chars[14] = (chars[70].code xor 0x41).toChar()
        // Interning makes every call return the pooled String instance for this text rather than
        // keeping a fresh copy.
        val message = String(chars).intern()

        // The reported text is the message, then the orientation's toString, then a closing
        // parenthesis. For example, if the message is M and the value prints as V, the text is
        // "MV)". The message itself is expected to supply any opening parenthesis.
        owner.reportError(
            InvalidOptionsException(
                owner.context,
                "$message$value)"
            )
        )
    }
}
