/*
 * Provides a Compose amount field and a set of private functions that each turn an Int argument
 * into a fixed-size CharArray. In RbAmountInput a TextFieldValue is remembered per amount inside a
 * key on amount and currency. A VisualTransformation shows that text regrouped with the
 * default-locale NumberFormat and draws any placeholder in its own color. Each edit goes through
 * filterInput; digit-only results replace the text, and a nonzero parsed BigDecimal is stored in
 * SettingsRepository and announced as a keyboard Number event. Other input may open the error
 * dialog model, and screen lifecycle events fire on the first composition and whenever the text
 * becomes empty.
 */
package com.evnorix.rbcz.composable.common.components.amountex

import android.text.InputType
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

// Each function fills a char array from an integer key, deriving every slot by XOR from
// the key or from a slot that is already filled.
private fun buildXorTableOne(i: Int): CharArray {
    val c = CharArray(111)
    // The seed slot is c[62]. toChar keeps the low 16 bits of the Int, so 0x5C12 xor i sets that
    // slot and every other slot depends on it.
    c[62] = (0x5C12 xor i).toChar()
    c[106] = (c[62].code xor 0x4E).toChar()
    c[28] = (c[62].code xor 0x17).toChar()
    c[60] = (c[106].code xor 0x4F).toChar()
    c[47] = (c[28].code xor 0x0E).toChar()
    c[103] = (c[60].code xor 0x5B).toChar()
    // XOR with 0x00 copies the value, so c[45] is the same char as c[103]; c[50], c[98], c[67],
    // c[41], c[48] and c[39] below copy their sources in the same way.
    c[45] = (c[103].code xor 0x00).toChar()
    // c[51], c[9] and c[102] are each c[28] xor 0x17, and c[28] is c[62] xor 0x17. The two XORs
    // cancel, so all three slots hold the seed char c[62]. c[35] = c[62] xor 0x17 likewise equals
    // c[28].
    c[51] = (c[28].code xor 0x17).toChar()
    c[12] = (c[28].code xor 0x11).toChar()
    c[9] = (c[28].code xor 0x17).toChar()
    c[86] = (c[62].code xor 0x11).toChar()
    c[89] = (c[51].code xor 0x5C).toChar()
    c[90] = (c[47].code xor 0x3F).toChar()
    c[33] = (c[45].code xor 0x40).toChar()
    c[100] = (c[106].code xor 0x4A).toChar()
    c[2] = (c[12].code xor 0x1F).toChar()
    c[30] = (c[100].code xor 0x1D).toChar()
    c[91] = (c[106].code xor 0x58).toChar()
    c[54] = (c[51].code xor 0x5A).toChar()
    c[58] = (c[86].code xor 0x08).toChar()
    c[35] = (c[62].code xor 0x17).toChar()
    c[24] = (c[90].code xor 0x30).toChar()
    c[43] = (c[60].code xor 0x01).toChar()
    c[32] = (c[103].code xor 0x41).toChar()
    c[36] = (c[43].code xor 0x1B).toChar()
    c[25] = (c[2].code xor 0x01).toChar()
    c[107] = (c[89].code xor 0x1D).toChar()
    c[21] = (c[35].code xor 0x0C).toChar()
    c[102] = (c[28].code xor 0x17).toChar()
    c[5] = (c[91].code xor 0x07).toChar()
    c[96] = (c[58].code xor 0x03).toChar()
    c[108] = (c[24].code xor 0x54).toChar()
    c[55] = (c[108].code xor 0x64).toChar()
    c[37] = (c[12].code xor 0x1F).toChar()
    c[68] = (c[60].code xor 0x20).toChar()
    c[63] = (c[43].code xor 0x3D).toChar()
    c[104] = (c[90].code xor 0x39).toChar()
    c[85] = (c[100].code xor 0x19).toChar()
    c[18] = (c[43].code xor 0x1B).toChar()
    c[87] = (c[24].code xor 0x15).toChar()
    c[50] = (c[33].code xor 0x00).toChar()
    c[109] = (c[86].code xor 0x5C).toChar()
    c[79] = (c[103].code xor 0x41).toChar()
    c[14] = (c[2].code xor 0x0E).toChar()
    c[76] = (c[25].code xor 0x1F).toChar()
    c[22] = (c[90].code xor 0x21).toChar()
    c[57] = (c[12].code xor 0x33).toChar()
    c[61] = (c[22].code xor 0x1D).toChar()
    c[75] = (c[79].code xor 0x0A).toChar()
    c[98] = (c[63].code xor 0x00).toChar()
    c[73] = (c[37].code xor 0x1D).toChar()
    c[81] = (c[107].code xor 0x65).toChar()
    c[3] = (c[86].code xor 0x4B).toChar()
    c[4] = (c[90].code xor 0x28).toChar()
    c[26] = (c[37].code xor 0x08).toChar()
    c[77] = (c[14].code xor 0x10).toChar()
    c[41] = (c[75].code xor 0x00).toChar()
    c[59] = (c[109].code xor 0x56).toChar()
    c[67] = (c[62].code xor 0x00).toChar()
    c[48] = (c[59].code xor 0x00).toChar()
    c[92] = (c[36].code xor 0x2E).toChar()
    c[31] = (c[109].code xor 0x54).toChar()
    c[52] = (c[100].code xor 0x15).toChar()
    c[101] = (c[81].code xor 0x25).toChar()
    c[7] = (c[47].code xor 0x19).toChar()
    c[27] = (c[91].code xor 0x4C).toChar()
    c[29] = (c[57].code xor 0x2E).toChar()
    c[56] = (c[104].code xor 0x09).toChar()
    c[1] = (c[14].code xor 0x0C).toChar()
    c[99] = (c[67].code xor 0x1A).toChar()
    c[16] = (c[62].code xor 0x5A).toChar()
    c[74] = (c[9].code xor 0x06).toChar()
    c[70] = (c[75].code xor 0x36).toChar()
    c[64] = (c[1].code xor 0x01).toChar()
    c[88] = (c[9].code xor 0x54).toChar()
    c[84] = (c[28].code xor 0x15).toChar()
    c[44] = (c[100].code xor 0x03).toChar()
    c[83] = (c[104].code xor 0x0E).toChar()
    c[65] = (c[26].code xor 0x15).toChar()
    c[20] = (c[30].code xor 0x1D).toChar()
    c[97] = (c[103].code xor 0x5A).toChar()
    c[93] = (c[26].code xor 0x08).toChar()
    c[80] = (c[35].code xor 0x0D).toChar()
    c[105] = (c[59].code xor 0x1B).toChar()
    c[17] = (c[77].code xor 0x10).toChar()
    c[46] = (c[35].code xor 0x02).toChar()
    c[71] = (c[22].code xor 0x36).toChar()
    c[23] = (c[59].code xor 0x0E).toChar()
    c[69] = (c[65].code xor 0x34).toChar()
    c[8] = (c[102].code xor 0x1D).toChar()
    c[78] = (c[50].code xor 0x07).toChar()
    c[49] = (c[24].code xor 0x17).toChar()
    c[38] = (c[23].code xor 0x11).toChar()
    c[82] = (c[2].code xor 0x1F).toChar()
    c[95] = (c[5].code xor 0x10).toChar()
    c[39] = (c[21].code xor 0x00).toChar()
    c[40] = (c[92].code xor 0x2F).toChar()
    c[34] = (c[65].code xor 0x5E).toChar()
    c[72] = (c[1].code xor 0x17).toChar()
    c[6] = (c[34].code xor 0x40).toChar()
    c[15] = (c[30].code xor 0x17).toChar()
    c[94] = (c[41].code xor 0x0A).toChar()
    c[13] = (c[7].code xor 0x16).toChar()
    c[19] = (c[80].code xor 0x03).toChar()
    c[53] = (c[100].code xor 0x08).toChar()
    c[66] = (c[84].code xor 0x03).toChar()
    c[10] = (c[76].code xor 0x0A).toChar()
    c[11] = (c[1].code xor 0x41).toChar()
    c[0] = (c[106].code xor 0x59).toChar()
    c[110] = (c[15].code xor 0x53).toChar()
    c[42] = (c[86].code xor 0x0B).toChar()

    // The array is returned as built and is not cached, so each call repeats all of the XOR steps.
    return c
}

/**
 * Builds a 35-char array seeded at c[2] from 0x3A2B xor i. The other slots chain from it in listed
 * order, so constants combine along each path. For example, c[3] = c[2] xor 0x2F xor 0x28 xor
 * 0x2B, which reduces to c[2] xor 0x2C.
 */
private fun buildXorTableTwo(i: Int): CharArray {
    val c = CharArray(35)
    c[2] = (0x3A2B xor i).toChar()
    c[0] = (c[2].code xor 0x13).toChar()
    c[31] = (c[2].code xor 0x34).toChar()
    c[9] = (c[2].code xor 0x2F).toChar()
    c[20] = (c[9].code xor 0x28).toChar()
    c[3] = (c[20].code xor 0x2B).toChar()
    c[28] = (c[2].code xor 0x20).toChar()
    c[16] = (c[2].code xor 0x15).toChar()
    c[22] = (c[28].code xor 0x04).toChar()
    c[8] = (c[20].code xor 0x0F).toChar()
    c[21] = (c[22].code xor 0x0C).toChar()
    c[33] = (c[8].code xor 0x3D).toChar()
    c[23] = (c[28].code xor 0x0D).toChar()
    c[19] = (c[31].code xor 0x01).toChar()
    // XOR with 0x00 makes c[32] a copy of c[9], and c[12] on the last write is a copy of c[7].
    c[32] = (c[9].code xor 0x00).toChar()
    c[34] = (c[28].code xor 0x5C).toChar()
    c[5] = (c[32].code xor 0x1B).toChar()
    c[7] = (c[23].code xor 0x18).toChar()
    c[1] = (c[22].code xor 0x07).toChar()
    c[30] = (c[8].code xor 0x26).toChar()
    c[15] = (c[16].code xor 0x07).toChar()
    c[25] = (c[34].code xor 0x0C).toChar()
    c[11] = (c[19].code xor 0x01).toChar()
    c[10] = (c[20].code xor 0x36).toChar()
    c[27] = (c[3].code xor 0x4D).toChar()
    c[17] = (c[11].code xor 0x10).toChar()
    c[6] = (c[15].code xor 0x3D).toChar()
    c[18] = (c[3].code xor 0x15).toChar()
    c[29] = (c[9].code xor 0x03).toChar()
    c[14] = (c[9].code xor 0x2A).toChar()
    c[13] = (c[19].code xor 0x21).toChar()
    c[4] = (c[27].code xor 0x4F).toChar()
    c[26] = (c[31].code xor 0x59).toChar()
    c[24] = (c[25].code xor 0x55).toChar()
    c[12] = (c[7].code xor 0x00).toChar()
    return c
}

/**
 * Builds a 41-char array seeded at c[2]. 0xFFFFB58C.toInt() is negative, but toChar drops the
 * upper 16 bits, so only 0xB58C and the low half of i decide the seed. Every other slot is chained
 * from c[2] in listed order.
 */
private fun buildXorTableThree(i: Int): CharArray {
    val c = CharArray(41)
    c[2] = (0xFFFFB58C.toInt() xor i).toChar()
    c[25] = (c[2].code xor 0x70).toChar()
    c[34] = (c[25].code xor 0x42).toChar()
    c[21] = (c[25].code xor 0x58).toChar()
    c[5] = (c[2].code xor 0x34).toChar()
    c[13] = (c[25].code xor 0x64).toChar()
    c[39] = (c[2].code xor 0x38).toChar()
    c[1] = (c[2].code xor 0x23).toChar()
    // c[22] and c[17] (written further down) are both c[39] xor 0x1C, so the two slots always hold
    // the same char.
    c[22] = (c[39].code xor 0x1C).toChar()
    c[37] = (c[21].code xor 0x1B).toChar()
    c[26] = (c[34].code xor 0x5F).toChar()
    c[30] = (c[26].code xor 0x40).toChar()
    c[28] = (c[1].code xor 0x14).toChar()
    c[20] = (c[21].code xor 0x2F).toChar()
    c[14] = (c[30].code xor 0x28).toChar()
    c[7] = (c[14].code xor 0x30).toChar()
    c[27] = (c[39].code xor 0x59).toChar()
    c[35] = (c[1].code xor 0x26).toChar()
    c[38] = (c[26].code xor 0x58).toChar()
    c[9] = (c[20].code xor 0x28).toChar()
    c[16] = (c[26].code xor 0x78).toChar()
    c[17] = (c[39].code xor 0x1C).toChar()
    c[12] = (c[16].code xor 0x20).toChar()
    c[15] = (c[14].code xor 0x17).toChar()
    c[31] = (c[22].code xor 0x10).toChar()
    c[36] = (c[1].code xor 0x0B).toChar()
    c[18] = (c[14].code xor 0x3C).toChar()
    c[4] = (c[15].code xor 0x3C).toChar()
    c[8] = (c[26].code xor 0x65).toChar()
    c[32] = (c[20].code xor 0x23).toChar()
    c[11] = (c[37].code xor 0x07).toChar()
    c[3] = (c[30].code xor 0x01).toChar()
    c[29] = (c[30].code xor 0x0D).toChar()
    c[10] = (c[29].code xor 0x11).toChar()
    c[33] = (c[32].code xor 0x2C).toChar()
    c[19] = (c[28].code xor 0x02).toChar()
    c[40] = (c[19].code xor 0x49).toChar()
    c[6] = (c[3].code xor 0x03).toChar()
    c[23] = (c[1].code xor 0x0E).toChar()
    c[0] = (c[5].code xor 0x27).toChar()
    c[24] = (c[13].code xor 0x31).toChar()
    return c
}

