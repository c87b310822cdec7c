package com.garmeren.mobrix.design.transactionhistory

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.button.ButtonStyle
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.garmeren.mobrix.icons.base.UdsIcon

@Composable
private fun renderMultiItemExample() {
    TransactionHistoryUDS(
        transactionHistory = List(5) {
            // Every row is built from the same constant keys, so all five rows get the same text.
            // intern() makes each row hold the one pooled instance instead of a fresh String.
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

@Composable
private fun renderSingleItemExample() {
    TransactionHistoryUDS(
        transactionHistory = List(1) {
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

@Composable
private fun renderDisabledExample() {
    // Matches the multi-item example except for isEnabled = false.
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

@Composable
private fun renderEmptyExample() {
    // Passes null rather than an empty list, so the component runs without any history and without
    // a button.
    TransactionHistoryUDS(
        transactionHistory = null
    )
}

@Composable
private fun renderExpandedExample() {
    // Only the first two of the five rows are underlined (indices 0 and 1).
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

@Composable
private fun renderLoadingExample() {
    // The rows are still supplied, so the loading state is shown together with content.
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
 * The two Preview annotations render this composable once in the default mode and once in night
 * mode.
 */
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
fun previewTransactionHistoryUDS() {
    // Only this preview is wrapped in designSystemTheme; the private render functions take their
    // theme from whatever calls them.
    designSystemTheme(surfaceContent = {
        TransactionHistoryUDS(
            transactionHistory = List(5) {
                // The Avatar's first argument and isUnderlined are left at their defaults here,
                // unlike the explicit values in the examples above.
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
    // Int.toChar keeps only the low 16 bits, so only the low 16 bits of the key affect the result.
    chars[2] = (0x399a xor key).toChar()
    // The slots are filled in dependency order, not index order, because each one is derived from
    // a slot already set. Moving a line earlier would read a still-empty slot.
    chars[3] = (chars[2].code xor 0x15).toChar()
    chars[0] = (chars[3].code xor 8).toChar()
    chars[6] = (chars[3].code xor 0x2095).toChar()
    chars[4] = (chars[3].code xor 9).toChar()
    chars[5] = (chars[0].code xor 0x11).toChar()
    // This cancels back to chars[3], because 0x2095 is applied twice. In the same way chars[0] is
    // chars[3] xor 8, chars[4] is chars[3] xor 9, and chars[5] is chars[3] xor 0x19.
    chars[1] = (chars[6].code xor 0x2095).toChar()
    return chars
}
