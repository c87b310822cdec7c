/*
 * Renders a tappable dashboard list cell with a localized label, a leading and a trailing icon and
 * no divider, passing taps to the caller's callback. The icon content descriptions are character
 * arrays built at runtime by two private helpers from integer seeds. A preview shows the cell
 * inside the design-system theme.
 */
package com.evnorix.rbcz.composable.feature.dashboard.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.theme.designSystemTheme
import cz.rb.app.smartphonebanking.R

@Composable
fun DashboardSettingsMenuWidget(
    onClick: () -> Unit,
) {
    val text = stringResource(R.string.dashboard_link_set_main_page)
    // The cell keeps no state, so the caller decides what a tap does.
    ListCellUDSLocalized(
        label = ListCellUDSLabel.Label(text),
        leading = ListCellUDSLeading.Icon(
            painter = painterResource(id = R.drawable.ui_ic_ic_sorting_a_z),
            contentDescription = String(xorDecode8((0x6f838dd6 xor 0x7b055b65) + 126)).intern(),
        ),
        trailing = ListCellUDSTrailing.Icon(
            painter = painterResource(id = R.drawable.ui_ic_go_right),
            contentDescription = String(xorDecode6(672389062 - -491328661 - 75)).intern(),
        ),
        showDivider = false,
        onListCellClick = onClick,
    )
}

@Preview
@Composable
private fun DashboardSettingsMenuWidgetPreview() {
    designSystemTheme {
        // An empty lambda lets the preview render without click handling.
        DashboardSettingsMenuWidget { }
    }
}

// Rebuilds an obfuscated six-character string from the given seed.
private fun xorDecode6(e: Int): CharArray {
    // Only r[1] comes from the seed and the other five chain from it, so each index must be
    // written before a later line reads it.
    val r = CharArray(6)
    // toChar() keeps only the low 16 bits, so higher seed bits have no effect.
    r[1] = (0xffffec79.toInt() xor e).toChar()
    r[2] = (r[1].code xor 0xa).toChar()
    r[0] = (r[2].code xor 0x13).toChar()
    r[4] = (r[2].code xor 0x6).toChar()
    r[3] = (r[0].code xor 0x1b).toChar()
    r[5] = (r[0].code xor 0x2).toChar()
    return r
}

// Rebuilds an obfuscated eight-character string from the given seed.
private fun xorDecode8(e: Int): CharArray {
    val r = CharArray(8)
    // This is the only seed-dependent character, and toChar() drops all but its low 16 bits.
    r[3] = (0xffffd745.toInt() xor e).toChar()
    r[4] = (r[3].code xor 0x1d).toChar()
    r[7] = (r[3].code xor 0x7).toChar()
    r[1] = (r[7].code xor 0x16).toChar()
    r[2] = (r[4].code xor 0x1d).toChar()
    r[5] = (r[4].code xor 0x7).toChar()
    r[0] = (r[4].code xor 0x1a).toChar()
    // This relies on r[0] being set on the line above.
    r[6] = (r[0].code xor 0x14).toChar()
    return r
}
