/*
 * Builds sample content for the current-account widget and keeps three ready-made composable
 * lambdas. Each of the three stored lambdas wraps a prebuilt instance through
 * composableLambdaInstance. multiAccountWidgetLambda builds seven BankAccountWithCurrency entries
 * that share one currency, then hands them to CurrentAccountMultiWidget together with a remembered
 * NavController. The text for those entries comes from the private decodeChars helpers. Each
 * helper fills a fixed-size CharArray with chained xor steps that start from an Int seed, and the
 * object fields are initialized when the object is first accessed.
 */
package com.evnorix.rbcz.composable.feature.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.compose.rememberNavController
import com.evnorix.rbcz.composable.common.components.newBankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency

/**
 * As a Kotlin object it has a single instance, and its field initializers run once, on first
 * access, in declaration order.
 */
object ComposableSingletonsCurrentAccountWidgetKt {
    /**
     * composableLambdaInstance wraps the given instance under a fixed key with the tracked flag
     * false. The key identifies the lambda's group in composition, so the three keys here differ.
     * The unchecked cast exposes the result as the Composer-plus-Int function shape.
     */
    @Suppress("UNCHECKED_CAST")
    var widgetLambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1927997599,
        false,
        ComposableSingletonsCurrentAccountWidgetKt1.instance
    ) as Function2<Composer, Int, Unit>

    /**
     * Wrapped the same way as widgetLambda1, with its own key and instance; because this is a var,
     * reassigning it changes what later readers get.
     */
    @Suppress("UNCHECKED_CAST")
    var widgetLambda2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -950010741,
        false,
        ComposableSingletonsCurrentAccountWidgetKt2.instance
    ) as Function2<Composer, Int, Unit>

    /**
     * Third wrapped lambda; like the other two, it is built eagerly when the object initializes,
     * not at first composition.
     */
    @Suppress("UNCHECKED_CAST")
    var widgetLambda3: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1394942196,
        false,
        ComposableSingletonsCurrentAccountWidgetKt3.instance
    ) as Function2<Composer, Int, Unit>

    /**
     * Each composition rebuilds the seven-entry list, while rememberNavController keeps one
     * controller across recompositions.
     */
    var multiAccountWidgetLambda: @Composable () -> Unit = {
        val controller = rememberNavController()
        val account = newBankAccount(0L, String(decodeChars15(1496185394 - 332705648 - 39)).intern())
        val currency = String(decodeChars3((0x6e755799 xor 0x59f10a6d) + 46)).intern()
        val accounts = listOf(
            BankAccountWithCurrency.create(account, currency),
            BankAccountWithCurrency.create(newBankAccount(0L, String(decodeChars17(2108826884 - 1908468178 + 13)).intern()), currency),
            BankAccountWithCurrency.create(newBankAccount(0L, String(decodeChars16c(1249065799 - 159189146 + 98)).intern()), currency),
            BankAccountWithCurrency.create(newBankAccount(0L, String(decodeChars16(821630320 - 189461075 + 72)).intern()), currency),
            BankAccountWithCurrency.create(newBankAccount(0L, String(decodeChars16b(321267627 + 1478813985 - 111)).intern()), currency),
            BankAccountWithCurrency.create(newBankAccount(0L, String(decodeChars24(161780715 + 987907574 - 107)).intern()), currency),
            BankAccountWithCurrency.create(newBankAccount(0L, String(decodeChars19(56782641 + 1007935870 + 80)).intern()), currency)
        )
        CurrentAccountMultiWidget(null, controller, CurrentAccountMultiWidgetData(accounts))
    }

    // Each decodeChars function rebuilds an obfuscated string from its seed.
    private fun decodeChars19(seed: Int): CharArray {
        // The array size fixes the result length at 19, and every index from 0 to 18 is assigned
        // exactly once below.
        val chars = CharArray(19)
        // Only this anchor step reads the seed: the literal is xored with it and toChar keeps the
        // low 16 bits, so a different seed changes every later char.
        chars[17] = (20628 xor seed).toChar()
        // Each later step reads a slot already written above; moving a line ahead of its source
        // would read the default zero char instead.
        chars[12] = (chars[17].code xor 4).toChar()
        chars[5] = (chars[17].code xor 75).toChar()
        chars[4] = (chars[12].code xor 22).toChar()
        chars[7] = (chars[4].code xor 26).toChar()
        chars[9] = (chars[5].code xor 84).toChar()
        chars[13] = (chars[17].code xor 30).toChar()
        chars[15] = (chars[7].code xor 6).toChar()
        chars[2] = (chars[7].code xor 25).toChar()
        chars[18] = (chars[15].code xor 28).toChar()
        chars[1] = (chars[9].code xor 17).toChar()
        chars[11] = (chars[4].code xor 50).toChar()
        chars[14] = (chars[11].code xor 47).toChar()
        // Xor with 0 copies chars[1] unchanged.
        chars[8] = (chars[1].code xor 0).toChar()
        chars[0] = (chars[13].code xor 55).toChar()
        chars[6] = (chars[7].code xor 22).toChar()
        chars[10] = (chars[4].code xor 89).toChar()
        chars[3] = (chars[10].code xor 78).toChar()
        chars[16] = (chars[9].code xor 24).toChar()
        // Every xor constant in these helpers is below 128, so each char keeps the bits above bit
        // 6 of its array's anchor char.
        return chars
    }

    private fun decodeChars24(seed: Int): CharArray {
        val chars = CharArray(24)
        // Anchor for the 24-char array; the negative literal still yields a valid char because
        // toChar keeps only the low 16 bits of the xor.
        chars[9] = (-9982 xor seed).toChar()
        chars[11] = (chars[9].code xor 60).toChar()
        chars[12] = (chars[11].code xor 36).toChar()
        chars[10] = (chars[9].code xor 84).toChar()
        chars[21] = (chars[10].code xor 65).toChar()
        chars[16] = (chars[9].code xor 2).toChar()
        chars[5] = (chars[11].code xor 104).toChar()
        // Xor 0 makes chars[15] an exact copy of chars[9].
        chars[15] = (chars[9].code xor 0).toChar()
        chars[13] = (chars[11].code xor 61).toChar()
        chars[4] = (chars[21].code xor 24).toChar()
        chars[8] = (chars[21].code xor 4).toChar()
        chars[6] = (chars[15].code xor 1).toChar()
        chars[23] = (chars[16].code xor 23).toChar()
        chars[22] = (chars[15].code xor 31).toChar()
        chars[14] = (chars[15].code xor 7).toChar()
        chars[1] = (chars[13].code xor 16).toChar()
        chars[18] = (chars[8].code xor 22).toChar()
        chars[20] = (chars[12].code xor 4).toChar()
        chars[19] = (chars[18].code xor 26).toChar()
        chars[7] = (chars[19].code xor 10).toChar()
        chars[0] = (chars[13].code xor 55).toChar()
        chars[3] = (chars[0].code xor 44).toChar()
        chars[2] = (chars[3].code xor 20).toChar()
        chars[17] = (chars[13].code xor 28).toChar()
        // Indices 0 through 23 have each been written once by this point.
        return chars
    }

    private fun decodeChars16(seed: Int): CharArray {
        val chars = CharArray(16)
        // Anchor for this 16-char variant, placed at chars[2]; the other fifteen slots chain from
        // it.
        chars[2] = (8991 xor seed).toChar()
        chars[12] = (chars[2].code xor 19).toChar()
        chars[7] = (chars[2].code xor 25).toChar()
        chars[14] = (chars[7].code xor 8).toChar()
        chars[11] = (chars[12].code xor 35).toChar()
        chars[5] = (chars[7].code xor 67).toChar()
        chars[1] = (chars[11].code xor 47).toChar()
        chars[13] = (chars[12].code xor 27).toChar()
        chars[6] = (chars[11].code xor 63).toChar()
        chars[4] = (chars[14].code xor 18).toChar()
        chars[0] = (chars[12].code xor 43).toChar()
        chars[3] = (chars[4].code xor 23).toChar()
        chars[8] = (chars[7].code xor 6).toChar()
        chars[10] = (chars[2].code xor 90).toChar()
        chars[9] = (chars[4].code xor 13).toChar()
        chars[15] = (chars[11].code xor 51).toChar()
        return chars
    }

    private fun decodeChars15(seed: Int): CharArray {
        val chars = CharArray(15)
        // Anchor at chars[10]; the other fourteen slots chain from it, mostly through chars[1],
        // chars[7] and chars[8].
        chars[10] = (19131 xor seed).toChar()
        chars[14] = (chars[10].code xor 89).toChar()
        chars[7] = (chars[10].code xor 67).toChar()
        chars[1] = (chars[14].code xor 28).toChar()
        chars[0] = (chars[1].code xor 39).toChar()
        chars[11] = (chars[7].code xor 51).toChar()
        chars[12] = (chars[11].code xor 53).toChar()
        chars[9] = (chars[1].code xor 17).toChar()
        chars[8] = (chars[9].code xor 17).toChar()
        chars[13] = (chars[8].code xor 21).toChar()
        chars[2] = (chars[8].code xor 31).toChar()
        chars[4] = (chars[13].code xor 9).toChar()
        chars[5] = (chars[1].code xor 69).toChar()
        chars[6] = (chars[7].code xor 22).toChar()
        chars[3] = (chars[1].code xor 11).toChar()
        return chars
    }

    private fun decodeChars17(seed: Int): CharArray {
        val chars = CharArray(17)
        // Anchor at chars[1]; chars[5] and chars[16] are plain copies through xor 0.
        chars[1] = (15194 xor seed).toChar()
        chars[13] = (chars[1].code xor 4).toChar()
        chars[11] = (chars[13].code xor 39).toChar()
        chars[10] = (chars[13].code xor 65).toChar()
        chars[8] = (chars[10].code xor 69).toChar()
        chars[6] = (chars[1].code xor 16).toChar()
        chars[14] = (chars[13].code xor 15).toChar()
        chars[5] = (chars[10].code xor 0).toChar()
        chars[4] = (chars[11].code xor 63).toChar()
        chars[3] = (chars[4].code xor 23).toChar()
        chars[0] = (chars[14].code xor 44).toChar()
        chars[7] = (chars[4].code xor 26).toChar()
        chars[9] = (chars[11].code xor 50).toChar()
        chars[2] = (chars[7].code xor 25).toChar()
        chars[12] = (chars[13].code xor 19).toChar()
        chars[15] = (chars[8].code xor 17).toChar()
        chars[16] = (chars[4].code xor 0).toChar()
        return chars
    }

    private fun decodeChars16b(seed: Int): CharArray {
        val chars = CharArray(16)
        // Same size as decodeChars16 and decodeChars16c, but with its own anchor index, literal
        // and chain, so the three are not interchangeable.
        chars[11] = (4118 xor seed).toChar()
        chars[2] = (chars[11].code xor 49).toChar()
        chars[10] = (chars[2].code xor 90).toChar()
        chars[7] = (chars[11].code xor 40).toChar()
        chars[14] = (chars[7].code xor 15).toChar()
        chars[9] = (chars[10].code xor 84).toChar()
        chars[15] = (chars[14].code xor 13).toChar()
        chars[5] = (chars[11].code xor 107).toChar()
        chars[4] = (chars[7].code xor 26).toChar()
        chars[12] = (chars[5].code xor 65).toChar()
        chars[6] = (chars[14].code xor 25).toChar()
        chars[13] = (chars[6].code xor 7).toChar()
        chars[3] = (chars[4].code xor 23).toChar()
        chars[8] = (chars[14].code xor 9).toChar()
        chars[0] = (chars[6].code xor 55).toChar()
        chars[1] = (chars[10].code xor 69).toChar()
        return chars
    }

    private fun decodeChars16c(seed: Int): CharArray {
        val chars = CharArray(16)
        // Anchor at chars[9]; the caller passes a seed expression separate from the other 16-char
        // variants.
        chars[9] = (13179 xor seed).toChar()
        chars[15] = (chars[9].code xor 13).toChar()
        chars[1] = (chars[9].code xor 17).toChar()
        chars[2] = (chars[1].code xor 31).toChar()
        chars[8] = (chars[2].code xor 31).toChar()
        chars[5] = (chars[9].code xor 84).toChar()
        chars[13] = (chars[5].code xor 78).toChar()
        chars[0] = (chars[15].code xor 59).toChar()
        chars[11] = (chars[15].code xor 49).toChar()
        chars[10] = (chars[2].code xor 90).toChar()
        chars[14] = (chars[15].code xor 3).toChar()
        chars[3] = (chars[15].code xor 23).toChar()
        chars[6] = (chars[9].code xor 1).toChar()
        chars[12] = (chars[5].code xor 79).toChar()
        chars[7] = (chars[9].code xor 23).toChar()
        chars[4] = (chars[3].code xor 23).toChar()
        return chars
    }

    private fun decodeChars3(seed: Int): CharArray {
        val chars = CharArray(3)
        // Anchor at chars[1]; chars[0] and chars[2] differ from it only in low bits, by xor 25 and
        // xor 17.
        chars[1] = (24184 xor seed).toChar()
        chars[0] = (chars[1].code xor 25).toChar()
        chars[2] = (chars[1].code xor 17).toChar()
        return chars
    }
}
