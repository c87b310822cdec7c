/*
 * Builds a preview-style screen: the first property is a close icon and the second assembles
 * sample inputs and hands them to showQrReceiptScaffold. The screen lambda rebuilds one amount,
 * two two-item lists and five text values. For each one it calls one of the private builders below
 * with an integer computed inline, wraps the returned array in a String and interns it. The
 * builders keep no shared state and each allocates its own array, so they can run in any order and
 * again every time the lambda body runs.
 */
package com.evnorix.rbcz.composable.feature.qrreceipt

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import java.math.BigDecimal

/**
 * As a Kotlin object, both properties are initialized once on first access, so the same lambda
 * instances are handed out each time.
 */
object ComposableSingletonsQrReceiptScreenKt {

    /**
     * A null contentDescription gives accessibility services no label from this icon itself.
     */
    val closeIconLambda: @Composable () -> Unit = {
        Icon(Icons.Outlined.Close, contentDescription = null)
    }

    // Screen with sample data and callbacks that do nothing
    val screenLambda: @Composable () -> Unit = {
        val navController = rememberNavController()
        val amount = BigDecimal(String(decodeAmountChars(649890620 + 308567240 - 32)).intern())
        val firstList = listOf(
            String(decodeFirstListFirstItemChars(1418387474 - 1072037548 + 42)).intern(),
            String(decodeFirstListSecondItemChars(1414431688 - 663193178 + 81)).intern(),
        )
        val secondList = listOf(
            String(decodeSecondListFirstItemChars(196993369 - -1445531261 - 26)).intern(),
            String(decodeSecondListSecondItemChars(18 - 160526968 xor 0xd921ea68.toInt())).intern(),
        )
        showQrReceiptScaffold(
            navController,
            amount,
            String(decodeFirstTextChars(642954928 - -155378696 + 64)).intern(),
            String(decodeSecondTextChars(1300379035 - -209595283 - 24)).intern(),
            String(decodeThirdTextChars(50 - 695944251 xor 0xb783856c.toInt())).intern(),
            String(decodeFourthTextChars(632137856 + 317943935 - 16)).intern(),
            String(emptyChars(1538911457 + 532162858 + 76)).intern(),
            firstList,
            secondList,
            { _: Context, _: Bitmap -> },
            {},
        )
    }

    /**
     * Returns a new zero-length array for any seed, with the same (Int) -> CharArray shape as the
     * other builders.
     */
    private fun emptyChars(c: Int): CharArray = CharArray(0)

    // Each decoder rebuilds an encoded string by XOR-chaining from the seed argument

    private fun decodeFourthTextChars(c: Int): CharArray {
        val buffer = CharArray(7)
        // Only this slot reads the seed, and Int.toChar() keeps its low 16 bits. Every later slot
        // xors an earlier slot with a constant, so each slot must be written after the slot it
        // reads.
        buffer[0] = (6318 xor c).toChar()
        buffer[4] = (buffer[0].code xor 0x77).toChar()
        buffer[1] = (buffer[0].code xor 0x03).toChar()
        buffer[3] = (buffer[0].code xor 0x61).toChar()
        buffer[6] = (buffer[1].code xor 0x74).toChar()
        buffer[2] = (buffer[6].code xor 0x75).toChar()
        buffer[5] = (buffer[1].code xor 0x74).toChar()
        return buffer
    }


    /**
     * Since slot 4 is slot 1 xor 12, slot 3 is slot 1 xor 28, which is exactly slot 0, and slot 2
     * copies slot 3, so slots 0, 2 and 3 always hold the same char.
     */
    private fun decodeThirdTextChars(c: Int): CharArray {
        val buffer = CharArray(8)
        buffer[1] = (16055 xor c).toChar()
        buffer[4] = (buffer[1].code xor 12).toChar()
        buffer[3] = (buffer[4].code xor 16).toChar()
        buffer[6] = (buffer[4].code xor 122).toChar()
        buffer[2] = buffer[3].code.toChar()
        buffer[0] = (buffer[1].code xor 28).toChar()
        buffer[5] = (buffer[2].code xor 115).toChar()
        buffer[7] = (buffer[2].code xor 123).toChar()
        return buffer

    }


