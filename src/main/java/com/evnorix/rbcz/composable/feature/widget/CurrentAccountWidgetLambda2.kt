/*
 * Renders one current-account widget from fixed data. A bank account with a balance of minus 5,000
 * and a number rebuilt from an integer seed goes through
 * BankAccountWithCurrency.createFromAccount, and two more rebuilt strings join it in
 * CurrentAccountWidgetData. Each private helper turns one Int into a fixed-length CharArray: one
 * slot is the argument XOR a key, and every other slot comes from already-filled slots XOR small
 * constants.
 */
package com.evnorix.rbcz.composable.feature.widget

import androidx.compose.runtime.Composable
import com.evnorix.rbcz.composable.common.components.newBankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import java.math.BigDecimal

internal object CurrentAccountWidgetLambda2 {
    @Composable
    fun invoke() {
        val stringPool = CurrentAccountWidgetLambda2.decodeTenChars(1813247546 - 809223239 + 18)
        // intern() returns the JVM's pooled instance, so equal rebuilt strings share one object.
        val currency = BankAccountWithCurrency.createFromAccount(newBankAccount(number = String(stringPool).intern(),
            balance = BigDecimal(-5_000)))
        // Kotlin's infix xor binds looser than minus, so the subtraction runs first and its result
        // is XORed with the hex constant's Int value.
        val stringPool2 = CurrentAccountWidgetLambda2.decodeSixChars(74 - 1382171599 xor 0xCFA6BE6D.toInt())
        val decoded2 = String(stringPool2).intern()
        val stringPool3 = CurrentAccountWidgetLambda2.decodeEightChars(1249723550 + 356139119 - 39)
        val decoded3 = String(stringPool3).intern()
        // Callbacks are object singletons, so each recomposition passes the widget the same
        // instances.
        CurrentAccountWidget(
            data = CurrentAccountWidgetData(currency, decoded2, decoded3),
            onCurrencyEdit = CurrentAccountWidgetLambda2_1,
            onVisibilityClicked = CurrentAccountWidgetLambda2_2,
            onShowHistoryClicked = CurrentAccountWidgetLambda2_3,
            currencyFolderChipsVisibility = CurrencyFolderChipsVisibility.Hidden,
        )
    }

    private fun decodeSixChars(i: Int): CharArray {
        val result = CharArray(6)
        // toChar() keeps only the low 16 bits of an Int, so any higher bits of the argument are
        // dropped from every char.
        val xorKey: Int = 582.toChar().code
        val xorVal1: Byte = 49
        val xorVal2: Byte = 50
        val xorVal3: Byte = 27
        val xorVal4: Byte = 13
        val xorVal5: Byte = 14

        // Chained XOR logic
        val c0: Int = (i xor xorKey)
        result[0] = c0.toChar()
        result[2] = (c0 xor xorVal1.toInt()).toChar()
        result[4] = (c0 xor xorVal2.toInt()).toChar()
        // Slot 5 reads slot 4, and slots 3 and 1 build on these, so slot 4 must be written first.
        val c5: Int = (result[4].code xor xorVal3.toInt())
        result[5] = c5.toChar()
        val c3: Int = (c5 xor xorVal4.toInt())
        result[3] = c3.toChar()
        val c1: Int = (result[4].code xor xorVal5.toInt())
        result[1] = c1.toChar()

        return result
    }

    private fun decodeEightChars(i: Int): CharArray {
        val result = CharArray(8)
        val xorKey: Int = 33941.toChar().code
        val xorVal1: Byte = 28
        val xorVal2: Byte = 6
        val xorVal3: Byte = 26
        val xorVal4: Byte = 10
        val xorVal5: Byte = 29
        val xorVal6: Byte = 1
        val xorVal7: Byte = 33

        // Chained XOR logic
        val c2: Int = (i xor xorKey)
        result[2] = c2.toChar()
        result[4] = (c2 xor xorVal1.toInt()).toChar()
        val c6: Int = (result[4].code xor xorVal2.toInt())
        result[6] = c6.toChar()
        result[1] = (c2 xor xorVal3.toInt()).toChar()
        val c7: Int = (result[4].code xor xorVal4.toInt())
        result[7] = c7.toChar()
        val c3: Int = (c6 xor xorVal5.toInt())
        result[3] = c3.toChar()
        result[5] = (c2 xor xorVal6.toInt()).toChar()
        result[0] = (c6 xor xorVal7.toInt()).toChar()

        return result
    }

    private fun decodeTenChars(i: Int): CharArray {
        val result = CharArray(10)
        val xorKey: Int = 13179.toChar().code
        val xorVal1: Int = 388
        val xorVal2: Int = 142
        val xorVal3: Byte = 84
        val xorVal4: Int = 367
        val xorVal5: Byte = 69
        val xorVal6: Int = 184
        val xorVal7: Int = 387
        val xorVal8: Int = 147
        val xorVal9: Int = 377

        // Chained XOR logic
        val c2: Int = (i xor xorKey)
        result[2] = c2.toChar()
        val c6: Int = (c2 xor xorVal1.toInt())
        result[6] = c6.toChar()
        val c9: Int = (c6 xor xorVal2.toInt())
        result[9] = c9.toChar()
        result[5] = (c9 xor xorVal3.toInt()).toChar()
        result[1] = (c9 xor xorVal4.toInt()).toChar()
        val c8: Int = (result[5].code xor xorVal5.toInt())
        result[8] = c8.toChar()
        result[0] = (c6 xor xorVal6.toInt()).toChar()
        result[4] = (c2 xor xorVal7.toInt()).toChar()
        result[3] = (result[4].code xor xorVal8.toInt()).toChar()
        result[7] = (c9 xor xorVal9.toInt()).toChar()

        return result
    }
}

// Callback that does nothing.
internal object CurrentAccountWidgetLambda2_2 : () -> Unit {
    override fun invoke() {
    }
}
