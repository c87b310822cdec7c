/*
 * Stores a Modifier passed to the constructor and returns it unchanged from a composable getter.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ListCellUDSTrailingIconActionContentPadding(private val iconPadding: Modifier) {

    @Composable
    fun provideIconPadding(): Modifier = iconPadding
}
