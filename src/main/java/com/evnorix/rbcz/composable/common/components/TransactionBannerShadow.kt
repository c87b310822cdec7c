/*
 * Callable object that chains cardPartShadowDefaults onto the given modifier and returns the
 * combined result.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evnorix.rbcz.composable.utils.cardPartShadowDefaults

object TransactionBannerShadow {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier = modifier.cardPartShadowDefaults()
}
