// A block that nothing calls, kept out of the build: moved unchanged from AmlDetailScreenKt.kt (it uses types that exist nowhere in the repository).
package com.evnorix.rbcz.composable.feature.amlform

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.evnorix.rbcz.applications.utils.AmlQuestion
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.response.IdentityDocument
import com.evnorix.rbcz.util.FormattingUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.garmeren.mobrix.design.bars.SegmentedTabUDS
import com.garmeren.mobrix.design.bars.TabUDS
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.data.mch.model.ClientDetail
import cz.rb.app.smartphonebanking.R
import androidx.compose.foundation.layout.Arrangement.spacedBy
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.semantics.Role
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.text.Charsets.UTF_8

/**
 * AML Clients Search detail screen.
 *
 * Layout:
 *  1. FormHeader + top divider
 *  2. "Aliases" N radio buttons + "Keyword" M radio buttons
 *  3. Horizontal divider
 *  4. Middle content: spotHits list, or empty content
 *  5. Bottom divider
 *  6. OK button (full width)
 *  7. DisclaimerFooter
 */
@Composable
fun AmlDetailScreen(
    sentinelAttribute: SentinelAttribute,
    onOk: () -> Unit,
    modifier: Modifier = Modifier,
    selectedAliasCount: MutableIntState = remember { mutableIntStateOf(0) },
    selectedKeywordCount: MutableIntState = remember { mutableIntStateOf(0) }
) {
    val strings = LocalStrings.current
    val colors = LocalInternalColors.current
    val attr = sentinelAttribute

    val aliases = attr.otherData.aliasesNames
    // The leading " - " separates this label from the radio column. For 3 hits it reads " - 3 "
    // followed by the localized hits text.
    val totalHitsLabel = " - ${attr.totalAmlHits} ${strings.pdfStatementAmlSearchAmlHits}"

    // The layout is header, scrollable answers and hits, OK button, then footer, top to bottom.
    Column(modifier = modifier.fillMaxSize()) {
        FormHeader(
            title = strings.pdfStatementAmlSearchTitle,
            subtitle = strings.secondScreenSubtitle,
            deviceName = strings.customerDeviceName
        )

        HorizontalDivider(color = colors.divider, thickness = dimens.dividerThickness)

        // The weight makes the scrollable middle take all leftover height, keeping header, OK
        // button and footer pinned.
        FormScrollableContent(
            key = sentinelAttribute.attributeId,
            modifier = Modifier.weight(1f)
        ) {
            // --- Aliases answer section ---
            AliasesAnswerSection(
                aliases = aliases,
                keywords = emptyList(),
                totalHitsLabel = totalHitsLabel,
                selectedAliasCount = selectedAliasCount.intValue,
                onAliasSelectedChanged = { newValue -> selectedAliasCount.intValue = newValue },
                onKeywordSelectedChanged = {},
                keywordSelectedCount = selectedKeywordCount.intValue
            )

            HorizontalDivider(color = colors.divider, thickness = dimens.dividerThickness)

            // --- spotHits content ---
            spotHitsContent(
                spotHits = attr.otherData.spotHits,
                localizationManager = publicApi.localization
            )
        }

        HorizontalDivider(color = colors.divider, thickness = dimens.dividerThickness)

        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The button spans the full width; its padding sits outside the fixed height.
            Button(
                onClick = onOk,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimens.Padding.lg, bottom = dimens.Padding.sm)
                    .height(dimens.Button.height)
            ) {
                Text(strings.commonOk)
            }
        }

        DisclaimerFooter()
    }
}

@Throws(Exception::class)
fun decodeTest(config: SignatureSource): Pair<CharArray, CharArray> {
    val chars0 = decodeChars17(0xEC0 xor 0x1AB4)
    val chars1 = decodeChars84(41834 xor 7)

    // Password and key are both derived from the same two decoded arrays, so changing either seed
    // changes both.
    val password = buildPassword(chars0, chars1)
    val key = buildKey(chars0, chars1)

    val signatureBytes = config.getSignature()
    // The signature must hold at least six bytes, or indexing position 5 throws before any check
    // runs.
    val errorData = signatureBytes[5]

    if (errorData !in 0..-1) {
        throw Exception("Error handling required")
    }

    val baseKey = key["l".toCharArray()]
    // The fold walks "${baseKey}l", one character longer than baseKey, and XORs each character
    // with the byte read from the signature. Only the low 16 bits of each result survive toChar().
    val modifiedKey = "${baseKey}l".foldIndexed(baseKey) { index, acc: StringBuilder, c: Char ->
        acc.setCharAt(index, (c.code xor errorData.toInt()).toChar())
        acc
    }.toString().toCharArray()

    return Pair(password, modifiedKey)
}

