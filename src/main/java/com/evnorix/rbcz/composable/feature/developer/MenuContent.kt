/*
 * Shows a bottom-sheet header whose text title comes from decodeTitleChars, converted to a String
 * and interned. The helper takes no input and builds its 23 characters from literals alone, so
 * every call returns the same text. One literal pair sets chars[22], and every other slot derives
 * from it, directly or through a chain.
 */
package com.evnorix.rbcz.composable.feature.developer

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.BottomSheetHeaderWithBackground

@Composable
fun MenuContent() {
    BottomSheetHeaderWithBackground(
        title = BarTitle.TextBarTitle(
            String(decodeTitleChars()).intern()
        )
    )
}

// Rebuilds an obfuscated string by chained XOR.
private fun decodeTitleChars(): CharArray {
    // Every slot from 0 to 22 is written exactly once, and each step reads only slots already set,
    // so the steps cannot be freely reordered. Three pairs always match: chars[20] equals
    // chars[22], chars[15] equals chars[3], and chars[21] equals chars[9].
    val chars = CharArray(23)
    val step1 = 0x4bb0.xor(0x4bd5)
    chars[22] = (step1).toChar()
    val step2 = chars[22].code.xor(8)
    chars[11] = (step2).toChar()
    val step3 = chars[11].code.xor(2)
    chars[3] = (step3).toChar()
    val step4 = chars[22].code.xor(9)
    chars[19] = (step4).toChar()
    val step5 = chars[22].code.xor(69)
    chars[8] = (step5).toChar()
    val step6 = chars[11].code.xor(30)
    chars[4] = (step6).toChar()
    val step7 = chars[22].code.xor(12)
    chars[10] = (step7).toChar()
    val step8 = chars[22].code.xor(0)
    chars[20] = (step8).toChar()
    val step9 = chars[3].code.xor(27)
    chars[21] = (step9).toChar()
    val step10 = chars[3].code.xor(27)
    chars[9] = (step10).toChar()
    val step11 = chars[9].code.xor(55)
    chars[0] = (step11).toChar()
    val step12 = chars[20].code.xor(10)
    chars[2] = (step12).toChar()
    val step13 = chars[2].code.xor(11)
    chars[17] = (step13).toChar()
    val step14 = chars[2].code.xor(79)
    chars[6] = (step14).toChar()
    val step15 = chars[10].code.xor(12)
    chars[5] = (step15).toChar()
    val step16 = chars[2].code.xor(10)
    chars[12] = (step16).toChar()
    val step17 = chars[3].code.xor(7)
    chars[1] = (step17).toChar()
    val step18 = chars[10].code.xor(73)
    chars[16] = (step18).toChar()
    val step19 = chars[3].code.xor(0)
    chars[15] = (step19).toChar()
    val step20 = chars[1].code.xor(72)
    chars[13] = (step20).toChar()
    val step21 = chars[4].code.xor(7)
    chars[14] = (step21).toChar()
    val step22 = chars[5].code.xor(4)
    chars[7] = (step22).toChar()
    val step23 = chars[0].code.xor(38)
    chars[18] = (step23).toChar()
    return chars
}