/**
 * Builds a 94-char array seeded at c[17] from 0x6ACF xor i. c[0] is an exact copy of the seed
 * through xor 0x00. c[35] is c[83] xor 0x13 with c[83] = c[17] xor 0x13, so it also equals the
 * seed.
 */
private fun buildXorTableFour(i: Int): CharArray {
    val c = CharArray(94)
    c[17] = (0x6ACF xor i).toChar()
    c[18] = (c[17].code xor 0x0C).toChar()
    c[0] = (c[17].code xor 0x00).toChar()
    c[37] = (c[0].code xor 0x0E).toChar()
    c[5] = (c[0].code xor 0x06).toChar()
    c[83] = (c[17].code xor 0x13).toChar()
    c[35] = (c[83].code xor 0x13).toChar()
    c[44] = (c[17].code xor 0x10).toChar()
    c[6] = (c[44].code xor 0x1D).toChar()
    c[56] = (c[44].code xor 0x11).toChar()
    // c[32] and c[59] are both c[44] xor 0x1C, and further down c[19] and c[2] are both c[51] xor
    // 0x19, and c[86] and c[45] are both c[35] xor 0x4D; each pair is always equal.
    c[32] = (c[44].code xor 0x1C).toChar()
    c[66] = (c[0].code xor 0x16).toChar()
    c[4] = (c[17].code xor 0x19).toChar()
    c[59] = (c[44].code xor 0x1C).toChar()
    c[30] = (c[59].code xor 0x02).toChar()
    c[93] = (c[17].code xor 0x4A).toChar()
    c[23] = (c[5].code xor 0x04).toChar()
    c[54] = (c[66].code xor 0x5B).toChar()
    c[72] = (c[56].code xor 0x4A).toChar()
    c[51] = (c[66].code xor 0x01).toChar()
    c[60] = (c[83].code xor 0x05).toChar()
    c[79] = (c[60].code xor 0x1B).toChar()
    c[49] = (c[72].code xor 0x5D).toChar()
    c[69] = (c[51].code xor 0x30).toChar()
    c[86] = (c[35].code xor 0x4D).toChar()
    c[70] = (c[30].code xor 0x3E).toChar()
    c[62] = (c[5].code xor 0x11).toChar()
    c[76] = (c[79].code xor 0x03).toChar()
    c[68] = (c[49].code xor 0x20).toChar()
    c[71] = (c[37].code xor 0x4D).toChar()
    c[19] = (c[51].code xor 0x19).toChar()
    c[2] = (c[51].code xor 0x19).toChar()
    c[47] = (c[71].code xor 0x4D).toChar()
    c[7] = (c[60].code xor 0x01).toChar()
    c[45] = (c[35].code xor 0x4D).toChar()
    c[15] = (c[83].code xor 0x0A).toChar()
    c[8] = (c[45].code xor 0x47).toChar()
    c[33] = (c[83].code xor 0x1E).toChar()
    c[13] = (c[37].code xor 0x0F).toChar()
    c[58] = (c[44].code xor 0x1E).toChar()
    c[89] = (c[18].code xor 0x55).toChar()
    c[64] = (c[2].code xor 0x03).toChar()
    c[10] = (c[66].code xor 0x0C).toChar()
    c[80] = (c[0].code xor 0x17).toChar()
    c[67] = (c[32].code xor 0x1B).toChar()
    c[34] = (c[23].code xor 0x4F).toChar()
    c[92] = (c[70].code xor 0x65).toChar()
    c[36] = (c[64].code xor 0x01).toChar()
    c[87] = (c[69].code xor 0x2F).toChar()
    c[82] = (c[93].code xor 0x47).toChar()
    c[52] = (c[15].code xor 0x1F).toChar()
    c[14] = (c[87].code xor 0x08).toChar()
    c[88] = (c[23].code xor 0x15).toChar()
    c[24] = (c[76].code xor 0x0F).toChar()
    c[48] = (c[70].code xor 0x3C).toChar()
    c[74] = (c[34].code xor 0x4C).toChar()
    c[38] = (c[92].code xor 0x46).toChar()
    c[22] = (c[49].code xor 0x06).toChar()
    c[11] = (c[15].code xor 0x54).toChar()
    c[3] = (c[8].code xor 0x47).toChar()
    c[73] = (c[13].code xor 0x30).toChar()
    c[46] = (c[86].code xor 0x4F).toChar()
    c[20] = (c[51].code xor 0x04).toChar()
    c[61] = (c[46].code xor 0x0F).toChar()
    c[43] = (c[79].code xor 0x1A).toChar()
    c[78] = (c[5].code xor 0x10).toChar()
    c[55] = (c[73].code xor 0x00).toChar()
    c[57] = (c[64].code xor 0x2F).toChar()
    c[1] = (c[67].code xor 0x1B).toChar()
    c[29] = (c[79].code xor 0x01).toChar()
    c[53] = (c[59].code xor 0x17).toChar()
    c[85] = (c[93].code xor 0x5D).toChar()
    c[81] = (c[7].code xor 0x3D).toChar()
    c[28] = (c[71].code xor 0x43).toChar()
    c[90] = (c[43].code xor 0x45).toChar()
    c[91] = (c[56].code xor 0x53).toChar()
    c[65] = (c[86].code xor 0x5E).toChar()
    c[41] = (c[24].code xor 0x07).toChar()
    c[63] = (c[79].code xor 0x27).toChar()
    c[27] = (c[34].code xor 0x00).toChar()
    c[9] = (c[22].code xor 0x07).toChar()
    c[31] = (c[79].code xor 0x03).toChar()
    c[26] = (c[62].code xor 0x11).toChar()
    c[21] = (c[23].code xor 0x0E).toChar()
    c[42] = (c[88].code xor 0x1A).toChar()
    c[50] = (c[19].code xor 0x03).toChar()
    c[77] = (c[50].code xor 0x01).toChar()
    c[39] = (c[15].code xor 0x15).toChar()
    c[75] = (c[54].code xor 0x6F).toChar()
    c[12] = (c[9].code xor 0x06).toChar()
    c[25] = (c[49].code xor 0x19).toChar()
    c[84] = (c[27].code xor 0x5B).toChar()
    c[40] = (c[77].code xor 0x01).toChar()
    c[16] = (c[76].code xor 0x43).toChar()

    // The array is returned after the last write to c[16]; all earlier writes only depend on slots
    // written before them.
    return c
}

/**
 * Builds a 19-char array seeded at c[5]. Only the low 16 bits of 0xFFFF8ABA xor i reach the seed.
 * c[17] and c[6] are both c[5] xor 0x1B, so they always match.
 */
private fun buildXorTableFive(i: Int): CharArray {
    val c = CharArray(19)
    c[5] = (0xFFFF8ABA.toInt() xor i).toChar()
    c[17] = (c[5].code xor 0x1B).toChar()
    c[18] = (c[5].code xor 0x48).toChar()
    c[12] = (c[5].code xor 0x10).toChar()
    c[0] = (c[12].code xor 0x49).toChar()
    c[14] = (c[5].code xor 0x06).toChar()
    c[9] = (c[14].code xor 0x0B).toChar()
    c[11] = (c[18].code xor 0x4F).toChar()
    c[1] = (c[18].code xor 0x1D).toChar()
    c[4] = (c[9].code xor 0x17).toChar()
    c[8] = (c[12].code xor 0x20).toChar()
    c[3] = (c[1].code xor 0x4D).toChar()
    c[15] = (c[5].code xor 0x1C).toChar()
    c[6] = (c[5].code xor 0x1B).toChar()
    c[2] = (c[3].code xor 0x0C).toChar()
    c[16] = (c[18].code xor 0x52).toChar()
    c[13] = (c[1].code xor 0x53).toChar()
    c[10] = (c[12].code xor 0x15).toChar()
    c[7] = (c[2].code xor 0x15).toChar()
    return c
}

// Rebuilds a 101-char table by chaining XORs from the given seed.
private fun decodeCharsA(key: Int): CharArray {
    val r = CharArray(101)
    r[62] = (key xor 0xffffeee9.toInt()).toChar()
    r[24] = (r[62].code xor 0x16).toChar()
    r[70] = (r[62].code xor 0x27).toChar()
    r[27] = (r[62].code xor 0x5a).toChar()
    r[100] = (r[62].code xor 0x5d).toChar()
    r[82] = (r[27].code xor 0x6f).toChar()
    r[18] = (r[62].code xor 0x1b).toChar()
    r[71] = (r[18].code xor 0x3f).toChar()
    r[52] = (r[100].code xor 0x4c).toChar()
    r[85] = (r[24].code xor 0x17).toChar()
    r[56] = (r[71].code xor 0x32).toChar()
    r[9] = (r[24].code xor 0x16).toChar()
    r[73] = (r[56].code xor 0x07).toChar()
    r[68] = (r[100].code xor 0x7c).toChar()
    r[58] = (r[71].code xor 0x3d).toChar()
    r[8] = (r[62].code xor 0x1d).toChar()
    r[97] = (r[58].code xor 0x58).toChar()
    r[88] = (r[18].code xor 0x26).toChar()
    r[42] = (r[27].code xor 0x40).toChar()
    r[81] = (r[73].code xor 0x07).toChar()
    r[4] = (r[24].code xor 0x18).toChar()
    r[1] = (r[27].code xor 0x41).toChar()
    r[77] = (r[4].code xor 0x0d).toChar()
    r[78] = (r[70].code xor 0x73).toChar()
    r[79] = (r[70].code xor 0x7b).toChar()
    r[61] = (r[8].code xor 0x07).toChar()
    r[51] = (r[42].code xor 0x1a).toChar()
    r[87] = (r[51].code xor 0x00).toChar()
    r[59] = (r[78].code xor 0x4f).toChar()
    r[38] = (r[70].code xor 0x23).toChar()
    r[92] = (r[52].code xor 0x11).toChar()
    r[93] = (r[4].code xor 0x54).toChar()
    r[50] = (r[62].code xor 0x1a).toChar()
    r[45] = (r[1].code xor 0x41).toChar()
    r[31] = (r[79].code xor 0x45).toChar()
    r[36] = (r[8].code xor 0x06).toChar()
    r[49] = (r[27].code xor 0x5b).toChar()
    r[46] = (r[1].code xor 0x0e).toChar()
    r[25] = (r[36].code xor 0x03).toChar()
    r[91] = (r[56].code xor 0x17).toChar()
    r[29] = (r[31].code xor 0x02).toChar()
    r[83] = (r[1].code xor 0x02).toChar()
    r[64] = (r[87].code xor 0x1a).toChar()
    r[11] = (r[68].code xor 0x7b).toChar()
    r[32] = (r[51].code xor 0x1b).toChar()
    r[86] = (r[11].code xor 0x40).toChar()
    r[33] = (r[49].code xor 0x1b).toChar()
    r[54] = (r[88].code xor 0x67).toChar()
    r[3] = (r[1].code xor 0x41).toChar()
    r[6] = (r[83].code xor 0x03).toChar()
    r[57] = (r[46].code xor 0x20).toChar()
    r[35] = (r[32].code xor 0x0c).toChar()
    r[72] = (r[24].code xor 0x10).toChar()
    r[75] = (r[71].code xor 0x39).toChar()
    r[16] = (r[87].code xor 0x5a).toChar()
    r[60] = (r[32].code xor 0x1a).toChar()
    r[19] = (r[83].code xor 0x00).toChar()
    r[39] = (r[24].code xor 0x0d).toChar()
    r[0] = (r[9].code xor 0x17).toChar()
    r[44] = (r[46].code xor 0x12).toChar()
    r[5] = (r[92].code xor 0x11).toChar()
    r[23] = (r[77].code xor 0x16).toChar()
    r[22] = (r[58].code xor 0x1e).toChar()
    r[37] = (r[19].code xor 0x00).toChar()
    r[26] = (r[81].code xor 0x07).toChar()
    r[12] = (r[33].code xor 0x1c).toChar()
    r[80] = (r[35].code xor 0x31).toChar()
    r[2] = (r[83].code xor 0x00).toChar()
    r[95] = (r[73].code xor 0x11).toChar()
    r[47] = (r[81].code xor 0x0f).toChar()
    r[76] = (r[79].code xor 0x4d).toChar()
    r[15] = (r[68].code xor 0x2f).toChar()
    r[99] = (r[77].code xor 0x43).toChar()
    r[53] = (r[0].code xor 0x1b).toChar()
    r[40] = (r[1].code xor 0x01).toChar()
    r[65] = (r[24].code xor 0x12).toChar()
    r[30] = (r[68].code xor 0x38).toChar()
    r[20] = (r[62].code xor 0x04).toChar()
    r[89] = (r[56].code xor 0x0c).toChar()
    r[94] = (r[19].code xor 0x06).toChar()
    r[21] = (r[60].code xor 0x1a).toChar()
    r[67] = (r[89].code xor 0x1a).toChar()
    r[84] = (r[23].code xor 0x0e).toChar()
    r[63] = (r[33].code xor 0x27).toChar()
    r[66] = (r[97].code xor 0x40).toChar()
    r[10] = (r[9].code xor 0x0d).toChar()
    r[17] = (r[42].code xor 0x0d).toChar()
    r[69] = (r[45].code xor 0x6a).toChar()
    r[41] = (r[52].code xor 0x00).toChar()
    r[74] = (r[63].code xor 0x3f).toChar()
    r[14] = (r[12].code xor 0x11).toChar()
    r[55] = (r[29].code xor 0x3d).toChar()
    r[43] = (r[44].code xor 0x07).toChar()
    r[90] = (r[45].code xor 0x5e).toChar()
    r[96] = (r[18].code xor 0x55).toChar()
    r[98] = (r[80].code xor 0x6a).toChar()
    r[48] = (r[66].code xor 0x1a).toChar()
    r[7] = (r[82].code xor 0x35).toChar()
    r[28] = (r[12].code xor 0x11).toChar()
    r[13] = (r[21].code xor 0x0d).toChar()
    r[34] = (r[23].code xor 0x4f).toChar()
    return r
}