private fun decodeChars17(seed: Int): CharArray {
    val chars = CharArray(17)
    chars[1] = (0x738c xor seed).toChar()
    chars[9] = (chars[1].code xor 0xc).toChar()
    chars[13] = (chars[9].code xor 0x47).toChar()
    chars[7] = (chars[1].code xor 0xd).toChar()
    chars[0] = (chars[7].code xor 0xf).toChar()
    chars[5] = (chars[1].code xor 0x17).toChar()
    chars[15] = (chars[0].code xor 0x49).toChar()
    chars[6] = (chars[13].code xor 0x5a).toChar()
    chars[16] = (chars[5].code xor 0x5b).toChar()
    chars[4] = (chars[9].code xor 0x0).toChar()
    chars[8] = (chars[6].code xor 0x37).toChar()
    chars[14] = (chars[0].code xor 0x49).toChar()
    chars[2] = (chars[1].code xor 0x11).toChar()
    chars[12] = (chars[8].code xor 0x6b).toChar()
    chars[10] = (chars[4].code xor 0x1d).toChar()
    chars[3] = (chars[13].code xor 0x6c).toChar()
    chars[11] = (chars[3].code xor 0x3b).toChar()
    return chars
}

private fun decodeChars84(seed: Int): CharArray {
    val chars = CharArray(84)
    // The negative constant and the seed are XORed as Ints, and toChar() keeps only the low 16
    // bits. Sign extension therefore never reaches the stored character.
    chars[62] = (0xFFFF81A8.toInt() xor seed).toChar()
    chars[63] = (chars[62].code xor 0x1).toChar()
    chars[2] = (chars[62].code xor 0x0).toChar()
    chars[27] = (chars[63].code xor 0x42).toChar()
    chars[73] = (chars[63].code xor 0x9).toChar()
    chars[58] = (chars[73].code xor 0xb).toChar()
    chars[13] = (chars[27].code xor 0x4c).toChar()
    chars[69] = (chars[27].code xor 0x42).toChar()
    chars[77] = (chars[73].code xor 0xe).toChar()
    chars[53] = (chars[69].code xor 0x3f).toChar()
    chars[78] = (chars[13].code xor 0x16).toChar()
    chars[36] = (chars[69].code xor 0xd).toChar()
    chars[16] = (chars[36].code xor 0x4f).toChar()
    chars[19] = (chars[27].code xor 0x43).toChar()
    chars[67] = (chars[19].code xor 0xc).toChar()
    chars[10] = (chars[77].code xor 0x12).toChar()
    chars[38] = (chars[10].code xor 0x15).toChar()
    chars[42] = (chars[19].code xor 0x0).toChar()
    chars[80] = (chars[58].code xor 0x5f).toChar()
    chars[60] = (chars[80].code xor 0x19).toChar()
    chars[37] = (chars[53].code xor 0x3e).toChar()
    chars[20] = (chars[58].code xor 0x1e).toChar()
    chars[5] = (chars[73].code xor 0x0).toChar()
    chars[35] = (chars[19].code xor 0x43).toChar()
    chars[64] = (chars[16].code xor 0x6a).toChar()
    chars[29] = (chars[35].code xor 0x4b).toChar()
    chars[0] = (chars[37].code xor 0xe).toChar()
    chars[48] = (chars[67].code xor 0x4).toChar()
    chars[74] = (chars[42].code xor 0x8).toChar()
    chars[55] = (chars[2].code xor 0x1f).toChar()
    chars[14] = (chars[42].code xor 0xe).toChar()
    chars[21] = (chars[36].code xor 0xe).toChar()
    chars[47] = (chars[29].code xor 0x21).toChar()
    chars[76] = (chars[16].code xor 0x0).toChar()
    chars[23] = (chars[36].code xor 0x0).toChar()
    chars[30] = (chars[10].code xor 0x18).toChar()
    chars[82] = (chars[35].code xor 0x18).toChar()
    chars[45] = (chars[67].code xor 0xc).toChar()
    chars[66] = (chars[58].code xor 0x1a).toChar()
    chars[68] = (chars[48].code xor 0xc).toChar()
    chars[65] = (chars[2].code xor 0x8).toChar()
    chars[52] = (chars[66].code xor 0x18).toChar()
    chars[1] = (chars[77].code xor 0x4).toChar()
    chars[24] = (chars[48].code xor 0x7).toChar()
    chars[9] = (chars[20].code xor 0x4).toChar()
    chars[4] = (chars[76].code xor 0x54).toChar()
    chars[6] = (chars[14].code xor 0xd).toChar()
    chars[70] = (chars[82].code xor 0x65).toChar()
    chars[32] = (chars[14].code xor 0x16).toChar()
    chars[57] = (chars[52].code xor 0x9).toChar()
    chars[22] = (chars[16].code xor 0x5d).toChar()
    chars[83] = (chars[63].code xor 0x45).toChar()
    chars[40] = (chars[70].code xor 0x3c).toChar()
    chars[18] = (chars[57].code xor 0xa).toChar()
    chars[49] = (chars[18].code xor 0x1b).toChar()
    chars[46] = (chars[73].code xor 0x9).toChar()
    chars[79] = (chars[46].code xor 0x56).toChar()
    chars[25] = (chars[79].code xor 0x56).toChar()
    chars[28] = (chars[68].code xor 0xf).toChar()
    chars[56] = (chars[40].code xor 0xa).toChar()
    chars[26] = (chars[68].code xor 0xc).toChar()
    chars[12] = (chars[24].code xor 0x10).toChar()
    chars[3] = (chars[2].code xor 0x43).toChar()
    chars[41] = (chars[24].code xor 0x10).toChar()
    chars[50] = (chars[52].code xor 0xd).toChar()
    chars[81] = (chars[53].code xor 0x63).toChar()
    chars[75] = (chars[29].code xor 0xb).toChar()
    chars[11] = (chars[35].code xor 0x0).toChar()
    chars[33] = (chars[55].code xor 0x0).toChar()
    chars[34] = (chars[56].code xor 0x0).toChar()
    chars[71] = (chars[83].code xor 0x4a).toChar()
    chars[61] = (chars[18].code xor 0x2e).toChar()
    chars[17] = (chars[50].code xor 0x2).toChar()
    chars[15] = (chars[64].code xor 0x3e).toChar()
    chars[39] = (chars[48].code xor 0x3).toChar()
    chars[59] = (chars[21].code xor 0x4f).toChar()
    chars[7] = (chars[42].code xor 0x19).toChar()
    chars[43] = (chars[11].code xor 0x0).toChar()
    chars[44] = (chars[59].code xor 0x61).toChar()
    chars[54] = (chars[46].code xor 0xf).toChar()
    chars[72] = (chars[73].code xor 0x17).toChar()
    chars[31] = (chars[37].code xor 0x19).toChar()
    chars[8] = (chars[19].code xor 0x4).toChar()
    chars[51] = (chars[56].code xor 0xc).toChar()
    return chars
}

