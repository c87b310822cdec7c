/*
 * Renders a full-width, top-aligned column of nine list cells. Each cell pairs a text label with a
 * device value read from android.os.Build or from a JVM system property. Every label, and the
 * prefix of the version value, comes from passing a constant integer expression to one of the
 * private helpers below, then turning the returned CharArray into a String and interning it. Each
 * helper fills a fixed-size array: one slot comes from the seed XOR the helper's own constant, and
 * every other slot is derived from a slot already written. The helpers keep no state, so they can
 * be called in any order.
 */
package com.evnorix.rbcz.composable.feature.developer

import android.os.Build
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing

@Composable
fun BoxScope.DeviceInfoContent(state: ScrollState?) {
    // Cells stack in call order. Every cell but the last passes showDivider = true, so dividers
    // separate neighbours and none trails the final row.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // intern() returns the pooled instance, so repeated compositions share one String per
        // label text.
        ListCellUDSLocalized(
            label = ListCellUDSLabel.Label(String(decodeChars12Alt((0x2730e4cd xor 0x1ae7f4ad) - 1)).intern()),
            trailing = ListCellUDSTrailing.Label(Build.MANUFACTURER),
            showDivider = true
        )
        ListCellUDSLocalized(
            label = ListCellUDSLabel.Label(String(decodeChars5(1334026683 - -290104155 + 86)).intern()),
            trailing = ListCellUDSTrailing.Label(Build.MODEL),
            showDivider = true
        )
        ListCellUDSLocalized(
            label = ListCellUDSLabel.Label(String(decodeChars4((0x498ffef5 xor 0x169ea76f) + 28)).intern()),
            trailing = ListCellUDSTrailing.Label(Build.DEVICE),
            showDivider = true
        )
        // 0xca11c024 exceeds Int.MAX_VALUE, so Kotlin types the literal as Long. toInt() keeps its
        // low 32 bits so the XOR stays Int with Int.
        ListCellUDSLocalized(
            label = ListCellUDSLabel.Label(String(decodeChars7((101 - 1742475335) xor 0xca11c024.toInt())).intern()),
            trailing = ListCellUDSTrailing.Label(Build.PRODUCT),
            showDivider = true
        )
        // Plain concatenation puts the decoded prefix in front of Build.VERSION.RELEASE in the
        // trailing text.
        ListCellUDSLocalized(
            label = ListCellUDSLabel.Label(String(decodeChars2((0x36628dd6 xor 0x68a1c568) - 88)).intern()),
            trailing = ListCellUDSTrailing.Label(String(decodeChars8((-124 - 2002012203) xor 0xdebb1582.toInt())).intern() + Build.VERSION.RELEASE),
            showDivider = true
        )
        ListCellUDSLocalized(
            label = ListCellUDSLabel.Label(String(decodeChars3((0x21eae5e3 xor 0x61ffce30) + 42)).intern()),
            trailing = ListCellUDSTrailing.Label(Build.VERSION.SDK_INT.toString()),
            showDivider = true
        )
        ListCellUDSLocalized(
            label = ListCellUDSLabel.Label(String(decodeChars8Alt(1120356930 - 1629948 - 38)).intern()),
            trailing = ListCellUDSTrailing.Label(Build.HARDWARE),
            showDivider = true
        )
        ListCellUDSLocalized(
            label = ListCellUDSLabel.Label(String(decodeChars5Alt(958986387 - -264112226 - 73)).intern()),
            trailing = ListCellUDSTrailing.Label(Build.BOARD),
            showDivider = true
        )
        // System.getProperty returns null when the key is absent. In that case the safe call
        // passes null as trailing instead of a label.
        ListCellUDSLocalized(
            label = ListCellUDSLabel.Label(String(decodeChars3Alt((0x55d024c xor 0x50000397) + 32)).intern()),
            trailing = System.getProperty(String(decodeChars7Alt((0x7502fafc xor 0x64044d85) - 17)).intern())?.let {
                ListCellUDSTrailing.Label(it)
            },
            showDivider = false
        )
    }
}