// Rebuilds a 98-char table by chaining XORs from the given seed.
private fun decodeCharsB(key: Int): CharArray {
    // Seeded at r[36] from key xor 0x7a6f. r[59], r[48] and r[39] are XOR-0x00 copies of the seed.
    // r[21] is r[89] xor 0x1b with r[89] = r[36] xor 0x1b, so it is the seed as well. r[11] and
    // r[27] share r[81] xor 0x41 and are always equal.
    val r = CharArray(98)
    r[36] = (key xor 0x7a6f).toChar()
    r[59] = (r[36].code xor 0x00).toChar()
    r[23] = (r[59].code xor 0x0e).toChar()
    r[89] = (r[36].code xor 0x1b).toChar()
    r[43] = (r[23].code xor 0x15).toChar()
    r[55] = (r[89].code xor 0x26).toChar()
    r[91] = (r[55].code xor 0x39).toChar()
    r[53] = (r[89].code xor 0x0c).toChar()
    r[4] = (r[91].code xor 0x11).toChar()
    r[85] = (r[59].code xor 0x26).toChar()
    r[64] = (r[36].code xor 0x01).toChar()
    r[75] = (r[43].code xor 0x54).toChar()
    r[65] = (r[4].code xor 0x0a).toChar()
    r[9] = (r[55].code xor 0x26).toChar()
    r[1] = (r[4].code xor 0x15).toChar()
    r[54] = (r[53].code xor 0x56).toChar()
    r[67] = (r[59].code xor 0x1b).toChar()
    r[94] = (r[53].code xor 0x49).toChar()
    r[56] = (r[1].code xor 0x0d).toChar()
    r[41] = (r[43].code xor 0x11).toChar()
    r[37] = (r[65].code xor 0x1d).toChar()
    r[71] = (r[89].code xor 0x39).toChar()
    r[34] = (r[65].code xor 0x5e).toChar()
    r[35] = (r[37].code xor 0x0e).toChar()
    r[93] = (r[75].code xor 0x1a).toChar()
    r[22] = (r[91].code xor 0x18).toChar()
    r[51] = (r[67].code xor 0x00).toChar()
    r[21] = (r[89].code xor 0x1b).toChar()
    r[92] = (r[75].code xor 0x54).toChar()
    r[44] = (r[4].code xor 0x09).toChar()
    r[26] = (r[92].code xor 0x11).toChar()
    r[24] = (r[37].code xor 0x0f).toChar()
    r[73] = (r[59].code xor 0x06).toChar()
    r[50] = (r[9].code xor 0x1a).toChar()
    r[95] = (r[93].code xor 0x0f).toChar()
    r[38] = (r[53].code xor 0x08).toChar()
    r[63] = (r[53].code xor 0x31).toChar()
    r[88] = (r[67].code xor 0x01).toChar()
    r[97] = (r[53].code xor 0x51).toChar()
    r[47] = (r[85].code xor 0x24).toChar()
    r[58] = (r[95].code xor 0x58).toChar()
    r[48] = (r[36].code xor 0x00).toChar()
    r[74] = (r[73].code xor 0x07).toChar()
    r[8] = (r[51].code xor 0x1d).toChar()
    r[15] = (r[37].code xor 0x17).toChar()
    r[45] = (r[36].code xor 0x41).toChar()
    r[62] = (r[95].code xor 0x41).toChar()
    r[40] = (r[91].code xor 0x05).toChar()
    r[2] = (r[51].code xor 0x19).toChar()
    r[83] = (r[94].code xor 0x5f).toChar()
    r[79] = (r[53].code xor 0x39).toChar()
    r[90] = (r[95].code xor 0x1b).toChar()
    r[87] = (r[23].code xor 0x11).toChar()
    r[78] = (r[22].code xor 0x11).toChar()
    r[69] = (r[51].code xor 0x30).toChar()
    r[19] = (r[54].code xor 0x43).toChar()
    r[0] = (r[89].code xor 0x17).toChar()
    r[16] = (r[78].code xor 0x4c).toChar()
    r[29] = (r[56].code xor 0x0d).toChar()
    r[6] = (r[62].code xor 0x1a).toChar()
    r[17] = (r[55].code xor 0x31).toChar()
    r[20] = (r[40].code xor 0x1e).toChar()
    r[86] = (r[0].code xor 0x0d).toChar()
    r[33] = (r[26].code xor 0x0b).toChar()
    r[70] = (r[94].code xor 0x62).toChar()
    r[30] = (r[48].code xor 0x02).toChar()
    r[39] = (r[36].code xor 0x00).toChar()
    r[57] = (r[39].code xor 0x2e).toChar()
    r[12] = (r[2].code xor 0x1f).toChar()
    r[96] = (r[95].code xor 0x02).toChar()
    r[52] = (r[62].code xor 0x11).toChar()
    r[66] = (r[86].code xor 0x1b).toChar()
    r[13] = (r[39].code xor 0x0d).toChar()
    r[10] = (r[26].code xor 0x1c).toChar()
    r[68] = (r[97].code xor 0x7c).toChar()
    r[84] = (r[89].code xor 0x00).toChar()
    r[7] = (r[33].code xor 0x1a).toChar()
    r[14] = (r[1].code xor 0x0c).toChar()
    r[3] = (r[22].code xor 0x5d).toChar()
    r[81] = (r[0].code xor 0x0c).toChar()
    r[72] = (r[48].code xor 0x0e).toChar()
    r[61] = (r[75].code xor 0x4e).toChar()
    r[25] = (r[86].code xor 0x02).toChar()
    r[82] = (r[21].code xor 0x1a).toChar()
    r[60] = (r[92].code xor 0x01).toChar()
    r[42] = (r[55].code xor 0x3c).toChar()
    r[32] = (r[95].code xor 0x5a).toChar()
    r[76] = (r[20].code xor 0x58).toChar()
    r[31] = (r[6].code xor 0x03).toChar()
    r[18] = (r[10].code xor 0x16).toChar()
    r[5] = (r[57].code xor 0x24).toChar()
    r[28] = (r[66].code xor 0x16).toChar()
    r[77] = (r[94].code xor 0x63).toChar()
    r[49] = (r[77].code xor 0x27).toChar()
    r[11] = (r[81].code xor 0x41).toChar()
    r[27] = (r[81].code xor 0x41).toChar()
    r[46] = (r[47].code xor 0x0c).toChar()
    r[80] = (r[28].code xor 0x0e).toChar()
    return r
}

// Rebuilds a 54-char table by chaining XORs from the given seed.
private fun decodeCharsC(key: Int): CharArray {
    // Seeded at r[36] from key xor 0x49e1. r[11] and r[5] are both r[36] xor 0x55, and r[32] =
    // r[11] xor 0x55 cancels back to the seed. r[19] and r[12] share r[36] xor 0x54. r[21] = r[29]
    // xor 0x4a with r[29] = r[27] xor 0x4a, so r[21] equals r[27].
    val r = CharArray(54)
    r[36] = (key xor 0x49e1).toChar()
    r[11] = (r[36].code xor 0x55).toChar()
    r[0] = (r[36].code xor 0x72).toChar()
    r[5] = (r[36].code xor 0x55).toChar()
    r[27] = (r[5].code xor 0x1c).toChar()
    r[34] = (r[36].code xor 0x45).toChar()
    r[29] = (r[27].code xor 0x4a).toChar()
    r[21] = (r[29].code xor 0x4a).toChar()
    r[39] = (r[21].code xor 0x11).toChar()
    r[50] = (r[36].code xor 0x4c).toChar()
    r[32] = (r[11].code xor 0x55).toChar()
    r[2] = (r[21].code xor 0x28).toChar()
    r[8] = (r[36].code xor 0x69).toChar()
    r[7] = (r[2].code xor 0x35).toChar()
    r[49] = (r[0].code xor 0x33).toChar()
    r[44] = (r[21].code xor 0x0c).toChar()
    r[16] = (r[39].code xor 0x2c).toChar()
    r[19] = (r[36].code xor 0x54).toChar()
    r[47] = (r[7].code xor 0x54).toChar()
    r[52] = (r[0].code xor 0x37).toChar()
    r[42] = (r[16].code xor 0x32).toChar()
    r[3] = (r[44].code xor 0x08).toChar()
    r[12] = (r[36].code xor 0x54).toChar()
    r[45] = (r[12].code xor 0x18).toChar()
    r[33] = (r[19].code xor 0x1a).toChar()
    r[9] = (r[0].code xor 0x3c).toChar()
    r[26] = (r[3].code xor 0x43).toChar()
    r[4] = (r[50].code xor 0x03).toChar()
    r[23] = (r[33].code xor 0x02).toChar()
    r[41] = (r[49].code xor 0x41).toChar()
    r[15] = (r[12].code xor 0x27).toChar()
    r[22] = (r[26].code xor 0x4b).toChar()
    r[46] = (r[52].code xor 0x01).toChar()
    r[37] = (r[26].code xor 0x5a).toChar()
    r[10] = (r[49].code xor 0x11).toChar()
    r[24] = (r[4].code xor 0x0b).toChar()
    r[18] = (r[23].code xor 0x14).toChar()
    r[17] = (r[42].code xor 0x03).toChar()
    r[14] = (r[36].code xor 0x64).toChar()
    r[28] = (r[52].code xor 0x03).toChar()
    r[30] = (r[15].code xor 0x61).toChar()
    r[20] = (r[15].code xor 0x15).toChar()
    r[31] = (r[14].code xor 0x68).toChar()
    r[40] = (r[34].code xor 0x11).toChar()
    r[53] = (r[20].code xor 0x7b).toChar()
    r[35] = (r[52].code xor 0x12).toChar()
    r[51] = (r[20].code xor 0x33).toChar()
    r[48] = (r[10].code xor 0x06).toChar()
    r[6] = (r[33].code xor 0x00).toChar()
    r[38] = (r[18].code xor 0x1d).toChar()
    r[1] = (r[4].code xor 0x0d).toChar()
    r[13] = (r[34].code xor 0x30).toChar()
    r[43] = (r[53].code xor 0x54).toChar()
    r[25] = (r[27].code xor 0x58).toChar()
    return r
}