private fun decodeChars88(seed: Int): CharArray {
    val chars = CharArray(88)
    // The same rule applies here as in the other decoders: each slot reads only slots assigned
    // above it, so reordering changes the output.
    chars[6] = (0x6575 xor seed).toChar()
    chars[39] = (chars[6].code xor 0x8).toChar()
    chars[54] = (chars[39].code xor 0x3).toChar()
    chars[52] = (chars[39].code xor 0x7).toChar()
    chars[80] = (chars[39].code xor 0x48).toChar()
    chars[31] = (chars[54].code xor 0x11).toChar()
    chars[8] = (chars[31].code xor 0x1d).toChar()
    chars[36] = (chars[54].code xor 0x4).toChar()
    chars[58] = (chars[52].code xor 0x2).toChar()
    chars[73] = (chars[80].code xor 0x42).toChar()
    chars[21] = (chars[54].code xor 0xa).toChar()
    chars[81] = (chars[58].code xor 0x8).toChar()
    chars[7] = (chars[81].code xor 0x1f).toChar()
    chars[32] = (chars[58].code xor 0x16).toChar()
    chars[29] = (chars[52].code xor 0x4).toChar()
    chars[41] = (chars[31].code xor 0x6).toChar()
    chars[72] = (chars[39].code xor 0xf).toChar()
    chars[66] = (chars[52].code xor 0xc).toChar()
    chars[35] = (chars[73].code xor 0x42).toChar()
    chars[56] = (chars[31].code xor 0x27).toChar()
    chars[11] = (chars[52].code xor 0x4f).toChar()
    chars[27] = (chars[21].code xor 0x41).toChar()
    chars[50] = (chars[36].code xor 0x29).toChar()
    chars[70] = (chars[72].code xor 0x1d).toChar()
    chars[43] = (chars[39].code xor 0x48).toChar()
    chars[75] = (chars[36].code xor 0x2).toChar()
    chars[67] = (chars[6].code xor 0x2).toChar()
    chars[79] = (chars[72].code xor 0x7).toChar()
    chars[84] = (chars[41].code xor 0x41).toChar()
    chars[38] = (chars[29].code xor 0x9).toChar()
    chars[17] = (chars[67].code xor 0xf).toChar()
    chars[13] = (chars[75].code xor 0x1).toChar()
    chars[19] = (chars[72].code xor 0x4).toChar()
    chars[77] = (chars[39].code xor 0x3).toChar()
    chars[57] = (chars[56].code xor 0x36).toChar()
    chars[53] = (chars[35].code xor 0x4a).toChar()
    chars[47] = (chars[67].code xor 0xf).toChar()
    chars[26] = (chars[50].code xor 0x2d).toChar()
    chars[34] = (chars[67].code xor 0x9).toChar()
    chars[9] = (chars[57].code xor 0x11).toChar()
    chars[62] = (chars[9].code xor 0x1a).toChar()
    chars[33] = (chars[43].code xor 0x5c).toChar()
    chars[59] = (chars[43].code xor 0x5a).toChar()
    chars[12] = (chars[54].code xor 0x17).toChar()
    chars[51] = (chars[35].code xor 0x4b).toChar()
    chars[16] = (chars[34].code xor 0x4b).toChar()
    chars[15] = (chars[51].code xor 0x1f).toChar()
    chars[42] = (chars[35].code xor 0x43).toChar()
    chars[69] = (chars[7].code xor 0x11).toChar()
    chars[76] = (chars[31].code xor 0x6).toChar()
    chars[22] = (chars[26].code xor 0x16).toChar()
    chars[5] = (chars[76].code xor 0x17).toChar()
    chars[20] = (chars[51].code xor 0x15).toChar()
    chars[60] = (chars[12].code xor 0x1b).toChar()
    chars[2] = (chars[15].code xor 0x17).toChar()
    chars[83] = (chars[77].code xor 0x5f).toChar()
    chars[4] = (chars[53].code xor 0x1e).toChar()
    chars[14] = (chars[33].code xor 0x11).toChar()
    chars[49] = (chars[52].code xor 0x18).toChar()
    chars[28] = (chars[51].code xor 0x3).toChar()
    chars[68] = (chars[57].code xor 0x21).toChar()
    chars[3] = (chars[66].code xor 0x43).toChar()
    chars[44] = (chars[20].code xor 0x23).toChar()
    chars[48] = (chars[20].code xor 0x1b).toChar()
    chars[61] = (chars[22].code xor 0x1c).toChar()
    chars[18] = (chars[2].code xor 0x2).toChar()
    chars[23] = (chars[54].code xor 0x4).toChar()
    chars[1] = (chars[66].code xor 0x2).toChar()
    chars[25] = (chars[73].code xor 0x0).toChar()
    chars[64] = (chars[12].code xor 0x5a).toChar()
    chars[85] = (chars[70].code xor 0x4c).toChar()
    chars[40] = (chars[56].code xor 0x3c).toChar()
    chars[30] = (chars[67].code xor 0xd).toChar()
    chars[63] = (chars[1].code xor 0x4f).toChar()
    chars[46] = (chars[80].code xor 0x47).toChar()
    chars[0] = (chars[40].code xor 0xc).toChar()
    chars[86] = (chars[54].code xor 0x55).toChar()
    chars[10] = (chars[16].code xor 0x57).toChar()
    chars[87] = (chars[5].code xor 0x4c).toChar()
    chars[65] = (chars[21].code xor 0x2e).toChar()
    chars[78] = (chars[36].code xor 0x4).toChar()
    chars[37] = (chars[73].code xor 0x1).toChar()
    chars[55] = (chars[39].code xor 0x14).toChar()
    chars[71] = (chars[41].code xor 0x13).toChar()
    chars[24] = (chars[23].code xor 0x3).toChar()
    chars[74] = (chars[35].code xor 0x7d).toChar()
    chars[82] = (chars[57].code xor 0x11).toChar()
    chars[45] = (chars[18].code xor 0x1b).toChar()
    return chars
}

