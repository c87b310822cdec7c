/*
 * Renders a transaction history section made of list cells, and provides sample setups for it. The
 * helpers copy the caller's cells or optional button with the section-wide enabled and skeleton
 * flags applied, then call content() on the copy. The empty case builds its own single cell
 * instead. The example composables each invoke TransactionHistoryUDS with one variant: several
 * items, one item, disabled, null, expanded with a button, or loading. Their texts are rebuilt at
 * run time from key-driven character-table functions, wrapped in Strings and interned, while the
 * preview passes plain literals.
 */
package com.garmeren.mobrix.design.transactionhistory

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.util.Localizer
import com.garmeren.mobrix.design.avatar.AvatarSize
import com.garmeren.mobrix.design.avatar.AvatarStyle
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSTestTags
import com.garmeren.mobrix.design.tables.TruncationType
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.text.RichTextAttribute
import com.garmeren.mobrix.design.text.RichTextAttributeType
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.icons.base.UdsIcon
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.button.ButtonState
import kotlin.math.min
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.button.ButtonStyle
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.theme.designSystemTheme

/**
 * Draws one cell with the caller's enabled and skeleton state forced onto it, and with selected
 * always set to false. The cell's own values for these four fields are therefore ignored. skeleton
 * and skeletonContentDescription are passed as lambdas that return the values captured in this
 * composition.
 */
@Composable
private fun renderCell(
    listCell: TransactionHistoryListCell,
    enabled: Boolean,
    skeleton: Boolean,
    skeletonContentDescription: Localizer,
) {
    // copy() yields a new instance with these fields replaced. The passed listCell keeps its own
    // values, so one instance can be drawn under different states.
    listCell.copy(
        enabled = enabled,
        skeleton = { skeleton },
        skeletonContentDescription = { skeletonContentDescription },
        selected = false
    ).content()
}

// List cell shown when the transaction history has no entries.
@Composable
private fun EmptyContent(
    emptyMessage: Localizer,
    enabled: Boolean,
    skeleton: Boolean,
    skeletonContentDescription: Localizer,
    testTags: TransactionHistoryUDSTestTags
) {
    // The leading avatar has no image, only the history icon resource, drawn in the small
    // surface-elevation style.
    val avatar = ListCellUDSLeading.Avatar(
        image = null,
        icon = UdsIcon.History.iconRes,
        style = AvatarStyle.SurfaceElevation,
        size = AvatarSize.Small
    )
    // A single style attribute with wholeText = true gives the whole localized message the theme's
    // secondary text colour. End truncation cuts overlong messages at their tail.
    val label = ListCellUDSLabel.Label(
        RichText(
            emptyMessage.localize(),
            listOf(
                RichTextAttribute(
                    type = RichTextAttributeType.Style(
                        color = UnifiedDesignSystemTheme.colors.textSecondary
                    ),
                    wholeText = true
                )
            )
        ),
        TruncationType.End()
    )
    // Uses the default minimum height and no divider. The root test tag is taken from
    // testTags.emptyContent. Enabled and skeleton are passed straight through, so this cell
    // follows the same loading and disabled state as filled cells.
    ListCellUDS(
        label = label,
        leading = avatar,
        minHeight = ListCellUDSDefaults.minHeight,
        enabled = enabled,
        skeleton = skeleton,
        skeletonContentDescription = skeletonContentDescription,
        showDivider = false,
        testTags = ListCellUDSTestTags(root = testTags.emptyContent)
    )
}