// Rebuilds a 49-char table by chaining XORs from the given seed.
private fun decodeCharsD(key: Int): CharArray {
    // Seeded at r[5] from key xor 0x463d. r[11] copies the seed through xor 0x00. r[39] = r[48]
    // xor 0x47 with r[48] = r[5] xor 0x47, so it is the seed too. r[15] copies r[41], and r[17]
    // and r[45] are both r[15] xor 0x36.
    val r = CharArray(49)
    r[5] = (key xor 0x463d).toChar()
    r[48] = (r[5].code xor 0x47).toChar()
    r[11] = (r[5].code xor 0x00).toChar()
    r[8] = (r[11].code xor 0x3c).toChar()
    r[47] = (r[5].code xor 0x56).toChar()
    r[41] = (r[47].code xor 0x70).toChar()
    r[15] = (r[41].code xor 0x00).toChar()
    r[3] = (r[41].code xor 0x3e).toChar()
    r[40] = (r[47].code xor 0x46).toChar()
    r[21] = (r[3].code xor 0x04).toChar()
    r[46] = (r[15].code xor 0x73).toChar()
    r[18] = (r[47].code xor 0x5b).toChar()
    r[10] = (r[11].code xor 0x05).toChar()
    r[43] = (r[41].code xor 0x32).toChar()
    r[7] = (r[11].code xor 0x01).toChar()
    r[30] = (r[3].code xor 0x19).toChar()
    r[44] = (r[40].code xor 0x11).toChar()
    r[25] = (r[7].code xor 0x45).toChar()
    r[17] = (r[15].code xor 0x36).toChar()
    r[0] = (r[44].code xor 0x26).toChar()
    r[27] = (r[43].code xor 0x15).toChar()
    r[31] = (r[25].code xor 0x77).toChar()
    r[23] = (r[27].code xor 0x18).toChar()
    r[35] = (r[25].code xor 0x55).toChar()
    r[22] = (r[41].code xor 0x36).toChar()
    r[14] = (r[35].code xor 0x20).toChar()
    r[33] = (r[48].code xor 0x57).toChar()
    r[16] = (r[11].code xor 0x21).toChar()
    r[9] = (r[48].code xor 0x5c).toChar()
    r[37] = (r[47].code xor 0x42).toChar()
    r[29] = (r[0].code xor 0x2a).toChar()
    r[12] = (r[18].code xor 0x0c).toChar()
    r[39] = (r[48].code xor 0x47).toChar()
    r[28] = (r[23].code xor 0x09).toChar()
    r[1] = (r[33].code xor 0x07).toChar()
    r[2] = (r[46].code xor 0x61).toChar()
    r[6] = (r[10].code xor 0x1e).toChar()
    r[24] = (r[12].code xor 0x10).toChar()
    r[38] = (r[6].code xor 0x02).toChar()
    r[26] = (r[18].code xor 0x56).toChar()
    r[32] = (r[31].code xor 0x2f).toChar()
    r[4] = (r[26].code xor 0x41).toChar()
    r[36] = (r[44].code xor 0x22).toChar()
    r[42] = (r[41].code xor 0x27).toChar()
    r[19] = (r[48].code xor 0x46).toChar()
    r[45] = (r[15].code xor 0x36).toChar()
    r[13] = (r[6].code xor 0x3b).toChar()
    r[20] = (r[32].code xor 0x2f).toChar()
    r[34] = (r[2].code xor 0x2d).toChar()
    return r
}

// Rebuilds a 13-char table by chaining XORs from the given seed.
private fun decodeCharsE(key: Int): CharArray {
    // Seeded at r[4] from key xor 0x723f. r[5] = r[1] xor 0x1c with r[1] = r[4] xor 0x1c, so r[5]
    // and its copy r[7] equal the seed. For the same reason r[2] = r[5] xor 0x52 matches r[8] =
    // r[4] xor 0x52.
    val r = CharArray(13)
    r[4] = (key xor 0x723f).toChar()
    r[1] = (r[4].code xor 0x1c).toChar()
    r[5] = (r[1].code xor 0x1c).toChar()
    r[2] = (r[5].code xor 0x52).toChar()
    r[8] = (r[4].code xor 0x52).toChar()
    r[3] = (r[5].code xor 0x17).toChar()
    r[11] = (r[3].code xor 0x16).toChar()
    r[6] = (r[4].code xor 0x1d).toChar()
    r[10] = (r[11].code xor 0x12).toChar()
    r[7] = (r[5].code xor 0x00).toChar()
    r[0] = (r[5].code xor 0x13).toChar()
    r[12] = (r[6].code xor 0x0a).toChar()
    r[9] = (r[0].code xor 0x02).toChar()
    return r
}

// Rebuilds a 49-char table by chaining XORs from the given seed.
private fun decodeCharsF(key: Int): CharArray {
    // Seeded at r[28] from key xor 0x50ad. r[19] and r[7] are both r[28] xor 0x11, and r[17] =
    // r[19] xor 0x11 returns to the seed. r[27] and r[42] share r[11] xor 0x01, and r[21] copies
    // r[32].
    val r = CharArray(49)
    r[28] = (key xor 0x50ad).toChar()
    r[19] = (r[28].code xor 0x11).toChar()
    r[6] = (r[19].code xor 0x1a).toChar()
    r[47] = (r[19].code xor 0x57).toChar()
    r[34] = (r[6].code xor 0x02).toChar()
    r[22] = (r[47].code xor 0x46).toChar()
    r[16] = (r[19].code xor 0x20).toChar()
    r[18] = (r[6].code xor 0x16).toChar()
    r[11] = (r[34].code xor 0x19).toChar()
    r[31] = (r[47].code xor 0x65).toChar()
    r[43] = (r[18].code xor 0x19).toChar()
    r[35] = (r[28].code xor 0x01).toChar()
    r[32] = (r[11].code xor 0x1c).toChar()
    r[41] = (r[31].code xor 0x15).toChar()
    r[10] = (r[28].code xor 0x15).toChar()
    r[27] = (r[11].code xor 0x01).toChar()
    r[45] = (r[18].code xor 0x1d).toChar()
    r[20] = (r[16].code xor 0x12).toChar()
    r[23] = (r[45].code xor 0x09).toChar()
    r[42] = (r[11].code xor 0x01).toChar()
    r[14] = (r[11].code xor 0x31).toChar()
    r[38] = (r[11].code xor 0x19).toChar()
    r[5] = (r[10].code xor 0x05).toChar()
    r[30] = (r[23].code xor 0x18).toChar()
    r[24] = (r[6].code xor 0x0a).toChar()
    r[0] = (r[38].code xor 0x3e).toChar()
    r[2] = (r[11].code xor 0x34).toChar()
    r[12] = (r[43].code xor 0x15).toChar()
    r[29] = (r[14].code xor 0x3c).toChar()
    r[4] = (r[12].code xor 0x1b).toChar()
    r[8] = (r[10].code xor 0x39).toChar()
    r[1] = (r[27].code xor 0x16).toChar()
    r[46] = (r[34].code xor 0x4c).toChar()
    r[13] = (r[16].code xor 0x01).toChar()
    r[3] = (r[31].code xor 0x2b).toChar()
    r[44] = (r[20].code xor 0x32).toChar()
    r[21] = (r[32].code xor 0x00).toChar()
    r[48] = (r[27].code xor 0x45).toChar()
    r[40] = (r[46].code xor 0x45).toChar()
    r[25] = (r[43].code xor 0x50).toChar()
    r[36] = (r[44].code xor 0x22).toChar()
    r[39] = (r[41].code xor 0x26).toChar()
    r[15] = (r[30].code xor 0x27).toChar()
    r[26] = (r[43].code xor 0x4f).toChar()
    r[7] = (r[28].code xor 0x11).toChar()
    r[9] = (r[5].code xor 0x1b).toChar()
    r[33] = (r[12].code xor 0x11).toChar()
    r[17] = (r[19].code xor 0x11).toChar()
    r[37] = (r[25].code xor 0x50).toChar()
    return r
}

// Each decoder fills a char array from a seed mixed with x, every further char XOR-chained from an earlier one.
private fun decodeXorCharsWide(x: Int): CharArray {
    val chars = CharArray(16 + 28 + 27 + 32)
    chars[3] = (0xffffbd8f.toInt() xor x).toChar()
    chars[33] = (((chars[3].code) xor 0x40)).toChar()
    chars[9] = (((chars[3].code) xor 0x5a)).toChar()
    // chars[35] and chars[28] further down are both chars[9] xor 0x17, so they always hold the
    // same char.
    chars[35] = (((chars[9].code) xor 0x17)).toChar()
    chars[1] = (((chars[3].code) xor 0x41)).toChar()
    chars[98] = (((chars[9].code) xor 0x4e)).toChar()
    chars[39] = (((chars[33].code) xor 0x01)).toChar()
    chars[78] = (((chars[1].code) xor 0x03)).toChar()
    chars[101] = (((chars[78].code) xor 0x55)).toChar()
    chars[71] = (((chars[9].code) xor 0x20)).toChar()
    chars[57] = (((chars[35].code) xor 0x22)).toChar()
    chars[34] = (((chars[98].code) xor 0x14)).toChar()
    chars[68] = (((chars[78].code) xor 0x39)).toChar()
    chars[12] = (((chars[9].code) xor 0x06)).toChar()
    chars[61] = (((chars[98].code) xor 0x54)).toChar()
    chars[20] = (((chars[61].code) xor 0x1e)).toChar()
    chars[50] = (((chars[35].code) xor 0x0d)).toChar()
    chars[23] = (((chars[78].code) xor 0x0d)).toChar()
    chars[62] = (((chars[98].code) xor 0x4e)).toChar()
    chars[82] = (((chars[62].code) xor 0x26)).toChar()
    chars[80] = (((chars[50].code) xor 0x4e)).toChar()
    chars[81] = (((chars[35].code) xor 0x4b)).toChar()
    chars[102] = (((chars[12].code) xor 0x5b)).toChar()
    chars[30] = (((chars[81].code) xor 0x45)).toChar()
    chars[92] = (((chars[81].code) xor 0x58)).toChar()
    chars[95] = (((chars[61].code) xor 0x40)).toChar()
    chars[46] = (((chars[68].code) xor 0x34)).toChar()
    chars[85] = (((chars[68].code) xor 0x38)).toChar()
    chars[65] = (((chars[102].code) xor 0x59)).toChar()
    chars[47] = (((chars[9].code) xor 0x19)).toChar()
    chars[89] = (((chars[95].code) xor 0x5a)).toChar()
    chars[77] = (((chars[80].code) xor 0x45)).toChar()
    chars[25] = (((chars[101].code) xor 0x55)).toChar()
    chars[24] = (((chars[57].code) xor 0x23)).toChar()
    chars[44] = (((chars[68].code) xor 0x26)).toChar()
    chars[40] = (((chars[44].code) xor 0x1d)).toChar()
    chars[17] = (((chars[85].code) xor 0x0e)).toChar()
    chars[37] = (((chars[82].code) xor 0x3f)).toChar()
    chars[97] = (((chars[61].code) xor 0x1a)).toChar()
    chars[4] = (((chars[9].code) xor 0x0e)).toChar()
    chars[31] = (((chars[97].code) xor 0x19)).toChar()
    chars[43] = (((chars[12].code) xor 0x06)).toChar()
    chars[54] = (((chars[37].code) xor 0x43)).toChar()
    chars[6] = (((chars[54].code) xor 0x40)).toChar()
    chars[45] = (((chars[9].code) xor 0x5a)).toChar()
    // XOR with 0x00 makes chars[19] a copy of chars[37]; chars[58], chars[5] and chars[60] below
    // copy chars[47], chars[52] and chars[93] the same way.
    chars[19] = (((chars[37].code) xor 0x00)).toChar()
    chars[29] = (((chars[47].code) xor 0x02)).toChar()
    chars[88] = (((chars[1].code) xor 0x01)).toChar()
    chars[75] = (((chars[61].code) xor 0x28)).toChar()
    chars[74] = (((chars[3].code) xor 0x5a)).toChar()
    chars[8] = (((chars[34].code) xor 0x47)).toChar()
    chars[59] = (((chars[92].code) xor 0x1f)).toChar()
    chars[27] = (((chars[30].code) xor 0x43)).toChar()
    chars[55] = (((chars[78].code) xor 0x3e)).toChar()
    chars[67] = (((chars[85].code) xor 0x19)).toChar()
    chars[90] = (((chars[78].code) xor 0x25)).toChar()
    chars[91] = (((chars[3].code) xor 0x40)).toChar()
    chars[42] = (((chars[65].code) xor 0x1e)).toChar()
    chars[18] = (((chars[34].code) xor 0x41)).toChar()
    chars[28] = (((chars[9].code) xor 0x17)).toChar()
    chars[86] = (((chars[80].code) xor 0x4f)).toChar()
    chars[58] = (((chars[47].code) xor 0x00)).toChar()
    chars[93] = (((chars[12].code) xor 0x07)).toChar()
    chars[94] = (((chars[88].code) xor 0x1a)).toChar()
    chars[53] = (((chars[24].code) xor 0x1a)).toChar()
    chars[15] = (((chars[35].code) xor 0x19)).toChar()
    chars[41] = (((chars[57].code) xor 0x24)).toChar()
    chars[14] = (((chars[85].code) xor 0x0e)).toChar()
    chars[52] = (((chars[88].code) xor 0x0b)).toChar()
    chars[99] = (((chars[1].code) xor 0x5c)).toChar()
    chars[49] = (((chars[74].code) xor 0x01)).toChar()
    chars[79] = (((chars[19].code) xor 0x09)).toChar()
    chars[73] = (((chars[99].code) xor 0x4b)).toChar()
    chars[21] = (((chars[101].code) xor 0x56)).toChar()
    chars[64] = (((chars[3].code) xor 0x40)).toChar()
    chars[22] = (((chars[92].code) xor 0x03)).toChar()
    chars[5] = (((chars[52].code) xor 0x00)).toChar()
    chars[56] = (((chars[49].code) xor 0x17)).toChar()
    chars[100] = (((chars[52].code) xor 0x52)).toChar()
    chars[51] = (((chars[73].code) xor 0x0c)).toChar()
    chars[2] = (((chars[61].code) xor 0x03)).toChar()
    chars[32] = (((chars[90].code) xor 0x26)).toChar()
    chars[96] = (((chars[54].code) xor 0x45)).toChar()
    chars[16] = (((chars[8].code) xor 0x47)).toChar()
    chars[83] = (((chars[80].code) xor 0x42)).toChar()
    chars[7] = (((chars[30].code) xor 0x19)).toChar()
    chars[60] = (((chars[93].code) xor 0x00)).toChar()
    chars[69] = (((chars[12].code) xor 0x36)).toChar()
    chars[13] = (((chars[4].code) xor 0x18)).toChar()
    chars[76] = (((chars[58].code) xor 0x04)).toChar()
    chars[72] = (((chars[29].code) xor 0x0a)).toChar()
    chars[11] = (((chars[79].code) xor 0x4a)).toChar()
    chars[36] = (((chars[55].code) xor 0x3d)).toChar()
    chars[84] = (((chars[83].code) xor 0x23)).toChar()
    chars[87] = (((chars[74].code) xor 0x01)).toChar()
    chars[70] = (((chars[29].code) xor 0x3c)).toChar()
    chars[48] = (((chars[52].code) xor 0x0a)).toChar()
    chars[63] = (((chars[43].code) xor 0x3d)).toChar()
    chars[0] = (((chars[55].code) xor 0x31)).toChar()
    chars[38] = (((chars[60].code) xor 0x05)).toChar()
    chars[66] = (((chars[77].code) xor 0x10)).toChar()
    chars[26] = (((chars[40].code) xor 0x0b)).toChar()
    chars[10] = (((chars[3].code) xor 0x57)).toChar()
    return chars
}

