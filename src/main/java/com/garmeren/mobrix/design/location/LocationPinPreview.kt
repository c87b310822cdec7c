/*
 * Lays out a grid of location pins for visual inspection, with one row per enabled state and five
 * pins per row that differ in content kind, size, pointer and avatar style. Content walks a fixed
 * list of booleans and, for each one, emits a Row of locationPinContent calls separated by fixed
 * spacers. Small private helpers build each pin's accessibility text, and the text-backed avatar,
 * at composition time: they rebuild a CharArray from an integer key and wrap it in an interned
 * String. The helpers share no state, and each result depends only on its key argument.
 */
package com.garmeren.mobrix.design.location

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.avatar.AvatarStyle

/**
 * Groups the preview composable with its private text helpers, and keeps all of them private to
 * this file.
 */
private object LocationPinPreview {
    @Composable
    fun Content() {
        // Stacks the rows top to bottom and aligns them to the start, so pins in the same position
        // line up in columns across the enabled and disabled rows.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The order only affects layout: true is emitted first, so the enabled row sits on
            // top. Every pin in a row gets the same isEnabled, so each column shows one
            // configuration in both states.
            val enabledStates = listOf(true, false)

            enabledStates.forEach { isEnabled ->
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The first pin is a drawable-resource avatar at small size with the corner
                    // pointer. Its description is decoded inline in the composable body, so it is
                    // rebuilt on every recomposition. Interning returns the JVM's pooled instance
                    // for equal text.
                    locationPinContent(
                        content = LocationPinContent.Avatar(R.drawable.ui_ic_branch),
                        contentDescription = String(decodeSixCharsB((0x51C960B0 xor 0x466BAD96) - 48))
                            .intern(),
                        size = LocationPinSize.Small,
                        pointer = LocationPinPointer.Corner,
                        enabled = isEnabled
                    )
                    // The fixed 16.dp gap keeps the pins evenly spaced, and the same gap follows
                    // every pin except the last.
                    Spacer(modifier = Modifier.width(16.dp))
                    // The second pin uses the avatar form that takes text rather than an image,
                    // decoded by decodeTwoChars, and the outlined avatar style. No size is passed,
                    // so whatever default the pin function declares applies.
                    locationPinContent(
                        content = LocationPinContent.Avatar(
                            String(decodeTwoChars((0x614D2EB1 xor 0x54B01D9D) - 20)).intern()
                        ),
                        contentDescription = String(decodeSixCharsA((0x683AA425 xor 0x6A5F7BF5) + 57))
                            .intern(),
                        style = AvatarStyle.OutLined,
                        pointer = LocationPinPointer.Corner,
                        enabled = isEnabled
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    // The third pin sets the InfoSolid style and omits pointer, so, unlike the
                    // first two pins, it falls back to the pin's default pointer.
                    locationPinContent(
                        content = LocationPinContent.Avatar(R.drawable.ui_ic_gas_station),
                        contentDescription = String(decodeElevenChars(1147856933 - 759370110 + -37 + -60))
                            .intern(),
                        style = AvatarStyle.InfoSolid,
                        enabled = isEnabled
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    // The fourth pin passes LocationPinContent.None, which shows the pin shape
                    // with no avatar inside while keeping the corner pointer.
                    locationPinContent(
                        content = LocationPinContent.None,
                        contentDescription = String(decodeFiveCharsA(591973747 - 534075098 + 60 + 66))
                            .intern(),
                        pointer = LocationPinPointer.Corner,
                        enabled = isEnabled
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    // The fifth pin wraps a painter from painterResource, which must run inside a
                    // composable, so it is resolved here in Content rather than in a helper. Size,
                    // style and pointer all use their defaults.
                    locationPinContent(
                        content = LocationPinContent.Avatar(painterResource(R.drawable.ui_ic_success_badge)),
                        contentDescription = String(decodeFiveCharsB((0x27364E2F xor 0x639D37DB) - 50))
                            .intern(),
                        enabled = isEnabled
                    )
                }
            }
        }
    }

    /**
     * Returns a two-char array. Slot 0 holds the low 16 bits of 0x3359 xor key, because Int.toChar
     * keeps only those bits. Slot 1 flips the two lowest bits of slot 0; for example, a slot 0
     * code of 0x61 gives 0x61 xor 3 = 0x62. Only the low 16 bits of key affect the result.
     */
    private fun decodeTwoChars(key: Int): CharArray {
        val charArray = CharArray(2)
        charArray[0] = (0x3359 xor key).toChar()
        charArray[1] = (charArray[0].code xor 3).toChar()
        return charArray
    }

    /**
     * Seeds slot 5 from the key, then fills every other slot from a slot already set. The
     * statement order follows these dependencies, and moving a line above the one that sets its
     * source would make it read the array's default zero char. toChar drops the high bits of the
     * 0xFFFFE061 constant, so the seed depends only on the low 16 bits of both operands.
     */
    private fun decodeSixCharsA(key: Int): CharArray {
        val charArray = CharArray(6)
        charArray[5] = (0xFFFFE061.toInt() xor key).toChar()
        charArray[1] = (charArray[5].code xor 26).toChar()
        charArray[2] = (charArray[1].code xor 19).toChar()
        charArray[4] = (charArray[5].code xor 11).toChar()
        charArray[3] = (charArray[4].code xor 13).toChar()
        charArray[0] = (charArray[5].code xor 10).toChar()
        return charArray
    }

    private fun decodeLongText(key: Int): CharArray {
        val charArray = CharArray(119)
        charArray[83] = (0x122F xor key).toChar()
        charArray[22] = (charArray[83].code xor 3).toChar()
        charArray[46] = (charArray[83].code xor 17).toChar()
        charArray[49] = (charArray[22].code xor 3).toChar()
        charArray[32] = (charArray[83].code xor 15).toChar()
        charArray[19] = (charArray[46].code xor 94).toChar()
        charArray[72] = (charArray[22].code xor 50).toChar()
        charArray[73] = (charArray[22].code xor 11).toChar()
        charArray[56] = (charArray[32].code xor 9).toChar()
        charArray[91] = (charArray[32].code xor 0).toChar()
        charArray[28] = (charArray[19].code xor 75).toChar()
        charArray[30] = (charArray[32].code xor 7).toChar()
        charArray[39] = (charArray[49].code xor 8).toChar()
        charArray[36] = (charArray[28].code xor 6).toChar()
        charArray[21] = (charArray[83].code xor 14).toChar()
        charArray[85] = (charArray[39].code xor 88).toChar()
        charArray[18] = (charArray[39].code xor 5).toChar()
        charArray[37] = (charArray[36].code xor 2).toChar()
        charArray[111] = (charArray[19].code xor 0).toChar()
        charArray[40] = (charArray[73].code xor 6).toChar()
        charArray[77] = (charArray[36].code xor 77).toChar()
        charArray[69] = (charArray[39].code xor 0).toChar()
        charArray[66] = (charArray[32].code xor 13).toChar()
        charArray[102] = (charArray[22].code xor 1).toChar()
        charArray[57] = (charArray[77].code xor 66).toChar()
        charArray[104] = (charArray[56].code xor 19).toChar()
        charArray[108] = (charArray[32].code xor 62).toChar()
        charArray[38] = (charArray[66].code xor 23).toChar()
        charArray[101] = (charArray[91].code xor 1).toChar()
        charArray[6] = (charArray[32].code xor 7).toChar()
        charArray[35] = (charArray[56].code xor 8).toChar()
        charArray[80] = (charArray[66].code xor 14).toChar()
        charArray[115] = (charArray[40].code xor 91).toChar()
        charArray[92] = (charArray[35].code xor 22).toChar()
        charArray[5] = (charArray[36].code xor 1).toChar()
        charArray[105] = (charArray[66].code xor 10).toChar()
        charArray[34] = (charArray[36].code xor 15).toChar()
        charArray[75] = (charArray[72].code xor 27).toChar()
        charArray[3] = (charArray[57].code xor 66).toChar()
        charArray[94] = (charArray[108].code xor 63).toChar()
        charArray[96] = (charArray[19].code xor 93).toChar()
        charArray[8] = (charArray[19].code xor 90).toChar()
        charArray[64] = (charArray[105].code xor 37).toChar()
        charArray[1] = (charArray[57].code xor 3).toChar()
        charArray[25] = (charArray[105].code xor 17).toChar()
        charArray[14] = (charArray[72].code xor 57).toChar()
        charArray[41] = (charArray[18].code xor 2).toChar()
        charArray[54] = (charArray[39].code xor 0).toChar()
        charArray[71] = (charArray[25].code xor 22).toChar()
        charArray[84] = (charArray[3].code xor 3).toChar()
        charArray[103] = (charArray[14].code xor 8).toChar()
        charArray[23] = (charArray[73].code xor 27).toChar()
        charArray[20] = (charArray[14].code xor 4).toChar()
        charArray[24] = (charArray[36].code xor 10).toChar()
        charArray[0] = (charArray[57].code xor 15).toChar()
        charArray[110] = (charArray[20].code xor 3).toChar()
        charArray[114] = (charArray[92].code xor 67).toChar()
        charArray[78] = (charArray[101].code xor 3).toChar()
        charArray[11] = (charArray[3].code xor 64).toChar()
        charArray[116] = (charArray[56].code xor 81).toChar()
        charArray[61] = (charArray[101].code xor 1).toChar()
        charArray[118] = (charArray[101].code xor 70).toChar()
        charArray[59] = (charArray[35].code xor 27).toChar()
        charArray[95] = (charArray[36].code xor 22).toChar()
        charArray[70] = (charArray[78].code xor 3).toChar()
        charArray[100] = (charArray[77].code xor 98).toChar()
        charArray[76] = (charArray[54].code xor 29).toChar()
        charArray[112] = (charArray[59].code xor 31).toChar()
        charArray[15] = (charArray[92].code xor 22).toChar()
        charArray[58] = (charArray[56].code xor 2).toChar()
        charArray[99] = (charArray[18].code xor 68).toChar()
        charArray[43] = (charArray[101].code xor 44).toChar()
        charArray[68] = (charArray[104].code xor 0).toChar()
        charArray[107] = (charArray[71].code xor 0).toChar()
        charArray[10] = (charArray[37].code xor 19).toChar()
        charArray[51] = (charArray[108].code xor 60).toChar()
        charArray[81] = (charArray[8].code xor 22).toChar()
        charArray[33] = (charArray[58].code xor 75).toChar()
        charArray[12] = (charArray[100].code xor 45).toChar()
        charArray[65] = (charArray[80].code xor 2).toChar()
        charArray[31] = (charArray[14].code xor 14).toChar()
        charArray[98] = (charArray[19].code xor 14).toChar()
        charArray[93] = (charArray[20].code xor 0).toChar()
        charArray[16] = (charArray[66].code xor 13).toChar()
        charArray[53] = (charArray[20].code xor 62).toChar()
        charArray[48] = (charArray[73].code xor 26).toChar()
        charArray[90] = (charArray[1].code xor 0).toChar()
        charArray[106] = (charArray[72].code xor 63).toChar()
        charArray[4] = (charArray[111].code xor 92).toChar()
        charArray[109] = (charArray[46].code xor 25).toChar()
        charArray[45] = (charArray[115].code xor 89).toChar()
        charArray[42] = (charArray[107].code xor 64).toChar()
        charArray[117] = (charArray[58].code xor 93).toChar()
        charArray[26] = (charArray[40].code xor 65).toChar()
        charArray[44] = (charArray[8].code xor 27).toChar()
        charArray[86] = (charArray[110].code xor 64).toChar()
        charArray[17] = (charArray[6].code xor 8).toChar()
        charArray[47] = (charArray[12].code xor 14).toChar()
        charArray[67] = (charArray[92].code xor 24).toChar()
        charArray[29] = (charArray[86].code xor 93).toChar()
        charArray[113] = (charArray[16].code xor 26).toChar()
        charArray[2] = (charArray[10].code xor 31).toChar()
        charArray[60] = (charArray[10].code xor 29).toChar()
        charArray[89] = (charArray[20].code xor 3).toChar()
        charArray[27] = (charArray[34].code xor 8).toChar()
        charArray[74] = (charArray[65].code xor 1).toChar()
        charArray[63] = (charArray[61].code xor 74).toChar()
        charArray[97] = (charArray[73].code xor 87).toChar()
        charArray[7] = (charArray[28].code xor 11).toChar()
        charArray[79] = (charArray[67].code xor 0).toChar()
        charArray[55] = (charArray[100].code xor 34).toChar()
        charArray[13] = (charArray[23].code xor 6).toChar()
        charArray[9] = (charArray[53].code xor 54).toChar()
        charArray[88] = (charArray[39].code xor 8).toChar()
        charArray[87] = (charArray[0].code xor 95).toChar()
        charArray[62] = (charArray[114].code xor 73).toChar()
        charArray[52] = (charArray[79].code xor 4).toChar()
        charArray[82] = (charArray[61].code xor 10).toChar()
        charArray[50] = (charArray[33].code xor 76).toChar()
        return charArray
    }

    /**
     * Uses the same scheme over eleven slots, with slot 3 as the seed and slots 8, 6, 1 and 4 as
     * intermediate sources for the rest. Each slot is written exactly once, so no default zero
     * char is left in the returned array.
     */
    private fun decodeElevenChars(key: Int): CharArray {
        val charArray = CharArray(11)
        charArray[3] = (0xFFFFD666.toInt() xor key).toChar()
        charArray[8] = (charArray[3].code xor 73).toChar()
        charArray[6] = (charArray[8].code xor 8).toChar()
        charArray[2] = (charArray[6].code xor 18).toChar()
        charArray[1] = (charArray[8].code xor 8).toChar()
        charArray[5] = (charArray[8].code xor 29).toChar()
        charArray[7] = (charArray[6].code xor 21).toChar()
        charArray[4] = (charArray[1].code xor 18).toChar()
        charArray[10] = (charArray[4].code xor 29).toChar()
        charArray[9] = (charArray[8].code xor 6).toChar()
        charArray[0] = (charArray[3].code xor 71).toChar()
        return charArray
    }

    /**
     * A six-slot version seeded at slot 5. Slot 4 feeds slots 0 and 1, and slot 0 in turn feeds
     * slot 3, so the line that sets slot 0 must stay above the line that sets slot 3.
     */
    private fun decodeSixCharsB(key: Int): CharArray {
        val charArray = CharArray(6)
        charArray[5] = (0xFFFFCC9E.toInt() xor key).toChar()
        charArray[4] = (charArray[5].code xor 11).toChar()
        charArray[0] = (charArray[4].code xor 1).toChar()
        charArray[1] = (charArray[4].code xor 17).toChar()
        charArray[3] = (charArray[0].code xor 12).toChar()
        charArray[2] = (charArray[5].code xor 9).toChar()
        return charArray
    }

    /**
     * Five slots seeded at slot 3, with slot 0 derived next because slots 2 and 1 are computed
     * from it. As a worked step, if slot 0 had code 0x70, slot 1 would be 0x70 xor 8 = 0x78.
     */
    private fun decodeFiveCharsA(key: Int): CharArray {
        val charArray = CharArray(5)
        charArray[3] = (0x7763 xor key).toChar()
        charArray[4] = (charArray[3].code xor 13).toChar()
        charArray[0] = (charArray[3].code xor 17).toChar()
        charArray[2] = (charArray[0].code xor 21).toChar()
        charArray[1] = (charArray[0].code xor 8).toChar()
        return charArray
    }

    /**
     * Five slots seeded at slot 0. Slot 3 is computed from slot 2, so slot 2 must be set first,
     * and each char differs from its source only in the bits set in its xor constant.
     */
    private fun decodeFiveCharsB(key: Int): CharArray {
        val charArray = CharArray(5)
        charArray[0] = (0x79A7 xor key).toChar()
        charArray[2] = (charArray[0].code xor 21).toChar()
        charArray[1] = (charArray[0].code xor 8).toChar()
        charArray[3] = (charArray[2].code xor 4).toChar()
        charArray[4] = (charArray[0].code xor 28).toChar()
        return charArray
    }

}
