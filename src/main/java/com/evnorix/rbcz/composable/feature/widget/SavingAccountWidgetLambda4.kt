/*
 * Builds a composable lambda that shows SavingAccountWidget with a navigation controller and a
 * fixed list of five bank accounts. Each account name starts as an integer seed computed by an
 * arithmetic expression. That seed is passed to one of the private extension functions, which
 * fills a char array slot by slot. The resulting String is interned before reaching
 * newBankAccount. The lambda keeps no state of its own beyond what rememberNavController holds
 * across recompositions.
 */
package com.evnorix.rbcz.composable.feature.widget

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.evnorix.rbcz.composable.common.components.newBankAccount

internal object SavingAccountWidgetLambda4 {
    /**
     * The lambda takes no parameters and must run inside a composition, because both
     * rememberNavController and SavingAccountWidget are composable calls.
     */
    val instance1 = 
        @Composable
         {
            // rememberNavController returns the same controller on each recomposition of this
            // lambda, so the widget's navigation state survives redraws.
            val navController = rememberNavController()

            // Accounts reach the widget in list order, and each of the five names comes from a
            // different decoder with its own seed and output length.
            SavingAccountWidget(
                actionNavController = navController,
                data = SavingAccountMultiWidgetData(
                    listOf(
                        newBankAccount(name = (1411468788 - 498956007 - 123).decodeText1().intern()),
                        newBankAccount(name = (1450892531 - 1083463549 + 9).decodeText3().intern()),
                        newBankAccount(name = (1377417993 - 1050097228 - 13).decodeText4().intern()),
                        newBankAccount(name = (2042302526 + 83828845 - 51).decodeText5().intern()),
                        newBankAccount(name = ((-100 - 620973275) xor 0xef227186.toInt()).decodeText6().intern())
                    ),
                )
            )
        }

    // Each decoder rebuilds a string from the seed through a chain of XORs.
    private fun Int.decodeText1(): String {
        // The array length fixes the string length at 15 characters, and each index from 0 to 14
        // is assigned exactly once.
        with(CharArray(15)) {
            // Only this line reads the receiver. toChar keeps just the low 16 bits of the XOR, so
            // higher bits of the seed and the constant do not affect the string.
            this[13] = (0xffffd6e2.toInt() xor this@decodeText1).toChar()
            // Each later slot is an earlier slot XOR a constant, so the lines must stay in this
            // order. A line moved above the slot it reads would pick up the array's default zero
            // char instead.
            this[4] = (this[13].code xor 9).toChar()
            this[3] = (this[13].code xor 30).toChar()
            // XOR with 0 copies the character, so slots 14 and 4 always match.
            this[14] = (this[4].code xor 0).toChar()
            this[7] = (this[3].code xor 13).toChar()
            this[11] = (this[14].code xor 41).toChar()
            this[12] = (this[14].code xor 28).toChar()
            this[5] = (this[12].code xor 69).toChar()
            this[6] = (this[7].code xor 22).toChar()
            this[10] = (this[14].code xor 89).toChar()
            this[9] = (this[7].code xor 23).toChar()
            this[2] = (this[7].code xor 25).toChar()
            this[0] = (this[7].code xor 33).toChar()
            this[1] = (this[4].code xor 28).toChar()
            this[8] = (this[5].code xor 69).toChar()
            // String(CharArray) copies the array, so the returned value is independent of the
            // buffer.
            return String(this)
        }
    }

    /**
     * Same scheme with 17 slots, all anchored on slot 5.
     */
    private fun Int.decodeText3(): String {
        with(CharArray(17)) {
            this[5] = (0xffff855f.toInt() xor this@decodeText3).toChar()
            this[9] = (this[5].code xor 84).toChar()
            this[4] = (this[5].code xor 89).toChar()
            this[0] = (this[5].code xor 98).toChar()
            // XOR with 0 makes slot 10 a copy of slot 5.
            this[10] = (this[5].code xor 0).toChar()
            this[1] = (this[0].code xor 39).toChar()
            this[16] = (this[1].code xor 28).toChar()
            this[7] = (this[5].code xor 67).toChar()
            this[3] = (this[7].code xor 13).toChar()
            this[6] = (this[1].code xor 16).toChar()
            this[2] = (this[9].code xor 14).toChar()
            this[15] = (this[4].code xor 13).toChar()
            this[11] = (this[16].code xor 63).toChar()
            this[14] = (this[0].code xor 44).toChar()
            this[13] = (this[9].code xor 21).toChar()
            this[8] = (this[6].code xor 16).toChar()
            this[12] = (this[8].code xor 23).toChar()
            return String(this)
        }
    }

