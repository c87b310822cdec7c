/*
 * Each size supplies fixed card width, text vertical padding and image height as composable
 * lambdas, so callers must invoke them during composition.
 */
package com.garmeren.mobrix.design.cardmedia

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class CardMediaSize(
    val width: @Composable () -> Dp,
    val textVerticalPadding: @Composable () -> Dp,
    val imageHeight: @Composable () -> Dp
) {
    Small({ 158.dp }, { 12.dp }, { 100.dp }),
    Large({ 324.dp }, { 10.dp }, { 132.dp }),
}