/**
 * Builds three chars from a seed at chars[1], which comes from the low 16 bits of
 * 0xffffffc1.toInt() xor x. chars[0] is the seed xor 0x10, and chars[2] is chars[0] xor 0x17,
 * which is the seed xor 0x07.
 */
private fun decodeXorCharsTiny(x: Int): CharArray {
    val chars = CharArray(3)
    chars[1] = (0xffffffc1.toInt() xor x).toChar()
    chars[0] = (((chars[1].code) xor 0x10)).toChar()
    chars[2] = (((chars[0].code) xor 0x17)).toChar()
    return chars
}

/**
 * The size 13 + 11 is 24, and the seed chars[23] is 0x7e91 xor x. Most slots chain off chars[20],
 * chars[9] or chars[23]. chars[17] and chars[6] are both chars[20] xor 0xd and always match.
 */
private fun decodeXorCharsMedium(x: Int): CharArray {
    val chars = CharArray(13 + 11)
    chars[23] = (0x7e91 xor x).toChar()
    chars[20] = (((chars[23].code) xor 0x5e)).toChar()
    chars[5] = (((chars[20].code) xor 0x16)).toChar()
    chars[7] = (((chars[23].code) xor 0x49)).toChar()
    chars[15] = (((chars[20].code) xor 0xa)).toChar()
    chars[17] = (((chars[20].code) xor 0xd)).toChar()
    chars[16] = (((chars[7].code) xor 0x1b)).toChar()
    chars[9] = (((chars[20].code) xor 0x1b)).toChar()
    chars[0] = (((chars[7].code) xor 0x58)).toChar()
    chars[21] = (((chars[23].code) xor 0x5c)).toChar()
    chars[2] = (((chars[9].code) xor 0x19)).toChar()
    chars[13] = (((chars[9].code) xor 0xb)).toChar()
    chars[6] = (((chars[20].code) xor 0xd)).toChar()
    chars[8] = (((chars[9].code) xor 0x3d)).toChar()
    chars[22] = (((chars[21].code) xor 0xd)).toChar()
    chars[10] = (((chars[20].code) xor 0x13)).toChar()
    chars[18] = (((chars[8].code) xor 0x9)).toChar()
    chars[19] = (((chars[20].code) xor 0xc)).toChar()
    chars[3] = (((chars[23].code) xor 0x50)).toChar()
    chars[14] = (((chars[5].code) xor 0x6)).toChar()
    chars[12] = (((chars[23].code) xor 0x58)).toChar()
    chars[11] = (((chars[10].code) xor 0x2)).toChar()
    chars[4] = (((chars[21].code) xor 0xe)).toChar()
    chars[1] = (((chars[10].code) xor 0x50)).toChar()
    return chars
}

/**
 * Makes a 14-slot array from the seed chars[6] = 0x3654 xor x. chars[12] = chars[3] xor 0x4 with
 * chars[3] = chars[5] xor 0x4, so chars[12] equals chars[5], which is the seed xor 0xb.
 */
private fun decodeXorCharsSmall(x: Int): CharArray {
    val chars = CharArray(7 + 7)
    chars[6] = (0x3654 xor x).toChar()
    chars[5] = (((chars[6].code) xor 0xb)).toChar()
    chars[1] = (((chars[6].code) xor 0x16)).toChar()
    chars[7] = (((chars[5].code) xor 0x15)).toChar()
    chars[2] = (((chars[6].code) xor 0x11)).toChar()
    chars[0] = (((chars[2].code) xor 0x15)).toChar()
    chars[13] = (((chars[1].code) xor 0x14)).toChar()
    chars[10] = (((chars[5].code) xor 0x1)).toChar()
    chars[3] = (((chars[5].code) xor 0x4)).toChar()
    chars[12] = (((chars[3].code) xor 0x4)).toChar()
    chars[4] = (((chars[7].code) xor 0x14)).toChar()
    chars[8] = (((chars[13].code) xor 0x10)).toChar()
    chars[9] = (((chars[0].code) xor 0x14)).toChar()
    chars[11] = (((chars[5].code) xor 0x1a)).toChar()
    return chars
}

/**
 * Builds a 103-char array seeded at chars[28] from the low 16 bits of 0xffffe718.toInt() xor x.
 * chars[35] = chars[90] xor 0x2a with chars[90] = chars[28] xor 0x2a, so it equals the seed.
 * chars[34] and chars[16] share chars[55] xor 0x7c, and chars[11] copies chars[16].
 */
private fun decodeXorCharsWideAlt(x: Int): CharArray {
    val chars = CharArray(103)
    chars[28] = (0xffffe718.toInt() xor x).toChar()
    chars[51] = (((chars[28].code) xor 0x17)).toChar()
    chars[90] = (((chars[28].code) xor 0x2a)).toChar()
    chars[55] = (((chars[90].code) xor 0x1b)).toChar()
    chars[86] = (((chars[90].code) xor 0x26)).toChar()
    chars[34] = (((chars[55].code) xor 0x7c)).toChar()
    chars[40] = (((chars[34].code) xor 0x40)).toChar()
    chars[43] = (((chars[90].code) xor 0x3d)).toChar()
    chars[35] = (((chars[90].code) xor 0x2a)).toChar()
    chars[98] = (((chars[55].code) xor 0x68)).toChar()
    chars[16] = (((chars[55].code) xor 0x7c)).toChar()
    chars[53] = (((chars[40].code) xor 0x16)).toChar()
    chars[2] = (((chars[55].code) xor 0x3f)).toChar()
    chars[64] = (((chars[53].code) xor 0x16)).toChar()
    chars[41] = (((chars[90].code) xor 0x2c)).toChar()
    chars[6] = (((chars[41].code) xor 0x0b)).toChar()
    chars[80] = (((chars[86].code) xor 0x4f)).toChar()
    chars[56] = (((chars[28].code) xor 0x01)).toChar()
    chars[71] = (((chars[6].code) xor 0x3a)).toChar()
    chars[5] = (((chars[51].code) xor 0x11)).toChar()
    chars[11] = (((chars[16].code) xor 0x00)).toChar()
    chars[69] = (((chars[2].code) xor 0x29)).toChar()
    // chars[1] copies chars[86] through xor 0x00, and chars[39] further down copies chars[1];
    // chars[7] and chars[3] likewise copy chars[67] and chars[27].
    chars[1] = (((chars[86].code) xor 0x00)).toChar()
    chars[23] = (((chars[90].code) xor 0x28)).toChar()
    chars[18] = (((chars[35].code) xor 0x0c)).toChar()
    chars[77] = (((chars[56].code) xor 0x07)).toChar()
    chars[8] = (((chars[5].code) xor 0x0c)).toChar()
    chars[67] = (((chars[6].code) xor 0x1a)).toChar()
    chars[22] = (((chars[80].code) xor 0x53)).toChar()
    chars[32] = (((chars[56].code) xor 0x0d)).toChar()
    chars[33] = (((chars[5].code) xor 0x0b)).toChar()
    chars[91] = (((chars[56].code) xor 0x0c)).toChar()
    chars[17] = (((chars[33].code) xor 0x0d)).toChar()
    chars[99] = (((chars[86].code) xor 0x5d)).toChar()
    chars[58] = (((chars[98].code) xor 0x57)).toChar()
    chars[78] = (((chars[16].code) xor 0x42)).toChar()
    chars[101] = (((chars[43].code) xor 0x47)).toChar()
    chars[92] = (((chars[34].code) xor 0x5e)).toChar()
    chars[93] = (((chars[80].code) xor 0x55)).toChar()
    chars[94] = (((chars[22].code) xor 0x07)).toChar()
    chars[65] = (((chars[11].code) xor 0x5e)).toChar()
    chars[19] = (((chars[8].code) xor 0x04)).toChar()
    chars[10] = (((chars[17].code) xor 0x1a)).toChar()
    chars[47] = (((chars[34].code) xor 0x43)).toChar()
    chars[95] = (((chars[58].code) xor 0x43)).toChar()
    chars[76] = (((chars[34].code) xor 0x47)).toChar()
    chars[48] = (((chars[40].code) xor 0x01)).toChar()
    chars[27] = (((chars[78].code) xor 0x42)).toChar()
    chars[4] = (((chars[10].code) xor 0x03)).toChar()
    chars[50] = (((chars[69].code) xor 0x2a)).toChar()
    chars[57] = (((chars[98].code) xor 0x7b)).toChar()
    chars[82] = (((chars[93].code) xor 0x27)).toChar()
    chars[59] = (((chars[11].code) xor 0x41)).toChar()
    chars[61] = (((chars[71].code) xor 0x3a)).toChar()
    chars[31] = (((chars[35].code) xor 0x0e)).toChar()
    chars[37] = (((chars[1].code) xor 0x02)).toChar()
    chars[83] = (((chars[22].code) xor 0x11)).toChar()
    chars[84] = (((chars[56].code) xor 0x23)).toChar()
    chars[52] = (((chars[69].code) xor 0x21)).toChar()
    chars[79] = (((chars[67].code) xor 0x10)).toChar()
    chars[63] = (((chars[11].code) xor 0x67)).toChar()
    chars[89] = (((chars[2].code) xor 0x19)).toChar()
    chars[24] = (((chars[48].code) xor 0x0d)).toChar()
    chars[72] = (((chars[4].code) xor 0x1f)).toChar()
    chars[9] = (((chars[1].code) xor 0x1b)).toChar()
    chars[21] = (((chars[17].code) xor 0x0c)).toChar()
    chars[20] = (((chars[5].code) xor 0x15)).toChar()
    chars[26] = (((chars[76].code) xor 0x0c)).toChar()
    chars[96] = (((chars[10].code) xor 0x12)).toChar()
    chars[38] = (((chars[47].code) xor 0x1d)).toChar()
    chars[54] = (((chars[50].code) xor 0x40)).toChar()
    chars[0] = (((chars[48].code) xor 0x0c)).toChar()
    chars[62] = (((chars[22].code) xor 0x07)).toChar()
    chars[7] = (((chars[67].code) xor 0x00)).toChar()
    chars[13] = (((chars[27].code) xor 0x4c)).toChar()
    chars[73] = (((chars[26].code) xor 0x1d)).toChar()
    chars[12] = (((chars[26].code) xor 0x17)).toChar()
    chars[42] = (((chars[59].code) xor 0x01)).toChar()
    chars[29] = (((chars[82].code) xor 0x3d)).toChar()
    chars[102] = (((chars[93].code) xor 0x5c)).toChar()
    chars[30] = (((chars[48].code) xor 0x02)).toChar()
    chars[75] = (((chars[8].code) xor 0x2f)).toChar()
    chars[15] = (((chars[89].code) xor 0x0e)).toChar()
    chars[100] = (((chars[91].code) xor 0x59)).toChar()
    chars[49] = (((chars[7].code) xor 0x01)).toChar()
    chars[74] = (((chars[69].code) xor 0x30)).toChar()
    chars[60] = (((chars[24].code) xor 0x17)).toChar()
    chars[88] = (((chars[35].code) xor 0x0d)).toChar()
    chars[36] = (((chars[94].code) xor 0x1b)).toChar()
    chars[3] = (((chars[27].code) xor 0x00)).toChar()
    chars[39] = (((chars[1].code) xor 0x00)).toChar()
    chars[45] = (((chars[2].code) xor 0x43)).toChar()
    chars[87] = (((chars[31].code) xor 0x18)).toChar()
    chars[68] = (((chars[12].code) xor 0x27)).toChar()
    chars[85] = (((chars[18].code) xor 0x02)).toChar()
    chars[97] = (((chars[37].code) xor 0x19)).toChar()
    chars[44] = (((chars[26].code) xor 0x16)).toChar()
    chars[70] = (((chars[53].code) xor 0x2b)).toChar()
    chars[66] = (((chars[85].code) xor 0x18)).toChar()
    chars[25] = (((chars[101].code) xor 0x5f)).toChar()
    chars[81] = (((chars[37].code) xor 0x45)).toChar()
    chars[46] = (((chars[53].code) xor 0x19)).toChar()
    chars[14] = (((chars[64].code) xor 0x0d)).toChar()
    return chars
}