    private fun decodeSecondTextChars(c: Int): CharArray {
        val buffer = CharArray(19)
        // Slot 10 is the root. Slot 8 is slot 14 xor 10, which is slot 10 xor 10 xor 10, so it
        // equals slot 10, and slot 11 does too.
        buffer[10] = (24892 xor c).toChar()
        buffer[14] = (buffer[10].code xor 10).toChar()
        buffer[18] = (buffer[10].code xor 28).toChar()
        buffer[12] = buffer[10].code.toChar()
        buffer[8] = (buffer[14].code xor 10).toChar()
        buffer[11] = (buffer[14].code xor 10).toChar()
        buffer[17] = (buffer[8].code xor 28).toChar()
        // Plain copies tie slot 2 to slot 18, slot 4 to slot 14, slot 0 to slot 17 and slot 7 to
        // slot 12, which already equals slot 10.
        buffer[2] = buffer[18].code.toChar()
        buffer[4] = buffer[14].code.toChar()
        buffer[13] = (buffer[18].code xor 28).toChar()
        buffer[0] = buffer[17].code.toChar()
        buffer[16] = (buffer[11].code xor 28).toChar()
        buffer[7] = buffer[12].code.toChar()
        buffer[5] = (buffer[16].code xor 28).toChar()
        buffer[3] = (buffer[14].code xor 22).toChar()
        buffer[1] = (buffer[12].code xor 28).toChar()
        buffer[15] = (buffer[5].code xor 28).toChar()
        buffer[9] = (buffer[12].code xor 10).toChar()
        buffer[6] = (buffer[0].code xor 28).toChar()
        return buffer

    }


    /**
     * Slot 3 equals slot 7: slot 5 is slot 8 xor 0x73, which undoes the xor that built slot 8 from
     * slot 6, and the final xor 0x10 undoes the one that built slot 6.
     */
    private fun decodeFirstListFirstItemChars(c: Int): CharArray {
        val buffer = CharArray(11)
        buffer[7] = (-7760 xor c).toChar()
        buffer[4] = (buffer[7].code xor 0x11).toChar()
        buffer[9] = (buffer[7].code xor 0x7A).toChar()
        buffer[1] = buffer[7].code.toChar()
        buffer[6] = (buffer[7].code xor 0x10).toChar()
        buffer[10] = (buffer[1].code xor 0x6B).toChar()
        buffer[0] = (buffer[7].code xor 0x12).toChar()
        buffer[2] = (buffer[10].code xor 0x33).toChar()
        buffer[8] = (buffer[6].code xor 0x73).toChar()
        buffer[5] = (buffer[8].code xor 0x73).toChar()
        buffer[3] = (buffer[5].code xor 0x10).toChar()
        return buffer
    }


    /**
     * Slots 1, 3 and 7 always match, because slot 3 undoes slot 8's xor 0x63 and slot 7 undoes
     * slot 6's xor 0x10.
     */
    private fun decodeSecondListFirstItemChars(c: Int): CharArray {
        val buffer = CharArray(11)
        buffer[0] = (-4211 xor c).toChar()
        buffer[4] = (buffer[0].code xor 0x03).toChar()
        buffer[1] = (buffer[4].code xor 0x12).toChar()
        buffer[6] = (buffer[1].code xor 0x10).toChar()
        buffer[8] = (buffer[1].code xor 0x63).toChar()
        buffer[9] = (buffer[0].code xor 0x6B).toChar()
        buffer[3] = (buffer[8].code xor 0x63).toChar()
        buffer[10] = (buffer[9].code xor 0x11).toChar()
        buffer[5] = (buffer[0].code xor 0x01).toChar()
        buffer[7] = (buffer[6].code xor 0x10).toChar()
        buffer[2] = (buffer[1].code xor 0x58).toChar()
        return buffer
    }


