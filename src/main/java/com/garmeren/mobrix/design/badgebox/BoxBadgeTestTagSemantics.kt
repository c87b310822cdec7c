/*
 * Sets a node's test tag to an eight-character string built at runtime from one seed character.
 */
package com.garmeren.mobrix.design.badgebox

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal val BoxBadgeTestTagSemantics: SemanticsPropertyReceiver.() -> Unit = {
    // Tag text is assembled from an encoded char array
    val cs = CharArray(8)
    cs[7] = (0xffffc05b.toInt() xor 0xffffc03e.toInt()).toChar()
    cs[3] = (cs[7].code xor 0x27).toChar()
    cs[1] = (cs[7].code xor 0xa).toChar()
    cs[4] = (cs[7].code xor 4).toChar()
    cs[5] = (cs[7].code xor 1).toChar()
    cs[2] = (cs[5].code xor 0x1c).toChar()
    cs[6] = (cs[4].code xor 6).toChar()
    cs[0] = (cs[6].code xor 0x25).toChar()
    testTag = String(cs).intern()
}