/** Composable showing the expanded content of the transaction history, respecting the given [enabled] and [skeleton] state. */
@Composable
private fun renderExpandedContent(
    list: List<TransactionHistoryListCell>,
    enabled: Boolean,
    skeleton: Boolean,
    skeletonContentDescription: Localizer,
    button: TransactionHistoryButton?
) {
    // Children stack from the top and are centred horizontally, so a button narrower than the
    // cells sits in the middle below them.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only the first three cells are shown
        list.subList(0, min(3, list.size)).forEach {
            // Each shown cell is copied with the section-wide enabled and skeleton values. Unlike
            // renderCell, selected is not reset here, so a cell keeps its own selected value.
            // Because the range is subList(0, min(3, size)), an empty list draws nothing and a
            // five-item list draws indices 0, 1 and 2 only.
            it.copy(
                enabled = enabled,
                skeleton = { skeleton },
                skeletonContentDescription = { skeletonContentDescription }
            ).content()
        }
        // With a null button, neither the button nor the spacer after it is drawn.
        button?.let {
            // Skeleton takes priority over disabled, and disabled over the button's own state. For
            // example, skeleton = true with enabled = false yields Loading. Skeleton = false with
            // enabled = false yields Disabled. Skeleton = false with enabled = true keeps
            // it.state.
            it.copy(
                state = when {
                    skeleton -> ButtonState.Loading
                    !enabled -> ButtonState.Disabled
                    else -> it.state
                }
            ).content()
            // Medium theme spacing follows the button only, so a list without a button ends
            // directly after its last cell.
            Spacer(modifier = Modifier.height(UnifiedDesignSystemTheme.spaces.medium))
        }
    }
}

/**
 * Sample with five equal cells and the section collapsed.
 */
@Composable
private fun renderMultiItemExample() {
    TransactionHistoryUDS(
        transactionHistory = List(5) {
            // List(5) runs this builder five times, creating five separate but equal cells. Each
            // text comes from passing an integer expression as the key to a character-table
            // function, then wrapping the returned CharArray in a new String. intern() returns the
            // pooled instance, so equal texts from the five calls share one String object.
            TransactionHistoryListCell(
                label = ListCellUDSLabel.LabelCaption(
                    text = RichText(String(multiItemTitleChars(1735658434 - 569730513 + 38)).intern()),
                    caption = RichText(String(multiItemCaptionChars((0x47188781 xor 0x3778692e) - 117)).intern())
                ),
                leading = ListCellUDSLeading.Avatar(
                    null,
                    imageResourceId = UdsIcon.History.resourceId()
                ),
                trailing = ListCellUDSTrailing.Label(
                    text = RichText(String(multiItemAmountChars((0x784344b4 xor 0x4ca82585) - 54)).intern())
                ),
                isUnderlined = false
            )
        },
        isExpanded = false
    )
}

/**
 * Sample with exactly one cell, collapsed.
 */
@Composable
private fun renderSingleItemExample() {
    TransactionHistoryUDS(
        transactionHistory = List(1) {
            // Uses the same key-to-String pattern as the multi-item sample, with its own table
            // functions and keys.
            TransactionHistoryListCell(
                label = ListCellUDSLabel.LabelCaption(
                    text = RichText(String(singleItemTitleChars((-29 - 1555427109) xor 0xfb805298.toInt())).intern()),
                    caption = RichText(String(singleItemCaptionChars((0x3e1639d8 xor 0xb59ae62) + 12)).intern())
                ),
                leading = ListCellUDSLeading.Avatar(
                    null,
                    imageResourceId = UdsIcon.History.resourceId()
                ),
                trailing = ListCellUDSTrailing.Label(
                    text = RichText(String(singleItemAmountChars(729537637 - -1371440170 + 69)).intern())
                ),
                isUnderlined = false
            )
        },
        isExpanded = false
    )
}

/**
 * Same five-cell collapsed layout as the multi-item sample, but with isEnabled = false so the
 * disabled state is drawn.
 */
@Composable
private fun renderDisabledExample() {
    TransactionHistoryUDS(
        transactionHistory = List(5) {
            TransactionHistoryListCell(
                label = ListCellUDSLabel.LabelCaption(
                    text = RichText(String(disabledTitleChars(294266120 - -168869925 - 120)).intern()),
                    caption = RichText(String(disabledCaptionChars((84 - 1511637315) xor 0xa1f9beb2.toInt())).intern())
                ),
                leading = ListCellUDSLeading.Avatar(
                    null,
                    imageResourceId = UdsIcon.History.resourceId()
                ),
                trailing = ListCellUDSTrailing.Label(
                    text = RichText(String(disabledAmountChars((0x388ae437 xor 0x54ecdddf) - 50)).intern())
                ),
                isUnderlined = false
            )
        },
        isExpanded = false,
        isEnabled = false
    )
}

