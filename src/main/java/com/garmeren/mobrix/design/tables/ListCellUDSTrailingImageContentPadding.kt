/*
 * Keeps the Modifier given at construction and returns that same object each time the composable
 * accessor runs.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ListCellUDSTrailingImageContentPadding(private val imagePadding: Modifier) {

    @Composable
    fun provideImagePadding(): Modifier = imagePadding
}
