/*
 * Renders SavingAccountWidget with a newly remembered navigation controller and a list of two
 * accounts. Each account name comes from one of two private functions, which fill a fixed-size
 * char array from an integer key through chained XOR steps. The lambda then turns each array into
 * a String and interns it. The functions must assign every slot before returning.
 */
package com.evnorix.rbcz.composable.feature.widget

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.evnorix.rbcz.composable.common.components.newBankAccount

internal object ComposableSingletonsSavingAccountWidgetKt3 {
    val lambda3: @Composable (() -> Unit) = {
        val navController = rememberNavController()
        val account = arrayOf(
            newBankAccount(
                name = decodeSecondString(261080606 - -40624363 - 72).concatToString().intern()
            ),
            newBankAccount(
                name = decodeFirstString(1207089208 - 274624197 + 77).concatToString().intern()
            )
        )
        val accountsList = listOf(*account)
        SavingAccountWidget(
            navController = navController,
            data = SavingAccountMultiWidgetData(accountsList)
        )
    }

    // Rebuilds an obfuscated string from the given key.
    private fun decodeFirstString(key: Int): CharArray {
        val chars = CharArray(17)
        chars[1] = (0x49a5 xor key).toChar()
        chars[6] = (chars[1].code xor 0x10).toChar()
        chars[14] = (chars[6].code xor 0x1b).toChar()
        chars[15] = (chars[6].code xor 0x01).toChar()
        chars[12] = (chars[1].code xor 0x17).toChar()
        chars[0] = (chars[14].code xor 0x2c).toChar()
        chars[8] = (chars[0].code xor 0x27).toChar()
        chars[2] = (chars[15].code xor 0x0e).toChar()
        chars[5] = (chars[0].code xor 0x62).toChar()
        chars[4] = (chars[1].code xor 0x1c).toChar()
        chars[13] = (chars[1].code xor 0x04).toChar()
        chars[11] = (chars[12].code xor 0x34).toChar()
        chars[10] = (chars[15].code xor 0x54).toChar()
        chars[7] = (chars[11].code xor 0x25).toChar()
        chars[3] = (chars[6].code xor 0x1b).toChar()
        chars[16] = (chars[5].code xor 0x59).toChar()
        // XOR with zero copies, so slots 9 and 15 always hold the same char.
        chars[9] = (chars[15].code xor 0x00).toChar()
        return chars
    }

    // Rebuilds an obfuscated string from the given key.
    private fun decodeSecondString(key: Int): CharArray {
        val chars = CharArray(15)
        // toChar keeps only the low 16 bits, so the constant's high bits have no effect. The
        // remaining 14 slots derive from this one in order.
        chars[12] = (0xffffa6a4.toInt() xor key).toChar()
        chars[11] = (chars[12].code xor 0x35).toChar()
        chars[5] = (chars[12].code xor 0x45).toChar()
        chars[6] = (chars[11].code xor 0x25).toChar()
        chars[4] = (chars[6].code xor 0x0c).toChar()
        // This is the same XOR as slot 5, so slots 5 and 10 always match.
        chars[10] = (chars[12].code xor 0x45).toChar()
        chars[2] = (chars[12].code xor 0x1f).toChar()
        chars[13] = (chars[5].code xor 0x50).toChar()
        chars[0] = (chars[12].code xor 0x27).toChar()
        chars[7] = (chars[10].code xor 0x43).toChar()
        chars[1] = (chars[0].code xor 0x27).toChar()
        chars[14] = (chars[0].code xor 0x3b).toChar()
        chars[9] = (chars[0].code xor 0x36).toChar()
        chars[3] = (chars[13].code xor 0x1e).toChar()
        // Slot 8 is always a copy of slot 1.
        chars[8] = (chars[1].code xor 0x00).toChar()
        return chars
    }
}
