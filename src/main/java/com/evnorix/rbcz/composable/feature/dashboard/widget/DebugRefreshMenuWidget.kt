/*
 * Shows a tappable debug-menu list cell with a refresh icon. Its label and icon description are
 * rebuilt at runtime from integer seeds by two private helpers. Each helper sets one character
 * from its seed, then fills every other slot by XORing an already-filled slot with a constant, so
 * the assignment order matters.
 */
package com.evnorix.rbcz.composable.feature.dashboard.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import cz.rb.app.smartphonebanking.R

@Composable
fun DebugRefreshMenuWidget(onClick: () -> Unit) {
    // Both strings are rebuilt on every recomposition, then interned so equal texts share one
    // instance.
    ListCellUDSLocalized(
        label = ListCellUDSLabel.Label(String(decodeChars15(1127048957)).intern()),
        leading = ListCellUDSLeading.Icon(painterResource(R.drawable.ui_ic_refresh_repeat),
            String(decodeChars8(865591668)).intern()),
        trailing = ListCellUDSTrailing.None,
        onListCellClick = onClick,
    )
}

// Rebuilds an obfuscated 8-character string from its seed.
private fun decodeChars8(magic: Int): CharArray {
    val arr = CharArray(8)
    // toChar keeps only the low 16 bits of the XOR result, and every later slot derives from this
    // one.
    arr[3] = (magic xor -7936).toChar()
    // XOR with 0 copies arr[3], so slots 2 and 3 always hold the same character.
    arr[2] = (arr[3].code xor 0).toChar()
    arr[5] = (arr[2].code xor 26).toChar()
    arr[0] = (arr[2].code xor 7).toChar()
    arr[6] = (arr[5].code xor 9).toChar()
    arr[4] = (arr[3].code xor 29).toChar()
    arr[1] = (arr[0].code xor 22).toChar()
    arr[7] = (arr[1].code xor 22).toChar()
    return arr
}

// Rebuilds an obfuscated 15-character string from its seed.
private fun decodeChars15(magic: Int): CharArray {
    val arr = CharArray(15)
    // Each following line reads only slots assigned above it, so reordering would read unset
    // characters.
    arr[7] = (magic xor 26333).toChar()
    arr[1] = (arr[7].code xor 100).toChar()
    arr[4] = (arr[7].code xor 85).toChar()
    arr[5] = (arr[1].code xor 35).toChar()
    arr[10] = (arr[4].code xor 19).toChar()
    arr[6] = (arr[7].code xor 9).toChar()
    arr[9] = (arr[6].code xor 76).toChar()
    arr[8] = (arr[4].code xor 39).toChar()
    arr[12] = (arr[5].code xor 2).toChar()
    // This uses the same source slot and constant as arr[9], so slots 2 and 9 always match.
    arr[2] = (arr[6].code xor 76).toChar()
    arr[0] = (arr[9].code xor 77).toChar()
    arr[14] = (arr[12].code xor 13).toChar()
    arr[13] = (arr[0].code xor 91).toChar()
    arr[11] = (arr[9].code xor 23).toChar()
    arr[3] = (arr[6].code xor 75).toChar()
    return arr
}