/**
 * The size 10 + 1 gives an 11-slot array seeded at chars[1] from the low 16 bits of
 * 0xffffe018.toInt() xor x. Each remaining slot descends from chars[6] or chars[0], both of which
 * derive from that seed.
 */
private fun decodeXorCharsShort(x: Int): CharArray {
    val chars = CharArray(10 + 1)
    chars[1] = (0xffffe018.toInt() xor x).toChar()
    chars[6] = (((chars[1].code) xor 0x38)).toChar()
    chars[0] = (((chars[6].code) xor 0x34)).toChar()
    chars[7] = (((chars[6].code) xor 0x3b)).toChar()
    chars[8] = (((chars[7].code) xor 0x7)).toChar()
    chars[3] = (((chars[0].code) xor 0x14)).toChar()
    chars[2] = (((chars[0].code) xor 0xe)).toChar()
    chars[5] = (((chars[8].code) xor 0x1d)).toChar()
    chars[10] = (((chars[2].code) xor 0x1c)).toChar()
    chars[9] = (((chars[6].code) xor 0x21)).toChar()
    chars[4] = (((chars[10].code) xor 0x1d)).toChar()
    return chars
}

/**
 * Builds a 14-char array seeded at chars[0], slot 0, from the low 16 bits of 0xfffffa8a.toInt()
 * xor x. chars[2] and chars[11] are both chars[0] xor 0x4d and always hold the same char.
 */
private fun decodeXorCharsNarrow(x: Int): CharArray {
    val chars = CharArray(14)
    chars[0] = (0xfffffa8a.toInt() xor x).toChar()
    chars[2] = (((chars[0].code) xor 0x4d)).toChar()
    chars[1] = (((chars[2].code) xor 0x41)).toChar()
    chars[12] = (((chars[1].code) xor 0x4c)).toChar()
    chars[6] = (((chars[0].code) xor 0x42)).toChar()
    chars[7] = (((chars[0].code) xor 0x58)).toChar()
    chars[13] = (((chars[12].code) xor 0x51)).toChar()
    chars[11] = (((chars[0].code) xor 0x4d)).toChar()
    chars[10] = (((chars[6].code) xor 0xd)).toChar()
    chars[5] = (((chars[0].code) xor 0x59)).toChar()
    chars[4] = (((chars[7].code) xor 0x1b)).toChar()
    chars[3] = (((chars[6].code) xor 0x3)).toChar()
    chars[8] = (((chars[2].code) xor 0x2d)).toChar()
    chars[9] = (((chars[3].code) xor 0x2)).toChar()
    return chars
}

/**
 * Returns a zero-length array for every argument; x is not read.
 */
private fun decodeXorCharsEmpty(x: Int): CharArray {
    return CharArray(0)
}

/**
 * Builds a 34-char array seeded at chars[29] from 0x16d8 xor x. chars[12] and chars[32] are both
 * chars[15] xor 0x27. chars[4] = chars[27] xor 0x0e with chars[27] = chars[29] xor 0x0e, so
 * chars[4] equals the seed.
 */
private fun decodeXorCharsLong(x: Int): CharArray {
    val chars = CharArray(34)
    chars[29] = (0x16d8 xor x).toChar()
    chars[0] = (((chars[29].code) xor 0x3d)).toChar()
    chars[15] = (((chars[0].code) xor 0x01)).toChar()
    chars[12] = (((chars[15].code) xor 0x27)).toChar()
    chars[27] = (((chars[29].code) xor 0x0e)).toChar()
    chars[18] = (((chars[12].code) xor 0x0c)).toChar()
    chars[28] = (((chars[29].code) xor 0x02)).toChar()
    chars[32] = (((chars[15].code) xor 0x27)).toChar()
    chars[8] = (((chars[15].code) xor 0x1a)).toChar()
    chars[4] = (((chars[27].code) xor 0x0e)).toChar()
    chars[22] = (((chars[8].code) xor 0x2c)).toChar()
    chars[23] = (((chars[32].code) xor 0x18)).toChar()
    chars[16] = (((chars[15].code) xor 0x07)).toChar()
    chars[25] = (((chars[22].code) xor 0x49)).toChar()
    chars[21] = (((chars[22].code) xor 0x0c)).toChar()
    chars[26] = (((chars[29].code) xor 0x4f)).toChar()
    chars[20] = (((chars[32].code) xor 0x32)).toChar()
    chars[5] = (((chars[32].code) xor 0x01)).toChar()
    chars[19] = (((chars[21].code) xor 0x1d)).toChar()
    chars[1] = (((chars[15].code) xor 0x31)).toChar()
    chars[14] = (((chars[1].code) xor 0x26)).toChar()
    chars[6] = (((chars[26].code) xor 0x4e)).toChar()
    chars[31] = (((chars[1].code) xor 0x0c)).toChar()
    chars[24] = (((chars[31].code) xor 0x0a)).toChar()
    chars[2] = (((chars[6].code) xor 0x2f)).toChar()
    chars[7] = (((chars[23].code) xor 0x18)).toChar()
    chars[11] = (((chars[0].code) xor 0x27)).toChar()
    chars[3] = (((chars[16].code) xor 0x39)).toChar()
    chars[9] = (((chars[2].code) xor 0x2f)).toChar()
    chars[10] = (((chars[22].code) xor 0x15)).toChar()
    chars[30] = (((chars[27].code) xor 0x14)).toChar()
    chars[17] = (((chars[0].code) xor 0x37)).toChar()
    chars[13] = (((chars[17].code) xor 0x30)).toChar()
    chars[33] = (((chars[16].code) xor 0x69)).toChar()
    return chars
}

/**
 * The size 7 + 7 gives a 14-char array seeded at chars[1] from 0x37b2 xor x. chars[7] and
 * chars[12] are both chars[1] xor 0x54, so those slots always match.
 */
private fun decodeXorCharsBrief(x: Int): CharArray {
    val chars = CharArray(7 + 7)
    chars[1] = (0x37b2 xor x).toChar()
    chars[4] = (((chars[1].code) xor 0x4f)).toChar()
    chars[7] = (((chars[1].code) xor 0x54)).toChar()
    chars[12] = (((chars[1].code) xor 0x54)).toChar()
    chars[2] = (((chars[1].code) xor 0x41)).toChar()
    chars[8] = (((chars[4].code) xor 0x26)).toChar()
    chars[0] = (((chars[4].code) xor 0x43)).toChar()
    chars[5] = (((chars[2].code) xor 0x14)).toChar()
    chars[3] = (((chars[0].code) xor 0x41)).toChar()
    chars[13] = (((chars[8].code) xor 0x74)).toChar()
    chars[10] = (((chars[2].code) xor 0x11)).toChar()
    chars[9] = (((chars[13].code) xor 0x53)).toChar()
    chars[6] = (((chars[5].code) xor 0x1b)).toChar()
    chars[11] = (((chars[1].code) xor 0x55)).toChar()
    return chars
}

/**
 * Draws an editable amount with the currency beside it. The field is a BasicTextField over a
 * remembered TextFieldValue. Edits are filtered, stored and broadcast as described in
 * onValueChange, and the decoration box lays out an auto-sizing amount box and a currency Text in
 * one row.
 */