/**
 * Passes a null history and leaves every other parameter at its default.
 */
@Composable
private fun renderEmptyExample() {
    TransactionHistoryUDS(
        transactionHistory = null
    )
}

/**
 * Expanded sample: isUnderlined = index < 2 underlines cells 0 and 1 and leaves cells 2, 3 and 4
 * plain. It also supplies a text-style button whose action is empty, so the button is drawn but a
 * tap does nothing.
 */
@Composable
private fun renderExpandedExample() {
    TransactionHistoryUDS(
        transactionHistory = List(5) { index ->
            TransactionHistoryListCell(
                label = ListCellUDSLabel.LabelCaption(
                    text = RichText(String(expandedTitleChars(1007092920 - 302738691 + 39)).intern()),
                    caption = RichText(String(expandedCaptionChars(1007543161 + 15675427 + 119)).intern())
                ),
                leading = ListCellUDSLeading.Avatar(
                    null,
                    imageResourceId = UdsIcon.History.resourceId()
                ),
                trailing = ListCellUDSTrailing.Label(
                    text = RichText(String(expandedAmountChars(438639309 + 997279660 + 81)).intern())
                ),
                isUnderlined = index < 2
            )
        },
        button = TransactionHistoryButton(
            text = String(expandedButtonTextChars(1799250271 - 1757128177 + 40)).intern(),
            style = ButtonStyle.Text,
            action = {}
        ),
        isExpanded = true
    )
}

/**
 * Same five collapsed cells as the multi-item sample, with isLoading = true.
 */
@Composable
private fun renderLoadingExample() {
    TransactionHistoryUDS(
        transactionHistory = List(5) {
            TransactionHistoryListCell(
                label = ListCellUDSLabel.LabelCaption(
                    text = RichText(String(loadingTitleChars(473789786 - -1604714890 + 113)).intern()),
                    caption = RichText(String(loadingCaptionChars((-127 - 675874821) xor 0xe9fa3bac.toInt())).intern())
                ),
                leading = ListCellUDSLeading.Avatar(
                    null,
                    imageResourceId = UdsIcon.History.resourceId()
                ),
                trailing = ListCellUDSTrailing.Label(
                    text = RichText(String(loadingAmountChars(427145749 + 576411999 - 22)).intern())
                ),
                isUnderlined = false
            )
        },
        isExpanded = false,
        isLoading = true
    )
}

/**
 * The two preview annotations render this composable twice, once in the default mode and once with
 * night mode, so both colour schemes can be compared.
 */
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
fun previewTransactionHistoryUDS() {
    // The component is composed inside designSystemTheme's surfaceContent. It gets five literal
    // cells, a custom empty label and a fillMaxSize modifier.
    designSystemTheme(surfaceContent = {
        TransactionHistoryUDS(
            transactionHistory = List(5) {
                TransactionHistoryListCell(
                    label = ListCellUDSLabel.LabelCaption(
                        text = RichText("Transaction Name"),
                        caption = RichText("20.12.2023")
                    ),
                    leading = ListCellUDSLeading.Avatar(
                        imageResourceId = UdsIcon.History.resourceId()
                    ),
                    trailing = ListCellUDSTrailing.Label(
                        text = RichText("- 12,12 €")
                    )
                )
            },
            emptyLabelText = RichText(text = "Nothing to see here."),
            modifier = Modifier.fillMaxSize()
        )
    })
}

// Builds the characters of an encoded string from the given key.
private fun disabledAmountChars(key: Int): CharArray {
    val chars = CharArray(7)
    // Only this line reads the key. toChar keeps the low 16 bits of the XOR, so key bits above bit
    // 15 never affect any slot.
    chars[2] = (0x399a xor key).toChar()
    chars[3] = (chars[2].code xor 0x15).toChar()
    chars[0] = (chars[3].code xor 8).toChar()
    chars[6] = (chars[3].code xor 0x2095).toChar()
    chars[4] = (chars[3].code xor 9).toChar()
    chars[5] = (chars[0].code xor 0x11).toChar()
    chars[1] = (chars[6].code xor 0x2095).toChar()
    return chars
}

