/*
 * Builds one fixed AccountWidget sample with two buttons, taking every text argument from private
 * decoder functions instead of literals. Each text argument passes a constant seed expression to a
 * decoder, turns the returned CharArray into a String and interns it. The amount text is then also
 * parsed by BigDecimal. Each decoder writes one slot from the seed and derives every other slot by
 * XOR with a slot already written, so the order of assignments inside a decoder fixes its output.
 * The object holds no state, and its click handlers are Function0 objects.
 */
package com.evnorix.rbcz.composable.feature.widget

import androidx.compose.runtime.Composable
import com.evnorix.rbcz.composable.common.components.ButtonData
import java.math.BigDecimal

@Suppress("FunctionName", "kotlin:S100")
internal object ComposableSingletonsAccountWidget2 {
    /**
     * Takes no parameters, so every argument is fixed. Each call re-runs all decoders, and
     * intern() maps equal results to one pooled String instance.
     */
    @Composable
    fun AccountWidgetWithButtons() = AccountWidget(
        name = String(decodeChars11((0x37ceeaa xor 0x1c695d61) - 103)).intern(),
        subtitle = String(decodeChars10((0x727a6e7a xor 0x26c60d1) + 44)).intern(),
        description = String(decodeChars15((50 - 1891315343) xor 0xbe507aec.toInt())).intern(),
        amount = BigDecimal(String(decodeChars9((-125 - 1674378701) xor 0x8a2ae0df.toInt())).intern()),
        currency = String(decodeChars3((-67 - 1580411490) xor 0xf22a0e07.toInt())).intern(),
        progress = 0.3f,
        amountInDefaultCurrency = String(decodeChars32(1757165010 - 1009487196 + 86)).intern(),
        isLoading = false,
        onClick = ComposableSingletonsAccountWidget2Lambda1,
        primaryButton = ButtonData(
            label = String(decodeChars6((0x43af6bf4 xor 0x10def3d1) - 29)).intern(),
            iconRes = cz.rb.app.smartphonebanking.R.drawable.ui_ic_forward,
            onClick = ComposableSingletonsAccountWidget2Lambda2
        ),
        secondaryButton = ButtonData(
            label = String(decodeChars8((-36 - 913662152) xor 0x95c99fc4.toInt())).intern(),
            iconRes = cz.rb.app.smartphonebanking.R.drawable.ui_ic_arrows_left_right_outlined,
            onClick = ComposableSingletonsAccountWidget2Lambda3
        )
    )

    // Each decoder rebuilds an encoded string from a seed by chained XORs.
    private fun decodeChars11(_i: Int): CharArray {
        val chars = CharArray(11)
        chars[0] = (-19669 xor _i).toChar()
        chars[6] = (chars[0].code xor 111).toChar()
        chars[7] = (chars[0].code xor 181).toChar()
        chars[9] = (chars[0].code xor 42).toChar()
        chars[4] = (chars[0].code xor 33).toChar()
        chars[5] = (chars[4].code xor 131).toChar()
        chars[2] = (chars[5].code xor 130).toChar()
        chars[10] = (chars[0].code xor 59).toChar()
        chars[1] = (chars[4].code xor 29).toChar()
        chars[3] = (chars[7].code xor 152).toChar()
        // Key 480 changes bits above the low byte, so chars[8] can fall in a different 256-char
        // block than chars[5].
        chars[8] = (chars[5].code xor 480).toChar()
        return chars
    }

    /**
     * Every XOR key here is below 16, so all ten chars differ from chars[5] only in their lowest
     * four bits.
     */
    private fun decodeChars10(_i: Int): CharArray {
        val chars = CharArray(10)
        chars[5] = (3809 xor _i).toChar()
        chars[9] = (chars[5].code xor 6).toChar()
        chars[0] = (chars[9].code xor 1).toChar()
        chars[4] = (chars[0].code xor 4).toChar()
        chars[1] = (chars[9].code xor 2).toChar()
        chars[2] = (chars[1].code xor 1).toChar()
        chars[6] = (chars[9].code xor 7).toChar()
        chars[7] = (chars[2].code xor 11).toChar()
        chars[3] = (chars[2].code xor 7).toChar()
        chars[8] = (chars[6].code xor 14).toChar()
        return chars
    }

    /**
     * Every key except 27 fits in four bits, so chars[10] is the only slot that differs from
     * chars[2] above the low four bits.
     */
    private fun decodeChars15(_i: Int): CharArray {
        val chars = CharArray(15)
        chars[2] = (-21636 xor _i).toChar()
        chars[14] = (chars[2].code xor 3).toChar()
        chars[4] = (chars[2].code xor 6).toChar()
        chars[8] = (chars[2].code xor 10).toChar()
        chars[3] = (chars[14].code xor 4).toChar()
        chars[11] = (chars[8].code xor 12).toChar()
        chars[7] = (chars[3].code xor 12).toChar()
        chars[9] = (chars[4].code xor 5).toChar()
        chars[1] = (chars[2].code xor 1).toChar()
        chars[5] = (chars[14].code xor 6).toChar()
        chars[12] = (chars[8].code xor 12).toChar()
        chars[10] = (chars[3].code xor 27).toChar()
        chars[6] = (chars[1].code xor 5).toChar()
        chars[0] = (chars[2].code xor 2).toChar()
        chars[13] = (chars[1].code xor 2).toChar()
        return chars
    }

