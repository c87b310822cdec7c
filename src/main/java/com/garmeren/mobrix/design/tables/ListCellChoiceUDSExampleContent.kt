/*
 * Wraps ListCellChoiceUDSExample as an internal composable lambda that takes no arguments.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable

internal val ListCellChoiceUDSExampleContent: @Composable () -> Unit = {
    ListCellChoiceUDSExample()
}
