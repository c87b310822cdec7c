/*
 * Builds one fixed composable lambda that renders AccountWidget with set sample values, and hands
 * it out through getInstance. Each text value is rebuilt at run time by a private helper that
 * turns an integer seed into a CharArray of fixed length. The lambda calls these helpers on every
 * composition, then interns the resulting strings. The button's click handler is the lambda held
 * by ComposableSingletonsAccountWidgetKt_31.
 */
package com.evnorix.rbcz.composable.feature.widget

import androidx.compose.runtime.Composable
import com.evnorix.rbcz.composable.common.components.ButtonData
import java.math.BigDecimal

internal object ComposableSingletonsAccountWidgetKt3 {
    /**
     * Created once when the object is first used, so every caller shares this lambda instance.
     */
    private val instance: (@Composable () -> Unit) = {
        AccountWidget(
            title = String(xorCharsEleven((-89 - 516560802) xor 0xfc915b56.toInt())).intern(),
            subtitle = String(xorCharsTen((31 - 2006016931) xor 0x8036fa09.toInt())).intern(),
            number = String(xorCharsFifteen(1857664857 - 1585514795 + 119)).intern(),
            balance = BigDecimal(
                String(xorCharsNine(1923229343 - 406212055 + 27)).intern()
            ),
            currency = String(xorCharsThree((0x6f732824 xor 0x406cb367) - 61)).intern(),
            buttonData = ButtonData(
                label = String(xorCharsSix(1709252129 - 998412859 + 101)).intern(),
                iconRes = cz.rb.app.smartphonebanking.R.drawable.ui_ic_forward,
                onClick = ComposableSingletonsAccountWidgetKt_31.instance
            )
        )
    }

    /**
     * Returns the stored field, so repeated calls give the same lambda and allocate nothing.
     */
    fun getInstance(): @Composable (() -> Unit) = instance

    // Each helper rebuilds an obfuscated string from the given seed value.
    private fun xorCharsTen(xk: Int): CharArray = CharArray(10).apply {
        // Only the low 16 bits of the seed reach the char, because toChar drops the higher bits.
        this[1] = (0x6647 xor xk).toChar()
        this[6] = (this[1].code xor 5).toChar()
        this[4] = (this[6].code xor 2).toChar()
        this[8] = (this[1].code xor 0xb).toChar()
        this[3] = (this[4].code xor 1).toChar()
        this[9] = (this[6].code xor 7).toChar()
        this[0] = (this[1].code xor 3).toChar()
        this[2] = (this[1].code xor 1).toChar()
        this[7] = (this[2].code xor 0xb).toChar()
        this[5] = (this[9].code xor 6).toChar()
    }

    private fun xorCharsEleven(xk: Int): CharArray = CharArray(11).apply {
        // The constant is negative as an Int, but toChar keeps only its low 16 bits.
        this[8] = (0xffffb25e.toInt() xor xk).toChar()
        this[0] = (this[8].code xor 0x142).toChar()
        this[6] = (this[8].code xor 0x12d).toChar()
        this[9] = (this[0].code xor 0x2a).toChar()
        this[10] = (this[8].code xor 0x179).toChar()
        this[7] = (this[0].code xor 0xb5).toChar()
        this[5] = (this[6].code xor 0xcd).toChar()
        this[2] = (this[9].code xor 0xa).toChar()
        this[1] = (this[6].code xor 0x53).toChar()
        this[3] = (this[6].code xor 0x42).toChar()
        this[4] = (this[10].code xor 0x1a).toChar()
    }

    private fun xorCharsNine(xk: Int): CharArray = CharArray(9).apply {
        // The seed is Int arithmetic done at the call site, so any overflow wraps before the XOR.
        this[8] = (0xffffd8d3.toInt() xor xk).toChar()
        this[5] = (this[8].code xor 4).toChar()
        this[2] = (this[5].code xor 4).toChar()
        this[0] = (this[5].code xor 5).toChar()
        this[6] = (this[8].code xor 0x1e).toChar()
        this[1] = (this[0].code xor 3).toChar()
        this[4] = (this[1].code xor 1).toChar()
        this[7] = (this[0].code xor 3).toChar()
        this[3] = (this[6].code xor 0x1e).toChar()
    }

    private fun xorCharsThree(xk: Int): CharArray = CharArray(3).apply {
        // Three slots form a chain: slot 1 comes from slot 0 and slot 2 from slot 1.
        this[0] = (0xffff9b45.toInt() xor xk).toChar()
        this[1] = (this[0].code xor 0x19).toChar()
        this[2] = (this[1].code xor 0x11).toChar()
    }

    private fun xorCharsFifteen(xk: Int): CharArray = CharArray(15).apply {
        this[12] = (0xffffae90.toInt() xor xk).toChar()
        this[1] = (this[12].code xor 7).toChar()
        // XOR with 0 copies slot 12 unchanged, so slots 4 and 12 always hold the same char.
        this[4] = (this[12].code xor 0).toChar()
        this[8] = (this[4].code xor 0xc).toChar()
        this[13] = (this[8].code xor 9).toChar()
        this[7] = (this[8].code xor 1).toChar()
        this[0] = (this[13].code xor 1).toChar()
        this[11] = (this[8].code xor 0xc).toChar()
        this[10] = (this[8].code xor 0x16).toChar()
        this[5] = (this[13].code xor 6).toChar()
        this[3] = (this[7].code xor 0xc).toChar()
        this[6] = (this[11].code xor 2).toChar()
        // XOR with 0 makes slot 9 equal to slot 13.
        this[9] = (this[13].code xor 0).toChar()
        this[2] = (this[5].code xor 5).toChar()
        this[14] = (this[11].code xor 5).toChar()
    }

    private fun xorCharsSix(xk: Int): CharArray = CharArray(6).apply {
        // Slot 0 seeds two branches, through slot 1 and slot 5, and the remaining slots derive
        // from those.
        this[0] = (0xffff8c1b.toInt() xor xk).toChar()
        this[1] = (this[0].code xor 0x3c).toChar()
        this[5] = (this[0].code xor 0x31).toChar()
        this[2] = (this[1].code xor 0xd).toChar()
        this[4] = (this[5].code xor 3).toChar()
        this[3] = (this[1].code xor 0x18).toChar()
    }

}