// Private helpers that derive character arrays from a key by chained XOR of their elements.

private fun decodeLongCharTable(i: Int): CharArray {
    // Ninety-six slots, filled in the statement order below. Every read uses a slot assigned on an
    // earlier line.
    val obj = CharArray(96)
    // 0xFFFFD1A3.toInt() is a negative Int, but toChar keeps only the low 16 bits. So the
    // constant's low half, XORed with the key's low 16 bits, forms the seed that every later slot
    // is chained from.
    obj[54] = (0xFFFFD1A3.toInt() xor i).toChar()
    obj[13] = (obj[54].code xor 25).toChar()
    obj[17] = (obj[13].code xor 21).toChar()
    obj[27] = (obj[17].code xor 5).toChar()
    obj[36] = (obj[54].code xor 12).toChar()
    obj[5] = (obj[27].code xor 6).toChar()
    obj[57] = (obj[36].code xor 24).toChar()
    obj[73] = (obj[27].code xor 7).toChar()
    obj[86] = (obj[54].code xor 41).toChar()
    obj[62] = (obj[27].code xor 1).toChar()
    obj[20] = (obj[57].code xor 20).toChar()
    obj[48] = (obj[54].code xor 25).toChar()
    obj[72] = (obj[13].code xor 21).toChar()
    // XOR with 0 copies the slot, so obj[41] always equals obj[48].
    obj[41] = (obj[48].code xor 0).toChar()
    obj[30] = (obj[48].code xor 29).toChar()
    obj[14] = (obj[48].code xor 29).toChar()
    obj[77] = (obj[13].code xor 26).toChar()
    obj[40] = (obj[86].code xor 39).toChar()
    obj[59] = (obj[13].code xor 27).toChar()
    obj[47] = (obj[54].code xor 30).toChar()
    obj[65] = (obj[62].code xor 69).toChar()
    obj[75] = (obj[41].code xor 29).toChar()
    obj[39] = (obj[20].code xor 12).toChar()
    obj[44] = (obj[57].code xor 23).toChar()
    obj[7] = (obj[57].code xor 23).toChar()
    obj[79] = (obj[57].code xor 16).toChar()
    obj[15] = (obj[14].code xor 6).toChar()
    obj[26] = (obj[39].code xor 79).toChar()
    obj[91] = (obj[7].code xor 84).toChar()
    obj[68] = (obj[14].code xor 27).toChar()
    obj[83] = (obj[62].code xor 23).toChar()
    obj[4] = (obj[13].code xor 6).toChar()
    obj[28] = (obj[39].code xor 4).toChar()
    obj[37] = (obj[59].code xor 1).toChar()
    obj[0] = (obj[4].code xor 17).toChar()
    obj[3] = (obj[40].code xor 77).toChar()
    obj[64] = (obj[36].code xor 21).toChar()
    obj[34] = (obj[77].code xor 26).toChar()
    obj[87] = (obj[59].code xor 60).toChar()
    obj[24] = (obj[20].code xor 4).toChar()
    obj[52] = (obj[47].code xor 93).toChar()
    obj[32] = (obj[86].code xor 42).toChar()
    obj[71] = (obj[75].code xor 26).toChar()
    obj[42] = (obj[41].code xor 29).toChar()
    obj[35] = (obj[26].code xor 92).toChar()
    obj[70] = (obj[5].code xor 12).toChar()
    obj[89] = (obj[42].code xor 2).toChar()
    obj[8] = (obj[28].code xor 17).toChar()
    obj[74] = (obj[26].code xor 90).toChar()
    obj[90] = (obj[52].code xor 90).toChar()
    obj[53] = (obj[36].code xor 36).toChar()
    obj[93] = (obj[72].code xor 84).toChar()
    obj[19] = (obj[24].code xor 71).toChar()
    obj[29] = (obj[57].code xor 10).toChar()
    obj[63] = (obj[37].code xor 0).toChar()
    obj[69] = (obj[28].code xor 4).toChar()
    obj[78] = (obj[24].code xor 33).toChar()
    obj[49] = (obj[52].code xor 65).toChar()
    obj[11] = (obj[71].code xor 29).toChar()
    obj[31] = (obj[32].code xor 9).toChar()
    obj[84] = (obj[69].code xor 24).toChar()
    obj[6] = (obj[89].code xor 2).toChar()
    obj[56] = (obj[26].code xor 90).toChar()
    obj[58] = (obj[27].code xor 39).toChar()
    obj[61] = (obj[68].code xor 6).toChar()
    obj[82] = (obj[41].code xor 27).toChar()
    obj[22] = (obj[84].code xor 27).toChar()
    obj[38] = (obj[47].code xor 0).toChar()
    obj[12] = (obj[82].code xor 14).toChar()
    obj[67] = (obj[61].code xor 32).toChar()
    obj[2] = (obj[53].code xor 40).toChar()
    obj[50] = (obj[70].code xor 28).toChar()
    obj[21] = (obj[74].code xor 27).toChar()
    obj[60] = (obj[78].code xor 38).toChar()
    obj[94] = (obj[62].code xor 82).toChar()
    obj[46] = (obj[38].code xor 26).toChar()
    obj[80] = (obj[2].code xor 30).toChar()
    obj[45] = (obj[5].code xor 10).toChar()
    obj[25] = (obj[75].code xor 17).toChar()
    obj[43] = (obj[90].code xor 27).toChar()
    obj[16] = (obj[73].code xor 13).toChar()
    obj[33] = (obj[72].code xor 79).toChar()
    obj[55] = (obj[19].code xor 94).toChar()
    obj[1] = (obj[58].code xor 44).toChar()
    obj[10] = (obj[25].code xor 10).toChar()
    obj[51] = (obj[91].code xor 67).toChar()
    obj[23] = (obj[73].code xor 17).toChar()
    obj[88] = (obj[61].code xor 90).toChar()
    obj[66] = (obj[0].code xor 75).toChar()
    obj[95] = (obj[60].code xor 71).toChar()
    obj[18] = (obj[74].code xor 24).toChar()
    obj[92] = (obj[31].code xor 85).toChar()
    obj[81] = (obj[64].code xor 0).toChar()
    obj[9] = (obj[90].code xor 17).toChar()
    obj[85] = (obj[90].code xor 33).toChar()
    obj[76] = (obj[23].code xor 29).toChar()
    return obj
}

