/*
 * Maps a measured layout element to its measured height in pixels.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.ui.layout.Measured

object HeaderDateRowHeightLambda : (Measured) -> Int {
    override fun invoke(measured: Measured): Int = measured.measuredHeight
}