private fun decodeChars29(seed: Int): CharArray {
    val chars = CharArray(29)
    // The seed is XORed with a negative Int, and only the low 16 bits become the first character.
    // Every other slot chains from it in the order written.
    chars[6] = (0xFFFFC170.toInt() xor seed).toChar()
    chars[10] = (chars[6].code xor 0x2).toChar()
    chars[4] = (chars[6].code xor 0x4).toChar()
    chars[14] = (chars[10].code xor 0xd).toChar()
    chars[23] = (chars[4].code xor 0x52).toChar()
    chars[5] = (chars[10].code xor 0x17).toChar()
    chars[19] = (chars[4].code xor 0x7).toChar()
    chars[25] = (chars[19].code xor 0x4c).toChar()
    chars[9] = (chars[23].code xor 0x64).toChar()
    chars[27] = (chars[25].code xor 0x0).toChar()
    chars[16] = (chars[4].code xor 0x9).toChar()
    chars[3] = (chars[14].code xor 0x2a).toChar()
    chars[15] = (chars[10].code xor 0x47).toChar()
    chars[8] = (chars[27].code xor 0x42).toChar()
    chars[22] = (chars[3].code xor 0x60).toChar()
    chars[17] = (chars[15].code xor 0x45).toChar()
    chars[1] = (chars[19].code xor 0xf).toChar()
    chars[26] = (chars[1].code xor 0x43).toChar()
    chars[24] = (chars[23].code xor 0x1f).toChar()
    chars[7] = (chars[16].code xor 0x5).toChar()
    chars[18] = (chars[9].code xor 0x3e).toChar()
    chars[13] = (chars[4].code xor 0x0).toChar()
    chars[21] = (chars[17].code xor 0x0).toChar()
    chars[2] = (chars[27].code xor 0x42).toChar()
    chars[0] = (chars[6].code xor 0x20).toChar()
    chars[20] = (chars[23].code xor 0x53).toChar()
    chars[12] = (chars[8].code xor 0x9).toChar()
    chars[11] = (chars[13].code xor 0x17).toChar()
    chars[28] = (chars[14].code xor 0x47).toChar()
    return chars
}