/**
 * Seven-slot table seeded at obj[1]. The constant 0x1367 already fits in 16 bits, so the key's low
 * 16 bits alone vary the seed.
 */
private fun decodeSevenCharTable(i: Int): CharArray {
    val obj = CharArray(7)
    obj[1] = (0x1367 xor i).toChar()
    obj[4] = (obj[1].code xor 9).toChar()
    obj[0] = (obj[1].code xor 8).toChar()
    obj[5] = (obj[1].code xor 25).toChar()
    obj[2] = (obj[5].code xor 12).toChar()
    // The mask 8332 has bits above the low byte, so obj[6] differs from obj[5] in its upper bits.
    // The other masks in this function are below 256.
    obj[6] = (obj[5].code xor 8332).toChar()
    obj[3] = (obj[4].code xor 9).toChar()
    return obj
}

/**
 * Seven-slot table seeded at obj[2]. obj[0] and obj[4] read obj[1], and obj[3] and obj[5] read
 * obj[4], so obj[1] and obj[4] must be set before them.
 */
private fun decodeSevenCharTable2(i: Int): CharArray {
    val obj = CharArray(7)
    // The negative constant contributes only its low 16 bits once toChar truncates the XOR.
    obj[2] = (0xFFFFEE4A.toInt() xor i).toChar()
    obj[1] = (obj[2].code xor 17).toChar()
    obj[0] = (obj[1].code xor 34).toChar()
    obj[4] = (obj[1].code xor 8).toChar()
    obj[3] = (obj[4].code xor 29).toChar()
    obj[6] = (obj[2].code xor 30).toChar()
    obj[5] = (obj[4].code xor 6).toChar()
    return obj
}

