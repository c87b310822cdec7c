package com.evnorix.rbcz.composable.feature.pin

import androidx.lifecycle.SavedStateHandle

/*
 * The argument names of the PIN-change steps' routes: the keys under which the new-PIN and
 * repeat steps read the PINs from their [SavedStateHandle].
 */

/**
 * Builds the [SavedStateHandle] key of the stored PIN.
 */
internal fun storedPinKey(): String {
    // Every character after cs[8] is XORed from one assigned earlier, so the assignment order must
    // stay as it is. The result must equal the key the previous step wrote, or storedPin falls
    // back to an empty string.
    val cs = CharArray(11)
    cs[8] = (0xffffa331 xor 0xffffa341).toInt().toChar()
    cs[10] = (cs[8].code xor 0x1e).toChar()
    cs[6] = (cs[10].code xor 0x1a).toChar()
    cs[4] = (cs[8].code xor 0x15).toChar()
    cs[7] = (cs[10].code xor 0x43).toChar()
    cs[9] = (cs[7].code xor 0x44).toChar()
    cs[3] = (cs[6].code xor 6).toChar()
    cs[5] = (cs[6].code xor 0x1a).toChar()
    cs[2] = (cs[7].code xor 0x5f).toChar()
    cs[0] = (cs[4].code xor 6).toChar()
    cs[1] = (cs[10].code xor 0x1b).toChar()
    return String(cs).intern()
}

/** The [SavedStateHandle] keys of the current and the new PIN (the route's argument names). */
internal fun repeatNewPinArgumentNames(): Array<String> = arrayOf(
    String(currentPinKey((-37 - 62101433) xor 0x89d56f49.toInt())).intern(),
    String(newPinKey((-60 - 1953101363) xor 0xabc69b37.toInt())).intern(),
)

/**
 * Builds the [SavedStateHandle] key of the current PIN.
 */
private fun currentPinKey(seed: Int): CharArray {
    // The seed is computed at the call site and every later character derives from cs[4], so cs[4]
    // must be assigned first.
    val cs = CharArray(11)
    cs[4] = (0x70e xor seed).toChar()
    cs[7] = (cs[4].code xor 0x48).toChar()
    cs[5] = (cs[4].code xor 0xb).toChar()
    cs[8] = (cs[4].code xor 0x15).toChar()
    cs[10] = (cs[5].code xor 0).toChar()
    cs[3] = (cs[4].code xor 0x17).toChar()
    cs[2] = (cs[5].code xor 0x1c).toChar()
    cs[6] = (cs[2].code xor 6).toChar()
    cs[0] = (cs[8].code xor 0x13).toChar()
    cs[1] = (cs[3].code xor 7).toChar()
    cs[9] = (cs[3].code xor 0x1b).toChar()
    return cs
}

/**
 * Builds the [SavedStateHandle] key of the new PIN.
 */
private fun newPinKey(seed: Int): CharArray {
    // As with currentPinKey, cs[5] comes from the seed and must be assigned before the characters
    // derived from it.
    val cs = CharArray(7)
    cs[5] = (0xffff92cf.toInt() xor seed).toChar()
    cs[6] = (cs[5].code xor 7).toChar()
    cs[1] = (cs[5].code xor 0xc).toChar()
    cs[3] = (cs[6].code xor 0x43).toChar()
    cs[2] = (cs[6].code xor 0x19).toChar()
    cs[4] = (cs[2].code xor 7).toChar()
    cs[0] = (cs[5].code xor 7).toChar()
    return cs
}
