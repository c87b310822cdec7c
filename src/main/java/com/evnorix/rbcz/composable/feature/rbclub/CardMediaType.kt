/*
 * Gives each card media size a fixed width and height in dp; CardMediaSmallUDS uses Small.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * CardMediaType types
 *
 *          Small(158.dp, 148.dp)
 *
 *          Large(324.dp, 193.dp)
 *
 */
enum class CardMediaType(val width: Dp, val height: Dp) {
    Small(158.dp, 148.dp), Large(324.dp, 193.dp)
}