/**
 * Twenty-slot table seeded at obj[6], with the rest chained through obj[0], obj[3], obj[5],
 * obj[7], obj[10], obj[13] and obj[16].
 */
private fun decodeTwentyCharTable(i: Int): CharArray {
    val obj = CharArray(20)
    // Only the low 16 bits of this XOR reach the seed char.
    obj[6] = (0xFFFFBBFA.toInt() xor i).toChar()
    obj[0] = (obj[6].code xor 63).toChar()
    obj[10] = (obj[6].code xor 13).toChar()
    obj[3] = (obj[6].code xor 76).toChar()
    obj[4] = (obj[6].code xor 13).toChar()
    obj[5] = (obj[3].code xor 76).toChar()
    obj[7] = (obj[10].code xor 65).toChar()
    obj[16] = (obj[0].code xor 58).toChar()
    obj[13] = (obj[3].code xor 65).toChar()
    obj[15] = (obj[16].code xor 29).toChar()
    obj[11] = (obj[3].code xor 78).toChar()
    obj[9] = (obj[0].code xor 33).toChar()
    obj[2] = (obj[0].code xor 54).toChar()
    obj[19] = (obj[5].code xor 31).toChar()
    obj[12] = (obj[0].code xor 32).toChar()
    obj[17] = (obj[13].code xor 14).toChar()
    obj[18] = (obj[6].code xor 2).toChar()
    obj[1] = (obj[7].code xor 69).toChar()
    obj[8] = (obj[0].code xor 39).toChar()
    obj[14] = (obj[5].code xor 15).toChar()
    return obj
}

/**
 * Five-slot table seeded at obj[2]. obj[1] reads obj[3], so obj[3] must be assigned first.
 */
private fun decodeFiveCharTable(i: Int): CharArray {
    val obj = CharArray(5)
    // Only the low 16 bits of this XOR reach the seed char.
    obj[2] = (0xFFFFA675.toInt() xor i).toChar()
    obj[3] = (obj[2].code xor 7).toChar()
    obj[0] = (obj[2].code xor 46).toChar()
    obj[1] = (obj[3].code xor 4).toChar()
    obj[4] = (obj[2].code xor 14).toChar()
    return obj
}

/**
 * Table of 117 slots seeded at obj[13]. Each later slot XORs a slot assigned on an earlier line,
 * so every assigned slot equals the seed XOR a fixed mask.
 */