@Composable
fun RbAmountInput(
    amount: String,
    currency: String,
    amountFontSize: TextUnit,
    currencyFontSize: TextUnit,
    currencySpacing: Dp,
    modifier: Modifier = Modifier,
    autoSizeConfig: TextAutoSize? = null,
    enabled: Boolean = true,
    useGrouping: Boolean = true,
    fontWeight: FontWeight = FontWeight.Bold,
    style: TextStyle = AppTheme.typography.small,
    textColor: Color = AppTheme.colors.black,
    placeholderText: String? = null,
    placeholderColor: Color = Color.Gray
) {
    // Everything remembered below is tied to this key. A new amount or currency string discards
    // the focus requester, the field state and the transformation, and restarts both
    // LaunchedEffects, so OnCreate is sent again.
    key("RbAmountInput_${amount}_$currency") {
        val context = LocalContext.current
        val focusRequester = remember { FocusRequester() }

        // A new NumberFormat is fetched on every recomposition. The transformation below is
        // remembered without keys, so it keeps using the instance from the first composition under
        // the current key.
        val formatter = NumberFormat.getNumberInstance(Locale.getDefault())
        // Keyed on amount as well as the outer key, so a new amount rebuilds the initial text and
        // selection.
        val state = remember(amount) {
            // Prepare initial value with placeholder if needed
            val initialText = when {
                // A null or empty placeholder leaves the text as the bare amount.
                placeholderText.isNullOrEmpty() -> amount
                else -> {
                    // Create annotated string with colored placeholder
                    buildString {
                        append(amount)
                        // The space is inserted only after a non-empty amount. For example, amount
                        // "12" with placeholder "0.00" gives "12 0.00", while an empty amount
                        // gives just "0.00".
                        if (amount.isNotEmpty()) append(" ")
                        append(placeholderText)
                    }
                }
            }

            // The cursor starts right after the amount, before the separating space and the
            // placeholder; with an empty amount it sits at 0, ahead of the placeholder.
            TextFieldDefaults.TextFieldValue(
                text = initialText,
                selection = if (amount.isNotEmpty()) TextRange(amount.length) else TextRange(0)
            )
        }

        // The dialog model is built from the use case with these two keys and the current context.
        // onValueChange reads it when filtered input is not all digits.
        val errorDialogModel = useCaseEx(GetErrorDialogUseCase.Input) {
            invoke(
                errorKey = "invalid_number_format",
                identifier = "invalid_amount_format",
                context = context
            )
        }

        val keyboardController = LocalSoftwareKeyboardController.current

        // The returned color is used for both the field text style and the cursor brush. The
        // currency Text uses textColor directly.
        val color = onStateColor(
            enabled = enabled,
            base = textColor
        )

        // These are read at composition time. Inside onValueChange, plainText therefore still
        // holds the text from the last composition, not the edit being handled.
        val plainText = state.text
        val plainSelection = state.selection

        // Only the AutoSizeText style in the decoration box uses this scaled size; the
        // BasicTextField textStyle sets no font size.
        val scaledAmountFontSize = adjustFontSizeForScale(amountFontSize)

        // Remembered with no keys, the object captures placeholderText, placeholderColor,
        // useGrouping and formatter from the first composition under the current key. Later values
        // of those parameters are not seen until amount or currency changes.
        val transformation = remember {
            object : VisualTransformation {
                override fun filter(text: AnnotatedString): TransformedText {
                    val raw = text.text
                    // An empty field has nothing to format, so it is shown as is with a one-to-one
                    // offset mapping and never becomes the "0" fallback used below.
                    if (raw.isEmpty()) return TransformedText(text, OffsetMapping.Identity)

                    // Handle placeholder text styling
                    if (placeholderText != null && raw.contains(placeholderText)) {
                        // The search uses the trimmed placeholder, while the contains check above
                        // uses the untrimmed one. Everything before the first occurrence counts as
                        // typed input. With raw "12 0.00" and placeholder "0.00" the index is 3,
                        // so enteredText is "12 " with its trailing space.
                        val enteredText = raw.substring(0, raw.indexOf(placeholderText.trim()))
                        // The placeholder part is everything after enteredText, so text that
                        // follows the placeholder stays in this colored tail.
                        val placeholderPart = raw.substring(enteredText.length)

                        val formatted = if (useGrouping) {
                            // Index 1 of format(1000.0) is the char right after the leading 1,
                            // which is the locale's grouping separator, for example ',' in en-US.
                            // Every such separator is removed first. In a locale whose separator
                            // is '.', a typed '.' is also removed here, before the split can treat
                            // it as a decimal point.
                            val raw = enteredText.replace(formatter.format(1000.0)[1].toString(), "")
                            // Spaces are dropped, which also removes the trailing space from
                            // enteredText. Both ',' and '.' split the text, and only parts 0 and 1
                            // are used, so "1.2.3" keeps "1" and "2" and discards "3".
                            val parts = raw.replace(" ", "").split(",", ".")
                            // The integer part goes through safeToLong(0) and is regrouped by the
                            // locale formatter. If safeToLong yields null, the integer part
                            // becomes "0".
                            val intPart = parts.getOrNull(0)?.safeToLong(0)?.let { formatter.format(it) } ?: "0"
                            val fracPart = parts.getOrNull(1)?.filter { it.isDigit() }
                            // The fraction keeps only its digits and is joined with a literal
                            // comma whatever the locale. In en-US, "1,234.5" becomes "1234.5",
                            // splits into "1234" and "5", and is shown as the regrouped integer, a
                            // comma, then "5".
                            if (fracPart != null) "$intPart,$fracPart" else intPart
                        } else enteredText

                        val builder = AnnotatedString.Builder()
                        builder.append(formatted)

                        // Add space between entered text and placeholder
                        if (formatted.isNotEmpty() && placeholderPart.isNotEmpty()) {
                            // The visible space is added only when both sides have content, so a
                            // lone placeholder gets no leading gap.
                            builder.append(" ")
                        }

                        // Add colored placeholder
                        val spanStyle = SpanStyle(color = placeholderColor)
                        // Only the placeholder tail gets placeholderColor; the formatted number
                        // keeps the field's text style color.
                        builder.withStyle(style = spanStyle) {
                            append(placeholderPart)
                        }

                        val annotated = builder.toAnnotatedString()
                        // This uses the outer raw, because the raw declared inside the grouping
                        // block is scoped to that block. The mapping is therefore built from the
                        // full untransformed text and the formatted amount, without the
                        // placeholder tail.
                        return TransformedText(annotated, amountOffsetMapping(raw, formatted))
                    } else {
                        // No placeholder, use existing logic
                        val formatted = if (useGrouping) {
                            // Same regrouping as the placeholder branch, applied to the whole
                            // text. With grouping off, the raw text is shown unchanged.
                            val raw = raw.replace(formatter.format(1000.0)[1].toString(), "")
                            val parts = raw.replace(" ", "").split(",", ".")
                            val intPart = parts.getOrNull(0)?.safeToLong(0)?.let { formatter.format(it) } ?: "0"
                            val fracPart = parts.getOrNull(1)?.filter { it.isDigit() }
                            if (fracPart != null) "$intPart,$fracPart" else intPart
                        } else {
                            raw
                        }

                        val annotated = AnnotatedString(formatted)
                        // Offsets map between the typed text and the regrouped display through
                        // amountOffsetMapping, so cursor positions follow inserted or removed
                        // separators.
                        return TransformedText(annotated, amountOffsetMapping(raw, formatted))
                    }
                }
            }
        }

        // Taps anywhere on the padded field request focus because focusRequester is attached
        // before clickable. The keyboard is asked for a number class with decimal and sign flags,
        // so '.', ',' or '-' can arrive and then take the non-digit branch of onValueChange. Done
        // hides the software keyboard.
        BasicTextField(
            value = state,
            onValueChange = { rawNew: TextFieldValue ->
                val filtered = filterInput(rawNew)
                if (filtered.text.isDigitsOnly()) {
                    // New text is kept only when filterInput's result is all digits. The cursor is
                    // forced to the end, so the caret always trails the typed amount.
                    state.text = filtered.text
                    state.selection = TextRange(filtered.text.length)
                    // The digits are parsed through extractBigDecimalOrZero. The result is
                    // forwarded only when no placeholder is set or the previous text was
                    // non-empty, and only when it is not BigDecimal.ZERO.
                    val parsedValue = extractBigDecimalOrZero(filtered.text)
                    // If placeholder is active, don't forward partial value
                    // The placeholder indicates empty/default state
                    // Also don't forward value when amount is 0
                    if (placeholderText == null || plainText.isNotEmpty()) {
                        // Kotlin != calls BigDecimal.equals, which also compares scale. A zero
                        // with scale 0 is skipped, while one parsed as 0.00 would not equal ZERO
                        // and would be stored.
                        if (parsedValue != BigDecimal.ZERO) {
                            // The nonzero value is written to SettingsRepository.money_value
                            // before the event is sent, so a handler of the event runs after the
                            // write.
                            SettingsRepository.money_value = parsedValue
                            // Each accepted nonzero edit sends one RbDigitKeyboardEvent.Number
                            // through digitKeyboardEventChannelInput inside root.
                            root {
                                digitKeyboardEventChannelInput {
                                    RbDigitKeyboardEvent.Number
                                }
                            }
                        }
                    }
                } else if (errorDialogModel.isErrorDialogVisible) {
                    // For input that is not all digits, the text is left unchanged, and
                    // invokeErrorDialog runs only when the model reports isErrorDialogVisible as
                    // true.
                    errorDialogModel.invokeErrorDialog()
                }
            },
            singleLine = true,
            maxLines = 1,
            enabled = enabled,
            modifier = modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .clickable(
                    indication = null,
                    interactionSource = null,
                    enabled = true
                ) { focusRequester.requestFocus() }
                .padding(vertical = 4.dp),
            textStyle = TextStyle(
                color = color,
                textAlign = TextAlign.Center
            ),
            keyboardOptions = keyboardOptions(
                inputType = InputType.TYPE_CLASS_NUMBER or
                        InputType.TYPE_NUMBER_FLAG_DECIMAL or
                        InputType.TYPE_NUMBER_FLAG_SIGNED
            ),
            cursorBrush = remember(color) { SolidColor(color) },
            visualTransformation = transformation,
            keyboardActions = KeyboardActions(
                onDone = { keyboardController?.hide() }
            ),
            decorationBox = { innerTextField ->
                CompositionLocalProvider(
                    LocalLayoutDirection provides
                            if (plainText.toDoubleOrNull() != 0.0) LayoutDirection.Ltr else LayoutDirection.Rtl
                ) {
                    // The provider above sets RTL only when plainText parses to exactly 0.0, for
                    // example "0". Empty or placeholder text like "12 0.00" parses to null, which
                    // differs from 0.0 and gives LTR. Under RTL this Row places its first child on
                    // the right, so the currency Text moves to the amount's left.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp, vertical = 8.dp)
                    ) {
                        // With an autoSizeConfig the amount box takes weight 1f. Otherwise the
                        // weight comes from getAmountWeightBasedOnOrientation, and the currency
                        // Text is measured in the remaining width.
                        Box(
                            contentAlignment = Alignment.CenterStart,
                            modifier = Modifier.weight(
                                if (autoSizeConfig != null) 1f else getAmountWeightBasedOnOrientation()
                            )
                        ) {
                            // The inner box aligns the amount to the end of the weighted box, so
                            // it sits against the currency text in LTR.
                            Box(
                                contentAlignment = Alignment.CenterEnd,
                                modifier = Modifier.fillMaxWidth()
                            ) {
                                // Sizing is driven by the amount parameter, not the edited state
                                // text. The real field is drawn by innerTextField in the trailing
                                // lambda. Without a config, TextAutoSize.StepBased() with its
                                // defaults is used.
                                AutoSizeText(
                                    modifier = Modifier.fillMaxWidth(),
                                    text = amount,
                                    textStyle = AppTheme.typography.small.copy(
                                        fontSize = scaledAmountFontSize,
                                        textAlign = TextAlign.End,
                                    ),
                                    interactionSource = null,
                                    maxLines = 1,
                                    autoSizeConfig = autoSizeConfig ?: TextAutoSize.StepBased()
                                ) { innerTextField() }
                            }
                        }

                        // absolutePadding puts currencySpacing on the physical left in both
                        // directions, so in the RTL zero case the gap stays on the left of the
                        // currency rather than between it and the amount.
                        Text(
                            color = textColor,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            textAlign = TextAlign.Center,
                            text = currency,
                            fontWeight = fontWeight,
                            style = style.copy(fontSize = currencyFontSize),
                            modifier = Modifier
                                .absolutePadding(
                                    left = currencySpacing
                                )
                        )
                    }
                }
            }
        )

        // Keyed on Unit, this runs once per instance of the outer key, so a new amount or currency
        // string sends OnCreate again.
        LaunchedEffect(Unit) {
            currentScreenStateInput {
                RbLifecycleEvent.OnCreate
            }
        }

        // The effect restarts whenever the text changes and sends OnDestroy each time the text is
        // empty. An empty amount with no placeholder therefore sends OnDestroy on the first
        // composition, next to the OnCreate above.
        LaunchedEffect(state.text) {
            if (state.text.isEmpty()) currentScreenStateInput {
                RbLifecycleEvent.OnDestroy
            }
        }
    }
}

// The following helpers rebuild obfuscated character tables from a seed by chained XOR.
private fun decodeChars48(i: Int): CharArray {
    // Seeded at ch[22] from 0x521c xor i. ch[41] = ch[18] xor 0x1d with ch[18] = ch[22] xor 0x1d,
    // so ch[41] is the seed. ch[43] and ch[31] both equal ch[22] xor 0x11. ch[33] copies ch[21],
    // ch[40] and ch[5] copy ch[11], and ch[7] copies ch[12].
    val ch = CharArray(48)
    ch[22] = (0x521c xor i).toChar()
    ch[21] = (ch[22].code xor 0x0c).toChar()
    ch[19] = (ch[21].code xor 0x1d).toChar()
    ch[18] = (ch[22].code xor 0x1d).toChar()
    ch[4] = (ch[18].code xor 0x17).toChar()
    ch[41] = (ch[18].code xor 0x1d).toChar()
    ch[9] = (ch[41].code xor 0x0b).toChar()
    ch[43] = (ch[22].code xor 0x11).toChar()
    ch[14] = (ch[4].code xor 0x2b).toChar()
    ch[46] = (ch[43].code xor 0x11).toChar()
    ch[45] = (ch[9].code xor 0x1a).toChar()
    ch[12] = (ch[41].code xor 0x11).toChar()
    ch[31] = (ch[22].code xor 0x11).toChar()
    ch[39] = (ch[43].code xor 0x18).toChar()
    ch[26] = (ch[14].code xor 0x68).toChar()
    ch[20] = (ch[26].code xor 0x6a).toChar()
    ch[11] = (ch[22].code xor 0x10).toChar()
    ch[15] = (ch[41].code xor 0x36).toChar()
    ch[40] = (ch[11].code xor 0x00).toChar()
    ch[36] = (ch[21].code xor 0x0d).toChar()
    ch[2] = (ch[12].code xor 0x35).toChar()
    ch[38] = (ch[18].code xor 0x19).toChar()
    ch[47] = (ch[21].code xor 0x54).toChar()
    ch[17] = (ch[20].code xor 0x23).toChar()
    ch[33] = (ch[21].code xor 0x00).toChar()
    ch[35] = (ch[4].code xor 0x03).toChar()
    ch[34] = (ch[33].code xor 0x0c).toChar()
    ch[44] = (ch[40].code xor 0x14).toChar()
    ch[0] = (ch[21].code xor 0x3b).toChar()
    ch[8] = (ch[2].code xor 0x08).toChar()
    ch[32] = (ch[43].code xor 0x32).toChar()
    ch[23] = (ch[11].code xor 0x19).toChar()
    ch[16] = (ch[40].code xor 0x21).toChar()
    ch[1] = (ch[35].code xor 0x0e).toChar()
    ch[42] = (ch[26].code xor 0x7f).toChar()
    ch[10] = (ch[38].code xor 0x11).toChar()
    ch[28] = (ch[10].code xor 0x04).toChar()
    ch[7] = (ch[12].code xor 0x00).toChar()
    ch[37] = (ch[1].code xor 0x34).toChar()
    ch[30] = (ch[46].code xor 0x1d).toChar()
    ch[27] = (ch[39].code xor 0x4c).toChar()
    ch[6] = (ch[42].code xor 0x3d).toChar()
    ch[3] = (ch[30].code xor 0x15).toChar()
    ch[24] = (ch[34].code xor 0x01).toChar()
    ch[25] = (ch[0].code xor 0x63).toChar()
    ch[5] = (ch[40].code xor 0x00).toChar()
    ch[13] = (ch[17].code xor 0x30).toChar()
    ch[29] = (ch[16].code xor 0x31).toChar()
    return ch
}