private fun emptyCharsA(seed: Int): CharArray {
    // The seed is ignored and the array is always empty.
    return CharArray(0)
}

fun buildPassword(
    chars17: CharArray,  // 17 characters
    chars84: CharArray   // 84 characters
): CharArray {

    val emptyA = emptyCharsA(42098 xor 52)// empty
    val altChars29 = decodeAltChars29(0xC22 xor 0x4F38)
    val emptyB = emptyCharsB(54395 xor 72)// empty
    val chars89 = decodeChars89(0x1205 xor 0x7334)

    val emptyC = emptyCharsB(55222 xor 10)// empty

    val chars88 = decodeChars88(0x47e3 xor 0x22b8)


    val emptyD = emptyCharsB(20774 xor 123)// empty

    val chars13 = decodeChars13(12429 xor 0x301f)

    @Suppress("UNUSED_VARIABLE")
    val emptyE = emptyCharsB(41516 xor 22)// empty

    val chars29 = decodeChars29(0xf00f xor 0xff8e)

    // Build password from chars17 first
    val result = StringBuilder()
    // The result is chars17 followed by chars84, in that order. For 17 and 84 characters it holds
    // 101; no separator is inserted.
    for (element in chars17) {
        result.append(element)
    }
    for (element in chars84) {
        result.append(element)
    }
    // Returned as a CharArray rather than a String so callers can overwrite it when done.
    return result.toString().toCharArray()
}

private fun decodeAltChars29(seed: Int): CharArray {
    val chars = CharArray(29)
    // The chain starts at slot 14; each later line reads only slots already filled.
    chars[14] = (0x2A52 xor seed).toChar()
    chars[17] = (chars[14].code xor 0xf).toChar()
    chars[9] = (chars[17].code xor 0x32).toChar()
    chars[5] = (chars[9].code xor 0x27).toChar()
    chars[4] = (chars[5].code xor 0x11).toChar()
    chars[25] = (chars[14].code xor 0x40).toChar()
    chars[18] = (chars[17].code xor 0xc).toChar()
    chars[16] = (chars[5].code xor 0x18).toChar()
    chars[15] = (chars[5].code xor 0x50).toChar()
    chars[19] = (chars[17].code xor 0x3).toChar()
    chars[8] = (chars[18].code xor 0x1).toChar()
    chars[26] = (chars[8].code xor 0x42).toChar()
    chars[11] = (chars[14].code xor 0x1c).toChar()
    chars[23] = (chars[15].code xor 0x11).toChar()
    chars[1] = (chars[19].code xor 0xf).toChar()
    chars[27] = (chars[5].code xor 0x5a).toChar()
    chars[2] = (chars[19].code xor 0xe).toChar()
    chars[7] = (chars[27].code xor 0x47).toChar()
    chars[12] = (chars[14].code xor 0xb).toChar()
    chars[0] = (chars[16].code xor 0x2d).toChar()
    chars[21] = (chars[2].code xor 0xd).toChar()
    chars[28] = (chars[9].code xor 0x7a).toChar()
    chars[6] = (chars[8].code xor 0xd).toChar()
    chars[10] = (chars[11].code xor 0x11).toChar()
    chars[13] = (chars[15].code xor 0x41).toChar()
    chars[22] = (chars[21].code xor 0x45).toChar()
    chars[3] = (chars[10].code xor 0x27).toChar()
    chars[20] = (chars[2].code xor 0x8).toChar()
    chars[24] = (chars[10].code xor 0x4b).toChar()
    return chars
}