private fun decodeHugeCharTable(i: Int): CharArray {
    val obj = CharArray(117)
    // The constant's upper half is cut off by toChar, so only the key's low 16 bits change the
    // table.
    obj[13] = (0xFFFFAF54.toInt() xor i).toChar()
    obj[25] = (obj[13].code xor 12).toChar()
    // XOR with 0 copies the seed, so obj[60] always equals obj[13]. The same holds for obj[8], and
    // for other zero-mask lines below.
    obj[60] = (obj[13].code xor 0).toChar()
    obj[1] = (obj[60].code xor 27).toChar()
    obj[82] = (obj[60].code xor 25).toChar()
    obj[72] = (obj[13].code xor 48).toChar()
    obj[89] = (obj[72].code xor 54).toChar()
    obj[27] = (obj[13].code xor 16).toChar()
    obj[108] = (obj[89].code xor 33).toChar()
    obj[100] = (obj[27].code xor 13).toChar()
    obj[41] = (obj[89].code xor 6).toChar()
    obj[18] = (obj[1].code xor 3).toChar()
    obj[12] = (obj[25].code xor 25).toChar()
    obj[57] = (obj[82].code xor 30).toChar()
    obj[67] = (obj[57].code xor 7).toChar()
    obj[17] = (obj[100].code xor 8).toChar()
    obj[50] = (obj[12].code xor 19).toChar()
    obj[49] = (obj[50].code xor 29).toChar()
    obj[111] = (obj[41].code xor 0).toChar()
    obj[16] = (obj[57].code xor 29).toChar()
    obj[43] = (obj[57].code xor 28).toChar()
    obj[61] = (obj[60].code xor 29).toChar()
    obj[42] = (obj[49].code xor 6).toChar()
    obj[47] = (obj[13].code xor 7).toChar()
    obj[26] = (obj[60].code xor 90).toChar()
    obj[66] = (obj[42].code xor 26).toChar()
    obj[6] = (obj[27].code xor 13).toChar()
    obj[58] = (obj[89].code xor 19).toChar()
    obj[65] = (obj[60].code xor 29).toChar()
    obj[11] = (obj[1].code xor 1).toChar()
    obj[4] = (obj[41].code xor 6).toChar()
    obj[88] = (obj[47].code xor 39).toChar()
    obj[35] = (obj[108].code xor 33).toChar()
    obj[79] = (obj[42].code xor 44).toChar()
    obj[37] = (obj[100].code xor 7).toChar()
    obj[106] = (obj[4].code xor 39).toChar()
    obj[40] = (obj[60].code xor 23).toChar()
    obj[36] = (obj[26].code xor 79).toChar()
    obj[38] = (obj[61].code xor 26).toChar()
    obj[46] = (obj[13].code xor 29).toChar()
    obj[44] = (obj[82].code xor 3).toChar()
    obj[107] = (obj[25].code xor 60).toChar()
    obj[48] = (obj[106].code xor 33).toChar()
    obj[95] = (obj[61].code xor 29).toChar()
    obj[92] = (obj[57].code xor 0).toChar()
    obj[51] = (obj[16].code xor 23).toChar()
    obj[77] = (obj[46].code xor 29).toChar()
    obj[15] = (obj[106].code xor 58).toChar()
    obj[86] = (obj[48].code xor 84).toChar()
    obj[14] = (obj[67].code xor 29).toChar()
    obj[8] = (obj[13].code xor 0).toChar()
    obj[74] = (obj[108].code xor 22).toChar()
    obj[113] = (obj[86].code xor 19).toChar()
    obj[80] = (obj[18].code xor 20).toChar()
    obj[34] = (obj[111].code xor 0).toChar()
    obj[33] = (obj[8].code xor 90).toChar()
    obj[99] = (obj[11].code xor 38).toChar()
    obj[0] = (obj[99].code xor 43).toChar()
    obj[112] = (obj[65].code xor 83).toChar()
    obj[96] = (obj[80].code xor 17).toChar()
    obj[24] = (obj[13].code xor 29).toChar()
    obj[93] = (obj[112].code xor 91).toChar()
    obj[109] = (obj[25].code xor 86).toChar()
    obj[75] = (obj[41].code xor 25).toChar()
    obj[87] = (obj[13].code xor 92).toChar()
    obj[7] = (obj[88].code xor 58).toChar()
    obj[104] = (obj[26].code xor 92).toChar()
    obj[54] = (obj[37].code xor 28).toChar()
    obj[105] = (obj[26].code xor 87).toChar()
    obj[3] = (obj[61].code xor 71).toChar()
    obj[71] = (obj[15].code xor 58).toChar()
    obj[76] = (obj[104].code xor 2).toChar()
    obj[53] = (obj[86].code xor 116).toChar()
    obj[62] = (obj[18].code xor 3).toChar()
    obj[94] = (obj[1].code xor 12).toChar()
    obj[90] = (obj[14].code xor 8).toChar()
    obj[9] = (obj[12].code xor 4).toChar()
    obj[91] = (obj[35].code xor 28).toChar()
    obj[23] = (obj[42].code xor 27).toChar()
    obj[103] = (obj[66].code xor 28).toChar()
    obj[21] = (obj[48].code xor 27).toChar()
    obj[2] = (obj[60].code xor 25).toChar()
    obj[68] = (obj[21].code xor 0).toChar()
    obj[97] = (obj[66].code xor 28).toChar()
    obj[102] = (obj[16].code xor 26).toChar()
    obj[28] = (obj[41].code xor 17).toChar()
    obj[69] = (obj[100].code xor 27).toChar()
    obj[101] = (obj[80].code xor 11).toChar()
    obj[29] = (obj[101].code xor 0).toChar()
    obj[30] = (obj[3].code xor 71).toChar()
    obj[39] = (obj[65].code xor 8).toChar()
    obj[114] = (obj[99].code xor 112).toChar()
    obj[64] = (obj[99].code xor 0).toChar()
    obj[56] = (obj[54].code xor 28).toChar()
    obj[20] = (obj[37].code xor 3).toChar()
    obj[52] = (obj[48].code xor 90).toChar()
    obj[78] = (obj[103].code xor 22).toChar()
    obj[59] = (obj[13].code xor 23).toChar()
    obj[73] = (obj[111].code xor 39).toChar()
    obj[10] = (obj[86].code xor 82).toChar()
    obj[63] = (obj[87].code xor 70).toChar()
    obj[115] = (obj[62].code xor 93).toChar()
    obj[5] = (obj[79].code xor 39).toChar()
    obj[83] = (obj[64].code xor 56).toChar()
    obj[98] = (obj[48].code xor 26).toChar()
    obj[32] = (obj[91].code xor 0).toChar()
    obj[85] = (obj[30].code xor 12).toChar()
    obj[116] = (obj[32].code xor 71).toChar()
    obj[45] = (obj[10].code xor 26).toChar()
    obj[19] = (obj[12].code xor 79).toChar()
    obj[84] = (obj[50].code xor 30).toChar()
    obj[31] = (obj[73].code xor 52).toChar()
    obj[55] = (obj[73].code xor 50).toChar()
    obj[110] = (obj[77].code xor 31).toChar()
    obj[70] = (obj[3].code xor 87).toChar()
    obj[22] = (obj[86].code xor 66).toChar()
    obj[81] = (obj[33].code xor 79).toChar()
    return obj
}