/**
 * Builds a 14-char array seeded at ch[10] from 0x1a14 xor i. ch[1] = ch[8] xor 0x06 and ch[8] =
 * ch[10] xor 0x06, so ch[1] equals the seed. Every other slot also chains back to ch[10].
 */
private fun decodeChars14(i: Int): CharArray {
    val ch = CharArray(14)
    ch[10] = (0x1a14 xor i).toChar()
    ch[12] = (ch[10].code xor 0x0b).toChar()
    ch[8] = (ch[10].code xor 0x06).toChar()
    ch[4] = (ch[12].code xor 0x09).toChar()
    ch[2] = (ch[4].code xor 0x3a).toChar()
    ch[1] = (ch[8].code xor 0x06).toChar()
    ch[3] = (ch[12].code xor 0x04).toChar()
    ch[0] = (ch[12].code xor 0x0a).toChar()
    ch[13] = (ch[1].code xor 0x0a).toChar()
    ch[5] = (ch[10].code xor 0x1b).toChar()
    ch[9] = (ch[2].code xor 0x37).toChar()
    ch[11] = (ch[0].code xor 0x08).toChar()
    ch[7] = (ch[5].code xor 0x36).toChar()
    ch[6] = (ch[5].code xor 0x10).toChar()
    return ch
}

/**
 * Seeded at ch[15] from 0xaa9 xor i. ch[25] copies ch[30] through xor 0x00. ch[38] and ch[17] both
 * equal ch[15] xor 0x36. ch[52] = ch[35] xor 0x12 with ch[35] = ch[38] xor 0x12, so ch[52] equals
 * ch[38]. ch[23] copies ch[50].
 */
private fun decodeChars54(i: Int): CharArray {
    val ch = CharArray(54)
    ch[15] = (0xaa9 xor i).toChar()
    ch[30] = (ch[15].code xor 0x62).toChar()
    ch[25] = (ch[30].code xor 0x00).toChar()
    ch[10] = (ch[30].code xor 0x41).toChar()
    ch[38] = (ch[15].code xor 0x36).toChar()
    ch[17] = (ch[15].code xor 0x36).toChar()
    ch[35] = (ch[38].code xor 0x12).toChar()
    ch[5] = (ch[35].code xor 0x02).toChar()
    ch[52] = (ch[35].code xor 0x12).toChar()
    ch[31] = (ch[17].code xor 0x49).toChar()
    ch[1] = (ch[31].code xor 0x4e).toChar()
    ch[18] = (ch[35].code xor 0x0f).toChar()
    ch[32] = (ch[25].code xor 0x11).toChar()
    ch[49] = (ch[31].code xor 0x4d).toChar()
    ch[28] = (ch[15].code xor 0x35).toChar()
    ch[36] = (ch[18].code xor 0x58).toChar()
    ch[51] = (ch[30].code xor 0x44).toChar()
    ch[27] = (ch[49].code xor 0x08).toChar()
    ch[8] = (ch[5].code xor 0x3c).toChar()
    ch[9] = (ch[18].code xor 0x16).toChar()
    ch[6] = (ch[31].code xor 0x42).toChar()
    ch[50] = (ch[9].code xor 0x02).toChar()
    ch[0] = (ch[38].code xor 0x37).toChar()
    ch[42] = (ch[35].code xor 0x11).toChar()
    ch[22] = (ch[51].code xor 0x10).toChar()
    ch[7] = (ch[27].code xor 0x1d).toChar()
    ch[19] = (ch[17].code xor 0x11).toChar()
    ch[33] = (ch[31].code xor 0x42).toChar()
    ch[53] = (ch[9].code xor 0x53).toChar()
    ch[39] = (ch[15].code xor 0x2b).toChar()
    ch[2] = (ch[30].code xor 0x70).toChar()
    ch[14] = (ch[52].code xor 0x21).toChar()
    ch[23] = (ch[50].code xor 0x00).toChar()
    ch[16] = (ch[42].code xor 0x32).toChar()
    ch[34] = (ch[10].code xor 0x15).toChar()
    ch[20] = (ch[25].code xor 0x77).toChar()
    ch[3] = (ch[25].code xor 0x5c).toChar()
    ch[12] = (ch[1].code xor 0x16).toChar()
    ch[40] = (ch[53].code xor 0x49).toChar()
    ch[29] = (ch[23].code xor 0x4f).toChar()
    ch[44] = (ch[30].code xor 0x54).toChar()
    ch[26] = (ch[29].code xor 0x0d).toChar()
    ch[24] = (ch[6].code xor 0x0a).toChar()
    ch[41] = (ch[3].code xor 0x4d).toChar()
    ch[4] = (ch[31].code xor 0x43).toChar()
    ch[47] = (ch[26].code xor 0x0e).toChar()
    ch[37] = (ch[15].code xor 0x27).toChar()
    ch[45] = (ch[5].code xor 0x19).toChar()
    ch[43] = (ch[10].code xor 0x19).toChar()
    ch[11] = (ch[47].code xor 0x55).toChar()
    ch[13] = (ch[6].code xor 0x3b).toChar()
    ch[21] = (ch[34].code xor 0x0c).toChar()
    ch[46] = (ch[49].code xor 0x05).toChar()
    ch[48] = (ch[50].code xor 0x1a).toChar()
    return ch
}

/**
 * Seeded at ch[64] from the low 16 bits of 0xffffd18e.toInt() xor i. ch[89] = ch[29] xor 0x01 with
 * ch[29] = ch[64] xor 0x01, so ch[89] and its copy ch[42] equal the seed. ch[83] and ch[47] share
 * ch[67] xor 0x19. ch[95], ch[41] and ch[28] copy ch[9], ch[77] and ch[35].
 */
private fun decodeChars101(i: Int): CharArray {
    val ch = CharArray(101)
    ch[64] = (0xffffd18e.toInt() xor i).toChar()
    ch[2] = (ch[64].code xor 0x03).toChar()
    ch[49] = (ch[64].code xor 0x1b).toChar()
    ch[67] = (ch[49].code xor 0x01).toChar()
    ch[13] = (ch[64].code xor 0x0c).toChar()
    ch[29] = (ch[64].code xor 0x01).toChar()
    ch[16] = (ch[2].code xor 0x43).toChar()
    ch[69] = (ch[13].code xor 0x26).toChar()
    ch[89] = (ch[29].code xor 0x01).toChar()
    ch[68] = (ch[29].code xor 0x3a).toChar()
    ch[36] = (ch[16].code xor 0x41).toChar()
    ch[90] = (ch[36].code xor 0x1f).toChar()
    ch[53] = (ch[90].code xor 0x08).toChar()
    ch[7] = (ch[2].code xor 0x19).toChar()
    ch[22] = (ch[49].code xor 0x06).toChar()
    ch[79] = (ch[16].code xor 0x06).toChar()
    ch[55] = (ch[89].code xor 0x3c).toChar()
    ch[4] = (ch[16].code xor 0x54).toChar()
    ch[59] = (ch[53].code xor 0x17).toChar()
    ch[23] = (ch[55].code xor 0x33).toChar()
    ch[84] = (ch[49].code xor 0x1a).toChar()
    ch[71] = (ch[13].code xor 0x27).toChar()
    ch[91] = (ch[89].code xor 0x1b).toChar()
    ch[34] = (ch[69].code xor 0x6a).toChar()
    ch[93] = (ch[53].code xor 0x56).toChar()
    ch[80] = (ch[23].code xor 0x33).toChar()
    ch[35] = (ch[4].code xor 0x19).toChar()
    ch[83] = (ch[67].code xor 0x19).toChar()
    ch[45] = (ch[67].code xor 0x5a).toChar()
    ch[56] = (ch[23].code xor 0x03).toChar()
    ch[86] = (ch[4].code xor 0x14).toChar()
    ch[66] = (ch[69].code xor 0x31).toChar()
    ch[78] = (ch[90].code xor 0x50).toChar()
    ch[12] = (ch[84].code xor 0x1d).toChar()
    ch[3] = (ch[91].code xor 0x5b).toChar()
    ch[25] = (ch[59].code xor 0x03).toChar()
    ch[24] = (ch[29].code xor 0x0d).toChar()
    ch[9] = (ch[12].code xor 0x06).toChar()
    ch[33] = (ch[56].code xor 0x0c).toChar()
    ch[42] = (ch[89].code xor 0x00).toChar()
    ch[6] = (ch[69].code xor 0x2a).toChar()
    ch[15] = (ch[13].code xor 0x18).toChar()
    ch[43] = (ch[89].code xor 0x1a).toChar()
    ch[57] = (ch[2].code xor 0x2c).toChar()
    ch[85] = (ch[45].code xor 0x5b).toChar()
    ch[19] = (ch[15].code xor 0x17).toChar()
    ch[60] = (ch[59].code xor 0x1a).toChar()
    ch[10] = (ch[68].code xor 0x2c).toChar()
    ch[82] = (ch[19].code xor 0x2c).toChar()
    ch[94] = (ch[91].code xor 0x1e).toChar()
    ch[70] = (ch[49].code xor 0x26).toChar()
    ch[73] = (ch[91].code xor 0x14).toChar()
    ch[26] = (ch[13].code xor 0x07).toChar()
    ch[20] = (ch[64].code xor 0x1e).toChar()
    ch[32] = (ch[19].code xor 0x02).toChar()
    ch[1] = (ch[82].code xor 0x2e).toChar()
    ch[31] = (ch[23].code xor 0x0c).toChar()
    ch[72] = (ch[7].code xor 0x0c).toChar()
    ch[5] = (ch[36].code xor 0x0a).toChar()
    ch[52] = (ch[78].code xor 0x45).toChar()
    ch[75] = (ch[55].code xor 0x22).toChar()
    ch[61] = (ch[25].code xor 0x02).toChar()
    ch[96] = (ch[59].code xor 0x55).toChar()
    ch[76] = (ch[7].code xor 0x18).toChar()
    ch[48] = (ch[70].code xor 0x3c).toChar()
    ch[46] = (ch[64].code xor 0x0f).toChar()
    ch[92] = (ch[3].code xor 0x5a).toChar()
    ch[47] = (ch[67].code xor 0x19).toChar()
    ch[100] = (ch[80].code xor 0x7b).toChar()
    ch[27] = (ch[71].code xor 0x6b).toChar()
    ch[87] = (ch[26].code xor 0x11).toChar()
    ch[88] = (ch[59].code xor 0x26).toChar()
    ch[30] = (ch[3].code xor 0x43).toChar()
    ch[39] = (ch[80].code xor 0x3d).toChar()
    ch[77] = (ch[80].code xor 0x37).toChar()
    ch[11] = (ch[1].code xor 0x41).toChar()
    ch[21] = (ch[61].code xor 0x01).toChar()
    ch[38] = (ch[13].code xor 0x12).toChar()
    ch[95] = (ch[9].code xor 0x00).toChar()
    ch[17] = (ch[73].code xor 0x02).toChar()
    ch[50] = (ch[27].code xor 0x40).toChar()
    ch[0] = (ch[11].code xor 0x4d).toChar()
    ch[41] = (ch[77].code xor 0x00).toChar()
    ch[58] = (ch[80].code xor 0x3f).toChar()
    ch[44] = (ch[73].code xor 0x12).toChar()
    ch[97] = (ch[33].code xor 0x5b).toChar()
    ch[99] = (ch[26].code xor 0x54).toChar()
    ch[54] = (ch[89].code xor 0x40).toChar()
    ch[28] = (ch[35].code xor 0x00).toChar()
    ch[62] = (ch[69].code xor 0x30).toChar()
    ch[14] = (ch[22].code xor 0x10).toChar()
    ch[65] = (ch[91].code xor 0x05).toChar()
    ch[63] = (ch[13].code xor 0x2b).toChar()
    ch[81] = (ch[32].code xor 0x0d).toChar()
    ch[37] = (ch[85].code xor 0x18).toChar()
    ch[40] = (ch[92].code xor 0x1a).toChar()
    ch[74] = (ch[78].code xor 0x4d).toChar()
    ch[18] = (ch[62].code xor 0x1b).toChar()
    ch[8] = (ch[45].code xor 0x47).toChar()
    ch[51] = (ch[27].code xor 0x5a).toChar()
    ch[98] = (ch[1].code xor 0x5b).toChar()
    // Like the other builders, this returns a new array on every call; nothing in it depends on
    // state outside its argument.
    return ch
}