    /**
     * Same scheme with 16 slots, all anchored on slot 9.
     */
    private fun Int.decodeText4(): String {
        with(CharArray(16)) {
            this[9] = (0xffff84c4.toInt() xor this@decodeText4).toChar()
            this[3] = (this[9].code xor 26).toChar()
            this[1] = (this[3].code xor 11).toChar()
            this[0] = (this[3].code xor 44).toChar()
            this[13] = (this[1].code xor 11).toChar()
            this[14] = (this[13].code xor 20).toChar()
            this[2] = (this[1].code xor 31).toChar()
            this[6] = (this[14].code xor 15).toChar()
            this[4] = (this[14].code xor 3).toChar()
            this[5] = (this[3].code xor 78).toChar()
            this[10] = (this[9].code xor 84).toChar()
            this[7] = (this[14].code xor 25).toChar()
            this[15] = (this[2].code xor 3).toChar()
            this[11] = (this[1].code xor 45).toChar()
            this[8] = (this[10].code xor 69).toChar()
            this[12] = (this[11].code xor 39).toChar()
            return String(this)
        }
    }

    private fun Int.decodeText5(): String {
        with(CharArray(16)) {
            // Unlike the other decoders, the constant here is a small positive literal, but only
            // the low 16 bits still matter.
            this[14] = (0x3013 xor this@decodeText5).toChar()
            this[1] = (this[14].code xor 14).toChar()
            this[5] = (this[1].code xor 69).toChar()
            this[9] = (this[5].code xor 84).toChar()
            this[7] = (this[14].code xor 8).toChar()
            this[0] = (this[14].code xor 41).toChar()
            this[6] = (this[7].code xor 22).toChar()
            this[13] = (this[5].code xor 82).toChar()
            this[11] = (this[0].code xor 8).toChar()
            this[10] = (this[1].code xor 69).toChar()
            this[12] = (this[7].code xor 10).toChar()
            this[2] = (this[13].code xor 8).toChar()
            this[8] = (this[9].code xor 17).toChar()
            this[3] = (this[1].code xor 11).toChar()
            this[15] = (this[0].code xor 59).toChar()
            this[4] = (this[14].code xor 18).toChar()
            return String(this)
        }
    }

    /**
     * Same scheme with 16 slots, all anchored on slot 4.
     */
    private fun Int.decodeText6(): String {
        with(CharArray(16)) {
            this[4] = (0xffffc33e.toInt() xor this@decodeText6).toChar()
            this[5] = (this[4].code xor 89).toChar()
            this[13] = (this[5].code xor 82).toChar()
            // This uses the same source slot and constant as slot 5, so slots 5 and 10 always hold
            // the same character.
            this[10] = (this[4].code xor 89).toChar()
            this[15] = (this[10].code xor 65).toChar()
            this[8] = (this[5].code xor 69).toChar()
            this[2] = (this[13].code xor 8).toChar()
            this[11] = (this[4].code xor 50).toChar()
            this[3] = (this[10].code xor 78).toChar()
            this[7] = (this[5].code xor 67).toChar()
            this[14] = (this[8].code xor 9).toChar()
            this[12] = (this[14].code xor 13).toChar()
            this[1] = (this[4].code xor 28).toChar()
            this[6] = (this[7].code xor 22).toChar()
            this[9] = (this[1].code xor 17).toChar()
            this[0] = (this[9].code xor 54).toChar()
            return String(this)
        }
    }
}