/**
 * Five-slot table where every other slot reads obj[1] directly. The assignments after the seed can
 * therefore be reordered among themselves without changing the result.
 */
private fun decodeFiveCharTable2(i: Int): CharArray {
    val obj = CharArray(5)
    // 0x4247 fits in 16 bits, so the seed is that constant XOR the key's low 16 bits.
    obj[1] = (0x4247 xor i).toChar()
    obj[2] = (obj[1].code xor 3).toChar()
    obj[4] = (obj[1].code xor 13).toChar()
    obj[0] = (obj[1].code xor 45).toChar()
    obj[3] = (obj[1].code xor 4).toChar()
    return obj
}

/**
 * Seven-slot table seeded at obj[1]. obj[4] reads obj[2] and obj[6] reads obj[0], so both must
 * stay after their sources.
 */
private fun decodeSevenCharTable3(i: Int): CharArray {
    val obj = CharArray(7)
    // Only the low 16 bits of the negative constant XOR the key survive toChar.
    obj[1] = (0xFFFF81C2.toInt() xor i).toChar()
    obj[0] = (obj[1].code xor 34).toChar()
    obj[2] = (obj[1].code xor 17).toChar()
    obj[3] = (obj[1].code xor 21).toChar()
    obj[4] = (obj[2].code xor 25).toChar()
    obj[5] = (obj[1].code xor 14).toChar()
    obj[6] = (obj[0].code xor 45).toChar()
    return obj
}

/**
 * Five-slot table seeded at obj[0]. obj[3] and obj[2] read obj[4], which is why obj[4] is assigned
 * right after the seed.
 */
private fun decodeFiveCharTable3(i: Int): CharArray {
    val obj = CharArray(5)
    // Only the low 16 bits of this XOR become the seed char.
    obj[0] = (0xFFFFE4F9.toInt() xor i).toChar()
    obj[4] = (obj[0].code xor 32).toChar()
    obj[1] = (obj[0].code xor 45).toChar()
    obj[3] = (obj[4].code xor 9).toChar()
    obj[2] = (obj[4].code xor 14).toChar()
    return obj
}
