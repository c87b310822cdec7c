/*
 * Keeps one reusable empty composable lambda that draws nothing when called.
 */
package com.garmeren.mobrix.virtualassistant.ui.components

import androidx.compose.runtime.Composable

internal object ChipsViewLambda4 {
    val instance: @Composable () -> Unit = {};
}
