/*
 * Builds a composable lambda that calls PinScreen once with fixed arguments: the accent progress
 * bar color, a count of 3, four callbacks taken from sibling singleton objects, and four texts
 * built at run time. Each text comes from a private helper that fills a CharArray from one integer
 * seed, then wraps it in a String and interns it. The helpers share no state, so each run of the
 * lambda produces the same values.
 */
package com.evnorix.rbcz.composable.feature.pin

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.progress.ProgressBarColor

internal object ComposableSingletonsPinScreenKt3 {
    @JvmField
    val instance: @Composable () -> Unit = {
        val progressBarColor = ProgressBarColor.ACCENT
        val firstChars = xorChars28(226889499 - -234412809 - 78)
        val firstText = String(firstChars).intern()
        val secondChars = xorChars5((-57 - 1165867465) xor 0xF614246B.toInt())
        val secondText = String(secondChars).intern()
        val thirdChars = xorChars3(177876828 - -1138860252 - 117)
        val thirdText = String(thirdChars).intern()
        val count: Int? = 3
        val fourthChars = xorChars5Alt((70 - 883082184) xor 0xCB7B6F57.toInt())
        val fourthText = String(fourthChars).intern()
        val onValueChange = ComposableSingletonsPinScreenKt3_1.instance
        val onFirstAction = ComposableSingletonsPinScreenKt3_2.instance
        val onSecondAction = ComposableSingletonsPinScreenKt3_3.instance
        val onThirdAction = ComposableSingletonsPinScreenKt3_4.instance
        PinScreen(null, null, progressBarColor, null, firstText, secondText, thirdText, onValueChange, false, null, null, null, onFirstAction, onSecondAction, false, false, count, false, false, true, true, false, fourthText, false, null, onThirdAction)
    }

    // Each helper rebuilds an obfuscated string: one char from the seed, the rest by xor chains
    private fun xorChars28(a: Int): CharArray {
        val value = CharArray(28)
        value[24] = (0xFFFFE9BB.toInt() xor a).toChar()
        value[19] = (value[24].code xor 0xA).toChar()
        value[3] = (value[24].code xor 0x8).toChar()
        value[27] = (value[24].code xor 0x1).toChar()
        value[10] = (value[27].code xor 0x22).toChar()
        value[7] = (value[10].code xor 0x63).toChar()
        value[14] = (value[7].code xor 0xD).toChar()
        value[4] = (value[10].code xor 0x3C).toChar()
        value[20] = (value[10].code xor 0x2B).toChar()
        value[15] = (value[20].code xor 0x6).toChar()
        value[11] = (value[7].code xor 0xD).toChar()
        value[18] = (value[4].code xor 0x1C).toChar()
        value[23] = (value[19].code xor 0x4A).toChar()
        value[12] = (value[4].code xor 0x6).toChar()
        value[25] = (value[4].code xor 0x13).toChar()
        // xor with 0x0 copies the char, so value[22] equals value[20] and value[21] equals
        // value[11].
        value[22] = (value[20].code xor 0x0).toChar()
        value[21] = (value[11].code xor 0x0).toChar()
        value[5] = (value[24].code xor 0x4D).toChar()
        value[13] = (value[7].code xor 0x42).toChar()
        value[9] = (value[15].code xor 0x2A).toChar()
        value[1] = (value[27].code xor 0x2).toChar()
        value[8] = (value[9].code xor 0x19).toChar()
        value[17] = (value[11].code xor 0x41).toChar()
        value[6] = (value[19].code xor 0x34).toChar()
        value[16] = (value[20].code xor 0xD).toChar()
        value[26] = (value[19].code xor 0xE).toChar()
        value[0] = (value[25].code xor 0x24).toChar()
        value[2] = (value[15].code xor 0x17).toChar()
        return value
    }

    private fun xorChars3(n: Int): CharArray {
        val value = CharArray(3)
        // The seed fixes value[0], and the other two chars differ from it only in the bits set by
        // 0x2 and 0x3.
        value[0] = (n xor 0xFFFFCFF2.toInt()).toChar()
        value[2] = (value[0].code xor 0x2).toChar()
        value[1] = (value[0].code xor 0x3).toChar()
        return value
    }

    private fun xorChars5(a: Int): CharArray {
        val value = CharArray(5)
        // Only this slot uses the seed. value[4] must be set before value[3] and value[0], because
        // both are derived from it.
        value[2] = (0x61FA xor a).toChar()
        value[1] = (value[2].code xor 0x3).toChar()
        value[4] = (value[2].code xor 0xA).toChar()
        value[3] = (value[4].code xor 0x16).toChar()
        value[0] = (value[4].code xor 0x26).toChar()
        return value
    }

    private fun xorChars5Alt(a: Int): CharArray {
        val value = CharArray(5)
        value[4] = (0x535B xor a).toChar()
        // xor 0x0 makes value[1] and value[2] copies of value[4], so three of the five chars are
        // identical.
        value[1] = (value[4].code xor 0x0).toChar()
        value[0] = (value[4].code xor 0x37).toChar()
        value[2] = (value[4].code xor 0x0).toChar()
        value[3] = (value[2].code xor 0x1D).toChar()
        return value
    }
}
