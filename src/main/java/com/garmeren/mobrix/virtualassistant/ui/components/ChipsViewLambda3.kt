/*
 * Holds a single shared composable lambda whose body is empty, so it emits nothing.
 */
package com.garmeren.mobrix.virtualassistant.ui.components

import androidx.compose.runtime.Composable

internal object ChipsViewLambda3 {
    val instance: @Composable () -> Unit = {};
}