// The helpers below rebuild obfuscated strings from a seed by chained XOR.

private fun decodeChars12Alt(seed: Int): CharArray {
    val chars = CharArray(12)
    // toChar keeps only the low 16 bits, so seed bits above bit 15 never reach the text.
    val step1 = (seed.xor(4138))
    chars[3] = (step1).toChar()
    val step2 = chars[3].code.xor(1)
    chars[7] = (step2).toChar()
    val step3 = chars[7].code.xor(17)
    chars[10] = (step3).toChar()
    val step4 = chars[3].code.xor(7)
    chars[11] = (step4).toChar()
    val step5 = chars[7].code.xor(21)
    chars[1] = (step5).toChar()
    val step6 = chars[7].code.xor(1)
    chars[8] = (step6).toChar()
    val step7 = chars[10].code.xor(6)
    chars[6] = (step7).toChar()
    val step8 = chars[11].code.xor(20)
    chars[4] = (step8).toChar()
    // XOR with 0 copies the code, so chars[5] always equals chars[1].
    val step9 = chars[1].code.xor(0)
    chars[5] = (step9).toChar()
    val step10 = chars[10].code.xor(40)
    chars[0] = (step10).toChar()
    val step11 = chars[6].code.xor(13)
    chars[2] = (step11).toChar()
    val step12 = chars[10].code.xor(23)
    chars[9] = (step12).toChar()
    return chars
}

private fun decodeChars7(seed: Int): CharArray {
    // All seven slots are written once. chars[3] comes from the seed and leads to chars[5], then
    // to chars[0], which feeds chars[4], chars[1] and chars[2]. chars[4] feeds chars[6].
    val chars = CharArray(7)
    val step1 = seed.xor(12382)
    chars[3] = (step1).toChar()
    val step2 = chars[3].code.xor(7)
    chars[5] = (step2).toChar()
    val step3 = chars[5].code.xor(51)
    chars[0] = (step3).toChar()
    val step4 = chars[0].code.xor(37)
    chars[4] = (step4).toChar()
    val step5 = chars[0].code.xor(34)
    chars[1] = (step5).toChar()
    val step6 = chars[0].code.xor(63)
    chars[2] = (step6).toChar()
    val step7 = chars[4].code.xor(1)
    chars[6] = (step7).toChar()
    return chars
}

private fun decodeChars5(seed: Int): CharArray {
    // Slots fill left to right, each from its predecessor, except chars[4], which derives from
    // chars[2] just as chars[3] does.
    val chars = CharArray(5)
    val step1 = (seed.xor(17697))
    chars[0] = (step1).toChar()
    val step2 = chars[0].code.xor(34)
    chars[1] = (step2).toChar()
    val step3 = chars[1].code.xor(11)
    chars[2] = (step3).toChar()
    val step4 = chars[2].code.xor(1)
    chars[3] = (step4).toChar()
    val step5 = chars[2].code.xor(8)
    chars[4] = (step5).toChar()
    return chars
}

private fun decodeChars8(seed: Int): CharArray {
    val chars = CharArray(8)
    // The constant is negative, but after toChar only its low 16 bits affect the result.
    val step1 = seed.xor(-23883)
    chars[1] = (step1).toChar()
    val step2 = chars[1].code.xor(78)
    chars[7] = (step2).toChar()
    val step3 = chars[7].code.xor(68)
    chars[2] = (step3).toChar()
    val step4 = chars[2].code.xor(13)
    chars[5] = (step4).toChar()
    val step5 = chars[1].code.xor(47)
    chars[0] = (step5).toChar()
    val step6 = chars[0].code.xor(37)
    chars[6] = (step6).toChar()
    val step7 = chars[7].code.xor(82)
    chars[3] = (step7).toChar()
    val step8 = chars[2].code.xor(11)
    chars[4] = (step8).toChar()
    return chars
}

private fun decodeChars2(seed: Int): CharArray {
    // chars[1] is chars[0] XOR 28, so the two codes always differ in exactly those bits.
    val chars = CharArray(2)
    val step1 = seed.xor(18473)
    chars[0] = (step1).toChar()
    val step2 = chars[0].code.xor(28)
    chars[1] = (step2).toChar()
    return chars
}