/**
 * The seed is ignored and the array is always empty.
 */
private fun emptyCharsB(seed: Int): CharArray {
    return CharArray(0)
}

private fun decodeChars89(seed: Int): CharArray {
    val chars = CharArray(89)
    // The chain starts at slot 50. XOR with 0x0 copies a character, so several slots share a value
    // by design of the chain.
    chars[50] = (0x713A xor seed).toChar()
    chars[17] = (chars[50].code xor 0xc).toChar()
    chars[66] = (chars[17].code xor 0x22).toChar()
    chars[23] = (chars[50].code xor 0xe).toChar()
    chars[35] = (chars[50].code xor 0x41).toChar()
    chars[18] = (chars[17].code xor 0xc).toChar()
    chars[54] = (chars[17].code xor 0x6).toChar()
    chars[8] = (chars[54].code xor 0xc).toChar()
    chars[71] = (chars[54].code xor 0x11).toChar()
    chars[64] = (chars[54].code xor 0x45).toChar()
    chars[67] = (chars[35].code xor 0x43).toChar()
    chars[34] = (chars[66].code xor 0x24).toChar()
    chars[37] = (chars[67].code xor 0x0).toChar()
    chars[55] = (chars[18].code xor 0x2).toChar()
    chars[47] = (chars[71].code xor 0x7).toChar()
    chars[72] = (chars[50].code xor 0xe).toChar()
    chars[21] = (chars[54].code xor 0xa).toChar()
    chars[86] = (chars[35].code xor 0x1b).toChar()
    chars[19] = (chars[8].code xor 0x4).toChar()
    chars[26] = (chars[86].code xor 0x50).toChar()
    chars[68] = (chars[37].code xor 0x1).toChar()
    chars[82] = (chars[18].code xor 0x4).toChar()
    chars[27] = (chars[82].code xor 0x45).toChar()
    chars[31] = (chars[17].code xor 0x17).toChar()
    chars[85] = (chars[66].code xor 0x72).toChar()
    chars[61] = (chars[71].code xor 0x1a).toChar()
    chars[63] = (chars[8].code xor 0x10).toChar()
    chars[80] = (chars[8].code xor 0x7).toChar()
    chars[10] = (chars[68].code xor 0x15).toChar()
    chars[52] = (chars[18].code xor 0x26).toChar()
    chars[58] = (chars[72].code xor 0x0).toChar()
    chars[42] = (chars[54].code xor 0x8).toChar()
    chars[84] = (chars[31].code xor 0x4e).toChar()
    chars[7] = (chars[55].code xor 0x19).toChar()
    chars[81] = (chars[67].code xor 0x43).toChar()
    chars[16] = (chars[8].code xor 0x47).toChar()
    chars[38] = (chars[82].code xor 0x7).toChar()
    chars[12] = (chars[42].code xor 0x1f).toChar()
    chars[15] = (chars[84].code xor 0x40).toChar()
    chars[9] = (chars[52].code xor 0x3d).toChar()
    chars[65] = (chars[26].code xor 0x4d).toChar()
    chars[29] = (chars[85].code xor 0x56).toChar()
    chars[78] = (chars[64].code xor 0x45).toChar()
    chars[0] = (chars[18].code xor 0xc).toChar()
    chars[88] = (chars[10].code xor 0x50).toChar()
    chars[45] = (chars[8].code xor 0x1c).toChar()
    chars[28] = (chars[66].code xor 0x27).toChar()
    chars[51] = (chars[12].code xor 0x1c).toChar()
    chars[5] = (chars[34].code xor 0x0).toChar()
    chars[1] = (chars[38].code xor 0x3).toChar()
    chars[46] = (chars[50].code xor 0xa).toChar()
    chars[53] = (chars[46].code xor 0x11).toChar()
    chars[69] = (chars[78].code xor 0x21).toChar()
    chars[41] = (chars[63].code xor 0xb).toChar()
    chars[22] = (chars[1].code xor 0x1c).toChar()
    chars[11] = (chars[21].code xor 0x41).toChar()
    chars[14] = (chars[52].code xor 0x2a).toChar()
    chars[25] = (chars[23].code xor 0xd).toChar()
    chars[4] = (chars[25].code xor 0x16).toChar()
    chars[30] = (chars[4].code xor 0x1b).toChar()
    chars[39] = (chars[51].code xor 0x8).toChar()
    chars[57] = (chars[64].code xor 0x45).toChar()
    chars[20] = (chars[34].code xor 0x15).toChar()
    chars[59] = (chars[21].code xor 0xb).toChar()
    chars[56] = (chars[22].code xor 0x21).toChar()
    chars[36] = (chars[86].code xor 0x54).toChar()
    chars[74] = (chars[47].code xor 0x1f).toChar()
    chars[75] = (chars[82].code xor 0x38).toChar()
    chars[40] = (chars[75].code xor 0x3c).toChar()
    chars[70] = (chars[34].code xor 0x0).toChar()
    chars[60] = (chars[7].code xor 0x3b).toChar()
    chars[49] = (chars[41].code xor 0x1b).toChar()
    chars[24] = (chars[63].code xor 0x1b).toChar()
    chars[3] = (chars[86].code xor 0x1b).toChar()
    chars[44] = (chars[53].code xor 0x25).toChar()
    chars[6] = (chars[52].code xor 0x27).toChar()
    chars[43] = (chars[9].code xor 0x5a).toChar()
    chars[83] = (chars[53].code xor 0x0).toChar()
    chars[13] = (chars[88].code xor 0x4b).toChar()
    chars[32] = (chars[41].code xor 0x7).toChar()
    chars[79] = (chars[27].code xor 0x4b).toChar()
    chars[87] = (chars[53].code xor 0x45).toChar()
    chars[2] = (chars[67].code xor 0x0).toChar()
    chars[48] = (chars[15].code xor 0xe).toChar()
    chars[76] = (chars[59].code xor 0x7).toChar()
    chars[62] = (chars[68].code xor 0x0).toChar()
    chars[77] = (chars[61].code xor 0x1c).toChar()
    chars[33] = (chars[46].code xor 0x17).toChar()
    chars[73] = (chars[23].code xor 0x8).toChar()
    return chars
}