    /**
     * Eight chars whose String must parse as a BigDecimal. As one traced relation, slot 1 is slot
     * 2 xor 5 xor 4, so it differs from slot 2 only in the lowest bit.
     */
    private fun decodeAmountChars(c: Int): CharArray {
        val buffer = CharArray(8)
        buffer[7] = (-6189 xor c).toChar()
        buffer[2] = (buffer[7].code xor 0x04).toChar()
        buffer[6] = (buffer[2].code xor 0x05).toChar()
        buffer[1] = (buffer[6].code xor 0x04).toChar()
        buffer[0] = (buffer[2].code xor 0x02).toChar()
        buffer[5] = (buffer[6].code xor 0x18).toChar()
        buffer[4] = (buffer[7].code xor 0x02).toChar()
        buffer[3] = (buffer[2].code xor 0x07).toChar()
        return buffer
    }


    /**
     * Slot 16 is slot 7 xor 2 xor 3, which is slot 7 xor 1, the same as slots 4 and 12. Through
     * the copies, slots 1, 4, 9, 12, 13, 15 and 16 all hold one char.
     */
    private fun decodeFirstTextChars(c: Int): CharArray {
        val buffer = CharArray(17)
        buffer[7] = (-25912 xor c).toChar()
        buffer[12] = (buffer[7].code xor 0x01).toChar()
        buffer[6] = (buffer[7].code xor 0x02).toChar()
        buffer[16] = (buffer[6].code xor 0x03).toChar()
        buffer[13] = buffer[16].code.toChar()
        buffer[11] = (buffer[7].code xor 0x10).toChar()
        buffer[4] = (buffer[7].code xor 0x01).toChar()
        buffer[5] = (buffer[7].code xor 0x1E).toChar()
        buffer[3] = (buffer[5].code xor 0x1F).toChar()
        buffer[9] = buffer[4].code.toChar()
        buffer[2] = (buffer[4].code xor 0x1F).toChar()
        buffer[0] = buffer[3].code.toChar()
        buffer[8] = buffer[0].code.toChar()
        buffer[14] = (buffer[5].code xor 0x14).toChar()
        buffer[1] = buffer[12].code.toChar()
        buffer[15] = buffer[13].code.toChar()
        buffer[10] = (buffer[4].code xor 0x1D).toChar()
        return buffer
    }


    /**
     * Slot 7 reverses slot 9's xor 0x7A, so it always equals slot 1.
     */
    private fun decodeSecondListSecondItemChars(c: Int): CharArray {
        val buffer = CharArray(11)
        buffer[4] = (26567 xor c).toChar()
        buffer[1] = (buffer[4].code xor 0x15).toChar()
        buffer[6] = (buffer[4].code xor 0x05).toChar()
        buffer[9] = (buffer[1].code xor 0x7A).toChar()
        buffer[3] = (buffer[6].code xor 0x10).toChar()
        buffer[10] = (buffer[3].code xor 0x6B).toChar()
        buffer[8] = (buffer[6].code xor 0x73).toChar()
        buffer[2] = (buffer[4].code xor 0x4D).toChar()
        buffer[5] = (buffer[2].code xor 0x48).toChar()
        buffer[0] = (buffer[10].code xor 0x78).toChar()
        buffer[7] = (buffer[9].code xor 0x7A).toChar()
        return buffer
    }


    /**
     * Slots 1 and 3 share slot 9 xor 0x63, and slots 5 and 6 share slot 9 xor 0x73. Slots 7 and 8
     * add xor 0x10 to those pairs.
     */
    private fun decodeFirstListSecondItemChars(c: Int): CharArray {
        val buffer = CharArray(12)
        buffer[9] = (-516 xor c).toChar()
        buffer[6] = (buffer[9].code xor 0x73).toChar()
        buffer[8] = (buffer[6].code xor 0x10).toChar()
        buffer[1] = (buffer[9].code xor 0x63).toChar()
        buffer[7] = (buffer[1].code xor 0x10).toChar()
        buffer[0] = (buffer[8].code xor 0x11).toChar()
        buffer[3] = (buffer[9].code xor 0x63).toChar()
        buffer[10] = (buffer[9].code xor 0x19).toChar()
        buffer[5] = (buffer[9].code xor 0x73).toChar()
        buffer[2] = (buffer[7].code xor 0x48).toChar()
        buffer[11] = (buffer[6].code xor 0x7B).toChar()
        buffer[4] = (buffer[5].code xor 0x01).toChar()
        return buffer
    }


}
