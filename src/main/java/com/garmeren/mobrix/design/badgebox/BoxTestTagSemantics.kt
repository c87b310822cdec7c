package com.garmeren.mobrix.design.badgebox

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/**
 * Sets the box node's test tag. The text is rebuilt each time the block runs, and intern returns
 * the shared canonical instance.
 */
internal val BoxTestTagSemantics: SemanticsPropertyReceiver.() -> Unit = {
    // Tag text is assembled from an encoded char array
    val cs = CharArray(3)
    cs[2] = (0xfffffd54.toInt() xor 0xfffffd2c.toInt()).toChar()
    cs[0] = (cs[2].code xor 0x3a).toChar()
    cs[1] = (cs[2].code xor 0x17).toChar()
    testTag = String(cs).intern()
}