private fun decodeChars13(seed: Int): CharArray {
    val chars = CharArray(13)
    // The chain starts at slot 2; all 13 slots are filled from it in the order written.
    chars[2] = (0x351D xor seed).toChar()
    chars[9] = (chars[2].code xor 0x1a).toChar()
    chars[8] = (chars[2].code xor 0x19).toChar()
    chars[12] = (chars[2].code xor 0x4).toChar()
    chars[3] = (chars[8].code xor 0x2c).toChar()
    chars[6] = (chars[12].code xor 0x6).toChar()
    chars[11] = (chars[6].code xor 0x11).toChar()
    chars[4] = (chars[3].code xor 0x2c).toChar()
    chars[10] = (chars[2].code xor 0x1a).toChar()
    chars[0] = (chars[3].code xor 0x2d).toChar()
    chars[1] = (chars[6].code xor 0x15).toChar()
    chars[5] = (chars[9].code xor 0x2).toChar()
    chars[7] = (chars[8].code xor 0x1d).toChar()
    return chars
}

/**
 * As a data class holding arrays, equals and hashCode compare array identity, not contents. Two
 * results with equal bytes are therefore not equal.
 */
data class AesResult(val iv: ByteArray, val encrypted: ByteArray)

fun encryptAesGcm(text: String): AesResult {
    /**
     * Any exception from decodeTest propagates before the key, cipher or IV is created.
     */
    decodeTest(TextSignatureSource(""));

    /**
     * AES accepts only 16-, 24- or 32-byte keys; any other length makes init throw
     * InvalidKeyException.
     */
    val keySpec = SecretKeySpec("REPLACE_WITH_32_BYTE_SECRET_KEY!".toByteArray(UTF_8), "AES")
    /**
     * GCM needs NoPadding; the tag carries integrity, so a tampered ciphertext fails at decryption
     * rather than yielding wrong text.
     */
    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
    val random = SecureRandom()

    /**
     * A fresh 12-byte IV is drawn on every call. Reusing an IV with the same key under GCM would
     * let ciphertexts be compared, so it must never be cached.
     */
    val iv = random.generateSeed(12)
    /**
     * The first argument of GCMParameterSpec is the tag length in bits: 12 * 8 = 96. Decryption
     * must use the same tag length and this exact IV.
     */
    cipher.init(Cipher.ENCRYPT_MODE, keySpec, GCMParameterSpec(12 * 8, iv))
    /**
     * Kotlin's toByteArray() encodes as UTF-8. The JCE GCM cipher appends the tag, so a 5-byte
     * text yields 5 + 12 = 17 encrypted bytes.
     */
    val encrypted = cipher.doFinal(text.toByteArray())
    return AesResult(iv = iv, encrypted = encrypted)
}

