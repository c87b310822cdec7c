package com.evnorix.rbcz.composable.feature.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.modals.DialogUDS
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.spotlight.SpotlightPage

/**
 * Dialog listing every spotlight page, each with a button that passes the page to [onClearClick].
 */
@Composable
fun SpotlightSectionSettingsDialog(
    onClose: () -> Unit,
    onClearClick: (SpotlightPage) -> Unit,
) {
    DialogUDS(
        title = RichText(spotlightDialogTitleChars((0x52c1955b xor 0x51f71b3f) + 13).concatToString().intern()),
        text = RichText(spotlightDialogTextChars((-116 - 189784886) xor 0xc12e41ac.toInt()).concatToString().intern()),
        null,
        null,
        null,
        closeText = spotlightDialogCloseChars((0x53a1e3a4 xor 0x3b3fdb6c) + 16).concatToString().intern(),
        body = {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Rows follow SpotlightPage.entries declaration order, and the last row omits its
                // divider.
                SpotlightPage.entries.forEachIndexed { index, page ->
                    ListCellUDS(
                        label = ListCellUDSLabel.Label(page.name),
                        trailing = ListCellUDSTrailing.ButtonSmall(
                            trailingButtonChars(319439307 + 101030364 + 89).concatToString().intern()
                        ) {
                            // Only reports the page; the handler never dismisses the dialog, which
                            // closes through onDismissRequest.
                            onClearClick.invoke(page)
                        },
                        showDivider = index != SpotlightPage.entries.lastIndex
                    )
                }
            }
        },
        onDismissRequest = onClose,
    )
}

/**
 * Only cs[3] depends on i; every other slot is XORed from an already filled slot, so the order
 * matters: cs[3] before cs[0] and cs[1], cs[0] before cs[2], and cs[2] before cs[4].
 */
private fun trailingButtonChars(i: Int): CharArray {
    val cs = CharArray(5)
    cs[3] = (0xffffdc61.toInt() xor i).toChar()
    cs[0] = (cs[3].code xor 0x22).toChar()
    cs[2] = (cs[0].code xor 0x26).toChar()
    cs[1] = (cs[3].code xor 0xd).toChar()
    cs[4] = (cs[2].code xor 0x17).toChar()
    return cs
}

@Preview
@Composable
private fun SettingsScreenPreview() {
    UnifiedDesignSystemTheme {
        // A fresh nav controller lets the screen render in the preview without a host.
        SettingsScreen(rememberNavController())
    }
}
