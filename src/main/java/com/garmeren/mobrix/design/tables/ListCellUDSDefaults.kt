/*
 * Fixed list cell heights in dp, rising 8 dp per size.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.ui.unit.dp

object ListCellUDSDefaults {
    val smallHeight = 56.dp
    val mediumHeight = 64.dp
    val largeHeight = 72.dp
}