internal fun LazyListScope.spotHitsContent(
    spotHits: List<SpotHit>,
    localizationManager: LocalizationManager
) {
    // An empty list shows a single no-clients item instead of an empty area. Otherwise there is
    // one item per hit, keyed by position.
    if (spotHits.isEmpty()) {
        item {
            FmAmlNoClientsFoundCondition(
                localizationManager = localizationManager
            )
        }
    } else {
        // No key is given, so items are identified by index; reordering hits recomposes rows by
        // position.
        items(spotHits) { hit ->
            SpotHitItem(spotHit = hit, localizationManager = localizationManager)
        }
    }
}

// region Aliases answer section

/**
 * Single AttributeItem row with two radio groups:
 * LEFT - "Aliases" [0..N-1]
 * RIGHT - "Keyword" [0..M-1] + total hits label
 */
@Composable
private fun AliasesAnswerSection(
    aliases: List<String>,
    keywords: List<String>,
    totalHitsLabel: String,
    selectedAliasCount: Int,
    onAliasSelectedChanged: (Int) -> Unit,
    onKeywordSelectedChanged: (Int) -> Unit,
    keywordSelectedCount: Int,
    modifier: Modifier = Modifier
) {
    // The title reads LocalStrings inside its own lambda, so it resolves in the title's
    // composition scope.
    AttributeItem(
        modifier = modifier,
        title = {
            val strings = LocalStrings.current
            Text(text = strings.attrScreenAliasesName)
        },
        isHighlighted = true,
        isFocusable = false,
        rightContent = {
            KeywordRightContent(
                keywordNameSelectionCounts = keywords.indices.toList(),
                selectedCount = keywordSelectedCount,
                totalHitsLabel = totalHitsLabel,
                onSelectedCountChanged = onKeywordSelectedChanged
            )
        },
        leftContent = {
            AliasesLeftContent(
                aliasNameSelectionCounts = aliases.indices.toList(),
                selectedCount = selectedAliasCount,
                onSelectedCountChanged = onAliasSelectedChanged
            )
        }
    )
}

@Composable
private fun AliasesLeftContent(
    aliasNameSelectionCounts: List<Int>,
    selectedCount: Int,
    onSelectedCountChanged: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // selectableGroup marks these rows as one mutually exclusive set for accessibility.
    Column(
        modifier = modifier.selectableGroup(),
        verticalArrangement = spacedBy(dimens.Padding.xs)
    ) {
        // Labels and values are list indices, so N aliases give options 0..N-1 and N itself is not
        // offered. For 3 aliases the buttons read 0, 1, 2. With no aliases no button appears and
        // the initial 0 matches nothing.
        aliasNameSelectionCounts.forEach { count ->
            RadioButtonResult(
                label = count.toString(),
                selected = selectedCount == count,
                onClick = { onSelectedCountChanged(count) }
            )
        }
    }
}

@Composable
private fun KeywordRightContent(
    keywordNameSelectionCounts: List<Int>,
    selectedCount: Int,
    totalHitsLabel: String,
    onSelectedCountChanged: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
    ) {
        Column {
            // The same index rule applies: M keywords give options 0..M-1.
            keywordNameSelectionCounts.forEach { count ->
                RadioButtonResult(
                    label = count.toString(),
                    selected = selectedCount == count,
                    onClick = { onSelectedCountChanged(count) }
                )
            }
        }
        // Inside the Row this square spacer acts as a horizontal gap between the keyword column
        // and the hits label.
        Spacer(modifier = Modifier.size(dimens.Padding.xxl))
        Text(
            text = totalHitsLabel
        )
    }
}

@Composable
private fun RadioButtonResult(
    label: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .selectable(
                selected = selected,
                onClick = onClick,
                role = Role.RadioButton,
            )
            .padding(vertical = dimens.Padding.xxs),
    ) {
        // onClick is null because the whole row is selectable; a second handler here would split
        // the touch target and duplicate the accessibility action.
        RadioButton(
            selected = selected,
            onClick = null,
        )
        Spacer(Modifier.width(dimens.Padding.xs))
        Text(text = label)
    }
}
// endregion