    /**
     * chars[2] must be written before chars[1], which is derived from it.
     */
    private fun decodeChars3(_i: Int): CharArray {
        val chars = CharArray(3)
        chars[0] = (-9441 xor _i).toChar()
        chars[2] = (chars[0].code xor 8).toChar()
        chars[1] = (chars[2].code xor 17).toChar()
        return chars
    }

    private fun decodeChars6(_i: Int): CharArray {
        val chars = CharArray(6)
        chars[4] = (_i xor -26518).toChar()
        chars[2] = (chars[4].code xor 3).toChar()
        // XOR with 0 copies the value, so slots 2 and 5 always hold the same char.
        chars[5] = (chars[2].code xor 0).toChar()
        chars[3] = (chars[4].code xor 22).toChar()
        chars[1] = (chars[3].code xor 24).toChar()
        chars[0] = (chars[5].code xor 49).toChar()
        return chars
    }

    private fun decodeChars8(_i: Int): CharArray {
        val chars = CharArray(8)
        chars[2] = (163 xor _i).toChar()
        chars[7] = (chars[2].code xor 22).toChar()
        chars[6] = (chars[2].code xor 26).toChar()
        chars[3] = (chars[7].code xor 17).toChar()
        chars[1] = (chars[3].code xor 29).toChar()
        chars[5] = (chars[7].code xor 23).toChar()
        chars[4] = (chars[6].code xor 6).toChar()
        chars[0] = (chars[2].code xor 59).toChar()
        return chars
    }

    /**
     * Several keys here (132, 143, 157, 353, 367, 480) reach bit 7 or higher. Slots 5 and 18 are
     * plain copies of chars[12] through XOR with 0.
     */
    private fun decodeChars32(_i: Int): CharArray {
        val chars = CharArray(32)
        chars[29] = (_i xor -22292).toChar()
        chars[12] = (chars[29].code xor 69).toChar()
        chars[6] = (chars[29].code xor 78).toChar()
        chars[1] = (chars[12].code xor 10).toChar()
        chars[0] = (chars[29].code xor 112).toChar()
        chars[10] = (chars[0].code xor 53).toChar()
        chars[28] = (chars[1].code xor 95).toChar()
        chars[21] = (chars[10].code xor 132).toChar()
        chars[11] = (chars[0].code xor 50).toChar()
        chars[23] = (chars[11].code xor 143).toChar()
        chars[9] = (chars[6].code xor 10).toChar()
        chars[25] = (chars[0].code xor 97).toChar()
        chars[31] = (chars[11].code xor 367).toChar()
        chars[14] = (chars[11].code xor 66).toChar()
        chars[8] = (chars[10].code xor 69).toChar()
        chars[27] = (chars[14].code xor 16).toChar()
        chars[2] = (chars[0].code xor 38).toChar()
        chars[16] = (chars[1].code xor 79).toChar()
        chars[15] = (chars[12].code xor 14).toChar()
        chars[24] = (chars[25].code xor 17).toChar()
        // chars[4] is derived from this slot further down, so this assignment must stay ahead of
        // it.
        chars[17] = (chars[23].code xor 480).toChar()
        chars[22] = (chars[11].code xor 12).toChar()
        chars[30] = (chars[0].code xor 27).toChar()
        chars[18] = (chars[12].code xor 0).toChar()
        chars[20] = (chars[23].code xor 157).toChar()
        chars[4] = (chars[17].code xor 353).toChar()
        chars[5] = (chars[12].code xor 0).toChar()
        chars[7] = (chars[9].code xor 153).toChar()
        chars[3] = (chars[22].code xor 1).toChar()
        chars[13] = (chars[22].code xor 26).toChar()
        chars[19] = (chars[30].code xor 57).toChar()
        chars[26] = (chars[12].code xor 85).toChar()
        return chars
    }

    /**
     * Slots 2 and 3 both equal chars[5] xor 4, and slots 1 and 7 both equal chars[6] xor 28, so
     * each pair always matches.
     */
    private fun decodeChars9(_i: Int): CharArray {
        val chars = CharArray(9)
        chars[6] = (-7865 xor _i).toChar()
        chars[1] = (chars[6].code xor 28).toChar()
        chars[5] = (chars[6].code xor 26).toChar()
        chars[2] = (chars[5].code xor 4).toChar()
        chars[3] = (chars[5].code xor 4).toChar()
        chars[7] = (chars[6].code xor 28).toChar()
        chars[8] = (chars[6].code xor 30).toChar()
        chars[0] = (chars[7].code xor 3).toChar()
        chars[4] = (chars[8].code xor 3).toChar()
        return chars
    }
}