private fun decodeChars3(seed: Int): CharArray {
    // Slots fill from the end: chars[2] comes from the seed, then chars[1] and chars[0] both come
    // from chars[2].
    val chars = CharArray(3)
    val step1 = (seed.xor(11190))
    chars[2] = (step1).toChar()
    val step2 = chars[2].code.xor(15)
    chars[1] = (step2).toChar()
    val step3 = chars[2].code.xor(24)
    chars[0] = (step3).toChar()
    return chars
}

private fun decodeChars8Alt(seed: Int): CharArray {
    // chars[5] is chars[2] XOR 19, the same value as chars[1], so those two slots always match.
    val chars = CharArray(8)
    val step1 = seed.xor(27474)
    chars[2] = (step1).toChar()
    val step2 = chars[2].code.xor(19)
    chars[1] = (step2).toChar()
    val step3 = chars[1].code.xor(22)
    chars[4] = (step3).toChar()
    val step4 = chars[2].code.xor(19)
    chars[5] = (step4).toChar()
    val step5 = chars[4].code.xor(19)
    chars[3] = (step5).toChar()
    val step6 = chars[4].code.xor(5)
    chars[6] = (step6).toChar()
    val step7 = chars[2].code.xor(58)
    chars[0] = (step7).toChar()
    val step8 = chars[2].code.xor(23)
    chars[7] = (step8).toChar()
    return chars
}

private fun decodeChars4(seed: Int): CharArray {
    // chars[1] is the only source. The other three slots each XOR it with a different constant.
    val chars = CharArray(4)
    val step1 = (seed.xor(22999))
    chars[1] = (step1).toChar()
    val step2 = chars[1].code.xor(47)
    chars[0] = (step2).toChar()
    val step3 = chars[1].code.xor(12)
    chars[2] = (step3).toChar()
    val step4 = chars[1].code.xor(4)
    chars[3] = (step4).toChar()
    return chars
}

private fun decodeChars5Alt(seed: Int): CharArray {
    // chars[0] depends on chars[4], so it must come after chars[4] is written from chars[3].
    val chars = CharArray(5)
    val step1 = seed.xor(222)
    chars[3] = (step1).toChar()
    val step2 = chars[3].code.xor(22)
    chars[4] = (step2).toChar()
    val step3 = chars[3].code.xor(29)
    chars[1] = (step3).toChar()
    val step4 = chars[1].code.xor(14)
    chars[2] = (step4).toChar()
    val step5 = chars[4].code.xor(38)
    chars[0] = (step5).toChar()
    return chars
}

private fun decodeChars3Alt(seed: Int): CharArray {
    // The chain runs chars[2], then chars[0], then chars[1].
    val chars = CharArray(3)
    val step1 = seed.xor(430)
    chars[2] = (step1).toChar()
    val step2 = chars[2].code.xor(22)
    chars[0] = (step2).toChar()
    val step3 = chars[0].code.xor(19)
    chars[1] = (step3).toChar()
    return chars
}

private fun decodeChars7Alt(seed: Int): CharArray {
    // chars[4] comes from the seed and feeds chars[2], chars[1] and chars[6]. chars[6] must
    // precede chars[5], chars[3] and chars[0], which all derive from it.
    val chars = CharArray(7)
    val step1 = seed.xor(-18662)
    chars[4] = (step1).toChar()
    val step2 = chars[4].code.xor(92)
    chars[2] = (step2).toChar()
    val step3 = chars[4].code.xor(1)
    chars[1] = (step3).toChar()
    val step4 = chars[4].code.xor(26)
    chars[6] = (step4).toChar()
    val step5 = chars[6].code.xor(11)
    chars[5] = (step5).toChar()
    val step6 = chars[6].code.xor(9)
    chars[3] = (step6).toChar()
    val step7 = chars[6].code.xor(7)
    chars[0] = (step7).toChar()
    return chars
}
